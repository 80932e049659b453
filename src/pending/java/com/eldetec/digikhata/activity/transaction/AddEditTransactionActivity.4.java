package com.eldetec.digikhata.activity.transaction;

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
import android.widget.RelativeLayout;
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
import com.eldetec.digikhata.model.ImageModel;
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

public class AddEditTransactionActivity extends ParentClass {

    int unMatchedItemCount;
    private String cId;
    RecyclerView recyclerViewUnMatched;
    InvoiceItem invoiceItem;
    /**
     * Null until the invoice lines are provided. fetchInventoryInfo loops over it whenever
     * inventory items exist.
     */
    ArrayList<InvoiceItem> itemsList = null;
    private LinearLayout linearItems;
    private ArrayList<ItemModel> arrayList;
    LinearLayout linearUnmatchedItemsDetails;
    private LinearLayout lrMissing;
    ArrayList<Double> list;
    RelativeLayout rlAddItem;
    private RecyclerView recyclerView;
    private String tType = "";
    private ArrayList<ContactsModel> clientsList;
    private TextView tvItemsName;


    private String itemNames = "";
    private SelectedItemsAdapter adapter;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private ArrayList<ItemModel> matchedItems;
    private ArrayList<InvoiceItem> unMatchedItems;
    UnMatchedItemsAdapter unMatchedItemsAdapter;
    TextView tvAddMissingItems;
    private int itemCount = 0;
    EditableAddItemBottomSheet editableAddItemBottomSheet;
    AddItemToStock addItemToStock;
    private String name;
    int i;
    /**
     * Static, so it holds the last scaled image across instances of this activity.
     */
    private static Bitmap bitmap;

