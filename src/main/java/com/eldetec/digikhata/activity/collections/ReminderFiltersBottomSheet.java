/*
 * Shows a bottom sheet where the user picks one reminder filter and one sort order, then passes
 * both strings to the hosting ReminderActivity. The choices live in the filter and sorting fields.
 * Each click handler overwrites one of them and calls changeFilterColors, which repaints every
 * option so exactly one filter tile and one sort row look selected. onCreateView must run before
 * any handler: it fills in the defaults ("all", "recent"), resolves the context and colors, and
 * binds every view that the repaint touches. Nothing reaches the activity until applyFilters,
 * which also closes the sheet.
 */
package com.eldetec.digikhata.activity.collections;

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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Fragment state is held in instance fields: view references bound in onCreateView, the two
 * selection strings, and the two highlight colors.
 */
public class ReminderFiltersBottomSheet extends BottomSheetDialogFragment {

    private Button btnAll;
    /**
     * Labels of the five filter tiles and six sort rows. A sort label turns colorOrange when its
     * row is chosen, while every filter label is set to colorGray in all filter cases.
     */
    private TextView tvAll, tvRed, tvGreen, tvSettled, tvDue, tvRecent, tvHighest, tvA_Z, tvOldest, tvLeast, tvZ_A;
    private LinearLayout btnGreen;
    /**
     * These are not kept exclusive by any group here; changeFilterColors sets all six explicitly
     * so that exactly one is checked.
     */
    private RadioButton rbRecent, rbHighest, rbA_Z, rbOldest, rbLeast, rbZ_A;
    /**
     * Filter tiles: the selected one gets the graybutton background and the rest get roundwhite.
     * Per the listeners in onCreateView, linearRed sets "today", linearGreen "pending",
     * linearSettled "upcoming" and linearDue "due".
     */
    private LinearLayout linearAll, linearRed, linearGreen, linearSettled, linearDue;
    /**
     * Comes from the three-argument constructor or, when null, from requireContext() in
     * onCreateView; it is used to load the tile background drawables.
     */
    private Context context;
    /**
     * The filter is one of "all", "today", "pending", "upcoming" or "due"; the sorting is one of
     * "recent", "highest", "a-z", "oldest", "least" or "z-a". Both must be non-null before
     * changeFilterColors runs, because a switch on a null String throws NullPointerException.
     */
    private String filter, sorting;
    /**
     * colorOrange marks the chosen sort label. colorGray is read from R.color.bottomshetColors in
     * onCreateView and stays 0 until then.
     */
    private int colorOrange, colorGray;

    /**
     * No-argument constructor for fragment re-creation. It leaves the selection, context and
     * orange color unset, so onCreateView falls back to "all", "recent" and requireContext().
     */
    public ReminderFiltersBottomSheet() {}

