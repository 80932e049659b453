/*
 * Binds the items_filters_bottom_sheet layout. Its LinearLayout root holds a result control, a
 * sort-by label and eight sort options, each option appearing as a RadioButton, a RelativeLayout
 * and a TextView with matching suffixes. inflate builds the tree and passes it to bind, which
 * looks up all twenty-six children by id in a fixed order. The holder is built only when every
 * lookup succeeds. The first absent id aborts the whole bind with a NullPointerException naming
 * it, so a caller never gets a partly filled binding.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ItemsFiltersBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup in bind assigns this to a TextView, so any view at btnResult that is not a TextView
   * fails with ClassCastException.
   */
  @NonNull
  public final TextView btnResult;

  /**
   * The eight rb fields share their suffixes with the rl and tv fields below. AZ and ZA come from
   * ids written with underscores, rbA_Z and rbZ_A.
   */
  @NonNull
  public final RadioButton rbAZ;

  @NonNull
  public final RadioButton rbHighest;

  @NonNull
  public final RadioButton rbHighestQty;

  @NonNull
  public final RadioButton rbLeast;

  @NonNull
  public final RadioButton rbLeastQty;

  @NonNull
  public final RadioButton rbOldest;

  @NonNull
  public final RadioButton rbRecent;

  @NonNull
  public final RadioButton rbZA;

  /**
   * Bound to rlA_Z. Each RelativeLayout shares a suffix with a RadioButton and a TextView, though
   * nothing in this class links them.
   */
  @NonNull
  public final RelativeLayout rlAZ;

  @NonNull
  public final RelativeLayout rlHighest;

  @NonNull
  public final RelativeLayout rlHighestQty;

  @NonNull
  public final RelativeLayout rlLeast;

  @NonNull
  public final RelativeLayout rlLeastQty;

  @NonNull
  public final RelativeLayout rlOldest;

  @NonNull
  public final RelativeLayout rlRecent;

  @NonNull
  public final RelativeLayout rlZA;

  /**
   * tvAZ and tvZA are bound to tvA_Z and tvZ_A; the other six keep their id spelling.
   */
  @NonNull
  public final TextView tvAZ;

  @NonNull
  public final TextView tvHighest;

  @NonNull
  public final TextView tvHighestQty;

  @NonNull
  public final TextView tvLeast;

  @NonNull
  public final TextView tvLeastQty;

  @NonNull
  public final TextView tvOldest;

  @NonNull
  public final TextView tvRecent;

  @NonNull
  public final TextView tvZA;

  /**
   * Uses the tx prefix rather than tv, and is looked up last in bind.
   */
  @NonNull
  public final TextView txSortBy;

  /**
   * Parameter order matches field order and bind's lookup order. Since the twenty-seven arguments
   * share only four types, a swap between two views of the same type would still compile.
   */
  private ItemsFiltersBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnResult, @NonNull RadioButton rbAZ, @NonNull RadioButton rbHighest,
      @NonNull RadioButton rbHighestQty, @NonNull RadioButton rbLeast,
      @NonNull RadioButton rbLeastQty, @NonNull RadioButton rbOldest,
      @NonNull RadioButton rbRecent, @NonNull RadioButton rbZA, @NonNull RelativeLayout rlAZ,
      @NonNull RelativeLayout rlHighest, @NonNull RelativeLayout rlHighestQty,
      @NonNull RelativeLayout rlLeast, @NonNull RelativeLayout rlLeastQty,
      @NonNull RelativeLayout rlOldest, @NonNull RelativeLayout rlRecent,
      @NonNull RelativeLayout rlZA, @NonNull TextView tvAZ, @NonNull TextView tvHighest,
      @NonNull TextView tvHighestQty, @NonNull TextView tvLeast, @NonNull TextView tvLeastQty,
      @NonNull TextView tvOldest, @NonNull TextView tvRecent, @NonNull TextView tvZA,
      @NonNull TextView txSortBy) {
    this.rootView = rootView;
    this.btnResult = btnResult;
    this.rbAZ = rbAZ;
    this.rbHighest = rbHighest;
    this.rbHighestQty = rbHighestQty;
    this.rbLeast = rbLeast;
    this.rbLeastQty = rbLeastQty;
    this.rbOldest = rbOldest;
    this.rbRecent = rbRecent;
    this.rbZA = rbZA;
    this.rlAZ = rlAZ;
    this.rlHighest = rlHighest;
    this.rlHighestQty = rlHighestQty;
    this.rlLeast = rlLeast;
    this.rlLeastQty = rlLeastQty;
    this.rlOldest = rlOldest;
    this.rlRecent = rlRecent;
    this.rlZA = rlZA;
    this.tvAZ = tvAZ;
    this.tvHighest = tvHighest;
    this.tvHighestQty = tvHighestQty;
    this.tvLeast = tvLeast;
    this.tvLeastQty = tvLeastQty;
    this.tvOldest = tvOldest;
    this.tvRecent = tvRecent;
    this.tvZA = tvZA;
    this.txSortBy = txSortBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsFiltersBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container; the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsFiltersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the binding's root is the
    // sheet's LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.items_filters_bottom_sheet, parent, false);
    if (attachToParent) {
      // Callers must pass a non-null parent when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsFiltersBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so with btnResult and rbZA both absent, the error names
      // btnResult.
      id = R.id.btnResult;
      TextView btnResult = ViewBindings.findChildViewById(rootView, id);
      if (btnResult == null) {
        break missingId;
      }

      // R.id.rbA_Z must exist when this compiles, so renaming it in the layout breaks this line
      // until it is updated.
      id = R.id.rbA_Z;
      RadioButton rbAZ = ViewBindings.findChildViewById(rootView, id);
      if (rbAZ == null) {
        break missingId;
      }

      id = R.id.rbHighest;
      RadioButton rbHighest = ViewBindings.findChildViewById(rootView, id);
      if (rbHighest == null) {
        break missingId;
      }

      id = R.id.rbHighestQty;
      RadioButton rbHighestQty = ViewBindings.findChildViewById(rootView, id);
      if (rbHighestQty == null) {
        break missingId;
      }

      id = R.id.rbLeast;
      RadioButton rbLeast = ViewBindings.findChildViewById(rootView, id);
      if (rbLeast == null) {
        break missingId;
      }

      id = R.id.rbLeastQty;
      RadioButton rbLeastQty = ViewBindings.findChildViewById(rootView, id);
      if (rbLeastQty == null) {
        break missingId;
      }

      id = R.id.rbOldest;
      RadioButton rbOldest = ViewBindings.findChildViewById(rootView, id);
      if (rbOldest == null) {
        break missingId;
      }

      id = R.id.rbRecent;
      RadioButton rbRecent = ViewBindings.findChildViewById(rootView, id);
      if (rbRecent == null) {
        break missingId;
      }

      id = R.id.rbZ_A;
      RadioButton rbZA = ViewBindings.findChildViewById(rootView, id);
      if (rbZA == null) {
        break missingId;
      }

      // From here the same eight suffixes repeat for the RelativeLayout rows, in the same order as
      // the RadioButtons.
      id = R.id.rlA_Z;
      RelativeLayout rlAZ = ViewBindings.findChildViewById(rootView, id);
      if (rlAZ == null) {
        break missingId;
      }

      id = R.id.rlHighest;
      RelativeLayout rlHighest = ViewBindings.findChildViewById(rootView, id);
      if (rlHighest == null) {
        break missingId;
      }

      id = R.id.rlHighestQty;
      RelativeLayout rlHighestQty = ViewBindings.findChildViewById(rootView, id);
      if (rlHighestQty == null) {
        break missingId;
      }

      id = R.id.rlLeast;
      RelativeLayout rlLeast = ViewBindings.findChildViewById(rootView, id);
      if (rlLeast == null) {
        break missingId;
      }

      id = R.id.rlLeastQty;
      RelativeLayout rlLeastQty = ViewBindings.findChildViewById(rootView, id);
      if (rlLeastQty == null) {
        break missingId;
      }

      id = R.id.rlOldest;
      RelativeLayout rlOldest = ViewBindings.findChildViewById(rootView, id);
      if (rlOldest == null) {
        break missingId;
      }

      id = R.id.rlRecent;
      RelativeLayout rlRecent = ViewBindings.findChildViewById(rootView, id);
      if (rlRecent == null) {
        break missingId;
      }

      id = R.id.rlZ_A;
      RelativeLayout rlZA = ViewBindings.findChildViewById(rootView, id);
      if (rlZA == null) {
        break missingId;
      }

      // A third pass over the suffixes, this time for the TextView labels.
      id = R.id.tvA_Z;
      TextView tvAZ = ViewBindings.findChildViewById(rootView, id);
      if (tvAZ == null) {
        break missingId;
      }

      id = R.id.tvHighest;
      TextView tvHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHighest == null) {
        break missingId;
      }

      id = R.id.tvHighestQty;
      TextView tvHighestQty = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestQty == null) {
        break missingId;
      }

      id = R.id.tvLeast;
      TextView tvLeast = ViewBindings.findChildViewById(rootView, id);
      if (tvLeast == null) {
        break missingId;
      }

      id = R.id.tvLeastQty;
      TextView tvLeastQty = ViewBindings.findChildViewById(rootView, id);
      if (tvLeastQty == null) {
        break missingId;
      }

      id = R.id.tvOldest;
      TextView tvOldest = ViewBindings.findChildViewById(rootView, id);
      if (tvOldest == null) {
        break missingId;
      }

      id = R.id.tvRecent;
      TextView tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.tvZ_A;
      TextView tvZA = ViewBindings.findChildViewById(rootView, id);
      if (tvZA == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-six children were found.
      id = R.id.txSortBy;
      TextView txSortBy = ViewBindings.findChildViewById(rootView, id);
      if (txSortBy == null) {
        break missingId;
      }

      // The cast requires the sheet's root to be a LinearLayout. A different root throws
      // ClassCastException, and only after every lookup has already succeeded.
      return new ItemsFiltersBottomSheetBinding((LinearLayout) rootView, btnResult, rbAZ,
          rbHighest, rbHighestQty, rbLeast, rbLeastQty, rbOldest, rbRecent, rbZA, rlAZ, rlHighest,
          rlHighestQty, rlLeast, rlLeastQty, rlOldest, rlRecent, rlZA, tvAZ, tvHighest,
          tvHighestQty, tvLeast, tvLeastQty, tvOldest, tvRecent, tvZA, txSortBy);
    }
    // For a missing rbZ_A, the message ends in a name of the form package:id/rbZ_A, which keeps
    // the layout's underscore spelling rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
