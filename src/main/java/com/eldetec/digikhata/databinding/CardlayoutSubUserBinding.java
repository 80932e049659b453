/*
 * Holds typed references to the views of the cardlayout_sub_user layout, so callers can reach them
 * without repeated lookups. Both inflate methods build the view tree from that layout and hand its
 * root to bind. bind looks up each required child by id and stops at the first one that is absent;
 * if all are found, it passes every reference to the private constructor. The root must be a
 * RelativeLayout, and it is held twice: as the value getRoot returns and as rlParent.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutSubUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icNext;

  @NonNull
  public final TextView ivtxt;

  @NonNull
  public final LinearLayout linearDate;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final LinearLayout rlSync;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView tvThis;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtRole;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each field is
   * final and set once here.
   */
  private CardlayoutSubUserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icNext,
      @NonNull TextView ivtxt, @NonNull LinearLayout linearDate, @NonNull RelativeLayout rlAmount,
      @NonNull RelativeLayout rlParent, @NonNull LinearLayout rlSync, @NonNull TextView tvAdmin,
      @NonNull TextView tvDate, @NonNull TextView tvInitials, @NonNull TextView tvName,
      @NonNull TextView tvRole, @NonNull TextView tvSync, @NonNull TextView tvThis,
      @NonNull TextView txtDate, @NonNull TextView txtRole) {
    this.rootView = rootView;
    this.icNext = icNext;
    this.ivtxt = ivtxt;
    this.linearDate = linearDate;
    this.rlAmount = rlAmount;
    this.rlParent = rlParent;
    this.rlSync = rlSync;
    this.tvAdmin = tvAdmin;
    this.tvDate = tvDate;
    this.tvInitials = tvInitials;
    this.tvName = tvName;
    this.tvRole = tvRole;
    this.tvSync = tvSync;
    this.tvThis = tvThis;
    this.txtDate = txtDate;
    this.txtRole = txtRole;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutSubUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutSubUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so here the parent only
    // supplies layout params and the addView below does the attach. A true flag with a null parent
    // therefore fails on addView with a NullPointerException.
    View root = inflater.inflate(R.layout.cardlayout_sub_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutSubUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The labelled block is left by break on the first null, and falling out of it is the only
    // failure path; a successful bind returns from inside. For example, if tvAdmin is absent,
    // every earlier lookup has passed, id holds R.id.tvAdmin, and the exception names that entry.
    missingId: {
      id = R.id.icNext;
      ImageView icNext = ViewBindings.findChildViewById(rootView, id);
      if (icNext == null) {
        break missingId;
      }

      id = R.id.ivtxt;
      TextView ivtxt = ViewBindings.findChildViewById(rootView, id);
      if (ivtxt == null) {
        break missingId;
      }

      id = R.id.linearDate;
      LinearLayout linearDate = ViewBindings.findChildViewById(rootView, id);
      if (linearDate == null) {
        break missingId;
      }

      id = R.id.rlAmount;
      RelativeLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      // rlParent needs no lookup because it is the root itself. A root that is not a
      // RelativeLayout fails here with a ClassCastException rather than the missing-view
      // exception.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rlSync;
      LinearLayout rlSync = ViewBindings.findChildViewById(rootView, id);
      if (rlSync == null) {
        break missingId;
      }

      id = R.id.tvAdmin;
      TextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvSync;
      TextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tvThis;
      TextView tvThis = ViewBindings.findChildViewById(rootView, id);
      if (tvThis == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtRole;
      TextView txtRole = ViewBindings.findChildViewById(rootView, id);
      if (txtRole == null) {
        break missingId;
      }

      return new CardlayoutSubUserBinding((RelativeLayout) rootView, icNext, ivtxt, linearDate,
          rlAmount, rlParent, rlSync, tvAdmin, tvDate, tvInitials, tvName, tvRole, tvSync, tvThis,
          txtDate, txtRole);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message reads like
    // "Missing required view with ID: <package>:id/tvAdmin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
