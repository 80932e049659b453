/*
 * Holds typed references to txtMerchantName and txtTerminalDetail, the two text views of the
 * terminal_info_2 layout, under a LinearLayout root. ScanCardDialogViewBinding.bind calls bind
 * here on its included terminalInfoView, and inflate offers the same path for standalone use. It
 * matches TerminalInfoBinding field for field but is tied to a different layout resource.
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

public final class TerminalInfo2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMerchantName;

  @NonNull
  public final TextView txtTerminalDetail;

  private TerminalInfo2Binding(@NonNull LinearLayout rootView, @NonNull TextView txtMerchantName,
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
  public static TerminalInfo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TerminalInfo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout id differs from TerminalInfoBinding.inflate; the parent supplies layout
    // parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.terminal_info_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TerminalInfo2Binding bind(@NonNull View rootView) {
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

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new TerminalInfo2Binding((LinearLayout) rootView, txtMerchantName, txtTerminalDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
