/*
 * Binds the seven text views of the cardlayout_batch_wise_report layout, rooted at a LinearLayout,
 * to final non-null fields. Both inflate methods end in bind, and bind can also be called on a
 * view already inflated from that layout. bind checks each id in field order and throws a
 * NullPointerException naming the first one missing, so callers never receive a partly filled
 * object.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutBatchWiseReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSaleCount;

  @NonNull
  public final TextView tvVoidCount;

  @NonNull
  public final TextView tvVoidSale;

  /**
   * Private, so every instance comes from bind with all seven views already checked for null.
   */
  private CardlayoutBatchWiseReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull TextView tvSale, @NonNull TextView tvSaleCount, @NonNull TextView tvVoidCount,
      @NonNull TextView tvVoidSale) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvSale = tvSale;
    this.tvSaleCount = tvSaleCount;
    this.tvVoidCount = tvVoidCount;
    this.tvVoidSale = tvVoidSale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutBatchWiseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutBatchWiseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the card root, while parent
    // still supplies its layout parameters. Attaching happens below only on request, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.cardlayout_batch_wise_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutBatchWiseReportBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    // The labeled block ends at the first failed lookup with id set to that entry. For example, a
    // missing tvName stops the search before tvSale is looked up.
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tvSaleCount;
      TextView tvSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleCount == null) {
        break missingId;
      }

      id = R.id.tvVoidCount;
      TextView tvVoidCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoidCount == null) {
        break missingId;
      }

      id = R.id.tvVoidSale;
      TextView tvVoidSale = ViewBindings.findChildViewById(rootView, id);
      if (tvVoidSale == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new CardlayoutBatchWiseReportBinding((LinearLayout) rootView, tvAmount, tvCount, tvName,
          tvSale, tvSaleCount, tvVoidCount, tvVoidSale);
    }
    // Reached only through a break. The message names the first missing id in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
