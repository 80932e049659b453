/*
 * Binds a screen holding a header bar, two image buttons, a title text and a WebView to typed
 * fields. It uses the same inflate-then-bind path as the supplier-update binding: inflate produces
 * the root, and bind looks up five children in order. bind returns an instance only if all five
 * are found, and otherwise throws with the first missing ID's name.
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

public final class ActivityTelemartBinding implements ViewBinding {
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

  private ActivityTelemartBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityTelemartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelemartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root that bind casts to
    // RelativeLayout, not parent.
    View root = inflater.inflate(R.layout.activity_telemart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelemartBinding bind(@NonNull View rootView) {
    int id;
    // This is the same single-exit pattern: id is set before each lookup. If, say, ibInfo is
    // absent, the break leaves id at R.id.ibInfo, the message names it, and the txtTop and webView
    // lookups are skipped.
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
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityTelemartBinding((RelativeLayout) rootView, header, ibBack, ibInfo, txtTop,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout lacking any of the five views fails before callers touch a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
