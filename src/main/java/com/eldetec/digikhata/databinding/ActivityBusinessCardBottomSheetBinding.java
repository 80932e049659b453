/*
 * Binds the views of the activity_business_card_bottom_sheet layout to typed fields, including a
 * ViewPager and a view typed only as View. The inflate methods create the tree and delegate to
 * bind, and bind alone can also wrap a tree that already exists. bind looks up all eight required
 * children in declaration order. It constructs the binding only if every one is present, otherwise
 * it throws a NullPointerException naming the first missing id.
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

public final class ActivityBusinessCardBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cen;

  /**
   * Typed as plain View, so only generic View methods are available on it without a cast.
   */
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

  /**
   * Only bind calls this, after confirming that all eight views exist.
   */
  private ActivityBusinessCardBottomSheetBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityBusinessCardBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessCardBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can derive layout params from it. Attaching happens
    // through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_business_card_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessCardBottomSheetBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Any null lookup jumps past the return with id set to the failed lookup, and the message
    // below reports that id. For example, if only txtEdit is missing, the first five lookups
    // succeed and the error names txtEdit.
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

      // The cast assumes the bound root is a RelativeLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityBusinessCardBottomSheetBinding((RelativeLayout) rootView, cen, lineBottom,
          linearSave, linearShare, rlBottom, rvEdit, txtEdit, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as soon as bind runs rather than at a later null access, since
    // every public field is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
