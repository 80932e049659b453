/*
 * Binds the activity_images layout, whose root holds a back button, a TabLayout and a ViewPager.
 * inflate builds the tree and calls bind, which looks up the three children in order and builds
 * the binding only when all are found. A missing child stops bind with a NullPointerException
 * naming its resource ID.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.eldetec.digikhata.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TabLayout indicatorFullScreen;

  @NonNull
  public final ViewPager viewPagerFullScreen;

  private ActivityImagesBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibBack,
      @NonNull TabLayout indicatorFullScreen, @NonNull ViewPager viewPagerFullScreen) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.indicatorFullScreen = indicatorFullScreen;
    this.viewPagerFullScreen = viewPagerFullScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so parent only supplies layout params; a true flag with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagesBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here, leaving id at the failed resource; if ibBack is missing,
    // the other two are never searched for.
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.indicatorFullScreen;
      TabLayout indicatorFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFullScreen == null) {
        break missingId;
      }

      id = R.id.viewPagerFullScreen;
      ViewPager viewPagerFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerFullScreen == null) {
        break missingId;
      }

      // Runs only when all three views were found; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ActivityImagesBinding((RelativeLayout) rootView, ibBack, indicatorFullScreen,
          viewPagerFullScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Message is the fixed prefix plus the full resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
