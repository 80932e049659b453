/*
 * Wraps the cardlayout_devices2 layout, whose root is a RelativeLayout, in fifteen final view
 * references, so a device row's name, role, date, sync state and icons can be set without further
 * searching. inflate creates the tree from the layout resource and delegates to bind. bind
 * resolves every child by id in a fixed order and stops at the first absent one. rlParent is not
 * searched for: it is the root itself, so rlParent and getRoot return the same object. Every other
 * field points to a descendant found under that root.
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

public final class CardlayoutDevices2Binding implements ViewBinding {
/**
 * Outermost RelativeLayout, identical to rlParent once bound.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ImageView icNext;

@NonNull
public final ImageView ivThumb;

@NonNull
public final TextView ivtxt;

@NonNull
public final LinearLayout linearDate;

@NonNull
public final RelativeLayout rlAmount;

/**
 * Refers to the root view itself rather than a child, so changes made through rlParent affect the
 * whole card just as changes through getRoot do.
 */
@NonNull
public final RelativeLayout rlParent;

/**
 * Declared as a LinearLayout despite its prefix; bind assigns the result of the rlSync lookup to
 * this type, so the layout must define that id on a LinearLayout.
 */
@NonNull
public final LinearLayout rlSync;

@NonNull
public final TextView tvAdmin;

@NonNull
public final TextView tvDate;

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

private CardlayoutDevices2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView icNext,
    @NonNull ImageView ivThumb, @NonNull TextView ivtxt, @NonNull LinearLayout linearDate,
    @NonNull RelativeLayout rlAmount, @NonNull RelativeLayout rlParent,
    @NonNull LinearLayout rlSync, @NonNull TextView tvAdmin, @NonNull TextView tvDate,
    @NonNull TextView tvName, @NonNull TextView tvRole, @NonNull TextView tvSync,
    @NonNull TextView tvThis, @NonNull TextView txtDate, @NonNull TextView txtRole) {
  this.rootView = rootView;
  this.icNext = icNext;
  this.ivThumb = ivThumb;
  this.ivtxt = ivtxt;
  this.linearDate = linearDate;
  this.rlAmount = rlAmount;
  this.rlParent = rlParent;
  this.rlSync = rlSync;
  this.tvAdmin = tvAdmin;
  this.tvDate = tvDate;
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
public static CardlayoutDevices2Binding inflate(@NonNull LayoutInflater inflater) {
  // Builds the card without a parent, leaving the caller to add getRoot to a container.
  return inflate(inflater, null, false);
}

@NonNull
public static CardlayoutDevices2Binding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Parent, when given, only supplies layout parameters because attach is false here; the addView
  // below performs the real attachment and needs a non-null parent whenever attachToParent is
  // true.
  View root = inflater.inflate(R.layout.cardlayout_devices2, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static CardlayoutDevices2Binding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  int id;
  // Each step stores the id it is about to search for, so after any break the variable id names
  // the view that was missing.
  missingId: {
    id = R.id.icNext;
    ImageView icNext = ViewBindings.findChildViewById(rootView, id);
    if (icNext == null) {
      break missingId;
    }

    id = R.id.ivThumb;
    ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
    if (ivThumb == null) {
      break missingId;
    }

    // ivtxt is looked up as a TextView even though its name resembles the image fields; the
    // declared type decides what findChildViewById is assigned to.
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

    // The root serves as rlParent, so no id is set and no lookup can fail here; id keeps the
    // rlAmount value until rlSync replaces it.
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

    // The root is cast twice, once for rlParent and once here, and both refer to the same object;
    // a non-RelativeLayout root throws ClassCastException before this point.
    return new CardlayoutDevices2Binding((RelativeLayout) rootView, icNext, ivThumb, ivtxt,
        linearDate, rlAmount, rlParent, rlSync, tvAdmin, tvDate, tvName, tvRole, tvSync, tvThis,
        txtDate, txtRole);
  }
  // Translates the id left by the failed step into its resource name, so a missing txtRole yields
  // a message ending in id/txtRole.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
