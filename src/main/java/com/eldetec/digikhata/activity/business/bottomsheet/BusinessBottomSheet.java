/*
 * Shows the user's businesses from the local database in a bottom sheet, with a row for creating a
 * business and an edit icon whose menu deletes the current business or opens
 * BusinessCardsActivity. When multi-device mode is on and the "isMigrated" flag is false,
 * onCreateView attaches a Firebase listener on Users/<phone>/B_Details. Each data change merges
 * the remote records into the local table and then picks a valid current business, stored both in
 * SharedPreferences and in MyApplication.business_id. onResume rebuilds the list through
 * setBusinessAdapter, and onDestroyView detaches the listener. Deleting needs the business name
 * typed exactly; afterwards the first remaining business becomes current, or the task is cleared
 * and AddBusinessActivity opens when none remain.
 */
package com.eldetec.digikhata.activity.business.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ScreenHelpers;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.MoreActivity;
import com.eldetec.digikhata.activity.business.AddBusinessActivity;
import com.eldetec.digikhata.activity.business.BusinessCardsActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.adapter.BusinessAdapter;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Objects;

public class BusinessBottomSheet extends BottomSheetDialogFragment {

    /**
     * Root layout inflated in onCreateView and returned to the fragment framework.
     */
    View view;
    private RecyclerView recyclerView;
    BusinessAdapter adapter;
    TextView tvParties;
    /**
     * The reference and listener are kept so onDestroyView can detach the same listener; both stay
     * null when businessFromFirebase skips its condition.
     */
    private DatabaseReference reference;
    private ValueEventListener valueEventListener;
    /**
     * Business name read in promptDialog and compared with the text the user types before a
     * delete.
     */
    String name;
    BusinessBottomSheet businessBottomSheet;
    private boolean Minimize = true;
    private boolean Lock = false;
    String lan = "";

    /**
     * Replaced with the freshly loaded list on every setBusinessAdapter call.
     */
    private ArrayList<CommonModel> arrayList;

    public BusinessBottomSheet() {
        // Required empty public constructor
    }

    /**
     * The context argument is not stored; only this constructor creates the list and reads the
     * "language" preference, so an instance made through the empty constructor keeps a null list
     * and an empty language.
     */
    public BusinessBottomSheet(Context context) {
        arrayList = new ArrayList<>();
        lan = SharedPreferenceClass.getValue("language", "");
    }


