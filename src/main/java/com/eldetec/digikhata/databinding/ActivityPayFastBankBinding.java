/*
 * Binds the activity_pay_fast_bank layout to typed, final references for its child views,
 * including a RecyclerView, so callers use fields instead of id lookups. The inflate overloads
 * build the tree and pass its root to bind. bind looks up each required child in a fixed order and
 * either returns the filled object or throws with the name of the first id not found. As with any
 * such binding, the root must be a RelativeLayout.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityPayFastBankBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts whatever view it is given to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All public fields are set once by the private constructor, which bind calls only after every
   * lookup succeeded.
   */
  @NonNull
  public final ImageButton back;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearBankDeposit;

  @NonNull
  public final LinearLayout linearDC;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvFreeBD;

  @NonNull
  public final TextView tvFreeCard;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView txtCSBD;

  @NonNull
  public final TextView txtcomingCard;

  /**
   * Argument order must match the call in bind; several adjacent parameters are TextView,
   * ImageView or LinearLayout, so a swap compiles silently.
   */
  private ActivityPayFastBankBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull EditText etSearch, @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull LinearLayout linearBankDeposit, @NonNull LinearLayout linearDC,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout top, @NonNull TextView tvCard, @NonNull TextView tvDeposit,
      @NonNull TextView tvFreeBD, @NonNull TextView tvFreeCard, @NonNull TextView tvTop,
      @NonNull TextView txtCSBD, @NonNull TextView txtcomingCard) {
    this.rootView = rootView;
    this.back = back;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.linearBankDeposit = linearBankDeposit;
    this.linearDC = linearDC;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.top = top;
    this.tvCard = tvCard;
    this.tvDeposit = tvDeposit;
    this.tvFreeBD = tvFreeBD;
    this.tvFreeCard = tvFreeCard;
    this.tvTop = tvTop;
    this.txtCSBD = txtCSBD;
    this.txtcomingCard = txtcomingCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayFastBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayFastBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the returned view is the layout root itself;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_pay_fast_bank, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when asked to attach with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayFastBankBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in the order below; if, say, back and etSearch are found but ivClear is not,
      // id keeps R.id.ivClear and the remaining views are never searched.
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.linearBankDeposit;
      LinearLayout linearBankDeposit = ViewBindings.findChildViewById(rootView, id);
      if (linearBankDeposit == null) {
        break missingId;
      }

      id = R.id.linearDC;
      LinearLayout linearDC = ViewBindings.findChildViewById(rootView, id);
      if (linearDC == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Assigned straight to RecyclerView, so a view with this id but of another class throws
      // ClassCastException instead of reaching the missing-id report.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvCard;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tvFreeBD;
      TextView tvFreeBD = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeBD == null) {
        break missingId;
      }

      id = R.id.tvFreeCard;
      TextView tvFreeCard = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCard == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.txtCSBD;
      TextView txtCSBD = ViewBindings.findChildViewById(rootView, id);
      if (txtCSBD == null) {
        break missingId;
      }

      id = R.id.txtcomingCard;
      TextView txtcomingCard = ViewBindings.findChildViewById(rootView, id);
      if (txtcomingCard == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the RelativeLayout cast still fails if
      // the root is of another class.
      return new ActivityPayFastBankBinding((RelativeLayout) rootView, back, etSearch, ivClear,
          ivSearch, linearBankDeposit, linearDC, recyclerView, rlSearch, top, tvCard, tvDeposit,
          tvFreeBD, tvFreeCard, tvTop, txtCSBD, txtcomingCard);
    }
    // Converts the failing numeric id into its package:type/entry name for the message, which is
    // then thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
