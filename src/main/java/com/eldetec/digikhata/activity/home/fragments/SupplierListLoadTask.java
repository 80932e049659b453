/*
 * Builds the supplier list for the current business. run() refreshes the storage-permission flag
 * and turns each row of getSuppliersData into a CommonModel with initials, a signed balance with
 * its label and colour, a display date and one image source. Only rows of type 1 that are not
 * archived go into the fragment's arrayList, which is cleared first. A FragmentRunnable with code
 * 3 is then posted to the activity's UI thread. runPostLoad does the view work: a one-time banner
 * ad, reapplying the fragment's filter and sorting, and hiding the progress bar.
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
 * Keeps no state of its own; all input and output go through the fragment's fields (arrayList,
 * storagePermission, adLoaded, filter, sorting and views).
 */
class SupplierListLoadTask implements Runnable {
    final SupplierFragment supplierFragment;

    public SupplierListLoadTask(SupplierFragment fragment) {
        this.supplierFragment = fragment;
    }

    /**
     * Static entry to the private post-load step, which touches views and so must be called on the
     * UI thread.
     */
    public static void runPostLoad(SupplierListLoadTask task) {
        task.loadAdsAndFilters();
    }

    private void loadAdsAndFilters() {
        boolean loadAd = ((ParentClass) supplierFragment.requireActivity()).checkAdsCriteria();
        // The banner loads only when checkAdsCriteria passes, and at most once per fragment
        // because adLoaded is set before each load call.
        if (loadAd && !supplierFragment.adLoaded) {
            // With the "isDC" preference on, "isDigiPOS" must also be on for the banner; with it
            // off, the criteria check alone decides.
            if(SharedPreferenceClass.getBooleanValue("isDC", false)) {
                if (SharedPreferenceClass.getBooleanValue("isDigiPOS", false)) {
                    supplierFragment.adLoaded = true;
                    AdManager.loadBannerAd(supplierFragment.requireActivity(), supplierFragment.adContainer, supplierFragment.getString(R.string.home_banner_ad));
                }
            } else {
                supplierFragment.adLoaded = true;
                AdManager.loadBannerAd(supplierFragment.requireActivity(), supplierFragment.adContainer, supplierFragment.getString(R.string.home_banner_ad));
            }
        }
        supplierFragment.loadSupplierFiltersData(supplierFragment.filter, supplierFragment.sorting);
        // Hidden after the filter call, so the progress bar stays visible until the filtered list
        // is set up.
        supplierFragment.linearProgress.setVisibility(View.GONE);
    }

