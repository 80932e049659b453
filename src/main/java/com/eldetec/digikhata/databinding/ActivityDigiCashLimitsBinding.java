/*
 * Binds the views of the activity_digi_cash_limits layout to typed fields, so callers reach them
 * without calling findViewById themselves. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up every required child by id and either builds an instance holding all
 * of them or throws, naming the first id it could not find. All fields are final and are set only
 * through the private constructor, so an instance never exists with a view missing.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Holds the root plus eighteen child views of the layout and satisfies the ViewBinding contract
 * through getRoot.
 */
public final class ActivityDigiCashLimitsBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot, which returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView acL;

    @NonNull
    public final TextView acT;

    @NonNull
    public final TextView accountType;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final RelativeLayout digiCashUpgradePending;

    @NonNull
    public final RelativeLayout head;

    @NonNull
    public final TextView heading;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ProgressBar progressBarBrown;

    @NonNull
    public final RelativeLayout rvOpenBusiness;

    @NonNull
    public final RelativeLayout rvUpgrade;

    @NonNull
    public final TextView totalLimit;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvRem;

    @NonNull
    public final TextView tvUtilized;

    @NonNull
    public final TextView upgrade;

    @NonNull
    public final TextView upgrade1;

    /**
     * Private, so bind is the only way to build an instance. It only stores its arguments and does
     * no lookup or check of its own.
     */
    private ActivityDigiCashLimitsBinding(@NonNull RelativeLayout rootView, @NonNull TextView acL,
                                          @NonNull TextView acT, @NonNull TextView accountType,
                                          @NonNull ImageButton back,
                                          @NonNull RelativeLayout digiCashUpgradePending,
                                          @NonNull RelativeLayout head, @NonNull TextView heading,
                                          @NonNull ImageView image, @NonNull ImageView image1,
                                          @NonNull ProgressBar progressBarBrown,
                                          @NonNull RelativeLayout rvOpenBusiness,
                                          @NonNull RelativeLayout rvUpgrade,
                                          @NonNull TextView totalLimit, @NonNull TextView tv,
                                          @NonNull TextView tvRem, @NonNull TextView tvUtilized,
                                          @NonNull TextView upgrade, @NonNull TextView upgrade1) {
        this.rootView = rootView;
        this.acL = acL;
        this.acT = acT;
        this.accountType = accountType;
        this.back = back;
        this.digiCashUpgradePending = digiCashUpgradePending;
        this.head = head;
        this.heading = heading;
        this.image = image;
        this.image1 = image1;
        this.progressBarBrown = progressBarBrown;
        this.rvOpenBusiness = rvOpenBusiness;
        this.rvUpgrade = rvUpgrade;
        this.totalLimit = totalLimit;
        this.tv = tv;
        this.tvRem = tvRem;
        this.tvUtilized = tvUtilized;
        this.upgrade = upgrade;
        this.upgrade1 = upgrade1;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers that need
     * layout-specific methods can skip a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout params are not derived
     * from any container.
     */
    @NonNull
    public static ActivityDigiCashLimitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true and a null parent, the addView call below throws a
     * NullPointerException, so a parent is required whenever attaching.
     */
    @NonNull
    public static ActivityDigiCashLimitsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. That makes inflate return the layout's own root
        // rather than parent, which is the view bind expects. A non-null parent still supplies the
        // root's layout params.
        View root = inflater.inflate(R.layout.activity_digi_cash_limits, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent before binding. If bind then throws, the
            // view stays attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated view, not only one from inflate, as long as the view is a
     * RelativeLayout and its hierarchy holds all eighteen ids.
     */
    @NonNull
    public static ActivityDigiCashLimitsBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing leaves the block with its id.
        int id;
        // The labeled block lets each failed lookup jump straight to the throw below while id
        // keeps the failing value. Control can never fall out of the block's end, because its last
        // statement returns.
        missingId: {
            // The order of these lookups decides which id is reported when several are missing.
            id = R.id.acL;
            TextView acL = ViewBindings.findChildViewById(rootView, id);
            if (acL == null) {
                break missingId;
            }

            id = R.id.acT;
            TextView acT = ViewBindings.findChildViewById(rootView, id);
            if (acT == null) {
                break missingId;
            }

            id = R.id.accountType;
            TextView accountType = ViewBindings.findChildViewById(rootView, id);
            if (accountType == null) {
                break missingId;
            }

            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.digiCashUpgradePending;
            RelativeLayout digiCashUpgradePending = ViewBindings.findChildViewById(rootView, id);
            if (digiCashUpgradePending == null) {
                break missingId;
            }

            id = R.id.head;
            RelativeLayout head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.progressBarBrown;
            ProgressBar progressBarBrown = ViewBindings.findChildViewById(rootView, id);
            if (progressBarBrown == null) {
                break missingId;
            }

            id = R.id.rvOpenBusiness;
            RelativeLayout rvOpenBusiness = ViewBindings.findChildViewById(rootView, id);
            if (rvOpenBusiness == null) {
                break missingId;
            }

            id = R.id.rvUpgrade;
            RelativeLayout rvUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (rvUpgrade == null) {
                break missingId;
            }

            id = R.id.totalLimit;
            TextView totalLimit = ViewBindings.findChildViewById(rootView, id);
            if (totalLimit == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tvRem;
            TextView tvRem = ViewBindings.findChildViewById(rootView, id);
            if (tvRem == null) {
                break missingId;
            }

            id = R.id.tvUtilized;
            TextView tvUtilized = ViewBindings.findChildViewById(rootView, id);
            if (tvUtilized == null) {
                break missingId;
            }

            id = R.id.upgrade;
            TextView upgrade = ViewBindings.findChildViewById(rootView, id);
            if (upgrade == null) {
                break missingId;
            }

            id = R.id.upgrade1;
            TextView upgrade1 = ViewBindings.findChildViewById(rootView, id);
            if (upgrade1 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound view is not a RelativeLayout, even
            // when every child was found.
            return new ActivityDigiCashLimitsBinding((RelativeLayout) rootView, acL, acT, accountType,
                    back, digiCashUpgradePending, head, heading, image, image1, progressBarBrown,
                    rvOpenBusiness, rvUpgrade, totalLimit, tv, tvRem, tvUtilized, upgrade, upgrade1);
        }
        // id still holds the id that was just tried and not found. getResourceName gives the
        // package:type/entry form, so a missing acL yields "Missing required view with ID:
        // com.eldetec.digikhata:id/acL".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null keeps bind's @NonNull return contract true for
        // callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
