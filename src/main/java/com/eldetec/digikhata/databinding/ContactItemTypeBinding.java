/*
 * Gives typed access to the seven child views of the contact_item_type layout, whose root is a
 * RelativeLayout: a CardView, an ImageView, four TextViews and a LinearLayout. Both inflate
 * overloads inflate the layout detached and pass its root to bind. bind resolves each child by id
 * in declaration order and returns a fully populated instance. Otherwise it throws a
 * NullPointerException naming the first missing view, so callers never see a partly filled
 * binding.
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

public final class ContactItemTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvThumb;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView mainDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout rlAmount;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView type;

  /**
   * Private; only bind calls it, after checking every view for null.
   */
  private ContactItemTypeBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvThumb,
      @NonNull ImageView ivThumb, @NonNull TextView mainDate, @NonNull TextView name,
      @NonNull LinearLayout rlAmount, @NonNull TextView tvInitials, @NonNull TextView type) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivThumb = ivThumb;
    this.mainDate = mainDate;
    this.name = name;
    this.rlAmount = rlAmount;
    this.tvInitials = tvInitials;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The result is not attached to anything; the caller must add getRoot() to a parent before it is
   * shown.
   */
  @NonNull
  public static ContactItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while still
    // returning the root, which bind needs to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.contact_item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The shared id variable tracks the lookup in progress, so one error path serves all seven
    // checks.
    missingId: {
      id = R.id.cvThumb;
      // cvThumb is an androidx CardView, found the same way as the plain framework views.
      CardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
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

      // Worked case: if cvThumb, ivThumb and mainDate are found but name is not, the break leaves
      // id as R.id.name. The message then ends in "com.eldetec.digikhata:id/name", and rlAmount,
      // tvInitials and type are not looked up.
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

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a root of another type fails this cast with
      // ClassCastException.
      return new ContactItemTypeBinding((RelativeLayout) rootView, cvThumb, ivThumb, mainDate, name,
          rlAmount, tvInitials, type);
    }
    // getResourceName throws Resources.NotFoundException rather than returning a name if the id is
    // unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
