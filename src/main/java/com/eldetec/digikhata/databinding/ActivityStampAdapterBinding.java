/*
 * Holds direct references to the views of the activity_stamp_adapter layout: a RelativeLayout root
 * plus nineteen child views, each in a public final field. Both inflate methods build the view
 * tree and hand it to bind. bind looks up every id once, in a fixed order, and either returns a
 * fully filled binding or throws. No instance can therefore exist with a null field, and the
 * private constructor only stores what bind found.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityStampAdapterBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText addressField;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final EditText businessNameField;

  @NonNull
  public final Button editButton;

  @NonNull
  public final LinearLayout editRv;

  @NonNull
  public final ImageView imvcolor;

  @NonNull
  public final LinearLayout lrCam;

  @NonNull
  public final LinearLayout lrColorSelect;

  @NonNull
  public final LinearLayout lrFontSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rvEdit;

  @NonNull
  public final TextView selectColor;

  @NonNull
  public final TextView selectFont;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvStamp;

  @NonNull
  public final Button useButton;

  /**
   * Private, so bind is the only way to build an instance, and bind has already ruled out nulls
   * for every argument before this runs.
   */
  private ActivityStampAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText addressField, @NonNull ImageButton back, @NonNull RelativeLayout bg,
      @NonNull EditText businessNameField, @NonNull Button editButton,
      @NonNull LinearLayout editRv, @NonNull ImageView imvcolor, @NonNull LinearLayout lrCam,
      @NonNull LinearLayout lrColorSelect, @NonNull LinearLayout lrFontSelect,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rvEdit,
      @NonNull TextView selectColor, @NonNull TextView selectFont, @NonNull Button submitButton,
      @NonNull RelativeLayout top, @NonNull TextView tvHead, @NonNull TextView tvStamp,
      @NonNull Button useButton) {
    this.rootView = rootView;
    this.addressField = addressField;
    this.back = back;
    this.bg = bg;
    this.businessNameField = businessNameField;
    this.editButton = editButton;
    this.editRv = editRv;
    this.imvcolor = imvcolor;
    this.lrCam = lrCam;
    this.lrColorSelect = lrColorSelect;
    this.lrFontSelect = lrFontSelect;
    this.recyclerView = recyclerView;
    this.rvEdit = rvEdit;
    this.selectColor = selectColor;
    this.selectFont = selectFont;
    this.submitButton = submitButton;
    this.top = top;
    this.tvHead = tvHead;
    this.tvStamp = tvStamp;
    this.useButton = useButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object on every call; nothing is inflated or looked up again.
    return rootView;
  }

  @NonNull
  public static ActivityStampAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root's
    // own layout attributes get no parent params, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStampAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false here, even when attaching is requested, because
    // with attach set LayoutInflater returns the parent instead of the new root. Passing parent
    // still lets the root receive layout params built from it.
    View root = inflater.inflate(R.layout.activity_stamp_adapter, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose ids match this layout, including one inflated elsewhere. If rootView is
   * not a RelativeLayout, the cast in the final constructor call throws ClassCastException even
   * after every lookup has succeeded.
   */
  @NonNull
  public static ActivityStampAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.addressField;
      // findChildViewById searches below rootView, so each id must belong to a descendant and not
      // to rootView itself.
      EditText addressField = ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg;
      RelativeLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.businessNameField;
      EditText businessNameField = ViewBindings.findChildViewById(rootView, id);
      if (businessNameField == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.editRv;
      LinearLayout editRv = ViewBindings.findChildViewById(rootView, id);
      if (editRv == null) {
        break missingId;
      }

      id = R.id.imvcolor;
      ImageView imvcolor = ViewBindings.findChildViewById(rootView, id);
      if (imvcolor == null) {
        break missingId;
      }

      id = R.id.lrCam;
      LinearLayout lrCam = ViewBindings.findChildViewById(rootView, id);
      if (lrCam == null) {
        break missingId;
      }

      id = R.id.lrColorSelect;
      LinearLayout lrColorSelect = ViewBindings.findChildViewById(rootView, id);
      if (lrColorSelect == null) {
        break missingId;
      }

      id = R.id.lrFontSelect;
      LinearLayout lrFontSelect = ViewBindings.findChildViewById(rootView, id);
      if (lrFontSelect == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvEdit;
      LinearLayout rvEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvEdit == null) {
        break missingId;
      }

      id = R.id.selectColor;
      TextView selectColor = ViewBindings.findChildViewById(rootView, id);
      if (selectColor == null) {
        break missingId;
      }

      id = R.id.selectFont;
      TextView selectFont = ViewBindings.findChildViewById(rootView, id);
      if (selectFont == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Lookups run in field order, and only the first absent view is reported. For example, a
      // tree lacking both tvHead and useButton fails naming tvHead, and useButton is never looked
      // up.
      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvStamp;
      TextView tvStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvStamp == null) {
        break missingId;
      }

      id = R.id.useButton;
      Button useButton = ViewBindings.findChildViewById(rootView, id);
      if (useButton == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view.
      return new ActivityStampAdapterBinding((RelativeLayout) rootView, addressField, back, bg,
          businessNameField, editButton, editRv, imvcolor, lrCam, lrColorSelect, lrFontSelect,
          recyclerView, rvEdit, selectColor, selectFont, submitButton, top, tvHead, tvStamp,
          useButton);
    }
    // getResourceName returns the package:type/entry form, so a missing back button reads "Missing
    // required view with ID: com.eldetec.digikhata:id/back".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // methods, and it names the exact missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
