/*
 * Shows a bottom sheet where the user picks one balance filter ("all", "red", "green" or "zero")
 * and one sort order (six choices), and passes both to the dashboard activity. The two strings
 * `filter` and `sorting` are the only selection state. Every row click overwrites one of them and
 * then calls `changeFilterColors`, which repaints both groups from those strings alone. Views are
 * bound in `onCreateView` before the first repaint, and the strings are saved and restored through
 * the instance-state bundle. The result button hands both strings to
 * `DashboardActivity.loadFiltersData` and closes the sheet.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The constructor arguments live only in fields, so the framework's no-argument constructor
 * recreates the sheet without them; `onCreateView` and `onSaveInstanceState` rebuild that state.
 */
public class SupplierFiltersBottomSheet extends BottomSheetDialogFragment {

    /**
     * Supplies drawables for `changeFilterColors` and is cast to `DashboardActivity` when results
     * are delivered, so it must be that activity.
     */
    private Context context;

    private TextView txFilterBy,txSortBy;

    /**
     * The "all" and "settled" chips are Buttons while the red and green chips are LinearLayouts;
     * `changeFilterColors` only calls `setBackground`, which both types support.
     */
    private Button btnAll,btnSettled;
    private TextView tvAll,tvRed,tvGreen,tvSettled,tvLeast,tvZ_A,tvRecent,tvHighest,tvA_Z,tvOldest;
    private LinearLayout btnRed,btnGreen;
    /**
     * Each sort option has a label and a radio button, and `changeFilterColors` keeps them in
     * step: the checked option's label is highlighted.
     */
    private RadioButton rbHighest,rbLeast,rbRecent,rbOldest,rbA_Z,rbZ_A;

    /**
     * Unselected text color, read from resources in `onCreateView`, so it is only valid after the
     * view has been created.
     */
    private int colorGray;
    /**
     * Highlight color for the selected label, parsed in both constructors because it is never
     * stored in the bundle.
     */
    private int colorOrange;

    /**
     * Current selections; the values the switch statements recognise are
     * "all"/"red"/"green"/"zero" and "recent"/"highest"/"a-z"/"oldest"/"least"/"z-a".
     */
    private String filter,sorting;

    /**
     * Used when the sheet is recreated: context, filter and sorting are restored in onCreateView.
     */
    public SupplierFiltersBottomSheet() {
        // Only the color is set here; `context`, `filter` and `sorting` stay null until
        // `onCreateView` fills them.
        colorOrange = Color.parseColor("#e74425");
    }

    /**
     * `filter` and `sorting` become the initial selection shown when the sheet opens.
     */
    public SupplierFiltersBottomSheet(Context context,String filter,String sorting) {
        this.context = context;
        this.filter=filter;
        this.sorting=sorting;
        this.colorOrange = Color.parseColor("#e74425");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.supplier_filters_bottom_sheet, container, false);
        // After recreation the no-argument constructor leaves `context` null, so the host activity
        // is used instead.
        if (context == null) {
            context = getActivity();
        }
        // On a fresh show there is no bundle and the constructor values are kept; after recreation
        // the saved strings win. If a key is absent, the default argument returns the current
        // field value unchanged.
        if (savedInstanceState != null) {
            filter = savedInstanceState.getString("filter", filter);
            sorting = savedInstanceState.getString("sorting", sorting);
        }

        // This must run before `changeFilterColors` is first called, otherwise unselected labels
        // would get the field's default value 0.
        colorGray = v.getResources().getColor(R.color.bottomshetColors);
        txFilterBy = (TextView) v.findViewById(R.id.txFilterBy);
        txSortBy = (TextView) v.findViewById(R.id.txSortBy);
        LinearLayout linearAll = (LinearLayout) v.findViewById(R.id.linearAll);
        btnAll = (Button) v.findViewById(R.id.btnAll);
        tvAll = (TextView) v.findViewById(R.id.tvAll);
        LinearLayout linearRed = (LinearLayout) v.findViewById(R.id.linearRed);
        btnRed = (LinearLayout) v.findViewById(R.id.btnRed);
        tvRed = (TextView) v.findViewById(R.id.tvRed);
        LinearLayout linearGreen = (LinearLayout) v.findViewById(R.id.linearGreen);
        btnGreen = (LinearLayout) v.findViewById(R.id.btnGreen);
        tvGreen = (TextView) v.findViewById(R.id.tvGreen);
        LinearLayout linearSettled = (LinearLayout) v.findViewById(R.id.linearSettled);
        btnSettled = (Button) v.findViewById(R.id.btnSettled);
        tvSettled = (TextView) v.findViewById(R.id.tvSettled);

