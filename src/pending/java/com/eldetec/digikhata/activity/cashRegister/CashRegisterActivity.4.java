package com.eldetec.digikhata.activity.cashRegister;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.OCR.Interfaces.OnSelectionMadeCallback;
import com.eldetec.digikhata.activity.OCR.bottomsheets.InvoiceBottomSheet;
import com.eldetec.digikhata.activity.OCR.bottomsheets.TransactionTypeSelectBottomSheet;
import com.eldetec.digikhata.activity.OCR.bottomsheets.VoiceBottmSheet;
import com.eldetec.digikhata.adapter.CashRegisterAdapter;
import com.eldetec.digikhata.model.CashModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

// The cash register screen: multi-select handling, the cash in and cash out entry points,
// PDF generation and the sync of cash register and cash category data from the server.
public class CashRegisterActivity extends ParentClass {

    private String bId = "";
    private String selectedDate = "";
    public boolean Minimize = true;
    private boolean isMultiSelect = false;
    // Report content built for the PDF
    private String s = "";
    private ArrayList<CashModel> selectedList;
    private ArrayList<CashModel> arrayList;
    private CashRegisterAdapter adapter;
    private LinearLayout rl_top;
    private RelativeLayout rl_selection;
    private TextView tv_count;
    private Button btnRestore;

    private List<String> selectedIds;
    ProgressDialog progressDialog;

    /**
     * This toggles the item at position in and out of the selection, keeping selectedIds and
     * selectedList in step. When the last item is removed, multi-select mode ends and the normal
     * header returns.
     */
    private void multiSelect(int position) {
        CashModel data = adapter.getItem(position);
        if (data != null) {
            if (selectedIds.contains(data.getId())) {
                selectedIds.remove(data.getId());
                selectedList.remove(data);
            } else {
                selectedIds.add(data.getId());
                selectedList.add(data);
            }

            if (selectedIds.size() > 0) {
                tv_count.setText(String.valueOf(selectedIds.size()));
                rl_top.setVisibility(View.GONE);
                rl_selection.setVisibility(View.VISIBLE);
                btnRestore.setVisibility(View.VISIBLE);
            } else {
                isMultiSelect = false;
                tv_count.setText("0");
                rl_top.setVisibility(View.VISIBLE);
                rl_selection.setVisibility(View.GONE);
                btnRestore.setVisibility(View.GONE);
            }

            // The adapter is given the updated list of ids after every toggle.
            adapter.setSelectedIds(selectedIds);
        }
    }

    /**
     * With OCR enabled, the user chooses manual entry (0), invoice image (1) or voice (2).
     * Otherwise the manual entry screen opens directly. Every path passes a new entry with an
     * empty eId, green colour and the selected date.
     */
    private void onCashInClicked() {
        if (MyApplication.isOcrEnabled) {
            TransactionTypeSelectBottomSheet transactionTypeSelectBottomSheet = new TransactionTypeSelectBottomSheet(this, "green", getString(R.string.cash_in), new OnSelectionMadeCallback() {
                @Override
                public void onSelection(int selectedOption) {
                    // 0 for Manually
                    // 1 for Image
                    // 2 for Voice
                    if (selectedOption == 0) {
                        Intent intent = new Intent(CashRegisterActivity.this, CashInOutActivity.class);
                        intent.putExtra("bId", bId);
                        intent.putExtra("eId", "");
                        intent.putExtra("type", "new");
                        intent.putExtra("color", "green");
                        intent.putExtra("entryDate", selectedDate);
                        startActivity(intent);
                    } else if (selectedOption == 1) {
                        String bId = CashRegisterActivity.this.bId;
                        String eId = "";
                        String type = "new";
                        String color = "green";
                        String entryDate = CashRegisterActivity.this.selectedDate;
                        InvoiceBottomSheet invoiceBottomSheet = new InvoiceBottomSheet(CashRegisterActivity.this, bId, eId, type, color, entryDate);
                        invoiceBottomSheet.show(getSupportFragmentManager(), "invoiceBottomSheet");
                    } else if (selectedOption == 2) {
                        VoiceBottmSheet voiceBottmSheet = new VoiceBottmSheet(CashRegisterActivity.this, bId, "", "new", "green", selectedDate);
                        voiceBottmSheet.show(getSupportFragmentManager(), "voiceBottmSheet");
                    }
                }
            });
            transactionTypeSelectBottomSheet.show(getSupportFragmentManager(), "transactionTypeSelectBottomSheet");
        } else {
            Intent intent = new Intent(CashRegisterActivity.this, CashInOutActivity.class);
            intent.putExtra("bId", bId);
            intent.putExtra("eId", "");
            intent.putExtra("type", "new");
            intent.putExtra("color", "green");
            intent.putExtra("entryDate", selectedDate);
            startActivity(intent);
        }
        // This is cleared whether or not a flow was actually started, including when the bottom
        // sheet is only shown.
        Minimize = false;
    }

