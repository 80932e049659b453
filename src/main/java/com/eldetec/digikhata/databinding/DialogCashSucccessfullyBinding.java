/*
 * Holds direct references to the views of the dialog_cash_succcessfully layout so callers can
 * reach them without repeated id lookups. The inflate methods build the view tree from that layout
 * resource and hand its top view to bind. bind finds each required child by id and either
 * constructs the holder or throws, naming the first id it could not find. Every field is final and
 * set once in the private constructor, so a holder, once returned, never changes which views it
 * points to. getRoot exposes the top RelativeLayout, for example to be set as the content of a
 * dialog.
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

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;

public final class DialogCashSucccessfullyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding contract requires. It is the
   * same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accNumber;

  @NonNull
  public final TextView accTitle;

  /**
   * The field name is camel case, but the layout id is animation_view2. Renaming either one means
   * updating the R.id reference in bind.
   */
  @NonNull
  public final LottieAnimationView animationView2;

  @NonNull
  public final ImageView btncross;

  @NonNull
  public final ImageView ivILogo;

  @NonNull
  public final ImageView ivIbanCopy;

  @NonNull
  public final LinearLayout linearAdd;

  @NonNull
  public final LinearLayout linearBalance;

  @NonNull
  public final LinearLayout linearCharges;

  @NonNull
  public final LinearLayout linearID;

  @NonNull
  public final LinearLayout linearSS;

  @NonNull
  public final LinearLayout linearTID;

  @NonNull
  public final LinearLayout lineardate;

  @NonNull
  public final LinearLayout linearmain;

  @NonNull
  public final LinearLayout linearrs;

  @NonNull
  public final LinearLayout linearsms;

  @NonNull
  public final LinearLayout linearsteps;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvTID;

  @NonNull
  public final TextView tvamount;

  @NonNull
  public final TextView tvcharges;

  @NonNull
  public final TextView tvdate;

  @NonNull
  public final TextView tvdigiaccount;

  @NonNull
  public final TextView tvdone;

  /**
   * tvinvoiceNum and tvinvoiceNum2 are two separate views with two separate ids. Each has its own
   * null check in bind.
   */
  @NonNull
  public final TextView tvinvoiceNum;

  @NonNull
  public final TextView tvinvoiceNum2;

  @NonNull
  public final TextView tvnumber;

  @NonNull
  public final TextView tvshare;

  @NonNull
  public final TextView tvsmsnum;

  @NonNull
  public final TextView tvtxt;

  @NonNull
  public final TextView txtCharges;

  @NonNull
  public final TextView txtTID;

  @NonNull
  public final TextView txtamount;

  @NonNull
  public final TextView txtcashin;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txtnumber;

  @NonNull
  public final TextView txtreturnamount;

  @NonNull
  public final TextView txtsms;

  @NonNull
  public final LinearLayout whatsapp;

  private DialogCashSucccessfullyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accNumber, @NonNull TextView accTitle,
      @NonNull LottieAnimationView animationView2, @NonNull ImageView btncross,
      @NonNull ImageView ivILogo, @NonNull ImageView ivIbanCopy, @NonNull LinearLayout linearAdd,
      @NonNull LinearLayout linearBalance, @NonNull LinearLayout linearCharges,
      @NonNull LinearLayout linearID, @NonNull LinearLayout linearSS,
      @NonNull LinearLayout linearTID, @NonNull LinearLayout lineardate,
      @NonNull LinearLayout linearmain, @NonNull LinearLayout linearrs,
      @NonNull LinearLayout linearsms, @NonNull LinearLayout linearsteps, @NonNull LinearLayout share,
      @NonNull TextView tvAdd, @NonNull TextView tvId, @NonNull TextView tvTID,
      @NonNull TextView tvamount, @NonNull TextView tvcharges, @NonNull TextView tvdate,
      @NonNull TextView tvdigiaccount, @NonNull TextView tvdone, @NonNull TextView tvinvoiceNum,
      @NonNull TextView tvinvoiceNum2, @NonNull TextView tvnumber, @NonNull TextView tvshare,
      @NonNull TextView tvsmsnum, @NonNull TextView tvtxt, @NonNull TextView txtCharges,
      @NonNull TextView txtTID, @NonNull TextView txtamount, @NonNull TextView txtcashin,
      @NonNull TextView txtdate, @NonNull TextView txtnumber, @NonNull TextView txtreturnamount,
      @NonNull TextView txtsms, @NonNull LinearLayout whatsapp) {
    // Plain one-to-one assignments in parameter order. A new view added to the layout needs a
    // matching field, parameter, assignment and lookup in bind, or the argument list in bind will
    // no longer line up.
    this.rootView = rootView;
    this.accNumber = accNumber;
    this.accTitle = accTitle;
    this.animationView2 = animationView2;
    this.btncross = btncross;
    this.ivILogo = ivILogo;
    this.ivIbanCopy = ivIbanCopy;
    this.linearAdd = linearAdd;
    this.linearBalance = linearBalance;
    this.linearCharges = linearCharges;
    this.linearID = linearID;
    this.linearSS = linearSS;
    this.linearTID = linearTID;
    this.lineardate = lineardate;
    this.linearmain = linearmain;
    this.linearrs = linearrs;
    this.linearsms = linearsms;
    this.linearsteps = linearsteps;
    this.share = share;
    this.tvAdd = tvAdd;
    this.tvId = tvId;
    this.tvTID = tvTID;
    this.tvamount = tvamount;
    this.tvcharges = tvcharges;
    this.tvdate = tvdate;
    this.tvdigiaccount = tvdigiaccount;
    this.tvdone = tvdone;
    this.tvinvoiceNum = tvinvoiceNum;
    this.tvinvoiceNum2 = tvinvoiceNum2;
    this.tvnumber = tvnumber;
    this.tvshare = tvshare;
    this.tvsmsnum = tvsmsnum;
    this.tvtxt = tvtxt;
    this.txtCharges = txtCharges;
    this.txtTID = txtTID;
    this.txtamount = txtamount;
    this.txtcashin = txtcashin;
    this.txtdate = txtdate;
    this.txtnumber = txtnumber;
    this.txtreturnamount = txtreturnamount;
    this.txtsms = txtsms;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored reference rather than searching again, so repeated calls are cheap and
    // always yield the same view.
    return rootView;
  }

  @NonNull
  public static DialogCashSucccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build LayoutParams from. The
    // layout_ attributes on the layout's root element therefore have no effect until the caller
    // adds the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashSucccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately false here even when the caller asked to attach. The parent
    // is still passed so the inflater can create LayoutParams matching it. Attaching happens in
    // the next step, so the returned root is always the inflated layout's top view and not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_cash_succcessfully, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. With false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so validation of the required children is the same however
    // the view was created.
    return bind(root);
  }

  @NonNull
  public static DialogCashSucccessfullyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block is the only path to a successful return. A break jumps past the return to
    // the error code below, with id still holding the id of the lookup that failed.
    missingId: {
      // id is assigned before each lookup, not after it, so whichever check breaks out of the
      // block leaves the matching id behind for the error message.
      id = R.id.accNumber;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // nothing carries the id. The result is typed by the variable it is assigned to, so a view
      // of another class under the same id would fail at this assignment.
      TextView accNumber = ViewBindings.findChildViewById(rootView, id);
      if (accNumber == null) {
        // Lookups run in a fixed order, which decides what gets reported. If both tvdone and
        // whatsapp are absent, only tvdone is named, because it is checked first and the remaining
        // lookups never run.
        break missingId;
      }

      id = R.id.accTitle;
      TextView accTitle = ViewBindings.findChildViewById(rootView, id);
      if (accTitle == null) {
        break missingId;
      }

      // The id name is animation_view2, with underscores, while the local and the field are
      // animationView2. This is the one lookup in this method where the two spellings differ.
      id = R.id.animation_view2;
      LottieAnimationView animationView2 = ViewBindings.findChildViewById(rootView, id);
      if (animationView2 == null) {
        break missingId;
      }

      id = R.id.btncross;
      ImageView btncross = ViewBindings.findChildViewById(rootView, id);
      if (btncross == null) {
        break missingId;
      }

      id = R.id.ivILogo;
      ImageView ivILogo = ViewBindings.findChildViewById(rootView, id);
      if (ivILogo == null) {
        break missingId;
      }

      id = R.id.ivIbanCopy;
      ImageView ivIbanCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivIbanCopy == null) {
        break missingId;
      }

      id = R.id.linearAdd;
      LinearLayout linearAdd = ViewBindings.findChildViewById(rootView, id);
      if (linearAdd == null) {
        break missingId;
      }

      id = R.id.linearBalance;
      LinearLayout linearBalance = ViewBindings.findChildViewById(rootView, id);
      if (linearBalance == null) {
        break missingId;
      }

      id = R.id.linearCharges;
      LinearLayout linearCharges = ViewBindings.findChildViewById(rootView, id);
      if (linearCharges == null) {
        break missingId;
      }

      id = R.id.linearID;
      LinearLayout linearID = ViewBindings.findChildViewById(rootView, id);
      if (linearID == null) {
        break missingId;
      }

      id = R.id.linearSS;
      LinearLayout linearSS = ViewBindings.findChildViewById(rootView, id);
      if (linearSS == null) {
        break missingId;
      }

      id = R.id.linearTID;
      LinearLayout linearTID = ViewBindings.findChildViewById(rootView, id);
      if (linearTID == null) {
        break missingId;
      }

      id = R.id.lineardate;
      LinearLayout lineardate = ViewBindings.findChildViewById(rootView, id);
      if (lineardate == null) {
        break missingId;
      }

      id = R.id.linearmain;
      LinearLayout linearmain = ViewBindings.findChildViewById(rootView, id);
      if (linearmain == null) {
        break missingId;
      }

      id = R.id.linearrs;
      LinearLayout linearrs = ViewBindings.findChildViewById(rootView, id);
      if (linearrs == null) {
        break missingId;
      }

      id = R.id.linearsms;
      LinearLayout linearsms = ViewBindings.findChildViewById(rootView, id);
      if (linearsms == null) {
        break missingId;
      }

      id = R.id.linearsteps;
      LinearLayout linearsteps = ViewBindings.findChildViewById(rootView, id);
      if (linearsteps == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvTID;
      TextView tvTID = ViewBindings.findChildViewById(rootView, id);
      if (tvTID == null) {
        break missingId;
      }

      id = R.id.tvamount;
      TextView tvamount = ViewBindings.findChildViewById(rootView, id);
      if (tvamount == null) {
        break missingId;
      }

      id = R.id.tvcharges;
      TextView tvcharges = ViewBindings.findChildViewById(rootView, id);
      if (tvcharges == null) {
        break missingId;
      }

      id = R.id.tvdate;
      TextView tvdate = ViewBindings.findChildViewById(rootView, id);
      if (tvdate == null) {
        break missingId;
      }

      id = R.id.tvdigiaccount;
      TextView tvdigiaccount = ViewBindings.findChildViewById(rootView, id);
      if (tvdigiaccount == null) {
        break missingId;
      }

      id = R.id.tvdone;
      TextView tvdone = ViewBindings.findChildViewById(rootView, id);
      if (tvdone == null) {
        break missingId;
      }

      id = R.id.tvinvoiceNum;
      TextView tvinvoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvinvoiceNum == null) {
        break missingId;
      }

      id = R.id.tvinvoiceNum2;
      TextView tvinvoiceNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvinvoiceNum2 == null) {
        break missingId;
      }

      id = R.id.tvnumber;
      TextView tvnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvnumber == null) {
        break missingId;
      }

      id = R.id.tvshare;
      TextView tvshare = ViewBindings.findChildViewById(rootView, id);
      if (tvshare == null) {
        break missingId;
      }

      id = R.id.tvsmsnum;
      TextView tvsmsnum = ViewBindings.findChildViewById(rootView, id);
      if (tvsmsnum == null) {
        break missingId;
      }

      id = R.id.tvtxt;
      TextView tvtxt = ViewBindings.findChildViewById(rootView, id);
      if (tvtxt == null) {
        break missingId;
      }

      id = R.id.txtCharges;
      TextView txtCharges = ViewBindings.findChildViewById(rootView, id);
      if (txtCharges == null) {
        break missingId;
      }

      id = R.id.txtTID;
      TextView txtTID = ViewBindings.findChildViewById(rootView, id);
      if (txtTID == null) {
        break missingId;
      }

      id = R.id.txtamount;
      TextView txtamount = ViewBindings.findChildViewById(rootView, id);
      if (txtamount == null) {
        break missingId;
      }

      id = R.id.txtcashin;
      TextView txtcashin = ViewBindings.findChildViewById(rootView, id);
      if (txtcashin == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      id = R.id.txtnumber;
      TextView txtnumber = ViewBindings.findChildViewById(rootView, id);
      if (txtnumber == null) {
        break missingId;
      }

      id = R.id.txtreturnamount;
      TextView txtreturnamount = ViewBindings.findChildViewById(rootView, id);
      if (txtreturnamount == null) {
        break missingId;
      }

      id = R.id.txtsms;
      TextView txtsms = ViewBindings.findChildViewById(rootView, id);
      if (txtsms == null) {
        break missingId;
      }

      // whatsapp is the last check. Passing it guarantees every local declared above is non-null
      // at the constructor call.
      id = R.id.whatsapp;
      LinearLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout. A root of any other type
      // would throw ClassCastException here, even after every child lookup has succeeded.
      return new DialogCashSucccessfullyBinding((RelativeLayout) rootView, accNumber, accTitle,
          animationView2, btncross, ivILogo, ivIbanCopy, linearAdd, linearBalance, linearCharges,
          linearID, linearSS, linearTID, lineardate, linearmain, linearrs, linearsms, linearsteps,
          share, tvAdd, tvId, tvTID, tvamount, tvcharges, tvdate, tvdigiaccount, tvdone,
          tvinvoiceNum, tvinvoiceNum2, tvnumber, tvshare, tvsmsnum, tvtxt, txtCharges, txtTID,
          txtamount, txtcashin, txtdate, txtnumber, txtreturnamount, txtsms, whatsapp);
    }
    // Turns the numeric id into its resource name so the message names the layout entry, for
    // example "com.eldetec.digikhata:id/tvdone".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed text and the resource name, for example "Missing required view
    // with ID: com.eldetec.digikhata:id/tvdone". The exception escapes to whoever called bind or
    // inflate, and no partially built holder is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
