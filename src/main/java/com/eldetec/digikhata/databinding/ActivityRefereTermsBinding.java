/*
 * Keeps references to the nine text views of the activity_refere_terms layout plus its
 * RelativeLayout root. Both inflate methods load that layout and hand the result to bind, which
 * either fills every field or throws naming the first id it could not find. bind can also be
 * called directly on a tree inflated elsewhere.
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
 * Only getRoot exposes the root; the nine TextView fields are public and final, so callers can
 * change their content but cannot replace them.
 */
public final class ActivityRefereTermsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Headingfour;

  @NonNull
  public final TextView Headingone;

  @NonNull
  public final TextView Headingt;

  @NonNull
  public final TextView Headingthree;

  @NonNull
  public final TextView Headingtwo;

  @NonNull
  public final TextView c1;

  @NonNull
  public final TextView c2;

  @NonNull
  public final TextView c3;

  @NonNull
  public final TextView c4;

  /**
   * Private, so every instance comes from bind with all nine views already found.
   */
  private ActivityRefereTermsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView Headingfour, @NonNull TextView Headingone, @NonNull TextView Headingt,
      @NonNull TextView Headingthree, @NonNull TextView Headingtwo, @NonNull TextView c1,
      @NonNull TextView c2, @NonNull TextView c3, @NonNull TextView c4) {
    this.rootView = rootView;
    this.Headingfour = Headingfour;
    this.Headingone = Headingone;
    this.Headingt = Headingt;
    this.Headingthree = Headingthree;
    this.Headingtwo = Headingtwo;
    this.c1 = c1;
    this.c2 = c2;
    this.c3 = c3;
    this.c4 = c4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefereTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefereTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, which bind needs, while parent
    // only supplies layout parameters. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_refere_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefereTermsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.Headingfour;
      TextView Headingfour = ViewBindings.findChildViewById(rootView, id);
      if (Headingfour == null) {
        break missingId;
      }

      id = R.id.Headingone;
      TextView Headingone = ViewBindings.findChildViewById(rootView, id);
      if (Headingone == null) {
        break missingId;
      }

      id = R.id.Headingt;
      TextView Headingt = ViewBindings.findChildViewById(rootView, id);
      if (Headingt == null) {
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

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException even after all nine lookups succeed.
      return new ActivityRefereTermsBinding((RelativeLayout) rootView, Headingfour, Headingone,
          Headingt, Headingthree, Headingtwo, c1, c2, c3, c4);
    }
    // id still holds the value set just before the failed lookup, so the resolved name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
