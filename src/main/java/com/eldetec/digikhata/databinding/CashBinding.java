/*
 * Holds typed references to the views of the R.layout.cash layout, so callers can reach them
 * without their own findViewById calls. A caller gets an instance in one of two ways: inflate
 * builds the layout and passes its root to bind, or bind is called directly on a view tree that
 * already exists. bind looks up every required ID in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names that ID. Only when all lookups succeed
 * does it call the private constructor, which stores each reference in a final field. No other
 * state is kept, and getRoot returns the RelativeLayout the lookups searched under.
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
 * Implements ViewBinding, whose only required method is getRoot. Every other member is a public
 * final view reference set once at construction, so each inflated or bound tree needs its own
 * instance.
 */
public final class CashBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and exposed only through getRoot. bind fills it by casting the
   * View it was given, so it is always the same object whose descendants the lookups searched.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.Bminus, the first ID bind looks up. If several IDs are absent and this is one
   * of them, this is the one the exception reports.
   */
  @NonNull
  public final Button Bminus;

  @NonNull
  public final Button Bplus;

  /**
   * Matches the ID R.id.UserNAme letter for letter. Renaming the field alone does not change which
   * view is found, because bind looks up by the ID constant.
   */
  @NonNull
  public final TextView UserNAme;

  /**
   * Bound from R.id.animation_view2. The field name drops each underscore and capitalises the
   * letter after it, so btn_0 becomes btn0, rl_amount becomes rlAmount and txtacc_num becomes
   * txtaccNum; search by the ID form when looking in the layout file.
   */
  @NonNull
  public final LottieAnimationView animationView2;

  /**
   * Only the reference is handed over; nothing in this binding sets an adapter or a layout manager
   * on this RecyclerView.
   */
  @NonNull
  public final RecyclerView attachmentRecycler;

  /**
   * A separate view from pbAudio: they come from the distinct IDs R.id.audioProgressBar and
   * R.id.pbAudio, and both must exist in the layout.
   */
  @NonNull
  public final ProgressBar audioProgressBar;

  /**
   * Bound from R.id.back, a Button. It is not the same view as btnBack (R.id.btn_back, an
   * ImageButton) or ibBack (R.id.ibBack, an ImageButton); all three IDs are required.
   */
  @NonNull
  public final Button back;

  /**
   * A RelativeLayout found under the root, so it is never the root itself; the lookup helper skips
   * the root when it searches.
   */
  @NonNull
  public final RelativeLayout body;

  /**
   * btn0 to btn9 come from R.id.btn_0 to R.id.btn_9 and are looked up in ascending order, so a
   * missing btn_3 is reported before a missing btn_7.
   */
  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn9;

  /**
   * Bound from R.id.btn_AllClear; the capital A is kept from the ID.
   */
  @NonNull
  public final Button btnAllClear;

  /**
   * Declared as ImageView rather than Button, because bind stores the lookup result for
   * R.id.btnAudio in an ImageView variable. A widget under that ID that is not an ImageView or a
   * subclass of it makes bind fail with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final ImageView btnAudio;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnDivide;

  @NonNull
  public final Button btnDot;

  @NonNull
  public final Button btnEqual;

  @NonNull
  public final Button btnMinus;

  @NonNull
  public final Button btnMultiply;

  /**
   * Typed as ImageButton, which extends ImageView, so any widget under R.id.btn_next must be an
   * ImageButton or a subclass of it.
   */
  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final Button btnPlus;

  /**
   * Bound from R.id.btn_Reminder; the field only drops the underscore and keeps the capital R.
   */
  @NonNull
  public final Button btnReminder;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView btnTime;

  /**
   * Named button but typed ImageView, following the lookup of R.id.button in bind; only ImageView
   * methods are available without a cast.
   */
  @NonNull
  public final ImageView button;

  @NonNull
  public final Button buttql;

  /**
   * done and doneWithButton are two RelativeLayouts under distinct IDs, and both must be present.
   */
  @NonNull
  public final RelativeLayout done;

  @NonNull
  public final RelativeLayout doneWithButton;

  /**
   * edtAmount, edtBill and edtDetail are EditText references. The binding keeps no copy of their
   * text, so reading getText() on them always gives what the widget holds at that moment.
   */
  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtBill;

  @NonNull
  public final EditText edtDetail;

  @NonNull
  public final ImageButton fullButton;

  /**
   * Typed as the photoview library's PhotoView, so a plain ImageView under R.id.fullImage would
   * fail the lookup's cast.
   */
  @NonNull
  public final PhotoView fullImage;

  @NonNull
  public final RelativeLayout fullRv;

  @NonNull
  public final Button gotledger;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibClear;

  /**
   * ibDownload1 to ibDownload3, and ibRemove1 to ibRemove3 after them, are looked up in numeric
   * order within each group.
   */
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

  /**
   * imageView1 to imageView3 are plain ImageView references looked up in numeric order.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * ivArro and ivArrow are separate fields bound to separate IDs that differ only in their final
   * letter; both must exist.
   */
  @NonNull
  public final ImageView ivArro;

  @NonNull
  public final ImageView ivArrow;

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
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout linearBill;

  /**
   * Bound from R.id.linear_calculator, following the same underscore rule as the other IDs.
   */
  @NonNull
  public final LinearLayout linearCalculator;

  @NonNull
  public final LinearLayout linearCat;

  @NonNull
  public final LinearLayout linearImages;

  @NonNull
  public final LinearLayout linearItems;

  @NonNull
  public final LinearLayout linearItemsDetails;

  @NonNull
  public final LinearLayout linearTick;

  @NonNull
  public final LinearLayout linearTick2;

  /**
   * Typed as RelativeLayout even though its name starts with linear; the type follows the lookup
   * in bind, not the name.
   */
  @NonNull
  public final RelativeLayout linearTime;

  @NonNull
  public final LinearLayout linearUnmatchedItemsDetails;

  /**
   * Also a RelativeLayout despite the linear prefix, as bind assigns it.
   */
  @NonNull
  public final RelativeLayout linearUsers;

  /**
   * A separate LottieAnimationView from animationView2; they come from R.id.lottieAnimationView
   * and R.id.animation_view2.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final LinearLayout lrMissing;

  @NonNull
  public final ProgressBar pbAudio;

  @NonNull
  public final ImageButton picture;

  @NonNull
  public final RelativeLayout playerLayout;

  /**
   * progressBar1 to progressBar3 and rlProgress1 to rlProgress3 are separate lookups with their
   * own IDs, each checked for presence.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewUnMatched;

  /**
   * rl1 to rl3 are RelativeLayouts looked up in numeric order, after the RecyclerViews and before
   * rl_amount.
   */
  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  /**
   * Bound from R.id.rl_amount; rlHistory and rlMemory likewise come from rl_history and rl_memory.
   */
  @NonNull
  public final RelativeLayout rlAmount;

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
  public final RelativeLayout rlH;

  @NonNull
  public final RelativeLayout rlHeading;

  @NonNull
  public final RelativeLayout rlHeadingUnMatched;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlIbans;

  @NonNull
  public final RelativeLayout rlImages;

  @NonNull
  public final RelativeLayout rlItems;

  @NonNull
  public final RelativeLayout rlMemory;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlProgress1;

  @NonNull
  public final RelativeLayout rlProgress2;

  @NonNull
  public final RelativeLayout rlProgress3;

  @NonNull
  public final RelativeLayout rlTops;

  /**
   * Bound from R.id.rltime, all lower case after rl. It is a different field from linearTime and
   * from txtTime.
   */
  @NonNull
  public final RelativeLayout rltime;

  @NonNull
  public final TextView textVoice;

  /**
   * A RelativeLayout named title, distinct from the TextView tvTitle bound from R.id.tvTitle.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvAddBill;

  @NonNull
  public final TextView tvAddItems;

  @NonNull
  public final TextView tvAddMissingItems;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvChooseCat;

  @NonNull
  public final TextView tvEqual;

  /**
   * tvHistory, tvMemory, tvResult and tvRs come from R.id.tv_history, tv_memory, tv_result and
   * tv_rs, with the underscore removed.
   */
  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvInvalid;

  @NonNull
  public final TextView tvItemsName;

  @NonNull
  public final TextView tvMemory;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvRs;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each UnMatched field pairs with a field of the same stem, such as txEntries and
   * txEntriesUnMatched. Each pair uses two distinct IDs, and all of them are required.
   */
  @NonNull
  public final TextView txEntries;

  @NonNull
  public final TextView txEntriesUnMatched;

  @NonNull
  public final TextView txtAddItems;

  @NonNull
  public final TextView txtBill;

  @NonNull
  public final TextView txtGave;

  @NonNull
  public final TextView txtGaveUnMatched;

  @NonNull
  public final TextView txtGot;

  @NonNull
  public final TextView txtGotUnMatched;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtRateUnMatched;

  @NonNull
  public final TextView txtTime;

  /**
   * Bound from R.id.txtacc_num; dropping the underscore gives txtaccNum, with a capital N and a
   * lower-case acc.
   */
  @NonNull
  public final TextView txtaccNum;

  @NonNull
  public final TextView txtphotos;

  /**
   * view1, view2 and viewCenter are typed as plain View, so any widget class under those IDs
   * passes the lookup; only their presence is checked.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewCenter;

  private CashBinding(@NonNull RelativeLayout rootView, @NonNull Button Bminus,
      @NonNull Button Bplus, @NonNull TextView UserNAme, @NonNull LottieAnimationView animationView2,
      @NonNull RecyclerView attachmentRecycler, @NonNull ProgressBar audioProgressBar,
      @NonNull Button back, @NonNull RelativeLayout body, @NonNull Button btn0, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4, @NonNull Button btn5,
      @NonNull Button btn6, @NonNull Button btn7, @NonNull Button btn8, @NonNull Button btn9,
      @NonNull Button btnAllClear, @NonNull ImageView btnAudio, @NonNull ImageButton btnBack,
      @NonNull Button btnClear, @NonNull Button btnDivide, @NonNull Button btnDot,
      @NonNull Button btnEqual, @NonNull Button btnMinus, @NonNull Button btnMultiply,
      @NonNull ImageButton btnNext, @NonNull Button btnPlus, @NonNull Button btnReminder,
      @NonNull Button btnSave, @NonNull ImageView btnTime, @NonNull ImageView button,
      @NonNull Button buttql, @NonNull RelativeLayout done, @NonNull RelativeLayout doneWithButton,
      @NonNull EditText edtAmount, @NonNull EditText edtBill, @NonNull EditText edtDetail,
      @NonNull ImageButton fullButton, @NonNull PhotoView fullImage, @NonNull RelativeLayout fullRv,
      @NonNull Button gotledger, @NonNull ImageButton ibBack, @NonNull ImageButton ibClear,
      @NonNull ImageButton ibDownload1, @NonNull ImageButton ibDownload2,
      @NonNull ImageButton ibDownload3, @NonNull ImageButton ibRemove1,
      @NonNull ImageButton ibRemove2, @NonNull ImageButton ibRemove3,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView ivArro, @NonNull ImageView ivArrow, @NonNull ImageView ivAudioDownload,
      @NonNull ImageView ivC, @NonNull ImageView ivCat, @NonNull ImageView ivClear,
      @NonNull ImageView ivClearCat, @NonNull ImageView ivDelete, @NonNull ImageView ivPlayPause,
      @NonNull ImageView ivTime, @NonNull LinearLayout linearBill,
      @NonNull LinearLayout linearCalculator, @NonNull LinearLayout linearCat,
      @NonNull LinearLayout linearImages, @NonNull LinearLayout linearItems,
      @NonNull LinearLayout linearItemsDetails, @NonNull LinearLayout linearTick,
      @NonNull LinearLayout linearTick2, @NonNull RelativeLayout linearTime,
      @NonNull LinearLayout linearUnmatchedItemsDetails, @NonNull RelativeLayout linearUsers,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull LinearLayout lrMissing,
      @NonNull ProgressBar pbAudio, @NonNull ImageButton picture,
      @NonNull RelativeLayout playerLayout, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewUnMatched,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull RelativeLayout rlAmount, @NonNull RelativeLayout rlAudiDownload,
      @NonNull RelativeLayout rlAudio, @NonNull RelativeLayout rlBill,
      @NonNull RelativeLayout rlBillText, @NonNull RelativeLayout rlCat, @NonNull RelativeLayout rlH,
      @NonNull RelativeLayout rlHeading, @NonNull RelativeLayout rlHeadingUnMatched,
      @NonNull RelativeLayout rlHistory, @NonNull RelativeLayout rlIbans,
      @NonNull RelativeLayout rlImages, @NonNull RelativeLayout rlItems,
      @NonNull RelativeLayout rlMemory, @NonNull RelativeLayout rlName,
      @NonNull RelativeLayout rlProgress1, @NonNull RelativeLayout rlProgress2,
      @NonNull RelativeLayout rlProgress3, @NonNull RelativeLayout rlTops,
      @NonNull RelativeLayout rltime, @NonNull TextView textVoice, @NonNull RelativeLayout title,
      @NonNull LinearLayout top, @NonNull TextView tvAddBill, @NonNull TextView tvAddItems,
      @NonNull TextView tvAddMissingItems, @NonNull TextView tvCat, @NonNull TextView tvChooseCat,
      @NonNull TextView tvEqual, @NonNull TextView tvHistory, @NonNull TextView tvInvalid,
      @NonNull TextView tvItemsName, @NonNull TextView tvMemory, @NonNull TextView tvResult,
      @NonNull TextView tvRs, @NonNull TextView tvTitle, @NonNull TextView txEntries,
      @NonNull TextView txEntriesUnMatched, @NonNull TextView txtAddItems, @NonNull TextView txtBill,
      @NonNull TextView txtGave, @NonNull TextView txtGaveUnMatched, @NonNull TextView txtGot,
      @NonNull TextView txtGotUnMatched, @NonNull TextView txtRate,
      @NonNull TextView txtRateUnMatched, @NonNull TextView txtTime, @NonNull TextView txtaccNum,
      @NonNull TextView txtphotos, @NonNull View view1, @NonNull View view2,
      @NonNull View viewCenter) {
    // Plain field stores with no checks or side effects. Adding a view means adding a field, a
    // parameter, an assignment here, and both a lookup and an argument in bind.
    this.rootView = rootView;
    this.Bminus = Bminus;
    this.Bplus = Bplus;
    this.UserNAme = UserNAme;
    this.animationView2 = animationView2;
    this.attachmentRecycler = attachmentRecycler;
    this.audioProgressBar = audioProgressBar;
    this.back = back;
    this.body = body;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnAllClear = btnAllClear;
    this.btnAudio = btnAudio;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnDivide = btnDivide;
    this.btnDot = btnDot;
    this.btnEqual = btnEqual;
    this.btnMinus = btnMinus;
    this.btnMultiply = btnMultiply;
    this.btnNext = btnNext;
    this.btnPlus = btnPlus;
    this.btnReminder = btnReminder;
    this.btnSave = btnSave;
    this.btnTime = btnTime;
    this.button = button;
    this.buttql = buttql;
    this.done = done;
    this.doneWithButton = doneWithButton;
    this.edtAmount = edtAmount;
    this.edtBill = edtBill;
    this.edtDetail = edtDetail;
    this.fullButton = fullButton;
    this.fullImage = fullImage;
    this.fullRv = fullRv;
    this.gotledger = gotledger;
    this.ibBack = ibBack;
    this.ibClear = ibClear;
    this.ibDownload1 = ibDownload1;
    this.ibDownload2 = ibDownload2;
    this.ibDownload3 = ibDownload3;
    this.ibRemove1 = ibRemove1;
    this.ibRemove2 = ibRemove2;
    this.ibRemove3 = ibRemove3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.ivArro = ivArro;
    this.ivArrow = ivArrow;
    this.ivAudioDownload = ivAudioDownload;
    this.ivC = ivC;
    this.ivCat = ivCat;
    this.ivClear = ivClear;
    this.ivClearCat = ivClearCat;
    this.ivDelete = ivDelete;
    this.ivPlayPause = ivPlayPause;
    this.ivTime = ivTime;
    this.linearBill = linearBill;
    this.linearCalculator = linearCalculator;
    this.linearCat = linearCat;
    this.linearImages = linearImages;
    this.linearItems = linearItems;
    this.linearItemsDetails = linearItemsDetails;
    this.linearTick = linearTick;
    this.linearTick2 = linearTick2;
    this.linearTime = linearTime;
    this.linearUnmatchedItemsDetails = linearUnmatchedItemsDetails;
    this.linearUsers = linearUsers;
    this.lottieAnimationView = lottieAnimationView;
    this.lrMissing = lrMissing;
    this.pbAudio = pbAudio;
    this.picture = picture;
    this.playerLayout = playerLayout;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.recyclerView = recyclerView;
    this.recyclerViewUnMatched = recyclerViewUnMatched;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rlAmount = rlAmount;
    this.rlAudiDownload = rlAudiDownload;
    this.rlAudio = rlAudio;
    this.rlBill = rlBill;
    this.rlBillText = rlBillText;
    this.rlCat = rlCat;
    this.rlH = rlH;
    this.rlHeading = rlHeading;
    this.rlHeadingUnMatched = rlHeadingUnMatched;
    this.rlHistory = rlHistory;
    this.rlIbans = rlIbans;
    this.rlImages = rlImages;
    this.rlItems = rlItems;
    this.rlMemory = rlMemory;
    this.rlName = rlName;
    this.rlProgress1 = rlProgress1;
    this.rlProgress2 = rlProgress2;
    this.rlProgress3 = rlProgress3;
    this.rlTops = rlTops;
    this.rltime = rltime;
    this.textVoice = textVoice;
    this.title = title;
    this.top = top;
    this.tvAddBill = tvAddBill;
    this.tvAddItems = tvAddItems;
    this.tvAddMissingItems = tvAddMissingItems;
    this.tvCat = tvCat;
    this.tvChooseCat = tvChooseCat;
    this.tvEqual = tvEqual;
    this.tvHistory = tvHistory;
    this.tvInvalid = tvInvalid;
    this.tvItemsName = tvItemsName;
    this.tvMemory = tvMemory;
    this.tvResult = tvResult;
    this.tvRs = tvRs;
    this.tvTitle = tvTitle;
    this.txEntries = txEntries;
    this.txEntriesUnMatched = txEntriesUnMatched;
    this.txtAddItems = txtAddItems;
    this.txtBill = txtBill;
    this.txtGave = txtGave;
    this.txtGaveUnMatched = txtGaveUnMatched;
    this.txtGot = txtGot;
    this.txtGotUnMatched = txtGotUnMatched;
    this.txtRate = txtRate;
    this.txtRateUnMatched = txtRateUnMatched;
    this.txtTime = txtTime;
    this.txtaccNum = txtaccNum;
    this.txtphotos = txtphotos;
    this.view1 = view1;
    this.view2 = view2;
    this.viewCenter = viewCenter;
  }

  /**
   * Returns the RelativeLayout that was passed to bind. The return type is narrowed from
   * ViewBinding's View, so callers can use RelativeLayout methods without a cast. This root is the
   * view to place on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater does not turn the root element's layout attributes into LayoutParams, so the
   * root gets params only when some container adds it later.
   */
  @NonNull
  public static CashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.cash and binds its root. When attachToParent is true the caller must supply
   * a non-null parent, because parent.addView is then called on it directly.
   */
  @NonNull
  public static CashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build the root's LayoutParams from that container, while
    // false stops it from attaching. When LayoutInflater attaches by itself it returns the parent
    // instead of the layout's root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.cash, parent, false);
    // Attaching happens here as a separate step, so the LayoutParams made above come from the same
    // parent the view joins.
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws for a missing ID, the half-bound
      // tree stays attached to parent.
      parent.addView(root);
    }
    // bind receives the layout's own root, so its later cast to RelativeLayout depends on
    // R.layout.cash having a RelativeLayout as its top element.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout and contains every required ID below it,
   * whether it was inflated here or elsewhere. Each lookup uses ViewBindings.findChildViewById,
   * which searches the root's children and their subtrees but never the root itself. When an ID
   * occurs more than once, the first match in child order wins.
   */
  @NonNull
  public static CashBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the failing ID after a break. Each
    // lookup writes it before searching, so it always names the most recent lookup.
    int id;
    // A labeled block used as a single exit: any failed lookup breaks to the code after the block
    // and skips the constructor call, so one throw serves every lookup. Lookups stop at the first
    // miss, so each call reports only one missing ID even when several are absent.
    missingId: {
      // Example: if the layout has no btn_5, the lookups from Bminus to btn_4 succeed, id becomes
      // R.id.btn_5, the search returns null, and control jumps to the throw with id still set to
      // R.id.btn_5.
      id = R.id.Bminus;
      // The helper's generic return type is inferred from this variable's type. A view of an
      // incompatible class under this ID therefore raises ClassCastException here instead of
      // producing null.
      Button Bminus = ViewBindings.findChildViewById(rootView, id);
      if (Bminus == null) {
        break missingId;
      }

      id = R.id.Bplus;
      Button Bplus = ViewBindings.findChildViewById(rootView, id);
      if (Bplus == null) {
        break missingId;
      }

      id = R.id.UserNAme;
      TextView UserNAme = ViewBindings.findChildViewById(rootView, id);
      if (UserNAme == null) {
        break missingId;
      }

      id = R.id.animation_view2;
      LottieAnimationView animationView2 = ViewBindings.findChildViewById(rootView, id);
      if (animationView2 == null) {
        break missingId;
      }

      // Only presence and type are checked here; the RecyclerView comes back without an adapter.
      id = R.id.attachmentRecycler;
      RecyclerView attachmentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRecycler == null) {
        break missingId;
      }

      // Looked up well before pbAudio, so if both progress-bar IDs are missing,
      // R.id.audioProgressBar is the one reported.
      id = R.id.audioProgressBar;
      ProgressBar audioProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (audioProgressBar == null) {
        break missingId;
      }

      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.body;
      RelativeLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // The ten digit lookups run from btn_0 to btn_9 one after another, each stopping the block
      // at the first miss.
      id = R.id.btn_0;
      Button btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_6;
      Button btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn_7;
      Button btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn_8;
      Button btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn_9;
      Button btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btn_AllClear;
      Button btnAllClear = ViewBindings.findChildViewById(rootView, id);
      if (btnAllClear == null) {
        break missingId;
      }

      // The ImageView variable type here is what fixes the field's type. Changing the widget in
      // the layout to a class outside ImageView breaks this cast.
      id = R.id.btnAudio;
      ImageView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_divide;
      Button btnDivide = ViewBindings.findChildViewById(rootView, id);
      if (btnDivide == null) {
        break missingId;
      }

      id = R.id.btn_dot;
      Button btnDot = ViewBindings.findChildViewById(rootView, id);
      if (btnDot == null) {
        break missingId;
      }

      id = R.id.btn_equal;
      Button btnEqual = ViewBindings.findChildViewById(rootView, id);
      if (btnEqual == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      Button btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_multiply;
      Button btnMultiply = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiply == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      Button btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btn_Reminder;
      Button btnReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnReminder == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnTime;
      ImageView btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      // Assigned to an ImageView even though the ID is R.id.button, so a Button under this ID
      // would fail the cast.
      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttql;
      Button buttql = ViewBindings.findChildViewById(rootView, id);
      if (buttql == null) {
        break missingId;
      }

      id = R.id.done;
      RelativeLayout done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.doneWithButton;
      RelativeLayout doneWithButton = ViewBindings.findChildViewById(rootView, id);
      if (doneWithButton == null) {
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

      id = R.id.fullButton;
      ImageButton fullButton = ViewBindings.findChildViewById(rootView, id);
      if (fullButton == null) {
        break missingId;
      }

      // Requires a PhotoView, or a subclass of it, under R.id.fullImage.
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

      id = R.id.gotledger;
      Button gotledger = ViewBindings.findChildViewById(rootView, id);
      if (gotledger == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibClear;
      ImageButton ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
        break missingId;
      }

      // The three download and three remove lookups run in numeric order, all downloads first.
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

      id = R.id.ivArro;
      ImageView ivArro = ViewBindings.findChildViewById(rootView, id);
      if (ivArro == null) {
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

      id = R.id.linear_calculator;
      LinearLayout linearCalculator = ViewBindings.findChildViewById(rootView, id);
      if (linearCalculator == null) {
        break missingId;
      }

      id = R.id.linearCat;
      LinearLayout linearCat = ViewBindings.findChildViewById(rootView, id);
      if (linearCat == null) {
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

      id = R.id.linearTick;
      LinearLayout linearTick = ViewBindings.findChildViewById(rootView, id);
      if (linearTick == null) {
        break missingId;
      }

      id = R.id.linearTick2;
      LinearLayout linearTick2 = ViewBindings.findChildViewById(rootView, id);
      if (linearTick2 == null) {
        break missingId;
      }

      // Stored as RelativeLayout, which is why the field of the same name has that type.
      id = R.id.linearTime;
      RelativeLayout linearTime = ViewBindings.findChildViewById(rootView, id);
      if (linearTime == null) {
        break missingId;
      }

      id = R.id.linearUnmatchedItemsDetails;
      LinearLayout linearUnmatchedItemsDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearUnmatchedItemsDetails == null) {
        break missingId;
      }

      id = R.id.linearUsers;
      RelativeLayout linearUsers = ViewBindings.findChildViewById(rootView, id);
      if (linearUsers == null) {
        break missingId;
      }

      // A separate lookup from animation_view2. Both Lottie views must be present for the
      // constructor to run.
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.lrMissing;
      LinearLayout lrMissing = ViewBindings.findChildViewById(rootView, id);
      if (lrMissing == null) {
        break missingId;
      }

      // The second progress-bar lookup for audio; both IDs are required independently.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A second RecyclerView under its own ID, checked after recyclerView and independent of it.
      id = R.id.recyclerViewUnMatched;
      RecyclerView recyclerViewUnMatched = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUnMatched == null) {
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

      // Here the ID is spelled rl_amount; the local variable and field drop the underscore.
      id = R.id.rl_amount;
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

      id = R.id.rlH;
      RelativeLayout rlH = ViewBindings.findChildViewById(rootView, id);
      if (rlH == null) {
        break missingId;
      }

      id = R.id.rlHeading;
      RelativeLayout rlHeading = ViewBindings.findChildViewById(rootView, id);
      if (rlHeading == null) {
        break missingId;
      }

      id = R.id.rlHeadingUnMatched;
      RelativeLayout rlHeadingUnMatched = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadingUnMatched == null) {
        break missingId;
      }

      id = R.id.rl_history;
      RelativeLayout rlHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rlIbans;
      RelativeLayout rlIbans = ViewBindings.findChildViewById(rootView, id);
      if (rlIbans == null) {
        break missingId;
      }

      id = R.id.rlImages;
      RelativeLayout rlImages = ViewBindings.findChildViewById(rootView, id);
      if (rlImages == null) {
        break missingId;
      }

      id = R.id.rlItems;
      RelativeLayout rlItems = ViewBindings.findChildViewById(rootView, id);
      if (rlItems == null) {
        break missingId;
      }

      id = R.id.rl_memory;
      RelativeLayout rlMemory = ViewBindings.findChildViewById(rootView, id);
      if (rlMemory == null) {
        break missingId;
      }

      id = R.id.rlName;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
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

      id = R.id.rlTops;
      RelativeLayout rlTops = ViewBindings.findChildViewById(rootView, id);
      if (rlTops == null) {
        break missingId;
      }

      id = R.id.rltime;
      RelativeLayout rltime = ViewBindings.findChildViewById(rootView, id);
      if (rltime == null) {
        break missingId;
      }

      id = R.id.textVoice;
      TextView textVoice = ViewBindings.findChildViewById(rootView, id);
      if (textVoice == null) {
        break missingId;
      }

      // A RelativeLayout lookup. A TextView placed under R.id.title in the layout would fail with
      // ClassCastException.
      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvAddBill;
      TextView tvAddBill = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBill == null) {
        break missingId;
      }

      id = R.id.tvAddItems;
      TextView tvAddItems = ViewBindings.findChildViewById(rootView, id);
      if (tvAddItems == null) {
        break missingId;
      }

      id = R.id.tvAddMissingItems;
      TextView tvAddMissingItems = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMissingItems == null) {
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

      id = R.id.tvEqual;
      TextView tvEqual = ViewBindings.findChildViewById(rootView, id);
      if (tvEqual == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvInvalid;
      TextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalid == null) {
        break missingId;
      }

      id = R.id.tvItemsName;
      TextView tvItemsName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsName == null) {
        break missingId;
      }

      id = R.id.tv_memory;
      TextView tvMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvMemory == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_rs;
      TextView tvRs = ViewBindings.findChildViewById(rootView, id);
      if (tvRs == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txEntries;
      TextView txEntries = ViewBindings.findChildViewById(rootView, id);
      if (txEntries == null) {
        break missingId;
      }

      id = R.id.txEntriesUnMatched;
      TextView txEntriesUnMatched = ViewBindings.findChildViewById(rootView, id);
      if (txEntriesUnMatched == null) {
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

      id = R.id.txtGave;
      TextView txtGave = ViewBindings.findChildViewById(rootView, id);
      if (txtGave == null) {
        break missingId;
      }

      id = R.id.txtGaveUnMatched;
      TextView txtGaveUnMatched = ViewBindings.findChildViewById(rootView, id);
      if (txtGaveUnMatched == null) {
        break missingId;
      }

      id = R.id.txtGot;
      TextView txtGot = ViewBindings.findChildViewById(rootView, id);
      if (txtGot == null) {
        break missingId;
      }

      id = R.id.txtGotUnMatched;
      TextView txtGotUnMatched = ViewBindings.findChildViewById(rootView, id);
      if (txtGotUnMatched == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txtRateUnMatched;
      TextView txtRateUnMatched = ViewBindings.findChildViewById(rootView, id);
      if (txtRateUnMatched == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The ID has an underscore (txtacc_num) that the variable name drops.
      id = R.id.txtacc_num;
      TextView txtaccNum = ViewBindings.findChildViewById(rootView, id);
      if (txtaccNum == null) {
        break missingId;
      }

      id = R.id.txtphotos;
      TextView txtphotos = ViewBindings.findChildViewById(rootView, id);
      if (txtphotos == null) {
        break missingId;
      }

      // Typed as plain View, so any widget class satisfies this lookup.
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

      // The last lookup. Reaching the constructor call below means all of the preceding checks
      // passed.
      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each argument meets its @NonNull
      // contract. rootView is cast only here, after all lookups: a non-RelativeLayout root with
      // every ID present fails with ClassCastException, while a tree missing an ID fails with the
      // missing-view exception first.
      return new CashBinding((RelativeLayout) rootView, Bminus, Bplus, UserNAme, animationView2,
          attachmentRecycler, audioProgressBar, back, body, btn0, btn1, btn2, btn3, btn4, btn5, btn6,
          btn7, btn8, btn9, btnAllClear, btnAudio, btnBack, btnClear, btnDivide, btnDot, btnEqual,
          btnMinus, btnMultiply, btnNext, btnPlus, btnReminder, btnSave, btnTime, button, buttql,
          done, doneWithButton, edtAmount, edtBill, edtDetail, fullButton, fullImage, fullRv,
          gotledger, ibBack, ibClear, ibDownload1, ibDownload2, ibDownload3, ibRemove1, ibRemove2,
          ibRemove3, imageView1, imageView2, imageView3, ivArro, ivArrow, ivAudioDownload, ivC,
          ivCat, ivClear, ivClearCat, ivDelete, ivPlayPause, ivTime, linearBill, linearCalculator,
          linearCat, linearImages, linearItems, linearItemsDetails, linearTick, linearTick2,
          linearTime, linearUnmatchedItemsDetails, linearUsers, lottieAnimationView, lrMissing,
          pbAudio, picture, playerLayout, progressBar1, progressBar2, progressBar3, recyclerView,
          recyclerViewUnMatched, rl1, rl2, rl3, rlAmount, rlAudiDownload, rlAudio, rlBill,
          rlBillText, rlCat, rlH, rlHeading, rlHeadingUnMatched, rlHistory, rlIbans, rlImages,
          rlItems, rlMemory, rlName, rlProgress1, rlProgress2, rlProgress3, rlTops, rltime,
          textVoice, title, top, tvAddBill, tvAddItems, tvAddMissingItems, tvCat, tvChooseCat,
          tvEqual, tvHistory, tvInvalid, tvItemsName, tvMemory, tvResult, tvRs, tvTitle, txEntries,
          txEntriesUnMatched, txtAddItems, txtBill, txtGave, txtGaveUnMatched, txtGot,
          txtGotUnMatched, txtRate, txtRateUnMatched, txtTime, txtaccNum, txtphotos, view1, view2,
          viewCenter);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, in
    // the package:type/entry form, so the message names the view rather than a number. If the ID
    // is not in rootView's resources, this call itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that catches it can tell a missing view apart from
    // other null dereferences only by the message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
