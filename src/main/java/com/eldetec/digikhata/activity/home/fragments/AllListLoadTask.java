/*
 * Builds the home list of non-archived customer rows for the current business on a background
 * thread, then hands the result to the UI thread. run walks the home-data cursor and turns each
 * row into a CommonModel with initials or a bank label, a signed balance, a display date and an
 * image source. It appends each row to the fragment's arrayList, which it clears first. The
 * storagePermission flag is refreshed at the start and decides whether local image files are
 * checked on disk. Once the cursor is done, run posts updateUi, which may load a banner ad once,
 * applies the fragment's filter and sorting, and hides the progress bar.
 */
package com.eldetec.digikhata.activity.home.fragments;

import android.database.Cursor;
import android.graphics.Color;
import android.view.View;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.io.File;
import java.net.URI;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Holds only the fragment, and all input and output go through that fragment's fields;
 * requireActivity throws once the fragment is detached, so the task only works while the fragment
 * is attached.
 */
class AllListLoadTask implements Runnable {
   final AllFragment allFragment;

   public AllListLoadTask(AllFragment fragment) {
      this.allFragment = fragment;
   }



   
   /**
    * Touches views, so it must run on the UI thread. The ad is requested at most once per fragment
    * because adLoaded is set before loading. When the isDC preference is true, the banner also
    * needs isDigiPOS; when isDC is false, passing checkAdsCriteria is enough.
    */
   private void updateUi() {
        if (((ParentClass) allFragment.requireActivity()).checkAdsCriteria()) {
            if(!allFragment.adLoaded){
                if(SharedPreferenceClass.getBooleanValue("isDC",false)){
                    if(SharedPreferenceClass.getBooleanValue("isDigiPOS",false)){
                        allFragment.adLoaded = true;
                        AdManager.loadBannerAd(allFragment.requireActivity(), allFragment.adContainer, allFragment.getString(R.string.home_banner_ad));
                    }
                }else{
                    allFragment.adLoaded = true;
                    AdManager.loadBannerAd(allFragment.requireActivity(), allFragment.adContainer, allFragment.getString(R.string.home_banner_ad));
                }
            }
        }
      // Filtering runs after arrayList is filled, so the filtered view reflects this load; the
      // progress bar is hidden even when the list ends up empty.
      allFragment.loadAllFiltersData(allFragment.filter,allFragment.sorting);
      allFragment.linearProgress.setVisibility(View.GONE);
   }