        RelativeLayout rlRecent = (RelativeLayout) v.findViewById(R.id.rlRecent);
        tvRecent = (TextView) v.findViewById(R.id.tvRecent);
        rbRecent = (RadioButton) v.findViewById(R.id.rbRecent);
        RelativeLayout rlHighest = (RelativeLayout) v.findViewById(R.id.rlHighest);
        tvHighest = (TextView) v.findViewById(R.id.tvHighest);
        rbHighest = (RadioButton) v.findViewById(R.id.rbHighest);
        RelativeLayout rlA_Z = (RelativeLayout) v.findViewById(R.id.rlA_Z);
        tvA_Z = (TextView) v.findViewById(R.id.tvA_Z);
        rbA_Z = (RadioButton) v.findViewById(R.id.rbA_Z);
        RelativeLayout rlOldest = (RelativeLayout) v.findViewById(R.id.rlOldest);
        tvOldest = (TextView) v.findViewById(R.id.tvOldest);
        rbOldest = (RadioButton) v.findViewById(R.id.rbOldest);
        RelativeLayout rlLeast = (RelativeLayout) v.findViewById(R.id.rlLeast);
        tvLeast = (TextView) v.findViewById(R.id.tvLeast);
        rbLeast = (RadioButton) v.findViewById(R.id.rbLeast);
        RelativeLayout rlZ_A = (RelativeLayout) v.findViewById(R.id.rlZ_A);
        tvZ_A = (TextView) v.findViewById(R.id.tvZ_A);
        rbZ_A = (RadioButton) v.findViewById(R.id.rbZ_A);
        TextView btnResult = (TextView) v.findViewById(R.id.btnResult);

        // Urdu mode swaps every label to the app's Urdu typeface and enlarges it: headings go to
        // 24dp, options to 20dp and the result button to 22dp.
        if(SharedPreferenceClass.getValue("language", "").equals("ur")) {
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

        // Paints the initial selection once, after all views are bound and the saved state is
        // restored, so the sheet opens showing the current choice.
        changeFilterColors();

        // Each row listener writes one string and repaints; the other group's string is untouched.
        // For example, with filter "red", tapping the All row sets "all" and the repaint moves the
        // gray chip background and the highlight from the red chip to the All chip.
        linearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filter="all";
                changeFilterColors();
            }
        });

        linearRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filter="red";
                changeFilterColors();
            }
        });

        linearGreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filter="green";
                changeFilterColors();
            }
        });

        linearSettled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Settled row stores "zero", not "settled", because "zero" is the value the
                // filter switch matches.
                filter="zero";
                changeFilterColors();
            }
        });

        // Sort rows work like the filter rows. Tapping the whole row, not just the radio button,
        // changes `sorting`, and the radio state is then set by `changeFilterColors`.
        rlRecent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sorting="recent";
                changeFilterColors();
            }
        });

        rlHighest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sorting="highest";
                changeFilterColors();
            }
        });

        rlA_Z.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hyphenated string "a-z" must match the case label in `changeFilterColors`
                // exactly; "A_Z" from the view names would fall to the default and show "recent".
                sorting="a-z";
                changeFilterColors();
            }
        });

        rlOldest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sorting="oldest";
                changeFilterColors();
            }
        });

        rlLeast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sorting="least";
                changeFilterColors();
            }
        });

        rlZ_A.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sorting="z-a";
                changeFilterColors();
            }
        });

        // Delivers the selection only when this button is pressed; closing the sheet any other way
        // applies nothing. At that point `context` must be a `DashboardActivity`.
        btnResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DashboardActivity) context).loadFiltersData(filter,sorting);
                // Dismissed after the activity has received the values, so the caller sees the
                // final filter and sort before the sheet goes away.
                dismiss();
            }
        });
        return v;
    }

    /**
     * Stores both strings under the same keys that `onCreateView` reads back, so a recreated sheet
     * reopens with the user's unsaved choice.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filter", filter);
        outState.putString("sorting", sorting);
    }

    /**
     * Repaints both groups from scratch on every call. Each case sets every chip, label and radio
     * button, so the result depends only on the current strings and not on what was shown before.
     */
    private void changeFilterColors() {

        // any unknown filter falls back to "all"
        switch (filter){
            // The default label comes first, but Java still matches "red", "green" and "zero" to
            // their own cases; only other values land here. The selected chip gets the gray
            // background and the orange label; the others get the white background and gray text.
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

            // Worked case: filter "red" gives `btnRed` the gray background and `tvRed` the orange
            // text, while All, Green and Settled get white backgrounds and gray text.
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
        }

        // any unknown sorting falls back to "recent"
        switch (sorting){
            // Any value other than the five named cases lands here, including "recent" itself, so
            // "recent" needs no case of its own.
            default:
                tvRecent.setTextColor(colorOrange);
                tvHighest.setTextColor(colorGray);
                tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);
                tvLeast.setTextColor(colorGray);
                tvZ_A.setTextColor(colorGray);
                // All six radio buttons are set explicitly in every case, so exactly one stays
                // checked. For example, after tapping Highest and then Oldest, `rbHighest` is
                // unchecked by the "oldest" case.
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
