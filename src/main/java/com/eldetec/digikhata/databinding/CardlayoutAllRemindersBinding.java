/*
 * Holds typed references to the views of the cardlayout_all_reminders layout: a LinearLayout root,
 * eleven required child views, and the root itself exposed a second time as rlParent. Both inflate
 * overloads produce the root and pass it to bind. bind resolves each child by id in declaration
 * order and only then builds the binding through the private constructor. A missing child stops
 * binding with a NullPointerException naming its id, so code holding an instance can rely on every
 * field being non-null.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutAllRemindersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvThumb;

  @NonNull
  public final TextView givegot;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView mainDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final LinearLayout rlAmount;

  /**
   * Refers to the same object that getRoot returns; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout rlParent;

  @NonNull
  public final RelativeLayout rlRadio;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so instances come only from bind once every lookup has succeeded; bind passes the
   * root itself as both rootView and rlParent.
   */
  private CardlayoutAllRemindersBinding(@NonNull LinearLayout rootView, @NonNull CardView cvThumb,
      @NonNull TextView givegot, @NonNull ImageView ivThumb, @NonNull TextView mainDate,
      @NonNull TextView name, @NonNull RadioButton radioBtn, @NonNull LinearLayout rlAmount,
      @NonNull LinearLayout rlParent, @NonNull RelativeLayout rlRadio, @NonNull TextView sub,
      @NonNull TextView tvInitials, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.givegot = givegot;
    this.ivThumb = ivThumb;
    this.mainDate = mainDate;
    this.name = name;
    this.radioBtn = radioBtn;
    this.rlAmount = rlAmount;
    this.rlParent = rlParent;
    this.rlRadio = rlRadio;
    this.sub = sub;
    this.tvInitials = tvInitials;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutAllRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutAllRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the inflated root rather than the parent;
    // the parent still supplies layout parameters, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.cardlayout_all_reminders, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutAllRemindersBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing; id then names it.
    int id;
    // Lookups follow field order, so if both mainDate and tvPhone are absent the message names
    // mainDate and tvPhone is never searched for.
    missingId: {
      id = R.id.cvThumb;
      CardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.givegot;
      TextView givegot = ViewBindings.findChildViewById(rootView, id);
      if (givegot == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.mainDate;
      TextView mainDate = ViewBindings.findChildViewById(rootView, id);
      if (mainDate == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radioBtn;
      RadioButton radioBtn = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.rlAmount;
      LinearLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      // Taken straight from the root with a cast instead of a lookup, because findChildViewById
      // searches only the views beneath rootView. It therefore can never be reported missing, and
      // a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rlParent = (LinearLayout) rootView;

      id = R.id.rlRadio;
      RelativeLayout rlRadio = ViewBindings.findChildViewById(rootView, id);
      if (rlRadio == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new CardlayoutAllRemindersBinding((LinearLayout) rootView, cvThumb, givegot, ivThumb,
          mainDate, name, radioBtn, rlAmount, rlParent, rlRadio, sub, tvInitials, tvPhone);
    }
    // Reached only through a break; getResourceName gives the failed id's package:type/entry name,
    // which goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
