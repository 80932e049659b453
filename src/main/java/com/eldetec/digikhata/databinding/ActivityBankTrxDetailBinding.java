/*
 * Wraps the inflated activity_bank_trx_detail layout in an object holding a typed, non-null
 * reference to each view this class names, so callers skip repeated findViewById calls and casts.
 * Control runs from inflate to bind to the private constructor. inflate builds the view tree from
 * the layout resource. bind looks up each required child by its R.id constant and either builds
 * the binding or throws. The constructor only stores what bind found, and the only state is these
 * final references plus the root view that getRoot returns.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Instances exist only after bind has found every listed view, which is why each public field is
 * annotated non-null and can be read without a check. The fields are final and set once in the
 * constructor, so a binding always points at one view tree. Inflating the layout again needs a new
 * binding.
 */
public final class ActivityBankTrxDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the view it receives to that
   * class. The layout's top-level element must therefore stay a RelativeLayout, or bind fails with
   * a ClassCastException when it builds the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The declared type of each field must match the class the layout uses for that ID. bind assigns
   * each lookup result straight to a variable of this type, so a mismatch surfaces as a
   * ClassCastException inside bind, not as the missing-view NullPointerException.
   */
  @NonNull
  public final ProgressBar audioProgressBar;

  @NonNull
  public final RelativeLayout body;

  /**
   * CardView comes from the androidx.cardview library, so that dependency must stay on the
   * classpath for the layout and this binding to load.
   */
  @NonNull
  public final CardView cvThumb;

  @NonNull
  public final CardView cvThumbSS;

  @NonNull
  public final ImageButton fullButton;

  /**
   * PhotoView is the zoomable ImageView subclass from the chrisbanes PhotoView library. If the
   * layout swaps it for a plain ImageView, this field's type must change too, or bind throws a
   * ClassCastException.
   */
  @NonNull
  public final PhotoView fullImage;

  @NonNull
  public final RelativeLayout fullRv;

  @NonNull
  public final ImageButton ibBack;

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
  public final ImageView ivSSGaveGot;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivThumbSS;

  @NonNull
  public final LinearLayout linearBank;

  @NonNull
  public final LinearLayout linearBankAccount;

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
   * LottieAnimationView comes from the Lottie library. Like every other field, it is required: a
   * layout without this ID makes bind throw instead of leaving the field null.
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

  /**
   * Both RecyclerView fields are plain references. This class attaches no adapter or layout
   * manager, so whatever code uses the binding must supply them before the lists show anything.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSS;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rlAudiDownload;

  /**
   * Typed as LinearLayout, not RelativeLayout, because bind looks this ID up as a LinearLayout.
   * The field type follows the view's class in the layout, not its name.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlHeading;

  @NonNull
  public final RelativeLayout rlProgress1;

  @NonNull
  public final RelativeLayout rlProgress2;

  @NonNull
  public final RelativeLayout rlProgress3;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvCusName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvItems;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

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
  public final TextView txtWhatsApp;

  /**
   * Private, so bind is the only way to get an instance. The constructor itself checks nothing and
   * relies on bind having already rejected any null view.
   */
  private ActivityBankTrxDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar audioProgressBar, @NonNull RelativeLayout body,
      @NonNull CardView cvThumb, @NonNull CardView cvThumbSS, @NonNull ImageButton fullButton,
      @NonNull PhotoView fullImage, @NonNull RelativeLayout fullRv, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibDownload1, @NonNull ImageButton ibDownload2,
      @NonNull ImageButton ibDownload3, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView iv1SS, @NonNull ImageView iv2SS,
      @NonNull ImageView iv3SS, @NonNull ImageView ivArrow, @NonNull ImageView ivAudioDownload,
      @NonNull ImageView ivBackup, @NonNull ImageView ivBank, @NonNull ImageView ivGaveGot,
      @NonNull ImageView ivPlayPause, @NonNull ImageView ivSMS,
      @NonNull ImageView ivSSGaveGot, @NonNull ImageView ivThumb, @NonNull ImageView ivThumbSS,
      @NonNull LinearLayout linearBank, @NonNull LinearLayout linearBankAccount,
      @NonNull LinearLayout linearBill, @NonNull LinearLayout linearCash,
      @NonNull LinearLayout linearCreate, @NonNull LinearLayout linearDelete,
      @NonNull LinearLayout linearDetails, @NonNull LinearLayout linearEdit,
      @NonNull LinearLayout linearImages, @NonNull LinearLayout linearItems,
      @NonNull LinearLayout linearItemsDetails, @NonNull LinearLayout linearName,
      @NonNull LinearLayout linearNote, @NonNull LinearLayout linearSMS,
      @NonNull LinearLayout linearSS, @NonNull LinearLayout linearSSBill,
      @NonNull LinearLayout linearSSCash, @NonNull LinearLayout linearSSImages,
      @NonNull LinearLayout linearSSItems, @NonNull LinearLayout linearSSName,
      @NonNull LinearLayout linearSSNote, @NonNull LinearLayout linearShare,
      @NonNull LinearLayout linearSwitchentry, @NonNull LinearLayout linearWhatsApp,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ProgressBar pbAudio,
      @NonNull RelativeLayout playerLayout, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewSS,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull RelativeLayout rlAudiDownload, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlHeading, @NonNull RelativeLayout rlProgress1,
      @NonNull RelativeLayout rlProgress2, @NonNull RelativeLayout rlProgress3,
      @NonNull TextView tvAmount, @NonNull TextView tvBackup, @NonNull TextView tvBalance,
      @NonNull TextView tvBankName, @NonNull TextView tvBill, @NonNull TextView tvCash,
      @NonNull TextView tvCusName, @NonNull TextView tvDate, @NonNull TextView tvItems,
      @NonNull TextView tvName, @NonNull TextView tvNote, @NonNull TextView tvSMS,
      @NonNull TextView tvSMSText, @NonNull TextView tvSSAmount, @NonNull TextView tvSSBalance,
      @NonNull TextView tvSSBill, @NonNull TextView tvSSBusName, @NonNull TextView tvSSCash,
      @NonNull TextView tvSSCusName, @NonNull TextView tvSSDate, @NonNull TextView tvSSItems,
      @NonNull TextView tvSSNote, @NonNull TextView tvSSPhone, @NonNull TextView tvSSStatus,
      @NonNull TextView tvStatus, @NonNull TextView txEntries, @NonNull TextView txTop,
      @NonNull TextView txtAddItems, @NonNull TextView txtBill, @NonNull TextView txtDelete,
      @NonNull TextView txtEdit, @NonNull TextView txtGave, @NonNull TextView txtGot,
      @NonNull TextView txtLedger, @NonNull TextView txtNote, @NonNull TextView txtRate,
      @NonNull TextView txtRunning, @NonNull TextView txtSSGave, @NonNull TextView txtSSGot,
      @NonNull TextView txtSSRate, @NonNull TextView txtSms, @NonNull TextView txtUserName,
      @NonNull TextView txtWhatsApp) {
    // Each parameter is copied to the field of the same name. The call in bind passes arguments by
    // position, so the order of the bind arguments and this parameter list must stay in step.
    // Swapping two parameters of the same type would still compile but would wire a field to the
    // wrong view.
    this.rootView = rootView;
    this.audioProgressBar = audioProgressBar;
    this.body = body;
    this.cvThumb = cvThumb;
    this.cvThumbSS = cvThumbSS;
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
    this.ivArrow = ivArrow;
    this.ivAudioDownload = ivAudioDownload;
    this.ivBackup = ivBackup;
    this.ivBank = ivBank;
    this.ivGaveGot = ivGaveGot;
    this.ivPlayPause = ivPlayPause;
    this.ivSMS = ivSMS;
    this.ivSSGaveGot = ivSSGaveGot;
    this.ivThumb = ivThumb;
    this.ivThumbSS = ivThumbSS;
    this.linearBank = linearBank;
    this.linearBankAccount = linearBankAccount;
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
    this.tvBill = tvBill;
    this.tvCash = tvCash;
    this.tvCusName = tvCusName;
    this.tvDate = tvDate;
    this.tvItems = tvItems;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvSMS = tvSMS;
    this.tvSMSText = tvSMSText;
    this.tvSSAmount = tvSSAmount;
    this.tvSSBalance = tvSSBalance;
    this.tvSSBill = tvSSBill;
    this.tvSSBusName = tvSSBusName;
    this.tvSSCash = tvSSCash;
    this.tvSSCusName = tvSSCusName;
    this.tvSSDate = tvSSDate;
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
    this.txtWhatsApp = txtWhatsApp;
  }

  /**
   * Returns the same view object passed to bind. That lets a caller hand the whole tree to, for
   * example, Activity.setContentView while still using the typed fields below it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers with no parent. It passes null and false, so the root is
   * inflated without layout params from a parent and is not added to any view group.
   */
  @NonNull
  public static ActivityBankTrxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so both entry points share one inflate-and-bind
    // path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds. When attachToParent is true,
   * parent must be non-null, because parent.addView is called without a check and a null parent
   * throws a NullPointerException there.
   */
  @NonNull
  public static ActivityBankTrxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when the caller asked to attach. LayoutInflater.inflate
    // with attachToRoot set to true returns the parent rather than the inflated layout, and bind
    // needs the layout's own root, a RelativeLayout, to find its children and to cast.
    View root = inflater.inflate(R.layout.activity_bank_trx_detail, parent, false);
    // Attaching by hand after inflating gives the same view hierarchy as attaching during
    // inflation, but keeps root pointing at the inflated layout itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so inflate never returns a partly filled binding.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view whose root is a RelativeLayout containing every required ID.
   * It checks the IDs one by one in a fixed order and returns a binding once all are found. The
   * first failed lookup stops the checks and throws a NullPointerException naming that ID. A root
   * of another class passes every lookup but then fails the cast when the binding is built.
   */
  @NonNull
  public static ActivityBankTrxDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed. The error message at the end is built from it.
    int id;
    // A labeled block, not a loop. Each "break missingId" skips the rest of the lookups and the
    // return, landing at the error-message code after the block. The label and the String variable
    // later in the method share a name, which Java allows because labels and local variables are
    // separate namespaces.
    missingId: {
      id = R.id.audioProgressBar;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has that ID. A view carrying the ID on rootView itself would not count, so every
      // required view must sit below the root.
      ProgressBar audioProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (audioProgressBar == null) {
        break missingId;
      }

      id = R.id.body;
      // Each lookup follows the same pattern: set id, search, break on null. That keeps id always
      // equal to the ID most recently searched, and so equal to the missing one whenever a break
      // happens.
      RelativeLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cvThumb;
      // Lookups run in the order written here, not in layout order. When several IDs are missing,
      // only the first one in this sequence is reported. For example, if both body and txtWhatsApp
      // were absent, the message would name body.
      CardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.cvThumbSS;
      CardView cvThumbSS = ViewBindings.findChildViewById(rootView, id);
      if (cvThumbSS == null) {
        break missingId;
      }

      id = R.id.fullButton;
      ImageButton fullButton = ViewBindings.findChildViewById(rootView, id);
      if (fullButton == null) {
        break missingId;
      }

      id = R.id.fullImage;
      // The result is assigned to a PhotoView variable, so the view with this ID must be a
      // PhotoView or a subclass of it, or this assignment throws a ClassCastException.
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

      id = R.id.ivSSGaveGot;
      ImageView ivSSGaveGot = ViewBindings.findChildViewById(rootView, id);
      if (ivSSGaveGot == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivThumbSS;
      ImageView ivThumbSS = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbSS == null) {
        break missingId;
      }

      id = R.id.linearBank;
      LinearLayout linearBank = ViewBindings.findChildViewById(rootView, id);
      if (linearBank == null) {
        break missingId;
      }

      id = R.id.linearBankAccount;
      LinearLayout linearBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (linearBankAccount == null) {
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
      // The Lottie view is checked like the plain widgets. No view in this class is optional, so
      // there is no lookup whose null result is kept.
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

      id = R.id.recyclerView;
      // Both lists are looked up as androidx RecyclerView. A layout using another list class under
      // these IDs would fail the cast here.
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
      // Looked up as LinearLayout to match its field type. Changing this element in the layout to
      // another class means changing both this variable and the field.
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

      id = R.id.tvItems;
      TextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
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

      id = R.id.txtWhatsApp;
      // This is the last required lookup. Reaching the return below means every ID in the sequence
      // resolved to a non-null view of the declared type.
      TextView txtWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatsApp == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed. A root of another class
      // therefore gets past the missing-view checks and fails here with a ClassCastException. The
      // arguments follow the constructor's parameter order exactly.
      return new ActivityBankTrxDetailBinding((RelativeLayout) rootView, audioProgressBar, body,
          cvThumb, cvThumbSS, fullButton, fullImage, fullRv, ibBack, ibDownload1, ibDownload2,
          ibDownload3, imageView1, imageView2, imageView3, iv1SS, iv2SS, iv3SS, ivArrow,
          ivAudioDownload, ivBackup, ivBank, ivGaveGot, ivPlayPause, ivSMS, ivSSGaveGot, ivThumb,
          ivThumbSS, linearBank, linearBankAccount, linearBill, linearCash, linearCreate,
          linearDelete, linearDetails, linearEdit, linearImages, linearItems, linearItemsDetails,
          linearName, linearNote, linearSMS, linearSS, linearSSBill, linearSSCash, linearSSImages,
          linearSSItems, linearSSName, linearSSNote, linearShare, linearSwitchentry, linearWhatsApp,
          lottieAnimationView, pbAudio, playerLayout, progressBar1, progressBar2, progressBar3,
          recyclerView, recyclerViewSS, rl1, rl2, rl3, rlAudiDownload, rlBottom, rlHeading,
          rlProgress1, rlProgress2, rlProgress3, tvAmount, tvBackup, tvBalance, tvBankName, tvBill,
          tvCash, tvCusName, tvDate, tvItems, tvName, tvNote, tvSMS, tvSMSText, tvSSAmount,
          tvSSBalance, tvSSBill, tvSSBusName, tvSSCash, tvSSCusName, tvSSDate, tvSSItems, tvSSNote,
          tvSSPhone, tvSSStatus, tvStatus, txEntries, txTop, txtAddItems, txtBill, txtDelete,
          txtEdit, txtGave, txtGot, txtLedger, txtNote, txtRate, txtRunning, txtSSGave, txtSSGot,
          txtSSRate, txtSms, txtUserName, txtWhatsApp);
    }
    // Reached only through a break, when id holds the ID that was not found. getResourceName turns
    // the integer into a readable name in the form package:id/entry. If tvAmount were absent, for
    // example, the text would end in "...:id/tvAmount". This call needs the ID to exist in the
    // app's resources, which holds for every R.id constant used above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, makes a layout that lacks a required view fail at
    // bind time instead of at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
