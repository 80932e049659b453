/*
 * Binds the customer_selection layout, whose LinearLayout root holds nineteen required child
 * views, to public final fields. The inflate overloads create the tree from the layout resource
 * and optionally attach it. bind then resolves each child by ID in a fixed order and calls the
 * private constructor only when all of them are found. Fourteen of the fields form seven pairs
 * whose names end in Detected and Selected, and each pair has the same widget type.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CustomerSelectionBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, typed as LinearLayout, so callers can
   * set it as content or add it to a parent without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvThumbDetected;

  @NonNull
  public final CardView cvThumbSelected;

  @NonNull
  public final ImageView ivThumbDetected;

  @NonNull
  public final ImageView ivThumbSelected;

  @NonNull
  public final LinearLayout linearcashin;

  @NonNull
  public final LinearLayout linearmoneyout;

  @NonNull
  public final TextView nameDetected;

  @NonNull
  public final TextView nameSelected;

  @NonNull
  public final LinearLayout rlAmountDetected;

  @NonNull
  public final LinearLayout rlAmountSelected;

  @NonNull
  public final LinearLayout rlDetected;

  @NonNull
  public final LinearLayout rlSelected;

  @NonNull
  public final TextView subDetected;

  @NonNull
  public final TextView subSelected;

  @NonNull
  public final TextView toptxt;

  @NonNull
  public final TextView tvInitialsDetected;

  @NonNull
  public final TextView tvInitialsSelected;

  @NonNull
  public final TextView tvout;

  @NonNull
  public final TextView txtmoneyiin;

  /**
   * The constructor is private, so the only way to get an instance is through bind. bind calls it
   * only after every lookup has succeeded, so the NonNull marks on the fields hold for each
   * instance.
   */
  private CustomerSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvThumbDetected, @NonNull CardView cvThumbSelected,
      @NonNull ImageView ivThumbDetected, @NonNull ImageView ivThumbSelected,
      @NonNull LinearLayout linearcashin, @NonNull LinearLayout linearmoneyout,
      @NonNull TextView nameDetected, @NonNull TextView nameSelected,
      @NonNull LinearLayout rlAmountDetected, @NonNull LinearLayout rlAmountSelected,
      @NonNull LinearLayout rlDetected, @NonNull LinearLayout rlSelected,
      @NonNull TextView subDetected, @NonNull TextView subSelected, @NonNull TextView toptxt,
      @NonNull TextView tvInitialsDetected, @NonNull TextView tvInitialsSelected,
      @NonNull TextView tvout, @NonNull TextView txtmoneyiin) {
    this.rootView = rootView;
    this.cvThumbDetected = cvThumbDetected;
    this.cvThumbSelected = cvThumbSelected;
    this.ivThumbDetected = ivThumbDetected;
    this.ivThumbSelected = ivThumbSelected;
    this.linearcashin = linearcashin;
    this.linearmoneyout = linearmoneyout;
    this.nameDetected = nameDetected;
    this.nameSelected = nameSelected;
    this.rlAmountDetected = rlAmountDetected;
    this.rlAmountSelected = rlAmountSelected;
    this.rlDetected = rlDetected;
    this.rlSelected = rlSelected;
    this.subDetected = subDetected;
    this.subSelected = subSelected;
    this.toptxt = toptxt;
    this.tvInitialsDetected = tvInitialsDetected;
    this.tvInitialsSelected = tvInitialsSelected;
    this.tvout = tvout;
    this.txtmoneyiin = txtmoneyiin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout attributes are not turned into layout
    // parameters; the caller's container supplies them when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout attributes are resolved against it. Attach
    // stays false so the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.customer_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the ID about to be searched before calling findChildViewById, which
    // searches the root's descendants. Any null result breaks out of the block with id naming that
    // view, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.cvThumbDetected;
      CardView cvThumbDetected = ViewBindings.findChildViewById(rootView, id);
      if (cvThumbDetected == null) {
        break missingId;
      }

      id = R.id.cvThumbSelected;
      CardView cvThumbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cvThumbSelected == null) {
        break missingId;
      }

      id = R.id.ivThumbDetected;
      ImageView ivThumbDetected = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbDetected == null) {
        break missingId;
      }

      id = R.id.ivThumbSelected;
      ImageView ivThumbSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbSelected == null) {
        break missingId;
      }

      id = R.id.linearcashin;
      LinearLayout linearcashin = ViewBindings.findChildViewById(rootView, id);
      if (linearcashin == null) {
        break missingId;
      }

      id = R.id.linearmoneyout;
      LinearLayout linearmoneyout = ViewBindings.findChildViewById(rootView, id);
      if (linearmoneyout == null) {
        break missingId;
      }

      id = R.id.nameDetected;
      TextView nameDetected = ViewBindings.findChildViewById(rootView, id);
      if (nameDetected == null) {
        break missingId;
      }

      id = R.id.nameSelected;
      TextView nameSelected = ViewBindings.findChildViewById(rootView, id);
      if (nameSelected == null) {
        break missingId;
      }

      id = R.id.rlAmountDetected;
      LinearLayout rlAmountDetected = ViewBindings.findChildViewById(rootView, id);
      if (rlAmountDetected == null) {
        break missingId;
      }

      id = R.id.rlAmountSelected;
      LinearLayout rlAmountSelected = ViewBindings.findChildViewById(rootView, id);
      if (rlAmountSelected == null) {
        break missingId;
      }

      id = R.id.rlDetected;
      LinearLayout rlDetected = ViewBindings.findChildViewById(rootView, id);
      if (rlDetected == null) {
        break missingId;
      }

      id = R.id.rlSelected;
      LinearLayout rlSelected = ViewBindings.findChildViewById(rootView, id);
      if (rlSelected == null) {
        break missingId;
      }

      id = R.id.subDetected;
      TextView subDetected = ViewBindings.findChildViewById(rootView, id);
      if (subDetected == null) {
        break missingId;
      }

      id = R.id.subSelected;
      TextView subSelected = ViewBindings.findChildViewById(rootView, id);
      if (subSelected == null) {
        break missingId;
      }

      id = R.id.toptxt;
      TextView toptxt = ViewBindings.findChildViewById(rootView, id);
      if (toptxt == null) {
        break missingId;
      }

      id = R.id.tvInitialsDetected;
      TextView tvInitialsDetected = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialsDetected == null) {
        break missingId;
      }

      id = R.id.tvInitialsSelected;
      TextView tvInitialsSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialsSelected == null) {
        break missingId;
      }

      id = R.id.tvout;
      TextView tvout = ViewBindings.findChildViewById(rootView, id);
      if (tvout == null) {
        break missingId;
      }

      id = R.id.txtmoneyiin;
      TextView txtmoneyiin = ViewBindings.findChildViewById(rootView, id);
      if (txtmoneyiin == null) {
        break missingId;
      }

      // Reaching this return means all nineteen lookups succeeded. The cast requires the layout
      // root to be a LinearLayout; calling bind with some other root type throws
      // ClassCastException here even when every child exists.
      return new CustomerSelectionBinding((LinearLayout) rootView, cvThumbDetected, cvThumbSelected,
          ivThumbDetected, ivThumbSelected, linearcashin, linearmoneyout, nameDetected,
          nameSelected, rlAmountDetected, rlAmountSelected, rlDetected, rlSelected, subDetected,
          subSelected, toptxt, tvInitialsDetected, tvInitialsSelected, tvout, txtmoneyiin);
    }
    // Worked case: if every view up to toptxt is found but tvInitialsDetected is absent, id holds
    // R.id.tvInitialsDetected. getResourceName then returns a name in package:type/entry form,
    // such as com.eldetec.digikhata:id/tvInitialsDetected, and the thrown message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
