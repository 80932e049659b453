/*
 * Holds typed references to the views of the business card setup bottom sheet layout, so callers
 * use fields instead of repeated lookups. Either inflate overload builds the view tree from the
 * layout resource and hands its root to bind. bind finds all eight child views by id before it
 * calls the private constructor, and a caller with an already inflated tree can call bind
 * directly.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.eldetec.digikhata.R;

public final class ActivitySetupBusinessCardBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cen;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout linearSave;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final LinearLayout rvEdit;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySetupBusinessCardBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cen, @NonNull View lineBottom, @NonNull LinearLayout linearSave,
      @NonNull LinearLayout linearShare, @NonNull RelativeLayout rlBottom,
      @NonNull LinearLayout rvEdit, @NonNull TextView txtEdit, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cen = cen;
    this.lineBottom = lineBottom;
    this.linearSave = linearSave;
    this.linearShare = linearShare;
    this.rlBottom = rlBottom;
    this.rvEdit = rvEdit;
    this.txtEdit = txtEdit;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupBusinessCardBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupBusinessCardBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be computed; attachToRoot stays false so the
    // layout's own root, not the parent, is returned for bind, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_setup_business_card_bottom_sheet, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent true must also pass a non-null parent, since it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupBusinessCardBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labelled block, skips the return and falls through to the
    // throw. For example, if txtEdit is absent, the six lookups before it succeed, id becomes
    // R.id.txtEdit, viewPager is never looked up, and the message names txtEdit.
    missingId: {
      id = R.id.cen;
      TextView cen = ViewBindings.findChildViewById(rootView, id);
      if (cen == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.linearSave;
      LinearLayout linearSave = ViewBindings.findChildViewById(rootView, id);
      if (linearSave == null) {
        break missingId;
      }

      id = R.id.linearShare;
      LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rvEdit;
      LinearLayout rvEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvEdit == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-view error.
      return new ActivitySetupBusinessCardBottomSheetBinding((RelativeLayout) rootView, cen,
          lineBottom, linearSave, linearShare, rlBottom, rvEdit, txtEdit, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
