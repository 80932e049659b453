/*
 * Binds the cardlayout_devices layout, rooted at a RelativeLayout, to seven view references for a
 * device row's thumbnail, text, name and date. inflate turns the layout resource into a tree and
 * passes the root to bind. bind searches for each child by id and throws a NullPointerException
 * naming the first one not found. rlParent is taken from the root itself, not from a lookup. The
 * private constructor stores the found views once, so each binding serves the single tree it was
 * made from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutDevicesBinding implements ViewBinding {
/**
 * Outermost RelativeLayout; it is the same object as rlParent.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ImageView ivThumb;

@NonNull
public final TextView ivtxt;

@NonNull
public final RelativeLayout rlAmount;

/**
 * Points to the root view itself, so it is always present once bind succeeds.
 */
@NonNull
public final RelativeLayout rlParent;

@NonNull
public final TextView tvDate;

@NonNull
public final TextView tvName;

@NonNull
public final TextView txtDate;

private CardlayoutDevicesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivThumb,
    @NonNull TextView ivtxt, @NonNull RelativeLayout rlAmount, @NonNull RelativeLayout rlParent,
    @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView txtDate) {
  this.rootView = rootView;
  this.ivThumb = ivThumb;
  this.ivtxt = ivtxt;
  this.rlAmount = rlAmount;
  this.rlParent = rlParent;
  this.tvDate = tvDate;
  this.tvName = tvName;
  this.txtDate = txtDate;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static CardlayoutDevicesBinding inflate(@NonNull LayoutInflater inflater) {
  // Single-argument form: no parent, no attachment, and no layout parameters taken from a
  // container.
  return inflate(inflater, null, false);
}

@NonNull
public static CardlayoutDevicesBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attach is fixed to false so parent only shapes the layout parameters; when attachToParent is
  // true, parent must be non-null for the addView call.
  View root = inflater.inflate(R.layout.cardlayout_devices, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static CardlayoutDevicesBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  int id;
  // A break out of this block means the lookup for the current id returned null; the code after
  // the block then reports that id.
  missingId: {
    id = R.id.ivThumb;
    ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
    if (ivThumb == null) {
      break missingId;
    }

    id = R.id.ivtxt;
    TextView ivtxt = ViewBindings.findChildViewById(rootView, id);
    if (ivtxt == null) {
      break missingId;
    }

    id = R.id.rlAmount;
    RelativeLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
    if (rlAmount == null) {
      break missingId;
    }

    // Taken from the root with a cast rather than a search, so this step sets no id and cannot
    // trigger the missing-view path.
    RelativeLayout rlParent = (RelativeLayout) rootView;

    id = R.id.tvDate;
    TextView tvDate = ViewBindings.findChildViewById(rootView, id);
    if (tvDate == null) {
      break missingId;
    }

    id = R.id.tvName;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      break missingId;
    }

    id = R.id.txtDate;
    TextView txtDate = ViewBindings.findChildViewById(rootView, id);
    if (txtDate == null) {
      break missingId;
    }

    // Reached only after all six searches succeed; the root must be a RelativeLayout for both
    // casts to pass.
    return new CardlayoutDevicesBinding((RelativeLayout) rootView, ivThumb, ivtxt, rlAmount,
        rlParent, tvDate, tvName, txtDate);
  }
  // The resource name comes from the root's Resources, so a missing tvDate is reported by a name
  // ending in id/tvDate.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
