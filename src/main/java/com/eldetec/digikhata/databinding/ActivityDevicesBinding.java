/*
 * Holds typed references to the views of the activity_devices layout, so callers can reach them
 * without their own findViewById calls. A caller gets an instance from inflate, which builds
 * R.layout.activity_devices and then binds it, or from bind, for a view tree already inflated
 * elsewhere. bind looks up every required id beneath the given root in a fixed order and hands the
 * results to the private constructor, which stores them in final fields. If any one id is absent,
 * bind throws instead of building a partial binding, so every public field of a returned instance
 * refers to a real view. The root itself must be a RelativeLayout, because bind casts it to that
 * type.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and set once by the constructor, and since the constructor is private, bind
 * is the only way to create an instance. Each instance wraps one view tree; binding the same tree
 * twice gives two objects that refer to the same view objects, because lookups return the views
 * already in the tree.
 */
public final class ActivityDevicesBinding implements ViewBinding {
    /**
     * The root of the bound tree, kept private and exposed only through getRoot, typed as the
     * RelativeLayout that bind casts it to.
     */
    @NonNull
    private final RelativeLayout rootView;
    
    /**
     * The first view bind looks up, so a layout that lacks it fails before any other id is
     * checked. The field keeps the capital letter of its id, R.id.OwnerRecyclerView, as written.
     */
    @NonNull
    public final RecyclerView OwnerRecyclerView;
    
    @NonNull
    public final LinearLayout adContainer2;
    
    /**
     * The only ImageButton among the fields; btnLink through btnVerify after it are declared as
     * plain Button, and each must match the class used in the layout.
     */
    @NonNull
    public final ImageButton btnBack;
    
    @NonNull
    public final Button btnLink;
    
    @NonNull
    public final Button btnNext;
    
    @NonNull
    public final Button btnNextChange;
    
    @NonNull
    public final Button btnRevoke;
    
    @NonNull
    public final Button btnSendOTP;
    
    @NonNull
    public final Button btnVerify;
    
    /**
     * et1 through et6 are six separate plain EditText fields bound to ids et1 to et6, which bind
     * checks in that order.
     */
    @NonNull
    public final EditText et1;
    
    @NonNull
    public final EditText et2;
    
    @NonNull
    public final EditText et3;
    
    @NonNull
    public final EditText et4;
    
    @NonNull
    public final EditText et5;
    
    @NonNull
    public final EditText et6;
    
    /**
     * The five fields from etCon to etPassword are declared as the Material TextInputEditText, so
     * the layout must use that subclass for them and code using these fields needs no cast to
     * reach its methods.
     */
    @NonNull
    public final TextInputEditText etCon;
    
    @NonNull
    public final TextInputEditText etConfirm;
    
    @NonNull
    public final TextInputEditText etOldPass;
    
    @NonNull
    public final TextInputEditText etPass;
    
    @NonNull
    public final TextInputEditText etPassword;
    
    @NonNull
    public final EditText etSearch;
    
    /**
     * Declared as ImageView even though its name begins with ib; the declared type, not the name,
     * decides what bind accepts for this id.
     */
    @NonNull
    public final ImageView ibMenu;
    
    @NonNull
    public final ImageView iv1;
    
    @NonNull
    public final ImageView ivClear;
    
    @NonNull
    public final ImageView ivKey;
    
    @NonNull
    public final ImageView ivThumb;
    
    /**
     * Declared as TextView despite the iv prefix of its name, so the view with id ivtxt must be a
     * TextView or a subclass of it.
     */
    @NonNull
    public final TextView ivtxt;
    
    /**
     * Bound to R.id.layout_etConfirm; the underscore id becomes the camel-case name
     * layoutEtConfirm, and layoutEtPassword follows the same pattern with R.id.layout_etPassword.
     */
    @NonNull
    public final TextInputLayout layoutEtConfirm;
    
    @NonNull
    public final TextInputLayout layoutEtPassword;
    
    @NonNull
    public final LinearLayout linLay;
    
    @NonNull
    public final LinearLayout linearLink;
    
    @NonNull
    public final LinearLayout linearOwner;
    
    @NonNull
    public final LinearLayout linearSendOTP;
    
    @NonNull
    public final LinearLayout linearSet;
    
    @NonNull
    public final LinearLayout linearTop;
    
