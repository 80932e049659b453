/*
 * Binds the dialog_price layout, a RelativeLayout root with ten children: the Button btnDelete, a
 * CardView, the EditText etPrice, the ImageView ivPic, a LinearLayout, a RelativeLayout and four
 * TextViews. inflate creates the tree, then bind looks each child up by id in a fixed order and
 * stores it in a public final field. Callers then reach every widget directly, with no further
 * lookups. If any id is absent, bind throws before a binding object exists and names that id.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DialogPriceBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RelativeLayout, which is the type bind requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDelete;

  /**
   * The androidx CardView class. The layout must use it, or a subclass, for this id, or the typed
   * assignment in bind fails.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout linLay;

  @NonNull
  public final RelativeLayout rlName;

  /**
   * Filled from the view whose id is tv_rs. The field name drops the underscore and capitalises
   * the next letter.
   */
  @NonNull
  public final TextView tvRs;

  @NonNull
  public final TextView txDownload;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtLimit;

  /**
   * Private; reached only from bind, once every view is known to be non-null.
   */
  private DialogPriceBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDelete,
      @NonNull CardView cardView, @NonNull EditText etPrice, @NonNull ImageView ivPic,
      @NonNull LinearLayout linLay, @NonNull RelativeLayout rlName, @NonNull TextView tvRs,
      @NonNull TextView txDownload, @NonNull TextView txtDelete, @NonNull TextView txtLimit) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cardView = cardView;
    this.etPrice = etPrice;
    this.ivPic = ivPic;
    this.linLay = linLay;
    this.rlName = rlName;
    this.tvRs = tvRs;
    this.txDownload = txDownload;
    this.txtDelete = txtDelete;
    this.txtLimit = txtLimit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root. addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPriceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the missing view's id.
    int id;
    missingId: {
      // Checks run in field order. If btnDelete and txtLimit are both absent, the exception
      // reports btnDelete.
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.etPrice;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.linLay;
      LinearLayout linLay = ViewBindings.findChildViewById(rootView, id);
      if (linLay == null) {
        break missingId;
      }

      id = R.id.rlName;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      // The id constant keeps the layout's spelling tv_rs while the field is tvRs. Renaming the id
      // in the layout means changing this constant too.
      id = R.id.tv_rs;
      TextView tvRs = ViewBindings.findChildViewById(rootView, id);
      if (tvRs == null) {
        break missingId;
      }

      id = R.id.txDownload;
      TextView txDownload = ViewBindings.findChildViewById(rootView, id);
      if (txDownload == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtLimit;
      TextView txtLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtLimit == null) {
        break missingId;
      }

      // Casts the root, so a top element that is not a RelativeLayout throws ClassCastException
      // here.
      return new DialogPriceBinding((RelativeLayout) rootView, btnDelete, cardView, etPrice, ivPic,
          linLay, rlName, tvRs, txDownload, txtDelete, txtLimit);
    }
    // Reached only through a break. For a missing etPrice, the message ends in ":id/etPrice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
