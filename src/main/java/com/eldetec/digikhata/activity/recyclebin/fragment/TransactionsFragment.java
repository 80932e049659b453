/*
 * Lists deleted transactions from MyApplication.DA and restores the ones the user selects.
 * Multi-select starts on a long press or through selection(). multiSelect then toggles ids in
 * selectedIds, only for entries whose business and customer checks pass, and keeps the
 * RecycleBinActivity counter and bar in step. restoreTransaction copies the selection and, paced
 * by a worker thread, restores one id every 500 ms on the UI thread, also restoring the cash
 * record of cash-register entries. Each processed id leaves selectedIds, the last one syncs,
 * resets the bar and closes the progress dialog, and the touch listener, resetSelection and the
 * restore path share isMultiSelect, selectedIds, arrayList and adapter.
 */
package com.eldetec.digikhata.activity.recyclebin.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.recyclebin.RecycleBinActivity;
import com.eldetec.digikhata.activity.recyclebin.fragment.adapters.DeletedTransactionsAdapter;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.RecyclerViewSelectListener;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TransactionsFragment extends Fragment {

    LinearLayout linearLayout;
    RecyclerView recyclerView;
    private TextView tv_no;
    /**
     * Deleted transactions loaded in onCreateView; restoreTransaction looks rows up here by id to
     * read local_path and remove them, and its size picks the empty state.
     */
    private ArrayList<CommonModel> arrayList;
    /**
     * Current picks; a long press outside multi-select replaces it with a new empty list, and the
     * restore path removes each processed id.
     */
    private List<String> selectedIds;
    private DeletedTransactionsAdapter adapter;
    private boolean isMultiSelect = false;

    public TransactionsFragment() {
    }

    /**
     * Toggles the entry at position only when transactionClientBusinessExists returns an empty
     * message; any other message leaves the selection as it is. For example, toggling ids 7, 9 and
     * 7 leaves [9], and the counter reads 1.
     */
    private void multiSelect(int position) {

        CommonModel dataInfo = ((DeletedTransactionsAdapter) adapter).getItem(position);

        if (dataInfo != null) {

            String cId = dataInfo.getId();

            //Exist
            String msg = MyApplication.DA.transactionClientBusinessExists(cId);

            if (msg.isEmpty()) {
                if (selectedIds.contains(cId))
                    selectedIds.remove(cId);
                else
                    selectedIds.add(cId);

                // At least one pick shows the third bar control as well; zero picks ends
                // multi-select so plain taps stop selecting.
                if (selectedIds.size() > 0) {

                    ((RecycleBinActivity) requireActivity()).setCount(selectedIds.size());
                    ((RecycleBinActivity) requireActivity()).setSelectionVisibility(View.GONE, View.VISIBLE, View.VISIBLE, new TransactionsFragment());

                } else {
                    isMultiSelect = false;
                    ((RecycleBinActivity) requireActivity()).setCount(0);
                    ((RecycleBinActivity) requireActivity()).setSelectionVisibility(View.VISIBLE, View.GONE, View.GONE, new TransactionsFragment());
                }

                adapter.setSelectedIds(selectedIds);
            } else {
                // "B" reports a missing business, "C" and "BC" both report a missing customer, and
                // any other message shows no toast.
                switch (msg) {
                    case "B":
                        Toast.makeText(getActivity(), "Business of this entry does not exist!", Toast.LENGTH_SHORT).show();
                        break;
                    case "C":
                    case "BC":
                        Toast.makeText(getActivity(), "Customer of this entry does not exist!", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        View transactionsView = inflater.inflate(R.layout.fragment_transactions, container, false);

        recyclerView = transactionsView.findViewById(R.id.recyclerView);
        tv_no = transactionsView.findViewById(R.id.tv_no);
        linearLayout = transactionsView.findViewById(R.id.linearNo);

        // The initial selection list comes from BusinessUtils.setLayoutManagerAndCreateList, which
        // also receives the RecyclerView and a WrapContentLinearLayoutManager.
        selectedIds = BusinessUtils.setLayoutManagerAndCreateList(recyclerView, new WrapContentLinearLayoutManager(getContext()));

        arrayList = new ArrayList<>();
        arrayList = MyApplication.DA.getDeletedTransactions();

        adapter = new DeletedTransactionsAdapter(getContext(), arrayList);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerViewSelectListener(getActivity(), recyclerView, new RecyclerViewSelectListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // A plain tap only toggles selection once multi-select is on.
                if (isMultiSelect) {
                    multiSelect(position);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {
                // The first long press starts a new selection and enables multi-select; the same
                // press then picks its own row.
                if (!isMultiSelect) {
                    selectedIds = new ArrayList<>();
                    isMultiSelect = true;
                }

                multiSelect(position);
            }
        }));

        return transactionsView;
    }

    @Override
    public void onResume() {
        // Each resume calls the activity's backSelection and hides the Select button, then chooses
        // the empty state from arrayList.
        super.onResume();
        ((RecycleBinActivity) requireActivity()).backSelection();
        ((RecycleBinActivity) requireActivity()).setSelectButtonVisibility(View.GONE, new TransactionsFragment());
        if (arrayList.size() > 0) {
            tv_no.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            tv_no.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    public void resetSelection() {

        // Unlike onResume, this also refreshes the empty state, since restores may have emptied
        // the list; requireActivity throws IllegalStateException when detached, and the catch logs
        // that instead of letting it escape.
        try {
            isMultiSelect = false;
            selectedIds.clear();
            adapter.notifyDataSetChanged();

            if (arrayList.size() > 0) {
                tv_no.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                tv_no.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

            if (arrayList.size() > 0)
                ((RecycleBinActivity) requireActivity()).setSelectButtonVisibility(View.VISIBLE, new TransactionsFragment());
            else
                ((RecycleBinActivity) requireActivity()).setSelectButtonVisibility(View.GONE, new TransactionsFragment());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void restoreTransaction() {

        // Loops over a copy, because each processed restore removes its id from selectedIds while
        // the loop is running.
        List<String> selectId = new ArrayList<>(selectedIds);
        // Filled on the UI thread as entries are restored, in selection order; it stays empty if
        // no restore succeeds.
        final List<String> restoredPaths = new ArrayList<>();

        // With nothing selected, no dialog is shown and no work starts.
        if (selectId.size() > 0) {

            // Non-cancelable; it is dismissed only in the branch that handles the last selected
            // id.
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Restoring...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Restores begin 500 ms after the dialog shows, and the worker sleeps 500 ms after
            // each post, so four ids are processed at about 0.5, 1.0, 1.5 and 2.0 s.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            for (int i = 0; i < selectId.size(); i++) {
                                final String bId = selectId.get(i);
                                // The restore and all view changes run on the UI thread; the
                                // worker thread only paces them, and stops once the fragment is detached.
                                android.app.Activity activity = getActivity();
                                if (activity == null)
                                    break;

                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A result above zero means restored: the row is then
                                        // found by id in arrayList, its local_path recorded, and
                                        // it is removed from the adapter.
                                        int update_id = MyApplication.DA.restoreTransaction(bId, "");

                                        if (update_id > 0) {
                                            for (int i = 0; i < arrayList.size(); i++) {
                                                if (bId.equals(arrayList.get(i).getId())) {

                                                    String local_path = arrayList.get(i).getLocal_path();
                                                    restoredPaths.add(local_path);

                                                    // Cash register entries also restore their cash record
                                                    if (local_path != null && !local_path.isEmpty())
                                                        if (local_path.contains("CashRegister"))
                                                            MyApplication.DA.restoreCash(arrayList.get(i).getLocal_path());

                                                    adapter.removeItem(i);

                                                    break;
                                                }
                                            }
                                        }

                                        // The id leaves the selection whether or not the restore
                                        // succeeded, so a failed id still counts toward finishing
                                        // the batch.
                                        selectedIds.remove(bId);

                                        // Syncing, resetting the bar and closing the dialog
                                        // happen only after the last selected id has been
                                        // processed. The sync receives only the local_path of
                                        // the last restored entry.
                                        if (selectedIds.size() > 0) {
                                            ((RecycleBinActivity) requireActivity()).setCount(selectedIds.size());
                                        } else {
                                            // If every restore in the batch failed there is no
                                            // path to sync, so the sync call is skipped while the
                                            // bar is still reset.
                                            if (!restoredPaths.isEmpty())
                                                ((RecycleBinActivity) requireActivity()).syncRestoredTransaction(restoredPaths.get(restoredPaths.size() - 1));
                                            ((RecycleBinActivity) requireActivity()).setCount(0);
                                            ((RecycleBinActivity) requireActivity()).setSelectionVisibility(View.VISIBLE, View.GONE, View.GONE, new BusinessFragment());
                                            ((RecycleBinActivity) requireActivity()).setSelectButtonVisibility(View.GONE, new BusinessFragment());
                                            // Dismissal here releases the screen held by the
                                            // non-cancelable dialog.
                                            progressDialog.dismiss();

                                        }
                                    }
                                });

                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }).start();

                }
            }, 500);

        }
    }


    /**
     * Turns multi-select on without a pick: the counter reads zero and the third bar control stays
     * hidden until a first pick.
     */
    public void selection() {
        isMultiSelect = true;
        ((RecycleBinActivity) requireActivity()).setCount(0);
        ((RecycleBinActivity) requireActivity()).setSelectionVisibility(View.GONE, View.VISIBLE, View.GONE, new TransactionsFragment());
    }

}