    @NonNull
    public final LinearLayout noData;
    
    /**
     * A second RecyclerView, separate from OwnerRecyclerView; both ids are required, so the layout
     * must contain two RecyclerViews.
     */
    @NonNull
    public final RecyclerView recyclerView;
    
    /**
     * The RelativeLayout fields from rl1 to rlTxt are views beneath the root, distinct from
     * rootView, since bind only searches below the root it is given.
     */
    @NonNull
    public final RelativeLayout rl1;
    
    @NonNull
    public final RelativeLayout rlAmount;
    
    @NonNull
    public final RelativeLayout rlChangePass;
    
    @NonNull
    public final RelativeLayout rlDevices;
    
    @NonNull
    public final RelativeLayout rlEnterOTP;
    
    @NonNull
    public final RelativeLayout rlSearch;
    
    @NonNull
    public final RelativeLayout rlSetPass;
    
    @NonNull
    public final RelativeLayout rlTxt;
    
    /**
     * This is the AppCompat Toolbar from androidx, not android.widget.Toolbar; the toolbar in the
     * layout must be that class, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;
    
    /**
     * The TextView fields from tvCodeSentTo to txtTop are the last group bind looks up, so a
     * missing one is detected only after every view above it has been found.
     */
    @NonNull
    public final TextView tvCodeSentTo;
    
    @NonNull
    public final TextView tvDate;
    
    @NonNull
    public final TextView tvError;
    
    @NonNull
    public final TextView tvForgot;
    
    @NonNull
    public final TextView tvMsg;
    
    @NonNull
    public final TextView tvName;
    
    @NonNull
    public final TextView tvT;
    
    @NonNull
    public final TextView tvVerify;
    
    @NonNull
    public final TextView txtDate;
    
    @NonNull
    public final TextView txtSent;
    
    @NonNull
    public final TextView txtSetupLogin;
    
    @NonNull
    public final TextView txtTop;
    
