/*
 * Binds the activity_detail_report layout to typed fields for its root and thirty named children.
 * Both inflate methods funnel into bind. bind looks up each child by id in declaration order and
 * passes the full set to the private constructor only when none is absent. A failed lookup stops
 * at the first missing id and throws an exception naming it, so callers either get a complete
 * binding or none. The binding holds references only; it sets no text, listeners or adapters, and
 * configuring the views is left to callers.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Every field is final and set once in the constructor, so a binding always points at the same
 * view objects it was built with.
 */
public final class ActivityDetailReportBinding implements ViewBinding {
    /**
     * The layout's top view, reachable only through getRoot and typed as RelativeLayout because
     * bind casts to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnRefund;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final LinearLayout linear58mm;

    @NonNull
    public final LinearLayout linear80mm;

    @NonNull
    public final LinearLayout linearBluetooth;

    @NonNull
    public final LinearLayout linearDownload;

    @NonNull
    public final LinearLayout linearLogo;

    @NonNull
    public final LinearLayout linearPrint;

    @NonNull
    public final LinearLayout linearProgress;

    @NonNull
    public final LinearLayout linearSettings;

    @NonNull
    public final LinearLayout linearShare;

    @NonNull
    public final LinearLayout linearThermalSize;

    /**
     * Held as inflated; nothing here attaches an adapter or layout manager, so the list shows
     * nothing until a caller sets them.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Despite its prefix, this field is a LinearLayout. The declared type, not the name, decides
     * what bind's lookup casts to, so changing the view in the layout means changing this type
     * too.
     */
    @NonNull
    public final LinearLayout rlBottom;

    @NonNull
    public final RelativeLayout rlTop;

