/*
 * Binds the ten child views of the duplicate_trx_bottomsheet layout, including a RecyclerView and
 * two buttons, to typed public fields under a LinearLayout root. Both inflate overloads inflate
 * the layout and then pass its root to bind. bind finds every child by id and constructs the
 * binding only when all ten exist, throwing with the first missing id otherwise. The same binding
 * can wrap a view tree that was inflated elsewhere, as long as its root is a LinearLayout.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DuplicateTrxBottomsheetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as a LinearLayout. This is the view a caller sets as the content
   * of its container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnIgnore;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHeading;

  @NonNull
  public final TextView toptxt;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView txEntries;

  @NonNull
  public final TextView txtGave;

  @NonNull
  public final TextView txtGot;

  /**
   * Private, so bind is the only way to get an instance. Every argument has already been checked
   * for null there.
   */
  private DuplicateTrxBottomsheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnIgnore,
      @NonNull Button btnSave, @NonNull LinearLayout linearBottom,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlHeading,
      @NonNull TextView toptxt, @NonNull TextView tv2, @NonNull TextView txEntries,
      @NonNull TextView txtGave, @NonNull TextView txtGot) {
    this.rootView = rootView;
    this.btnIgnore = btnIgnore;
    this.btnSave = btnSave;
    this.linearBottom = linearBottom;
    this.recyclerView = recyclerView;
    this.rlHeading = rlHeading;
    this.toptxt = toptxt;
    this.tv2 = tv2;
    this.txEntries = txEntries;
    this.txtGave = txtGave;
    this.txtGot = txtGot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuplicateTrxBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends LayoutParams during inflation. Passing attachToParent true with a null
   * parent throws at addView.
   */
  @NonNull
  public static DuplicateTrxBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the call returns the layout root rather than the parent.
    // Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.duplicate_trx_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree has these ten ids. The root itself must be a LinearLayout.
   */
  @NonNull
  public static DuplicateTrxBottomsheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id. This skips the
    // constructor and reaches the throw.
    missingId: {
      id = R.id.btnIgnore;
      Button btnIgnore = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnore == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The RecyclerView is returned as found, with no adapter or layout manager. Callers must set
      // those before it shows any rows.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlHeading;
      RelativeLayout rlHeading = ViewBindings.findChildViewById(rootView, id);
      if (rlHeading == null) {
        break missingId;
      }

      id = R.id.toptxt;
      TextView toptxt = ViewBindings.findChildViewById(rootView, id);
      if (toptxt == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.txEntries;
      TextView txEntries = ViewBindings.findChildViewById(rootView, id);
      if (txEntries == null) {
        break missingId;
      }

      id = R.id.txtGave;
      TextView txtGave = ViewBindings.findChildViewById(rootView, id);
      if (txtGave == null) {
        break missingId;
      }

      id = R.id.txtGot;
      TextView txtGot = ViewBindings.findChildViewById(rootView, id);
      if (txtGot == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found. A root of another class throws
      // ClassCastException here instead of the missing-view error.
      return new DuplicateTrxBottomsheetBinding((LinearLayout) rootView, btnIgnore, btnSave,
          linearBottom, recyclerView, rlHeading, toptxt, tv2, txEntries, txtGave, txtGot);
    }
    // The numeric id becomes a readable resource name for the message. Only the first missing id
    // in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
