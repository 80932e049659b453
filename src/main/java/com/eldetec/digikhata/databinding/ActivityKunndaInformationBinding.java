/*
 * Wraps one inflated activity_kunnda_information view tree and exposes each of its ID'd views as a
 * typed, final field, so screen code reads them directly instead of searching by ID each time.
 * Control runs from either inflate overload, which builds the tree with a LayoutInflater, into
 * bind, which looks up every required view under the root in a fixed order and hands them all to
 * the private constructor. No instance exists unless every lookup succeeds and the root is a
 * RelativeLayout; otherwise bind throws before construction. All fields point into the same tree
 * that getRoot returns, so they share its lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * that guarantees every field was found in the tree before the object is handed out.
 */
public final class ActivityKunndaInformationBinding implements ViewBinding {
  /**
   * Top of the tree, held privately and exposed only through getRoot; typed RelativeLayout because
   * bind casts the view it receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the constructor and never reassigned, so a caller can
   * cache the binding and read these views for as long as the tree lives.
   */
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView deatil4;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivInterest;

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
  public final ImageView ivKey7;

  @NonNull
  public final ImageView ivKey8;

  @NonNull
  public final ImageView ivKey9;

  @NonNull
  public final ImageView ivNonPayment;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivbackup;

  @NonNull
  public final ImageView ivloanlimits;

  @NonNull
  public final ImageView ivloanrepayment;

  @NonNull
  public final ImageView ivpProfile;

  @NonNull
  public final ImageView ivpayment;

  @NonNull
  public final ImageView ivperson;

  @NonNull
  public final RelativeLayout linearAirtimeloan;

  @NonNull
  public final RelativeLayout linearInterest;

  @NonNull
  public final RelativeLayout linearNonPayment;

  @NonNull
  public final RelativeLayout linearProfiles;

  @NonNull
  public final RelativeLayout linearRepayment;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final RelativeLayout linearReportMain;

  @NonNull
  public final RelativeLayout linearbackupMain;

  @NonNull
  public final LinearLayout linearchat;

  @NonNull
  public final RelativeLayout linearloan2;

  @NonNull
  public final RelativeLayout linearloanlimits;

  @NonNull
  public final LinearLayout linearmsg;

  /**
   * Only a reference to the list widget is held here; any adapter or layout manager must be
   * attached by the code that uses this binding.
   */
  @NonNull
  public final RecyclerView recylcerview;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Fields whose layout type differs, such as this ScrollView or the LinearLayout and
   * RelativeLayout containers, get their static type from the matching local variable in bind, so
   * changing a view's type in the layout requires changing that local and this field together.
   */
  @NonNull
  public final ScrollView scrollmain;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView txtDeatil1;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtManageCustomer;

  @NonNull
  public final TextView txtbackuo;

  @NonNull
  public final TextView txtcall;

  @NonNull
  public final TextView txtchat;

  @NonNull
  public final TextView txtdetail2;

  @NonNull
  public final TextView txtdetail3;

  @NonNull
  public final TextView txtdont;

  @NonNull
  public final TextView txtprofile;

  @NonNull
  public final TextView txtreport;

