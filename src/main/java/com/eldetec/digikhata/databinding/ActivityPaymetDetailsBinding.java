/*
 * Holds typed references to the views of the activity_paymet_details layout, so callers can reach
 * them without doing their own ID lookups. A caller gets an instance from inflate, which inflates
 * the layout and passes the root to bind, or by calling bind directly on a root that is already
 * inflated. bind looks up each listed child ID beneath the root. It stops and throws at the first
 * ID it cannot find; otherwise it passes all the found views to the private constructor, which
 * stores them in final fields. After that the object only hands the stored views back and keeps no
 * other state.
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

import com.eldetec.digikhata.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Instances come only from bind, because the constructor is private, so every field refers to a
 * view found in the tree under rootView. The fields are public and final: callers read them
 * directly, and a binding never changes which view a field points to. To bind a different view
 * tree, call inflate or bind again, which builds a new object.
 */
public final class ActivityPaymetDetailsBinding implements ViewBinding {
  /**
   * This is the root of the bound tree, and getRoot returns it. bind casts the view it receives to
   * RelativeLayout, so the layout's top element must be of that type, or bind fails with
   * ClassCastException before any binding exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final ImageButton fullButton;

  /**
   * The type is PhotoView from the chrisbanes photoview library, not a plain ImageView. The view
   * carrying this ID in the layout must therefore be that class or a subclass, or the assignment
   * in bind throws.
   */
  @NonNull
  public final PhotoView fullImage;

  @NonNull
  public final RelativeLayout fullRv;

  /**
   * ImageButton fields come back with no click handlers attached. The code that owns the binding
   * has to register any listeners it needs.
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
  public final ImageView ivBackup;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final ImageView ivGaveGot;

  @NonNull
  public final ImageView ivSMS;

  @NonNull
  public final ImageView ivSSBank;

  @NonNull
  public final ImageView ivSSGaveGot;

  /**
   * LinearLayout fields are exposed so callers can change visibility or add listeners. This class
   * never reads or changes any property of them.
   */
  @NonNull
  public final LinearLayout linearBank;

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

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  /**
   * Only the widget is bound here. No adapter or layout manager is set, and a RecyclerView without
   * a layout manager lays out no items, so the caller must attach both.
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

  /**
   * This field is typed LinearLayout, unlike the RelativeLayout fields around it. Its lookup in
   * bind uses the same type, so changing the element in the layout means changing this field, the
   * constructor parameter and that lookup together.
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

  /**
   * TextView fields are bound as they are. This class sets no text, so each one shows whatever the
   * layout defines until the caller writes to it.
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

  /**
   * This is the last field. Fields, constructor parameters and bind's lookups all follow one
   * order, which keeps the three lists easy to check against each other when a view is added or
   * removed.
   */
  @NonNull
  public final TextView txtWhatsApp;

