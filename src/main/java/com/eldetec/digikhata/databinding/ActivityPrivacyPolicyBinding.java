/*
 * Binds the activity_privacy_policy layout by finding twenty TextViews under a RelativeLayout root
 * by resource id and keeping each in a final field. Either inflate method builds the tree and
 * hands it to bind, or callers pass an existing tree to bind directly. bind returns a full
 * instance or throws a NullPointerException naming the first id it could not find.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * The child fields form two groups of ten, the Heading-named ones and c1 to c10, and all of them
 * are TextViews. A text change therefore needs no cast.
 */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView HeadingFive;

  @NonNull
  public final TextView HeadingSeven;

  @NonNull
  public final TextView HeadingSix;

  @NonNull
  public final TextView HeadingTen;

  @NonNull
  public final TextView Headingeight;

  @NonNull
  public final TextView Headingfour;

  @NonNull
  public final TextView Headingnine;

  @NonNull
  public final TextView Headingone;

  @NonNull
  public final TextView Headingthree;

  @NonNull
  public final TextView Headingtwo;

  @NonNull
  public final TextView c1;

  @NonNull
  public final TextView c10;

  @NonNull
  public final TextView c2;

  @NonNull
  public final TextView c3;

  @NonNull
  public final TextView c4;

  @NonNull
  public final TextView c5;

  @NonNull
  public final TextView c6;

  @NonNull
  public final TextView c7;

  @NonNull
  public final TextView c8;

  @NonNull
  public final TextView c9;

  /**
   * All twenty child parameters share one type, so a reordered argument in bind would compile and
   * quietly bind one TextView to another's field. The call in bind must follow this exact order.
   */
  private ActivityPrivacyPolicyBinding(@NonNull RelativeLayout rootView, @NonNull TextView HeadingFive,
      @NonNull TextView HeadingSeven, @NonNull TextView HeadingSix, @NonNull TextView HeadingTen,
      @NonNull TextView Headingeight, @NonNull TextView Headingfour, @NonNull TextView Headingnine,
      @NonNull TextView Headingone, @NonNull TextView Headingthree, @NonNull TextView Headingtwo,
      @NonNull TextView c1, @NonNull TextView c10, @NonNull TextView c2, @NonNull TextView c3,
      @NonNull TextView c4, @NonNull TextView c5, @NonNull TextView c6, @NonNull TextView c7,
      @NonNull TextView c8, @NonNull TextView c9) {
    this.rootView = rootView;
    this.HeadingFive = HeadingFive;
    this.HeadingSeven = HeadingSeven;
    this.HeadingSix = HeadingSix;
    this.HeadingTen = HeadingTen;
    this.Headingeight = Headingeight;
    this.Headingfour = Headingfour;
    this.Headingnine = Headingnine;
    this.Headingone = Headingone;
    this.Headingthree = Headingthree;
    this.Headingtwo = Headingtwo;
    this.c1 = c1;
    this.c10 = c10;
    this.c2 = c2;
    this.c3 = c3;
    this.c4 = c4;
    this.c5 = c5;
    this.c6 = c6;
    this.c7 = c7;
    this.c8 = c8;
    this.c9 = c9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    // attachToParent true requires a non-null parent. The root becomes its last child before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Leaving this block by break skips the constructor call and reaches the throw with id still
    // set to the failing lookup.
    missingId: {
      id = R.id.HeadingFive;
      TextView HeadingFive = ViewBindings.findChildViewById(rootView, id);
      if (HeadingFive == null) {
        break missingId;
      }

      id = R.id.HeadingSeven;
      TextView HeadingSeven = ViewBindings.findChildViewById(rootView, id);
      if (HeadingSeven == null) {
        break missingId;
      }

      id = R.id.HeadingSix;
      TextView HeadingSix = ViewBindings.findChildViewById(rootView, id);
      if (HeadingSix == null) {
        break missingId;
      }

      id = R.id.HeadingTen;
      TextView HeadingTen = ViewBindings.findChildViewById(rootView, id);
      if (HeadingTen == null) {
        break missingId;
      }

      id = R.id.Headingeight;
      TextView Headingeight = ViewBindings.findChildViewById(rootView, id);
      if (Headingeight == null) {
        break missingId;
      }

      id = R.id.Headingfour;
      TextView Headingfour = ViewBindings.findChildViewById(rootView, id);
      if (Headingfour == null) {
        break missingId;
      }

      id = R.id.Headingnine;
      TextView Headingnine = ViewBindings.findChildViewById(rootView, id);
      if (Headingnine == null) {
        break missingId;
      }

      id = R.id.Headingone;
      TextView Headingone = ViewBindings.findChildViewById(rootView, id);
      if (Headingone == null) {
        break missingId;
      }

      id = R.id.Headingthree;
      TextView Headingthree = ViewBindings.findChildViewById(rootView, id);
      if (Headingthree == null) {
        break missingId;
      }

      id = R.id.Headingtwo;
      TextView Headingtwo = ViewBindings.findChildViewById(rootView, id);
      if (Headingtwo == null) {
        break missingId;
      }

      id = R.id.c1;
      TextView c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c10;
      TextView c10 = ViewBindings.findChildViewById(rootView, id);
      if (c10 == null) {
        break missingId;
      }

      id = R.id.c2;
      TextView c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c3;
      TextView c3 = ViewBindings.findChildViewById(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.c4;
      TextView c4 = ViewBindings.findChildViewById(rootView, id);
      if (c4 == null) {
        break missingId;
      }

      id = R.id.c5;
      TextView c5 = ViewBindings.findChildViewById(rootView, id);
      if (c5 == null) {
        break missingId;
      }

      id = R.id.c6;
      TextView c6 = ViewBindings.findChildViewById(rootView, id);
      if (c6 == null) {
        break missingId;
      }

      id = R.id.c7;
      TextView c7 = ViewBindings.findChildViewById(rootView, id);
      if (c7 == null) {
        break missingId;
      }

      id = R.id.c8;
      TextView c8 = ViewBindings.findChildViewById(rootView, id);
      if (c8 == null) {
        break missingId;
      }

      id = R.id.c9;
      TextView c9 = ViewBindings.findChildViewById(rootView, id);
      if (c9 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a RelativeLayout, even
      // after all twenty children were found.
      return new ActivityPrivacyPolicyBinding((RelativeLayout) rootView, HeadingFive,
          HeadingSeven, HeadingSix, HeadingTen, Headingeight, Headingfour, Headingnine,
          Headingone, Headingthree, Headingtwo, c1, c10, c2, c3, c4, c5, c6, c7, c8, c9);
    }
    // The id is turned into its full resource name only on this failure path, so a successful bind
    // never looks up names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
