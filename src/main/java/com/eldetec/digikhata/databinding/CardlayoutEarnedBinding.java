/*
 * Binds the card layout R.layout.cardlayout_earned to seventeen typed child views plus its
 * RelativeLayout root. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each child by id in a fixed order and throws on the first one absent, before any binding
 * object exists. The private constructor only copies those lookups into final fields, so a
 * returned binding has every field non-null.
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

/**
 * Instances come only from bind. getRoot returns the RelativeLayout that bind received and cast.
 */
public final class CardlayoutEarnedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final LinearLayout linearEntry;

  @NonNull
  public final LinearLayout linearInstall;

  @NonNull
  public final LinearLayout linearPaid;

  @NonNull
  public final LinearLayout linearSent;

  /**
   * Despite its prefix this is a RelativeLayout, and bind looks it up with that type, so use
   * RelativeLayout APIs on it.
   */
  @NonNull
  public final RelativeLayout linearStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView txtEntry;

  @NonNull
  public final TextView txtInstalled;

  @NonNull
  public final TextView txtSent;

  /**
   * view1, view2 and view3 are typed as plain View, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Parameters are positional and must match the order bind uses. Several neighbours share a type,
   * such as iv1 to iv3 and the TextViews, so a swap would compile but bind the wrong views.
   */
  private CardlayoutEarnedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull LinearLayout linearEntry,
      @NonNull LinearLayout linearInstall, @NonNull LinearLayout linearPaid,
      @NonNull LinearLayout linearSent, @NonNull RelativeLayout linearStatus,
      @NonNull TextView tvName, @NonNull TextView tvReceive, @NonNull TextView tvRemind,
      @NonNull TextView txtEntry, @NonNull TextView txtInstalled, @NonNull TextView txtSent,
      @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.linearEntry = linearEntry;
    this.linearInstall = linearInstall;
    this.linearPaid = linearPaid;
    this.linearSent = linearSent;
    this.linearStatus = linearStatus;
    this.tvName = tvName;
    this.tvReceive = tvReceive;
    this.tvRemind = tvRemind;
    this.txtEntry = txtEntry;
    this.txtInstalled = txtInstalled;
    this.txtSent = txtSent;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutEarnedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutEarnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the card root that bind casts. It then attaches
    // separately, appending the card as parent's last child.
    View root = inflater.inflate(R.layout.cardlayout_earned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutEarnedBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    // Each check sets id before its lookup, so a break leaves id naming the first absent view. For
    // example, if iv1 and iv2 are found but iv3 is not, the message names R.id.iv3 and the
    // remaining fourteen lookups are skipped.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.linearEntry;
      LinearLayout linearEntry = ViewBindings.findChildViewById(rootView, id);
      if (linearEntry == null) {
        break missingId;
      }

      id = R.id.linearInstall;
      LinearLayout linearInstall = ViewBindings.findChildViewById(rootView, id);
      if (linearInstall == null) {
        break missingId;
      }

      id = R.id.linearPaid;
      LinearLayout linearPaid = ViewBindings.findChildViewById(rootView, id);
      if (linearPaid == null) {
        break missingId;
      }

      id = R.id.linearSent;
      LinearLayout linearSent = ViewBindings.findChildViewById(rootView, id);
      if (linearSent == null) {
        break missingId;
      }

      id = R.id.linearStatus;
      RelativeLayout linearStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearStatus == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReceive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tvRemind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.txtEntry;
      TextView txtEntry = ViewBindings.findChildViewById(rootView, id);
      if (txtEntry == null) {
        break missingId;
      }

      id = R.id.txtInstalled;
      TextView txtInstalled = ViewBindings.findChildViewById(rootView, id);
      if (txtInstalled == null) {
        break missingId;
      }

      id = R.id.txtSent;
      TextView txtSent = ViewBindings.findChildViewById(rootView, id);
      if (txtSent == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no constructor argument is null.
      return new CardlayoutEarnedBinding((RelativeLayout) rootView, iv1, iv2, iv3, linearEntry,
          linearInstall, linearPaid, linearSent, linearStatus, tvName, tvReceive, tvRemind,
          txtEntry, txtInstalled, txtSent, view1, view2, view3);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
