/*
 * Wraps the activity_faqs layout so callers reach its views through typed fields instead of
 * repeated findViewById calls. Control runs from either inflate overload. It inflates
 * R.layout.activity_faqs without attaching it, optionally adds the result to the parent, and hands
 * the root to bind. bind looks up every required ID beneath the root in a fixed order. Only when
 * all lookups succeed does it pass the views to the private constructor, which stores them in
 * final fields. If any lookup returns null, no object is built and a NullPointerException names
 * the first missing ID, so a returned instance always has every field set.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Holds one reference per required view plus the root. Every field is final and assigned only in
 * the private constructor, so an instance can never be pointed at a different view tree; a new
 * tree needs a new bind call. Instances come only from bind, either directly or through one of the
 * inflate overloads.
 */
public final class ActivityFaqsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It arrives in bind as a plain View and is cast to
   * RelativeLayout there, so a root of any other class fails with a ClassCastException, and only
   * after all the child lookups have already succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout HowtolinearCustomer;

  @NonNull
  public final LinearLayout HowtolinearProfile;

  @NonNull
  public final LinearLayout HowtolinearReport;

  @NonNull
  public final LinearLayout Howtolinearbackup;

  @NonNull
  public final LinearLayout alldetail;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView deatil4;

  @NonNull
  public final TextView detail5;

  /**
   * Declared as ImageButton, unlike the ImageView fields around it. If the view with this ID in
   * the layout were a plain ImageView, bind would fail with a ClassCastException rather than with
   * the missing-view exception.
   */
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ikey10;

  @NonNull
  public final ImageView ikey14;

  @NonNull
  public final ImageView ikey15;

  @NonNull
  public final ImageView ikeym;

  @NonNull
  public final ImageView ivKey;

  @NonNull
  public final ImageView ivKey2;

  @NonNull
  public final ImageView ivKey3;

  @NonNull
  public final ImageView ivKey4;

  @NonNull
  public final ImageView ivKey5;

  @NonNull
  public final ImageView ivKey6;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivbackup;

  @NonNull
  public final ImageView ivcallreminder;

  @NonNull
  public final ImageView ivk;

  @NonNull
  public final ImageView ivk2;

  @NonNull
  public final ImageView ivk4;

  @NonNull
  public final ImageView ivk5;

  @NonNull
  public final ImageView ivk7;

  @NonNull
  public final ImageView ivk8;

  @NonNull
  public final ImageView ivkey11;

  @NonNull
  public final ImageView ivkey15;

  @NonNull
  public final ImageView ivkey16;

  @NonNull
  public final ImageView ivkey3;

  @NonNull
  public final ImageView ivpProfile;

  @NonNull
  public final ImageView ivpayment;

  @NonNull
  public final ImageView ivperson;

  /**
   * Typed as RelativeLayout whatever the linear prefix in the name suggests. The field type, not
   * the name, decides the cast in bind, so changing this view's class in the layout means changing
   * this type, the constructor parameter and the local in bind together.
   */
  @NonNull
  public final RelativeLayout linearCustomer;

  @NonNull
  public final RelativeLayout linearProfiles;

  @NonNull
  public final RelativeLayout linearReminder;

  /**
   * Unlike linearReportMain below, this one is a LinearLayout. The two are separate IDs with
   * separate lookups, so each must exist in the layout on its own for bind to succeed.
   */
  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final RelativeLayout linearReportMain;

  @NonNull
  public final RelativeLayout linearbackupMain;

  @NonNull
  public final LinearLayout linearbottom2;

  @NonNull
  public final LinearLayout linearchat;

  @NonNull
  public final LinearLayout linearchat2;

  @NonNull
  public final LinearLayout linearmsg;

  @NonNull
  public final LinearLayout linearmsg2;

  /**
   * rlTop and tvTop are descendants found by ID like the other fields. Neither of them is the root
   * view, which is only reachable through getRoot.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rladdcustomer;

  @NonNull
  public final RelativeLayout rladdtrans;

  @NonNull
  public final RelativeLayout rlcanitrasfer;

  @NonNull
  public final RelativeLayout rlcanmanaualbackup;

  @NonNull
  public final RelativeLayout rleanddcus;

  @NonNull
  public final RelativeLayout rleanddtrans;

  @NonNull
  public final RelativeLayout rlenablesms;

  @NonNull
  public final RelativeLayout rlhowtoAutomaticBackup;

  @NonNull
  public final RelativeLayout rlhowtoapplock;

  @NonNull
  public final RelativeLayout rlhowtochangelan;

  @NonNull
  public final RelativeLayout rlhowtodownlaodone;

  @NonNull
  public final RelativeLayout rlhowtodownloadReport;

  @NonNull
  public final RelativeLayout rlhowtosend;

  @NonNull
  public final RelativeLayout rlhowtosetlock;

  @NonNull
  public final RelativeLayout rlhowtoviewreport;

  @NonNull
  public final RelativeLayout rlpaymentdate;

  @NonNull
  public final RelativeLayout rlsharetrans;

  @NonNull
  public final RelativeLayout rlsmslang;

  /**
   * The only ScrollView field. Like the others it is a descendant found by ID, not the root, which
   * is the RelativeLayout held in rootView.
   */
  @NonNull
  public final ScrollView scrollmain;

  /**
   * thumbdown and tumbup keep exactly the spellings of the R.id entries looked up in bind. Callers
   * refer to these spellings, so any rename has to follow the layout ID, the lookup and the
   * constructor parameter together.
   */
  @NonNull
  public final ImageView thumbdown;

  @NonNull
  public final ImageView tumbup;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView txtDeatil1;

  @NonNull
  public final TextView txtManageCustomer;

  @NonNull
  public final TextView txtaddCus;

  @NonNull
  public final TextView txtaddtrans;

  @NonNull
  public final TextView txtbackuo;

  @NonNull
  public final TextView txtcall;

  @NonNull
  public final TextView txtcanitrasfer;

  @NonNull
  public final TextView txtcanmanaualbackup;

  @NonNull
  public final TextView txtchangelang;

  @NonNull
  public final TextView txtchat;

  @NonNull
  public final TextView txtdescription;

  @NonNull
  public final TextView txtdetail2;

  @NonNull
  public final TextView txtdetail3;

  @NonNull
  public final TextView txtdont;

  @NonNull
  public final TextView txtdont2;

  @NonNull
  public final TextView txtedircus;

  @NonNull
  public final TextView txtedittrans;

  @NonNull
  public final TextView txtenablesms;

  @NonNull
  public final TextView txtheading;

  @NonNull
  public final TextView txthowtoAutomaticBackup;

  @NonNull
  public final TextView txthowtoapplock;

  @NonNull
  public final TextView txthowtochangelan;

  @NonNull
  public final TextView txthowtodownlaodone;

  @NonNull
  public final TextView txthowtodownloadReport;

  @NonNull
  public final TextView txthowtosend;

  @NonNull
  public final TextView txthowtosetlock;

  @NonNull
  public final TextView txthowtoviewreport;

  @NonNull
  public final TextView txtpaydate;

  @NonNull
  public final TextView txtprofile;

  @NonNull
  public final TextView txtreminder;

  @NonNull
  public final TextView txtreport;

  @NonNull
  public final TextView txtsharetrans;

  /**
   * Only reachable from bind. Many parameters share a type, so the compiler cannot catch two
   * same-typed arguments swapped in the call from bind. The argument order there must stay exactly
   * in step with this parameter list and with the assignments below.
   */
  private ActivityFaqsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout HowtolinearCustomer, @NonNull LinearLayout HowtolinearProfile,
      @NonNull LinearLayout HowtolinearReport, @NonNull LinearLayout Howtolinearbackup,
      @NonNull LinearLayout alldetail, @NonNull LinearLayout bottom, @NonNull TextView deatil4,
      @NonNull TextView detail5, @NonNull ImageButton ibBack, @NonNull ImageView ikey10,
      @NonNull ImageView ikey14, @NonNull ImageView ikey15, @NonNull ImageView ikeym,
      @NonNull ImageView ivKey, @NonNull ImageView ivKey2, @NonNull ImageView ivKey3,
      @NonNull ImageView ivKey4, @NonNull ImageView ivKey5, @NonNull ImageView ivKey6,
      @NonNull ImageView ivReport, @NonNull ImageView ivbackup, @NonNull ImageView ivcallreminder,
      @NonNull ImageView ivk, @NonNull ImageView ivk2, @NonNull ImageView ivk4,
      @NonNull ImageView ivk5, @NonNull ImageView ivk7, @NonNull ImageView ivk8,
      @NonNull ImageView ivkey11, @NonNull ImageView ivkey15, @NonNull ImageView ivkey16,
      @NonNull ImageView ivkey3, @NonNull ImageView ivpProfile, @NonNull ImageView ivpayment,
      @NonNull ImageView ivperson, @NonNull RelativeLayout linearCustomer,
      @NonNull RelativeLayout linearProfiles, @NonNull RelativeLayout linearReminder,
      @NonNull LinearLayout linearReport, @NonNull RelativeLayout linearReportMain,
      @NonNull RelativeLayout linearbackupMain, @NonNull LinearLayout linearbottom2,
      @NonNull LinearLayout linearchat, @NonNull LinearLayout linearchat2,
      @NonNull LinearLayout linearmsg, @NonNull LinearLayout linearmsg2,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rladdcustomer,
      @NonNull RelativeLayout rladdtrans, @NonNull RelativeLayout rlcanitrasfer,
      @NonNull RelativeLayout rlcanmanaualbackup, @NonNull RelativeLayout rleanddcus,
      @NonNull RelativeLayout rleanddtrans, @NonNull RelativeLayout rlenablesms,
      @NonNull RelativeLayout rlhowtoAutomaticBackup, @NonNull RelativeLayout rlhowtoapplock,
      @NonNull RelativeLayout rlhowtochangelan, @NonNull RelativeLayout rlhowtodownlaodone,
      @NonNull RelativeLayout rlhowtodownloadReport, @NonNull RelativeLayout rlhowtosend,
      @NonNull RelativeLayout rlhowtosetlock, @NonNull RelativeLayout rlhowtoviewreport,
      @NonNull RelativeLayout rlpaymentdate, @NonNull RelativeLayout rlsharetrans,
      @NonNull RelativeLayout rlsmslang, @NonNull ScrollView scrollmain,
      @NonNull ImageView thumbdown, @NonNull ImageView tumbup, @NonNull TextView tvTop,
      @NonNull TextView txtDeatil1, @NonNull TextView txtManageCustomer,
      @NonNull TextView txtaddCus, @NonNull TextView txtaddtrans, @NonNull TextView txtbackuo,
      @NonNull TextView txtcall, @NonNull TextView txtcanitrasfer,
      @NonNull TextView txtcanmanaualbackup, @NonNull TextView txtchangelang,
      @NonNull TextView txtchat, @NonNull TextView txtdescription, @NonNull TextView txtdetail2,
      @NonNull TextView txtdetail3, @NonNull TextView txtdont, @NonNull TextView txtdont2,
      @NonNull TextView txtedircus, @NonNull TextView txtedittrans,
      @NonNull TextView txtenablesms, @NonNull TextView txtheading,
      @NonNull TextView txthowtoAutomaticBackup, @NonNull TextView txthowtoapplock,
      @NonNull TextView txthowtochangelan, @NonNull TextView txthowtodownlaodone,
      @NonNull TextView txthowtodownloadReport, @NonNull TextView txthowtosend,
      @NonNull TextView txthowtosetlock, @NonNull TextView txthowtoviewreport,
      @NonNull TextView txtpaydate, @NonNull TextView txtprofile, @NonNull TextView txtreminder,
      @NonNull TextView txtreport, @NonNull TextView txtsharetrans) {
    // Plain assignment with no checks. Non-null values are guaranteed by bind, the only caller,
    // which refuses to call this constructor when any lookup fails.
    this.rootView = rootView;
    this.HowtolinearCustomer = HowtolinearCustomer;
    this.HowtolinearProfile = HowtolinearProfile;
    this.HowtolinearReport = HowtolinearReport;
    this.Howtolinearbackup = Howtolinearbackup;
    this.alldetail = alldetail;
    this.bottom = bottom;
    this.deatil4 = deatil4;
    this.detail5 = detail5;
    this.ibBack = ibBack;
    this.ikey10 = ikey10;
    this.ikey14 = ikey14;
    this.ikey15 = ikey15;
    this.ikeym = ikeym;
    this.ivKey = ivKey;
    this.ivKey2 = ivKey2;
    this.ivKey3 = ivKey3;
    this.ivKey4 = ivKey4;
    this.ivKey5 = ivKey5;
    this.ivKey6 = ivKey6;
    this.ivReport = ivReport;
    this.ivbackup = ivbackup;
    this.ivcallreminder = ivcallreminder;
    this.ivk = ivk;
    this.ivk2 = ivk2;
    this.ivk4 = ivk4;
    this.ivk5 = ivk5;
    this.ivk7 = ivk7;
    this.ivk8 = ivk8;
    this.ivkey11 = ivkey11;
    this.ivkey15 = ivkey15;
    this.ivkey16 = ivkey16;
    this.ivkey3 = ivkey3;
    this.ivpProfile = ivpProfile;
    this.ivpayment = ivpayment;
    this.ivperson = ivperson;
    this.linearCustomer = linearCustomer;
    this.linearProfiles = linearProfiles;
    this.linearReminder = linearReminder;
    this.linearReport = linearReport;
    this.linearReportMain = linearReportMain;
    this.linearbackupMain = linearbackupMain;
    this.linearbottom2 = linearbottom2;
    this.linearchat = linearchat;
    this.linearchat2 = linearchat2;
    this.linearmsg = linearmsg;
    this.linearmsg2 = linearmsg2;
    this.rlTop = rlTop;
    this.rladdcustomer = rladdcustomer;
    this.rladdtrans = rladdtrans;
    this.rlcanitrasfer = rlcanitrasfer;
    this.rlcanmanaualbackup = rlcanmanaualbackup;
    this.rleanddcus = rleanddcus;
    this.rleanddtrans = rleanddtrans;
    this.rlenablesms = rlenablesms;
    this.rlhowtoAutomaticBackup = rlhowtoAutomaticBackup;
    this.rlhowtoapplock = rlhowtoapplock;
    this.rlhowtochangelan = rlhowtochangelan;
    this.rlhowtodownlaodone = rlhowtodownlaodone;
    this.rlhowtodownloadReport = rlhowtodownloadReport;
    this.rlhowtosend = rlhowtosend;
    this.rlhowtosetlock = rlhowtosetlock;
    this.rlhowtoviewreport = rlhowtoviewreport;
    this.rlpaymentdate = rlpaymentdate;
    this.rlsharetrans = rlsharetrans;
    this.rlsmslang = rlsmslang;
    this.scrollmain = scrollmain;
    this.thumbdown = thumbdown;
    this.tumbup = tumbup;
    this.tvTop = tvTop;
    this.txtDeatil1 = txtDeatil1;
    this.txtManageCustomer = txtManageCustomer;
    this.txtaddCus = txtaddCus;
    this.txtaddtrans = txtaddtrans;
    this.txtbackuo = txtbackuo;
    this.txtcall = txtcall;
    this.txtcanitrasfer = txtcanitrasfer;
    this.txtcanmanaualbackup = txtcanmanaualbackup;
    this.txtchangelang = txtchangelang;
    this.txtchat = txtchat;
    this.txtdescription = txtdescription;
    this.txtdetail2 = txtdetail2;
    this.txtdetail3 = txtdetail3;
    this.txtdont = txtdont;
    this.txtdont2 = txtdont2;
    this.txtedircus = txtedircus;
    this.txtedittrans = txtedittrans;
    this.txtenablesms = txtenablesms;
    this.txtheading = txtheading;
    this.txthowtoAutomaticBackup = txthowtoAutomaticBackup;
    this.txthowtoapplock = txthowtoapplock;
    this.txthowtochangelan = txthowtochangelan;
    this.txthowtodownlaodone = txthowtodownlaodone;
    this.txthowtodownloadReport = txthowtodownloadReport;
    this.txthowtosend = txthowtosend;
    this.txthowtosetlock = txthowtosetlock;
    this.txthowtoviewreport = txthowtoviewreport;
    this.txtpaydate = txtpaydate;
    this.txtprofile = txtprofile;
    this.txtreminder = txtreminder;
    this.txtreport = txtreport;
    this.txtsharetrans = txtsharetrans;
  }

  /**
   * Returns the outer RelativeLayout, narrowing ViewBinding's View return type so callers get
   * RelativeLayout methods without a cast. It is the same object that was passed to bind, only
   * cast, not a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a layout with no parent yet. With a null parent, LayoutInflater has no
   * container to build layout params from, so the root's layout_ size and margin attributes are
   * not applied until the view is added somewhere with params.
   */
  @NonNull
  public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and false. The returned
    // root therefore has no parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call throws a NullPointerException after the layout has already been
   * inflated.
   */
  @NonNull
  public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attaching is wanted. When LayoutInflater
    // attaches, it returns the parent rather than the inflated view, and bind needs the layout's
    // own root. Passing parent still lets the root's layout params be generated for that
    // container.
    View root = inflater.inflate(R.layout.activity_faqs, parent, false);
    // Attaching is done by hand afterwards so the returned binding still wraps the inflated root.
    // addView with a single argument places the root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required ID makes this throw. When attachToParent is true, that
    // exception leaves an inflated view already added to parent, because addView ran first.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, not only one coming from inflate, as long as it is a
   * RelativeLayout holding every ID looked up below. Each call repeats every tree search, so
   * keeping the returned object avoids doing that work again.
   */
  @NonNull
  public static ActivityFaqsBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found and reports its ID.
    int id;
    // The labeled block is the only path to a successful return; every failed lookup breaks out of
    // it to the code after the closing brace. Because id is set before each lookup, it still holds
    // the failing ID on exit. If the first three views exist but HowtolinearReport does not, the
    // break leaves id equal to R.id.HowtolinearReport and later IDs are never tried.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the earliest one
      // in this sequence is reported. Supplying that view may then reveal the next missing one on
      // the following run.
      id = R.id.HowtolinearCustomer;
      // findChildViewById searches the views beneath rootView, and a null result means no view
      // with that ID was found there. The generic return value is cast to the local's declared
      // type on assignment.
      LinearLayout HowtolinearCustomer = ViewBindings.findChildViewById(rootView, id);
      if (HowtolinearCustomer == null) {
        break missingId;
      }

      id = R.id.HowtolinearProfile;
      LinearLayout HowtolinearProfile = ViewBindings.findChildViewById(rootView, id);
      if (HowtolinearProfile == null) {
        break missingId;
      }

      id = R.id.HowtolinearReport;
      LinearLayout HowtolinearReport = ViewBindings.findChildViewById(rootView, id);
      if (HowtolinearReport == null) {
        break missingId;
      }

      id = R.id.Howtolinearbackup;
      LinearLayout Howtolinearbackup = ViewBindings.findChildViewById(rootView, id);
      if (Howtolinearbackup == null) {
        break missingId;
      }

      id = R.id.alldetail;
      LinearLayout alldetail = ViewBindings.findChildViewById(rootView, id);
      if (alldetail == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.deatil4;
      TextView deatil4 = ViewBindings.findChildViewById(rootView, id);
      if (deatil4 == null) {
        break missingId;
      }

      id = R.id.detail5;
      TextView detail5 = ViewBindings.findChildViewById(rootView, id);
      if (detail5 == null) {
        break missingId;
      }

      // The only ImageButton lookup. A view with this ID of another class fails with a
      // ClassCastException here, bypassing the missing-ID message entirely.
      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ikey10;
      ImageView ikey10 = ViewBindings.findChildViewById(rootView, id);
      if (ikey10 == null) {
        break missingId;
      }

      id = R.id.ikey14;
      ImageView ikey14 = ViewBindings.findChildViewById(rootView, id);
      if (ikey14 == null) {
        break missingId;
      }

      id = R.id.ikey15;
      ImageView ikey15 = ViewBindings.findChildViewById(rootView, id);
      if (ikey15 == null) {
        break missingId;
      }

      id = R.id.ikeym;
      ImageView ikeym = ViewBindings.findChildViewById(rootView, id);
      if (ikeym == null) {
        break missingId;
      }

      id = R.id.ivKey;
      ImageView ivKey = ViewBindings.findChildViewById(rootView, id);
      if (ivKey == null) {
        break missingId;
      }

      id = R.id.ivKey2;
      ImageView ivKey2 = ViewBindings.findChildViewById(rootView, id);
      if (ivKey2 == null) {
        break missingId;
      }

      id = R.id.ivKey3;
      ImageView ivKey3 = ViewBindings.findChildViewById(rootView, id);
      if (ivKey3 == null) {
        break missingId;
      }

      id = R.id.ivKey4;
      ImageView ivKey4 = ViewBindings.findChildViewById(rootView, id);
      if (ivKey4 == null) {
        break missingId;
      }

      id = R.id.ivKey5;
      ImageView ivKey5 = ViewBindings.findChildViewById(rootView, id);
      if (ivKey5 == null) {
        break missingId;
      }

      id = R.id.ivKey6;
      ImageView ivKey6 = ViewBindings.findChildViewById(rootView, id);
      if (ivKey6 == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivbackup;
      ImageView ivbackup = ViewBindings.findChildViewById(rootView, id);
      if (ivbackup == null) {
        break missingId;
      }

      id = R.id.ivcallreminder;
      ImageView ivcallreminder = ViewBindings.findChildViewById(rootView, id);
      if (ivcallreminder == null) {
        break missingId;
      }

      id = R.id.ivk;
      ImageView ivk = ViewBindings.findChildViewById(rootView, id);
      if (ivk == null) {
        break missingId;
      }

      id = R.id.ivk2;
      ImageView ivk2 = ViewBindings.findChildViewById(rootView, id);
      if (ivk2 == null) {
        break missingId;
      }

      id = R.id.ivk4;
      ImageView ivk4 = ViewBindings.findChildViewById(rootView, id);
      if (ivk4 == null) {
        break missingId;
      }

      id = R.id.ivk5;
      ImageView ivk5 = ViewBindings.findChildViewById(rootView, id);
      if (ivk5 == null) {
        break missingId;
      }

      id = R.id.ivk7;
      ImageView ivk7 = ViewBindings.findChildViewById(rootView, id);
      if (ivk7 == null) {
        break missingId;
      }

      id = R.id.ivk8;
      ImageView ivk8 = ViewBindings.findChildViewById(rootView, id);
      if (ivk8 == null) {
        break missingId;
      }

      id = R.id.ivkey11;
      ImageView ivkey11 = ViewBindings.findChildViewById(rootView, id);
      if (ivkey11 == null) {
        break missingId;
      }

      id = R.id.ivkey15;
      ImageView ivkey15 = ViewBindings.findChildViewById(rootView, id);
      if (ivkey15 == null) {
        break missingId;
      }

      id = R.id.ivkey16;
      ImageView ivkey16 = ViewBindings.findChildViewById(rootView, id);
      if (ivkey16 == null) {
        break missingId;
      }

      id = R.id.ivkey3;
      ImageView ivkey3 = ViewBindings.findChildViewById(rootView, id);
      if (ivkey3 == null) {
        break missingId;
      }

      id = R.id.ivpProfile;
      ImageView ivpProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivpProfile == null) {
        break missingId;
      }

      id = R.id.ivpayment;
      ImageView ivpayment = ViewBindings.findChildViewById(rootView, id);
      if (ivpayment == null) {
        break missingId;
      }

      id = R.id.ivperson;
      ImageView ivperson = ViewBindings.findChildViewById(rootView, id);
      if (ivperson == null) {
        break missingId;
      }

      // Locals from here through linearReminder are RelativeLayout despite their linear prefix.
      // They match the field types declared above and the constructor's parameter types.
      id = R.id.linearCustomer;
      RelativeLayout linearCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomer == null) {
        break missingId;
      }

      id = R.id.linearProfiles;
      RelativeLayout linearProfiles = ViewBindings.findChildViewById(rootView, id);
      if (linearProfiles == null) {
        break missingId;
      }

      id = R.id.linearReminder;
      RelativeLayout linearReminder = ViewBindings.findChildViewById(rootView, id);
      if (linearReminder == null) {
        break missingId;
      }

      // Back to LinearLayout for linearReport, while the next lookup, linearReportMain, is a
      // RelativeLayout. Keeping these types aligned with the fields matters because the
      // constructor parameters are typed the same way.
      id = R.id.linearReport;
      LinearLayout linearReport = ViewBindings.findChildViewById(rootView, id);
      if (linearReport == null) {
        break missingId;
      }

      id = R.id.linearReportMain;
      RelativeLayout linearReportMain = ViewBindings.findChildViewById(rootView, id);
      if (linearReportMain == null) {
        break missingId;
      }

      id = R.id.linearbackupMain;
      RelativeLayout linearbackupMain = ViewBindings.findChildViewById(rootView, id);
      if (linearbackupMain == null) {
        break missingId;
      }

      id = R.id.linearbottom2;
      LinearLayout linearbottom2 = ViewBindings.findChildViewById(rootView, id);
      if (linearbottom2 == null) {
        break missingId;
      }

      id = R.id.linearchat;
      LinearLayout linearchat = ViewBindings.findChildViewById(rootView, id);
      if (linearchat == null) {
        break missingId;
      }

      id = R.id.linearchat2;
      LinearLayout linearchat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearchat2 == null) {
        break missingId;
      }

      id = R.id.linearmsg;
      LinearLayout linearmsg = ViewBindings.findChildViewById(rootView, id);
      if (linearmsg == null) {
        break missingId;
      }

      id = R.id.linearmsg2;
      LinearLayout linearmsg2 = ViewBindings.findChildViewById(rootView, id);
      if (linearmsg2 == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rladdcustomer;
      RelativeLayout rladdcustomer = ViewBindings.findChildViewById(rootView, id);
      if (rladdcustomer == null) {
        break missingId;
      }

      id = R.id.rladdtrans;
      RelativeLayout rladdtrans = ViewBindings.findChildViewById(rootView, id);
      if (rladdtrans == null) {
        break missingId;
      }

      id = R.id.rlcanitrasfer;
      RelativeLayout rlcanitrasfer = ViewBindings.findChildViewById(rootView, id);
      if (rlcanitrasfer == null) {
        break missingId;
      }

      id = R.id.rlcanmanaualbackup;
      RelativeLayout rlcanmanaualbackup = ViewBindings.findChildViewById(rootView, id);
      if (rlcanmanaualbackup == null) {
        break missingId;
      }

      id = R.id.rleanddcus;
      RelativeLayout rleanddcus = ViewBindings.findChildViewById(rootView, id);
      if (rleanddcus == null) {
        break missingId;
      }

      id = R.id.rleanddtrans;
      RelativeLayout rleanddtrans = ViewBindings.findChildViewById(rootView, id);
      if (rleanddtrans == null) {
        break missingId;
      }

      id = R.id.rlenablesms;
      RelativeLayout rlenablesms = ViewBindings.findChildViewById(rootView, id);
      if (rlenablesms == null) {
        break missingId;
      }

      id = R.id.rlhowtoAutomaticBackup;
      RelativeLayout rlhowtoAutomaticBackup = ViewBindings.findChildViewById(rootView, id);
      if (rlhowtoAutomaticBackup == null) {
        break missingId;
      }

      id = R.id.rlhowtoapplock;
      RelativeLayout rlhowtoapplock = ViewBindings.findChildViewById(rootView, id);
      if (rlhowtoapplock == null) {
        break missingId;
      }

      id = R.id.rlhowtochangelan;
      RelativeLayout rlhowtochangelan = ViewBindings.findChildViewById(rootView, id);
      if (rlhowtochangelan == null) {
        break missingId;
      }

      id = R.id.rlhowtodownlaodone;
      RelativeLayout rlhowtodownlaodone = ViewBindings.findChildViewById(rootView, id);
      if (rlhowtodownlaodone == null) {
        break missingId;
      }

      id = R.id.rlhowtodownloadReport;
      RelativeLayout rlhowtodownloadReport = ViewBindings.findChildViewById(rootView, id);
      if (rlhowtodownloadReport == null) {
        break missingId;
      }

      id = R.id.rlhowtosend;
      RelativeLayout rlhowtosend = ViewBindings.findChildViewById(rootView, id);
      if (rlhowtosend == null) {
        break missingId;
      }

      id = R.id.rlhowtosetlock;
      RelativeLayout rlhowtosetlock = ViewBindings.findChildViewById(rootView, id);
      if (rlhowtosetlock == null) {
        break missingId;
      }

      id = R.id.rlhowtoviewreport;
      RelativeLayout rlhowtoviewreport = ViewBindings.findChildViewById(rootView, id);
      if (rlhowtoviewreport == null) {
        break missingId;
      }

      id = R.id.rlpaymentdate;
      RelativeLayout rlpaymentdate = ViewBindings.findChildViewById(rootView, id);
      if (rlpaymentdate == null) {
        break missingId;
      }

      id = R.id.rlsharetrans;
      RelativeLayout rlsharetrans = ViewBindings.findChildViewById(rootView, id);
      if (rlsharetrans == null) {
        break missingId;
      }

      id = R.id.rlsmslang;
      RelativeLayout rlsmslang = ViewBindings.findChildViewById(rootView, id);
      if (rlsmslang == null) {
        break missingId;
      }

      // The ScrollView is looked up like any other descendant. bind does not require the later
      // views to be inside it, only somewhere beneath rootView.
      id = R.id.scrollmain;
      ScrollView scrollmain = ViewBindings.findChildViewById(rootView, id);
      if (scrollmain == null) {
        break missingId;
      }

      id = R.id.thumbdown;
      ImageView thumbdown = ViewBindings.findChildViewById(rootView, id);
      if (thumbdown == null) {
        break missingId;
      }

      id = R.id.tumbup;
      ImageView tumbup = ViewBindings.findChildViewById(rootView, id);
      if (tumbup == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The remaining lookups are all TextView. From this point on, bind can fail only in two ways
      // before returning: an ID missing from the layout, or a view with that ID that is not a
      // TextView.
      id = R.id.txtDeatil1;
      TextView txtDeatil1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDeatil1 == null) {
        break missingId;
      }

      id = R.id.txtManageCustomer;
      TextView txtManageCustomer = ViewBindings.findChildViewById(rootView, id);
      if (txtManageCustomer == null) {
        break missingId;
      }

      id = R.id.txtaddCus;
      TextView txtaddCus = ViewBindings.findChildViewById(rootView, id);
      if (txtaddCus == null) {
        break missingId;
      }

      id = R.id.txtaddtrans;
      TextView txtaddtrans = ViewBindings.findChildViewById(rootView, id);
      if (txtaddtrans == null) {
        break missingId;
      }

      id = R.id.txtbackuo;
      TextView txtbackuo = ViewBindings.findChildViewById(rootView, id);
      if (txtbackuo == null) {
        break missingId;
      }

      id = R.id.txtcall;
      TextView txtcall = ViewBindings.findChildViewById(rootView, id);
      if (txtcall == null) {
        break missingId;
      }

      id = R.id.txtcanitrasfer;
      TextView txtcanitrasfer = ViewBindings.findChildViewById(rootView, id);
      if (txtcanitrasfer == null) {
        break missingId;
      }

      id = R.id.txtcanmanaualbackup;
      TextView txtcanmanaualbackup = ViewBindings.findChildViewById(rootView, id);
      if (txtcanmanaualbackup == null) {
        break missingId;
      }

      id = R.id.txtchangelang;
      TextView txtchangelang = ViewBindings.findChildViewById(rootView, id);
      if (txtchangelang == null) {
        break missingId;
      }

      id = R.id.txtchat;
      TextView txtchat = ViewBindings.findChildViewById(rootView, id);
      if (txtchat == null) {
        break missingId;
      }

      id = R.id.txtdescription;
      TextView txtdescription = ViewBindings.findChildViewById(rootView, id);
      if (txtdescription == null) {
        break missingId;
      }

      id = R.id.txtdetail2;
      TextView txtdetail2 = ViewBindings.findChildViewById(rootView, id);
      if (txtdetail2 == null) {
        break missingId;
      }

      id = R.id.txtdetail3;
      TextView txtdetail3 = ViewBindings.findChildViewById(rootView, id);
      if (txtdetail3 == null) {
        break missingId;
      }

      id = R.id.txtdont;
      TextView txtdont = ViewBindings.findChildViewById(rootView, id);
      if (txtdont == null) {
        break missingId;
      }

      id = R.id.txtdont2;
      TextView txtdont2 = ViewBindings.findChildViewById(rootView, id);
      if (txtdont2 == null) {
        break missingId;
      }

      id = R.id.txtedircus;
      TextView txtedircus = ViewBindings.findChildViewById(rootView, id);
      if (txtedircus == null) {
        break missingId;
      }

      id = R.id.txtedittrans;
      TextView txtedittrans = ViewBindings.findChildViewById(rootView, id);
      if (txtedittrans == null) {
        break missingId;
      }

      id = R.id.txtenablesms;
      TextView txtenablesms = ViewBindings.findChildViewById(rootView, id);
      if (txtenablesms == null) {
        break missingId;
      }

      id = R.id.txtheading;
      TextView txtheading = ViewBindings.findChildViewById(rootView, id);
      if (txtheading == null) {
        break missingId;
      }

      id = R.id.txthowtoAutomaticBackup;
      TextView txthowtoAutomaticBackup = ViewBindings.findChildViewById(rootView, id);
      if (txthowtoAutomaticBackup == null) {
        break missingId;
      }

      id = R.id.txthowtoapplock;
      TextView txthowtoapplock = ViewBindings.findChildViewById(rootView, id);
      if (txthowtoapplock == null) {
        break missingId;
      }

      id = R.id.txthowtochangelan;
      TextView txthowtochangelan = ViewBindings.findChildViewById(rootView, id);
      if (txthowtochangelan == null) {
        break missingId;
      }

      id = R.id.txthowtodownlaodone;
      TextView txthowtodownlaodone = ViewBindings.findChildViewById(rootView, id);
      if (txthowtodownlaodone == null) {
        break missingId;
      }

      id = R.id.txthowtodownloadReport;
      TextView txthowtodownloadReport = ViewBindings.findChildViewById(rootView, id);
      if (txthowtodownloadReport == null) {
        break missingId;
      }

      id = R.id.txthowtosend;
      TextView txthowtosend = ViewBindings.findChildViewById(rootView, id);
      if (txthowtosend == null) {
        break missingId;
      }

      id = R.id.txthowtosetlock;
      TextView txthowtosetlock = ViewBindings.findChildViewById(rootView, id);
      if (txthowtosetlock == null) {
        break missingId;
      }

      id = R.id.txthowtoviewreport;
      TextView txthowtoviewreport = ViewBindings.findChildViewById(rootView, id);
      if (txthowtoviewreport == null) {
        break missingId;
      }

      id = R.id.txtpaydate;
      TextView txtpaydate = ViewBindings.findChildViewById(rootView, id);
      if (txtpaydate == null) {
        break missingId;
      }

      id = R.id.txtprofile;
      TextView txtprofile = ViewBindings.findChildViewById(rootView, id);
      if (txtprofile == null) {
        break missingId;
      }

      id = R.id.txtreminder;
      TextView txtreminder = ViewBindings.findChildViewById(rootView, id);
      if (txtreminder == null) {
        break missingId;
      }

      id = R.id.txtreport;
      TextView txtreport = ViewBindings.findChildViewById(rootView, id);
      if (txtreport == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means every local declared in this block
      // is non-null.
      id = R.id.txtsharetrans;
      TextView txtsharetrans = ViewBindings.findChildViewById(rootView, id);
      if (txtsharetrans == null) {
        break missingId;
      }

      // The cast of rootView happens only after every lookup has succeeded, so a wrong root class
      // is reported as a ClassCastException rather than through the missing-ID path. Argument
      // order must match the constructor's parameter list exactly.
      return new ActivityFaqsBinding((RelativeLayout) rootView, HowtolinearCustomer,
          HowtolinearProfile, HowtolinearReport, Howtolinearbackup, alldetail, bottom, deatil4,
          detail5, ibBack, ikey10, ikey14, ikey15, ikeym, ivKey, ivKey2, ivKey3, ivKey4, ivKey5,
          ivKey6, ivReport, ivbackup, ivcallreminder, ivk, ivk2, ivk4, ivk5, ivk7, ivk8, ivkey11,
          ivkey15, ivkey16, ivkey3, ivpProfile, ivpayment, ivperson, linearCustomer, linearProfiles,
          linearReminder, linearReport, linearReportMain, linearbackupMain, linearbottom2,
          linearchat, linearchat2, linearmsg, linearmsg2, rlTop, rladdcustomer, rladdtrans,
          rlcanitrasfer, rlcanmanaualbackup, rleanddcus, rleanddtrans, rlenablesms,
          rlhowtoAutomaticBackup, rlhowtoapplock, rlhowtochangelan, rlhowtodownlaodone,
          rlhowtodownloadReport, rlhowtosend, rlhowtosetlock, rlhowtoviewreport, rlpaymentdate,
          rlsharetrans, rlsmslang, scrollmain, thumbdown, tumbup, tvTop, txtDeatil1,
          txtManageCustomer, txtaddCus, txtaddtrans, txtbackuo, txtcall, txtcanitrasfer,
          txtcanmanaualbackup, txtchangelang, txtchat, txtdescription, txtdetail2, txtdetail3,
          txtdont, txtdont2, txtedircus, txtedittrans, txtenablesms, txtheading,
          txthowtoAutomaticBackup, txthowtoapplock, txthowtochangelan, txthowtodownlaodone,
          txthowtodownloadReport, txthowtosend, txthowtosetlock, txthowtoviewreport, txtpaydate,
          txtprofile, txtreminder, txtreport, txtsharetrans);
    }
    // Reached only through a break, with id holding the ID of the failed lookup. getResourceName
    // turns the integer into the package:type/entry form, so the message names the view instead of
    // printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly bound object. The message is the fixed prefix joined with the resource name from the
    // line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
