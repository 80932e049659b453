/*
 * Lists upcoming collection entries and lets the user pick several of them, with a long press and
 * then taps, to act on their pay dates. The fragment keeps the chosen entry ids in selectedIds,
 * which it passes to the adapter and to the pay-date sheet, and it reports each change in count to
 * the hosting CollectionsActivity. Data arrives through setFutureAdapter, and the public reset and
 * bulk-action methods rely on the views and selectedIds that onViewCreated sets up.
 */
package com.eldetec.digikhata.activity.collections.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.collections.CollectionsActivity;
import com.eldetec.digikhata.activity.collections.fragments.adapters.FutureAdapter;
import com.eldetec.digikhata.bottomSheets.AllCollectionsPayDateBottomSheet;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.RecyclerViewSelectListener;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Objects;

public class FutureFragment extends Fragment {
    private FutureAdapter adapter;
    private LinearLayout linearNoCollection;
    private RecyclerView recyclerView;
    private ArrayList<String> selectedIds;
    public boolean isMultiSelect = false;
    /**
     * Given to the adapter when it is built, then refilled in place with clear and addAll instead
     * of being reassigned.
     */
    private ArrayList<CommonModel> recyclerList = new ArrayList<>();

    /**
     * Toggles the id at the given position, redraws the list and reports the new count to
     * CollectionsActivity. When the last id is removed, it also leaves multi-select mode and
     * reports zero with the trailing arguments swapped to 0, 4. A null item leaves everything
     * unchanged, and a fresh FutureFragment, not this one, is passed each time.
     */
    private void multiSelect(int i) {
        CommonModel item = adapter.getItem(i);
        if (item != null) {
            if (selectedIds.contains(item.getId())) {
                selectedIds.remove(item.getId());
            } else {
                selectedIds.add(item.getId());
            }
            adapter.notifyDataSetChanged();
            if (selectedIds.size() > 0) {
                ((CollectionsActivity) requireActivity()).setSelectedCount(selectedIds.size(), new FutureFragment(), 4, 0);
            } else {
                isMultiSelect = false;
                ((CollectionsActivity) requireActivity()).setSelectedCount(0, new FutureFragment(), 0, 4);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_future, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CollectionsActivity) requireActivity()).removeSelection();
        ((CollectionsActivity) requireActivity()).setSelectedCount(0, new FutureFragment(), 0, 4);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.linearNoCollection = view.findViewById(R.id.linearNoCollection);
        // selectedIds is created by this helper, so it is null until the view exists.
        this.selectedIds = BusinessUtils.setLayoutManagerAndCreateList(this.recyclerView, new WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));

        this.recyclerView.addOnItemTouchListener(new RecyclerViewSelectListener(getActivity(), recyclerView, new RecyclerViewSelectListener.OnItemClickListener() {
            @Override
            public void onItemClick(View childView, int position) {
                String accessLevel = ((ParentClass) requireActivity()).getAccessLevel();
                // Access levels "r" and "ra" are refused with a toast. For any other level, a
                // plain tap toggles an entry only while multi-select mode is on.
                if (accessLevel.equals("r") || accessLevel.equals("ra")) {
                    Toast.makeText(requireActivity(), "Access restricted!", Toast.LENGTH_SHORT).show();
                } else if (isMultiSelect) {
                    multiSelect(position);
                }
            }

            @Override
            public void onItemLongClick(View childView, int position) {
                String accessLevel = ((ParentClass) requireActivity()).getAccessLevel();
                if (accessLevel.equals("r") || accessLevel.equals("ra")) {
                    Toast.makeText(requireActivity(), "Access restricted!", Toast.LENGTH_SHORT).show();
                } else {
                    // The first long press clears ids left from an earlier selection and turns the
                    // mode on, then toggles the pressed entry.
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
     * Leaves selection mode, empties the id list and redraws; each step has a null check, so this
     * can run before the views or adapter exist.
     */
    public void resetUpcomingSelection() {
        isMultiSelect = false;
        if (selectedIds != null)
            selectedIds.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (adapter.getItemCount() > 0)
                linearNoCollection.setVisibility(View.GONE);
            else
                linearNoCollection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter is built on the first call only, so z and futureFragment matter only then, and
     * later calls just notify. Before onViewCreated, linearNoCollection is null and the whole call
     * does nothing, including keeping the data.
     */
    public void setFutureAdapter(ArrayList<CommonModel> list, boolean z, FutureFragment futureFragment) {
        if (linearNoCollection != null) {
            if (list.size() > 0)
                linearNoCollection.setVisibility(View.GONE);
            else
                linearNoCollection.setVisibility(View.VISIBLE);
            recyclerList.clear();
            recyclerList.addAll(list);
            if (adapter == null) {
                adapter = new FutureAdapter(getContext(), recyclerList, selectedIds, z, futureFragment);
                recyclerView.setAdapter(adapter);
            } else
                adapter.notifyDataSetChanged();
        }
    }

    public void upcomingPayDateBottomSheet(ArrayList<CommonModel> list) {
        new AllCollectionsPayDateBottomSheet(getContext(), list, selectedIds).show(getChildFragmentManager(), "AllCollectionsPayDateBottomSheet");
    }

    public void upcomingRemoveDialog(ArrayList<CommonModel> list) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.dialog_remove);
        TextView text = dialog.findViewById(R.id.tvText);
        Button button = dialog.findViewById(R.id.btnCancel);
        Button button2 = dialog.findViewById(R.id.btnRemove);

        // Urdu builds its message from the count and an inline escaped string, while other
        // languages wrap the count in two string resources.
        if (SharedPreferenceClass.getValue("language", "").equals("ur")) {
            text.setText(selectedIds.size() + " \u0645\u0646\u062a\u062e\u0628 \u0634\u062f\u06c1 \u0627\u0653\u0626\u0646\u062f\u06c1 \u06a9\u0648\u0644\u06cc\u06a9\u0634\u0646 \u0633\u06d2 \u062e\u062a\u0645 \u06a9\u0631\u06cc\u06ba\u061f");
        } else
            text.setText(getString(R.string.remove_collection) + selectedIds.size() + getString(R.string.selected_from_future));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Iterates a copy because matching ids are removed from selectedIds inside the
                // loop.
                final ArrayList<String> arrayList = new ArrayList<>(selectedIds);
                // With nothing selected, tapping Remove does nothing and the dialog stays open.
                if (arrayList.size() > 0) {
                    for (int i = 0; i < arrayList.size(); i++) {
                        final String value = arrayList.get(i);
                        // Only the first entry with a matching id is checked; the break runs
                        // whether or not the save succeeded.
                        for (int j = 0; j < list.size(); j++) {
                            if (value.equals(list.get(j).getId())) {
                                // An entry leaves the caller's list and the selection only when
                                // the save reports a positive result. Example: with a and b
                                // selected and the list holding a, b and c, if only a saves, the
                                // list becomes b, c and the selection keeps b.
                                if (MyApplication.DA.SavePayDate("", value) > 0) {
                                    list.remove(j);
                                    selectedIds.remove(value);
                                }
                                break;
                            }
                        }
                    }
                    recyclerList.clear();
                    recyclerList.addAll(list);
                    ((CollectionsActivity) requireActivity()).showHideButton();
                    ((CollectionsActivity) requireActivity()).removeSelection();
                    dialog.dismiss();
                }
            }
        });
        Window window = dialog.getWindow();
        // Throws if the dialog has no window; the transparent background makes the layout's own
        // background the one that shows.
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
