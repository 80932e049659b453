/*
 * Gives typed access to the root and named children of the dialog_one_bill layout, so callers fill
 * and wire the dialog without looking up views one at a time. The two inflate methods inflate the
 * layout and pass its root to bind, or a caller can call bind directly on a tree it already
 * inflated. bind looks up every child by id in a fixed order. Only when all of them are found does
 * it hand them to the private constructor, which stores them in final fields. If any child is
 * absent, no instance is built and the call throws instead.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Each field is assigned once, in the constructor, and is never reassigned. If a child is later
 * replaced in the live tree, the field keeps pointing at the view that was present when bind ran.
 * Every field is non-null because bind refuses to build an instance while any lookup has failed.
 */
public final class DialogOneBillBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RelativeLayout. A root of another class therefore fails
   * at that cast with ClassCastException, not with the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btncross;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivnetwork;

  @NonNull
  public final LinearLayout linearAccNum;

  @NonNull
  public final LinearLayout linearPaidAmount;

  @NonNull
  public final LinearLayout linearTotalAmount;

  @NonNull
  public final LinearLayout lineardate;

  @NonNull
  public final LinearLayout lineareAmount;

  @NonNull
  public final LinearLayout lineareCharges;

  @NonNull
  public final LinearLayout lineareReqID;

  @NonNull
  public final LinearLayout lineareReson;

  @NonNull
  public final LinearLayout lineareStatus;

  @NonNull
  public final LinearLayout linearetwork;

  @NonNull
  public final LinearLayout linearphone;

  /**
   * Distinct from rootView. bind only searches beneath the root, so this id must sit on a
   * descendant, not on the root element itself.
   */
  @NonNull
  public final RelativeLayout rlScreen;

  /**
   * Declared as LinearLayout. The lookup result is cast to this type on assignment, so the element
   * carrying this id must be a LinearLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlaccbalance;

  /**
   * Typed as RelativeLayout, unlike most of the container fields. Changing the element's class in
   * the layout means changing this declaration, the constructor parameter and the local in bind
   * together.
   */
  @NonNull
  public final RelativeLayout rlecommision;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView tvAccBalance;

  @NonNull
  public final TextView tvAccnum;

  @NonNull
  public final TextView tvExpdate;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReqID;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvcommision;

  @NonNull
  public final TextView tvconfirm;

  @NonNull
  public final TextView tvdate;

  @NonNull
  public final TextView tvdone;

  @NonNull
  public final TextView tvnetwork;

  @NonNull
  public final TextView tvnumber;

  @NonNull
  public final TextView tvpaid;

  @NonNull
  public final TextView tvshare;

  @NonNull
  public final TextView tvtotal;

  @NonNull
  public final TextView txtAccNum;

  @NonNull
  public final TextView txtExpdate;

  @NonNull
  public final TextView txtReqID;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtbalacne;

  @NonNull
  public final TextView txtcharges;

  @NonNull
  public final TextView txtcommission;

  @NonNull
  public final TextView txtconfirm;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txteDetail;

  @NonNull
  public final TextView txteamount;

  @NonNull
  public final TextView txteload;

  @NonNull
  public final TextView txtenewtwork;

  @NonNull
  public final TextView txthcarges;

  @NonNull
  public final TextView txtinc;

  @NonNull
  public final TextView txtpaid;

  @NonNull
  public final TextView txtphone;

  @NonNull
  public final TextView txtstatus;

  /**
   * Typed as plain View, so any widget class under this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout whatsapp;

  /**
   * Only bind calls this, and only after every argument has passed its null check. Arguments are
   * matched by position, and many adjacent parameters share the type TextView. Swapping two of
   * them in the call would still compile while silently binding the wrong views. Adding a child
   * means editing the fields, this parameter list, these assignments and the call in bind in step.
   */
  private DialogOneBillBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btncross,
      @NonNull ImageView iv, @NonNull ImageView ivnetwork, @NonNull LinearLayout linearAccNum,
      @NonNull LinearLayout linearPaidAmount, @NonNull LinearLayout linearTotalAmount,
      @NonNull LinearLayout lineardate, @NonNull LinearLayout lineareAmount,
      @NonNull LinearLayout lineareCharges, @NonNull LinearLayout lineareReqID,
      @NonNull LinearLayout lineareReson, @NonNull LinearLayout lineareStatus,
      @NonNull LinearLayout linearetwork, @NonNull LinearLayout linearphone,
      @NonNull RelativeLayout rlScreen, @NonNull LinearLayout rlaccbalance,
      @NonNull RelativeLayout rlecommision, @NonNull LinearLayout share,
      @NonNull TextView tvAccBalance, @NonNull TextView tvAccnum, @NonNull TextView tvExpdate,
      @NonNull TextView tvReason, @NonNull TextView tvReqID, @NonNull TextView tvStatus,
      @NonNull TextView tvcommision, @NonNull TextView tvconfirm, @NonNull TextView tvdate,
      @NonNull TextView tvdone, @NonNull TextView tvnetwork, @NonNull TextView tvnumber,
      @NonNull TextView tvpaid, @NonNull TextView tvshare, @NonNull TextView tvtotal,
      @NonNull TextView txtAccNum, @NonNull TextView txtExpdate, @NonNull TextView txtReqID,
      @NonNull TextView txtTotal, @NonNull TextView txtbalacne, @NonNull TextView txtcharges,
      @NonNull TextView txtcommission, @NonNull TextView txtconfirm, @NonNull TextView txtdate,
      @NonNull TextView txteDetail, @NonNull TextView txteamount, @NonNull TextView txteload,
      @NonNull TextView txtenewtwork, @NonNull TextView txthcarges, @NonNull TextView txtinc,
      @NonNull TextView txtpaid, @NonNull TextView txtphone, @NonNull TextView txtstatus,
      @NonNull View view, @NonNull LinearLayout whatsapp) {
    this.rootView = rootView;
    this.btncross = btncross;
    this.iv = iv;
    this.ivnetwork = ivnetwork;
    this.linearAccNum = linearAccNum;
    this.linearPaidAmount = linearPaidAmount;
    this.linearTotalAmount = linearTotalAmount;
    this.lineardate = lineardate;
    this.lineareAmount = lineareAmount;
    this.lineareCharges = lineareCharges;
    this.lineareReqID = lineareReqID;
    this.lineareReson = lineareReson;
    this.lineareStatus = lineareStatus;
    this.linearetwork = linearetwork;
    this.linearphone = linearphone;
    this.rlScreen = rlScreen;
    this.rlaccbalance = rlaccbalance;
    this.rlecommision = rlecommision;
    this.share = share;
    this.tvAccBalance = tvAccBalance;
    this.tvAccnum = tvAccnum;
    this.tvExpdate = tvExpdate;
    this.tvReason = tvReason;
    this.tvReqID = tvReqID;
    this.tvStatus = tvStatus;
    this.tvcommision = tvcommision;
    this.tvconfirm = tvconfirm;
    this.tvdate = tvdate;
    this.tvdone = tvdone;
    this.tvnetwork = tvnetwork;
    this.tvnumber = tvnumber;
    this.tvpaid = tvpaid;
    this.tvshare = tvshare;
    this.tvtotal = tvtotal;
    this.txtAccNum = txtAccNum;
    this.txtExpdate = txtExpdate;
    this.txtReqID = txtReqID;
    this.txtTotal = txtTotal;
    this.txtbalacne = txtbalacne;
    this.txtcharges = txtcharges;
    this.txtcommission = txtcommission;
    this.txtconfirm = txtconfirm;
    this.txtdate = txtdate;
    this.txteDetail = txteDetail;
    this.txteamount = txteamount;
    this.txteload = txteload;
    this.txtenewtwork = txtenewtwork;
    this.txthcarges = txthcarges;
    this.txtinc = txtinc;
    this.txtpaid = txtpaid;
    this.txtphone = txtphone;
    this.txtstatus = txtstatus;
    this.view = view;
    this.whatsapp = whatsapp;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers get the concrete
   * root type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. With no parent, the layout_* attributes on the root
   * element are not turned into layout params, and the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static DialogOneBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always returns a binding whose root is the inflated layout itself, whether or not it is
   * attached. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static DialogOneBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so that the root's layout params can be generated from it. False
    // is passed here, because inflating with attach set to true would return the parent instead of
    // the layout's root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_one_bill, parent, false);
    // With attachToParent true and a null parent, the call below throws NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding. If a child is missing, the root has already been added to
    // parent when bind throws, and it stays there.
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root under which every listed id exists with a compatible class. On
   * success, it returns a binding that holds those views. On the first absent id, it throws
   * NullPointerException naming that id.
   */
  @NonNull
  public static DialogOneBillBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block
    // and is reported by its resource name.
    int id;
    // A break from anywhere inside jumps to the code after the block. The only way out that
    // returns is reaching the constructor call at its end.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, but not
      // rootView itself. If rootView is not a ViewGroup, it returns null here, so the error then
      // names btncross even though the real problem is the root. When an id occurs more than once,
      // the match inside the earliest child in child order wins.
      id = R.id.btncross;
      ImageView btncross = ViewBindings.findChildViewById(rootView, id);
      if (btncross == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several are missing. For example, if
      // both tvdate and whatsapp are absent, the loop breaks at tvdate first, and only tvdate
      // appears in the message.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivnetwork;
      ImageView ivnetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivnetwork == null) {
        break missingId;
      }

      id = R.id.linearAccNum;
      LinearLayout linearAccNum = ViewBindings.findChildViewById(rootView, id);
      if (linearAccNum == null) {
        break missingId;
      }

      id = R.id.linearPaidAmount;
      LinearLayout linearPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearPaidAmount == null) {
        break missingId;
      }

      id = R.id.linearTotalAmount;
      LinearLayout linearTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearTotalAmount == null) {
        break missingId;
      }

      id = R.id.lineardate;
      LinearLayout lineardate = ViewBindings.findChildViewById(rootView, id);
      if (lineardate == null) {
        break missingId;
      }

      id = R.id.lineareAmount;
      LinearLayout lineareAmount = ViewBindings.findChildViewById(rootView, id);
      if (lineareAmount == null) {
        break missingId;
      }

      id = R.id.lineareCharges;
      LinearLayout lineareCharges = ViewBindings.findChildViewById(rootView, id);
      if (lineareCharges == null) {
        break missingId;
      }

      id = R.id.lineareReqID;
      LinearLayout lineareReqID = ViewBindings.findChildViewById(rootView, id);
      if (lineareReqID == null) {
        break missingId;
      }

      id = R.id.lineareReson;
      LinearLayout lineareReson = ViewBindings.findChildViewById(rootView, id);
      if (lineareReson == null) {
        break missingId;
      }

      id = R.id.lineareStatus;
      LinearLayout lineareStatus = ViewBindings.findChildViewById(rootView, id);
      if (lineareStatus == null) {
        break missingId;
      }

      id = R.id.linearetwork;
      LinearLayout linearetwork = ViewBindings.findChildViewById(rootView, id);
      if (linearetwork == null) {
        break missingId;
      }

      id = R.id.linearphone;
      LinearLayout linearphone = ViewBindings.findChildViewById(rootView, id);
      if (linearphone == null) {
        break missingId;
      }

      // Found by the same search as the others, so a RelativeLayout with this id placed on the
      // root element itself would not be found and would break here.
      id = R.id.rlScreen;
      RelativeLayout rlScreen = ViewBindings.findChildViewById(rootView, id);
      if (rlScreen == null) {
        break missingId;
      }

      id = R.id.rlaccbalance;
      LinearLayout rlaccbalance = ViewBindings.findChildViewById(rootView, id);
      if (rlaccbalance == null) {
        break missingId;
      }

      id = R.id.rlecommision;
      RelativeLayout rlecommision = ViewBindings.findChildViewById(rootView, id);
      if (rlecommision == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tvAccBalance;
      TextView tvAccBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccBalance == null) {
        break missingId;
      }

      id = R.id.tvAccnum;
      TextView tvAccnum = ViewBindings.findChildViewById(rootView, id);
      if (tvAccnum == null) {
        break missingId;
      }

      id = R.id.tvExpdate;
      TextView tvExpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpdate == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvReqID;
      TextView tvReqID = ViewBindings.findChildViewById(rootView, id);
      if (tvReqID == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvcommision;
      TextView tvcommision = ViewBindings.findChildViewById(rootView, id);
      if (tvcommision == null) {
        break missingId;
      }

      id = R.id.tvconfirm;
      TextView tvconfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvconfirm == null) {
        break missingId;
      }

      id = R.id.tvdate;
      TextView tvdate = ViewBindings.findChildViewById(rootView, id);
      if (tvdate == null) {
        break missingId;
      }

      id = R.id.tvdone;
      TextView tvdone = ViewBindings.findChildViewById(rootView, id);
      if (tvdone == null) {
        break missingId;
      }

      id = R.id.tvnetwork;
      TextView tvnetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvnetwork == null) {
        break missingId;
      }

      id = R.id.tvnumber;
      TextView tvnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvnumber == null) {
        break missingId;
      }

      id = R.id.tvpaid;
      TextView tvpaid = ViewBindings.findChildViewById(rootView, id);
      if (tvpaid == null) {
        break missingId;
      }

      id = R.id.tvshare;
      TextView tvshare = ViewBindings.findChildViewById(rootView, id);
      if (tvshare == null) {
        break missingId;
      }

      id = R.id.tvtotal;
      TextView tvtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvtotal == null) {
        break missingId;
      }

      id = R.id.txtAccNum;
      TextView txtAccNum = ViewBindings.findChildViewById(rootView, id);
      if (txtAccNum == null) {
        break missingId;
      }

      id = R.id.txtExpdate;
      TextView txtExpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpdate == null) {
        break missingId;
      }

      id = R.id.txtReqID;
      TextView txtReqID = ViewBindings.findChildViewById(rootView, id);
      if (txtReqID == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtbalacne;
      TextView txtbalacne = ViewBindings.findChildViewById(rootView, id);
      if (txtbalacne == null) {
        break missingId;
      }

      id = R.id.txtcharges;
      TextView txtcharges = ViewBindings.findChildViewById(rootView, id);
      if (txtcharges == null) {
        break missingId;
      }

      id = R.id.txtcommission;
      TextView txtcommission = ViewBindings.findChildViewById(rootView, id);
      if (txtcommission == null) {
        break missingId;
      }

      id = R.id.txtconfirm;
      TextView txtconfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtconfirm == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      id = R.id.txteDetail;
      TextView txteDetail = ViewBindings.findChildViewById(rootView, id);
      if (txteDetail == null) {
        break missingId;
      }

      id = R.id.txteamount;
      TextView txteamount = ViewBindings.findChildViewById(rootView, id);
      if (txteamount == null) {
        break missingId;
      }

      id = R.id.txteload;
      TextView txteload = ViewBindings.findChildViewById(rootView, id);
      if (txteload == null) {
        break missingId;
      }

      id = R.id.txtenewtwork;
      TextView txtenewtwork = ViewBindings.findChildViewById(rootView, id);
      if (txtenewtwork == null) {
        break missingId;
      }

      id = R.id.txthcarges;
      TextView txthcarges = ViewBindings.findChildViewById(rootView, id);
      if (txthcarges == null) {
        break missingId;
      }

      id = R.id.txtinc;
      TextView txtinc = ViewBindings.findChildViewById(rootView, id);
      if (txtinc == null) {
        break missingId;
      }

      id = R.id.txtpaid;
      TextView txtpaid = ViewBindings.findChildViewById(rootView, id);
      if (txtpaid == null) {
        break missingId;
      }

      id = R.id.txtphone;
      TextView txtphone = ViewBindings.findChildViewById(rootView, id);
      if (txtphone == null) {
        break missingId;
      }

      id = R.id.txtstatus;
      TextView txtstatus = ViewBindings.findChildViewById(rootView, id);
      if (txtstatus == null) {
        break missingId;
      }

      // Typed as View, so this check can fail only on a missing id, never on a mismatched class.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Passing this last check means all of the lookups above succeeded, so every argument handed
      // to the constructor is non-null.
      id = R.id.whatsapp;
      LinearLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. A ViewGroup root of a different class can
      // therefore pass every check and still fail here with ClassCastException.
      return new DialogOneBillBinding((RelativeLayout) rootView, btncross, iv, ivnetwork,
          linearAccNum, linearPaidAmount, linearTotalAmount, lineardate, lineareAmount,
          lineareCharges, lineareReqID, lineareReson, lineareStatus, linearetwork, linearphone,
          rlScreen, rlaccbalance, rlecommision, share, tvAccBalance, tvAccnum, tvExpdate, tvReason,
          tvReqID, tvStatus, tvcommision, tvconfirm, tvdate, tvdone, tvnetwork, tvnumber, tvpaid,
          tvshare, tvtotal, txtAccNum, txtExpdate, txtReqID, txtTotal, txtbalacne, txtcharges,
          txtcommission, txtconfirm, txtdate, txteDetail, txteamount, txteload, txtenewtwork,
          txthcarges, txtinc, txtpaid, txtphone, txtstatus, view, whatsapp);
    }
    // Reached only through a break, with id set to the failing lookup. getResourceName returns the
    // full package:type/entry form, so a missing tvdate yields a name ending in id/tvdate. If the
    // id is unknown to these resources, this call throws Resources.NotFoundException in place of
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a checked or state exception.
    // Callers that want to recover from a mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
