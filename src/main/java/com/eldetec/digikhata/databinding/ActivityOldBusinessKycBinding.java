/*
 * Turns the activity_old_business_kyc layout into an object holding typed references to its views,
 * so callers never look views up by id themselves. The inflate overloads build the view tree from
 * the layout and pass its root to bind. bind finds each required view, fails on the first one it
 * cannot find, and otherwise calls the private constructor, which stores the references in final
 * fields. getRoot then returns the top-level RelativeLayout that the activity shows.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Instances can only come from bind, directly or through inflate, so every public field is
 * non-null once an instance exists and never changes afterwards.
 */
public final class ActivityOldBusinessKycBinding implements ViewBinding {
  /**
   * Backs getRoot; bind stores the same object here and in main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout editRv;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView imvInside;

  @NonNull
  public final ImageView imvNtn;

  @NonNull
  public final ImageView imvOutside;

  @NonNull
  public final ImageView imvUtility;

  @NonNull
  public final ImageView imvVisiting;

  /**
   * Refers to the root view itself, not to a child, because bind casts rootView into this field
   * rather than searching for it.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RadioButton owned;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rented;

  @NonNull
  public final RelativeLayout rvInside;

  @NonNull
  public final RelativeLayout rvNtn;

  @NonNull
  public final RelativeLayout rvOutside;

  @NonNull
  public final RelativeLayout rvUtility;

  @NonNull
  public final RelativeLayout rvVisiting;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextInputEditText tieBusinessName;

  @NonNull
  public final TextInputEditText tieDuration;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title11;

  @NonNull
  public final TextView title111;

  @NonNull
  public final TextView title1112;

  @NonNull
  public final TextView titleN;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView txtTop;

  /**
   * Only bind calls this, passing arguments in exactly this parameter order; since many parameters
   * share a type, reordering them here without updating bind would silently swap views rather than
   * fail to compile.
   */
  private ActivityOldBusinessKycBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout editRv, @NonNull ImageButton ibBack, @NonNull ImageView imvInside,
      @NonNull ImageView imvNtn, @NonNull ImageView imvOutside, @NonNull ImageView imvUtility,
      @NonNull ImageView imvVisiting, @NonNull RelativeLayout main, @NonNull RadioButton owned,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rented,
      @NonNull RelativeLayout rvInside, @NonNull RelativeLayout rvNtn,
      @NonNull RelativeLayout rvOutside, @NonNull RelativeLayout rvUtility,
      @NonNull RelativeLayout rvVisiting, @NonNull Button submit,
      @NonNull TextInputEditText tieBusinessName, @NonNull TextInputEditText tieDuration,
      @NonNull TextView title, @NonNull TextView title1, @NonNull TextView title11,
      @NonNull TextView title111, @NonNull TextView title1112, @NonNull TextView titleN,
      @NonNull RelativeLayout top, @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.editRv = editRv;
    this.ibBack = ibBack;
    this.imvInside = imvInside;
    this.imvNtn = imvNtn;
    this.imvOutside = imvOutside;
    this.imvUtility = imvUtility;
    this.imvVisiting = imvVisiting;
    this.main = main;
    this.owned = owned;
    this.radioGroup = radioGroup;
    this.rented = rented;
    this.rvInside = rvInside;
    this.rvNtn = rvNtn;
    this.rvOutside = rvOutside;
    this.rvUtility = rvUtility;
    this.rvVisiting = rvVisiting;
    this.submit = submit;
    this.tieBusinessName = tieBusinessName;
    this.tieDuration = tieDuration;
    this.title = title;
    this.title1 = title1;
    this.title11 = title11;
    this.title111 = title111;
    this.title1112 = title1112;
    this.titleN = titleN;
    this.top = top;
    this.txtTop = txtTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as main.
    return rootView;
  }

  @NonNull
  public static ActivityOldBusinessKycBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container, which suits
    // a root passed straight to an activity's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldBusinessKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the parent is passed only so the root's
    // layout parameters are generated for that container, and attaching is done explicitly below,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_old_business_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the freshly inflated tree whether or not it was attached, so the result is
    // the same either way.
    return bind(root);
  }

  @NonNull
  public static ActivityOldBusinessKycBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves this labelled
    // block, id holds exactly the identifier that was not found, and the code after the block can
    // report it.
    missingId: {
      id = R.id.editRv;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants but
      // not rootView itself, and returns null when nothing matches.
      RelativeLayout editRv = ViewBindings.findChildViewById(rootView, id);
      if (editRv == null) {
        // Lookups run in field order, so if several views are missing only the first one in this
        // sequence gets reported.
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.imvInside;
      ImageView imvInside = ViewBindings.findChildViewById(rootView, id);
      if (imvInside == null) {
        break missingId;
      }

      id = R.id.imvNtn;
      ImageView imvNtn = ViewBindings.findChildViewById(rootView, id);
      if (imvNtn == null) {
        break missingId;
      }

      id = R.id.imvOutside;
      ImageView imvOutside = ViewBindings.findChildViewById(rootView, id);
      if (imvOutside == null) {
        break missingId;
      }

      id = R.id.imvUtility;
      ImageView imvUtility = ViewBindings.findChildViewById(rootView, id);
      if (imvUtility == null) {
        break missingId;
      }

      id = R.id.imvVisiting;
      ImageView imvVisiting = ViewBindings.findChildViewById(rootView, id);
      if (imvVisiting == null) {
        break missingId;
      }

      // The root cannot be found by child lookup, so it is cast instead; a layout whose top-level
      // element is not a RelativeLayout makes this throw ClassCastException rather than the
      // missing-view error below.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.owned;
      RadioButton owned = ViewBindings.findChildViewById(rootView, id);
      if (owned == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rented;
      RadioButton rented = ViewBindings.findChildViewById(rootView, id);
      if (rented == null) {
        break missingId;
      }

      id = R.id.rvInside;
      RelativeLayout rvInside = ViewBindings.findChildViewById(rootView, id);
      if (rvInside == null) {
        break missingId;
      }

      id = R.id.rvNtn;
      RelativeLayout rvNtn = ViewBindings.findChildViewById(rootView, id);
      if (rvNtn == null) {
        break missingId;
      }

      id = R.id.rvOutside;
      RelativeLayout rvOutside = ViewBindings.findChildViewById(rootView, id);
      if (rvOutside == null) {
        break missingId;
      }

      id = R.id.rvUtility;
      RelativeLayout rvUtility = ViewBindings.findChildViewById(rootView, id);
      if (rvUtility == null) {
        break missingId;
      }

      id = R.id.rvVisiting;
      RelativeLayout rvVisiting = ViewBindings.findChildViewById(rootView, id);
      if (rvVisiting == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tieBusinessName;
      TextInputEditText tieBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tieBusinessName == null) {
        break missingId;
      }

      id = R.id.tieDuration;
      TextInputEditText tieDuration = ViewBindings.findChildViewById(rootView, id);
      if (tieDuration == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title11;
      TextView title11 = ViewBindings.findChildViewById(rootView, id);
      if (title11 == null) {
        break missingId;
      }

      id = R.id.title111;
      TextView title111 = ViewBindings.findChildViewById(rootView, id);
      if (title111 == null) {
        break missingId;
      }

      id = R.id.title1112;
      TextView title1112 = ViewBindings.findChildViewById(rootView, id);
      if (title1112 == null) {
        break missingId;
      }

      id = R.id.titleN;
      TextView titleN = ViewBindings.findChildViewById(rootView, id);
      if (titleN == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the same cast of rootView fills the
      // private root field.
      return new ActivityOldBusinessKycBinding((RelativeLayout) rootView, editRv, ibBack,
          imvInside, imvNtn, imvOutside, imvUtility, imvVisiting, main, owned, radioGroup, rented,
          rvInside, rvNtn, rvOutside, rvUtility, rvVisiting, submit, tieBusinessName, tieDuration,
          title, title1, title11, title111, title1112, titleN, top, txtTop);
    }
    // Runs only after a break, with id set to the failing identifier; getResourceName gives the
    // package:type/entry form, so a missing submit button yields "Missing required view with ID:
    // com.eldetec.digikhata:id/submit".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on purpose so the failure happens at bind time, naming the
    // view, instead of later when a caller touches a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
