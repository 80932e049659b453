/*
 * Binds the views of the invoice_sorting_bottom_sheet layout to typed fields, so callers can reach
 * them without repeated id lookups. A caller either calls inflate, which builds the layout and
 * hands its root to bind, or calls bind directly on a view tree inflated elsewhere. bind finds
 * every required child by id before it calls the private constructor, so no field of a returned
 * binding is null. If any child is absent, bind throws instead of returning a partial object.
 * Eight option names each appear in one RelativeLayout, one RadioButton and one TextView field,
 * alongside btnResult and txSortBy.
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

public final class InvoiceSortingBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnResult;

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

  @NonNull
  public final TextView txSortBy;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the constructor only stores them.
   */
  private InvoiceSortingBottomSheetBinding(@NonNull LinearLayout rootView,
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
  public static InvoiceSortingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container; the caller must place it in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceSortingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when the caller asked to attach, so the inflater returns
    // this layout's root rather than parent; parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.invoice_sorting_bottom_sheet, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, but its root must be a LinearLayout; otherwise the cast in the final
   * constructor call throws ClassCastException.
   */
  @NonNull
  public static InvoiceSortingBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets each failed lookup break out to the throw below with id still
    // holding the failing id; only a full pass reaches the return inside the block.
    missingId: {
      // Lookups run in field order, so when several children are missing only the first is
      // reported: with rbHighest and tvZA both absent, id holds R.id.rbHighest at the break and
      // the message names that id.
      id = R.id.btnResult;
      TextView btnResult = ViewBindings.findChildViewById(rootView, id);
      if (btnResult == null) {
        break missingId;
      }

      id = R.id.rbA_Z;
      // findChildViewById returns the type the variable asks for, so a view with this id but of
      // another class throws ClassCastException here rather than reaching the null check.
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

      id = R.id.txSortBy;
      TextView txSortBy = ViewBindings.findChildViewById(rootView, id);
      if (txSortBy == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the root is cast here because bind
      // takes a plain View.
      return new InvoiceSortingBottomSheetBinding((LinearLayout) rootView, btnResult, rbAZ,
          rbHighest, rbHighestQty, rbLeast, rbLeastQty, rbOldest, rbRecent, rbZA, rlAZ, rlHighest,
          rlHighestQty, rlLeast, rlLeastQty, rlOldest, rlRecent, rlZA, tvAZ, tvHighest,
          tvHighestQty, tvLeast, tvLeastQty, tvOldest, tvRecent, tvZA, txSortBy);
    }
    // getResourceName gives the package-qualified entry name, for example
    // "com.eldetec.digikhata:id/rbA_Z", so the message names the layout id rather than the
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    // If id were not a valid resource, getResourceName would throw Resources.NotFoundException
    // before this line, so concat always gets a name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
