/*
 * Binds the dialog_bank_selection layout, whose root is a LinearLayout, and exposes eighteen child
 * views as final fields: inputs, images, nested layouts, a RecyclerView and text views. The
 * inflate methods load the layout and pass the root to bind. bind looks up each child by id in
 * field order, stops at the first missing one and throws naming it, and otherwise builds the
 * object through the private constructor. The fields never change after construction, so a
 * different root needs a fresh bind call.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DialogBankSelectionBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind; getRoot returns it as that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view is set once from bind's lookups and is non-null, because bind throws before
   * construction if any is missing.
   */
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText etInvisible;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final LinearLayout linearContacts;

  /**
   * This class sets no adapter or layout manager on it; anything beyond what the layout XML sets
   * is up to the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAddNew;

  @NonNull
  public final RelativeLayout rlCountryCode;

  @NonNull
  public final RelativeLayout rlNumber;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvAddNew;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvHead;

  /**
   * Takes the views in the same order bind finds them; it performs no checks of its own and relies
   * on bind's null checks.
   */
  private DialogBankSelectionBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue,
      @NonNull CardView cardView, @NonNull EditText etInvisible, @NonNull EditText etNumber,
      @NonNull EditText etSearch, @NonNull ImageView ivAdd, @NonNull ImageView ivArrow,
      @NonNull ImageView ivClear, @NonNull ImageView ivFlag, @NonNull LinearLayout linearContacts,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAddNew,
      @NonNull RelativeLayout rlCountryCode, @NonNull RelativeLayout rlNumber,
      @NonNull RelativeLayout rlSearch, @NonNull TextView tvAddNew, @NonNull TextView tvCode,
      @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardView = cardView;
    this.etInvisible = etInvisible;
    this.etNumber = etNumber;
    this.etSearch = etSearch;
    this.ivAdd = ivAdd;
    this.ivArrow = ivArrow;
    this.ivClear = ivClear;
    this.ivFlag = ivFlag;
    this.linearContacts = linearContacts;
    this.recyclerView = recyclerView;
    this.rlAddNew = rlAddNew;
    this.rlCountryCode = rlCountryCode;
    this.rlNumber = rlNumber;
    this.rlSearch = rlSearch;
    this.tvAddNew = tvAddNew;
    this.tvCode = tvCode;
    this.tvHead = tvHead;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater builds no layout params for the root, so its layout_ attributes
   * from the XML are ignored.
   */
  @NonNull
  public static DialogBankSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so inflate returns the layout's own
    // root rather than the parent, which is what bind needs. The attach is done by addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_bank_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankSelectionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Eighteen lookups run in field order, and each sets id before searching, so a break leaves id
    // at the failing view. Example: if rlCountryCode is missing, the first twelve views were
    // found, and rlNumber, rlSearch, tvAddNew, tvCode and tvHead are never looked up.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.linearContacts;
      LinearLayout linearContacts = ViewBindings.findChildViewById(rootView, id);
      if (linearContacts == null) {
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
      RelativeLayout rlCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCountryCode == null) {
        break missingId;
      }

      id = R.id.rlNumber;
      RelativeLayout rlNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlNumber == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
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

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast then throws ClassCastException
      // if the root is not a LinearLayout.
      return new DialogBankSelectionBinding((LinearLayout) rootView, btnContinue, cardView,
          etInvisible, etNumber, etSearch, ivAdd, ivArrow, ivClear, ivFlag, linearContacts,
          recyclerView, rlAddNew, rlCountryCode, rlNumber, rlSearch, tvAddNew, tvCode, tvHead);
    }
    // Names the id in "package:type/entry" form, for example "com.eldetec.digikhata:id/tvHead".
    // If the id is unknown to these resources, getResourceName throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an unchecked exception rather than a null result, so callers get either a fully
    // bound object or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
