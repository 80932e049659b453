/*
 * Holds typed references to the four child views of the fragment_pending_invites layout and to its
 * RelativeLayout root. Instances come only through inflate or bind. bind checks btnTutorial,
 * linearNO, recyclerView and tvNO in that order and throws a NullPointerException naming the first
 * one missing, so every field of a returned instance is set.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class FragmentPendingInvitesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTutorial;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNO;

  private FragmentPendingInvitesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTutorial, @NonNull LinearLayout linearNO,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNO) {
    this.rootView = rootView;
    this.btnTutorial = btnTutorial;
    this.linearNO = linearNO;
    this.recyclerView = recyclerView;
    this.tvNO = tvNO;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root. Attaching, when
    // requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pending_invites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a root inflated by other means, as long as all four ids exist below it.
   */
  @NonNull
  public static FragmentPendingInvitesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnTutorial;
      Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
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

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentPendingInvitesBinding((RelativeLayout) rootView, btnTutorial, linearNO,
          recyclerView, tvNO);
    }
    // Here id is whichever lookup failed first, and getResourceName gives the full resource name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
