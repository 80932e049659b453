/*
 * Holds typed references to the views of the layout activity_kycactivity, so callers can reach
 * each view through a field instead of looking it up by id. The inflate methods inflate the layout
 * and pass its root to bind, which resolves each required id in a fixed order and throws at the
 * first one that is missing. Every field is final and set only by the private constructor, so a
 * binding never changes after it is created.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityKycactivityBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; bind fills it with the view it was given, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivback;

  @NonNull
  public final TextView ivone;

  @NonNull
  public final TextView ivthree;

  @NonNull
  public final TextView ivtwo;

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
  public final Button start;

  @NonNull
  public final TextView tvlocation;

  @NonNull
  public final TextView tvlock;

  @NonNull
  public final ImageView two;

  @NonNull
  public final TextView txttop;

  /**
   * Reached only from bind after all fourteen child lookups have succeeded, so no field here is
   * ever null.
   */
  private ActivityKycactivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivback,
      @NonNull TextView ivone, @NonNull TextView ivthree, @NonNull TextView ivtwo,
      @NonNull LinearLayout linaearverify, @NonNull LinearLayout linearLock,
      @NonNull LinearLayout linearlocation, @NonNull ImageView one, @NonNull RelativeLayout rlTop,
      @NonNull Button start, @NonNull TextView tvlocation, @NonNull TextView tvlock,
      @NonNull ImageView two, @NonNull TextView txttop) {
    this.rootView = rootView;
    this.ivback = ivback;
    this.ivone = ivone;
    this.ivthree = ivthree;
    this.ivtwo = ivtwo;
    this.linaearverify = linaearverify;
    this.linearLock = linearLock;
    this.linearlocation = linearlocation;
    this.one = one;
    this.rlTop = rlTop;
    this.start = start;
    this.tvlocation = tvlocation;
    this.tvlock = tvlock;
    this.two = two;
    this.txttop = txttop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching to the three-argument form, so the root gets no
   * LayoutParams built from a parent.
   */
  @NonNull
  public static ActivityKycactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_kycactivity, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the bank layout binding, every field except the root comes from an id lookup, and the
   * root must be a RelativeLayout or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static ActivityKycactivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out to the throw below, leaving id set to the view that was not found;
    // for example, a missing start button leaves id holding R.id.start.
    missingId: {
      id = R.id.ivback;
      ImageView ivback = ViewBindings.findChildViewById(rootView, id);
      if (ivback == null) {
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

      id = R.id.start;
      Button start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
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

      id = R.id.txttop;
      TextView txttop = ViewBindings.findChildViewById(rootView, id);
      if (txttop == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned a view.
      return new ActivityKycactivityBinding((RelativeLayout) rootView, ivback, ivone, ivthree,
          ivtwo, linaearverify, linearLock, linearlocation, one, rlTop, start, tvlocation, tvlock,
          two, txttop);
    }
    // id still holds the first missing view in lookup order, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
