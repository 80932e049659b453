/*
 * View binding for the activity_scan_card layout. It holds every required child of the scan
 * screen: a status indicator, a scheme animation, a countdown timer, amount and status texts, six
 * container views, and two nested bindings for the schemes and request-timeout subtrees. bind
 * looks up the ids in a fixed order and sets a tracking id before each lookup, so the first
 * missing view is the one named in the exception. The binding is built only if all fifteen lookups
 * succeed. inflate creates the tree unattached, attaches it to the parent if asked, and then calls
 * bind.
 */
package com.ralvatro.paymentcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvatro.paymentcard.R;
import com.ralvatro.paymentcard.ui.PosStatusIndicator;
import com.ralvatro.paymentcard.utils.countdownview.CountdownView;

public final class ActivityScanCardBinding implements ViewBinding {

    @NonNull
    public final PosStatusIndicator lightIndicator;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView schemeAnimation;

    /**
     * This is a nested binding, not a view. It is bound from the root of the schemes subtree, so
     * that subtree's own children can be reached through it.
     */
    @NonNull
    public final LayoutSupportedPaymentSchemesBinding schemes;

    /**
     * The field name matches the timoutTimer id used in bind.
     */
    @NonNull
    public final CountdownView timoutTimer;

    @NonNull
    public final TextView txtAmount;

    @NonNull
    public final TextView txtAmountCurrency;

    @NonNull
    public final TextView txtScanStatus;

    @NonNull
    public final TextView txtScanStatusTr;

    /**
     * view1 to view6 are bound because the layout gives them ids. Their types must match the casts
     * in bind, or binding throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout view1;

    @NonNull
    public final ImageView view2;

    @NonNull
    public final LinearLayout view3;

    @NonNull
    public final LinearLayout view4;

    @NonNull
    public final RelativeLayout view5;

    @NonNull
    public final LinearLayout view6;

    /**
     * A nested binding for the request-timeout subtree, built from the view that has the
     * viewReqTimeout id.
     */
    @NonNull
    public final ViewTimeoutBinding viewReqTimeout;

    /**
     * Private: instances come only from bind, which passes only non-null views.
     */
    private ActivityScanCardBinding(@NonNull RelativeLayout rootView, @NonNull PosStatusIndicator lightIndicator, @NonNull LottieAnimationView schemeAnimation, @NonNull LayoutSupportedPaymentSchemesBinding schemes, @NonNull CountdownView timoutTimer, @NonNull TextView txtAmount, @NonNull TextView txtAmountCurrency, @NonNull TextView txtScanStatus, @NonNull TextView txtScanStatusTr, @NonNull RelativeLayout view1, @NonNull ImageView view2, @NonNull LinearLayout view3, @NonNull LinearLayout view4, @NonNull RelativeLayout view5, @NonNull LinearLayout view6, @NonNull ViewTimeoutBinding viewReqTimeout) {
        this.rootView = rootView;
        this.lightIndicator = lightIndicator;
        this.schemeAnimation = schemeAnimation;
        this.schemes = schemes;
        this.timoutTimer = timoutTimer;
        this.txtAmount = txtAmount;
        this.txtAmountCurrency = txtAmountCurrency;
        this.txtScanStatus = txtScanStatus;
        this.txtScanStatusTr = txtScanStatusTr;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.viewReqTimeout = viewReqTimeout;
    }

    @NonNull
    public static ActivityScanCardBinding bind(@NonNull View rootView) {
        // i holds the id being looked up. When a lookup returns null, control falls out of the
        // nesting to the throw at the end with that id.
        int i = R.id.lightIndicator;
        // Each cast assumes the id maps to that view type in the layout. A mismatch throws
        // ClassCastException, not the missing-view exception.
        PosStatusIndicator posStatusIndicator = (PosStatusIndicator) ViewBindings.findChildViewById(rootView, R.id.lightIndicator);
        if (posStatusIndicator != null) {
            i = R.id.schemeAnimation;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.schemeAnimation);
            if (lottieAnimationView != null) {
                i = R.id.schemes;
                // The schemes view is looked up as a plain View and then passed to
                // LayoutSupportedPaymentSchemesBinding.bind, which can throw on its own if its
                // subtree lacks required children.
                View schemesView = ViewBindings.findChildViewById(rootView, R.id.schemes);
                if (schemesView != null) {
                    // The schemes subtree is bound right away, before the later lookups. So a
                    // fault inside it is reported ahead of any missing view further down the list.
                    LayoutSupportedPaymentSchemesBinding schemesBinding = LayoutSupportedPaymentSchemesBinding.bind(schemesView);
                    i = R.id.timoutTimer;
                    CountdownView countdownView = (CountdownView) ViewBindings.findChildViewById(rootView, R.id.timoutTimer);
                    if (countdownView != null) {
                        i = R.id.txt_amount;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_amount);
                        if (textView != null) {
                            i = R.id.txt_amountCurrency;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_amountCurrency);
                            if (textView2 != null) {
                                i = R.id.txt_scan_status;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_scan_status);
                                if (textView3 != null) {
                                    i = R.id.txt_scan_status_tr;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_scan_status_tr);
                                    if (textView4 != null) {
                                        i = R.id.view1;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.view1);
                                        if (relativeLayout != null) {
                                            i = R.id.view2;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.view2);
                                            if (imageView != null) {
                                                i = R.id.view3;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view3);
                                                if (linearLayout != null) {
                                                    i = R.id.view4;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view4);
                                                    if (linearLayout2 != null) {
                                                        i = R.id.view5;
                                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.view5);
                                                        if (relativeLayout2 != null) {
                                                            i = R.id.view6;
                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.view6);
                                                            if (linearLayout3 != null) {
                                                                i = R.id.viewReqTimeout;
                                                                // Unlike schemes, the timeout subtree is bound only
                                                                // inside the final constructor call, after every
                                                                // other lookup has passed.
                                                                View timeoutView = ViewBindings.findChildViewById(rootView, R.id.viewReqTimeout);
                                                                if (timeoutView != null) {
                                                                    return new ActivityScanCardBinding((RelativeLayout) rootView, posStatusIndicator, lottieAnimationView, schemesBinding, countdownView, textView, textView2, textView3, textView4, relativeLayout, imageView, linearLayout, linearLayout2, relativeLayout2, linearLayout3, ViewTimeoutBinding.bind(timeoutView));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if view3 is absent, i holds
        // R.id.view3 and the message names that resource.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityScanCardBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes no parent, so the root's layout params from the XML are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes inflate return the layout root, not the parent. bind then
        // casts that root to RelativeLayout.
        View view = inflater.inflate(R.layout.activity_scan_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout root that bind received.
        return this.rootView;
    }
}
