/*
 * Lets the user pick one of eight sort orders for the low-stock list in a bottom sheet, and hands
 * the choice to LowStockFragment when the result button is tapped. The current choice lives in the
 * sorting string. Each row click stores a new key and calls changeFilterColors, which repaints all
 * eight labels and radio buttons so that only the matching one is orange and checked. onCreateView
 * must bind every view and read colorGray before the first repaint. The key survives re-creation
 * through the saved-state bundle, and applySorting passes it to loadLowItemsData and then closes
 * the sheet.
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
import com.eldetec.digikhata.activity.inventory.fragments.LowStockFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class LowItemsSortingBottomSheet extends BottomSheetDialogFragment {

    /**
     * Labels and radio buttons come in matching pairs, one pair per sort row. They are assigned
     * only in onCreateView, so changeFilterColors must not run before the view is built.
     */
    private TextView tvRecent, tvHighQty, tvHighest, tvA_Z, tvOldest, tvLowQty, tvLeast, tvZ_A;
    private RadioButton rbRecent, rbHighQty, rbHighest, rbA_Z, rbOldest, rbLowQty, rbLeast, rbZ_A;
    /**
     * Text colour for unselected rows, read from resources in onCreateView; it stays 0 until then.
     */
    private int colorGray;
    /**
     * Current sort key: recent, highQty, highest, a-z, lowQty, oldest, least or z-a. This exact
     * string is what applySorting sends to the list.
     */
    private String sorting;
    /**
     * Highlight colour for the selected label, parsed in both constructors because the framework
     * may build the sheet through either one.
     */
    private int colorOrange;
    /**
     * List that receives the chosen key; when it is null, applying only closes the sheet.
     */
    private LowStockFragment lowStockFragment;

    /**
     * Used when the framework re-creates the fragment. In that case sorting and the target list
     * are restored in onCreateView, from saved state and the parent fragment.
     */
    public LowItemsSortingBottomSheet() {
        colorOrange = Color.parseColor("#e74425");
    }

    /**
     * Takes the key already applied to the list, so the sheet opens with that row marked; the
     * context argument is not stored.
     */
    public LowItemsSortingBottomSheet(Context context, String sorting, LowStockFragment lowStockFragment) {
        this.sorting = sorting;
        this.lowStockFragment = lowStockFragment;
        colorOrange = Color.parseColor("#e74425");
    }


    /**
     * Repaints all eight rows from sorting. Each case sets one label orange and its radio checked,
     * and sets the other seven gray and unchecked, so the separate radio views behave as one
     * group. Example: sorting = "least" leaves tvLeast orange and rbLeast checked, and every other
     * pair gray and unchecked.
     */
    private void changeFilterColors() {
        switch (sorting) {
            // any unknown value is shown as "recent"
            case "recent":
            default:
                tvRecent.setTextColor(colorOrange);
                tvHighQty.setTextColor(colorGray);
                tvHighest.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLowQty.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);

                rbRecent.setChecked(true);
                rbHighQty.setChecked(false);
                rbHighest.setChecked(false);
                rbA_Z.setChecked(false);
                rbOldest.setChecked(false);
                rbLowQty.setChecked(false);
                rbLeast.setChecked(false);
                rbZ_A.setChecked(false);
                break;
            // The highQty key drives the row that onCreateView binds to the HighestQty ids.
            case "highQty":
                tvHighQty.setTextColor(colorOrange);
                tvRecent.setTextColor(colorGray);
                tvHighest.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLowQty.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);

                rbHighQty.setChecked(true);
                rbRecent.setChecked(false);
                rbHighest.setChecked(false);
                rbA_Z.setChecked(false);
                rbOldest.setChecked(false);
                rbLowQty.setChecked(false);
                rbLeast.setChecked(false);
                rbZ_A.setChecked(false);
                break;
            case "highest":
                tvHighest.setTextColor(colorOrange);
                tvRecent.setTextColor(colorGray);
                tvHighQty.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLowQty.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);

                rbHighest.setChecked(true);
                rbRecent.setChecked(false);
                rbHighQty.setChecked(false);
                rbA_Z.setChecked(false);
                rbOldest.setChecked(false);
                rbLowQty.setChecked(false);
                rbLeast.setChecked(false);
                rbZ_A.setChecked(false);
                break;
            case "a-z":
                tvA_Z.setTextColor(colorOrange);
                tvRecent.setTextColor(colorGray);
                tvHighQty.setTextColor(colorGray);
                tvHighest.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLowQty.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);

                rbA_Z.setChecked(true);
                rbRecent.setChecked(false);
                rbHighQty.setChecked(false);
                rbHighest.setChecked(false);
                rbOldest.setChecked(false);
                rbLowQty.setChecked(false);
                rbLeast.setChecked(false);
                rbZ_A.setChecked(false);
                break;
            // The lowQty key drives the row that onCreateView binds to the LeastQty ids.
            case "lowQty":
                tvLowQty.setTextColor(colorOrange);
                tvRecent.setTextColor(colorGray);
                tvHighQty.setTextColor(colorGray);
                tvHighest.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);

                rbLowQty.setChecked(true);
                rbRecent.setChecked(false);
                rbHighQty.setChecked(false);
                rbHighest.setChecked(false);
                rbA_Z.setChecked(false);
                rbOldest.setChecked(false);
                rbLeast.setChecked(false);
                rbZ_A.setChecked(false);
                break;
            case "oldest":
                tvOldest.setTextColor(colorOrange);
                tvRecent.setTextColor(colorGray);
                tvHighQty.setTextColor(colorGray);
                tvHighest.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvLowQty.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);

                rbOldest.setChecked(true);
                rbRecent.setChecked(false);
                rbHighQty.setChecked(false);
                rbHighest.setChecked(false);
                rbA_Z.setChecked(false);
                rbLowQty.setChecked(false);
                rbLeast.setChecked(false);
                rbZ_A.setChecked(false);
                break;
            case "least":
                tvLeast.setTextColor(colorOrange);
                tvRecent.setTextColor(colorGray);
                tvHighQty.setTextColor(colorGray);
                tvHighest.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLowQty.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);

                rbLeast.setChecked(true);
                rbRecent.setChecked(false);
                rbHighQty.setChecked(false);
                rbHighest.setChecked(false);
                rbA_Z.setChecked(false);
                rbOldest.setChecked(false);
                rbLowQty.setChecked(false);
                rbZ_A.setChecked(false);
                break;

            case "z-a":
                tvZ_A.setTextColor(colorOrange);
                tvHighQty.setTextColor(colorGray);
                tvRecent.setTextColor(colorGray);
                tvHighest.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLowQty.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);

                rbZ_A.setChecked(true);
                rbRecent.setChecked(false);
                rbHighQty.setChecked(false);
                rbHighest.setChecked(false);
                rbA_Z.setChecked(false);
                rbOldest.setChecked(false);
                rbLowQty.setChecked(false);
                rbLeast.setChecked(false);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates a layout whose ids are mapped below onto the eight sort rows.
        View view = inflater.inflate(R.layout.items_filters_bottom_sheet, container, false);

        // Restores the key stored by onSaveInstanceState. getString falls back to the current
        // value when the entry is absent, so the constructor's value stands otherwise.
        if (savedInstanceState != null) {
            sorting = savedInstanceState.getString("sorting", sorting);
        }
        // A sheet the system re-created has no fragment passed in; the list it was shown from is its parent.
        if (lowStockFragment == null && getParentFragment() instanceof LowStockFragment) {
            lowStockFragment = (LowStockFragment) getParentFragment();
        }

        // Must be read before changeFilterColors runs below; otherwise unselected labels would be
        // painted with colour 0.
        colorGray = view.getResources().getColor(R.color.bottomshetColors);

        TextView txSortBy = (TextView) view.findViewById(R.id.txSortBy);

        RelativeLayout rlRecent = (RelativeLayout) view.findViewById(R.id.rlRecent);
        tvRecent = (TextView) view.findViewById(R.id.tvRecent);
        rbRecent = (RadioButton) view.findViewById(R.id.rbRecent);

        // The HighestQty ids back the highQty key and the LeastQty ids back lowQty. Keep these
        // pairs aligned with the cases in changeFilterColors.
        RelativeLayout rlHighQty = (RelativeLayout) view.findViewById(R.id.rlHighestQty);
        tvHighQty = (TextView) view.findViewById(R.id.tvHighestQty);
        rbHighQty = (RadioButton) view.findViewById(R.id.rbHighestQty);

        RelativeLayout rlHighest = (RelativeLayout) view.findViewById(R.id.rlHighest);
        tvHighest = (TextView) view.findViewById(R.id.tvHighest);
        rbHighest = (RadioButton) view.findViewById(R.id.rbHighest);

        RelativeLayout rlA_Z = (RelativeLayout) view.findViewById(R.id.rlA_Z);
        tvA_Z = (TextView) view.findViewById(R.id.tvA_Z);
        rbA_Z = (RadioButton) view.findViewById(R.id.rbA_Z);

        RelativeLayout rlOldest = (RelativeLayout) view.findViewById(R.id.rlOldest);
        tvOldest = (TextView) view.findViewById(R.id.tvOldest);
        rbOldest = (RadioButton) view.findViewById(R.id.rbOldest);

        RelativeLayout rlLowQty = (RelativeLayout) view.findViewById(R.id.rlLeastQty);
        tvLowQty = (TextView) view.findViewById(R.id.tvLeastQty);
        rbLowQty = (RadioButton) view.findViewById(R.id.rbLeastQty);

        RelativeLayout rlLeast = (RelativeLayout) view.findViewById(R.id.rlLeast);
        tvLeast = (TextView) view.findViewById(R.id.tvLeast);
        rbLeast = (RadioButton) view.findViewById(R.id.rbLeast);

        RelativeLayout rlZ_A = (RelativeLayout) view.findViewById(R.id.rlZ_A);
        tvZ_A = (TextView) view.findViewById(R.id.tvZ_A);
        rbZ_A = (RadioButton) view.findViewById(R.id.rbZ_A);

        // Applies the chosen key to the list and closes the sheet.
        TextView btnResult = view.findViewById(R.id.btnResult);

        // Marks the row for the incoming key now that every label, radio button and colour is
        // bound.
        changeFilterColors();

        // The whole row is the click target, not only its radio button. A tap only stores the key
        // and repaints; the list is not reloaded until the result button is pressed.
        rlRecent.setOnClickListener(this::setSortRecent);

        rlHighQty.setOnClickListener(this::setSortHighQty);

        rlHighest.setOnClickListener(this::setSortHighest);

        rlA_Z.setOnClickListener(this::setSortAZ);

        rlOldest.setOnClickListener(this::setSortOldest);

        rlLowQty.setOnClickListener(this::setSortLowQty);

        rlLeast.setOnClickListener(this::setSortLeast);

        rlZ_A.setOnClickListener(this::setSortZA);

        btnResult.setOnClickListener(this::applySorting);

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the selection so that a re-created sheet reopens on the row the user last picked
        // rather than the constructor's value.
        outState.putString("sorting", sorting);
    }

    /**
     * The row handlers differ only in the key they store. The view argument is unused, but it lets
     * each handler serve as a click listener through a method reference.
     */
    private void setSortRecent(View view) {
        sorting = "recent";
        changeFilterColors();
    }

    private void setSortHighQty(View view) {
        sorting = "highQty";
        changeFilterColors();
    }

    private void setSortHighest(View view) {
        sorting = "highest";
        changeFilterColors();
    }

    private void setSortAZ(View view) {
        sorting = "a-z";
        changeFilterColors();
    }

    private void setSortOldest(View view) {
        sorting = "oldest";
        changeFilterColors();
    }

    private void setSortLowQty(View view) {
        sorting = "lowQty";
        changeFilterColors();
    }

    private void setSortLeast(View view) {
        sorting = "least";
        changeFilterColors();
    }

    private void setSortZA(View view) {
        sorting = "z-a";
        changeFilterColors();
    }

    private void applySorting(View view) {
        // Sends the key only when a target list is known; without one the sheet still closes and
        // the choice is dropped.
        if (lowStockFragment != null) {
            lowStockFragment.loadLowItemsData(sorting);
        }
        dismiss();
    }

    // Static entry points of LowItemsSortingClickListener.
    public static void clickAZ(LowItemsSortingBottomSheet target, View view) {
        // Delegates to the private handler, so code outside this class can select a row on a given
        // sheet.
        target.setSortAZ(view);
    }

    public static void clickHighQty(LowItemsSortingBottomSheet target, View view) {
        target.setSortHighQty(view);
    }

    public static void clickHighest(LowItemsSortingBottomSheet target, View view) {
        target.setSortHighest(view);
    }

    public static void clickLeast(LowItemsSortingBottomSheet target, View view) {
        target.setSortLeast(view);
    }

    public static void clickLowQty(LowItemsSortingBottomSheet target, View view) {
        target.setSortLowQty(view);
    }

    public static void clickOldest(LowItemsSortingBottomSheet target, View view) {
        target.setSortOldest(view);
    }

    public static void clickRecent(LowItemsSortingBottomSheet target, View view) {
        target.setSortRecent(view);
    }

    public static void clickZA(LowItemsSortingBottomSheet target, View view) {
        target.setSortZA(view);
    }

    // Static entry points of LowItemsSortingClickListener.
    public static void clickResult(LowItemsSortingBottomSheet target, View view) {
        // Same path as the result button: apply to the list if one is present, then dismiss.
        target.applySorting(view);
    }
}
