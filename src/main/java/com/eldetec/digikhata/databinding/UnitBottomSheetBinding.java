/*
 * Gives typed access to the LinearLayout root of the unit_bottom_sheet layout and 30 views inside
 * it, so calling code works with fields, not repeated id lookups. The inflate overloads inflate
 * the layout and pass its root to bind. bind is the only caller of the private constructor. It
 * looks up each child by resource id under that root in a fixed order and fails fast on the first
 * absent one. Field order, lookup order and constructor parameter order all match, so adding a
 * view means a change in all three places.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Implementing ViewBinding means the root is reachable through getRoot by code that knows only the
 * interface.
 */
public final class UnitBottomSheetBinding implements ViewBinding {
    /**
     * The view passed to bind, kept as LinearLayout by the cast at the end of bind. Callers reach
     * it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText etUnit;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivBags;

    @NonNull
    public final ImageView ivFt;

    @NonNull
    public final ImageView ivGm;

    @NonNull
    public final ImageView ivKg;

    @NonNull
    public final ImageView ivLtr;

    @NonNull
    public final ImageView ivM;

    @NonNull
    public final ImageView ivMl;

    @NonNull
    public final ImageView ivPcs;

    @NonNull
    public final ImageView ivTola;

    @NonNull
    public final RelativeLayout linearAddUnit;

    /**
     * The binding stores only the reference. No adapter or layout manager is set on this
     * RecyclerView anywhere in this class.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlBag;

    @NonNull
    public final RelativeLayout rlFt;

    @NonNull
    public final RelativeLayout rlGm;

    @NonNull
    public final RelativeLayout rlKg;

    @NonNull
    public final RelativeLayout rlLtr;

    @NonNull
    public final RelativeLayout rlM;

    @NonNull
    public final RelativeLayout rlMl;

    @NonNull
    public final RelativeLayout rlPcs;

    @NonNull
    public final RelativeLayout rlTola;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvDateRange;

    @NonNull
    public final TextView tvLastMonth;

    @NonNull
    public final TextView tvLastWeek;

    @NonNull
    public final TextView tvSingle;

    @NonNull
    public final TextView tvThisMonth;

    @NonNull
    public final TextView txDuration;

    private UnitBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
                                   @NonNull EditText etUnit, @NonNull ImageView iv,
                                   @NonNull ImageView ivBags, @NonNull ImageView ivFt,
                                   @NonNull ImageView ivGm, @NonNull ImageView ivKg,
                                   @NonNull ImageView ivLtr, @NonNull ImageView ivM,
                                   @NonNull ImageView ivMl, @NonNull ImageView ivPcs,
                                   @NonNull ImageView ivTola,
                                   @NonNull RelativeLayout linearAddUnit,
                                   @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBag,
                                   @NonNull RelativeLayout rlFt, @NonNull RelativeLayout rlGm,
                                   @NonNull RelativeLayout rlKg, @NonNull RelativeLayout rlLtr,
                                   @NonNull RelativeLayout rlM, @NonNull RelativeLayout rlMl,
                                   @NonNull RelativeLayout rlPcs, @NonNull RelativeLayout rlTola,
                                   @NonNull TextView tvAll, @NonNull TextView tvDateRange,
                                   @NonNull TextView tvLastMonth, @NonNull TextView tvLastWeek,
                                   @NonNull TextView tvSingle, @NonNull TextView tvThisMonth,
                                   @NonNull TextView txDuration) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.etUnit = etUnit;
        this.iv = iv;
        this.ivBags = ivBags;
        this.ivFt = ivFt;
        this.ivGm = ivGm;
        this.ivKg = ivKg;
        this.ivLtr = ivLtr;
        this.ivM = ivM;
        this.ivMl = ivMl;
        this.ivPcs = ivPcs;
        this.ivTola = ivTola;
        this.linearAddUnit = linearAddUnit;
        this.recyclerView = recyclerView;
        this.rlBag = rlBag;
        this.rlFt = rlFt;
        this.rlGm = rlGm;
        this.rlKg = rlKg;
        this.rlLtr = rlLtr;
        this.rlM = rlM;
        this.rlMl = rlMl;
        this.rlPcs = rlPcs;
        this.rlTola = rlTola;
        this.tvAll = tvAll;
        this.tvDateRange = tvDateRange;
        this.tvLastMonth = tvLastMonth;
        this.tvLastWeek = tvLastWeek;
        this.tvSingle = tvSingle;
        this.tvThisMonth = tvThisMonth;
        this.txDuration = txDuration;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the bound root itself. Putting it on screen, for example as the content of a
        // bottom sheet dialog, is how the views behind these fields become visible.
        return rootView;
    }

    @NonNull
    public static UnitBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflated root gets no layout params from a container.
        // Its layout_* attributes only take effect once a caller adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnitBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false always returns the layout's own root, which bind
        // needs. When a parent is given, it still supplies the layout params, and attaching
        // happens in the next step. parent must be non-null whenever attachToParent is true, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.unit_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does all the lookups, so a layout missing an id fails here the same way as when
        // bind is called directly on a view inflated elsewhere.
        return bind(root);
    }

    @NonNull
    public static UnitBottomSheetBinding bind(@NonNull View rootView) {
        // The first child that is missing breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            // Each lookup first stores its id in id, then searches for it. A break therefore
            // leaves id naming the view that was not found, and no lookups after it run.
            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.etUnit;
            EditText etUnit = ViewBindings.findChildViewById(rootView, id);
            if (etUnit == null) {
                break missingId;
            }

            // The field and id here are the bare name iv. It is looked up like the others and has
            // no special handling.
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.ivBags;
            ImageView ivBags = ViewBindings.findChildViewById(rootView, id);
            if (ivBags == null) {
                break missingId;
            }

            id = R.id.ivFt;
            ImageView ivFt = ViewBindings.findChildViewById(rootView, id);
            if (ivFt == null) {
                break missingId;
            }

            id = R.id.ivGm;
            ImageView ivGm = ViewBindings.findChildViewById(rootView, id);
            if (ivGm == null) {
                break missingId;
            }

            id = R.id.ivKg;
            ImageView ivKg = ViewBindings.findChildViewById(rootView, id);
            if (ivKg == null) {
                break missingId;
            }

            id = R.id.ivLtr;
            ImageView ivLtr = ViewBindings.findChildViewById(rootView, id);
            if (ivLtr == null) {
                break missingId;
            }

            id = R.id.ivM;
            ImageView ivM = ViewBindings.findChildViewById(rootView, id);
            if (ivM == null) {
                break missingId;
            }

            id = R.id.ivMl;
            ImageView ivMl = ViewBindings.findChildViewById(rootView, id);
            if (ivMl == null) {
                break missingId;
            }

            id = R.id.ivPcs;
            ImageView ivPcs = ViewBindings.findChildViewById(rootView, id);
            if (ivPcs == null) {
                break missingId;
            }

            id = R.id.ivTola;
            ImageView ivTola = ViewBindings.findChildViewById(rootView, id);
            if (ivTola == null) {
                break missingId;
            }

            // Lookup order decides which id the error names when several are absent. For example,
            // if both linearAddUnit and tvAll are missing, the message names linearAddUnit,
            // because it is searched first and the block is left right away.
            id = R.id.linearAddUnit;
            RelativeLayout linearAddUnit = ViewBindings.findChildViewById(rootView, id);
            if (linearAddUnit == null) {
                break missingId;
            }

            // RecyclerView is looked up like any other child, with the generic findChildViewById
            // inferring the type from the variable. A view with this id of an unrelated class
            // would fail at the assignment with ClassCastException, not with the missing-view
            // error.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rlBag;
            RelativeLayout rlBag = ViewBindings.findChildViewById(rootView, id);
            if (rlBag == null) {
                break missingId;
            }

            id = R.id.rlFt;
            RelativeLayout rlFt = ViewBindings.findChildViewById(rootView, id);
            if (rlFt == null) {
                break missingId;
            }

            id = R.id.rlGm;
            RelativeLayout rlGm = ViewBindings.findChildViewById(rootView, id);
            if (rlGm == null) {
                break missingId;
            }

            id = R.id.rlKg;
            RelativeLayout rlKg = ViewBindings.findChildViewById(rootView, id);
            if (rlKg == null) {
                break missingId;
            }

            id = R.id.rlLtr;
            RelativeLayout rlLtr = ViewBindings.findChildViewById(rootView, id);
            if (rlLtr == null) {
                break missingId;
            }

            id = R.id.rlM;
            RelativeLayout rlM = ViewBindings.findChildViewById(rootView, id);
            if (rlM == null) {
                break missingId;
            }

            id = R.id.rlMl;
            RelativeLayout rlMl = ViewBindings.findChildViewById(rootView, id);
            if (rlMl == null) {
                break missingId;
            }

            id = R.id.rlPcs;
            RelativeLayout rlPcs = ViewBindings.findChildViewById(rootView, id);
            if (rlPcs == null) {
                break missingId;
            }

            id = R.id.rlTola;
            RelativeLayout rlTola = ViewBindings.findChildViewById(rootView, id);
            if (rlTola == null) {
                break missingId;
            }

            id = R.id.tvAll;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tvDateRange;
            TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
            if (tvDateRange == null) {
                break missingId;
            }

            id = R.id.tvLastMonth;
            TextView tvLastMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvLastMonth == null) {
                break missingId;
            }

            id = R.id.tvLastWeek;
            TextView tvLastWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvLastWeek == null) {
                break missingId;
            }

            id = R.id.tvSingle;
            TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
            if (tvSingle == null) {
                break missingId;
            }

            id = R.id.tvThisMonth;
            TextView tvThisMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvThisMonth == null) {
                break missingId;
            }

            // Last lookup. Only when this one is also non-null does control reach the return
            // below, and the block is never left normally any other way.
            id = R.id.txDuration;
            TextView txDuration = ViewBindings.findChildViewById(rootView, id);
            if (txDuration == null) {
                break missingId;
            }

            // The cast to LinearLayout is done only after every child is found. A root of another
            // type throws ClassCastException here, so a missing child is always reported before a
            // wrong root type.
            return new UnitBottomSheetBinding((LinearLayout) rootView, btnSave, etUnit, iv, ivBags,
                    ivFt, ivGm, ivKg, ivLtr, ivM, ivMl, ivPcs, ivTola, linearAddUnit, recyclerView,
                    rlBag, rlFt, rlGm, rlKg, rlLtr, rlM, rlMl, rlPcs, rlTola, tvAll, tvDateRange,
                    tvLastMonth, tvLastWeek, tvSingle, tvThisMonth, txDuration);
        }
        // Runs only after a break out of the block above. getResourceName resolves the remembered
        // int id to its full resource name, such as the package's id/etUnit entry, so the message
        // shows a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as NullPointerException, which fits the @NonNull contract, and the
        // message carries the resource name found above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