    /**
     * This mirrors the cash in flow with "red" as the colour.
     */
    private void onCashOutClicked() {
        if (MyApplication.isOcrEnabled) {
            TransactionTypeSelectBottomSheet transactionTypeSelectBottomSheet = new TransactionTypeSelectBottomSheet(this, "red", getString(R.string.cash_out), new OnSelectionMadeCallback() {
                @Override
                public void onSelection(int selectedOption) {
                    // 0 for Manually
                    // 1 for Image
                    // 2 for Voice
                    if (selectedOption == 0) {
                        Intent intent = new Intent(CashRegisterActivity.this, CashInOutActivity.class);
                        intent.putExtra("bId", bId);
                        intent.putExtra("eId", "");
                        intent.putExtra("type", "new");
                        intent.putExtra("color", "red");
                        intent.putExtra("entryDate", selectedDate);
                        startActivity(intent);
                    } else if (selectedOption == 1) {
                        String bId = CashRegisterActivity.this.bId;
                        String eId = "";
                        String type = "new";
                        String color = "red";
                        String entryDate = CashRegisterActivity.this.selectedDate;
                        InvoiceBottomSheet invoiceBottomSheet = new InvoiceBottomSheet(CashRegisterActivity.this, bId, eId, type, color, entryDate);
                        invoiceBottomSheet.show(getSupportFragmentManager(), "invoiceBottomSheet");
                    } else if (selectedOption == 2) {
                        VoiceBottmSheet voiceBottmSheet = new VoiceBottmSheet(CashRegisterActivity.this, bId, "", "new", "red", selectedDate);
                        voiceBottmSheet.show(getSupportFragmentManager(), "voiceBottmSheet");
                    }
                }
            });
            transactionTypeSelectBottomSheet.show(getSupportFragmentManager(), "transactionTypeSelectBottomSheet");
        } else {
            Intent intent = new Intent(CashRegisterActivity.this, CashInOutActivity.class);
            intent.putExtra("bId", bId);
            intent.putExtra("eId", "");
            intent.putExtra("type", "new");
            intent.putExtra("color", "red");
            intent.putExtra("entryDate", selectedDate);
            startActivity(intent);
        }
        Minimize = false;
    }

