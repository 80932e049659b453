/*
 * Shows a bottom sheet of eight sort options for the item list and passes the chosen sort key back
 * to AllItemsFragment. The current choice lives in the sorting string: a row click stores a new
 * key in it, and changeFilterColors repaints every label and radio button from it, so the
 * highlight always follows that one field. Nothing reaches the fragment until the Apply button
 * calls loadAllItemsData with the key and closes the sheet. onCreateView must look up all the
 * views before the first repaint, and the key is kept across re-creation through the saved-state
 * bundle.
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
import com.eldetec.digikhata.activity.inventory.fragments.AllItemsFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The radio buttons' checked state is written only by changeFilterColors, from sorting, and is
 * never read back, so sorting is the one source of truth for the choice.
 */
public class AllItemsSortingBottomSheet extends BottomSheetDialogFragment
{

    /**
     * Receives the chosen key on Apply. It is set by the three-argument constructor or, after
     * re-creation, from the parent fragment, and must be non-null when Apply is pressed.
     */
    private AllItemsFragment allItemsFragment;
    /**
     * Highlight colour for the selected row's label and plain colour for the other seven.
     * colorGray stays 0 until onCreateView reads it from resources.
     */
    private int colorGray, colorOrange;
    /**
     * One label and one radio button per row, in the same row order. Each branch of
     * changeFilterColors turns one label orange and the other seven gray.
     */
    private TextView tvRecent, tvHighestQty, tvHighest, tvA_Z, tvOldest, tvLeastQty, tvLeast, tvZ_A;
    private RadioButton rbRecent, rbHighestQty, rbHighest, rbA_Z, rbOldest, rbLeastQty, rbLeast, rbZ_A;

    /**
     * Current sort key: one of recent, highQty, highest, a-z, oldest, lowQty, least or z-a. Any
     * other non-null value falls to the default branch. It is null after the no-argument
     * constructor until it is restored from saved state.
     */
    private String sorting;

    /**
     * Public no-argument constructor so the framework can re-create the fragment. Of the fields
     * the three-argument constructor sets it sets only colorOrange.
     */
    public AllItemsSortingBottomSheet()
    {
        colorOrange = Color.parseColor("#e74425");
    }

    /**
     * colorOrange is set here, while colorGray is read in onCreateView, because gray comes
     * from a resource that needs the inflated view.
     */
    public AllItemsSortingBottomSheet(Context context, String sorting, AllItemsFragment allItemsFragment)
    {
        // The key given here is the sheet's starting selection and is shown highlighted when the
        // view is built. It is not sent to the fragment unless Apply is pressed.
        this.sorting = sorting;
        this.allItemsFragment = allItemsFragment;
        colorOrange = Color.parseColor("#e74425");
    }

    // Entry points used by AllItemsSortingClickListener to reach the private click handlers.
    public static void onAZClicked(AllItemsSortingBottomSheet sheet, View view)
    {
        sheet.selectAZ(view);
    }

    public static void onOldestClicked(AllItemsSortingBottomSheet sheet, View view)
    {
        sheet.selectOldest(view);
    }

    public static void onHighestClicked(AllItemsSortingBottomSheet sheet, View view)
    {
        sheet.selectHighest(view);
    }

    public static void onZAClicked(AllItemsSortingBottomSheet sheet, View view)
    {
        sheet.selectZA(view);
    }

    public static void onLowQtyClicked(AllItemsSortingBottomSheet sheet, View view)
    {
        sheet.selectLowQty(view);
    }

    public static void onLeastClicked(AllItemsSortingBottomSheet sheet, View view)
    {
        sheet.selectLeast(view);
    }

    public static void onApplyClicked(AllItemsSortingBottomSheet sheet, View view)
    {
        // Apply is the only entry point that reaches the fragment; the others only change which
        // row is highlighted.
        sheet.applySorting(view);
    }

    public static void onHighQtyClicked(AllItemsSortingBottomSheet sheet, View view)
    {
        sheet.selectHighQty(view);
    }

    public static void onRecentClicked(AllItemsSortingBottomSheet sheet, View view)
    {
        sheet.selectRecent(view);
    }

