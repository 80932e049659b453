/*
 * Keeps direct references to the views of the activity_single_trade layout, so callers can reach
 * each widget without repeated lookups. Callers get an instance from inflate, which inflates the
 * layout and then calls bind, or they call bind directly on a view tree that is already inflated.
 * bind looks up every listed id under the root in a fixed order. It either passes all the found
 * views to the private constructor or throws on the first one that is missing, so an instance
 * never holds a null field. After construction the fields are final and only read, and getRoot
 * returns the top RelativeLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Immutable holder: every field is final and assigned once in the private constructor, and outside
 * code can only create instances through the static inflate and bind methods. Implementing
 * ViewBinding lets generic code call getRoot without knowing this concrete layout class.
 */
public final class ActivitySingleTradeBinding implements ViewBinding {
  /**
   * Top of the view tree, kept private and exposed only through getRoot. bind casts whatever root
   * it receives to RelativeLayout, so a tree whose top element is another class throws
   * ClassCastException when bind reaches its return statement.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * RecyclerView bound to R.id.attachmentRecycler. Like every public field below, it is non-null
   * once bind succeeds, because bind refuses to build the object when any lookup returns null.
   */
  @NonNull
  public final RecyclerView attachmentRecycler;

  /**
   * A separate RecyclerView with its own id, R.id.attachmentRecyclerSS. This class does not link
   * it to attachmentRecycler; each field is simply whatever view carries the matching id.
   */
  @NonNull
  public final RecyclerView attachmentRecyclerSS;

  /**
   * One of two ProgressBar fields with audio in the name; audioProgressBar and pbAudio are bound
   * to different ids and can be driven independently.
   */
  @NonNull
  public final ProgressBar audioProgressBar;

  @NonNull
  public final RelativeLayout body;

  /**
   * ImageButton bound to R.id.fullButton. Like all view fields here, this class only stores the
   * reference and sets no listener, text or visibility on it.
   */
  @NonNull
  public final ImageButton fullButton;

  /**
   * Typed as the PhotoView class from the PhotoView library, so the element with id fullImage in
   * the XML must be that class or a subclass; otherwise the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final PhotoView fullImage;

  /**
   * RelativeLayout bound to R.id.fullRv; its relation to fullImage and fullButton is defined by
   * the layout XML, not by anything in this class.
   */
  @NonNull
  public final RelativeLayout fullRv;

  /**
   * First of the ImageButton fields, which run through ibSwitch; each is bound to the id of the
   * same name.
   */
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibDownload1;

  @NonNull
  public final ImageButton ibDownload2;

  @NonNull
  public final ImageButton ibDownload3;

  @NonNull
  public final ImageButton ibSwitch;

  /**
   * imageView1 through imageView3 are three independent ImageView references. This class gives the
   * shared numbering no meaning; it never groups them into an array or list.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * iv1SS through iv3SS are further ImageView fields, each bound to its own id, separate from
   * imageView1 through imageView3.
   */
  @NonNull
  public final ImageView iv1SS;

  @NonNull
  public final ImageView iv2SS;

  @NonNull
  public final ImageView iv3SS;

