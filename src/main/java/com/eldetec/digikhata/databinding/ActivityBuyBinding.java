/*
 * Binds the activity_buy layout, whose root is a LinearLayout, to 15 typed view fields using the
 * same flow. inflate builds the tree from the layout resource and can add it to a parent, then
 * bind finds each child by id and passes them all to the private constructor. bind either returns
 * a binding with every field set or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Final with a private constructor, so bind and the inflate methods are the only ways to get an
 * instance; getRoot hands back the LinearLayout that bind was given.
 */
public final class ActivityBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bal;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnComing;

  @NonNull
  public final Button btnComing2;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final LinearLayout linearProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView txtHead;

  /**
   * Stores the views without checking them; non-null fields depend on bind having tested each one.
   */
  private ActivityBuyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bal,
      @NonNull Button btnBuy, @NonNull Button btnComing, @NonNull Button btnComing2,
      @NonNull ImageButton ibBack, @NonNull ImageView iv, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull LinearLayout linearProgress,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView2,
      @NonNull TextView titleTextView, @NonNull TextView tvBalance, @NonNull TextView tvHistory,
      @NonNull TextView txtHead) {
    this.rootView = rootView;
    this.bal = bal;
    this.btnBuy = btnBuy;
    this.btnComing = btnComing;
    this.btnComing2 = btnComing2;
    this.ibBack = ibBack;
    this.iv = iv;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.linearProgress = linearProgress;
    this.recyclerView = recyclerView;
    this.textView2 = textView2;
    this.titleTextView = titleTextView;
    this.tvBalance = tvBalance;
    this.tvHistory = tvHistory;
    this.txtHead = txtHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which leaves placing the root in a hierarchy to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root while still using
    // parent for layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // The first failed lookup leaves this block with id still holding that view's id, so the
    // message names only that view even when several are absent.
    missingId: {
      id = R.id.bal;
      LinearLayout bal = ViewBindings.findChildViewById(rootView, id);
      if (bal == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnComing;
      Button btnComing = ViewBindings.findChildViewById(rootView, id);
      if (btnComing == null) {
        break missingId;
      }

      id = R.id.btnComing2;
      Button btnComing2 = ViewBindings.findChildViewById(rootView, id);
      if (btnComing2 == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      LinearLayout linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      // This layout uses the id recyclerView, unlike the recycler_view id behind the field of the
      // same name in the suppliers binding.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.txtHead;
      TextView txtHead = ViewBindings.findChildViewById(rootView, id);
      if (txtHead == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBuyBinding((LinearLayout) rootView, bal, btnBuy, btnComing, btnComing2,
          ibBack, iv, iv2, iv3, linearProgress, recyclerView, textView2, titleTextView, tvBalance,
          tvHistory, txtHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Joins the fixed text with the resource name of the missing id; if btnBuy is absent, for
    // example, the message ends in id/btnBuy.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
