/*
 * Gives typed, non-null access to the views of the activity_stock_detail layout, so callers read
 * fields instead of searching the view tree themselves. Control runs from either inflate overload,
 * which inflates the layout and hands its root to bind. bind then looks up every required id in a
 * fixed order. It either passes all the found views to the private constructor or throws, naming
 * the first id it could not find. The instance keeps no state beyond final references set once in
 * the constructor, and the layout's outermost element must be a RelativeLayout because bind casts
 * the root to that type.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
 * Implementing ViewBinding lets code that handles bindings generically reach the layout root
 * through getRoot without knowing this concrete class.
 */
public final class ActivityStockDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view object that bind received, cast to
   * RelativeLayout, so it stands for the whole inflated tree rather than one of the views looked
   * up inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field here, it is final and marked non-null because bind refuses to
   * build an instance when any lookup returns null; the binding only holds the reference and sets
   * no adapter or other state on it.
   */
  @NonNull
  public final RecyclerView attachmentRecycler;

  /**
   * audioProgressBar and pbAudio further down are two separate ProgressBar fields bound to
   * different ids, so changing the progress or visibility of one leaves the other untouched.
   */
  @NonNull
  public final ProgressBar audioProgressBar;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final ImageButton fullButton;

  /**
   * Typed as the PhotoView class from the chrisbanes photoview library, so the element with this
   * id in the layout must be that class or a subclass; a plain ImageView there would fail the cast
   * inside bind.
   */
  @NonNull
  public final PhotoView fullImage;

  @NonNull
  public final RelativeLayout fullRv;

  @NonNull
  public final ImageButton ibBack;

  /**
   * ibDownload1 to ibDownload3, like the other numbered fields such as imageView1 to imageView3,
   * progressBar1 to progressBar3 and rlProgress1 to rlProgress3, are separate lookups with no
   * array or index tying them together, so code that treats them as a set has to reference each
   * field by name.
   */
  @NonNull
  public final ImageButton ibDownload1;

  @NonNull
  public final ImageButton ibDownload2;

  @NonNull
  public final ImageButton ibDownload3;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView iv1SS;

  @NonNull
  public final ImageView iv2SS;

  @NonNull
  public final ImageView iv3SS;

  @NonNull
  public final ImageView ivAudioDownload;

  @NonNull
  public final ImageView ivBackup;

  @NonNull
  public final ImageView ivGaveGot;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivSMS;

  @NonNull
  public final ImageView ivSSGaveGot;

  @NonNull
  public final LinearLayout linearBill;

  @NonNull
  public final LinearLayout linearCash;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final LinearLayout linearDetails;

  @NonNull
  public final LinearLayout linearEdit;

  @NonNull
  public final LinearLayout linearImages;

  @NonNull
  public final LinearLayout linearInvoice;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final LinearLayout linearNote;

  @NonNull
  public final LinearLayout linearSMS;

  @NonNull
  public final LinearLayout linearSS;

  @NonNull
  public final LinearLayout linearSSBill;

  @NonNull
  public final LinearLayout linearSSCash;

  @NonNull
  public final LinearLayout linearSSImages;

  @NonNull
  public final LinearLayout linearSSName;

  @NonNull
  public final LinearLayout linearSSNote;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout linearWhatsApp;

  /**
   * Typed as the Lottie library's LottieAnimationView; the binding holds the reference but starts
   * no animation, so playback is left to whatever code uses this field.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ProgressBar pbAudio;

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

  @NonNull
  public final RelativeLayout rlAudiDownload;

  /**
   * Declared as LinearLayout, and bind looks it up under that type, so the layout element with
   * this id must be a LinearLayout or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlProgress1;

  @NonNull
  public final RelativeLayout rlProgress2;

  @NonNull
  public final RelativeLayout rlProgress3;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvCusName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSMS;

  @NonNull
  public final TextView tvSMSText;

  /**
   * The tvSS-prefixed TextViews are distinct views from their unprefixed counterparts such as
   * tvAmount, each with its own id and field, so setting text on one does not change the other.
   */
  @NonNull
  public final TextView tvSSAmount;

  @NonNull
  public final TextView tvSSBalance;

  @NonNull
  public final TextView tvSSBill;

  @NonNull
  public final TextView tvSSBusName;

  @NonNull
  public final TextView tvSSCash;

  @NonNull
  public final TextView tvSSCusName;

  @NonNull
  public final TextView tvSSDate;

  @NonNull
  public final TextView tvSSInitials;

  @NonNull
  public final TextView tvSSNote;

  @NonNull
  public final TextView tvSSPhone;

  @NonNull
  public final TextView tvSSStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView txTop;

  @NonNull
  public final TextView txtBill;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtLedger;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtRunning;

  @NonNull
  public final TextView txtSms;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtWhatsApp;

  /**
   * Private, so bind is the only way to obtain an instance, which means every argument has passed
   * a null check first. Arguments are positional and many share a type, such as the long run of
   * TextView parameters, so the call in bind must list them in exactly this order; swapping two
   * TextViews would still compile but wire each field to the other's view.
   */
  private ActivityStockDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView attachmentRecycler, @NonNull ProgressBar audioProgressBar,
      @NonNull RelativeLayout body, @NonNull ImageButton fullButton, @NonNull PhotoView fullImage,
      @NonNull RelativeLayout fullRv, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibDownload1, @NonNull ImageButton ibDownload2,
      @NonNull ImageButton ibDownload3, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView iv1SS, @NonNull ImageView iv2SS,
      @NonNull ImageView iv3SS, @NonNull ImageView ivAudioDownload, @NonNull ImageView ivBackup,
      @NonNull ImageView ivGaveGot, @NonNull ImageView ivPlayPause, @NonNull ImageView ivSMS,
      @NonNull ImageView ivSSGaveGot, @NonNull LinearLayout linearBill,
      @NonNull LinearLayout linearCash, @NonNull LinearLayout linearDelete,
      @NonNull LinearLayout linearDetails, @NonNull LinearLayout linearEdit,
      @NonNull LinearLayout linearImages, @NonNull LinearLayout linearInvoice,
      @NonNull LinearLayout linearName, @NonNull LinearLayout linearNote,
      @NonNull LinearLayout linearSMS, @NonNull LinearLayout linearSS,
      @NonNull LinearLayout linearSSBill, @NonNull LinearLayout linearSSCash,
      @NonNull LinearLayout linearSSImages, @NonNull LinearLayout linearSSName,
      @NonNull LinearLayout linearSSNote, @NonNull LinearLayout linearShare,
      @NonNull LinearLayout linearWhatsApp, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ProgressBar pbAudio, @NonNull RelativeLayout playerLayout,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3, @NonNull RelativeLayout rlAudiDownload,
      @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlProgress1,
      @NonNull RelativeLayout rlProgress2, @NonNull RelativeLayout rlProgress3,
      @NonNull RelativeLayout rlUser, @NonNull TextView tvAmount, @NonNull TextView tvBackup,
      @NonNull TextView tvBalance, @NonNull TextView tvBill, @NonNull TextView tvCash,
      @NonNull TextView tvCusName, @NonNull TextView tvDate, @NonNull TextView tvInitials,
      @NonNull TextView tvName, @NonNull TextView tvNote, @NonNull TextView tvRate,
      @NonNull TextView tvSMS, @NonNull TextView tvSMSText, @NonNull TextView tvSSAmount,
      @NonNull TextView tvSSBalance, @NonNull TextView tvSSBill, @NonNull TextView tvSSBusName,
      @NonNull TextView tvSSCash, @NonNull TextView tvSSCusName, @NonNull TextView tvSSDate,
      @NonNull TextView tvSSInitials, @NonNull TextView tvSSNote, @NonNull TextView tvSSPhone,
      @NonNull TextView tvSSStatus, @NonNull TextView tvStatus, @NonNull TextView tvTotal,
      @NonNull TextView txTop, @NonNull TextView txtBill, @NonNull TextView txtDelete,
      @NonNull TextView txtEdit, @NonNull TextView txtLedger, @NonNull TextView txtNote,
      @NonNull TextView txtRate, @NonNull TextView txtRunning, @NonNull TextView txtSms,
      @NonNull TextView txtTotal, @NonNull TextView txtUserName, @NonNull TextView txtWhatsApp) {
    // Plain assignments with no copying or validation; the null checks happen earlier in bind, and
    // the NonNull annotations guide tooling without checking anything at run time.
    this.rootView = rootView;
    this.attachmentRecycler = attachmentRecycler;
    this.audioProgressBar = audioProgressBar;
    this.body = body;
    this.fullButton = fullButton;
    this.fullImage = fullImage;
    this.fullRv = fullRv;
    this.ibBack = ibBack;
    this.ibDownload1 = ibDownload1;
    this.ibDownload2 = ibDownload2;
    this.ibDownload3 = ibDownload3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.iv1SS = iv1SS;
    this.iv2SS = iv2SS;
    this.iv3SS = iv3SS;
    this.ivAudioDownload = ivAudioDownload;
    this.ivBackup = ivBackup;
    this.ivGaveGot = ivGaveGot;
    this.ivPlayPause = ivPlayPause;
    this.ivSMS = ivSMS;
    this.ivSSGaveGot = ivSSGaveGot;
    this.linearBill = linearBill;
    this.linearCash = linearCash;
    this.linearDelete = linearDelete;
    this.linearDetails = linearDetails;
    this.linearEdit = linearEdit;
    this.linearImages = linearImages;
    this.linearInvoice = linearInvoice;
    this.linearName = linearName;
    this.linearNote = linearNote;
    this.linearSMS = linearSMS;
    this.linearSS = linearSS;
    this.linearSSBill = linearSSBill;
    this.linearSSCash = linearSSCash;
    this.linearSSImages = linearSSImages;
    this.linearSSName = linearSSName;
    this.linearSSNote = linearSSNote;
    this.linearShare = linearShare;
    this.linearWhatsApp = linearWhatsApp;
    this.lottieAnimationView = lottieAnimationView;
    this.pbAudio = pbAudio;
    this.playerLayout = playerLayout;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rlAudiDownload = rlAudiDownload;
    this.rlBottom = rlBottom;
    this.rlProgress1 = rlProgress1;
    this.rlProgress2 = rlProgress2;
    this.rlProgress3 = rlProgress3;
    this.rlUser = rlUser;
    this.tvAmount = tvAmount;
    this.tvBackup = tvBackup;
    this.tvBalance = tvBalance;
    this.tvBill = tvBill;
    this.tvCash = tvCash;
    this.tvCusName = tvCusName;
    this.tvDate = tvDate;
    this.tvInitials = tvInitials;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvRate = tvRate;
    this.tvSMS = tvSMS;
    this.tvSMSText = tvSMSText;
    this.tvSSAmount = tvSSAmount;
    this.tvSSBalance = tvSSBalance;
    this.tvSSBill = tvSSBill;
    this.tvSSBusName = tvSSBusName;
    this.tvSSCash = tvSSCash;
    this.tvSSCusName = tvSSCusName;
    this.tvSSDate = tvSSDate;
    this.tvSSInitials = tvSSInitials;
    this.tvSSNote = tvSSNote;
    this.tvSSPhone = tvSSPhone;
    this.tvSSStatus = tvSSStatus;
    this.tvStatus = tvStatus;
    this.tvTotal = tvTotal;
    this.txTop = txTop;
    this.txtBill = txtBill;
    this.txtDelete = txtDelete;
    this.txtEdit = txtEdit;
    this.txtLedger = txtLedger;
    this.txtNote = txtNote;
    this.txtRate = txtRate;
    this.txtRunning = txtRunning;
    this.txtSms = txtSms;
    this.txtTotal = txtTotal;
    this.txtUserName = txtUserName;
    this.txtWhatsApp = txtWhatsApp;
  }

  /**
   * Returns the outermost inflated view, typed more narrowly than the ViewBinding interface
   * requires; this is the view to pass to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: it passes no parent and no attach request, so with a null parent
   * the inflater does not create layout parameters from the root element's layout attributes.
   */
  @NonNull
  public static ActivityStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is honoured by calling addView after inflation instead of by the inflater
   * itself, so parent must be non-null whenever attachToParent is true; with a null parent and
   * true, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still asking for no attachment lets the inflater build layout
    // parameters suited to that parent from the root element's attributes, yet leaves the tree
    // detached until the optional addView below.
    View root = inflater.inflate(R.layout.activity_stock_detail, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent and keeps the layout parameters the
      // inflater produced in the call above.
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups see the same tree whether or not it was
    // attached.
    return bind(root);
  }

  /**
   * Accepts any view whose tree already holds the layout's ids, for example a root inflated
   * elsewhere, and is what both inflate overloads call. Every lookup must succeed before the cast
   * and the constructor run, so the outcome is either a complete binding or an exception.
   */
  @NonNull
  public static ActivityStockDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched; when a lookup fails, the break leaves it set to that
    // id, which the code after the block turns into the error message.
    int id;
    // Labelled block: any break missingId skips the return at its end and falls through to the
    // throw. The label shares its name with the String declared after the block, which Java allows
    // because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.attachmentRecycler;
      // findChildViewById returns null when no view under rootView has the id, and its generic
      // return type means the value is cast to RecyclerView at this assignment, so an element of
      // an unrelated class with this id throws ClassCastException here instead of producing null.
      RecyclerView attachmentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRecycler == null) {
        // The checks run in the order written, so when several ids are absent only the first one
        // met is reported; if both attachmentRecycler and txtWhatsApp are missing, the message
        // names attachmentRecycler. Views already found before a failed check are simply dropped,
        // since no binding is built.
        break missingId;
      }

      id = R.id.audioProgressBar;
      ProgressBar audioProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (audioProgressBar == null) {
        break missingId;
      }

      id = R.id.body;
      RelativeLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.fullButton;
      ImageButton fullButton = ViewBindings.findChildViewById(rootView, id);
      if (fullButton == null) {
        break missingId;
      }

      id = R.id.fullImage;
      // Same lookup pattern, but the target type is the library PhotoView, so the layout must
      // declare this id on a PhotoView or a subclass for the cast to pass.
      PhotoView fullImage = ViewBindings.findChildViewById(rootView, id);
      if (fullImage == null) {
        break missingId;
      }

      id = R.id.fullRv;
      RelativeLayout fullRv = ViewBindings.findChildViewById(rootView, id);
      if (fullRv == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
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

      id = R.id.iv1SS;
      ImageView iv1SS = ViewBindings.findChildViewById(rootView, id);
      if (iv1SS == null) {
        break missingId;
      }

      id = R.id.iv2SS;
      ImageView iv2SS = ViewBindings.findChildViewById(rootView, id);
      if (iv2SS == null) {
        break missingId;
      }

      id = R.id.iv3SS;
      ImageView iv3SS = ViewBindings.findChildViewById(rootView, id);
      if (iv3SS == null) {
        break missingId;
      }

      id = R.id.ivAudioDownload;
      ImageView ivAudioDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioDownload == null) {
        break missingId;
      }

      id = R.id.ivBackup;
      ImageView ivBackup = ViewBindings.findChildViewById(rootView, id);
      if (ivBackup == null) {
        break missingId;
      }

      id = R.id.ivGaveGot;
      ImageView ivGaveGot = ViewBindings.findChildViewById(rootView, id);
      if (ivGaveGot == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivSMS;
      ImageView ivSMS = ViewBindings.findChildViewById(rootView, id);
      if (ivSMS == null) {
        break missingId;
      }

      id = R.id.ivSSGaveGot;
      ImageView ivSSGaveGot = ViewBindings.findChildViewById(rootView, id);
      if (ivSSGaveGot == null) {
        break missingId;
      }

      id = R.id.linearBill;
      // LinearLayout lookups follow; as with the other types, a subclass of LinearLayout in the
      // layout passes the cast, while any other ViewGroup with the same id does not.
      LinearLayout linearBill = ViewBindings.findChildViewById(rootView, id);
      if (linearBill == null) {
        break missingId;
      }

      id = R.id.linearCash;
      LinearLayout linearCash = ViewBindings.findChildViewById(rootView, id);
      if (linearCash == null) {
        break missingId;
      }

      id = R.id.linearDelete;
      LinearLayout linearDelete = ViewBindings.findChildViewById(rootView, id);
      if (linearDelete == null) {
        break missingId;
      }

      id = R.id.linearDetails;
      LinearLayout linearDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearDetails == null) {
        break missingId;
      }

      id = R.id.linearEdit;
      LinearLayout linearEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearEdit == null) {
        break missingId;
      }

      id = R.id.linearImages;
      LinearLayout linearImages = ViewBindings.findChildViewById(rootView, id);
      if (linearImages == null) {
        break missingId;
      }

      id = R.id.linearInvoice;
      LinearLayout linearInvoice = ViewBindings.findChildViewById(rootView, id);
      if (linearInvoice == null) {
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

      id = R.id.linearSMS;
      LinearLayout linearSMS = ViewBindings.findChildViewById(rootView, id);
      if (linearSMS == null) {
        break missingId;
      }

      id = R.id.linearSS;
      LinearLayout linearSS = ViewBindings.findChildViewById(rootView, id);
      if (linearSS == null) {
        break missingId;
      }

      id = R.id.linearSSBill;
      LinearLayout linearSSBill = ViewBindings.findChildViewById(rootView, id);
      if (linearSSBill == null) {
        break missingId;
      }

      id = R.id.linearSSCash;
      LinearLayout linearSSCash = ViewBindings.findChildViewById(rootView, id);
      if (linearSSCash == null) {
        break missingId;
      }

      id = R.id.linearSSImages;
      LinearLayout linearSSImages = ViewBindings.findChildViewById(rootView, id);
      if (linearSSImages == null) {
        break missingId;
      }

      id = R.id.linearSSName;
      LinearLayout linearSSName = ViewBindings.findChildViewById(rootView, id);
      if (linearSSName == null) {
        break missingId;
      }

      id = R.id.linearSSNote;
      LinearLayout linearSSNote = ViewBindings.findChildViewById(rootView, id);
      if (linearSSNote == null) {
        break missingId;
      }

      id = R.id.linearShare;
      LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.linearWhatsApp;
      LinearLayout linearWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (linearWhatsApp == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      // Here the cast is to LottieAnimationView, so the Lottie library has to be on the classpath
      // and the layout element with this id must use that class.
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.pbAudio;
      ProgressBar pbAudio = ViewBindings.findChildViewById(rootView, id);
      if (pbAudio == null) {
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
      // rl1, rl2 and rl3 are found one at a time like every other id; a layout lacking rl2 stops
      // at rl2's check even though rl1 was already found, and the message then names rl2.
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

      id = R.id.rlAudiDownload;
      RelativeLayout rlAudiDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlAudiDownload == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      // Looked up as LinearLayout to match the field's declared type; a RelativeLayout carrying
      // this id would fail the cast at this assignment.
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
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

      id = R.id.rlUser;
      RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      // From here the lookups target TextView; a view of a TextView subclass, such as a Button or
      // an EditText, still passes the cast, since the check accepts subclasses.
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBackup;
      TextView tvBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBill;
      TextView tvBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tvCash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tvCusName;
      TextView tvCusName = ViewBindings.findChildViewById(rootView, id);
      if (tvCusName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvSMS;
      TextView tvSMS = ViewBindings.findChildViewById(rootView, id);
      if (tvSMS == null) {
        break missingId;
      }

      id = R.id.tvSMSText;
      TextView tvSMSText = ViewBindings.findChildViewById(rootView, id);
      if (tvSMSText == null) {
        break missingId;
      }

      id = R.id.tvSSAmount;
      TextView tvSSAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSSAmount == null) {
        break missingId;
      }

      id = R.id.tvSSBalance;
      TextView tvSSBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvSSBalance == null) {
        break missingId;
      }

      id = R.id.tvSSBill;
      TextView tvSSBill = ViewBindings.findChildViewById(rootView, id);
      if (tvSSBill == null) {
        break missingId;
      }

      id = R.id.tvSSBusName;
      TextView tvSSBusName = ViewBindings.findChildViewById(rootView, id);
      if (tvSSBusName == null) {
        break missingId;
      }

      id = R.id.tvSSCash;
      TextView tvSSCash = ViewBindings.findChildViewById(rootView, id);
      if (tvSSCash == null) {
        break missingId;
      }

      id = R.id.tvSSCusName;
      TextView tvSSCusName = ViewBindings.findChildViewById(rootView, id);
      if (tvSSCusName == null) {
        break missingId;
      }

      id = R.id.tvSSDate;
      TextView tvSSDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSSDate == null) {
        break missingId;
      }

      id = R.id.tvSSInitials;
      TextView tvSSInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvSSInitials == null) {
        break missingId;
      }

      id = R.id.tvSSNote;
      TextView tvSSNote = ViewBindings.findChildViewById(rootView, id);
      if (tvSSNote == null) {
        break missingId;
      }

      id = R.id.tvSSPhone;
      TextView tvSSPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSSPhone == null) {
        break missingId;
      }

      id = R.id.tvSSStatus;
      TextView tvSSStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSSStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.txTop;
      TextView txTop = ViewBindings.findChildViewById(rootView, id);
      if (txTop == null) {
        break missingId;
      }

      id = R.id.txtBill;
      TextView txtBill = ViewBindings.findChildViewById(rootView, id);
      if (txtBill == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txtLedger;
      TextView txtLedger = ViewBindings.findChildViewById(rootView, id);
      if (txtLedger == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txtRunning;
      TextView txtRunning = ViewBindings.findChildViewById(rootView, id);
      if (txtRunning == null) {
        break missingId;
      }

      id = R.id.txtSms;
      TextView txtSms = ViewBindings.findChildViewById(rootView, id);
      if (txtSms == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txtWhatsApp;
      TextView txtWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatsApp == null) {
        // Last check; getting past it means every required id was found under rootView, and
        // control reaches the return.
        break missingId;
      }

      // The root cast happens only after every child lookup succeeds, so a tree with a missing id
      // reports that id before any type problem with the root shows up; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ActivityStockDetailBinding((RelativeLayout) rootView, attachmentRecycler,
          audioProgressBar, body, fullButton, fullImage, fullRv, ibBack, ibDownload1, ibDownload2,
          ibDownload3, imageView1, imageView2, imageView3, iv1SS, iv2SS, iv3SS, ivAudioDownload,
          ivBackup, ivGaveGot, ivPlayPause, ivSMS, ivSSGaveGot, linearBill, linearCash,
          linearDelete, linearDetails, linearEdit, linearImages, linearInvoice, linearName,
          linearNote, linearSMS, linearSS, linearSSBill, linearSSCash, linearSSImages, linearSSName,
          linearSSNote, linearShare, linearWhatsApp, lottieAnimationView, pbAudio, playerLayout,
          progressBar1, progressBar2, progressBar3, rl1, rl2, rl3, rlAudiDownload, rlBottom,
          rlProgress1, rlProgress2, rlProgress3, rlUser, tvAmount, tvBackup, tvBalance, tvBill,
          tvCash, tvCusName, tvDate, tvInitials, tvName, tvNote, tvRate, tvSMS, tvSMSText,
          tvSSAmount, tvSSBalance, tvSSBill, tvSSBusName, tvSSCash, tvSSCusName, tvSSDate,
          tvSSInitials, tvSSNote, tvSSPhone, tvSSStatus, tvStatus, tvTotal, txTop, txtBill,
          txtDelete, txtEdit, txtLedger, txtNote, txtRate, txtRunning, txtSms, txtTotal, txtUserName,
          txtWhatsApp);
    }
    // Only reached through a break, so id names the failed lookup. getResourceName returns the
    // full package:type/entry form, so for a missing tvAmount the message ends with the package
    // name followed by :id/tvAmount; it throws Resources.NotFoundException instead if the id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's NonNull contract: callers get either a
    // binding with every field set or this exception, and never a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