    @Override
    public void run() {
        // Refreshed on every run; this flag decides below whether image files on the device are
        // checked.
        supplierFragment.storagePermission = ParentClass.hasPermissions(supplierFragment.requireActivity(), supplierFragment.PERMISSIONS);
        Cursor cursor = MyApplication.DA.getSuppliersData(MyApplication.business_id);
        // A null cursor leaves arrayList unchanged, but the UI runnable is still posted; a cursor
        // with no rows leaves an empty list.
        if (cursor != null) {
            supplierFragment.arrayList.clear();
            if (cursor.getCount() > 0) {
                // Created per run with Locale.US, so parsing, month and day names and the
                // date-text comparison below are locale independent.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                DateFormat dateOnly = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                DateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
                DateFormat outputFormat = new SimpleDateFormat("EEE, dd MMM yy • hh:mm aa", Locale.US);

                String todaysDate = dateOnly.format(new Date());
                // 24 h in milliseconds is 86,400,000, which stays within int range; only the
                // yyyy-MM-dd text of that moment is compared.
                String yesterdayDate = dateOnly.format(new Date(System.currentTimeMillis() - (1000 * 60 * 60 * 24)));

                while (cursor.moveToNext()) {
                    CommonModel commonModel = new CommonModel();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                    String tUpdate = cursor.getString(cursor.getColumnIndexOrThrow("tUpdate"));
                    String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                    String address = cursor.getString(cursor.getColumnIndexOrThrow("status")); //put status in address variable
                    String dob = cursor.getString(cursor.getColumnIndexOrThrow("paydate"));

                    // Unreadable pinned or isArchived columns default to false and 0, so such rows
                    // are treated as unpinned and active.
                    try {
                        commonModel.setPinned(cursor.getInt(cursor.getColumnIndexOrThrow("pinned")) > 0);
                    } catch (Exception e) {
                        commonModel.setPinned(false);
                    }

                    try {
                        commonModel.setIsArchived(cursor.getInt(cursor.getColumnIndexOrThrow("isArchived")));
                    } catch (Exception e) {
                        commonModel.setIsArchived(0);
                    }

                    commonModel.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    commonModel.setName(name);
                    try {
                        // Initials are the first letter of the first and of the last
                        // space-separated word, upper-cased: "ravi kumar singh" gives "RS" and
                        // "Asif" gives "A". An empty name makes the one-character append throw and
                        // yields " ", and a null name fails at trim and yields " " as well.
                        String[] parts = name.trim().split(" ");
                        StringBuilder result = new StringBuilder();

                        if (parts.length > 0) {
                            try {
                                result.append(parts[0], 0, 1);
                            } catch (Exception e) {
                                result.append(" ");
                            }
                        }
                        if (parts.length > 1) {
                            try {
                                result.append(parts[parts.length - 1], 0, 1);
                            } catch (Exception e) {
                                result.append(" ");
                            }
                        }
                        commonModel.setFirst(result.toString().toUpperCase());
                    } catch (Exception e) {
                        commonModel.setFirst(" ");
                    }

                    // Without a type column the row stays at 0 and is excluded by the type 1
                    // filter at the end.
                    int clientType = 0;
                    try {
                        clientType = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                    } catch (Exception e) {
                    }
                    commonModel.setClientType(clientType);

                    if (phone == null) {
                        commonModel.setPhone("");
                    } else {
                        commonModel.setPhone(phone);
                    }

                    // A status containing "you'll", in any case, is replaced by an empty string.
                    if (address == null || address.toLowerCase().contains("you'll")) {
                        commonModel.setAddress("");
                    } else {
                        commonModel.setAddress(address);
                    }

                    if (dob == null) {
                        commonModel.setPaydate("");
                    } else {
                        commonModel.setPaydate(dob);
                    }

                    double dAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                    double dSubAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));
                    commonModel.setdAmount(dAmount);
                    commonModel.setdSubAmount(dSubAmount);
                    // The sign of total_amount minus total_subamount picks the branch. Example:
                    // 1000 - 250 = 750 shows in red with the currency symbol plus "750"; 250 -
                    // 1000 = -750 shows in green, with 750 stored as both balance and sub-amount.
                    // Grouping follows Locale.US, so 12500 shows as "12,500".
                    double overAll = dAmount - dSubAmount;

                    if(overAll > 0) {
                        commonModel.setStatusMoney(1);
                        commonModel.setIs_eligible(true);
                        commonModel.setAmount("1");
                        commonModel.setSubamount(null);
                        commonModel.setLong_balance(overAll);
                        commonModel.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(overAll));
                        commonModel.setLong_amount(overAll);
                        commonModel.setAmountColor(Color.parseColor("#D02B2B"));
                        // The label depends on the row's type: type 0 gets the customer label, and
                        // any other type gets the advance label.
                        if(clientType == 0) {//customer
                            commonModel.setBalanceStatus(R.string.youwillget);
                        } else {//supplier
                            commonModel.setBalanceStatus(R.string.advance);
                        }
                    }
                    else if(overAll < 0) {
                        commonModel.setStatusMoney(2);
                        commonModel.setIs_eligible(false);
                        commonModel.setAmount(null);
                        commonModel.setSubamount("1");
                        commonModel.setLong_balance(Math.abs(overAll));
                        commonModel.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(overAll)));
                        commonModel.setLong_subAmount(Math.abs(overAll));
                        commonModel.setAmountColor(Color.parseColor("#44AB54"));
                        commonModel.setBalanceStatus(R.string.you_ll_give);
                    }else {
                        commonModel.setStatusMoney(0);
                        commonModel.setIs_eligible(false);
                        commonModel.setAmount(null);
                        commonModel.setSubamount(null);
                        // At a zero balance only the balance itself is stored, with the text being
                        // the currency symbol and "0".
                        commonModel.setLong_balance(overAll);
                        commonModel.setShowAmount(MyApplication.currencySymbol + "0");
                        commonModel.setBalanceStatus(R.string.empty);
                        try {
                            // If the activity or colour can't be reached, for instance after the
                            // fragment is detached, black is used.
                            commonModel.setAmountColor(supplierFragment.requireActivity().getColor(R.color.Rscolor));
                        }catch(Exception e){
                            commonModel.setAmountColor(Color.parseColor("#000000"));
                        }
                    }

                    commonModel.setStatusMoney(0);

                    try {
                        // Whichever of updated_at and tUpdate is later sets the client date, and
                        // tUpdate wins ties. If the chosen raw text holds today's or yesterday's
                        // yyyy-MM-dd, the label is "Today" or "Yesterday" with the time; otherwise
                        // it uses the long weekday-date-time form.
                        Date dateReceivedFormat = dateFormat.parse(updated_at);
                        Date dateSendFormat = dateFormat.parse(tUpdate);
                        if(dateReceivedFormat!= null && dateSendFormat !=null) {
                            if (dateReceivedFormat.getTime() >dateSendFormat.getTime()) {
                                //use Received dateFormat
                                commonModel.setClientDate(dateReceivedFormat);
                                if (updated_at.contains(todaysDate)) {
                                    commonModel.setCreated_at("Today" + " • " + timeFormat.format(dateReceivedFormat));
                                } else if (updated_at.contains(yesterdayDate)) {
                                    commonModel.setCreated_at("Yesterday" + " • " + timeFormat.format(dateReceivedFormat));
                                } else {
                                    commonModel.setCreated_at(outputFormat.format(dateReceivedFormat));
                                }
                            } else {
                                //use Send dateFormat
                                commonModel.setClientDate(dateSendFormat);
                                if (tUpdate.contains(todaysDate)) {
                                    commonModel.setCreated_at("Today" + " • " + timeFormat.format(dateSendFormat));
                                } else if (tUpdate.contains(yesterdayDate)) {
                                    commonModel.setCreated_at("Yesterday" + " • " + timeFormat.format(dateSendFormat));
                                } else {
                                    commonModel.setCreated_at(outputFormat.format(dateSendFormat));
                                }
                            }
                        } else {
                            commonModel.setCreated_at(tUpdate);
                        }
                    } catch (Exception e) {
                        // If either timestamp is null or fails to parse, the raw tUpdate text is
                        // the label and no client date is set.
                        commonModel.setCreated_at(tUpdate);
                    }

                    // Image path columns may be absent; each then stays null.
                    String local_path = null;
                    try {
                        local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    } catch(Exception e){
                    }

                    String storage_path = null;
                    try {
                        storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                    } catch(Exception e){
                    }

                    // A local_path other than empty or "deleted" is used only with storage
                    // permission and an existing file, after spaces are turned into %20 so
                    // URI.create can parse it. Failing that, a non-empty storage_path is used,
                    // else neither, so at most one source is ever set.
                    if(local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                        if(supplierFragment.storagePermission) {
                            local_path = local_path.replace(" ", "%20");
                            try {
                                URI uri = URI.create(local_path);
                                File f = new File(uri.getPath());
                                if (f.exists()) {
                                    commonModel.setLocal_path(local_path);
                                    commonModel.setStorage_path(null);
                                } else {
                                    if (storage_path != null && !storage_path.isEmpty()) {
                                        commonModel.setStorage_path(storage_path);
                                        commonModel.setLocal_path(null);
                                    } else {
                                        commonModel.setLocal_path(null);
                                        commonModel.setStorage_path(null);
                                    }
                                }
                            } catch (Exception e) {
                                if (storage_path != null && !storage_path.isEmpty()) {
                                    commonModel.setStorage_path(storage_path);
                                    commonModel.setLocal_path(null);
                                } else {
                                    commonModel.setLocal_path(null);
                                    commonModel.setStorage_path(null);
                                }
                            }
                        } else {
                            if (storage_path != null && !storage_path.isEmpty()) {
                                commonModel.setStorage_path(storage_path);
                                commonModel.setLocal_path(null);
                            } else {
                                commonModel.setLocal_path(null);
                                commonModel.setStorage_path(null);
                            }
                        }
                    } else {
                        // Without a usable local_path, a non-empty storage_path is first mapped to
                        // a file in a fixed shared-storage folder: its text before the first
                        // ".jpg" match, minus 13 leading characters, plus ".jpg". That local URI
                        // is used only with permission and if the file exists; otherwise the
                        // remote storage_path stays.
                        if(storage_path != null && !storage_path.isEmpty()) {
                            String[] path = storage_path.split(".jpg");
                            if(supplierFragment.storagePermission) {
                                // expected location of a locally saved copy of the image
                                String localUri = "file:///storage/emulated/0/Digi%20Khata/" + path[0].substring(13) + ".jpg";
                                try{
                                    URI uri = URI.create(localUri);
                                    File f = new File(uri.getPath());
                                    if(f.exists()) {
                                        commonModel.setLocal_path(localUri);
                                        commonModel.setStorage_path(null);
                                    } else {
                                        commonModel.setStorage_path(storage_path);
                                        commonModel.setLocal_path(null);
                                    }
                                } catch(Exception e){
                                    commonModel.setStorage_path(storage_path);
                                    commonModel.setLocal_path(null);
                                }
                            } else {
                                commonModel.setStorage_path(storage_path);
                                commonModel.setLocal_path(null);
                            }
                        } else {
                            commonModel.setLocal_path(null);
                            commonModel.setStorage_path(null);
                        }
                    }

                    // Only type 1 rows that are not archived enter the list; rows of any other
                    // type are built and discarded.
                    if(clientType==1 && commonModel.getIsArchived() == 0) {
                        supplierFragment.arrayList.add(commonModel);
                    }
                }
            }
            // Closed after the loop, and only when a cursor was returned.
            cursor.close();
        }
        try{
            // Posts the UI step with code 3; a detached fragment makes requireActivity throw, and
            // the error is only printed.
            supplierFragment.requireActivity().runOnUiThread(new FragmentRunnable(this,3));
        } catch(Exception e){e.printStackTrace();}

    }
}
