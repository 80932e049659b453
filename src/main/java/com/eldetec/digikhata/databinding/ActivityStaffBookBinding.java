/*
 * Binds the staff book layout to a holder with one public final field per required child view:
 * buttons, image buttons, two EditTexts, image views, text views, a RecyclerView and several
 * container layouts. inflate creates the view tree from the layout resource and always hands it to
 * bind. bind looks up every id in a fixed order inside a labelled block. The first id that finds
 * no view breaks out and is reported by resource name in a NullPointerException, so a holder is
 * built only when every lookup succeeded.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityStaffBookBinding implements ViewBinding {
    /**
     * The layout root, returned unchanged by getRoot; bind casts the passed view to
     * RelativeLayout, so the layout's top-level element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every public field here, it is set once in the constructor from a lookup that already
     * passed its null check, so it is never null once bind returns.
     */
    @NonNull
    public final ImageView ImgPerson;

    /**
     * A Material AppBarLayout; its lookup relies on the generic return type of findChildViewById
     * instead of an explicit cast.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * btnBack and ibBack are separate ids bound to separate ImageButton fields, and bind requires
     * both to exist in the layout.
     */
    @NonNull
    public final ImageButton btnBack;

    /**
     * Typed as Button, which extends TextView, so its label can be set through this field without
     * a cast.
     */
    @NonNull
    public final Button btnPresent;

    @NonNull
    public final Button btnTutorial;

    /**
     * Holds the RelativeLayout bound to R.id.date, a different view from the txtdate TextView
     * further down.
     */
    @NonNull
    public final RelativeLayout date;

    @NonNull
    public final ImageButton devices;

    /**
     * etHidden and etSearch are both EditText lookups, and bind fails if either id is absent from
     * the layout.
     */
    @NonNull
    public final EditText etHidden;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageButton ibFilters;

    @NonNull
    public final ImageButton ibInfo;

    @NonNull
    public final ImageButton ibPDF;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivDateBack;

    @NonNull
    public final ImageView ivDateNext;

    @NonNull
    public final ImageView ivSearch;

    /**
     * Every field name in this class equals its layout id exactly, including case, so renaming an
     * id in the layout changes which R.id constant bind needs.
     */
    @NonNull
    public final ImageView ivedit;

    @NonNull
    public final LinearLayout linearAddStaff;

    @NonNull
    public final LinearLayout linearButtons;

    @NonNull
    public final LinearLayout linearNO;

    @NonNull
    public final LinearLayout linearName;

    @NonNull
    public final LinearLayout linearReport;

    @NonNull
    public final LinearLayout linearSearch;

    @NonNull
    public final LinearLayout linearget;

    @NonNull
    public final LinearLayout linears;

    /**
     * An androidx RecyclerView; this class only finds it and sets neither an adapter nor a layout
     * manager.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final RelativeLayout rlTop;

    /**
     * topName, txTop and txtTop are three distinct TextView ids, each looked up and checked on its
     * own.
     */
    @NonNull
    public final TextView topName;

    @NonNull
    public final TextView tvGet;

    @NonNull
    public final TextView tvGive;

    @NonNull
    public final TextView tvGreen;

    @NonNull
    public final TextView tvNO;

    @NonNull
    public final TextView tvRed;

    @NonNull
    public final TextView txAddCus;

    @NonNull
    public final TextView txName;

    @NonNull
    public final TextView txTop;

    @NonNull
    public final TextView txtTop;

    @NonNull
    public final TextView txtdate;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View vCenter;

    /**
     * Private, so instances come only from bind; it just stores the references and performs no
     * checks of its own.
     */
    private ActivityStaffBookBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ImgPerson,
            @NonNull AppBarLayout appBarLayout, @NonNull ImageButton btnBack, @NonNull Button btnPresent,
            @NonNull Button btnTutorial, @NonNull RelativeLayout date, @NonNull ImageButton devices,
            @NonNull EditText etHidden, @NonNull EditText etSearch, @NonNull ImageButton ibBack,
            @NonNull ImageButton ibFilters, @NonNull ImageButton ibInfo, @NonNull ImageButton ibPDF,
            @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView ivClear,
            @NonNull ImageView ivDateBack, @NonNull ImageView ivDateNext, @NonNull ImageView ivSearch,
            @NonNull ImageView ivedit, @NonNull LinearLayout linearAddStaff, @NonNull LinearLayout linearButtons,
            @NonNull LinearLayout linearNO, @NonNull LinearLayout linearName, @NonNull LinearLayout linearReport,
            @NonNull LinearLayout linearSearch, @NonNull LinearLayout linearget, @NonNull LinearLayout linears,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTop,
            @NonNull TextView topName, @NonNull TextView tvGet, @NonNull TextView tvGive, @NonNull TextView tvGreen,
            @NonNull TextView tvNO, @NonNull TextView tvRed, @NonNull TextView txAddCus, @NonNull TextView txName,
            @NonNull TextView txTop, @NonNull TextView txtTop, @NonNull TextView txtdate, @NonNull View vCenter) {
        this.rootView = rootView;
        this.ImgPerson = ImgPerson;
        this.appBarLayout = appBarLayout;
        this.btnBack = btnBack;
        this.btnPresent = btnPresent;
        this.btnTutorial = btnTutorial;
        this.date = date;
        this.devices = devices;
        this.etHidden = etHidden;
        this.etSearch = etSearch;
        this.ibBack = ibBack;
        this.ibFilters = ibFilters;
        this.ibInfo = ibInfo;
        this.ibPDF = ibPDF;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.ivClear = ivClear;
        this.ivDateBack = ivDateBack;
        this.ivDateNext = ivDateNext;
        this.ivSearch = ivSearch;
        this.ivedit = ivedit;
        this.linearAddStaff = linearAddStaff;
        this.linearButtons = linearButtons;
        this.linearNO = linearNO;
        this.linearName = linearName;
        this.linearReport = linearReport;
        this.linearSearch = linearSearch;
        this.linearget = linearget;
        this.linears = linears;
        this.recyclerView = recyclerView;
        this.rlSearch = rlSearch;
        this.rlTop = rlTop;
        this.topName = topName;
        this.tvGet = tvGet;
        this.tvGive = tvGive;
        this.tvGreen = tvGreen;
        this.tvNO = tvNO;
        this.tvRed = tvRed;
        this.txAddCus = txAddCus;
        this.txName = txName;
        this.txTop = txTop;
        this.txtTop = txtTop;
        this.txtdate = txtdate;
        this.vCenter = vCenter;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStaffBookBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStaffBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here so the parent only supplies layout params; the optional
        // attach happens through addView afterwards.
        View root = inflater.inflate(R.layout.activity_staff_book, parent, false);
        // With attachToParent true, the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end in bind, so inflated trees and trees passed in from elsewhere
        // get the same missing-view checks.
        return bind(root);
    }

    @NonNull
    public static ActivityStaffBookBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // The labelled block is a single exit: any break skips the return at its end and falls
        // through to the error path below, so no partly filled holder is ever created.
        missingId: {
            // Lookups run in field order, so when several views are missing, only the first one in
            // this order is reported.
            id = R.id.ImgPerson;
            // The generic result is cast to the declared type at this assignment; a view of
            // another class under this id throws ClassCastException instead of taking the break.
            ImageView ImgPerson = ViewBindings.findChildViewById(rootView, id);
            if (ImgPerson == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            // The search runs over the children of rootView and their descendants, so a view
            // nested at any depth below the root is found by its id.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnPresent;
            Button btnPresent = ViewBindings.findChildViewById(rootView, id);
            if (btnPresent == null) {
                break missingId;
            }

            id = R.id.btnTutorial;
            Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
            if (btnTutorial == null) {
                break missingId;
            }

            id = R.id.date;
            RelativeLayout date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.devices;
            ImageButton devices = ViewBindings.findChildViewById(rootView, id);
            if (devices == null) {
                break missingId;
            }

            id = R.id.etHidden;
            EditText etHidden = ViewBindings.findChildViewById(rootView, id);
            if (etHidden == null) {
                break missingId;
            }

            // Example: in a layout without etSearch, id still equals R.id.etSearch after this
            // step. The lookup breaks, and the thrown message reads "Missing required view with
            // ID: " followed by getResourceName's "package:id/etSearch".
            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ibBack;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ibFilters;
            ImageButton ibFilters = ViewBindings.findChildViewById(rootView, id);
            if (ibFilters == null) {
                break missingId;
            }

            id = R.id.ibInfo;
            ImageButton ibInfo = ViewBindings.findChildViewById(rootView, id);
            if (ibInfo == null) {
                break missingId;
            }

            id = R.id.ibPDF;
            ImageButton ibPDF = ViewBindings.findChildViewById(rootView, id);
            if (ibPDF == null) {
                break missingId;
            }

            // Matching is by id only: a view of the right type that carries a different id does
            // not satisfy this lookup.
            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ivDateBack;
            ImageView ivDateBack = ViewBindings.findChildViewById(rootView, id);
            if (ivDateBack == null) {
                break missingId;
            }

            id = R.id.ivDateNext;
            ImageView ivDateNext = ViewBindings.findChildViewById(rootView, id);
            if (ivDateNext == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ivedit;
            ImageView ivedit = ViewBindings.findChildViewById(rootView, id);
            if (ivedit == null) {
                break missingId;
            }

            // The eight LinearLayout lookups share a type, so the only thing tying each one to its
            // field is the R.id constant assigned to id just before it.
            id = R.id.linearAddStaff;
            LinearLayout linearAddStaff = ViewBindings.findChildViewById(rootView, id);
            if (linearAddStaff == null) {
                break missingId;
            }

            id = R.id.linearButtons;
            LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
            if (linearButtons == null) {
                break missingId;
            }

            id = R.id.linearNO;
            LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
            if (linearNO == null) {
                break missingId;
            }

            id = R.id.linearName;
            LinearLayout linearName = ViewBindings.findChildViewById(rootView, id);
            if (linearName == null) {
                break missingId;
            }

            id = R.id.linearReport;
            LinearLayout linearReport = ViewBindings.findChildViewById(rootView, id);
            if (linearReport == null) {
                break missingId;
            }

            id = R.id.linearSearch;
            LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
            if (linearSearch == null) {
                break missingId;
            }

            id = R.id.linearget;
            LinearLayout linearget = ViewBindings.findChildViewById(rootView, id);
            if (linearget == null) {
                break missingId;
            }

            id = R.id.linears;
            LinearLayout linears = ViewBindings.findChildViewById(rootView, id);
            if (linears == null) {
                break missingId;
            }

            // Because this lookup comes after the image view and LinearLayout lookups, a layout
            // missing both ivSearch and recyclerView reports only ivSearch.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rlSearch;
            RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rlTop;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.topName;
            TextView topName = ViewBindings.findChildViewById(rootView, id);
            if (topName == null) {
                break missingId;
            }

            id = R.id.tvGet;
            TextView tvGet = ViewBindings.findChildViewById(rootView, id);
            if (tvGet == null) {
                break missingId;
            }

            id = R.id.tvGive;
            TextView tvGive = ViewBindings.findChildViewById(rootView, id);
            if (tvGive == null) {
                break missingId;
            }

            id = R.id.tvGreen;
            TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
            if (tvGreen == null) {
                break missingId;
            }

            id = R.id.tvNO;
            TextView tvNO = ViewBindings.findChildViewById(rootView, id);
            if (tvNO == null) {
                break missingId;
            }

            id = R.id.tvRed;
            TextView tvRed = ViewBindings.findChildViewById(rootView, id);
            if (tvRed == null) {
                break missingId;
            }

            id = R.id.txAddCus;
            TextView txAddCus = ViewBindings.findChildViewById(rootView, id);
            if (txAddCus == null) {
                break missingId;
            }

            id = R.id.txName;
            TextView txName = ViewBindings.findChildViewById(rootView, id);
            if (txName == null) {
                break missingId;
            }

            id = R.id.txTop;
            TextView txTop = ViewBindings.findChildViewById(rootView, id);
            if (txTop == null) {
                break missingId;
            }

            id = R.id.txtTop;
            TextView txtTop = ViewBindings.findChildViewById(rootView, id);
            if (txtTop == null) {
                break missingId;
            }

            id = R.id.txtdate;
            TextView txtdate = ViewBindings.findChildViewById(rootView, id);
            if (txtdate == null) {
                break missingId;
            }

            // This is the last lookup; reaching the return below means every earlier check passed.
            id = R.id.vCenter;
            View vCenter = ViewBindings.findChildViewById(rootView, id);
            if (vCenter == null) {
                break missingId;
            }

            // The root cast throws ClassCastException for a non-RelativeLayout root. Arguments
            // must follow the constructor's parameter order exactly; many neighbours share a type,
            // so a swap would still compile but store views in the wrong fields.
            return new ActivityStaffBookBinding((RelativeLayout) rootView, ImgPerson, appBarLayout, btnBack,
                    btnPresent, btnTutorial, date, devices, etHidden, etSearch, ibBack, ibFilters, ibInfo, ibPDF, iv1,
                    iv2, ivClear, ivDateBack, ivDateNext, ivSearch, ivedit, linearAddStaff, linearButtons, linearNO,
                    linearName, linearReport, linearSearch, linearget, linears, recyclerView, rlSearch, rlTop, topName,
                    tvGet, tvGive, tvGreen, tvNO, tvRed, txAddCus, txName, txTop, txtTop, txtdate, vCenter);
        }
        // Reached only through a break, so id holds the last value assigned, which is the id whose
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing an unchecked NullPointerException means callers of bind and inflate need no try
        // block, but a layout mismatch that nobody catches ends the calling code.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
