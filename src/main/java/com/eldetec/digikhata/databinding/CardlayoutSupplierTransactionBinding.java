/*
 * Holds typed references to every ID-bearing view of the supplier-transaction card layout, so
 * callers can reach them without repeated lookups. Callers either inflate the layout through one
 * of the inflate methods, which both end in bind, or pass an already-inflated root to bind
 * directly. bind resolves each required child by ID in a fixed order, stops at the first one that
 * is absent and reports it by resource name, and otherwise hands all the references to the private
 * constructor. After construction the fields never change, and getRoot returns the same
 * RelativeLayout the views were found under.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Implements ViewBinding, so code that accepts any binding can obtain the root through getRoot;
 * instances can only be created through bind, since the constructor is private.
 */
public final class CardlayoutSupplierTransactionBinding implements ViewBinding {
  /**
   * Holds the inflated or supplied root, kept private and exposed only through getRoot; bind casts
   * it to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and non-null once an instance exists, because bind throws before
   * calling the constructor if any lookup returns null.
   */
  @NonNull
  public final TextView gave;

  /**
   * ibDownload1 to ibDownload3, like the numbered imageView, progressBar, rl and rlProgress
   * fields, are separate views, each found by its own ID; none is derived from another.
   */
  @NonNull
  public final ImageButton ibDownload1;

  @NonNull
  public final ImageButton ibDownload2;

  @NonNull
  public final ImageButton ibDownload3;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final LinearLayout linearBalance;

  @NonNull
  public final LinearLayout linearBank;

  @NonNull
  public final LinearLayout linearBill;

  @NonNull
  public final LinearLayout linearDetails;

  @NonNull
  public final LinearLayout linearImages;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rlProgress1;

  @NonNull
  public final RelativeLayout rlProgress2;

  @NonNull
  public final RelativeLayout rlProgress3;

  /**
   * trDate is filled from R.id.tr_Date rather than from an ID spelled like the field, so searching
   * the layout for the field name will not find it; trGot (tr_got) and tvNotif (tv_notif) follow
   * the same pattern.
   */
  @NonNull
  public final TextView trDate;

  @NonNull
  public final TextView trGot;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvItems;

  @NonNull
  public final TextView tvNotif;

  @NonNull
  public final TextView tvParty;

  @NonNull
  public final TextView txtBal;

