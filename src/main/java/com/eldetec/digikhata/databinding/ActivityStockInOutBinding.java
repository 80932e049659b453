/*
 * Holds typed references to the views that the activity_stock_in_out layout defines under the ids
 * that bind looks up, so callers can reach those widgets without their own findViewById calls. A
 * caller gets an instance from one of the two inflate methods, which build the view tree from the
 * layout resource, or from bind when the tree already exists. Both inflate paths end in bind. bind
 * looks up each required id under the root in a fixed order, and only when all are found does it
 * pass them to the private constructor, which stores them in final fields. If any lookup returns
 * null, bind stops at that first gap and throws a NullPointerException naming that id, so no
 * instance ever holds a null view.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot. All fields are
 * final and public: callers read widgets directly but cannot reassign them. The instance stays
 * tied to the one view tree it was bound from. Binding again, for example after a fresh inflate,
 * yields a new instance rather than updating this one.
 */
public final class ActivityStockInOutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it was given to this type,
   * so a tree whose root is another class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attachbills;

  /**
   * The view under this id must be a RecyclerView or a subclass. findChildViewById hands back its
   * result through an unchecked generic cast, so a different widget class under this id surfaces
   * as a ClassCastException at the matching assignment in bind.
   */
  @NonNull
  public final RecyclerView attachmentRecycler;

  @NonNull
  public final ProgressBar audioProgressBar;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageView btnAudio;

  @NonNull
  public final ImageView btnDate;

  @NonNull
  public final ImageView btnTime;

  /**
   * This is a Button, while the field named button, along with btnAudio, btnDate and btnTime, is
   * an ImageView. Go by these declared types, not the names, when calling widget-specific methods
   * on them.
   */
  @NonNull
  public final Button btnsave;

  @NonNull
  public final ImageView button;

  @NonNull
  public final ImageButton clear;

  @NonNull
  public final RelativeLayout done;

  /**
   * One of five EditText fields: edtAmount, edtBill, edtDetail, edtQty and etTotal. These are the
   * only editable text inputs this binding exposes; each is a separate view with its own id.
   */
  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtBill;

  @NonNull
  public final EditText edtDetail;

  @NonNull
  public final EditText edtQty;

  @NonNull
  public final EditText etTotal;

  @NonNull
  public final ImageButton fullButton;

  /**
   * PhotoView comes from an imported library. The layout must declare this view with that class
   * for bind to succeed, and the library must be present for inflation to work at all.
   */
  @NonNull
  public final PhotoView fullImage;

  @NonNull
  public final RelativeLayout fullRv;

  @NonNull
  public final ImageButton ibDownload1;

  @NonNull
  public final ImageButton ibDownload2;

  @NonNull
  public final ImageButton ibDownload3;

  @NonNull
  public final ImageButton ibRemove1;

  @NonNull
  public final ImageButton ibRemove2;

  @NonNull
  public final ImageButton ibRemove3;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imvInvoice;

  @NonNull
  public final ImageView ivAudioDownload;

  @NonNull
  public final ImageView ivC;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClearCat;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout linearBill;

  @NonNull
  public final LinearLayout linearBody;

  @NonNull
  public final LinearLayout linearCat;

  /**
   * Typed RelativeLayout even though the name starts with linear, as is linearTime. Views placed
   * inside it therefore take RelativeLayout.LayoutParams, not LinearLayout ones.
   */
  @NonNull
  public final RelativeLayout linearDate;

  @NonNull
  public final LinearLayout linearImages;

  @NonNull
  public final LinearLayout linearTick;

  @NonNull
  public final RelativeLayout linearTime;

  @NonNull
  public final LinearLayout linearTitles;

  /**
   * The Lottie view type means the layout must declare this view with the Lottie class. If that
   * class can't be loaded, LayoutInflater fails with an InflateException before bind is ever
   * reached.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * One of five ProgressBar fields: audioProgressBar, pbAudio, and progressBar1 through
   * progressBar3. Each is a distinct view with its own id, so changing progress or visibility on
   * one leaves the others untouched.
   */
  @NonNull
  public final ProgressBar pbAudio;

  @NonNull
  public final ImageButton picture;

  @NonNull
  public final RelativeLayout playerLayout;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  /**
   * Typed LinearLayout despite the rl prefix, as is rlParty. Children added to it take
   * LinearLayout.LayoutParams and are stacked in order rather than positioned by relative rules.
   */
  @NonNull
  public final LinearLayout rlAddBulk;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlAmount1;

  @NonNull
  public final RelativeLayout rlAudiDownload;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final RelativeLayout rlBill;

  @NonNull
  public final RelativeLayout rlBillText;

  @NonNull
  public final RelativeLayout rlCat;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final RelativeLayout rlImages;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlNotes;

  @NonNull
  public final LinearLayout rlParty;

  @NonNull
  public final RelativeLayout rlPartyMain;

  @NonNull
  public final RelativeLayout rlProgress1;

  @NonNull
  public final RelativeLayout rlProgress2;

  @NonNull
  public final RelativeLayout rlProgress3;

  @NonNull
  public final RelativeLayout rlQty;

  @NonNull
  public final RelativeLayout rlRate;

  @NonNull
  public final RelativeLayout rlTops;

  @NonNull
  public final RelativeLayout rldate;

  @NonNull
  public final RelativeLayout rltime;

  /**
   * A ScrollView accepts only one direct child, and the platform throws IllegalStateException on a
   * second one. Views added at runtime must go inside that child, not into svBottom itself.
   */
  @NonNull
  public final ScrollView svBottom;

  @NonNull
  public final TextView textVoice;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvAddBill;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvChooseCat;

  @NonNull
  public final TextView tvParty;

  @NonNull
  public final TextView tvRs;

  @NonNull
  public final TextView tvTitleBulk;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtBill;

  @NonNull
  public final TextView txtHead;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txtphotos;

  /**
   * Private, so bind is the only way to create an instance, and its non-null checks can't be
   * bypassed. Many parameters share a type, so the compiler can't catch two of them passed in each
   * other's place. When editing, match each argument in bind's call to its parameter by position.
   */
  private ActivityStockInOutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attachbills, @NonNull RecyclerView attachmentRecycler,
      @NonNull ProgressBar audioProgressBar, @NonNull ImageButton back, @NonNull ImageView btnAudio,
      @NonNull ImageView btnDate, @NonNull ImageView btnTime, @NonNull Button btnsave,
      @NonNull ImageView button, @NonNull ImageButton clear, @NonNull RelativeLayout done,
      @NonNull EditText edtAmount, @NonNull EditText edtBill, @NonNull EditText edtDetail,
      @NonNull EditText edtQty, @NonNull EditText etTotal, @NonNull ImageButton fullButton,
      @NonNull PhotoView fullImage, @NonNull RelativeLayout fullRv, @NonNull ImageButton ibDownload1,
      @NonNull ImageButton ibDownload2, @NonNull ImageButton ibDownload3,
      @NonNull ImageButton ibRemove1, @NonNull ImageButton ibRemove2,
      @NonNull ImageButton ibRemove3, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imvInvoice,
      @NonNull ImageView ivAudioDownload, @NonNull ImageView ivC, @NonNull ImageView ivCat,
      @NonNull ImageView ivClear, @NonNull ImageView ivClearCat, @NonNull ImageView ivDate,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPlayPause, @NonNull ImageView ivTime,
      @NonNull LinearLayout linearBill, @NonNull LinearLayout linearBody,
      @NonNull LinearLayout linearCat, @NonNull RelativeLayout linearDate,
      @NonNull LinearLayout linearImages, @NonNull LinearLayout linearTick,
      @NonNull RelativeLayout linearTime, @NonNull LinearLayout linearTitles,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ProgressBar pbAudio,
      @NonNull ImageButton picture, @NonNull RelativeLayout playerLayout,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3, @NonNull LinearLayout rlAddBulk,
      @NonNull RelativeLayout rlAmount, @NonNull RelativeLayout rlAmount1,
      @NonNull RelativeLayout rlAudiDownload, @NonNull RelativeLayout rlAudio,
      @NonNull RelativeLayout rlBill, @NonNull RelativeLayout rlBillText,
      @NonNull RelativeLayout rlCat, @NonNull RelativeLayout rlDetails,
      @NonNull RelativeLayout rlImages, @NonNull RelativeLayout rlName,
      @NonNull RelativeLayout rlNotes, @NonNull LinearLayout rlParty,
      @NonNull RelativeLayout rlPartyMain, @NonNull RelativeLayout rlProgress1,
      @NonNull RelativeLayout rlProgress2, @NonNull RelativeLayout rlProgress3,
      @NonNull RelativeLayout rlQty, @NonNull RelativeLayout rlRate, @NonNull RelativeLayout rlTops,
      @NonNull RelativeLayout rldate, @NonNull RelativeLayout rltime, @NonNull ScrollView svBottom,
      @NonNull TextView textVoice, @NonNull RelativeLayout title, @NonNull TextView tvAddBill,
      @NonNull TextView tvCat, @NonNull TextView tvChooseCat, @NonNull TextView tvParty,
      @NonNull TextView tvRs, @NonNull TextView tvTitleBulk, @NonNull TextView tvUnit,
      @NonNull TextView txtAmount, @NonNull TextView txtBill, @NonNull TextView txtHead,
      @NonNull TextView txtQty, @NonNull TextView txtRate, @NonNull TextView txtTime,
      @NonNull TextView txtdate, @NonNull TextView txtphotos) {
    // Only assignments happen here; no view is changed and no listener is set. Constructing an
    // instance therefore has no side effect on the view tree.
    this.rootView = rootView;
    this.attachbills = attachbills;
    this.attachmentRecycler = attachmentRecycler;
    this.audioProgressBar = audioProgressBar;
    this.back = back;
    this.btnAudio = btnAudio;
    this.btnDate = btnDate;
    this.btnTime = btnTime;
    this.btnsave = btnsave;
    this.button = button;
    this.clear = clear;
    this.done = done;
    this.edtAmount = edtAmount;
    this.edtBill = edtBill;
    this.edtDetail = edtDetail;
    this.edtQty = edtQty;
    this.etTotal = etTotal;
    this.fullButton = fullButton;
    this.fullImage = fullImage;
    this.fullRv = fullRv;
    this.ibDownload1 = ibDownload1;
    this.ibDownload2 = ibDownload2;
    this.ibDownload3 = ibDownload3;
    this.ibRemove1 = ibRemove1;
    this.ibRemove2 = ibRemove2;
    this.ibRemove3 = ibRemove3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imvInvoice = imvInvoice;
    this.ivAudioDownload = ivAudioDownload;
    this.ivC = ivC;
    this.ivCat = ivCat;
    this.ivClear = ivClear;
    this.ivClearCat = ivClearCat;
    this.ivDate = ivDate;
    this.ivDelete = ivDelete;
    this.ivPlayPause = ivPlayPause;
    this.ivTime = ivTime;
    this.linearBill = linearBill;
    this.linearBody = linearBody;
    this.linearCat = linearCat;
    this.linearDate = linearDate;
    this.linearImages = linearImages;
    this.linearTick = linearTick;
    this.linearTime = linearTime;
    this.linearTitles = linearTitles;
    this.lottieAnimationView = lottieAnimationView;
    this.pbAudio = pbAudio;
    this.picture = picture;
    this.playerLayout = playerLayout;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rlAddBulk = rlAddBulk;
    this.rlAmount = rlAmount;
    this.rlAmount1 = rlAmount1;
    this.rlAudiDownload = rlAudiDownload;
    this.rlAudio = rlAudio;
    this.rlBill = rlBill;
    this.rlBillText = rlBillText;
    this.rlCat = rlCat;
    this.rlDetails = rlDetails;
    this.rlImages = rlImages;
    this.rlName = rlName;
    this.rlNotes = rlNotes;
    this.rlParty = rlParty;
    this.rlPartyMain = rlPartyMain;
    this.rlProgress1 = rlProgress1;
    this.rlProgress2 = rlProgress2;
    this.rlProgress3 = rlProgress3;
    this.rlQty = rlQty;
    this.rlRate = rlRate;
    this.rlTops = rlTops;
    this.rldate = rldate;
    this.rltime = rltime;
    this.svBottom = svBottom;
    this.textVoice = textVoice;
    this.title = title;
    this.tvAddBill = tvAddBill;
    this.tvCat = tvCat;
    this.tvChooseCat = tvChooseCat;
    this.tvParty = tvParty;
    this.tvRs = tvRs;
    this.tvTitleBulk = tvTitleBulk;
    this.tvUnit = tvUnit;
    this.txtAmount = txtAmount;
    this.txtBill = txtBill;
    this.txtHead = txtHead;
    this.txtQty = txtQty;
    this.txtRate = txtRate;
    this.txtTime = txtTime;
    this.txtdate = txtdate;
    this.txtphotos = txtphotos;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower return type RelativeLayout, which Java allows
   * for overriding methods. Callers holding this class get the layout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that bind was given, so changes made through it affect the live
    // tree.
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. The root therefore gets no layout params from a
   * parent, and the caller must place it somewhere itself, for example as a content view.
   */
  @NonNull
  public static ActivityStockInOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null here is safe because attachToParent is false, so the addView branch in the
    // three-argument form is skipped.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null; otherwise the call reaches
   * parent.addView and throws NullPointerException. When parent is given but attachToParent is
   * false, parent only supplies layout params for the root, and the root is left unattached.
   */
  @NonNull
  public static ActivityStockInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asked to attach. With true,
    // LayoutInflater.inflate would return parent instead of the layout root, and bind needs the
    // root itself to search from and to cast. Passing parent still lets the inflater build layout
    // params from the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_stock_in_out, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs. If a required id is missing, the exception is thrown
      // only after the root has already been added to parent.
      parent.addView(root);
    }
    // Every inflate call funnels through bind, so the missing-view checks apply to freshly
    // inflated trees as well.
    return bind(root);
  }

  /**
   * Works on a tree that already exists. rootView must be a RelativeLayout that holds every id
   * below among its descendants. findChildViewById skips rootView itself, so the root's own id is
   * never matched.
   */
  @NonNull
  public static ActivityStockInOutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is assigned before each lookup so that, when a lookup fails
    // and control leaves the block, it still names the missing view.
    int id;
    // A labeled block used as a forward jump. A failed lookup breaks out to the error code after
    // the block, while full success returns from inside it. Reaching the code after the block
    // therefore always means a view was missing.
    missingId: {
      id = R.id.attachbills;
      // findChildViewById searches the children of rootView and their descendants, returning null
      // when nothing with this id is there. The target type comes from the variable it is assigned
      // to.
      TextView attachbills = ViewBindings.findChildViewById(rootView, id);
      if (attachbills == null) {
        // Stops at the first missing view, so only one id is ever reported even if several are
        // absent. The lookups run in the order written here, and that order decides which id a
        // caller sees.
        break missingId;
      }

      // Each block below repeats the same three steps: set id, look it up, break on null. Adding a
      // required view means copying one block and adding a matching field and a constructor
      // parameter in the same position.
      id = R.id.attachmentRecycler;
      RecyclerView attachmentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRecycler == null) {
        break missingId;
      }

      id = R.id.audioProgressBar;
      ProgressBar audioProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (audioProgressBar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnAudio;
      ImageView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btnDate;
      ImageView btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btnTime;
      ImageView btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.btnsave;
      Button btnsave = ViewBindings.findChildViewById(rootView, id);
      if (btnsave == null) {
        break missingId;
      }

      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.done;
      RelativeLayout done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.edtBill;
      EditText edtBill = ViewBindings.findChildViewById(rootView, id);
      if (edtBill == null) {
        break missingId;
      }

      id = R.id.edtDetail;
      EditText edtDetail = ViewBindings.findChildViewById(rootView, id);
      if (edtDetail == null) {
        break missingId;
      }

      id = R.id.edtQty;
      EditText edtQty = ViewBindings.findChildViewById(rootView, id);
      if (edtQty == null) {
        break missingId;
      }

      id = R.id.etTotal;
      EditText etTotal = ViewBindings.findChildViewById(rootView, id);
      if (etTotal == null) {
        break missingId;
      }

      id = R.id.fullButton;
      ImageButton fullButton = ViewBindings.findChildViewById(rootView, id);
      if (fullButton == null) {
        break missingId;
      }

      id = R.id.fullImage;
      PhotoView fullImage = ViewBindings.findChildViewById(rootView, id);
      if (fullImage == null) {
        break missingId;
      }

      id = R.id.fullRv;
      RelativeLayout fullRv = ViewBindings.findChildViewById(rootView, id);
      if (fullRv == null) {
        break missingId;
      }

      id = R.id.ibDownload1;
      ImageButton ibDownload1 = ViewBindings.findChildViewById(rootView, id);
      if (ibDownload1 == null) {
        break missingId;
      }

      id = R.id.ibDownload2;
      ImageButton ibDownload2 = ViewBindings.findChildViewById(rootView, id);
      if (ibDownload2 == null) {
        break missingId;
      }

      id = R.id.ibDownload3;
      ImageButton ibDownload3 = ViewBindings.findChildViewById(rootView, id);
      if (ibDownload3 == null) {
        break missingId;
      }

      id = R.id.ibRemove1;
      ImageButton ibRemove1 = ViewBindings.findChildViewById(rootView, id);
      if (ibRemove1 == null) {
        break missingId;
      }

      id = R.id.ibRemove2;
      ImageButton ibRemove2 = ViewBindings.findChildViewById(rootView, id);
      if (ibRemove2 == null) {
        break missingId;
      }

      id = R.id.ibRemove3;
      ImageButton ibRemove3 = ViewBindings.findChildViewById(rootView, id);
      if (ibRemove3 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imvInvoice;
      ImageView imvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (imvInvoice == null) {
        break missingId;
      }

      id = R.id.ivAudioDownload;
      ImageView ivAudioDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioDownload == null) {
        break missingId;
      }

      id = R.id.ivC;
      ImageView ivC = ViewBindings.findChildViewById(rootView, id);
      if (ivC == null) {
        break missingId;
      }

      id = R.id.ivCat;
      ImageView ivCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivClearCat;
      ImageView ivClearCat = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCat == null) {
        break missingId;
      }

      id = R.id.ivDate;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.linearBill;
      LinearLayout linearBill = ViewBindings.findChildViewById(rootView, id);
      if (linearBill == null) {
        break missingId;
      }

      id = R.id.linearBody;
      LinearLayout linearBody = ViewBindings.findChildViewById(rootView, id);
      if (linearBody == null) {
        break missingId;
      }

      id = R.id.linearCat;
      LinearLayout linearCat = ViewBindings.findChildViewById(rootView, id);
      if (linearCat == null) {
        break missingId;
      }

      id = R.id.linearDate;
      RelativeLayout linearDate = ViewBindings.findChildViewById(rootView, id);
      if (linearDate == null) {
        break missingId;
      }

      id = R.id.linearImages;
      LinearLayout linearImages = ViewBindings.findChildViewById(rootView, id);
      if (linearImages == null) {
        break missingId;
      }

      id = R.id.linearTick;
      LinearLayout linearTick = ViewBindings.findChildViewById(rootView, id);
      if (linearTick == null) {
        break missingId;
      }

      id = R.id.linearTime;
      RelativeLayout linearTime = ViewBindings.findChildViewById(rootView, id);
      if (linearTime == null) {
        break missingId;
      }

      id = R.id.linearTitles;
      LinearLayout linearTitles = ViewBindings.findChildViewById(rootView, id);
      if (linearTitles == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.pbAudio;
      ProgressBar pbAudio = ViewBindings.findChildViewById(rootView, id);
      if (pbAudio == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageButton picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      RelativeLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rlAddBulk;
      LinearLayout rlAddBulk = ViewBindings.findChildViewById(rootView, id);
      if (rlAddBulk == null) {
        break missingId;
      }

      id = R.id.rl_amount;
      RelativeLayout rlAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount1 == null) {
        break missingId;
      }

      id = R.id.rlAmount;
      RelativeLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.rlAudiDownload;
      RelativeLayout rlAudiDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlAudiDownload == null) {
        break missingId;
      }

      id = R.id.rlAudio;
      RelativeLayout rlAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.rlBill;
      RelativeLayout rlBill = ViewBindings.findChildViewById(rootView, id);
      if (rlBill == null) {
        break missingId;
      }

      id = R.id.rlBillText;
      RelativeLayout rlBillText = ViewBindings.findChildViewById(rootView, id);
      if (rlBillText == null) {
        break missingId;
      }

      id = R.id.rlCat;
      RelativeLayout rlCat = ViewBindings.findChildViewById(rootView, id);
      if (rlCat == null) {
        break missingId;
      }

      id = R.id.rlDetails;
      RelativeLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.rlImages;
      RelativeLayout rlImages = ViewBindings.findChildViewById(rootView, id);
      if (rlImages == null) {
        break missingId;
      }

      id = R.id.rlName;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rlNotes;
      RelativeLayout rlNotes = ViewBindings.findChildViewById(rootView, id);
      if (rlNotes == null) {
        break missingId;
      }

      id = R.id.rlParty;
      LinearLayout rlParty = ViewBindings.findChildViewById(rootView, id);
      if (rlParty == null) {
        break missingId;
      }

      id = R.id.rlPartyMain;
      RelativeLayout rlPartyMain = ViewBindings.findChildViewById(rootView, id);
      if (rlPartyMain == null) {
        break missingId;
      }

      id = R.id.rlProgress1;
      RelativeLayout rlProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress1 == null) {
        break missingId;
      }

      id = R.id.rlProgress2;
      RelativeLayout rlProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress2 == null) {
        break missingId;
      }

      id = R.id.rlProgress3;
      RelativeLayout rlProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress3 == null) {
        break missingId;
      }

      id = R.id.rlQty;
      RelativeLayout rlQty = ViewBindings.findChildViewById(rootView, id);
      if (rlQty == null) {
        break missingId;
      }

      id = R.id.rlRate;
      RelativeLayout rlRate = ViewBindings.findChildViewById(rootView, id);
      if (rlRate == null) {
        break missingId;
      }

      id = R.id.rlTops;
      RelativeLayout rlTops = ViewBindings.findChildViewById(rootView, id);
      if (rlTops == null) {
        break missingId;
      }

      id = R.id.rldate;
      RelativeLayout rldate = ViewBindings.findChildViewById(rootView, id);
      if (rldate == null) {
        break missingId;
      }

      id = R.id.rltime;
      RelativeLayout rltime = ViewBindings.findChildViewById(rootView, id);
      if (rltime == null) {
        break missingId;
      }

      id = R.id.svBottom;
      ScrollView svBottom = ViewBindings.findChildViewById(rootView, id);
      if (svBottom == null) {
        break missingId;
      }

      id = R.id.textVoice;
      TextView textVoice = ViewBindings.findChildViewById(rootView, id);
      if (textVoice == null) {
        break missingId;
      }

      // The view under id title is a RelativeLayout, which has no setText, so text can't be set on
      // it directly. Text must go into a TextView inside it.
      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAddBill;
      TextView tvAddBill = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBill == null) {
        break missingId;
      }

      id = R.id.tvCat;
      TextView tvCat = ViewBindings.findChildViewById(rootView, id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tvChooseCat;
      TextView tvChooseCat = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCat == null) {
        break missingId;
      }

      id = R.id.tvParty;
      TextView tvParty = ViewBindings.findChildViewById(rootView, id);
      if (tvParty == null) {
        break missingId;
      }

      // The resource id here is spelled tv_rs with an underscore, while the local and the field
      // are tvRs. Renaming the id in the layout means changing this R.id reference too, or the
      // build fails.
      id = R.id.tv_rs;
      TextView tvRs = ViewBindings.findChildViewById(rootView, id);
      if (tvRs == null) {
        break missingId;
      }

      id = R.id.tvTitleBulk;
      TextView tvTitleBulk = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBulk == null) {
        break missingId;
      }

      // Same pattern as tv_rs: the R.id name is tv_unit while the field is tvUnit.
      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtBill;
      TextView txtBill = ViewBindings.findChildViewById(rootView, id);
      if (txtBill == null) {
        break missingId;
      }

      id = R.id.txtHead;
      TextView txtHead = ViewBindings.findChildViewById(rootView, id);
      if (txtHead == null) {
        break missingId;
      }

      id = R.id.txtQty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      // The last required view. Once it is found, every lookup has succeeded and the instance can
      // be built.
      id = R.id.txtphotos;
      TextView txtphotos = ViewBindings.findChildViewById(rootView, id);
      if (txtphotos == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups pass. A root of another class
      // therefore throws ClassCastException here rather than the missing-view error below.
      return new ActivityStockInOutBinding((RelativeLayout) rootView, attachbills,
          attachmentRecycler, audioProgressBar, back, btnAudio, btnDate, btnTime, btnsave, button,
          clear, done, edtAmount, edtBill, edtDetail, edtQty, etTotal, fullButton, fullImage,
          fullRv, ibDownload1, ibDownload2, ibDownload3, ibRemove1, ibRemove2, ibRemove3, imageView1,
          imageView2, imageView3, imvInvoice, ivAudioDownload, ivC, ivCat, ivClear, ivClearCat,
          ivDate, ivDelete, ivPlayPause, ivTime, linearBill, linearBody, linearCat, linearDate,
          linearImages, linearTick, linearTime, linearTitles, lottieAnimationView, pbAudio, picture,
          playerLayout, progressBar1, progressBar2, progressBar3, rl1, rl2, rl3, rlAddBulk,
          rlAmount1, rlAmount, rlAudiDownload, rlAudio, rlBill, rlBillText, rlCat, rlDetails,
          rlImages, rlName, rlNotes, rlParty, rlPartyMain, rlProgress1, rlProgress2, rlProgress3,
          rlQty, rlRate, rlTops, rldate, rltime, svBottom, textVoice, title, tvAddBill, tvCat,
          tvChooseCat, tvParty, tvRs, tvTitleBulk, tvUnit, txtAmount, txtBill, txtHead, txtQty,
          txtRate, txtTime, txtdate, txtphotos);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package, type
    // and entry name, which is more readable in a crash log than the integer. If the id isn't
    // known to these resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it. It means the
    // tree given to bind lacks a required id; catching it leaves the caller with no binding at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
