/*
 * Builds the bank account list for the current business on a background thread and hands the
 * result to the UI thread. run reads each row of the banks query into a CommonModel with a
 * bracket-derived label, a bank icon, a signed balance, a display date and an image source. It
 * appends only non-archived rows of type 2 to the fragment's arrayList, which it clears first.
 * storagePermission, refreshed at the start, controls whether local image files are checked.
 * updateUi then may show a banner ad once, applies the fragment's filter and sorting through
 * loadSupplierFiltersData, and hides the progress bar.
 */
package com.eldetec.digikhata.activity.home.fragments;

import android.database.Cursor;
import android.graphics.Color;
import android.view.View;

import com.eldetec.digikhata.R;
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
 * Works entirely through the fragment's fields, so it only works while the fragment is attached to
 * its activity.
 */
class BankListLoadTask implements Runnable {
   final BankFragment bankFragment;

   public BankListLoadTask(BankFragment fragment) {
      this.bankFragment = fragment;
   }



   
   /**
    * UI-thread only. adLoaded is set before the request, so the banner is asked for once per
    * fragment; with isDC set, isDigiPOS must also be true.
    */
   private void updateUi() {
        if (((ParentClass) bankFragment.requireActivity()).checkAdsCriteria()) {
            if(!bankFragment.adLoaded){
                if(SharedPreferenceClass.getBooleanValue("isDC",false)){
                    if(SharedPreferenceClass.getBooleanValue("isDigiPOS",false)){
                        bankFragment.adLoaded = true;
                        AdManager.loadBannerAd(bankFragment.requireActivity(), bankFragment.adContainer, bankFragment.getString(R.string.home_banner_ad));
                    }
                }else{
                    bankFragment.adLoaded = true;
                    AdManager.loadBannerAd(bankFragment.requireActivity(), bankFragment.adContainer, bankFragment.getString(R.string.home_banner_ad));
                }
            }
        }
      // Runs after arrayList is rebuilt, so the filter and sort apply to this load's rows.
      bankFragment.loadSupplierFiltersData(bankFragment.filter,bankFragment.sorting);
      bankFragment.linearProgress.setVisibility(View.GONE);
   }

