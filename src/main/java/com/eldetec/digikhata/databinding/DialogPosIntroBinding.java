/*
 * Binds the dialog_pos_intro layout to seven typed fields under a RelativeLayout root: the Button
 * btnNext, three ImageViews (ivClose, ivGif and mastercard), two LinearLayouts and the
 * RelativeLayout rlContinue. The inflate overloads build the view tree and pass the root to bind.
 * bind finds each child by id and either builds the binding with all of them or throws for the
 * first id not found. Ids such as ivClose and rlContinue also appear in dialog_pos_activated, but
 * each binding searches only its own tree.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DialogPosIntroBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with the RelativeLayout type that bind casts to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final LinearLayout linearDetails;

  @NonNull
  public final LinearLayout linearPOS;

  @NonNull
  public final ImageView mastercard;

  @NonNull
  public final RelativeLayout rlContinue;

  /**
   * Private; bind is the only caller, after every argument has passed its null check.
   */
  private DialogPosIntroBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView ivClose, @NonNull ImageView ivGif, @NonNull LinearLayout linearDetails,
      @NonNull LinearLayout linearPOS, @NonNull ImageView mastercard,
      @NonNull RelativeLayout rlContinue) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivClose = ivClose;
    this.ivGif = ivGif;
    this.linearDetails = linearDetails;
    this.linearPOS = linearPOS;
    this.mastercard = mastercard;
    this.rlContinue = rlContinue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPosIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPosIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout root. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_pos_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPosIntroBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the missing view's id.
    int id;
    missingId: {
      // Checks follow field order. For example, with only mastercard missing, the five earlier
      // lookups succeed and the exception names mastercard.
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.linearDetails;
      LinearLayout linearDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearDetails == null) {
        break missingId;
      }

      id = R.id.linearPOS;
      LinearLayout linearPOS = ViewBindings.findChildViewById(rootView, id);
      if (linearPOS == null) {
        break missingId;
      }

      id = R.id.mastercard;
      ImageView mastercard = ViewBindings.findChildViewById(rootView, id);
      if (mastercard == null) {
        break missingId;
      }

      id = R.id.rlContinue;
      RelativeLayout rlContinue = ViewBindings.findChildViewById(rootView, id);
      if (rlContinue == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, or this throws
      // ClassCastException.
      return new DialogPosIntroBinding((RelativeLayout) rootView, btnNext, ivClose, ivGif,
          linearDetails, linearPOS, mastercard, rlContinue);
    }
    // Reached only through a break. The full resource name of the failing id goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
