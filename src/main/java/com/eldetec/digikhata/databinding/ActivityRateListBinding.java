/*
 * Holds typed references to the views of R.layout.activity_rate_list, found by id beneath a
 * RelativeLayout root. A caller either inflates the layout through inflate, which passes the new
 * view on to bind, or passes an existing view straight to bind. bind looks up twenty required
 * children one after another and builds the object only when all of them are found. Otherwise it
 * throws with the resource name of the first missing id. Every field is final, so after
 * construction the object exposes the views and keeps no other state.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * This class is the bind class of activity_rate_list.xml
 */
public final class ActivityRateListBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind fills it by casting the view it was given
     * to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /** This variable defines component back */
    @NonNull
    public final ImageButton back;
    /** This variable defines component etHidden */
    @NonNull
    public final EditText etHidden;
    /** This variable defines component etSearch */
    @NonNull
    public final EditText etSearch;
    /** This variable defines component ibPrint */
    @NonNull
    public final ImageButton ibPrint;
    /** This variable defines component ivClear */
    @NonNull
    public final ImageView ivClear;
    /** This variable defines component ivSearch */
    @NonNull
    public final ImageView ivSearch;
    /** This variable defines component ivSortArrow */
    @NonNull
    public final ImageView ivSortArrow;
    /** This variable defines component linearBottom */
    @NonNull
    public final LinearLayout linearBottom;
    /** This variable defines component linearGave */
    @NonNull
    public final LinearLayout linearGave;
    /** This variable defines component linearNO */
    @NonNull
    public final LinearLayout linearNO;
    /** This variable defines component linearReport */
    @NonNull
    public final LinearLayout linearReport;
    /** This variable defines component linearTop */
    @NonNull
    public final LinearLayout linearTop;
    /** This variable defines component recyclerView */
    @NonNull
    public final RecyclerView recyclerView;
    /** This variable defines component repoDate */
    @NonNull
    public final TextView repoDate;
    /** This variable defines component rlSearch */
    @NonNull
    public final RelativeLayout rlSearch;
    /** This variable defines component rlSorting */
    @NonNull
    public final RelativeLayout rlSorting;
    /** This variable defines component rlToolbar */
    @NonNull
    public final RelativeLayout rlToolbar;
    /** This variable defines component tvNO */
    @NonNull
    public final TextView tvNO;
    /** This variable defines component txtTop */
    @NonNull
    public final TextView txtTop;
    /** This variable defines component view */
    @NonNull
    public final View view;

    /**
     * Private, so instances come only from bind, which has already checked that none of these
     * views is null; the constructor only stores them.
     */
    private ActivityRateListBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton back,
            @NonNull EditText etHidden,
            @NonNull EditText etSearch,
            @NonNull ImageButton ibPrint,
            @NonNull ImageView ivClear,
            @NonNull ImageView ivSearch,
            @NonNull ImageView ivSortArrow,
            @NonNull LinearLayout linearBottom,
            @NonNull LinearLayout linearGave,
            @NonNull LinearLayout linearNO,
            @NonNull LinearLayout linearReport,
            @NonNull LinearLayout linearTop,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView repoDate,
            @NonNull RelativeLayout rlSearch,
            @NonNull RelativeLayout rlSorting,
            @NonNull RelativeLayout rlToolbar,
            @NonNull TextView tvNO,
            @NonNull TextView txtTop,
            @NonNull View view) {
        this.rootView = rootView;
        this.back = back;
        this.etHidden = etHidden;
        this.etSearch = etSearch;
        this.ibPrint = ibPrint;
        this.ivClear = ivClear;
        this.ivSearch = ivSearch;
        this.ivSortArrow = ivSortArrow;
        this.linearBottom = linearBottom;
        this.linearGave = linearGave;
        this.linearNO = linearNO;
        this.linearReport = linearReport;
        this.linearTop = linearTop;
        this.recyclerView = recyclerView;
        this.repoDate = repoDate;
        this.rlSearch = rlSearch;
        this.rlSorting = rlSorting;
        this.rlToolbar = rlToolbar;
        this.tvNO = tvNO;
        this.txtTop = txtTop;
        this.view = view;
    }

    /**
     * Returns the view that was inflated or passed to bind; every child field sits beneath it, so
     * this is the view a caller places on screen.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRateListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root from it, but
        // attaching is left to the next step. With attach set to false, the inflater returns the
        // layout's own root rather than the parent, and bind needs that root as its starting view.
        View root = inflater.inflate(R.layout.activity_rate_list, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws with the root already attached to
        // parent.
        return bind(root);
    }

    /**
     * Works on a view that already holds this layout's hierarchy, from inflate or elsewhere; it
     * inflates nothing itself.
     */
    @NonNull
    public static ActivityRateListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Every lookup writes its id into id before testing the result, so a break leaves id set
        // to the child that was not found. For example, if ivClear is missing, the first four
        // lookups succeed, id holds R.id.ivClear at the break, and the later lookups are never
        // tried.
        missingId: {
            id = R.id.back;
            // findChildViewById is generic, so the found view is cast to ImageButton on
            // assignment; a view with this id but another type fails with ClassCastException
            // rather than taking the break.
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.etHidden;
            EditText etHidden = ViewBindings.findChildViewById(rootView, id);
            if (etHidden == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ibPrint;
            ImageButton ibPrint = ViewBindings.findChildViewById(rootView, id);
            if (ibPrint == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ivSortArrow;
            ImageView ivSortArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivSortArrow == null) {
                break missingId;
            }

            // The field is named linearBottom but the id in the layout is linear_bottom; renaming
            // either one needs this lookup kept in step.
            id = R.id.linear_bottom;
            LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
            if (linearBottom == null) {
                break missingId;
            }

            id = R.id.linearGave;
            LinearLayout linearGave = ViewBindings.findChildViewById(rootView, id);
            if (linearGave == null) {
                break missingId;
            }

            id = R.id.linearNO;
            LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
            if (linearNO == null) {
                break missingId;
            }

            id = R.id.linearReport;
            LinearLayout linearReport = ViewBindings.findChildViewById(rootView, id);
            if (linearReport == null) {
                break missingId;
            }

            id = R.id.linearTop;
            LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
            if (linearTop == null) {
                break missingId;
            }

            // Here too the id, recycler_view, is spelled differently from the field recyclerView.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.repoDate;
            TextView repoDate = ViewBindings.findChildViewById(rootView, id);
            if (repoDate == null) {
                break missingId;
            }

            id = R.id.rlSearch;
            RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rlSorting;
            RelativeLayout rlSorting = ViewBindings.findChildViewById(rootView, id);
            if (rlSorting == null) {
                break missingId;
            }

            // The layout id rl_toolbar is stored in the field rlToolbar.
            id = R.id.rl_toolbar;
            RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbar == null) {
                break missingId;
            }

            id = R.id.tvNO;
            TextView tvNO = ViewBindings.findChildViewById(rootView, id);
            if (tvNO == null) {
                break missingId;
            }

            id = R.id.txtTop;
            TextView txtTop = ViewBindings.findChildViewById(rootView, id);
            if (txtTop == null) {
                break missingId;
            }

            // The last required child; it is typed as a plain View, so a view of any type with
            // this id is accepted.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded; the cast needs the layout's root to
            // be a RelativeLayout and throws ClassCastException otherwise.
            return new ActivityRateListBinding((RelativeLayout) rootView, back, etHidden, etSearch,
                    ibPrint, ivClear, ivSearch, ivSortArrow, linearBottom, linearGave, linearNO,
                    linearReport, linearTop, recyclerView, repoDate, rlSearch, rlSorting,
                    rlToolbar, tvNO, txtTop, view);
        }
        // getResourceName turns the int id into its package-qualified name, such as
        // com.eldetec.digikhata:id/back, for the message; it throws Resources.NotFoundException if
        // these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as an unchecked NullPointerException, so a layout lacking a required view fails
        // at bind time instead of later at first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
