/*
 * Holds direct references to the seven id-bearing views of one R.layout.cardlayout_old_entries
 * tree and to its RelativeLayout root. The inflate overloads build the tree and pass its root to
 * bind. bind finds each view once, in declaration order, and calls the private constructor only
 * when all seven are present; otherwise it throws, naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutOldEntriesBinding implements ViewBinding {
  /**
   * The object that was passed to bind; getRoot returns it so a caller can attach the whole card.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearBalance;

  @NonNull
  public final LinearLayout linearEntries;

  @NonNull
  public final RelativeLayout rlmain;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEntries;

  private CardlayoutOldEntriesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout linearBalance, @NonNull LinearLayout linearEntries,
      @NonNull RelativeLayout rlmain, @NonNull TextView tvBalance, @NonNull TextView tvDate,
      @NonNull TextView tvEntries) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearBalance = linearBalance;
    this.linearEntries = linearEntries;
    this.rlmain = rlmain;
    this.tvBalance = tvBalance;
    this.tvDate = tvDate;
    this.tvEntries = tvEntries;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutOldEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent-derived layout params and no attachment; the caller adds
    // getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutOldEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced false so that inflate returns the card root, not the parent, because
    // bind must receive the card root. When attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.cardlayout_old_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutOldEntriesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each null check breaks out of this block with id naming the view just searched for, skipping
    // the return and falling through to the throw.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearBalance;
      LinearLayout linearBalance = ViewBindings.findChildViewById(rootView, id);
      if (linearBalance == null) {
        break missingId;
      }

      id = R.id.linearEntries;
      LinearLayout linearEntries = ViewBindings.findChildViewById(rootView, id);
      if (linearEntries == null) {
        break missingId;
      }

      id = R.id.rlmain;
      RelativeLayout rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEntries;
      TextView tvEntries = ViewBindings.findChildViewById(rootView, id);
      if (tvEntries == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if bind was given a view whose type is not
      // RelativeLayout.
      return new CardlayoutOldEntriesBinding((RelativeLayout) rootView, imageView, linearBalance,
          linearEntries, rlmain, tvBalance, tvDate, tvEntries);
    }
    // Only reached via a break. For example, in a tree lacking tvBalance the four earlier lookups
    // succeed and the later two never run, and the message ends in id/tvBalance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
