/*
 * Wraps a view tree inflated from R.layout.activity_easylod and exposes its required children as
 * typed final fields. Either inflate overload inflates the layout, optionally adds it to a parent,
 * and hands the root to bind. bind resolves every child by ID and only then calls the private
 * constructor, so a built instance never holds a missing view. The root itself must be a
 * RelativeLayout, since bind casts it. Nothing is changed after construction.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityEasylodBinding implements ViewBinding {
  /**
   * Top of the inflated tree; kept private and exposed only through getRoot, which narrows the
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout digicash;

  @NonNull
  public final ImageView ivScreenlock;

  @NonNull
  public final ImageView ivaddbussnies;

  /**
   * Declared as TextView, as are ivone, ivtwo and ivthree, so text can be set on them but
   * ImageView methods are not available.
   */
  @NonNull
  public final TextView ivfour;

  @NonNull
  public final ImageView ivfourVerify;

  @NonNull
  public final ImageView ivlocation;

  @NonNull
  public final TextView ivone;

  @NonNull
  public final TextView ivthree;

  @NonNull
  public final TextView ivtwo;

  @NonNull
  public final LinearLayout linaearbalance;

  @NonNull
  public final LinearLayout linaearverify;

  @NonNull
  public final LinearLayout linearLock;

  @NonNull
  public final LinearLayout linearlocation;

  @NonNull
  public final ImageView one;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ImageView three;

  @NonNull
  public final TextView tvaddbussnies;

  @NonNull
  public final TextView tvlocation;

  @NonNull
  public final TextView tvlock;

  @NonNull
  public final ImageView two;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txteasyload;

  /**
   * viewfour, viewone and viewtwo are typed as plain View, so only base View methods apply without
   * a cast.
   */
  @NonNull
  public final View viewfour;

  @NonNull
  public final View viewone;

  @NonNull
  public final View viewtwo;

  private ActivityEasylodBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull LinearLayout digicash, @NonNull ImageView ivScreenlock,
      @NonNull ImageView ivaddbussnies, @NonNull TextView ivfour, @NonNull ImageView ivfourVerify,
      @NonNull ImageView ivlocation, @NonNull TextView ivone, @NonNull TextView ivthree,
      @NonNull TextView ivtwo, @NonNull LinearLayout linaearbalance,
      @NonNull LinearLayout linaearverify, @NonNull LinearLayout linearLock,
      @NonNull LinearLayout linearlocation, @NonNull ImageView one, @NonNull RelativeLayout rlTop,
      @NonNull ImageView three, @NonNull TextView tvaddbussnies, @NonNull TextView tvlocation,
      @NonNull TextView tvlock, @NonNull ImageView two, @NonNull TextView txtTop,
      @NonNull TextView txteasyload, @NonNull View viewfour, @NonNull View viewone,
      @NonNull View viewtwo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.digicash = digicash;
    this.ivScreenlock = ivScreenlock;
    this.ivaddbussnies = ivaddbussnies;
    this.ivfour = ivfour;
    this.ivfourVerify = ivfourVerify;
    this.ivlocation = ivlocation;
    this.ivone = ivone;
    this.ivthree = ivthree;
    this.ivtwo = ivtwo;
    this.linaearbalance = linaearbalance;
    this.linaearverify = linaearverify;
    this.linearLock = linearLock;
    this.linearlocation = linearlocation;
    this.one = one;
    this.rlTop = rlTop;
    this.three = three;
    this.tvaddbussnies = tvaddbussnies;
    this.tvlocation = tvlocation;
    this.tvlock = tvlock;
    this.two = two;
    this.txtTop = txtTop;
    this.txteasyload = txteasyload;
    this.viewfour = viewfour;
    this.viewone = viewone;
    this.viewtwo = viewtwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and the layout parameters declared on
   * its root element have no parent to be resolved against.
   */
  @NonNull
  public static ActivityEasylodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, otherwise addView is called
   * on null. Passing a parent with false still lets the inflater build layout parameters for the
   * root from that parent.
   */
  @NonNull
  public static ActivityEasylodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because attaching would make the inflater return the parent
    // instead of the layout's root; addView below attaches it so that bind always gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_easylod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these IDs, including one inflated elsewhere; lookups run
   * in field order and the first one that fails decides the error.
   */
  @NonNull
  public static ActivityEasylodBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup failed.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById returns null when no descendant of rootView has the ID. The result is
      // assigned to the declared widget type, so a view of another class carrying this ID ends in
      // ClassCastException rather than the missing-view error.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.digicash;
      LinearLayout digicash = ViewBindings.findChildViewById(rootView, id);
      if (digicash == null) {
        break missingId;
      }

      id = R.id.ivScreenlock;
      ImageView ivScreenlock = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenlock == null) {
        break missingId;
      }

      id = R.id.ivaddbussnies;
      ImageView ivaddbussnies = ViewBindings.findChildViewById(rootView, id);
      if (ivaddbussnies == null) {
        break missingId;
      }

      id = R.id.ivfour;
      TextView ivfour = ViewBindings.findChildViewById(rootView, id);
      if (ivfour == null) {
        break missingId;
      }

      id = R.id.ivfourVerify;
      ImageView ivfourVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivfourVerify == null) {
        break missingId;
      }

      id = R.id.ivlocation;
      ImageView ivlocation = ViewBindings.findChildViewById(rootView, id);
      if (ivlocation == null) {
        break missingId;
      }

      id = R.id.ivone;
      TextView ivone = ViewBindings.findChildViewById(rootView, id);
      if (ivone == null) {
        break missingId;
      }

      id = R.id.ivthree;
      TextView ivthree = ViewBindings.findChildViewById(rootView, id);
      if (ivthree == null) {
        break missingId;
      }

      id = R.id.ivtwo;
      TextView ivtwo = ViewBindings.findChildViewById(rootView, id);
      if (ivtwo == null) {
        break missingId;
      }

      id = R.id.linaearbalance;
      LinearLayout linaearbalance = ViewBindings.findChildViewById(rootView, id);
      if (linaearbalance == null) {
        break missingId;
      }

      id = R.id.linaearverify;
      LinearLayout linaearverify = ViewBindings.findChildViewById(rootView, id);
      if (linaearverify == null) {
        break missingId;
      }

      id = R.id.linearLock;
      LinearLayout linearLock = ViewBindings.findChildViewById(rootView, id);
      if (linearLock == null) {
        break missingId;
      }

      id = R.id.linearlocation;
      LinearLayout linearlocation = ViewBindings.findChildViewById(rootView, id);
      if (linearlocation == null) {
        break missingId;
      }

      id = R.id.one;
      ImageView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.three;
      ImageView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.tvaddbussnies;
      TextView tvaddbussnies = ViewBindings.findChildViewById(rootView, id);
      if (tvaddbussnies == null) {
        break missingId;
      }

      id = R.id.tvlocation;
      TextView tvlocation = ViewBindings.findChildViewById(rootView, id);
      if (tvlocation == null) {
        break missingId;
      }

      id = R.id.tvlock;
      TextView tvlock = ViewBindings.findChildViewById(rootView, id);
      if (tvlock == null) {
        break missingId;
      }

      id = R.id.two;
      ImageView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txteasyload;
      TextView txteasyload = ViewBindings.findChildViewById(rootView, id);
      if (txteasyload == null) {
        break missingId;
      }

      id = R.id.viewfour;
      View viewfour = ViewBindings.findChildViewById(rootView, id);
      if (viewfour == null) {
        break missingId;
      }

      id = R.id.viewone;
      View viewone = ViewBindings.findChildViewById(rootView, id);
      if (viewone == null) {
        break missingId;
      }

      id = R.id.viewtwo;
      View viewtwo = ViewBindings.findChildViewById(rootView, id);
      if (viewtwo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a
      // RelativeLayout; any other root type throws ClassCastException here.
      return new ActivityEasylodBinding((RelativeLayout) rootView, btnBack, digicash, ivScreenlock,
          ivaddbussnies, ivfour, ivfourVerify, ivlocation, ivone, ivthree, ivtwo, linaearbalance,
          linaearverify, linearLock, linearlocation, one, rlTop, three, tvaddbussnies, tvlocation,
          tvlock, two, txtTop, txteasyload, viewfour, viewone, viewtwo);
    }
    // Example: if btnBack and digicash are found but ivScreenlock is not, id still equals
    // R.id.ivScreenlock, and getResourceName turns it into the full package:id/name form used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
