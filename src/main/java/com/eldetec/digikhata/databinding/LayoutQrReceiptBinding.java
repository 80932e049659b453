/*
 * Holds typed references to the views of the layout_qr_receipt layout, so callers reach them
 * through fields instead of repeated id lookups. A caller either uses an inflate method, which
 * builds the tree and passes it to bind, or hands an already inflated tree straight to bind. bind
 * looks up all twenty-five required children by id in a fixed order. It builds the object only
 * when every one is found, and otherwise throws, naming the first absent id. All fields are final
 * and set once in the private constructor, and getRoot returns the RelativeLayout at the top of
 * the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class LayoutQrReceiptBinding implements ViewBinding {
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

  /**
   * rlBottom is typed as a LinearLayout while rlCapture and rlTop are RelativeLayouts, so callers
   * must use the matching type when casting or building layout params for each.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlCapture;

  @NonNull
  public final RelativeLayout rlTop;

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
   * Private so that instances come only from bind, which has already checked that every argument
   * was found in the tree; the body only stores each reference.
   */
  private LayoutQrReceiptBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibBack,
      @NonNull LinearLayout linear58mm, @NonNull LinearLayout linear80mm,
      @NonNull LinearLayout linearBluetooth, @NonNull LinearLayout linearDownload,
      @NonNull LinearLayout linearFee, @NonNull LinearLayout linearLogo,
      @NonNull LinearLayout linearPrint, @NonNull LinearLayout linearSettings,
      @NonNull LinearLayout linearShare, @NonNull LinearLayout linearThermalSize,
      @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlCapture,
      @NonNull RelativeLayout rlTop, @NonNull TextView tv58mm, @NonNull TextView tv80mm,
      @NonNull TextView tvAmount, @NonNull TextView tvBusAddress, @NonNull TextView tvBusName,
      @NonNull TextView tvDate, @NonNull TextView tvFee, @NonNull TextView tvNet,
      @NonNull TextView tvPhone, @NonNull TextView tvSN, @NonNull TextView txtTop) {
    this.rootView = rootView;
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
   * Returns the same view that bind received and cast to RelativeLayout, so this object and the
   * caller share one view tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build LayoutParams for the root,
   * so the caller must attach getRoot to a container itself.
   */
  @NonNull
  public static LayoutQrReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQrReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build LayoutParams
    // suited to that parent without attaching yet; the next step attaches with those params if
    // asked.
    View root = inflater.inflate(R.layout.layout_qr_receipt, parent, false);
    // The parent is dereferenced only on this branch, so a null parent is accepted only when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree without inflating anything, so it also serves trees
   * that were inflated elsewhere.
   */
  @NonNull
  public static LayoutQrReceiptBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one exit. A break skips the constructor call,
    // and id still holds the id whose lookup failed. For example, if tvFee and tvNet are both
    // absent, the search stops at tvFee, which is checked first, so only tvFee is reported.
    missingId: {
      id = R.id.ibBack;
      // findChildViewById searches the views beneath rootView rather than rootView itself. Its
      // result is cast to the declared type on assignment, so a view with the right id but another
      // class fails with a ClassCastException instead of returning null.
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
      RelativeLayout rlCapture = ViewBindings.findChildViewById(rootView, id);
      if (rlCapture == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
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

      // The cast requires the tree's top view to be a RelativeLayout; any other root fails here
      // with a ClassCastException even after every child was found.
      return new LayoutQrReceiptBinding((RelativeLayout) rootView, ibBack, linear58mm, linear80mm,
          linearBluetooth, linearDownload, linearFee, linearLogo, linearPrint, linearSettings,
          linearShare, linearThermalSize, rlBottom, rlCapture, rlTop, tv58mm, tv80mm, tvAmount,
          tvBusAddress, tvBusName, tvDate, tvFee, tvNet, tvPhone, tvSN, txtTop);
    }
    // The message carries the full resource name, for example "com.eldetec.digikhata:id/tvFee"
    // when tvFee is absent. That points directly at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so a binding is never built from a partial set of views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
