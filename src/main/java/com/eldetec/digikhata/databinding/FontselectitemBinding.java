/*
 * Gives typed access to the 13 TextViews of the fontselectitem layout, which sit under a
 * LinearLayout root. Either inflate overload inflates the layout and passes the root to bind. bind
 * finds each TextView by id in declaration order and then calls the private constructor. If any id
 * is missing, bind throws NullPointerException carrying that id's resource name instead of
 * returning.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class FontselectitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Scrypta and Stample begin with a capital letter because the field names copy the ids
   * R.id.Scrypta and R.id.Stample unchanged, so Java naming conventions do not hold here.
   */
  @NonNull
  public final TextView Scrypta;

  @NonNull
  public final TextView Stample;

  @NonNull
  public final TextView cheroke;

  @NonNull
  public final TextView citric;

  @NonNull
  public final TextView founder;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView montes;

  @NonNull
  public final TextView necolas;

  @NonNull
  public final TextView newspaper;

  @NonNull
  public final TextView quicksand;

  @NonNull
  public final TextView regular;

  @NonNull
  public final TextView roboto;

  @NonNull
  public final TextView wasted;

  /**
   * All thirteen view parameters are TextViews, so the call in bind must list them in exactly this
   * order; a swap would compile and silently put the wrong view in a field.
   */
  private FontselectitemBinding(@NonNull LinearLayout rootView, @NonNull TextView Scrypta,
      @NonNull TextView Stample, @NonNull TextView cheroke, @NonNull TextView citric,
      @NonNull TextView founder, @NonNull TextView heading, @NonNull TextView montes,
      @NonNull TextView necolas, @NonNull TextView newspaper, @NonNull TextView quicksand,
      @NonNull TextView regular, @NonNull TextView roboto, @NonNull TextView wasted) {
    this.rootView = rootView;
    this.Scrypta = Scrypta;
    this.Stample = Stample;
    this.cheroke = cheroke;
    this.citric = citric;
    this.founder = founder;
    this.heading = heading;
    this.montes = montes;
    this.necolas = necolas;
    this.newspaper = newspaper;
    this.quicksand = quicksand;
    this.regular = regular;
    this.roboto = roboto;
    this.wasted = wasted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontselectitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontselectitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root afterwards. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fontselectitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontselectitemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // All lookups finish before the constructor runs, so a failure leaves no partly built binding
    // behind; construction is reached only past the last check.
    missingId: {
      id = R.id.Scrypta;
      TextView Scrypta = ViewBindings.findChildViewById(rootView, id);
      if (Scrypta == null) {
        break missingId;
      }

      id = R.id.Stample;
      TextView Stample = ViewBindings.findChildViewById(rootView, id);
      if (Stample == null) {
        break missingId;
      }

      id = R.id.cheroke;
      TextView cheroke = ViewBindings.findChildViewById(rootView, id);
      if (cheroke == null) {
        break missingId;
      }

      id = R.id.citric;
      TextView citric = ViewBindings.findChildViewById(rootView, id);
      if (citric == null) {
        break missingId;
      }

      id = R.id.founder;
      TextView founder = ViewBindings.findChildViewById(rootView, id);
      if (founder == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.montes;
      TextView montes = ViewBindings.findChildViewById(rootView, id);
      if (montes == null) {
        break missingId;
      }

      id = R.id.necolas;
      TextView necolas = ViewBindings.findChildViewById(rootView, id);
      if (necolas == null) {
        break missingId;
      }

      id = R.id.newspaper;
      TextView newspaper = ViewBindings.findChildViewById(rootView, id);
      if (newspaper == null) {
        break missingId;
      }

      id = R.id.quicksand;
      TextView quicksand = ViewBindings.findChildViewById(rootView, id);
      if (quicksand == null) {
        break missingId;
      }

      id = R.id.regular;
      TextView regular = ViewBindings.findChildViewById(rootView, id);
      if (regular == null) {
        break missingId;
      }

      id = R.id.roboto;
      TextView roboto = ViewBindings.findChildViewById(rootView, id);
      if (roboto == null) {
        break missingId;
      }

      id = R.id.wasted;
      TextView wasted = ViewBindings.findChildViewById(rootView, id);
      if (wasted == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, because nothing
      // above checks the root's type.
      return new FontselectitemBinding((LinearLayout) rootView, Scrypta, Stample, cheroke, citric,
          founder, heading, montes, necolas, newspaper, quicksand, regular, roboto, wasted);
    }
    // For example, a missing wasted view gives "Missing required view with ID:
    // com.eldetec.digikhata:id/wasted".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
