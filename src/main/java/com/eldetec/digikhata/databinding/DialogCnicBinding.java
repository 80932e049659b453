/*
 * Binds the views of the dialog_cnic layout into one object with a typed field per view, so
 * callers reach each view without their own lookups. Callers either use an inflate method, which
 * inflates the layout and hands the root to bind, or pass an existing root straight to bind. bind
 * looks up 34 child views by id in a fixed order and builds an instance only when every one is
 * found. The first id not found ends the lookups with an exception naming that id. An instance
 * holds nothing but the views it was given.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Final with a private constructor, so bind is the only way to get an instance, and every field
 * then holds a view found under the same root.
 */
public final class DialogCnicBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to LinearLayout; getRoot hands it out for callers to attach
   * or show.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, not Button. The lookup in bind assigns to this type, so if the layout puts
   * another kind of view under this id, binding fails with a ClassCastException.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnBackImg;

  @NonNull
  public final Button btnProfile;

  @NonNull
  public final Button btnProfileImg;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as TextView, not Button; the same type rule as the other fields applies in bind.
   */
  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final Button btnbackpic;

  @NonNull
  public final Button btnfrontImg;

  @NonNull
  public final Button btnfrontpic;

  @NonNull
  public final ImageView ivback;

  @NonNull
  public final ImageView ivfront;

  @NonNull
  public final ImageView ivprofile;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final LinearLayout linearFront;

  @NonNull
  public final LinearLayout linearPrfile;

  @NonNull
  public final LinearLayout lineartop;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBackPic;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final RelativeLayout rlProfilePic;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlfront;

  @NonNull
  public final RelativeLayout rlfrontPic;

  @NonNull
  public final TextView texttop;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView tvBackdetail;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvProfileDetail;

  /**
   * A separate view with its own id from tvProfileDetail; both must be present for bind to
   * succeed.
   */
  @NonNull
  public final TextView tvProfileDetails;

  @NonNull
  public final TextView tvdocumentalback;

  @NonNull
  public final TextView tvdocumentalfaz;

  @NonNull
  public final TextView tvdocumentcapture;

  @NonNull
  public final TextView tvdocumentcaptureback;

  @NonNull
  public final TextView tvfrontdetail;

  /**
   * Many parameters share a type, so the argument order in bind must match this list exactly. A
   * swap still compiles and quietly binds the wrong view to a field.
   */
  private DialogCnicBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnBackImg, @NonNull Button btnProfile, @NonNull Button btnProfileImg,
      @NonNull Button btnSubmit, @NonNull TextView btnUpdate, @NonNull Button btnbackpic,
      @NonNull Button btnfrontImg, @NonNull Button btnfrontpic, @NonNull ImageView ivback,
      @NonNull ImageView ivfront, @NonNull ImageView ivprofile, @NonNull LinearLayout linearBack,
      @NonNull LinearLayout linearFront, @NonNull LinearLayout linearPrfile,
      @NonNull LinearLayout lineartop, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlBackPic, @NonNull RelativeLayout rlProfile,
      @NonNull RelativeLayout rlProfilePic, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlfront, @NonNull RelativeLayout rlfrontPic,
      @NonNull TextView texttop, @NonNull TextView top, @NonNull TextView tvBackdetail,
      @NonNull TextView tvProfile, @NonNull TextView tvProfileDetail,
      @NonNull TextView tvProfileDetails, @NonNull TextView tvdocumentalback,
      @NonNull TextView tvdocumentalfaz, @NonNull TextView tvdocumentcapture,
      @NonNull TextView tvdocumentcaptureback, @NonNull TextView tvfrontdetail) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBackImg = btnBackImg;
    this.btnProfile = btnProfile;
    this.btnProfileImg = btnProfileImg;
    this.btnSubmit = btnSubmit;
    this.btnUpdate = btnUpdate;
    this.btnbackpic = btnbackpic;
    this.btnfrontImg = btnfrontImg;
    this.btnfrontpic = btnfrontpic;
    this.ivback = ivback;
    this.ivfront = ivfront;
    this.ivprofile = ivprofile;
    this.linearBack = linearBack;
    this.linearFront = linearFront;
    this.linearPrfile = linearPrfile;
    this.lineartop = lineartop;
    this.rlBack = rlBack;
    this.rlBackPic = rlBackPic;
    this.rlProfile = rlProfile;
    this.rlProfilePic = rlProfilePic;
    this.rlTop = rlTop;
    this.rlfront = rlfront;
    this.rlfrontPic = rlfrontPic;
    this.texttop = texttop;
    this.top = top;
    this.tvBackdetail = tvBackdetail;
    this.tvProfile = tvProfile;
    this.tvProfileDetail = tvProfileDetail;
    this.tvProfileDetails = tvProfileDetails;
    this.tvdocumentalback = tvdocumentalback;
    this.tvdocumentalfaz = tvdocumentalfaz;
    this.tvdocumentcapture = tvdocumentcapture;
    this.tvdocumentcaptureback = tvdocumentcaptureback;
    this.tvfrontdetail = tvfrontdetail;
  }

  /**
   * Returns the same LinearLayout on every call; it is the root the views were looked up under.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. With no parent, LayoutInflater cannot build layout
   * params from the root's layout attributes, so those attributes have no effect until the view is
   * added somewhere.
   */
  @NonNull
  public static DialogCnicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCnicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. With attach true,
    // LayoutInflater returns the parent rather than the inflated root, and bind needs the layout
    // root itself. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_cnic, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any of the required ids, the exception from bind surfaces here.
    return bind(root);
  }

  /**
   * Works on any view, not only a freshly inflated one. rootView must be a LinearLayout; otherwise
   * the cast at construction throws ClassCastException, after all lookups have succeeded.
   */
  @NonNull
  public static DialogCnicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // id is set before each lookup so that it names the failing view on break. For example, if
    // btn_back and btnBackImg are found but btnProfile is not, id holds R.id.btnProfile, and the
    // remaining lookups never run.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById returns a generic type inferred from the local variable, so a view of
      // the wrong class under this id fails at the assignment, not later.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBackImg;
      Button btnBackImg = ViewBindings.findChildViewById(rootView, id);
      if (btnBackImg == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      Button btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnProfileImg;
      Button btnProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileImg == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.btnbackpic;
      Button btnbackpic = ViewBindings.findChildViewById(rootView, id);
      if (btnbackpic == null) {
        break missingId;
      }

      id = R.id.btnfrontImg;
      Button btnfrontImg = ViewBindings.findChildViewById(rootView, id);
      if (btnfrontImg == null) {
        break missingId;
      }

      id = R.id.btnfrontpic;
      Button btnfrontpic = ViewBindings.findChildViewById(rootView, id);
      if (btnfrontpic == null) {
        break missingId;
      }

      id = R.id.ivback;
      ImageView ivback = ViewBindings.findChildViewById(rootView, id);
      if (ivback == null) {
        break missingId;
      }

      id = R.id.ivfront;
      ImageView ivfront = ViewBindings.findChildViewById(rootView, id);
      if (ivfront == null) {
        break missingId;
      }

      id = R.id.ivprofile;
      ImageView ivprofile = ViewBindings.findChildViewById(rootView, id);
      if (ivprofile == null) {
        break missingId;
      }

      id = R.id.linear_back;
      LinearLayout linearBack = ViewBindings.findChildViewById(rootView, id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.linear_front;
      LinearLayout linearFront = ViewBindings.findChildViewById(rootView, id);
      if (linearFront == null) {
        break missingId;
      }

      id = R.id.linear_prfile;
      LinearLayout linearPrfile = ViewBindings.findChildViewById(rootView, id);
      if (linearPrfile == null) {
        break missingId;
      }

      id = R.id.lineartop;
      LinearLayout lineartop = ViewBindings.findChildViewById(rootView, id);
      if (lineartop == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlBackPic;
      RelativeLayout rlBackPic = ViewBindings.findChildViewById(rootView, id);
      if (rlBackPic == null) {
        break missingId;
      }

      id = R.id.rlProfile;
      RelativeLayout rlProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.rlProfilePic;
      RelativeLayout rlProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (rlProfilePic == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlfront;
      RelativeLayout rlfront = ViewBindings.findChildViewById(rootView, id);
      if (rlfront == null) {
        break missingId;
      }

      id = R.id.rlfrontPic;
      RelativeLayout rlfrontPic = ViewBindings.findChildViewById(rootView, id);
      if (rlfrontPic == null) {
        break missingId;
      }

      id = R.id.texttop;
      TextView texttop = ViewBindings.findChildViewById(rootView, id);
      if (texttop == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvBackdetail;
      TextView tvBackdetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBackdetail == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tvProfileDetail;
      TextView tvProfileDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileDetail == null) {
        break missingId;
      }

      id = R.id.tvProfileDetails;
      TextView tvProfileDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileDetails == null) {
        break missingId;
      }

      id = R.id.tvdocumentalback;
      TextView tvdocumentalback = ViewBindings.findChildViewById(rootView, id);
      if (tvdocumentalback == null) {
        break missingId;
      }

      id = R.id.tvdocumentalfaz;
      TextView tvdocumentalfaz = ViewBindings.findChildViewById(rootView, id);
      if (tvdocumentalfaz == null) {
        break missingId;
      }

      id = R.id.tvdocumentcapture;
      TextView tvdocumentcapture = ViewBindings.findChildViewById(rootView, id);
      if (tvdocumentcapture == null) {
        break missingId;
      }

      id = R.id.tvdocumentcaptureback;
      TextView tvdocumentcaptureback = ViewBindings.findChildViewById(rootView, id);
      if (tvdocumentcaptureback == null) {
        break missingId;
      }

      id = R.id.tvfrontdetail;
      TextView tvfrontdetail = ViewBindings.findChildViewById(rootView, id);
      if (tvfrontdetail == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned non-null views, so every constructor argument is
      // non-null.
      return new DialogCnicBinding((LinearLayout) rootView, btnBack, btnBackImg, btnProfile,
          btnProfileImg, btnSubmit, btnUpdate, btnbackpic, btnfrontImg, btnfrontpic, ivback, ivfront,
          ivprofile, linearBack, linearFront, linearPrfile, lineartop, rlBack, rlBackPic, rlProfile,
          rlProfilePic, rlTop, rlfront, rlfrontPic, texttop, top, tvBackdetail, tvProfile,
          tvProfileDetail, tvProfileDetails, tvdocumentalback, tvdocumentalfaz, tvdocumentcapture,
          tvdocumentcaptureback, tvfrontdetail);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/name, so the
    // message shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of inflate and bind are not made to catch it; a layout without a
    // required view fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
