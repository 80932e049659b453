/*
 * Shows a bottom sheet where the user picks one balance filter and one sort order for the bank
 * list, then hands both choices to the given BankFragment. The current choice lives in the filter
 * and sorting string fields. Every tap rewrites one of them and calls changeFilterColors, which
 * redraws all highlights from those two fields. Nothing reaches the fragment until the result
 * button is pressed, which calls loadSupplierFiltersData with both strings and closes the sheet.
 * The four-argument constructor must be used so that context, fragment and the starting choices
 * are set before onCreateView runs.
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
import com.eldetec.digikhata.activity.home.fragments.BankFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Holds the pending filter and sort choice only while the sheet is open; closing it any other way
 * than through the result button drops the changes.
 */
public class BanksFiltersBottomSheet extends BottomSheetDialogFragment {

    /**
     * Used only to load the background drawables in changeFilterColors; set only by the
     * four-argument constructor.
     */
    private Context context;
    /**
     * Receives the final filter and sorting; it stays null when the sheet is built through the
     * empty constructor, and onCreateView checks that.
     */
    private BankFragment supplierFragment;

    /**
     * Set once in the constructor and used as the highlight text color for the chosen sort row.
     */
    private int colorOrange;
    /**
     * Stays 0 until onCreateView reads it from resources, so changeFilterColors must not run
     * before that point.
     */
    private int colorGray;
    /**
     * Must not be null when changeFilterColors runs, since a switch on a null String throws
     * NullPointerException; an unlisted value is drawn as "all" but is still passed on as it is.
     */
    private String filter;  // all, red, green, zero
    /**
     * Same null rule as filter; an unlisted value is drawn as "recent" but is passed on unchanged.
     */
    private String sorting; // recent, highest, least, a-z, z-a, oldest

    /**
     * Each radio button pairs with the text view of the same suffix and a row layout found in
     * onCreateView; only the row layouts get click listeners.
     */
    private RadioButton rbRecent, rbHighest, rbA_Z, rbOldest, rbLeast, rbZ_A;
    private TextView tvRecent, tvHighest, tvA_Z, tvOldest, tvLeast, tvZ_A;
    /**
     * These containers are the tap targets for the filter; the chosen one gets the graybutton
     * background.
     */
    LinearLayout linearAll, linearRed, linearGreen, linearSettled;
    private TextView tvAll, tvRed, tvGreen, tvSettled;
    private Button btnAll, btnSettled;
    private LinearLayout btnRed, btnGreen;

    /**
     * Leaves context, fragment, filter and sorting null, so a sheet made this way closes itself in
     * onCreateView.
     */
    public BanksFiltersBottomSheet() {
    }

    /**
     * Stores the starting choices so the sheet opens showing what the fragment currently uses.
     */
    public BanksFiltersBottomSheet(Context context, String filter, String sorting, BankFragment supplierFragment) {
        this.context = context;
        this.filter = filter;
        this.sorting = sorting;
        this.supplierFragment = supplierFragment;

        colorOrange = Color.parseColor("#e74425");
    }

