/*
 * Holds typed, non-null references to the views of the activity_entry_detail layout, so callers
 * can reach them without repeated id lookups. Control enters through either inflate method or
 * directly through bind. inflate builds the view tree from R.layout.activity_entry_detail,
 * optionally adds it to a parent, and hands the new root to bind. bind checks the required ids in
 * a fixed order, stops at the first one not found under the root and throws with that id's
 * resource name, and otherwise passes every view to the private constructor. The resulting object
 * never changes: its fields are final and getRoot returns the same RelativeLayout that was bound.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Implements ViewBinding so generic code can call getRoot. Instances come only from the static
 * inflate and bind methods, because the constructor is private.
 */
public final class ActivityEntryDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It holds the root passed to bind, which is cast
   * to RelativeLayout there, so a root of any other type fails before this field is ever set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is final and assigned once in the constructor from a
   * lookup in bind that already rejected null, so it is non-null for the object's whole life. It
   * keeps pointing at the same view even if that view is later removed from the tree.
   */
  @NonNull
  public final RecyclerView attachmentRecycler;

  /**
   * A ProgressBar under its own id, separate from pbAudio and the three numbered progress bars.
   * Each of these is a distinct required lookup in bind.
   */
  @NonNull
  public final ProgressBar audioProgressBar;

  /**
   * Typed as Button, so the element under this id must be a Button or a subclass. An ImageButton
   * would not fit, because ImageButton extends ImageView rather than Button.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnDelete;

  /**
   * Typed as ImageButton. An ImageButton would also satisfy the ImageView fields further down, but
   * a plain ImageView under this id fails the cast in bind.
   */
  @NonNull
  public final ImageButton fullButton;

  /**
   * Declared as PhotoView, an ImageView subclass from the photoview library. The view carrying
   * this id must be a PhotoView or a subclass; otherwise the assignment in bind fails with
   * ClassCastException rather than with the missing-view NullPointerException.
   */
  @NonNull
  public final PhotoView fullImage;

  /**
   * A RelativeLayout field. A different container type under this id would be rejected by the cast
   * in bind.
   */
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
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAudioDownload;

  @NonNull
  public final ImageView ivBackup;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final ImageView ivInOut;

  @NonNull
  public final ImageView ivPlayPause;

  /**
   * First of the LinearLayout fields that run through linearMain. Each needs a LinearLayout or a
   * subclass under its id.
   */
  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linearBank;

  @NonNull
  public final LinearLayout linearBill;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearCash;

  @NonNull
  public final LinearLayout linearCategory;

  @NonNull
  public final LinearLayout linearCreate;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final LinearLayout linearDetails;

  @NonNull
  public final LinearLayout linearEdit;

  @NonNull
  public final LinearLayout linearEntry;

  @NonNull
  public final LinearLayout linearImages;

  @NonNull
  public final LinearLayout linearItems;

  @NonNull
  public final LinearLayout linearItemsDetails;

  @NonNull
  public final LinearLayout linearMain;

  /**
   * Same type rule as the other fields: the view under this id must be a LottieAnimationView from
   * the lottie library.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * Must be a NestedScrollView. A plain ScrollView with this id would fail the cast in bind.
   */
  @NonNull
  public final NestedScrollView nestedScrollViewSS;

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
   * A second RecyclerView, looked up separately from attachmentRecycler. Both must exist for bind
   * to succeed.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rl1 through rl3 are RelativeLayout fields, each checked by its own lookup.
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
   * Typed as LinearLayout, not RelativeLayout. Changing the layout element for this id to another
   * container breaks the cast in bind.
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
   * Also a LinearLayout; the same rule applies as for rlBottom.
   */
  @NonNull
  public final LinearLayout rlTop;

  /**
   * First of the TextView fields that run through txtUserName. Any TextView subclass, including a
   * Button, satisfies these lookups.
   */
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvInOut;

  @NonNull
  public final TextView tvItems;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView txEntries;

  @NonNull
  public final TextView txtAddItems;

  @NonNull
  public final TextView txtBill;

  @NonNull
  public final TextView txtCat;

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
  public final TextView txtTop;

  @NonNull
  public final TextView txtUserName;

  /**
   * Declared only as View, so any widget type under this id satisfies bind; only its presence is
   * checked. The same holds for view1 to view4.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes a non-null view
   * for every parameter. The parameter order here decides which argument lands in which field.
   */
  private ActivityEntryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView attachmentRecycler, @NonNull ProgressBar audioProgressBar,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull Button btnDelete,
      @NonNull ImageButton fullButton, @NonNull PhotoView fullImage, @NonNull RelativeLayout fullRv,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibDownload1,
      @NonNull ImageButton ibDownload2, @NonNull ImageButton ibDownload3,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView ivArrow, @NonNull ImageView ivAudioDownload, @NonNull ImageView ivBackup,
      @NonNull ImageView ivBank, @NonNull ImageView ivInOut, @NonNull ImageView ivPlayPause,
      @NonNull LinearLayout linear2, @NonNull LinearLayout linearBank,
      @NonNull LinearLayout linearBill, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearCash, @NonNull LinearLayout linearCategory,
      @NonNull LinearLayout linearCreate, @NonNull LinearLayout linearDelete,
      @NonNull LinearLayout linearDetails, @NonNull LinearLayout linearEdit,
      @NonNull LinearLayout linearEntry, @NonNull LinearLayout linearImages,
      @NonNull LinearLayout linearItems, @NonNull LinearLayout linearItemsDetails,
      @NonNull LinearLayout linearMain, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull NestedScrollView nestedScrollViewSS, @NonNull ProgressBar pbAudio,
      @NonNull RelativeLayout playerLayout, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3, @NonNull RelativeLayout rlAudiDownload,
      @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlHeading,
      @NonNull RelativeLayout rlProgress1, @NonNull RelativeLayout rlProgress2,
      @NonNull RelativeLayout rlProgress3, @NonNull LinearLayout rlTop, @NonNull TextView tvAmount,
      @NonNull TextView tvBackup, @NonNull TextView tvBankName, @NonNull TextView tvBill,
      @NonNull TextView tvCat, @NonNull TextView tvDate, @NonNull TextView tvDetails,
      @NonNull TextView tvInOut, @NonNull TextView tvItems, @NonNull TextView tvName,
      @NonNull TextView txEntries, @NonNull TextView txtAddItems, @NonNull TextView txtBill,
      @NonNull TextView txtCat, @NonNull TextView txtDelete, @NonNull TextView txtEdit,
      @NonNull TextView txtGave, @NonNull TextView txtGot, @NonNull TextView txtLedger,
      @NonNull TextView txtNote, @NonNull TextView txtRate, @NonNull TextView txtTop,
      @NonNull TextView txtUserName, @NonNull View view, @NonNull View view1, @NonNull View view2,
      @NonNull View view3, @NonNull View view4) {
    // Plain field stores with no validation. The non-null guarantee comes entirely from the checks
    // in bind.
    this.rootView = rootView;
    this.attachmentRecycler = attachmentRecycler;
    this.audioProgressBar = audioProgressBar;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnDelete = btnDelete;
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
    this.ivArrow = ivArrow;
    this.ivAudioDownload = ivAudioDownload;
    this.ivBackup = ivBackup;
    this.ivBank = ivBank;
    this.ivInOut = ivInOut;
    this.ivPlayPause = ivPlayPause;
    this.linear2 = linear2;
    this.linearBank = linearBank;
    this.linearBill = linearBill;
    this.linearBottom = linearBottom;
    this.linearCash = linearCash;
    this.linearCategory = linearCategory;
    this.linearCreate = linearCreate;
    this.linearDelete = linearDelete;
    this.linearDetails = linearDetails;
    this.linearEdit = linearEdit;
    this.linearEntry = linearEntry;
    this.linearImages = linearImages;
    this.linearItems = linearItems;
    this.linearItemsDetails = linearItemsDetails;
    this.linearMain = linearMain;
    this.lottieAnimationView = lottieAnimationView;
    this.nestedScrollViewSS = nestedScrollViewSS;
    this.pbAudio = pbAudio;
    this.playerLayout = playerLayout;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.recyclerView = recyclerView;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rlAudiDownload = rlAudiDownload;
    this.rlBottom = rlBottom;
    this.rlHeading = rlHeading;
    this.rlProgress1 = rlProgress1;
    this.rlProgress2 = rlProgress2;
    this.rlProgress3 = rlProgress3;
    this.rlTop = rlTop;
    this.tvAmount = tvAmount;
    this.tvBackup = tvBackup;
    this.tvBankName = tvBankName;
    this.tvBill = tvBill;
    this.tvCat = tvCat;
    this.tvDate = tvDate;
    this.tvDetails = tvDetails;
    this.tvInOut = tvInOut;
    this.tvItems = tvItems;
    this.tvName = tvName;
    this.txEntries = txEntries;
    this.txtAddItems = txtAddItems;
    this.txtBill = txtBill;
    this.txtCat = txtCat;
    this.txtDelete = txtDelete;
    this.txtEdit = txtEdit;
    this.txtGave = txtGave;
    this.txtGot = txtGot;
    this.txtLedger = txtLedger;
    this.txtNote = txtNote;
    this.txtRate = txtRate;
    this.txtTop = txtTop;
    this.txtUserName = txtUserName;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the bound root typed as RelativeLayout, narrowing the View return type of
    // ViewBinding.getRoot. Callers get RelativeLayout methods without a cast.
    return rootView;
  }

  /**
   * Convenience form with no parent. Because the inflater receives a null parent, it cannot build
   * layout params for the root, so the root's own layout attributes from the XML are not applied
   * until the caller adds it to a container.
   */
  @NonNull
  public static ActivityEntryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, since the parent is dereferenced on
   * that path.
   */
  @NonNull
  public static ActivityEntryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is requested. With attach set
    // to true, LayoutInflater returns the parent instead of the new root, and bind needs the root
    // itself. Passing the parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.activity_entry_detail, parent, false);
    if (attachToParent) {
      // This manual add takes the place of the inflater's own attach. It happens before bind, so
      // the root is already inside the parent if bind then throws.
      parent.addView(root);
    }
    // bind performs all lookups. Any missing id surfaces here as a NullPointerException thrown out
    // of inflate.
    return bind(root);
  }

  /**
   * Can also be called on a view tree inflated elsewhere. rootView must be a RelativeLayout,
   * because of the cast in the final return, and must contain every listed id among its
   * descendants.
   */
  @NonNull
  public static ActivityEntryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after the block, while full
    // success returns from inside it. The code after the block therefore runs only on failure.
    missingId: {
      // The order of lookups decides which id is reported when several are missing, and only the
      // first one in this order is named. For example, if both btnCancel and view4 are absent, the
      // message names btnCancel.
      id = R.id.attachmentRecycler;
      // findChildViewById searches within rootView's subtree and returns null when no view has
      // this id. Its generic result is cast to the local's type, so a view of the wrong class
      // throws ClassCastException at this assignment instead of breaking out.
      RecyclerView attachmentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRecycler == null) {
        break missingId;
      }

      id = R.id.audioProgressBar;
      ProgressBar audioProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (audioProgressBar == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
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

      id = R.id.ivInOut;
      ImageView ivInOut = ViewBindings.findChildViewById(rootView, id);
      if (ivInOut == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      // Every LinearLayout lookup from here through linearMain follows the same pattern. The view
      // under each id must be a LinearLayout or a subclass.
      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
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

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearCash;
      LinearLayout linearCash = ViewBindings.findChildViewById(rootView, id);
      if (linearCash == null) {
        break missingId;
      }

      id = R.id.linearCategory;
      LinearLayout linearCategory = ViewBindings.findChildViewById(rootView, id);
      if (linearCategory == null) {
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

      id = R.id.linearEntry;
      LinearLayout linearEntry = ViewBindings.findChildViewById(rootView, id);
      if (linearEntry == null) {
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

      id = R.id.linearMain;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      // The Lottie type is enforced here at the assignment. A missing id breaks out, while a
      // present view of another class throws ClassCastException.
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewSS;
      NestedScrollView nestedScrollViewSS = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewSS == null) {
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
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Uses a LinearLayout local to match the field type, so the layout element for this id has
      // to be a LinearLayout.
      id = R.id.rlBottom;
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

      id = R.id.rlTop;
      LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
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

      id = R.id.tvCat;
      TextView tvCat = ViewBindings.findChildViewById(rootView, id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvInOut;
      TextView tvInOut = ViewBindings.findChildViewById(rootView, id);
      if (tvInOut == null) {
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

      id = R.id.txEntries;
      TextView txEntries = ViewBindings.findChildViewById(rootView, id);
      if (txEntries == null) {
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

      id = R.id.txtCat;
      TextView txtCat = ViewBindings.findChildViewById(rootView, id);
      if (txtCat == null) {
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

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // Plain View locals accept any view type, so this check and the four after it test presence
      // only.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means every id was found.
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, for example the long run of TextViews, so swapping two of them still compiles but
      // binds each field to the other's view. The RelativeLayout cast here throws
      // ClassCastException if the root is another type, even though all the lookups have already
      // succeeded.
      return new ActivityEntryDetailBinding((RelativeLayout) rootView, attachmentRecycler,
          audioProgressBar, btnCancel, btnConfirm, btnDelete, fullButton, fullImage, fullRv, ibBack,
          ibDownload1, ibDownload2, ibDownload3, imageView1, imageView2, imageView3, ivArrow,
          ivAudioDownload, ivBackup, ivBank, ivInOut, ivPlayPause, linear2, linearBank, linearBill,
          linearBottom, linearCash, linearCategory, linearCreate, linearDelete, linearDetails,
          linearEdit, linearEntry, linearImages, linearItems, linearItemsDetails, linearMain,
          lottieAnimationView, nestedScrollViewSS, pbAudio, playerLayout, progressBar1,
          progressBar2, progressBar3, recyclerView, rl1, rl2, rl3, rlAudiDownload, rlBottom,
          rlHeading, rlProgress1, rlProgress2, rlProgress3, rlTop, tvAmount, tvBackup, tvBankName,
          tvBill, tvCat, tvDate, tvDetails, tvInOut, tvItems, tvName, txEntries, txtAddItems,
          txtBill, txtCat, txtDelete, txtEdit, txtGave, txtGot, txtLedger, txtNote, txtRate, txtTop,
          txtUserName, view, view1, view2, view3, view4);
    }
    // Reached only through a break, so id holds the id of the lookup that failed. getResourceName
    // turns it into the package:type/entry form; for a missing view2 the result is a string ending
    // in ":id/view2".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing rather than returning null, so callers never receive a
    // partly bound object. The message is "Missing required view with ID: " followed by that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
