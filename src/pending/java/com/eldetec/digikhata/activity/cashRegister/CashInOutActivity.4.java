package com.eldetec.digikhata.activity.cashRegister;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.OCR.Interfaces.EditableItemInterface;
import com.eldetec.digikhata.activity.OCR.Interfaces.ExistingItemSelectedCallback;
import com.eldetec.digikhata.activity.OCR.Interfaces.ItemAddedCallback;
import com.eldetec.digikhata.activity.OCR.Interfaces.OnSelectionMadeCallback;
import com.eldetec.digikhata.activity.OCR.Model.InvoiceItem;
import com.eldetec.digikhata.activity.OCR.bottomsheets.AddItemToStock;
import com.eldetec.digikhata.activity.OCR.bottomsheets.EditableAddItemBottomSheet;
import com.eldetec.digikhata.activity.StaffBook.ImageSaveHelper;
import com.eldetec.digikhata.activity.inventory.adapters.SelectedItemsAdapter;
import com.eldetec.digikhata.activity.inventory.adapters.UnMatchedItemsAdapter;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CashInOutActivity extends ParentClass {
    RelativeLayout rlItems;
    private RecyclerView recyclerView;
    private TextView tvItemsName;
    private LinearLayout lrMissing, linearItems;
    private SelectedItemsAdapter adapter;
    private ArrayList<ContactsModel> clientsList;
    private ArrayList<ItemModel> arrayList;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private static Bitmap bitmap;
    private ArrayList<ItemModel> matchedItems;
    LinearLayout linearUnmatchedItemsDetails;
    RecyclerView recyclerViewUnMatched;
    TextView tvAddMissingItems;
    UnMatchedItemsAdapter unMatchedItemsAdapter;
    int unMatchedItemCount;
    private ArrayList<InvoiceItem> unMatchedItems;
    EditableAddItemBottomSheet editableAddItemBottomSheet;
    InvoiceItem invoiceItem;
    AddItemToStock addItemToStock;
    int i;
    ArrayList<Double> list;
    /**
     * Compared with "in" below. Every other value, including this empty default, takes the other
     * branch.
     */
    private static String tType = "";

    /**
     * Splits a count of minutes into hours and minutes. For example, 125 becomes "02:05". Hours
     * are not wrapped, so 1500 becomes "25:00".
     */
    private String formatTime(int time) {
        int hour = time / 60;
        int min = time % 60;
        return String.format("%02d:%02d", hour, min);
    }

    private String gallery_path(Bitmap bitmap, String title) throws IOException {
        String galleryPath;
        // From Android 11 the image goes through MediaStore into Pictures/Sample Ledger. Older
        // versions write a file directly under external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String directory = Environment.DIRECTORY_PICTURES + "/Sample Ledger";
            Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            ContentValues contentValues = ViewUtils.createContentValues(
                    MediaStore.MediaColumns.DISPLAY_NAME, title,
                    MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, directory);

            Uri uri = this.getContentResolver().insert(collection, contentValues);

            if (uri != null) {
                OutputStream outputStream = this.getContentResolver().openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }

                String realPath = getRealPathFromURI(uri);
                if (realPath != null && !realPath.isEmpty()) {
                    galleryPath = !realPath.contains("file") ? "file://" + realPath : realPath;

                    MediaScannerConnection.scanFile(CashInOutActivity.this,
                            new String[]{realPath}, null,
                            (path, scannedUri) -> { });
                    return galleryPath;
                }
            }
            // Reached when MediaStore returns no Uri or no real path can be resolved. Callers then
            // get an empty string instead of a path.
            galleryPath = "";
        } else {
            // For versions before Android 11
            StringBuilder builder = new StringBuilder();
            ViewUtils.appendExternalStoragePath(builder);
            String directoryPath = builder + File.separator + "Sample Ledger";
            File directory = new File(directoryPath);

            if (!directory.exists()) {
                // mkdir creates only the last folder level, so the external storage path itself
                // has to exist already.
                directory.mkdir();
            }

            File file = new File(directoryPath, title + ".jpg");

            // An existing file with the same title is deleted first, so saving again under one
            // title replaces the old image.
            if (file.exists()) {
                file.delete();
            }

            Uri fileUri = Uri.fromFile(file);
            galleryPath = fileUri.toString();

            String[] paths = new String[1];
            FileOutputStream outputStream = new FileOutputStream(file);
            paths[0] = ImageSaveHelper.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100, outputStream, file);

            MediaScannerConnection.scanFile(CashInOutActivity.this,
                    paths,
                    null,
                    (path, uri) -> { });
        }

        return galleryPath;
    }
    private void getBitmapFromUri(Uri filePath) {
        Bitmap bitmap = null;
        if (filePath != null) {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Any exception from scaling or from resolving the real path falls back to adding the
        // unscaled bitmap. A bitmap that could not be loaded adds nothing.
        try {
            if (bitmap != null) {
                // The scaled result is also kept in the static field, so it stays available across
                // instances of this activity.
                CashInOutActivity.bitmap = scaleDown(bitmap, 1024.0f, Uri.parse(getRealPathFromURI(filePath)), true);
                if (CashInOutActivity.bitmap != null) {
                    ImageModel imageModel = new ImageModel();
                    imageModel.setBitmap(CashInOutActivity.bitmap);
                    imageList.add(imageModel);
                }
            }
        } catch (Exception e) {
            ImageModel imageModel = new ImageModel();
            imageModel.setBitmap(bitmap);
            imageList.add(imageModel);
        }
    }

    String itemNames = "";
    private int itemCount = 0;
    ArrayList<InvoiceItem> itemsList = null;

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
        arrayList = MyApplication.DA.getItemsWithSelected(MyApplication.business_id, tType, "");

        if (arrayList != null && arrayList.size() > 0) {
            // itemsList must already hold the invoice lines here, because this loop runs outside
            // any try and reads it directly. Lines with a null or empty item_name are skipped and
            // counted as neither matched nor unmatched.
            for (int i = 0; i < itemsList.size(); i++) {
                String itemName = itemsList.get(i).item_name;
                if (itemName != null && itemName.length() > 0) {
                    boolean isItemFound = false;
                    for (int j = 0; j < arrayList.size(); j++) {
                        // Names are compared ignoring case, and the loop does not stop at the
                        // first hit. One invoice line that matches several inventory entries
                        // updates all of them and adds each one to matchedItems.
                        if (arrayList.get(j).getName().equalsIgnoreCase(itemName)) {
                            try {
                                arrayList.get(j).setSelectedQty(itemsList.get(i).item_quantity);
                                // An invoice price of zero or less leaves the inventory rate
                                // unchanged. Only a positive price replaces it.
                                if(itemsList.get(i).item_price>0){
                                    arrayList.get(j).setRate(itemsList.get(i).item_price);
                                }
                                arrayList.get(j).setTotalAmount(itemsList.get(i).total_item_price);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            matchedItems.add(arrayList.get(j));
                            isItemFound = true;
                        }
                    }
                    if (!isItemFound) {
                        unMatchedItemCount++;
                        unMatchedItems.add(itemsList.get(i));
                    }
                }
            }
        } else {
            // With no inventory items, every invoice line counts as unmatched. If itemsList is
            // null, the exception is caught and the count stays 0.
            try {
                unMatchedItemCount = itemsList.size();
                unMatchedItems.addAll(itemsList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (matchedItems.size() > 0) {

            for (int i = 0; i < matchedItems.size(); i++) {
                ItemModel itemModel = matchedItems.get(i);
                // Items with a positive rate behave the same for every type. The types differ only
                // for a zero rate: with "in" the item is flagged and not selected, and otherwise
                // the item at the same index in selectedItems is replaced.
                if (tType.equals("in")) {
                    if (matchedItems.get(i).getRate() > 0) {
                        itemModel.setSetRateError(false);
                        itemModel.setSetError(false);
                        itemModel.setSetMaxQtyError(false);
                        matchedItems.set(i, itemModel);
                        // This appends to the shared MyApplication.selectedItems on every run.
                        // Each time this method runs again, the same matched items are appended
                        // again, and the name de-duplication further down collapses them.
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
                            // i indexes matchedItems, not selectedItems. An index outside
                            // selectedItems throws, and that exception is caught, so nothing is
                            // replaced.
                            MyApplication.selectedItems.set(i, itemModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }
        if (unMatchedItemCount > 0) {
            unMatchedItems.size();
            tvAddMissingItems.setVisibility(View.VISIBLE);
            linearUnmatchedItemsDetails.setVisibility(View.VISIBLE);
            linearUnmatchedItemsDetails.setVisibility(View.VISIBLE);
            lrMissing.setVisibility(View.VISIBLE);
            recyclerViewUnMatched.setVisibility(View.VISIBLE);
            unMatchedItemsAdapter = new UnMatchedItemsAdapter(this, unMatchedItems, new OnSelectionMadeCallback() {
                @Override
                public void onSelection(int position) {
                    try {
                        invoiceItem = unMatchedItems.get(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    List<ItemModel> finalList = new ArrayList<>();

                    if (invoiceItem != null) {
                        try {
                            // This builds the candidates for "select existing": inventory items
                            // whose id is not already in selectedItems. An item with a null id
                            // never counts as found, so it is always offered.
                            for (ItemModel unmatchedItem : arrayList) {
                                boolean found = false;
                                for (ItemModel outerItem : MyApplication.selectedItems) {
                                    if (unmatchedItem.getId() != null && unmatchedItem.getId().equals(outerItem.getId())) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    finalList.add(unmatchedItem);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    editableAddItemBottomSheet = new EditableAddItemBottomSheet(CashInOutActivity.this, invoiceItem, tType, new EditableItemInterface() {
                        @Override
                        public void itemAdded(boolean b) {
                            if (invoiceItem != null && invoiceItem.item_name != null) {

                                // Only the first invoice line with a matching name (ignoring case)
                                // is removed. The break is needed because removal shifts the
                                // indexes of the list being walked. fetchInventoryInfo then
                                // rebuilds the matched and unmatched state from the shortened
                                // list.
                                for (int i = 0; i < itemsList.size(); i++) {
                                    if (invoiceItem.item_name.equalsIgnoreCase(itemsList.get(i).item_name)) {
                                        itemsList.remove(i);
                                        try {
                                            unMatchedItemsAdapter.notifyItemRemoved(i);
                                            unMatchedItemsAdapter.notifyDataSetChanged();
                                            adapter = new SelectedItemsAdapter(CashInOutActivity.this, MyApplication.selectedItems);
                                            recyclerView.setAdapter(adapter);
                                            recyclerView.setVisibility(View.VISIBLE);
                                        } catch (Exception e) {
                                            e.printStackTrace();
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
                            addItemToStock = new AddItemToStock(CashInOutActivity.this, finalList, invoiceItem, new ItemAddedCallback() {
                                @Override
                                public void itemAdded(boolean b) {
                                    if (b) {
                                        unMatchedItemCount = 0;
                                        unMatchedItems = new ArrayList<>();
                                        fetchInventoryInfo();
                                    }
                                }
                            }, new ExistingItemSelectedCallback() {
                                @Override
                                public void itemAdded(ItemModel selectedItem) {
                                    selectedItem.setRate(invoiceItem.item_sell_price);
                                    int quantity;
                                    try {
                                        // The quantity is parsed from its text form. Any value
                                        // whose text is not a plain integer falls back to a
                                        // quantity of 1.
                                        quantity = Integer.parseInt(String.valueOf(invoiceItem.item_quantity));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                        quantity = 1;
                                    }

                                    double qty = quantity;
                                    selectedItem.setQty(qty);
                                    selectedItem.setSelectedQty(qty);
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
                                        // This removes the invoice line that was just resolved,
                                        // then runs the matching again. The break keeps the loop
                                        // off the shifted list after removal.
                                        for (int j = 0; j < itemsList.size(); j++) {
                                            if (invoiceItem.item_name.equalsIgnoreCase(itemsList.get(j).item_name)) {
                                                itemsList.remove(j);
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
                                        itemCount = 0;
                                        // Only entries that are not marked deleted are counted for
                                        // the label. If every entry is deleted, the empty-items
                                        // layout is shown instead of the list.
                                        for (int y = 0; y < MyApplication.selectedItems.size(); y++) {
                                            if (!MyApplication.selectedItems.get(y).isDeleted()) {
                                                itemCount++;
                                            }
                                        }
                                        if (itemCount > 0) {
                                            if (itemCount > 1) {
                                                // For example, 3 live items produce the count
                                                // followed by the items string. Exactly 1 uses the
                                                // separate one_item string.
                                                tvItemsName.setText(itemCount + getString(R.string.items));
                                            } else {
                                                tvItemsName.setText(R.string.one_item);
                                            }
                                            adapter = new SelectedItemsAdapter(CashInOutActivity.this, MyApplication.selectedItems);
                                            recyclerView.setAdapter(adapter);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            linearItems.setVisibility(View.VISIBLE);
                                            rlItems.setVisibility(View.GONE);
                                        } else {
                                            tvItemsName.setText("Items");
                                            linearItems.setVisibility(View.GONE);
                                            rlItems.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        linearItems.setVisibility(View.GONE);
                                        rlItems.setVisibility(View.VISIBLE);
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
            tvAddMissingItems.setVisibility(View.GONE);
            lrMissing.setVisibility(View.GONE);
            linearUnmatchedItemsDetails.setVisibility(View.GONE);
        }
        try {
            if (MyApplication.selectedItems != null && !MyApplication.selectedItems.isEmpty()) {
                try {
                    // This keeps the first item for each name, compared after lower-casing and
                    // trimming. Items with a null name are dropped. Because earlier entries win,
                    // values set on a later duplicate are discarded.
                    HashSet<String> seenNames = new HashSet<>();
                    ArrayList<ItemModel> uniqueItems = new ArrayList<>();
                    for (ItemModel item : MyApplication.selectedItems) {
                        String itemName = item.getName();
                        if (itemName != null && seenNames.add(itemName.toLowerCase().trim())) {
                            uniqueItems.add(item);
                        }
                    }
                    MyApplication.selectedItems.clear();
                    MyApplication.selectedItems.addAll(uniqueItems);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter = new SelectedItemsAdapter(CashInOutActivity.this, MyApplication.selectedItems);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
        linearItems.setVisibility(View.VISIBLE);
        // When nothing matched, onResume is called directly to refresh the screen. Any exception
        // it throws is caught here.
        if (matchedItems.size() > 0) {
            itemCount = matchedItems.size();

        } else {
            try {
                onResume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void findCustomer(String name) {
        try {
            // Only the first client whose name matches (ignoring case) is passed to UserSelected.
            // If none matches, nothing happens. A null name or list throws, and that exception is
            // caught.
            if (!clientsList.isEmpty()) {
                for (int i = 0; i < clientsList.size(); i++) {
                    if (name.equalsIgnoreCase(clientsList.get(i).getName())) {
                        UserSelected(name, clientsList.get(i).getSwitchId(), clientsList.get(i).getFbId(), clientsList.get(i).getNumber(), clientsList.get(i).getType());
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
