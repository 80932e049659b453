/*
 * View binding for the activity_test_apis layout: a RelativeLayout root with ten required buttons,
 * each field named after its layout id. inflate creates the view tree unattached, adds it to a
 * parent if asked, and passes the root to bind. bind finds each button in a fixed order and
 * returns a binding only when all ten are present. Otherwise it throws, naming the first id that
 * was missing.
 */
package com.ralvatro.paymentcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvatro.paymentcard.R;

public final class ActivityTestApisBinding implements ViewBinding {

    /**
     * The buttons are public and final, and each one is non-null once bind returns.
     */
    @NonNull
    public final Button btnAttestation;

    @NonNull
    public final Button btnDownloadParams;

    @NonNull
    public final Button btnGetNonce;

    @NonNull
    public final Button btnPanIk;

    @NonNull
    public final Button btnPinIk;

    @NonNull
    public final Button btnPrepare;

    @NonNull
    public final Button btnPurchase;

    @NonNull
    public final Button btnSdkLogin;

    @NonNull
    public final Button btnTmsRegistration;

    @NonNull
    public final Button btnTxnCounter;

    /**
     * The root is private and can be read only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The argument order must match the call in bind. All ten parameters have type Button, so a
     * swapped pair still compiles and binds the wrong views without any error.
     */
    private ActivityTestApisBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAttestation, @NonNull Button btnDownloadParams, @NonNull Button btnGetNonce, @NonNull Button btnPanIk, @NonNull Button btnPinIk, @NonNull Button btnPrepare, @NonNull Button btnPurchase, @NonNull Button btnSdkLogin, @NonNull Button btnTmsRegistration, @NonNull Button btnTxnCounter) {
        this.rootView = rootView;
        this.btnAttestation = btnAttestation;
        this.btnDownloadParams = btnDownloadParams;
        this.btnGetNonce = btnGetNonce;
        this.btnPanIk = btnPanIk;
        this.btnPinIk = btnPinIk;
        this.btnPrepare = btnPrepare;
        this.btnPurchase = btnPurchase;
        this.btnSdkLogin = btnSdkLogin;
        this.btnTmsRegistration = btnTmsRegistration;
        this.btnTxnCounter = btnTxnCounter;
    }

    @NonNull
    public static ActivityTestApisBinding bind(@NonNull View rootView) {
        // i is set before each lookup, so the failure path can name the first button that is
        // absent.
        int i = R.id.btnAttestation;
        // Each cast assumes the id refers to a Button. A different widget type throws
        // ClassCastException instead of the missing-view exception.
        Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.btnAttestation);
        if (button != null) {
            i = R.id.btnDownloadParams;
            Button button2 = (Button) ViewBindings.findChildViewById(rootView, R.id.btnDownloadParams);
            if (button2 != null) {
                i = R.id.btnGetNonce;
                Button button3 = (Button) ViewBindings.findChildViewById(rootView, R.id.btnGetNonce);
                if (button3 != null) {
                    i = R.id.btnPanIk;
                    Button button4 = (Button) ViewBindings.findChildViewById(rootView, R.id.btnPanIk);
                    if (button4 != null) {
                        i = R.id.btnPinIk;
                        Button button5 = (Button) ViewBindings.findChildViewById(rootView, R.id.btnPinIk);
                        if (button5 != null) {
                            i = R.id.btnPrepare;
                            Button button6 = (Button) ViewBindings.findChildViewById(rootView, R.id.btnPrepare);
                            if (button6 != null) {
                                i = R.id.btnPurchase;
                                Button button7 = (Button) ViewBindings.findChildViewById(rootView, R.id.btnPurchase);
                                if (button7 != null) {
                                    i = R.id.btnSdkLogin;
                                    Button button8 = (Button) ViewBindings.findChildViewById(rootView, R.id.btnSdkLogin);
                                    if (button8 != null) {
                                        i = R.id.btnTmsRegistration;
                                        Button button9 = (Button) ViewBindings.findChildViewById(rootView, R.id.btnTmsRegistration);
                                        if (button9 != null) {
                                            i = R.id.btnTxnCounter;
                                            Button button10 = (Button) ViewBindings.findChildViewById(rootView, R.id.btnTxnCounter);
                                            if (button10 != null) {
                                                // Reached only when all ten lookups found a view.
                                                // The root cast assumes the layout root is a
                                                // RelativeLayout.
                                                return new ActivityTestApisBinding((RelativeLayout) rootView, button, button2, button3, button4, button5, button6, button7, button8, button9, button10);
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
        // For example, if btnPrepare is missing, the first five lookups succeed, i holds
        // R.id.btnPrepare, and the exception names that resource.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityTestApisBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestApisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself. Attaching is done
        // explicitly afterwards, so bind never receives the parent.
        View view = inflater.inflate(R.layout.activity_test_apis, parent, false);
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
