/*
 * Lets the user correct one InvoiceItem before adding it to stock. The sheet opens with the item's
 * name and price filled in. The add button validates both fields, stores a new inventory item
 * through MyApplication.DA, looks it up again in the local item list, and adds it to
 * MyApplication.selectedItems with a quantity, rate and total. The outcome goes to the
 * EditableItemInterface given at construction: itemAdded(true) on success, or itemAdded(false)
 * when the insert fails. A tap on tvSelectedId asks that interface to pick an existing item
 * instead.
 */
package com.eldetec.digikhata.activity.OCR.bottomsheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.OCR.Interfaces.EditableItemInterface;
import com.eldetec.digikhata.activity.OCR.Model.InvoiceItem;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class EditableAddItemBottomSheet extends BottomSheetDialogFragment implements EditableItemInterface {
    TextView toptxt;
    RecyclerView recyclerView;
    Button addButton;
    LinearLayout  lrInvoice,lrVoice,lrManual;
    Context context;

    int error=0;
    InvoiceItem item;
    String type;
    EditableItemInterface editableItemInterface;
    public EditableAddItemBottomSheet(Context ctx, InvoiceItem item,String type,EditableItemInterface editableItemInterface) {
        context = ctx;
        this.item=item;
        this.type=type;
        this.editableItemInterface=editableItemInterface;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.editable_item_bottomsheet, container, false);

        TextView tvSelectedId = (TextView) v.findViewById(R.id.tvSelectedId);
        EditText etName =  v.findViewById(R.id.etName);

        EditText etPrice =  v.findViewById(R.id.etPrice);
        addButton = v.findViewById(R.id.addButton);
        addButton.setOnClickListener(v1 -> {
            String name=etName.getText().toString();
            String price=etPrice.getText().toString();

            // The name is checked first, so an empty name marks only that field, and the price is
            // not checked until a name is given.
            if(name!=null && name.length()>0){
                if(price!=null && price.length()>0){
                    DatabaseReference databaseReference;
                    FirebaseDatabase firebaseDatabase;
                    String firkey, fbId;
                    firebaseDatabase = FirebaseDatabase.getInstance();
                    String keyphone=MyApplication.phone_without_plus;
                    databaseReference = firebaseDatabase.getReference("Users").child(keyphone);
                    fbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                    // With no business Firebase id, the click ends here with no toast and no
                    // callback.
                    if(fbId!=null && !fbId.isEmpty()){
                        // After migration the key is a locally made offline id. Before migration,
                        // push().getKey() makes a unique key under
                        // Users/<phone>/Business/<business_id>/Inventory without writing anything
                        // to the database.
                        if(SharedPreferenceClass.getBooleanValue("isMigrated", false)){
                            firkey = newOfflineId();
                        }else{
                            firkey = databaseReference.child("Business").child(MyApplication.business_id).child("Inventory").push().getKey();
                        }
                        // The stored path is fbId/Inventory/<key>, so the same key appears both
                        // inside this path and as its own insertItem argument.
                        String customerFirebaseKey = fbId+"/Inventory/"+firkey;
                        String added_at = "";
                        try{
                            // Formats the timestamp as local time in yyyy-MM-dd HH:mm:ss. If
                            // formatting fails, the item is stored with an empty added_at.
                            SimpleDateFormat destinationFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                            Date currentTime = new Date();
                            added_at = destinationFormat.format(currentTime);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // Quantity defaults to 1 and is read from the invoice item with any
                        // fraction dropped. For example, "2.7" gives 2, and text that is not a
                        // number leaves 1.
                        int qty=1;
                        try {
                            String qTy = String.valueOf(item.item_quantity).trim();
                            if(!qTy.isEmpty())
                                qty=(int) Float.parseFloat(qTy);
                        }catch (NumberFormatException numberFormatException){
                            numberFormatException.printStackTrace();

                        }

                        // A price that does not parse stays 0.0, and any rate below 1 is raised to
                        // 1.00, so "0.5" and "abc" both store 1.00. The same rate is passed twice
                        // to insertItem.
                        Double rate= 0.0;
                        try {
                            rate = Double.parseDouble(price);
                        } catch (NumberFormatException numberFormatException){
                            numberFormatException.printStackTrace();
                        }

                        if(rate<1){
                            rate=1.00;
                        }



                        // business_id is parsed as an int here, so it must hold digits. A
                        // non-numeric value throws out of the click handler.
                        long local_item_id = MyApplication.DA.insertItem(Integer.parseInt(MyApplication.business_id), name, "pcs", 10, rate, rate, customerFirebaseKey, added_at, MyApplication.serverTime, firkey, 5.0, "", "");
                        // A return of -1 from insertItem means the row was not stored, so the user
                        // sees an "error" toast and the interface gets false.
                        if (local_item_id == -1) {
                            Toast.makeText(context, "error", Toast.LENGTH_SHORT).show();
                            editableItemInterface.itemAdded(false);
                        } else {

                            // The new item is found again by name, not by local_item_id. The first
                            // case-insensitive match in the full list wins, which can be an
                            // earlier item with the same name, and if nothing matches no callback
                            // is made.
                            ArrayList<ItemModel> plist = MyApplication.DA.getItems(MyApplication.business_id, "");
                            for(int i=0;i<plist.size();i++){
                                if(plist.get(i).getName().equalsIgnoreCase(name)){
                                    ItemModel tempitem = plist.get(i);
                                    try {
                                        // The rate comes from the stored selling price, while the
                                        // total is copied from the invoice item rather than
                                        // computed from qty and rate. A failure in these setters
                                        // is printed, and the item is still added.
                                        tempitem.setSelectedQty((double) qty);
                                        tempitem.setRate(plist.get(i).getSellingPrice());
                                        tempitem.setTotalAmount(item.total_item_price);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    MyApplication.selectedItems.add(tempitem);
                                    editableItemInterface.itemAdded(true);

                                    // Stops at the first match, so the item is added and reported
                                    // once.
                                    break;
                                }
                            }

                        }

                    }


                }
                else {
                    etPrice.setError("Required");
                }
            }
            else {
                etName.setError("Required");
            }
        });


        tvSelectedId.setOnClickListener(v1 -> {
            editableItemInterface.selectExistingCliced();
        });


        // Fills the empty fields with append. Any exception is printed and the fields stay as they
        // are.
        try {
            etName.append(item.item_name);
            etPrice.append(String.valueOf(item.item_price));
        }
        catch (Exception e){
            e.printStackTrace();
        }


        return  v;
    }

    /**
     * Makes an id from the millisecond clock followed by six random digits. nextInt(999999) gives
     * 0 to 999998, and draws below 100000 get 100000 added, so the suffix is always six digits.
     * For example, a clock of 5000 and a draw of 42 give "5000100042".
     */
    public String newOfflineId() {
        final int min = 100000;
        final int max = 999999;
        Random r = new Random();
        int randomInt = r.nextInt(max);
        if (randomInt < min) {
            randomInt += min;
        }
        return String.valueOf(System.currentTimeMillis())+randomInt;
    }

    /**
     * Left empty, because the sheet's events go to the editableItemInterface passed in, not to
     * these methods.
     */
    @Override
    public void selectExistingCliced() {

    }

    @Override
    public void itemAdded(boolean z) {

    }
}
