/*
 * Binds the activity_add_pos_bank layout by inflating it or by taking a root that is already
 * inflated, then looking up each view the class exposes and holding them in public final fields.
 * Callers use inflate, which always ends in bind, or they call bind directly on an existing root.
 * bind looks up every view in turn and calls the private constructor only after all of them are
 * found. If any view is absent it throws rather than return a partial binding, so no field of a
 * returned instance is null.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityAddPosBankBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. It holds the same object as the public main field,
   * because bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar faceBar1;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final ImageView imvBank;

  /**
   * Holds the root view itself rather than one of its descendants, so bind fills it without a
   * lookup and without a null check.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout manualRv;

  @NonNull
  public final LinearLayout rv111;

  @NonNull
  public final RelativeLayout rvCheque;

  @NonNull
  public final RelativeLayout selectBankRv;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tShow;

  @NonNull
  public final ImageView tickSelfie;

  @NonNull
  public final TextInputEditText tieAccountNumber;

  @NonNull
  public final TextInputEditText tieAccountTitle;

  @NonNull
  public final TextInputEditText tieBankName;

  @NonNull
  public final TextView title3;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final LinearLayout tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvScanFace;

  @NonNull
  public final TextView tvfacedetail;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtfaceupload;

  /**
   * Private, so bind is the only way to build an instance. The arguments are stored as given, and
   * their order must match the argument list at the end of bind.
   */
  private ActivityAddPosBankBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar faceBar1,
      @NonNull ImageButton ibBack, @NonNull ImageView im1, @NonNull ImageView imvBank,
      @NonNull RelativeLayout main, @NonNull LinearLayout manualRv, @NonNull LinearLayout rv111,
      @NonNull RelativeLayout rvCheque, @NonNull RelativeLayout selectBankRv,
      @NonNull Button submit, @NonNull TextView tShow, @NonNull ImageView tickSelfie,
      @NonNull TextInputEditText tieAccountNumber, @NonNull TextInputEditText tieAccountTitle,
      @NonNull TextInputEditText tieBankName, @NonNull TextView title3,
      @NonNull RelativeLayout top, @NonNull LinearLayout tv, @NonNull TextView tv1,
      @NonNull TextView tvBank, @NonNull TextView tvPhone, @NonNull TextView tvScanFace,
      @NonNull TextView tvfacedetail, @NonNull TextView txtTop, @NonNull TextView txtfaceupload) {
    this.rootView = rootView;
    this.faceBar1 = faceBar1;
    this.ibBack = ibBack;
    this.im1 = im1;
    this.imvBank = imvBank;
    this.main = main;
    this.manualRv = manualRv;
    this.rv111 = rv111;
    this.rvCheque = rvCheque;
    this.selectBankRv = selectBankRv;
    this.submit = submit;
    this.tShow = tShow;
    this.tickSelfie = tickSelfie;
    this.tieAccountNumber = tieAccountNumber;
    this.tieAccountTitle = tieAccountTitle;
    this.tieBankName = tieBankName;
    this.title3 = title3;
    this.top = top;
    this.tv = tv;
    this.tv1 = tv1;
    this.tvBank = tvBank;
    this.tvPhone = tvPhone;
    this.tvScanFace = tvScanFace;
    this.tvfacedetail = tvfacedetail;
    this.txtTop = txtTop;
    this.txtfaceupload = txtfaceupload;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout, so callers get the
   * root's own type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPosBankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout parameters for
    // the root. Use the three-argument overload when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPosBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. Passing parent still lets
    // the inflater build the root's layout parameters from it. When attachToParent is true, parent
    // must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_add_pos_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout missing a view fails right after
    // inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityAddPosBankBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A labeled block: a failed lookup breaks to the code after it, where id still holds the id of
    // that lookup. Lookups run in field order and stop at the first miss, so if both submit and
    // tShow were absent, only submit would be reported.
    missingId: {
      id = R.id.faceBar1;
      // findChildViewById is generic, so its result is cast to the declared widget type on
      // assignment. A view that has the right id but a different class therefore fails here with
      // ClassCastException instead of the missing-view exception.
      ProgressBar faceBar1 = ViewBindings.findChildViewById(rootView, id);
      if (faceBar1 == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.im1;
      ImageView im1 = ViewBindings.findChildViewById(rootView, id);
      if (im1 == null) {
        break missingId;
      }

      id = R.id.imvBank;
      ImageView imvBank = ViewBindings.findChildViewById(rootView, id);
      if (imvBank == null) {
        break missingId;
      }

      // Taken from the root itself, because findChildViewById searches only the root's descendants
      // and would not match the root. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.manualRv;
      LinearLayout manualRv = ViewBindings.findChildViewById(rootView, id);
      if (manualRv == null) {
        break missingId;
      }

      id = R.id.rv111;
      LinearLayout rv111 = ViewBindings.findChildViewById(rootView, id);
      if (rv111 == null) {
        break missingId;
      }

      id = R.id.rvCheque;
      RelativeLayout rvCheque = ViewBindings.findChildViewById(rootView, id);
      if (rvCheque == null) {
        break missingId;
      }

      id = R.id.selectBankRv;
      RelativeLayout selectBankRv = ViewBindings.findChildViewById(rootView, id);
      if (selectBankRv == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tShow;
      TextView tShow = ViewBindings.findChildViewById(rootView, id);
      if (tShow == null) {
        break missingId;
      }

      id = R.id.tickSelfie;
      ImageView tickSelfie = ViewBindings.findChildViewById(rootView, id);
      if (tickSelfie == null) {
        break missingId;
      }

      id = R.id.tieAccountNumber;
      TextInputEditText tieAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tieAccountNumber == null) {
        break missingId;
      }

      id = R.id.tieAccountTitle;
      TextInputEditText tieAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tieAccountTitle == null) {
        break missingId;
      }

      id = R.id.tieBankName;
      TextInputEditText tieBankName = ViewBindings.findChildViewById(rootView, id);
      if (tieBankName == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv;
      LinearLayout tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvScanFace;
      TextView tvScanFace = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFace == null) {
        break missingId;
      }

      id = R.id.tvfacedetail;
      TextView tvfacedetail = ViewBindings.findChildViewById(rootView, id);
      if (tvfacedetail == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txtfaceupload;
      TextView txtfaceupload = ViewBindings.findChildViewById(rootView, id);
      if (txtfaceupload == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast again for the private
      // field, so rootView and main end up as the same object.
      return new ActivityAddPosBankBinding((RelativeLayout) rootView, faceBar1, ibBack, im1,
          imvBank, main, manualRv, rv111, rvCheque, selectBankRv, submit, tShow, tickSelfie,
          tieAccountNumber, tieAccountTitle, tieBankName, title3, top, tv, tv1, tvBank, tvPhone,
          tvScanFace, tvfacedetail, txtTop, txtfaceupload);
    }
    // Converts the int id into its full resource name, such as
    // "com.eldetec.digikhata:id/submit", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no binding at all, not a partial one, and the message carries the resource
    // name resolved just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
