/*
 * Exposes the views of the dialog_report layout under a RelativeLayout root: two text views named
 * btnNO and btnYes, a nested LinearLayout, and two more text views. The inflate overloads produce
 * the root and hand it to bind. bind resolves all five children by id in a fixed order and either
 * builds an instance or throws, naming the first absent one.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DialogReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView, so the view under this id only has to be a TextView or one of its
   * subclasses.
   */
  @NonNull
  public final TextView btnNO;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final LinearLayout linLay;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView txDownload;

  private DialogReportBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNO,
      @NonNull TextView btnYes, @NonNull LinearLayout linLay, @NonNull TextView tvMsg,
      @NonNull TextView txDownload) {
    this.rootView = rootView;
    this.btnNO = btnNO;
    this.btnYes = btnYes;
    this.linLay = linLay;
    this.tvMsg = tvMsg;
    this.txDownload = txDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params are applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    // attachToParent true requires parent to be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.btnNO;
      TextView btnNO = ViewBindings.findChildViewById(rootView, id);
      if (btnNO == null) {
        break missingId;
      }

      id = R.id.btnYes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.linLay;
      // The search reaches nested descendants, not only direct children of rootView.
      LinearLayout linLay = ViewBindings.findChildViewById(rootView, id);
      if (linLay == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.txDownload;
      TextView txDownload = ViewBindings.findChildViewById(rootView, id);
      if (txDownload == null) {
        break missingId;
      }

      return new DialogReportBinding((RelativeLayout) rootView, btnNO, btnYes, linLay, tvMsg,
          txDownload);
    }
    // With btnNO and btnYes present and linLay missing, id holds the linLay id, so the error names
    // linLay even if tvMsg and txDownload are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
