/*
 * Binds the sign-in dialog layout to typed references for its root RelativeLayout and ten child
 * views. Both inflate methods inflate that layout and then call bind; a caller that already holds
 * the inflated tree can call bind directly. bind looks up every required child by id and builds an
 * instance only when all of them are found. So every public field of an instance is non-null, and
 * each is final and points into the single tree it was bound from.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class NewSiginEasyPaisaDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final RelativeLayout botoomRv;

  @NonNull
  public final LinearLayout linearCall;

  @NonNull
  public final LinearLayout linearProgress;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked for null.
   */
  private NewSiginEasyPaisaDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull RelativeLayout botoomRv, @NonNull LinearLayout linearCall,
      @NonNull LinearLayout linearProgress, @NonNull ImageView logoImg,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout top, @NonNull TextView tvHead,
      @NonNull TextView tvMsg, @NonNull WebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.botoomRv = botoomRv;
    this.linearCall = linearCall;
    this.linearProgress = linearProgress;
    this.logoImg = logoImg;
    this.progressBar = progressBar;
    this.top = top;
    this.tvHead = tvHead;
    this.tvMsg = tvMsg;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static NewSiginEasyPaisaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSiginEasyPaisaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Passing the parent still lets it build matching layout params.
    View root = inflater.inflate(R.layout.new_sigin_easy_paisa_dialog, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSiginEasyPaisaDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id of the first view
    // that was not found; views found before that one are dropped.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.botoomRv;
      RelativeLayout botoomRv = ViewBindings.findChildViewById(rootView, id);
      if (botoomRv == null) {
        break missingId;
      }

      id = R.id.linearCall;
      LinearLayout linearCall = ViewBindings.findChildViewById(rootView, id);
      if (linearCall == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      LinearLayout linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.logoImg;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a RelativeLayout, even
      // when every child was found.
      return new NewSiginEasyPaisaDialogBinding((RelativeLayout) rootView, back, botoomRv,
          linearCall, linearProgress, logoImg, progressBar, top, tvHead, tvMsg, webView);
    }
    // If back and botoomRv are found but linearCall is not, id is the linearCall id, and the
    // message ends in the package name followed by :id/linearCall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
