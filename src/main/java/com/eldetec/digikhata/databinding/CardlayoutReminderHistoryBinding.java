/*
 * Binds cardlayout_reminder_history, whose root is a LinearLayout, to typed fields for six child
 * views plus the root itself. The inflate overloads hand the inflated root to bind. bind looks up
 * the children and treats the root as rlParent without any lookup. It builds the binding only when
 * every child is found, and otherwise throws with the first missing id.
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

public final class CardlayoutReminderHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * rlParent and the private rootView refer to the same LinearLayout object, so changes made
   * through one are seen through the other.
   */
  @NonNull
  public final LinearLayout rlParent;

  @NonNull
  public final TextView sub;

  private CardlayoutReminderHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView givegot, @NonNull ImageView ivThumb, @NonNull TextView mainDate,
      @NonNull TextView name, @NonNull LinearLayout rlAmount, @NonNull LinearLayout rlParent,
      @NonNull TextView sub) {
    this.rootView = rootView;
    this.givegot = givegot;
    this.ivThumb = ivThumb;
    this.mainDate = mainDate;
    this.name = name;
    this.rlAmount = rlAmount;
    this.rlParent = rlParent;
    this.sub = sub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutReminderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutReminderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters for the root. attachToRoot stays false so
    // inflate returns the card root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.cardlayout_reminder_history, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutReminderHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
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

      // rlParent is the root view itself
      LinearLayout rlParent = (LinearLayout) rootView;

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      // Both casts of rootView assume the layout root is a LinearLayout. No id check guards
      // rlParent, so a different root type fails with ClassCastException rather than with the
      // missing-view message.
      return new CardlayoutReminderHistoryBinding((LinearLayout) rootView, givegot, ivThumb,
          mainDate, name, rlAmount, rlParent, sub);
    }
    // If sub is the only missing child, rlParent has already been taken from the root, but id is
    // R.id.sub at this point, so the message names sub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
