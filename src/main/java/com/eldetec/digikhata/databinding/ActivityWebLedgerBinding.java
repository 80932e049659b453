/*
 * Holds typed references to the five child views of the activity_web_ledger layout: a
 * RelativeLayout header, two image buttons, a text view and a WebView, all found below a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind finds each child
 * in a fixed order and either builds the binding with all five or throws, naming the first id it
 * could not find.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityWebLedgerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibInfo;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final WebView webView;

  private ActivityWebLedgerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout header, @NonNull ImageButton ibBack, @NonNull ImageButton ibInfo,
      @NonNull TextView txtTop, @NonNull WebView webView) {
    this.rootView = rootView;
    this.header = header;
    this.ibBack = ibBack;
    this.ibInfo = ibInfo;
    this.txtTop = txtTop;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the layout's own top view, which bind
    // needs. The parent only supplies layout params, and attaching happens below, which requires a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_web_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebLedgerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibInfo;
      ImageButton ibInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibInfo == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.webView;
      // The target type is WebView, so a view of another class with this id throws
      // ClassCastException at this assignment rather than the missing-view error.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Built only once all five views exist, and the cast means this layout's root must be a
      // RelativeLayout.
      return new ActivityWebLedgerBinding((RelativeLayout) rootView, header, ibBack, ibInfo, txtTop,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
