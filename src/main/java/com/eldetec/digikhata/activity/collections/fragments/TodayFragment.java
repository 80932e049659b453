/*
 * Shows the collection records that CollectionsActivity passes in as today's set. Users can
 * multi-select rows by long-press, clear or set their pay dates in bulk, and open a reminder sheet
 * for one record. The activity fills the list through setTodayAdapter and triggers
 * todayPayDateBottomSheet, todayRemoveDialog and resetTodaySelection. Each selection change is
 * reported back through setSelectedCount. selectedIds and recyclerList are each a single list
 * object shared with the adapter, so after onViewCreated this class only mutates them in place.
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
import com.eldetec.digikhata.activity.collections.fragments.adapters.TodayAdapter;
import com.eldetec.digikhata.bottomSheets.AllCollectionsPayDateBottomSheet;
import com.eldetec.digikhata.bottomSheets.ReminderBottomSheet;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.RecyclerViewSelectListener;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Objects;

public class TodayFragment extends Fragment {

    private RecyclerView recyclerView;
    private LinearLayout linearNoCollection;
    /**
     * Selection mode flag. It is public so the activity can check whether a selection is in
     * progress.
     */
    public boolean isMultiSelect = false;
    /**
     * Selected record ids. It is null before onViewCreated, and the same object is given to the
     * adapter and the pay-date sheet.
     */
    private ArrayList<String> selectedIds;
    private TodayAdapter adapter;
    /**
     * The list the adapter was constructed with, kept as the same object and refilled on every
     * update.
     */
    private ArrayList<CommonModel> recyclerList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_today, container, false);
    }

    @Override
    public void onResume() {
        // Resuming always resets the activity's selection display to a count of zero.
        super.onResume();
        ((CollectionsActivity) requireActivity()).removeSelection();
        ((CollectionsActivity) requireActivity()).setSelectedCount(0, new TodayFragment(), 0, 4);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        linearNoCollection = view.findViewById(R.id.linearNoCollection);
        // The returned list becomes selectedIds, the list the adapter is given when it is created.
        selectedIds = BusinessUtils.setLayoutManagerAndCreateList(recyclerView, new WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addOnItemTouchListener(new RecyclerViewSelectListener(getActivity(), recyclerView, new RecyclerViewSelectListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String accessLevel = ((ParentClass) requireActivity()).getAccessLevel();
                // Taps and long presses are refused with a toast when the access level is "r" or
                // "ra".
                if (accessLevel.equals("r") || accessLevel.equals("ra")) {
                    Toast.makeText(requireActivity(), "Access restricted!", Toast.LENGTH_SHORT).show();
                } else {
                    // A short tap adds or removes a row only once a long press has started
                    // selection mode.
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
                    // Entering selection mode drops ids left from an earlier selection.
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
     * Flips the tapped record's id in or out of selectedIds. For example, with [X] selected,
     * tapping Y gives [X, Y] and reports 2. Tapping X and then Y empties the list, ends selection
     * mode and reports 0. Nothing happens if the adapter returns null for the position.
     */
    private void multiSelect(int position) {
        CommonModel data = adapter.getItem(position);
        if (data != null) {
            if (selectedIds.contains(data.getId())) {
                selectedIds.remove(data.getId());
            } else {
                selectedIds.add(data.getId());
            }
            // Every row is refreshed, because the adapter shows selection from selectedIds.
            adapter.notifyDataSetChanged();
            if (selectedIds.size() > 0) {
                ((CollectionsActivity) requireActivity()).setSelectedCount(selectedIds.size(), new TodayFragment(), 4, 0);
            } else {
                isMultiSelect = false;
                ((CollectionsActivity) requireActivity()).setSelectedCount(0, new TodayFragment(), 0, 4);
            }
        }
    }

    /**
     * Ends selection mode and clears selectedIds without replacing it. When an adapter exists, it
     * also redraws the rows and shows the empty panel if there are no items.
     */
    public void resetTodaySelection() {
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
     * Nothing happens before onViewCreated, because linearNoCollection is still null. The first
     * call after that builds the adapter, and later calls reuse it, so fPendingEmpty and fragment
     * only matter on that first call.
     */
    public void setTodayAdapter(ArrayList<CommonModel> todayArray, boolean fPendingEmpty, TodayFragment fragment) {
        if (linearNoCollection != null) {
            if (todayArray.size() > 0) {
                linearNoCollection.setVisibility(View.GONE);
            } else {
                linearNoCollection.setVisibility(View.VISIBLE);
            }
            recyclerList.clear();
            recyclerList.addAll(todayArray);
            if (adapter == null) {
                // This depends on selectedIds already having been created in onViewCreated.
                adapter = new TodayAdapter(getContext(), recyclerList, selectedIds, fPendingEmpty, fragment);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void showReminderSheet(CommonModel model) {
        new ReminderBottomSheet(getContext(), model).show(getChildFragmentManager(), "ReminderBottomSheet");
    }

    /**
     * The sheet receives today's records and the live selectedIds object.
     */
    public void todayPayDateBottomSheet(ArrayList<CommonModel> todayArray) {
        new AllCollectionsPayDateBottomSheet(requireActivity(), todayArray, selectedIds).show(getChildFragmentManager(), "AllCollectionsPayDateBottomSheet");
    }

    /**
     * On confirmation, saves an empty pay date for each selected record in todayArray. It drops
     * the cleared rows from todayArray, refreshes recyclerList and resets the activity's selection
     * UI.
     */
    public void todayRemoveDialog(ArrayList<CommonModel> todayArray) {
        final Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.dialog_remove);
        TextView tvText = dialog.findViewById(R.id.tvText);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnRemove = dialog.findViewById(R.id.btnRemove);
        // The language defaults to empty, so only an explicit "ur" selects the inline message.
        String language = SharedPreferenceClass.getValue("language", "");
        if (language.equals("ur")) {
            tvText.setText(selectedIds.size() + " \u0645\u0646\u062a\u062e\u0628 \u0634\u062f\u06c1 \u0627\u0653\u062c \u06a9\u06cc \u06a9\u0648\u0644\u06cc\u06a9\u0634\u0646 \u0633\u06d2 \u062e\u062a\u0645 \u06a9\u0631\u06cc\u06ba\u061f");
        } else {
            tvText.setText(getString(R.string.remove_collection) + selectedIds.size() + getString(R.string.selected_from_today));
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
                // The loop iterates a snapshot because selectedIds is edited inside it.
                ArrayList<String> idsCopy = new ArrayList<>(selectedIds);
                // An empty selection leaves the dialog open and changes nothing.
                if (idsCopy.size() > 0) {
                    for (int i = 0; i < idsCopy.size(); i++) {
                        String payDateId = idsCopy.get(i);
                        // Stops at the first row whose id matches the selected id.
                        for (int j = 0; j < todayArray.size(); j++) {
                            String encryptedSerialNo = todayArray.get(j).getId();
                            if (payDateId.equals(encryptedSerialNo)) {
                                int n = MyApplication.DA.SavePayDate("", payDateId);//removing pay date from collection record
                                // Rows whose save returns 0 or less stay in todayArray and stay
                                // selected.
                                if (n > 0) {
                                    // The immediate break keeps index j valid after this removal.
                                    todayArray.remove(j);
                                    selectedIds.remove(payDateId);
                                }
                                break;
                            }
                        }
                    }
                    // Copies the trimmed todayArray into the adapter's list object.
                    recyclerList.clear();
                    recyclerList.addAll(todayArray);
                    ((CollectionsActivity) requireActivity()).showHideButton();
                    ((CollectionsActivity) requireActivity()).removeSelection();
                    dialog.dismiss();
                }
            }
        });
        Window window = dialog.getWindow();
        // Fails with NullPointerException before showing if the dialog has no window.
        Objects.requireNonNull(window);
        ScreenHelpers.showWithBackground(0, window, dialog);
    }
}
