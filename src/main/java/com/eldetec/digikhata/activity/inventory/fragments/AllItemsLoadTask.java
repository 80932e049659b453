/*
 * Rebuilds the fragment's item list from the database and hands it to the UI. It optionally
 * deletes duplicate stock, then turns each row of the business's items into an ItemModel with
 * initials, a signed quantity and one image source. It sorts the list by the fragment's sorting
 * key, then posts setDataAdapter and hides the progress bar on the UI thread. Results go straight
 * into fragment.arrayList, and any failure after the duplicate step falls back to getItems and
 * loadAllItemsData.
 */
package com.eldetec.digikhata.activity.inventory.fragments;

import android.database.Cursor;
import android.view.View;

import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.io.File;
import java.net.URI;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Locale;

class AllItemsLoadTask implements Runnable {
  final AllItemsFragment fragment;

  public AllItemsLoadTask(AllItemsFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void run() {
    // Duplicate removal runs only when the removeDuplicates preference is true; a failure there is
    // only printed, so loading still goes ahead.
    try {
      if (SharedPreferenceClass.getBooleanValue("removeDuplicates", false))
        MyApplication.DA.deleteDuplicateStock(); 
    } catch (Exception e) {
      e.printStackTrace();
    } 
    try {
      // Cleared first so that a rerun replaces the list instead of appending to it; if the cursor
      // is null, the list stays empty and the UI is still refreshed.
      this.fragment.arrayList.clear();
      Cursor cursor = MyApplication.DA.getItemsBG(MyApplication.business_id);
      if (cursor != null) {
        try {
        if (cursor.getCount() > 0) {
          while (cursor.moveToNext()) {
            ItemModel model = new ItemModel();
            String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
            model.setbId(cursor.getString(cursor.getColumnIndexOrThrow("bId")));
            model.setName(name);
            model.setcPrice(cursor.getString(cursor.getColumnIndexOrThrow("costPrice")));
            // Prices are stored twice, as the raw column text and as a double read from the same
            // column.
            model.setCostPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("costPrice")));
            model.setsPrice(cursor.getString(cursor.getColumnIndexOrThrow("sellingPrice")));
            model.setSellingPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("sellingPrice")));
            model.setFbId(cursor.getString(cursor.getColumnIndexOrThrow("fbId")));
            model.setUpdated_at(cursor.getString(cursor.getColumnIndexOrThrow("tUpdate")));
            model.setTotalAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("stockValue")));
            try {
              // Initials are the upper-cased first character of the first word, so ' rice bag'
              // gives 'R'; an empty or null name throws, and the catch stores '-'.
              String[] strings = name.trim().split(" ");
              StringBuilder initials = new StringBuilder();
              if (strings.length > 0)
                initials.append(strings[0], 0, 1); 
              model.setInitials(initials.toString().toUpperCase());
            } catch (Exception exception) {
              model.setInitials("-");
            } 
            double totalAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
            // Quantity is total_subamount minus total_amount, so 50 - 20 gives 30. The display
            // string uses the absolute value with US grouping, so -1250 shows as '1,250' while qty
            // keeps the sign for sorting.
            double qty = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount")) - totalAmount;
            model.setsQty(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(qty)));
            model.setQty(qty);
            String unit = cursor.getString(cursor.getColumnIndexOrThrow("unit"));
            if (unit != null) {
              model.setUnit(unit);
            } else {
              model.setUnit("");
            } 
            String localPath = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
            String storagePath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
            // A missing local path, or one marked 'deleted', sends the row to the storage-path
            // branch. Otherwise a local file that exists wins, and at most one of the two paths is
            // ever set.
            if (localPath == null || localPath.isEmpty() || localPath.equals("deleted")) {
              if (storagePath != null && !storagePath.isEmpty()) {
                String[] fileCovertString = storagePath.split(".jpg");
                if (this.fragment.storagePermission) {
                  // Look for a local copy named after the last 13 characters of the stored file name
                  String str = fileCovertString[0];
                  // A stored name shorter than 13 characters throws here, outside the inner try,
                  // so the outer catch takes over the whole load.
                  String fileName = str.substring(str.length() - 13) + ".jpg";
                  // The space in the folder name is pre-encoded as %20 because URI.create rejects
                  // raw spaces; getPath decodes it back for File.
                  String filePath = "file:///storage/emulated/0/Shop%20Ledger/" + fileName;
                  try {
                    File file = new File(URI.create(filePath).getPath());
                    if (file.exists()) {
                      model.setLocal_path(filePath);
                      model.setStorage_path(null);
                    } else {
                      model.setStorage_path(storagePath);
                      model.setLocal_path(null);
                    } 
                  } catch (Exception exception) {
                    model.setStorage_path(storagePath);
                    model.setLocal_path(null);
                  } 
                } else {
                  model.setStorage_path(storagePath);
                  model.setLocal_path(null);
                } 
              } else {
                model.setLocal_path(null);
                model.setStorage_path(null);
              } 
            } else if (this.fragment.storagePermission) {
              // Same encoding as above, so that URI.create accepts stored paths containing spaces.
              localPath = localPath.replace(" ", "%20");
              try {
                File file = new File(URI.create(localPath).getPath());
                if (file.exists()) {
                  model.setLocal_path(localPath);
                  model.setStorage_path(null);
                } else if (storagePath != null && !storagePath.isEmpty()) {
                  model.setStorage_path(storagePath);
                  model.setLocal_path(null);
                } else {
                  model.setLocal_path(null);
                  model.setStorage_path(null);
                } 
              } catch (Exception exception1) {
                if (storagePath != null && !storagePath.isEmpty()) {
                  model.setStorage_path(storagePath);
                  model.setLocal_path(null);
                } else {
                  model.setLocal_path(null);
                  model.setStorage_path(null);
                } 
              } 
            } else if (storagePath != null && !storagePath.isEmpty()) {
              model.setStorage_path(storagePath);
              model.setLocal_path(null);
            } else {
              model.setLocal_path(null);
              model.setStorage_path(null);
            } 
            this.fragment.arrayList.add(model);
          } 
        } 
        } finally {
          // Closed in finally so the cursor is released even when a row read throws; that
          // exception then reaches the outer catch.
          cursor.close();
        }
        // Sorting happens only when a cursor came back. Timestamps compare as strings, so 'oldest'
        // and the default newest-first order are lexicographic; a null tUpdate or a null sorting
        // key throws into the fallback.
        switch (this.fragment.sorting) {
          case "oldest":
            Collections.sort(this.fragment.arrayList, (first, second) -> first.getUpdated_at().compareTo(second.getUpdated_at()));
            break;
          case "a-z":
            // Lower-casing both names makes the A-Z and Z-A orders ignore case.
            Collections.sort(this.fragment.arrayList, (first, second) -> first.getName().toLowerCase().compareTo(second.getName().toLowerCase()));
            break;
          case "z-a":
            Collections.sort(this.fragment.arrayList, (first, second) -> second.getName().toLowerCase().compareTo(first.getName().toLowerCase()));
            break;
          case "highest":
            // Highest and least order by stock value, while highQty and lowQty order by the signed
            // quantity.
            Collections.sort(this.fragment.arrayList, (first, second) -> Double.compare(second.getTotalAmount(), first.getTotalAmount()));
            break;
          case "highQty":
            Collections.sort(this.fragment.arrayList, (first, second) -> Double.compare(second.getQty(), first.getQty()));
            break;
          case "lowQty":
            Collections.sort(this.fragment.arrayList, (first, second) -> Double.compare(first.getQty(), second.getQty()));
            break;
          case "least":
            Collections.sort(this.fragment.arrayList, (first, second) -> Double.compare(first.getTotalAmount(), second.getTotalAmount()));
            break;
          default:
            Collections.sort(this.fragment.arrayList, (first, second) -> second.getUpdated_at().compareTo(first.getUpdated_at()));
            break;
        } 
      } 
      // Views are touched only inside runOnUiThread; requireActivity throws when the fragment is
      // detached, which also lands in the fallback.
      this.fragment.requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
              AllItemsLoadTask.this.fragment.setDataAdapter();
              AllItemsLoadTask.this.fragment.linearProgress.setVisibility(View.GONE);
            }
          });
    } catch (Exception exception) {
      // The list is replaced by getItems with an empty second argument, and loadAllItemsData is
      // then called with the same sorting key.
      this.fragment.arrayList.clear();
      this.fragment.arrayList = MyApplication.DA.getItems(MyApplication.business_id, "");
      this.fragment.loadAllItemsData(this.fragment.sorting);
    } 
  }
}
