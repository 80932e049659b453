/*
 * Wraps the views of the layout R.layout.activity_get_all_req so callers use typed fields rather
 * than id lookups. inflate builds the view tree and hands its root to bind. bind checks eleven
 * child ids in a fixed order and returns a binding only when all of them are found; otherwise it
 * throws NullPointerException naming the first one missing.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

/**
 * Has no public constructor, so instances come only from inflate or bind, and each one holds
 * non-null references into one inflated view tree.
 */
public final class ActivityGetAllReqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backB;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibInfo;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final RecyclerView reyclerView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView topName;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView txTop;

  /**
   * Copies the references without checks, because bind has already null-checked each one.
   */
  private ActivityGetAllReqBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backB,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibInfo, @NonNull ImageView iv1,
      @NonNull ImageView ivBank, @NonNull LinearLayout linearNO,
      @NonNull RecyclerView reyclerView, @NonNull RelativeLayout rlTop, @NonNull TextView topName,
      @NonNull TextView tvNO, @NonNull TextView txTop) {
    this.rootView = rootView;
    this.backB = backB;
    this.ibBack = ibBack;
    this.ibInfo = ibInfo;
    this.iv1 = iv1;
    this.ivBank = ivBank;
    this.linearNO = linearNO;
    this.reyclerView = reyclerView;
    this.rlTop = rlTop;
    this.topName = topName;
    this.tvNO = tvNO;
    this.txTop = txTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the caller to place the returned root.
   */
  @NonNull
  public static ActivityGetAllReqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetAllReqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build the root's layout params; attaching waits for the next
    // step, so the inflated root, not the parent, is what comes back.
    View root = inflater.inflate(R.layout.activity_get_all_req, parent, false);
    // When this flag is true the parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetAllReqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block to the throw below; id keeps the value set just
    // before that lookup, so it names the view that failed.
    missingId: {
      id = R.id.backB;
      ImageButton backB = ViewBindings.findChildViewById(rootView, id);
      if (backB == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibInfo;
      ImageButton ibInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibInfo == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivBank;
      ImageView ivBank = ViewBindings.findChildViewById(rootView, id);
      if (ivBank == null) {
        break missingId;
      }

      id = R.id.linearNO;
      LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
      if (linearNO == null) {
        break missingId;
      }

      // Both the id and the field keep the spelling reyclerView, so code that refers to this view
      // must use that exact name.
      id = R.id.reyclerView;
      RecyclerView reyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reyclerView == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.topName;
      TextView topName = ViewBindings.findChildViewById(rootView, id);
      if (topName == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.txTop;
      TextView txTop = ViewBindings.findChildViewById(rootView, id);
      if (txTop == null) {
        break missingId;
      }

      // All eleven views were found at this point; the cast still needs the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityGetAllReqBinding((RelativeLayout) rootView, backB, ibBack, ibInfo, iv1,
          ivBank, linearNO, reyclerView, rlTop, topName, tvNO, txTop);
    }
    // For example, if ivBank is the first view missing, id here is R.id.ivBank and the message
    // ends with its full name: id/ivBank prefixed by the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
