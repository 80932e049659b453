/*
 * Binds the view tree of R.layout.activity_easypaisa to typed final fields. An inflate overload
 * builds the tree and passes its root to bind, which looks up each of the eleven required children
 * by ID before calling the private constructor. A missing child stops binding with a
 * NullPointerException naming its ID, and the root must be a RelativeLayout.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityEasypaisaBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CheckBox checkbox;

  /**
   * etAmount, etName, etNotes and etNumber hold whatever text the user typed; nothing here parses
   * or checks it.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivContacts;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final LinearLayout tvLayout;

  /**
   * Called only from bind, after every argument has been found non-null.
   */
  private ActivityEasypaisaBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull Button btnPay, @NonNull CheckBox checkbox, @NonNull EditText etAmount,
      @NonNull EditText etName, @NonNull EditText etNotes, @NonNull EditText etNumber,
      @NonNull ImageView imageView, @NonNull ImageView ivContacts, @NonNull RelativeLayout top,
      @NonNull LinearLayout tvLayout) {
    this.rootView = rootView;
    this.back = back;
    this.btnPay = btnPay;
    this.checkbox = checkbox;
    this.etAmount = etAmount;
    this.etName = etName;
    this.etNotes = etNotes;
    this.etNumber = etNumber;
    this.imageView = imageView;
    this.ivContacts = ivContacts;
    this.top = top;
    this.tvLayout = tvLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root stays detached and its layout parameters are not resolved against
   * a parent.
   */
  @NonNull
  public static ActivityEasypaisaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActivityEasypaisaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's root; attaching it here
    // would make it return the parent, which bind cannot use.
    View root = inflater.inflate(R.layout.activity_easypaisa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEasypaisaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id lives outside the block so the error below can report the ID whose lookup failed.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnPay;
      // A view with this ID but of another class fails with ClassCastException on this assignment,
      // not with the missing-view error.
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNotes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivContacts;
      ImageView ivContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivContacts == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvLayout;
      LinearLayout tvLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityEasypaisaBinding((RelativeLayout) rootView, back, btnPay, checkbox,
          etAmount, etName, etNotes, etNumber, imageView, ivContacts, top, tvLayout);
    }
    // Example: if back is found but btnPay is not, id equals R.id.btnPay and the message ends with
    // its full package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
