/*
 * Holds typed references to the views of the fragment_send_money_filter layout, so callers can
 * reach them without their own lookups. An instance comes from inflate, which inflates the layout
 * and hands the root to bind, or from bind called directly on an already inflated view. bind looks
 * up sixteen child views by id in a fixed order and throws a NullPointerException naming the first
 * one that is absent. Only when all are found does it call the private constructor, so every
 * public field of a built binding is non-null. The root must be a LinearLayout, since bind casts
 * it.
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

public final class FragmentSendMoneyFilterBinding implements ViewBinding {
  /**
   * The inflated root itself, reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbLastWeek;

  @NonNull
  public final RadioButton rbSingle;

  @NonNull
  public final RadioButton rbThisMonth;

  @NonNull
  public final RadioButton rbout;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlComission;

  @NonNull
  public final RelativeLayout rlEasyload;

  @NonNull
  public final RelativeLayout rlMoneyIn;

  @NonNull
  public final RelativeLayout rlMoneyout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvLastWeek;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvThisMonth;

  @NonNull
  public final TextView tvThisout;

  @NonNull
  public final TextView txDuration;

  /**
   * Private, so bind is the only way to build an instance, and the non-null checks bind makes
   * before this call hold for every field.
   */
  private FragmentSendMoneyFilterBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbLastWeek, @NonNull RadioButton rbSingle,
      @NonNull RadioButton rbThisMonth, @NonNull RadioButton rbout, @NonNull RelativeLayout rlAll,
      @NonNull RelativeLayout rlComission, @NonNull RelativeLayout rlEasyload,
      @NonNull RelativeLayout rlMoneyIn, @NonNull RelativeLayout rlMoneyout, @NonNull TextView tvAll,
      @NonNull TextView tvLastWeek, @NonNull TextView tvSingle, @NonNull TextView tvThisMonth,
      @NonNull TextView tvThisout, @NonNull TextView txDuration) {
    this.rootView = rootView;
    this.rbAll = rbAll;
    this.rbLastWeek = rbLastWeek;
    this.rbSingle = rbSingle;
    this.rbThisMonth = rbThisMonth;
    this.rbout = rbout;
    this.rlAll = rlAll;
    this.rlComission = rlComission;
    this.rlEasyload = rlEasyload;
    this.rlMoneyIn = rlMoneyIn;
    this.rlMoneyout = rlMoneyout;
    this.tvAll = tvAll;
    this.tvLastWeek = tvLastWeek;
    this.tvSingle = tvSingle;
    this.tvThisMonth = tvThisMonth;
    this.tvThisout = tvThisout;
    this.txDuration = txDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout's root gets no LayoutParams generated
   * from a parent.
   */
  @NonNull
  public static FragmentSendMoneyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendMoneyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent, if given,
    // only supplies LayoutParams for the root, and bind always receives the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_send_money_filter, parent, false);
    // Attaching happens before bind runs, so a missing child view still throws after the root has
    // been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing itself and works on any view already inflated from this layout.
   */
  @NonNull
  public static FragmentSendMoneyFilterBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup, so when a break leaves the block it still holds the id
      // of the view that was not found. For example, if rbAll and rbLastWeek exist but rbSingle
      // does not, the third break leaves id equal to R.id.rbSingle.
      id = R.id.rbAll;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbLastWeek;
      RadioButton rbLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbLastWeek == null) {
        break missingId;
      }

      id = R.id.rbSingle;
      RadioButton rbSingle = ViewBindings.findChildViewById(rootView, id);
      if (rbSingle == null) {
        break missingId;
      }

      id = R.id.rbThisMonth;
      RadioButton rbThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbThisMonth == null) {
        break missingId;
      }

      id = R.id.rbout;
      RadioButton rbout = ViewBindings.findChildViewById(rootView, id);
      if (rbout == null) {
        break missingId;
      }

      id = R.id.rlAll;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.rlComission;
      RelativeLayout rlComission = ViewBindings.findChildViewById(rootView, id);
      if (rlComission == null) {
        break missingId;
      }

      id = R.id.rlEasyload;
      RelativeLayout rlEasyload = ViewBindings.findChildViewById(rootView, id);
      if (rlEasyload == null) {
        break missingId;
      }

      id = R.id.rlMoneyIn;
      RelativeLayout rlMoneyIn = ViewBindings.findChildViewById(rootView, id);
      if (rlMoneyIn == null) {
        break missingId;
      }

      id = R.id.rlMoneyout;
      RelativeLayout rlMoneyout = ViewBindings.findChildViewById(rootView, id);
      if (rlMoneyout == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvLastWeek;
      TextView tvLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWeek == null) {
        break missingId;
      }

      id = R.id.tvSingle;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tvThisMonth;
      TextView tvThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonth == null) {
        break missingId;
      }

      id = R.id.tvThisout;
      TextView tvThisout = ViewBindings.findChildViewById(rootView, id);
      if (tvThisout == null) {
        break missingId;
      }

      id = R.id.txDuration;
      TextView txDuration = ViewBindings.findChildViewById(rootView, id);
      if (txDuration == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentSendMoneyFilterBinding((LinearLayout) rootView, rbAll, rbLastWeek,
          rbSingle, rbThisMonth, rbout, rlAll, rlComission, rlEasyload, rlMoneyIn, rlMoneyout,
          tvAll, tvLastWeek, tvSingle, tvThisMonth, tvThisout, txDuration);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
