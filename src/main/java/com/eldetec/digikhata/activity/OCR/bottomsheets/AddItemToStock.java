/*
 * Shows one invoice item's name and price in a bottom sheet and either links it to an existing
 * stock item or inserts it as a new stock item. Tapping a row in the existing-items list passes
 * that ItemModel to existingItemSelectedCallback. The add button instead builds an inventory id
 * and path, stamps the current time and calls MyApplication.DA.insertItem, then reports true or
 * false to itemAddedCallback and closes. onCreateView also refreshes the shared
 * MyApplication.phone_without_plus, which the add handler reads to build its Firebase reference,
 * so the view must be created before a click is handled.
 */
package com.eldetec.digikhata.activity.OCR.bottomsheets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.OCR.Adapter.SelectExistingItemAdapter;
import com.eldetec.digikhata.activity.OCR.Interfaces.ExistingItemSelectedCallback;
import com.eldetec.digikhata.activity.OCR.Interfaces.ItemAddedCallback;
import com.eldetec.digikhata.activity.OCR.Interfaces.OnSelectionMadeCallback;
import com.eldetec.digikhata.activity.OCR.Model.InvoiceItem;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class AddItemToStock extends BottomSheetDialogFragment implements ItemAddedCallback, ExistingItemSelectedCallback {

    RecyclerView recyclerView;
    Button addButton;
    InvoiceItem itemModel;
    TextView tvItemName,tvItemPrice;
    TextView toptxt;
    LinearLayout lrVoice,lrInvoice,lrManual;
    Context context;
    ItemAddedCallback itemAddedCallback;
    List<ItemModel> itemList;
    int error=0;
    boolean isFromStock;
    ExistingItemSelectedCallback existingItemSelectedCallback;
    /**
     * Only this constructor sets the fields, so the sheet relies on being created with it;
     * itemModel supplies the name, price and quantity that the add button uses.
     */
    public AddItemToStock(Context context, List<ItemModel> itemList, InvoiceItem itemModel, ItemAddedCallback itemAddedCallback, ExistingItemSelectedCallback existingItemSelectedCallback) {
        this.context=context;
        this.itemList=itemList;
        this.itemAddedCallback=itemAddedCallback;
        this.itemModel=itemModel;
        this.existingItemSelectedCallback=existingItemSelectedCallback;
    }

    @SuppressLint("MissingInflatedId")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_item_to_stock, container, false);

        recyclerView = view.findViewById(R.id.itemRecyclerView);
        addButton = view.findViewById(R.id.addnewButton);
        tvItemName = view.findViewById(R.id.tvItemName);
        tvItemPrice = view.findViewById(R.id.tvItemPrice);

        // Create adapter
        SelectExistingItemAdapter adapter = new SelectExistingItemAdapter(itemList, new OnSelectionMadeCallback() {
            @Override
            public void onSelection(int selection) {
                // When an item is selected, call the callback
                existingItemSelectedCallback.itemAdded(itemList.get(selection));
            }
        });

        // Set the RecyclerView layout and adapter
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setAdapter(adapter);

        // Drops the first character when the saved phone contains a plus, so +123 becomes 123; a
        // missing value gives an empty string, and on an exception the previous static value stays
        // in place.
        try {
            SharedPreferenceClass.getInstance(context);
            String temp = SharedPreferenceClass.getValue("phone", "");
            if (temp.contains("+")) {
                MyApplication.phone_without_plus = temp.substring(1);
            } else {
                MyApplication.phone_without_plus = temp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // business_fb_id is read from the local store for the current business; if it is
                // null or empty the click does nothing and the sheet stays open with no callback.
                DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus);
                String business_fb_id = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                if (business_fb_id != null && !business_fb_id.isEmpty()) {

                    String Inventory_Id;
                    String Inventory_Path;
                    String datetoSend;
                    boolean isMigrated = SharedPreferenceClass.getBooleanValue("isMigrated", false);
                    // After migration the id is made locally by newOfflineId; otherwise
                    // push().getKey() only generates a unique Firebase key under
                    // Users/<phone>/Business/Inventory and writes no data.
                    if (isMigrated) {
                        Inventory_Id = newOfflineId();
                    } else {
                        Inventory_Id = reference.child("Business").child("Inventory").push().getKey();
                    }
                    // For a business id B1 and an inventory id K9 this gives B1/Inventory/K9.
                    Inventory_Path = business_fb_id + "/Inventory/" + Inventory_Id;
                    // Locale.US keeps the digits in ASCII whatever the device language is.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    try {
                        Date date = new Date();
                        datetoSend = sdf.format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                        datetoSend = "";
                    }

                    int qty = 1;
                    // If the quantity's text form is not a plain integer, for example 2.5, the
                    // exception is printed and qty stays 1.
                    try {
                        qty = Integer.parseInt(String.valueOf(itemModel.item_quantity));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // The item's sell price is passed for both price arguments, with unit pcs; a
                    // result of -1 from insertItem is treated as failure below.
                    long current_id = MyApplication.DA.insertItem(Integer.parseInt(MyApplication.business_id), itemModel.item_name, "pcs", qty, itemModel.item_sell_price,
                            itemModel.item_sell_price, Inventory_Path, datetoSend,
                            MyApplication.serverTime, Inventory_Id, 5.0,"","");
                    ItemModel itemModel=new ItemModel();

                    if (current_id == -1) {
                        Toast.makeText(context, "error", Toast.LENGTH_SHORT).show();
                        itemAddedCallback.itemAdded(false);
                        dismiss();
                    }
                    else {
                        itemAddedCallback.itemAdded(true);
                        dismiss();
                    }
                }


            }
        });
        // The name and price come from the constructor's itemModel, with the app's currency symbol
        // placed before the price.
        tvItemName.setText(itemModel.item_name);
        tvItemPrice.setText(MyApplication.currencySymbol+String.valueOf(itemModel.item_price));





        return view;
    }

    /**
     * nextInt(999999) gives 0 to 999998, and adding 100000 to any value below 100000 keeps the
     * suffix at six digits, from 100000 to 999998; a millisecond time of 5000 and a draw of 42
     * give the id 5000100042.
     */
    public String newOfflineId() {
        Random random = new Random();
        int i = random.nextInt(999999);
        if (i < 100000)
            i += 100000;
        return String.valueOf(System.currentTimeMillis()) + i;
    }

    /**
     * Both itemAdded overrides are empty; results go to the callbacks passed to the constructor,
     * not to this instance.
     */
    @Override
    public void itemAdded(ItemModel model) {

    }

    @Override
    public void itemAdded(boolean isAdded) {

    }

    // Static entry point of ClickDispatcher: runs the click handler already set on the add button.
    public static void onAddClicked(AddItemToStock target, View v) {
        target.addButton.performClick();
    }
}