    /**
     * Stores each view exactly as given and checks nothing itself, relying on bind to pass only
     * views it has found. Adding or removing a view means changing the field, this parameter list,
     * the assignment and the constructor call in bind together, keeping the argument order in
     * step.
     */
    private ActivityDevicesBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView OwnerRecyclerView, @NonNull LinearLayout adContainer2,
            @NonNull ImageButton btnBack, @NonNull Button btnLink, @NonNull Button btnNext,
            @NonNull Button btnNextChange, @NonNull Button btnRevoke, @NonNull Button btnSendOTP,
            @NonNull Button btnVerify, @NonNull EditText et1, @NonNull EditText et2,
            @NonNull EditText et3, @NonNull EditText et4, @NonNull EditText et5, @NonNull EditText et6,
            @NonNull TextInputEditText etCon, @NonNull TextInputEditText etConfirm,
            @NonNull TextInputEditText etOldPass, @NonNull TextInputEditText etPass,
            @NonNull TextInputEditText etPassword, @NonNull EditText etSearch,
            @NonNull ImageView ibMenu, @NonNull ImageView iv1, @NonNull ImageView ivClear,
            @NonNull ImageView ivKey, @NonNull ImageView ivThumb, @NonNull TextView ivtxt,
            @NonNull TextInputLayout layoutEtConfirm, @NonNull TextInputLayout layoutEtPassword,
            @NonNull LinearLayout linLay, @NonNull LinearLayout linearLink,
            @NonNull LinearLayout linearOwner, @NonNull LinearLayout linearSendOTP,
            @NonNull LinearLayout linearSet, @NonNull LinearLayout linearTop,
            @NonNull LinearLayout noData, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rl1, @NonNull RelativeLayout rlAmount,
            @NonNull RelativeLayout rlChangePass, @NonNull RelativeLayout rlDevices,
            @NonNull RelativeLayout rlEnterOTP, @NonNull RelativeLayout rlSearch,
            @NonNull RelativeLayout rlSetPass, @NonNull RelativeLayout rlTxt,
            @NonNull Toolbar toolbar, @NonNull TextView tvCodeSentTo, @NonNull TextView tvDate,
            @NonNull TextView tvError, @NonNull TextView tvForgot, @NonNull TextView tvMsg,
            @NonNull TextView tvName, @NonNull TextView tvT, @NonNull TextView tvVerify,
            @NonNull TextView txtDate, @NonNull TextView txtSent, @NonNull TextView txtSetupLogin,
            @NonNull TextView txtTop) {
        // The order of these assignments has no effect; what matters is that each argument lands
        // in the field of the same name.
        this.rootView = rootView;
        this.OwnerRecyclerView = OwnerRecyclerView;
        this.adContainer2 = adContainer2;
        this.btnBack = btnBack;
        this.btnLink = btnLink;
        this.btnNext = btnNext;
        this.btnNextChange = btnNextChange;
        this.btnRevoke = btnRevoke;
        this.btnSendOTP = btnSendOTP;
        this.btnVerify = btnVerify;
        this.et1 = et1;
        this.et2 = et2;
        this.et3 = et3;
        this.et4 = et4;
        this.et5 = et5;
        this.et6 = et6;
        this.etCon = etCon;
        this.etConfirm = etConfirm;
        this.etOldPass = etOldPass;
        this.etPass = etPass;
        this.etPassword = etPassword;
        this.etSearch = etSearch;
        this.ibMenu = ibMenu;
        this.iv1 = iv1;
        this.ivClear = ivClear;
        this.ivKey = ivKey;
        this.ivThumb = ivThumb;
        this.ivtxt = ivtxt;
        this.layoutEtConfirm = layoutEtConfirm;
        this.layoutEtPassword = layoutEtPassword;
        this.linLay = linLay;
        this.linearLink = linearLink;
        this.linearOwner = linearOwner;
        this.linearSendOTP = linearSendOTP;
        this.linearSet = linearSet;
        this.linearTop = linearTop;
        this.noData = noData;
        this.recyclerView = recyclerView;
        this.rl1 = rl1;
        this.rlAmount = rlAmount;
        this.rlChangePass = rlChangePass;
        this.rlDevices = rlDevices;
        this.rlEnterOTP = rlEnterOTP;
        this.rlSearch = rlSearch;
        this.rlSetPass = rlSetPass;
        this.rlTxt = rlTxt;
        this.toolbar = toolbar;
        this.tvCodeSentTo = tvCodeSentTo;
        this.tvDate = tvDate;
        this.tvError = tvError;
        this.tvForgot = tvForgot;
        this.tvMsg = tvMsg;
        this.tvName = tvName;
        this.tvT = tvT;
        this.tvVerify = tvVerify;
        this.txtDate = txtDate;
        this.txtSent = txtSent;
        this.txtSetupLogin = txtSetupLogin;
        this.txtTop = txtTop;
    }

    /**
     * Required by ViewBinding; returns the top of the bound tree, under which every view held by
     * the public fields was found.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is created detached, and the layout_ attributes on its root element
     * are not turned into layout parameters until some container adds it.
     */
    @NonNull
    public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls addView
     * on it.
     */
    @NonNull
    public static ActivityDevicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asks to attach. Passing parent
        // still lets the inflater build layout parameters for the root from it, and with false the
        // inflater returns the layout's own root instead of parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.activity_devices, parent, false);
        if (attachToParent) {
            // Added only after inflation finishes, so the view enters parent once, carrying the
            // layout parameters created above.
            parent.addView(root);
        }
        // Binding runs whether or not the root was attached, so if a required id is missing the
        // exception comes after the view may already have been added to parent.
        return bind(root);
    }

    /**
     * Works on any tree built from this layout, including one inflated by other code. rootView
     * must be a RelativeLayout, and each id below must resolve to a view of the declared class.
     */
    @NonNull
    public static ActivityDevicesBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block
        // with its id, which is reported in the exception below.
        int id;
        missingId: {
            // id is assigned before each lookup so that it already names the view being sought
            // when the lookup fails; swapping these two statements would make the error report the
            // previous view's id instead.
            id = R.id.OwnerRecyclerView;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns null when no view has the id. Its generic result is
            // cast to the declared local type, so a view of the wrong class throws
            // ClassCastException here instead of reaching the missing-view path.
            RecyclerView OwnerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (OwnerRecyclerView == null) {
                break missingId;
            }

            id = R.id.adContainer2;
            LinearLayout adContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (adContainer2 == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnLink;
            Button btnLink = ViewBindings.findChildViewById(rootView, id);
            if (btnLink == null) {
                break missingId;
            }

            id = R.id.btnNext;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnNextChange;
            Button btnNextChange = ViewBindings.findChildViewById(rootView, id);
            if (btnNextChange == null) {
                break missingId;
            }

            id = R.id.btnRevoke;
            Button btnRevoke = ViewBindings.findChildViewById(rootView, id);
            if (btnRevoke == null) {
                break missingId;
            }

            id = R.id.btnSendOTP;
            Button btnSendOTP = ViewBindings.findChildViewById(rootView, id);
            if (btnSendOTP == null) {
                break missingId;
            }

            // Each lookup follows the same three steps: set id, look it up, leave the block on
            // null. A new view needs all three, placed before the constructor call.
            id = R.id.btnVerify;
            Button btnVerify = ViewBindings.findChildViewById(rootView, id);
            if (btnVerify == null) {
                break missingId;
            }

            // For example, a layout with et1 to et5 but no et6 passes these checks until et6,
            // leaving the block with id equal to R.id.et6, and no later view is looked up.
            id = R.id.et1;
            EditText et1 = ViewBindings.findChildViewById(rootView, id);
            if (et1 == null) {
                break missingId;
            }

            id = R.id.et2;
            EditText et2 = ViewBindings.findChildViewById(rootView, id);
            if (et2 == null) {
                break missingId;
            }

            id = R.id.et3;
            EditText et3 = ViewBindings.findChildViewById(rootView, id);
            if (et3 == null) {
                break missingId;
            }

            id = R.id.et4;
            EditText et4 = ViewBindings.findChildViewById(rootView, id);
            if (et4 == null) {
                break missingId;
            }

            id = R.id.et5;
            EditText et5 = ViewBindings.findChildViewById(rootView, id);
            if (et5 == null) {
                break missingId;
            }

            id = R.id.et6;
            EditText et6 = ViewBindings.findChildViewById(rootView, id);
            if (et6 == null) {
                break missingId;
            }

            id = R.id.etCon;
            TextInputEditText etCon = ViewBindings.findChildViewById(rootView, id);
            if (etCon == null) {
                break missingId;
            }

            id = R.id.etConfirm;
            TextInputEditText etConfirm = ViewBindings.findChildViewById(rootView, id);
            if (etConfirm == null) {
                break missingId;
            }

            id = R.id.etOldPass;
            TextInputEditText etOldPass = ViewBindings.findChildViewById(rootView, id);
            if (etOldPass == null) {
                break missingId;
            }

            id = R.id.etPass;
            TextInputEditText etPass = ViewBindings.findChildViewById(rootView, id);
            if (etPass == null) {
                break missingId;
            }

            id = R.id.etPassword;
            TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ibMenu;
            ImageView ibMenu = ViewBindings.findChildViewById(rootView, id);
            if (ibMenu == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ivKey;
            ImageView ivKey = ViewBindings.findChildViewById(rootView, id);
            if (ivKey == null) {
                break missingId;
            }

            id = R.id.ivThumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.ivtxt;
            TextView ivtxt = ViewBindings.findChildViewById(rootView, id);
            if (ivtxt == null) {
                break missingId;
            }

            // The R.id reference must follow the id exactly as it is written in the layout,
            // underscore included, while the local variable uses the camel-case name passed to the
            // constructor.
            id = R.id.layout_etConfirm;
            TextInputLayout layoutEtConfirm = ViewBindings.findChildViewById(rootView, id);
            if (layoutEtConfirm == null) {
                break missingId;
            }

            id = R.id.layout_etPassword;
            TextInputLayout layoutEtPassword = ViewBindings.findChildViewById(rootView, id);
            if (layoutEtPassword == null) {
                break missingId;
            }

            id = R.id.linLay;
            LinearLayout linLay = ViewBindings.findChildViewById(rootView, id);
            if (linLay == null) {
                break missingId;
            }

            id = R.id.linearLink;
            LinearLayout linearLink = ViewBindings.findChildViewById(rootView, id);
            if (linearLink == null) {
                break missingId;
            }

            id = R.id.linearOwner;
            LinearLayout linearOwner = ViewBindings.findChildViewById(rootView, id);
            if (linearOwner == null) {
                break missingId;
            }

            id = R.id.linearSendOTP;
            LinearLayout linearSendOTP = ViewBindings.findChildViewById(rootView, id);
            if (linearSendOTP == null) {
                break missingId;
            }

            id = R.id.linearSet;
            LinearLayout linearSet = ViewBindings.findChildViewById(rootView, id);
            if (linearSet == null) {
                break missingId;
            }

            id = R.id.linearTop;
            LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
            if (linearTop == null) {
                break missingId;
            }

            id = R.id.noData;
            LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }

            // Looked up independently of OwnerRecyclerView; finding one RecyclerView says nothing
            // about the other, so each has its own null check.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl1;
            RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
            if (rl1 == null) {
                break missingId;
            }

            id = R.id.rlAmount;
            RelativeLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
            if (rlAmount == null) {
                break missingId;
            }

            id = R.id.rlChangePass;
            RelativeLayout rlChangePass = ViewBindings.findChildViewById(rootView, id);
            if (rlChangePass == null) {
                break missingId;
            }

            id = R.id.rlDevices;
            RelativeLayout rlDevices = ViewBindings.findChildViewById(rootView, id);
            if (rlDevices == null) {
                break missingId;
            }

            id = R.id.rlEnterOTP;
            RelativeLayout rlEnterOTP = ViewBindings.findChildViewById(rootView, id);
            if (rlEnterOTP == null) {
                break missingId;
            }

            id = R.id.rlSearch;
            RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rlSetPass;
            RelativeLayout rlSetPass = ViewBindings.findChildViewById(rootView, id);
            if (rlSetPass == null) {
                break missingId;
            }

            id = R.id.rlTxt;
            RelativeLayout rlTxt = ViewBindings.findChildViewById(rootView, id);
            if (rlTxt == null) {
                break missingId;
            }

            // The local is declared as the androidx Toolbar, so the generic lookup casts to that
            // class at this assignment.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvCodeSentTo;
            TextView tvCodeSentTo = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeSentTo == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tvForgot;
            TextView tvForgot = ViewBindings.findChildViewById(rootView, id);
            if (tvForgot == null) {
                break missingId;
            }

            id = R.id.tvMsg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvT;
            TextView tvT = ViewBindings.findChildViewById(rootView, id);
            if (tvT == null) {
                break missingId;
            }

            id = R.id.tvVerify;
            TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
            if (tvVerify == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtSent;
            TextView txtSent = ViewBindings.findChildViewById(rootView, id);
            if (txtSent == null) {
                break missingId;
            }

            id = R.id.txtSetupLogin;
            TextView txtSetupLogin = ViewBindings.findChildViewById(rootView, id);
            if (txtSetupLogin == null) {
                break missingId;
            }

            // The final lookup; once it succeeds, every local holds a view and control falls
            // through to the constructor call.
            id = R.id.txtTop;
            TextView txtTop = ViewBindings.findChildViewById(rootView, id);
            if (txtTop == null) {
                break missingId;
            }

            // Reached only when every lookup has succeeded. The cast of rootView to RelativeLayout
            // happens here, so a root of another type fails with ClassCastException only after all
            // its children have been found.
            return new ActivityDevicesBinding((RelativeLayout) rootView, OwnerRecyclerView,
                    adContainer2, btnBack, btnLink, btnNext, btnNextChange, btnRevoke, btnSendOTP,
                    btnVerify, et1, et2, et3, et4, et5, et6, etCon, etConfirm, etOldPass, etPass,
                    etPassword, etSearch, ibMenu, iv1, ivClear, ivKey, ivThumb, ivtxt,
                    layoutEtConfirm, layoutEtPassword, linLay, linearLink, linearOwner,
                    linearSendOTP, linearSet, linearTop, noData, recyclerView, rl1, rlAmount,
                    rlChangePass, rlDevices, rlEnterOTP, rlSearch, rlSetPass, rlTxt, toolbar,
                    tvCodeSentTo, tvDate, tvError, tvForgot, tvMsg, tvName, tvT, tvVerify, txtDate,
                    txtSent, txtSetupLogin, txtTop);
        }
        // Reached only through a break, with id holding the first missing view's id.
        // getResourceName turns that numeric id into its full resource name, and would itself
        // throw Resources.NotFoundException for an id the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing, never by returning null. The message carries the
        // full resource name, for example "com.eldetec.digikhata:id/btnBack", which identifies
        // the view to restore in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
