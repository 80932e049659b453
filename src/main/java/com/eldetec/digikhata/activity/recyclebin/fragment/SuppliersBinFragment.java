/*
 * Shows deleted suppliers from MyApplication.DA in a recycle-bin list and lets the user pick some
 * of them and restore them. A long press, or a call to selection(), turns on multi-select. Taps
 * then toggle ids in selectedIds through multiSelect, which keeps the RecycleBinActivity counter
 * and bar in step. restoreClient works from a copy of that selection and restores one id every 500
 * ms on the UI thread. leaveSelection shrinks selectedIds until the last id triggers the client
 * sync and resets the bar, and isMultiSelect, selectedIds, arrayList and adapter are shared by all
 * these paths and by the touch listener.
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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.recyclebin.RecycleBinActivity;
import com.eldetec.digikhata.activity.recyclebin.fragment.adapters.DeletedClientsAdapter;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.RecyclerViewSelectListener;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class SuppliersBinFragment extends Fragment {

    LinearLayout linearLayout;
    RecyclerView recyclerView;

    /**
     * Ids of the rows currently picked; a long press outside multi-select replaces it with a new
     * empty list, and the restore path drains it through leaveSelection.
     */
    private List<String> selectedIds;
    /**
     * Deleted suppliers as loaded in onCreateView; its size picks the empty state in onResume and
     * the Select button in resetSelection, and restoreClient scans it by id to find the row to
     * remove.
     */
    private ArrayList<CommonModel> arrayList;
    private TextView tv_no;
    private DeletedClientsAdapter adapter;
    /**
     * True while taps toggle selection; plain taps do nothing while it is false.
     */
    private boolean isMultiSelect = false;

    public SuppliersBinFragment() {
    }

    /**
     * Toggles the supplier at position in selectedIds, but only if its business still exists;
     * otherwise a toast explains why and nothing changes. For example, picking rows A, B and then
     * A again leaves [B], and the counter shows 1.
     */
    private void multiSelect(int position) {

        CommonModel dataInfo = ((DeletedClientsAdapter) adapter).getItem(position);

        if (dataInfo != null) {

            String cId = dataInfo.getId();

            if (MyApplication.DA.clientBusinessExists(cId)) {
                if (selectedIds.contains(cId))
                    selectedIds.remove(cId);
                else
                    selectedIds.add(cId);

                // With one or more picks the third bar control is shown as well; when the last
                // pick is undone, multi-select ends so the next plain tap no longer selects.
                if (selectedIds.size() > 0) {
                    ((RecycleBinActivity) requireActivity()).setCount(selectedIds.size());
                    ((RecycleBinActivity) requireActivity()).setSelectionVisibility(View.GONE, View.VISIBLE, View.VISIBLE, new SuppliersBinFragment());
                } else {
                    isMultiSelect = false;
                    ((RecycleBinActivity) requireActivity()).setCount(0);
                    ((RecycleBinActivity) requireActivity()).setSelectionVisibility(View.VISIBLE, View.GONE, View.GONE, new SuppliersBinFragment());
                }

                // The adapter gets the updated list after every toggle so it can mark the picked
                // rows.
                adapter.setSelectedIds(selectedIds);
            } else
                Toast.makeText(getActivity(), "Business of this supplier does not exist!", Toast.LENGTH_SHORT).show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View chatView = inflater.inflate(R.layout.fragment_suppliers_bin, container, false);

        recyclerView = chatView.findViewById(R.id.recyclerView);
        tv_no = chatView.findViewById(R.id.tv_no);
        linearLayout = chatView.findViewById(R.id.linearNo);

        // The selection list comes from BusinessUtils.setLayoutManagerAndCreateList, which is also
        // handed the RecyclerView and a WrapContentLinearLayoutManager.
        selectedIds = BusinessUtils.setLayoutManagerAndCreateList(recyclerView, new WrapContentLinearLayoutManager(getContext()));

        arrayList = new ArrayList<>();
        arrayList = MyApplication.DA.getDeletedSuppliers();

        adapter = new DeletedClientsAdapter(getContext(), arrayList);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerViewSelectListener(getActivity(), recyclerView, new RecyclerViewSelectListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // A plain tap only selects when multi-select is already on.
                if (isMultiSelect) {
                    multiSelect(position);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {
                // The first long press starts a fresh selection and turns multi-select on, so the
                // same press also picks its own row.
                if (!isMultiSelect) {
                    selectedIds = new ArrayList<>();
                    isMultiSelect = true;
                }

                multiSelect(position);
            }
        }));

        return chatView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((RecycleBinActivity) requireActivity()).backSelection();
        ((RecycleBinActivity) requireActivity()).setSelectButtonVisibility(View.GONE, new SuppliersBinFragment());
        // An empty list shows the no-data views in place of the RecyclerView.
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

        // requireActivity throws IllegalStateException when the fragment is not attached; the
        // catch logs that instead of letting it escape.
        try {
            isMultiSelect = false;
            selectedIds.clear();
            adapter.notifyDataSetChanged();

            // Select is offered only when there is something left to select.
            if (arrayList.size() > 0)
                ((RecycleBinActivity) requireActivity()).setSelectButtonVisibility(View.VISIBLE, new SuppliersBinFragment());
            else
                ((RecycleBinActivity) requireActivity()).setSelectButtonVisibility(View.GONE, new SuppliersBinFragment());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /** Takes a processed id out of the selection; the last one closes the dialog and resets the bar. */
    private void leaveSelection(String bId, ProgressDialog progressDialog) {
        selectedIds.remove(bId);

        // Client sync runs once for the whole batch, before the bar is reset, not once per
        // restored id.
        if (selectedIds.size() > 0) {
            ((RecycleBinActivity) requireActivity()).setCount(selectedIds.size());
        } else {
            ((RecycleBinActivity) requireActivity()).syncRestoredClients();

            ((RecycleBinActivity) requireActivity()).setCount(0);
            ((RecycleBinActivity) requireActivity()).setSelectionVisibility(View.VISIBLE, View.GONE, View.GONE, new BusinessFragment());
            ((RecycleBinActivity) requireActivity()).setSelectButtonVisibility(View.GONE, new BusinessFragment());
            // The dialog from restoreClient is non-cancelable, so this dismissal is what releases
            // the screen.
            progressDialog.dismiss();

        }
    }

    public void restoreClient() {

        // Loops over a copy, because each processed restore removes its id from selectedIds while
        // the loop is running.
        List<String> selectId = new ArrayList<>(selectedIds);

        // With nothing selected, no dialog is shown and no work starts.
        if (selectId.size() > 0) {

            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Restoring...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Work starts 500 ms after the dialog appears; the worker then posts one restore per
            // id and sleeps 500 ms between posts, so three ids are handled at about 0.5 s, 1.0 s
            // and 1.5 s.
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
                                        // A result above zero counts as restored: the row is found
                                        // by id in arrayList and removed from the adapter before
                                        // the id leaves the selection; otherwise the row stays and
                                        // only the id leaves the selection.
                                        int update_id = MyApplication.DA.restoreClient(bId);

                                        if (update_id > 0) {
                                            for (int i = 0; i < arrayList.size(); i++) {
                                                if (bId.equals(arrayList.get(i).getId())) {

                                                    adapter.removeItem(i);

                                                    leaveSelection(bId, progressDialog);

                                                    break;
                                                }
                                            }
                                        } else {
                                            leaveSelection(bId, progressDialog);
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
     * hidden until multiSelect records a first pick.
     */
    public void selection() {
        isMultiSelect = true;
        ((RecycleBinActivity) requireActivity()).setCount(0);
        ((RecycleBinActivity) requireActivity()).setSelectionVisibility(View.GONE, View.VISIBLE, View.GONE, new SuppliersBinFragment());
    }
}