    /**
     * Repaints both groups from the current filter and sorting strings. Each case sets every tile
     * and every row, not only the new choice, so the result does not depend on what was shown
     * before.
     */
    private void changeFilterColors() {
        // The default label comes first but still matches only values no case lists, such as
        // "all"; a filter of "xyz" would also paint the All tile as selected.
        switch (filter) {
            default: // take all reminders
                linearAll.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
                linearRed.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearGreen.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearSettled.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearDue.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                tvAll.setTextColor(colorGray);
                tvRed.setTextColor(colorGray);
                tvGreen.setTextColor(colorGray);
                tvSettled.setTextColor(colorGray);
                tvDue.setTextColor(colorGray);
                break;
            // Highlights linearSettled, the tile wired to setUpcomingFilter.
            case "upcoming": // take all upcoming reminders
                linearAll.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearRed.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearGreen.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearSettled.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
                linearDue.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                tvAll.setTextColor(colorGray);
                tvRed.setTextColor(colorGray);
                tvGreen.setTextColor(colorGray);
                tvSettled.setTextColor(colorGray);
                tvDue.setTextColor(colorGray);
                break;
            // Highlights linearGreen, the tile wired to setPendingFilter.
            case "pending":
                linearAll.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearRed.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearGreen.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
                linearSettled.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearDue.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                tvAll.setTextColor(colorGray);
                tvRed.setTextColor(colorGray);
                tvGreen.setTextColor(colorGray);
                tvSettled.setTextColor(colorGray);
                tvDue.setTextColor(colorGray);
                break;
            case "due": // take all due reminders
                linearAll.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearRed.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearGreen.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearSettled.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearDue.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
                tvAll.setTextColor(colorGray);
                tvRed.setTextColor(colorGray);
                tvGreen.setTextColor(colorGray);
                tvSettled.setTextColor(colorGray);
                tvDue.setTextColor(colorGray);
                break;
            // Highlights linearRed, the tile wired to setTodayFilter.
            case "today": // take all reminders for today
                linearAll.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearRed.setBackground(ContextCompat.getDrawable(context, R.drawable.graybutton));
                linearGreen.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearSettled.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                linearDue.setBackground(ContextCompat.getDrawable(context, R.drawable.roundwhite));
                tvAll.setTextColor(colorGray);
                tvRed.setTextColor(colorGray);
                tvGreen.setTextColor(colorGray);
                tvSettled.setTextColor(colorGray);
                tvDue.setTextColor(colorGray);
                break;
        }

        // default falls through into "recent", so any unknown sort string shows Recent as chosen.
        // For "z-a", only tvZ_A turns orange and only rbZ_A stays checked.
        switch (sorting) {
            default:
            case "recent":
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

    // reminder filters constructor
    public ReminderFiltersBottomSheet(Context context, String filter, String sorting) {
        // The chosen filter and sorting start from the caller's values and are edited in place by
        // the click handlers. The no-argument constructor leaves context, filter, sorting and
        // colorOrange unset; onCreateView then sets them.
        this.context = context;
        this.filter = filter;
        this.sorting = sorting;
        // This is the same orange that onCreateView assigns when it resolves the context itself,
        // so both construction paths end with the same highlight color.
        this.colorOrange = Color.parseColor("#e74425");
    }

    /**
     * Handlers take the clicked View so they fit the onClick lambdas; the result depends only on
     * which handler was bound, not on the view passed in.
     */
    private void setAllFilter(View view) {
        filter = "all";
        changeFilterColors();
    }

    private void setPendingFilter(View view) {
        filter = "pending";
        changeFilterColors();
    }

    private void setUpcomingFilter(View view) {
        filter = "upcoming";
        changeFilterColors();
    }

    private void setDueFilter(View view) {
        filter = "due";
        changeFilterColors();
    }

    /**
     * Bound to the linearRed tile in onCreateView.
     */
    private void setTodayFilter(View view) {
        filter = "today";
        changeFilterColors();
    }

    private void setRecentSorting(View view) {
        sorting = "recent";
        changeFilterColors();
    }

    private void setHighestSorting(View view) {
        sorting = "highest";
        changeFilterColors();
    }

    private void setAtoZSorting(View view) {
        sorting = "a-z";
        changeFilterColors();
    }

    private void setOldestSorting(View view) {
        sorting = "oldest";
        changeFilterColors();
    }

    private void setLeastSorting(View view) {
        sorting = "least";
        changeFilterColors();
    }

    private void setZaSorting(View view) {
        sorting = "z-a";
        changeFilterColors();
    }

    /**
     * Passes the two strings as they stand, defaults included, to loadReminderFiltersData, then
     * dismisses the sheet. The cast requires the host to be a ReminderActivity, since any other
     * host raises ClassCastException. requireActivity throws IllegalStateException if the fragment
     * is not attached.
     */
    private void applyFilters(View view) {
        ReminderActivity activity = (ReminderActivity) requireActivity();
        activity.loadReminderFiltersData(filter, sorting);
        this.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the dialog fragment attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.reminder_filters_bottom_sheet, container, false);
        // Defaults are filled in before the first changeFilterColors call so its switches never
        // see null, for example after the no-argument constructor.
        if (filter == null) {
            filter = "all";
        }
        if (sorting == null) {
            sorting = "recent";
        }
        // A null context means the three-argument constructor did not run, so colorOrange was
        // never set either and is assigned here along with it.
        if (context == null) {
            context = requireContext();
            colorOrange = Color.parseColor("#e74425");
        }

        // Must be set before the first repaint; otherwise the gray labels would get color 0, which
        // is fully transparent.
        colorGray = view.getResources().getColor(R.color.bottomshetColors);

        final TextView txFilterBy = (TextView) view.findViewById(R.id.txFilterBy);
        final TextView txSortBy = (TextView) view.findViewById(R.id.txSortBy);

        linearAll = (LinearLayout) view.findViewById(R.id.linearAll);
        btnAll = (Button) view.findViewById(R.id.btnAll);
        tvAll = (TextView) view.findViewById(R.id.tvAll);

        linearRed = (LinearLayout) view.findViewById(R.id.linearRed);
        tvRed = (TextView) view.findViewById(R.id.tvRed);

        linearGreen = (LinearLayout) view.findViewById(R.id.linearGreen);
        tvGreen = (TextView) view.findViewById(R.id.tvGreen);

        linearSettled = (LinearLayout) view.findViewById(R.id.linearSettled);
        tvSettled = (TextView) view.findViewById(R.id.tvSettled);

        linearDue = (LinearLayout) view.findViewById(R.id.linearDue);
        tvDue = (TextView) view.findViewById(R.id.tvDue);

        // The sort rows stay local because only their click listeners need them. The labels and
        // radio buttons are fields because changeFilterColors repaints them.
        final RelativeLayout rlRecent = (RelativeLayout) view.findViewById(R.id.rlRecent);
        tvRecent = (TextView) view.findViewById(R.id.tvRecent);
        rbRecent = (RadioButton) view.findViewById(R.id.rbRecent);
        final RelativeLayout rlHighest = (RelativeLayout) view.findViewById(R.id.rlHighest);
        tvHighest = (TextView) view.findViewById(R.id.tvHighest);
        rbHighest = (RadioButton) view.findViewById(R.id.rbHighest);
        final RelativeLayout rlA_Z = (RelativeLayout) view.findViewById(R.id.rlA_Z);
        tvA_Z = (TextView) view.findViewById(R.id.tvA_Z);
        rbA_Z = (RadioButton) view.findViewById(R.id.rbA_Z);
        final RelativeLayout rlOldest = (RelativeLayout) view.findViewById(R.id.rlOldest);
        tvOldest = (TextView) view.findViewById(R.id.tvOldest);
        rbOldest = (RadioButton) view.findViewById(R.id.rbOldest);
        final RelativeLayout rlLeast = (RelativeLayout) view.findViewById(R.id.rlLeast);
        tvLeast = (TextView) view.findViewById(R.id.tvLeast);
        rbLeast = (RadioButton) view.findViewById(R.id.rbLeast);
        final RelativeLayout rlZ_A = (RelativeLayout) view.findViewById(R.id.rlZ_A);
        tvZ_A = (TextView) view.findViewById(R.id.tvZ_A);
        rbZ_A = (RadioButton) view.findViewById(R.id.rbZ_A);

        // Tapping this label sends the selection to the activity through applyFilters.
        final TextView btnResult = (TextView) view.findViewById(R.id.btnResult);

        // The first paint runs only after every view it touches is bound; calling it earlier would
        // dereference null fields.
        changeFilterColors();

        // Listeners are attached after the first paint, so no handler can run while views are
        // still unbound.
        linearAll.setOnClickListener(v -> setAllFilter(v));
        linearRed.setOnClickListener(v -> setTodayFilter(v));
        linearGreen.setOnClickListener(v -> setPendingFilter(v));
        linearSettled.setOnClickListener(v -> setUpcomingFilter(v));
        linearDue.setOnClickListener(v -> setDueFilter(v));
        rlRecent.setOnClickListener(v -> setRecentSorting(v));
        rlHighest.setOnClickListener(v -> setHighestSorting(v));
        rlA_Z.setOnClickListener(v -> setAtoZSorting(v));
        rlOldest.setOnClickListener(v -> setOldestSorting(v));
        rlLeast.setOnClickListener(v -> setLeastSorting(v));
        rlZ_A.setOnClickListener(v -> setZaSorting(v));
        btnResult.setOnClickListener(v -> applyFilters(v));

        return view;
    }

    // Static entry points of ReminderFiltersClickListener, in the order setUpListeners sets them.
    public static void setUpListenersLambda0(ReminderFiltersBottomSheet a, View v) { a.setAllFilter(v); }
    /**
     * Each wrapper forwards to one private handler on the given sheet, matching the twelve
     * listeners in onCreateView one for one. The sheet must already have created its view, or the
     * repaint reaches null fields.
     */
    public static void setUpListenersLambda1(ReminderFiltersBottomSheet a, View v) { a.setTodayFilter(v); }
    public static void setUpListenersLambda2(ReminderFiltersBottomSheet a, View v) { a.setPendingFilter(v); }
    public static void setUpListenersLambda3(ReminderFiltersBottomSheet a, View v) { a.setUpcomingFilter(v); }
    public static void setUpListenersLambda4(ReminderFiltersBottomSheet a, View v) { a.setDueFilter(v); }
    public static void setUpListenersLambda5(ReminderFiltersBottomSheet a, View v) { a.setRecentSorting(v); }
    public static void setUpListenersLambda6(ReminderFiltersBottomSheet a, View v) { a.setHighestSorting(v); }
    public static void setUpListenersLambda7(ReminderFiltersBottomSheet a, View v) { a.setAtoZSorting(v); }
    public static void setUpListenersLambda8(ReminderFiltersBottomSheet a, View v) { a.setOldestSorting(v); }
    public static void setUpListenersLambda9(ReminderFiltersBottomSheet a, View v) { a.setLeastSorting(v); }
    public static void setUpListenersLambda10(ReminderFiltersBottomSheet a, View v) { a.setZaSorting(v); }
    /**
     * Forwards to applyFilters, so it also dismisses the sheet and needs a ReminderActivity host.
     */
    public static void setUpListenersLambda11(ReminderFiltersBottomSheet a, View v) { a.applyFilters(v); }
}
