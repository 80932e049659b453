/*
 * Gives typed access to the four child views of the bank statement list layout: a back button, a
 * RecyclerView, a top bar and a text view. inflate builds the tree from
 * R.layout.activity_bank_statement_list and passes it to bind. bind either returns a binding
 * holding every view, or throws a NullPointerException naming the first id it could not find.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityBankStatementListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvNO;

  /**
   * Private so that bind, which checks every view first, is the only caller.
   */
  private ActivityBankStatementListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibBack, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout top, @NonNull TextView tvNO) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.recyclerView = recyclerView;
    this.top = top;
    this.tvNO = tvNO;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankStatementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankStatementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's own root; the parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bank_statement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankStatementListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id keeps the last id tried; if recyclerView is absent, ibBack passes, id stays
    // R.id.recyclerView and top and tvNO are never looked up.
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      // Reached only with all four views found; the root must be a RelativeLayout.
      return new ActivityBankStatementListBinding((RelativeLayout) rootView, ibBack, recyclerView,
          top, tvNO);
    }
    // Resolves the id to "package:id/name" so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
