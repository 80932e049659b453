/*
 * Binds the views of the activity_old_entries layout to typed final fields, so callers can reach
 * each child without doing their own lookups. Both inflate overloads inflate that layout and pass
 * its root to bind. bind finds every required child by id, checks that it is present, casts it to
 * the field's type and hands them all to the private constructor in one call. A binding therefore
 * exists only when the whole set of children was found; otherwise bind throws before any object is
 * made. The fields and root are fixed after construction, and getRoot returns the RelativeLayout
 * the lookups ran against.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Holds one reference per required child view of the layout, plus the root. Instances come only
 * from bind, since the constructor is private, and each one is tied to a single inflated view
 * tree.
 */
public final class ActivityOldEntriesBinding implements ViewBinding {
    /**
     * The view bind was called with, kept so getRoot can return it; bind's cast means the layout's
     * top element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageButton ibPrint;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout linearBottom;

    @NonNull
    public final LinearLayout linearEnd;

    @NonNull
    public final LinearLayout linearMonth;

    @NonNull
    public final LinearLayout linearReport;

    @NonNull
    public final LinearLayout linearSpinner;

    @NonNull
    public final LinearLayout linearStart;

    @NonNull
    public final LinearLayout linearTop;

    @NonNull
    public final LinearLayout linearYear;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Spinner reportSpinner;

    /**
     * Held as a LinearLayout, and bind casts whatever view carries this id to that type, so
     * changing the element type in the layout without changing this field fails with a
     * ClassCastException in bind.
     */
    @NonNull
    public final LinearLayout rlFilters;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final RelativeLayout rlSpinner;

    @NonNull
    public final RelativeLayout rv1;

    @NonNull
    public final Spinner spinnerMonth;

    @NonNull
    public final Spinner spinnerYear;

    @NonNull
    public final TextView textMonth;

    @NonNull
    public final TextView textYear;

    @NonNull
    public final TextView tvBalance;

    /**
     * Held as an ImageView rather than a TextView; the same cast in bind applies, so the layout
     * element for this id must be an ImageView or a subclass of it.
     */
    @NonNull
    public final ImageView tvCalender;

    @NonNull
    public final TextView tvEnd;

    @NonNull
    public final TextView tvEntries;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvSpinner;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvYear;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtTop;

    /**
     * Typed as plain View, so bind accepts any kind of view under this id and no cast can fail for
     * it.
     */
    @NonNull
    public final View view1;

