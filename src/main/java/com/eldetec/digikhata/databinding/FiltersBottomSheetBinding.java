/*
 * Binds the views of the filters_bottom_sheet layout to typed final fields so callers can reach
 * them without doing their own lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up all 33 child views by id in a fixed order, casts the root to
 * LinearLayout and passes everything to the private constructor. bind is the only place an
 * instance is made, and it throws NullPointerException naming the first id it cannot find, so a
 * built binding never holds a null view.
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

public final class FiltersBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same View object that was passed to bind, cast to LinearLayout,
   * so it is whatever inflate produced or the caller supplied.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only btnAll is a Button. btnGreen and btnRed below are LinearLayouts and btnResult and
   * btnSettled are TextViews, so the btn prefix says nothing about a field's type.
   */
  @NonNull
  public final Button btnAll;

  @NonNull
  public final LinearLayout btnGreen;

  @NonNull
  public final LinearLayout btnRed;

  @NonNull
  public final TextView btnResult;

  @NonNull
  public final TextView btnSettled;

  @NonNull
  public final LinearLayout linearAll;

  @NonNull
  public final LinearLayout linearGreen;

  @NonNull
  public final LinearLayout linearRed;

  @NonNull
  public final LinearLayout linearSettled;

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
   * Private, so instances come only from bind, after every argument has been checked for null.
   * Many parameters share a type, so the call in bind must keep this exact order; a swapped pair
   * would still compile and put the wrong view in a field.
   */
  private FiltersBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnAll,
      @NonNull LinearLayout btnGreen, @NonNull LinearLayout btnRed, @NonNull TextView btnResult,
      @NonNull TextView btnSettled, @NonNull LinearLayout linearAll,
      @NonNull LinearLayout linearGreen, @NonNull LinearLayout linearRed,
      @NonNull LinearLayout linearSettled, @NonNull RadioButton rbAZ, @NonNull RadioButton rbHighest,
      @NonNull RadioButton rbLeast, @NonNull RadioButton rbOldest, @NonNull RadioButton rbRecent,
      @NonNull RadioButton rbZA, @NonNull RelativeLayout rlAZ, @NonNull RelativeLayout rlHighest,
      @NonNull RelativeLayout rlLeast, @NonNull RelativeLayout rlOldest,
      @NonNull RelativeLayout rlRecent, @NonNull RelativeLayout rlZA, @NonNull TextView tvAZ,
      @NonNull TextView tvAll, @NonNull TextView tvGreen, @NonNull TextView tvHighest,
      @NonNull TextView tvLeast, @NonNull TextView tvOldest, @NonNull TextView tvRecent,
      @NonNull TextView tvRed, @NonNull TextView tvSettled, @NonNull TextView tvZA,
      @NonNull TextView txFilterBy, @NonNull TextView txSortBy) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnGreen = btnGreen;
    this.btnRed = btnRed;
    this.btnResult = btnResult;
    this.btnSettled = btnSettled;
    this.linearAll = linearAll;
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
    // Returns the stored root rather than looking anything up, so repeated calls give the same
    // LinearLayout.
    return rootView;
  }

  @NonNull
  public static FiltersBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the inflated root gets no layout params from a
    // container, and the caller must add getRoot to one itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding the root to it. The attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.filters_bottom_sheet, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so a
    // parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a view is missing, the exception is thrown while the root is
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FiltersBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below. id is set
    // before every lookup, so at the break it holds the constant of the view that was missing, not
    // the one before it.
    missingId: {
      id = R.id.btnAll;
      Button btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      // Example: if btnAll is found but btnGreen is not, id holds R.id.btnGreen when the break
      // runs, and no later lookup is tried.
      id = R.id.btnGreen;
      LinearLayout btnGreen = ViewBindings.findChildViewById(rootView, id);
      if (btnGreen == null) {
        break missingId;
      }

      id = R.id.btnRed;
      LinearLayout btnRed = ViewBindings.findChildViewById(rootView, id);
      if (btnRed == null) {
        break missingId;
      }

      id = R.id.btnResult;
      TextView btnResult = ViewBindings.findChildViewById(rootView, id);
      if (btnResult == null) {
        break missingId;
      }

      id = R.id.btnSettled;
      TextView btnSettled = ViewBindings.findChildViewById(rootView, id);
      if (btnSettled == null) {
        break missingId;
      }

      id = R.id.linearAll;
      LinearLayout linearAll = ViewBindings.findChildViewById(rootView, id);
      if (linearAll == null) {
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

      // The layout id is rbA_Z while the local and field are rbAZ. The same holds for rbZ_A,
      // rlA_Z, rlZ_A, tvA_Z and tvZ_A below, so search the layout for the underscore form.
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

      id = R.id.txSortBy;
      TextView txSortBy = ViewBindings.findChildViewById(rootView, id);
      if (txSortBy == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeed. The root's type is never checked above, so a
      // rootView that is not a LinearLayout fails here with ClassCastException.
      return new FiltersBottomSheetBinding((LinearLayout) rootView, btnAll, btnGreen, btnRed,
          btnResult, btnSettled, linearAll, linearGreen, linearRed, linearSettled, rbAZ, rbHighest,
          rbLeast, rbOldest, rbRecent, rbZA, rlAZ, rlHighest, rlLeast, rlOldest, rlRecent, rlZA,
          tvAZ, tvAll, tvGreen, tvHighest, tvLeast, tvOldest, tvRecent, tvRed, tvSettled, tvZA,
          txFilterBy, txSortBy);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.eldetec.digikhata:id/btnAll" when btnAll is missing, and that is what the message
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads let this exception pass up unchanged, so a caller that wants to
    // recover must catch NullPointerException itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
