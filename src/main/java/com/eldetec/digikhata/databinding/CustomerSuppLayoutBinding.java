/*
 * Binds the customer_supp_layout view tree, rooted at a RelativeLayout, to eight public final
 * fields: a card, an image, an amount row and five text views. The inflate overloads create the
 * tree from the layout resource and delegate to bind. bind resolves each child by ID and builds
 * the object only when all eight are present, throwing otherwise. Because the fields are final and
 * set once, a binding stays tied to the view tree it was built from.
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

public final class CustomerSuppLayoutBinding implements ViewBinding {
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
  public final TextView sub;

  @NonNull
  public final TextView tvInitials;

  private CustomerSuppLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvThumb,
      @NonNull TextView givegot, @NonNull ImageView ivThumb, @NonNull TextView mainDate,
      @NonNull TextView name, @NonNull LinearLayout rlAmount, @NonNull TextView sub,
      @NonNull TextView tvInitials) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.givegot = givegot;
    this.ivThumb = ivThumb;
    this.mainDate = mainDate;
    this.name = name;
    this.rlAmount = rlAmount;
    this.sub = sub;
    this.tvInitials = tvInitials;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerSuppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this form when the caller adds the root itself; with no parent, the root's XML layout
    // attributes are not applied until a container sets parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSuppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customer_supp_layout, parent, false);
    // parent is dereferenced here whenever attachToParent is true, so that combination requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerSuppLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // reassigned before each search, it always names the view that was missing; for example, a
    // layout without sub yields a message ending in id/sub.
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

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      // The cast requires rootView to be the RelativeLayout root of this layout; passing a
      // different root type throws ClassCastException after all child lookups succeed.
      return new CustomerSuppLayoutBinding((RelativeLayout) rootView, cvThumb, givegot, ivThumb,
          mainDate, name, rlAmount, sub, tvInitials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