   public void run() {
      // Refreshed on every run, so image checks below use the current permission state.
      bankFragment.storagePermission=ParentClass.hasPermissions(bankFragment.requireActivity(), bankFragment.PERMISSIONS);
      Cursor cursor = MyApplication.DA.getBanks( MyApplication.business_id);
      String mUpdate, uUpdate, name;
      Date updateddate, mupdateddate;
      // A null cursor leaves arrayList untouched, and updateUi is still posted at the end.
      if (cursor != null) {
         bankFragment.arrayList.clear();
         if (cursor.getCount() > 0) {
            // Each run makes fresh SimpleDateFormat instances because that class is not
            // thread-safe.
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
               // Pinned, archived, type and path columns are optional and default when absent; the
               // other columns must exist, or run throws.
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
               // Set to empty first so a value is always present. "City Bank (5678)" gives "5678 -
               // ", and a name without "(" gives the whole trimmed name plus " - ". A null name
               // fails in trim, and the catch stores "null - ".
               pojo.setFirst("");
               try {
                  String[] parts = name.trim().split("\\(");
                  if (parts.length > 0) {
                     try {
                        pojo.setFirst(parts[parts.length-1].replace(")","")+" - ");
                     } catch (Exception e) {
                        pojo.setFirst(name+" - ");
                     }
                  }
               } catch (Exception e) {
                  pojo.setFirst(name+" - ");
               }
               // On detach, arrayList is left holding only the rows added so far, and no updateUi
               // is posted for this load.
               try {
                  pojo.setImageCount(((ParentClass) bankFragment.requireActivity()).getBankIcon(name));
               } catch (IllegalStateException e) {
                  // Detached mid-rebuild: stop here and release the cursor.
                  cursor.close();
                  return;
               }
               int clienttype;
               try {
                  clienttype = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
               } catch (Exception e) {
                  clienttype = 0;
               }
               pojo.setClientType(clienttype);
               if (phone_no == null) pojo.setPhone("");
               else pojo.setPhone(phone_no);
               // A status containing "you'll" in any letter case is stored as an empty address.
               if (address == null || address.toLowerCase().contains("you'll")) pojo.setAddress("");
               else pojo.setAddress(address);
               if (paydate == null) pojo.setPaydate("");
               else pojo.setPaydate(paydate);
               double d_amount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
               double d_subamount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));
               pojo.setdAmount(d_amount);
               pojo.setdSubAmount(d_subamount);
               // All three branches set the same balance status text; only the amount markers,
               // stored amounts and colour follow the sign. For example, totals 200 and 750 give
               // -550, which is stored and shown as the symbol plus "550". Type does not affect
               // eligibility or status money here.
               double balance = d_amount - d_subamount;
               if (balance > 0) {
                  pojo.setAmount("1");
                  pojo.setSubamount(null);
                  pojo.setLong_balance(balance);
                  pojo.setLong_amount(balance);
                  pojo.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(balance));
                  pojo.setAmountColor(Color.parseColor("#D02B2B"));
                  pojo.setBalanceStatus(R.string.balance);
               } else if (balance < 0) {
                  pojo.setAmount(null);
                  pojo.setSubamount("1");
                  pojo.setLong_balance(Math.abs(balance));
                  pojo.setLong_subAmount(Math.abs(balance));
                  pojo.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance)));
                  pojo.setAmountColor(Color.parseColor("#44AB54"));
                  pojo.setBalanceStatus(R.string.balance);
               } else {
                  // Zero balance, for example both totals zero, shows the symbol plus "0", in the
                  // theme colour or a fixed fallback colour.
                  pojo.setAmount(null);
                  pojo.setSubamount(null);
                  pojo.setLong_balance(balance);
                  pojo.setShowAmount(MyApplication.currencySymbol + "0");
                  try {
                     pojo.setAmountColor(bankFragment.requireActivity().getColor(R.color.Rscolor));
                  } catch (Exception e) {
                     pojo.setAmountColor(Color.parseColor("#000000"));
                  }
                  pojo.setBalanceStatus(R.string.empty);
               }

               // The later of updated_at and tUpdate becomes clientDate, with ties going to
               // tUpdate. It is labelled "Today" or "Yesterday" by matching the raw string against
               // the yyyy-MM-dd texts, or with the long weekday form otherwise. A parse failure
               // shows raw tUpdate instead.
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
               // An existing local file, used only with permission, wins over storage_path; the
               // "deleted" marker, an empty path or a missing file fall back to storage_path when
               // it is non-empty.
               if(local_path!=null && !local_path.isEmpty() && !local_path.equals("deleted")){
                  if(bankFragment.storagePermission){
                     // Encoding spaces lets URI.create parse the path; any URI error falls to the
                     // catch and uses storage_path.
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
                  // A local name is rebuilt from storage_path as the text before the first ".jpg"
                  // match, minus its first 13 characters, in a fixed folder, and used only if that
                  // file exists.
                  if(storage_path!=null && !storage_path.isEmpty()){
                     String[] split = storage_path.split(".jpg");
                     if(bankFragment.storagePermission){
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

               // Rows of any type other than 2, and archived rows, are fully built and then
               // discarded.
               if(clienttype==2 && pojo.getIsArchived()==0){
                  bankFragment.arrayList.add(pojo);
               }
            }
         }
         // Not reached on the detach return above, which closes the cursor itself.
         cursor.close();
      }
      // If the fragment detached after the loop, posting throws; the exception is only logged and
      // the list is not refreshed.
      try {
         bankFragment.requireActivity().runOnUiThread(()-> updateUi());
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Runs updateUi directly on the calling thread, so callers must already be on the UI thread.
    */
   static void runTask(BankListLoadTask task) { task.updateUi(); }
}