   public void run() {
      // Read again on every run, so a permission granted since the last load is used by the
      // image-path checks below.
      allFragment.storagePermission=ParentClass.hasPermissions(allFragment.requireActivity(), allFragment.PERMISSIONS);
      // A null cursor skips the rebuild and leaves arrayList as it was, but updateUi is still
      // posted below.
      Cursor cursor = MyApplication.DA.GetHomeData( MyApplication.business_id);
      String mUpdate, uUpdate, name;
      Date updateddate, mupdateddate;
      if (cursor != null) {
         // Cleared whenever a cursor came back, so a query with no rows yields an empty list
         // rather than stale entries.
         allFragment.arrayList.clear();
         if (cursor.getCount() > 0) {
            // SimpleDateFormat is not thread-safe, so each run makes its own instances; simple2
            // parses stored timestamps, and todaydate and formattedDate are later matched as plain
            // text against the raw strings.
            DateFormat simple2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.US);
            SimpleDateFormat simple3 = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
            SimpleDateFormat time = new SimpleDateFormat("hh:mm aa",Locale.US);
            DateFormat simple1 = new SimpleDateFormat("EEE, dd MMM yy • hh:mm aa",Locale.US);
            String todaydate = simple3.format(new Date());

            // 24 hours before now
            String formattedDate = simple3.format(new Date(System.currentTimeMillis() - 86400000L));

            while (cursor.moveToNext()) {
               CommonModel pojo = new CommonModel();
               name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
               uUpdate = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
               mUpdate = cursor.getString(cursor.getColumnIndexOrThrow("tUpdate"));
               String phone_no = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
               String address = cursor.getString(cursor.getColumnIndexOrThrow("status"));
               String paydate = cursor.getString(cursor.getColumnIndexOrThrow("paydate"));
               // Optional columns fall back to defaults instead of aborting the row; columns read
               // without a try must exist, or getColumnIndexOrThrow throws out of run.
               try {
                  boolean pinned = cursor.getInt(cursor.getColumnIndexOrThrow("pinned")) > 0;
                  pojo.setPinned(pinned);
               } catch (Exception e) {
                  pojo.setPinned(false);
               }
               try {
                  int isArchived = cursor.getInt(cursor.getColumnIndexOrThrow("isArchived"));
                  pojo.setIsArchived(isArchived);
               } catch (Exception e) {
                  pojo.setIsArchived(0);
               }
               pojo.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
               pojo.setName(name);
               // Initials are the first letters of the first and last space-separated words,
               // upper-cased: "ab cd ef" gives "AE" and "ab" gives "A". A name of only spaces
               // leaves an empty first part, so a space is appended instead; a null name fails in
               // trim and the outer catch stores a single space.
               try {
                  StringBuilder s = new StringBuilder();
                  String[] parts = name.trim().split(" ");
                  if (parts.length > 0) {
                     try {
                        s.append(parts[0], 0, 1);
                     } catch (Exception e) {
                        s.append(" ");
                     }
                  }
                  if (parts.length > 1) {
                     try {
                        s.append(parts[parts.length - 1], 0, 1);
                     } catch (Exception e) {
                        s.append(" ");
                     }
                  }
                  pojo.setFirst(s.toString().toUpperCase());
               } catch (Exception e) {
                  pojo.setFirst(" ");
               }
               // A missing type column counts as type 0, the customer branch in the balance logic
               // below.
               int clienttype;
               try {
                  clienttype = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
               } catch (Exception e) {
                  clienttype = 0;
               }
               pojo.setClientType(clienttype);
               if (phone_no == null) pojo.setPhone("");
               else pojo.setPhone(phone_no);
               // A status containing "you'll" in any letter case is blanked, the same as no
               // address.
               if (address == null || address.toLowerCase().contains("you'll")) pojo.setAddress("");
               else pojo.setAddress(address);
               if (paydate == null) pojo.setPaydate("");
               else pojo.setPaydate(paydate);
               double d_amount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
               double d_subamount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));
               pojo.setdAmount(d_amount);
               pojo.setdSubAmount(d_subamount);
               // The sign of total_amount minus total_subamount picks the branch. For example, 500
               // and 200 give 300, stored in amount fields and shown as the currency symbol plus
               // "300". 200 and 500 give -300, stored and shown as its absolute value 300.
               // NumberFormat in Locale.US groups thousands with commas, so 1234.5 shows as
               // "1,234.5".
               double balance = d_amount - d_subamount;
               if (balance > 0) {
                  pojo.setAmount("1");
                  pojo.setSubamount(null);
                  pojo.setLong_balance(balance);
                  pojo.setLong_amount(balance);
                  pojo.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(balance));
                  pojo.setAmountColor(Color.parseColor("#D02B2B"));
                  // Types 0 and 1 are marked eligible with status money 1; any other type, bank
                  // type 2 included, is not eligible.
                  if (clienttype == 0) {
                     pojo.setBalanceStatus(R.string.youwillget);
                     pojo.setIs_eligible(true);
                     pojo.setStatusMoney(1);
                  } else if (clienttype == 1) {
                     pojo.setIs_eligible(true);
                     pojo.setStatusMoney(1);
                     pojo.setBalanceStatus(R.string.advance);
                  } else {
                     pojo.setIs_eligible(false);
                     pojo.setStatusMoney(0);
                     pojo.setBalanceStatus(R.string.balance);
                  }
               } else if (balance < 0) {
                  pojo.setAmount(null);
                  pojo.setSubamount("1");
                  pojo.setLong_balance(Math.abs(balance));
                  pojo.setLong_subAmount(Math.abs(balance));
                  pojo.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance)));
                  pojo.setAmountColor(Color.parseColor("#44AB54"));
                  // On a negative balance no type is eligible; types 0 and 1 get status money 2.
                  if (clienttype == 0) {
                     pojo.setBalanceStatus(R.string.you_ll_give);
                     pojo.setIs_eligible(false);
                     pojo.setStatusMoney(2);
                  } else if (clienttype == 1) {
                     pojo.setIs_eligible(false);
                     pojo.setStatusMoney(2);
                     pojo.setBalanceStatus(R.string.advance);
                  } else {
                     pojo.setIs_eligible(false);
                     pojo.setStatusMoney(0);
                     pojo.setBalanceStatus(R.string.balance);
                  }
               } else {
                  // Exactly zero, including both totals zero. The colour comes from a theme
                  // resource, and a fixed colour is used if the activity lookup throws.
                  pojo.setAmount(null);
                  pojo.setSubamount(null);
                  pojo.setLong_balance(balance);
                  pojo.setShowAmount(MyApplication.currencySymbol + "0");
                  try {
                     pojo.setAmountColor(allFragment.requireActivity().getColor(R.color.Rscolor));
                  } catch (Exception e) {
                     pojo.setAmountColor(Color.parseColor("#000000"));
                  }
                  pojo.setBalanceStatus(R.string.empty);
                  pojo.setIs_eligible(false);
                  pojo.setStatusMoney(0);
               }
               pojo.setStatusMoney(0);

               // The later of updated_at and tUpdate is shown and stored as clientDate, with ties
               // going to tUpdate. The label is "Today • hh:mm aa" or "Yesterday • hh:mm aa" when
               // the chosen raw string contains today's or yesterday's yyyy-MM-dd text, and the
               // long weekday form otherwise. If either value fails to parse, the raw tUpdate text
               // is shown and clientDate is left unset.
               try {
                  updateddate = simple2.parse(uUpdate);
                  mupdateddate = simple2.parse(mUpdate);
                  if (updateddate != null && mupdateddate != null) {
                     if (updateddate.getTime() > mupdateddate.getTime()) {
                        pojo.setClientDate(updateddate);
                        if (uUpdate.contains(todaydate)) {
                           pojo.setCreated_at("Today" + " • " + time.format(updateddate));
                        } else if (uUpdate.contains(formattedDate)) {
                           pojo.setCreated_at("Yesterday" + " • " + time.format(updateddate));
                        } else {
                           pojo.setCreated_at(simple1.format(updateddate));
                        }
                     } else {
                        pojo.setClientDate(mupdateddate);
                        if (mUpdate.contains(todaydate)) {
                           pojo.setCreated_at("Today" + " • " + time.format(mupdateddate));
                        } else if (mUpdate.contains(formattedDate)) {
                           pojo.setCreated_at("Yesterday" + " • " + time.format(mupdateddate));
                        } else {
                           pojo.setCreated_at(simple1.format(mupdateddate));
                        }
                     }
                  } else {
                     pojo.setCreated_at(mUpdate);
                  }
               } catch (Exception e) {
                  pojo.setCreated_at(mUpdate);
               }
               // Type 2 rows get an icon from the host, which must be a DashboardActivity for the
               // cast to succeed. The initials are replaced by the last "("-separated piece with
               // ")" removed: "Main Bank (1234)" gives "1234 - ", and a name without "(" keeps the
               // whole trimmed name.
               if(clienttype==2){
                  pojo.setImageResource(((DashboardActivity)allFragment.requireActivity()).getBankIcon(name));
                  try {
                     String[] parts = name.trim().split("\\(");
                     if (parts.length > 0) {
                        pojo.setFirst(parts[parts.length-1].replace(")","")+" - ");
                     }
                  }catch (Exception e){
                     pojo.setFirst(name+" - ");
                  }
               }else {
                  // Other types end with at most one image source. local_path is used when it is
                  // set, not the literal "deleted", permission is held and the file exists.
                  // Otherwise storage_path is used if non-empty, and if neither applies both are
                  // null.
                  String local_path;
                  try {
                     local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                  }catch (Exception e){
                     local_path=null;
                  }
                  String storage_path;
                  try {
                     storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                  }catch (Exception e){
                     storage_path=null;
                  }
                  if(local_path!=null && !local_path.isEmpty() && !local_path.equals("deleted")){
                     if(allFragment.storagePermission){
                        // Spaces are percent-encoded so URI.create accepts the path; a malformed
                        // or non-file URI throws, and the catch falls back to storage_path.
                        local_path = local_path.replace(" ", "%20");
                        try {
                           File f=new File(URI.create(local_path).getPath());
                           if(f.exists()){
                              pojo.setLocal_path(local_path);
                              pojo.setStorage_path(null);
                           }else {
                              if(storage_path!=null && !storage_path.isEmpty()){
                                 pojo.setStorage_path(storage_path);
                                 pojo.setLocal_path(null);
                              }else{
                                 pojo.setLocal_path(null);
                                 pojo.setStorage_path(null);
                              }
                           }
                        }catch (Exception e){
                           if(storage_path!=null && !storage_path.isEmpty()){
                              pojo.setStorage_path(storage_path);
                              pojo.setLocal_path(null);
                           }else{
                              pojo.setLocal_path(null);
                              pojo.setStorage_path(null);
                           }
                        }
                     }else{
                        if(storage_path!=null && !storage_path.isEmpty()){
                           pojo.setStorage_path(storage_path);
                           pojo.setLocal_path(null);
                        }else{
                           pojo.setLocal_path(null);
                           pojo.setStorage_path(null);
                        }
                     }

                  }else{
                     // With no usable local path, a local file name is rebuilt from storage_path:
                     // the text before the first ".jpg" match, minus its first 13 characters,
                     // under a fixed external-storage folder. The rebuilt file is preferred over
                     // storage_path only if it exists.
                     if(storage_path!=null && !storage_path.isEmpty()){
                        String[] split = storage_path.split(".jpg");
                        if(allFragment.storagePermission){
                           local_path = "file:///storage/emulated/0/Digi%20Khata/"+split[0].substring(13)+".jpg";
                           try {
                              File f=new File(URI.create(local_path).getPath());
                              if(f.exists()){
                                 pojo.setLocal_path(local_path);
                                 pojo.setStorage_path(null);
                              }else {
                                 pojo.setStorage_path(storage_path);
                                 pojo.setLocal_path(null);
                              }
                           }catch (Exception e){
                              pojo.setStorage_path(storage_path);
                              pojo.setLocal_path(null);
                           }
                        }else{
                           pojo.setStorage_path(storage_path);
                           pojo.setLocal_path(null);
                        }

                     }else{
                        pojo.setLocal_path(null);
                        pojo.setStorage_path(null);
                     }
                  }

               }
               // Archived rows are fully built but dropped, so archived entries never reach this
               // list.
               if(pojo.getIsArchived()==0){
                  allFragment.arrayList.add(pojo);
               }
            }
         }
         // Closed only when the loop finishes normally; an exception thrown earlier in the loop
         // leaves it open.
         cursor.close();
      }
      // Posting fails if the fragment has detached by now; the exception is logged, and this
      // load's list is never filtered or shown.
      try {
         allFragment.requireActivity().runOnUiThread(()-> updateUi());
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Calls updateUi on the caller's own thread, so the caller must already be on the UI thread.
    */
   static void runTask(AllListLoadTask task) { task.updateUi(); }
}
