/*
 * Binds the views of the activity_new_live_feed layout to final fields, using the same
 * inflate-then-bind flow as the other bindings. Inflation never attaches directly. bind either
 * finds every required child or throws a NullPointerException that names the first absent id.
 * baseLayout is not looked up like the children: it is the root view itself. The binding therefore
 * exposes the root twice, once through getRoot and once as a public field.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityNewLiveFeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView. It comes from casting the root in bind, not from an id lookup, so
   * it can never be reported as missing.
   */
  @NonNull
  public final RelativeLayout baseLayout;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout container1;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageButton infoD;

  @NonNull
  public final LinearLayout lrScanManually;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rvIm;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView txtTop;

  private ActivityNewLiveFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseLayout, @NonNull ImageButton btnBack,
      @NonNull FrameLayout container, @NonNull FrameLayout container1, @NonNull ImageView img,
      @NonNull ImageButton infoD, @NonNull LinearLayout lrScanManually,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rvIm, @NonNull TextView tv,
      @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.btnBack = btnBack;
    this.container = container;
    this.container1 = container1;
    this.img = img;
    this.infoD = infoD;
    this.lrScanManually = lrScanManually;
    this.rlTop = rlTop;
    this.rvIm = rvIm;
    this.tv = tv;
    this.txtTop = txtTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLiveFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLiveFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, goes to bind. When
    // attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.activity_new_live_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLiveFeedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id set to the id just tried. Success returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      // The root is cast before any lookup. A root of another type therefore fails with a
      // ClassCastException before any missing child could be reported, and no id is recorded for
      // this step.
      RelativeLayout baseLayout = (RelativeLayout) rootView;

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container1;
      // container1 is checked independently of container. A layout that has container but lacks
      // container1 still fails here.
      FrameLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.infoD;
      ImageButton infoD = ViewBindings.findChildViewById(rootView, id);
      if (infoD == null) {
        break missingId;
      }

      id = R.id.lrScanManually;
      LinearLayout lrScanManually = ViewBindings.findChildViewById(rootView, id);
      if (lrScanManually == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rvIm;
      RelativeLayout rvIm = ViewBindings.findChildViewById(rootView, id);
      if (rvIm == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, which yields the same reference already
      // held in baseLayout.
      return new ActivityNewLiveFeedBinding((RelativeLayout) rootView, baseLayout, btnBack,
          container, container1, img, infoD, lrScanManually, rlTop, rvIm, tv, txtTop);
    }
    // id still holds the id whose lookup returned null. For example, if only infoD is absent,
    // btnBack through img were all found, and the message names infoD.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