    /**
     * Attaches the listener only when the phone key is known and the host reports itself online. A
     * ValueEventListener fires once with the current data and again on every change, so the merge
     * below can run many times while the sheet is open.
     */
    private void businessFromFirebase() {

        // The cast requires the host activity to extend ParentClass.
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty() && ((ParentClass) requireActivity()).isOnline()) {
            reference = FirebaseDatabase.getInstance().getReference("Users")
                    .child(MyApplication.phone_without_plus)
                    .child("B_Details");

            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // A missing B_Details node produces a snapshot that does not exist, so no
                    // merge or reselection happens.
                    if (snapshot.exists()) {
                        matchBusinessWithFirebase(snapshot);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            };
            // The listener stays registered until onDestroyView removes it.
            reference.addValueEventListener(valueEventListener);
        }
    }

    /**
     * Converts density-independent pixels to pixels, e.g. 200 dp at density 2.75 gives
     * Math.round(550.0) = 550 px.
     */
    private int dpToPx(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    /**
     * Loads the local businesses once, then walks each remote child keyed by business id: a
     * matched record has its deleted state synced and is rewritten when any compared field
     * differs; an unmatched record with a name is inserted. It then reloads the list and repairs
     * the current selection.
     */
    private void matchBusinessWithFirebase(DataSnapshot snapshot) {

        ArrayList<CommonModel> al = MyApplication.DA.selectAll_Business();

        // Inserted rows take the owner id from the first local row, or 1 when the table is empty
        // or that id is blank.
        int userId = 1;
        if (al.size() > 0) {
            String uId = al.get(0).getUser_id();
            if (uId != null && !uId.isEmpty()) {
                userId = Integer.parseInt(uId);
            }
        }

        for (DataSnapshot ds : snapshot.getChildren()) {

            //business id is key of child
            String b_id = ds.getKey();
            if (b_id == null || b_id.isEmpty()) {
                continue;
            }

            //get other details of business

            String name = "";
            if (ds.hasChild("name")) {
                name = ViewUtils.getSnapshotValue(ds, "name");
            }

            String phone = "";
            if (ds.hasChild("phone")) {
                phone = ViewUtils.getSnapshotValue(ds, "phone");
            }

            String address = "";
            if (ds.hasChild("address")) {
                address = ViewUtils.getSnapshotValue(ds, "address");
            }

            String email = "";
            if (ds.hasChild("email")) {
                email = ViewUtils.getSnapshotValue(ds, "email");
            }

            // Currency is stored as "name-symbol"; a record without one defaults to the rupee
            // entry, whose symbol is later taken from after the last '-'.
            String currency = "Pakistan Rupee-Rs";
            if (ds.hasChild("currency")) {
                currency = ViewUtils.getSnapshotValue(ds, "currency");
            }

            String storage_path = "";
            if (ds.hasChild("sPath")) {
                storage_path = ViewUtils.getSnapshotValue(ds, "sPath");
            }

            // A missing creation time falls back to the host's current time, and a missing update
            // time falls back to the creation time.
            String created_at;
            if (ds.hasChild("created_at")) {
                created_at = ViewUtils.getSnapshotValue(ds, "created_at");
            } else {
                created_at = ((ParentClass) requireActivity()).current_date_time();
            }

            String updated_at = created_at;
            if (ds.hasChild("updated_at")) {
                updated_at = ViewUtils.getSnapshotValue(ds, "updated_at");
            }

            String type = "";
            if (ds.hasChild("type")) {
                type = ViewUtils.getSnapshotValue(ds, "type");
            }

            String othertype = "";
            if (ds.hasChild("typeValue")) {
                othertype = ViewUtils.getSnapshotValue(ds, "typeValue");
            }

            String cat = "";
            if (ds.hasChild("cat")) {
                cat = ViewUtils.getSnapshotValue(ds, "cat");
            }

            String othercat = "";
            if (ds.hasChild("catValue")) {
                othercat = ViewUtils.getSnapshotValue(ds, "catValue");
            }

            String city = "";
            if (ds.hasChild("city")) {
                city = ViewUtils.getSnapshotValue(ds, "city");
            }

            String owner = "";
            if (ds.hasChild("owner")) {
                owner = ViewUtils.getSnapshotValue(ds, "owner");
            }

            String gender = "";
            if (ds.hasChild("gender")) {
                gender = ViewUtils.getSnapshotValue(ds, "gender");
            }

            // Linear search for a local row whose fb_id equals the remote key; pos is read only
            // when a match was found.
            int pos = -1;
            boolean isFound = false;
            for (int i = 0; i < al.size(); i++) {
                String fb_id = al.get(i).getFb_id();
                if (b_id.equals(fb_id)) {
                    isFound = true;
                    pos = i;
                    break;
                }
            }
            if (isFound) {
                try {
                    // A "deleted" child marks the local row deleted; without it
                    // changeDeleteStatusOfBusiness is called for the same id. Exceptions are
                    // printed so one bad record does not stop the loop.
                    if (ds.hasChild("deleted")) {

                        MyApplication.DA.updateDeletedBusiness(b_id);
                    } else {
                        MyApplication.DA.changeDeleteStatusOfBusiness(b_id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String old_id = al.get(pos).getId();

                // Null local fields become "" so they compare equal to remote fields that were
                // absent and defaulted to "".
                String old_phone = al.get(pos).getPhone();
                if (old_phone == null) {
                    old_phone = "";
                }

                String oldCurrency = al.get(pos).getCurrency();
                if (oldCurrency == null) {
                    oldCurrency = "";
                }

                String oldAddress = al.get(pos).getAddress();
                if (oldAddress == null) {
                    oldAddress = "";
                }

                String old_storage = al.get(pos).getStorage_path();
                if (old_storage == null) {
                    old_storage = "";
                }

                String old_city = al.get(pos).getCity();
                if (old_city == null) {
                    old_city = "";
                }

                String old_gender = al.get(pos).getGender();
                if (old_gender == null) {
                    old_gender = "";
                }

                String old_owner = al.get(pos).getOwner();
                if (old_owner == null) {
                    old_owner = "";
                }

                String old_email = al.get(pos).getEmail();
                if (old_email == null) {
                    old_email = "";
                }


                // Records with an empty remote name are left alone. Only the fields listed here
                // are compared; type, typeValue and catValue are not, so a change in those alone
                // triggers no update.
                if (!name.isEmpty()) {
                    if (name.equals(al.get(pos).getName()) &&
                            phone.equals(old_phone) &&
                            address.equals(oldAddress) &&
                            email.equals(old_email) &&
                            currency.equals(oldCurrency) &&
                            storage_path.equals(old_storage) &&
                            created_at.equals(al.get(pos).getCreated_at()) &&
                            updated_at.equals(al.get(pos).getUpdated_at())

                            && cat.equals(al.get(pos).getCat())
                            && gender.equals(old_gender)
                            && city.equals(old_city)
                            && owner.equals(old_owner)


                    ) {
                        // business matched
                    } else {
                        //update business from firebase
                        try {

                            // Type and category are stored combined, e.g. type "Retail" with
                            // typeValue "Bakery" becomes "Retail-Bakery".
                            if (!othertype.isEmpty()) {
                                type = type + "-" + othertype;
                            }

                            if (!othercat.isEmpty()) {
                                cat = cat + "-" + othercat;
                            }

                            MyApplication.DA.updateBusiness(old_id, name, phone, address, currency, storage_path, type, cat, created_at, updated_at,
                                    city, gender, owner, email);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        //if business id selected then setup again update data
                        if (MyApplication.business_id.equals(old_id)) {
                            // The symbol is the part after the last '-', e.g. "Pakistan Rupee-Rs"
                            // splits to ["Pakistan Rupee", "Rs"] and gives "Rs"; currencySymbol
                            // then gets "₨" replaced by "Rs" and a trailing space.
                            String currencyValue = "Rs";
                            if (!currency.isEmpty()) {
                                String[] sp = currency.split("-");
                                currencyValue = sp[sp.length - 1];
                            }

                            SharedPreferenceClass.setValue("username", name);
                            SharedPreferenceClass.setValue("currency", currencyValue);
                            MyApplication.currencySymbol = currencyValue.replace("₨", "Rs") + " ";
                        }
                    }
                }

            } else {
                //insert new record
                try {
                    // Only named records are inserted; the deleted flag passed in mirrors whether
                    // the remote record has a "deleted" child, and type and category are combined
                    // the same way as in an update.
                    if (!name.isEmpty()) {
                        String typesValue = type;
                        String catValue = cat;
                        if (!othertype.isEmpty()) {
                            typesValue = typesValue + "-" + othertype;
                        }
                        if (!othercat.isEmpty()) {
                            catValue = catValue + "-" + othercat;
                        }

                        if (ds.hasChild("deleted")) {
                            // business is deleted from firebase
                            MyApplication.DA.insertBusinessFromFB(userId, name, phone, address, currency, storage_path, typesValue, catValue, b_id, created_at, updated_at, true,
                                    city, gender, owner, email);
                        } else {
                            MyApplication.DA.insertBusinessFromFB(userId, name, phone, address, currency, storage_path, typesValue, catValue, b_id, created_at, updated_at, false,
                                    city, gender, owner, email);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Three outcomes after the merge: exactly one business becomes current; with several, the
        // current id is kept if still listed, otherwise the first is chosen; with none, the
        // selection is cleared and the user is sent to create a business.
        ArrayList<CommonModel> array = MyApplication.DA.getAllBusinessAfterFB();
        if (array.size() == 1) {

            // only one business found then set its id to default
            SharedPreferenceClass.setValue("username", array.get(0).getName());
            SharedPreferenceClass.setValue("business_id", array.get(0).getId());
            MyApplication.business_id = array.get(0).getId();
            // Set to true each time the current business id is replaced here.
            MyApplication.businessChanged = true;

            setBusinessAdapter();
        } else if (array.size() != 0) {

            boolean isFound = false;

            for (int i = 0; i < array.size(); i++) {
                String id = array.get(i).getId();

                if (MyApplication.business_id.equals(id)) {
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {
                SharedPreferenceClass.setValue("username", array.get(0).getName());
                SharedPreferenceClass.setValue("business_id", array.get(0).getId());
                MyApplication.business_id = array.get(0).getId();
                MyApplication.businessChanged = true;
            }
            setBusinessAdapter();
        } else {
            //if all businesses are deleted form firebase
            SharedPreferenceClass.setValue("username", "");
            SharedPreferenceClass.setValue("business_id", "");
            MyApplication.business_id = "";

            Toast.makeText(requireActivity(), "Business deleted.", Toast.LENGTH_SHORT).show();

            Intent i = new Intent(requireActivity(), AddBusinessActivity.class);
            // Clearing the task finishes the existing activities, so going back cannot return to
            // screens of the deleted business.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.putExtra("userType", "new");
            startActivity(i);

            dismiss();
        }
    }

    /**
     * Builds a confirmation dialog whose texts embed the business name; delete proceeds only when
     * the trimmed input equals that name, case included, so "shop" is rejected for "Shop" with an
     * error on the field.
     */
    private void promptDialog(String bId) {

        Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.dialog_delete);

        Cursor cur = MyApplication.DA.getBusinessDetails(bId);
        // With no matching row, name keeps whatever an earlier call left in it.
        if (cur != null && cur.getCount() > 0) {
            name = ViewUtils.getCursorString(cur, "name");
        }
        // The cursor is closed whether or not it had rows.
        if (cur != null) {
            cur.close();
        }

        Button btnDelete = dialog.findViewById(R.id.btnDelete);
        Button btnCanel = dialog.findViewById(R.id.btnCancel);

        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView tv_b = dialog.findViewById(R.id.tv_b);
        EditText eName = dialog.findViewById(R.id.etName);
        String text = getResources().getString(R.string.you_are_going_to) + name + getResources().getString(R.string.you_will_loose);
        String txt_b = getResources().getString(R.string.to_delete) + name + getResources().getString(R.string.and_press);
        String txt = getResources().getString(R.string.type) + name + getResources().getString(R.string.single_cot);
        tvMsg.setText(text);
        tv_b.setText(txt_b);
        eName.setHint(txt);


        btnCanel.setOnClickListener(v -> dialog.dismiss());

        btnDelete.setOnClickListener(v -> {
            String given_name = ScreenHelpers.trimmedText(eName);
            if (given_name.equals(name)) {
                String date = ((ParentClass) requireActivity()).current_date_time();
                // A count above zero means a row was deleted; the host then pushes the local
                // business list to Firebase before the selection is changed.
                if (MyApplication.DA.deleteBusiness(bId, date) > 0) {
                    ((ParentClass) requireActivity()).sendBusinessToFirebase(MyApplication.DA);

                    // The first remaining business becomes current, and the host's dismisShet runs
                    // when it is DashboardActivity or MoreActivity.
                    ArrayList<CommonModel> array = MyApplication.DA.getAllBusiness();
                    if (array.size() > 0) {
                        SharedPreferenceClass.setValue("username", array.get(0).getName());
                        SharedPreferenceClass.setValue("business_id", array.get(0).getId());
                        MyApplication.business_id = array.get(0).getId();
                        MyApplication.businessChanged = true;

                        Toast.makeText(requireActivity(), "Business deleted.", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();

                        if (requireActivity() instanceof DashboardActivity) {
                            ((DashboardActivity) requireActivity()).dismisShet();
                        } else if (requireActivity() instanceof MoreActivity) {
                            ((MoreActivity) requireActivity()).dismisShet();
                        }
                    } else {
                        SharedPreferenceClass.setValue("username", "");
                        SharedPreferenceClass.setValue("business_id", "");
                        MyApplication.business_id = "";

                        Toast.makeText(requireActivity(), "Business deleted.", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();

                        Intent i = new Intent(requireActivity(), AddBusinessActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.putExtra("userType", "new");
                        startActivity(i);
                    }
                    // The sheet itself closes after either branch.
                    dismiss();
                } else {
                    Toast.makeText(requireActivity(), "Business not deleted.", Toast.LENGTH_SHORT).show();
                }
            } else {
                eName.setError("Enter correct name");

            }
        });
        // The dialog spans the full width and wraps its content height before it is shown.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        ScreenHelpers.showWithBackground(0, window, dialog);
    }

    /**
     * Does nothing until onCreateView has found the RecyclerView. Each call reloads the list,
     * builds a new adapter, and refreshes the customer count label; the height cap is applied only
     * while the adapter is still null, i.e. on the first build.
     */
    private void setBusinessAdapter() {

        if (recyclerView != null) {
            arrayList = new ArrayList<>();

            ArrayList<CommonModel> array = MyApplication.DA.getAllBusinessWithSelected();
            arrayList = array;

            if (adapter == null) {
                try {

                    // With more than five businesses the list is held to 200 dp so the sheet does
                    // not grow past that height.
                    if (array.size() > 5) {

                        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();

                        // Set the height in pixels
                        int heightInPixels = dpToPx(200, requireActivity());
                        layoutParams.height = heightInPixels;

                        recyclerView.setLayoutParams(layoutParams);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A new adapter replaces the old one on every call instead of updating it.
            adapter = new BusinessAdapter(requireActivity(), array, businessBottomSheet);


            recyclerView.setAdapter(adapter);

            try {
                // Counts customers of the current business: 1 uses the singular string, above 1
                // the plural one, and 0 hides the label.
                int size = MyApplication.DA.getPartiesCount(MyApplication.business_id);

                if (size > 0) {
                    tvParties.setVisibility(View.VISIBLE);

                    if (size == 1) {
                        tvParties.setText(size + " " + requireActivity().getString(R.string.customer));
                    } else {
                        tvParties.setText(size + " " + requireActivity().getString(R.string.cus));
                    }

                } else {
                    tvParties.setText(size + " " + requireActivity().getString(R.string.customer));
                    tvParties.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Inflates the layout, sets the shared database helper, wires the create row and the edit
     * icon, and starts the Firebase sync only in multi-device mode before migration.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.fragment_business_bottom_sheet, container, false);
        // Set here because every other method in this class reads MyApplication.DA.
        MyApplication.DA = DatabaseAssist.getInstance(requireActivity());
        businessBottomSheet = this;   // its rows' edit icons open this sheet's menu

        LinearLayout linearCreate = view.findViewById(R.id.linearCreate);
        TextView txt = view.findViewById(R.id.txt);
        ImageButton btnBack = view.findViewById(R.id.btnBack);
        recyclerView = view.findViewById(R.id.recycler_view);
        tvParties = view.findViewById(R.id.tvParties);
        iv_edited = view.findViewById(R.id.iv_edited);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));


        txt.setText(SharedPreferenceClass.getValue("username", ""));
        // Opens AddBusinessActivity as an existing user; the list refreshes on return through
        // onResume.
        linearCreate.setOnClickListener(v -> {
            MyApplication.screen = "";
            Minimize = false;
            Intent intent = new Intent(requireActivity(), AddBusinessActivity.class);
            intent.putExtra("userType", "existing");
            startActivity(intent);
        });

        if (MyApplication.multiDevice && !SharedPreferenceClass.getBooleanValue("isMigrated", false)) {

            businessFromFirebase();
        }
        // The header edit icon always targets the current business id, not a row's id.
        iv_edited.setOnClickListener(view1 -> showmenu(iv_edited, MyApplication.business_id));


        return view;
    }

    ImageView iv_edited;

    /**
     * Public so the adapter can open the same menu with a row's id. Delete goes through the
     * name-confirmation dialog; the switchSupplier item closes the sheet, then opens
     * BusinessCardsActivity with the id and fixed "More" and "business" extras. Other items return
     * false.
     */
    public void showmenu(View v, String id) {

        try {

            PopupMenu popupMenu = new PopupMenu(requireActivity(), v);
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {


                    switch (item.getItemId()) {
                        case R.id.delete:

                            promptDialog(id);


                            return true;

                        case R.id.switchSupplier:
                            Intent intent = new Intent(requireActivity(), BusinessCardsActivity.class);
                            intent.putExtra("bId", id);
                            intent.putExtra("type", "More");
                            intent.putExtra("screen", "business");
                            dismiss();
                            startActivity(intent);
                            return true;
                    }
                    return false;
                }
            });
            MenuInflater inflater = popupMenu.getMenuInflater();
            inflater.inflate(R.menu.business_menu, popupMenu.getMenu());
            popupMenu.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs each time the sheet comes back, e.g. after AddBusinessActivity closes, so new or edited
     * businesses appear.
     */
    @Override
    public void onResume() {
        super.onResume();

        setBusinessAdapter();

        MyApplication.screen = "business";

    }

    @Override
    public void onDestroyView() {
        // Detaching before super stops Firebase from delivering merges to a fragment whose views
        // are gone.
        if (reference != null && valueEventListener != null) {
            reference.removeEventListener(valueEventListener);
        }
        super.onDestroyView();
    }

}
