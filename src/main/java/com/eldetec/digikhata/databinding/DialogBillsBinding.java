/*
 * Binds the views of the dialog_bills layout to typed, non-null fields so callers can use them
 * without repeated findViewById calls and casts. Callers either inflate the layout through one of
 * the two inflate methods or hand an already inflated root to bind. Both inflate overloads end in
 * bind, which looks up each child id in a fixed order and then calls the private constructor. The
 * constructor stores the root and every found view, and getRoot later returns that root. If any id
 * is missing, bind throws instead of returning a partly filled object.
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
 * Each instance holds one RelativeLayout root and one final reference per child view found by
 * bind. Once constructed, every public field is non-null, because bind refuses to build an
 * instance while any lookup returns null.
 */
public final class DialogBillsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Its static type is RelativeLayout because bind casts
   * the root it was given to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields below are assigned once in the constructor and never reassigned.
   * Callers may change the state of the views, but not which view a field points to.
   */
  @NonNull
  public final ImageView btncross;

  @NonNull
  public final TextView cc;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linearBundle;

  @NonNull
  public final LinearLayout linearCharges;

  @NonNull
  public final LinearLayout linearExpiry;

  @NonNull
  public final LinearLayout linearPin;

  @NonNull
  public final LinearLayout linearService;

  @NonNull
  public final LinearLayout linearStatus;

  @NonNull
  public final LinearLayout linearTID;

  @NonNull
  public final LinearLayout linearTotal;

  @NonNull
  public final LinearLayout lineardate;

  @NonNull
  public final LinearLayout lineareAmount;

  @NonNull
  public final LinearLayout linearphone;

  @NonNull
  public final RelativeLayout rlScreen;

  /**
   * Typed LinearLayout even though its name starts with rl. The type comes from the lookup in
   * bind, not from the name.
   */
  @NonNull
  public final LinearLayout rlaccbalance;

  /**
   * Unlike rlaccbalance, this one is a RelativeLayout. Its lookup in bind uses the same type.
   */
  @NonNull
  public final RelativeLayout rlecommision;

  @NonNull
  public final LinearLayout rltotalaccbalance;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView tvAccBalance;

  @NonNull
  public final TextView tvCharges;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTID;

  /**
   * Filled from R.id.tv_total_AccBalance, so the field name and the resource entry name differ.
   */
  @NonNull
  public final TextView tvTotalAccBalance;

  @NonNull
  public final TextView tvcommision;

  @NonNull
  public final TextView tvconfirm;

  @NonNull
  public final TextView tvdate;

  @NonNull
  public final TextView tvdone;

  @NonNull
  public final TextView tvnumber;

  @NonNull
  public final TextView tvotal;

  @NonNull
  public final TextView tvreverse;

  @NonNull
  public final TextView tvshare;

  @NonNull
  public final TextView txtBName;

  @NonNull
  public final TextView txtTID;

  /**
   * Filled from R.id.txt_total_balacne, so this is another field whose name differs from its id.
   */
  @NonNull
  public final TextView txtTotalBalacne;

  @NonNull
  public final TextView txtbalacne;

  @NonNull
  public final TextView txtcommission;

  @NonNull
  public final TextView txtconfirm;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txteCharges;

  @NonNull
  public final TextView txteDetail;

  @NonNull
  public final TextView txteTotal;

  @NonNull
  public final TextView txteamount;

  @NonNull
  public final TextView txteload;

  @NonNull
  public final TextView txtinc;

  @NonNull
  public final TextView txtphone;

  @NonNull
  public final TextView txtstatus;

  /**
   * The only child kept as a plain View. Any view class with this id satisfies the lookup, and no
   * cast to a narrower type happens.
   */
  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout whatsapp;

  /**
   * Private, so bind is the only way to create an instance. It performs no null or type checks of
   * its own and relies on bind having checked every argument first.
   */
  private DialogBillsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btncross,
      @NonNull TextView cc, @NonNull ImageView ivIcon, @NonNull LinearLayout linearBundle,
      @NonNull LinearLayout linearCharges, @NonNull LinearLayout linearExpiry,
      @NonNull LinearLayout linearPin, @NonNull LinearLayout linearService,
      @NonNull LinearLayout linearStatus, @NonNull LinearLayout linearTID,
      @NonNull LinearLayout linearTotal, @NonNull LinearLayout lineardate,
      @NonNull LinearLayout lineareAmount, @NonNull LinearLayout linearphone,
      @NonNull RelativeLayout rlScreen, @NonNull LinearLayout rlaccbalance,
      @NonNull RelativeLayout rlecommision, @NonNull LinearLayout rltotalaccbalance,
      @NonNull LinearLayout share, @NonNull TextView tvAccBalance, @NonNull TextView tvCharges,
      @NonNull TextView tvExpiry, @NonNull TextView tvPin, @NonNull TextView tvService,
      @NonNull TextView tvStatus, @NonNull TextView tvTID, @NonNull TextView tvTotalAccBalance,
      @NonNull TextView tvcommision, @NonNull TextView tvconfirm, @NonNull TextView tvdate,
      @NonNull TextView tvdone, @NonNull TextView tvnumber, @NonNull TextView tvotal,
      @NonNull TextView tvreverse, @NonNull TextView tvshare, @NonNull TextView txtBName,
      @NonNull TextView txtTID, @NonNull TextView txtTotalBalacne, @NonNull TextView txtbalacne,
      @NonNull TextView txtcommission, @NonNull TextView txtconfirm, @NonNull TextView txtdate,
      @NonNull TextView txteCharges, @NonNull TextView txteDetail, @NonNull TextView txteTotal,
      @NonNull TextView txteamount, @NonNull TextView txteload, @NonNull TextView txtinc,
      @NonNull TextView txtphone, @NonNull TextView txtstatus, @NonNull View view,
      @NonNull LinearLayout whatsapp) {
    // Each parameter is copied to the field of the same name. Many parameters share a type, for
    // example dozens of TextViews in a row. If two arguments were swapped in the call in bind, the
    // code would still compile but would bind the wrong views.
    this.rootView = rootView;
    this.btncross = btncross;
    this.cc = cc;
    this.ivIcon = ivIcon;
    this.linearBundle = linearBundle;
    this.linearCharges = linearCharges;
    this.linearExpiry = linearExpiry;
    this.linearPin = linearPin;
    this.linearService = linearService;
    this.linearStatus = linearStatus;
    this.linearTID = linearTID;
    this.linearTotal = linearTotal;
    this.lineardate = lineardate;
    this.lineareAmount = lineareAmount;
    this.linearphone = linearphone;
    this.rlScreen = rlScreen;
    this.rlaccbalance = rlaccbalance;
    this.rlecommision = rlecommision;
    this.rltotalaccbalance = rltotalaccbalance;
    this.share = share;
    this.tvAccBalance = tvAccBalance;
    this.tvCharges = tvCharges;
    this.tvExpiry = tvExpiry;
    this.tvPin = tvPin;
    this.tvService = tvService;
    this.tvStatus = tvStatus;
    this.tvTID = tvTID;
    this.tvTotalAccBalance = tvTotalAccBalance;
    this.tvcommision = tvcommision;
    this.tvconfirm = tvconfirm;
    this.tvdate = tvdate;
    this.tvdone = tvdone;
    this.tvnumber = tvnumber;
    this.tvotal = tvotal;
    this.tvreverse = tvreverse;
    this.tvshare = tvshare;
    this.txtBName = txtBName;
    this.txtTID = txtTID;
    this.txtTotalBalacne = txtTotalBalacne;
    this.txtbalacne = txtbalacne;
    this.txtcommission = txtcommission;
    this.txtconfirm = txtconfirm;
    this.txtdate = txtdate;
    this.txteCharges = txteCharges;
    this.txteDetail = txteDetail;
    this.txteTotal = txteTotal;
    this.txteamount = txteamount;
    this.txteload = txteload;
    this.txtinc = txtinc;
    this.txtphone = txtphone;
    this.txtstatus = txtstatus;
    this.view = view;
    this.whatsapp = whatsapp;
  }

  /**
   * Returns the same root instance on every call. That instance is the view inflate produced, or
   * the view passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the layout_ attributes on the layout's
   * root element are not resolved against any container, and the result is left unattached.
   */
  @NonNull
  public static DialogBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Otherwise the addView call below throws
   * a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static DialogBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for the attach flag. When parent is given, the inflater uses it only to
    // build layout params for the root. Attaching, when requested, is done by the explicit addView
    // that follows.
    View root = inflater.inflate(R.layout.dialog_bills, parent, false);
    if (attachToParent) {
      // The root is added to parent before bind runs. If bind then throws for a missing id, the
      // root is already a child of parent.
      parent.addView(root);
    }
    // bind throws rather than returning null, so this method either returns a fully populated
    // binding or propagates the exception.
    return bind(root);
  }

  /**
   * Accepts any view, but the lookups expect the children of the dialog_bills layout. The final
   * cast expects a RelativeLayout root. A missing child id leads to a NullPointerException, and a
   * root of another class leads to a ClassCastException once every lookup has passed.
   */
  @NonNull
  public static DialogBillsBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource id.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error path
    // with one break, without nesting or flags.
    missingId: {
      id = R.id.btncross;
      // The generic return type of findChildViewById is inferred from the variable. A view of some
      // other class that carries this id therefore fails with a ClassCastException at this
      // assignment rather than yielding null.
      ImageView btncross = ViewBindings.findChildViewById(rootView, id);
      if (btncross == null) {
        break missingId;
      }

      // Lookups run in declaration order. When several ids are missing, only the first one is
      // reported. For example, if both cc and tvPin are absent, the loop breaks here and the
      // message names cc, and tvPin is never checked.
      id = R.id.cc;
      TextView cc = ViewBindings.findChildViewById(rootView, id);
      if (cc == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.linearBundle;
      LinearLayout linearBundle = ViewBindings.findChildViewById(rootView, id);
      if (linearBundle == null) {
        break missingId;
      }

      id = R.id.linearCharges;
      LinearLayout linearCharges = ViewBindings.findChildViewById(rootView, id);
      if (linearCharges == null) {
        break missingId;
      }

      id = R.id.linearExpiry;
      LinearLayout linearExpiry = ViewBindings.findChildViewById(rootView, id);
      if (linearExpiry == null) {
        break missingId;
      }

      id = R.id.linearPin;
      LinearLayout linearPin = ViewBindings.findChildViewById(rootView, id);
      if (linearPin == null) {
        break missingId;
      }

      id = R.id.linearService;
      LinearLayout linearService = ViewBindings.findChildViewById(rootView, id);
      if (linearService == null) {
        break missingId;
      }

      id = R.id.linearStatus;
      LinearLayout linearStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearStatus == null) {
        break missingId;
      }

      id = R.id.linearTID;
      LinearLayout linearTID = ViewBindings.findChildViewById(rootView, id);
      if (linearTID == null) {
        break missingId;
      }

      id = R.id.linearTotal;
      LinearLayout linearTotal = ViewBindings.findChildViewById(rootView, id);
      if (linearTotal == null) {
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

      id = R.id.linearphone;
      LinearLayout linearphone = ViewBindings.findChildViewById(rootView, id);
      if (linearphone == null) {
        break missingId;
      }

      // rlScreen is fetched as a RelativeLayout. Changing that view's class in the layout means
      // changing this variable type and the field type together.
      id = R.id.rlScreen;
      RelativeLayout rlScreen = ViewBindings.findChildViewById(rootView, id);
      if (rlScreen == null) {
        break missingId;
      }

      // The local type here, LinearLayout, must match the field and constructor parameter types.
      // The variable name is no guide to the view class.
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

      id = R.id.rltotalaccbalance;
      LinearLayout rltotalaccbalance = ViewBindings.findChildViewById(rootView, id);
      if (rltotalaccbalance == null) {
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

      id = R.id.tvCharges;
      TextView tvCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvCharges == null) {
        break missingId;
      }

      id = R.id.tvExpiry;
      TextView tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.tvPin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTID;
      TextView tvTID = ViewBindings.findChildViewById(rootView, id);
      if (tvTID == null) {
        break missingId;
      }

      // The id constant and the local variable names differ, so searching the code for the field
      // name will not find this id.
      id = R.id.tv_total_AccBalance;
      TextView tvTotalAccBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAccBalance == null) {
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

      id = R.id.tvnumber;
      TextView tvnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvnumber == null) {
        break missingId;
      }

      id = R.id.tvotal;
      TextView tvotal = ViewBindings.findChildViewById(rootView, id);
      if (tvotal == null) {
        break missingId;
      }

      id = R.id.tvreverse;
      TextView tvreverse = ViewBindings.findChildViewById(rootView, id);
      if (tvreverse == null) {
        break missingId;
      }

      id = R.id.tvshare;
      TextView tvshare = ViewBindings.findChildViewById(rootView, id);
      if (tvshare == null) {
        break missingId;
      }

      id = R.id.txtBName;
      TextView txtBName = ViewBindings.findChildViewById(rootView, id);
      if (txtBName == null) {
        break missingId;
      }

      id = R.id.txtTID;
      TextView txtTID = ViewBindings.findChildViewById(rootView, id);
      if (txtTID == null) {
        break missingId;
      }

      // Like tv_total_AccBalance above, this resource entry uses underscores while the variable
      // uses camel case.
      id = R.id.txt_total_balacne;
      TextView txtTotalBalacne = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBalacne == null) {
        break missingId;
      }

      id = R.id.txtbalacne;
      TextView txtbalacne = ViewBindings.findChildViewById(rootView, id);
      if (txtbalacne == null) {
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

      id = R.id.txteCharges;
      TextView txteCharges = ViewBindings.findChildViewById(rootView, id);
      if (txteCharges == null) {
        break missingId;
      }

      id = R.id.txteDetail;
      TextView txteDetail = ViewBindings.findChildViewById(rootView, id);
      if (txteDetail == null) {
        break missingId;
      }

      id = R.id.txteTotal;
      TextView txteTotal = ViewBindings.findChildViewById(rootView, id);
      if (txteTotal == null) {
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

      id = R.id.txtinc;
      TextView txtinc = ViewBindings.findChildViewById(rootView, id);
      if (txtinc == null) {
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

      // Declared as View, so the cast inside findChildViewById cannot fail for this id. Only its
      // absence stops the bind.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all the listed ids were found with
      // compatible types.
      id = R.id.whatsapp;
      LinearLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly, because position
      // alone decides which field gets which view. The cast of rootView happens only after all the
      // lookups have succeeded.
      return new DialogBillsBinding((RelativeLayout) rootView, btncross, cc, ivIcon, linearBundle,
          linearCharges, linearExpiry, linearPin, linearService, linearStatus, linearTID,
          linearTotal, lineardate, lineareAmount, linearphone, rlScreen, rlaccbalance, rlecommision,
          rltotalaccbalance, share, tvAccBalance, tvCharges, tvExpiry, tvPin, tvService, tvStatus,
          tvTID, tvTotalAccBalance, tvcommision, tvconfirm, tvdate, tvdone, tvnumber, tvotal,
          tvreverse, tvshare, txtBName, txtTID, txtTotalBalacne, txtbalacne, txtcommission,
          txtconfirm, txtdate, txteCharges, txteDetail, txteTotal, txteamount, txteload, txtinc,
          txtphone, txtstatus, view, whatsapp);
    }
    // Only reached through break missingId, so id is the first lookup that returned null. The
    // message names the resource in package:type/entry form, e.g. "Missing required view with ID:
    // com.eldetec.digikhata:id/btncross".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a layout without the
    // expected id. Callers that catch exceptions around inflate or bind should expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
