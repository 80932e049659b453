/*
 * Holds typed references to txtMerchantName and txtTerminalDetail, the two text views of the
 * terminal_info layout, under a LinearLayout root. An instance comes from bind, called either
 * directly or by inflate after the layout is inflated. bind throws NullPointerException naming the
 * first id it cannot find. The fields and lookups are the same as in TerminalInfo2Binding, but
 * inflate here uses terminal_info instead of terminal_info_2.
 */
package com.ralvatro.paymentcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvatro.paymentcard.R;

public final class TerminalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMerchantName;

  @NonNull
  public final TextView txtTerminalDetail;

  private TerminalInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView txtMerchantName,
      @NonNull TextView txtTerminalDetail) {
    this.rootView = rootView;
    this.txtMerchantName = txtMerchantName;
    this.txtTerminalDetail = txtTerminalDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TerminalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TerminalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the root itself. A non-null parent only shapes the root's layout
    // parameters, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.terminal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerminalInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.txtMerchantName;
      TextView txtMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (txtMerchantName == null) {
        break missingId;
      }

      id = R.id.txtTerminalDetail;
      TextView txtTerminalDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtTerminalDetail == null) {
        break missingId;
      }

      return new TerminalInfoBinding((LinearLayout) rootView, txtMerchantName, txtTerminalDetail);
    }
    // This is reached only after a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
