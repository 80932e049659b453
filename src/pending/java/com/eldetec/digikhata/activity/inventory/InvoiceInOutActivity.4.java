package com.eldetec.digikhata.activity.inventory;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.OCR.Interfaces.EditableItemInterface;
import com.eldetec.digikhata.activity.OCR.Interfaces.ExistingItemSelectedCallback;
import com.eldetec.digikhata.activity.OCR.Interfaces.ItemAddedCallback;
import com.eldetec.digikhata.activity.OCR.Interfaces.OnSelectionMadeCallback;
import com.eldetec.digikhata.activity.OCR.Model.InvoiceItem;
import com.eldetec.digikhata.activity.OCR.bottomsheets.AddItemToStock;
import com.eldetec.digikhata.activity.OCR.bottomsheets.EditableAddItemBottomSheet;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.inventory.adapters.SelectedItemsAdapter;
import com.eldetec.digikhata.activity.inventory.adapters.UnMatchedItemsAdapter;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class InvoiceInOutActivity extends ParentClass {
    // views
    private RecyclerView recyclerView;
    RecyclerView recyclerViewUnMatched;
    private SelectedItemsAdapter adapter;
    UnMatchedItemsAdapter unMatchedItemsAdapter;
    private LinearLayout linearItems, linearItemsDetails;
    LinearLayout linearUnmatchedItemsDetails;
    LinearLayout lrMissing;
    private TextView tvItemsName;
    AddItemToStock addItemToStock;
    EditableAddItemBottomSheet editableAddItemBottomSheet;
    private ArrayList<ContactsModel> clientsList;
    // whether the invoice is "in" or "out"
    private String tType = "";
    // the names of the selected items
    private String itemNames = "";
    // to store numbers of selected items.
    private int itemCount = 0;
    // whether a party has been selected for the invoice
    private boolean partySelected;
    //invoice data
    private String name;
    int i;
    ArrayList<Double> list;
    InvoiceItem invoiceItem;
    ArrayList<ItemModel> itemsList;
    ArrayList<InvoiceItem> itemsListReceived = null;
    // the items which we found in the database.
    private ArrayList<ItemModel> matchedItems;
    // items that are not in our database.
    private ArrayList<InvoiceItem> unMatchedItems;
    // stores all the items from DB to match them with the items in unMatchedItems
    private ArrayList<ItemModel> arrayList;
    // number of items which are not in our DB.
    int unMatchedItemCount;

    /**
     * Rebuilds the split of invoice lines into matched and unmatched items against the stored
     * items of the current business. It runs again after each sheet adds or links an item, so it
     * first resets the counters, lists and visibility of the unmatched section.
     */
    private void fetchInventoryInfo() {
        unMatchedItemCount = 0;
        lrMissing.setVisibility(View.GONE);
        linearUnmatchedItemsDetails.setVisibility(View.GONE);
        recyclerViewUnMatched.setVisibility(View.GONE);
        unMatchedItems = new ArrayList<>();
        matchedItems = new ArrayList<>();
        MyApplication.DA = DatabaseAssist.getInstance(this);
        arrayList = new ArrayList<>();
        // The filter is an empty string. A null result is handled the same as an empty list below.
        arrayList = MyApplication.DA.getItems(MyApplication.business_id, "");
        if (arrayList != null && arrayList.size() > 0) {
            // itemsListReceived must be non-null here, because this loop has no try around it.
            for (int d = 0; d < itemsListReceived.size(); d++) {
                String ite_name = itemsListReceived.get(d).item_name;
                if (ite_name != null && ite_name.length() > 0) {
                    boolean selected = false;

                    for (int y = 0; y < arrayList.size(); y++) {
                        // Names are compared whole and ignoring case. One invoice line can match
                        // several stored items that differ only in case, and each of them goes
                        // into matchedItems.
                        if (arrayList.get(y).getName().equalsIgnoreCase(ite_name)) {

                            // A failing setter only logs. The item is still added to matchedItems
                            // below.
                            try {
                                arrayList.get(y).setSelectedQty(itemsListReceived.get(d).item_quantity);
                                // A zero or negative invoice price keeps the stored rate, so the
                                // rate check further down decides whether the item is flagged.
                                if (itemsListReceived.get(d).item_price > 0) {
                                    arrayList.get(y).setRate(itemsListReceived.get(d).item_price);
                                }
                                arrayList.get(y).setTotalAmount(itemsListReceived.get(d).total_item_price);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            matchedItems.add(arrayList.get(y));
                            selected = true;
                        }
                    }
                    if (!selected) {
                        unMatchedItemCount++;
                        unMatchedItems.add(itemsListReceived.get(d));
                    }
                }
            }
        } else {
            // With no stored items, every received line counts as unmatched.
            try {
                unMatchedItemCount = itemsList.size();
                unMatchedItems.addAll(itemsListReceived);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (matchedItems.size() > 0) {
            for (int x = 0; x < matchedItems.size(); x++) {
                ItemModel items = matchedItems.get(x);
                // For both invoice types, an item with a positive rate has its error flags cleared
                // and is added to MyApplication.selectedItems. An item with no positive rate gets
                // the rate error flag instead.
                if (tType.equals("in")) {
                    if (matchedItems.get(x).getRate() > 0) {
                        items.setSetRateError(false);
                        items.setSetError(false);
                        items.setSetMaxQtyError(false);
                        matchedItems.set(x, items);
                        MyApplication.selectedItems.add(items);
                    } else {
                        // For "in", a flagged item stays only in matchedItems and is not added to
                        // the selected list.
                        items.setSetRateError(true);
                        matchedItems.set(x, items);
                    }
                } else {
                    if (matchedItems.get(x).getRate() > 0) {
                        items.setSetRateError(false);
                        items.setSetError(false);
                        items.setSetMaxQtyError(false);
                        matchedItems.set(x, items);
                        MyApplication.selectedItems.add(items);
                    } else {
                        try {
                            items.setSetRateError(true);
                            items.setSetError(false);
                            items.setSetMaxQtyError(false);
                            MyApplication.selectedItems.set(x, items);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        if (unMatchedItemCount > 0) {
            unMatchedItems.size();
            linearUnmatchedItemsDetails.setVisibility(View.VISIBLE);
            linearUnmatchedItemsDetails.setVisibility(View.VISIBLE);
            lrMissing.setVisibility(View.VISIBLE);
            recyclerViewUnMatched.setVisibility(View.VISIBLE);

            unMatchedItemsAdapter = new UnMatchedItemsAdapter(this, unMatchedItems, new OnSelectionMadeCallback() {
                @Override
                public void onSelection(int position) {

                    // If the position lookup fails, invoiceItem keeps the line chosen earlier,
                    // since it is a field.
                    try {
                        invoiceItem = unMatchedItems.get(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    List<ItemModel> differenceList = new ArrayList<>();

                    if (invoiceItem != null) {

                        try {
                            // Builds the list of stored items whose id is not already in
                            // selectedItems, so the picker offers only items not yet chosen. Items
                            // with a null id never count as found, so they are always offered.
                            for (ItemModel itemA : arrayList) {
                                boolean found = false;
                                for (ItemModel itemB : MyApplication.selectedItems) {
                                    if (itemA.getId() != null && itemA.getId().equals(itemB.getId())) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    differenceList.add(itemA);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    editableAddItemBottomSheet = new EditableAddItemBottomSheet(InvoiceInOutActivity.this, invoiceItem, tType, new EditableItemInterface() {

                        @Override
                        public void itemAdded(boolean itemWasAdded) {

                            // Removes the first received line whose name matches ignoring case,
                            // then rebuilds. The break matters because indices shift after remove.
                            if (invoiceItem != null && invoiceItem.item_name != null) {
                                for (int k = 0; k < itemsListReceived.size(); k++) {
                                    if (invoiceItem.item_name.equalsIgnoreCase(itemsListReceived.get(k).item_name)) {
                                        itemsListReceived.remove(k);
                                        try {
                                            adapter.notifyDataSetChanged();
                                            unMatchedItemsAdapter.notifyItemRemoved(k);
                                            unMatchedItemsAdapter.notifyDataSetChanged();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // The rebuild creates new adapters, so the notifications
                                        // above reach only the previous ones.
                                        fetchInventoryInfo();
                                        break;
                                    }
                                }

                            }
                            editableAddItemBottomSheet.dismiss();
                        }

                        @Override
                        public void selectExistingCliced() {
                            addItemToStock = new AddItemToStock(InvoiceInOutActivity.this, differenceList, invoiceItem, new ItemAddedCallback() {
                                @Override
                                public void itemAdded(boolean itemWasAdded) {

                                    if (itemWasAdded) {
                                        unMatchedItemCount = 0;
                                        unMatchedItems = new ArrayList<>();
                                        fetchInventoryInfo();
                                    }
                                }
                            }, new ExistingItemSelectedCallback() {
                                @Override
                                public void itemAdded(ItemModel selectedItem) {
                                    // The rate comes from the invoice sell price, not from
                                    // item_price.
                                    selectedItem.setRate(invoiceItem.item_sell_price);
                                    int quantity = 1;
                                    try {
                                        // The quantity goes through its text form. Text that is
                                        // not a plain integer, such as "2.5", fails to parse and
                                        // leaves the quantity at 1.
                                        quantity = Integer.parseInt(String.valueOf(invoiceItem.item_quantity));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    selectedItem.setQty(quantity);
                                    selectedItem.setSelectedQty(quantity);
                                    try {
                                        selectedItem.setsQty(String.valueOf(quantity));
                                        selectedItem.setTotalAmount(invoiceItem.total_item_price);
                                        selectedItem.setsPrice(String.valueOf(invoiceItem.item_sell_price));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    selectedItem.setSetRateError(false);
                                    selectedItem.setSetError(false);
                                    selectedItem.setSetMaxQtyError(false);
                                    MyApplication.selectedItems.add(selectedItem);

                                    if (invoiceItem != null && invoiceItem.item_name != null) {
                                        for (int k = 0; k < itemsList.size(); k++) {
                                            if (invoiceItem.item_name.equalsIgnoreCase(itemsListReceived.get(k).item_name)) {
                                                itemsList.remove(k);
                                                adapter.notifyDataSetChanged();
                                                fetchInventoryInfo();
                                                break;
                                            }
                                        }
                                    }
                                    if (unMatchedItems.size() == 0) {
                                        lrMissing.setVisibility(View.GONE);
                                        recyclerViewUnMatched.setVisibility(View.GONE);
                                        linearUnmatchedItemsDetails.setVisibility(View.GONE);
                                        recyclerViewUnMatched.setVisibility(View.GONE);
                                    }
                                    itemNames = "";
                                    if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                        // Only items not marked deleted are counted. More than one
                                        // gives the count followed by the items string, for
                                        // example "3" plus that string.
                                        itemCount = 0;
                                        for (int x = 0; x < MyApplication.selectedItems.size(); x++) {
                                            if (!MyApplication.selectedItems.get(x).isDeleted()) {
                                                itemCount = itemCount + 1;

                                            }
                                        }
                                        if (itemCount > 0) {
                                            if (itemCount > 1) {
                                                tvItemsName.setText(itemCount + getString(R.string.items));
                                            } else {
                                                tvItemsName.setText(R.string.one_item);
                                            }
                                            adapter = new SelectedItemsAdapter(InvoiceInOutActivity.this, MyApplication.selectedItems);
                                            recyclerView.setAdapter(adapter);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            linearItems.setVisibility(View.VISIBLE);
                                            linearItemsDetails.setVisibility(View.GONE);
                                        } else {
                                            // This label is a literal string, not a string
                                            // resource.
                                            tvItemsName.setText("Items");
                                            linearItems.setVisibility(View.GONE);
                                            linearItemsDetails.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        linearItems.setVisibility(View.GONE);
                                        linearItemsDetails.setVisibility(View.VISIBLE);
                                    }
                                    addItemToStock.dismiss();
                                }
                            });

                            addItemToStock.show(getSupportFragmentManager(), "addItemToStock");
                            editableAddItemBottomSheet.dismiss();
                        }
                    });
                    editableAddItemBottomSheet.show(getSupportFragmentManager(), "editableAddItemBottomSheet");
                }
            });
            recyclerViewUnMatched.setAdapter(unMatchedItemsAdapter);
        } else {
            lrMissing.setVisibility(View.GONE);
            linearUnmatchedItemsDetails.setVisibility(View.GONE);
        }

        try {
            if (MyApplication.selectedItems != null && !MyApplication.selectedItems.isEmpty()) {
                try {
                    // Removes duplicates by lowercased, trimmed name and keeps the first
                    // occurrence in its original order. For example, "Sugar" then " sugar " keeps
                    // only "Sugar". Items with a null name are dropped.
                    Set<String> seenNames = new HashSet<>();
                    List<ItemModel> uniqueSelectedList = new ArrayList<>();

                    for (ItemModel model : MyApplication.selectedItems) {
                        String name = model.getName();
                        if (name != null && seenNames.add(name.toLowerCase().trim())) {
                            uniqueSelectedList.add(model);
                        }
                    }

                    // Cleared and refilled in place, so anything that holds this same list object
                    // sees the result.
                    MyApplication.selectedItems.clear();
                    MyApplication.selectedItems.addAll(uniqueSelectedList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter = new SelectedItemsAdapter(this, MyApplication.selectedItems);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
        linearItems.setVisibility(View.VISIBLE);
        if (matchedItems.size() > 0) {
            // This counts matched rows, which can differ from the size of the deduplicated
            // selected list.
            itemCount = matchedItems.size();
        } else {
            linearItemsDetails.setVisibility(View.VISIBLE);
            try {
                onResume();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Selects the first contact whose name matches ignoring case. A null name or contact list ends
     * in the catch, and no party is selected.
     */
    private void findCustomer(String customerName) {

        try {
            if (!clientsList.isEmpty()) {

                for (int i = 0; i < clientsList.size(); i++) {
                    if (customerName.equalsIgnoreCase(clientsList.get(i).getName())) {
                        partySelected(customerName, clientsList.get(i).getSwitchId(), clientsList.get(i).getFbId(), clientsList.get(i).getNumber(), clientsList.get(i).getType());
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs "first_trans" with the phone number without the plus sign and the current date and
     * time.
     */
    private void firstTransEventLog() {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("number", MyApplication.phone_without_plus);
        params.putString("date_time", current_date_time());
        mFirebaseAnalytics.logEvent("first_trans", params);
    }

    /**
     * The argument is minutes since midnight. For example, 605 gives 10 hours and 5 minutes, shown
     * as "10:05".
     */
    private String formatTime(int hourMinuteClock) {
        int hour = hourMinuteClock / 60;
        int minute = hourMinuteClock % 60;
        return String.format("%02d:%02d", Integer.valueOf(hour), Integer.valueOf(minute));
    }

    /**
     * Saves the bitmap as a JPEG at quality 100 under a "Digi Khata" folder. It returns a file URI
     * string, or "" if the image could not be stored or its path could not be resolved. Android 11
     * and later go through MediaStore, and older versions write the file directly.
     */
    private String gallery_path(Bitmap icons, String img_name) throws IOException {
        String Imageurl;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String downloadPath = Environment.DIRECTORY_PICTURES + "/Digi Khata";
            ContentResolver resolver = getContentResolver();

            Uri picCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

// Add a specific media item.
            ContentValues picDetail = ViewUtils.createContentValues(MediaStore.MediaColumns.DISPLAY_NAME, img_name, MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            picDetail.put(MediaStore.MediaColumns.RELATIVE_PATH, downloadPath);

// Keeps a handle to the new image's URI in case we need to modify it
// later.
            Uri uri = resolver.insert(picCollection, picDetail);
            if (uri != null) {
                OutputStream fos = getContentResolver().openOutputStream(uri);
                icons.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
                String realPath = getRealPathFromURI(uri);
                if (realPath != null && !realPath.isEmpty()) {
                    Imageurl = !realPath.contains("file") ? "file://" + realPath : realPath;
                    // The scan makes the image show in gallery apps. The completion callback has
                    // no effect.
                    MediaScannerConnection.scanFile(this, new String[]{realPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Objects.toString(uri);
                        }
                    });
                } else {
                    Imageurl = "";
                }
            } else {
                Imageurl = "";
            }
        } else {
            StringBuilder myDir = new StringBuilder();
            ViewUtils.appendExternalStorageDir(myDir);
            myDir.append(File.separator).append("Digi Khata");
            File file = new File(myDir.toString());
            if (!file.exists()) {
                // Only the last folder level is created. If the parent is missing, the write below
                // fails with an IOException to the caller.
                file.mkdir();
            }
            // On this path the extension is appended here, unlike the MediaStore path.
            img_name = img_name + ".jpg";
            file = new File(myDir.toString(), img_name);
            // An existing image with the same name is deleted and replaced.
            if (file.exists()) {
                file.delete();
            }

            Imageurl = Uri.fromFile(file).toString();
            MediaScannerConnection.scanFile(this, new String[]{com.eldetec.digikhata.activity.StaffBook.ViewUtils.saveBitmap(icons, Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(file), file)}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                    Objects.toString(uri);
                }
            });
        }


        return Imageurl;
    }
}
