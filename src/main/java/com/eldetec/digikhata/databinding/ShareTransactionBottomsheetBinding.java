/*
 * Maps the share_transaction_bottomsheet layout, whose top element is a RelativeLayout, to seven
 * typed fields. inflate builds the layout and delegates to bind. bind finds each child by id and
 * constructs the instance only when all seven are present. Otherwise it throws with the resource
 * name of the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ShareTransactionBottomsheetBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts whatever root it is given to RelativeLayout, so a layout
   * with another root type fails at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final RelativeLayout lrImage;

  @NonNull
  public final RelativeLayout lrPdf;

  @NonNull
  public final LinearLayout lrShare;

  @NonNull
  public final ImageView pdf;

  private ShareTransactionBottomsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView heading, @NonNull ImageView image, @NonNull LinearLayout linearShare,
      @NonNull RelativeLayout lrImage, @NonNull RelativeLayout lrPdf,
      @NonNull LinearLayout lrShare, @NonNull ImageView pdf) {
    this.rootView = rootView;
    this.heading = heading;
    this.image = image;
    this.linearShare = linearShare;
    this.lrImage = lrImage;
    this.lrPdf = lrPdf;
    this.lrShare = lrShare;
    this.pdf = pdf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareTransactionBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied; callers that later add the
    // root to a container get default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareTransactionBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only contributes layout params; addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.share_transaction_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareTransactionBottomsheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id set, which is then reported.
    int id;
    // Lookups run in field order, from heading to pdf. The first absent id ends the block, so
    // later ids are never checked or reported.
    missingId: {
      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linearShare;
      LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.lrImage;
      RelativeLayout lrImage = ViewBindings.findChildViewById(rootView, id);
      if (lrImage == null) {
        break missingId;
      }

      id = R.id.lrPdf;
      RelativeLayout lrPdf = ViewBindings.findChildViewById(rootView, id);
      if (lrPdf == null) {
        break missingId;
      }

      id = R.id.lrShare;
      LinearLayout lrShare = ViewBindings.findChildViewById(rootView, id);
      if (lrShare == null) {
        break missingId;
      }

      id = R.id.pdf;
      ImageView pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      // All seven views were found at this point; the RelativeLayout cast is the last check that
      // can fail.
      return new ShareTransactionBottomsheetBinding((RelativeLayout) rootView, heading, image,
          linearShare, lrImage, lrPdf, lrShare, pdf);
    }
    // For example, if lrShare is absent, id still holds R.id.lrShare, and the exception text ends
    // with a name of the form package:id/lrShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