    /**
     * Repaints both groups from the fields alone, so it can be called after any change, in any
     * order; all views must already be found or it throws. For example, filter "green" with
     * sorting "a-z" gives linearGreen the graybutton background and the other three roundwhite,
     * turns tvA_Z orange and checks only rbA_Z.
     */
    private void changeFilterColors() {
        switch (filter) {
            case "all":
            // "all" shares the default branch, so any unrecognized filter string lights the All
            // button.
            default:
                linearAll.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
                linearRed.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearGreen.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearSettled.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                // In every branch all four filter labels are set to gray, so the chosen filter is
                // marked only by its background.
                tvAll.setTextColor(colorGray);
                tvRed.setTextColor(colorGray);
                tvGreen.setTextColor(colorGray);
                tvSettled.setTextColor(colorGray);
                break;
            case "red":
                linearAll.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearRed.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
                linearGreen.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearSettled.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                tvAll.setTextColor(colorGray);
                tvRed.setTextColor(colorGray);
                tvGreen.setTextColor(colorGray);
                tvSettled.setTextColor(colorGray);
                break;
            case "green":
                linearAll.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearRed.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearGreen.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
                linearSettled.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                tvAll.setTextColor(colorGray);
                tvRed.setTextColor(colorGray);
                tvGreen.setTextColor(colorGray);
                tvSettled.setTextColor(colorGray);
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
        }

        switch (sorting) {
            case "recent":
            // "recent" shares the default branch, so any unrecognized sorting string highlights
            // Recent.
            default:
                tvRecent.setTextColor(colorOrange);
                tvHighest.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);
                // Each branch sets all six radio buttons and all six labels, so after any call
                // exactly one row is checked and orange, whatever was shown before.
                rbRecent.setChecked(true);
                rbHighest.setChecked(false);
                rbA_Z.setChecked(false);
                rbOldest.setChecked(false);
                rbLeast.setChecked(false);
                rbZ_A.setChecked(false);
                break;
            case "highest":
                tvRecent.setTextColor(colorGray);
                tvHighest.setTextColor(colorOrange);
                tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);
                rbRecent.setChecked(false);
                rbHighest.setChecked(true);
                rbA_Z.setChecked(false);
                rbOldest.setChecked(false);
                rbLeast.setChecked(false);
                rbZ_A.setChecked(false);
                break;
            case "a-z":
                tvRecent.setTextColor(colorGray);
                tvHighest.setTextColor(colorGray);
                tvA_Z.setTextColor(colorOrange);
                tvOldest.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);
                rbRecent.setChecked(false);
                rbHighest.setChecked(false);
                rbA_Z.setChecked(true);
                rbOldest.setChecked(false);
                rbLeast.setChecked(false);
                rbZ_A.setChecked(false);
                break;
            case "oldest":
                tvRecent.setTextColor(colorGray);
                tvHighest.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorOrange);
                tvLeast.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);
                rbRecent.setChecked(false);
                rbHighest.setChecked(false);
                rbA_Z.setChecked(false);
                rbOldest.setChecked(true);
                rbLeast.setChecked(false);
                rbZ_A.setChecked(false);
                break;
            case "least":
                tvRecent.setTextColor(colorGray);
                tvHighest.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLeast.setTextColor(colorOrange);
                tvZ_A.setTextColor(colorGray);
                rbRecent.setChecked(false);
                rbHighest.setChecked(false);
                rbA_Z.setChecked(false);
                rbOldest.setChecked(false);
                rbLeast.setChecked(true);
                rbZ_A.setChecked(false);
                break;
            case "z-a":
                tvRecent.setTextColor(colorGray);
                tvHighest.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);
                tvZ_A.setTextColor(colorOrange);
                rbRecent.setChecked(false);
                rbHighest.setChecked(false);
                rbA_Z.setChecked(false);
                rbOldest.setChecked(false);
                rbLeast.setChecked(false);
                rbZ_A.setChecked(true);
                break;
        }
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

        // Inflated with attachToRoot false because the dialog attaches the returned view itself.
        final View rootView = inflater.inflate(R.layout.bank_filters_bottom_sheet, container, false);

        // Must come before the first changeFilterColors call below, or every gray label would get
        // color 0.
        colorGray = rootView.getResources().getColor(R.color.bottomshetColors);

        final TextView txFilterBy = rootView.findViewById(R.id.txFilterBy);
        final TextView txSortBy = rootView.findViewById(R.id.txSortBy);


        // Filter By :
        linearAll = rootView.findViewById(R.id.linearAll);
        btnAll = rootView.findViewById(R.id.btnAll);
        tvAll = rootView.findViewById(R.id.tvAll);

        linearRed = rootView.findViewById(R.id.linearRed);
        btnRed = rootView.findViewById(R.id.btnRed);
        tvRed = rootView.findViewById(R.id.tvRed);

        linearGreen = rootView.findViewById(R.id.linearGreen);
        btnGreen = rootView.findViewById(R.id.btnGreen);
        tvGreen = rootView.findViewById(R.id.tvGreen);

        linearSettled = rootView.findViewById(R.id.linearSettled);
        btnSettled = rootView.findViewById(R.id.btnSettled);
        tvSettled = rootView.findViewById(R.id.tvSettled);

        // Sort By :
        final RelativeLayout rlRecent = rootView.findViewById(R.id.rlRecent);
        tvRecent = rootView.findViewById(R.id.tvRecent);
        rbRecent = rootView.findViewById(R.id.rbRecent);

        final RelativeLayout rlHighest = rootView.findViewById(R.id.rlHighest);
        tvHighest = rootView.findViewById(R.id.tvHighest);
        rbHighest = rootView.findViewById(R.id.rbHighest);

        final RelativeLayout rlA_Z = rootView.findViewById(R.id.rlA_Z);
        tvA_Z = rootView.findViewById(R.id.tvA_Z);
        rbA_Z = rootView.findViewById(R.id.rbA_Z);

        final RelativeLayout rlOldest = rootView.findViewById(R.id.rlOldest);
        tvOldest = rootView.findViewById(R.id.tvOldest);
        rbOldest = rootView.findViewById(R.id.rbOldest);

        final RelativeLayout rlLeast = rootView.findViewById(R.id.rlLeast);
        tvLeast = rootView.findViewById(R.id.tvLeast);
        rbLeast = rootView.findViewById(R.id.rbLeast);

        final RelativeLayout rlZ_A = rootView.findViewById(R.id.rlZ_A);
        tvZ_A = rootView.findViewById(R.id.tvZ_A);
        rbZ_A = rootView.findViewById(R.id.rbZ_A);

        // Only this view sends the choices back to the fragment.
        final TextView btnResult = rootView.findViewById(R.id.btnResult);

        // Runs only after every view above is found, painting the starting choice passed to the
        // constructor.
        changeFilterColors();

        // Each filter listener sets one value and repaints; the sort order stays as it was.
        linearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filter = "all";
                changeFilterColors();
            }
        });

        linearRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filter = "red";
                changeFilterColors();
            }
        });

        linearGreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filter = "green";
                changeFilterColors();
            }
        });

        linearSettled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Settled option is stored as "zero", which is the string passed to the
                // fragment.
                filter = "zero";
                changeFilterColors();
            }
        });

        // Each sort listener sets one value and repaints, leaving the filter unchanged.
        rlRecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sorting = "recent";
                changeFilterColors();
            }
        });

        rlHighest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sorting = "highest";
                changeFilterColors();
            }
        });

        rlA_Z.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sorting = "a-z";
                changeFilterColors();
            }
        });

        rlOldest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sorting = "oldest";
                changeFilterColors();
            }
        });

        rlLeast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sorting = "least";
                changeFilterColors();
            }
        });

        rlZ_A.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sorting = "z-a";
                changeFilterColors();
            }
        });

        btnResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whatever values the fields hold at this moment, including the untouched
                // starting ones if the user changed nothing.
                supplierFragment.loadSupplierFiltersData(filter, sorting);
                // Dismisses only after the fragment has been handed the choices, so the sheet
                // closes once the new settings are sent.
                BanksFiltersBottomSheet.this.dismiss();
            }
        });

        // The same view the listeners and changeFilterColors act on, because the fields point into
        // it.
        return rootView;
    }
}
