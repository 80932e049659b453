/*
 * Binds the views of the cardlayout_set_pay_dates layout to typed fields, including an AndroidX
 * CardView. Both inflate overloads end in bind, which sets id before each lookup and searches the
 * children in field order. On the first miss it throws a NullPointerException naming that ID. The
 * root must be a RelativeLayout, and it is stored both as the private root and as rlParent, so the
 * two point to one view.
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

public final class CardlayoutSetPayDatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvThumb;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final RelativeLayout rlParent;

  /**
   * Distinct from rlParent: rlmain is found among the children by ID, while rlParent is the root
   * view itself.
   */
  @NonNull
  public final RelativeLayout rlmain;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView txtDate;

  private CardlayoutSetPayDatesBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvThumb, @NonNull ImageView ivThumb, @NonNull RelativeLayout rlAmount,
      @NonNull RelativeLayout rlDetails, @NonNull RelativeLayout rlParent,
      @NonNull RelativeLayout rlmain, @NonNull TextView tvAmount, @NonNull TextView tvInitials,
      @NonNull TextView tvName, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivThumb = ivThumb;
    this.rlAmount = rlAmount;
    this.rlDetails = rlDetails;
    this.rlParent = rlParent;
    this.rlmain = rlmain;
    this.tvAmount = tvAmount;
    this.tvInitials = tvInitials;
    this.tvName = tvName;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutSetPayDatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container until
    // the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutSetPayDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the inflated root, not the parent, and bind needs that root. When
    // attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.cardlayout_set_pay_dates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutSetPayDatesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    // As an example, if cvThumb is found but ivThumb is not, id still holds R.id.ivThumb at the
    // break. The message names ivThumb, and no later child is searched.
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

      id = R.id.rlAmount;
      RelativeLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.rlDetails;
      RelativeLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDetails == null) {
        break missingId;
      }

      // No lookup here, since findChildViewById searches only below rootView and cannot return the
      // root itself. A root that is not a RelativeLayout throws ClassCastException at this cast,
      // before rlmain and the text views are checked.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rlmain;
      RelativeLayout rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // This cast repeats the one made for rlParent, so a wrong root type has already failed
      // before this point.
      return new CardlayoutSetPayDatesBinding((RelativeLayout) rootView, cvThumb, ivThumb, rlAmount,
          rlDetails, rlParent, rlmain, tvAmount, tvInitials, tvName, txtDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always holds the ID whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
