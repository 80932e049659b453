/*
 * Holds direct, typed references to the root and 21 child views of the ufone_layout_load layout,
 * so callers can use them without looking each one up by id. Both inflate overloads end in bind,
 * which is the only place an instance is built. bind finds each child under the given root in
 * declaration order, stops at the first one it cannot find, and throws with that view's resource
 * name. Once it succeeds, every field is set and final, so the object can be shared for as long as
 * the view tree it was bound to is in use.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * the concrete root type.
 */
public final class UfoneLayoutLoadBinding implements ViewBinding {
    /**
     * The same view object that was passed to bind, narrowed to RelativeLayout by the cast in
     * bind. It is kept private and exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView UserNAme;

    @NonNull
    public final ScrollView bottom;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final Button btnPaid;

    @NonNull
    public final Button btnUnPaid;

    @NonNull
    public final EditText etNumber;

    @NonNull
    public final EditText etamount;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivClearAmount;

    @NonNull
    public final ImageView ivClearNum;

    @NonNull
    public final ImageButton ivcontact;

    @NonNull
    public final LinearLayout linearPaid;

    @NonNull
    public final RelativeLayout linearUsers;

    @NonNull
    public final RelativeLayout rlAmount;

    @NonNull
    public final RelativeLayout rlIbans;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RelativeLayout rlTops;

    @NonNull
    public final TextView txtTop;

    @NonNull
    public final TextView txtcnic;

    @NonNull
    public final TextView txtminAmount;

    private UfoneLayoutLoadBinding(@NonNull RelativeLayout rootView, @NonNull TextView UserNAme,
                                   @NonNull ScrollView bottom, @NonNull ImageButton btnBack,
                                   @NonNull Button btnNext, @NonNull Button btnPaid,
                                   @NonNull Button btnUnPaid, @NonNull EditText etNumber,
                                   @NonNull EditText etamount, @NonNull ImageView ivClear,
                                   @NonNull ImageView ivClearAmount, @NonNull ImageView ivClearNum,
                                   @NonNull ImageButton ivcontact, @NonNull LinearLayout linearPaid,
                                   @NonNull RelativeLayout linearUsers,
                                   @NonNull RelativeLayout rlAmount, @NonNull RelativeLayout rlIbans,
                                   @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTops,
                                   @NonNull TextView txtTop, @NonNull TextView txtcnic,
                                   @NonNull TextView txtminAmount) {
        this.rootView = rootView;
        this.UserNAme = UserNAme;
        this.bottom = bottom;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.btnPaid = btnPaid;
        this.btnUnPaid = btnUnPaid;
        this.etNumber = etNumber;
        this.etamount = etamount;
        this.ivClear = ivClear;
        this.ivClearAmount = ivClearAmount;
        this.ivClearNum = ivClearNum;
        this.ivcontact = ivcontact;
        this.linearPaid = linearPaid;
        this.linearUsers = linearUsers;
        this.rlAmount = rlAmount;
        this.rlIbans = rlIbans;
        this.rlTop = rlTop;
        this.rlTops = rlTops;
        this.txtTop = txtTop;
        this.txtcnic = txtcnic;
        this.txtminAmount = txtminAmount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the exact view given to bind, so attaching this object to a window or parent
        // attaches all the children the fields point to.
        return rootView;
    }

    @NonNull
    public static UfoneLayoutLoadBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no parent to build layout params from, so the
        // root's layout_* attributes are not applied until a caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UfoneLayoutLoadBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached, and parent serves only to build layout params.
        // Attaching is done by hand below, so the inflated root, not the parent, is the view
        // passed to bind. If attachToParent is true, parent must be non-null, or addView fails.
        View root = inflater.inflate(R.layout.ufone_layout_load, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and binding share one code path, so a layout missing any expected id fails
        // here the same way as a direct bind call.
        return bind(root);
    }

    @NonNull
    public static UfoneLayoutLoadBinding bind(@NonNull View rootView) {
        // The first child that is missing breaks out with its id, which names it in the error below.
        int id;
        missingId: {
            // id is assigned before each lookup, so when a break happens it still holds the id of
            // the view that was not found, and the error path after the block reads it.
            id = R.id.UserNAme;
            TextView UserNAme = ViewBindings.findChildViewById(rootView, id);
            if (UserNAme == null) {
                break missingId;
            }

            id = R.id.bottom;
            ScrollView bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // The Java name differs from the resource id: underscores in btn_next become camel
            // case in btnNext. Searching by field name will not find the id in the layout file.
            id = R.id.btn_next;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btn_paid;
            Button btnPaid = ViewBindings.findChildViewById(rootView, id);
            if (btnPaid == null) {
                break missingId;
            }

            id = R.id.btn_un_paid;
            Button btnUnPaid = ViewBindings.findChildViewById(rootView, id);
            if (btnUnPaid == null) {
                break missingId;
            }

            id = R.id.etNumber;
            EditText etNumber = ViewBindings.findChildViewById(rootView, id);
            if (etNumber == null) {
                break missingId;
            }

            id = R.id.etamount;
            EditText etamount = ViewBindings.findChildViewById(rootView, id);
            if (etamount == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ivClearAmount;
            ImageView ivClearAmount = ViewBindings.findChildViewById(rootView, id);
            if (ivClearAmount == null) {
                break missingId;
            }

            id = R.id.ivClearNum;
            ImageView ivClearNum = ViewBindings.findChildViewById(rootView, id);
            if (ivClearNum == null) {
                break missingId;
            }

            id = R.id.ivcontact;
            ImageButton ivcontact = ViewBindings.findChildViewById(rootView, id);
            if (ivcontact == null) {
                break missingId;
            }

            id = R.id.linearPaid;
            LinearLayout linearPaid = ViewBindings.findChildViewById(rootView, id);
            if (linearPaid == null) {
                break missingId;
            }

            id = R.id.linearUsers;
            RelativeLayout linearUsers = ViewBindings.findChildViewById(rootView, id);
            if (linearUsers == null) {
                break missingId;
            }

            id = R.id.rlAmount;
            RelativeLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
            if (rlAmount == null) {
                break missingId;
            }

            id = R.id.rlIbans;
            RelativeLayout rlIbans = ViewBindings.findChildViewById(rootView, id);
            if (rlIbans == null) {
                break missingId;
            }

            id = R.id.rlTop;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.rlTops;
            RelativeLayout rlTops = ViewBindings.findChildViewById(rootView, id);
            if (rlTops == null) {
                break missingId;
            }

            id = R.id.txtTop;
            TextView txtTop = ViewBindings.findChildViewById(rootView, id);
            if (txtTop == null) {
                break missingId;
            }

            id = R.id.txtcnic;
            TextView txtcnic = ViewBindings.findChildViewById(rootView, id);
            if (txtcnic == null) {
                break missingId;
            }

            // The resource id txtmin_amount maps to the field txtminAmount. Only the part after
            // the underscore is capitalised, and the rest of the name stays lower case.
            id = R.id.txtmin_amount;
            TextView txtminAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtminAmount == null) {
                break missingId;
            }

            // The cast runs only after all 21 lookups succeed. If the layout's root is not a
            // RelativeLayout, this throws ClassCastException rather than the missing-view error
            // below.
            return new UfoneLayoutLoadBinding((RelativeLayout) rootView, UserNAme, bottom, btnBack,
                    btnNext, btnPaid, btnUnPaid, etNumber, etamount, ivClear, ivClearAmount,
                    ivClearNum, ivcontact, linearPaid, linearUsers, rlAmount, rlIbans, rlTop, rlTops,
                    txtTop, txtcnic, txtminAmount);
        }
        // Reached only through a break, because the block's last statement returns.
        // getResourceName turns the int id into a "package:type/entry" string, so a missing
        // etamount is reported by its id name, not a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, matching the non-null contract on
        // the fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
