/*
 * Binds a list-item layout with the same nine view ids as the absent/present item, exposing each
 * child as a final field, but here givegot is an ImageButton rather than a plain ImageView. Both
 * inflate overloads end in bind, which finds every child by id in a fixed order. It builds the
 * binding only once all are present and otherwise throws naming the first missing id. Fields are
 * set once in the private constructor, so a binding never holds a null view.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class LayoutMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvThumb;

  /**
   * Declared as ImageButton, so the layout's givegot view must be an ImageButton or a subclass of
   * it.
   */
  @NonNull
  public final ImageButton givegot;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView present;

  @NonNull
  public final LinearLayout rlAmount;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView workingHour;

  private LayoutMonthBinding(@NonNull LinearLayout rootView, @NonNull CardView cvThumb,
      @NonNull ImageButton givegot, @NonNull ImageView ivThumb, @NonNull TextView name,
      @NonNull TextView present, @NonNull LinearLayout rlAmount, @NonNull TextView sub,
      @NonNull TextView tvInitials, @NonNull TextView workingHour) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.givegot = givegot;
    this.ivThumb = ivThumb;
    this.name = name;
    this.present = present;
    this.rlAmount = rlAmount;
    this.sub = sub;
    this.tvInitials = tvInitials;
    this.workingHour = workingHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only, and attachment happens below. That step needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cvThumb;
      CardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.givegot;
      // findChildViewById is generic, so a view with this id that is not an ImageButton throws
      // ClassCastException on this assignment instead of taking the missing-view path.
      ImageButton givegot = ViewBindings.findChildViewById(rootView, id);
      if (givegot == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.present;
      TextView present = ViewBindings.findChildViewById(rootView, id);
      if (present == null) {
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

      id = R.id.workingHour;
      TextView workingHour = ViewBindings.findChildViewById(rootView, id);
      if (workingHour == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a root that is not a LinearLayout shows up as
      // ClassCastException only when every child exists.
      return new LayoutMonthBinding((LinearLayout) rootView, cvThumb, givegot, ivThumb, name,
          present, rlAmount, sub, tvInitials, workingHour);
    }
    // Reached only through a break, with id holding the first failed lookup. For example, it is
    // R.id.present when cvThumb through name were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
