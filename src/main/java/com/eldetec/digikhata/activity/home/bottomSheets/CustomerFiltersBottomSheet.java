/*
 * Shows a bottom sheet where the user picks one customer filter and one sort order, then passes
 * both strings back to the screen that opened it. The constructor seeds the pending filter and
 * sorting fields. onCreateView binds the rows, paints the current choice with changeFilterColors
 * and wires each row to a handler that only rewrites one field and repaints. Nothing reaches the
 * host until the result button runs applyFilters, which calls loadCustomerFiltersData on
 * BanksActivity or on the CustomerFragment and then dismisses the sheet. The static methods at the
 * end forward to the private handlers.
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
import com.eldetec.digikhata.activity.bankbook.BanksActivity;
import com.eldetec.digikhata.activity.home.fragments.CustomerFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CustomerFiltersBottomSheet extends BottomSheetDialogFragment {

    /**
     * Row containers that take the taps. Their background shows the chosen filter: graybutton for
     * the chosen row, roundwhite for the rest.
     */
    private LinearLayout linearAll, linearRed, linearGreen, linearSettled;
    private Button btnAll;
    private LinearLayout btnRed, btnGreen;
    private TextView btnSettled, tvAll, tvGreen, tvRed, tvSettled, tvRecent, tvHighest, tvA_Z, tvOldest, tvLeast, tvZ_A;
    private RadioButton rbRecent, rbHighest, rbA_Z, rbOldest, rbLeast, rbZ_A;
    /**
     * The pending choices. They start from the constructor arguments, are overwritten by each tap,
     * and are sent out only by applyFilters.
     */
    private String filter, sorting;
    /**
     * The host context. It supplies the drawables, and its type decides which receiver
     * applyFilters calls.
     */
    private Context context;
    /**
     * Receives the result when the host context is not a BanksActivity.
     */
    private CustomerFragment customerFragment;
    /**
     * colorGray is read from resources in onCreateView. colorOrange is set only by the
     * four-argument constructor and marks the chosen sort label.
     */
    private int colorGray, colorOrange;

    /**
     * Leaves context null. onCreateView treats that as a sheet with nothing to show.
     */
    public CustomerFiltersBottomSheet() {
    }

    /**
     * The normal way to open the sheet. The filter and sorting passed here are what the sheet
     * first highlights.
     */
    public CustomerFiltersBottomSheet(Context context, String filter, String sorting, CustomerFragment customerFragment) {
        this.context = context;
        this.filter = filter;
        this.sorting = sorting;
        this.customerFragment = customerFragment;
        colorOrange = Color.parseColor("#e74425");
    }

    /**
     * Hands the pending filter and sorting strings, as they are, to BanksActivity when it is the
     * host and to the fragment otherwise, then closes the sheet. Closing the sheet any other way
     * discards the pending choices.
     */
    private void applyFilters(View view) {
        // The choice goes by the runtime type of context. With any other host, the fragment passed
        // to the constructor gets the call.
        if (context instanceof BanksActivity) ((BanksActivity) context).loadCustomerFiltersData(filter, sorting);
        else customerFragment.loadCustomerFiltersData(filter, sorting);
        dismiss();
    }

    /**
     * Each filter handler stores one key ("green", "red", "all" or "zero") and repaints at once.
     * The new choice is visible, but the host is not told yet.
     */
    private void filterGreen(View view) {
        filter = "green";
        changeFilterColors();
    }

    private void filterRed(View view) {
        filter = "red";
        changeFilterColors();
    }

    private void filterAll(View view) {
        filter = "all";
        changeFilterColors();
    }

    private void filterZero(View view) {
        filter = "zero";
        changeFilterColors();
    }

    /**
     * The sort handlers store "recent", "highest", "a-z", "oldest", "least" or "z-a". These are
     * the same strings changeFilterColors switches on.
     */
    private void sortByRecent(View view) {
        sorting = "recent";
        changeFilterColors();
    }

    private void sortByHighest(View view) {
        sorting = "highest";
        changeFilterColors();
    }

    private void sortByAtoZ(View view) {
        sorting = "a-z";
        changeFilterColors();
    }

    private void sortByOldest(View view) {
        sorting = "oldest";
        changeFilterColors();
    }

    private void sortByLeast(View view) {
        sorting = "least";
        changeFilterColors();
    }

    private void sortByZtoA(View view) {
        sorting = "z-a";
        changeFilterColors();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A sheet recreated by the system through the empty constructor has no screen or
        // choices to show, so it is closed instead.
        if (context == null) {
            dismiss();
            return null;
        }

        // Passing false for attachment leaves adding the view to the dialog fragment, as
        // onCreateView expects.
        View view = inflater.inflate(R.layout.filters_bottom_sheet, container, false);
        // This must be read before changeFilterColors runs below, because every filter case paints
        // labels with it.
        colorGray = view.getResources().getColor(R.color.bottomshetColors);
        TextView txFilterBy = view.findViewById(R.id.txFilterBy);
        TextView txSortBy = view.findViewById(R.id.txSortBy);
        linearAll = view.findViewById(R.id.linearAll);
        btnAll = view.findViewById(R.id.btnAll);
        tvAll = view.findViewById(R.id.tvAll);
        linearRed = view.findViewById(R.id.linearRed);
        btnRed = view.findViewById(R.id.btnRed);
        tvRed = view.findViewById(R.id.tvRed);
        linearGreen = view.findViewById(R.id.linearGreen);
        btnGreen = view.findViewById(R.id.btnGreen);
        tvGreen = view.findViewById(R.id.tvGreen);
        linearSettled = view.findViewById(R.id.linearSettled);
        btnSettled = view.findViewById(R.id.btnSettled);
        tvSettled = view.findViewById(R.id.tvSettled);
        RelativeLayout rlRecent = view.findViewById(R.id.rlRecent);
        tvRecent = view.findViewById(R.id.tvRecent);
        rbRecent = view.findViewById(R.id.rbRecent);
        RelativeLayout rlHighest = view.findViewById(R.id.rlHighest);
        tvHighest = view.findViewById(R.id.tvHighest);
        rbHighest = view.findViewById(R.id.rbHighest);
        RelativeLayout rlA_Z = view.findViewById(R.id.rlA_Z);
        tvA_Z = view.findViewById(R.id.tvA_Z);
        rbA_Z = view.findViewById(R.id.rbA_Z);
        RelativeLayout rlOldest = view.findViewById(R.id.rlOldest);
        tvOldest = view.findViewById(R.id.tvOldest);
        rbOldest = view.findViewById(R.id.rbOldest);
        RelativeLayout rlLeast = view.findViewById(R.id.rlLeast);
        tvLeast = view.findViewById(R.id.tvLeast);
        rbLeast = view.findViewById(R.id.rbLeast);
        RelativeLayout rlZ_A = view.findViewById(R.id.rlZ_A);
        tvZ_A = view.findViewById(R.id.tvZ_A);
        rbZ_A = view.findViewById(R.id.rbZ_A);
        TextView btnResult = view.findViewById(R.id.btnResult);

        // A switch on a null String throws. An empty filter falls to the default case instead, so
        // the All row is highlighted.
        if (filter == null)
            filter = "";

        // Paints the state handed in by the constructor before any tap. Every field it touches has
        // been found just above.
        changeFilterColors();

        // Listeners go on the row containers rather than the inner buttons, so a tap anywhere on a
        // row selects it.
        linearAll.setOnClickListener(this::filterAll);
        linearRed.setOnClickListener(this::filterRed);
        linearGreen.setOnClickListener(this::filterGreen);
        // The settled row maps to the "zero" filter key.
        linearSettled.setOnClickListener(this::filterZero);
        rlRecent.setOnClickListener(this::sortByRecent);
        rlHighest.setOnClickListener(this::sortByHighest);
        rlA_Z.setOnClickListener(this::sortByAtoZ);
        rlOldest.setOnClickListener(this::sortByOldest);
        rlLeast.setOnClickListener(this::sortByLeast);
        rlZ_A.setOnClickListener(this::sortByZtoA);
        // Only this button delivers the choices. Any other way of closing the sheet drops them.
        btnResult.setOnClickListener(this::applyFilters);
        return view;
    }

    /**
     * Repaints both groups from the current filter and sorting strings. Each case sets every row
     * and every radio button explicitly, so exactly one filter row and one sort option end up
     * highlighted. Any unknown string is shown as the default entry. It uses the view fields, so
     * it must not run before onCreateView has found them.
     */
    private void changeFilterColors() {
        // Only the chosen row's background changes between cases. Every filter label gets
        // colorGray in every branch.
        switch (filter) {
            case "red":
                linearGreen.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearRed.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
                linearAll.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearSettled.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                tvGreen.setTextColor(colorGray);
                tvAll.setTextColor(colorGray);
                tvRed.setTextColor(colorGray);
                tvSettled.setTextColor(colorGray);
                break;
            case "green":
                linearGreen.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
                linearRed.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearAll.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearSettled.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                tvGreen.setTextColor(colorGray);
                tvAll.setTextColor(colorGray);
                tvRed.setTextColor(colorGray);
                tvSettled.setTextColor(colorGray);
                break;
            case "zero":
                linearSettled.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
                linearGreen.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearRed.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearAll.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                tvAll.setTextColor(colorGray);
                tvRed.setTextColor(colorGray);
                tvGreen.setTextColor(colorGray);
                tvSettled.setTextColor(colorGray);
                break;
            // Covers "all", the empty string and any unrecognised key. For example, filter ""
            // leaves linearAll on graybutton and the other three on roundwhite.
            default:
                linearAll.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
                linearGreen.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearRed.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearSettled.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                tvAll.setTextColor(colorGray);
                tvGreen.setTextColor(colorGray);
                tvRed.setTextColor(colorGray);
                tvSettled.setTextColor(colorGray);
                break;
        }
        // For the chosen option, the label gets colorOrange and the radio button is checked. The
        // other five are set to colorGray and unchecked one by one.
        switch (sorting) {
            // Example: sorting "z-a" makes tvZ_A the only highlighted label and rbZ_A the only
            // checked button.
            case "z-a":
                tvA_Z.setTextColor(colorGray);
                tvRecent.setTextColor(colorGray);
                tvHighest.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);
                tvZ_A.setTextColor(colorOrange);

                rbA_Z.setChecked(false);
                rbRecent.setChecked(false);
                rbHighest.setChecked(false);
                rbOldest.setChecked(false);
                rbLeast.setChecked(false);
                rbZ_A.setChecked(true);

                break;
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
            // Covers "recent" and any other string. An unrecognised sort key is therefore shown as
            // Recent, but it is still passed unchanged to the host on apply.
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
                break;
        }
    }

    // Static entry points of this screen's dispatcher listeners.
    public static void applyFilters(CustomerFiltersBottomSheet a, View p1) { a.applyFilters(p1); }
    /**
     * Each wrapper calls the private method of the same name on the sheet passed as a, with p1 as
     * the view. So filterAll(a, p1) acts like a tap on the All row: it changes a's pending filter
     * and repaints, without telling the host.
     */
    public static void filterAll(CustomerFiltersBottomSheet a, View p1) { a.filterAll(p1); }
    public static void filterGreen(CustomerFiltersBottomSheet a, View p1) { a.filterGreen(p1); }
    public static void filterRed(CustomerFiltersBottomSheet a, View p1) { a.filterRed(p1); }
    public static void filterZero(CustomerFiltersBottomSheet a, View p1) { a.filterZero(p1); }
    public static void sortByAtoZ(CustomerFiltersBottomSheet a, View p1) { a.sortByAtoZ(p1); }
    public static void sortByHighest(CustomerFiltersBottomSheet a, View p1) { a.sortByHighest(p1); }
    public static void sortByLeast(CustomerFiltersBottomSheet a, View p1) { a.sortByLeast(p1); }
    public static void sortByOldest(CustomerFiltersBottomSheet a, View p1) { a.sortByOldest(p1); }
    public static void sortByRecent(CustomerFiltersBottomSheet a, View p1) { a.sortByRecent(p1); }
    /**
     * Like the other sort wrappers, this one only changes the pending sorting field. applyFilters
     * is the only one of these wrappers that passes choices to the host and closes the sheet.
     */
    public static void sortByZtoA(CustomerFiltersBottomSheet a, View p1) { a.sortByZtoA(p1); }
}