  private ActivityPaymetDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout body, @NonNull ImageButton fullButton, @NonNull PhotoView fullImage,
      @NonNull RelativeLayout fullRv, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibDownload1, @NonNull ImageButton ibDownload2,
      @NonNull ImageButton ibDownload3, @NonNull ImageButton ibSwitch,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView iv1SS, @NonNull ImageView iv2SS, @NonNull ImageView iv3SS,
      @NonNull ImageView ivArrow, @NonNull ImageView ivBackup, @NonNull ImageView ivBank,
      @NonNull ImageView ivGaveGot, @NonNull ImageView ivSMS, @NonNull ImageView ivSSBank,
      @NonNull ImageView ivSSGaveGot, @NonNull LinearLayout linearBank,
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
      @NonNull LinearLayout linearWhatsApp, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewSS,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlHeading,
      @NonNull RelativeLayout rlProgress1, @NonNull RelativeLayout rlProgress2,
      @NonNull RelativeLayout rlProgress3, @NonNull TextView tvAmount, @NonNull TextView tvBackup,
      @NonNull TextView tvBalance, @NonNull TextView tvBankName, @NonNull TextView tvBankNameSS,
      @NonNull TextView tvBill, @NonNull TextView tvCash, @NonNull TextView tvChange,
      @NonNull TextView tvCusName, @NonNull TextView tvDate, @NonNull TextView tvInitials,
      @NonNull TextView tvItems, @NonNull TextView tvNote, @NonNull TextView tvSMS,
      @NonNull TextView tvSMSText, @NonNull TextView tvSSAmount, @NonNull TextView tvSSBalance,
      @NonNull TextView tvSSBill, @NonNull TextView tvSSBusName, @NonNull TextView tvSSCash,
      @NonNull TextView tvSSCusName, @NonNull TextView tvSSDate, @NonNull TextView tvSSInitials,
      @NonNull TextView tvSSItems, @NonNull TextView tvSSNote, @NonNull TextView tvSSPhone,
      @NonNull TextView tvSSStatus, @NonNull TextView tvStatus, @NonNull TextView txEntries,
      @NonNull TextView txTop, @NonNull TextView txtAddItems, @NonNull TextView txtBill,
      @NonNull TextView txtDelete, @NonNull TextView txtEdit, @NonNull TextView txtGave,
      @NonNull TextView txtGot, @NonNull TextView txtLedger, @NonNull TextView txtNote,
      @NonNull TextView txtRate, @NonNull TextView txtRunning, @NonNull TextView txtSSGave,
      @NonNull TextView txtSSGot, @NonNull TextView txtSSRate, @NonNull TextView txtSms,
      @NonNull TextView txtUserName, @NonNull TextView txtUserNameSS,
      @NonNull TextView txtWhatsApp) {
    // Each argument is stored in the field of the same name, and nothing else happens. No view is
    // read, changed or given a listener, so building a binding has no visible effect on the
    // screen.
    this.rootView = rootView;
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
    this.ivBackup = ivBackup;
    this.ivBank = ivBank;
    this.ivGaveGot = ivGaveGot;
    this.ivSMS = ivSMS;
    this.ivSSBank = ivSSBank;
    this.ivSSGaveGot = ivSSGaveGot;
    this.linearBank = linearBank;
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
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.recyclerView = recyclerView;
    this.recyclerViewSS = recyclerViewSS;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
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
   * Returns the RelativeLayout that bind received. This is the view a caller passes to
   * setContentView or adds to a container, and it is the same object on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has no container to
   * build layout params from, so the root gets none until something attaches it, for example
   * setContentView.
   */
  @NonNull
  public static ActivityPaymetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step below calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityPaymetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root and not
    // parent. If attachToParent were passed instead, inflate would return parent, and bind would
    // then search and cast the wrong view. parent is still passed so the root receives layout
    // params generated for that container.
    View root = inflater.inflate(R.layout.activity_paymet_details, parent, false);
    // Attaching happens after inflation and before bind. addView then uses the layout params the
    // inflater built from parent, and the root is already a child of parent when the caller gets
    // the binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required child is absent, so a layout that lacks an ID fails here rather
    // than at the first use of a field. When attachToParent was true, the root stays added to
    // parent even if bind throws.
    return bind(root);
  }

  /**
   * Accepts any inflated view tree whose root is a RelativeLayout and whose descendants carry
   * every ID below with the expected type. Lookups go through ViewBindings.findChildViewById,
   * which searches the root's children and their subtrees, so the root's own ID is never matched.
   * Each call builds a new binding; nothing is cached.
   */
  @NonNull
  public static ActivityPaymetDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its ID.
    int id;
    // The labeled block lets any failed check skip the constructor call and jump straight to the
    // error code with a single break, while id still holds the ID that failed. If every check
    // passes, the block is left only through the return statement.
    missingId: {
      // id is set before each lookup, not after it, so when a check breaks out, id names the view
      // that was just searched for. For example, if body and txtWhatsApp are both missing, the
      // first check breaks with id equal to R.id.body, and txtWhatsApp is never looked up or
      // reported.
      id = R.id.body;
      // The lookup is generic in its return type, and the variable's declared type sets the cast.
      // A view that has the right ID but a different class throws ClassCastException on this line
      // instead of producing the missing-view error.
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
      // This lookup targets PhotoView, so an ordinary ImageView carrying the fullImage ID would
      // fail the cast here even though a view with that ID exists.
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
      LinearLayout linearBank = ViewBindings.findChildViewById(rootView, id);
      if (linearBank == null) {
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
      // The target is the androidx RecyclerView class. A platform ListView or any other class with
      // this ID would fail the cast rather than be treated as missing.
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

      id = R.id.rlBottom;
      // The target type here is LinearLayout. It must match both the element in the layout and the
      // field's declared type, since the value goes unchanged into the constructor.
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
      // This is the last lookup in the chain. Reaching the return below means every earlier check
      // found its view. The order of the checks only decides which ID is reported when several are
      // absent; it does not decide whether bind succeeds.
      TextView txtWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatsApp == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one for one. rootView is cast only
      // here, after all children are found, so a root of the wrong type throws ClassCastException
      // only when every child lookup has already succeeded.
      return new ActivityPaymetDetailsBinding((RelativeLayout) rootView, body, fullButton,
          fullImage, fullRv, ibBack, ibDownload1, ibDownload2, ibDownload3, ibSwitch, imageView1,
          imageView2, imageView3, iv1SS, iv2SS, iv3SS, ivArrow, ivBackup, ivBank, ivGaveGot, ivSMS,
          ivSSBank, ivSSGaveGot, linearBank, linearBill, linearCash, linearCreate, linearDelete,
          linearDetails, linearEdit, linearImages, linearItems, linearItemsDetails, linearName,
          linearNote, linearSMS, linearSS, linearSSBank, linearSSBill, linearSSCash, linearSSImages,
          linearSSItems, linearSSName, linearSSNote, linearShare, linearSwitchentry, linearWhatsApp,
          progressBar1, progressBar2, progressBar3, recyclerView, recyclerViewSS, rl1, rl2, rl3,
          rlBottom, rlHeading, rlProgress1, rlProgress2, rlProgress3, tvAmount, tvBackup, tvBalance,
          tvBankName, tvBankNameSS, tvBill, tvCash, tvChange, tvCusName, tvDate, tvInitials,
          tvItems, tvNote, tvSMS, tvSMSText, tvSSAmount, tvSSBalance, tvSSBill, tvSSBusName,
          tvSSCash, tvSSCusName, tvSSDate, tvSSInitials, tvSSItems, tvSSNote, tvSSPhone, tvSSStatus,
          tvStatus, txEntries, txTop, txtAddItems, txtBill, txtDelete, txtEdit, txtGave, txtGot,
          txtLedger, txtNote, txtRate, txtRunning, txtSSGave, txtSSGot, txtSSRate, txtSms,
          txtUserName, txtUserNameSS, txtWhatsApp);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // full resource name in the package:type/entry form, so the message names the missing view
    // rather than a bare number. It throws Resources.NotFoundException if the ID has no name in
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so no caller ever receives a binding
    // with unset fields. The message joins the fixed prefix to the resource name with concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