  /**
   * ImageView fields continue here in name order through ivSSGaveGot; only the view class and the
   * id are fixed by this code.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAudioDownload;

  @NonNull
  public final ImageView ivBackup;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final ImageView ivGaveGot;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivSMS;

  @NonNull
  public final ImageView ivSSBank;

  @NonNull
  public final ImageView ivSSGaveGot;

  /**
   * Start of the LinearLayout fields, which run through linearWhatsApp. Each reference is looked
   * up under the root in bind and must match LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout linearBank;

  @NonNull
  public final LinearLayout linearBankAccount;

  @NonNull
  public final LinearLayout linearBankAccountSS;

  @NonNull
  public final LinearLayout linearBill;

  @NonNull
  public final LinearLayout linearCash;

  @NonNull
  public final LinearLayout linearCreate;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final LinearLayout linearDetails;

  @NonNull
  public final LinearLayout linearEdit;

  @NonNull
  public final LinearLayout linearImages;

  @NonNull
  public final LinearLayout linearItems;

  @NonNull
  public final LinearLayout linearItemsDetails;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final LinearLayout linearNote;

  @NonNull
  public final LinearLayout linearSMS;

  @NonNull
  public final LinearLayout linearSS;

  @NonNull
  public final LinearLayout linearSSBank;

  @NonNull
  public final LinearLayout linearSSBill;

  @NonNull
  public final LinearLayout linearSSCash;

  @NonNull
  public final LinearLayout linearSSImages;

  @NonNull
  public final LinearLayout linearSSItems;

  @NonNull
  public final LinearLayout linearSSName;

  @NonNull
  public final LinearLayout linearSSNote;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout linearSwitchentry;

  @NonNull
  public final LinearLayout linearWhatsApp;

  /**
   * Typed as LottieAnimationView from the Lottie library. The XML element with this id must be
   * that class, and this binding does not start, stop or configure the animation.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * NestedScrollView from androidx.core, bound to R.id.nestedScrollViewSS; it is the only field of
   * this class.
   */
  @NonNull
  public final NestedScrollView nestedScrollViewSS;

  /**
   * Second audio-related ProgressBar, bound to R.id.pbAudio, distinct from audioProgressBar above.
   */
  @NonNull
  public final ProgressBar pbAudio;

  @NonNull
  public final RelativeLayout playerLayout;

  /**
   * progressBar1 through progressBar3 are three separate ProgressBar fields; like the other
   * numbered sets, nothing here ties index 1 of one set to index 1 of another.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  /**
   * Plain RecyclerView for R.id.recyclerView, separate from recyclerViewSS and from both
   * attachment RecyclerViews; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSS;

  /**
   * rl1 through rl3 are RelativeLayout fields bound to their own ids.
   */
  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rlAudiDownload;

  /**
   * Typed as LinearLayout, unlike the RelativeLayout fields that share the rl prefix. The type
   * comes from the view class in the XML, so the name prefix says nothing about the class.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlHeading;

  /**
   * rlProgress1 through rlProgress3 are RelativeLayout fields, each looked up separately in bind.
   */
  @NonNull
  public final RelativeLayout rlProgress1;

  @NonNull
  public final RelativeLayout rlProgress2;

  @NonNull
  public final RelativeLayout rlProgress3;