    /**
     * Only stores its arguments and checks nothing, relying on bind to pass a non-null view for
     * every parameter, in the same order as the fields.
     */
    private ActivityOldEntriesBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibBack,
            @NonNull ImageButton ibPrint, @NonNull ImageView ivArrow, @NonNull LinearLayout linearBottom,
            @NonNull LinearLayout linearEnd, @NonNull LinearLayout linearMonth, @NonNull LinearLayout linearReport,
            @NonNull LinearLayout linearSpinner, @NonNull LinearLayout linearStart, @NonNull LinearLayout linearTop,
            @NonNull LinearLayout linearYear, @NonNull RecyclerView recyclerView, @NonNull Spinner reportSpinner,
            @NonNull LinearLayout rlFilters, @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSpinner,
            @NonNull RelativeLayout rv1, @NonNull Spinner spinnerMonth, @NonNull Spinner spinnerYear,
            @NonNull TextView textMonth, @NonNull TextView textYear, @NonNull TextView tvBalance,
            @NonNull ImageView tvCalender, @NonNull TextView tvEnd, @NonNull TextView tvEntries,
            @NonNull TextView tvFilter, @NonNull TextView tvMonth, @NonNull TextView tvSpinner,
            @NonNull TextView tvStart, @NonNull TextView tvYear, @NonNull TextView txtDate, @NonNull TextView txtTop,
            @NonNull View view1) {
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.ibPrint = ibPrint;
        this.ivArrow = ivArrow;
        this.linearBottom = linearBottom;
        this.linearEnd = linearEnd;
        this.linearMonth = linearMonth;
        this.linearReport = linearReport;
        this.linearSpinner = linearSpinner;
        this.linearStart = linearStart;
        this.linearTop = linearTop;
        this.linearYear = linearYear;
        this.recyclerView = recyclerView;
        this.reportSpinner = reportSpinner;
        this.rlFilters = rlFilters;
        this.rlSearch = rlSearch;
        this.rlSpinner = rlSpinner;
        this.rv1 = rv1;
        this.spinnerMonth = spinnerMonth;
        this.spinnerYear = spinnerYear;
        this.textMonth = textMonth;
        this.textYear = textYear;
        this.tvBalance = tvBalance;
        this.tvCalender = tvCalender;
        this.tvEnd = tvEnd;
        this.tvEntries = tvEntries;
        this.tvFilter = tvFilter;
        this.tvMonth = tvMonth;
        this.tvSpinner = tvSpinner;
        this.tvStart = tvStart;
        this.tvYear = tvYear;
        this.txtDate = txtDate;
        this.txtTop = txtTop;
        this.view1 = view1;
    }

    /**
     * Returns the same root on every call: the top of the view tree whose children the fields
     * reference.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): the layout is inflated without a parent, so no
     * parent is used to build the root's layout params, and nothing is attached.
     */
    @NonNull
    public static ActivityOldEntriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since it is dereferenced without a
     * check; when false, parent may be null and is only passed to the inflater.
     */
    @NonNull
    public static ActivityOldEntriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false here, even when attaching is requested, so parent only supplies
        // layout params during inflation and the explicit addView below does the attaching; the
        // returned view is therefore the layout's own root, not the parent.
        View root = inflater.inflate(R.layout.activity_old_entries, parent, false);
        // Adding happens before bind, so if a required child is missing, the exception comes after
        // the view is already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view, including one not made by inflate here; rootView must be a RelativeLayout
     * and must contain a view for every id looked up below, each castable to its field's type, or
     * bind throws.
     */
    @NonNull
    public static ActivityOldEntriesBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // with its id and is reported by the exception below.
        int id;
        missingId: {
            // Only the first missing id in this order is reported, because the lookups after it
            // are not run; with ibPrint and view1 both absent, the message names ibPrint alone.
            id = R.id.ibBack;
            // findChildViewById is generic, so this assignment casts the found view to
            // ImageButton; a view of another type under this id throws ClassCastException here
            // rather than taking the missing-view path.
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ibPrint;
            ImageButton ibPrint = ViewBindings.findChildViewById(rootView, id);
            if (ibPrint == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            // The resource is named linear_bottom while the field is linearBottom; a failure
            // message shows the resource entry name, ending in id/linear_bottom, not the field
            // name.
            id = R.id.linear_bottom;
            LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
            if (linearBottom == null) {
                break missingId;
            }

            id = R.id.linearEnd;
            LinearLayout linearEnd = ViewBindings.findChildViewById(rootView, id);
            if (linearEnd == null) {
                break missingId;
            }

            id = R.id.linearMonth;
            LinearLayout linearMonth = ViewBindings.findChildViewById(rootView, id);
            if (linearMonth == null) {
                break missingId;
            }

            id = R.id.linearReport;
            LinearLayout linearReport = ViewBindings.findChildViewById(rootView, id);
            if (linearReport == null) {
                break missingId;
            }

            id = R.id.linearSpinner;
            LinearLayout linearSpinner = ViewBindings.findChildViewById(rootView, id);
            if (linearSpinner == null) {
                break missingId;
            }

            id = R.id.linearStart;
            LinearLayout linearStart = ViewBindings.findChildViewById(rootView, id);
            if (linearStart == null) {
                break missingId;
            }

            id = R.id.linearTop;
            LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
            if (linearTop == null) {
                break missingId;
            }

            id = R.id.linearYear;
            LinearLayout linearYear = ViewBindings.findChildViewById(rootView, id);
            if (linearYear == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.reportSpinner;
            Spinner reportSpinner = ViewBindings.findChildViewById(rootView, id);
            if (reportSpinner == null) {
                break missingId;
            }

            id = R.id.rlFilters;
            LinearLayout rlFilters = ViewBindings.findChildViewById(rootView, id);
            if (rlFilters == null) {
                break missingId;
            }

            id = R.id.rlSearch;
            RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rlSpinner;
            RelativeLayout rlSpinner = ViewBindings.findChildViewById(rootView, id);
            if (rlSpinner == null) {
                break missingId;
            }

            id = R.id.rv1;
            RelativeLayout rv1 = ViewBindings.findChildViewById(rootView, id);
            if (rv1 == null) {
                break missingId;
            }

            id = R.id.spinnerMonth;
            Spinner spinnerMonth = ViewBindings.findChildViewById(rootView, id);
            if (spinnerMonth == null) {
                break missingId;
            }

            id = R.id.spinnerYear;
            Spinner spinnerYear = ViewBindings.findChildViewById(rootView, id);
            if (spinnerYear == null) {
                break missingId;
            }

            id = R.id.textMonth;
            TextView textMonth = ViewBindings.findChildViewById(rootView, id);
            if (textMonth == null) {
                break missingId;
            }

            id = R.id.textYear;
            TextView textYear = ViewBindings.findChildViewById(rootView, id);
            if (textYear == null) {
                break missingId;
            }

            id = R.id.tvBalance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvCalender;
            ImageView tvCalender = ViewBindings.findChildViewById(rootView, id);
            if (tvCalender == null) {
                break missingId;
            }

            id = R.id.tvEnd;
            TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvEnd == null) {
                break missingId;
            }

            id = R.id.tvEntries;
            TextView tvEntries = ViewBindings.findChildViewById(rootView, id);
            if (tvEntries == null) {
                break missingId;
            }

            id = R.id.tvFilter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.tvMonth;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.tvSpinner;
            TextView tvSpinner = ViewBindings.findChildViewById(rootView, id);
            if (tvSpinner == null) {
                break missingId;
            }

            id = R.id.tvStart;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tvYear;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtTop;
            TextView txtTop = ViewBindings.findChildViewById(rootView, id);
            if (txtTop == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // Reached only once all lookups have succeeded; the cast to RelativeLayout comes last,
            // so a root of another type with all children present fails here with
            // ClassCastException, not with the missing-view error.
            return new ActivityOldEntriesBinding((RelativeLayout) rootView, ibBack, ibPrint, ivArrow, linearBottom,
                    linearEnd, linearMonth, linearReport, linearSpinner, linearStart, linearTop, linearYear,
                    recyclerView, reportSpinner, rlFilters, rlSearch, rlSpinner, rv1, spinnerMonth, spinnerYear,
                    textMonth, textYear, tvBalance, tvCalender, tvEnd, tvEntries, tvFilter, tvMonth, tvSpinner,
                    tvStart, tvYear, txtDate, txtTop, view1);
        }
        // getResourceName turns the numeric id back into its package:type/entry form, so the
        // message names the view readably instead of giving a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is unchecked, so callers of inflate or bind need not declare it,
        // and it surfaces as a crash unless caught.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
