/*
 * Binds the reminder_filters_bottom_sheet layout, whose LinearLayout root holds thirty-two
 * required child views: one Button plus LinearLayouts, RadioButtons, RelativeLayouts and
 * TextViews. inflate creates the tree and hands its root to bind. bind finds each child by id in
 * declaration order and keeps it in a public final field. The first id that is not found ends
 * binding with a NullPointerException naming it. A field's Java type, not its name, decides which
 * view class the layout must provide at that id.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ReminderFiltersBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnAll is the only field typed Button; a view of another class at R.id.btnAll makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Button btnAll;

  /**
   * Typed as TextView, so bind accepts any view at R.id.btnResult that is a TextView or a subclass
   * of it, a Button included.
   */
  @NonNull
  public final TextView btnResult;

  @NonNull
  public final LinearLayout linearAll;

  @NonNull
  public final LinearLayout linearDue;

  @NonNull
  public final LinearLayout linearGreen;

  @NonNull
  public final LinearLayout linearRed;

  @NonNull
  public final LinearLayout linearSettled;

  /**
   * Field names drop the underscore of their ids: rbAZ, rbZA, rlAZ, rlZA, tvAZ and tvZA are read
   * from rbA_Z, rbZ_A, rlA_Z, rlZ_A, tvA_Z and tvZ_A.
   */
  @NonNull
  public final RadioButton rbAZ;

  @NonNull
  public final RadioButton rbHighest;

  @NonNull
  public final RadioButton rbLeast;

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
  public final RelativeLayout rlLeast;

  @NonNull
  public final RelativeLayout rlOldest;

  @NonNull
  public final RelativeLayout rlRecent;

  @NonNull
  public final RelativeLayout rlZA;

  @NonNull
  public final TextView tvAZ;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDue;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvHighest;

  @NonNull
  public final TextView tvLeast;

  @NonNull
  public final TextView tvOldest;

  @NonNull
  public final TextView tvRecent;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvSettled;

  @NonNull
  public final TextView tvZA;

  @NonNull
  public final TextView txFilterBy;

  @NonNull
  public final TextView txSortBy;

  /**
   * Takes all thirty-two children in the same order bind finds them; only bind calls it, after
   * every lookup has returned non-null.
   */
  private ReminderFiltersBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnAll,
      @NonNull TextView btnResult, @NonNull LinearLayout linearAll, @NonNull LinearLayout linearDue,
      @NonNull LinearLayout linearGreen, @NonNull LinearLayout linearRed,
      @NonNull LinearLayout linearSettled, @NonNull RadioButton rbAZ,
      @NonNull RadioButton rbHighest, @NonNull RadioButton rbLeast, @NonNull RadioButton rbOldest,
      @NonNull RadioButton rbRecent, @NonNull RadioButton rbZA, @NonNull RelativeLayout rlAZ,
      @NonNull RelativeLayout rlHighest, @NonNull RelativeLayout rlLeast,
      @NonNull RelativeLayout rlOldest, @NonNull RelativeLayout rlRecent,
      @NonNull RelativeLayout rlZA, @NonNull TextView tvAZ, @NonNull TextView tvAll,
      @NonNull TextView tvDue, @NonNull TextView tvGreen, @NonNull TextView tvHighest,
      @NonNull TextView tvLeast, @NonNull TextView tvOldest, @NonNull TextView tvRecent,
      @NonNull TextView tvRed, @NonNull TextView tvSettled, @NonNull TextView tvZA,
      @NonNull TextView txFilterBy, @NonNull TextView txSortBy) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnResult = btnResult;
    this.linearAll = linearAll;
    this.linearDue = linearDue;
    this.linearGreen = linearGreen;
    this.linearRed = linearRed;
    this.linearSettled = linearSettled;
    this.rbAZ = rbAZ;
    this.rbHighest = rbHighest;
    this.rbLeast = rbLeast;
    this.rbOldest = rbOldest;
    this.rbRecent = rbRecent;
    this.rbZA = rbZA;
    this.rlAZ = rlAZ;
    this.rlHighest = rlHighest;
    this.rlLeast = rlLeast;
    this.rlOldest = rlOldest;
    this.rlRecent = rlRecent;
    this.rlZA = rlZA;
    this.tvAZ = tvAZ;
    this.tvAll = tvAll;
    this.tvDue = tvDue;
    this.tvGreen = tvGreen;
    this.tvHighest = tvHighest;
    this.tvLeast = tvLeast;
    this.tvOldest = tvOldest;
    this.tvRecent = tvRecent;
    this.tvRed = tvRed;
    this.tvSettled = tvSettled;
    this.tvZA = tvZA;
    this.txFilterBy = txFilterBy;
    this.txSortBy = txSortBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that was passed to bind; every public field refers to a view inside
    // it.
    return rootView;
  }

  @NonNull
  public static ReminderFiltersBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false, so the root is
    // neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderFiltersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the sheet's own root, which bind casts to
    // LinearLayout; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.reminder_filters_bottom_sheet, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderFiltersBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block runs the thirty-two checks in field order. Any break skips the constructor
    // call and falls through to the error lines after the block, with id still holding the view
    // that was not found.
    missingId: {
      id = R.id.btnAll;
      // Yields null when no view under rootView has this id, which sends control to the break
      // below.
      Button btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnResult;
      TextView btnResult = ViewBindings.findChildViewById(rootView, id);
      if (btnResult == null) {
        break missingId;
      }

      id = R.id.linearAll;
      LinearLayout linearAll = ViewBindings.findChildViewById(rootView, id);
      if (linearAll == null) {
        break missingId;
      }

      id = R.id.linearDue;
      LinearLayout linearDue = ViewBindings.findChildViewById(rootView, id);
      if (linearDue == null) {
        break missingId;
      }

      id = R.id.linearGreen;
      LinearLayout linearGreen = ViewBindings.findChildViewById(rootView, id);
      if (linearGreen == null) {
        break missingId;
      }

      id = R.id.linearRed;
      LinearLayout linearRed = ViewBindings.findChildViewById(rootView, id);
      if (linearRed == null) {
        break missingId;
      }

      id = R.id.linearSettled;
      LinearLayout linearSettled = ViewBindings.findChildViewById(rootView, id);
      if (linearSettled == null) {
        break missingId;
      }

      // Radio buttons, then RelativeLayouts, are checked in one fixed suffix order: A_Z, Highest,
      // Least, Oldest, Recent, Z_A. So a missing rbLeast is reported before a missing rlA_Z.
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

      id = R.id.rbLeast;
      RadioButton rbLeast = ViewBindings.findChildViewById(rootView, id);
      if (rbLeast == null) {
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

      id = R.id.rlLeast;
      RelativeLayout rlLeast = ViewBindings.findChildViewById(rootView, id);
      if (rlLeast == null) {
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

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvDue;
      TextView tvDue = ViewBindings.findChildViewById(rootView, id);
      if (tvDue == null) {
        break missingId;
      }

      id = R.id.tvGreen;
      TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tvHighest;
      TextView tvHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHighest == null) {
        break missingId;
      }

      id = R.id.tvLeast;
      TextView tvLeast = ViewBindings.findChildViewById(rootView, id);
      if (tvLeast == null) {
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

      id = R.id.tvRed;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tvSettled;
      TextView tvSettled = ViewBindings.findChildViewById(rootView, id);
      if (tvSettled == null) {
        break missingId;
      }

      id = R.id.tvZ_A;
      TextView tvZA = ViewBindings.findChildViewById(rootView, id);
      if (tvZA == null) {
        break missingId;
      }

      id = R.id.txFilterBy;
      TextView txFilterBy = ViewBindings.findChildViewById(rootView, id);
      if (txFilterBy == null) {
        break missingId;
      }

      // Last check; only when txSortBy is found does control reach the constructor call below.
      id = R.id.txSortBy;
      TextView txSortBy = ViewBindings.findChildViewById(rootView, id);
      if (txSortBy == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many parameters share a type, so
      // a swapped pair would still compile and leave a field pointing at the wrong view. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new ReminderFiltersBottomSheetBinding((LinearLayout) rootView, btnAll, btnResult,
          linearAll, linearDue, linearGreen, linearRed, linearSettled, rbAZ, rbHighest, rbLeast,
          rbOldest, rbRecent, rbZA, rlAZ, rlHighest, rlLeast, rlOldest, rlRecent, rlZA, tvAZ, tvAll,
          tvDue, tvGreen, tvHighest, tvLeast, tvOldest, tvRecent, tvRed, tvSettled, tvZA,
          txFilterBy, txSortBy);
    }
    // Turns the stored int into its resource name so the message identifies the view, for example
    // one ending in id/rlZ_A when that lookup failed. No binding object is created, and the views
    // already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
