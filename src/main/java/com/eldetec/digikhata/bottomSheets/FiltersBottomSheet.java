/*
 * Shows a bottom sheet where the user picks one filter value ("all", "red", "green" or "zero") and
 * one sort value ("recent", "highest", "a-z", "oldest", "least" or "z-a"), and then applies them.
 * The two strings live in the filter and sorting fields, which every row listener,
 * changeFilterColors and onSaveInstanceState share. A row tap only overwrites one of the two
 * fields and then calls changeFilterColors, which repaints both groups from the fields. Nothing
 * leaves the sheet until the result tap, which passes both strings to
 * DashboardActivity.loadFiltersData and dismisses the sheet. The order in onCreateView matters:
 * every view and colorGray must be bound before the first changeFilterColors call.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class FiltersBottomSheet extends BottomSheetDialogFragment {

    /**
     * Root view inflated in onCreateView, and returned from it.
     */
    View view;
    /**
     * Holds "all", "red", "green" or "zero" once a row is tapped. Any value without its own case
     * in changeFilterColors, including "all", is painted as the All option.
     */
    private String filter;
    /**
     * Holds one of the six sort keys once a row is tapped. Any value without its own case,
     * including "recent", is painted as Recent.
     */
    private String sorting;
    private TextView txFilterBy, txSortBy;
    private Button btnAll, btnSettled;
    private LinearLayout btnRed, btnGreen;
    private TextView tvAll, tvRed, tvSettled, tvGreen;
    private TextView tvRecent, tvHighest, tvA_Z, tvZ_A, tvOldest, tvLeast;
    private RadioButton rbRecent, rbHighest, rbA_Z, rbZ_A, rbOldest, rbLeast;
    /**
     * Text color of the selected option in each group.
     */
    private int colorOrange;
    /**
     * Text color of the unselected options. It is read from resources only in onCreateView, so it
     * stays 0 until then.
     */
    private int colorGray;
    private Context context;

    /**
     * The framework uses this no-argument form when it recreates the fragment. The context then
     * comes from getActivity in onCreateView, and filter and sorting come from the saved Bundle.
     */
    public FiltersBottomSheet() {
        colorOrange = Color.parseColor("#e74425");
    }

    /**
     * The context must be a DashboardActivity, because the result tap casts it. The filter and
     * sorting values set the initial highlight and must be non-null, since both are used in string
     * switches. colorOrange is assigned in both constructors.
     */
    public FiltersBottomSheet(Context context, String filter, String sorting) {
        this.context = context;
        this.filter = filter;
        this.sorting = sorting;
        colorOrange = Color.parseColor("#e74425");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        view = inflater.inflate(R.layout.filters_bottom_sheet, container, false);
        // Covers the no-argument constructor, where no context was passed in.
        if (context == null) {
            context = getActivity();
        }
        // Restores the in-progress choices that onSaveInstanceState stored, so a recreated sheet
        // keeps what the user tapped rather than the constructor's values. The default argument
        // keeps the current field when a key is absent.
        if (savedInstanceState != null) {
            filter = savedInstanceState.getString("filter", filter);
            sorting = savedInstanceState.getString("sorting", sorting);
        }
        // Must run before the changeFilterColors call below, which paints unselected labels with
        // this color.
        colorGray = view.getResources().getColor(R.color.bottomshetColors);

        txFilterBy = (TextView) view.findViewById(R.id.txFilterBy);
        txSortBy = (TextView) view.findViewById(R.id.txSortBy);
        // Each filter option is an outer LinearLayout that takes the tap, plus an inner background
        // view and label that changeFilterColors restyles. btnRed and btnGreen are LinearLayouts
        // while btnAll and btnSettled are Buttons, but all four only get setBackground.
        LinearLayout linearAll = (LinearLayout) view.findViewById(R.id.linearAll);
        btnAll = (Button) view.findViewById(R.id.btnAll);
        tvAll = (TextView) view.findViewById(R.id.tvAll);
        LinearLayout linearRed = (LinearLayout) view.findViewById(R.id.linearRed);
        btnRed = (LinearLayout) view.findViewById(R.id.btnRed);
        tvRed = (TextView) view.findViewById(R.id.tvRed);
        LinearLayout linearGreen = (LinearLayout) view.findViewById(R.id.linearGreen);
        btnGreen = (LinearLayout) view.findViewById(R.id.btnGreen);
        tvGreen = (TextView) view.findViewById(R.id.tvGreen);
        LinearLayout linearSettled = (LinearLayout) view.findViewById(R.id.linearSettled);
        btnSettled = (Button) view.findViewById(R.id.btnSettled);
        tvSettled = (TextView) view.findViewById(R.id.tvSettled);

        // Each sort option is a RelativeLayout that takes the tap, plus a label and a RadioButton.
        // changeFilterColors sets the check state of each RadioButton itself.
        RelativeLayout rlRecent = (RelativeLayout) view.findViewById(R.id.rlRecent);
        tvRecent = (TextView) view.findViewById(R.id.tvRecent);
        rbRecent = (RadioButton) view.findViewById(R.id.rbRecent);
        RelativeLayout rlHighest = (RelativeLayout) view.findViewById(R.id.rlHighest);
        tvHighest = (TextView) view.findViewById(R.id.tvHighest);
        rbHighest = (RadioButton) view.findViewById(R.id.rbHighest);
        RelativeLayout rlA_Z = (RelativeLayout) view.findViewById(R.id.rlA_Z);
        tvA_Z = (TextView) view.findViewById(R.id.tvA_Z);
        rbA_Z = (RadioButton) view.findViewById(R.id.rbA_Z);
        RelativeLayout rlOldest = (RelativeLayout) view.findViewById(R.id.rlOldest);
        tvOldest = (TextView) view.findViewById(R.id.tvOldest);
        rbOldest = (RadioButton) view.findViewById(R.id.rbOldest);
        RelativeLayout rlLeast = (RelativeLayout) view.findViewById(R.id.rlLeast);
        tvLeast = (TextView) view.findViewById(R.id.tvLeast);
        rbLeast = (RadioButton) view.findViewById(R.id.rbLeast);
        RelativeLayout rlZ_A = (RelativeLayout) view.findViewById(R.id.rlZ_A);
        tvZ_A = (TextView) view.findViewById(R.id.tvZ_A);
        rbZ_A = (RadioButton) view.findViewById(R.id.rbZ_A);

        // A TextView serves as the apply control.
        TextView btnResult = (TextView) view.findViewById(R.id.btnResult);

        // With a stored language of "ur", labels switch to the app's Urdu typeface and larger
        // sizes: 24dip headers, 20dip options and 22dip for the apply control. A missing key reads
        // as "" and keeps the layout's defaults.
        if (SharedPreferenceClass.getValue("language", "").equals("ur")) {
            txFilterBy.setTypeface(MyApplication.urduFont);
            txSortBy.setTypeface(MyApplication.urduFont);
            tvAll.setTypeface(MyApplication.urduFont);
            tvRed.setTypeface(MyApplication.urduFont);
            tvGreen.setTypeface(MyApplication.urduFont);
            tvSettled.setTypeface(MyApplication.urduFont);
            tvRecent.setTypeface(MyApplication.urduFont);
            tvHighest.setTypeface(MyApplication.urduFont);
            tvA_Z.setTypeface(MyApplication.urduFont);
            tvOldest.setTypeface(MyApplication.urduFont);
            tvLeast.setTypeface(MyApplication.urduFont);
            tvZ_A.setTypeface(MyApplication.urduFont);
            btnResult.setTypeface(MyApplication.urduFont);

            txFilterBy.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
            txSortBy.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
            tvAll.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvRed.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvGreen.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvSettled.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvRecent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvHighest.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvOldest.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvLeast.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvA_Z.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvZ_A.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

            btnResult.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
        }

        // Paints the initial highlight from the constructor's or the restored values.
        changeFilterColors();

        // Each listener below sets only its own field, so choosing a filter leaves the sort choice
        // as it was. changeFilterColors still repaints both groups.
        linearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filter = "all";
                changeFilterColors();
            }
        });

        linearRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filter = "red";
                changeFilterColors();
            }
        });

        linearGreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filter = "green";
                changeFilterColors();
            }
        });

        linearSettled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Settled row is stored as "zero", the key changeFilterColors matches for
                // btnSettled.
                filter = "zero";
                changeFilterColors();
            }
        });

        rlRecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sorting = "recent";
                changeFilterColors();
            }
        });

        rlHighest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sorting = "highest";
                changeFilterColors();
            }
        });

        rlA_Z.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sorting = "a-z";
                changeFilterColors();
            }
        });

        rlOldest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sorting = "oldest";
                changeFilterColors();
            }
        });

        rlLeast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sorting = "least";
                changeFilterColors();
            }
        });

        rlZ_A.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sorting = "z-a";
                changeFilterColors();
            }
        });

        // Hands the current pair to the activity and then dismisses, so the sheet closes only
        // after loadFiltersData returns. Closing the sheet any other way applies nothing.
        btnResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DashboardActivity) context).loadFiltersData(filter, sorting);
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filter", filter);
        outState.putString("sorting", sorting);
    }

    /**
     * Runs two independent switches, one per group. Every branch sets every option in its group,
     * so exactly one filter gets the graybutton background and orange text while the others get
     * roundwhite and gray. Likewise exactly one sort label is orange and its RadioButton is the
     * only one checked. Repeated calls therefore always leave a consistent state. Example: with
     * filter "green" and sorting "z-a", btnGreen gets graybutton, tvGreen and tvZ_A turn orange,
     * and only rbZ_A is checked.
     */
    private void changeFilterColors() {

        switch (filter) {
            // default is listed first, but Java still tries every case label before it. It handles
            // "all" and any unmatched value.
            default:
                btnRed.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                btnGreen.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                btnSettled.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                btnAll.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
                tvRed.setTextColor(colorGray);
                tvGreen.setTextColor(colorGray);
                tvSettled.setTextColor(colorGray);
                tvAll.setTextColor(colorOrange);

                break;
            case "red":
                btnAll.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                btnGreen.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                btnSettled.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                btnRed.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
                tvAll.setTextColor(colorGray);
                tvGreen.setTextColor(colorGray);
                tvSettled.setTextColor(colorGray);
                tvRed.setTextColor(colorOrange);

                break;
            case "zero":
                btnAll.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                btnRed.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                btnGreen.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                btnSettled.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
                tvAll.setTextColor(colorGray);
                tvRed.setTextColor(colorGray);
                tvGreen.setTextColor(colorGray);
                tvSettled.setTextColor(colorOrange);

                break;
            case "green":
                btnAll.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                btnRed.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                btnSettled.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                btnGreen.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
                tvAll.setTextColor(colorGray);
                tvRed.setTextColor(colorGray);
                tvSettled.setTextColor(colorGray);
                tvGreen.setTextColor(colorOrange);
                break;
        }

        switch (sorting) {
            // Handles "recent" and any unmatched sort value, selecting Recent.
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
        }
    }
}
