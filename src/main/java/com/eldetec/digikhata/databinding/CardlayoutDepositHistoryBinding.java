/*
 * Holds final references to the views of the cardlayout_deposit_history layout, so callers can set
 * a card's image and texts without searching the tree again. An instance can only be obtained
 * through inflate or bind. inflate builds the tree from the layout resource and hands its root to
 * bind. bind finds each required child by id, in field order, and passes all seven to the private
 * constructor. getRoot returns the same LinearLayout that was bound, which is the view a caller
 * places on screen.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutDepositHistoryBinding implements ViewBinding {
/**
 * Outermost view of the bound tree; it is private and reachable only through getRoot.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView ivThumb;

@NonNull
public final LinearLayout linearImage;

@NonNull
public final TextView mainDate;

@NonNull
public final TextView name;

@NonNull
public final TextView sub;

@NonNull
public final TextView tvId;

@NonNull
public final TextView tvReason;

private CardlayoutDepositHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivThumb,
    @NonNull LinearLayout linearImage, @NonNull TextView mainDate, @NonNull TextView name,
    @NonNull TextView sub, @NonNull TextView tvId, @NonNull TextView tvReason) {
  this.rootView = rootView;
  this.ivThumb = ivThumb;
  this.linearImage = linearImage;
  this.mainDate = mainDate;
  this.name = name;
  this.sub = sub;
  this.tvId = tvId;
  this.tvReason = tvReason;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static CardlayoutDepositHistoryBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent and no attachment, so layout parameters from a container are not
  // applied and the caller must add getRoot itself.
  return inflate(inflater, null, false);
}

@NonNull
public static CardlayoutDepositHistoryBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Passing parent with attach false lets the inflater build layout parameters from parent while
  // attachment happens only in the addView below; if attachToParent is true, parent must be
  // non-null because addView is called on it.
  View root = inflater.inflate(R.layout.cardlayout_deposit_history, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static CardlayoutDepositHistoryBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  int id;
  // Every lookup first assigns id, so a break leaves id holding the first required child not found
  // under rootView, and children after it are never searched.
  missingId: {
    id = R.id.ivThumb;
    ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
    if (ivThumb == null) {
      break missingId;
    }

    id = R.id.linearImage;
    LinearLayout linearImage = ViewBindings.findChildViewById(rootView, id);
    if (linearImage == null) {
      break missingId;
    }

    id = R.id.mainDate;
    TextView mainDate = ViewBindings.findChildViewById(rootView, id);
    if (mainDate == null) {
      break missingId;
    }

    id = R.id.name;
    TextView name = ViewBindings.findChildViewById(rootView, id);
    if (name == null) {
      break missingId;
    }

    id = R.id.sub;
    TextView sub = ViewBindings.findChildViewById(rootView, id);
    if (sub == null) {
      break missingId;
    }

    id = R.id.tvId;
    TextView tvId = ViewBindings.findChildViewById(rootView, id);
    if (tvId == null) {
      break missingId;
    }

    id = R.id.tvReason;
    TextView tvReason = ViewBindings.findChildViewById(rootView, id);
    if (tvReason == null) {
      break missingId;
    }

    // The cast requires the root itself to be a LinearLayout; any other root type throws
    // ClassCastException instead of the missing-view error.
    return new CardlayoutDepositHistoryBinding((LinearLayout) rootView, ivThumb, linearImage,
        mainDate, name, sub, tvId, tvReason);
  }
  // Converts the numeric id into its resource name, so a missing tvReason produces a message
  // ending in id/tvReason rather than a bare integer.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
