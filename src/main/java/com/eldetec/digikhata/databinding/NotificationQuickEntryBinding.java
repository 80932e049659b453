/*
 * Gives typed access to the views of the quick-entry notification layout, so callers skip repeated
 * id lookups. Either inflate overload builds the layout and passes its root to bind. bind resolves
 * every required child once and stores it in a final field; it can also be called on a root that
 * is already inflated. The instance holds only these references, and a missing child or wrong root
 * type fails inside bind rather than later when a field is read.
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

public final class NotificationQuickEntryBinding implements ViewBinding {
  /**
   * The same object that getRoot returns and that rlClick also holds, because bind reuses the root
   * for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout linearIn;

  @NonNull
  public final LinearLayout linearOut;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final TextView tvIN;

  @NonNull
  public final TextView tvOUT;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private NotificationQuickEntryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClear,
      @NonNull ImageView ivLogo, @NonNull LinearLayout linearIn, @NonNull LinearLayout linearOut,
      @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlClick, @NonNull TextView tvIN,
      @NonNull TextView tvOUT) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivLogo = ivLogo;
    this.linearIn = linearIn;
    this.linearOut = linearOut;
    this.rlBottom = rlBottom;
    this.rlClick = rlClick;
    this.tvIN = tvIN;
    this.tvOUT = tvOUT;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationQuickEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationQuickEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the inflated root rather than
    // the parent, while parent can still shape its layout params; attaching happens on the next
    // lines. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_quick_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationQuickEntryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.linearIn;
      LinearLayout linearIn = ViewBindings.findChildViewById(rootView, id);
      if (linearIn == null) {
        break missingId;
      }

      id = R.id.linearOut;
      LinearLayout linearOut = ViewBindings.findChildViewById(rootView, id);
      if (linearOut == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // rlClick is not looked up by id: it is the root itself, cast to RelativeLayout, so a root
      // of any other type throws ClassCastException here.
      RelativeLayout rlClick = (RelativeLayout) rootView;

      id = R.id.tvIN;
      TextView tvIN = ViewBindings.findChildViewById(rootView, id);
      if (tvIN == null) {
        break missingId;
      }

      id = R.id.tvOUT;
      TextView tvOUT = ViewBindings.findChildViewById(rootView, id);
      if (tvOUT == null) {
        break missingId;
      }

      return new NotificationQuickEntryBinding((RelativeLayout) rootView, ivClear, ivLogo, linearIn,
          linearOut, rlBottom, rlClick, tvIN, tvOUT);
    }
    // id still holds the last id tried, whose lookup returned null, so a failed tvOUT check
    // reports a name such as "com.eldetec.digikhata:id/tvOUT".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
