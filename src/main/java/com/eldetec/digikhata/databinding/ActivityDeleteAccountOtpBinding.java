/*
 * Binds the activity_delete_account_otp layout to typed fields, so callers reach its views without
 * repeated id lookups. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind. Both paths end in bind, which resolves every required
 * child by id and only then calls the private constructor. The finished binding holds fixed
 * references to the root and its twenty-one named children and exposes the root through getRoot.
 * Lookup stops at the first absent child and throws, so a partly filled binding is never returned.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Instances never change after construction: every field is final and is assigned once in the
 * constructor.
 */
public final class ActivityDeleteAccountOtpBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and handed out only through getRoot as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton back1;

    @NonNull
    public final TextView callAvailable;

    @NonNull
    public final TextView heading;

    @NonNull
    public final LinearLayout inputRv;

    @NonNull
    public final LinearLayout lrOtpNotReceived;

    @NonNull
    public final TextView resendSMS;

    /**
     * The six RelativeLayout fields rvBg1 to rvBg6 are looked up in that numeric order in bind.
     */
    @NonNull
    public final RelativeLayout rvBg1;

    @NonNull
    public final RelativeLayout rvBg2;

    @NonNull
    public final RelativeLayout rvBg3;

    @NonNull
    public final RelativeLayout rvBg4;

    @NonNull
    public final RelativeLayout rvBg5;

    @NonNull
    public final RelativeLayout rvBg6;

    @NonNull
    public final TextView timer;

    @NonNull
    public final TextView title;

    /**
     * The six EditText fields tv1 to tv6 are the only editable views held here; the binding reads
     * and writes none of their text.
     */
    @NonNull
    public final EditText tv1;

    @NonNull
    public final EditText tv2;

    @NonNull
    public final EditText tv3;

    @NonNull
    public final EditText tv4;

    @NonNull
    public final EditText tv5;

    @NonNull
    public final EditText tv6;

    @NonNull
    public final TextView tvResendCall;

    private ActivityDeleteAccountOtpBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back1,
            @NonNull TextView callAvailable, @NonNull TextView heading, @NonNull LinearLayout inputRv,
            @NonNull LinearLayout lrOtpNotReceived, @NonNull TextView resendSMS, @NonNull RelativeLayout rvBg1,
            @NonNull RelativeLayout rvBg2, @NonNull RelativeLayout rvBg3, @NonNull RelativeLayout rvBg4,
            @NonNull RelativeLayout rvBg5, @NonNull RelativeLayout rvBg6, @NonNull TextView timer,
            @NonNull TextView title, @NonNull EditText tv1, @NonNull EditText tv2, @NonNull EditText tv3,
            @NonNull EditText tv4, @NonNull EditText tv5, @NonNull EditText tv6, @NonNull TextView tvResendCall) {
        this.rootView = rootView;
        this.back1 = back1;
        this.callAvailable = callAvailable;
        this.heading = heading;
        this.inputRv = inputRv;
        this.lrOtpNotReceived = lrOtpNotReceived;
        this.resendSMS = resendSMS;
        this.rvBg1 = rvBg1;
        this.rvBg2 = rvBg2;
        this.rvBg3 = rvBg3;
        this.rvBg4 = rvBg4;
        this.rvBg5 = rvBg5;
        this.rvBg6 = rvBg6;
        this.timer = timer;
        this.title = title;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tvResendCall = tvResendCall;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view that bind received, already cast to RelativeLayout there.
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
     * from a container.
     */
    @NonNull
    public static ActivityDeleteAccountOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout params during inflation. With attachToParent
     * true the parent must be non-null, or the addView call throws NullPointerException.
     */
    @NonNull
    public static ActivityDeleteAccountOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate from attaching, and so from returning the parent instead of
        // the new view. This way root is always the layout's own top view, which bind expects.
        View root = inflater.inflate(R.layout.activity_delete_account_otp, parent, false);
        if (attachToParent) {
            // Attaching happens before bind runs, so a lookup failure still leaves root added to
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view inflated from this layout. The view must be a RelativeLayout, or the cast
     * in the constructor call throws ClassCastException after all lookups succeed.
     */
    @NonNull
    public static ActivityDeleteAccountOtpBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        // id is set before each lookup, so when a break leaves the block it still holds the id
        // that failed.
        missingId: {
            id = R.id.back1;
            // Yields null when no view under rootView has this id. A view that has the id but is
            // not an ImageButton raises ClassCastException here instead.
            ImageButton back1 = ViewBindings.findChildViewById(rootView, id);
            if (back1 == null) {
                break missingId;
            }

            id = R.id.callAvailable;
            TextView callAvailable = ViewBindings.findChildViewById(rootView, id);
            if (callAvailable == null) {
                break missingId;
            }

            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.inputRv;
            LinearLayout inputRv = ViewBindings.findChildViewById(rootView, id);
            if (inputRv == null) {
                break missingId;
            }

            id = R.id.lrOtpNotReceived;
            LinearLayout lrOtpNotReceived = ViewBindings.findChildViewById(rootView, id);
            if (lrOtpNotReceived == null) {
                break missingId;
            }

            id = R.id.resendSMS;
            TextView resendSMS = ViewBindings.findChildViewById(rootView, id);
            if (resendSMS == null) {
                break missingId;
            }

            id = R.id.rvBg1;
            RelativeLayout rvBg1 = ViewBindings.findChildViewById(rootView, id);
            if (rvBg1 == null) {
                break missingId;
            }

            id = R.id.rvBg2;
            RelativeLayout rvBg2 = ViewBindings.findChildViewById(rootView, id);
            if (rvBg2 == null) {
                break missingId;
            }

            id = R.id.rvBg3;
            RelativeLayout rvBg3 = ViewBindings.findChildViewById(rootView, id);
            if (rvBg3 == null) {
                break missingId;
            }

            id = R.id.rvBg4;
            RelativeLayout rvBg4 = ViewBindings.findChildViewById(rootView, id);
            if (rvBg4 == null) {
                break missingId;
            }

            id = R.id.rvBg5;
            RelativeLayout rvBg5 = ViewBindings.findChildViewById(rootView, id);
            if (rvBg5 == null) {
                break missingId;
            }

            id = R.id.rvBg6;
            RelativeLayout rvBg6 = ViewBindings.findChildViewById(rootView, id);
            if (rvBg6 == null) {
                break missingId;
            }

            id = R.id.timer;
            TextView timer = ViewBindings.findChildViewById(rootView, id);
            if (timer == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv1;
            EditText tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            EditText tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            EditText tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            EditText tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv5;
            EditText tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv6;
            EditText tv6 = ViewBindings.findChildViewById(rootView, id);
            if (tv6 == null) {
                break missingId;
            }

            id = R.id.tvResendCall;
            TextView tvResendCall = ViewBindings.findChildViewById(rootView, id);
            if (tvResendCall == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups returned a view.
            return new ActivityDeleteAccountOtpBinding((RelativeLayout) rootView, back1, callAvailable, heading,
                    inputRv, lrOtpNotReceived, resendSMS, rvBg1, rvBg2, rvBg3, rvBg4, rvBg5, rvBg6, timer, title, tv1,
                    tv2, tv3, tv4, tv5, tv6, tvResendCall);
        }
        // Turns the failing id into its full resource name for the message. Example: if both tv3
        // and tv5 are absent, the lookup stops at tv3, so only tv3's name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
