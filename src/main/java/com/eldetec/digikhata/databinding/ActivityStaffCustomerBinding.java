/*
 * Wraps the staff customer layout in a typed holder for a back button, a next button, a Material
 * TabLayout, a ViewPager2 and their containing layouts. inflate builds the view tree and then
 * delegates to bind. bind resolves each id in declared order and stops at the first one that is
 * missing, reporting it by resource name in a NullPointerException.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.eldetec.digikhata.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityStaffCustomerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    /**
     * Bound to the layout id btn_next rather than btnNext, unlike the other fields here, whose
     * names match their ids.
     */
    @NonNull
    public final Button btnNext;

    @NonNull
    public final LinearLayout linearTabs;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RelativeLayout rlTops;

    /**
     * The TabLayout and the ViewPager2 below are only held by this class; nothing here links the
     * tabs to the pages.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView txtTop;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityStaffCustomerBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
            @NonNull Button btnNext, @NonNull LinearLayout linearTabs, @NonNull RelativeLayout rlTop,
            @NonNull RelativeLayout rlTops, @NonNull TabLayout tabLayout, @NonNull TextView txtTop,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.linearTabs = linearTabs;
        this.rlTop = rlTop;
        this.rlTops = rlTops;
        this.tabLayout = tabLayout;
        this.txtTop = txtTop;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStaffCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStaffCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach false gives the root the parent's layout params; a true
        // attachToParent then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_staff_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStaffCustomerBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // If this lookup fails, the message names the id btn_next, for example "Missing
            // required view with ID: package:id/btn_next", not the field name.
            id = R.id.btn_next;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.linearTabs;
            LinearLayout linearTabs = ViewBindings.findChildViewById(rootView, id);
            if (linearTabs == null) {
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

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.txtTop;
            TextView txtTop = ViewBindings.findChildViewById(rootView, id);
            if (txtTop == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // The result is cast to ViewPager2 at this assignment, so a view of another class
            // under this id throws ClassCastException instead of breaking out.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout at the top of the layout.
            return new ActivityStaffCustomerBinding((RelativeLayout) rootView, btnBack, btnNext, linearTabs, rlTop,
                    rlTops, tabLayout, txtTop, viewPager);
        }
        // Reached only through a break; id still holds the id of the first failed lookup, which
        // getResourceName turns into a "package:type/name" string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
