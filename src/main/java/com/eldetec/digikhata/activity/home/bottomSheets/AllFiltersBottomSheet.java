/*
 * Shows a bottom sheet where the user picks one of four balance filters and one of six sort
 * orders, then hands both choices to the AllFragment that opened it. The two choices start as the
 * constructor's arguments; each row's click handler overwrites filter or sorting and calls
 * changeFilterColors, which repaints every row from those two fields alone, so the view always
 * mirrors the fields. Pressing the result button passes both strings to loadAllFiltersData and
 * closes the sheet. The sheet must be built through the four-argument constructor; the empty one
 * leaves the fragment null, and onCreateView then dismisses at once.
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
import com.eldetec.digikhata.activity.home.fragments.AllFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AllFiltersBottomSheet extends BottomSheetDialogFragment {

    /**
     * Used only to load the chip drawables; set only by the four-argument constructor.
     */
    private Context context;
    /**
     * Current filter key: "all", "red", "green" or "zero". Any other value, e.g. "x", falls to the
     * default branch of changeFilterColors and is drawn like "all", but is still passed on
     * unchanged when applied. A null here makes the switch throw, so the constructor's argument
     * must not be null.
     */
    private String filter;
    /**
     * Current sort key: "recent", "highest", "a-z", "oldest", "least" or "z-a". An unknown value
     * is drawn as "recent" yet passed on as given, and null throws in the switch just as for
     * filter.
     */
    private String sorting;
    /**
     * Receiver of the applied choices; null only when the empty constructor was used.
     */
    private AllFragment allFragment;
    /**
     * Text color for unselected labels, read from resources in onCreateView; until then it is 0,
     * which as an ARGB int is fully transparent.
     */
    private int colorGray;
    /**
     * Highlight for the selected sort label, parsed once in the constructor.
     */
    private int colorOrange;

    /**
     * Tappable containers of the four filter chips; the selected one gets the graybutton
     * background and the other three roundwhite.
     */
    LinearLayout linearAll;
    LinearLayout linearRed;
    LinearLayout linearGreen;
    LinearLayout linearSettled;

    private Button btnAll;
    private LinearLayout btnRed;
    private LinearLayout btnGreen;
    TextView btnSettled;

    private TextView tvAll;
    private TextView tvRed;
    private TextView tvGreen;
    private TextView tvSettled;

    private TextView tvRecent;
    private TextView tvHighest;
    private TextView tvA_Z;
    private TextView tvOldest;
    private TextView tvLeast;
    private TextView tvZ_A;



    /**
     * Repaints both groups from the two fields. Each case sets every member of its group, selected
     * and unselected alike, so no earlier highlight survives a change: after choosing "red" then
     * "green", the "green" case resets linearRed to roundwhite. It needs the views found in
     * onCreateView, so it must not run before them.
     */
    private void changeFilterColors() {
        switch (filter) {
            case "all":
            default:
                linearRed.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearGreen.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearSettled.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearAll.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));

                // In every filter case all four labels get the same gray; only the container
                // background marks the choice.
                tvRed.setTextColor(colorGray);
                tvGreen.setTextColor(colorGray);
                tvSettled.setTextColor(colorGray);
                tvAll.setTextColor(colorGray);

                break;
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
        }

        // A sort choice is shown twice, by an orange label and by a checked radio button; each
        // case sets both for its row and clears the five others, so exactly one row appears
        // chosen.
        switch (sorting) {
            case "recent":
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


    /**
     * Radio buttons of the six sort rows; declared here but filled in onCreateView like the other
     * views.
     */
    private RadioButton rbRecent;
    private RadioButton rbHighest;
    private RadioButton rbA_Z;
    private RadioButton rbOldest;
    private RadioButton rbLeast;
    private RadioButton rbZ_A;

    /**
     * No-argument constructor; it sets no fields, so a sheet built this way closes itself in
     * onCreateView.
     */
    public AllFiltersBottomSheet() {
    }

    /**
     * Stores the caller's choices as the starting selection; colorGray is left for onCreateView
     * because it is read through the inflated view's resources.
     */
    public AllFiltersBottomSheet(Context context, String filter, String sorting, AllFragment allFragment) {
        this.context = context;
        this.filter = filter;
        this.sorting = sorting;
        this.allFragment = allFragment;

        colorOrange = Color.parseColor("#e74425");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A sheet recreated by the system through the empty constructor has no fragment or
        // choices to show, so it is closed instead.
        if (allFragment == null) {
            dismiss();
            return null;
        }

        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.filters_bottom_sheet, container, false);

        // Must be read before changeFilterColors runs below; otherwise unselected labels would get
        // color 0.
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

        // Paints the starting selection from the constructor's arguments before any listener is
        // attached.
        changeFilterColors();

        // Listeners go on the containers and rows; each handler only updates a field and repaints,
        // so nothing reaches the fragment until btnResult is pressed.
        linearAll.setOnClickListener(v -> selectAllFilterClicked(v));

        linearRed.setOnClickListener(v -> selectRedFilterClicked(v));

        linearGreen.setOnClickListener(v -> selectGreenFilterClicked(v));

        linearSettled.setOnClickListener(v -> selectZeroFilterClicked(v));

        rlRecent.setOnClickListener(v -> selectRecentSortingClicked(v));

        rlHighest.setOnClickListener(v -> selectHighestSortingClicked(v));

        rlA_Z.setOnClickListener(v -> selectAzSortingClicked(v));

        rlOldest.setOnClickListener(v -> selectOldestSortingClicked(v));

        rlLeast.setOnClickListener(v -> selectLeastSortingClicked(v));

        rlZ_A.setOnClickListener(v -> selectZaSortingClicked(v));

        btnResult.setOnClickListener(v -> applyFiltersClicked(v));

        return view;
    }

    /**
     * Each select handler rewrites one field and repaints both groups; the other field keeps its
     * value, so filter and sort can be changed in any order and as often as wanted.
     */
    private void selectAllFilterClicked(View v) {
        filter = "all";
        changeFilterColors();
    }

    private void selectRedFilterClicked(View v) {
        filter = "red";
        changeFilterColors();
    }

    private void selectGreenFilterClicked(View v) {
        filter = "green";
        changeFilterColors();
    }

    /**
     * The settled chip maps to the key "zero", which is the string the fragment receives.
     */
    private void selectZeroFilterClicked(View v) {
        filter = "zero";
        changeFilterColors();
    }

    private void selectRecentSortingClicked(View v) {
        sorting = "recent";
        changeFilterColors();
    }

    private void selectHighestSortingClicked(View v) {
        sorting = "highest";
        changeFilterColors();
    }

    /**
     * Keys for the letter orders use a hyphen, "a-z" and "z-a", matching the cases in
     * changeFilterColors.
     */
    private void selectAzSortingClicked(View v) {
        sorting = "a-z";
        changeFilterColors();
    }

    private void selectOldestSortingClicked(View v) {
        sorting = "oldest";
        changeFilterColors();
    }

    private void selectLeastSortingClicked(View v) {
        sorting = "least";
        changeFilterColors();
    }

    private void selectZaSortingClicked(View v) {
        sorting = "z-a";
        changeFilterColors();
    }

    /**
     * Sends the current pair, e.g. ("green", "highest"), to the fragment and then closes the
     * sheet; closing the sheet any other way applies nothing. allFragment is non-null here
     * whenever the view was created.
     */
    private void applyFiltersClicked(View v) {
        allFragment.loadAllFiltersData(filter, sorting);
        dismiss();
    }

    // Static entry points of AllFiltersClickListener.
    public static void setAllFilter(AllFiltersBottomSheet a, View v) { a.selectAllFilterClicked(v); }
    /**
     * These static forwarders let outside code drive the handlers of a given sheet; they act
     * exactly like the matching clicks, so that sheet's views must already exist.
     */
    public static void setRedFilter(AllFiltersBottomSheet a, View v) { a.selectRedFilterClicked(v); }
    public static void setGreenFilter(AllFiltersBottomSheet a, View v) { a.selectGreenFilterClicked(v); }
    public static void setZeroFilter(AllFiltersBottomSheet a, View v) { a.selectZeroFilterClicked(v); }
    public static void setRecentSorting(AllFiltersBottomSheet a, View v) { a.selectRecentSortingClicked(v); }
    public static void setHighestSorting(AllFiltersBottomSheet a, View v) { a.selectHighestSortingClicked(v); }
    public static void setAzSorting(AllFiltersBottomSheet a, View v) { a.selectAzSortingClicked(v); }
    public static void setOldestSorting(AllFiltersBottomSheet a, View v) { a.selectOldestSortingClicked(v); }
    public static void setLeastSorting(AllFiltersBottomSheet a, View v) { a.selectLeastSortingClicked(v); }
    public static void setZaSorting(AllFiltersBottomSheet a, View v) { a.selectZaSortingClicked(v); }
    /**
     * Applying through this forwarder also dismisses the sheet passed in.
     */
    public static void applyFilters(AllFiltersBottomSheet a, View v) { a.applyFiltersClicked(v); }
}
