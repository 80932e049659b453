/*
 * Holds typed references to the views of the calculator layout so that callers can reach them
 * without doing their own id lookups. A caller either uses one of the two inflate methods, which
 * inflate the layout and pass its root to bind, or calls bind directly on a root view it has
 * already inflated. bind looks up each id in a fixed order under that root. It stops at the first
 * id that is absent and throws with that id's resource name. Otherwise it passes every view it
 * found to the private constructor, which stores them in public final fields, and getRoot returns
 * the root that was bound.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Implements the ViewBinding contract, whose only required method is getRoot. The class is final
 * and its constructor is private, so every instance comes from bind. bind constructs an instance
 * only after every lookup has returned a view, and that is why each field below can be marked
 * non-null.
 */
public final class CalculatorBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed only through getRoot. Its type is
   * RelativeLayout because bind casts the view it receives to that class before it builds the
   * binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.Bminus. This is a separate id and field from btnMinus, so changing one of
   * those two views in the layout does not affect the other.
   */
  @NonNull
  public final Button Bminus;

  /**
   * Bound from R.id.Bplus. It is distinct from btnPlus in the same way that Bminus is distinct
   * from btnMinus.
   */
  @NonNull
  public final Button Bplus;

  /**
   * Bound from R.id.animation_view2, where the underscore and the lower-case word after it become
   * the camel-cased name animationView2. It is held as a LottieAnimationView, so the view in the
   * layout must be that class or a subclass of it for the assignment in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView animationView2;

  /**
   * Bound from R.id.attachmentRecycler. This class only holds the RecyclerView and sets no adapter
   * or layout manager on it.
   */
  @NonNull
  public final RecyclerView attachmentRecycler;

  /**
   * Bound from R.id.audioProgressBar. It is a separate field from pbAudio and from progressBar1
   * through progressBar3, and each of those has its own id.
   */
  @NonNull
  public final ProgressBar audioProgressBar;

  /**
   * Bound from R.id.back as an ImageButton. btnBack is a different ImageButton, bound from
   * R.id.btn_back.
   */
  @NonNull
  public final ImageButton back;

  /**
   * The ten fields btn0 to btn9 are bound from R.id.btn_0 to R.id.btn_9. The underscore in each id
   * is dropped from the field name, so searching the layout for the field name will not find the
   * id.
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

  /**
   * bind looks up the ten numbered buttons in ascending order. If btn_3 and btn_7 are both absent,
   * the exception names btn_3 because that lookup fails first and ends the search.
   */
  @NonNull
  public final Button btn9;

  /**
   * Bound from R.id.btn_AllClear, and the capital letters of the id carry into btnAllClear. This
   * is a different id from R.id.btn_clear, which backs btnClear.
   */
  @NonNull
  public final Button btnAllClear;

  /**
   * Bound from R.id.btnAudio and held as an ImageView rather than a Button. The field type follows
   * the view class in the layout, not the btn prefix.
   */
  @NonNull
  public final ImageView btnAudio;

  /**
   * Bound from R.id.btn_back as an ImageButton, separate from the ImageButton in back.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * Bound from R.id.btn_clear. btnAllClear, ivClear and clear are each separate views with their
   * own ids.
   */
  @NonNull
  public final Button btnClear;

  /**
   * Bound from R.id.btnDate and held as an ImageView. ivDate, linearDate, rldate and txtdate are
   * separate views, each with its own id.
   */
  @NonNull
  public final ImageView btnDate;

  /**
   * btnDivide, btnDot, btnEqual, btnMinus, btnMultiply and btnPlus are Buttons whose ids have the
   * form btn_ followed by a lower-case word, for example R.id.btn_divide.
   */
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
   * Bound from R.id.btn_next as an ImageButton, so it has no text of its own the way the Button
   * fields do.
   */
  @NonNull
  public final ImageButton btnNext;

  /**
   * Bound from R.id.btnPaid but held as a TextView. The layout may therefore use a TextView or any
   * subclass of it there, including Button.
   */
  @NonNull
  public final TextView btnPaid;

  @NonNull
  public final Button btnPlus;

  /**
   * Bound from R.id.btn_Reminder, keeping the capital R from the id.
   */
  @NonNull
  public final Button btnReminder;

  /**
   * Bound from R.id.btnTime and held as an ImageView. ivTime, linearTime, rltime and txtTime are
   * separate views with their own ids.
   */
  @NonNull
  public final ImageView btnTime;

  /**
   * Bound from R.id.btnUnPaid and held as a TextView, in the same way as btnPaid.
   */
  @NonNull
  public final TextView btnUnPaid;

  /**
   * Bound from R.id.btnsave. That id has no underscore and no capital letters, so the field name
   * matches it exactly.
   */
  @NonNull
  public final Button btnsave;

  /**
   * Bound from R.id.button and held as an ImageView, not a Button.
   */
  @NonNull
  public final ImageView button;

  /**
   * Bound from R.id.buttql as a Button. The name is used here just as it appears in the id.
   */
  @NonNull
  public final Button buttql;

  /**
   * Bound from R.id.checkbox. It is held as a CheckBox, so isChecked and setChecked are available
   * without a cast.
   */
  @NonNull
  public final CheckBox checkbox;

  /**
   * Bound from R.id.clear as an ImageButton.
   */
  @NonNull
  public final ImageButton clear;

  /**
   * Bound from R.id.done and held as a RelativeLayout container rather than as a button type.
   */
  @NonNull
  public final RelativeLayout done;

  /**
   * edtAmount, edtBill and edtDetail are EditTexts bound from ids with the same names. Reading or
   * validating their text is left to the callers of this binding.
   */
  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtBill;

  @NonNull
  public final EditText edtDetail;

  /**
   * Bound from R.id.fullButton as an ImageButton.
   */
  @NonNull
  public final ImageButton fullButton;

  /**
   * Bound from R.id.fullImage as a PhotoView. PhotoView is an ImageView subclass, so ImageView
   * methods also work on it.
   */
  @NonNull
  public final PhotoView fullImage;

  /**
   * Bound from R.id.fullRv and held as a RelativeLayout. The RecyclerView fields in this binding
   * are attachmentRecycler, recyclerView and recyclerViewUnMatched.
   */
  @NonNull
  public final RelativeLayout fullRv;

  /**
   * ibDownload1 to ibDownload3 and ibRemove1 to ibRemove3 are six separate ImageButtons, each
   * bound from an id of the same name. bind looks up the three download ids before the three
   * remove ids.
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
   * imageView1 to imageView3 are ImageViews bound from ids of the same names. progressBar1 to
   * progressBar3, rl1 to rl3 and rlProgress1 to rlProgress3 are also numbered 1 to 3, each with
   * its own ids.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * Bound from R.id.ivArro, which is a different id from R.id.ivArrow behind the next field. The
   * two names differ by one letter, so check which one is meant before using either.
   */
  @NonNull
  public final ImageView ivArro;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Bound from R.id.ivAudioDownload as an ImageView. It is separate from the RelativeLayout
   * rlAudiDownload, whose id is spelled differently.
   */
  @NonNull
  public final ImageView ivAudioDownload;

  /**
   * Bound from R.id.ivC as an ImageView.
   */
  @NonNull
  public final ImageView ivC;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivTime;

  /**
   * The linear prefix does not fix the type. linearBody, linearCalculator, linearImages,
   * linearItems, linearItemsDetails, linearTick and linearUnmatchedItemsDetails are LinearLayouts,
   * while linearDate, linearPaid and linearTime are RelativeLayouts.
   */
  @NonNull
  public final LinearLayout linearBody;

  /**
   * Bound from R.id.linear_calculator, where the underscore becomes the capital C.
   */
  @NonNull
  public final LinearLayout linearCalculator;

  /**
   * Held as a RelativeLayout. If that view were changed to a LinearLayout in the layout, bind
   * would fail with a ClassCastException at this assignment.
   */
  @NonNull
  public final RelativeLayout linearDate;

  @NonNull
  public final LinearLayout linearImages;

  @NonNull
  public final LinearLayout linearItems;

  @NonNull
  public final LinearLayout linearItemsDetails;

  @NonNull
  public final RelativeLayout linearPaid;

  @NonNull
  public final LinearLayout linearTick;

  @NonNull
  public final RelativeLayout linearTime;

  /**
   * Several fields have the suffix Unmatched or UnMatched, and each is a separate view from the
   * field of the same name without the suffix. Note that the capitalisation differs: this field
   * uses Unmatched, while recyclerViewUnMatched, rlHeadingUnMatched and the tx and txt fields use
   * UnMatched.
   */
  @NonNull
  public final LinearLayout linearUnmatchedItemsDetails;

  /**
   * Bound from R.id.lottieAnimationView. This is a second LottieAnimationView, separate from
   * animationView2.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * Bound from R.id.lrMissing as a LinearLayout.
   */
  @NonNull
  public final LinearLayout lrMissing;

  /**
   * Bound from R.id.pbAudio as a ProgressBar, separate from audioProgressBar.
   */
  @NonNull
  public final ProgressBar pbAudio;

  /**
   * Bound from R.id.picture as an ImageButton.
   */
  @NonNull
  public final ImageButton picture;

  /**
   * Bound from R.id.playerLayout as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout playerLayout;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  /**
   * recyclerView and recyclerViewUnMatched are two RecyclerViews bound from ids of the same names.
   * Like attachmentRecycler, they get no adapter from this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewUnMatched;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rlAddItem;

  /**
   * Bound from R.id.rl_amount. rlHistory and rlMemory also come from underscored ids, rl_history
   * and rl_memory, while the other rl-prefixed fields match their ids exactly.
   */
  @NonNull
  public final RelativeLayout rlAmount;

  /**
   * Bound from R.id.rlAudiDownload. Both the id and the field use this spelling, so keep it when
   * referring to the view.
   */
  @NonNull
  public final RelativeLayout rlAudiDownload;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final RelativeLayout rlBill;

  @NonNull
  public final RelativeLayout rlBillText;

  @NonNull
  public final RelativeLayout rlClient;

  @NonNull
  public final RelativeLayout rlDetails;

  /**
   * Bound from R.id.rlH as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlH;

  @NonNull
  public final RelativeLayout rlHeading;

  @NonNull
  public final RelativeLayout rlHeadingUnMatched;

  @NonNull
  public final RelativeLayout rlHistory;

  /**
   * Bound from R.id.rlIbans as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlIbans;

  @NonNull
  public final RelativeLayout rlImages;

  @NonNull
  public final RelativeLayout rlItems;

  @NonNull
  public final RelativeLayout rlMemory;

  @NonNull
  public final RelativeLayout rlParty;

  @NonNull
  public final RelativeLayout rlProgress1;

  @NonNull
  public final RelativeLayout rlProgress2;

  @NonNull
  public final RelativeLayout rlProgress3;

  @NonNull
  public final RelativeLayout rlTops;

  /**
   * rldate and rltime are all lower case, matching their ids. They are separate from linearDate
   * and linearTime.
   */
  @NonNull
  public final RelativeLayout rldate;

  @NonNull
  public final RelativeLayout rltime;

  /**
   * Bound from R.id.textVoice as a TextView. Its prefix is text rather than the tv or txt used by
   * the other text fields.
   */
  @NonNull
  public final TextView textVoice;

  /**
   * Bound from R.id.title and held as a RelativeLayout, not a TextView, so setText is not
   * available on this field.
   */
  @NonNull
  public final RelativeLayout title;

  /**
   * tvAddBill, tvAddItems, tvAddMissingItems, tvEqual, tvInvalid, tvItemsName and tvParty are
   * TextViews bound from ids of the same names. tvHistory, tvMemory, tvResult and tvRs come from
   * ids that have an underscore after tv.
   */
  @NonNull
  public final TextView tvAddBill;

  @NonNull
  public final TextView tvAddItems;

  @NonNull
  public final TextView tvAddMissingItems;

  /**
   * Bound from R.id.tvEqual as a TextView. It is a separate view from the Button in btnEqual.
   */
  @NonNull
  public final TextView tvEqual;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvInvalid;

  @NonNull
  public final TextView tvItemsName;

  @NonNull
  public final TextView tvMemory;

  @NonNull
  public final TextView tvParty;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvRs;

  /**
   * Bound from R.id.txEntries, which uses the tx prefix rather than txt. txEntriesUnMatched
   * follows the same pattern.
   */
  @NonNull
  public final TextView txEntries;

  @NonNull
  public final TextView txEntriesUnMatched;

  /**
   * Bound from R.id.txtAddItems. It is a separate TextView from tvAddItems, even though the names
   * are close.
   */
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
  public final TextView txtHead;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtRateUnMatched;

  @NonNull
  public final TextView txtTime;

  /**
   * Bound from R.id.txtacc_num, where the underscore and the lower-case n become the capital N of
   * txtaccNum.
   */
  @NonNull
  public final TextView txtaccNum;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txtphotos;

  /**
   * vCenter, view1, view2 and viewCenter are held as plain View, so any view class in the layout
   * satisfies them. vCenter and viewCenter come from different ids.
   */
  @NonNull
  public final View vCenter;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewCenter;

  /**
   * Takes one argument per field, in declaration order. More than twenty parameters are Buttons
   * and many others share a type, so two arguments swapped in the call in bind would still compile
   * but would store one view under another's name. The call and this parameter list must therefore
   * stay in the same order.
   */
  private CalculatorBinding(@NonNull RelativeLayout rootView, @NonNull Button Bminus,
      @NonNull Button Bplus, @NonNull LottieAnimationView animationView2,
      @NonNull RecyclerView attachmentRecycler, @NonNull ProgressBar audioProgressBar,
      @NonNull ImageButton back, @NonNull Button btn0, @NonNull Button btn1, @NonNull Button btn2,
      @NonNull Button btn3, @NonNull Button btn4, @NonNull Button btn5, @NonNull Button btn6,
      @NonNull Button btn7, @NonNull Button btn8, @NonNull Button btn9,
      @NonNull Button btnAllClear, @NonNull ImageView btnAudio, @NonNull ImageButton btnBack,
      @NonNull Button btnClear, @NonNull ImageView btnDate, @NonNull Button btnDivide,
      @NonNull Button btnDot, @NonNull Button btnEqual, @NonNull Button btnMinus,
      @NonNull Button btnMultiply, @NonNull ImageButton btnNext, @NonNull TextView btnPaid,
      @NonNull Button btnPlus, @NonNull Button btnReminder, @NonNull ImageView btnTime,
      @NonNull TextView btnUnPaid, @NonNull Button btnsave, @NonNull ImageView button,
      @NonNull Button buttql, @NonNull CheckBox checkbox, @NonNull ImageButton clear,
      @NonNull RelativeLayout done, @NonNull EditText edtAmount, @NonNull EditText edtBill,
      @NonNull EditText edtDetail, @NonNull ImageButton fullButton, @NonNull PhotoView fullImage,
      @NonNull RelativeLayout fullRv, @NonNull ImageButton ibDownload1,
      @NonNull ImageButton ibDownload2, @NonNull ImageButton ibDownload3,
      @NonNull ImageButton ibRemove1, @NonNull ImageButton ibRemove2,
      @NonNull ImageButton ibRemove3, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView ivArro, @NonNull ImageView ivArrow,
      @NonNull ImageView ivAudioDownload, @NonNull ImageView ivC, @NonNull ImageView ivClear,
      @NonNull ImageView ivDate, @NonNull ImageView ivDelete, @NonNull ImageView ivPlayPause,
      @NonNull ImageView ivTime, @NonNull LinearLayout linearBody,
      @NonNull LinearLayout linearCalculator, @NonNull RelativeLayout linearDate,
      @NonNull LinearLayout linearImages, @NonNull LinearLayout linearItems,
      @NonNull LinearLayout linearItemsDetails, @NonNull RelativeLayout linearPaid,
      @NonNull LinearLayout linearTick, @NonNull RelativeLayout linearTime,
      @NonNull LinearLayout linearUnmatchedItemsDetails,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull LinearLayout lrMissing,
      @NonNull ProgressBar pbAudio, @NonNull ImageButton picture,
      @NonNull RelativeLayout playerLayout, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewUnMatched,
      @NonNull LinearLayout rl, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3, @NonNull RelativeLayout rlAddItem,
      @NonNull RelativeLayout rlAmount, @NonNull RelativeLayout rlAudiDownload,
      @NonNull RelativeLayout rlAudio, @NonNull RelativeLayout rlBill,
      @NonNull RelativeLayout rlBillText, @NonNull RelativeLayout rlClient,
      @NonNull RelativeLayout rlDetails, @NonNull RelativeLayout rlH,
      @NonNull RelativeLayout rlHeading, @NonNull RelativeLayout rlHeadingUnMatched,
      @NonNull RelativeLayout rlHistory, @NonNull RelativeLayout rlIbans,
      @NonNull RelativeLayout rlImages, @NonNull RelativeLayout rlItems,
      @NonNull RelativeLayout rlMemory, @NonNull RelativeLayout rlParty,
      @NonNull RelativeLayout rlProgress1, @NonNull RelativeLayout rlProgress2,
      @NonNull RelativeLayout rlProgress3, @NonNull RelativeLayout rlTops,
      @NonNull RelativeLayout rldate, @NonNull RelativeLayout rltime,
      @NonNull TextView textVoice, @NonNull RelativeLayout title, @NonNull TextView tvAddBill,
      @NonNull TextView tvAddItems, @NonNull TextView tvAddMissingItems,
      @NonNull TextView tvEqual, @NonNull TextView tvHistory, @NonNull TextView tvInvalid,
      @NonNull TextView tvItemsName, @NonNull TextView tvMemory, @NonNull TextView tvParty,
      @NonNull TextView tvResult, @NonNull TextView tvRs, @NonNull TextView txEntries,
      @NonNull TextView txEntriesUnMatched, @NonNull TextView txtAddItems,
      @NonNull TextView txtBill, @NonNull TextView txtGave, @NonNull TextView txtGaveUnMatched,
      @NonNull TextView txtGot, @NonNull TextView txtGotUnMatched, @NonNull TextView txtHead,
      @NonNull TextView txtRate, @NonNull TextView txtRateUnMatched, @NonNull TextView txtTime,
      @NonNull TextView txtaccNum, @NonNull TextView txtdate, @NonNull TextView txtphotos,
      @NonNull View vCenter, @NonNull View view1, @NonNull View view2,
      @NonNull View viewCenter) {
    // These assignments only store the references and check nothing, because bind has already
    // confirmed that each view is non-null before calling the constructor.
    this.rootView = rootView;
    this.Bminus = Bminus;
    this.Bplus = Bplus;
    this.animationView2 = animationView2;
    this.attachmentRecycler = attachmentRecycler;
    this.audioProgressBar = audioProgressBar;
    this.back = back;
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
    this.btnDate = btnDate;
    this.btnDivide = btnDivide;
    this.btnDot = btnDot;
    this.btnEqual = btnEqual;
    this.btnMinus = btnMinus;
    this.btnMultiply = btnMultiply;
    this.btnNext = btnNext;
    this.btnPaid = btnPaid;
    this.btnPlus = btnPlus;
    this.btnReminder = btnReminder;
    this.btnTime = btnTime;
    this.btnUnPaid = btnUnPaid;
    this.btnsave = btnsave;
    this.button = button;
    this.buttql = buttql;
    this.checkbox = checkbox;
    this.clear = clear;
    this.done = done;
    this.edtAmount = edtAmount;
    this.edtBill = edtBill;
    this.edtDetail = edtDetail;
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
    this.ivArro = ivArro;
    this.ivArrow = ivArrow;
    this.ivAudioDownload = ivAudioDownload;
    this.ivC = ivC;
    this.ivClear = ivClear;
    this.ivDate = ivDate;
    this.ivDelete = ivDelete;
    this.ivPlayPause = ivPlayPause;
    this.ivTime = ivTime;
    this.linearBody = linearBody;
    this.linearCalculator = linearCalculator;
    this.linearDate = linearDate;
    this.linearImages = linearImages;
    this.linearItems = linearItems;
    this.linearItemsDetails = linearItemsDetails;
    this.linearPaid = linearPaid;
    this.linearTick = linearTick;
    this.linearTime = linearTime;
    this.linearUnmatchedItemsDetails = linearUnmatchedItemsDetails;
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
    this.rl = rl;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rlAddItem = rlAddItem;
    this.rlAmount = rlAmount;
    this.rlAudiDownload = rlAudiDownload;
    this.rlAudio = rlAudio;
    this.rlBill = rlBill;
    this.rlBillText = rlBillText;
    this.rlClient = rlClient;
    this.rlDetails = rlDetails;
    this.rlH = rlH;
    this.rlHeading = rlHeading;
    this.rlHeadingUnMatched = rlHeadingUnMatched;
    this.rlHistory = rlHistory;
    this.rlIbans = rlIbans;
    this.rlImages = rlImages;
    this.rlItems = rlItems;
    this.rlMemory = rlMemory;
    this.rlParty = rlParty;
    this.rlProgress1 = rlProgress1;
    this.rlProgress2 = rlProgress2;
    this.rlProgress3 = rlProgress3;
    this.rlTops = rlTops;
    this.rldate = rldate;
    this.rltime = rltime;
    this.textVoice = textVoice;
    this.title = title;
    this.tvAddBill = tvAddBill;
    this.tvAddItems = tvAddItems;
    this.tvAddMissingItems = tvAddMissingItems;
    this.tvEqual = tvEqual;
    this.tvHistory = tvHistory;
    this.tvInvalid = tvInvalid;
    this.tvItemsName = tvItemsName;
    this.tvMemory = tvMemory;
    this.tvParty = tvParty;
    this.tvResult = tvResult;
    this.tvRs = tvRs;
    this.txEntries = txEntries;
    this.txEntriesUnMatched = txEntriesUnMatched;
    this.txtAddItems = txtAddItems;
    this.txtBill = txtBill;
    this.txtGave = txtGave;
    this.txtGaveUnMatched = txtGaveUnMatched;
    this.txtGot = txtGot;
    this.txtGotUnMatched = txtGotUnMatched;
    this.txtHead = txtHead;
    this.txtRate = txtRate;
    this.txtRateUnMatched = txtRateUnMatched;
    this.txtTime = txtTime;
    this.txtaccNum = txtaccNum;
    this.txtdate = txtdate;
    this.txtphotos = txtphotos;
    this.vCenter = vCenter;
    this.view1 = view1;
    this.view2 = view2;
    this.viewCenter = viewCenter;
  }

  /**
   * Returns the view that was passed to bind, already cast to RelativeLayout. For a binding made
   * by inflate, this is the inflated layout root, and it is in parent only when attachToParent was
   * true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and its own layout_ attributes get
    // no parent to apply to. The caller must place it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so that the inflater can give the root layout params of the parent's type, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.calculator, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The view is added before bind runs, so if an id is missing the exception is thrown
    // after the root has already joined parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a binding with every field set or throws. It never returns null.
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout whose descendants hold every id looked up below. It
   * also works on a view inflated elsewhere, as long as both of those conditions hold.
   */
  @NonNull
  public static CalculatorBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id to the exception below.
    int id;
    // Each failed lookup jumps past all remaining lookups with break. The block's only normal exit
    // is the return at its end, so reaching the code after the block means a view was absent.
    // Because id is assigned before each lookup, it still holds the id of the lookup that failed.
    missingId: {
      id = R.id.Bminus;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // Its result is cast to the declared local type, so a view of a different class causes a
      // ClassCastException here instead of the missing-view exception.
      Button Bminus = ViewBindings.findChildViewById(rootView, id);
      if (Bminus == null) {
        break missingId;
      }

      id = R.id.Bplus;
      Button Bplus = ViewBindings.findChildViewById(rootView, id);
      if (Bplus == null) {
        break missingId;
      }

      // The id keeps its underscore here, while the local variable and field are camel-cased as
      // animationView2.
      id = R.id.animation_view2;
      LottieAnimationView animationView2 = ViewBindings.findChildViewById(rootView, id);
      if (animationView2 == null) {
        break missingId;
      }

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

      // The ten numbered ids are checked from btn_0 upward. The first absent one ends the search,
      // so later digits are not checked at all.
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

      id = R.id.btnDate;
      ImageView btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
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

      // The local is typed TextView to match the btnPaid field. A Button in the layout would also
      // pass, since Button extends TextView.
      id = R.id.btnPaid;
      TextView btnPaid = ViewBindings.findChildViewById(rootView, id);
      if (btnPaid == null) {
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

      id = R.id.btnTime;
      ImageView btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.btnUnPaid;
      TextView btnUnPaid = ViewBindings.findChildViewById(rootView, id);
      if (btnUnPaid == null) {
        break missingId;
      }

      id = R.id.btnsave;
      Button btnsave = ViewBindings.findChildViewById(rootView, id);
      if (btnsave == null) {
        break missingId;
      }

      // The id is literally button and the view is expected to be an ImageView. A Button placed
      // under this id would fail the cast.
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

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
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

      id = R.id.fullButton;
      ImageButton fullButton = ViewBindings.findChildViewById(rootView, id);
      if (fullButton == null) {
        break missingId;
      }

      // A plain ImageView under this id would fail the cast, because the local is typed PhotoView,
      // which is more specific than ImageView.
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

      // ivArro is checked just before ivArrow. If both are absent, the exception names ivArro.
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

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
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

      id = R.id.linearBody;
      LinearLayout linearBody = ViewBindings.findChildViewById(rootView, id);
      if (linearBody == null) {
        break missingId;
      }

      id = R.id.linear_calculator;
      LinearLayout linearCalculator = ViewBindings.findChildViewById(rootView, id);
      if (linearCalculator == null) {
        break missingId;
      }

      // linearDate is typed RelativeLayout here even though its name begins with linear. The
      // layout must keep it a RelativeLayout or a subclass of it.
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

      id = R.id.linearPaid;
      RelativeLayout linearPaid = ViewBindings.findChildViewById(rootView, id);
      if (linearPaid == null) {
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

      // The id spells Unmatched with a lower-case m, unlike recyclerViewUnMatched and
      // rlHeadingUnMatched checked later.
      id = R.id.linearUnmatchedItemsDetails;
      LinearLayout linearUnmatchedItemsDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearUnmatchedItemsDetails == null) {
        break missingId;
      }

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

      id = R.id.recyclerViewUnMatched;
      RecyclerView recyclerViewUnMatched = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUnMatched == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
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

      id = R.id.rlAddItem;
      RelativeLayout rlAddItem = ViewBindings.findChildViewById(rootView, id);
      if (rlAddItem == null) {
        break missingId;
      }

      // rl_amount keeps its underscore in the id but not in the local name rlAmount. rl_history
      // and rl_memory follow the same pattern further down.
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

      id = R.id.rlClient;
      RelativeLayout rlClient = ViewBindings.findChildViewById(rootView, id);
      if (rlClient == null) {
        break missingId;
      }

      id = R.id.rlDetails;
      RelativeLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDetails == null) {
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

      id = R.id.rlParty;
      RelativeLayout rlParty = ViewBindings.findChildViewById(rootView, id);
      if (rlParty == null) {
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

      id = R.id.textVoice;
      TextView textVoice = ViewBindings.findChildViewById(rootView, id);
      if (textVoice == null) {
        break missingId;
      }

      // title is looked up as a RelativeLayout. A TextView under this id would fail the cast.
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

      id = R.id.tvParty;
      TextView tvParty = ViewBindings.findChildViewById(rootView, id);
      if (tvParty == null) {
        break missingId;
      }

      // tv_result and tv_rs use underscored ids, while their neighbours tvParty and txEntries do
      // not.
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

      id = R.id.txtHead;
      TextView txtHead = ViewBindings.findChildViewById(rootView, id);
      if (txtHead == null) {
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

      // The id txtacc_num maps to the local txtaccNum. A search for txtaccNum in the layout will
      // not find it.
      id = R.id.txtacc_num;
      TextView txtaccNum = ViewBindings.findChildViewById(rootView, id);
      if (txtaccNum == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      id = R.id.txtphotos;
      TextView txtphotos = ViewBindings.findChildViewById(rootView, id);
      if (txtphotos == null) {
        break missingId;
      }

      // The remaining four lookups are typed as plain View, so any view class under these ids
      // passes. Only absence can make them fail.
      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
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

      // viewCenter is the last lookup. Reaching the return below means every id above was found.
      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after every lookup has succeeded. A root of
      // another class therefore fails with a ClassCastException rather than the missing-view
      // message. The arguments must stay in the constructor's parameter order.
      return new CalculatorBinding((RelativeLayout) rootView, Bminus, Bplus, animationView2,
          attachmentRecycler, audioProgressBar, back, btn0, btn1, btn2, btn3, btn4, btn5, btn6,
          btn7, btn8, btn9, btnAllClear, btnAudio, btnBack, btnClear, btnDate, btnDivide, btnDot,
          btnEqual, btnMinus, btnMultiply, btnNext, btnPaid, btnPlus, btnReminder, btnTime,
          btnUnPaid, btnsave, button, buttql, checkbox, clear, done, edtAmount, edtBill, edtDetail,
          fullButton, fullImage, fullRv, ibDownload1, ibDownload2, ibDownload3, ibRemove1,
          ibRemove2, ibRemove3, imageView1, imageView2, imageView3, ivArro, ivArrow,
          ivAudioDownload, ivC, ivClear, ivDate, ivDelete, ivPlayPause, ivTime, linearBody,
          linearCalculator, linearDate, linearImages, linearItems, linearItemsDetails, linearPaid,
          linearTick, linearTime, linearUnmatchedItemsDetails, lottieAnimationView, lrMissing,
          pbAudio, picture, playerLayout, progressBar1, progressBar2, progressBar3, recyclerView,
          recyclerViewUnMatched, rl, rl1, rl2, rl3, rlAddItem, rlAmount, rlAudiDownload, rlAudio,
          rlBill, rlBillText, rlClient, rlDetails, rlH, rlHeading, rlHeadingUnMatched, rlHistory,
          rlIbans, rlImages, rlItems, rlMemory, rlParty, rlProgress1, rlProgress2, rlProgress3,
          rlTops, rldate, rltime, textVoice, title, tvAddBill, tvAddItems, tvAddMissingItems,
          tvEqual, tvHistory, tvInvalid, tvItemsName, tvMemory, tvParty, tvResult, tvRs, txEntries,
          txEntriesUnMatched, txtAddItems, txtBill, txtGave, txtGaveUnMatched, txtGot,
          txtGotUnMatched, txtHead, txtRate, txtRateUnMatched, txtTime, txtaccNum, txtdate,
          txtphotos, vCenter, view1, view2, viewCenter);
    }
    // Runs only after a break, with id still holding the id that was not found. getResourceName
    // turns that integer into its full package, type and entry name, which is what makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of inflate and bind are not
    // made to handle it. Its message carries the resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
