/*
 * Gives typed, non-null access to seven views of the marketing notification layout, among them a
 * RecyclerView and the linearNO and rlDetails containers. Both inflate overloads end in bind. bind
 * searches for each view by ID in declaration order, then either builds the holder or throws an
 * exception naming the first absent ID.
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

public final class FragmentMarketingNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final LinearLayout linearNO;

  /**
   * bind only looks this up; no adapter is attached here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView txtInvite;

  /**
   * Private; bind is the only path that creates an instance, after confirming all seven views
   * exist.
   */
  private FragmentMarketingNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iv2, @NonNull LinearLayout linearNO, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlDetails, @NonNull TextView tvMsg, @NonNull TextView tvNO,
      @NonNull TextView txtInvite) {
    this.rootView = rootView;
    this.iv2 = iv2;
    this.linearNO = linearNO;
    this.recyclerView = recyclerView;
    this.rlDetails = rlDetails;
    this.tvMsg = tvMsg;
    this.tvNO = tvNO;
    this.txtInvite = txtInvite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind was given, typed as RelativeLayout because bind cast it before
    // construction.
    return rootView;
  }

  @NonNull
  public static FragmentMarketingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the root can take layout params from it. attachToRoot is false so that
    // inflate returns the layout's root rather than parent, which is what bind must receive;
    // attachment is an explicit addView instead.
    View root = inflater.inflate(R.layout.fragment_marketing_notification, parent, false);
    // Needs a non-null parent; the one-argument overload passes null with false, so it never
    // reaches this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketingNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order and stop at the first miss. If rlDetails is absent, iv2,
    // linearNO and recyclerView are found, id becomes R.id.rlDetails, and the remaining three
    // views are never searched.
    missingId: {
      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.linearNO;
      LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
      if (linearNO == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlDetails;
      RelativeLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDetails == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.txtInvite;
      TextView txtInvite = ViewBindings.findChildViewById(rootView, id);
      if (txtInvite == null) {
        break missingId;
      }

      return new FragmentMarketingNotificationBinding((RelativeLayout) rootView, iv2, linearNO,
          recyclerView, rlDetails, tvMsg, tvNO, txtInvite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
