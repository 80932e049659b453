/*
 * Binds the card_wala_success layout, whose root is a RelativeLayout, to thirty-six typed child
 * references: text views, image views, linear layouts and one LottieAnimationView. Either inflate
 * overload inflates the layout and passes its root to bind; bind can also be called on a view tree
 * inflated elsewhere. bind looks up every child by resource id in a fixed order and builds the
 * binding only after all thirty-six are found, so no field of a returned instance is null. The
 * first id that cannot be found stops the lookups and is reported by name in a
 * NullPointerException.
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

public final class CardWalaSuccessBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the passed view to RelativeLayout before
   * storing it, so the field's type always matches the root's actual class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accNumber;

  @NonNull
  public final TextView accTitle;

  /**
   * The only third-party view type held here; it comes from the Lottie library and is looked up
   * through the id animation_view2.
   */
  @NonNull
  public final LottieAnimationView animationView2;

  @NonNull
  public final ImageView btncross;

  @NonNull
  public final ImageView ivILogo;

  @NonNull
  public final ImageView ivIcon;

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
  public final LinearLayout linearsteps;

  /**
   * share and whatsapp are held as LinearLayout, so the views with these ids must be
   * LinearLayouts. If they are not, the assignment in bind throws ClassCastException rather than
   * returning null.
   */
  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvTID;

  @NonNull
  public final TextView tvTrans;

  @NonNull
  public final TextView tvamount;

  @NonNull
  public final TextView tvcharges;

  @NonNull
  public final TextView tvdone;

  @NonNull
  public final TextView tvinvoiceNum;

  @NonNull
  public final TextView tvinvoiceNum2;

  @NonNull
  public final TextView tvnumber;

  @NonNull
  public final TextView tvshare;

  @NonNull
  public final TextView tvtxt;

  @NonNull
  public final TextView txtCharges;

  @NonNull
  public final TextView txtTID;

  @NonNull
  public final TextView txtcashin;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txtnumber;

  @NonNull
  public final TextView txtreturnamount;

  @NonNull
  public final LinearLayout whatsapp;

  /**
   * Private, so bind is the only way to build an instance. bind passes each view in the same order
   * as these parameters, and since most of them are TextViews, two swapped arguments would still
   * compile.
   */
  private CardWalaSuccessBinding(@NonNull RelativeLayout rootView, @NonNull TextView accNumber,
      @NonNull TextView accTitle, @NonNull LottieAnimationView animationView2,
      @NonNull ImageView btncross, @NonNull ImageView ivILogo, @NonNull ImageView ivIcon,
      @NonNull LinearLayout linearCharges, @NonNull LinearLayout linearID,
      @NonNull LinearLayout linearSS, @NonNull LinearLayout linearTID,
      @NonNull LinearLayout lineardate, @NonNull LinearLayout linearmain,
      @NonNull LinearLayout linearrs, @NonNull LinearLayout linearsteps,
      @NonNull LinearLayout share, @NonNull TextView tvEmail, @NonNull TextView tvExpire,
      @NonNull TextView tvId, @NonNull TextView tvPin, @NonNull TextView tvTID,
      @NonNull TextView tvTrans, @NonNull TextView tvamount, @NonNull TextView tvcharges,
      @NonNull TextView tvdone, @NonNull TextView tvinvoiceNum, @NonNull TextView tvinvoiceNum2,
      @NonNull TextView tvnumber, @NonNull TextView tvshare, @NonNull TextView tvtxt,
      @NonNull TextView txtCharges, @NonNull TextView txtTID, @NonNull TextView txtcashin,
      @NonNull TextView txtdate, @NonNull TextView txtnumber, @NonNull TextView txtreturnamount,
      @NonNull LinearLayout whatsapp) {
    this.rootView = rootView;
    this.accNumber = accNumber;
    this.accTitle = accTitle;
    this.animationView2 = animationView2;
    this.btncross = btncross;
    this.ivILogo = ivILogo;
    this.ivIcon = ivIcon;
    this.linearCharges = linearCharges;
    this.linearID = linearID;
    this.linearSS = linearSS;
    this.linearTID = linearTID;
    this.lineardate = lineardate;
    this.linearmain = linearmain;
    this.linearrs = linearrs;
    this.linearsteps = linearsteps;
    this.share = share;
    this.tvEmail = tvEmail;
    this.tvExpire = tvExpire;
    this.tvId = tvId;
    this.tvPin = tvPin;
    this.tvTID = tvTID;
    this.tvTrans = tvTrans;
    this.tvamount = tvamount;
    this.tvcharges = tvcharges;
    this.tvdone = tvdone;
    this.tvinvoiceNum = tvinvoiceNum;
    this.tvinvoiceNum2 = tvinvoiceNum2;
    this.tvnumber = tvnumber;
    this.tvshare = tvshare;
    this.tvtxt = tvtxt;
    this.txtCharges = txtCharges;
    this.txtTID = txtTID;
    this.txtcashin = txtcashin;
    this.txtdate = txtdate;
    this.txtnumber = txtnumber;
    this.txtreturnamount = txtreturnamount;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWalaSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is returned detached and its root layout params are not
    // built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWalaSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the view afterwards by hand; the parent
    // argument still lets the inflater create matching layout params. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.card_wala_success, parent, false);
    if (attachToParent) {
      // The view is added before bind checks its children, so a failed bind still leaves the view
      // attached to parent.
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required child fails in the same way
    // whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static CardWalaSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block that holds all thirty-six lookups. A null result breaks out with id set to the
    // id that failed; the success path returns from inside, so the code after the block runs only
    // when a view is missing.
    missingId: {
      // Lookups run in the same order as the fields. Only the first gap is reported: if accNumber
      // and accTitle are found but animation_view2 is not, id is R.id.animation_view2 at the break
      // and the message names that id, even if later views are missing too.
      id = R.id.accNumber;
      // findChildViewById returns a generic type, so a view with this id but an incompatible class
      // fails with ClassCastException at the assignment, not with the missing-view message.
      TextView accNumber = ViewBindings.findChildViewById(rootView, id);
      if (accNumber == null) {
        break missingId;
      }

      id = R.id.accTitle;
      TextView accTitle = ViewBindings.findChildViewById(rootView, id);
      if (accTitle == null) {
        break missingId;
      }

      // This resource id is animation_view2, while the field is animationView2.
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

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvPin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tvTID;
      TextView tvTID = ViewBindings.findChildViewById(rootView, id);
      if (tvTID == null) {
        break missingId;
      }

      id = R.id.tvTrans;
      TextView tvTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvTrans == null) {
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

      // tvinvoiceNum and tvinvoiceNum2 are separate ids; each must be present on its own for bind
      // to succeed.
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

      // Last lookup; reaching the return below means every one of the thirty-six ids was found.
      id = R.id.whatsapp;
      LinearLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view error.
      return new CardWalaSuccessBinding((RelativeLayout) rootView, accNumber, accTitle,
          animationView2, btncross, ivILogo, ivIcon, linearCharges, linearID, linearSS, linearTID,
          lineardate, linearmain, linearrs, linearsteps, share, tvEmail, tvExpire, tvId, tvPin,
          tvTID, tvTrans, tvamount, tvcharges, tvdone, tvinvoiceNum, tvinvoiceNum2, tvnumber,
          tvshare, tvtxt, txtCharges, txtTID, txtcashin, txtdate, txtnumber, txtreturnamount,
          whatsapp);
    }
    // getResourceName gives the full package:type/entry name of the id left by the last failed
    // lookup, so the message names the resource itself.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with this message is the only outcome of reaching this point; bind
    // never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
