/*
 * Wraps the card_type_bottom_sheet layout and holds typed references to its LinearLayout root and
 * sixteen named child views. Callers get an instance in one of two ways: either inflate overload
 * inflates the layout and passes the root to bind, or they call bind directly on a view tree they
 * already have. bind looks up each child by resource id in a fixed order. It builds the binding
 * only when every child is found; otherwise it throws a NullPointerException that names the first
 * missing id, so a returned binding never holds a null field.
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

public final class CardTypeBottomSheetBinding implements ViewBinding {
  /**
   * Root of the layout, handed back by getRoot. bind casts the passed view to LinearLayout before
   * storing it, so a root of any other class never gets this far.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tvWhole;

  @NonNull
  public final LinearLayout typeLayout;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private CardTypeBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull EditText etOtherType, @NonNull TextInputLayout layoutEtOtherType,
      @NonNull LinearLayout linearDistributor, @NonNull LinearLayout linearManufacturer,
      @NonNull LinearLayout linearOtherType, @NonNull LinearLayout linearRetail,
      @NonNull LinearLayout linearServices, @NonNull LinearLayout linearWhole,
      @NonNull TextView tvDistributor, @NonNull TextView tvManufacturer,
      @NonNull TextView tvOtherType, @NonNull TextView tvRetail, @NonNull TextView tvServices,
      @NonNull TextView tvWhole, @NonNull LinearLayout typeLayout) {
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
    this.tvWhole = tvWhole;
    this.typeLayout = typeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new view stays detached and there is no container to build layout
    // params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards by hand. Passing
    // parent still lets the inflater create layout params that suit it. When attachToParent is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.card_type_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs on both paths, so a layout with a missing child fails here even after the view has been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static CardTypeBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: every failed lookup breaks out with id still set to the id that failed. The
    // code after the block is reached only on a missing view, because the success path returns
    // from inside.
    missingId: {
      // Ids are checked in this order, and only the first missing one is reported. For example, if
      // btnDone is found but etOtherType is not, id holds R.id.etOtherType at the break and the
      // message names that entry.
      id = R.id.btnDone;
      // findChildViewById is generic, so a view with the right id but the wrong class throws
      // ClassCastException at this assignment instead of returning null.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etOtherType;
      EditText etOtherType = ViewBindings.findChildViewById(rootView, id);
      if (etOtherType == null) {
        break missingId;
      }

      // The resource id is layout_etOtherType, while the field is named layoutEtOtherType.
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

      id = R.id.tvWhole;
      TextView tvWhole = ViewBindings.findChildViewById(rootView, id);
      if (tvWhole == null) {
        break missingId;
      }

      id = R.id.typeLayout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // The root is cast only after all sixteen children are found, so a root that is not a
      // LinearLayout throws ClassCastException here, not the missing-view error.
      return new CardTypeBottomSheetBinding((LinearLayout) rootView, btnDone, etOtherType,
          layoutEtOtherType, linearDistributor, linearManufacturer, linearOtherType, linearRetail,
          linearServices, linearWhole, tvDistributor, tvManufacturer, tvOtherType, tvRetail,
          tvServices, tvWhole, typeLayout);
    }
    // getResourceName gives the full package:type/entry name, which makes the message name the
    // resource itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