  /**
   * Receives views already checked for null by bind and stores them unchanged; the parameter order
   * must stay in step with the argument list in bind, because a mismatch between two parameters of
   * the same type would compile and silently swap two views.
   */
  private ActivityKunndaInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottom, @NonNull TextView deatil4, @NonNull ImageButton ibBack,
      @NonNull ImageView iv, @NonNull ImageView iv2, @NonNull ImageView ivInterest,
      @NonNull ImageView ivKey, @NonNull ImageView ivKey2, @NonNull ImageView ivKey3,
      @NonNull ImageView ivKey4, @NonNull ImageView ivKey5, @NonNull ImageView ivKey6,
      @NonNull ImageView ivKey7, @NonNull ImageView ivKey8, @NonNull ImageView ivKey9,
      @NonNull ImageView ivNonPayment, @NonNull ImageView ivReport, @NonNull ImageView ivbackup,
      @NonNull ImageView ivloanlimits, @NonNull ImageView ivloanrepayment,
      @NonNull ImageView ivpProfile, @NonNull ImageView ivpayment, @NonNull ImageView ivperson,
      @NonNull RelativeLayout linearAirtimeloan, @NonNull RelativeLayout linearInterest,
      @NonNull RelativeLayout linearNonPayment, @NonNull RelativeLayout linearProfiles,
      @NonNull RelativeLayout linearRepayment, @NonNull LinearLayout linearReport,
      @NonNull RelativeLayout linearReportMain, @NonNull RelativeLayout linearbackupMain,
      @NonNull LinearLayout linearchat, @NonNull RelativeLayout linearloan2,
      @NonNull RelativeLayout linearloanlimits, @NonNull LinearLayout linearmsg,
      @NonNull RecyclerView recylcerview, @NonNull RelativeLayout rlTop,
      @NonNull ScrollView scrollmain, @NonNull TextView tvTop, @NonNull TextView txtDeatil1,
      @NonNull TextView txtDetails, @NonNull TextView txtHeading,
      @NonNull TextView txtManageCustomer, @NonNull TextView txtbackuo, @NonNull TextView txtcall,
      @NonNull TextView txtchat, @NonNull TextView txtdetail2, @NonNull TextView txtdetail3,
      @NonNull TextView txtdont, @NonNull TextView txtprofile, @NonNull TextView txtreport) {
    // Plain field assignments with no validation; the non-null guarantee rests entirely on the
    // checks in bind.
    this.rootView = rootView;
    this.bottom = bottom;
    this.deatil4 = deatil4;
    this.ibBack = ibBack;
    this.iv = iv;
    this.iv2 = iv2;
    this.ivInterest = ivInterest;
    this.ivKey = ivKey;
    this.ivKey2 = ivKey2;
    this.ivKey3 = ivKey3;
    this.ivKey4 = ivKey4;
    this.ivKey5 = ivKey5;
    this.ivKey6 = ivKey6;
    this.ivKey7 = ivKey7;
    this.ivKey8 = ivKey8;
    this.ivKey9 = ivKey9;
    this.ivNonPayment = ivNonPayment;
    this.ivReport = ivReport;
    this.ivbackup = ivbackup;
    this.ivloanlimits = ivloanlimits;
    this.ivloanrepayment = ivloanrepayment;
    this.ivpProfile = ivpProfile;
    this.ivpayment = ivpayment;
    this.ivperson = ivperson;
    this.linearAirtimeloan = linearAirtimeloan;
    this.linearInterest = linearInterest;
    this.linearNonPayment = linearNonPayment;
    this.linearProfiles = linearProfiles;
    this.linearRepayment = linearRepayment;
    this.linearReport = linearReport;
    this.linearReportMain = linearReportMain;
    this.linearbackupMain = linearbackupMain;
    this.linearchat = linearchat;
    this.linearloan2 = linearloan2;
    this.linearloanlimits = linearloanlimits;
    this.linearmsg = linearmsg;
    this.recylcerview = recylcerview;
    this.rlTop = rlTop;
    this.scrollmain = scrollmain;
    this.tvTop = tvTop;
    this.txtDeatil1 = txtDeatil1;
    this.txtDetails = txtDetails;
    this.txtHeading = txtHeading;
    this.txtManageCustomer = txtManageCustomer;
    this.txtbackuo = txtbackuo;
    this.txtcall = txtcall;
    this.txtchat = txtchat;
    this.txtdetail2 = txtdetail2;
    this.txtdetail3 = txtdetail3;
    this.txtdont = txtdont;
    this.txtprofile = txtprofile;
    this.txtreport = txtreport;
  }

  /**
   * Satisfies ViewBinding by returning the tree's top view, which an activity would typically pass
   * to setContentView to show this layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating a standalone tree with no parent: it delegates with a null parent and
   * false for attaching, so the root is created but placed nowhere.
   */
  @NonNull
  public static ActivityKunndaInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because the method calls
   * parent.addView on it directly; with false, parent may be null and is only used during
   * inflation.
   */
  @NonNull
  public static ActivityKunndaInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so LayoutInflater returns
    // the layout's own root rather than the parent; the parent still supplies layout parameters
    // for that root when it is non-null.
    View root = inflater.inflate(R.layout.activity_kunnda_information, parent, false);
    // Attaching here by hand, after inflation, keeps root pointing at the layout's own top view,
    // which is the view bind must receive to cast and search.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view makes it throw while the root stays added to
    // the parent.
    return bind(root);
  }

  /**
   * Accepts a tree that already exists, for example one inflated elsewhere, and requires that
   * every listed ID resolve to a descendant of rootView and that rootView itself be a
   * RelativeLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityKunndaInformationBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found breaks out and is reported by its ID.
    int id;
    // The labeled block lets every null check share one failure path: a break skips the
    // constructor call and falls through to the exception code below, with id still holding the
    // last ID tried.
    missingId: {
      // id is reassigned before each lookup so that, on any break, it names the view that failed;
      // for example, if bottom is found but deatil4 is not, id holds R.id.deatil4 when control
      // leaves the block.
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, and ViewBindings.findChildViewById searches
      // the descendants of rootView for the given ID, returning null when none has it.
      id = R.id.deatil4;
      TextView deatil4 = ViewBindings.findChildViewById(rootView, id);
      if (deatil4 == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivInterest;
      ImageView ivInterest = ViewBindings.findChildViewById(rootView, id);
      if (ivInterest == null) {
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

      id = R.id.ivKey7;
      ImageView ivKey7 = ViewBindings.findChildViewById(rootView, id);
      if (ivKey7 == null) {
        break missingId;
      }

      id = R.id.ivKey8;
      ImageView ivKey8 = ViewBindings.findChildViewById(rootView, id);
      if (ivKey8 == null) {
        break missingId;
      }

      id = R.id.ivKey9;
      ImageView ivKey9 = ViewBindings.findChildViewById(rootView, id);
      if (ivKey9 == null) {
        break missingId;
      }

      id = R.id.ivNonPayment;
      ImageView ivNonPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivNonPayment == null) {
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

      id = R.id.ivloanlimits;
      ImageView ivloanlimits = ViewBindings.findChildViewById(rootView, id);
      if (ivloanlimits == null) {
        break missingId;
      }

      id = R.id.ivloanrepayment;
      ImageView ivloanrepayment = ViewBindings.findChildViewById(rootView, id);
      if (ivloanrepayment == null) {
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

      id = R.id.linearAirtimeloan;
      RelativeLayout linearAirtimeloan = ViewBindings.findChildViewById(rootView, id);
      if (linearAirtimeloan == null) {
        break missingId;
      }

      id = R.id.linearInterest;
      RelativeLayout linearInterest = ViewBindings.findChildViewById(rootView, id);
      if (linearInterest == null) {
        break missingId;
      }

      id = R.id.linearNonPayment;
      RelativeLayout linearNonPayment = ViewBindings.findChildViewById(rootView, id);
      if (linearNonPayment == null) {
        break missingId;
      }

      id = R.id.linearProfiles;
      RelativeLayout linearProfiles = ViewBindings.findChildViewById(rootView, id);
      if (linearProfiles == null) {
        break missingId;
      }

      id = R.id.linearRepayment;
      RelativeLayout linearRepayment = ViewBindings.findChildViewById(rootView, id);
      if (linearRepayment == null) {
        break missingId;
      }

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

      id = R.id.linearchat;
      LinearLayout linearchat = ViewBindings.findChildViewById(rootView, id);
      if (linearchat == null) {
        break missingId;
      }

      id = R.id.linearloan2;
      RelativeLayout linearloan2 = ViewBindings.findChildViewById(rootView, id);
      if (linearloan2 == null) {
        break missingId;
      }

      id = R.id.linearloanlimits;
      RelativeLayout linearloanlimits = ViewBindings.findChildViewById(rootView, id);
      if (linearloanlimits == null) {
        break missingId;
      }

      id = R.id.linearmsg;
      LinearLayout linearmsg = ViewBindings.findChildViewById(rootView, id);
      if (linearmsg == null) {
        break missingId;
      }

      // The local's declared type comes from the layout, so a view of a different class under this
      // ID fails with a ClassCastException here rather than a null.
      id = R.id.recylcerview;
      RecyclerView recylcerview = ViewBindings.findChildViewById(rootView, id);
      if (recylcerview == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.scrollmain;
      ScrollView scrollmain = ViewBindings.findChildViewById(rootView, id);
      if (scrollmain == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.txtDeatil1;
      TextView txtDeatil1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDeatil1 == null) {
        break missingId;
      }

      id = R.id.txtDetails;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txtManageCustomer;
      TextView txtManageCustomer = ViewBindings.findChildViewById(rootView, id);
      if (txtManageCustomer == null) {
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

      id = R.id.txtchat;
      TextView txtchat = ViewBindings.findChildViewById(rootView, id);
      if (txtchat == null) {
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

      id = R.id.txtprofile;
      TextView txtprofile = ViewBindings.findChildViewById(rootView, id);
      if (txtprofile == null) {
        break missingId;
      }

      // Last required lookup; once it passes, every local is non-null and the block reaches the
      // constructor call instead of breaking.
      id = R.id.txtreport;
      TextView txtreport = ViewBindings.findChildViewById(rootView, id);
      if (txtreport == null) {
        break missingId;
      }

      // Passes the locals in the order the constructor declares them, and casts rootView to
      // RelativeLayout, which is the type getRoot promises.
      return new ActivityKunndaInformationBinding((RelativeLayout) rootView, bottom, deatil4,
          ibBack, iv, iv2, ivInterest, ivKey, ivKey2, ivKey3, ivKey4, ivKey5, ivKey6, ivKey7,
          ivKey8, ivKey9, ivNonPayment, ivReport, ivbackup, ivloanlimits, ivloanrepayment,
          ivpProfile, ivpayment, ivperson, linearAirtimeloan, linearInterest, linearNonPayment,
          linearProfiles, linearRepayment, linearReport, linearReportMain, linearbackupMain,
          linearchat, linearloan2, linearloanlimits, linearmsg, recylcerview, rlTop, scrollmain,
          tvTop, txtDeatil1, txtDetails, txtHeading, txtManageCustomer, txtbackuo, txtcall, txtchat,
          txtdetail2, txtdetail3, txtdont, txtprofile, txtreport);
    }
    // Reached only through a break, so id is the first view found missing; getResourceName turns
    // the numeric ID into its full resource name, for example one ending in id/deatil4, which
    // makes the failing view readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException naming the absent view instead of returning a partly
    // filled binding, so callers never get an instance with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
