/*
 * Binds the activity_create_acc layout, exposing nine of its views as non-null public fields next
 * to the root. Both inflate methods inflate the layout and pass the result to bind. bind resolves
 * each id in turn and builds the object only when all nine are found; otherwise it throws with the
 * name of the first missing id. The fields are final and set once, so the object holds no changing
 * state.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityCreateAccBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accImg;

  @NonNull
  public final Button btnamountenext;

  @NonNull
  public final EditText etAccNumber;

  @NonNull
  public final EditText etAcctitle;

  @NonNull
  public final EditText etIban;

  @NonNull
  public final RelativeLayout rlAccNum;

  @NonNull
  public final RelativeLayout rlIbans;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAccNumber;

  private ActivityCreateAccBinding(@NonNull RelativeLayout rootView, @NonNull ImageView accImg,
      @NonNull Button btnamountenext, @NonNull EditText etAccNumber, @NonNull EditText etAcctitle,
      @NonNull EditText etIban, @NonNull RelativeLayout rlAccNum, @NonNull RelativeLayout rlIbans,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvAccNumber) {
    this.rootView = rootView;
    this.accImg = accImg;
    this.btnamountenext = btnamountenext;
    this.etAccNumber = etAccNumber;
    this.etAcctitle = etAcctitle;
    this.etIban = etIban;
    this.rlAccNum = rlAccNum;
    this.rlIbans = rlIbans;
    this.rlTop = rlTop;
    this.tvAccNumber = tvAccNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a non-null parent, the root takes its layout params from
    // parent but stays detached until the caller adds it.
    View root = inflater.inflate(R.layout.activity_create_acc, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Example: if accImg, btnamountenext and etAccNumber resolve but etAcctitle does not, the
    // block exits with id equal to R.id.etAcctitle, and the last five lookups are skipped.
    missingId: {
      id = R.id.accImg;
      ImageView accImg = ViewBindings.findChildViewById(rootView, id);
      if (accImg == null) {
        break missingId;
      }

      id = R.id.btnamountenext;
      Button btnamountenext = ViewBindings.findChildViewById(rootView, id);
      if (btnamountenext == null) {
        break missingId;
      }

      id = R.id.etAccNumber;
      EditText etAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccNumber == null) {
        break missingId;
      }

      id = R.id.etAcctitle;
      EditText etAcctitle = ViewBindings.findChildViewById(rootView, id);
      if (etAcctitle == null) {
        break missingId;
      }

      id = R.id.etIban;
      EditText etIban = ViewBindings.findChildViewById(rootView, id);
      if (etIban == null) {
        break missingId;
      }

      id = R.id.rlAccNum;
      RelativeLayout rlAccNum = ViewBindings.findChildViewById(rootView, id);
      if (rlAccNum == null) {
        break missingId;
      }

      id = R.id.rlIbans;
      RelativeLayout rlIbans = ViewBindings.findChildViewById(rootView, id);
      if (rlIbans == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvAccNumber;
      TextView tvAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccNumber == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCreateAccBinding((RelativeLayout) rootView, accImg, btnamountenext,
          etAccNumber, etAcctitle, etIban, rlAccNum, rlIbans, rlTop, tvAccNumber);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
