/*
 * Gives typed access to four child views of the fragment_earned layout, whose root is a
 * RelativeLayout. Either inflate overload inflates the layout and passes its root to bind. bind
 * finds each view by id in order, then builds the binding, or throws naming the first id it could
 * not find.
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

public final class FragmentEarnedBinding implements ViewBinding {
  /**
   * bind casts the passed root to RelativeLayout, so the layout must have one as its top view.
   */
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

  /**
   * Private, so it runs only from bind once all four views are found, leaving every field
   * non-null.
   */
  private FragmentEarnedBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTutorial,
      @NonNull LinearLayout linearNO, @NonNull RecyclerView recyclerView, @NonNull TextView tvNO) {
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
  public static FragmentEarnedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it. A parent with
   * false only supplies layout params.
   */
  @NonNull
  public static FragmentEarnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own top view, which bind searches and casts.
    View root = inflater.inflate(R.layout.fragment_earned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarnedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still set to the failed id. The block
    // otherwise ends in the return.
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

      // Reached only when btnTutorial, linearNO, recyclerView and tvNO were all found.
      return new FragmentEarnedBinding((RelativeLayout) rootView, btnTutorial, linearNO,
          recyclerView, tvNO);
    }
    // If both linearNO and tvNO were absent, id holds R.id.linearNO, because the earlier lookup
    // fails first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