    /**
     * Repaints all eight rows from sorting: the matching label goes orange and its radio button is
     * checked, while every other label goes gray and its button is unchecked. sorting must be
     * non-null here, since a switch on a null String throws NullPointerException, and all sixteen
     * view fields must already be found. For example, sorting = "lowQty" takes the lowQty branch,
     * so tvLeastQty is orange and rbLeastQty is the only checked button.
     */
    private void changeFilterColors()
    {
        switch (sorting)
        {
            case "recent":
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
            // Any unrecognised key highlights the recent row but leaves sorting unchanged, so
            // Apply still sends that key. For example, "price" shows recent as checked yet passes
            // "price" to loadAllItemsData.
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
     * Each select method stores its key and repaints at once, so the highlight moves on tap. The
     * fragment's list is untouched until applySorting runs.
     */
    private void selectRecent(View view)
    {
        sorting = "recent";
        changeFilterColors();
    }

    private void selectHighQty(View view)
    {
        sorting = "highQty";
        changeFilterColors();
    }

    private void selectHighest(View view)
    {
        sorting = "highest";
        changeFilterColors();
    }

    private void selectAZ(View view)
    {
        sorting = "a-z";
        changeFilterColors();
    }

    private void selectOldest(View view)
    {
        sorting = "oldest";
        changeFilterColors();
    }

    private void selectLowQty(View view)
    {
        sorting = "lowQty";
        changeFilterColors();
    }

    private void selectLeast(View view)
    {
        sorting = "least";
        changeFilterColors();
    }

    private void selectZA(View view)
    {
        sorting = "z-a";
        changeFilterColors();
    }

    /**
     * Loads the list with the current key, then closes the sheet. If allItemsFragment is null
     * here, the call throws NullPointerException before dismiss runs, and the sheet stays open.
     */
    private void applySorting(View view)
    {
        allItemsFragment.loadAllItemsData(sorting);
        dismiss();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.items_filters_bottom_sheet, container, false);
        // A sheet the system re-created has no fragment or key passed in: the list it was shown from is its parent, and
        // the key is the one it saved.
        if (allItemsFragment == null && getParentFragment() instanceof AllItemsFragment)
            allItemsFragment = (AllItemsFragment) getParentFragment();
        // A saved key, when present, replaces the constructor's key, so an unapplied selection
        // survives re-creation. getString falls back to the current value when the bundle has no
        // entry for the key.
        if (savedInstanceState != null)
            sorting = savedInstanceState.getString("sorting", sorting);

        // Read before changeFilterColors runs. Until then colorGray is 0, which as a colour int is
        // fully transparent and would hide the unselected labels.
        colorGray = view.getResources().getColor(R.color.bottomshetColors);

        TextView txSortBy = view.findViewById(R.id.txSortBy);


        // Each row is a RelativeLayout holding a label and a radio button, and the whole layout is
        // the click target, so a tap anywhere on the row selects it.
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

        // btnResult acts as the Apply button; its listener gets index 8, after the eight rows.
        TextView btnResult = view.findViewById(R.id.btnResult);


        // Must run after all the findViewById calls above, since it writes to every label and
        // radio-button field. It shows the starting key before any click.
        changeFilterColors();

        // Rows get indices 0 to 7 in the same order as the branches of changeFilterColors, recent
        // first and z-a last. Each listener receives this sheet and its own index.
        rlRecent.setOnClickListener(new AllItemsSortingClickListener(this, 0));
        rlHighestQty.setOnClickListener(new AllItemsSortingClickListener(this, 1));
        rlHighest.setOnClickListener(new AllItemsSortingClickListener(this, 2));
        rlA_Z.setOnClickListener(new AllItemsSortingClickListener(this, 3));
        rlOldest.setOnClickListener(new AllItemsSortingClickListener(this, 4));
        rlLeastQty.setOnClickListener(new AllItemsSortingClickListener(this, 5));
        rlLeast.setOnClickListener(new AllItemsSortingClickListener(this, 6));
        rlZ_A.setOnClickListener(new AllItemsSortingClickListener(this, 7));
        btnResult.setOnClickListener(new AllItemsSortingClickListener(this, 8));

        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Stored under the same "sorting" key that onCreateView reads, so the highlighted choice,
        // applied or not, comes back after the sheet is re-created.
        outState.putString("sorting", sorting);
    }
}
