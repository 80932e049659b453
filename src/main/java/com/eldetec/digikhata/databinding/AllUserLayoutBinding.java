/*
 * Binds the all_user_layout view tree to typed fields. The tree is a RelativeLayout root holding
 * ten children: a nested RelativeLayout click, a CardView cvThumb, an ImageView ivThumb, a
 * LinearLayout linearAmount, and six text views for name, business, amount, initials and two
 * dates. The two inflate methods create the tree and pass its root to bind, and bind may also be
 * given a root inflated elsewhere. bind fetches the children in a fixed order and stops at the
 * first absent one. Either all ten fields hold views, or a NullPointerException names the missing
 * id.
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

public final class AllUserLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout click;

  @NonNull
  public final CardView cvThumb;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout linearAmount;

  @NonNull
  public final TextView mainDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView txtDate;

  /**
   * Private; bind is the only caller and has already rejected nulls for all eleven arguments.
   */
  private AllUserLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout click,
      @NonNull CardView cvThumb, @NonNull ImageView ivThumb, @NonNull LinearLayout linearAmount,
      @NonNull TextView mainDate, @NonNull TextView name, @NonNull TextView tvAmount,
      @NonNull TextView tvBusiness, @NonNull TextView tvInitials, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.click = click;
    this.cvThumb = cvThumb;
    this.ivThumb = ivThumb;
    this.linearAmount = linearAmount;
    this.mainDate = mainDate;
    this.name = name;
    this.tvAmount = tvAmount;
    this.tvBusiness = tvBusiness;
    this.tvInitials = tvInitials;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent and never attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that the inflater returns the layout's own root. When
    // attachToParent is true, that root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.all_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllUserLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    // There are ten lookups, in the order click, cvThumb, ivThumb, linearAmount, mainDate, name,
    // tvAmount, tvBusiness, tvInitials, txtDate. A missing linearAmount stops the search there,
    // even if later ids are also absent.
    missingId: {
      id = R.id.click;
      RelativeLayout click = ViewBindings.findChildViewById(rootView, id);
      if (click == null) {
        break missingId;
      }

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

      id = R.id.linearAmount;
      LinearLayout linearAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearAmount == null) {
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

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBusiness;
      TextView tvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness == null) {
        break missingId;
      }

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout root is not a RelativeLayout.
      return new AllUserLayoutBinding((RelativeLayout) rootView, click, cvThumb, ivThumb,
          linearAmount, mainDate, name, tvAmount, tvBusiness, tvInitials, txtDate);
    }
    // id still holds the last id assigned before the break, for example R.id.txtDate when only the
    // final lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
