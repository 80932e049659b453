/*
 * Shows a bottom sheet where the user picks one balance filter and one sort order for the supplier
 * list, then hands both to the SupplierFragment that opened it. The filter and sorting strings
 * start from the constructor. Each row's click listener overwrites one of them and calls
 * changeFilterColors to repaint the highlights, and only the result button sends the pair to
 * loadSupplierFiltersData and closes the sheet. changeFilterColors reads the views and colors that
 * onCreateView sets up, so it must not run before they are assigned.
 */
package com.eldetec.digikhata.activity.home.bottomSheets;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.home.fragments.SupplierFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SupplierFiltersBottomSheet extends BottomSheetDialogFragment {
    /**
     * Set only by the four-argument constructor, and used to load the chip backgrounds in
     * changeFilterColors.
     */
    private Context context;
    /**
     * Tappable filter chips; the chosen one gets the graybutton background and the rest get
     * roundwhite.
     */
    LinearLayout linearAll,linearGreen,linearRed,linearSettled;
    private LinearLayout btnGreen, btnRed;
    private Button btnAll, btnSettled;
    /**
     * Labels repainted on every change: a sort label turns colorOrange when chosen and colorGray
     * otherwise, while all four filter labels are set to colorGray in every branch.
     */
    private TextView tvAll, tvRed, tvGreen, tvSettled, tvRecent, tvHighest, tvA_Z, tvOldest, tvLeast, tvZ_A;
    private RadioButton rbRecent, rbHighest, rbA_Z, rbOldest, rbLeast, rbZ_A;
    /**
     * colorGray comes from a resource when the view is built and colorOrange from a fixed hex
     * string at construction; each is 0 until it is set.
     */
    private int colorGray, colorOrange;

    /**
     * Pending choices: once a row is tapped, filter is one of "all", "red", "green" or "zero", and
     * sorting one of "recent", "highest", "a-z", "oldest", "least" or "z-a". Any other value falls
     * to the defaults in changeFilterColors. Neither may be null, since a switch on a null String
     * throws NullPointerException.
     */
    private String filter, sorting;

    /**
     * Receives the final choice; a null value here also marks a sheet rebuilt without arguments.
     */
    private SupplierFragment supplierFragment;

    /**
     * Android recreates fragments through a public no-argument constructor; this one leaves every
     * field unset, and onCreateView treats that as a reason to close.
     */
    public SupplierFiltersBottomSheet() {

    }

    /**
     * Opens the sheet on the list's current filter and sorting so the first repaint highlights
     * them; for example, filter "green" with sorting "least" starts with Green and Least marked.
     */
    public SupplierFiltersBottomSheet(Context context, String filter, String sorting, SupplierFragment supplierFragment) {
        this.context = context;
        this.filter = filter;
        this.sorting = sorting;
        this.supplierFragment = supplierFragment;
        // Only set here, so a sheet built by the empty constructor has no orange color, but such a
        // sheet is dismissed before any repaint.
        colorOrange = Color.parseColor("#e74425");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A sheet recreated by the system through the empty constructor has no fragment or
        // choices to show, so it is closed instead.
        if (supplierFragment == null) {
            dismiss();
            return null;
        }

        // Inflated with attachToRoot false because the dialog fragment adds the returned view
        // itself.
        View root = inflater.inflate(R.layout.supplier_filters_bottom_sheet, container, false);

        // Must be read before the first changeFilterColors call below; an unset int is 0, a fully
        // transparent color, which would hide the labels.
        colorGray = root.getResources().getColor(R.color.bottomshetColors);

        TextView txFilter = root.findViewById(R.id.txFilterBy);

        TextView txSort = root.findViewById(R.id.txSortBy);

        // Views are looked up once and kept in fields because changeFilterColors reaches them
        // again on every later tap.
        linearAll = root.findViewById(R.id.linearAll);
        btnAll = root.findViewById(R.id.btnAll);
        tvAll = root.findViewById(R.id.tvAll);

        linearRed = root.findViewById(R.id.linearRed);
        btnRed = root.findViewById(R.id.btnRed);
        tvRed = root.findViewById(R.id.tvRed);

        linearGreen = root.findViewById(R.id.linearGreen);
        btnGreen = root.findViewById(R.id.btnGreen);
        tvGreen = root.findViewById(R.id.tvGreen);

        linearSettled = root.findViewById(R.id.linearSettled);
        btnSettled = root.findViewById(R.id.btnSettled);
        tvSettled = root.findViewById(R.id.tvSettled);


        // Sort rows stay local; only their labels and radio buttons need to outlive this method
        // for repainting.
        RelativeLayout rlRecent = root.findViewById(R.id.rlRecent);
        tvRecent = root.findViewById(R.id.tvRecent);
        rbRecent = root.findViewById(R.id.rbRecent);


        RelativeLayout rlHighest = root.findViewById(R.id.rlHighest);
        tvHighest = root.findViewById(R.id.tvHighest);
        rbHighest = root.findViewById(R.id.rbHighest);


        RelativeLayout rlA_Z = root.findViewById(R.id.rlA_Z);
        tvA_Z = root.findViewById(R.id.tvA_Z);
        rbA_Z = root.findViewById(R.id.rbA_Z);


        RelativeLayout rlOldest = root.findViewById(R.id.rlOldest);
        tvOldest = root.findViewById(R.id.tvOldest);
        rbOldest = root.findViewById(R.id.rbOldest);


        RelativeLayout rlLeast = root.findViewById(R.id.rlLeast);
        tvLeast = root.findViewById(R.id.tvLeast);
        rbLeast = root.findViewById(R.id.rbLeast);


        RelativeLayout rlZ_A = root.findViewById(R.id.rlZ_A);
        tvZ_A = root.findViewById(R.id.tvZ_A);
        rbZ_A = root.findViewById(R.id.rbZ_A);

        TextView btnResult = root.findViewById(R.id.btnResult);

        /////// Change Filters Colors Function Called ///////////
        changeFilterColors();

        // Each row listener only overwrites the pending choice and repaints; the fragment hears
        // nothing until the result button. For example, tapping Red while sorting is "a-z" sets
        // filter to "red" and leaves A to Z highlighted.
        linearAll.setOnClickListener(view -> {
            filter = "all";
            changeFilterColors();
        });
        linearRed.setOnClickListener(view -> {
            filter = "red";
            changeFilterColors();
        });
        linearGreen.setOnClickListener(view -> {
            filter = "green";
            changeFilterColors();
        });
        // The settled chip stores the string "zero", which is the key changeFilterColors matches
        // for it.
        linearSettled.setOnClickListener(view -> {
            filter = "zero";
            changeFilterColors();
        });

        // Sort rows set sorting alone, so the filter choice survives any sort tap, and a filter
        // tap likewise leaves sorting alone.
        rlRecent.setOnClickListener(view -> {
            sorting = "recent";
            changeFilterColors();
        });
        rlHighest.setOnClickListener(view -> {
            sorting = "highest";
            changeFilterColors();
        });
        rlA_Z.setOnClickListener(view -> {
            sorting = "a-z";
            changeFilterColors();
        });
        rlOldest.setOnClickListener(view -> {
            sorting = "oldest";
            changeFilterColors();
        });
        rlLeast.setOnClickListener(view -> {
            sorting = "least";
            changeFilterColors();
        });
        rlZ_A.setOnClickListener(view -> {
            sorting = "z-a";
            changeFilterColors();
        });


        // Sends the pending pair, which may still hold the constructor's values, to the fragment
        // and then closes the sheet.
        btnResult.setOnClickListener(view -> {
        SupplierFiltersBottomSheet.this.supplierFragment.loadSupplierFiltersData(filter,sorting);
        SupplierFiltersBottomSheet.this.dismiss();
        });


        return root;
    }

    /**
     * Repaints both groups from the current filter and sorting strings, rewriting every affected
     * view each time so no highlight from an earlier choice is left behind.
     */
    private void changeFilterColors() {

        // Red, green and zero are matched exactly; any other string, "all" included, falls to the
        // default branch, which marks All.
        switch (filter) {
            case "red":
                linearAll.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearGreen.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearSettled.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearRed.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
                tvAll.setTextColor(colorGray);
                tvGreen.setTextColor(colorGray);
                tvSettled.setTextColor(colorGray);
                tvRed.setTextColor(colorGray);
                break;
            case "green":
                linearAll.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearRed.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearSettled.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearGreen.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
                tvAll.setTextColor(colorGray);
                tvRed.setTextColor(colorGray);
                tvSettled.setTextColor(colorGray);
                tvGreen.setTextColor(colorGray);
                break;
            case "zero":
                linearAll.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearRed.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearGreen.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearSettled.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
                tvAll.setTextColor(colorGray);
                tvRed.setTextColor(colorGray);
                tvGreen.setTextColor(colorGray);
                tvSettled.setTextColor(colorGray);
                break;
            // For example, filter "all" or an unmatched value such as "Red" gives All the
            // graybutton background and the three other chips roundwhite.
            default:
                linearRed.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearGreen.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearSettled.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearAll.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
                tvRed.setTextColor(colorGray);
                tvGreen.setTextColor(colorGray);
                tvSettled.setTextColor(colorGray);
                tvAll.setTextColor(colorGray);
        }

        // The chosen sort label turns colorOrange and its radio button is checked; the other five
        // labels turn colorGray and their buttons are cleared, so exactly one stays checked.
        switch (sorting) {
            case "oldest":
                tvOldest.setTextColor(colorOrange);
                tvRecent.setTextColor(colorGray);
                tvHighest.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);
                rbOldest.setChecked(true);
                rbRecent.setChecked(false);
                rbHighest.setChecked(false);
                rbA_Z.setChecked(false);
                rbLeast.setChecked(false);
                rbZ_A.setChecked(false);
                break;
            case "least":
                tvLeast.setTextColor(colorOrange);
                tvRecent.setTextColor(colorGray);
                tvHighest.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);
                rbLeast.setChecked(true);
                rbRecent.setChecked(false);
                rbHighest.setChecked(false);
                rbA_Z.setChecked(false);
                rbOldest.setChecked(false);
                rbZ_A.setChecked(false);
                break;
            case "z-a":
                tvZ_A.setTextColor(colorOrange);
                tvRecent.setTextColor(colorGray);
                tvHighest.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);
                rbZ_A.setChecked(true);
                rbRecent.setChecked(false);
                rbHighest.setChecked(false);
                rbA_Z.setChecked(false);
                rbOldest.setChecked(false);
                rbLeast.setChecked(false);
                break;
            case "a-z":
                tvA_Z.setTextColor(colorOrange);
                tvRecent.setTextColor(colorGray);
                tvHighest.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);
                rbA_Z.setChecked(true);
                rbRecent.setChecked(false);
                rbHighest.setChecked(false);
                rbOldest.setChecked(false);
                rbLeast.setChecked(false);
                rbZ_A.setChecked(false);
                break;
            case "highest":
                tvHighest.setTextColor(colorOrange);
                tvRecent.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);
                rbHighest.setChecked(true);
                rbRecent.setChecked(false);
                rbA_Z.setChecked(false);
                rbOldest.setChecked(false);
                rbLeast.setChecked(false);
                rbZ_A.setChecked(false);
                break;
            // Any sorting string other than the five above, "recent" included, marks Recent.
            default:
                tvRecent.setTextColor(colorOrange);
                tvHighest.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);
                rbRecent.setChecked(true);
                rbHighest.setChecked(false);
                rbA_Z.setChecked(false);
                rbOldest.setChecked(false);
                rbLeast.setChecked(false);
                rbZ_A.setChecked(false);
        }
    }
}
