/*
 * Wraps one inflated R.layout.cardlayout_notifications tree in an object holding a direct
 * reference to each of its 24 id-bearing child views plus the RelativeLayout root. Either inflate
 * overload builds the tree and hands its root to bind, or a caller with an existing view calls
 * bind directly. bind is the only place an instance is created, because the constructor is
 * private. bind looks every view up once, so callers read fields instead of repeating
 * findViewById. If the tree lacks any listed id, bind throws and no binding is produced.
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

public final class CardlayoutNotificationsBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the very object passed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and is set once in the constructor from a lookup in bind
   * that did not return null. So none is null while the binding exists, and at bind time each
   * pointed into rootView's tree.
   */
  @NonNull
  public final ImageView imgdlt;

  @NonNull
  public final ImageView imgnot;

  @NonNull
  public final LinearLayout linearClick;

  @NonNull
  public final LinearLayout linearDlt;

  @NonNull
  public final LinearLayout linearEdit;

  @NonNull
  public final LinearLayout linearEntry;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final LinearLayout linearMarketing;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final LinearLayout linearNote;

  @NonNull
  public final LinearLayout linearSeeDet;

  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final TextView texthead;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDate3;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtEdit;

  /**
   * Arguments arrive in the same order bind looks the views up; the constructor only stores them
   * and checks nothing itself.
   */
  private CardlayoutNotificationsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgdlt,
      @NonNull ImageView imgnot, @NonNull LinearLayout linearClick, @NonNull LinearLayout linearDlt,
      @NonNull LinearLayout linearEdit, @NonNull LinearLayout linearEntry,
      @NonNull LinearLayout linearMain, @NonNull LinearLayout linearMarketing,
      @NonNull LinearLayout linearName, @NonNull LinearLayout linearNote,
      @NonNull LinearLayout linearSeeDet, @NonNull RelativeLayout rlClick,
      @NonNull TextView texthead, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvDate2, @NonNull TextView tvDate3, @NonNull TextView tvInitials,
      @NonNull TextView tvName, @NonNull TextView tvNote, @NonNull TextView tvPhone,
      @NonNull TextView tvStatus, @NonNull TextView txtDetail, @NonNull TextView txtEdit) {
    this.rootView = rootView;
    this.imgdlt = imgdlt;
    this.imgnot = imgnot;
    this.linearClick = linearClick;
    this.linearDlt = linearDlt;
    this.linearEdit = linearEdit;
    this.linearEntry = linearEntry;
    this.linearMain = linearMain;
    this.linearMarketing = linearMarketing;
    this.linearName = linearName;
    this.linearNote = linearNote;
    this.linearSeeDet = linearSeeDet;
    this.rlClick = rlClick;
    this.texthead = texthead;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDate2 = tvDate2;
    this.tvDate3 = tvDate3;
    this.tvInitials = tvInitials;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.txtDetail = txtDetail;
    this.txtEdit = txtEdit;
  }

  /**
   * Returns the same root on every call; all fields point into this tree, so adding this view to a
   * parent brings every bound view with it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CardlayoutNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, since parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static CardlayoutNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params suited to it. Attachment is
    // kept false here so that inflate returns the card's own root rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.cardlayout_notifications, parent, false);
    // Attaching after inflating keeps the params created above while still letting bind work on
    // the card root.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is absent, bind throws here, after any addView above has already run.
    return bind(root);
  }

  @NonNull
  public static CardlayoutNotificationsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The labeled block gives all 24 checks one throw site. Each check either goes on to the next
    // id or jumps past the return to the code after the block, with id still holding the id that
    // was not found.
    missingId: {
      // id is reassigned before every lookup because the error message below is built from
      // whatever id holds at the moment of the break.
      id = R.id.imgdlt;
      ImageView imgdlt = ViewBindings.findChildViewById(rootView, id);
      if (imgdlt == null) {
        break missingId;
      }

      id = R.id.imgnot;
      ImageView imgnot = ViewBindings.findChildViewById(rootView, id);
      if (imgnot == null) {
        break missingId;
      }

      id = R.id.linearClick;
      LinearLayout linearClick = ViewBindings.findChildViewById(rootView, id);
      if (linearClick == null) {
        break missingId;
      }

      id = R.id.linearDlt;
      LinearLayout linearDlt = ViewBindings.findChildViewById(rootView, id);
      if (linearDlt == null) {
        break missingId;
      }

      id = R.id.linearEdit;
      LinearLayout linearEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearEdit == null) {
        break missingId;
      }

      id = R.id.linearEntry;
      LinearLayout linearEntry = ViewBindings.findChildViewById(rootView, id);
      if (linearEntry == null) {
        break missingId;
      }

      id = R.id.linearMain;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.linearMarketing;
      LinearLayout linearMarketing = ViewBindings.findChildViewById(rootView, id);
      if (linearMarketing == null) {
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

      id = R.id.linearSeeDet;
      LinearLayout linearSeeDet = ViewBindings.findChildViewById(rootView, id);
      if (linearSeeDet == null) {
        break missingId;
      }

      id = R.id.rlClick;
      RelativeLayout rlClick = ViewBindings.findChildViewById(rootView, id);
      if (rlClick == null) {
        break missingId;
      }

      id = R.id.texthead;
      TextView texthead = ViewBindings.findChildViewById(rootView, id);
      if (texthead == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDate2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tvDate3;
      TextView tvDate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate3 == null) {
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

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.txtDetail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all 24 views were found.
      id = R.id.txtEdit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new CardlayoutNotificationsBinding((RelativeLayout) rootView, imgdlt, imgnot,
          linearClick, linearDlt, linearEdit, linearEntry, linearMain, linearMarketing, linearName,
          linearNote, linearSeeDet, rlClick, texthead, tvAmount, tvDate, tvDate2, tvDate3, tvInitials,
          tvName, tvNote, tvPhone, tvStatus, txtDetail, txtEdit);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:id/name
    // form, so a card missing tvDate2 reports a message ending in id/tvDate2.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view surfaces as this exception instead of as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
