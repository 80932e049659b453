/*
 * Binds the layout R.layout.fragment_banksbttom_sheet to typed view references. The inflate
 * methods build the view tree from that layout. bind then looks up twenty-nine required children
 * under the root by id and passes them, with the root, to the private constructor. Every lookup
 * must succeed, so a finished binding holds only non-null views, and callers can read the public
 * fields without checks. If any id is absent the method throws instead of returning a partial
 * object. The object holds no other state, and its fields are final and set once.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class FragmentBanksbttomSheetBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to RelativeLayout, so the layout's top
   * element has to be one. It is private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is found under the root by an id of the same name. Each is non-null once the
   * binding exists, because bind refuses to build the object if any lookup fails.
   */
  @NonNull
  public final LinearLayout linearBanks;

  @NonNull
  public final LinearLayout linearDC;

  @NonNull
  public final LinearLayout linearEasypaisa;

  @NonNull
  public final LinearLayout linearOneBill;

  @NonNull
  public final LinearLayout linearpayfastlogo;

  @NonNull
  public final LinearLayout lineartop;

  @NonNull
  public final LinearLayout logoPay;

  @NonNull
  public final LinearLayout logopayonebill;

  @NonNull
  public final TextView pow2;

  @NonNull
  public final TextView powBy;

  @NonNull
  public final LinearLayout rLjazz;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tctcharg;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView txdc;

  @NonNull
  public final TextView txtc;

  @NonNull
  public final TextView txtcharges;

  @NonNull
  public final TextView txtchargesbill;

  @NonNull
  public final TextView txtcoming;

  @NonNull
  public final TextView txtcomingSelectbank;

  @NonNull
  public final TextView txtcomingdebit;

  @NonNull
  public final TextView txtcomingone;

  @NonNull
  public final TextView txtcomingonebill;

  @NonNull
  public final TextView txtservicw;

  /**
   * The view fields are typed only as View, so callers get no widget-specific methods through them
   * without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view6;

  /**
   * Private, so instances come only from bind. It stores each argument unchanged and does no
   * checks of its own, because bind has already rejected nulls. The argument order must match the
   * call in bind: many parameters share a type, so a swap would still compile.
   */
  private FragmentBanksbttomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearBanks, @NonNull LinearLayout linearDC,
      @NonNull LinearLayout linearEasypaisa, @NonNull LinearLayout linearOneBill,
      @NonNull LinearLayout linearpayfastlogo, @NonNull LinearLayout lineartop,
      @NonNull LinearLayout logoPay, @NonNull LinearLayout logopayonebill, @NonNull TextView pow2,
      @NonNull TextView powBy, @NonNull LinearLayout rLjazz, @NonNull RecyclerView recyclerView,
      @NonNull TextView tctcharg, @NonNull TextView top, @NonNull TextView txdc,
      @NonNull TextView txtc, @NonNull TextView txtcharges, @NonNull TextView txtchargesbill,
      @NonNull TextView txtcoming, @NonNull TextView txtcomingSelectbank,
      @NonNull TextView txtcomingdebit, @NonNull TextView txtcomingone,
      @NonNull TextView txtcomingonebill, @NonNull TextView txtservicw, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view6) {
    this.rootView = rootView;
    this.linearBanks = linearBanks;
    this.linearDC = linearDC;
    this.linearEasypaisa = linearEasypaisa;
    this.linearOneBill = linearOneBill;
    this.linearpayfastlogo = linearpayfastlogo;
    this.lineartop = lineartop;
    this.logoPay = logoPay;
    this.logopayonebill = logopayonebill;
    this.pow2 = pow2;
    this.powBy = powBy;
    this.rLjazz = rLjazz;
    this.recyclerView = recyclerView;
    this.tctcharg = tctcharg;
    this.top = top;
    this.txdc = txdc;
    this.txtc = txtc;
    this.txtcharges = txtcharges;
    this.txtchargesbill = txtchargesbill;
    this.txtcoming = txtcoming;
    this.txtcomingSelectbank = txtcomingSelectbank;
    this.txtcomingdebit = txtcomingdebit;
    this.txtcomingone = txtcomingone;
    this.txtcomingonebill = txtcomingonebill;
    this.txtservicw = txtservicw;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view6 = view6;
  }

  /**
   * Returns the same RelativeLayout passed to the constructor, which is the object that was
   * inflated or handed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no layout params from a parent, and the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentBanksbttomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBanksbttomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root by hand below. This way the
    // returned root is the layout's own top view rather than the parent. Passing parent still lets
    // the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_banksbttom_sheet, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout. The root must be a RelativeLayout that contains
   * all twenty-nine ids.
   */
  @NonNull
  public static FragmentBanksbttomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup uses the labeled block to jump straight to the throw below, while id
    // still holds the id that failed. Reaching the end of the block means every lookup passed, so
    // the method returns.
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if linearDC is
      // missing, id is left at R.id.linearDC, none of the later ids are checked, and only that one
      // is reported.
      id = R.id.linearBanks;
      LinearLayout linearBanks = ViewBindings.findChildViewById(rootView, id);
      if (linearBanks == null) {
        break missingId;
      }

      id = R.id.linearDC;
      LinearLayout linearDC = ViewBindings.findChildViewById(rootView, id);
      if (linearDC == null) {
        break missingId;
      }

      id = R.id.linearEasypaisa;
      LinearLayout linearEasypaisa = ViewBindings.findChildViewById(rootView, id);
      if (linearEasypaisa == null) {
        break missingId;
      }

      id = R.id.linearOneBill;
      LinearLayout linearOneBill = ViewBindings.findChildViewById(rootView, id);
      if (linearOneBill == null) {
        break missingId;
      }

      id = R.id.linearpayfastlogo;
      LinearLayout linearpayfastlogo = ViewBindings.findChildViewById(rootView, id);
      if (linearpayfastlogo == null) {
        break missingId;
      }

      id = R.id.lineartop;
      LinearLayout lineartop = ViewBindings.findChildViewById(rootView, id);
      if (lineartop == null) {
        break missingId;
      }

      id = R.id.logoPay;
      LinearLayout logoPay = ViewBindings.findChildViewById(rootView, id);
      if (logoPay == null) {
        break missingId;
      }

      id = R.id.logopayonebill;
      LinearLayout logopayonebill = ViewBindings.findChildViewById(rootView, id);
      if (logopayonebill == null) {
        break missingId;
      }

      id = R.id.pow2;
      TextView pow2 = ViewBindings.findChildViewById(rootView, id);
      if (pow2 == null) {
        break missingId;
      }

      id = R.id.powBy;
      TextView powBy = ViewBindings.findChildViewById(rootView, id);
      if (powBy == null) {
        break missingId;
      }

      id = R.id.rLjazz;
      LinearLayout rLjazz = ViewBindings.findChildViewById(rootView, id);
      if (rLjazz == null) {
        break missingId;
      }

      // The cast to RecyclerView happens at this assignment. A view of another class under this id
      // fails with ClassCastException rather than with the missing-view error.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tctcharg;
      TextView tctcharg = ViewBindings.findChildViewById(rootView, id);
      if (tctcharg == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.txdc;
      TextView txdc = ViewBindings.findChildViewById(rootView, id);
      if (txdc == null) {
        break missingId;
      }

      id = R.id.txtc;
      TextView txtc = ViewBindings.findChildViewById(rootView, id);
      if (txtc == null) {
        break missingId;
      }

      id = R.id.txtcharges;
      TextView txtcharges = ViewBindings.findChildViewById(rootView, id);
      if (txtcharges == null) {
        break missingId;
      }

      id = R.id.txtchargesbill;
      TextView txtchargesbill = ViewBindings.findChildViewById(rootView, id);
      if (txtchargesbill == null) {
        break missingId;
      }

      id = R.id.txtcoming;
      TextView txtcoming = ViewBindings.findChildViewById(rootView, id);
      if (txtcoming == null) {
        break missingId;
      }

      id = R.id.txtcomingSelectbank;
      TextView txtcomingSelectbank = ViewBindings.findChildViewById(rootView, id);
      if (txtcomingSelectbank == null) {
        break missingId;
      }

      id = R.id.txtcomingdebit;
      TextView txtcomingdebit = ViewBindings.findChildViewById(rootView, id);
      if (txtcomingdebit == null) {
        break missingId;
      }

      id = R.id.txtcomingone;
      TextView txtcomingone = ViewBindings.findChildViewById(rootView, id);
      if (txtcomingone == null) {
        break missingId;
      }

      id = R.id.txtcomingonebill;
      TextView txtcomingonebill = ViewBindings.findChildViewById(rootView, id);
      if (txtcomingonebill == null) {
        break missingId;
      }

      id = R.id.txtservicw;
      TextView txtservicw = ViewBindings.findChildViewById(rootView, id);
      if (txtservicw == null) {
        break missingId;
      }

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

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // This is the last check; getting past it means all twenty-nine views exist.
      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after every child was found. A root of any
      // other class throws ClassCastException even when all ids are present.
      return new FragmentBanksbttomSheetBinding((RelativeLayout) rootView, linearBanks, linearDC,
          linearEasypaisa, linearOneBill, linearpayfastlogo, lineartop, logoPay, logopayonebill,
          pow2, powBy, rLjazz, recyclerView, tctcharg, top, txdc, txtc, txtcharges, txtchargesbill,
          txtcoming, txtcomingSelectbank, txtcomingdebit, txtcomingone, txtcomingonebill, txtservicw,
          view1, view2, view3, view4, view6);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, for example com.eldetec.digikhata:id/top when the top view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries that name, so a binding with a null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
