/*
 * Holds typed references to the three text views of the sdk_info_view layout, txtDeviceId,
 * txtPartner and txtVersion, under a LinearLayout root. Callers create it with inflate, which
 * inflates and then binds, or with bind on a view that is already inflated. bind fails with
 * NullPointerException, naming the first id it cannot find.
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

public final class SdkInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDeviceId;

  @NonNull
  public final TextView txtPartner;

  @NonNull
  public final TextView txtVersion;

  private SdkInfoViewBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDeviceId,
      @NonNull TextView txtPartner, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.txtDeviceId = txtDeviceId;
    this.txtPartner = txtPartner;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; with attachToParent true and a null
    // parent, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.sdk_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkInfoViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.txtDeviceId;
      TextView txtDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceId == null) {
        break missingId;
      }

      id = R.id.txtPartner;
      TextView txtPartner = ViewBindings.findChildViewById(rootView, id);
      if (txtPartner == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      return new SdkInfoViewBinding((LinearLayout) rootView, txtDeviceId, txtPartner, txtVersion);
    }
    // This is reached only through a break, so id holds the resource id of the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