    /**
     * Matches the invoice lines in itemsList against the business inventory by name, ignoring
     * case. Matched items feed MyApplication.selectedItems, and the rest are listed as missing so
     * they can be added. It is re-run after each missing line is resolved, so it resets the
     * counters, lists and visibility first.
     */
    private void fetchInventoryInfo() {
        unMatchedItemCount = 0;
        tvAddMissingItems.setVisibility(View.GONE);
        lrMissing.setVisibility(View.GONE);
        linearUnmatchedItemsDetails.setVisibility(View.GONE);
        recyclerViewUnMatched.setVisibility(View.GONE);
        unMatchedItems = new ArrayList<>();
        matchedItems = new ArrayList<>();
        MyApplication.DA = DatabaseAssist.getInstance(this);
        arrayList = new ArrayList<>();
        final ArrayList<ItemModel> itemsFromInventory = MyApplication.DA.getItems(MyApplication.business_id, "");
        arrayList = itemsFromInventory;
        if (itemsFromInventory != null && itemsFromInventory.size() > 0) {
            for (int listPointer = 0; listPointer < itemsList.size(); listPointer++) {
                String itemName = itemsList.get(listPointer).item_name;
                // An invoice line with a null or empty name is neither matched nor counted as
                // unmatched. It is simply skipped.
                if (itemName != null && itemName.length() > 0) {
                    boolean itemFound = false;
                    // There is no break after a match, so every inventory item whose name equals
                    // the invoice line ignoring case gets the invoice values and is added to
                    // matchedItems.
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (arrayList.get(i).getName().equalsIgnoreCase(itemName)) {
                            try {
                                arrayList.get(i).setSelectedQty(itemsList.get(listPointer).item_quantity);
                                // A zero or negative invoice price keeps the inventory rate.
                                // Quantity and total are always taken from the invoice line.
                                if (itemsList.get(listPointer).item_price > 0) {
                                    arrayList.get(i).setRate(itemsList.get(listPointer).item_price);
                                }
                                arrayList.get(i).setTotalAmount(itemsList.get(listPointer).total_item_price);
                            } catch (Exception ignored) {
                                ignored.printStackTrace();
                            }
                            matchedItems.add(arrayList.get(i));
                            itemFound = true;
                        }
                    }
                    if (!itemFound) {
                        unMatchedItemCount++;
                        unMatchedItems.add(itemsList.get(listPointer));
                    }
                }
            }
        }else {
            // With no inventory, every invoice line counts as unmatched. The try only guards
            // against itemsList being null here.
            try {
                unMatchedItemCount=itemsList.size();
                unMatchedItems.addAll(itemsList);
            }catch (Exception ignored){
                ignored.printStackTrace();
            }
        }
        if (matchedItems.size() > 0) {
            for (int i = 0; i < matchedItems.size(); i++) {
                ItemModel itemModel = matchedItems.get(i);
                // Only matched items with a positive rate are appended to
                // MyApplication.selectedItems. A rate of zero or less just sets the rate error
                // flag. This method runs again after every resolved invoice line, so the same
                // items get appended again each time. The name-based dedup further down collapses
                // those repeats.
                if (tType.equals("in")) {
                    if (matchedItems.get(i).getRate() > 0) {
                        itemModel.setSetRateError(false);
                        itemModel.setSetError(false);
                        itemModel.setSetMaxQtyError(false);
                        matchedItems.set(i, itemModel);
                        MyApplication.selectedItems.add(itemModel);
                    } else {
                        itemModel.setSetRateError(true);
                        matchedItems.set(i, itemModel);
                    }
                } else {
                    if (matchedItems.get(i).getRate() > 0) {
                        itemModel.setSetRateError(false);
                        itemModel.setSetError(false);
                        itemModel.setSetMaxQtyError(false);
                        matchedItems.set(i, itemModel);
                        MyApplication.selectedItems.add(itemModel);
                    } else {
                        try {
                            itemModel.setSetRateError(true);
                            itemModel.setSetError(false);
                            itemModel.setSetMaxQtyError(false);
                            MyApplication.selectedItems.set(i, itemModel);

                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }
                }

            }
        }
        if (unMatchedItemCount > 0) {
            int count = unMatchedItems.size();
            tvAddMissingItems.setVisibility(View.VISIBLE);
            linearUnmatchedItemsDetails.setVisibility(View.VISIBLE);
            linearUnmatchedItemsDetails.setVisibility(View.VISIBLE);
            lrMissing.setVisibility(View.VISIBLE);
            recyclerViewUnMatched.setVisibility(View.VISIBLE);
            unMatchedItemsAdapter = new UnMatchedItemsAdapter(this, unMatchedItems, new OnSelectionMadeCallback() {
                @Override
                public void onSelection(int pos) {
                    try {
                        // If pos is out of range, invoiceItem keeps whatever line was selected
                        // before.
                        invoiceItem = unMatchedItems.get(pos);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                    // inventory items that are not selected yet
                    final List<ItemModel> differenceList = new ArrayList<>();
                    if (invoiceItem != null) {

                        try {
                            // An inventory item is skipped at its first id match with a selected
                            // item. Items with a null id never match, so they are always offered.
                            outerLoop:
                            for (ItemModel b : arrayList) {
                                for (ItemModel a : MyApplication.selectedItems) {
                                    if (b.getId() != null && b.getId().equals(a.getId())) {
                                        continue outerLoop;
                                    }
                                }
                                differenceList.add(b);
                            }
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }
                        // The sheet is shown even when invoiceItem is null. In that case
                        // differenceList stays empty.
                        editableAddItemBottomSheet = new EditableAddItemBottomSheet(AddEditTransactionActivity.this, invoiceItem, tType, new EditableItemInterface() {
                            @Override
                            public void itemAdded(boolean status) {
                                if (invoiceItem != null && invoiceItem.item_name != null) {
                                    // Only the first invoice line with the same name, ignoring
                                    // case, is removed. The loop stops right after the rebuild
                                    // because fetchInventoryInfo replaces the lists and adapters
                                    // it would otherwise keep walking.
                                    for (int j = 0; j < itemsList.size(); j++) {
                                        if (invoiceItem.item_name.equalsIgnoreCase(itemsList.get(j).item_name)) {
                                            itemsList.remove(j);
                                            try {
                                                adapter.notifyDataSetChanged();
                                                unMatchedItemsAdapter.notifyItemRemoved(j);
                                                unMatchedItemsAdapter.notifyDataSetChanged();
                                            } catch (Exception ignored) {
                                                ignored.printStackTrace();
                                            }
                                            fetchInventoryInfo();
                                            break;
                                        }
                                    }
                                }
                                editableAddItemBottomSheet.dismiss();
                            }

                            @Override
                            public void selectExistingCliced() {
                                addItemToStock = new AddItemToStock(AddEditTransactionActivity.this, differenceList, invoiceItem, new ItemAddedCallback() {
                                    @Override
                                    public void itemAdded(boolean status) {
                                        if (status) {
                                            unMatchedItemCount = 0;
                                            unMatchedItems=new ArrayList<>();
                                            fetchInventoryInfo();
                                        }
                                    }
                                }, new ExistingItemSelectedCallback() {
                                    @Override
                                    public void itemAdded(ItemModel item) {
                                            // An existing inventory item picked for this line
                                            // takes the invoice sell price as its rate.
                                            item.setRate(invoiceItem.item_sell_price);

                                            int n = 0;
                                            try {
                                                // The quantity goes through its string form.
                                                // Anything that is not a plain integer, for example
                                                // "2.5", falls back to a quantity of 1.
                                                n = Integer.parseInt(String.valueOf(invoiceItem.item_quantity));
                                            }catch (NumberFormatException ignored){
                                                ignored.printStackTrace();
                                                n=1;
                                            }
                                            item.setQty(n);
                                            item.setSelectedQty(n);
                                           try {
                                               item.setsQty(String.valueOf(n));
                                               item.setTotalAmount(invoiceItem.total_item_price);
                                               item.setsPrice(String.valueOf(invoiceItem.item_sell_price));
                                           }catch (Exception ignored){
                                               ignored.printStackTrace();
                                           }
                                            item.setSetRateError(false);
                                            item.setSetError(false);
                                            item.setSetMaxQtyError(false);
                                            // The item is added before the invoice line is
                                            // removed. The fetchInventoryInfo call below then
                                            // drops any same-named duplicate.
                                            MyApplication.selectedItems.add(item);

                                            if (invoiceItem != null && invoiceItem.item_name != null) {
                                                for (int i = 0; i < itemsList.size(); i++) {
                                                    if (invoiceItem.item_name.equalsIgnoreCase(itemsList.get(i).item_name)) {
                                                        itemsList.remove(i);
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
                                            itemNames="";

                                            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                               itemCount=0;
                                                for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                                    // Items flagged as deleted stay in the list but are
                                                    // not counted.
                                                    if (!MyApplication.selectedItems.get(i).isDeleted()) {
                                                        itemCount++;
                                                    }
                                                }
                                                if (itemCount > 0) {
                                                    if (itemCount>1){
                                                        // For example, a count of 3 shows "3" followed by
                                                        // the items string resource.
                                                        tvItemsName.setText(itemCount+getString(R.string.items));
                                                    }else {
                                                        tvItemsName.setText(R.string.one_item);
                                                    }

                                                    adapter = new SelectedItemsAdapter(AddEditTransactionActivity.this, MyApplication.selectedItems);
                                                    recyclerView.setAdapter(adapter);
                                                    recyclerView.setVisibility(View.VISIBLE);
                                                    linearItems.setVisibility(View.VISIBLE);
                                                    rlAddItem.setVisibility(View.GONE);
                                                } else {
                                                    tvItemsName.setText("Items");
                                                    linearItems.setVisibility(View.GONE);
                                                    rlAddItem.setVisibility(View.VISIBLE);
                                                }
                                            } else {
                                                linearItems.setVisibility(View.GONE);
                                                rlAddItem.setVisibility(View.VISIBLE);
                                            }
                                            addItemToStock.dismiss();
                                    }
                                });
                                addItemToStock.show(getSupportFragmentManager(), "addItemToStock");


                                // The editable sheet closes as soon as the stock picker is shown,
                                // so only one bottom sheet stays on screen.
                                editableAddItemBottomSheet.dismiss();
                            }
                        });
                        editableAddItemBottomSheet.show(getSupportFragmentManager(),"editableAddItemBottomSheet");



                }
            });
            recyclerViewUnMatched.setAdapter(unMatchedItemsAdapter);

        } else {
            tvAddMissingItems.setVisibility(View.GONE);
            lrMissing.setVisibility(View.GONE);
            linearUnmatchedItemsDetails.setVisibility(View.GONE);
        }
        try {
            if (MyApplication.selectedItems != null && !MyApplication.selectedItems.isEmpty()) {
                try {
                    // drop duplicate items by name, ignoring case and surrounding spaces
                    Set<String> visitedNames = new HashSet<>();
                    List<ItemModel> filteredList = new ArrayList<>();

                    for (ItemModel item : MyApplication.selectedItems) {
                        String itemName = item.getName();
                        // Keeps the first item for each name once lowercased and trimmed. Items
                        // whose name is null are dropped from the selection entirely, so they
                        // never reach the adapter below.
                        if (itemName != null && visitedNames.add(itemName.toLowerCase().trim())) {
                            filteredList.add(item);
                        }
                    }
                    // The shared list is cleared and refilled in place rather than replaced, so
                    // anything else holding MyApplication.selectedItems sees the deduplicated
                    // contents.
                    MyApplication.selectedItems.clear();
                    MyApplication.selectedItems.addAll(filteredList);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception ignored){
            ignored.printStackTrace();
        }
        // The adapter is rebuilt over the shared selection list after the dedup, so it shows the
        // filtered contents.
        adapter = new SelectedItemsAdapter(AddEditTransactionActivity.this, MyApplication.selectedItems);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
        linearItems.setVisibility(View.VISIBLE);
        rlAddItem.setVisibility(View.GONE);
        if (matchedItems.size() > 0){
            itemCount=matchedItems.size();
        }
        else {
            linearItems.setVisibility(View.GONE);
            rlAddItem.setVisibility(View.VISIBLE);
            try {
                onResume();
            }catch (Exception ignored){
                ignored.printStackTrace();
            }
        }
    }

    /**
     * The contact list is loaded only once and then reused. If cId does not parse as an int, the
     * list stays null and the loop is skipped.
     */
    private void findCustomer(String name,int id){
        if (clientsList==null){
            try {
                clientsList= MyApplication.DA.getAllPartiesAndBanks(this,MyApplication.business_id,Integer.parseInt(cId));
            }catch (Exception ignored){
                ignored.printStackTrace();
            }
        }
        if (clientsList!=null && !clientsList.isEmpty()){
           for (ContactsModel model:clientsList){
              String partyName=model.getName();
              int type=model.getType();
              if (partyName!=null && partyName.equalsIgnoreCase(name)){
                 if (type==id){
                     return;
                 }
              }
           }
        }
    }

    /**
     * Logs the "first_trans" analytics event with the phone number and the current date and time.
     */
    private void firstTransEventLog() {
        FirebaseAnalytics mFirebaseAnalytics ;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("number", MyApplication.phone_without_plus);
        params.putString("date_time", current_date_time());
        mFirebaseAnalytics.logEvent("first_trans",params);
    }

    /**
     * For example, 125 seconds gives "02:05". Minutes are not wrapped into hours, so 3600 gives
     * "60:00".
     */
    private String formatTime(int seconds) {
        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;
        return String.format("%02d:%02d", minutes, remainingSeconds);
    }

    private String gallery_path( Bitmap bitmap,String fileName) throws IOException
    {
        String pathInMedia = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String relativePath = android.support.v4.media.a_2.t(new StringBuilder(), Environment.DIRECTORY_PICTURES,"/Digi Khata");
            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues values = ViewUtils.createContentValues(MediaStore.Images.Media.DISPLAY_NAME, fileName,
                    MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
            Uri imageUri = getContentResolver()
                    .insert(contentUri, values);
            if(imageUri !=null) {
                OutputStream outputStream = getContentResolver()
                        .openOutputStream(imageUri);
                // 100 is the highest JPEG quality that Bitmap.compress accepts.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
                String realPath = getRealPathFromURI(imageUri);
                if (realPath!=null && !realPath.isEmpty()){
                    pathInMedia = !realPath.contains("file") ? "file://".concat(realPath) : realPath;
                    MediaScannerConnection.scanFile(
                            this,
                            new String[]{realPath},
                            null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                    Objects.toString(uri);
                                }
                            });
                    return pathInMedia;
                }
            }
            pathInMedia = "";

        }
        else {
            StringBuilder builder = new StringBuilder();
            ViewUtils.appendStorageRoot(builder);
            String storePath = android.support.v4.media.a_2.t(builder,
                    File.separator, "Digi Khata");

            File appDir = new File(storePath);
            if (!appDir.exists()) {
                // mkdir creates only the last directory level, so the parent path has to exist
                // already.
                appDir.mkdir();
            }

            String imageName =fileName;
            File imageFile = new File(storePath, android.support.v4.media.a_2.C(imageName, ".jpg"));
            // A file with the same name is deleted first, so saving again replaces the earlier
            // image.
            if (imageFile.exists()) {
                imageFile.delete();
            }

            pathInMedia = Uri.fromFile(imageFile).toString();

            String[] scanPaths = new String[1];
            FileOutputStream fout = new FileOutputStream(imageFile);
            scanPaths[0] = com.eldetec.digikhata.activity.StaffBook.ImageFileUtils.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100, fout, imageFile);
            MediaScannerConnection.scanFile(this, scanPaths,
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Objects.toString(uri);

                        }
                    });

        }

        return pathInMedia;
    }

    /**
     * Loads the picked image and adds a scaled copy to imageList. If loading fails, nothing is
     * added. If scaling or the path lookup throws, the unscaled bitmap is added instead.
     */
    private void getBitmapFromUri(Uri uri) {
        Bitmap imageBitmap = null;
        if (uri != null) {
            try {
                imageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (imageBitmap!=null) {
                bitmap = scaleDown(imageBitmap, 1024, Uri.parse(getRealPathFromURI(uri)), true);
                if (bitmap!=null) {
                    ImageModel model = new ImageModel();
                    model.setBitmap(bitmap);
                    imageList.add(model);
                }
            }
        }catch (Exception e){
            ImageModel model = new ImageModel();
            model.setBitmap(imageBitmap);
            imageList.add(model);
        }
    }



}