    /**
     * Typed as the AndroidX NestedScrollView. A plain ScrollView with this id would fail the cast
     * in bind.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tv58mm;

    @NonNull
    public final TextView tv80mm;

    @NonNull
    public final TextView tvBatch;

    @NonNull
    public final TextView tvBusAddress;

    @NonNull
    public final TextView tvBusName;

    @NonNull
    public final TextView tvCardAmount;

    @NonNull
    public final TextView tvDateTime;

    @NonNull
    public final TextView tvMID;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvReport;

    @NonNull
    public final TextView tvSN;

    @NonNull
    public final TextView tvTID;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView txtTop;

    /**
     * Private, so instances come only from bind, after each of the thirty child references has
     * been checked for null. Arguments are stored in the same order as declared, which matches the
     * call in bind.
     */
    private ActivityDetailReportBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRefund,
            @NonNull ImageButton ibBack, @NonNull LinearLayout linear58mm, @NonNull LinearLayout linear80mm,
            @NonNull LinearLayout linearBluetooth, @NonNull LinearLayout linearDownload,
            @NonNull LinearLayout linearLogo, @NonNull LinearLayout linearPrint, @NonNull LinearLayout linearProgress,
            @NonNull LinearLayout linearSettings, @NonNull LinearLayout linearShare,
            @NonNull LinearLayout linearThermalSize, @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlBottom,
            @NonNull RelativeLayout rlTop, @NonNull NestedScrollView scrollView, @NonNull TextView tv58mm,
            @NonNull TextView tv80mm, @NonNull TextView tvBatch, @NonNull TextView tvBusAddress,
            @NonNull TextView tvBusName, @NonNull TextView tvCardAmount, @NonNull TextView tvDateTime,
            @NonNull TextView tvMID, @NonNull TextView tvPhone, @NonNull TextView tvReport, @NonNull TextView tvSN,
            @NonNull TextView tvTID, @NonNull TextView tvVersion, @NonNull TextView txtTop) {
        this.rootView = rootView;
        this.btnRefund = btnRefund;
        this.ibBack = ibBack;
        this.linear58mm = linear58mm;
        this.linear80mm = linear80mm;
        this.linearBluetooth = linearBluetooth;
        this.linearDownload = linearDownload;
        this.linearLogo = linearLogo;
        this.linearPrint = linearPrint;
        this.linearProgress = linearProgress;
        this.linearSettings = linearSettings;
        this.linearShare = linearShare;
        this.linearThermalSize = linearThermalSize;
        this.recyclerView = recyclerView;
        this.rlBottom = rlBottom;
        this.rlTop = rlTop;
        this.scrollView = scrollView;
        this.tv58mm = tv58mm;
        this.tv80mm = tv80mm;
        this.tvBatch = tvBatch;
        this.tvBusAddress = tvBusAddress;
        this.tvBusName = tvBusName;
        this.tvCardAmount = tvCardAmount;
        this.tvDateTime = tvDateTime;
        this.tvMID = tvMID;
        this.tvPhone = tvPhone;
        this.tvReport = tvReport;
        this.tvSN = tvSN;
        this.tvTID = tvTID;
        this.tvVersion = tvVersion;
        this.txtTop = txtTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view bind was given, as RelativeLayout, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static ActivityDetailReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attaching. The
        // inflated root then carries no layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, parent may be null and is used only for layout params. With true
     * it must be non-null, since addView is called on it directly.
     */
    @NonNull
    public static ActivityDetailReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflating with attachToRoot false makes inflate return the layout's own root
        // rather than parent. That is the view bind needs to search and to cast to RelativeLayout.
        View root = inflater.inflate(R.layout.activity_detail_report, parent, false);
        if (attachToParent) {
            // Attaching happens before binding, so if bind then throws, root stays in parent's
            // hierarchy.
            parent.addView(root);
        }
        // Both inflate paths end here, so the missing-view check applies the same way however the
        // layout was created.
        return bind(root);
    }

    /**
     * Can bind any view that came from this layout, including one inflated elsewhere. It needs
     * every child id present under rootView and rootView itself to be a RelativeLayout. The cast
     * of rootView runs only after all lookups pass, so a missing child is reported before a wrong
     * root class.
     */
    @NonNull
    public static ActivityDetailReportBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        // Each lookup first stores its id in id, and a null result breaks out at once. The
        // exception after the block therefore always describes the first view that was not found.
        missingId: {
            id = R.id.btnRefund;
            // The result type comes from the variable, so a view with this id that is not a Button
            // throws ClassCastException rather than being treated as missing.
            Button btnRefund = ViewBindings.findChildViewById(rootView, id);
            if (btnRefund == null) {
                break missingId;
            }

            id = R.id.ibBack;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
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

            id = R.id.linearBluetooth;
            LinearLayout linearBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (linearBluetooth == null) {
                break missingId;
            }

            id = R.id.linearDownload;
            LinearLayout linearDownload = ViewBindings.findChildViewById(rootView, id);
            if (linearDownload == null) {
                break missingId;
            }

            id = R.id.linearLogo;
            LinearLayout linearLogo = ViewBindings.findChildViewById(rootView, id);
            if (linearLogo == null) {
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

            id = R.id.linearThermalSize;
            LinearLayout linearThermalSize = ViewBindings.findChildViewById(rootView, id);
            if (linearThermalSize == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // Must be a RecyclerView or a subclass; any other view under this id fails the
            // assignment's cast.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rlBottom;
            LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rlTop;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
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

            id = R.id.tvDateTime;
            TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tvMID;
            TextView tvMID = ViewBindings.findChildViewById(rootView, id);
            if (tvMID == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvReport;
            TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            id = R.id.tvSN;
            TextView tvSN = ViewBindings.findChildViewById(rootView, id);
            if (tvSN == null) {
                break missingId;
            }

            id = R.id.tvTID;
            TextView tvTID = ViewBindings.findChildViewById(rootView, id);
            if (tvTID == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.txtTop;
            TextView txtTop = ViewBindings.findChildViewById(rootView, id);
            if (txtTop == null) {
                break missingId;
            }

            // Reached only when all thirty lookups returned a view, in the order the constructor
            // expects.
            return new ActivityDetailReportBinding((RelativeLayout) rootView, btnRefund, ibBack, linear58mm,
                    linear80mm, linearBluetooth, linearDownload, linearLogo, linearPrint, linearProgress,
                    linearSettings, linearShare, linearThermalSize, recyclerView, rlBottom, rlTop, scrollView, tv58mm,
                    tv80mm, tvBatch, tvBusAddress, tvBusName, tvCardAmount, tvDateTime, tvMID, tvPhone, tvReport,
                    tvSN, tvTID, tvVersion, txtTop);
        }
        // Builds the message from the full resource name of the id left by the break. Example: if
        // linearPrint and txtTop are both absent, the search stops at linearPrint, the sixth
        // lookup, and only its name appears.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the failure type callers see for an incomplete layout, not a
        // resource or inflation exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
