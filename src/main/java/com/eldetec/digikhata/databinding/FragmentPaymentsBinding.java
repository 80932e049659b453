/*
 * Holds typed references to the five child views of the fragment_payments layout and to its
 * RelativeLayout root. inflate builds the layout and passes its root to bind. bind looks up each
 * child in turn and either returns a fully populated instance or throws, naming the first missing
 * id, so no field of a returned instance is null.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class FragmentPaymentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView noTransImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTotal;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvNo;

  private FragmentPaymentsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView noTransImg,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTotal,
      @NonNull TextView tvBalance, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.noTransImg = noTransImg;
    this.recyclerView = recyclerView;
    this.rlTotal = rlTotal;
    this.tvBalance = tvBalance;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's root rather than the
    // parent. The parent, if given, only supplies layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.noTransImg;
      ImageView noTransImg = ViewBindings.findChildViewById(rootView, id);
      if (noTransImg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlTotal;
      RelativeLayout rlTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlTotal == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // The field tvNo maps to the layout id tv_no, so a search for tvNo in the layout will not
      // match.
      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the layout root is some
      // other type.
      return new FragmentPaymentsBinding((RelativeLayout) rootView, noTransImg, recyclerView,
          rlTotal, tvBalance, tvNo);
    }
    // Reached only by a break, with id still holding the failed lookup's id. For example, it holds
    // R.id.rlTotal if noTransImg and recyclerView were found but rlTotal was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
