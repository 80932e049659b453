/*
 * Presents the expense list's sort choices as a bottom sheet with eight rows, each standing for
 * one sort key, and hands the chosen key back to ExpenseActivity. The sorting field is the one
 * piece of state: the row taps and the static entry points set it through the select methods,
 * changeFilterColors repaints every label and radio button from it, and applyFilter sends it to
 * the activity's loadAllInvoiceData before closing the sheet. onCreateView must find all labels
 * and buttons before the first repaint, and a choice takes effect only when the result button is
 * pressed.
 */
package com.eldetec.digikhata.activity.expense;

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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ExpenseFiltersBottomSheet extends BottomSheetDialogFragment {
    /**
     * Cast to ExpenseActivity by applyFilter, so it must be that activity; a re-created sheet
     * takes it from requireContext() in onCreateView.
     */
    private Context context;
    /**
     * colorOrange marks the chosen option's label and colorGray the other seven; both are plain
     * ARGB ints, so an unset field is 0, a fully transparent colour.
     */
    private int colorGray, colorOrange;
    /**
     * One button per sort key; changeFilterColors leaves exactly one of them checked, whatever was
     * checked before.
     */
    private RadioButton rbRecent, rbHighestQty, rbHighest, rbA_Z, rbOldest, rbLeastQty, rbLeast, rbZ_A;
    /**
     * Labels in the same order as the buttons; the selected one is painted colorOrange and the
     * rest colorGray.
     */
    private TextView tvRecent, tvHighestQty, tvHighest, tvA_Z, tvOldest, tvLeastQty, tvLeast, tvZ_A;
    /**
     * Holds one of "recent", "highQty", "highest", "a-z", "oldest", "lowQty", "least" or "z-a". It
     * must not be null when changeFilterColors runs, because switching on a null String throws
     * NullPointerException; onCreateView sets it for a re-created sheet.
     */
    private String sorting;


    /**
     * For the framework's re-creation (the phone turned, the app restored). It leaves context,
     * sorting and colorOrange unset; onCreateView then sets them to match the re-created
     * ExpenseActivity, which starts sorted by "recent".
     */
    public ExpenseFiltersBottomSheet() {

    }

    public ExpenseFiltersBottomSheet(Context context, String sorting) {
        // Marks which option the sheet opens on; for the key "a-z" the A-Z row is shown selected.
        this.sorting = sorting;
        this.context = context;
        // The highlight colour, set in onCreateView for a re-created sheet. colorGray is set
        // later, because it needs the inflated view's resources.
        this.colorOrange = Color.parseColor("#e74425");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment places the returned view itself.
        View view = inflater.inflate(R.layout.invoice_sorting_bottom_sheet, container, false);
        // A null key means the no-argument constructor ran. The block has to come before
        // changeFilterColors, which switches on sorting, and it also restores context for
        // applyFilter and colorOrange, which would otherwise be 0 and leave the selected label
        // invisible.
        if (sorting == null) {
            sorting = "recent";
            context = requireContext();
            colorOrange = Color.parseColor("#e74425");
        }
        // Read from the inflated view's resources each time the view is built, including for a
        // re-created sheet.
        colorGray = view.getResources().getColor(R.color.bottomshetColors);
        TextView txSortBy = view.findViewById(R.id.txSortBy);
        // The row containers stay local because only their click listeners are needed; the labels
        // and buttons are fields because every repaint writes them again.
        RelativeLayout rlRecent, rlHighestQty, rlHighest, rlA_Z, rlOldest, rlLeastQty, rlLeast, rlZ_A;
        rlRecent = view.findViewById(R.id.rlRecent);
        tvRecent = view.findViewById(R.id.tvRecent);
        rbRecent = view.findViewById(R.id.rbRecent);
        rlHighestQty = view.findViewById(R.id.rlHighestQty);
        tvHighestQty = view.findViewById(R.id.tvHighestQty);
        rbHighestQty = view.findViewById(R.id.rbHighestQty);
        rlHighest = view.findViewById(R.id.rlHighest);
        tvHighest = view.findViewById(R.id.tvHighest);
        rbHighest = view.findViewById(R.id.rbHighest);
        rlA_Z = view.findViewById(R.id.rlA_Z);
        tvA_Z = view.findViewById(R.id.tvA_Z);
        rbA_Z = view.findViewById(R.id.rbA_Z);
        rlOldest = view.findViewById(R.id.rlOldest);
        tvOldest = view.findViewById(R.id.tvOldest);
        rbOldest = view.findViewById(R.id.rbOldest);
        rlLeastQty = view.findViewById(R.id.rlLeastQty);
        tvLeastQty = view.findViewById(R.id.tvLeastQty);
        rbLeastQty = view.findViewById(R.id.rbLeastQty);
        rlLeast = view.findViewById(R.id.rlLeast);
        tvLeast = view.findViewById(R.id.tvLeast);
        rbLeast = view.findViewById(R.id.rbLeast);
        rlZ_A = view.findViewById(R.id.rlZ_A);
        tvZ_A = view.findViewById(R.id.tvZ_A);
        rbZ_A = view.findViewById(R.id.rbZ_A);
        TextView btnResult = view.findViewById(R.id.btnResult);
        // Paints the starting choice; it must follow every lookup above, since it writes to all
        // sixteen label and button fields.
        changeFilterColors();
        // The whole row is the tap target. Each listener sets one key and repaints: tapping the
        // Z-A row stores "z-a", turns tvZ_A orange and checks rbZ_A.
        rlRecent.setOnClickListener(v -> selectRecent(v));
        rlHighestQty.setOnClickListener(v -> selectHighQty(v));
        rlHighest.setOnClickListener(v -> selectHighest(v));
        rlA_Z.setOnClickListener(v -> selectAZ(v));
        rlOldest.setOnClickListener(v -> selectOldest(v));
        rlLeastQty.setOnClickListener(v -> selectLowQty(v));
        rlLeast.setOnClickListener(v -> selectLeast(v));
        rlZ_A.setOnClickListener(v -> selectZA(v));
        // Only this button passes the choice on; closing the sheet any other way leaves the
        // activity's order as it was.
        btnResult.setOnClickListener(v -> applyFilter(v));
        return view;
    }

    /**
     * Every branch writes all eight labels and all eight buttons, so the result depends only on
     * sorting and never on the previous selection. For sorting "least", tvLeast turns orange and
     * rbLeast is checked, while the other seven labels turn gray and their buttons are unchecked.
     */
    private void changeFilterColors() {
        // A String switch compares with equals, so keys must match the case labels exactly,
        // including letter case: "A-Z" is not "a-z".
        switch (sorting) {
            case "recent":
                tvRecent.setTextColor(colorOrange);
                tvHighestQty.setTextColor(colorGray);
                tvHighest.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLeastQty.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);

                // The checked state of every button is set by hand here and no code reads it back;
                // the selection itself lives only in sorting.
                rbRecent.setChecked(true);
                rbHighestQty.setChecked(false);
                rbHighest.setChecked(false);
                rbA_Z.setChecked(false);
                rbOldest.setChecked(false);
                rbLeastQty.setChecked(false);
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
            // Any non-null key outside the eight is shown as Recent here, but sorting itself keeps
            // that key, so applyFilter would still send it on unchanged.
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
     * Each select method stores one key and repaints at once. The key strings here must match the
     * case labels in changeFilterColors, or the sheet falls to the default branch and shows
     * Recent.
     */
    private void selectRecent(View view) {
        sorting = "recent";
        changeFilterColors();
    }

    private void selectHighQty(View view) {
        sorting = "highQty";
        changeFilterColors();
    }

    private void selectHighest(View view) {
        sorting = "highest";
        changeFilterColors();
    }

    private void selectAZ(View view) {
        sorting = "a-z";
        changeFilterColors();
    }

    private void selectOldest(View view) {
        sorting = "oldest";
        changeFilterColors();
    }

    private void selectLowQty(View view) {
        sorting = "lowQty";
        changeFilterColors();
    }

    private void selectLeast(View view) {
        sorting = "least";
        changeFilterColors();
    }

    private void selectZA(View view) {
        sorting = "z-a";
        changeFilterColors();
    }

    /**
     * Passes the current key to the hosting activity's loadAllInvoiceData and then closes the
     * sheet; the cast throws ClassCastException if the sheet is shown over any other activity.
     */
    private void applyFilter(View view) {
        ((ExpenseActivity) context).loadAllInvoiceData(sorting);
        dismiss();
    }

    // Static entry points of ExpenseFiltersClickListener.
    public static void onApplyClick(ExpenseFiltersBottomSheet target, View view) {
        // Does what the result button does: target's current key goes to the activity and target
        // is dismissed.
        target.applyFilter(view);
    }

    /**
     * These forward to the matching select method, so target's key and highlight change just as on
     * a tap of that row; nothing reaches the activity until onApplyClick.
     */
    public static void onHighQtyClick(ExpenseFiltersBottomSheet target, View view) {
        target.selectHighQty(view);
    }

    public static void onHighestClick(ExpenseFiltersBottomSheet target, View view) {
        target.selectHighest(view);
    }

    public static void onLeastClick(ExpenseFiltersBottomSheet target, View view) {
        target.selectLeast(view);
    }

    public static void onLowQtyClick(ExpenseFiltersBottomSheet target, View view) {
        target.selectLowQty(view);
    }

    public static void onOldestClick(ExpenseFiltersBottomSheet target, View view) {
        target.selectOldest(view);
    }

    public static void onRecentClick(ExpenseFiltersBottomSheet target, View view) {
        target.selectRecent(view);
    }

    // Static entry points of ExpenseFiltersClickListener.
    public static void onAZClick(ExpenseFiltersBottomSheet target, View view) {
        // Same forwarding for the A-Z and Z-A rows: onAZClick stores "a-z" and onZAClick stores
        // "z-a" on target.
        target.selectAZ(view);
    }

    public static void onZAClick(ExpenseFiltersBottomSheet target, View view) {
        target.selectZA(view);
    }
}
