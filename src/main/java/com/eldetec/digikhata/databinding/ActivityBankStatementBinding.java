/*
 * Gives typed access to the views of the bank statement layout. The inflate overloads inflate
 * R.layout.activity_bank_statement and pass the root to bind, and bind can also be called directly
 * on a tree inflated elsewhere. bind finds all nineteen child views by id in field order. It then
 * either builds an immutable binding holding all of them, or throws a NullPointerException naming
 * the first absent id.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Field types follow the views actually declared rather than their names: linearTop is a
 * RelativeLayout and rlTotal is a LinearLayout.
 */
public final class ActivityBankStatementBinding implements ViewBinding {
  /**
   * Root of the statement layout, returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout linearClick;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final RelativeLayout linearTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHeading;

  /**
   * Bound from the layout id rl_toolbar, so the field name and the resource name differ.
   */
  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final LinearLayout rlTotal;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvMatched;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvNotMatched;

  @NonNull
  public final TextView tvTotalTrx;

  @NonNull
  public final TextView txEntries;

  @NonNull
  public final TextView txtGave;

  @NonNull
  public final TextView txtGot;

  @NonNull
  public final TextView txtname;

  /**
   * Only bind calls this, and only once every view has been found, so no field is ever null.
   */
  private ActivityBankStatementBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnSave, @NonNull ImageButton ibBack,
      @NonNull LinearLayout linearClick, @NonNull LinearLayout linearMain,
      @NonNull RelativeLayout linearTop, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlHeading, @NonNull RelativeLayout rlToolbar,
      @NonNull LinearLayout rlTotal, @NonNull RelativeLayout top, @NonNull TextView tvMatched,
      @NonNull TextView tvNO, @NonNull TextView tvNotMatched, @NonNull TextView tvTotalTrx,
      @NonNull TextView txEntries, @NonNull TextView txtGave, @NonNull TextView txtGot,
      @NonNull TextView txtname) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSave = btnSave;
    this.ibBack = ibBack;
    this.linearClick = linearClick;
    this.linearMain = linearMain;
    this.linearTop = linearTop;
    this.recyclerView = recyclerView;
    this.rlHeading = rlHeading;
    this.rlToolbar = rlToolbar;
    this.rlTotal = rlTotal;
    this.top = top;
    this.tvMatched = tvMatched;
    this.tvNO = tvNO;
    this.tvNotMatched = tvNotMatched;
    this.tvTotalTrx = tvTotalTrx;
    this.txEntries = txEntries;
    this.txtGave = txtGave;
    this.txtGot = txtGot;
    this.txtname = txtname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the layout's own root and not the parent;
    // the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_bank_statement, parent, false);
    // A true attachToParent with a null parent fails at addView. Attachment happens before bind,
    // so a bind failure leaves the view in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankStatementBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The label lets any failed lookup jump past the constructor call straight to the error path,
    // with id still set to the id that failed. For example, if only txtname is absent, eighteen
    // lookups succeed first.
    missingId: {
      id = R.id.appBarLayout;
      // The lookup searches beneath rootView and returns null when the id is absent; a view of the
      // wrong class under this id makes the assignment throw ClassCastException.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.linearClick;
      LinearLayout linearClick = ViewBindings.findChildViewById(rootView, id);
      if (linearClick == null) {
        break missingId;
      }

      id = R.id.linearMain;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.linearTop;
      RelativeLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlHeading;
      RelativeLayout rlHeading = ViewBindings.findChildViewById(rootView, id);
      if (rlHeading == null) {
        break missingId;
      }

      // Looks up rl_toolbar; a layout that renames it to rlToolbar would fail here with that id in
      // the message.
      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rlTotal;
      LinearLayout rlTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlTotal == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvMatched;
      TextView tvMatched = ViewBindings.findChildViewById(rootView, id);
      if (tvMatched == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.tvNotMatched;
      TextView tvNotMatched = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMatched == null) {
        break missingId;
      }

      id = R.id.tvTotalTrx;
      TextView tvTotalTrx = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTrx == null) {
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

      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      // Runs only after all nineteen views are found; the RelativeLayout cast throws if the root
      // is any other type.
      return new ActivityBankStatementBinding((RelativeLayout) rootView, appBarLayout, btnSave,
          ibBack, linearClick, linearMain, linearTop, recyclerView, rlHeading, rlToolbar, rlTotal,
          top, tvMatched, tvNO, tvNotMatched, tvTotalTrx, txEntries, txtGave, txtGot, txtname);
    }
    // Turns the numeric id into "package:id/name", e.g. "com.eldetec.digikhata:id/tvMatched", so
    // the error says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
