/*
 * Lets the user pick one of eight sort orders for the zero-stock list and then asks
 * ZeroStockFragment to reload with it. The chosen order lives in the single string field sorting:
 * each option row writes a fixed code to it and calls changeFilterColors, which repaints the eight
 * labels and radio buttons so only the chosen one is orange and checked. Nothing reloads until the
 * result button passes the code to loadZeroItemsData and dismisses the sheet. The code survives
 * re-creation through the saved-state bundle, the fragment is recovered from the parent fragment,
 * and static select methods let an outside click listener reach the private handlers.
 */
package com.eldetec.digikhata.activity.inventory.bottomSheets;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.inventory.fragments.ZeroStockFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ZeroItemsSortingBottomSheet extends BottomSheetDialogFragment {

    /**
     * Unselected label colour, read from resources in onCreateView; it stays 0 until then, so
     * changeFilterColors must not run earlier.
     */
    private int colorGray;
    /**
     * Selected label colour, parsed in both constructors so a re-created sheet has it too.
     */
    private int colorOrange;
    /**
     * Sort code: one of a-z, z-a, oldest, least, highest, lowQty, highQty or recent; null means no
     * choice yet and is shown as recent.
     */
    private String sorting;
    /**
     * Bound in onCreateView; every method that touches these views assumes that binding has
     * already happened.
     */
    private RadioButton rbRecent, rbA_Z, rbZ_A, rbOldest, rbLeast, rbHighest, rbHighestQty, rbLeastQty;
    private TextView tvRecent, tvA_Z, tvZ_A, tvOldest, tvLeast, tvHighest, tvHighestQty, tvLeastQty;
    /**
     * Receiver of the chosen code; passed by the constructor or, after re-creation, taken from the
     * parent fragment.
     */
    private ZeroStockFragment zeroStockFragment;

    /**
     * No-argument form used when the system re-creates the sheet; sorting and zeroStockFragment
     * start null and are filled in onCreateView from the saved bundle and the parent fragment.
     */
    public ZeroItemsSortingBottomSheet() {
        this.colorOrange = Color.parseColor("#e74425");
    }

    public ZeroItemsSortingBottomSheet(Context context, String sorting, ZeroStockFragment zeroStockFragment) {
        this.sorting = sorting;
        this.zeroStockFragment = zeroStockFragment;
        this.colorOrange = Color.parseColor("#e74425");
    }

    /**
     * Repaints all eight options from sorting: the matching label turns orange and its radio
     * button is checked, while the other seven are set gray and unchecked explicitly, so the
     * result does not depend on any grouping of the buttons. Matching is exact and case-sensitive;
     * null and any unknown code fall to the default branch and show Recent. For example, sorting
     * lowQty colours tvLeastQty and checks rbLeastQty.
     */
    private void changeFilterColors() {
        switch (sorting != null ? sorting : "recent") {
            case "a-z":
                tvA_Z.setTextColor(colorOrange);
                tvRecent.setTextColor(colorGray);
                tvHighestQty.setTextColor(colorGray);
                tvHighest.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLeastQty.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);

                rbA_Z.setChecked(true);
                rbRecent.setChecked(false);
                rbHighestQty.setChecked(false);
                rbHighest.setChecked(false);
                rbOldest.setChecked(false);
                rbLeastQty.setChecked(false);
                rbLeast.setChecked(false);
                rbZ_A.setChecked(false);
                break;
            case "z-a":
                tvZ_A.setTextColor(colorOrange);
                tvRecent.setTextColor(colorGray);
                tvHighestQty.setTextColor(colorGray);
                tvHighest.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLeastQty.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);

                rbZ_A.setChecked(true);
                rbRecent.setChecked(false);
                rbHighestQty.setChecked(false);
                rbHighest.setChecked(false);
                rbA_Z.setChecked(false);
                rbOldest.setChecked(false);
                rbLeastQty.setChecked(false);
                rbLeast.setChecked(false);
                break;
            case "oldest":
                tvOldest.setTextColor(colorOrange);
                tvRecent.setTextColor(colorGray);
                tvHighestQty.setTextColor(colorGray);
                tvHighest.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvLeastQty.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);

                rbOldest.setChecked(true);
                rbRecent.setChecked(false);
                rbHighestQty.setChecked(false);
                rbHighest.setChecked(false);
                rbA_Z.setChecked(false);
                rbLeastQty.setChecked(false);
                rbLeast.setChecked(false);
                rbZ_A.setChecked(false);
                break;
            case "least":
                tvLeast.setTextColor(colorOrange);
                tvRecent.setTextColor(colorGray);
                tvHighestQty.setTextColor(colorGray);
                tvHighest.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLeastQty.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);

                rbLeast.setChecked(true);
                rbRecent.setChecked(false);
                rbHighestQty.setChecked(false);
                rbHighest.setChecked(false);
                rbA_Z.setChecked(false);
                rbOldest.setChecked(false);
                rbLeastQty.setChecked(false);
                rbZ_A.setChecked(false);
                break;
            case "highest":
                tvHighest.setTextColor(colorOrange);
                tvRecent.setTextColor(colorGray);
                tvHighestQty.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLeastQty.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);

                rbHighest.setChecked(true);
                rbRecent.setChecked(false);
                rbHighestQty.setChecked(false);
                rbA_Z.setChecked(false);
                rbOldest.setChecked(false);
                rbLeastQty.setChecked(false);
                rbLeast.setChecked(false);
                rbZ_A.setChecked(false);
                break;
            case "lowQty":
                tvLeastQty.setTextColor(colorOrange);
                tvRecent.setTextColor(colorGray);
                tvHighestQty.setTextColor(colorGray);
                tvHighest.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);

                rbLeastQty.setChecked(true);
                rbRecent.setChecked(false);
                rbHighestQty.setChecked(false);
                rbHighest.setChecked(false);
                rbA_Z.setChecked(false);
                rbOldest.setChecked(false);
                rbLeast.setChecked(false);
                rbZ_A.setChecked(false);
                break;
            case "highQty":
                tvHighestQty.setTextColor(colorOrange);
                tvRecent.setTextColor(colorGray);
                tvHighest.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLeastQty.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);

                rbHighestQty.setChecked(true);
                rbRecent.setChecked(false);
                rbHighest.setChecked(false);
                rbA_Z.setChecked(false);
                rbOldest.setChecked(false);
                rbLeastQty.setChecked(false);
                rbLeast.setChecked(false);
                rbZ_A.setChecked(false);
                break;
            default:
                tvRecent.setTextColor(colorOrange);
                tvHighestQty.setTextColor(colorGray);
                tvHighest.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLeastQty.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);

                rbRecent.setChecked(true);
                rbHighestQty.setChecked(false);
                rbHighest.setChecked(false);
                rbA_Z.setChecked(false);
                rbOldest.setChecked(false);
                rbLeastQty.setChecked(false);
                rbLeast.setChecked(false);
                rbZ_A.setChecked(false);
                break;
        }
    }

    /**
     * The view argument is unused; it exists so the method fits View.OnClickListener as a method
     * reference. Each sort handler only records a code and repaints, and the list itself is
     * reloaded only from loadFilteredItems.
     */
    private void sortRecent(View view) {
        sorting = "recent";
        changeFilterColors();
    }

    private void sortHighQty(View view) {
        sorting = "highQty";
        changeFilterColors();
    }

    private void sortHighest(View view) {
        sorting = "highest";
        changeFilterColors();
    }

    private void sortAZ(View view) {
        sorting = "a-z";
        changeFilterColors();
    }

    private void sortOldest(View view) {
        sorting = "oldest";
        changeFilterColors();
    }

    private void sortLowQty(View view) {
        sorting = "lowQty";
        changeFilterColors();
    }

    private void sortLeast(View view) {
        sorting = "least";
        changeFilterColors();
    }

    private void sortZA(View view) {
        sorting = "z-a";
        changeFilterColors();
    }

    /**
     * Sends the current code as is, which is still null if no row was tapped and none was passed
     * in, even though the sheet then displays Recent; the sheet is dismissed afterwards.
     */
    private void loadFilteredItems(View view) {
        zeroStockFragment.loadZeroItemsData(sorting);
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.items_filters_bottom_sheet, container, false);
        // A sheet the system re-created has no fragment passed in; the list it was shown from is its parent.
        if (zeroStockFragment == null && getParentFragment() instanceof ZeroStockFragment) {
            zeroStockFragment = (ZeroStockFragment) getParentFragment();
        }
        // Restoring before changeFilterColors runs below makes the restored choice the highlighted
        // one; the default argument keeps the constructor's value when the bundle has no entry.
        if (savedInstanceState != null) {
            sorting = savedInstanceState.getString("sorting", sorting);
        }

        // Must be read before the first changeFilterColors call, which uses it for every
        // unselected label.
        colorGray = view.getResources().getColor(R.color.bottomshetColors);

        TextView txSortBy = view.findViewById(R.id.txSortBy);
        RelativeLayout rlRecent = view.findViewById(R.id.rlRecent);
        tvRecent = view.findViewById(R.id.tvRecent);
        rbRecent = view.findViewById(R.id.rbRecent);
        RelativeLayout rlHighestQty = view.findViewById(R.id.rlHighestQty);
        tvHighestQty = view.findViewById(R.id.tvHighestQty);
        rbHighestQty = view.findViewById(R.id.rbHighestQty);
        RelativeLayout rlHighest = view.findViewById(R.id.rlHighest);
        tvHighest = view.findViewById(R.id.tvHighest);
        rbHighest = view.findViewById(R.id.rbHighest);
        RelativeLayout rlA_Z = view.findViewById(R.id.rlA_Z);
        tvA_Z = view.findViewById(R.id.tvA_Z);
        rbA_Z = view.findViewById(R.id.rbA_Z);
        RelativeLayout rlOldest = view.findViewById(R.id.rlOldest);
        tvOldest = view.findViewById(R.id.tvOldest);
        rbOldest = view.findViewById(R.id.rbOldest);
        RelativeLayout rlLeastQty = view.findViewById(R.id.rlLeastQty);
        tvLeastQty = view.findViewById(R.id.tvLeastQty);
        rbLeastQty = view.findViewById(R.id.rbLeastQty);
        RelativeLayout rlLeast = view.findViewById(R.id.rlLeast);
        tvLeast = view.findViewById(R.id.tvLeast);
        rbLeast = view.findViewById(R.id.rbLeast);
        RelativeLayout rlZ_A = view.findViewById(R.id.rlZ_A);
        tvZ_A = view.findViewById(R.id.tvZ_A);
        rbZ_A = view.findViewById(R.id.rbZ_A);

        TextView btnResult = view.findViewById(R.id.btnResult);

        // Placed after every label and radio button is bound, since changeFilterColors touches all
        // sixteen views.
        changeFilterColors();

        // Each row maps to one code: rlLeastQty to lowQty, rlHighestQty to highQty, rlLeast to
        // least and rlHighest to highest; tapping a row only changes the highlight.
        rlRecent.setOnClickListener(this::sortRecent);

        rlHighestQty.setOnClickListener(this::sortHighQty);

        rlHighest.setOnClickListener(this::sortHighest);

        rlA_Z.setOnClickListener(this::sortAZ);

        rlOldest.setOnClickListener(this::sortOldest);

        rlLeastQty.setOnClickListener(this::sortLowQty);

        rlLeast.setOnClickListener(this::sortLeast);

        rlZ_A.setOnClickListener(this::sortZA);

        btnResult.setOnClickListener(this::loadFilteredItems);

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreateView, which restores this value before the
        // sheet repaints.
        outState.putString("sorting", sorting);
    }

    // Static entry points of ZeroItemsSortingClickListener.
    public static void selectAZ(ZeroItemsSortingBottomSheet target, View view) {
        // Forwards to the private handler on the given target, so a listener outside this class
        // can select a-z without access to sortAZ.
        target.sortAZ(view);
    }

    public static void selectHighQty(ZeroItemsSortingBottomSheet target, View view) {
        target.sortHighQty(view);
    }

    public static void selectHighest(ZeroItemsSortingBottomSheet target, View view) {
        target.sortHighest(view);
    }

    public static void selectLeast(ZeroItemsSortingBottomSheet target, View view) {
        target.sortLeast(view);
    }

    public static void selectLowQty(ZeroItemsSortingBottomSheet target, View view) {
        target.sortLowQty(view);
    }

    public static void selectOldest(ZeroItemsSortingBottomSheet target, View view) {
        target.sortOldest(view);
    }

    public static void selectRecent(ZeroItemsSortingBottomSheet target, View view) {
        target.sortRecent(view);
    }

    public static void selectZA(ZeroItemsSortingBottomSheet target, View view) {
        target.sortZA(view);
    }

    // Static entry points of ZeroItemsSortingClickListener.
    public static void selectResult(ZeroItemsSortingBottomSheet target, View view) {
        // Same as tapping the result button: reloads the fragment with the current code and
        // dismisses the sheet.
        target.loadFilteredItems(view);
    }
}
