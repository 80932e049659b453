/*
 * Binds the subscription_bottom_sheet_new layout to nineteen typed view fields, so callers use
 * fields instead of looking views up by ID. inflate builds the view tree from that layout and
 * passes its root to bind. bind looks up each child view by ID in a fixed order. If every view is
 * found it constructs the binding; otherwise it throws a NullPointerException naming the first ID
 * it could not find. The root must be a LinearLayout because bind casts it, and getRoot returns
 * that same view object.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class SubscriptionBottomSheetNewBinding implements ViewBinding {
    /**
     * Root of the bound tree, the very view object bind received, cast to LinearLayout; kept
     * private and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The public final view fields are set once in the constructor and never reassigned, so a
     * binding always refers to the one tree it was built from. Each field's declared type follows
     * the view class in the layout, not the field name: btnNext, for example, is a LinearLayout.
     */
    @NonNull
    public final LinearLayout btnNext;

    @NonNull
    public final Button btnNextFreeTrial;

    @NonNull
    public final Button btnView;

    @NonNull
    public final TextView descriptions;

    @NonNull
    public final ImageButton ibClose;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout linearBottom;

    @NonNull
    public final LinearLayout linearSubscription;

    @NonNull
    public final TextView sendPay;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView tvCtoR;

    @NonNull
    public final TextView tvExpires;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvRecive;

    @NonNull
    public final TextView tvSubName;

    @NonNull
    public final TextView tvTAndC;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    /**
     * Private, so instances come only from bind, which passes this constructor only views it
     * actually found.
     */
    private SubscriptionBottomSheetNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnNext,
            @NonNull Button btnNextFreeTrial, @NonNull Button btnView, @NonNull TextView descriptions,
            @NonNull ImageButton ibClose, @NonNull ImageView ivLogo, @NonNull LinearLayout linearBottom,
            @NonNull LinearLayout linearSubscription, @NonNull TextView sendPay, @NonNull TextView textView,
            @NonNull TextView textView2, @NonNull TextView tvCtoR, @NonNull TextView tvExpires,
            @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRecive, @NonNull TextView tvSubName,
            @NonNull TextView tvTAndC, @NonNull View view1, @NonNull View view2) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnNextFreeTrial = btnNextFreeTrial;
        this.btnView = btnView;
        this.descriptions = descriptions;
        this.ibClose = ibClose;
        this.ivLogo = ivLogo;
        this.linearBottom = linearBottom;
        this.linearSubscription = linearSubscription;
        this.sendPay = sendPay;
        this.textView = textView;
        this.textView2 = textView2;
        this.tvCtoR = tvCtoR;
        this.tvExpires = tvExpires;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRecive = tvRecive;
        this.tvSubName = tvSubName;
        this.tvTAndC = tvTAndC;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root for the caller to place on screen; after inflate(inflater) it is not
        // yet attached to any parent.
        return rootView;
    }

    @NonNull
    public static SubscriptionBottomSheetNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root element's XML layout_* attributes are not turned into
        // layout parameters, so whatever container later receives the root decides its sizing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionBottomSheetNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the inflated root rather than parent, while a
        // non-null parent still supplies layout parameters; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.subscription_bottom_sheet_new, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionBottomSheetNewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its ID in id before the lookup, so when a lookup returns null and
        // breaks out of this block, id still holds exactly that view's ID. Lookups after the first
        // miss are skipped, so only one missing ID is ever reported, even if several are absent.
        missingId: {
            id = R.id.btn_next;
            LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btn_nextFreeTrial;
            Button btnNextFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (btnNextFreeTrial == null) {
                break missingId;
            }

            id = R.id.btn_View;
            Button btnView = ViewBindings.findChildViewById(rootView, id);
            if (btnView == null) {
                break missingId;
            }

            id = R.id.descriptions;
            TextView descriptions = ViewBindings.findChildViewById(rootView, id);
            if (descriptions == null) {
                break missingId;
            }

            id = R.id.ibClose;
            ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.linearBottom;
            LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
            if (linearBottom == null) {
                break missingId;
            }

            id = R.id.linearSubscription;
            LinearLayout linearSubscription = ViewBindings.findChildViewById(rootView, id);
            if (linearSubscription == null) {
                break missingId;
            }

            id = R.id.sendPay;
            TextView sendPay = ViewBindings.findChildViewById(rootView, id);
            if (sendPay == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tvCtoR;
            TextView tvCtoR = ViewBindings.findChildViewById(rootView, id);
            if (tvCtoR == null) {
                break missingId;
            }

            id = R.id.tvExpires;
            TextView tvExpires = ViewBindings.findChildViewById(rootView, id);
            if (tvExpires == null) {
                break missingId;
            }

            id = R.id.tvPrivacyPolicy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tvRecive;
            TextView tvRecive = ViewBindings.findChildViewById(rootView, id);
            if (tvRecive == null) {
                break missingId;
            }

            id = R.id.tvSubName;
            TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
            if (tvSubName == null) {
                break missingId;
            }

            id = R.id.tv_T_and_C;
            TextView tvTAndC = ViewBindings.findChildViewById(rootView, id);
            if (tvTAndC == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here instead of reaching the NullPointerException below.
            return new SubscriptionBottomSheetNewBinding((LinearLayout) rootView, btnNext, btnNextFreeTrial, btnView,
                    descriptions, ibClose, ivLogo, linearBottom, linearSubscription, sendPay, textView, textView2,
                    tvCtoR, tvExpires, tvPrivacyPolicy, tvRecive, tvSubName, tvTAndC, view1, view2);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // package:id/name form, so a missing R.id.tvExpires is reported by that resource name
        // rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
