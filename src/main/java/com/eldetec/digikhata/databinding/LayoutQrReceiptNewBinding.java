/*
 * Binds the layout_qr_receipt_new tree to typed fields, following the same inflate-then-bind path
 * as LayoutQrReceiptBinding but with twenty-seven required children, among them circleContainer
 * and a ScrollView. inflate creates the tree from that layout and forwards it to bind, and bind
 * can also take a tree inflated elsewhere. bind resolves the children in the same order as the
 * field declarations, starting with circleContainer. Only when all are present does it call the
 * private constructor, which stores them in final fields. A missing child ends the call with a
 * NullPointerException naming its resource.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class LayoutQrReceiptNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout circleContainer;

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
  public final LinearLayout linearFee;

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
  public final LinearLayout rlBottom;

  /**
   * Here rlCapture is a LinearLayout, whereas LayoutQrReceiptBinding types it as a RelativeLayout,
   * so code handling both bindings cannot treat this field as one type.
   */
  @NonNull
  public final LinearLayout rlCapture;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * A required child like the others: a layout without a view of this id fails in bind rather than
   * leaving the field null.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tv58mm;

  @NonNull
  public final TextView tv80mm;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBusAddress;

  @NonNull
  public final TextView tvBusName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSN;

  @NonNull
  public final TextView txtTop;

  /**
   * Reachable only from bind, so each of the twenty-seven arguments has already passed its null
   * check; the body just copies references into the final fields.
   */
  private LayoutQrReceiptNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout circleContainer, @NonNull ImageButton ibBack,
      @NonNull LinearLayout linear58mm, @NonNull LinearLayout linear80mm,
      @NonNull LinearLayout linearBluetooth, @NonNull LinearLayout linearDownload,
      @NonNull LinearLayout linearFee, @NonNull LinearLayout linearLogo,
      @NonNull LinearLayout linearPrint, @NonNull LinearLayout linearSettings,
      @NonNull LinearLayout linearShare, @NonNull LinearLayout linearThermalSize,
      @NonNull LinearLayout rlBottom, @NonNull LinearLayout rlCapture, @NonNull RelativeLayout rlTop,
      @NonNull ScrollView scrollView, @NonNull TextView tv58mm, @NonNull TextView tv80mm,
      @NonNull TextView tvAmount, @NonNull TextView tvBusAddress, @NonNull TextView tvBusName,
      @NonNull TextView tvDate, @NonNull TextView tvFee, @NonNull TextView tvNet,
      @NonNull TextView tvPhone, @NonNull TextView tvSN, @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.circleContainer = circleContainer;
    this.ibBack = ibBack;
    this.linear58mm = linear58mm;
    this.linear80mm = linear80mm;
    this.linearBluetooth = linearBluetooth;
    this.linearDownload = linearDownload;
    this.linearFee = linearFee;
    this.linearLogo = linearLogo;
    this.linearPrint = linearPrint;
    this.linearSettings = linearSettings;
    this.linearShare = linearShare;
    this.linearThermalSize = linearThermalSize;
    this.rlBottom = rlBottom;
    this.rlCapture = rlCapture;
    this.rlTop = rlTop;
    this.scrollView = scrollView;
    this.tv58mm = tv58mm;
    this.tv80mm = tv80mm;
    this.tvAmount = tvAmount;
    this.tvBusAddress = tvBusAddress;
    this.tvBusName = tvBusName;
    this.tvDate = tvDate;
    this.tvFee = tvFee;
    this.tvNet = tvNet;
    this.tvPhone = tvPhone;
    this.tvSN = tvSN;
    this.txtTop = txtTop;
  }

  /**
   * Gives back the same view that bind was given, cast to RelativeLayout, with no copying.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the returned root has no parent-built
   * LayoutParams until the caller adds it to a container.
   */
  @NonNull
  public static LayoutQrReceiptNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQrReceiptNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams only; attachToRoot stays false so that attaching
    // remains under this method's control in the following step.
    View root = inflater.inflate(R.layout.layout_qr_receipt_new, parent, false);
    // When attachToParent is true, parent is used directly, so it must be non-null on that path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates and wraps a tree that already exists, which is also the final step of inflate.
   */
  @NonNull
  public static LayoutQrReceiptNewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so after any break the variable names the view
    // that was missing. If circleContainer is absent, the very first lookup breaks and the error
    // names circleContainer, even when later views are missing too.
    missingId: {
      id = R.id.circleContainer;
      // The search covers the descendants of rootView, not rootView itself. The generic return is
      // cast on assignment, so a same-id view of another class raises a ClassCastException here,
      // not a null.
      LinearLayout circleContainer = ViewBindings.findChildViewById(rootView, id);
      if (circleContainer == null) {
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

      id = R.id.linearFee;
      LinearLayout linearFee = ViewBindings.findChildViewById(rootView, id);
      if (linearFee == null) {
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

      id = R.id.rlBottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlCapture;
      LinearLayout rlCapture = ViewBindings.findChildViewById(rootView, id);
      if (rlCapture == null) {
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

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvNet;
      TextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSN;
      TextView tvSN = ViewBindings.findChildViewById(rootView, id);
      if (tvSN == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // The cast holds only if the inflated tree's top view is a RelativeLayout; otherwise a
      // ClassCastException is thrown after all lookups have succeeded.
      return new LayoutQrReceiptNewBinding((RelativeLayout) rootView, circleContainer, ibBack,
          linear58mm, linear80mm, linearBluetooth, linearDownload, linearFee, linearLogo,
          linearPrint, linearSettings, linearShare, linearThermalSize, rlBottom, rlCapture, rlTop,
          scrollView, tv58mm, tv80mm, tvAmount, tvBusAddress, tvBusName, tvDate, tvFee, tvNet,
          tvPhone, tvSN, txtTop);
    }
    // The error names the full resource, for example "com.eldetec.digikhata:id/scrollView" if
    // the ScrollView is absent. That makes the missing layout entry easy to find.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this point, so no binding is ever returned with some views unresolved.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
