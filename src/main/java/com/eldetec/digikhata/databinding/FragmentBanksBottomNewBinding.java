/*
 * Binds the views of the fragment_banks_bottom_new layout to typed, public final fields, so
 * callers reach each child without their own lookups and casts. Control runs one way: either
 * inflate overload builds the view tree, passes its root to bind, and bind looks up every child id
 * under that root before calling the private constructor. If any lookup fails, no binding is
 * created and bind throws with the resource name of the first id not found. Instances hold no
 * state beyond the view references, which stay fixed for the binding's lifetime.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Instances come only from bind, because the constructor is private. Each inflation yields a new
 * binding, and the final fields are never reassigned.
 */
public final class FragmentBanksBottomNewBinding implements ViewBinding {
  /**
   * The field's type is RelativeLayout, so getRoot can return the root without a cast. bind casts
   * the passed view to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is filled only after bind has found a non-null view for its id, so
   * callers may use them without null checks.
   */
  @NonNull
  public final LinearLayout banks;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout linearBankDeposit;

  @NonNull
  public final LinearLayout linearBanks;

  @NonNull
  public final RelativeLayout linearCards;

  @NonNull
  public final LinearLayout linearDC;

  @NonNull
  public final RelativeLayout linearEasypaisa;

  @NonNull
  public final RelativeLayout linearOneBill;

  @NonNull
  public final LinearLayout linearProgress;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout lineartop;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout logoPay;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rLjazz;

  /**
   * The declared type matters: findChildViewById is generic, so assigning its result to a
   * RecyclerView local adds a cast check. A view of another class under this id fails in bind with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tctcharg;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView topChoose;

  @NonNull
  public final TextView tv1Bill;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvEP;

  @NonNull
  public final TextView tvFreeBD;

  @NonNull
  public final TextView tvFreeCard;

  @NonNull
  public final TextView tvFreeCards;

  @NonNull
  public final TextView tvFreeEP;

  @NonNull
  public final TextView tvFreeJC;

  @NonNull
  public final TextView tvFreeOneBill;

  @NonNull
  public final TextView tvJC;

  @NonNull
  public final TextView tvRecent;

  @NonNull
  public final TextView txtCSBD;

  @NonNull
  public final TextView txtc;

  @NonNull
  public final TextView txtcoming;

  @NonNull
  public final TextView txtcomingCard;

  @NonNull
  public final TextView txtcomingOneBill;

  @NonNull
  public final TextView txtcomingone;

  /**
   * Typed as plain View, so whatever view class carries this id in the layout is accepted without
   * a narrower cast.
   */
  @NonNull
  public final View view3;

