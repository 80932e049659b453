/*
 * Wraps the views of one screen's layout in an object with a typed, non-null field for each child
 * view the screen needs, so callers skip repeated id lookups and casts. Callers get an instance
 * from inflate, which builds a fresh view tree, or from bind, which wraps a tree that already
 * exists; both paths end in bind. Bind looks up all 70 child ids in turn and passes the results to
 * the private constructor. If any child is absent, bind throws and no object is made, so a
 * returned instance always has every field set.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.eldetec.digikhata.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances are immutable once built: every field is final and set exactly once by the private
 * constructor. The only ways in are the static factories below, so no instance can hold a partial
 * set of views.
 */
public final class ActivityDigiPosBinding implements ViewBinding {
    /**
     * Holds the top of the view tree, kept private and exposed only through getRoot. Its type is
     * RelativeLayout because bind casts the supplied root to that type before building the object.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as plain View, so callers must cast it themselves if they need behaviour of a more
     * specific widget type.
     */
    @NonNull
    public final View bView;

    @NonNull
    public final Button btnCardDone;

    /**
     * Despite the ib prefix, this is a LinearLayout, not an ImageButton. Treat it as a container
     * when attaching listeners or changing children.
     */
    @NonNull
    public final LinearLayout ibHistory;

    /**
     * An ImageView rather than an ImageButton, unlike ibPayment below. The two ib fields therefore
     * differ in type.
     */
    @NonNull
    public final ImageView ibMenu;

    @NonNull
    public final ImageButton ibPayment;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView22;

    @NonNull
    public final ImageView imageView23;

    @NonNull
    public final ImageView imageView24;

    @NonNull
    public final ImageView imgb;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView ivNew;

    @NonNull
    public final LinearLayout linear58mm;

    @NonNull
    public final LinearLayout linear80mm;

    @NonNull
    public final LinearLayout linearAdd;

    @NonNull
    public final LinearLayout linearBluetooth;

    @NonNull
    public final LinearLayout linearBottom;

    /**
     * Typed as RelativeLayout even though its name starts with linear. Layout params set on its
     * children must be RelativeLayout params.
     */
    @NonNull
    public final RelativeLayout linearDigiPOS;

    @NonNull
    public final LinearLayout linearDownload;

    @NonNull
    public final LinearLayout linearHome;

    @NonNull
    public final LinearLayout linearLogo;

    @NonNull
    public final LinearLayout linearMore;

    @NonNull
    public final LinearLayout linearOtherPOS;

    @NonNull
    public final LinearLayout linearPOS;

    @NonNull
    public final LinearLayout linearPay;

    @NonNull
    public final LinearLayout linearPrint;

    @NonNull
    public final LinearLayout linearProgress;

    @NonNull
    public final LinearLayout linearSettings;

    @NonNull
    public final LinearLayout linearShare;

    @NonNull
    public final LinearLayout linearTabs;

    @NonNull
    public final LinearLayout linearThermalSize;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlBackup;

    /**
     * Typed as LinearLayout even though its name starts with rl. The field type, not the prefix,
     * decides which layout params apply to its children.
     */
    @NonNull
    public final LinearLayout rlBottom;

    @NonNull
    public final RelativeLayout rlCardDone;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final ScrollView scrollView;

