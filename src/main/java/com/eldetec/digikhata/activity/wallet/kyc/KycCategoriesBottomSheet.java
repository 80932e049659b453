/*
 * Shows a bottom sheet for choosing a business category. It parses a built-in JSON list into
 * NewBusinessCat items and displays them through BusinessCategoriesAdapter. It also lets the user
 * switch to typing a category instead. Typed text goes to the host by casting the stored context
 * to BusinessInfoDetailedKYC and calling setCategory with the code "110", the same cat_id the
 * list's others entry has. The sheet depends on the context passed to its one-argument
 * constructor, and without it, as after re-creation, it closes at once. If parsing fails, a toast
 * is shown and the list stays empty, but the close, Other and Save buttons are still wired.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.model.NewBusinessCat;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class KycCategoriesBottomSheet extends BottomSheetDialogFragment {

    private String selectedCategoryValue;
    private String selectedCat;

    /**
     * Set only by the one-argument constructor. It serves as the Android context for the dialog,
     * toasts and list. It is also cast to BusinessInfoDetailedKYC when Save is pressed, so it must
     * be that activity or the cast throws ClassCastException.
     */
    private Context context;

    private String language;

    /**
     * Only touched in onCreateView, where it is hidden once the category list has been built.
     */
    RelativeLayout rvPass;

    /**
     * For the framework's re-creation (the phone turned, the app restored). The host's screen is
     * not kept, so the re-created sheet closes itself in onCreateView.
     */
    public KycCategoriesBottomSheet() {
    }

    /**
     * Pass the hosting BusinessInfoDetailedKYC here. This is the only constructor that makes the
     * sheet usable.
     */
    public KycCategoriesBottomSheet(Context context){
            this.context = context;
        selectedCat = "";
        selectedCategoryValue = "";
    }

    String source="0";

    /**
     * Builds the category list first, then wires the close, Other and Save buttons. The buttons
     * are wired even when the list fails to load, so typing a category still works.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every step below uses context, so this check has to come first. Returning null gives the
        // framework no view to show.
        if (context == null) {
            dismiss();
            return null;
        }
        // Resizes the dialog window when the soft keyboard opens, as it does once the user types
        // into the typed-category field.
        this.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        View view = inflater.inflate(R.layout.categories_bottom_sheet_pos, container, false);

        // The views that switch between list mode and typing mode: the list, the close icon, and
        // the block that Other makes visible.
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        ImageView ivClear = view.findViewById(R.id.ivClear);
        LinearLayout linearEditCat = view.findViewById(R.id.linearEditCat);

        // next saves the typed text, ivOther switches to typing mode, and etOther holds the typed
        // category.
        Button next = view.findViewById(R.id.btnSave1);
        Button ivOther = view.findViewById(R.id.btnOther);
        EditText etOther = view.findViewById(R.id.etOtherCat);
        rvPass =view.findViewById(R.id.rvPass);
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Loading..");


        // Any exception from parsing, such as a missing key or malformed text, jumps to the catch
        // below. The catch shows a toast and leaves the list without an adapter.
        try {
            // Built-in category list
            String jsonString = "{\n" +
                    "    \"code\": 200,\n" +
                    "    \"msg\": \"list fetched successfully\",\n" +
                    "    \"data\": [\n" +
                    "        {\n" +
                    "            \"id\": 1,\n" +
                    "            \"cat_id\": 101,\n" +
                    "            \"cat_name\": \"Grocery\",\n" +
                    "            \"cat_url\": \"https://web.catalog.example/images/category_icon/grocery.png\",\n" +
                    "            \"is_active\": 1,\n" +
                    "            \"created_at\": \"2023-07-27T06:35:10.000000Z\",\n" +
                    "            \"updated_at\": \"2023-07-27T06:35:10.000000Z\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 2,\n" +
                    "            \"cat_id\": 102,\n" +
                    "            \"cat_name\": \"Fashion & Textile\",\n" +
                    "            \"cat_url\": \"https://web.catalog.example/images/category_icon/fashion_textile.png\",\n" +
                    "            \"is_active\": 1,\n" +
                    "            \"created_at\": \"2023-07-27T06:35:10.000000Z\",\n" +
                    "            \"updated_at\": \"2023-07-27T06:35:10.000000Z\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 3,\n" +
                    "            \"cat_id\": 103,\n" +
                    "            \"cat_name\": \"Pharmacy & Medical Care\",\n" +
                    "            \"cat_url\": \"https://web.catalog.example/images/category_icon/pharmacy_medical_care.png\",\n" +
                    "            \"is_active\": 1,\n" +
                    "            \"created_at\": \"2023-07-27T06:35:10.000000Z\",\n" +
                    "            \"updated_at\": \"2023-07-27T06:35:10.000000Z\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 4,\n" +
                    "            \"cat_id\": 104,\n" +
                    "            \"cat_name\": \"Financials Services\",\n" +
                    "            \"cat_url\": \"https://web.catalog.example/images/category_icon/financials_services.png\",\n" +
                    "            \"is_active\": 1,\n" +
                    "            \"created_at\": \"2023-07-27T06:35:10.000000Z\",\n" +
                    "            \"updated_at\": \"2023-07-27T06:35:10.000000Z\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 5,\n" +
                    "            \"cat_id\": 105,\n" +
                    "            \"cat_name\": \"Mobile & Electronics\",\n" +
                    "            \"cat_url\": \"https://web.catalog.example/images/category_icon/mobile_electronics.png\",\n" +
                    "            \"is_active\": 1,\n" +
                    "            \"created_at\": \"2023-07-27T06:35:10.000000Z\",\n" +
                    "            \"updated_at\": \"2023-07-27T06:35:10.000000Z\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 6,\n" +
                    "            \"cat_id\": 106,\n" +
                    "            \"cat_name\": \"Vehicle Accessories\",\n" +
                    "            \"cat_url\": \"https://web.catalog.example/images/category_icon/vehicle_accessories.png\",\n" +
                    "            \"is_active\": 1,\n" +
                    "            \"created_at\": \"2023-07-27T06:35:10.000000Z\",\n" +
                    "            \"updated_at\": \"2023-07-27T06:35:10.000000Z\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 7,\n" +
                    "            \"cat_id\": 107,\n" +
                    "            \"cat_name\": \"Gym & SPorts\",\n" +
                    "            \"cat_url\": \"https://web.catalog.example/images/category_icon/gym_sports.png\",\n" +
                    "            \"is_active\": 1,\n" +
                    "            \"created_at\": \"2023-07-27T06:35:10.000000Z\",\n" +
                    "            \"updated_at\": \"2023-07-27T06:35:10.000000Z\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 8,\n" +
                    "            \"cat_id\": 108,\n" +
                    "            \"cat_name\": \"Babies & Toys\",\n" +
                    "            \"cat_url\": \"https://web.catalog.example/images/category_icon/babies_toys.png\",\n" +
                    "            \"is_active\": 1,\n" +
                    "            \"created_at\": \"2023-07-27T06:35:10.000000Z\",\n" +
                    "            \"updated_at\": \"2023-07-27T06:35:10.000000Z\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 9,\n" +
                    "            \"cat_id\": 114,\n" +
                    "            \"cat_name\": \"Bakery & Cake\",\n" +
                    "            \"cat_url\": \"https://web.catalog.example/images/category_icon/bakery_cake.png\",\n" +
                    "            \"is_active\": 1,\n" +
                    "            \"created_at\": \"2023-07-27T06:35:10.000000Z\",\n" +
                    "            \"updated_at\": \"2023-07-27T06:35:10.000000Z\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 10,\n" +
                    "            \"cat_id\": 116,\n" +
                    "            \"cat_name\": \"Books & Stationery\",\n" +
                    "            \"cat_url\": \"https://web.catalog.example/images/category_icon/books_stationery.png\",\n" +
                    "            \"is_active\": 1,\n" +
                    "            \"created_at\": \"2023-07-27T06:35:10.000000Z\",\n" +
                    "            \"updated_at\": \"2023-07-27T06:35:10.000000Z\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 11,\n" +
                    "            \"cat_id\": 117,\n" +
                    "            \"cat_name\": \"Chicken & Meat\",\n" +
                    "            \"cat_url\": \"https://web.catalog.example/images/category_icon/chicken_meat.png\",\n" +
                    "            \"is_active\": 1,\n" +
                    "            \"created_at\": \"2023-07-27T06:35:10.000000Z\",\n" +
                    "            \"updated_at\": \"2023-07-27T06:35:10.000000Z\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 12,\n" +
                    "            \"cat_id\": 112,\n" +
                    "            \"cat_name\": \"Fruit & Vegetables\",\n" +
                    "            \"cat_url\": \"https://web.catalog.example/images/category_icon/fruit_vegetables.png\",\n" +
                    "            \"is_active\": 1,\n" +
                    "            \"created_at\": \"2023-07-27T06:35:10.000000Z\",\n" +
                    "            \"updated_at\": \"2023-07-27T06:35:10.000000Z\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 13,\n" +
                    "            \"cat_id\": 122,\n" +
                    "            \"cat_name\": \"Gardening\",\n" +
                    "            \"cat_url\": \"https://web.catalog.example/images/category_icon/gardening.png\",\n" +
                    "            \"is_active\": 1,\n" +
                    "            \"created_at\": \"2023-07-27T06:35:10.000000Z\",\n" +
                    "            \"updated_at\": \"2023-07-27T06:35:10.000000Z\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 14,\n" +
                    "            \"cat_id\": 109,\n" +
                    "            \"cat_name\": \"Hardware Tools\",\n" +
                    "            \"cat_url\": \"https://web.catalog.example/images/category_icon/hardware_tools.png\",\n" +
                    "            \"is_active\": 1,\n" +
                    "            \"created_at\": \"2023-07-27T06:35:11.000000Z\",\n" +
                    "            \"updated_at\": \"2023-07-27T06:35:11.000000Z\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 15,\n" +
                    "            \"cat_id\": 111,\n" +
                    "            \"cat_name\": \"Home Decor\",\n" +
                    "            \"cat_url\": \"https://web.catalog.example/images/category_icon/home_decor.png\",\n" +
                    "            \"is_active\": 1,\n" +
                    "            \"created_at\": \"2023-07-27T06:35:11.000000Z\",\n" +
                    "            \"updated_at\": \"2023-07-27T06:35:11.000000Z\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 16,\n" +
                    "            \"cat_id\": 118,\n" +
                    "            \"cat_name\": \"Jewellery\",\n" +
                    "            \"cat_url\": \"https://web.catalog.example/images/category_icon/jewellery.png\",\n" +
                    "            \"is_active\": 1,\n" +
                    "            \"created_at\": \"2023-07-27T06:35:11.000000Z\",\n" +
                    "            \"updated_at\": \"2023-07-27T06:35:11.000000Z\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 17,\n" +
                    "            \"cat_id\": 115,\n" +
                    "            \"cat_name\": \"Paan Shop\",\n" +
                    "            \"cat_url\": \"https://web.catalog.example/images/category_icon/paan_shop.png\",\n" +
                    "            \"is_active\": 1,\n" +
                    "            \"created_at\": \"2023-07-27T06:35:11.000000Z\",\n" +
                    "            \"updated_at\": \"2023-07-27T06:35:11.000000Z\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 18,\n" +
                    "            \"cat_id\": 113,\n" +
                    "            \"cat_name\": \"Restaurants & Hotels\",\n" +
                    "            \"cat_url\": \"https://web.catalog.example/images/category_icon/restaurants_hotels.png\",\n" +
                    "            \"is_active\": 1,\n" +
                    "            \"created_at\": \"2023-07-27T06:35:11.000000Z\",\n" +
                    "            \"updated_at\": \"2023-07-27T06:35:11.000000Z\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 19,\n" +
                    "            \"cat_id\": 121,\n" +
                    "            \"cat_name\": \"Schools & Teachers\",\n" +
                    "            \"cat_url\": \"https://web.catalog.example/images/category_icon/schools_teachers.png\",\n" +
                    "            \"is_active\": 1,\n" +
                    "            \"created_at\": \"2023-07-27T06:35:11.000000Z\",\n" +
                    "            \"updated_at\": \"2023-07-27T06:35:11.000000Z\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 20,\n" +
                    "            \"cat_id\": 119,\n" +
                    "            \"cat_name\": \"Services\",\n" +
                    "            \"cat_url\": \"https://web.catalog.example/images/category_icon/services.png\",\n" +
                    "            \"is_active\": 1,\n" +
                    "            \"created_at\": \"2023-07-27T06:35:11.000000Z\",\n" +
                    "            \"updated_at\": \"2023-07-27T06:35:11.000000Z\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 21,\n" +
                    "            \"cat_id\": 120,\n" +
                    "            \"cat_name\": \"Transportation\",\n" +
                    "            \"cat_url\": \"https://web.catalog.example/images/category_icon/transportation.png\",\n" +
                    "            \"is_active\": 1,\n" +
                    "            \"created_at\": \"2023-07-27T06:35:11.000000Z\",\n" +
                    "            \"updated_at\": \"2023-07-27T06:35:11.000000Z\"\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"id\": 22,\n" +
                    "            \"cat_id\": 110,\n" +
                    "            \"cat_name\": \"others\",\n" +
                    "            \"cat_url\": null,\n" +
                    "            \"is_active\": 1,\n" +
                    "            \"created_at\": \"2023-07-27T06:35:11.000000Z\",\n" +
                    "            \"updated_at\": \"2023-07-27T06:35:11.000000Z\"\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}";
            // Parses the whole text at once: a top-level code, a message, and a data array of 22
            // category objects.
            JSONObject jsonObject = new JSONObject(jsonString);

            // Retrieve the status code
            int statusCode = jsonObject.getInt("code");

            // The built-in text carries code 200, so the list is built whenever parsing succeeds.
            // The other branch runs only if that code in the text is changed.
            if (statusCode == 200) {
                // Retrieve the categories array
                JSONArray productsArray = jsonObject.getJSONArray("data");

                // Items keep the array's order, not cat_id order. For example, Bakery & Cake (114)
                // comes ninth and Fruit & Vegetables (112) comes twelfth.
                ArrayList<NewBusinessCat> newBusinessCatList = new ArrayList<>();
                // Makes one NewBusinessCat per array element. An element missing cat_id, cat_name
                // or cat_url throws and aborts the whole list.
                for (int i = 0; i < productsArray.length(); i++) {
                    // getJSONObject throws if an element is not an object, which also aborts the
                    // list.
                    JSONObject productObject = productsArray.getJSONObject(i);

                    // Retrieve category details from the JSON object
                    int id = productObject.getInt("cat_id");
                    // The "cat_id" field (the category's code, as the free-text path sends 110),
                    // not the list's "id" (1 to 22), becomes the first NewBusinessCat argument.
                    String productName = productObject.getString("cat_name");
                    // The last entry, others, has a JSON null cat_url. Android's getString turns
                    // that into the text "null" instead of throwing, so the entry still loads. The
                    // value becomes the third constructor argument.
                    String price = productObject.getString("cat_url");

                    // Create a NewBusinessCat object and add it to the list
                    newBusinessCatList.add(new NewBusinessCat(String.valueOf(id), productName, price));
                }
                // Runs only after every entry has parsed, so when parsing fails this view keeps
                // the visibility its layout gives it.
                rvPass.setVisibility(View.GONE);
                // The adapter receives the same context and the finished list; with the built-in
                // text that is 22 items.
                BusinessCategoriesAdapter adapter = new BusinessCategoriesAdapter(context, newBusinessCatList);
                // The RecyclerView places no rows until a layout manager is set. A vertical linear
                // one puts one category on each line.
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(adapter);
            } else {
                // Status code other than 200
                Toast.makeText(context, "Failed to load categories", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            e.getMessage();
            // Shown for any exception in the block, including failures while setting up the
            // adapter, using the longer toast duration.
            Toast.makeText(context, "Something went wrong, please try again later", Toast.LENGTH_LONG).show();
        }

        // Closes the sheet without reporting any category to the host.
        ivClear.setOnClickListener(view1 -> dismiss());
        // A one-way switch to typing mode. Nothing in this sheet brings the list or the Other
        // button back short of reopening it.
        ivOther.setOnClickListener(view1 -> {
            // Shows the text-entry block and hides both the list and the Other button itself, so
            // only one way of choosing is on screen.
            linearEditCat.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            ivOther.setVisibility(View.GONE);
        });
        // Save reads and trims the typed text, so input of only spaces counts as empty. Non-empty
        // text is passed with code "110" after casting context to BusinessInfoDetailedKYC. This
        // handler does not dismiss the sheet itself.
        next.setOnClickListener(view1 -> {
            String category = etOther.getText().toString().trim();
            if(category.isEmpty()){
                // Marks the field with the required-field message and keeps the sheet open for
                // another try.
                etOther.setError(getString(R.string.req));
            }else {
                ((BusinessInfoDetailedKYC) context).setCategory(category, "110");
            }
        });

        // Returned even when the list failed to load, so the sheet still appears with its buttons
        // working.
        return view;
    }



}
