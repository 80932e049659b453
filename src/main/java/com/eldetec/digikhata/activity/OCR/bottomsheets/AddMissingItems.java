/*
 * Lists invoice items the user can select in a bottom sheet and inserts each selected one into
 * local stock. The add button calls addSelectedItems, which first rejects the whole batch if any
 * selected item has no name, then inserts the items one at a time and generates an inventory id
 * and path for each. The first failure reports false to itemAddedCallback and closes the sheet;
 * true is reported only once every item has been inserted. onCreateView also refreshes the shared
 * MyApplication.phone_without_plus that the insert loop reads.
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
import com.eldetec.digikhata.activity.OCR.Adapter.SelectableItemAdapter;
import com.eldetec.digikhata.activity.OCR.Interfaces.ItemAddedCallback;
import com.eldetec.digikhata.activity.OCR.Model.InvoiceItem;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class AddMissingItems extends BottomSheetDialogFragment implements ItemAddedCallback {

    RecyclerView recyclerView;
    Button addButton;
    TextView toptxt;
    LinearLayout lrVoice,lrInvoice,lrManual;
    Context context;
    ItemAddedCallback itemAddedCallback;
     /**
      * The constructor replaces this list, so the sheet shows and inserts from the caller's list
      * rather than from this empty one.
      */
     ArrayList<InvoiceItem> itemList=new ArrayList<>();
    int error=0;
    boolean isFromStock;
    /**
     * This constructor leaves isFromStock false, so the default title is kept; the other one sets
     * it and switches the title to the bulk-stock text.
     */
    public AddMissingItems(Context context, ArrayList<InvoiceItem> itemList, ItemAddedCallback itemAddedCallback) {
        this.context=context;
        this.itemList=itemList;
        this.itemAddedCallback=itemAddedCallback;
    }
    public AddMissingItems(Context context, boolean isFromStock, ArrayList<InvoiceItem> itemList, ItemAddedCallback itemAddedCallback) {
        this.context=context;
        this.itemList=itemList;
        this.itemAddedCallback=itemAddedCallback;
        this.isFromStock=isFromStock;
    }

    @SuppressLint("MissingInflatedId")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.missing_item_bottomsheet, container, false);

        recyclerView = view.findViewById(R.id.itemRecyclerView);
        addButton = view.findViewById(R.id.addButton);
        toptxt = view.findViewById(R.id.toptxt);
        if(isFromStock) toptxt.setText(R.string.add_bulk_items_to_stock);
        // Create adapter
        SelectableItemAdapter adapter = new SelectableItemAdapter(itemList);

        // Set the RecyclerView layout and adapter
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // Drops the first character when the saved phone contains a plus, so +123 becomes 123; on
        // an exception the old static value stays in place.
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
                addSelectedItems(adapter,v);
            }
        });


        return view;
    }
    private void addSelectedItems(SelectableItemAdapter adapter,View view) {
        // With nothing selected both loops are skipped, so no callback fires and the sheet stays
        // open.
        List<InvoiceItem> selectedItems = adapter.getSelectedItems();
        for (InvoiceItem itemModel:selectedItems) {
            String item_name = itemModel.item_name;
            // error is a field, so it counts across this loop and is reset to 0 before the return;
            // without the reset a later click would still see the old count.
            if (item_name == null || item_name.length() == 0) {
                error++;
            }
        }
        if(error!=0){
            Toast.makeText(context, "Item name is required!", Toast.LENGTH_LONG).show();
            error=0;
            return;
        }
        int count=0;
        // count follows the loop position, so selectedItems.get(count) below is the same item as
        // itemModel.
        for (InvoiceItem itemModel:selectedItems) {
            String item_name = itemModel.item_name;

            DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus);
            String business_fb_id = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
            // Without a business Firebase id nothing is inserted, itemAdded(false) fires and the
            // sheet closes.
            if (business_fb_id != null && !business_fb_id.isEmpty()) {

                String Inventory_Id;
                String Inventory_Path;
                String datetoSend;
                // Migrated data gets a local id from newOfflineId; otherwise push().getKey() only
                // generates a unique Firebase key under Users/<phone>/Business/Inventory and
                // writes nothing.
                boolean isMigrated = SharedPreferenceClass.getBooleanValue("isMigrated", false);
                if (isMigrated) {
                    Inventory_Id = newOfflineId();
                } else {
                    Inventory_Id = reference.child("Business").child("Inventory").push().getKey();
                }
                // For a business id B1 and an inventory id K9 the path is B1/Inventory/K9.
                Inventory_Path = business_fb_id + "/Inventory/" + Inventory_Id;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                try {
                    Date date = new Date();
                    datetoSend = sdf.format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                    datetoSend = "";
                }


                // Each item is inserted with quantity 0 and unit pcs, using its own price and sell
                // price; a result of -1 counts as failure.
                long current_item_id= MyApplication.DA.insertItem(Integer.parseInt(MyApplication.business_id), selectedItems.get(count).item_name, "pcs", 0, selectedItems.get(count).item_price,
                        selectedItems.get(count).item_sell_price, Inventory_Path, datetoSend,
                        MyApplication.serverTime, Inventory_Id, 5.0,"","");

                // The loop stops at the first failure, so itemAdded(true) does not follow it.
                if (current_item_id == -1) {
                    Toast.makeText(context, "error", Toast.LENGTH_SHORT).show();
                    itemAddedCallback.itemAdded(false);
                    dismiss();
                    return;
                }
            } else {
                Toast.makeText(context, "error", Toast.LENGTH_SHORT).show();
                itemAddedCallback.itemAdded(false);
                dismiss();
                return;
            }
            // With three selected items, true is reported and the sheet closes only after the
            // third insert succeeds; earlier inserts are not undone here when a later one fails.
            count++;
            if(count==selectedItems.size()){
                itemAddedCallback.itemAdded(true);
                dismiss();
            }

        }

    }

    /**
     * The suffix is drawn from 0 to 999998 and raised by 100000 when it is below that, so it
     * always has six digits; a time of 5000 ms and a draw of 42 give 5000100042.
     */
    public String newOfflineId() {
        Random random = new Random();
        int i = random.nextInt(999999);
        if (i < 100000)
            i += 100000;
        return String.valueOf(System.currentTimeMillis()) + i;
    }

    /**
     * Empty: results are sent to the itemAddedCallback from the constructor, not to this instance.
     */
    @Override
    public void itemAdded(boolean isAdded) {

    }

    // Static entry points of ArgumentClickDispatcher.
    public static void onAddClicked(AddMissingItems target, SelectableItemAdapter adapter, View view) {
        target.addSelectedItems(adapter, view);
    }
}
