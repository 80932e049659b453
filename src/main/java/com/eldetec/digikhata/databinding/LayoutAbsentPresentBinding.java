/*
 * Wraps one inflated item layout and hands its nine child views to callers as final fields, so
 * code reaches them without repeating lookups. Callers either inflate the layout through one of
 * the two inflate overloads, both of which end in bind, or pass an already inflated view to bind
 * directly. bind looks up each child in a fixed order. It builds the binding only once every child
 * is found, and otherwise throws naming the first id it could not find, so a binding object never
 * holds a null view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class LayoutAbsentPresentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvThumb;

  @NonNull
  public final ImageView givegot;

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

  private LayoutAbsentPresentBinding(@NonNull LinearLayout rootView, @NonNull CardView cvThumb,
      @NonNull ImageView givegot, @NonNull ImageView ivThumb, @NonNull TextView name,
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
  public static LayoutAbsentPresentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbsentPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can build matching layout params, and attaching is done
    // by hand below. When attachToParent is true, parent must be non-null, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.layout_absent_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbsentPresentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The first lookup that returns null breaks out with id still naming that view, so the message
    // points at it, e.g. "Missing required view with ID: com.eldetec.digikhata:id/sub".
    missingId: {
      // Each lookup searches the root's descendants. The order decides which id is reported when
      // several are missing: with both name and sub absent, the error names name.
      id = R.id.cvThumb;
      CardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.givegot;
      ImageView givegot = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast only here, after every lookup has succeeded, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      return new LayoutAbsentPresentBinding((LinearLayout) rootView, cvThumb, givegot, ivThumb,
          name, present, rlAmount, sub, tvInitials, workingHour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
