/*
 * Gives typed access to the views of the add-customer/supplier screen. `inflate` builds the tree
 * from `R.layout.activity_add_customer_supplier` and hands its root to `bind`. `bind` looks up 28
 * ids in a fixed order and either fills a new instance with them or throws, naming the first id it
 * could not find. Callers that already hold the inflated tree can call `bind` directly. After that
 * the instance only holds final references, so every field keeps pointing at the view object found
 * at bind time, and `getRoot` returns the top `RelativeLayout`.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Holds one final reference per required view plus the root, all set once in the private
 * constructor, so an instance can only come from `bind` or `inflate`.
 */
public final class ActivityAddCustomerSupplierBinding implements ViewBinding {
  /**
   * The view passed to `bind`, cast to `RelativeLayout`, kept private and exposed only through
   * `getRoot`.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etInvisible;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDigiKhata;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearContacts;

  @NonNull
  public final RelativeLayout otpNumber;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAddNew;

  /**
   * Typed `LinearLayout`, so `bind` fails with `ClassCastException` if the layout declares this id
   * on an unrelated view class.
   */
  @NonNull
  public final LinearLayout rlCountryCode;

  @NonNull
  public final RelativeLayout rlNumber;

  @NonNull
  public final RelativeLayout rlOpenBook;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlnumberotp;

  @NonNull
  public final TextView tvAddNew;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvshortname;

  @NonNull
  public final TextView txtOpen;

  /**
   * Declared as plain `View`, so whatever view class the layout uses for this id is accepted
   * without any type check.
   */
  @NonNull
  public final View views;

  /**
   * Only `bind` calls this, after every lookup has returned non-null, so no argument is null here.
   * The argument order must match exactly the order `bind` passes them.
   */
  private ActivityAddCustomerSupplierBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull EditText etInvisible, @NonNull EditText etNumber,
      @NonNull EditText etSearch, @NonNull ImageButton ibBack, @NonNull ImageView iv2,
      @NonNull ImageView ivAdd, @NonNull ImageView ivArrow, @NonNull ImageView ivClear,
      @NonNull ImageView ivDigiKhata, @NonNull ImageView ivFlag, @NonNull ImageView ivSearch,
      @NonNull LinearLayout linearContacts, @NonNull RelativeLayout otpNumber,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAddNew,
      @NonNull LinearLayout rlCountryCode, @NonNull RelativeLayout rlNumber,
      @NonNull RelativeLayout rlOpenBook, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlnumberotp,
      @NonNull TextView tvAddNew, @NonNull TextView tvCode, @NonNull TextView tvTop,
      @NonNull TextView tvshortname, @NonNull TextView txtOpen, @NonNull View views) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.etInvisible = etInvisible;
    this.etNumber = etNumber;
    this.etSearch = etSearch;
    this.ibBack = ibBack;
    this.iv2 = iv2;
    this.ivAdd = ivAdd;
    this.ivArrow = ivArrow;
    this.ivClear = ivClear;
    this.ivDigiKhata = ivDigiKhata;
    this.ivFlag = ivFlag;
    this.ivSearch = ivSearch;
    this.linearContacts = linearContacts;
    this.otpNumber = otpNumber;
    this.recyclerView = recyclerView;
    this.rlAddNew = rlAddNew;
    this.rlCountryCode = rlCountryCode;
    this.rlNumber = rlNumber;
    this.rlOpenBook = rlOpenBook;
    this.rlSearch = rlSearch;
    this.rlTop = rlTop;
    this.rlnumberotp = rlnumberotp;
    this.tvAddNew = tvAddNew;
    this.tvCode = tvCode;
    this.tvTop = tvTop;
    this.tvshortname = tvshortname;
    this.txtOpen = txtOpen;
    this.views = views;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very object `bind` received, not a new lookup.
    return rootView;
  }

  @NonNull
  public static ActivityAddCustomerSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a container and is
    // attached nowhere. The caller must put `getRoot()` into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCustomerSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` while forcing `attachToRoot` to false lets the inflater build the root's
    // layout params from the parent. The attachment is left to `addView` below, so `bind` always
    // receives the layout's own root rather than the parent, which is what `inflate` would return
    // if attaching here.
    View root = inflater.inflate(R.layout.activity_add_customer_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCustomerSupplierBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id in `id` before searching, so when a lookup returns null the break
    // leaves `id` holding exactly that missing one. The return at the end of the block is reached
    // only if all 28 lookups succeed.
    missingId: {
      id = R.id.btnContinue;
      // The result is assigned to a `Button` local, so a view with this id but an unrelated class
      // throws `ClassCastException` here instead of the missing-view error.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etInvisible;
      EditText etInvisible = ViewBindings.findChildViewById(rootView, id);
      if (etInvisible == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivDigiKhata;
      ImageView ivDigiKhata = ViewBindings.findChildViewById(rootView, id);
      if (ivDigiKhata == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.linearContacts;
      LinearLayout linearContacts = ViewBindings.findChildViewById(rootView, id);
      if (linearContacts == null) {
        break missingId;
      }

      id = R.id.otpNumber;
      RelativeLayout otpNumber = ViewBindings.findChildViewById(rootView, id);
      if (otpNumber == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlAddNew;
      RelativeLayout rlAddNew = ViewBindings.findChildViewById(rootView, id);
      if (rlAddNew == null) {
        break missingId;
      }

      id = R.id.rlCountryCode;
      LinearLayout rlCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCountryCode == null) {
        break missingId;
      }

      id = R.id.rlNumber;
      RelativeLayout rlNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlNumber == null) {
        break missingId;
      }

      id = R.id.rlOpenBook;
      RelativeLayout rlOpenBook = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenBook == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlnumberotp;
      RelativeLayout rlnumberotp = ViewBindings.findChildViewById(rootView, id);
      if (rlnumberotp == null) {
        break missingId;
      }

      id = R.id.tvAddNew;
      TextView tvAddNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNew == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvshortname;
      TextView tvshortname = ViewBindings.findChildViewById(rootView, id);
      if (tvshortname == null) {
        break missingId;
      }

      id = R.id.txtOpen;
      TextView txtOpen = ViewBindings.findChildViewById(rootView, id);
      if (txtOpen == null) {
        break missingId;
      }

      id = R.id.views;
      View views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a `RelativeLayout`. Otherwise this throws
      // `ClassCastException` even though every child was found.
      return new ActivityAddCustomerSupplierBinding((RelativeLayout) rootView, btnContinue,
          etInvisible, etNumber, etSearch, ibBack, iv2, ivAdd, ivArrow, ivClear, ivDigiKhata,
          ivFlag, ivSearch, linearContacts, otpNumber, recyclerView, rlAddNew, rlCountryCode,
          rlNumber, rlOpenBook, rlSearch, rlTop, rlnumberotp, tvAddNew, tvCode, tvTop, tvshortname,
          txtOpen, views);
    }
    // `getResourceName` gives the `package:type/entry` form, so a missing `tvCode` is reported
    // with a name ending in `id/tvCode`. The lookup order decides which id is named when several
    // are absent: with both `ivFlag` and `tvTop` missing, only `ivFlag` is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means `bind` never yields null, matching the `@NonNull`
    // contract on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
