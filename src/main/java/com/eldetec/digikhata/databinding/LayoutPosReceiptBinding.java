/*
 * Gives typed access to the views of the layout_pos_receipt layout. The two inflate methods build
 * the view tree from that resource, optionally add it to a parent, and hand it to bind. Bind looks
 * up each required child by id and keeps the results in final public fields. An instance is built
 * only once every lookup has returned a view; the first lookup that returns null ends the search
 * and raises an exception naming that id. An instance holds no other state, so callers read the
 * fields directly and call getRoot for the RelativeLayout at the top of the tree.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Instances come only from bind, because the constructor is private, and no field changes after
 * construction.
 */
public final class LayoutPosReceiptBinding implements ViewBinding {
  /**
   * Top view of the tree handed to bind, which casts it to RelativeLayout, so the layout's root
   * element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRefund;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivLogo;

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

  /**
   * Found here as a child under the root, whereas in LayoutProgressBinding a field of the same
   * name is the root view itself.
   */
  @NonNull
  public final LinearLayout linearProgress;

  @NonNull
  public final LinearLayout linearSettings;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout linearThermalSize;

  /**
   * Declared as a LinearLayout, so the view with the id rlBottom must be a LinearLayout for its
   * lookup in bind to succeed.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tv58mm;

  @NonNull
  public final TextView tv80mm;

  /**
   * Bound from the id tvAID_TC; the field name drops the underscore, so search the layout for that
   * id, not for this name.
   */
  @NonNull
  public final TextView tvAIDTC;

  @NonNull
  public final TextView tvAuth;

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
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRRN;

  @NonNull
  public final TextView tvSN;

  @NonNull
  public final TextView tvScheme;

  @NonNull
  public final TextView tvTID;

  @NonNull
  public final TextView tvTrxType;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView txtTop;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is ever null
   * here; the order of arguments must match the argument list built at the end of bind.
   */
  private LayoutPosReceiptBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRefund,
      @NonNull ImageButton ibBack, @NonNull ImageView ivLogo, @NonNull LinearLayout linear58mm,
      @NonNull LinearLayout linear80mm, @NonNull LinearLayout linearBluetooth,
      @NonNull LinearLayout linearDownload, @NonNull LinearLayout linearLogo,
      @NonNull LinearLayout linearPrint, @NonNull LinearLayout linearProgress,
      @NonNull LinearLayout linearSettings, @NonNull LinearLayout linearShare,
      @NonNull LinearLayout linearThermalSize, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlTop, @NonNull ScrollView scrollView, @NonNull TextView tv58mm,
      @NonNull TextView tv80mm, @NonNull TextView tvAIDTC, @NonNull TextView tvAuth,
      @NonNull TextView tvBatch, @NonNull TextView tvBusAddress, @NonNull TextView tvBusName,
      @NonNull TextView tvCardAmount, @NonNull TextView tvCardNumber, @NonNull TextView tvCardType,
      @NonNull TextView tvDateTime, @NonNull TextView tvExpiry, @NonNull TextView tvInvoice,
      @NonNull TextView tvLabel, @NonNull TextView tvMID, @NonNull TextView tvPIN,
      @NonNull TextView tvPhone, @NonNull TextView tvRRN, @NonNull TextView tvSN,
      @NonNull TextView tvScheme, @NonNull TextView tvTID, @NonNull TextView tvTrxType,
      @NonNull TextView tvVersion, @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.btnRefund = btnRefund;
    this.ibBack = ibBack;
    this.ivLogo = ivLogo;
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
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.scrollView = scrollView;
    this.tv58mm = tv58mm;
    this.tv80mm = tv80mm;
    this.tvAIDTC = tvAIDTC;
    this.tvAuth = tvAuth;
    this.tvBatch = tvBatch;
    this.tvBusAddress = tvBusAddress;
    this.tvBusName = tvBusName;
    this.tvCardAmount = tvCardAmount;
    this.tvCardNumber = tvCardNumber;
    this.tvCardType = tvCardType;
    this.tvDateTime = tvDateTime;
    this.tvExpiry = tvExpiry;
    this.tvInvoice = tvInvoice;
    this.tvLabel = tvLabel;
    this.tvMID = tvMID;
    this.tvPIN = tvPIN;
    this.tvPhone = tvPhone;
    this.tvRRN = tvRRN;
    this.tvSN = tvSN;
    this.tvScheme = tvScheme;
    this.tvTID = tvTID;
    this.tvTrxType = tvTrxType;
    this.tvVersion = tvVersion;
    this.txtTop = txtTop;
  }

  /**
   * Returns the exact view bind received, typed as RelativeLayout rather than as a plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent and the caller must
   * add it to a container itself.
   */
  @NonNull
  public static LayoutPosReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPosReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With a non-null parent the inflater can still build
    // layout params suited to that parent, while the returned view stays the inflated root rather
    // than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.layout_pos_receipt, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown after the tree
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout, not only one built by inflate. rootView must be a
   * RelativeLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static LayoutPosReceiptBinding bind(@NonNull View rootView) {
    // On the first view that is not found, leave the block with its id and report it.
    int id;
    // Lookups run in a fixed order, so if both btnRefund and tvPIN were absent, only btnRefund
    // would be reported, because its check comes first and breaks out before tvPIN is searched.
    missingId: {
      id = R.id.btnRefund;
      // findChildViewById searches below rootView and returns null when no view there has the id.
      // Its result is cast to the declared type, so a view of another type throws
      // ClassCastException instead of reaching the null check.
      Button btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      // Same LinearLayout requirement as the rlBottom field: a view of another type with this id
      // fails at this assignment.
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

      // The id is tvAID_TC, with an underscore, while the local variable and the field are named
      // tvAIDTC.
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

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast of rootView comes last, so a
      // missing child is reported before a wrong root type.
      return new LayoutPosReceiptBinding((RelativeLayout) rootView, btnRefund, ibBack, ivLogo,
          linear58mm, linear80mm, linearBluetooth, linearDownload, linearLogo, linearPrint,
          linearProgress, linearSettings, linearShare, linearThermalSize, rlBottom, rlTop,
          scrollView, tv58mm, tv80mm, tvAIDTC, tvAuth, tvBatch, tvBusAddress, tvBusName,
          tvCardAmount, tvCardNumber, tvCardType, tvDateTime, tvExpiry, tvInvoice, tvLabel, tvMID,
          tvPIN, tvPhone, tvRRN, tvSN, tvScheme, tvTID, tvTrxType, tvVersion, txtTop);
    }
    // getResourceName gives the full name in the form package:id/entry, so a failed first lookup
    // produces a message ending in id/btnRefund.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
