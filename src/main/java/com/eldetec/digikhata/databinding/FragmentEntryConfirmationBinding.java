/*
 * Binds the twenty child views of the fragment_entry_confirmation layout, rooted in a
 * RelativeLayout, to public final fields. Both inflate overloads end in bind. bind finds each
 * child by id in declaration order and builds the binding only if all of them are present;
 * otherwise it throws, naming the first one missing. The resulting object holds references only
 * and reads or changes no view state.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class FragmentEntryConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Select;

  @NonNull
  public final ImageView ivGaveGot;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final LinearLayout linearNote;

  @NonNull
  public final RelativeLayout rlmain;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as RelativeLayout, and bind's local has the same type, so the view with id tvadd must
   * be a RelativeLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout tvadd;

  @NonNull
  public final TextView tvamount;

  @NonNull
  public final TextView tvnumber;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtRunning;

  /**
   * Typed as plain View, so any widget carrying id view satisfies the lookup, but callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so the only way in is through bind, which passes a non-null value for every
   * parameter.
   */
  private FragmentEntryConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView Select, @NonNull ImageView ivGaveGot, @NonNull LinearLayout linear,
      @NonNull LinearLayout linearName, @NonNull LinearLayout linearNote,
      @NonNull RelativeLayout rlmain, @NonNull TextView save, @NonNull TextView tvBalance,
      @NonNull TextView tvCurrentBalance, @NonNull TextView tvDate, @NonNull TextView tvDetail,
      @NonNull TextView tvInitials, @NonNull TextView tvName, @NonNull RelativeLayout tvadd,
      @NonNull TextView tvamount, @NonNull TextView tvnumber, @NonNull TextView txtAdd,
      @NonNull TextView txtDetail, @NonNull TextView txtRunning, @NonNull View view) {
    this.rootView = rootView;
    this.Select = Select;
    this.ivGaveGot = ivGaveGot;
    this.linear = linear;
    this.linearName = linearName;
    this.linearNote = linearNote;
    this.rlmain = rlmain;
    this.save = save;
    this.tvBalance = tvBalance;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvInitials = tvInitials;
    this.tvName = tvName;
    this.tvadd = tvadd;
    this.tvamount = tvamount;
    this.tvnumber = tvnumber;
    this.txtAdd = txtAdd;
    this.txtDetail = txtDetail;
    this.txtRunning = txtRunning;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntryConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntryConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, while a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_entry_confirmation, parent, false);
    // When this is true, parent must be non-null, or addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntryConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup first overwrites id, so at a break it names the view that failed rather than one
    // found earlier.
    int id;
    // Any null lookup breaks out to the throw below. Every lookup runs in order until the first
    // failure, and later ones are skipped.
    missingId: {
      id = R.id.Select;
      TextView Select = ViewBindings.findChildViewById(rootView, id);
      if (Select == null) {
        break missingId;
      }

      id = R.id.ivGaveGot;
      ImageView ivGaveGot = ViewBindings.findChildViewById(rootView, id);
      if (ivGaveGot == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linearName;
      LinearLayout linearName = ViewBindings.findChildViewById(rootView, id);
      if (linearName == null) {
        break missingId;
      }

      id = R.id.linearNote;
      LinearLayout linearNote = ViewBindings.findChildViewById(rootView, id);
      if (linearNote == null) {
        break missingId;
      }

      id = R.id.rlmain;
      RelativeLayout rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCurrentBalance;
      TextView tvCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvadd;
      RelativeLayout tvadd = ViewBindings.findChildViewById(rootView, id);
      if (tvadd == null) {
        break missingId;
      }

      id = R.id.tvamount;
      TextView tvamount = ViewBindings.findChildViewById(rootView, id);
      if (tvamount == null) {
        break missingId;
      }

      id = R.id.tvnumber;
      TextView tvnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvnumber == null) {
        break missingId;
      }

      id = R.id.txtAdd;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txtDetail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txtRunning;
      TextView txtRunning = ViewBindings.findChildViewById(rootView, id);
      if (txtRunning == null) {
        break missingId;
      }

      // This is the last lookup. If it fails, every earlier view was found, and the error names
      // view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This is reached only when all twenty lookups succeeded. rootView is cast to RelativeLayout
      // only at this point, after the children are checked.
      return new FragmentEntryConfirmationBinding((RelativeLayout) rootView, Select, ivGaveGot,
          linear, linearName, linearNote, rlmain, save, tvBalance, tvCurrentBalance, tvDate,
          tvDetail, tvInitials, tvName, tvadd, tvamount, tvnumber, txtAdd, txtDetail, txtRunning,
          view);
    }
    // For example, if tvDate and txtAdd are both missing, id holds R.id.tvDate at the break, so
    // the message names tvDate only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
