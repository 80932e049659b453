/*
 * Binds the test_layout_1 view tree, which has a RelativeLayout root, three TextViews and a
 * SignaturePad drawing view. bind checks each of the four ids in turn. It stores them in final
 * fields only when every one is present and otherwise throws with the missing id's name. The
 * inflate overloads are thin wrappers that inflate the layout and delegate to bind.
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
import com.github.gcacace.signaturepad.views.SignaturePad;

public final class TestLayout1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView heading;

  @NonNull
  public final SignaturePad signaturePad;

  /**
   * Reachable only through bind, so no instance exists with a missing child.
   */
  private TestLayout1Binding(@NonNull RelativeLayout rootView, @NonNull TextView btnNo,
      @NonNull TextView btnYes, @NonNull TextView heading, @NonNull SignaturePad signaturePad) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.heading = heading;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and carries no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false in the inflater call so inflate returns the root itself.
    // attachToParent true then calls addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.test_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestLayout1Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btnNo;
      // btnNo and btnYes are looked up as TextView, so the views with these ids must be TextViews
      // or subclasses, or the assignment cast fails.
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // The layout id is signature_pad while the field is signaturePad, so a missing pad is
      // reported under the underscored name.
      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four children are found.
      return new TestLayout1Binding((RelativeLayout) rootView, btnNo, btnYes, heading,
          signaturePad);
    }
    // id holds whichever lookup failed. With only heading missing, the message names id/heading,
    // because btnNo and btnYes were found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
