/*
 * Gives typed access to the four child views of the bank statement intro layout, beside its
 * RelativeLayout root. inflate builds the tree from R.layout.activity_bank_statement_intro and
 * hands it to bind. bind either returns a binding with every view found, or throws a
 * NullPointerException naming the first missing id.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityBankStatementIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout linearPre;

  @NonNull
  public final RelativeLayout top;

  /**
   * Only bind calls this, after all four lookups succeed.
   */
  private ActivityBankStatementIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSave, @NonNull ImageButton ibBack, @NonNull LinearLayout linearPre,
      @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ibBack = ibBack;
    this.linearPre = linearPre;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankStatementIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankStatementIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root, not the parent; attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_bank_statement_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankStatementIntroBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id tracks the current lookup; if linearPre is missing, btnSave and ibBack pass and id ends
    // as R.id.linearPre for the message.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.linearPre;
      LinearLayout linearPre = ViewBindings.findChildViewById(rootView, id);
      if (linearPre == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new ActivityBankStatementIntroBinding((RelativeLayout) rootView, btnSave, ibBack,
          linearPre, top);
    }
    // Produces "package:id/name", so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