  /**
   * The parameter order must match the argument order in bind's single call, since many parameters
   * share a type and a swap would still compile.
   */
  private FragmentBanksBottomNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout banks, @NonNull EditText etHidden, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout linearBankDeposit, @NonNull LinearLayout linearBanks,
      @NonNull RelativeLayout linearCards, @NonNull LinearLayout linearDC,
      @NonNull RelativeLayout linearEasypaisa, @NonNull RelativeLayout linearOneBill,
      @NonNull LinearLayout linearProgress, @NonNull LinearLayout linearSearch,
      @NonNull LinearLayout lineartop, @NonNull ImageView logo, @NonNull LinearLayout logoPay,
      @NonNull TextView name, @NonNull RelativeLayout rLjazz, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlSearch, @NonNull TextView tctcharg, @NonNull TextView top,
      @NonNull TextView topChoose, @NonNull TextView tv1Bill, @NonNull TextView tvCard,
      @NonNull TextView tvDeposit, @NonNull TextView tvEP, @NonNull TextView tvFreeBD,
      @NonNull TextView tvFreeCard, @NonNull TextView tvFreeCards, @NonNull TextView tvFreeEP,
      @NonNull TextView tvFreeJC, @NonNull TextView tvFreeOneBill, @NonNull TextView tvJC,
      @NonNull TextView tvRecent, @NonNull TextView txtCSBD, @NonNull TextView txtc,
      @NonNull TextView txtcoming, @NonNull TextView txtcomingCard,
      @NonNull TextView txtcomingOneBill, @NonNull TextView txtcomingone, @NonNull View view3) {
    // Each argument is stored as given, with no checks; the non-null guarantee comes entirely from
    // the checks in bind.
    this.rootView = rootView;
    this.banks = banks;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.linearBankDeposit = linearBankDeposit;
    this.linearBanks = linearBanks;
    this.linearCards = linearCards;
    this.linearDC = linearDC;
    this.linearEasypaisa = linearEasypaisa;
    this.linearOneBill = linearOneBill;
    this.linearProgress = linearProgress;
    this.linearSearch = linearSearch;
    this.lineartop = lineartop;
    this.logo = logo;
    this.logoPay = logoPay;
    this.name = name;
    this.rLjazz = rLjazz;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.tctcharg = tctcharg;
    this.top = top;
    this.topChoose = topChoose;
    this.tv1Bill = tv1Bill;
    this.tvCard = tvCard;
    this.tvDeposit = tvDeposit;
    this.tvEP = tvEP;
    this.tvFreeBD = tvFreeBD;
    this.tvFreeCard = tvFreeCard;
    this.tvFreeCards = tvFreeCards;
    this.tvFreeEP = tvFreeEP;
    this.tvFreeJC = tvFreeJC;
    this.tvFreeOneBill = tvFreeOneBill;
    this.tvJC = tvJC;
    this.tvRecent = tvRecent;
    this.txtCSBD = txtCSBD;
    this.txtc = txtc;
    this.txtcoming = txtcoming;
    this.txtcomingCard = txtcomingCard;
    this.txtcomingOneBill = txtcomingOneBill;
    this.txtcomingone = txtcomingone;
    this.view3 = view3;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout through a covariant override, so callers
   * get the concrete root type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. Without a parent, the inflater does not generate
   * layout params for the root tag, so any layout_ attributes on the root are ignored until the
   * view is added somewhere.
   */
  @NonNull
  public static FragmentBanksBottomNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be passed only to resolve the root's layout params, or also to attach the root
   * when attachToParent is true.
   */
  @NonNull
  public static FragmentBanksBottomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. bind needs that root, because it must be the RelativeLayout whose descendants
    // hold the ids.
    View root = inflater.inflate(R.layout.fragment_banks_bottom_new, parent, false);
    // Attaching is done here instead. With attachToParent true and a null parent, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing-view failure can leave the root already added
    // to the parent.
    return bind(root);
  }

  /**
   * Works on a view tree that is already inflated, for example one a fragment received from
   * elsewhere. rootView must be a RelativeLayout, or the cast in the final constructor call throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FragmentBanksBottomNewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error message.
    int id;
    // The labeled block is the sole exit for failures: any break lands after the block, where id
    // still holds the last id tried. Lookups run in field order, so if several views are absent,
    // only the first missing one in this sequence is reported.
    missingId: {
      // findChildViewById searches the descendants of rootView for the id. So rootView itself
      // carrying this id would not count, and a nested view with the same id would.
      id = R.id.banks;
      LinearLayout banks = ViewBindings.findChildViewById(rootView, id);
      if (banks == null) {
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

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.linearBankDeposit;
      RelativeLayout linearBankDeposit = ViewBindings.findChildViewById(rootView, id);
      if (linearBankDeposit == null) {
        break missingId;
      }

      id = R.id.linearBanks;
      LinearLayout linearBanks = ViewBindings.findChildViewById(rootView, id);
      if (linearBanks == null) {
        break missingId;
      }

      id = R.id.linearCards;
      RelativeLayout linearCards = ViewBindings.findChildViewById(rootView, id);
      if (linearCards == null) {
        break missingId;
      }

      id = R.id.linearDC;
      LinearLayout linearDC = ViewBindings.findChildViewById(rootView, id);
      if (linearDC == null) {
        break missingId;
      }

      id = R.id.linearEasypaisa;
      RelativeLayout linearEasypaisa = ViewBindings.findChildViewById(rootView, id);
      if (linearEasypaisa == null) {
        break missingId;
      }

      id = R.id.linearOneBill;
      RelativeLayout linearOneBill = ViewBindings.findChildViewById(rootView, id);
      if (linearOneBill == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      LinearLayout linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.linearSearch;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.lineartop;
      LinearLayout lineartop = ViewBindings.findChildViewById(rootView, id);
      if (lineartop == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logoPay;
      LinearLayout logoPay = ViewBindings.findChildViewById(rootView, id);
      if (logoPay == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rLjazz;
      RelativeLayout rLjazz = ViewBindings.findChildViewById(rootView, id);
      if (rLjazz == null) {
        break missingId;
      }

      // If this id belongs to a view that is not a RecyclerView, the assignment's cast throws
      // ClassCastException here, not through the missing-id path.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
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

      id = R.id.topChoose;
      TextView topChoose = ViewBindings.findChildViewById(rootView, id);
      if (topChoose == null) {
        break missingId;
      }

      id = R.id.tv1Bill;
      TextView tv1Bill = ViewBindings.findChildViewById(rootView, id);
      if (tv1Bill == null) {
        break missingId;
      }

      id = R.id.tvCard;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tvEP;
      TextView tvEP = ViewBindings.findChildViewById(rootView, id);
      if (tvEP == null) {
        break missingId;
      }

      id = R.id.tvFreeBD;
      TextView tvFreeBD = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeBD == null) {
        break missingId;
      }

      id = R.id.tvFreeCard;
      TextView tvFreeCard = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCard == null) {
        break missingId;
      }

      id = R.id.tvFreeCards;
      TextView tvFreeCards = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCards == null) {
        break missingId;
      }

      id = R.id.tvFreeEP;
      TextView tvFreeEP = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeEP == null) {
        break missingId;
      }

      id = R.id.tvFreeJC;
      TextView tvFreeJC = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeJC == null) {
        break missingId;
      }

      id = R.id.tvFreeOneBill;
      TextView tvFreeOneBill = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeOneBill == null) {
        break missingId;
      }

      id = R.id.tvJC;
      TextView tvJC = ViewBindings.findChildViewById(rootView, id);
      if (tvJC == null) {
        break missingId;
      }

      id = R.id.tvRecent;
      TextView tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.txtCSBD;
      TextView txtCSBD = ViewBindings.findChildViewById(rootView, id);
      if (txtCSBD == null) {
        break missingId;
      }

      id = R.id.txtc;
      TextView txtc = ViewBindings.findChildViewById(rootView, id);
      if (txtc == null) {
        break missingId;
      }

      id = R.id.txtcoming;
      TextView txtcoming = ViewBindings.findChildViewById(rootView, id);
      if (txtcoming == null) {
        break missingId;
      }

      id = R.id.txtcomingCard;
      TextView txtcomingCard = ViewBindings.findChildViewById(rootView, id);
      if (txtcomingCard == null) {
        break missingId;
      }

      id = R.id.txtcomingOneBill;
      TextView txtcomingOneBill = ViewBindings.findChildViewById(rootView, id);
      if (txtcomingOneBill == null) {
        break missingId;
      }

      id = R.id.txtcomingone;
      TextView txtcomingone = ViewBindings.findChildViewById(rootView, id);
      if (txtcomingone == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every id before it was found.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when no break occurred. Every local passed here has been checked against
      // null, which keeps the fields' non-null annotations true.
      return new FragmentBanksBottomNewBinding((RelativeLayout) rootView, banks, etHidden, etSearch,
          ivClear, ivSearch, linearBankDeposit, linearBanks, linearCards, linearDC, linearEasypaisa,
          linearOneBill, linearProgress, linearSearch, lineartop, logo, logoPay, name, rLjazz,
          recyclerView, rlSearch, tctcharg, top, topChoose, tv1Bill, tvCard, tvDeposit, tvEP,
          tvFreeBD, tvFreeCard, tvFreeCards, tvFreeEP, tvFreeJC, tvFreeOneBill, tvJC, tvRecent,
          txtCSBD, txtc, txtcoming, txtcomingCard, txtcomingOneBill, txtcomingone, view3);
    }
    // getResourceName returns the full name in package:type/entry form. For example, if tvRecent
    // were absent, the message would end with <package>:id/tvRecent. If the id itself were unknown
    // to the resources, this call would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
