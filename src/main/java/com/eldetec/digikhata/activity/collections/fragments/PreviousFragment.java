/*
 * Shows the collection records that the hosting CollectionsActivity passes in as the pending set.
 * Unless the access level is "r" or "ra", users can long-press rows to select several and then
 * clear or set their pay dates in bulk. The activity supplies data through setPreviousAdapter and
 * starts the bulk actions through pendingPayDateBottomSheet, pendingRemoveDialog and
 * resetPendingSelection. The fragment reports selection counts back through setSelectedCount.
 * After onViewCreated, this class changes selectedIds only in place, because the same list object
 * is handed to the adapter and the pay-date sheet. recyclerList stays the one list the adapter was
 * built on.
 */
package com.eldetec.digikhata.activity.collections.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ScreenHelpers;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.collections.CollectionsActivity;
import com.eldetec.digikhata.activity.collections.fragments.adapters.PreviousAdapter;
import com.eldetec.digikhata.bottomSheets.AllCollectionsPayDateBottomSheet;
import com.eldetec.digikhata.bottomSheets.SinglePayDateBottomSheet;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.RecyclerViewSelectListener;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Objects;

public class PreviousFragment extends Fragment {

    private RecyclerView recyclerView;
    private LinearLayout linearNoCollection;
    /**
     * True while selection mode is on. It is cleared when the last selected id is toggled off or
     * when resetPendingSelection runs, and it is public so the activity can read it.
     */
    public boolean isMultiSelect = false;
    /**
     * Ids of the selected rows. It stays null until onViewCreated, so methods called earlier must
     * check for null, as resetPendingSelection does.
     */
    private ArrayList<String> selectedIds;
    private PreviousAdapter adapter;
    /**
     * The adapter's backing list. It is refilled with clear and addAll rather than reassigned, so
     * the adapter keeps pointing at the live contents.
     */
    private ArrayList<CommonModel> recyclerList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_previous, container, false);
    }

    @Override
    public void onResume() {
        // Each resume clears the activity's selection state and reports a count of zero, so no
        // earlier selection count stays on screen.
        super.onResume();
        ((CollectionsActivity) requireActivity()).removeSelection();
        ((CollectionsActivity) requireActivity()).setSelectedCount(0, new PreviousFragment(), 0, 4);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        linearNoCollection = view.findViewById(R.id.linearNoCollection);
        // The helper installs the layout manager and returns the list that becomes selectedIds,
        // which the adapter later receives in setPreviousAdapter.
        selectedIds = BusinessUtils.setLayoutManagerAndCreateList(recyclerView, new WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addOnItemTouchListener(new RecyclerViewSelectListener(getActivity(), recyclerView, new RecyclerViewSelectListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The access level is read on every tap, so a changed level takes effect without
                // rebuilding the listener.
                String accessLevel = ((ParentClass) requireActivity()).getAccessLevel();
                if (accessLevel.equals("r") || accessLevel.equals("ra")) {
                    Toast.makeText(requireActivity(), "Access restricted!", Toast.LENGTH_SHORT).show();
                } else {
                    // A plain tap only toggles a row while selection mode is already on; otherwise
                    // this listener ignores it.
                    if (isMultiSelect)
                        multiSelect(position);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                String accessLevel = ((ParentClass) requireActivity()).getAccessLevel();
                if (accessLevel.equals("r") || accessLevel.equals("ra")) {
                    Toast.makeText(requireActivity(), "Access restricted!", Toast.LENGTH_SHORT).show();
                } else {
                    // The first long press clears any leftover ids before entering selection mode.
                    // Later long presses just toggle the pressed row.
                    if (!isMultiSelect) {
                        selectedIds.clear();
                        isMultiSelect = true;
                    }
                    multiSelect(position);
                }
            }
        }));
    }

    /**
     * Toggles the row's id in selectedIds and reports the new count. For example, with [A, B]
     * selected, tapping B leaves [A], so the count is 1. Tapping A then leaves an empty list,
     * which turns selection mode off and reports 0. A null item from the adapter changes nothing.
     */
    private void multiSelect(int position) {
        CommonModel data = adapter.getItem(position);
        if (data != null) {
            if (selectedIds.contains(data.getId())) {
                selectedIds.remove(data.getId());
            } else {
                selectedIds.add(data.getId());
            }
            // A full refresh is used because each row's selected look depends on selectedIds, not
            // on a single changed position.
            adapter.notifyDataSetChanged();
            if (selectedIds.size() > 0) {
                ((CollectionsActivity) requireActivity()).setSelectedCount(selectedIds.size(), new PreviousFragment(), 4, 0);
            } else {
                isMultiSelect = false;
                ((CollectionsActivity) requireActivity()).setSelectedCount(0, new PreviousFragment(), 0, 4);
            }
        }
    }

    public void pendingPayDateBottomSheet(ArrayList<CommonModel> pendingArray) {
        // Hands the sheet the shared selectedIds object itself, not a copy.
        new AllCollectionsPayDateBottomSheet(getContext(), pendingArray, selectedIds).show(getChildFragmentManager(), "AllCollectionsPayDateBottomSheet");
    }

    /**
     * Asks for confirmation, then clears the pay date of every selected record found in
     * pendingArray. Matching rows are removed from pendingArray in place, and successfully cleared
     * ids are removed from selectedIds.
     */
    public void pendingRemoveDialog(ArrayList<CommonModel> pendingArray) {
        final Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.dialog_remove);
        TextView tvText = dialog.findViewById(R.id.tvText);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnRemove = dialog.findViewById(R.id.btnRemove);
        // Only "ur" uses the inline text. Any other value, including the empty default, builds the
        // message from string resources with the count in between.
        String language = SharedPreferenceClass.getValue("language", "");
        if (language.equals("ur")) {
            tvText.setText(selectedIds.size() + " \u0645\u0646\u062a\u062e\u0628 \u0634\u062f\u06c1 \u06af\u0632\u0634\u062a\u06c1 \u06a9\u0648\u0644\u06cc\u06a9\u0634\u0646 \u0633\u06d2 \u062e\u062a\u0645 \u06a9\u0631\u06cc\u06ba\u061f");
        } else {
            tvText.setText(getString(R.string.remove_collection) + selectedIds.size() + getString(R.string.selected_from_pending));
        }
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop walks a copy because selectedIds shrinks inside it.
                ArrayList<String> idsCopy = new ArrayList<>(selectedIds);
                // With nothing selected, the button does nothing and the dialog stays open.
                if (idsCopy.size() > 0) {
                    for (int i = 0; i < idsCopy.size(); i++) {
                        String payDateId = idsCopy.get(i);
                        // This is a linear search that stops at the first record with a matching
                        // id, so each selected id affects at most one row.
                        for (int j = 0; j < pendingArray.size(); j++) {
                            String encryptedSerialNo = pendingArray.get(j).getId();
                            if (payDateId.equals(encryptedSerialNo)) {
                                // An empty pay date is saved for this record id, and a positive
                                // return value is treated as success.
                                int n = MyApplication.DA.SavePayDate("", payDateId);//removing pay date from collection record
                                // If the save fails, the row stays in the list and its id stays
                                // selected, so it is still selected afterwards.
                                if (n > 0) {
                                    // Removing at j is fine here because the break right after
                                    // ends this inner loop.
                                    pendingArray.remove(j);
                                    selectedIds.remove(payDateId);
                                }
                                break;
                            }
                        }
                    }
                    // The adapter's list is rebuilt from the trimmed pendingArray, without
                    // replacing the list object.
                    recyclerList.clear();
                    recyclerList.addAll(pendingArray);
                    ((CollectionsActivity) requireActivity()).showHideButton();
                    ((CollectionsActivity) requireActivity()).removeSelection();
                    dialog.dismiss();
                }
            }
        });
        Window window = dialog.getWindow();
        // Throws NullPointerException if the dialog has no window, before anything is shown.
        Objects.requireNonNull(window);
        ScreenHelpers.showWithBackground(0, window, dialog);
    }

    /**
     * Leaves selection mode and empties selectedIds in place. It refreshes the rows and the
     * empty-state panel only once the adapter exists.
     */
    public void resetPendingSelection() {
        isMultiSelect = false;
        if (selectedIds != null)
            selectedIds.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() > 0) {
                linearNoCollection.setVisibility(View.GONE);
            } else {
                linearNoCollection.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * This does nothing until onViewCreated has found linearNoCollection. The adapter is created
     * on the first call after that, and later calls only refresh it. fPendingEmpty and fragment
     * are used only when the adapter is first created.
     */
    public void setPreviousAdapter(ArrayList<CommonModel> pendingArray, boolean fPendingEmpty, PreviousFragment fragment) {
        if (linearNoCollection != null) {
            if (pendingArray.size() > 0) {
                linearNoCollection.setVisibility(View.GONE);
            } else {
                linearNoCollection.setVisibility(View.VISIBLE);
            }
            recyclerList.clear();
            recyclerList.addAll(pendingArray);
            if (adapter == null) {
                // Creation must wait until selectedIds exists, because the adapter receives it
                // here.
                adapter = new PreviousAdapter(getContext(), recyclerList, selectedIds, fPendingEmpty, fragment);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * recyclerList here is the parameter, not the field, and it goes to the sheet together with
     * the current adapter.
     */
    public void showDateSheet(CommonModel txnModel, ArrayList<CommonModel> recyclerList) {
        String accessLevel = ((ParentClass) requireActivity()).getAccessLevel();
        if (accessLevel.equals("r") || accessLevel.equals("ra")) {
            Toast.makeText(requireActivity(), "Access restricted!", Toast.LENGTH_SHORT).show();
        } else {
            new SinglePayDateBottomSheet(getContext(), txnModel, recyclerList, adapter).show(getChildFragmentManager(), "SinglePayDateBottomSheet");
        }
    }
}
