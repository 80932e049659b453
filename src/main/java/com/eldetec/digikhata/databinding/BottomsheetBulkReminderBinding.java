/*
 * Binds the bottomsheet_bulk_reminder layout: a LinearLayout root and fourteen required children,
 * including a RecyclerView, a Material LinearProgressIndicator, several RelativeLayout sections
 * and four TextViews. The inflate methods build the tree, and bind looks up each child by id in a
 * fixed order, stopping with a NullPointerException at the first one not found. The result is a
 * holder whose final fields are all non-null once construction succeeds.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class BottomsheetBulkReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final ImageView iv3;

  /**
   * Typed as RelativeLayout, and bind assigns its lookup into this type. A view of another class
   * under this id fails at that assignment with ClassCastException rather than with the
   * missing-view exception.
   */
  @NonNull
  public final RelativeLayout linearCall;

  /**
   * This indicator comes from the Material components library, and like the other children, bind
   * requires it to be present.
   */
  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  @NonNull
  public final RelativeLayout linearSMS;

  @NonNull
  public final LinearLayout linearSend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBody;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlSample;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSample;

  /**
   * Takes every child already resolved. Only bind calls it, so no argument is null-checked here.
   */
  private BottomsheetBulkReminderBinding(@NonNull LinearLayout rootView, @NonNull ImageView icLogo,
      @NonNull ImageView iv3, @NonNull RelativeLayout linearCall,
      @NonNull LinearProgressIndicator linearProgressIndicator, @NonNull RelativeLayout linearSMS,
      @NonNull LinearLayout linearSend, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBody, @NonNull RelativeLayout rlProgress,
      @NonNull RelativeLayout rlSample, @NonNull TextView tvLanguage, @NonNull TextView tvMessage,
      @NonNull TextView tvName, @NonNull TextView tvSample) {
    this.rootView = rootView;
    this.icLogo = icLogo;
    this.iv3 = iv3;
    this.linearCall = linearCall;
    this.linearProgressIndicator = linearProgressIndicator;
    this.linearSMS = linearSMS;
    this.linearSend = linearSend;
    this.recyclerView = recyclerView;
    this.rlBody = rlBody;
    this.rlProgress = rlProgress;
    this.rlSample = rlSample;
    this.tvLanguage = tvLanguage;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvSample = tvSample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetBulkReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetBulkReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns this layout's root. When attachToParent is true,
    // the parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.bottomsheet_bulk_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetBulkReminderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path. break skips the constructor
    // call, and id keeps the value last assigned.
    missingId: {
      id = R.id.icLogo;
      ImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.linearCall;
      RelativeLayout linearCall = ViewBindings.findChildViewById(rootView, id);
      if (linearCall == null) {
        break missingId;
      }

      id = R.id.linearProgressIndicator;
      // Every lookup reuses the same id variable, so it must be set before findChildViewById for
      // the error message to name the right view.
      LinearProgressIndicator linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicator == null) {
        break missingId;
      }

      id = R.id.linearSMS;
      RelativeLayout linearSMS = ViewBindings.findChildViewById(rootView, id);
      if (linearSMS == null) {
        break missingId;
      }

      id = R.id.linearSend;
      LinearLayout linearSend = ViewBindings.findChildViewById(rootView, id);
      if (linearSend == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlBody;
      RelativeLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rlSample;
      RelativeLayout rlSample = ViewBindings.findChildViewById(rootView, id);
      if (rlSample == null) {
        break missingId;
      }

      // For example, if tvLanguage were absent after the first ten lookups succeed, the break
      // leaves id as R.id.tvLanguage, and tvMessage, tvName and tvSample are never searched.
      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSample;
      TextView tvSample = ViewBindings.findChildViewById(rootView, id);
      if (tvSample == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. Any other root class throws ClassCastException
      // here, after all fourteen children were found.
      return new BottomsheetBulkReminderBinding((LinearLayout) rootView, icLogo, iv3, linearCall,
          linearProgressIndicator, linearSMS, linearSend, recyclerView, rlBody, rlProgress,
          rlSample, tvLanguage, tvMessage, tvName, tvSample);
    }
    // The name comes from rootView's resources in package:type/entry form and is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