  /**
   * Start of the TextView fields, which run to the end of the list. TextView is a base class of
   * several widgets, so an XML element such as a Button with one of these ids would still bind
   * without error.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNameSS;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCusName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvItems;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvParty;

  @NonNull
  public final TextView tvPartySS;

  @NonNull
  public final TextView tvSMS;

  @NonNull
  public final TextView tvSMSText;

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
  public final TextView tvSSItems;

  @NonNull
  public final TextView tvSSNote;

  @NonNull
  public final TextView tvSSPhone;

  @NonNull
  public final TextView tvSSStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView txEntries;

  @NonNull
  public final TextView txTop;

  @NonNull
  public final TextView txtAddItems;

  @NonNull
  public final TextView txtBill;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtGave;

  @NonNull
  public final TextView txtGot;

  @NonNull
  public final TextView txtLedger;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtRunning;

  @NonNull
  public final TextView txtSSGave;

  @NonNull
  public final TextView txtSSGot;

  @NonNull
  public final TextView txtSSRate;

  @NonNull
  public final TextView txtSms;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtUserNameSS;

  @NonNull
  public final TextView txtWhatsApp;

  /**
   * Called only from bind, after every lookup has returned non-null. The parameter order must
   * match the argument list in bind's return statement exactly, because many neighbours share a
   * type. A swapped pair such as imageView1 and imageView2 would still compile but wire the wrong
   * widget to a field.
   */
  private ActivitySingleTradeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView attachmentRecycler, @NonNull RecyclerView attachmentRecyclerSS,
      @NonNull ProgressBar audioProgressBar, @NonNull RelativeLayout body,
      @NonNull ImageButton fullButton, @NonNull PhotoView fullImage,
      @NonNull RelativeLayout fullRv, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibDownload1, @NonNull ImageButton ibDownload2,
      @NonNull ImageButton ibDownload3, @NonNull ImageButton ibSwitch,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView iv1SS, @NonNull ImageView iv2SS, @NonNull ImageView iv3SS,
      @NonNull ImageView ivArrow, @NonNull ImageView ivAudioDownload,
      @NonNull ImageView ivBackup, @NonNull ImageView ivBank, @NonNull ImageView ivGaveGot,
      @NonNull ImageView ivPlayPause, @NonNull ImageView ivSMS, @NonNull ImageView ivSSBank,
      @NonNull ImageView ivSSGaveGot, @NonNull LinearLayout linearBank,
      @NonNull LinearLayout linearBankAccount, @NonNull LinearLayout linearBankAccountSS,
      @NonNull LinearLayout linearBill, @NonNull LinearLayout linearCash,
      @NonNull LinearLayout linearCreate, @NonNull LinearLayout linearDelete,
      @NonNull LinearLayout linearDetails, @NonNull LinearLayout linearEdit,
      @NonNull LinearLayout linearImages, @NonNull LinearLayout linearItems,
      @NonNull LinearLayout linearItemsDetails, @NonNull LinearLayout linearName,
      @NonNull LinearLayout linearNote, @NonNull LinearLayout linearSMS,
      @NonNull LinearLayout linearSS, @NonNull LinearLayout linearSSBank,
      @NonNull LinearLayout linearSSBill, @NonNull LinearLayout linearSSCash,
      @NonNull LinearLayout linearSSImages, @NonNull LinearLayout linearSSItems,
      @NonNull LinearLayout linearSSName, @NonNull LinearLayout linearSSNote,
      @NonNull LinearLayout linearShare, @NonNull LinearLayout linearSwitchentry,
      @NonNull LinearLayout linearWhatsApp, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull NestedScrollView nestedScrollViewSS, @NonNull ProgressBar pbAudio,
      @NonNull RelativeLayout playerLayout, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewSS,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull RelativeLayout rlAudiDownload, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlHeading, @NonNull RelativeLayout rlProgress1,
      @NonNull RelativeLayout rlProgress2, @NonNull RelativeLayout rlProgress3,
      @NonNull TextView tvAmount, @NonNull TextView tvBackup, @NonNull TextView tvBalance,
      @NonNull TextView tvBankName, @NonNull TextView tvBankNameSS, @NonNull TextView tvBill,
      @NonNull TextView tvCash, @NonNull TextView tvChange, @NonNull TextView tvCusName,
      @NonNull TextView tvDate, @NonNull TextView tvInitials, @NonNull TextView tvItems,
      @NonNull TextView tvNote, @NonNull TextView tvParty, @NonNull TextView tvPartySS,
      @NonNull TextView tvSMS, @NonNull TextView tvSMSText, @NonNull TextView tvSSAmount,
      @NonNull TextView tvSSBalance, @NonNull TextView tvSSBill, @NonNull TextView tvSSBusName,
      @NonNull TextView tvSSCash, @NonNull TextView tvSSCusName, @NonNull TextView tvSSDate,
      @NonNull TextView tvSSInitials, @NonNull TextView tvSSItems, @NonNull TextView tvSSNote,
      @NonNull TextView tvSSPhone, @NonNull TextView tvSSStatus, @NonNull TextView tvStatus,
      @NonNull TextView txEntries, @NonNull TextView txTop, @NonNull TextView txtAddItems,
      @NonNull TextView txtBill, @NonNull TextView txtDelete, @NonNull TextView txtEdit,
      @NonNull TextView txtGave, @NonNull TextView txtGot, @NonNull TextView txtLedger,
      @NonNull TextView txtNote, @NonNull TextView txtRate, @NonNull TextView txtRunning,
      @NonNull TextView txtSSGave, @NonNull TextView txtSSGot, @NonNull TextView txtSSRate,
      @NonNull TextView txtSms, @NonNull TextView txtUserName, @NonNull TextView txtUserNameSS,
      @NonNull TextView txtWhatsApp) {
    // Each argument is assigned straight to the field of the same name, with no null check or
    // copy, so the non-null guarantee rests entirely on the checks in bind.
    this.rootView = rootView;
    this.attachmentRecycler = attachmentRecycler;
    this.attachmentRecyclerSS = attachmentRecyclerSS;
    this.audioProgressBar = audioProgressBar;
    this.body = body;
    this.fullButton = fullButton;
    this.fullImage = fullImage;
    this.fullRv = fullRv;
    this.ibBack = ibBack;
    this.ibDownload1 = ibDownload1;
    this.ibDownload2 = ibDownload2;
    this.ibDownload3 = ibDownload3;
    this.ibSwitch = ibSwitch;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.iv1SS = iv1SS;
    this.iv2SS = iv2SS;
    this.iv3SS = iv3SS;
    this.ivArrow = ivArrow;
    this.ivAudioDownload = ivAudioDownload;
    this.ivBackup = ivBackup;
    this.ivBank = ivBank;
    this.ivGaveGot = ivGaveGot;
    this.ivPlayPause = ivPlayPause;
    this.ivSMS = ivSMS;
    this.ivSSBank = ivSSBank;
    this.ivSSGaveGot = ivSSGaveGot;
    this.linearBank = linearBank;
    this.linearBankAccount = linearBankAccount;
    this.linearBankAccountSS = linearBankAccountSS;
    this.linearBill = linearBill;
    this.linearCash = linearCash;
    this.linearCreate = linearCreate;
    this.linearDelete = linearDelete;
    this.linearDetails = linearDetails;
    this.linearEdit = linearEdit;
    this.linearImages = linearImages;
    this.linearItems = linearItems;
    this.linearItemsDetails = linearItemsDetails;
    this.linearName = linearName;
    this.linearNote = linearNote;
    this.linearSMS = linearSMS;
    this.linearSS = linearSS;
    this.linearSSBank = linearSSBank;
    this.linearSSBill = linearSSBill;
    this.linearSSCash = linearSSCash;
    this.linearSSImages = linearSSImages;
    this.linearSSItems = linearSSItems;
    this.linearSSName = linearSSName;
    this.linearSSNote = linearSSNote;
    this.linearShare = linearShare;
    this.linearSwitchentry = linearSwitchentry;
    this.linearWhatsApp = linearWhatsApp;
    this.lottieAnimationView = lottieAnimationView;
    this.nestedScrollViewSS = nestedScrollViewSS;
    this.pbAudio = pbAudio;
    this.playerLayout = playerLayout;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.recyclerView = recyclerView;
    this.recyclerViewSS = recyclerViewSS;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rlAudiDownload = rlAudiDownload;
    this.rlBottom = rlBottom;
    this.rlHeading = rlHeading;
    this.rlProgress1 = rlProgress1;
    this.rlProgress2 = rlProgress2;
    this.rlProgress3 = rlProgress3;
    this.tvAmount = tvAmount;
    this.tvBackup = tvBackup;
    this.tvBalance = tvBalance;
    this.tvBankName = tvBankName;
    this.tvBankNameSS = tvBankNameSS;
    this.tvBill = tvBill;
    this.tvCash = tvCash;
    this.tvChange = tvChange;
    this.tvCusName = tvCusName;
    this.tvDate = tvDate;
    this.tvInitials = tvInitials;
    this.tvItems = tvItems;
    this.tvNote = tvNote;
    this.tvParty = tvParty;
    this.tvPartySS = tvPartySS;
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
    this.tvSSItems = tvSSItems;
    this.tvSSNote = tvSSNote;
    this.tvSSPhone = tvSSPhone;
    this.tvSSStatus = tvSSStatus;
    this.tvStatus = tvStatus;
    this.txEntries = txEntries;
    this.txTop = txTop;
    this.txtAddItems = txtAddItems;
    this.txtBill = txtBill;
    this.txtDelete = txtDelete;
    this.txtEdit = txtEdit;
    this.txtGave = txtGave;
    this.txtGot = txtGot;
    this.txtLedger = txtLedger;
    this.txtNote = txtNote;
    this.txtRate = txtRate;
    this.txtRunning = txtRunning;
    this.txtSSGave = txtSSGave;
    this.txtSSGot = txtSSGot;
    this.txtSSRate = txtSSRate;
    this.txtSms = txtSms;
    this.txtUserName = txtUserName;
    this.txtUserNameSS = txtUserNameSS;
    this.txtWhatsApp = txtWhatsApp;
  }

  /**
   * Returns the same RelativeLayout instance on every call. ViewBinding declares getRoot as
   * returning View, and this covariant RelativeLayout return lets callers use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is the exact object that bind received, not a wrapper or a copy.
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, LayoutInflater ignores the
   * layout_ attributes on the XML root, and nothing is attached anywhere.
   */
  @NonNull
  public static ActivitySingleTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so both paths share the same inflate-then-bind
    // sequence and the same failure behaviour.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a non-null parent lets the root's
   * layout_ attributes be resolved against that parent's LayoutParams type.
   */
  @NonNull
  public static ActivitySingleTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachToRoot, so it returns the layout's own root view
    // rather than the parent. The parent is still passed so the root's layout parameters are built
    // for it, and attaching, if requested, is done on the next lines.
    View root = inflater.inflate(R.layout.activity_single_trade, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; a null parent with true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown even
    // though the root has already been added to the parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout tree with the ids and view classes of activity_single_trade.
   * Each lookup's result type is inferred from the local variable it is assigned to. A view whose
   * id matches but whose class does not, say a TextView under R.id.ivBank, throws
   * ClassCastException at that assignment and never reaches the missing-id path.
   */
  @NonNull
  public static ActivitySingleTradeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is overwritten just before each lookup, so when a break leaves this block, id still holds
    // the one that failed. The block's normal end is a return, so the code after it runs only
    // after a break. Example: if ivBank is absent, every lookup up to ivBackup succeeds, id
    // becomes R.id.ivBank, the lookup returns null, and the break lands on the resource-name step
    // with that id.
    missingId: {
      // First lookup. The order of the checks decides which id is reported when several views are
      // absent, because only the first null stops the scan.
      id = R.id.attachmentRecycler;
      RecyclerView attachmentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRecycler == null) {
        break missingId;
      }

      id = R.id.attachmentRecyclerSS;
      // Looked up independently of attachmentRecycler; finding one tells nothing about the other.
      RecyclerView attachmentRecyclerSS = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRecyclerSS == null) {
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
      // The assignment target is PhotoView, so the view found under this id must be that class or
      // a subclass for the inferred cast to pass.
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

      id = R.id.ibSwitch;
      // Last of the ImageButton lookups; ImageViews follow from imageView1 onward.
      ImageButton ibSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ibSwitch == null) {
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

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.ivBank;
      ImageView ivBank = ViewBindings.findChildViewById(rootView, id);
      if (ivBank == null) {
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

      id = R.id.ivSSBank;
      ImageView ivSSBank = ViewBindings.findChildViewById(rootView, id);
      if (ivSSBank == null) {
        break missingId;
      }

      id = R.id.ivSSGaveGot;
      ImageView ivSSGaveGot = ViewBindings.findChildViewById(rootView, id);
      if (ivSSGaveGot == null) {
        break missingId;
      }

      id = R.id.linearBank;
      // LinearLayout lookups begin here and continue through linearWhatsApp; any of them missing
      // stops bind at that id.
      LinearLayout linearBank = ViewBindings.findChildViewById(rootView, id);
      if (linearBank == null) {
        break missingId;
      }

      id = R.id.linearBankAccount;
      LinearLayout linearBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (linearBankAccount == null) {
        break missingId;
      }

      id = R.id.linearBankAccountSS;
      LinearLayout linearBankAccountSS = ViewBindings.findChildViewById(rootView, id);
      if (linearBankAccountSS == null) {
        break missingId;
      }

      id = R.id.linearBill;
      LinearLayout linearBill = ViewBindings.findChildViewById(rootView, id);
      if (linearBill == null) {
        break missingId;
      }

      id = R.id.linearCash;
      LinearLayout linearCash = ViewBindings.findChildViewById(rootView, id);
      if (linearCash == null) {
        break missingId;
      }

      id = R.id.linearCreate;
      LinearLayout linearCreate = ViewBindings.findChildViewById(rootView, id);
      if (linearCreate == null) {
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

      id = R.id.linearItems;
      LinearLayout linearItems = ViewBindings.findChildViewById(rootView, id);
      if (linearItems == null) {
        break missingId;
      }

      id = R.id.linearItemsDetails;
      LinearLayout linearItemsDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearItemsDetails == null) {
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

      id = R.id.linearSSBank;
      LinearLayout linearSSBank = ViewBindings.findChildViewById(rootView, id);
      if (linearSSBank == null) {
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

      id = R.id.linearSSItems;
      LinearLayout linearSSItems = ViewBindings.findChildViewById(rootView, id);
      if (linearSSItems == null) {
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

      id = R.id.linearSwitchentry;
      LinearLayout linearSwitchentry = ViewBindings.findChildViewById(rootView, id);
      if (linearSwitchentry == null) {
        break missingId;
      }

      id = R.id.linearWhatsApp;
      LinearLayout linearWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (linearWhatsApp == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      // The assignment target is LottieAnimationView, so an XML element of another class with this
      // id throws ClassCastException here.
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewSS;
      // Same type rule for NestedScrollView; a plain ScrollView with this id would not satisfy the
      // assignment.
      NestedScrollView nestedScrollViewSS = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewSS == null) {
        break missingId;
      }

      id = R.id.pbAudio;
      // Separate id from audioProgressBar, which was checked earlier in the sequence.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSS;
      RecyclerView recyclerViewSS = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSS == null) {
        break missingId;
      }

      id = R.id.rl1;
      // RelativeLayout lookups for rl1 through rl3 follow one another; an absent rl2 is reported
      // even if rl1 was found.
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
      // The local type here is LinearLayout, matching the field, so the XML element under rlBottom
      // must be a LinearLayout or subclass.
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlHeading;
      RelativeLayout rlHeading = ViewBindings.findChildViewById(rootView, id);
      if (rlHeading == null) {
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

      id = R.id.tvAmount;
      // TextView lookups begin here and make up the rest of the sequence, so a missing text view
      // is reported only after every earlier id was found.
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

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBankNameSS;
      TextView tvBankNameSS = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNameSS == null) {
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

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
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

      id = R.id.tvItems;
      TextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvParty;
      TextView tvParty = ViewBindings.findChildViewById(rootView, id);
      if (tvParty == null) {
        break missingId;
      }

      id = R.id.tvPartySS;
      TextView tvPartySS = ViewBindings.findChildViewById(rootView, id);
      if (tvPartySS == null) {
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

      id = R.id.tvSSItems;
      TextView tvSSItems = ViewBindings.findChildViewById(rootView, id);
      if (tvSSItems == null) {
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

      id = R.id.txEntries;
      TextView txEntries = ViewBindings.findChildViewById(rootView, id);
      if (txEntries == null) {
        break missingId;
      }

      id = R.id.txTop;
      TextView txTop = ViewBindings.findChildViewById(rootView, id);
      if (txTop == null) {
        break missingId;
      }

      id = R.id.txtAddItems;
      TextView txtAddItems = ViewBindings.findChildViewById(rootView, id);
      if (txtAddItems == null) {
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

      id = R.id.txtGave;
      TextView txtGave = ViewBindings.findChildViewById(rootView, id);
      if (txtGave == null) {
        break missingId;
      }

      id = R.id.txtGot;
      TextView txtGot = ViewBindings.findChildViewById(rootView, id);
      if (txtGot == null) {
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

      id = R.id.txtSSGave;
      TextView txtSSGave = ViewBindings.findChildViewById(rootView, id);
      if (txtSSGave == null) {
        break missingId;
      }

      id = R.id.txtSSGot;
      TextView txtSSGot = ViewBindings.findChildViewById(rootView, id);
      if (txtSSGot == null) {
        break missingId;
      }

      id = R.id.txtSSRate;
      TextView txtSSRate = ViewBindings.findChildViewById(rootView, id);
      if (txtSSRate == null) {
        break missingId;
      }

      id = R.id.txtSms;
      TextView txtSms = ViewBindings.findChildViewById(rootView, id);
      if (txtSms == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txtUserNameSS;
      TextView txtUserNameSS = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNameSS == null) {
        break missingId;
      }

      id = R.id.txtWhatsApp;
      // Last lookup; if it returns non-null, every required view exists and control falls through
      // to the return below.
      TextView txtWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatsApp == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast to RelativeLayout is the
      // only check on the root's own class, and the arguments follow the constructor's parameter
      // order one for one.
      return new ActivitySingleTradeBinding((RelativeLayout) rootView, attachmentRecycler,
          attachmentRecyclerSS, audioProgressBar, body, fullButton, fullImage, fullRv, ibBack,
          ibDownload1, ibDownload2, ibDownload3, ibSwitch, imageView1, imageView2, imageView3,
          iv1SS, iv2SS, iv3SS, ivArrow, ivAudioDownload, ivBackup, ivBank, ivGaveGot, ivPlayPause,
          ivSMS, ivSSBank, ivSSGaveGot, linearBank, linearBankAccount, linearBankAccountSS,
          linearBill, linearCash, linearCreate, linearDelete, linearDetails, linearEdit,
          linearImages, linearItems, linearItemsDetails, linearName, linearNote, linearSMS, linearSS,
          linearSSBank, linearSSBill, linearSSCash, linearSSImages, linearSSItems, linearSSName,
          linearSSNote, linearShare, linearSwitchentry, linearWhatsApp, lottieAnimationView,
          nestedScrollViewSS, pbAudio, playerLayout, progressBar1, progressBar2, progressBar3,
          recyclerView, recyclerViewSS, rl1, rl2, rl3, rlAudiDownload, rlBottom, rlHeading,
          rlProgress1, rlProgress2, rlProgress3, tvAmount, tvBackup, tvBalance, tvBankName,
          tvBankNameSS, tvBill, tvCash, tvChange, tvCusName, tvDate, tvInitials, tvItems, tvNote,
          tvParty, tvPartySS, tvSMS, tvSMSText, tvSSAmount, tvSSBalance, tvSSBill, tvSSBusName,
          tvSSCash, tvSSCusName, tvSSDate, tvSSInitials, tvSSItems, tvSSNote, tvSSPhone, tvSSStatus,
          tvStatus, txEntries, txTop, txtAddItems, txtBill, txtDelete, txtEdit, txtGave, txtGot,
          txtLedger, txtNote, txtRate, txtRunning, txtSSGave, txtSSGot, txtSSRate, txtSms,
          txtUserName, txtUserNameSS, txtWhatsApp);
    }
    // Turns the numeric id left by the failed lookup into its full resource name in
    // package:type/entry form, so the message names the layout entry rather than an opaque
    // integer. Example: a failure with id equal to R.id.tvDate gives a name ending in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException instead of returning null means inflate and bind never hand
    // back a partly bound object; a caller that must survive a layout mismatch has to catch this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
