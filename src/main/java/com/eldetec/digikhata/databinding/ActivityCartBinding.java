/*
 * Holds typed references to the views with ids in the activity_cart layout, so callers read fields
 * instead of calling findViewById again and again. Either inflate overload inflates the layout and
 * hands the new root to bind. bind looks up each id beneath that root, stops at the first id that
 * is absent, and otherwise passes every found view to the private constructor, which only stores
 * them. Each field is therefore set once and is never null afterwards. A missing id ends in a
 * NullPointerException that names its resource, and a root that is not a RelativeLayout ends in a
 * ClassCastException.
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

import com.eldetec.digikhata.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Instances come only from bind, because the constructor is private. Callers use inflate when they
 * need a new view tree and bind when a tree built from this layout already exists. All fields are
 * final, so an instance always describes the one tree it was built from, and a different tree
 * needs a new instance.
 */
public final class ActivityCartBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout. Only getRoot exposes it. Every other field is
   * found beneath it, so this is the view a caller attaches or shows.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names come from the XML ids used in bind. An underscore is dropped and the letter after
   * it is capitalised, so btn_AllClear becomes btnAllClear and rl_amount becomes rlAmount. An id
   * without an underscore, such as Bminus, is kept exactly, capital included.
   */
  @NonNull
  public final Button Bminus;

  @NonNull
  public final Button Bplus;

  /**
   * One of two RecyclerView fields. recyclerView below is a separate view under its own id, so
   * configuring one leaves the other untouched.
   */
  @NonNull
  public final RecyclerView attachmentRecycler;

  /**
   * Bound from the id back, which is a different id from btn_back behind btnBack. Both are
   * ImageButtons, so a listener set on one does not reach the other.
   */
  @NonNull
  public final ImageButton back;

  /**
   * btn0 through btn9 come from the ids btn_0 through btn_9. They are ten separate fields with no
   * indexed access, so code that handles every digit must name each field.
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

  @NonNull
  public final Button btnAllClear;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnClear;

  /**
   * Typed as ImageView even though the name starts with btn. Only ImageView and View methods are
   * available on it, and TextView methods such as setText are not.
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

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final Button btnPaid;

  @NonNull
  public final Button btnPlus;

  @NonNull
  public final Button btnReminder;

  /**
   * Like btnDate, this is an ImageView, not a Button.
   */
  @NonNull
  public final ImageView btnTime;

  @NonNull
  public final Button btnUnPaid;

  @NonNull
  public final Button btnsave;

  /**
   * Bound from the id button, but typed as ImageView, so it offers no Button or TextView methods.
   */
  @NonNull
  public final ImageView button;

  @NonNull
  public final Button buttql;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RelativeLayout done;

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
   * A PhotoView from the photoview library rather than a plain ImageView. The element with id
   * fullImage must be that class or a subclass, otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final PhotoView fullImage;

  /**
   * A RelativeLayout, not a RecyclerView, despite the name.
   */
  @NonNull
  public final RelativeLayout fullRv;

  @NonNull
  public final ImageButton ibClear;

  /**
   * ibDownload1 to 3, ibRemove1 to 3, imageView1 to 3, progressBar1 to 3 and rlProgress1 to 3 are
   * separate numbered fields. Code that treats them as slots must pick the field for each number
   * itself, because nothing here groups them.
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
  public final ImageView ivC;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout linearAdvTax;

  @NonNull
  public final LinearLayout linearAdvance;

  @NonNull
  public final LinearLayout linearBody;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearCalculator;

  @NonNull
  public final LinearLayout linearCash;

  @NonNull
  public final LinearLayout linearCheck;

  /**
   * Typed as RelativeLayout despite the linear prefix, as are linearPaid and linearTime.
   * LinearLayout-only methods such as setOrientation are not available on these three.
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
  public final LinearLayout linearUnpaid;

  @NonNull
  public final ImageButton picture;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final RadioButton rbCash;

  @NonNull
  public final RadioButton rbOnline;

  @NonNull
  public final RadioButton rbUnpaid;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rlAmount;

  /**
   * Typed as LinearLayout despite the rl prefix, as is rlDetails. RelativeLayout-specific calls do
   * not apply to them.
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

  @NonNull
  public final RelativeLayout rldate;

  @NonNull
  public final RelativeLayout rltime;

  @NonNull
  public final ScrollView scrollBottom;

  /**
   * The view under the id title is a RelativeLayout container, not a TextView. Any text would live
   * in a child view.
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
  public final TextView tvCash;

  @NonNull
  public final TextView tvDue;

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

  @NonNull
  public final TextView txEntries;

  @NonNull
  public final TextView txtBill;

  @NonNull
  public final TextView txtGave;

  @NonNull
  public final TextView txtGot;

  @NonNull
  public final TextView txtHead;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtaccNum;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txtphotos;

  /**
   * Typed as plain View, as are view1 and view2, so only View methods such as setVisibility are
   * available without a cast.
   */
  @NonNull
  public final View vCenter;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Only bind calls this constructor, passing arguments in the same order as the fields are
   * declared. Many parameters share a type, so swapping two of the same type still compiles and
   * silently binds the wrong view. Any reordering must change the parameter list, the assignments
   * and the call in bind together.
   */
  private ActivityCartBinding(@NonNull RelativeLayout rootView, @NonNull Button Bminus,
      @NonNull Button Bplus, @NonNull RecyclerView attachmentRecycler, @NonNull ImageButton back,
      @NonNull Button btn0, @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3,
      @NonNull Button btn4, @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7,
      @NonNull Button btn8, @NonNull Button btn9, @NonNull Button btnAllClear,
      @NonNull ImageButton btnBack, @NonNull Button btnClear, @NonNull ImageView btnDate,
      @NonNull Button btnDivide, @NonNull Button btnDot, @NonNull Button btnEqual,
      @NonNull Button btnMinus, @NonNull Button btnMultiply, @NonNull ImageButton btnNext,
      @NonNull Button btnPaid, @NonNull Button btnPlus, @NonNull Button btnReminder,
      @NonNull ImageView btnTime, @NonNull Button btnUnPaid, @NonNull Button btnsave,
      @NonNull ImageView button, @NonNull Button buttql, @NonNull CheckBox checkbox,
      @NonNull RelativeLayout done, @NonNull EditText edtAdvance, @NonNull EditText edtAmount,
      @NonNull EditText edtBill, @NonNull EditText edtDetail, @NonNull EditText edtDisc,
      @NonNull EditText edtTax, @NonNull ImageButton fullButton, @NonNull PhotoView fullImage,
      @NonNull RelativeLayout fullRv, @NonNull ImageButton ibClear, @NonNull ImageButton ibDownload1,
      @NonNull ImageButton ibDownload2, @NonNull ImageButton ibDownload3,
      @NonNull ImageButton ibRemove1, @NonNull ImageButton ibRemove2,
      @NonNull ImageButton ibRemove3, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView ivC, @NonNull ImageView ivClear,
      @NonNull ImageView ivDate, @NonNull ImageView ivTime, @NonNull LinearLayout linearAdvTax,
      @NonNull LinearLayout linearAdvance, @NonNull LinearLayout linearBody,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearCalculator,
      @NonNull LinearLayout linearCash, @NonNull LinearLayout linearCheck,
      @NonNull RelativeLayout linearDate, @NonNull LinearLayout linearImages,
      @NonNull LinearLayout linearItems, @NonNull LinearLayout linearItemsDetails,
      @NonNull LinearLayout linearOnline, @NonNull RelativeLayout linearPaid,
      @NonNull LinearLayout linearTick, @NonNull RelativeLayout linearTime,
      @NonNull LinearLayout linearUnpaid, @NonNull ImageButton picture,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull RadioButton rbCash, @NonNull RadioButton rbOnline,
      @NonNull RadioButton rbUnpaid, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3, @NonNull RelativeLayout rlAmount,
      @NonNull LinearLayout rlBill, @NonNull RelativeLayout rlBillText,
      @NonNull RelativeLayout rlClient, @NonNull RelativeLayout rlCustomer,
      @NonNull LinearLayout rlDetails, @NonNull RelativeLayout rlH, @NonNull RelativeLayout rlHeading,
      @NonNull RelativeLayout rlHistory, @NonNull RelativeLayout rlImages,
      @NonNull RelativeLayout rlItems, @NonNull RelativeLayout rlMemory,
      @NonNull RelativeLayout rlNotes, @NonNull RelativeLayout rlParty,
      @NonNull RelativeLayout rlProgress1, @NonNull RelativeLayout rlProgress2,
      @NonNull RelativeLayout rlProgress3, @NonNull RelativeLayout rlTops,
      @NonNull RelativeLayout rldate, @NonNull RelativeLayout rltime,
      @NonNull ScrollView scrollBottom, @NonNull RelativeLayout title, @NonNull TextView tvAddBill,
      @NonNull TextView tvAddDetails, @NonNull TextView tvAddItems, @NonNull TextView tvCash,
      @NonNull TextView tvDue, @NonNull TextView tvEqual, @NonNull TextView tvHistory,
      @NonNull TextView tvInvalid, @NonNull TextView tvItemsName, @NonNull TextView tvMemory,
      @NonNull TextView tvOnline, @NonNull TextView tvPaid, @NonNull TextView tvParty,
      @NonNull TextView tvResult, @NonNull TextView tvRs, @NonNull TextView tvUnpaid,
      @NonNull TextView txEntries, @NonNull TextView txtBill, @NonNull TextView txtGave,
      @NonNull TextView txtGot, @NonNull TextView txtHead, @NonNull TextView txtRate,
      @NonNull TextView txtTime, @NonNull TextView txtaccNum, @NonNull TextView txtdate,
      @NonNull TextView txtphotos, @NonNull View vCenter, @NonNull View view1, @NonNull View view2) {
    // No null checks happen here. bind has already rejected every null, and that is what makes the
    // @NonNull annotations hold.
    this.rootView = rootView;
    this.Bminus = Bminus;
    this.Bplus = Bplus;
    this.attachmentRecycler = attachmentRecycler;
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
    this.ivC = ivC;
    this.ivClear = ivClear;
    this.ivDate = ivDate;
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
    this.linearUnpaid = linearUnpaid;
    this.picture = picture;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.rbCash = rbCash;
    this.rbOnline = rbOnline;
    this.rbUnpaid = rbUnpaid;
    this.recyclerView = recyclerView;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rlAmount = rlAmount;
    this.rlBill = rlBill;
    this.rlBillText = rlBillText;
    this.rlClient = rlClient;
    this.rlCustomer = rlCustomer;
    this.rlDetails = rlDetails;
    this.rlH = rlH;
    this.rlHeading = rlHeading;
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
    this.title = title;
    this.tvAddBill = tvAddBill;
    this.tvAddDetails = tvAddDetails;
    this.tvAddItems = tvAddItems;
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
    this.txtBill = txtBill;
    this.txtGave = txtGave;
    this.txtGot = txtGot;
    this.txtHead = txtHead;
    this.txtRate = txtRate;
    this.txtTime = txtTime;
    this.txtaccNum = txtaccNum;
    this.txtdate = txtdate;
    this.txtphotos = txtphotos;
    this.vCenter = vCenter;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * ViewBinding declares getRoot as returning View. The covariant RelativeLayout return type lets
   * callers use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact object passed to bind. For an instance from inflate this is the newly
    // inflated tree, and for an instance from bind it is the caller's own view.
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. With no parent, LayoutInflater creates no layout params for
    // the root, so the layout_ attributes on the root XML element are ignored. The view gets its
    // params from whatever container it is added to later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not parent.
    // parent, when given, still supplies layout params of its type, so the root's layout_
    // attributes are applied. Any attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    // When attachToParent is true, parent must not be null. A null parent reaches parent.addView
    // and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root rather than parent, so lookups stay inside this layout. A view
    // with the same id elsewhere under parent is never picked up.
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing aborts binding.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call to the throw
    // below. id is declared outside the block so its last value survives the break. For example,
    // if btn_5 is absent, the nine lookups from Bminus through btn_4 succeed, the tenth leaves id
    // equal to R.id.btn_5, and no later view is checked.
    missingId: {
      // id is reassigned before each lookup, so at a break it holds the id that was just searched
      // for and not found.
      id = R.id.Bminus;
      // findChildViewById is generic in its return type, so the cast happens at this assignment. A
      // view that exists under this id but has another class throws ClassCastException here
      // instead of taking the missing-id path.
      Button Bminus = ViewBindings.findChildViewById(rootView, id);
      // Only a null result, meaning no view with this id under rootView, leads to the break.
      // Nothing else about the view is checked.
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

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // When several ids are absent, only the first one in lookup order is reported. Fixing it and
      // binding again may then expose the next one.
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

      // The lookups run in the same order as the field declarations, which is why btnDate sits
      // among the btn_ ids. Adding a field means adding its lookup at the matching position so
      // that failures are reported in a predictable order.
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
      // The element with id button must be an ImageView or subclass. A plain Button would fail the
      // cast, because Button is not an ImageView.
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

      id = R.id.fullImage;
      // The element found must be a PhotoView. A plain ImageView under this id would throw
      // ClassCastException at this assignment.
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

      // The XML id is linear_calculator, with an underscore, and the field is linearCalculator.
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

      id = R.id.linearDate;
      // The element with id linearDate must be a RelativeLayout or subclass. A LinearLayout here
      // fails the cast despite the name.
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
      // Same as linearDate: the element under id linearPaid is expected to be a RelativeLayout.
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

      id = R.id.linearUnpaid;
      LinearLayout linearUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (linearUnpaid == null) {
        break missingId;
      }

      id = R.id.picture;
      // picture is an ImageButton, so an ImageView that is not an ImageButton fails the cast even
      // though ImageButton extends ImageView.
      ImageButton picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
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
      // The second RecyclerView lookup. It is independent of attachmentRecycler, and either one
      // being absent stops binding on its own.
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

      id = R.id.rlBill;
      // The element with id rlBill must be a LinearLayout or subclass. The rl prefix does not
      // change the required type.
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
      // rlDetails, like rlBill, is expected to be a LinearLayout.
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

      id = R.id.rl_history;
      // The id rl_history maps to the field rlHistory. A failure message shows rl_history.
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

      id = R.id.scrollBottom;
      ScrollView scrollBottom = ViewBindings.findChildViewById(rootView, id);
      if (scrollBottom == null) {
        break missingId;
      }

      id = R.id.title;
      // The id title must belong to a RelativeLayout, so a TextView with that id fails the cast.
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

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Only the letter right after the underscore is capitalised, so txtacc_num becomes txtaccNum
      // and "acc" stays lower case.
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

      id = R.id.vCenter;
      // Typed as plain View, so whatever class carries this id is accepted and this lookup can
      // only fail by being absent.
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
      // The final lookup. Only after this one succeeds does control reach the constructor call.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast of rootView is the only check on
      // the root itself. A root that is not a RelativeLayout throws ClassCastException here, after
      // all child lookups have passed, and never the missing-view message. The argument order must
      // mirror the constructor's parameter list.
      return new ActivityCartBinding((RelativeLayout) rootView, Bminus, Bplus, attachmentRecycler,
          back, btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnAllClear, btnBack,
          btnClear, btnDate, btnDivide, btnDot, btnEqual, btnMinus, btnMultiply, btnNext, btnPaid,
          btnPlus, btnReminder, btnTime, btnUnPaid, btnsave, button, buttql, checkbox, done,
          edtAdvance, edtAmount, edtBill, edtDetail, edtDisc, edtTax, fullButton, fullImage, fullRv,
          ibClear, ibDownload1, ibDownload2, ibDownload3, ibRemove1, ibRemove2, ibRemove3,
          imageView1, imageView2, imageView3, ivC, ivClear, ivDate, ivTime, linearAdvTax,
          linearAdvance, linearBody, linearBottom, linearCalculator, linearCash, linearCheck,
          linearDate, linearImages, linearItems, linearItemsDetails, linearOnline, linearPaid,
          linearTick, linearTime, linearUnpaid, picture, progressBar1, progressBar2, progressBar3,
          rbCash, rbOnline, rbUnpaid, recyclerView, rl1, rl2, rl3, rlAmount, rlBill, rlBillText,
          rlClient, rlCustomer, rlDetails, rlH, rlHeading, rlHistory, rlImages, rlItems, rlMemory,
          rlNotes, rlParty, rlProgress1, rlProgress2, rlProgress3, rlTops, rldate, rltime,
          scrollBottom, title, tvAddBill, tvAddDetails, tvAddItems, tvCash, tvDue, tvEqual,
          tvHistory, tvInvalid, tvItemsName, tvMemory, tvOnline, tvPaid, tvParty, tvResult, tvRs,
          tvUnpaid, txEntries, txtBill, txtGave, txtGot, txtHead, txtRate, txtTime, txtaccNum,
          txtdate, txtphotos, vCenter, view1, view2);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing btn_0
    // produces "com.eldetec.digikhata:id/btn_0", which is the XML id and not the field name
    // btn0.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break out of the labelled block. The label and this local string
    // share the name missingId, which Java allows because labels have their own namespace. Callers
    // see an absent view as a NullPointerException even though no null reference was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
