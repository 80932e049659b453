/*
 * Binds the user_layout layout to its ConstraintLayout root and six child views: a CardView, an
 * ImageView, an EditText, a RecyclerView and two TextViews. The inflate methods feed bind, which
 * checks each child in turn and throws with the first absent ID, so every public field of an
 * instance is non-null.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class UserLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView notfound;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHead;

  /**
   * Private; only bind reaches it, after all six lookups succeed.
   */
  private UserLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView cross, @NonNull EditText etSearch, @NonNull TextView notfound,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cross = cross;
    this.etSearch = etSearch;
    this.notfound = notfound;
    this.recyclerView = recyclerView;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater never adds the root; the explicit addView below
    // does that, and calling it with attachToParent true and a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order below and id is overwritten before each one, so the exception
      // reports whichever of cardView, cross, etSearch, notfound, recyclerView and tvHead is
      // missing first in that order.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.notfound;
      TextView notfound = ViewBindings.findChildViewById(rootView, id);
      if (notfound == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new UserLayoutBinding((ConstraintLayout) rootView, cardView, cross, etSearch, notfound,
          recyclerView, tvHead);
    }
    // Converts the failing integer ID into its resource name for the message. The exception is
    // unchecked, so callers need no catch block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
