/*
 * Binds the card_banks layout, a LinearLayout root with a logo ImageView and four TextViews (name,
 * tvFree, tvLimit, txtCS), into one holder whose public fields let calling code fill in the card
 * without repeated id lookups. inflate builds the view tree and delegates to bind, and bind can
 * also be called on a tree inflated elsewhere. Building the holder costs one lookup per view;
 * after that, field access is direct.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardBanksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView txtCS;

  /**
   * Only bind calls this constructor, and only after every view has been found, so no field is
   * ever null.
   */
  private CardBanksBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
      @NonNull TextView name, @NonNull TextView tvFree, @NonNull TextView tvLimit,
      @NonNull TextView txtCS) {
    this.rootView = rootView;
    this.logo = logo;
    this.name = name;
    this.tvFree = tvFree;
    this.tvLimit = tvLimit;
    this.txtCS = txtCS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no parent layout parameters
   * and stays detached.
   */
  @NonNull
  public static CardBanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_banks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBanksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The five lookups run in the order logo, name, tvFree, tvLimit, txtCS; for a layout lacking
    // both tvFree and txtCS, the search stops at tvFree and the message names only tvFree.
    missingId: {
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logo);
      if (logo == null) {
        id = R.id.logo;
        break missingId;
      }

      TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      TextView tvFree = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvFree);
      if (tvFree == null) {
        id = R.id.tvFree;
        break missingId;
      }

      TextView tvLimit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLimit);
      if (tvLimit == null) {
        id = R.id.tvLimit;
        break missingId;
      }

      TextView txtCS = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtCS);
      if (txtCS == null) {
        id = R.id.txtCS;
        break missingId;
      }

      return new CardBanksBinding((LinearLayout) rootView, logo, name, tvFree, tvLimit, txtCS);
    }
    // getResourceName yields the package-qualified name in the form package:id/name, so the
    // message identifies the absent view by its id name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
