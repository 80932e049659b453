/*
 * Gives typed access to the pending invites card, which holds twenty-seven required child views:
 * buttons, images, layouts, text views and plain views. inflate creates the tree from the layout
 * resource, optionally adds it to a parent, and hands it to bind. bind finds every child by id
 * under the root, in the same order as the constructor's parameters, and builds the binding only
 * when all of them are present. Callers then change the card through these public fields, and
 * getRoot gives the top-level view to place in a list or container.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutPendingInvitesBinding implements ViewBinding {
  /**
   * Not looked up by id: it is the root view itself, so getRoot and the parent of every field
   * below refer to the same tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCollect;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final LinearLayout linearClaimed;

  @NonNull
  public final RelativeLayout linearEntry;

  @NonNull
  public final LinearLayout linearInstall;

  @NonNull
  public final LinearLayout linearSent;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final RelativeLayout linearStatus;

  @NonNull
  public final LinearLayout linearWhatsApp;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlRemind;

  @NonNull
  public final TextView tvCongrats;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView txtEntry;

  @NonNull
  public final TextView txtInstalled;

  @NonNull
  public final TextView txtSent;

  @NonNull
  public final TextView txtSms;

  @NonNull
  public final TextView txtWhatsApp;

  /**
   * These four fields use plain View, so whatever view class carries these ids in the layout is
   * accepted without a cast to a narrower type.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private CardlayoutPendingInvitesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCollect, @NonNull ImageButton ibDelete, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull LinearLayout linearClaimed,
      @NonNull RelativeLayout linearEntry, @NonNull LinearLayout linearInstall,
      @NonNull LinearLayout linearSent, @NonNull LinearLayout linearShare,
      @NonNull RelativeLayout linearStatus, @NonNull LinearLayout linearWhatsApp,
      @NonNull RelativeLayout rlCollect, @NonNull RelativeLayout rlRemind,
      @NonNull TextView tvCongrats, @NonNull TextView tvName, @NonNull TextView tvReceive,
      @NonNull TextView tvRemind, @NonNull TextView txtEntry, @NonNull TextView txtInstalled,
      @NonNull TextView txtSent, @NonNull TextView txtSms, @NonNull TextView txtWhatsApp,
      @NonNull View view, @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.ibDelete = ibDelete;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.linearClaimed = linearClaimed;
    this.linearEntry = linearEntry;
    this.linearInstall = linearInstall;
    this.linearSent = linearSent;
    this.linearShare = linearShare;
    this.linearStatus = linearStatus;
    this.linearWhatsApp = linearWhatsApp;
    this.rlCollect = rlCollect;
    this.rlRemind = rlRemind;
    this.tvCongrats = tvCongrats;
    this.tvName = tvName;
    this.tvReceive = tvReceive;
    this.tvRemind = tvRemind;
    this.txtEntry = txtEntry;
    this.txtInstalled = txtInstalled;
    this.txtSent = txtSent;
    this.txtSms = txtSms;
    this.txtWhatsApp = txtWhatsApp;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutPendingInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a card with no parent and no layout params from a parent; adding it to a container
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutPendingInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater use the parent's layout params. The hard-coded false
    // defers attaching to the branch below, so the views exist before they are added.
    View root = inflater.inflate(R.layout.cardlayout_pending_invites, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with NullPointerException, before
      // bind runs.
      parent.addView(root);
    }
    // Whether or not the card was attached, bind does the lookups. A missing child therefore
    // throws after addView has already put the card into the parent.
    return bind(root);
  }

  @NonNull
  public static CardlayoutPendingInvitesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Everything up to the return is the success path. Breaking out of this block is the only way
    // to reach the exception below, and id then holds the failed lookup.
    missingId: {
      id = R.id.btnCollect;
      // findChildViewById looks only among the root's descendants and returns null for a missing
      // id or for a root that is not a ViewGroup. Any null ends the block at once.
      Button btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.ibDelete;
      // Lookups run in a fixed order, and the first miss stops the rest. If both ibDelete and iv2
      // were absent, only ibDelete would be named in the message.
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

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

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.linearClaimed;
      LinearLayout linearClaimed = ViewBindings.findChildViewById(rootView, id);
      if (linearClaimed == null) {
        break missingId;
      }

      id = R.id.linearEntry;
      // The generic lookup returns the declared type. If the view found under this id is not a
      // RelativeLayout, a ClassCastException follows rather than a missing-view error.
      RelativeLayout linearEntry = ViewBindings.findChildViewById(rootView, id);
      if (linearEntry == null) {
        break missingId;
      }

      id = R.id.linearInstall;
      LinearLayout linearInstall = ViewBindings.findChildViewById(rootView, id);
      if (linearInstall == null) {
        break missingId;
      }

      id = R.id.linearSent;
      LinearLayout linearSent = ViewBindings.findChildViewById(rootView, id);
      if (linearSent == null) {
        break missingId;
      }

      id = R.id.linearShare;
      LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.linearStatus;
      RelativeLayout linearStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearStatus == null) {
        break missingId;
      }

      id = R.id.linearWhatsApp;
      LinearLayout linearWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (linearWhatsApp == null) {
        break missingId;
      }

      id = R.id.rlCollect;
      RelativeLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rlRemind;
      RelativeLayout rlRemind = ViewBindings.findChildViewById(rootView, id);
      if (rlRemind == null) {
        break missingId;
      }

      id = R.id.tvCongrats;
      TextView tvCongrats = ViewBindings.findChildViewById(rootView, id);
      if (tvCongrats == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvRemind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.txtEntry;
      TextView txtEntry = ViewBindings.findChildViewById(rootView, id);
      if (txtEntry == null) {
        break missingId;
      }

      id = R.id.txtInstalled;
      TextView txtInstalled = ViewBindings.findChildViewById(rootView, id);
      if (txtInstalled == null) {
        break missingId;
      }

      id = R.id.txtSent;
      TextView txtSent = ViewBindings.findChildViewById(rootView, id);
      if (txtSent == null) {
        break missingId;
      }

      id = R.id.txtSms;
      TextView txtSms = ViewBindings.findChildViewById(rootView, id);
      if (txtSms == null) {
        break missingId;
      }

      id = R.id.txtWhatsApp;
      TextView txtWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatsApp == null) {
        break missingId;
      }

      id = R.id.view;
      // A plain View target accepts any view class found under this id, so this lookup can fail
      // only when the id is absent.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      // view3 is the final check. Reaching the return means all twenty-seven children were found.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast here and nowhere earlier. If it is not a RelativeLayout, this throws
      // ClassCastException after all the lookups have succeeded.
      return new CardlayoutPendingInvitesBinding((RelativeLayout) rootView, btnCollect, ibDelete,
          iv1, iv2, iv3, linearClaimed, linearEntry, linearInstall, linearSent, linearShare,
          linearStatus, linearWhatsApp, rlCollect, rlRemind, tvCongrats, tvName, tvReceive, tvRemind,
          txtEntry, txtInstalled, txtSent, txtSms, txtWhatsApp, view, view1, view2, view3);
    }
    // Example: if txtSms is missing, the twenty-one lookups before it pass, id holds R.id.txtSms,
    // and getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException carries the message for a layout that lacks a required view. Callers
    // that catch it can tell which id caused the failure from the text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
