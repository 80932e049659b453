/*
 * Binds the all_parties_layout view tree to typed fields. The tree is a RelativeLayout root with
 * eight children: a CardView cvThumb, an ImageView ivThumb, text views for initials, name,
 * mainDate, sub and givegot, and a LinearLayout held as rlAmount. Callers either inflate through
 * one of the inflate methods or pass an existing root to bind. In both cases bind checks all eight
 * ids in turn and builds the object only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class AllPartiesLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the exact view that was passed to bind.
   */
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

  /**
   * Declared as a LinearLayout, so a view of another type under the rlAmount id throws a
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final LinearLayout rlAmount;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView tvInitials;

  private AllPartiesLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvThumb,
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
  public static AllPartiesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root has no parent and no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllPartiesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach off lets the parent supply layout parameters. The
    // optional addView then attaches the view, and it fails with a NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.all_parties_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllPartiesLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    // Lookups run in field order, so if several ids are absent, only the first one is reported;
    // mainDate, for example, would be reported ahead of sub.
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

      // Reached only after all eight lookups returned a view; the root itself must be a
      // RelativeLayout or this cast throws.
      return new AllPartiesLayoutBinding((RelativeLayout) rootView, cvThumb, givegot, ivThumb,
          mainDate, name, rlAmount, sub, tvInitials);
    }
    // getResourceName turns the failing int id into its package:id/name form, for example one
    // ending in id/tvInitials.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