    /**
     * The tab strip and the pager below are separate fields. Linking them, for example through a
     * TabLayoutMediator, is left to the caller and not done here.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView text;

    /**
     * This is the AndroidX AppCompat Toolbar, not the framework android.widget.Toolbar. Passing it
     * to APIs that expect the framework class will not compile.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tv58mm;

    @NonNull
    public final TextView tv80mm;

    @NonNull
    public final TextView tvAIDTC;

    @NonNull
    public final TextView tvAuth;

    @NonNull
    public final TextView tvBank;

    @NonNull
    public final TextView tvBatch;

    @NonNull
    public final TextView tvBusAddress;

    @NonNull
    public final TextView tvBusName;

    @NonNull
    public final TextView tvCardAmount;

    @NonNull
    public final TextView tvCardNumber;

    @NonNull
    public final TextView tvCardType;

    @NonNull
    public final TextView tvCount2;

    @NonNull
    public final TextView tvDateTime;

    @NonNull
    public final TextView tvExpiry;

    @NonNull
    public final TextView tvInvoice;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvMID;

    @NonNull
    public final TextView tvPIN;

    @NonNull
    public final TextView tvPOS;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvRRN;

    @NonNull
    public final TextView tvSN;

    @NonNull
    public final TextView tvSale;

    @NonNull
    public final TextView tvScheme;

    @NonNull
    public final TextView tvTID;

    @NonNull
    public final TextView tvTop;

    @NonNull
    public final TextView tvTrxType;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final View viewTop;

    /**
     * Only bind calls this, once it has confirmed that every child was found. Parameters arrive in
     * the same order as the field declarations, so a reordered argument list of the same type
     * would silently swap views.
     */
    private ActivityDigiPosBinding(@NonNull RelativeLayout rootView, @NonNull View bView,
        @NonNull Button btnCardDone, @NonNull LinearLayout ibHistory, @NonNull ImageView ibMenu,
        @NonNull ImageButton ibPayment, @NonNull ImageView imageView2, @NonNull ImageView imageView22,
        @NonNull ImageView imageView23, @NonNull ImageView imageView24, @NonNull ImageView imgb,
        @NonNull ImageView iv2, @NonNull ImageView ivNew, @NonNull LinearLayout linear58mm,
        @NonNull LinearLayout linear80mm, @NonNull LinearLayout linearAdd,
        @NonNull LinearLayout linearBluetooth, @NonNull LinearLayout linearBottom,
        @NonNull RelativeLayout linearDigiPOS, @NonNull LinearLayout linearDownload,
        @NonNull LinearLayout linearHome, @NonNull LinearLayout linearLogo,
        @NonNull LinearLayout linearMore, @NonNull LinearLayout linearOtherPOS,
        @NonNull LinearLayout linearPOS, @NonNull LinearLayout linearPay,
        @NonNull LinearLayout linearPrint, @NonNull LinearLayout linearProgress,
        @NonNull LinearLayout linearSettings, @NonNull LinearLayout linearShare,
        @NonNull LinearLayout linearTabs, @NonNull LinearLayout linearThermalSize,
        @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlBackup,
        @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlCardDone,
        @NonNull RelativeLayout rlTop, @NonNull ScrollView scrollView, @NonNull TabLayout tabLayout,
        @NonNull TextView text, @NonNull Toolbar toolbar, @NonNull TextView tv58mm,
        @NonNull TextView tv80mm, @NonNull TextView tvAIDTC, @NonNull TextView tvAuth,
        @NonNull TextView tvBank, @NonNull TextView tvBatch, @NonNull TextView tvBusAddress,
        @NonNull TextView tvBusName, @NonNull TextView tvCardAmount, @NonNull TextView tvCardNumber,
        @NonNull TextView tvCardType, @NonNull TextView tvCount2, @NonNull TextView tvDateTime,
        @NonNull TextView tvExpiry, @NonNull TextView tvInvoice, @NonNull TextView tvLabel,
        @NonNull TextView tvMID, @NonNull TextView tvPIN, @NonNull TextView tvPOS,
        @NonNull TextView tvPhone, @NonNull TextView tvRRN, @NonNull TextView tvSN,
        @NonNull TextView tvSale, @NonNull TextView tvScheme, @NonNull TextView tvTID,
        @NonNull TextView tvTop, @NonNull TextView tvTrxType, @NonNull TextView tvVersion,
        @NonNull ViewPager2 viewPager, @NonNull View viewTop) {
        // Each assignment just stores a reference. The views stay owned by the view tree, and this
        // object keeps them reachable for as long as it is itself referenced.
        this.rootView = rootView;
        this.bView = bView;
        this.btnCardDone = btnCardDone;
        this.ibHistory = ibHistory;
        this.ibMenu = ibMenu;
        this.ibPayment = ibPayment;
        this.imageView2 = imageView2;
        this.imageView22 = imageView22;
        this.imageView23 = imageView23;
        this.imageView24 = imageView24;
        this.imgb = imgb;
        this.iv2 = iv2;
        this.ivNew = ivNew;
        this.linear58mm = linear58mm;
        this.linear80mm = linear80mm;
        this.linearAdd = linearAdd;
        this.linearBluetooth = linearBluetooth;
        this.linearBottom = linearBottom;
        this.linearDigiPOS = linearDigiPOS;
        this.linearDownload = linearDownload;
        this.linearHome = linearHome;
        this.linearLogo = linearLogo;
        this.linearMore = linearMore;
        this.linearOtherPOS = linearOtherPOS;
        this.linearPOS = linearPOS;
        this.linearPay = linearPay;
        this.linearPrint = linearPrint;
        this.linearProgress = linearProgress;
        this.linearSettings = linearSettings;
        this.linearShare = linearShare;
        this.linearTabs = linearTabs;
        this.linearThermalSize = linearThermalSize;
        this.progressBar = progressBar;
        this.rlBackup = rlBackup;
        this.rlBottom = rlBottom;
        this.rlCardDone = rlCardDone;
        this.rlTop = rlTop;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.text = text;
        this.toolbar = toolbar;
        this.tv58mm = tv58mm;
        this.tv80mm = tv80mm;
        this.tvAIDTC = tvAIDTC;
        this.tvAuth = tvAuth;
        this.tvBank = tvBank;
        this.tvBatch = tvBatch;
        this.tvBusAddress = tvBusAddress;
        this.tvBusName = tvBusName;
        this.tvCardAmount = tvCardAmount;
        this.tvCardNumber = tvCardNumber;
        this.tvCardType = tvCardType;
        this.tvCount2 = tvCount2;
        this.tvDateTime = tvDateTime;
        this.tvExpiry = tvExpiry;
        this.tvInvoice = tvInvoice;
        this.tvLabel = tvLabel;
        this.tvMID = tvMID;
        this.tvPIN = tvPIN;
        this.tvPOS = tvPOS;
        this.tvPhone = tvPhone;
        this.tvRRN = tvRRN;
        this.tvSN = tvSN;
        this.tvSale = tvSale;
        this.tvScheme = tvScheme;
        this.tvTID = tvTID;
        this.tvTop = tvTop;
        this.tvTrxType = tvTrxType;
        this.tvVersion = tvVersion;
        this.viewPager = viewPager;
        this.viewTop = viewTop;
    }

