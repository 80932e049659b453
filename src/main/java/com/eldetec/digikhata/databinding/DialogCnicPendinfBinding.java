/*
 * Binds the dialog_cnic_pendinf layout to a RelativeLayout root and five TextViews looked up by
 * id. Callers go from inflate to bind, or call bind directly, and the first missing id is reported
 * in an exception.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Final with a private constructor, so instances come only from bind, with all five views found.
 */
public final class DialogCnicPendinfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final TextView btnskip;

  @NonNull
  public final TextView dat2;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView top;

  /**
   * All five parameters are TextViews, so an argument swapped in bind compiles but binds the wrong
   * view.
   */
  private DialogCnicPendinfBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnComplete, @NonNull TextView btnskip, @NonNull TextView dat2,
      @NonNull TextView date, @NonNull TextView top) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnskip = btnskip;
    this.dat2 = dat2;
    this.date = date;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCnicPendinfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCnicPendinfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because attach true would make LayoutInflater return the parent, not
    // the layout root that bind casts. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cnic_pendinf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static DialogCnicPendinfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // Lookups run in a fixed order. If dat2 is missing, id holds R.id.dat2 at the break, and date
    // and top are never checked.
    missingId: {
      id = R.id.btnComplete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnskip;
      TextView btnskip = ViewBindings.findChildViewById(rootView, id);
      if (btnskip == null) {
        break missingId;
      }

      id = R.id.dat2;
      TextView dat2 = ViewBindings.findChildViewById(rootView, id);
      if (dat2 == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new DialogCnicPendinfBinding((RelativeLayout) rootView, btnComplete, btnskip, dat2,
          date, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
