/*
 * Holds typed references to the views of the type_bottom_sheet layout, whose root must be a
 * LinearLayout. Either inflate method builds the view tree from that layout and hands it to bind.
 * bind looks up sixteen required child views by ID in a fixed order and builds the binding only
 * when all are found. Otherwise it throws, naming the first missing ID. All fields are final and
 * set once in the private constructor, so each binding stays tied to the tree it was built from.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.textfield.TextInputLayout;

public final class TypeBottomSheetBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the view passed in to LinearLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a child found by its ID in bind, and none can be null after
   * construction.
   */
  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etOtherType;

  @NonNull
  public final TextInputLayout layoutEtOtherType;

  @NonNull
  public final LinearLayout linearDistributor;

  @NonNull
  public final LinearLayout linearManufacturer;

  @NonNull
  public final LinearLayout linearOtherType;

  @NonNull
  public final LinearLayout linearRetail;

  @NonNull
  public final LinearLayout linearServices;

  @NonNull
  public final LinearLayout linearWhole;

  @NonNull
  public final TextView tvDistributor;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvOtherType;

  @NonNull
  public final TextView tvRetail;

  @NonNull
  public final TextView tvServices;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvWhole;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private TypeBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull EditText etOtherType, @NonNull TextInputLayout layoutEtOtherType,
      @NonNull LinearLayout linearDistributor, @NonNull LinearLayout linearManufacturer,
      @NonNull LinearLayout linearOtherType, @NonNull LinearLayout linearRetail,
      @NonNull LinearLayout linearServices, @NonNull LinearLayout linearWhole,
      @NonNull TextView tvDistributor, @NonNull TextView tvManufacturer,
      @NonNull TextView tvOtherType, @NonNull TextView tvRetail, @NonNull TextView tvServices,
      @NonNull TextView tvTop, @NonNull TextView tvWhole) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.etOtherType = etOtherType;
    this.layoutEtOtherType = layoutEtOtherType;
    this.linearDistributor = linearDistributor;
    this.linearManufacturer = linearManufacturer;
    this.linearOtherType = linearOtherType;
    this.linearRetail = linearRetail;
    this.linearServices = linearServices;
    this.linearWhole = linearWhole;
    this.tvDistributor = tvDistributor;
    this.tvManufacturer = tvManufacturer;
    this.tvOtherType = tvOtherType;
    this.tvRetail = tvRetail;
    this.tvServices = tvServices;
    this.tvTop = tvTop;
    this.tvWhole = tvWhole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached tree, and the root's layout
    // parameters from the layout file are not applied until it is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is always the inflated LinearLayout rather
    // than the parent; attaching is done separately below. If attachToParent is true while parent
    // is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.type_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; reaching the
    // return inside it means all sixteen lookups succeeded.
    missingId: {
      id = R.id.btnDone;
      // findChildViewById searches rootView's descendants and yields null when no view has the ID.
      // For example, if only tvRetail is absent, the first twelve lookups succeed, id is set to
      // R.id.tvRetail, the thirteenth returns null, and the block exits with that ID.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etOtherType;
      EditText etOtherType = ViewBindings.findChildViewById(rootView, id);
      if (etOtherType == null) {
        break missingId;
      }

      id = R.id.layout_etOtherType;
      TextInputLayout layoutEtOtherType = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtOtherType == null) {
        break missingId;
      }

      id = R.id.linearDistributor;
      LinearLayout linearDistributor = ViewBindings.findChildViewById(rootView, id);
      if (linearDistributor == null) {
        break missingId;
      }

      id = R.id.linearManufacturer;
      LinearLayout linearManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (linearManufacturer == null) {
        break missingId;
      }

      id = R.id.linearOtherType;
      LinearLayout linearOtherType = ViewBindings.findChildViewById(rootView, id);
      if (linearOtherType == null) {
        break missingId;
      }

      id = R.id.linearRetail;
      LinearLayout linearRetail = ViewBindings.findChildViewById(rootView, id);
      if (linearRetail == null) {
        break missingId;
      }

      id = R.id.linearServices;
      LinearLayout linearServices = ViewBindings.findChildViewById(rootView, id);
      if (linearServices == null) {
        break missingId;
      }

      id = R.id.linearWhole;
      LinearLayout linearWhole = ViewBindings.findChildViewById(rootView, id);
      if (linearWhole == null) {
        break missingId;
      }

      id = R.id.tvDistributor;
      TextView tvDistributor = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributor == null) {
        break missingId;
      }

      id = R.id.tvManufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tvOtherType;
      TextView tvOtherType = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherType == null) {
        break missingId;
      }

      id = R.id.tvRetail;
      TextView tvRetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRetail == null) {
        break missingId;
      }

      id = R.id.tvServices;
      TextView tvServices = ViewBindings.findChildViewById(rootView, id);
      if (tvServices == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvWhole;
      TextView tvWhole = ViewBindings.findChildViewById(rootView, id);
      if (tvWhole == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several share a type, so a
      // swap would still compile but bind the wrong views.
      return new TypeBottomSheetBinding((LinearLayout) rootView, btnDone, etOtherType,
          layoutEtOtherType, linearDistributor, linearManufacturer, linearOtherType, linearRetail,
          linearServices, linearWhole, tvDistributor, tvManufacturer, tvOtherType, tvRetail,
          tvServices, tvTop, tvWhole);
    }
    // Reached only through a break, so id is a real resource ID whose full name, in
    // package:type/entry form, is looked up for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
