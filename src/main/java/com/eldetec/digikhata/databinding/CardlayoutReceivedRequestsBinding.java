/*
 * Wraps the card layout cardlayout_received_requests so callers can use its child views as typed
 * fields instead of repeating id lookups. A caller either inflates the layout through one of the
 * inflate methods or passes an existing view to bind. Both paths end in bind, which finds each
 * child under the root and throws if any is absent. A binding exists only after every lookup has
 * succeeded, so all its fields stay non-null for its lifetime.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutReceivedRequestsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvThumb;

  @NonNull
  public final TextView givegot;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView mainDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout rlAmount;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvTime;

  private CardlayoutReceivedRequestsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvThumb, @NonNull TextView givegot, @NonNull ImageView ivThumb,
      @NonNull TextView mainDate, @NonNull TextView name, @NonNull LinearLayout rlAmount,
      @NonNull RelativeLayout rlDetails, @NonNull TextView sub, @NonNull TextView tvDate,
      @NonNull TextView tvInitials, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.givegot = givegot;
    this.ivThumb = ivThumb;
    this.mainDate = mainDate;
    this.name = name;
    this.rlAmount = rlAmount;
    this.rlDetails = rlDetails;
    this.sub = sub;
    this.tvDate = tvDate;
    this.tvInitials = tvInitials;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutReceivedRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutReceivedRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets layout parameters suited to
    // that parent. Inflate then still returns the card itself rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.cardlayout_received_requests, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutReceivedRequestsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, which
    // skips the return and falls through to the exception below.
    missingId: {
      id = R.id.cvThumb;
      CardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.givegot;
      TextView givegot = ViewBindings.findChildViewById(rootView, id);
      if (givegot == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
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

      id = R.id.rlAmount;
      LinearLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.rlDetails;
      RelativeLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type fails here
      // with ClassCastException rather than with the missing-view error.
      return new CardlayoutReceivedRequestsBinding((RelativeLayout) rootView, cvThumb, givegot,
          ivThumb, mainDate, name, rlAmount, rlDetails, sub, tvDate, tvInitials, tvTime);
    }
    // For example, if name is the first missing child, id equals R.id.name and the message reads
    // "Missing required view with ID: com.eldetec.digikhata:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
