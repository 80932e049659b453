/*
 * Binds the activity_easyload layout: a RelativeLayout root with twenty-one typed child views,
 * including a Material TabLayout, a TextInputLayout and an androidx ViewPager. inflate creates the
 * view tree and always ends in bind. bind checks each id in a fixed order, stopping at the first
 * miss. On success it passes every view to the private constructor, which stores them in final
 * fields. Where a layout id uses underscores, the field name is the camelCase form of that id. Ids
 * already in camelCase, such as UserNAme, keep their spelling.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.eldetec.digikhata.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, so every field refers to a view that was present in the bound
 * hierarchy.
 */
public final class ActivityEasyloadBinding implements ViewBinding {
    /**
     * Returned by getRoot with its RelativeLayout type intact.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The field name matches its id exactly, including the capital letters.
     */
    @NonNull
    public final TextView UserNAme;

    @NonNull
    public final ImageButton btnBack;

    /**
     * btnNext, btnPaid and btnUnPaid come from the ids btn_next, btn_paid and btn_un_paid. Search
     * the layout by those ids, not by the field names.
     */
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
    public final ImageView icon;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageButton ivcontact;

    @NonNull
    public final LinearLayout linearPaid;

    @NonNull
    public final LinearLayout linearTabs;

    /**
     * Typed RelativeLayout, so the lookup in bind expects a RelativeLayout at that id.
     */
    @NonNull
    public final RelativeLayout linearUsers;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RelativeLayout rlTops;

    /**
     * Comes from the Material components library, not the platform widgets, so the layout must
     * declare that class at this id.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * The Material text field container, bound as a whole rather than as the EditText inside it.
     */
    @NonNull
    public final TextInputLayout tilcnic;

    @NonNull
    public final TextView txtTop;

    @NonNull
    public final TextView txtcnic;

    /**
     * Found through the id txtmin_amount.
     */
    @NonNull
    public final TextView txtminAmount;

    /**
     * The androidx ViewPager, not ViewPager2. The layout's element at this id must be that class.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Only bind calls this, and only after all twenty-one lookups succeed, so it assigns without
     * checking.
     */
    private ActivityEasyloadBinding(@NonNull RelativeLayout rootView, @NonNull TextView UserNAme,
                                    @NonNull ImageButton btnBack, @NonNull Button btnNext,
                                    @NonNull Button btnPaid, @NonNull Button btnUnPaid,
                                    @NonNull EditText etNumber, @NonNull EditText etamount,
                                    @NonNull ImageView icon, @NonNull ImageView ivClear,
                                    @NonNull ImageButton ivcontact, @NonNull LinearLayout linearPaid,
                                    @NonNull LinearLayout linearTabs,
                                    @NonNull RelativeLayout linearUsers,
                                    @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTops,
                                    @NonNull TabLayout tabLayout,
                                    @NonNull TextInputLayout tilcnic, @NonNull TextView txtTop,
                                    @NonNull TextView txtcnic, @NonNull TextView txtminAmount,
                                    @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.UserNAme = UserNAme;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.btnPaid = btnPaid;
        this.btnUnPaid = btnUnPaid;
        this.etNumber = etNumber;
        this.etamount = etamount;
        this.icon = icon;
        this.ivClear = ivClear;
        this.ivcontact = ivcontact;
        this.linearPaid = linearPaid;
        this.linearTabs = linearTabs;
        this.linearUsers = linearUsers;
        this.rlTop = rlTop;
        this.rlTops = rlTops;
        this.tabLayout = tabLayout;
        this.tilcnic = tilcnic;
        this.txtTop = txtTop;
        this.txtcnic = txtcnic;
        this.txtminAmount = txtminAmount;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root as a RelativeLayout, so callers avoid a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching, so the root's layout params are not derived from any container.
     */
    @NonNull
    public static ActivityEasyloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws a NullPointerException at addView, so a parent
     * must be passed whenever attaching.
     */
    @NonNull
    public static ActivityEasyloadBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater returns the layout's own root rather than
        // parent. bind needs that root, and parent still shapes its layout params.
        View root = inflater.inflate(R.layout.activity_easyload, parent, false);
        // The root is added before bind runs, so it remains in parent even if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, provided it is a RelativeLayout and contains all
     * twenty-one ids.
     */
    @NonNull
    public static ActivityEasyloadBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing leaves the block with its id.
        int id;
        // Every break skips the return below and falls through to the throw, with id left at the
        // failed lookup.
        missingId: {
            id = R.id.UserNAme;
            TextView UserNAme = ViewBindings.findChildViewById(rootView, id);
            if (UserNAme == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // The id used here is btn_next, while the local variable is btnNext.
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

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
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

            id = R.id.linearTabs;
            LinearLayout linearTabs = ViewBindings.findChildViewById(rootView, id);
            if (linearTabs == null) {
                break missingId;
            }

            id = R.id.linearUsers;
            RelativeLayout linearUsers = ViewBindings.findChildViewById(rootView, id);
            if (linearUsers == null) {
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

            id = R.id.tilcnic;
            TextInputLayout tilcnic = ViewBindings.findChildViewById(rootView, id);
            if (tilcnic == null) {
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

            // The id is txtmin_amount, while the local variable is txtminAmount.
            id = R.id.txtmin_amount;
            TextView txtminAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtminAmount == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout, even though
            // every child was found.
            return new ActivityEasyloadBinding((RelativeLayout) rootView, UserNAme, btnBack, btnNext,
                    btnPaid, btnUnPaid, etNumber, etamount, icon, ivClear, ivcontact, linearPaid,
                    linearTabs, linearUsers, rlTop, rlTops, tabLayout, tilcnic, txtTop, txtcnic,
                    txtminAmount, viewPager);
        }
        // id holds the first id in the lookup order that was not found. If both UserNAme and
        // viewPager are absent, only "Missing required view with ID:
        // com.eldetec.digikhata:id/UserNAme" is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps bind's result non-null, so callers never handle a partly bound screen.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
