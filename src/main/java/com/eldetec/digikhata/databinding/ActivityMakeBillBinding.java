/*
 * Inflates or wraps the activity_make_bill layout and exposes each of its id-carrying views as a
 * typed final field, so callers reach them without repeated findViewById calls. Both inflate
 * overloads end in bind, which looks up every view by its R.id in a fixed order and passes the
 * results to the private constructor, the only place the fields are set. If any lookup comes back
 * null, bind stops at that first gap and throws a NullPointerException naming the XML id. A
 * binding object therefore exists only when every listed view was found. The layout root must be a
 * RelativeLayout, because bind casts it to one and getRoot returns it with that type.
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
import android.widget.RadioButton;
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
 * Holds one reference per view, and an instance cannot change after construction: every field is
 * final and the constructor is private, so bind and the inflate methods that call it are the only
 * ways in. A binding does not follow later changes to the hierarchy, so a view removed from the
 * layout after binding is still referenced here.
 */
public final class ActivityMakeBillBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which meets the ViewBinding contract with the
   * narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bminus and Bplus keep the capital B of their XML ids R.id.Bminus and R.id.Bplus. The btn_ ids
   * further down lose their underscores in the field names.
   */
  @NonNull
  public final Button Bminus;

  @NonNull
  public final Button Bplus;

  @NonNull
  public final RecyclerView attachmentRecycler;

  @NonNull
  public final ProgressBar audioProgressBar;

  @NonNull
  public final ImageButton back;

  /**
   * btn0 through btn9 come from R.id.btn_0 through R.id.btn_9, so searching the layout XML for the
   * field name finds nothing; search for the underscored id instead.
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
   * Bound from R.id.btn_AllClear; only the underscore is dropped, so the capital A is already in
   * place for the field name btnAllClear.
   */
  @NonNull
  public final Button btnAllClear;

  /**
   * Typed ImageView, not Button, even though the name starts with btn; btnDate and btnTime are the
   * same. Click listeners still attach because any View accepts them, but Button and TextView
   * methods such as setText are not available on these fields.
   */
  @NonNull
  public final ImageView btnAudio;

  /**
   * Bound from R.id.btn_back, while the separate field back is bound from R.id.back. Each id can
   * belong to only one view, so these are two distinct ImageButtons in the layout.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * Bound from R.id.btn_clear. The similarly named ibClear and ivClear are separate views with
   * their own ids and types.
   */
  @NonNull
  public final Button btnClear;

  @NonNull
  public final ImageView btnDate;

  /**
   * btnDivide, btnDot, btnEqual, btnMinus and btnMultiply map to R.id.btn_divide, R.id.btn_dot,
   * R.id.btn_equal, R.id.btn_minus and R.id.btn_multiply respectively.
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
   * Bound from R.id.btn_next as an ImageButton, unlike the Button-typed fields declared around it.
   */
  @NonNull
  public final ImageButton btnNext;

  /**
   * btnPaid and btnUnPaid come from ids with no underscore, R.id.btnPaid and R.id.btnUnPaid, so
   * their names match the XML exactly.
   */
  @NonNull
  public final Button btnPaid;

  /**
   * Bound from R.id.btn_plus. It is a different view from Bplus, which is bound from R.id.Bplus.
   */
  @NonNull
  public final Button btnPlus;

  /**
   * Bound from R.id.btn_Reminder; as with btn_AllClear, the capital letter after the underscore is
   * kept.
   */
  @NonNull
  public final Button btnReminder;

  @NonNull
  public final ImageView btnTime;

  @NonNull
  public final Button btnUnPaid;

  /**
   * Bound from R.id.btnsave; the lowercase s matches the XML id exactly.
   */
  @NonNull
  public final Button btnsave;

  /**
   * Named button but typed ImageView, so Button methods cannot be called on it, and a cast to
   * Button would fail.
   */
  @NonNull
  public final ImageView button;

  /**
   * Bound from R.id.buttql; the name is used here exactly as it appears in the layout.
   */
  @NonNull
  public final Button buttql;

  @NonNull
  public final CheckBox checkbox;

  /**
   * A RelativeLayout container rather than a widget type; any click handling on it comes from the
   * code that uses this binding.
   */
  @NonNull
  public final RelativeLayout done;

  /**
   * edtAdvance, edtAmount, edtBill, edtDetail, edtDisc and edtTax are each looked up by an id
   * equal to the field name, with no underscore conversion.
   */
  @NonNull
  public final EditText edtAdvance;

  @NonNull
  public final EditText edtAmount;

  @NonNull
  public final EditText edtBill;

  @NonNull
  public final EditText edtDetail;

  @NonNull
  public final EditText edtDisc;

  @NonNull
  public final EditText edtTax;

  @NonNull
  public final ImageButton fullButton;

  /**
   * A PhotoView from the chrisbanes photoview library. bind assigns the lookup result straight to
   * this type, so the element under R.id.fullImage must be PhotoView or a subclass of it.
   */
  @NonNull
  public final PhotoView fullImage;

  @NonNull
  public final RelativeLayout fullRv;

  /**
   * ibClear is the ImageButton counterpart of ivClear. In this class the ib and iv prefixes line
   * up with the ImageButton and ImageView types.
   */
  @NonNull
  public final ImageButton ibClear;

  /**
   * ibDownload1 to 3 and ibRemove1 to 3 are numbered in step with imageView1 to 3, progressBar1 to
   * 3, rl1 to 3 and rlProgress1 to 3. Each numbered view needs its own id in the XML, because bind
   * looks every one of them up separately.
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

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivAudioDownload;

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
   * Most fields with the linear prefix are LinearLayout, but linearDate, linearPaid and linearTime
   * are RelativeLayout; the Java type follows the XML element, not the name.
   */
  @NonNull
  public final LinearLayout linearAdvTax;

  @NonNull
  public final LinearLayout linearAdvance;

  @NonNull
  public final LinearLayout linearBody;

  @NonNull
  public final LinearLayout linearBottom;

  /**
   * Bound from R.id.linear_calculator; the underscore becomes camel case in the field name.
   */
  @NonNull
  public final LinearLayout linearCalculator;

  @NonNull
  public final LinearLayout linearCash;

  @NonNull
  public final LinearLayout linearCheck;

  /**
   * Declared RelativeLayout despite the linear prefix, so LinearLayout-only calls such as
   * setOrientation are not available on it.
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
  public final LinearLayout linearOnline;

  @NonNull
  public final RelativeLayout linearPaid;

  @NonNull
  public final LinearLayout linearTick;

  @NonNull
  public final RelativeLayout linearTime;

  @NonNull
  public final LinearLayout linearUnmatchedItemsDetails;

  @NonNull
  public final LinearLayout linearUnpaid;

  /**
   * A LottieAnimationView from the Lottie library. Its lookup in bind targets this type, so the
   * XML element must match for the same reason as fullImage.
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

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  /**
   * rbCash, rbOnline and rbUnpaid are separate RadioButton fields. Whether they exclude one
   * another depends on a RadioGroup in the XML, and no RadioGroup field exists in this class.
   */
  @NonNull
  public final RadioButton rbCash;

  @NonNull
  public final RadioButton rbOnline;

  @NonNull
  public final RadioButton rbUnpaid;

  /**
   * recyclerView, recyclerViewUnMatched and attachmentRecycler are bound as-is; nothing in this
   * class sets an adapter or a layout manager on them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewUnMatched;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  /**
   * Bound from R.id.rl_amount.
   */
  @NonNull
  public final RelativeLayout rlAmount;

  /**
   * Bound from R.id.rlAudiDownload, spelled exactly as in the XML.
   */
  @NonNull
  public final RelativeLayout rlAudiDownload;

  @NonNull
  public final RelativeLayout rlAudio;

  /**
   * Has the rl prefix but is typed LinearLayout, as is rlDetails, so the layout parameters of its
   * children follow LinearLayout rules.
   */
  @NonNull
  public final LinearLayout rlBill;

  @NonNull
  public final RelativeLayout rlBillText;

  @NonNull
  public final RelativeLayout rlClient;

  @NonNull
  public final RelativeLayout rlCustomer;

  @NonNull
  public final LinearLayout rlDetails;

  @NonNull
  public final RelativeLayout rlH;

  @NonNull
  public final RelativeLayout rlHeading;

  @NonNull
  public final RelativeLayout rlHeadingUnMatched;

  /**
   * Bound from R.id.rl_history; rlMemory likewise comes from R.id.rl_memory.
   */
  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlImages;

  @NonNull
  public final RelativeLayout rlItems;

  @NonNull
  public final RelativeLayout rlMemory;

  @NonNull
  public final RelativeLayout rlNotes;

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
   * rldate and rltime are views separate from linearDate and linearTime. All four are
   * RelativeLayout, and each has its own id.
   */
  @NonNull
  public final RelativeLayout rldate;

  @NonNull
  public final RelativeLayout rltime;

  /**
   * A ScrollView, which by platform rule may host only one direct child.
   */
  @NonNull
  public final ScrollView scrollBottom;

  @NonNull
  public final TextView textVoice;

  /**
   * title is a RelativeLayout here, not a TextView, so it holds other views rather than text of
   * its own.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvAddBill;

  @NonNull
  public final TextView tvAddDetails;

  @NonNull
  public final TextView tvAddItems;

  @NonNull
  public final TextView tvAddMissingItems;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvDue;

  @NonNull
  public final TextView tvEqual;

  /**
   * Bound from R.id.tv_history. tvMemory, tvResult and tvRs also drop an underscore, coming from
   * R.id.tv_memory, R.id.tv_result and R.id.tv_rs.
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
  public final TextView tvOnline;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvParty;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvRs;

  @NonNull
  public final TextView tvUnpaid;

  /**
   * txEntries uses a tx prefix where its neighbours use txt. Both kinds are TextView, and each
   * name follows its XML id exactly.
   */
  @NonNull
  public final TextView txEntries;

  @NonNull
  public final TextView txEntriesUnMatched;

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
   * Bound from R.id.txtacc_num. The underscore before num turns into a capital N, giving
   * txtaccNum, while the lowercase acc is left as it is.
   */
  @NonNull
  public final TextView txtaccNum;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txtphotos;

  /**
   * vCenter, view1 and view2 are typed as plain View, so only View methods are available on them.
   */
  @NonNull
  public final View vCenter;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Takes every view that bind has already resolved, in the same order as the field declarations.
   * Because the constructor is private, no outside caller can pass a null or wrongly typed view.
   * Adding a field means adding a parameter here, an assignment below, and a matching lookup and
   * constructor argument in bind, keeping all four in step.
   */
  private ActivityMakeBillBinding(@NonNull RelativeLayout rootView, @NonNull Button Bminus,
      @NonNull Button Bplus, @NonNull RecyclerView attachmentRecycler,
      @NonNull ProgressBar audioProgressBar, @NonNull ImageButton back, @NonNull Button btn0,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4,
      @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7, @NonNull Button btn8,
      @NonNull Button btn9, @NonNull Button btnAllClear, @NonNull ImageView btnAudio,
      @NonNull ImageButton btnBack, @NonNull Button btnClear, @NonNull ImageView btnDate,
      @NonNull Button btnDivide, @NonNull Button btnDot, @NonNull Button btnEqual, @NonNull Button btnMinus,
      @NonNull Button btnMultiply, @NonNull ImageButton btnNext, @NonNull Button btnPaid,
      @NonNull Button btnPlus, @NonNull Button btnReminder, @NonNull ImageView btnTime,
      @NonNull Button btnUnPaid, @NonNull Button btnsave, @NonNull ImageView button,
      @NonNull Button buttql, @NonNull CheckBox checkbox, @NonNull RelativeLayout done,
      @NonNull EditText edtAdvance, @NonNull EditText edtAmount, @NonNull EditText edtBill,
      @NonNull EditText edtDetail, @NonNull EditText edtDisc, @NonNull EditText edtTax,
      @NonNull ImageButton fullButton, @NonNull PhotoView fullImage,
      @NonNull RelativeLayout fullRv, @NonNull ImageButton ibClear,
      @NonNull ImageButton ibDownload1, @NonNull ImageButton ibDownload2,
      @NonNull ImageButton ibDownload3, @NonNull ImageButton ibRemove1,
      @NonNull ImageButton ibRemove2, @NonNull ImageButton ibRemove3,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView ivAudioDownload, @NonNull ImageView ivC, @NonNull ImageView ivClear,
      @NonNull ImageView ivDate, @NonNull ImageView ivDelete, @NonNull ImageView ivPlayPause,
      @NonNull ImageView ivTime, @NonNull LinearLayout linearAdvTax,
      @NonNull LinearLayout linearAdvance, @NonNull LinearLayout linearBody,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearCalculator,
      @NonNull LinearLayout linearCash, @NonNull LinearLayout linearCheck,
      @NonNull RelativeLayout linearDate, @NonNull LinearLayout linearImages,
      @NonNull LinearLayout linearItems, @NonNull LinearLayout linearItemsDetails,
      @NonNull LinearLayout linearOnline, @NonNull RelativeLayout linearPaid,
      @NonNull LinearLayout linearTick, @NonNull RelativeLayout linearTime,
      @NonNull LinearLayout linearUnmatchedItemsDetails, @NonNull LinearLayout linearUnpaid,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull LinearLayout lrMissing,
      @NonNull ProgressBar pbAudio, @NonNull ImageButton picture, @NonNull RelativeLayout playerLayout,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull RadioButton rbCash, @NonNull RadioButton rbOnline,
      @NonNull RadioButton rbUnpaid, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewUnMatched, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3, @NonNull RelativeLayout rlAmount,
      @NonNull RelativeLayout rlAudiDownload, @NonNull RelativeLayout rlAudio,
      @NonNull LinearLayout rlBill, @NonNull RelativeLayout rlBillText,
      @NonNull RelativeLayout rlClient, @NonNull RelativeLayout rlCustomer,
      @NonNull LinearLayout rlDetails, @NonNull RelativeLayout rlH, @NonNull RelativeLayout rlHeading,
      @NonNull RelativeLayout rlHeadingUnMatched, @NonNull RelativeLayout rlHistory,
      @NonNull RelativeLayout rlImages, @NonNull RelativeLayout rlItems,
      @NonNull RelativeLayout rlMemory, @NonNull RelativeLayout rlNotes,
      @NonNull RelativeLayout rlParty, @NonNull RelativeLayout rlProgress1,
      @NonNull RelativeLayout rlProgress2, @NonNull RelativeLayout rlProgress3,
      @NonNull RelativeLayout rlTops, @NonNull RelativeLayout rldate, @NonNull RelativeLayout rltime,
      @NonNull ScrollView scrollBottom, @NonNull TextView textVoice, @NonNull RelativeLayout title,
      @NonNull TextView tvAddBill, @NonNull TextView tvAddDetails, @NonNull TextView tvAddItems,
      @NonNull TextView tvAddMissingItems, @NonNull TextView tvCash, @NonNull TextView tvDue,
      @NonNull TextView tvEqual, @NonNull TextView tvHistory, @NonNull TextView tvInvalid,
      @NonNull TextView tvItemsName, @NonNull TextView tvMemory, @NonNull TextView tvOnline,
      @NonNull TextView tvPaid, @NonNull TextView tvParty, @NonNull TextView tvResult,
      @NonNull TextView tvRs, @NonNull TextView tvUnpaid, @NonNull TextView txEntries,
      @NonNull TextView txEntriesUnMatched, @NonNull TextView txtBill, @NonNull TextView txtGave,
      @NonNull TextView txtGaveUnMatched, @NonNull TextView txtGot, @NonNull TextView txtGotUnMatched,
      @NonNull TextView txtHead, @NonNull TextView txtRate, @NonNull TextView txtRateUnMatched,
      @NonNull TextView txtTime, @NonNull TextView txtaccNum, @NonNull TextView txtdate,
      @NonNull TextView txtphotos, @NonNull View vCenter, @NonNull View view1, @NonNull View view2) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from the null tests
    // in bind, which all run before this constructor is reached.
    this.rootView = rootView;
    this.Bminus = Bminus;
    this.Bplus = Bplus;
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
    this.done = done;
    this.edtAdvance = edtAdvance;
    this.edtAmount = edtAmount;
    this.edtBill = edtBill;
    this.edtDetail = edtDetail;
    this.edtDisc = edtDisc;
    this.edtTax = edtTax;
    this.fullButton = fullButton;
    this.fullImage = fullImage;
    this.fullRv = fullRv;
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
    this.ivAudioDownload = ivAudioDownload;
    this.ivC = ivC;
    this.ivClear = ivClear;
    this.ivDate = ivDate;
    this.ivDelete = ivDelete;
    this.ivPlayPause = ivPlayPause;
    this.ivTime = ivTime;
    this.linearAdvTax = linearAdvTax;
    this.linearAdvance = linearAdvance;
    this.linearBody = linearBody;
    this.linearBottom = linearBottom;
    this.linearCalculator = linearCalculator;
    this.linearCash = linearCash;
    this.linearCheck = linearCheck;
    this.linearDate = linearDate;
    this.linearImages = linearImages;
    this.linearItems = linearItems;
    this.linearItemsDetails = linearItemsDetails;
    this.linearOnline = linearOnline;
    this.linearPaid = linearPaid;
    this.linearTick = linearTick;
    this.linearTime = linearTime;
    this.linearUnmatchedItemsDetails = linearUnmatchedItemsDetails;
    this.linearUnpaid = linearUnpaid;
    this.lottieAnimationView = lottieAnimationView;
    this.lrMissing = lrMissing;
    this.pbAudio = pbAudio;
    this.picture = picture;
    this.playerLayout = playerLayout;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.rbCash = rbCash;
    this.rbOnline = rbOnline;
    this.rbUnpaid = rbUnpaid;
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
    this.rlClient = rlClient;
    this.rlCustomer = rlCustomer;
    this.rlDetails = rlDetails;
    this.rlH = rlH;
    this.rlHeading = rlHeading;
    this.rlHeadingUnMatched = rlHeadingUnMatched;
    this.rlHistory = rlHistory;
    this.rlImages = rlImages;
    this.rlItems = rlItems;
    this.rlMemory = rlMemory;
    this.rlNotes = rlNotes;
    this.rlParty = rlParty;
    this.rlProgress1 = rlProgress1;
    this.rlProgress2 = rlProgress2;
    this.rlProgress3 = rlProgress3;
    this.rlTops = rlTops;
    this.rldate = rldate;
    this.rltime = rltime;
    this.scrollBottom = scrollBottom;
    this.textVoice = textVoice;
    this.title = title;
    this.tvAddBill = tvAddBill;
    this.tvAddDetails = tvAddDetails;
    this.tvAddItems = tvAddItems;
    this.tvAddMissingItems = tvAddMissingItems;
    this.tvCash = tvCash;
    this.tvDue = tvDue;
    this.tvEqual = tvEqual;
    this.tvHistory = tvHistory;
    this.tvInvalid = tvInvalid;
    this.tvItemsName = tvItemsName;
    this.tvMemory = tvMemory;
    this.tvOnline = tvOnline;
    this.tvPaid = tvPaid;
    this.tvParty = tvParty;
    this.tvResult = tvResult;
    this.tvRs = tvRs;
    this.tvUnpaid = tvUnpaid;
    this.txEntries = txEntries;
    this.txEntriesUnMatched = txEntriesUnMatched;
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
  }

  /**
   * Overrides ViewBinding.getRoot with a covariant RelativeLayout return type, so callers can use
   * RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object that was passed to bind; no copy is made.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, for callers that will install the root
   * themselves.
   */
  @NonNull
  public static ActivityMakeBillBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to generate layout params from, so the
    // layout_width and layout_height on the root element have no effect at inflation time.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true. The attach step calls parent.addView
   * directly, so a null parent with true fails there with a NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityMakeBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the inflater returns
    // the layout's own top view rather than the parent. Passing parent still lets the inflater
    // build layout params that suit that parent.
    View root = inflater.inflate(R.layout.activity_make_bill, parent, false);
    // Attaching by hand keeps root pointing at the layout's top view, which bind needs. If inflate
    // attached the view itself it would return the parent, and bind would then search and cast the
    // wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so when attachToParent is true the views handed back are
    // already inside the parent's hierarchy.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, provided it is this layout's root and a RelativeLayout.
   * Every lookup must succeed before the root is cast. A wrong root type therefore shows up as a
   * ClassCastException only when every id was found; otherwise the NullPointerException below is
   * thrown.
   */
  @NonNull
  public static ActivityMakeBillBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // with a single break. The alternatives would be one nested if per view or a throw in every
    // check.
    missingId: {
      // id is reassigned before each lookup, so at the moment of a break it holds exactly the id
      // that was not found. Moving an assignment below its lookup would make the error message
      // name the previous view.
      id = R.id.Bminus;
      // findChildViewById searches the whole tree below the root and returns null when no
      // descendant carries the id, so nesting depth in the XML does not matter. Its generic result
      // is cast on assignment: a view of another class under this id throws ClassCastException
      // here instead of breaking.
      Button Bminus = ViewBindings.findChildViewById(rootView, id);
      if (Bminus == null) {
        break missingId;
      }

      id = R.id.Bplus;
      Button Bplus = ViewBindings.findChildViewById(rootView, id);
      if (Bplus == null) {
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

      // btn_0 to btn_9 are checked in numeric order, so if several digit views were missing only
      // the lowest-numbered one would be reported.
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

      // Assigned to an ImageView variable, so the element under R.id.btnAudio must be an ImageView
      // or a subclass such as ImageButton. A plain Button there would fail the cast.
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

      id = R.id.btnPaid;
      Button btnPaid = ViewBindings.findChildViewById(rootView, id);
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
      Button btnUnPaid = ViewBindings.findChildViewById(rootView, id);
      if (btnUnPaid == null) {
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

      id = R.id.done;
      RelativeLayout done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.edtAdvance;
      EditText edtAdvance = ViewBindings.findChildViewById(rootView, id);
      if (edtAdvance == null) {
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

      id = R.id.edtDisc;
      EditText edtDisc = ViewBindings.findChildViewById(rootView, id);
      if (edtDisc == null) {
        break missingId;
      }

      id = R.id.edtTax;
      EditText edtTax = ViewBindings.findChildViewById(rootView, id);
      if (edtTax == null) {
        break missingId;
      }

      id = R.id.fullButton;
      ImageButton fullButton = ViewBindings.findChildViewById(rootView, id);
      if (fullButton == null) {
        break missingId;
      }

      // The target type is PhotoView, so this lookup succeeds only when the XML declares that
      // class, or a subclass of it, at R.id.fullImage.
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

      id = R.id.ibClear;
      ImageButton ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
        break missingId;
      }

      // The three download buttons are looked up one by one in order rather than in a loop. A
      // fourth slot would therefore need its own field, parameter, lookup and argument.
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

      id = R.id.linearAdvTax;
      LinearLayout linearAdvTax = ViewBindings.findChildViewById(rootView, id);
      if (linearAdvTax == null) {
        break missingId;
      }

      id = R.id.linearAdvance;
      LinearLayout linearAdvance = ViewBindings.findChildViewById(rootView, id);
      if (linearAdvance == null) {
        break missingId;
      }

      id = R.id.linearBody;
      LinearLayout linearBody = ViewBindings.findChildViewById(rootView, id);
      if (linearBody == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      // Looks up R.id.linear_calculator into linearCalculator; it is the only linear id in this
      // class with an underscore.
      id = R.id.linear_calculator;
      LinearLayout linearCalculator = ViewBindings.findChildViewById(rootView, id);
      if (linearCalculator == null) {
        break missingId;
      }

      id = R.id.linearCash;
      LinearLayout linearCash = ViewBindings.findChildViewById(rootView, id);
      if (linearCash == null) {
        break missingId;
      }

      id = R.id.linearCheck;
      LinearLayout linearCheck = ViewBindings.findChildViewById(rootView, id);
      if (linearCheck == null) {
        break missingId;
      }

      // Fetched as a RelativeLayout. Changing the XML element to LinearLayout, as the name might
      // suggest, would make this assignment throw ClassCastException.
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

      id = R.id.linearOnline;
      LinearLayout linearOnline = ViewBindings.findChildViewById(rootView, id);
      if (linearOnline == null) {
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

      id = R.id.linearUnmatchedItemsDetails;
      LinearLayout linearUnmatchedItemsDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearUnmatchedItemsDetails == null) {
        break missingId;
      }

      id = R.id.linearUnpaid;
      LinearLayout linearUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (linearUnpaid == null) {
        break missingId;
      }

      // Resolved with LottieAnimationView as the target type, so any other element class at this
      // id fails the cast.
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

      id = R.id.rbCash;
      RadioButton rbCash = ViewBindings.findChildViewById(rootView, id);
      if (rbCash == null) {
        break missingId;
      }

      id = R.id.rbOnline;
      RadioButton rbOnline = ViewBindings.findChildViewById(rootView, id);
      if (rbOnline == null) {
        break missingId;
      }

      id = R.id.rbUnpaid;
      RadioButton rbUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (rbUnpaid == null) {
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

      // Fetched as a LinearLayout despite the rl prefix; the cast follows the declared variable
      // type, not the name.
      id = R.id.rlBill;
      LinearLayout rlBill = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rlCustomer;
      RelativeLayout rlCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomer == null) {
        break missingId;
      }

      id = R.id.rlDetails;
      LinearLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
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

      // rl_history and, three lookups later, rl_memory are the underscored ids in this stretch;
      // their fields are rlHistory and rlMemory.
      id = R.id.rl_history;
      RelativeLayout rlHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlHistory == null) {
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

      id = R.id.rlNotes;
      RelativeLayout rlNotes = ViewBindings.findChildViewById(rootView, id);
      if (rlNotes == null) {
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

      // The element at this id must be a ScrollView or a subclass of it. NestedScrollView does not
      // extend ScrollView, so it would fail this cast.
      id = R.id.scrollBottom;
      ScrollView scrollBottom = ViewBindings.findChildViewById(rootView, id);
      if (scrollBottom == null) {
        break missingId;
      }

      id = R.id.textVoice;
      TextView textVoice = ViewBindings.findChildViewById(rootView, id);
      if (textVoice == null) {
        break missingId;
      }

      // Fetched as a RelativeLayout, so the element at R.id.title cannot be a TextView without
      // breaking this assignment.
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

      id = R.id.tvAddDetails;
      TextView tvAddDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDetails == null) {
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

      id = R.id.tvCash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tvDue;
      TextView tvDue = ViewBindings.findChildViewById(rootView, id);
      if (tvDue == null) {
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

      id = R.id.tvOnline;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvPaid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tvParty;
      TextView tvParty = ViewBindings.findChildViewById(rootView, id);
      if (tvParty == null) {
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

      id = R.id.tvUnpaid;
      TextView tvUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpaid == null) {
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

      // The last three lookups target plain View, which every element satisfies. These lookups can
      // fail only when the id is absent, never because of the view's type.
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

      // view2 is the final check; reaching the next statement means every lookup above returned a
      // non-null view of the expected type.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The only path that creates a binding. The root cast happens here, after all lookups, so a
      // hierarchy whose root is not a RelativeLayout throws ClassCastException rather than the
      // missing-view error. Arguments must follow the constructor's parameter order exactly: many
      // neighbours share a type, so a swapped pair would still compile and silently bind the wrong
      // views to fields.
      return new ActivityMakeBillBinding((RelativeLayout) rootView, Bminus, Bplus,
          attachmentRecycler, audioProgressBar, back, btn0, btn1, btn2, btn3, btn4, btn5, btn6,
          btn7, btn8, btn9, btnAllClear, btnAudio, btnBack, btnClear, btnDate, btnDivide, btnDot,
          btnEqual, btnMinus, btnMultiply, btnNext, btnPaid, btnPlus, btnReminder, btnTime,
          btnUnPaid, btnsave, button, buttql, checkbox, done, edtAdvance, edtAmount, edtBill,
          edtDetail, edtDisc, edtTax, fullButton, fullImage, fullRv, ibClear, ibDownload1,
          ibDownload2, ibDownload3, ibRemove1, ibRemove2, ibRemove3, imageView1, imageView2,
          imageView3, ivAudioDownload, ivC, ivClear, ivDate, ivDelete, ivPlayPause, ivTime,
          linearAdvTax, linearAdvance, linearBody, linearBottom, linearCalculator, linearCash,
          linearCheck, linearDate, linearImages, linearItems, linearItemsDetails, linearOnline,
          linearPaid, linearTick, linearTime, linearUnmatchedItemsDetails, linearUnpaid,
          lottieAnimationView, lrMissing, pbAudio, picture, playerLayout, progressBar1,
          progressBar2, progressBar3, rbCash, rbOnline, rbUnpaid, recyclerView, recyclerViewUnMatched,
          rl1, rl2, rl3, rlAmount, rlAudiDownload, rlAudio, rlBill, rlBillText, rlClient,
          rlCustomer, rlDetails, rlH, rlHeading, rlHeadingUnMatched, rlHistory, rlImages, rlItems,
          rlMemory, rlNotes, rlParty, rlProgress1, rlProgress2, rlProgress3, rlTops, rldate,
          rltime, scrollBottom, textVoice, title, tvAddBill, tvAddDetails, tvAddItems,
          tvAddMissingItems, tvCash, tvDue, tvEqual, tvHistory, tvInvalid, tvItemsName, tvMemory,
          tvOnline, tvPaid, tvParty, tvResult, tvRs, tvUnpaid, txEntries, txEntriesUnMatched,
          txtBill, txtGave, txtGaveUnMatched, txtGot, txtGotUnMatched, txtHead, txtRate,
          txtRateUnMatched, txtTime, txtaccNum, txtdate, txtphotos, vCenter, view1, view2);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // gives the full "package:type/entry" form. For example, a missing btn_0 is reported as
    // "com.eldetec.digikhata:id/btn_0", which names the XML id, not the field btn0.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown, never returned as null, so callers never receive a partly bound object.
    // Only the first missing id is named, so further missing views surface one at a time on later
    // runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