    /**
     * The progress dialog is shown on the calling thread before the work is queued on the shared
     * executor.
     */
    private void pdfOnBackground() {
        progressDialog.show();

        Runnable pdfRunnable = new Runnable() {
            @Override
            public void run() {
                //Background work

                if (arrayList.size() > 500) {
                    // The delay uses integer division, so it grows in steps of 1000 per full
                    // hundred rows. For example, 750 rows give 7 * 1000 = 7000. It is set only for
                    // more than 500 rows, and a smaller list leaves the previous value in place.
                    MyApplication.reportDelay = arrayList.size() / 100 * 1000;
                }

                // Any stored language containing "ur" selects the Urdu layout. The text is built
                // off the main thread and stored in the field s, which the posted runnable then
                // reads.
                if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
                    s = urduPrint();
                } else {
                    s = finalPrint();
                }

                //UI Thread work here
                Handler mainHandler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        makePDF(CashRegisterActivity.this, progressDialog, s, "Cash_Report_");
                    }
                };
                mainHandler.post(myRunnable);
            }
        };

        MyApplication.executorService.execute(pdfRunnable);
    }

    private void reloadData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This marks the cash download as done for the stored business, with "1" as the
                // default when none is stored, before the screen data is reloaded.
                MyApplication.DA.updateDataDownloadStatus("Business", "cashDone", SharedPreferenceClass.getValue("business_id", "1"));
                GetDataOnExecutor();
            }
        });
    }

    /**
     * All cash categories are cleared before the server list is written, so the table ends up
     * holding only the categories that parsed with a non-empty name. A failed delete is ignored
     * and the inserts still run.
     */
    private void saveCashCategory(JSONArray jsonArray) {
        try {
            MyApplication.DA.deleteCashCatData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String name = null;
                String offline_id = "";
                String fb_key = "";
                String created_at = "";
                String updated_at = "";
                int position = 0;

                if (jsonObject.has("name")) {
                    name = jsonObject.getString("name");
                }

                if (jsonObject.has("offline_id")) {
                    offline_id = jsonObject.getString("offline_id");
                }

                if (jsonObject.has("id")) {
                    fb_key = jsonObject.getString("id");
                }

                // A missing or non-numeric position leaves the position at 0 and does not skip the
                // category.
                try {
                    position = Integer.parseInt(jsonObject.getString("position"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (jsonObject.has("created_at")) {
                    created_at = jsonObject.getString("created_at");
                } else {
                    created_at = current_date_time();
                }

                if (jsonObject.has("updated_at")) {
                    updated_at = jsonObject.getString("updated_at");
                } else {
                    updated_at = created_at;
                }

                if (name != null && !name.isEmpty()) {
                    MyApplication.DA.insertCashCatFromAPI(name, created_at, updated_at, fb_key, offline_id, position);
                }

            } catch (Exception e) {
                // Entries that fail to parse are skipped
            }
        }
    }

    /**
     * Server rows are inserted when no local row shares their offline_id, and otherwise reconciled
     * with the local row.
     */
    private void saveCashRegister(JSONArray jsonArray) {
        String businessId = SharedPreferenceClass.getValue("business_id", "1");
        String fbKey = MyApplication.DA.getBusinessFbId(businessId);

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String detail = "";
                String imageKey = "";
                String cashIn = "0";
                String cashOut = "0";
                String offline_id = "";
                String fb_id = "";
                String entry_date = "";
                String created_at = "";
                String updated_at = "";
                String localPath = "";
                String billNo = "";
                String ai_invoice_id = "";
                // -1 is kept when the count is missing or not an integer, and that value is also
                // compared against the stored count on update.
                int imagesCount = -1;

                String pst = "";
                String cashCatId = "";

                String data = jsonObject.toString();

                if (jsonObject.has("cash_in")) {
                    cashIn = jsonObject.getString("cash_in");
                }

                if (jsonObject.has("cash_out")) {
                    cashOut = jsonObject.getString("cash_out");
                }

                if (jsonObject.has("entry_date")) {
                    entry_date = jsonObject.getString("entry_date");
                } else {
                    entry_date = current_date_time();
                }

                if (jsonObject.has("notes")) {
                    detail = jsonObject.getString("notes");
                }

                if (jsonObject.has("bill")) {
                    billNo = jsonObject.getString("bill");
                }

                if (jsonObject.has("offline_id")) {
                    offline_id = jsonObject.getString("offline_id");
                }

                if (jsonObject.has("fb_key")) {
                    fb_id = jsonObject.getString("fb_key");
                }

                if (fb_id == null || fb_id.isEmpty()) {
                    fb_id = offline_id;
                }

                if (jsonObject.has("id")) {
                    imageKey = jsonObject.getString("id");
                }

                if (jsonObject.has("pst")) {
                    jsonObject.getString("pst");
                }

                if (jsonObject.has("cash_category_id")) {
                    cashCatId = nullStringToEmpty(jsonObject.getString("cash_category_id"));
                }

                // The bill number travels inside the details text behind a "_bill_" marker, after
                // any notes. For example, notes "rent" with bill 12 become "rent_bill_12".
                if (billNo != null && !billNo.isEmpty()) {
                    if (detail != null && !detail.isEmpty()) {
                        detail = detail + "_bill_" + billNo;//saving bill no in details
                    } else {
                        detail = "_bill_" + billNo;//saving bill no in details
                    }
                }

                try {
                    if (jsonObject.has("cash_register_images_count")) {
                        imagesCount = Integer.parseInt(jsonObject.getString("cash_register_images_count"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Missing timestamps fall back in a chain: created_at takes entry_date, updated_at
                // takes created_at, and entry_date takes the current time.
                if (jsonObject.has("created_at")) {
                    created_at = jsonObject.getString("created_at");
                } else {
                    created_at = entry_date;
                }

                if (jsonObject.has("updated_at")) {
                    updated_at = jsonObject.getString("updated_at");
                } else {
                    updated_at = created_at;
                }

                if (jsonObject.has("ref")) {
                    localPath = jsonObject.getString("ref");
                }

                if (jsonObject.has("ai_invoice_id")) {
                    ai_invoice_id = nullStringToEmpty(jsonObject.getString("ai_invoice_id"));
                }

                // With fbKey "K" and fb_id "abc", the key is "K/CashRegister/abc". When fb_key is
                // absent or empty, offline_id stands in for fb_id.
                String fbImageKey = fbKey + "/CashRegister/" + fb_id;

                //check by Id
                ArrayList<CashModel> entries = MyApplication.DA.cashRegisterWithServerId(offline_id);
                int catSize = entries.size();

                //New case
                if (catSize <= 0) {
                    // Both amounts default to "0", so this check fails only when the server sends
                    // an empty string.
                    if (!cashIn.isEmpty() && !cashOut.isEmpty()) {
                        if (localPath != null && !localPath.isEmpty()) {
                            // Re-root the image path under this business's key
                            if (!(localPath.contains("EasyLoad") || localPath.startsWith(fbKey))) {
                                String[] array = localPath.split("/");
                                localPath = fbKey;
                                try {
                                    for (int j = 1; j < array.length; j++) {
                                        localPath = localPath + "/" + array[j];
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // An entry is deleted only when is_deleted is the string "1". It is also
                        // marked "pDel" only when p_del is the string "1" as well.
                        if (jsonObject.has("is_deleted") && jsonObject.getString("is_deleted").equals("1")) {
                            if (jsonObject.has("p_del") && jsonObject.getString("p_del").equals("1")) {
                                // The insert call gets "pDel" in the pst field, while an entry
                                // that is not deleted always gets an empty pst.
                                pst = "pDel";
                            }
                            MyApplication.DA.insertCashEntriesFromAPI(businessId, entry_date, Double.parseDouble(cashIn), Double.parseDouble(cashOut), detail, fbImageKey, created_at, updated_at, localPath, pst, true, imageKey, offline_id, imagesCount, cashCatId, ai_invoice_id);
                        } else {
                            MyApplication.DA.insertCashEntriesFromAPI(businessId, entry_date, Double.parseDouble(cashIn), Double.parseDouble(cashOut), detail, fbImageKey, created_at, updated_at, localPath, "", false, imageKey, offline_id, imagesCount, cashCatId, ai_invoice_id);
                        }

                    }
                } else {
                    //update Difference
                    cashIn = cashIn.trim().replaceAll("[^0-9.]", "");
                    String s = cashOut.trim();
                    cashOut = s.replaceAll("[^0-9.]", "");

                    if (!cashIn.isEmpty() && !cashOut.isEmpty()) {
                        double mip = entries.get(0).getCashIN();
                        double mop = entries.get(0).getCashOUT();

                        // The stored amounts are formatted with US grouping and the commas removed
                        // so they can be compared as text with the server strings. For example,
                        // 1234.5 formats as "1,234.5" and becomes "1234.5", but a server value of
                        // "1234.50" still differs and takes the full update path.
                        String dbLocalIp = NumberFormat.getNumberInstance(Locale.US).format(mip).replace(",", "");
                        String s1 = NumberFormat.getNumberInstance(Locale.US).format(mop);
                        String dbLocalOp = s1.replace(",", "");
                        String dbLocalPath = nullToEmpty(entries.get(0).getLocalPath());

                        String dbPst = "";
                        if (jsonObject.has("p_del") && jsonObject.getString("p_del").equals("1")) {
                            dbPst = "pDel";
                        }

                        // When every compared field matches, only the ids, the deleted flag and
                        // the pDel marker are written. Any difference rewrites the whole row.
                        if (cashIn.equals(dbLocalIp) && cashOut.equals(dbLocalOp) && detail.equals(entries.get(0).getDetails()) &&
                                entry_date.equals(entries.get(0).getEntryDate()) && localPath.equals(dbLocalPath) && created_at.equals(entries.get(0).getCreated_at()) &&
                                updated_at.equals(entries.get(0).getUpdated_at()) && imagesCount == entries.get(0).getImagesCount()) {
                            // The deleted flag is passed as a fresh check of is_deleted on every
                            // update.
                            MyApplication.DA.updateDeletedCashEntryFromAPI(entries.get(0).getId(), offline_id, imageKey, jsonObject.has("is_deleted") && jsonObject.getString("is_deleted").equals("1"), dbPst);
                        } else {
                            MyApplication.DA.updateCashEntryFromAPI(entries.get(0).getId(), Double.parseDouble(cashIn), Double.parseDouble(cashOut), entry_date, detail, created_at, updated_at, localPath, dbPst, offline_id, imageKey, jsonObject.has("is_deleted") && jsonObject.getString("is_deleted").equals("1"), imagesCount);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
