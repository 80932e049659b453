/*
 * Binds the views of the access_bottom_sheet layout to typed fields so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the inflate overloads or hand
 * an already inflated root to bind. Both paths end in bind, which finds each required child by id
 * and only then runs the private constructor. The resulting object holds the root and its children
 * for as long as the caller keeps it, and getRoot returns the view to show or attach.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class AccessBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout linearCalender;

  @NonNull
  public final LinearLayout linearMonth;

  @NonNull
  public final LinearLayout linearVA;

  @NonNull
  public final LinearLayout linearWeek;

  @NonNull
  public final RadioButton rbCalender;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbVA;

  @NonNull
  public final RadioButton rbWeek;

  /**
   * bind assigns the found view to a SwitchCompat variable, so the layout element must be that
   * class or a subclass.
   */
  @NonNull
  public final SwitchCompat switchSync;

  @NonNull
  public final TextView tvCalender;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNextMonth;

  @NonNull
  public final TextView tvNextWeek;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView tvVA;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private so that instances come only from bind, which guarantees each argument was found and is
   * non-null.
   */
  private AccessBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivThumb, @NonNull LinearLayout linearCalender,
      @NonNull LinearLayout linearMonth, @NonNull LinearLayout linearVA,
      @NonNull LinearLayout linearWeek, @NonNull RadioButton rbCalender,
      @NonNull RadioButton rbMonth, @NonNull RadioButton rbVA, @NonNull RadioButton rbWeek,
      @NonNull SwitchCompat switchSync, @NonNull TextView tvCalender, @NonNull TextView tvDate,
      @NonNull TextView tvMonth, @NonNull TextView tvName, @NonNull TextView tvNextMonth,
      @NonNull TextView tvNextWeek, @NonNull TextView tvRemove, @NonNull TextView tvSync,
      @NonNull TextView tvVA, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivThumb = ivThumb;
    this.linearCalender = linearCalender;
    this.linearMonth = linearMonth;
    this.linearVA = linearVA;
    this.linearWeek = linearWeek;
    this.rbCalender = rbCalender;
    this.rbMonth = rbMonth;
    this.rbVA = rbVA;
    this.rbWeek = rbWeek;
    this.switchSync = switchSync;
    this.tvCalender = tvCalender;
    this.tvDate = tvDate;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvNextMonth = tvNextMonth;
    this.tvNextWeek = tvNextWeek;
    this.tvRemove = tvRemove;
    this.tvSync = tvSync;
    this.tvVA = tvVA;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and its layout params are not resolved
   * against any container until the caller adds it somewhere.
   */
  @NonNull
  public static AccessBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccessBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that inflate returns the layout's own root
    // rather than the parent; passing parent still lets layout params be generated from it. When
    // attachToParent is true the parent must be non-null, since addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.access_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all twenty-one child views in a fixed order and stops at the first one that is
   * absent.
   */
  @NonNull
  public static AccessBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this labelled block by break skips the constructor call and leaves id holding the
    // identifier that failed; only the first missing view is reported, so if both ivThumb and
    // tvDate were absent the message would name ivThumb alone.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.linearCalender;
      LinearLayout linearCalender = ViewBindings.findChildViewById(rootView, id);
      if (linearCalender == null) {
        break missingId;
      }

      id = R.id.linearMonth;
      LinearLayout linearMonth = ViewBindings.findChildViewById(rootView, id);
      if (linearMonth == null) {
        break missingId;
      }

      id = R.id.linearVA;
      LinearLayout linearVA = ViewBindings.findChildViewById(rootView, id);
      if (linearVA == null) {
        break missingId;
      }

      id = R.id.linearWeek;
      LinearLayout linearWeek = ViewBindings.findChildViewById(rootView, id);
      if (linearWeek == null) {
        break missingId;
      }

      id = R.id.rbCalender;
      RadioButton rbCalender = ViewBindings.findChildViewById(rootView, id);
      if (rbCalender == null) {
        break missingId;
      }

      id = R.id.rbMonth;
      RadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rbVA;
      RadioButton rbVA = ViewBindings.findChildViewById(rootView, id);
      if (rbVA == null) {
        break missingId;
      }

      id = R.id.rbWeek;
      RadioButton rbWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.switchSync;
      SwitchCompat switchSync = ViewBindings.findChildViewById(rootView, id);
      if (switchSync == null) {
        break missingId;
      }

      id = R.id.tvCalender;
      TextView tvCalender = ViewBindings.findChildViewById(rootView, id);
      if (tvCalender == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNextMonth;
      TextView tvNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvNextMonth == null) {
        break missingId;
      }

      id = R.id.tvNextWeek;
      TextView tvNextWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvNextWeek == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvSync;
      TextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tvVA;
      TextView tvVA = ViewBindings.findChildViewById(rootView, id);
      if (tvVA == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the layout's root element to be
      // a LinearLayout; any other root type fails here with a ClassCastException even though every
      // child was found.
      return new AccessBottomSheetBinding((LinearLayout) rootView, iv, ivThumb, linearCalender,
          linearMonth, linearVA, linearWeek, rbCalender, rbMonth, rbVA, rbWeek, switchSync,
          tvCalender, tvDate, tvMonth, tvName, tvNextMonth, tvNextWeek, tvRemove, tvSync, tvVA,
          tvWeek);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, for
    // example com.eldetec.digikhata:id/tvWeek when the last lookup fails, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so callers of bind and inflate
    // never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
