/*
 * Holds typed references to the views of the fragment_customer layout, whose root is a
 * RelativeLayout, so callers can reach each view without looking it up by id again. Call inflate
 * or bind first; the fields are usable only on the instance they return. Both inflate methods lead
 * to bind. bind looks up each id under the root in a fixed order, and on the first id it cannot
 * find it throws with that id's resource name. Otherwise it passes every found view to the private
 * constructor, which stores them in final fields, and getRoot hands back the root for display.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances come only from bind, so a caller holding one knows every field below was found under
 * the same root. No field is reassigned after construction.
 */
public final class FragmentCustomerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the public view fields. It is the same
   * object that bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and was checked non-null in bind, so it points to the same view for
   * the whole life of this binding. Views that hold state, such as text or scroll position, keep
   * it only while that view tree is in use.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as plain View, so only View methods are available without a cast. bind accepts any view
   * class that carries this id.
   */
  @NonNull
  public final View bView;

  @NonNull
  public final ConstraintLayout bottolcontrain;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnTutorial;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibFilters;

  @NonNull
  public final ImageButton ibPDF;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDigiPOS;

  @NonNull
  public final ImageView ivKYC;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linearAdd;

  @NonNull
  public final LinearLayout linearAddCustomer;

  @NonNull
  public final LinearLayout linearAnimation;

  @NonNull
  public final LinearLayout linearArchived;

  @NonNull
  public final LinearLayout linearBank;

  @NonNull
  public final LinearLayout linearBill;

  @NonNull
  public final LinearLayout linearBottomDai;

  @NonNull
  public final LinearLayout linearBusinessCard;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearCalculator;

  @NonNull
  public final LinearLayout linearCashRegister;

  @NonNull
  public final LinearLayout linearEarnMoney;

  @NonNull
  public final LinearLayout linearEasypaisa;

  @NonNull
  public final LinearLayout linearExpense;

  @NonNull
  public final LinearLayout linearMoney;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearNotifications;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout linearget;

  @NonNull
  public final LinearLayout linearloan;

  @NonNull
  public final LinearLayout linearstaff;

  /**
   * Nothing in this class sets an adapter or layout manager on this list. The code that uses the
   * binding must supply both before the list can show items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBackup;

  @NonNull
  public final RelativeLayout rlLoan;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTotal;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView txAddCus;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtBank;

  @NonNull
  public final TextView txtMoney;

  /**
   * Like bView, these last three fields are typed as plain View. The lookup for them succeeds for
   * whatever widget class the layout uses with these ids.
   */
  @NonNull
  public final View vHide;

  @NonNull
  public final View vReport;

  @NonNull
  public final View viCenter;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check. The parameter order must match the argument order at the call in bind. Several
   * parameters share a type, such as the two Buttons or the many LinearLayouts, so a swap between
   * them would compile and silently wire the wrong view to a field.
   */
  private FragmentCustomerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View bView,
      @NonNull ConstraintLayout bottolcontrain, @NonNull Button btnClear,
      @NonNull Button btnTutorial, @NonNull CardView cardView,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText etHidden,
      @NonNull EditText etSearch, @NonNull ImageButton ibFilters, @NonNull ImageButton ibPDF,
      @NonNull ImageView imageView2, @NonNull ImageView img, @NonNull ImageView ivAnimation,
      @NonNull ImageView ivClear, @NonNull ImageView ivDigiPOS, @NonNull ImageView ivKYC,
      @NonNull ImageView ivSearch, @NonNull LinearLayout lin, @NonNull LinearLayout linearAdd,
      @NonNull LinearLayout linearAddCustomer, @NonNull LinearLayout linearAnimation,
      @NonNull LinearLayout linearArchived, @NonNull LinearLayout linearBank,
      @NonNull LinearLayout linearBill, @NonNull LinearLayout linearBottomDai,
      @NonNull LinearLayout linearBusinessCard, @NonNull LinearLayout linearButtons,
      @NonNull LinearLayout linearCalculator, @NonNull LinearLayout linearCashRegister,
      @NonNull LinearLayout linearEarnMoney, @NonNull LinearLayout linearEasypaisa,
      @NonNull LinearLayout linearExpense, @NonNull LinearLayout linearMoney,
      @NonNull LinearLayout linearNO, @NonNull LinearLayout linearNotifications,
      @NonNull LinearLayout linearReport, @NonNull LinearLayout linearSearch,
      @NonNull LinearLayout linearget, @NonNull LinearLayout linearloan,
      @NonNull LinearLayout linearstaff, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBackup, @NonNull RelativeLayout rlLoan,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTotal,
      @NonNull TextView textView3, @NonNull TextView tvCount2, @NonNull TextView tvGet,
      @NonNull TextView tvGive, @NonNull TextView tvGreen, @NonNull TextView tvHide,
      @NonNull TextView tvNO, @NonNull TextView tvRed, @NonNull TextView tvShow,
      @NonNull TextView txAddCus, @NonNull TextView txtAdd, @NonNull TextView txtBank,
      @NonNull TextView txtMoney, @NonNull View vHide, @NonNull View vReport,
      @NonNull View viCenter) {
    // Plain field copies with no checks of their own. They rely on bind having rejected a null for
    // every view.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bView = bView;
    this.bottolcontrain = bottolcontrain;
    this.btnClear = btnClear;
    this.btnTutorial = btnTutorial;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ibFilters = ibFilters;
    this.ibPDF = ibPDF;
    this.imageView2 = imageView2;
    this.img = img;
    this.ivAnimation = ivAnimation;
    this.ivClear = ivClear;
    this.ivDigiPOS = ivDigiPOS;
    this.ivKYC = ivKYC;
    this.ivSearch = ivSearch;
    this.lin = lin;
    this.linearAdd = linearAdd;
    this.linearAddCustomer = linearAddCustomer;
    this.linearAnimation = linearAnimation;
    this.linearArchived = linearArchived;
    this.linearBank = linearBank;
    this.linearBill = linearBill;
    this.linearBottomDai = linearBottomDai;
    this.linearBusinessCard = linearBusinessCard;
    this.linearButtons = linearButtons;
    this.linearCalculator = linearCalculator;
    this.linearCashRegister = linearCashRegister;
    this.linearEarnMoney = linearEarnMoney;
    this.linearEasypaisa = linearEasypaisa;
    this.linearExpense = linearExpense;
    this.linearMoney = linearMoney;
    this.linearNO = linearNO;
    this.linearNotifications = linearNotifications;
    this.linearReport = linearReport;
    this.linearSearch = linearSearch;
    this.linearget = linearget;
    this.linearloan = linearloan;
    this.linearstaff = linearstaff;
    this.recyclerView = recyclerView;
    this.rlBackup = rlBackup;
    this.rlLoan = rlLoan;
    this.rlSearch = rlSearch;
    this.rlTotal = rlTotal;
    this.textView3 = textView3;
    this.tvCount2 = tvCount2;
    this.tvGet = tvGet;
    this.tvGive = tvGive;
    this.tvGreen = tvGreen;
    this.tvHide = tvHide;
    this.tvNO = tvNO;
    this.tvRed = tvRed;
    this.tvShow = tvShow;
    this.txAddCus = txAddCus;
    this.txtAdd = txtAdd;
    this.txtBank = txtBank;
    this.txtMoney = txtMoney;
    this.vHide = vHide;
    this.vReport = vReport;
    this.viCenter = viCenter;
  }

  /**
   * Declared to return RelativeLayout rather than View. Java allows this narrower return type when
   * overriding ViewBinding.getRoot, so callers get RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the view to return from a fragment's view-creation callback or to add to a
    // container. The binding does not attach it anywhere itself.
    return rootView;
  }

  /**
   * This overload inflates with no parent. The root's layout_* attributes are therefore not
   * resolved against any container, and the returned tree is detached until the caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. The attach branch in the three-argument overload is
    // then skipped, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used to generate layout parameters for the inflated root. Passing
   * true for attachToParent requires a non-null parent, because the parent is dereferenced below.
   */
  @NonNull
  public static FragmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. This way the returned View is the inflated
    // RelativeLayout itself; with true, LayoutInflater would return the parent, and the cast in
    // bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.fragment_customer, parent, false);
    // Attaching is done by hand after inflation. It gives the same end result as attaching during
    // inflation, while keeping a handle on the inflated root.
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here, before any view
      // lookup happens.
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was attached. Its checks are the
    // same either way.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or a view of the same shape. Every lookup below
   * searches beneath it, and it is cast to RelativeLayout only after all 62 lookups succeed. Any
   * other root type therefore fails with a ClassCastException at the constructor call, not with
   * the missing-view message.
   */
  @NonNull
  public static FragmentCustomerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is reported below.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. The code after the block reads it to build the message.
    missingId: {
      // findChildViewById searches rootView's descendants and returns the generic type the caller
      // asks for. Assigning the result to AppBarLayout inserts a cast, so a view with this id but
      // of a different class throws ClassCastException here instead of being reported as missing.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Because bView is typed as View, the inserted cast always succeeds. Only a missing id can
      // stop the binding at this step.
      id = R.id.bView;
      View bView = ViewBindings.findChildViewById(rootView, id);
      if (bView == null) {
        break missingId;
      }

      id = R.id.bottolcontrain;
      ConstraintLayout bottolcontrain = ViewBindings.findChildViewById(rootView, id);
      if (bottolcontrain == null) {
        break missingId;
      }

      id = R.id.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.etHidden;
      EditText etHidden = ViewBindings.findChildViewById(rootView, id);
      if (etHidden == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ibFilters;
      ImageButton ibFilters = ViewBindings.findChildViewById(rootView, id);
      if (ibFilters == null) {
        break missingId;
      }

      id = R.id.ibPDF;
      ImageButton ibPDF = ViewBindings.findChildViewById(rootView, id);
      if (ibPDF == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivAnimation;
      ImageView ivAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimation == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivDigiPOS;
      ImageView ivDigiPOS = ViewBindings.findChildViewById(rootView, id);
      if (ivDigiPOS == null) {
        break missingId;
      }

      id = R.id.ivKYC;
      ImageView ivKYC = ViewBindings.findChildViewById(rootView, id);
      if (ivKYC == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The checks follow the same order as the fields, and the first missing id wins. For
      // example, if both lin and tvGet were absent, the break here would leave id set to R.id.lin,
      // and tvGet would never be looked up or named.
      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.linearAdd;
      LinearLayout linearAdd = ViewBindings.findChildViewById(rootView, id);
      if (linearAdd == null) {
        break missingId;
      }

      id = R.id.linearAddCustomer;
      LinearLayout linearAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linearAddCustomer == null) {
        break missingId;
      }

      id = R.id.linearAnimation;
      LinearLayout linearAnimation = ViewBindings.findChildViewById(rootView, id);
      if (linearAnimation == null) {
        break missingId;
      }

      id = R.id.linearArchived;
      LinearLayout linearArchived = ViewBindings.findChildViewById(rootView, id);
      if (linearArchived == null) {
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

      id = R.id.linearBottomDai;
      LinearLayout linearBottomDai = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomDai == null) {
        break missingId;
      }

      id = R.id.linearBusinessCard;
      LinearLayout linearBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (linearBusinessCard == null) {
        break missingId;
      }

      id = R.id.linearButtons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.linearCalculator;
      LinearLayout linearCalculator = ViewBindings.findChildViewById(rootView, id);
      if (linearCalculator == null) {
        break missingId;
      }

      id = R.id.linearCashRegister;
      LinearLayout linearCashRegister = ViewBindings.findChildViewById(rootView, id);
      if (linearCashRegister == null) {
        break missingId;
      }

      id = R.id.linearEarnMoney;
      LinearLayout linearEarnMoney = ViewBindings.findChildViewById(rootView, id);
      if (linearEarnMoney == null) {
        break missingId;
      }

      id = R.id.linearEasypaisa;
      LinearLayout linearEasypaisa = ViewBindings.findChildViewById(rootView, id);
      if (linearEasypaisa == null) {
        break missingId;
      }

      id = R.id.linearExpense;
      LinearLayout linearExpense = ViewBindings.findChildViewById(rootView, id);
      if (linearExpense == null) {
        break missingId;
      }

      id = R.id.linearMoney;
      LinearLayout linearMoney = ViewBindings.findChildViewById(rootView, id);
      if (linearMoney == null) {
        break missingId;
      }

      id = R.id.linearNO;
      LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
      if (linearNO == null) {
        break missingId;
      }

      id = R.id.linearNotifications;
      LinearLayout linearNotifications = ViewBindings.findChildViewById(rootView, id);
      if (linearNotifications == null) {
        break missingId;
      }

      id = R.id.linearReport;
      LinearLayout linearReport = ViewBindings.findChildViewById(rootView, id);
      if (linearReport == null) {
        break missingId;
      }

      id = R.id.linearSearch;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.linearget;
      LinearLayout linearget = ViewBindings.findChildViewById(rootView, id);
      if (linearget == null) {
        break missingId;
      }

      id = R.id.linearloan;
      LinearLayout linearloan = ViewBindings.findChildViewById(rootView, id);
      if (linearloan == null) {
        break missingId;
      }

      id = R.id.linearstaff;
      LinearLayout linearstaff = ViewBindings.findChildViewById(rootView, id);
      if (linearstaff == null) {
        break missingId;
      }

      // As with the other typed lookups, a RecyclerView subclass carrying this id is accepted, but
      // a plain View with the id would fail the inserted cast.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlBackup;
      RelativeLayout rlBackup = ViewBindings.findChildViewById(rootView, id);
      if (rlBackup == null) {
        break missingId;
      }

      id = R.id.rlLoan;
      RelativeLayout rlLoan = ViewBindings.findChildViewById(rootView, id);
      if (rlLoan == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlTotal;
      RelativeLayout rlTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlTotal == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvCount2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup. This is what keeps the reported name tied to
      // the failing lookup rather than to an earlier one.
      id = R.id.tvGet;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tvGive;
      TextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.tvGreen;
      TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tvHide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.tvRed;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tvShow;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.txAddCus;
      TextView txAddCus = ViewBindings.findChildViewById(rootView, id);
      if (txAddCus == null) {
        break missingId;
      }

      id = R.id.txtAdd;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txtBank;
      TextView txtBank = ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
        break missingId;
      }

      id = R.id.txtMoney;
      TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.vHide;
      View vHide = ViewBindings.findChildViewById(rootView, id);
      if (vHide == null) {
        break missingId;
      }

      id = R.id.vReport;
      View vReport = ViewBindings.findChildViewById(rootView, id);
      if (vReport == null) {
        break missingId;
      }

      // This is the last of the 62 checks. Falling through past it means every id was found, and
      // control reaches the return without touching the code after the block.
      id = R.id.viCenter;
      View viCenter = ViewBindings.findChildViewById(rootView, id);
      if (viCenter == null) {
        break missingId;
      }

      // Arguments are passed positionally in the constructor's order. Adding, removing or
      // reordering a view means changing the field, the constructor parameter, the assignment, the
      // lookup and this argument list together.
      return new FragmentCustomerBinding((RelativeLayout) rootView, appBarLayout, bView,
          bottolcontrain, btnClear, btnTutorial, cardView, constraintLayout, etHidden, etSearch,
          ibFilters, ibPDF, imageView2, img, ivAnimation, ivClear, ivDigiPOS, ivKYC, ivSearch, lin,
          linearAdd, linearAddCustomer, linearAnimation, linearArchived, linearBank, linearBill,
          linearBottomDai, linearBusinessCard, linearButtons, linearCalculator, linearCashRegister,
          linearEarnMoney, linearEasypaisa, linearExpense, linearMoney, linearNO, linearNotifications,
          linearReport, linearSearch, linearget, linearloan, linearstaff, recyclerView, rlBackup,
          rlLoan, rlSearch, rlTotal, textView3, tvCount2, tvGet, tvGive, tvGreen, tvHide, tvNO,
          tvRed, tvShow, txAddCus, txtAdd, txtBank, txtMoney, vHide, vReport, viCenter);
    }
    // Reached only through a break, so id is the first id that could not be found. getResourceName
    // yields the full form package:type/entry, so a missing tvGet would appear as something like
    // <package>:id/tvGet.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise on bind and on both
    // inflate methods. A layout that has lost a view therefore fails as soon as it is bound, not
    // later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
