/*
 * Holds typed references to the views in the activity_live_feed layout, whose root must be a
 * RelativeLayout. Callers get an instance either from inflate, which inflates the layout and hands
 * the root to bind, or by calling bind directly on a tree that is already inflated. bind looks up
 * each required child id in a fixed order. If all are found, it passes them to the private
 * constructor; otherwise it throws NullPointerException naming the first id it could not find.
 * Every field is final and set once in the constructor, so the binding keeps the references that
 * were found when bind ran.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root through
 * getRoot, while this class adds a typed public field for each looked-up child.
 */
public final class ActivityLiveFeedBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to RelativeLayout; it is private, so callers reach it
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind looks this up under R.id.BackBar, and the field name keeps that id's leading capital
   * letter, as ProfileBar does.
   */
  @NonNull
  public final ProgressBar BackBar;

  @NonNull
  public final ProgressBar ProfileBar;

  @NonNull
  public final TextView backstep2;

  /**
   * btnBack, btncancel, btnflas, btnmanual, btnretry and btnyes are ImageButtons, while the other
   * btn-prefixed fields are RelativeLayouts; each type comes from the matching lookup in bind, not
   * from the name.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RelativeLayout btnLocation;

  @NonNull
  public final RelativeLayout btnProfile;

  @NonNull
  public final RelativeLayout btnProfile4;

  @NonNull
  public final RelativeLayout btnbackDone;

  @NonNull
  public final RelativeLayout btnbackDone4;

  @NonNull
  public final RelativeLayout btnbackpic;

  @NonNull
  public final ImageButton btncancel;

  @NonNull
  public final ImageButton btnflas;

  @NonNull
  public final RelativeLayout btnfrontpic;

  @NonNull
  public final RelativeLayout btnfrontpicDone;

  @NonNull
  public final RelativeLayout btnfrontpicDone2;

  @NonNull
  public final RelativeLayout btnfrontpicDone4;

  @NonNull
  public final ImageButton btnmanual;

  @NonNull
  public final ImageButton btnretry;

  @NonNull
  public final ImageButton btnyes;

  /**
   * container is a FrameLayout and rlcontainer a separate RelativeLayout, each found under its own
   * id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar frontBar;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgs;

  /**
   * imgsd is a LinearLayout, although its neighbours img, imgPreview and imgs are ImageViews, so
   * the name does not tell the type.
   */
  @NonNull
  public final LinearLayout imgsd;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final TextView ivone;

  @NonNull
  public final TextView ivoneDone;

  @NonNull
  public final TextView ivoneDone7;

  @NonNull
  public final TextView ivoneDone9;

  @NonNull
  public final TextView ivthree;

  @NonNull
  public final TextView ivtwo;

  @NonNull
  public final LinearLayout linearSteps;

  @NonNull
  public final LinearLayout linearSteps2;

  @NonNull
  public final LinearLayout linearSteps3;

  @NonNull
  public final LinearLayout linearSteps4;

  /**
   * next1 is the only field typed as Button.
   */
  @NonNull
  public final Button next1;

  /**
   * progress and progressBar are two distinct ProgressBar views; this one comes from
   * R.id.progress.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * This is the one field whose name differs from its id: bind finds it under R.id.progress_bar,
   * with the underscore dropped and the next letter capitalised.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlImgPreview;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final RelativeLayout rlProfileDone;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlcontainer;

  @NonNull
  public final RelativeLayout rlfront;

  @NonNull
  public final RelativeLayout rlmain;

  @NonNull
  public final RelativeLayout rvIm;

  @NonNull
  public final TextView slefistep3;

  /**
   * Typed as TextureView, so callers can use TextureView methods on it without a cast.
   */
  @NonNull
  public final TextureView texture;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvBackdetail;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvfrontdetail;

  @NonNull
  public final TextView tvfrontdetailk;

  @NonNull
  public final TextView tvtops;

  @NonNull
  public final TextView tvtxt;

  @NonNull
  public final TextView txtBackupload;

  @NonNull
  public final TextView txtProfileupload;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtfrontupload;

  /**
   * vc and the view-prefixed fields below are held as plain View, so only View methods are
   * available on them unless a caller casts.
   */
  @NonNull
  public final View vc;

  @NonNull
  public final View viewfour;

  @NonNull
  public final View viewfours;

  @NonNull
  public final View viewone;

  @NonNull
  public final View viewthreee;

  @NonNull
  public final View viewtwo;

  @NonNull
  public final View viewtwos;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, so the
   * compiler cannot catch two swapped arguments. The order here must match the call in bind
   * exactly, or a field would silently hold the wrong view.
   */
  private ActivityLiveFeedBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar BackBar,
      @NonNull ProgressBar ProfileBar, @NonNull TextView backstep2, @NonNull ImageButton btnBack,
      @NonNull RelativeLayout btnLocation, @NonNull RelativeLayout btnProfile,
      @NonNull RelativeLayout btnProfile4, @NonNull RelativeLayout btnbackDone,
      @NonNull RelativeLayout btnbackDone4, @NonNull RelativeLayout btnbackpic,
      @NonNull ImageButton btncancel, @NonNull ImageButton btnflas,
      @NonNull RelativeLayout btnfrontpic, @NonNull RelativeLayout btnfrontpicDone,
      @NonNull RelativeLayout btnfrontpicDone2, @NonNull RelativeLayout btnfrontpicDone4,
      @NonNull ImageButton btnmanual, @NonNull ImageButton btnretry, @NonNull ImageButton btnyes,
      @NonNull FrameLayout container, @NonNull ProgressBar frontBar, @NonNull ImageView img,
      @NonNull ImageView imgPreview, @NonNull ImageView imgs, @NonNull LinearLayout imgsd,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView iv4, @NonNull TextView ivone, @NonNull TextView ivoneDone,
      @NonNull TextView ivoneDone7, @NonNull TextView ivoneDone9, @NonNull TextView ivthree,
      @NonNull TextView ivtwo, @NonNull LinearLayout linearSteps,
      @NonNull LinearLayout linearSteps2, @NonNull LinearLayout linearSteps3,
      @NonNull LinearLayout linearSteps4, @NonNull Button next1, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlImgPreview, @NonNull RelativeLayout rlProfile,
      @NonNull RelativeLayout rlProfileDone, @NonNull RelativeLayout rlProgress,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlcontainer,
      @NonNull RelativeLayout rlfront, @NonNull RelativeLayout rlmain, @NonNull RelativeLayout rvIm,
      @NonNull TextView slefistep3, @NonNull TextureView texture, @NonNull TextView tv,
      @NonNull TextView tvBackdetail, @NonNull TextView tvProfile, @NonNull TextView tvfrontdetail,
      @NonNull TextView tvfrontdetailk, @NonNull TextView tvtops, @NonNull TextView tvtxt,
      @NonNull TextView txtBackupload, @NonNull TextView txtProfileupload,
      @NonNull TextView txtTop, @NonNull TextView txtfrontupload, @NonNull View vc,
      @NonNull View viewfour, @NonNull View viewfours, @NonNull View viewone,
      @NonNull View viewthreee, @NonNull View viewtwo, @NonNull View viewtwos) {
    // Each assignment runs once, and the binding never looks views up again, so a field keeps its
    // view even if that view is later removed from the tree.
    this.rootView = rootView;
    this.BackBar = BackBar;
    this.ProfileBar = ProfileBar;
    this.backstep2 = backstep2;
    this.btnBack = btnBack;
    this.btnLocation = btnLocation;
    this.btnProfile = btnProfile;
    this.btnProfile4 = btnProfile4;
    this.btnbackDone = btnbackDone;
    this.btnbackDone4 = btnbackDone4;
    this.btnbackpic = btnbackpic;
    this.btncancel = btncancel;
    this.btnflas = btnflas;
    this.btnfrontpic = btnfrontpic;
    this.btnfrontpicDone = btnfrontpicDone;
    this.btnfrontpicDone2 = btnfrontpicDone2;
    this.btnfrontpicDone4 = btnfrontpicDone4;
    this.btnmanual = btnmanual;
    this.btnretry = btnretry;
    this.btnyes = btnyes;
    this.container = container;
    this.frontBar = frontBar;
    this.img = img;
    this.imgPreview = imgPreview;
    this.imgs = imgs;
    this.imgsd = imgsd;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivone = ivone;
    this.ivoneDone = ivoneDone;
    this.ivoneDone7 = ivoneDone7;
    this.ivoneDone9 = ivoneDone9;
    this.ivthree = ivthree;
    this.ivtwo = ivtwo;
    this.linearSteps = linearSteps;
    this.linearSteps2 = linearSteps2;
    this.linearSteps3 = linearSteps3;
    this.linearSteps4 = linearSteps4;
    this.next1 = next1;
    this.progress = progress;
    this.progressBar = progressBar;
    this.rlBack = rlBack;
    this.rlImgPreview = rlImgPreview;
    this.rlProfile = rlProfile;
    this.rlProfileDone = rlProfileDone;
    this.rlProgress = rlProgress;
    this.rlTop = rlTop;
    this.rlcontainer = rlcontainer;
    this.rlfront = rlfront;
    this.rlmain = rlmain;
    this.rvIm = rvIm;
    this.slefistep3 = slefistep3;
    this.texture = texture;
    this.tv = tv;
    this.tvBackdetail = tvBackdetail;
    this.tvProfile = tvProfile;
    this.tvfrontdetail = tvfrontdetail;
    this.tvfrontdetailk = tvfrontdetailk;
    this.tvtops = tvtops;
    this.tvtxt = tvtxt;
    this.txtBackupload = txtBackupload;
    this.txtProfileupload = txtProfileupload;
    this.txtTop = txtTop;
    this.txtfrontupload = txtfrontupload;
    this.vc = vc;
    this.viewfour = viewfour;
    this.viewfours = viewfours;
    this.viewone = viewone;
    this.viewthreee = viewthreee;
    this.viewtwo = viewtwo;
    this.viewtwos = viewtwos;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not turn the root's layout_ attributes into
   * LayoutParams, and nothing is attached; the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityLiveFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call below throws NullPointerException.
   */
  @NonNull
  public static ActivityLiveFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attach set to false, because LayoutInflater would otherwise return
    // the parent rather than the layout's root, and bind needs the root. A non-null parent still
    // supplies the LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_live_feed, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if bind then throws, the inflated root stays in
      // parent.
      parent.addView(root);
    }
    // Throws NullPointerException, through bind, when the inflated tree lacks any required id.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as it contains every id checked below;
   * rootView itself must be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityLiveFeedBinding bind(@NonNull View rootView) {
    // Each lookup that fails breaks out with the id of the first missing view.
    int id;
    // id is declared outside the labeled block so it survives a break. Each found view is a local
    // inside the block and is used only in the constructor call at its end.
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first is reported.
      // For example, if both btnBack and texture are missing, id still holds R.id.btnBack at the
      // break, because that check comes earlier.
      id = R.id.BackBar;
      ProgressBar BackBar = ViewBindings.findChildViewById(rootView, id);
      if (BackBar == null) {
        break missingId;
      }

      id = R.id.ProfileBar;
      ProgressBar ProfileBar = ViewBindings.findChildViewById(rootView, id);
      if (ProfileBar == null) {
        break missingId;
      }

      id = R.id.backstep2;
      TextView backstep2 = ViewBindings.findChildViewById(rootView, id);
      if (backstep2 == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      RelativeLayout btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      RelativeLayout btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnProfile4;
      RelativeLayout btnProfile4 = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile4 == null) {
        break missingId;
      }

      id = R.id.btnbackDone;
      RelativeLayout btnbackDone = ViewBindings.findChildViewById(rootView, id);
      if (btnbackDone == null) {
        break missingId;
      }

      id = R.id.btnbackDone4;
      RelativeLayout btnbackDone4 = ViewBindings.findChildViewById(rootView, id);
      if (btnbackDone4 == null) {
        break missingId;
      }

      id = R.id.btnbackpic;
      RelativeLayout btnbackpic = ViewBindings.findChildViewById(rootView, id);
      if (btnbackpic == null) {
        break missingId;
      }

      id = R.id.btncancel;
      ImageButton btncancel = ViewBindings.findChildViewById(rootView, id);
      if (btncancel == null) {
        break missingId;
      }

      id = R.id.btnflas;
      ImageButton btnflas = ViewBindings.findChildViewById(rootView, id);
      if (btnflas == null) {
        break missingId;
      }

      id = R.id.btnfrontpic;
      RelativeLayout btnfrontpic = ViewBindings.findChildViewById(rootView, id);
      if (btnfrontpic == null) {
        break missingId;
      }

      id = R.id.btnfrontpicDone;
      RelativeLayout btnfrontpicDone = ViewBindings.findChildViewById(rootView, id);
      if (btnfrontpicDone == null) {
        break missingId;
      }

      id = R.id.btnfrontpicDone2;
      RelativeLayout btnfrontpicDone2 = ViewBindings.findChildViewById(rootView, id);
      if (btnfrontpicDone2 == null) {
        break missingId;
      }

      id = R.id.btnfrontpicDone4;
      RelativeLayout btnfrontpicDone4 = ViewBindings.findChildViewById(rootView, id);
      if (btnfrontpicDone4 == null) {
        break missingId;
      }

      id = R.id.btnmanual;
      ImageButton btnmanual = ViewBindings.findChildViewById(rootView, id);
      if (btnmanual == null) {
        break missingId;
      }

      id = R.id.btnretry;
      ImageButton btnretry = ViewBindings.findChildViewById(rootView, id);
      if (btnretry == null) {
        break missingId;
      }

      id = R.id.btnyes;
      ImageButton btnyes = ViewBindings.findChildViewById(rootView, id);
      if (btnyes == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.frontBar;
      ProgressBar frontBar = ViewBindings.findChildViewById(rootView, id);
      if (frontBar == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.imgs;
      ImageView imgs = ViewBindings.findChildViewById(rootView, id);
      if (imgs == null) {
        break missingId;
      }

      id = R.id.imgsd;
      LinearLayout imgsd = ViewBindings.findChildViewById(rootView, id);
      if (imgsd == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.ivone;
      TextView ivone = ViewBindings.findChildViewById(rootView, id);
      if (ivone == null) {
        break missingId;
      }

      id = R.id.ivoneDone;
      TextView ivoneDone = ViewBindings.findChildViewById(rootView, id);
      if (ivoneDone == null) {
        break missingId;
      }

      id = R.id.ivoneDone7;
      TextView ivoneDone7 = ViewBindings.findChildViewById(rootView, id);
      if (ivoneDone7 == null) {
        break missingId;
      }

      id = R.id.ivoneDone9;
      TextView ivoneDone9 = ViewBindings.findChildViewById(rootView, id);
      if (ivoneDone9 == null) {
        break missingId;
      }

      id = R.id.ivthree;
      TextView ivthree = ViewBindings.findChildViewById(rootView, id);
      if (ivthree == null) {
        break missingId;
      }

      id = R.id.ivtwo;
      TextView ivtwo = ViewBindings.findChildViewById(rootView, id);
      if (ivtwo == null) {
        break missingId;
      }

      id = R.id.linearSteps;
      LinearLayout linearSteps = ViewBindings.findChildViewById(rootView, id);
      if (linearSteps == null) {
        break missingId;
      }

      id = R.id.linearSteps2;
      LinearLayout linearSteps2 = ViewBindings.findChildViewById(rootView, id);
      if (linearSteps2 == null) {
        break missingId;
      }

      id = R.id.linearSteps3;
      LinearLayout linearSteps3 = ViewBindings.findChildViewById(rootView, id);
      if (linearSteps3 == null) {
        break missingId;
      }

      id = R.id.linearSteps4;
      LinearLayout linearSteps4 = ViewBindings.findChildViewById(rootView, id);
      if (linearSteps4 == null) {
        break missingId;
      }

      id = R.id.next1;
      Button next1 = ViewBindings.findChildViewById(rootView, id);
      if (next1 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The id here is progress_bar, while the local and the field are named progressBar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlImgPreview;
      RelativeLayout rlImgPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlImgPreview == null) {
        break missingId;
      }

      id = R.id.rlProfile;
      RelativeLayout rlProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.rlProfileDone;
      RelativeLayout rlProfileDone = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileDone == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlcontainer;
      RelativeLayout rlcontainer = ViewBindings.findChildViewById(rootView, id);
      if (rlcontainer == null) {
        break missingId;
      }

      id = R.id.rlfront;
      RelativeLayout rlfront = ViewBindings.findChildViewById(rootView, id);
      if (rlfront == null) {
        break missingId;
      }

      id = R.id.rlmain;
      RelativeLayout rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
        break missingId;
      }

      id = R.id.rvIm;
      RelativeLayout rvIm = ViewBindings.findChildViewById(rootView, id);
      if (rvIm == null) {
        break missingId;
      }

      id = R.id.slefistep3;
      TextView slefistep3 = ViewBindings.findChildViewById(rootView, id);
      if (slefistep3 == null) {
        break missingId;
      }

      // The declared type of each local decides the cast applied to findChildViewById's generic
      // result. So a view that has this id but a different class fails here with
      // ClassCastException, not with the missing-view message.
      id = R.id.texture;
      TextureView texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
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

      id = R.id.tvfrontdetail;
      TextView tvfrontdetail = ViewBindings.findChildViewById(rootView, id);
      if (tvfrontdetail == null) {
        break missingId;
      }

      id = R.id.tvfrontdetailk;
      TextView tvfrontdetailk = ViewBindings.findChildViewById(rootView, id);
      if (tvfrontdetailk == null) {
        break missingId;
      }

      id = R.id.tvtops;
      TextView tvtops = ViewBindings.findChildViewById(rootView, id);
      if (tvtops == null) {
        break missingId;
      }

      id = R.id.tvtxt;
      TextView tvtxt = ViewBindings.findChildViewById(rootView, id);
      if (tvtxt == null) {
        break missingId;
      }

      id = R.id.txtBackupload;
      TextView txtBackupload = ViewBindings.findChildViewById(rootView, id);
      if (txtBackupload == null) {
        break missingId;
      }

      id = R.id.txtProfileupload;
      TextView txtProfileupload = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileupload == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txtfrontupload;
      TextView txtfrontupload = ViewBindings.findChildViewById(rootView, id);
      if (txtfrontupload == null) {
        break missingId;
      }

      // Declared as View, so any view class under this id is accepted; only its presence is
      // checked.
      id = R.id.vc;
      View vc = ViewBindings.findChildViewById(rootView, id);
      if (vc == null) {
        break missingId;
      }

      id = R.id.viewfour;
      View viewfour = ViewBindings.findChildViewById(rootView, id);
      if (viewfour == null) {
        break missingId;
      }

      id = R.id.viewfours;
      View viewfours = ViewBindings.findChildViewById(rootView, id);
      if (viewfours == null) {
        break missingId;
      }

      id = R.id.viewone;
      View viewone = ViewBindings.findChildViewById(rootView, id);
      if (viewone == null) {
        break missingId;
      }

      id = R.id.viewthreee;
      View viewthreee = ViewBindings.findChildViewById(rootView, id);
      if (viewthreee == null) {
        break missingId;
      }

      id = R.id.viewtwo;
      View viewtwo = ViewBindings.findChildViewById(rootView, id);
      if (viewtwo == null) {
        break missingId;
      }

      id = R.id.viewtwos;
      View viewtwos = ViewBindings.findChildViewById(rootView, id);
      if (viewtwos == null) {
        break missingId;
      }

      // Reached only when no check broke out. The cast of rootView is the last step, so a root of
      // another type still goes through every lookup first and then fails with ClassCastException.
      return new ActivityLiveFeedBinding((RelativeLayout) rootView, BackBar, ProfileBar, backstep2,
          btnBack, btnLocation, btnProfile, btnProfile4, btnbackDone, btnbackDone4, btnbackpic,
          btncancel, btnflas, btnfrontpic, btnfrontpicDone, btnfrontpicDone2, btnfrontpicDone4,
          btnmanual, btnretry, btnyes, container, frontBar, img, imgPreview, imgs, imgsd, iv1, iv2,
          iv3, iv4, ivone, ivoneDone, ivoneDone7, ivoneDone9, ivthree, ivtwo, linearSteps,
          linearSteps2, linearSteps3, linearSteps4, next1, progress, progressBar, rlBack,
          rlImgPreview, rlProfile, rlProfileDone, rlProgress, rlTop, rlcontainer, rlfront, rlmain,
          rvIm, slefistep3, texture, tv, tvBackdetail, tvProfile, tvfrontdetail, tvfrontdetailk,
          tvtops, tvtxt, txtBackupload, txtProfileupload, txtTop, txtfrontupload, vc, viewfour,
          viewfours, viewone, viewthreee, viewtwo, viewtwos);
    }
    // Runs only after a break, so id still holds the failing lookup's id. getResourceName returns
    // the package:type/entry form, for example "com.eldetec.digikhata:id/texture" when the
    // texture lookup failed. The local missingId does not clash with the block label of the same
    // name, because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // After a break, the method never returns normally and always ends by throwing here.
    // getResourceName throws Resources.NotFoundException instead if the id has no resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
