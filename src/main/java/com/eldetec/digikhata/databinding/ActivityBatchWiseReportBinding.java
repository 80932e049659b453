/*
 * Binds the activity_batch_wise_report layout: a top bar with a back button and title, a scrolling
 * report area of text fields and a list, and a bottom bar of option rows. Callers use one of the
 * two inflate methods, or call bind directly on a view they already have. bind looks up every
 * child by ID, in a fixed order, and stores it in a final field. If any child is missing, no
 * instance is created and the exception names the first missing ID in that order. Any instance
 * that is returned therefore has every field set, and callers never need to null-check them.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityBatchWiseReportBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to RelativeLayout, and getRoot hands it out so it
   * can be attached to a window or parent.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final LinearLayout linearSettings;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout linearThermalSize;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTop;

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
  public final TextView tvCount;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMID;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSN;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSaleCount;

  @NonNull
  public final TextView tvTID;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVoidCount;

  @NonNull
  public final TextView tvVoidSale;

  @NonNull
  public final TextView txtTop;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; the constructor
   * only stores the references it is given.
   */
  private ActivityBatchWiseReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibBack, @NonNull LinearLayout linear58mm,
      @NonNull LinearLayout linear80mm, @NonNull LinearLayout linearBluetooth,
      @NonNull LinearLayout linearDownload, @NonNull LinearLayout linearLogo,
      @NonNull LinearLayout linearPrint, @NonNull LinearLayout linearSettings,
      @NonNull LinearLayout linearShare, @NonNull LinearLayout linearThermalSize,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlTop, @NonNull NestedScrollView scrollView, @NonNull TextView tv58mm,
      @NonNull TextView tv80mm, @NonNull TextView tvBatch, @NonNull TextView tvBusAddress,
      @NonNull TextView tvBusName, @NonNull TextView tvCardAmount, @NonNull TextView tvCount,
      @NonNull TextView tvDateTime, @NonNull TextView tvMID, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvReport, @NonNull TextView tvSN,
      @NonNull TextView tvSale, @NonNull TextView tvSaleCount, @NonNull TextView tvTID,
      @NonNull TextView tvVersion, @NonNull TextView tvVoidCount, @NonNull TextView tvVoidSale,
      @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.linear58mm = linear58mm;
    this.linear80mm = linear80mm;
    this.linearBluetooth = linearBluetooth;
    this.linearDownload = linearDownload;
    this.linearLogo = linearLogo;
    this.linearPrint = linearPrint;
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
    this.tvCount = tvCount;
    this.tvDateTime = tvDateTime;
    this.tvMID = tvMID;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvReport = tvReport;
    this.tvSN = tvSN;
    this.tvSale = tvSale;
    this.tvSaleCount = tvSaleCount;
    this.tvTID = tvTID;
    this.tvVersion = tvVersion;
    this.tvVoidCount = tvVoidCount;
    this.tvVoidSale = tvVoidSale;
    this.txtTop = txtTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchWiseReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment; the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchWiseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's root rather than parent, so bind receives the view
    // whose children it searches. A non-null parent only shapes the layout params here.
    View root = inflater.inflate(R.layout.activity_batch_wise_report, parent, false);
    // Attaching happens after inflation, so parent must be non-null whenever attachToParent is
    // true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works from any view whose subtree holds these IDs, not just a fresh inflation, so an activity
   * that set its content another way can still bind to it.
   */
  @NonNull
  public static ActivityBatchWiseReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below follows the same pattern: set id, find the view, break on null. Because
    // of this, adding or removing a view from the layout means adding or removing its step here,
    // plus its field and constructor argument.
    missingId: {
      // findChildViewById searches within rootView only, so a view with this ID elsewhere in the
      // window is not found.
      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      // The layout holds these option rows as LinearLayouts; the generic lookup result is cast
      // when it is assigned, so a view of another class under this ID throws ClassCastException
      // here, not a null break.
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
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rlBottom is held as a LinearLayout, while rlTop below is a RelativeLayout; if the layout
      // changes the class of either view, the field type and this local must change with it.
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

      // The report content scrolls inside a NestedScrollView; the lookup is checked like the
      // others, so the layout must keep this ID on a view of that class.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Text views start here, and their lookups run in name order. The order matters only for the
      // error: if tvSale and txtTop were both missing, the message would name tvSale, because it
      // is looked up first.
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

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tvSale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tvSaleCount;
      TextView tvSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleCount == null) {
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

      id = R.id.tvVoidCount;
      TextView tvVoidCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoidCount == null) {
        break missingId;
      }

      id = R.id.tvVoidSale;
      TextView tvVoidSale = ViewBindings.findChildViewById(rootView, id);
      if (tvVoidSale == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every one of the views above was
      // found.
      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // The cast needs the layout's outermost view to be a RelativeLayout; a different root class
      // throws ClassCastException, even when every child ID was found.
      return new ActivityBatchWiseReportBinding((RelativeLayout) rootView, ibBack, linear58mm,
          linear80mm, linearBluetooth, linearDownload, linearLogo, linearPrint, linearSettings,
          linearShare, linearThermalSize, recyclerView, rlBottom, rlTop, scrollView, tv58mm, tv80mm,
          tvBatch, tvBusAddress, tvBusName, tvCardAmount, tvCount, tvDateTime, tvMID, tvName,
          tvPhone, tvReport, tvSN, tvSale, tvSaleCount, tvTID, tvVersion, tvVoidCount, tvVoidSale,
          txtTop);
    }
    // Reached only through a break, so id is the ID of the first view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException instead of returning a partly filled binding, so a layout
    // that has lost a required view fails fast at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