    /**
     * Returns the same RelativeLayout that bind received, so a screen can pass it straight to
     * setContentView. Repeated calls return the same object and never inflate again.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for the common case with no parent. With a null parent the inflater cannot work out
     * layout params from a container, so the root's layout width and height attributes are not
     * turned into params until something adds the view to a parent.
     */
    @NonNull
    public static ActivityDigiPosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is then called on it
     * directly. When attachToParent is false, parent may be null and is used only during
     * inflation.
     */
    @NonNull
    public static ActivityDigiPosBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when the caller asked to attach. The
        // inflater can still use parent to build matching layout params for the root, but it
        // returns the layout's own root rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_digi_pos, parent, false);
        // Attaching is done here, by hand, after inflation. The result is that getRoot always
        // returns the layout root and never the parent container, whichever attach mode was
        // requested.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so a layout missing any required id fails here with the
        // same exception as a direct bind call.
        return bind(root);
    }

    /**
     * Use this for a view tree that was inflated elsewhere. rootView must be a RelativeLayout, or
     * the cast at the end throws ClassCastException, and it must contain all 70 required child
     * ids, or the method throws NullPointerException. The check runs only after all 70 lookups
     * succeed.
     */
    @NonNull
    public static ActivityDigiPosBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block gives one exit for every failed lookup. Each break leaves id set to
        // the resource id that was not found, and the code after the block turns it into the error
        // message. The only normal exit from the block is the return at its end.
        missingId: {
            // id is set before each lookup, not after, so that at any break it names the view that
            // just failed. If the order were reversed, the error would name the previous,
            // successful view.
            id = R.id.bView;
            // Searches the views below rootView for this id and returns null if none is found. The
            // generic return type is cast to the declared local type, so a view with the right id
            // but an incompatible class throws ClassCastException here rather than reaching the
            // null check.
            View bView = ViewBindings.findChildViewById(rootView, id);
            if (bView == null) {
                // Stops at the first missing view. For example, if both tvPIN and tvRRN were
                // absent, only tvPIN would be reported, and tvRRN would show up only after tvPIN
                // was restored.
                break missingId;
            }

            id = R.id.btnCardDone;
            Button btnCardDone = ViewBindings.findChildViewById(rootView, id);
            if (btnCardDone == null) {
                break missingId;
            }

            id = R.id.ibHistory;
            LinearLayout ibHistory = ViewBindings.findChildViewById(rootView, id);
            if (ibHistory == null) {
                break missingId;
            }

            id = R.id.ibMenu;
            ImageView ibMenu = ViewBindings.findChildViewById(rootView, id);
            if (ibMenu == null) {
                break missingId;
            }

            id = R.id.ibPayment;
            ImageButton ibPayment = ViewBindings.findChildViewById(rootView, id);
            if (ibPayment == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView22;
            ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
            if (imageView22 == null) {
                break missingId;
            }

            id = R.id.imageView23;
            ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
            if (imageView23 == null) {
                break missingId;
            }

            id = R.id.imageView24;
            ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
            if (imageView24 == null) {
                break missingId;
            }

            id = R.id.imgb;
            ImageView imgb = ViewBindings.findChildViewById(rootView, id);
            if (imgb == null) {
                break missingId;
            }

            id = R.id.iv2;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.ivNew;
            ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
            if (ivNew == null) {
                break missingId;
            }

            id = R.id.linear58mm;
            LinearLayout linear58mm = ViewBindings.findChildViewById(rootView, id);
            if (linear58mm == null) {
                break missingId;
            }

            id = R.id.linear80mm;
            LinearLayout linear80mm = ViewBindings.findChildViewById(rootView, id);
            if (linear80mm == null) {
                break missingId;
            }

            id = R.id.linearAdd;
            LinearLayout linearAdd = ViewBindings.findChildViewById(rootView, id);
            if (linearAdd == null) {
                break missingId;
            }

            id = R.id.linearBluetooth;
            LinearLayout linearBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (linearBluetooth == null) {
                break missingId;
            }

            // The resource id is linear_bottom, while the field is linearBottom. When searching
            // the layout for this view, use the underscore form.
            id = R.id.linear_bottom;
            LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
            if (linearBottom == null) {
                break missingId;
            }

            id = R.id.linearDigiPOS;
            RelativeLayout linearDigiPOS = ViewBindings.findChildViewById(rootView, id);
            if (linearDigiPOS == null) {
                break missingId;
            }

            id = R.id.linearDownload;
            LinearLayout linearDownload = ViewBindings.findChildViewById(rootView, id);
            if (linearDownload == null) {
                break missingId;
            }

            id = R.id.linearHome;
            LinearLayout linearHome = ViewBindings.findChildViewById(rootView, id);
            if (linearHome == null) {
                break missingId;
            }

            id = R.id.linearLogo;
            LinearLayout linearLogo = ViewBindings.findChildViewById(rootView, id);
            if (linearLogo == null) {
                break missingId;
            }

            id = R.id.linearMore;
            LinearLayout linearMore = ViewBindings.findChildViewById(rootView, id);
            if (linearMore == null) {
                break missingId;
            }

            id = R.id.linearOtherPOS;
            LinearLayout linearOtherPOS = ViewBindings.findChildViewById(rootView, id);
            if (linearOtherPOS == null) {
                break missingId;
            }

            id = R.id.linearPOS;
            LinearLayout linearPOS = ViewBindings.findChildViewById(rootView, id);
            if (linearPOS == null) {
                break missingId;
            }

            id = R.id.linearPay;
            LinearLayout linearPay = ViewBindings.findChildViewById(rootView, id);
            if (linearPay == null) {
                break missingId;
            }

            id = R.id.linearPrint;
            LinearLayout linearPrint = ViewBindings.findChildViewById(rootView, id);
            if (linearPrint == null) {
                break missingId;
            }

            id = R.id.linearProgress;
            LinearLayout linearProgress = ViewBindings.findChildViewById(rootView, id);
            if (linearProgress == null) {
                break missingId;
            }

            id = R.id.linearSettings;
            LinearLayout linearSettings = ViewBindings.findChildViewById(rootView, id);
            if (linearSettings == null) {
                break missingId;
            }

            id = R.id.linearShare;
            LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
            if (linearShare == null) {
                break missingId;
            }

            id = R.id.linearTabs;
            LinearLayout linearTabs = ViewBindings.findChildViewById(rootView, id);
            if (linearTabs == null) {
                break missingId;
            }

            id = R.id.linearThermalSize;
            LinearLayout linearThermalSize = ViewBindings.findChildViewById(rootView, id);
            if (linearThermalSize == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rlBackup;
            RelativeLayout rlBackup = ViewBindings.findChildViewById(rootView, id);
            if (rlBackup == null) {
                break missingId;
            }

            // The local variable is typed LinearLayout to match the field, whatever its rl prefix
            // suggests.
            id = R.id.rlBottom;
            LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rlCardDone;
            RelativeLayout rlCardDone = ViewBindings.findChildViewById(rootView, id);
            if (rlCardDone == null) {
                break missingId;
            }

            id = R.id.rlTop;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv58mm;
            TextView tv58mm = ViewBindings.findChildViewById(rootView, id);
            if (tv58mm == null) {
                break missingId;
            }

            id = R.id.tv80mm;
            TextView tv80mm = ViewBindings.findChildViewById(rootView, id);
            if (tv80mm == null) {
                break missingId;
            }

            // The resource id is tvAID_TC, while the field drops the underscore and becomes
            // tvAIDTC. Renaming either one needs a matching change on the other side.
            id = R.id.tvAID_TC;
            TextView tvAIDTC = ViewBindings.findChildViewById(rootView, id);
            if (tvAIDTC == null) {
                break missingId;
            }

            id = R.id.tvAuth;
            TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
            if (tvAuth == null) {
                break missingId;
            }

            id = R.id.tvBank;
            TextView tvBank = ViewBindings.findChildViewById(rootView, id);
            if (tvBank == null) {
                break missingId;
            }

            id = R.id.tvBatch;
            TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
            if (tvBatch == null) {
                break missingId;
            }

            id = R.id.tvBusAddress;
            TextView tvBusAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvBusAddress == null) {
                break missingId;
            }

            id = R.id.tvBusName;
            TextView tvBusName = ViewBindings.findChildViewById(rootView, id);
            if (tvBusName == null) {
                break missingId;
            }

            id = R.id.tvCardAmount;
            TextView tvCardAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCardAmount == null) {
                break missingId;
            }

            id = R.id.tvCardNumber;
            TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardNumber == null) {
                break missingId;
            }

            id = R.id.tvCardType;
            TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
            if (tvCardType == null) {
                break missingId;
            }

            id = R.id.tvCount2;
            TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCount2 == null) {
                break missingId;
            }

            id = R.id.tvDateTime;
            TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tvExpiry;
            TextView tvExpiry = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiry == null) {
                break missingId;
            }

            id = R.id.tvInvoice;
            TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
            if (tvInvoice == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvMID;
            TextView tvMID = ViewBindings.findChildViewById(rootView, id);
            if (tvMID == null) {
                break missingId;
            }

            id = R.id.tvPIN;
            TextView tvPIN = ViewBindings.findChildViewById(rootView, id);
            if (tvPIN == null) {
                break missingId;
            }

            id = R.id.tvPOS;
            TextView tvPOS = ViewBindings.findChildViewById(rootView, id);
            if (tvPOS == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvRRN;
            TextView tvRRN = ViewBindings.findChildViewById(rootView, id);
            if (tvRRN == null) {
                break missingId;
            }

            id = R.id.tvSN;
            TextView tvSN = ViewBindings.findChildViewById(rootView, id);
            if (tvSN == null) {
                break missingId;
            }

            id = R.id.tvSale;
            TextView tvSale = ViewBindings.findChildViewById(rootView, id);
            if (tvSale == null) {
                break missingId;
            }

            id = R.id.tvScheme;
            TextView tvScheme = ViewBindings.findChildViewById(rootView, id);
            if (tvScheme == null) {
                break missingId;
            }

            id = R.id.tvTID;
            TextView tvTID = ViewBindings.findChildViewById(rootView, id);
            if (tvTID == null) {
                break missingId;
            }

            id = R.id.tvTop;
            TextView tvTop = ViewBindings.findChildViewById(rootView, id);
            if (tvTop == null) {
                break missingId;
            }

            id = R.id.tvTrxType;
            TextView tvTrxType = ViewBindings.findChildViewById(rootView, id);
            if (tvTrxType == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // ViewPager2 comes from AndroidX, not the framework, so the layout must declare it
            // with its full AndroidX class name for this lookup to succeed.
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // This is the last of the 70 lookups. Getting past its check means every required
            // child exists with a compatible type.
            id = R.id.viewTop;
            View viewTop = ViewBindings.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only here, after every child was found. So a
            // wrong root type is reported only when all ids are present; otherwise the missing-id
            // error comes first. Argument order must follow the constructor's parameter order
            // exactly.
            return new ActivityDigiPosBinding((RelativeLayout) rootView, bView, btnCardDone,
                ibHistory, ibMenu, ibPayment, imageView2, imageView22, imageView23, imageView24,
                imgb, iv2, ivNew, linear58mm, linear80mm, linearAdd, linearBluetooth, linearBottom,
                linearDigiPOS, linearDownload, linearHome, linearLogo, linearMore, linearOtherPOS,
                linearPOS, linearPay, linearPrint, linearProgress, linearSettings, linearShare,
                linearTabs, linearThermalSize, progressBar, rlBackup, rlBottom, rlCardDone, rlTop,
                scrollView, tabLayout, text, toolbar, tv58mm, tv80mm, tvAIDTC, tvAuth, tvBank,
                tvBatch, tvBusAddress, tvBusName, tvCardAmount, tvCardNumber, tvCardType, tvCount2,
                tvDateTime, tvExpiry, tvInvoice, tvLabel, tvMID, tvPIN, tvPOS, tvPhone, tvRRN, tvSN,
                tvSale, tvScheme, tvTID, tvTop, tvTrxType, tvVersion, viewPager, viewTop);
        }
        // Reached only through a break, so id holds the failed resource id. getResourceName
        // returns the full name in package:type/entry form, for example
        // com.eldetec.digikhata:id/tvPIN when tvPIN is absent. It throws
        // Resources.NotFoundException if the id is unknown to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers never receive a
        // binding with empty fields. The message names exactly one id, the first missing one in
        // lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
