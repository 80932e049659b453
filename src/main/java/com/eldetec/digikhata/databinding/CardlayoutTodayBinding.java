/*
 * Binds the "today" card layout: the inflate methods produce the root and hand it to bind, which
 * resolves ten children by ID, takes rlParent from the root itself, and fails on the first absent
 * view, reporting its resource name. A finished instance keeps fixed, non-null references, and
 * getRoot returns the RelativeLayout they came from.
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

/**
 * Instances exist only through bind, because the constructor is private.
 */
public final class CardlayoutTodayBinding implements ViewBinding {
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

  /**
   * Refers to the same object as rootView; bind takes it from the root rather than from an ID
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlParent;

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

  @NonNull
  public final TextView txtReminder;

  /**
   * Parameter order must match the call at the end of bind; rootView and rlParent receive the same
   * object.
   */
  private CardlayoutTodayBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvThumb,
      @NonNull ImageView ivThumb, @NonNull RelativeLayout rlAmount,
      @NonNull RelativeLayout rlDetails, @NonNull RelativeLayout rlParent,
      @NonNull TextView sendReq, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvInitials, @NonNull TextView tvName, @NonNull TextView txtReminder) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivThumb = ivThumb;
    this.rlAmount = rlAmount;
    this.rlDetails = rlDetails;
    this.rlParent = rlParent;
    this.sendReq = sendReq;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvInitials = tvInitials;
    this.tvName = tvName;
    this.txtReminder = txtReminder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied and the caller must
   * attach getRoot itself.
   */
  @NonNull
  public static CardlayoutTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the returned view is the layout root; when attachToParent is
   * true, parent must be non-null for addView, and binding runs after the view is attached.
   */
  @NonNull
  public static CardlayoutTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cardlayout_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutTodayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the ID of the first view that was not found; later lookups are
    // skipped.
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

      // No lookup is made for rlParent because it is the root itself; this cast runs before the
      // remaining lookups, so a root of another type throws ClassCastException even if later views
      // are also missing.
      RelativeLayout rlParent = (RelativeLayout) rootView;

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

      id = R.id.txtReminder;
      TextView txtReminder = ViewBindings.findChildViewById(rootView, id);
      if (txtReminder == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast again for the rootView
      // parameter, giving the same reference as rlParent.
      return new CardlayoutTodayBinding((RelativeLayout) rootView, cvThumb, ivThumb, rlAmount,
          rlDetails, rlParent, sendReq, tvAmount, tvDate, tvInitials, tvName, txtReminder);
    }
    // Example: if sendReq is absent, the block breaks with id equal to R.id.sendReq, which becomes
    // a name such as com.eldetec.digikhata:id/sendReq in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
