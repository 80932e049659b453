/*
 * Binds the supplier_filters_bottom_sheet layout to thirty-three typed view fields, so callers use
 * fields instead of ID lookups. The fields fall into named groups: btn and linear views with
 * suffixes All, Green, Red and Settled; six rb, six rl and six tv views sharing the suffixes AZ,
 * Highest, Least, Oldest, Recent and ZA; and a few standalone text views. inflate builds the tree
 * from the layout and hands its root to bind. bind looks up every child by ID in a fixed order and
 * either builds the binding or throws naming the first ID not found. The root must be a
 * LinearLayout, since bind casts it.
 */
package com.eldetec.digikhata.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class SupplierFiltersBottomSheetBinding implements ViewBinding {
    /**
     * Root of the bound tree, the same view object passed to bind, cast to LinearLayout; exposed
     * only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field types follow the view classes in the layout, not the prefixes. btnAll and btnSettled
     * are Buttons, btnGreen and btnRed are LinearLayouts, and btnResult is a TextView. If a view's
     * class changes in the layout, the type here and in bind must change too, or the assignment
     * from findChildViewById throws ClassCastException at runtime.
     */
    @NonNull
    public final Button btnAll;

    @NonNull
    public final LinearLayout btnGreen;

    @NonNull
    public final LinearLayout btnRed;

    @NonNull
    public final TextView btnResult;

    @NonNull
    public final Button btnSettled;

    /**
     * These four LinearLayouts share the All, Green, Red and Settled suffixes with the btn and tv
     * fields, so code touching one of those options may need to handle the matching view in each
     * group.
     */
    @NonNull
    public final LinearLayout linearAll;

    @NonNull
    public final LinearLayout linearGreen;

    @NonNull
    public final LinearLayout linearRed;

    @NonNull
    public final LinearLayout linearSettled;

    /**
     * The rb, rl and tv fields form three groups of six with the same suffixes. This class holds
     * no RadioGroup, so keeping only one of these radio buttons checked at a time is left to the
     * layout or to the caller.
     */
    @NonNull
    public final RadioButton rbAZ;

    @NonNull
    public final RadioButton rbHighest;

    @NonNull
    public final RadioButton rbLeast;

    @NonNull
    public final RadioButton rbOldest;

    @NonNull
    public final RadioButton rbRecent;

    @NonNull
    public final RadioButton rbZA;

    /**
     * Six RelativeLayouts paired by suffix with the rb and tv fields; each is a separate field
     * with no shared container reference.
     */
    @NonNull
    public final RelativeLayout rlAZ;

    @NonNull
    public final RelativeLayout rlHighest;

    @NonNull
    public final RelativeLayout rlLeast;

    @NonNull
    public final RelativeLayout rlOldest;

    @NonNull
    public final RelativeLayout rlRecent;

    @NonNull
    public final RelativeLayout rlZA;

    @NonNull
    public final TextView tvAZ;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvGreen;

    @NonNull
    public final TextView tvHighest;

    @NonNull
    public final TextView tvLeast;

    @NonNull
    public final TextView tvOldest;

    @NonNull
    public final TextView tvRecent;

    @NonNull
    public final TextView tvRed;

    @NonNull
    public final TextView tvSettled;

    @NonNull
    public final TextView tvZA;

    /**
     * txFilterBy and txSortBy are plain TextViews like the tv fields and differ from them only in
     * prefix.
     */
    @NonNull
    public final TextView txFilterBy;

    @NonNull
    public final TextView txSortBy;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The thirty-four parameters are mostly of a few shared types, so the order here must
     * match the call in bind exactly.
     */
    private SupplierFiltersBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnAll,
            @NonNull LinearLayout btnGreen, @NonNull LinearLayout btnRed, @NonNull TextView btnResult,
            @NonNull Button btnSettled, @NonNull LinearLayout linearAll, @NonNull LinearLayout linearGreen,
            @NonNull LinearLayout linearRed, @NonNull LinearLayout linearSettled, @NonNull RadioButton rbAZ,
            @NonNull RadioButton rbHighest, @NonNull RadioButton rbLeast, @NonNull RadioButton rbOldest,
            @NonNull RadioButton rbRecent, @NonNull RadioButton rbZA, @NonNull RelativeLayout rlAZ,
            @NonNull RelativeLayout rlHighest, @NonNull RelativeLayout rlLeast, @NonNull RelativeLayout rlOldest,
            @NonNull RelativeLayout rlRecent, @NonNull RelativeLayout rlZA, @NonNull TextView tvAZ,
            @NonNull TextView tvAll, @NonNull TextView tvGreen, @NonNull TextView tvHighest, @NonNull TextView tvLeast,
            @NonNull TextView tvOldest, @NonNull TextView tvRecent, @NonNull TextView tvRed,
            @NonNull TextView tvSettled, @NonNull TextView tvZA, @NonNull TextView txFilterBy,
            @NonNull TextView txSortBy) {
        this.rootView = rootView;
        this.btnAll = btnAll;
        this.btnGreen = btnGreen;
        this.btnRed = btnRed;
        this.btnResult = btnResult;
        this.btnSettled = btnSettled;
        this.linearAll = linearAll;
        this.linearGreen = linearGreen;
        this.linearRed = linearRed;
        this.linearSettled = linearSettled;
        this.rbAZ = rbAZ;
        this.rbHighest = rbHighest;
        this.rbLeast = rbLeast;
        this.rbOldest = rbOldest;
        this.rbRecent = rbRecent;
        this.rbZA = rbZA;
        this.rlAZ = rlAZ;
        this.rlHighest = rlHighest;
        this.rlLeast = rlLeast;
        this.rlOldest = rlOldest;
        this.rlRecent = rlRecent;
        this.rlZA = rlZA;
        this.tvAZ = tvAZ;
        this.tvAll = tvAll;
        this.tvGreen = tvGreen;
        this.tvHighest = tvHighest;
        this.tvLeast = tvLeast;
        this.tvOldest = tvOldest;
        this.tvRecent = tvRecent;
        this.tvRed = tvRed;
        this.tvSettled = tvSettled;
        this.tvZA = tvZA;
        this.txFilterBy = txFilterBy;
        this.txSortBy = txSortBy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root for the caller to show; after inflate(inflater) it has no parent yet.
        return rootView;
    }

    @NonNull
    public static SupplierFiltersBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's XML layout_* attributes are not converted into layout
        // parameters, so the container that later receives the root decides its size.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SupplierFiltersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the result the inflated root instead of parent, while a given parent
        // still supplies layout parameters; attaching happens explicitly below.
        View root = inflater.inflate(R.layout.supplier_filters_bottom_sheet, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SupplierFiltersBottomSheetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every step writes its ID into id before searching, so a null result followed by break
        // leaves id pointing at that exact view. Any lookups later in the order are never run, so
        // if several views are absent, only the first one in this sequence is reported.
        missingId: {
            id = R.id.btnAll;
            Button btnAll = ViewBindings.findChildViewById(rootView, id);
            if (btnAll == null) {
                break missingId;
            }

            id = R.id.btnGreen;
            LinearLayout btnGreen = ViewBindings.findChildViewById(rootView, id);
            if (btnGreen == null) {
                break missingId;
            }

            id = R.id.btnRed;
            LinearLayout btnRed = ViewBindings.findChildViewById(rootView, id);
            if (btnRed == null) {
                break missingId;
            }

            id = R.id.btnResult;
            TextView btnResult = ViewBindings.findChildViewById(rootView, id);
            if (btnResult == null) {
                break missingId;
            }

            id = R.id.btnSettled;
            Button btnSettled = ViewBindings.findChildViewById(rootView, id);
            if (btnSettled == null) {
                break missingId;
            }

            id = R.id.linearAll;
            LinearLayout linearAll = ViewBindings.findChildViewById(rootView, id);
            if (linearAll == null) {
                break missingId;
            }

            id = R.id.linearGreen;
            LinearLayout linearGreen = ViewBindings.findChildViewById(rootView, id);
            if (linearGreen == null) {
                break missingId;
            }

            id = R.id.linearRed;
            LinearLayout linearRed = ViewBindings.findChildViewById(rootView, id);
            if (linearRed == null) {
                break missingId;
            }

            id = R.id.linearSettled;
            LinearLayout linearSettled = ViewBindings.findChildViewById(rootView, id);
            if (linearSettled == null) {
                break missingId;
            }

            // IDs with underscores map to fields without them. R.id.rbA_Z is stored as rbAZ, and
            // rbZ_A, rlA_Z, rlZ_A, tvA_Z and tvZ_A become rbZA, rlAZ, rlZA, tvAZ and tvZA. Search
            // by the underscore spelling when tracing a field back to the layout.
            id = R.id.rbA_Z;
            RadioButton rbAZ = ViewBindings.findChildViewById(rootView, id);
            if (rbAZ == null) {
                break missingId;
            }

            id = R.id.rbHighest;
            RadioButton rbHighest = ViewBindings.findChildViewById(rootView, id);
            if (rbHighest == null) {
                break missingId;
            }

            id = R.id.rbLeast;
            RadioButton rbLeast = ViewBindings.findChildViewById(rootView, id);
            if (rbLeast == null) {
                break missingId;
            }

            id = R.id.rbOldest;
            RadioButton rbOldest = ViewBindings.findChildViewById(rootView, id);
            if (rbOldest == null) {
                break missingId;
            }

            id = R.id.rbRecent;
            RadioButton rbRecent = ViewBindings.findChildViewById(rootView, id);
            if (rbRecent == null) {
                break missingId;
            }

            id = R.id.rbZ_A;
            RadioButton rbZA = ViewBindings.findChildViewById(rootView, id);
            if (rbZA == null) {
                break missingId;
            }

            id = R.id.rlA_Z;
            RelativeLayout rlAZ = ViewBindings.findChildViewById(rootView, id);
            if (rlAZ == null) {
                break missingId;
            }

            id = R.id.rlHighest;
            RelativeLayout rlHighest = ViewBindings.findChildViewById(rootView, id);
            if (rlHighest == null) {
                break missingId;
            }

            id = R.id.rlLeast;
            RelativeLayout rlLeast = ViewBindings.findChildViewById(rootView, id);
            if (rlLeast == null) {
                break missingId;
            }

            id = R.id.rlOldest;
            RelativeLayout rlOldest = ViewBindings.findChildViewById(rootView, id);
            if (rlOldest == null) {
                break missingId;
            }

            id = R.id.rlRecent;
            RelativeLayout rlRecent = ViewBindings.findChildViewById(rootView, id);
            if (rlRecent == null) {
                break missingId;
            }

            id = R.id.rlZ_A;
            RelativeLayout rlZA = ViewBindings.findChildViewById(rootView, id);
            if (rlZA == null) {
                break missingId;
            }

            id = R.id.tvA_Z;
            TextView tvAZ = ViewBindings.findChildViewById(rootView, id);
            if (tvAZ == null) {
                break missingId;
            }

            id = R.id.tvAll;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tvGreen;
            TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
            if (tvGreen == null) {
                break missingId;
            }

            id = R.id.tvHighest;
            TextView tvHighest = ViewBindings.findChildViewById(rootView, id);
            if (tvHighest == null) {
                break missingId;
            }

            id = R.id.tvLeast;
            TextView tvLeast = ViewBindings.findChildViewById(rootView, id);
            if (tvLeast == null) {
                break missingId;
            }

            id = R.id.tvOldest;
            TextView tvOldest = ViewBindings.findChildViewById(rootView, id);
            if (tvOldest == null) {
                break missingId;
            }

            id = R.id.tvRecent;
            TextView tvRecent = ViewBindings.findChildViewById(rootView, id);
            if (tvRecent == null) {
                break missingId;
            }

            id = R.id.tvRed;
            TextView tvRed = ViewBindings.findChildViewById(rootView, id);
            if (tvRed == null) {
                break missingId;
            }

            id = R.id.tvSettled;
            TextView tvSettled = ViewBindings.findChildViewById(rootView, id);
            if (tvSettled == null) {
                break missingId;
            }

            id = R.id.tvZ_A;
            TextView tvZA = ViewBindings.findChildViewById(rootView, id);
            if (tvZA == null) {
                break missingId;
            }

            id = R.id.txFilterBy;
            TextView txFilterBy = ViewBindings.findChildViewById(rootView, id);
            if (txFilterBy == null) {
                break missingId;
            }

            id = R.id.txSortBy;
            TextView txSortBy = ViewBindings.findChildViewById(rootView, id);
            if (txSortBy == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Many neighbours share a
            // type, so swapping two TextViews such as tvRed and tvSettled would still compile but
            // bind the wrong views. The cast requires the root to be a LinearLayout; any other
            // root throws ClassCastException here.
            return new SupplierFiltersBottomSheetBinding((LinearLayout) rootView, btnAll, btnGreen, btnRed, btnResult,
                    btnSettled, linearAll, linearGreen, linearRed, linearSettled, rbAZ, rbHighest, rbLeast, rbOldest,
                    rbRecent, rbZA, rlAZ, rlHighest, rlLeast, rlOldest, rlRecent, rlZA, tvAZ, tvAll, tvGreen, tvHighest,
                    tvLeast, tvOldest, tvRecent, tvRed, tvSettled, tvZA, txFilterBy, txSortBy);
        }
        // Reached only through a break. For example, if every view before rbHighest was found but
        // rbHighest was not, id holds R.id.rbHighest. getResourceName then gives its
        // package:id/rbHighest name, and that name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
