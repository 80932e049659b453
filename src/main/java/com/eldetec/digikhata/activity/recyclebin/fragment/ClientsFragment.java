/*
 * Shows the clients that the local store lists as deleted and lets the user select and restore
 * them, using the same selection and paced restore flow as the business page. A client can be
 * selected only when its business still exists locally; otherwise a toast is shown. No Firebase
 * calls are made per row here. Instead, the host's syncRestoredClients is called once, after the
 * last selected id has been processed.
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

public class ClientsFragment extends Fragment {

    /**
     * Selected client ids; the long-press that starts multi-select replaces it with a new list.
     */
    private List<String> selectedIds;
    private DeletedClientsAdapter adapter;

    private ArrayList<CommonModel> arrayList;

    private boolean isMultiSelect = false;

    private TextView tv_no;

    RecyclerView recyclerView;

    LinearLayout linearLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clients, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        linearLayout = view.findViewById(R.id.linearNo);
        tv_no = view.findViewById(R.id.tv_no);

        selectedIds = BusinessUtils.setLayoutManagerAndCreateList(recyclerView, new WrapContentLinearLayoutManager(getContext()));

        // If getDeletedClients throws, arrayList stays this empty list, so onResume's size check
        // still works and the empty-state views are shown.
        arrayList = new ArrayList<>();
        try {
            arrayList = MyApplication.DA.getDeletedClients();
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter = new DeletedClientsAdapter(getContext(), arrayList);
        recyclerView.setAdapter(adapter);

        // A long-press starts multi-select with a fresh list; plain taps toggle rows only in that
        // mode.
        recyclerView.addOnItemTouchListener(new RecyclerViewSelectListener(getActivity(), recyclerView, new RecyclerViewSelectListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (isMultiSelect) {
                    multiSelect(position);
                }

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

        return view;
    }

    /**
     * Calls the host's backSelection and hides its select button. It then shows the empty-state
     * views for zero clients, or the list otherwise.
     */
    @Override
    public void onResume() {
        super.onResume();

        ((RecycleBinActivity) requireActivity()).backSelection();
        ((RecycleBinActivity) requireActivity()).setSelectButtonVisibility(View.GONE, new ClientsFragment());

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

    /**
     * Toggles a client only if DA.clientBusinessExists reports its business present. A client
     * whose business is gone leaves the selection unchanged and gets a toast. When the count drops
     * to 0, multi-select ends, as on the business page.
     */
    private void multiSelect(int position) {

        CommonModel object = adapter.getItem(position);

        if (object != null) {

            String cId = object.getId();

            if (MyApplication.DA.clientBusinessExists(cId)) {

                if (selectedIds.contains(cId))
                    selectedIds.remove(cId);
                else
                    selectedIds.add(cId);

                if (selectedIds.size() > 0) {
                    ((RecycleBinActivity) requireActivity()).setCount(selectedIds.size());
                    ((RecycleBinActivity) requireActivity()).setSelectionVisibility(View.GONE, View.VISIBLE, View.VISIBLE, new ClientsFragment());
                } else {
                    isMultiSelect = false;
                    ((RecycleBinActivity) requireActivity()).setCount(0);
                    ((RecycleBinActivity) requireActivity()).setSelectionVisibility(View.VISIBLE, View.GONE, View.GONE, new ClientsFragment());
                }

                adapter.setSelectedIds(selectedIds);

            } else {
                Toast.makeText(getActivity(), "Business of this customer does not exist!", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Clears the selection and redraws the rows, and shows the select button only when there are
     * clients; exceptions are printed and ignored.
     */
    public void resetSelection() {
        try {
            isMultiSelect = false;
            selectedIds.clear();

            adapter.notifyDataSetChanged();

            if (arrayList.size() > 0) {
                ((RecycleBinActivity) requireActivity()).setSelectButtonVisibility(View.VISIBLE, new ClientsFragment());
            } else {
                ((RecycleBinActivity) requireActivity()).setSelectButtonVisibility(View.GONE, new ClientsFragment());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Takes a processed id out of the selection; the last one closes the dialog and resets the bar. */
    private void leaveSelection(String bId, ProgressDialog dialog) {
        // While ids are still pending, only the count is updated. The last id triggers one
        // syncRestoredClients call for the whole batch, resets the bar and closes the dialog.
        selectedIds.remove(bId);

        if (selectedIds.size() > 0)
            ((RecycleBinActivity) requireActivity()).setCount(selectedIds.size());
        else {

            ((RecycleBinActivity) requireActivity()).syncRestoredClients();

            ((RecycleBinActivity) requireActivity()).setCount(0);
            ((RecycleBinActivity) requireActivity()).setSelectionVisibility(View.VISIBLE, View.GONE, View.GONE, new BusinessFragment());
            ((RecycleBinActivity) requireActivity()).setSelectButtonVisibility(View.GONE, new BusinessFragment());
            dialog.dismiss();
        }
    }

    /**
     * Same pacing as the business restore: a 500 ms delay, then a worker thread that posts one
     * UI-thread task per selected id every 500 ms. The copy keeps the loop stable while
     * leaveSelection removes ids from selectedIds.
     */
    public void restoreClient() {

        List<String> selectId = new ArrayList<>(selectedIds);

        if (selectId.size() > 0) {
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setMessage("Restoring...");
            dialog.setCancelable(false);
            dialog.show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < selectId.size(); i++) {
                                String bId = selectId.get(i);

                                // Checked on each pass, so posting stops once the fragment is
                                // detached.
                                android.app.Activity activity = getActivity();
                                if (activity == null)
                                    break;

                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only a positive local row count removes the client from
                                        // the list; either way it leaves the selection.
                                        if (MyApplication.DA.restoreClient(bId) > 0) {


                                            for (int j = 0; j < arrayList.size(); j++) {

                                                if (bId.equals(arrayList.get(j).getId())) {

                                                    // No sync call is made per row; syncRestoredClients
                                                    // runs once when the batch ends.
                                                    adapter.removeItem(j);

                                                    leaveSelection(bId, dialog);
                                                    break;
                                                }
                                            }
                                        } else {
                                            leaveSelection(bId, dialog);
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
     * Turns multi-select on with a count of 0, ready for taps.
     */
    public void selection() {
        isMultiSelect = true;
        ((RecycleBinActivity) requireActivity()).setCount(0);
        ((RecycleBinActivity) requireActivity()).setSelectionVisibility(View.GONE, View.VISIBLE, View.GONE, new ClientsFragment());
    }
}
