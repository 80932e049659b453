/*
 * Connects the views of the expense layout resource to typed, final fields, so callers can reach
 * each child view without calling findViewById themselves. A caller can inflate through either
 * inflate method, which builds the tree from R.layout.expense and passes its root to bind. A
 * caller can also call bind directly on a tree inflated elsewhere. bind looks up every child by
 * resource ID in a fixed order, and at the first absent ID it throws. Otherwise it passes all
 * found views to the private constructor, so an instance exists only when every field holds a
 * view. The object keeps view references only and has no other state.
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
 * One instance wraps one inflated view tree. All fields are final and set once in the constructor,
 * so a newly inflated tree needs a new binding from bind or inflate rather than reuse of an old
 * one.
 */
public final class ExpenseBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot. bind stores here the view it was given
   * after casting it to RelativeLayout, so the top-level element of the layout must be a
   * RelativeLayout or a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Taken from R.id.Bminus, the first ID bind searches for. If the layout lacks it, the exception
   * message names this ID even when later views are also absent, because bind stops at the first
   * failure.
   */
  @NonNull
  public final Button Bminus;

  @NonNull
  public final Button Bplus;

  /**
   * Matches R.id.UserNAme exactly, capitals included, so a search of the layout for the field name
   * finds the ID as written.
   */
  @NonNull
  public final TextView UserNAme;

  /**
   * Looked up under R.id.animation_view2. The underscore in the ID becomes camel case in the field
   * name, so a text search of the layout for animationView2 will not match.
   */
  @NonNull
  public final LottieAnimationView animationView2;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView or on recyclerView below.
   * The caller has to supply both before any item can appear.
   */
  @NonNull
  public final RecyclerView attachmentRecycler;

  /**
   * Distinct from pbAudio further down. Both are ProgressBars with their own IDs,
   * R.id.audioProgressBar and R.id.pbAudio, and bind requires each of them.
   */
  @NonNull
  public final ProgressBar audioProgressBar;

  @NonNull
  public final Button back;

  @NonNull
  public final RelativeLayout body;

  /**
   * btn0 to btn9 come from R.id.btn_0 to R.id.btn_9, in that order. All ten share the Button type,
   * so the type checker would not flag two of them swapped in the constructor call.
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
   * Looked up under R.id.btn_AllClear. The underscore is dropped and the capital A is kept.
   */
  @NonNull
  public final Button btnAllClear;

  /**
   * Typed as ImageView, while most neighbours with the btn prefix are Buttons. bind assigns the
   * found view to an ImageView local, so the element at R.id.btnAudio must be an ImageView or a
   * subclass, or binding throws ClassCastException.
   */
  @NonNull
  public final ImageView btnAudio;

  /**
   * An ImageButton looked up under R.id.btn_back. It is separate from ibBack, which comes from
   * R.id.ibBack, and from back, a Button under R.id.back, and bind requires all three.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnClear;

  /**
   * An ImageView like btnAudio and btnTime, so it has the ImageView API rather than the Button
   * API. Its ID, R.id.btnDate, has no underscore.
   */
  @NonNull
  public final ImageView btnDate;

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
   * An ImageButton under R.id.btn_next. Because ImageButton extends ImageView, a plain Button at
   * that ID would fail the cast in bind.
   */
  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final Button btnPlus;

  @NonNull
  public final Button btnReminder;

  @NonNull
  public final Button btnSave;

  /**
   * An ImageView under R.id.btnTime. It is one of several time-related views, together with
   * ivTime, linearTime, rltime and txtTime, and each needs its own ID in the layout.
   */
  @NonNull
  public final ImageView btnTime;

  /**
   * Despite the name, this is an ImageView under R.id.button. The Button-typed field with a
   * similar name is buttql.
   */
  @NonNull
  public final ImageView button;

  /**
   * Matches R.id.buttql as written. It is a Button, unlike the ImageView field button just above.
   */
  @NonNull
  public final Button buttql;

  @NonNull
  public final RelativeLayout done;

  @NonNull
  public final RelativeLayout doneWithButton;

  /**
   * Holds the EditText itself, not its contents. Reading its text gives whatever the view shows at
   * the moment of the call, and the binding never keeps a copy.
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
   * Typed as PhotoView from the chrisbanes photoview library, so the layout must declare that
   * class, or a subclass, at R.id.fullImage. A plain ImageView there would make the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final PhotoView fullImage;

  @NonNull
  public final RelativeLayout fullRv;

  @NonNull
  public final Button gotledger;

  /**
   * The ib-prefixed fields are all ImageButtons. This one comes from R.id.ibBack and is a
   * different view from btnBack.
   */
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibClear;

  /**
   * The numbered groups ibDownload, ibRemove, imageView, progressBar, rlProgress and rl each map
   * the suffixes 1, 2 and 3 to IDs ending in the same digit. bind requires all three in each
   * group, so the layout cannot drop one of them.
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

  /**
   * ivArro and ivArrow are two separate IDs, R.id.ivArro and R.id.ivArrow. bind looks them up one
   * after the other and requires both.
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
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout linearBill;

  /**
   * Looked up under R.id.linear_calculator, so the ID keeps the underscore and the field name does
   * not.
   */
  @NonNull
  public final LinearLayout linearCalculator;

  @NonNull
  public final LinearLayout linearCash;

  @NonNull
  public final LinearLayout linearCat;

  /**
   * Typed as RelativeLayout even though the name starts with linear, as are linearTime and
   * linearUsers. Calling LinearLayout methods on it will not compile, and a LinearLayout at
   * R.id.linearDate would fail the cast in bind.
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
  public final LinearLayout linearTick;

  @NonNull
  public final LinearLayout linearTick2;

  @NonNull
  public final RelativeLayout linearTime;

  @NonNull
  public final RelativeLayout linearUsers;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * A second audio-related ProgressBar, separate from audioProgressBar. Updating one does not
   * affect the other.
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

  /**
   * Typed as CheckBox, so callers read and set its state through isChecked and setChecked. The
   * layout element at R.id.rbCash must be a CheckBox or a subclass.
   */
  @NonNull
  public final CheckBox rbCash;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  /**
   * Looked up under R.id.rl_amount. The snake-case ID becomes rlAmount here.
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

  /**
   * Looked up under R.id.rl_history, and rlMemory below under R.id.rl_memory. The matching text
   * views are tvHistory and tvMemory.
   */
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
   * Ends in a lowercase d and stays distinct from linearDate, ivDate, btnDate and txtdate, each
   * bound from its own required ID. rltime below follows the same pattern.
   */
  @NonNull
  public final RelativeLayout rldate;

  @NonNull
  public final RelativeLayout rltime;

  @NonNull
  public final TextView textVoice;

  /**
   * A RelativeLayout, not a text view, so setting text on it does not compile. The TextView with
   * the similar name is tvTitle.
   */
  @NonNull
  public final RelativeLayout title;

  /**
   * A LinearLayout under R.id.top, and a separate view from the RelativeLayout rlTops.
   */
  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvAddBill;

  @NonNull
  public final TextView tvAddItems;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvChooseCat;

  /**
   * A TextView under R.id.tvEqual, separate from the Button btnEqual, which comes from
   * R.id.btn_equal.
   */
  @NonNull
  public final TextView tvEqual;

  /**
   * The tv-prefixed fields tvHistory, tvMemory, tvResult and tvRs come from IDs written with an
   * underscore: R.id.tv_history, R.id.tv_memory, R.id.tv_result and R.id.tv_rs.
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
   * Uses the prefix tx, not txt, matching R.id.txEntries, and so sorts ahead of the txt fields.
   */
  @NonNull
  public final TextView txEntries;

  @NonNull
  public final TextView txtAddItems;

  @NonNull
  public final TextView txtBill;

  @NonNull
  public final TextView txtGave;

  @NonNull
  public final TextView txtGot;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtTime;

  /**
   * Looked up under R.id.txtacc_num. The underscore is dropped and the n is capitalised to give
   * txtaccNum.
   */
  @NonNull
  public final TextView txtaccNum;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txtphotos;

  /**
   * Declared as plain View, so any view class at R.id.view1, and likewise at view2 and viewCenter,
   * passes the type check in bind.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewCenter;

  /**
   * Private, so instances come only from bind, after every view has been found. The parameters
   * follow the same order as the fields and as the lookups in bind, sorted by field name with
   * capitals first. Many adjacent parameters share a type, so an argument shifted by one would
   * still compile and bind the wrong views.
   */
  private ExpenseBinding(@NonNull RelativeLayout rootView, @NonNull Button Bminus,
      @NonNull Button Bplus, @NonNull TextView UserNAme,
      @NonNull LottieAnimationView animationView2, @NonNull RecyclerView attachmentRecycler,
      @NonNull ProgressBar audioProgressBar, @NonNull Button back, @NonNull RelativeLayout body,
      @NonNull Button btn0, @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3,
      @NonNull Button btn4, @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7,
      @NonNull Button btn8, @NonNull Button btn9, @NonNull Button btnAllClear,
      @NonNull ImageView btnAudio, @NonNull ImageButton btnBack, @NonNull Button btnClear,
      @NonNull ImageView btnDate, @NonNull Button btnDivide, @NonNull Button btnDot,
      @NonNull Button btnEqual, @NonNull Button btnMinus, @NonNull Button btnMultiply,
      @NonNull ImageButton btnNext, @NonNull Button btnPlus, @NonNull Button btnReminder,
      @NonNull Button btnSave, @NonNull ImageView btnTime, @NonNull ImageView button,
      @NonNull Button buttql, @NonNull RelativeLayout done, @NonNull RelativeLayout doneWithButton,
      @NonNull EditText edtAmount, @NonNull EditText edtBill, @NonNull EditText edtDetail,
      @NonNull ImageButton fullButton, @NonNull PhotoView fullImage, @NonNull RelativeLayout fullRv,
      @NonNull Button gotledger, @NonNull ImageButton ibBack, @NonNull ImageButton ibClear,
      @NonNull ImageButton ibDownload1, @NonNull ImageButton ibDownload2,
      @NonNull ImageButton ibDownload3, @NonNull ImageButton ibRemove1,
      @NonNull ImageButton ibRemove2, @NonNull ImageButton ibRemove3, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView ivArro,
      @NonNull ImageView ivArrow, @NonNull ImageView ivAudioDownload, @NonNull ImageView ivC,
      @NonNull ImageView ivCat, @NonNull ImageView ivClear, @NonNull ImageView ivClearCat,
      @NonNull ImageView ivDate, @NonNull ImageView ivDelete, @NonNull ImageView ivPlayPause,
      @NonNull ImageView ivTime, @NonNull LinearLayout linearBill,
      @NonNull LinearLayout linearCalculator, @NonNull LinearLayout linearCash,
      @NonNull LinearLayout linearCat, @NonNull RelativeLayout linearDate,
      @NonNull LinearLayout linearImages, @NonNull LinearLayout linearItems,
      @NonNull LinearLayout linearItemsDetails, @NonNull LinearLayout linearTick,
      @NonNull LinearLayout linearTick2, @NonNull RelativeLayout linearTime,
      @NonNull RelativeLayout linearUsers, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ProgressBar pbAudio, @NonNull ImageButton picture,
      @NonNull RelativeLayout playerLayout, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3, @NonNull CheckBox rbCash,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3, @NonNull RelativeLayout rlAmount,
      @NonNull RelativeLayout rlAudiDownload, @NonNull RelativeLayout rlAudio,
      @NonNull RelativeLayout rlBill, @NonNull RelativeLayout rlBillText,
      @NonNull RelativeLayout rlCat, @NonNull RelativeLayout rlH,
      @NonNull RelativeLayout rlHeading, @NonNull RelativeLayout rlHistory,
      @NonNull RelativeLayout rlIbans, @NonNull RelativeLayout rlImages,
      @NonNull RelativeLayout rlItems, @NonNull RelativeLayout rlMemory,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlProgress1,
      @NonNull RelativeLayout rlProgress2, @NonNull RelativeLayout rlProgress3,
      @NonNull RelativeLayout rlTops, @NonNull RelativeLayout rldate,
      @NonNull RelativeLayout rltime, @NonNull TextView textVoice, @NonNull RelativeLayout title,
      @NonNull LinearLayout top, @NonNull TextView tvAddBill, @NonNull TextView tvAddItems,
      @NonNull TextView tvCash, @NonNull TextView tvCat, @NonNull TextView tvChooseCat,
      @NonNull TextView tvEqual, @NonNull TextView tvHistory, @NonNull TextView tvInvalid,
      @NonNull TextView tvItemsName, @NonNull TextView tvMemory, @NonNull TextView tvResult,
      @NonNull TextView tvRs, @NonNull TextView tvTitle, @NonNull TextView txEntries,
      @NonNull TextView txtAddItems, @NonNull TextView txtBill, @NonNull TextView txtGave,
      @NonNull TextView txtGot, @NonNull TextView txtRate, @NonNull TextView txtTime,
      @NonNull TextView txtaccNum, @NonNull TextView txtdate, @NonNull TextView txtphotos,
      @NonNull View view1, @NonNull View view2, @NonNull View viewCenter) {
    // Stores each reference exactly as received. Nothing is checked here, because bind has already
    // broken out on any null, so every @NonNull field holds a view.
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
    this.btnDate = btnDate;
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
    this.ivDate = ivDate;
    this.ivDelete = ivDelete;
    this.ivPlayPause = ivPlayPause;
    this.ivTime = ivTime;
    this.linearBill = linearBill;
    this.linearCalculator = linearCalculator;
    this.linearCash = linearCash;
    this.linearCat = linearCat;
    this.linearDate = linearDate;
    this.linearImages = linearImages;
    this.linearItems = linearItems;
    this.linearItemsDetails = linearItemsDetails;
    this.linearTick = linearTick;
    this.linearTick2 = linearTick2;
    this.linearTime = linearTime;
    this.linearUsers = linearUsers;
    this.lottieAnimationView = lottieAnimationView;
    this.pbAudio = pbAudio;
    this.picture = picture;
    this.playerLayout = playerLayout;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.rbCash = rbCash;
    this.recyclerView = recyclerView;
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
    this.rldate = rldate;
    this.rltime = rltime;
    this.textVoice = textVoice;
    this.title = title;
    this.top = top;
    this.tvAddBill = tvAddBill;
    this.tvAddItems = tvAddItems;
    this.tvCash = tvCash;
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
    this.txtAddItems = txtAddItems;
    this.txtBill = txtBill;
    this.txtGave = txtGave;
    this.txtGot = txtGot;
    this.txtRate = txtRate;
    this.txtTime = txtTime;
    this.txtaccNum = txtaccNum;
    this.txtdate = txtdate;
    this.txtphotos = txtphotos;
    this.view1 = view1;
    this.view2 = view2;
    this.viewCenter = viewCenter;
  }

  /**
   * Returns the same RelativeLayout on every call, namely the view bind was given. For the
   * one-argument inflate, this root is not attached to any parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The root's layout_ attributes then have
   * no parent to resolve against, and the tree is not added to any view.
   */
  @NonNull
  public static ExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When parent is given, LayoutInflater
   * uses it to build layout params for the root even if the root is not attached.
   */
  @NonNull
  public static ExpenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false. That makes LayoutInflater return the layout's own
    // root rather than parent, which bind needs for its RelativeLayout cast. Attaching, when asked
    // for, happens on the next lines.
    View root = inflater.inflate(R.layout.expense, parent, false);
    // With attachToParent true and parent null, execution reaches addView on null and throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so the binding is built on a tree that is already in the parent. A
    // missing view still throws here, after the root was added.
    return bind(root);
  }

  @NonNull
  public static ExpenseBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one breaks out and its ID is reported.
    int id;
    // The labeled block gives one exit for every failed lookup. A break skips the remaining
    // lookups and the return, and lands on the error code after the block, with id still holding
    // the ID that failed.
    missingId: {
      // Each step sets id before the lookup, so at a break it names the view just sought. For
      // example, if R.id.btn_5 is absent, btn_0 to btn_4 succeed, id stays at R.id.btn_5, and the
      // message ends in id/btn_5.
      id = R.id.Bminus;
      // findChildViewById returns a generic view type that the assignment casts to Button. If the
      // view at this ID exists but is not a Button, the cast throws ClassCastException, and that
      // error bypasses the missing-ID path.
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
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.body;
      RelativeLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // The layout IDs for the digit keys use an underscore, R.id.btn_0 to R.id.btn_9, and they
      // are looked up in numeric order. A layout missing several of them reports only the lowest.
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

      id = R.id.linearCat;
      LinearLayout linearCat = ViewBindings.findChildViewById(rootView, id);
      if (linearCat == null) {
        break missingId;
      }

      // Assigned to a RelativeLayout local, so here the type check, not the null check, decides
      // whether a LinearLayout at this ID is accepted. It is not accepted.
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

      id = R.id.linearTime;
      RelativeLayout linearTime = ViewBindings.findChildViewById(rootView, id);
      if (linearTime == null) {
        break missingId;
      }

      id = R.id.linearUsers;
      RelativeLayout linearUsers = ViewBindings.findChildViewById(rootView, id);
      if (linearUsers == null) {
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

      // The CheckBox local rejects any other view class at R.id.rbCash with ClassCastException. A
      // missing view goes through the missing-ID path instead.
      id = R.id.rbCash;
      CheckBox rbCash = ViewBindings.findChildViewById(rootView, id);
      if (rbCash == null) {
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

      id = R.id.tvCash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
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

      id = R.id.txtGot;
      TextView txtGot = ViewBindings.findChildViewById(rootView, id);
      if (txtGot == null) {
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

      // Because the local is plain View, only absence can fail here. Any view class at R.id.view1
      // is accepted.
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

      // This is the last lookup. Passing it means every one of the required IDs was found under
      // rootView.
      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. This cast is the only check
      // on the root's type, and it throws ClassCastException if rootView is not a RelativeLayout,
      // even when every child lookup has already succeeded.
      return new ExpenseBinding((RelativeLayout) rootView, Bminus, Bplus, UserNAme, animationView2,
          attachmentRecycler, audioProgressBar, back, body, btn0, btn1, btn2, btn3, btn4, btn5, btn6,
          btn7, btn8, btn9, btnAllClear, btnAudio, btnBack, btnClear, btnDate, btnDivide, btnDot,
          btnEqual, btnMinus, btnMultiply, btnNext, btnPlus, btnReminder, btnSave, btnTime, button,
          buttql, done, doneWithButton, edtAmount, edtBill, edtDetail, fullButton, fullImage, fullRv,
          gotledger, ibBack, ibClear, ibDownload1, ibDownload2, ibDownload3, ibRemove1, ibRemove2,
          ibRemove3, imageView1, imageView2, imageView3, ivArro, ivArrow, ivAudioDownload, ivC, ivCat,
          ivClear, ivClearCat, ivDate, ivDelete, ivPlayPause, ivTime, linearBill, linearCalculator,
          linearCash, linearCat, linearDate, linearImages, linearItems, linearItemsDetails, linearTick,
          linearTick2, linearTime, linearUsers, lottieAnimationView, pbAudio, picture, playerLayout,
          progressBar1, progressBar2, progressBar3, rbCash, recyclerView, rl1, rl2, rl3, rlAmount,
          rlAudiDownload, rlAudio, rlBill, rlBillText, rlCat, rlH, rlHeading, rlHistory, rlIbans,
          rlImages, rlItems, rlMemory, rlName, rlProgress1, rlProgress2, rlProgress3, rlTops, rldate,
          rltime, textVoice, title, top, tvAddBill, tvAddItems, tvCash, tvCat, tvChooseCat, tvEqual,
          tvHistory, tvInvalid, tvItemsName, tvMemory, tvResult, tvRs, tvTitle, txEntries, txtAddItems,
          txtBill, txtGave, txtGot, txtRate, txtTime, txtaccNum, txtdate, txtphotos, view1, view2,
          viewCenter);
    }
    // Reached only through a break, so id is the first ID that was not found. getResourceName
    // turns it into a full name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case. The views found before the failure are dropped, so a
    // caller never receives an instance with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
