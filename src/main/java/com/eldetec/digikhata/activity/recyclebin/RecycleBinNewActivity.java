/*
 * Shows the records the database marks as deleted, grouped by day, and lets the user restore them
 * or remove them for good. onStart reloads the list from the shared database helper each time the
 * screen becomes visible and hands it to the adapter. A long press starts a selection whose ids
 * and models are kept in two parallel lists, and the restore and delete buttons pass the selected
 * models through a confirmation dialog. Both actions copy that list and walk it on a background
 * thread, posting each database call and list update to the UI thread with a half-second pause per
 * item, then push every data category to the remote sync methods. Lifecycle hooks at the end can
 * bring up the lock screen after the app's UI was hidden, when a passcode or fingerprint is
 * enabled.
 */
package com.eldetec.digikhata.activity.recyclebin;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.StaffHome;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.cashRegister.CashRegisterActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceActivity;
import com.eldetec.digikhata.activity.inventory.StockManagementActivity;
import com.eldetec.digikhata.activity.wallet.WebLedger;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.RecyclerViewSelectListener;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class RecycleBinNewActivity extends ParentClass {

    private RelativeLayout rl_top;
    private RecyclerView recyclerView;
    private LinearLayout linearNo;
    /**
     * Raw result of getDeletedData; onStart sorts it in place and then copies each model, with its
     * display labels set, into finalList.
     */
    private ArrayList<CommonModel> arrayList;
    /**
     * The list the adapter is built with in onStart; restore and delete search it by id to find
     * which adapter position to remove, and the empty-bin button passes the whole of it.
     */
    private ArrayList<CommonModel> finalList;
    private ImageButton ibDel,ibClear,ibInfo;
    private RecycleBinAdapter adapter;
    /**
     * True once a long press has started selection; while it is false, plain taps on rows do
     * nothing.
     */
    private boolean isMultiSelect = false;
    /**
     * Ids of the selected rows, kept in step with selectedList: multiSelect adds to and removes
     * from both together.
     */
    private List<String> selectedIds;
    private ArrayList<CommonModel> selectedList;
    private TextView tv_count;
    private RelativeLayout rl_selection;
    private Button btnSelect, btnRestore, btnDelete;
    /**
     * Intent extra read in onCreate and possibly null; the value "notification" makes back
     * navigation open the dashboard before finishing.
     */
    private String from="";
    /**
     * Lock is raised by onTrimMemory when the UI is hidden and a lock method is enabled; onResume
     * uses Minimize to decide whether that resume shows the lock screen.
     */
    private boolean Minimize = true;
    private boolean Lock = false;

    /**
     * Builds a non-cancelable notice with the recycle-bin text, so only its two buttons close it;
     * the tutorial button also opens the in-app web screen with a url and title extra.
     */
    private void infoDialog(){
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_notification);
        TextView txtAbout = dialog.findViewById(R.id.txtAbout);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        Button btnTutorial = dialog.findViewById(R.id.btnTutorial);
        txtAbout.setText(R.string.about_recycle);
        tvMsg.setText(R.string.bin_note);
        btnTutorial.setVisibility(View.VISIBLE);


        btnYes.setOnClickListener(view -> {
            dialog.dismiss();
        });
        btnTutorial.setOnClickListener(view -> {
            dialog.dismiss();
            Intent intent = new Intent(this, WebLedger.class);
            intent.putExtra("url","https://www.youtube.com/watch?v=gXkAxH5FOuM");
            intent.putExtra("title","Tutorial");
            startActivity(intent);
        });
         Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_recycle_bin);

        from = getIntent().getStringExtra("from");

        // Every database call in this class goes through this shared static helper, so it is set
        // here before onStart reads the deleted records from it.
        MyApplication.DA = DatabaseAssist.getInstance(RecycleBinNewActivity.this);

        assignValues();

        rl_top = findViewById(R.id.top);
        rl_selection = findViewById(R.id.rl_selection);
        ImageButton ibBack = findViewById(R.id.ibBack);
        btnRestore = findViewById(R.id.btnRestore);
        btnDelete = findViewById(R.id.btnDelete);
        ibDel = findViewById(R.id.ibDel);
        btnSelect = findViewById(R.id.btnSelect);
        tv_count = findViewById(R.id.tv_count);
        ibInfo = findViewById(R.id.ibInfo);

        recyclerView = findViewById(R.id.recyclerView);
        linearNo = findViewById(R.id.linearNo);
        ibClear = findViewById(R.id.ibClear);

        mixpanel("RecyclerBin","recycler_bin_screen");

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(RecycleBinNewActivity.this, LinearLayoutManager.VERTICAL, false));

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only when opened with from set to "notification" is the dashboard started before
                // this screen finishes; otherwise finish alone returns to whatever started it. The
                // null check comes first because the extra may be absent.
                if(from!=null && from.equals("notification")){
                    Intent intent = new Intent(RecycleBinNewActivity.this, DashboardActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });
        // The setOnClickListener call further down on the same button replaces this listener, so a
        // click runs the fuller reset set there.
        ibClear.setOnClickListener(view -> backSelection());
        ibInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecycleBinNewActivity.this, WebLedger.class);
                intent.putExtra("url","https://www.youtube.com/watch?v=gXkAxH5FOuM");
                intent.putExtra("title","Tutorial");
                startActivity(intent);
            }
        });
        // Taps toggle a row only once selection mode is on; a long press switches the mode on with
        // a fresh id list and then toggles the pressed row, so it becomes the first selection.
        recyclerView.addOnItemTouchListener(new RecyclerViewSelectListener(this, recyclerView, new RecyclerViewSelectListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isMultiSelect)
                    multiSelect(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
                if (!isMultiSelect) {
                    selectedIds = new ArrayList<>();
                    isMultiSelect = true;
                }
                multiSelect(position);
            }
        }));
        // Leaves selection mode completely: hides the restore and delete buttons, empties both
        // selection lists and redraws the adapter so no row stays highlighted.
        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_count.setText("0");
                rl_top.setVisibility(View.VISIBLE);
                rl_selection.setVisibility(View.GONE);
                btnRestore.setVisibility(View.GONE);
                btnDelete.setVisibility(View.GONE);
                isMultiSelect = false;
                selectedIds.clear();
                selectedList.clear();
                adapter.notifyDataSetChanged();
            }
        });
        // Both buttons pass the live selectedList; the work methods copy it before iterating
        // because each per-item update removes from selectedList while the loop is still running.
        btnRestore.setOnClickListener(view -> restoreConfirmDialog(selectedList));
        btnDelete.setOnClickListener(view -> deleteConfirmDialog(selectedList));
        // The empty-bin button sends every displayed row through the same permanent-delete path a
        // selection takes.
        ibDel.setOnClickListener(view -> emptyConfirmDialog(finalList));
        LinearLayout linearCash = findViewById(R.id.linearCash);
        LinearLayout linearStock = findViewById(R.id.linearStock);
        LinearLayout linearBill = findViewById(R.id.linearBill);
        LinearLayout linearStaff = findViewById(R.id.linearStaff);
        // Each shortcut opens its screen, finishes this one so it does not stay on the back stack,
        // and fades between the two.
        linearCash.setOnClickListener(view -> {
            startActivity(new Intent(RecycleBinNewActivity.this, CashRegisterActivity.class));
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });
        linearBill.setOnClickListener(view -> {
            startActivity(new Intent(RecycleBinNewActivity.this, InvoiceActivity.class));
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });
        linearStaff.setOnClickListener(view -> {
            startActivity(new Intent(RecycleBinNewActivity.this, StaffHome.class));
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });
        linearStock.setOnClickListener(view -> {
            startActivity(new Intent(RecycleBinNewActivity.this, StockManagementActivity.class));
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });
        // for banner ad
        if (checkAdsCriteria()) {
            // The banner is loaded only when checkAdsCriteria allows it.
            ViewGroup mAdContainer = findViewById(R.id.adContainer);
            ViewGroup adWidthContainer = findViewById(R.id.adWidth);
            AdManager.loadBannerAd(RecycleBinNewActivity.this, mAdContainer, getString(R.string.recycle_bin_banner_ad), adWidthContainer);
        }
    }

    /**
     * Only hides the selection bar and resets the counter text; isMultiSelect and both selection
     * lists keep their contents, so later taps still toggle rows.
     */
    public void backSelection() {
        tv_count.setText("0");
        rl_top.setVisibility(View.VISIBLE);
        rl_selection.setVisibility(View.GONE);
    }

    /**
     * Asks before restoring; on yes the given list is handed on unchanged, and the dialog cannot
     * be closed by back or an outside touch.
     */
    public void restoreConfirmDialog(ArrayList<CommonModel> selectId) {
        final Dialog dialog = new Dialog(this);
        loadLanguage();
        dialog.setContentView(R.layout.dialog_exit);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnOkay = dialog.findViewById(R.id.btnYes);
        TextView btnCancel = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.restore_this);
        btnOkay.setOnClickListener(view -> {
            restoreDeletedData(selectId);
            dialog.dismiss();
        });
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * An empty list does nothing, not even the progress dialog. The Handler posts to the looper of
     * the calling UI thread after 500 ms, so the confirmation dialog is dismissed before the work
     * begins on a worker thread.
     */
    public void restoreDeletedData(ArrayList<CommonModel> selectId) {

        // Copy taken so the loop walks a fixed snapshot while the UI-thread updates remove entries
        // from selectedList.
        ArrayList<CommonModel> array = new ArrayList<>(selectId);

        if (array.size() > 0) {
            final ProgressDialog progressDialog = new ProgressDialog(RecycleBinNewActivity.this);
            progressDialog.setMessage("Restoring...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Fields are read on the worker thread, but each restore call and list
                            // change is posted to the UI thread, where posts run in the order
                            // made; the 500 ms sleep after each post spaces them out.
                            for (int i = 0; i < array.size(); i++) {
                                CommonModel model = array.get(i);
                                String id = model.getId();
                                String fbId = model.getFb_id();
                                String ref = model.getLocal_path();
                                String del = model.getIsDeleted();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int result = 0;
                                        // getIsDeleted holds the record type, which picks the
                                        // restore call; fbId is passed only for cash and bill rows
                                        // and the local path for entry, cash, stock and bill. An
                                        // unrecognised type leaves result at 0, so that row stays
                                        // in the list.
                                        if (del.equals("business")) {
                                            result = MyApplication.DA.restoreBusiness(id);
                                        } else if (del.equals("party")) {
                                            result = MyApplication.DA.restoreClient(id);
                                        } else if (del.equals("entry")) {
                                            result = MyApplication.DA.restoreTransaction(id, ref);
                                        } else if (del.equals("cash")) {
                                            result = MyApplication.DA.restoreCashEntry(id, fbId, ref);
                                        } else if (del.equals("item")) {
                                            result = MyApplication.DA.restoreItem(id);
                                        } else if (del.equals("stock")) {
                                            result = MyApplication.DA.restoreStockEntry(id, ref);
                                        } else if (del.equals("bill")) {
                                            result = MyApplication.DA.restoreBillEntry(id, fbId, ref);
                                        } else if (del.equals("bank")) {
                                            result = MyApplication.DA.restoreBank(id);
                                        } else if (del.equals("bankTrx")) {
                                            result = MyApplication.DA.restoreBankTrx(id);
                                        }

                                        // On success the row with the same id is removed from the
                                        // adapter, and the count drops by removing the head of
                                        // both selection lists rather than the matching id: with 3
                                        // selected and all succeeding the counter reads 2, then 1,
                                        // and the third success resets the screen and closes the
                                        // progress dialog. If a list is already empty, remove(0)
                                        // throws and the catch only logs it.
                                        if (result > 0) {
                                            for (int j = 0; j < finalList.size(); j++) {
                                                if (id.equals(finalList.get(j).getId())) {
                                                    adapter.removeItem(j);
                                                    try {
                                                        selectedIds.remove(0);
                                                        selectedList.remove(0);
                                                        if (selectedIds.size() > 0) {
                                                            tv_count.setText("" + selectedIds.size());
                                                        } else {
                                                            isMultiSelect = false;
                                                            tv_count.setText("0");
                                                            rl_top.setVisibility(View.VISIBLE);
                                                            rl_selection.setVisibility(View.GONE);
                                                            btnRestore.setVisibility(View.GONE);
                                                            btnDelete.setVisibility(View.GONE);

                                                            selectedIds.clear();
                                                            selectedList.clear();
                                                            progressDialog.dismiss();
                                                        }
                                                    } catch (Exception ignored) {
                                                        ignored.printStackTrace();

                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                });

                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }

                            }
                            // After the loop every category is pushed through the send methods on
                            // this worker thread, whatever the individual results were; the
                            // progress dialog is closed here if the per-item path did not already
                            // close it.
                            sendBusinessToFirebase(MyApplication.DA);
                            sendClientToFirebase(MyApplication.DA);
                            sendTransactionToFirebase(MyApplication.DA);
                            sendCashRegisterToFirebase(MyApplication.DA);
                            sendItemsToFirebase(MyApplication.DA);
                            sendStockToFirebase(MyApplication.DA);
                            sendInvoiceToFirebase(MyApplication.DA);

                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    });
                    thread.start();
                }
            }, 500);
        }
    }

    /**
     * Same dialog layout as restore, with the delete message; on yes the selected models go to
     * deleteDeletedData.
     */
    public void deleteConfirmDialog(ArrayList<CommonModel> selectId) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnOkay = dialog.findViewById(R.id.btnYes);
        TextView btnCancel = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.delete_this_entry);

        btnOkay.setOnClickListener(view -> {
            deleteDeletedData(selectId);
            dialog.dismiss();
        });

        btnCancel.setOnClickListener(view -> dialog.dismiss());
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Called with finalList, so confirming deletes every shown row. Nothing need be selected, so
     * selectedIds may be empty during the loop; then remove(0) throws and is only logged, and the
     * progress dialog closes at the end of the loop instead.
     */
    public void emptyConfirmDialog(ArrayList<CommonModel> selectId) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnOkay = dialog.findViewById(R.id.btnYes);
        TextView btnCancel = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.empty_recycle_bin);

        btnOkay.setOnClickListener(view -> {
            deleteDeletedData(selectId);
            dialog.dismiss();
        });

        btnCancel.setOnClickListener(view -> dialog.dismiss());
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * As with restore, an empty list does nothing. The copy is taken before posting so adapter
     * removals during the loop cannot shift the items it walks; the dateTime string travels with
     * the task to the delete calls that take one.
     */
    public void deleteDeletedData(ArrayList<CommonModel> selectId) {

        ArrayList<CommonModel> array = new ArrayList<>(selectId);

        if (array.size() > 0) {
            final ProgressDialog progressDialog = new ProgressDialog(RecycleBinNewActivity.this);
            progressDialog.setMessage("Deleting...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            String dateTime = "2024-04-01 07:07:07";
            // Posts a RecycleBinTask built with flag 0 to run after 500 ms on this thread's
            // looper; the entry points below construct it with 1 for the worker thread.
            new Handler().postDelayed(new RecycleBinTask(this, array, dateTime, progressDialog, 0), 500);
        }
    }

    // Static entry points of RecycleBinTask: the worker thread, then the delete loop it runs.
    static void startDeleteThread(RecycleBinNewActivity a, ArrayList items, String dateTime, ProgressDialog pd) { new Thread(new RecycleBinTask(a, items, dateTime, pd, 1)).start(); }
    /**
     * Reaches the private loop below, which has to run off the UI thread because it sleeps 500 ms
     * per item.
     */
    static void runDeleteLoop(RecycleBinNewActivity a, ArrayList items, String dateTime, ProgressDialog pd) { a.runDeleteLoop(items, dateTime, pd); }

    /**
     * Same per-item pattern as restore: read fields here, run the delete and list update on the UI
     * thread, sleep, and push all categories at the end. Only business, party and item deletes
     * take dateTime; any other type, including bank and bankTrx, returns from the posted block
     * without touching the database or the list.
     */
    private void runDeleteLoop(ArrayList<CommonModel> array, String dateTime, ProgressDialog progressDialog) {
                for (int i = 0; i < array.size(); i++) {
                    CommonModel model = array.get(i);
                    String id = model.getId();
                    String del = model.getIsDeleted();
                    runOnUiThread(() -> {
                        int result = 0;
                        if (del.equals("business")) {
                            result = MyApplication.DA.pDeleteBusiness(id, dateTime);
                        } else if (del.equals("party")) {
                            result = MyApplication.DA.pDeleteClient(id, dateTime);
                        } else if (del.equals("entry")) {
                            result = MyApplication.DA.permanentDeleteTransaction(id);
                        } else if (del.equals("cash")) {
                            result = MyApplication.DA.permanentDeleteCashEntry(id);
                        } else if (del.equals("item")) {
                            result = MyApplication.DA.pDeleteItem(id, dateTime);
                        } else if (del.equals("stock")) {
                            result = MyApplication.DA.permanentDeleteStock(id);
                        } else if (del.equals("bill")) {
                            result = MyApplication.DA.permanentDeleteBill(id);
                        } else return;

                        // The counter logic matches restore: each success removes the head of both
                        // selection lists, and the last one resets the screen and closes the
                        // progress dialog early.
                        if (result > 0) {
                            for (int j = 0; j < finalList.size(); j++) {
                                if (id.equals(finalList.get(j).getId())) {
                                    adapter.removeItem(j);
                                    try {
                                        selectedIds.remove(0);
                                        selectedList.remove(0);
                                        if (selectedIds.size() > 0) {
                                            tv_count.setText("" + selectedIds.size());
                                        } else {
                                            isMultiSelect = false;
                                            tv_count.setText("0");
                                            rl_top.setVisibility(View.VISIBLE);
                                            rl_selection.setVisibility(View.GONE);
                                            btnRestore.setVisibility(View.GONE);
                                            btnDelete.setVisibility(View.GONE);

                                            selectedIds.clear();
                                            selectedList.clear();
                                            progressDialog.dismiss();
                                        }
                                    } catch (Exception ignored) {
                                        ignored.printStackTrace();
                                    }
                                    break;
                                }
                            }
                        }
                    });
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Sync runs once, after every item has been posted, from this background thread.
                sendBusinessToFirebase(MyApplication.DA);
                sendClientToFirebase(MyApplication.DA);
                sendTransactionToFirebase(MyApplication.DA);
                sendCashRegisterToFirebase(MyApplication.DA);
                sendItemsToFirebase(MyApplication.DA);
                sendStockToFirebase(MyApplication.DA);
                sendInvoiceToFirebase(MyApplication.DA);

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
    }

    /**
     * Toggles by id, so pressing a selected row again unselects it. With one row selected,
     * pressing it again brings the count to 0, leaves selection mode and brings back the top bar;
     * any other count shows the number with the restore and delete buttons. The adapter then
     * receives the id list to redraw highlights. A null item is ignored.
     */
    private void multiSelect(int position) {

        CommonModel item = adapter.getItem(position);

        if (item != null) {
            if (selectedIds.contains(item.getId())) {
                selectedIds.remove(item.getId()); //unselect that item
                selectedList.remove(item);
            } else {
                selectedIds.add(item.getId());//select that item
                selectedList.add(item);
            }
            if (selectedIds.size() > 0) {
                tv_count.setText("" + selectedIds.size());
                rl_top.setVisibility(View.GONE);
                rl_selection.setVisibility(View.VISIBLE);
                btnRestore.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.VISIBLE);
            } else {
                isMultiSelect = false;
                tv_count.setText("0");
                rl_top.setVisibility(View.VISIBLE);
                rl_selection.setVisibility(View.GONE);
                btnRestore.setVisibility(View.GONE);
                btnDelete.setVisibility(View.GONE);
            }
            adapter.setSelectedIds(selectedIds);
        }
    }

    @Override
    public void onBackPressed() {
        // While the selection bar is showing, back only hides it through backSelection; otherwise
        // it leaves the screen as the back button does, opening the dashboard first when launched
        // from a notification.
        if (rl_selection.getVisibility() == View.VISIBLE) {
            backSelection();
        } else {
            if(from!=null && from.equals("notification")){
                Intent intent = new Intent(RecycleBinNewActivity.this, DashboardActivity.class);
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the list, the adapter and both selection lists are rebuilt each
        // time the screen becomes visible again, dropping any earlier selection.
        arrayList = new ArrayList<>();
        finalList = new ArrayList<>();
        selectedIds = new ArrayList<>();
        selectedList = new ArrayList<>();
        arrayList = MyApplication.DA.getDeletedData(RecycleBinNewActivity.this);

        if (arrayList.size() > 0) {
            // Newest first by client date, compared as strings, so the order is chronological only
            // when those strings sort that way, as fixed-width year-month-day text does.
            Collections.sort(arrayList, (o1, o2) -> o2.getClientDate().compareTo(o1.getClientDate()));
            String past = "";
            for (int i = 0; i < arrayList.size(); i++) {
                CommonModel model = arrayList.get(i);
                String dd = arrayList.get(i).getUpdated_at();
                // The first ten characters of updated_at are taken as the yyyy-MM-dd day, and a
                // shorter string throws here. A row gets the long day label in created_at only
                // when its day differs from the previous row's, else an empty string: rows A, B, C
                // on days d1, d1, d2 get label, empty, label.
                String day = dd.substring(0, 10);
                if (!past.equals(day)) {
                    past = day;
                    model.setCreated_at(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEEE, dd MMM yyyy", dd));
                } else {
                    model.setCreated_at("");
                }
                // paydate carries just the time, so a 14:05 stamp becomes 02:05 followed by the PM
                // marker under the hh:mm aa pattern.
                model.setPaydate(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "hh:mm aa", dd));
                finalList.add(model);
            }
            // The adapter is created only here, when at least one deleted record exists; with an
            // empty bin it is never assigned.
            adapter = new RecycleBinAdapter(RecycleBinNewActivity.this, finalList);
            recyclerView.setAdapter(adapter);
            linearNo.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (finalList.size() > 0) {
                ibDel.setVisibility(View.VISIBLE);
            }

        } else {
            // With nothing deleted only the empty-state view is shown; ibDel is left as it is.
            linearNo.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the number followed directly by the localized "selected" text, so 3 gives "3" and
     * that text with no space between.
     */
    public void setCount(int selectedItems) {
        tv_count.setText(String.format("%d%s", selectedItems, getString(R.string.selected)));
    }

    /**
     * Applies the given View visibility constants to the top bar, the selection bar and the
     * restore button; the delete button keeps its current state.
     */
    public void setSelectionVisibility(int top, int select, int restore, Fragment fragment) {
        rl_top.setVisibility(top);
        rl_selection.setVisibility(select);
        btnRestore.setVisibility(restore);
    }

    /**
     * The info button is shown exactly when the select button is not: passing VISIBLE hides info,
     * any other value shows it.
     */
    public void setSelectButtonVisibility(int top, Fragment fragment) {
        if (top == View.VISIBLE) {
            ibInfo.setVisibility(View.GONE);
        } else {
            ibInfo.setVisibility(View.VISIBLE);
        }
        btnSelect.setVisibility(top);
    }
    /**
     * Does nothing offline. Transactions are pushed whenever online, and cash register entries too
     * when where contains "CashRegister"; a null or empty where skips that part.
     */
    public void syncRestoredTransaction(String where) {
        if (isOnline()) {
            sendTransactionToFirebase(MyApplication.DA);
            if (where != null && !where.isEmpty()) {
                if (where.contains("CashRegister")) {
                    sendCashRegisterToFirebase(MyApplication.DA);
                }
            }
        }
    }
    /**
     * Pushes client records only while online.
     */
    public void syncRestoredClients() {
        if (isOnline()) {
            sendClientToFirebase(MyApplication.DA);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "recycle_bin";
        // With Lock and Minimize both true the lock screen opens without history and with call set
        // to More, and both flags drop. If Minimize is already false this resume only sets it back
        // to true and Lock stays set, so the lock screen appears on the following resume.
        if (Lock) {
            if (Minimize) {
                Intent intent = new Intent(RecycleBinNewActivity.this, LockScreenActivty.class);
                intent.putExtra("call", "More");
                Minimize = false;
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
                Lock = false;
            } else {
                Minimize = true;
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN is the level delivered when all of the app's UI is no longer
        // visible; the lock is armed only if the passcode preference is the string "true" or
        // fingerprint is enabled.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String isPassCodeEnable = EnablePassCodeActivty.getPREF_PassCodeEnabled(RecycleBinNewActivity.this);
            boolean isFingerPrintEnable = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (isPassCodeEnable.equals("true") || isFingerPrintEnable)
                Lock = true;
        }
    }

    // Static entry points of RecycleBinClickListener: the shortcuts onCreate sets on its own views.
    static void openCashRegister(RecycleBinNewActivity a, View v) { a.startActivity(new Intent(a, CashRegisterActivity.class)); a.finish(); a.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); }
    /**
     * Same navigation as the shortcut lambdas in onCreate, taking the activity as an explicit
     * argument: start the target, finish the activity, fade between them.
     */
    static void openInvoice(RecycleBinNewActivity a, View v) { a.startActivity(new Intent(a, InvoiceActivity.class)); a.finish(); a.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); }
    static void openStaffHome(RecycleBinNewActivity a, View v) { a.startActivity(new Intent(a, StaffHome.class)); a.finish(); a.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); }
    static void openStockManagement(RecycleBinNewActivity a, View v) { a.startActivity(new Intent(a, StockManagementActivity.class)); a.finish(); a.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out); }
}