  @NonNull
  public final TextView txtBill;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Arguments are assigned by position, so their order here must match the argument list in bind's
   * return statement; otherwise views end up in the wrong fields, without any error when
   * neighbouring parameters share a type.
   */
  private CardlayoutSupplierTransactionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView gave, @NonNull ImageButton ibDownload1, @NonNull ImageButton ibDownload2,
      @NonNull ImageButton ibDownload3, @NonNull ImageView image, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView ivBank,
      @NonNull LinearLayout linearBalance, @NonNull LinearLayout linearBank,
      @NonNull LinearLayout linearBill, @NonNull LinearLayout linearDetails,
      @NonNull LinearLayout linearImages, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull RelativeLayout rlProgress1, @NonNull RelativeLayout rlProgress2,
      @NonNull RelativeLayout rlProgress3, @NonNull TextView trDate, @NonNull TextView trGot,
      @NonNull TextView tvBalance, @NonNull TextView tvBankName, @NonNull TextView tvBill,
      @NonNull TextView tvCash, @NonNull TextView tvItems, @NonNull TextView tvNotif,
      @NonNull TextView tvParty, @NonNull TextView txtBal, @NonNull TextView txtBill,
      @NonNull View view) {
    this.rootView = rootView;
    this.gave = gave;
    this.ibDownload1 = ibDownload1;
    this.ibDownload2 = ibDownload2;
    this.ibDownload3 = ibDownload3;
    this.image = image;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.ivBank = ivBank;
    this.linearBalance = linearBalance;
    this.linearBank = linearBank;
    this.linearBill = linearBill;
    this.linearDetails = linearDetails;
    this.linearImages = linearImages;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rlProgress1 = rlProgress1;
    this.rlProgress2 = rlProgress2;
    this.rlProgress3 = rlProgress3;
    this.trDate = trDate;
    this.trGot = trGot;
    this.tvBalance = tvBalance;
    this.tvBankName = tvBankName;
    this.tvBill = tvBill;
    this.tvCash = tvCash;
    this.tvItems = tvItems;
    this.tvNotif = tvNotif;
    this.tvParty = tvParty;
    this.txtBal = txtBal;
    this.txtBill = txtBill;
    this.view = view;
  }

  /**
   * Returns the stored root without any lookup; the return type is narrowed from ViewBinding's
   * View to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes from the XML
   * are not applied and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static CardlayoutSupplierTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build layout params for the root even though
   * attaching is deferred; if attachToParent is true, parent must be non-null because addView is
   * called on it.
   */
  @NonNull
  public static CardlayoutSupplierTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that attaching happens in the explicit addView below, and the
    // call returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.cardlayout_supplier_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any root that already contains this layout, such as one inflated elsewhere; it
   * performs 35 lookups, one per public field, and the root itself must be a RelativeLayout.
   */
  @NonNull
  public static CardlayoutSupplierTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves the block with id still holding the ID that failed, which the code after
    // the block turns into a name; the return inside the block is the only way out without an
    // exception.
    missingId: {
      // id is reassigned before every lookup, so at a break it names the view just searched for;
      // because lookups run in this order, only the first absent view is reported even when
      // several are missing.
      id = R.id.gave;
      TextView gave = ViewBindings.findChildViewById(rootView, id);
      if (gave == null) {
        break missingId;
      }

      id = R.id.ibDownload1;
      ImageButton ibDownload1 = ViewBindings.findChildViewById(rootView, id);
      if (ibDownload1 == null) {
        break missingId;
      }

      id = R.id.ibDownload2;
      ImageButton ibDownload2 = ViewBindings.findChildViewById(rootView, id);
      if (ibDownload2 == null) {
        break missingId;
      }

      id = R.id.ibDownload3;
      ImageButton ibDownload3 = ViewBindings.findChildViewById(rootView, id);
      if (ibDownload3 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ivBank;
      ImageView ivBank = ViewBindings.findChildViewById(rootView, id);
      if (ivBank == null) {
        break missingId;
      }

      id = R.id.linearBalance;
      LinearLayout linearBalance = ViewBindings.findChildViewById(rootView, id);
      if (linearBalance == null) {
        break missingId;
      }

      id = R.id.linearBank;
      LinearLayout linearBank = ViewBindings.findChildViewById(rootView, id);
      if (linearBank == null) {
        break missingId;
      }

      id = R.id.linearBill;
      LinearLayout linearBill = ViewBindings.findChildViewById(rootView, id);
      if (linearBill == null) {
        break missingId;
      }

      id = R.id.linearDetails;
      LinearLayout linearDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearDetails == null) {
        break missingId;
      }

      id = R.id.linearImages;
      LinearLayout linearImages = ViewBindings.findChildViewById(rootView, id);
      if (linearImages == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rlProgress1;
      RelativeLayout rlProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress1 == null) {
        break missingId;
      }

      id = R.id.rlProgress2;
      RelativeLayout rlProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress2 == null) {
        break missingId;
      }

      id = R.id.rlProgress3;
      RelativeLayout rlProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress3 == null) {
        break missingId;
      }

      id = R.id.tr_Date;
      TextView trDate = ViewBindings.findChildViewById(rootView, id);
      if (trDate == null) {
        break missingId;
      }

      id = R.id.tr_got;
      TextView trGot = ViewBindings.findChildViewById(rootView, id);
      if (trGot == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBill;
      TextView tvBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tvCash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tvItems;
      TextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
        break missingId;
      }

      id = R.id.tv_notif;
      TextView tvNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvNotif == null) {
        break missingId;
      }

      id = R.id.tvParty;
      TextView tvParty = ViewBindings.findChildViewById(rootView, id);
      if (tvParty == null) {
        break missingId;
      }

      id = R.id.txtBal;
      TextView txtBal = ViewBindings.findChildViewById(rootView, id);
      if (txtBal == null) {
        break missingId;
      }

      id = R.id.txtBill;
      TextView txtBill = ViewBindings.findChildViewById(rootView, id);
      if (txtBill == null) {
        break missingId;
      }

      // This is the last lookup; if it succeeds, all 35 views exist and construction can proceed.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a root of another type throws
      // ClassCastException even when all children were found.
      return new CardlayoutSupplierTransactionBinding((RelativeLayout) rootView, gave, ibDownload1,
          ibDownload2, ibDownload3, image, imageView1, imageView2, imageView3, ivBank,
          linearBalance, linearBank, linearBill, linearDetails, linearImages, progressBar1,
          progressBar2, progressBar3, rl1, rl2, rl3, rlProgress1, rlProgress2, rlProgress3, trDate,
          trGot, tvBalance, tvBankName, tvBill, tvCash, tvItems, tvNotif, tvParty, txtBal, txtBill,
          view);
    }
    // Example: if the layout lacks tvBankName, the lookups up to tvBalance succeed, the block
    // breaks with id equal to R.id.tvBankName, and getResourceName yields a name such as
    // com.eldetec.digikhata:id/tvBankName.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so callers that want to handle a layout
    // mismatch must catch that type; the message carries the full resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
