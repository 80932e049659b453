/*
 * Holds typed references to the views of the notifications bottom sheet: two buttons, an image, a
 * RelativeLayout area, a container and nine text fields for amount, balance, business, date,
 * details, link, phone and status. The inflate overloads create the layout and pass the root to
 * bind, which finds all fourteen children by id and builds the binding only when each one is
 * present. Unlike the notification layouts, this root is a LinearLayout, and every RelativeLayout
 * referenced here is a child found by id. Callers read the public final fields after construction;
 * the binding keeps no other state.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class NotificationsBottomSheetBinding implements ViewBinding {
  /**
   * The root of the sheet, reached only through getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addtocontact;

  @NonNull
  public final LinearLayout linearsd;

  @NonNull
  public final Button post;

  @NonNull
  public final ImageView posted;

  /**
   * A child found by its own id, unlike the rlClick fields of the notification bindings, which
   * reuse the root.
   */
  @NonNull
  public final RelativeLayout rlScreen;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceStatus;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; bind is the only path to an instance, so every field is non-null once built.
   */
  private NotificationsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button addtocontact, @NonNull LinearLayout linearsd, @NonNull Button post,
      @NonNull ImageView posted, @NonNull RelativeLayout rlScreen, @NonNull TextView tvAmount,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceStatus,
      @NonNull TextView tvBusinessName, @NonNull TextView tvDate, @NonNull TextView tvDetails,
      @NonNull TextView tvLink, @NonNull TextView tvPhone, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.addtocontact = addtocontact;
    this.linearsd = linearsd;
    this.post = post;
    this.posted = posted;
    this.rlScreen = rlScreen;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvBalanceStatus = tvBalanceStatus;
    this.tvBusinessName = tvBusinessName;
    this.tvDate = tvDate;
    this.tvDetails = tvDetails;
    this.tvLink = tvLink;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the sheet with no parent and leaves it detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the sheet's root rather
    // than the parent; attaching is done explicitly below, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.notifications_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The checks run in declaration order, addtocontact first and tvStatus last, so when several
      // views are absent the earliest in this sequence is named.
      id = R.id.addtocontact;
      Button addtocontact = ViewBindings.findChildViewById(rootView, id);
      if (addtocontact == null) {
        break missingId;
      }

      id = R.id.linearsd;
      LinearLayout linearsd = ViewBindings.findChildViewById(rootView, id);
      if (linearsd == null) {
        break missingId;
      }

      // The lookup's type comes from the variable it is assigned to, so a view with this id that
      // is not a Button throws ClassCastException rather than returning null.
      id = R.id.post;
      Button post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      id = R.id.posted;
      ImageView posted = ViewBindings.findChildViewById(rootView, id);
      if (posted == null) {
        break missingId;
      }

      id = R.id.rlScreen;
      RelativeLayout rlScreen = ViewBindings.findChildViewById(rootView, id);
      if (rlScreen == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBalanceStatus;
      TextView tvBalanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceStatus == null) {
        break missingId;
      }

      id = R.id.tvBusinessName;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root itself is not checked by id; it is cast to LinearLayout, which fails with
      // ClassCastException for any other root type.
      return new NotificationsBottomSheetBinding((LinearLayout) rootView, addtocontact, linearsd,
          post, posted, rlScreen, tvAmount, tvBalance, tvBalanceStatus, tvBusinessName, tvDate,
          tvDetails, tvLink, tvPhone, tvStatus);
    }
    // id keeps the value set just before the failed lookup; getResourceName turns it into a name
    // such as "com.eldetec.digikhata:id/tvPhone" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
