/*
 * Binds the listupcoming layout to typed references: a card, an image, an inner RelativeLayout and
 * five text views, plus the RelativeLayout root itself, which also appears as the field rlParent.
 * inflate creates the tree and hands its root to bind. bind resolves the children by id in a fixed
 * order and builds the binding only if all are present; otherwise it throws NullPointerException
 * with the resource name of the first id it could not find. rootView and rlParent end up referring
 * to the same object.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ListupcomingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvThumb;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Same object as rootView; bind sets it from the root instead of from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RelativeLayout rlmain;

  @NonNull
  public final TextView sendReq;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvName;

  private ListupcomingBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvThumb,
      @NonNull ImageView ivThumb, @NonNull RelativeLayout rlParent, @NonNull RelativeLayout rlmain,
      @NonNull TextView sendReq, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvInitials, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivThumb = ivThumb;
    this.rlParent = rlParent;
    this.rlmain = rlmain;
    this.sendReq = sendReq;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvInitials = tvInitials;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListupcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListupcomingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the return value as the layout root rather than the parent; parent only supplies
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.listupcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListupcomingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If rlmain is missing, id equals R.id.rlmain when the break runs, and sendReq through tvName
    // are never searched.
    missingId: {
      id = R.id.cvThumb;
      CardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // The root is cast directly instead of being searched for, so rlParent has no null check and
      // id is not updated for it; a root that is not a RelativeLayout fails here with
      // ClassCastException, before the remaining lookups run.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rlmain;
      RelativeLayout rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
        break missingId;
      }

      id = R.id.sendReq;
      TextView sendReq = ViewBindings.findChildViewById(rootView, id);
      if (sendReq == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      // The root goes in twice, once as rootView and once as rlParent; the same cast at 410 has
      // already succeeded for it.
      return new ListupcomingBinding((RelativeLayout) rootView, cvThumb, ivThumb, rlParent, rlmain,
          sendReq, tvAmount, tvDate, tvInitials, tvName);
    }
    // getResourceName maps the id left from the failed lookup to its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
