/*
 * Gives typed access to the views of the bottomsheet_low_sms layout, including a RecyclerView and
 * a button. inflate builds the layout and hands its root to bind. bind looks up all eight child
 * ids in order and constructs the binding only when none is missing; otherwise it throws, naming
 * the first absent id. Every public field is therefore non-null once an instance exists.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class BottomsheetLowSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bal;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout linearProgress;

  /**
   * Only the view reference is bound here; the binding attaches no adapter, so the caller must
   * supply one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvBalance;

  private BottomsheetLowSmsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bal,
      @NonNull Button btnBuy, @NonNull ImageView iv, @NonNull LinearLayout linearProgress,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView2,
      @NonNull TextView titleTextView, @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.bal = bal;
    this.btnBuy = btnBuy;
    this.iv = iv;
    this.linearProgress = linearProgress;
    this.recyclerView = recyclerView;
    this.textView2 = textView2;
    this.titleTextView = titleTextView;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetLowSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. The parent receives the root only after
   * inflation with attachToRoot false, so bind sees the layout's own root.
   */
  @NonNull
  public static BottomsheetLowSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_low_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetLowSmsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing id,
    // for the exception below.
    missingId: {
      id = R.id.bal;
      LinearLayout bal = ViewBindings.findChildViewById(rootView, id);
      if (bal == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      // A view found under this id but not a Button fails with ClassCastException at this
      // assignment rather than yielding null.
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      LinearLayout linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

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

      // The root cast requires the layout's top element to be a LinearLayout.
      return new BottomsheetLowSmsBinding((LinearLayout) rootView, bal, btnBuy, iv, linearProgress,
          recyclerView, textView2, titleTextView, tvBalance);
    }
    // Resolves the id to its package:id/name string, so the exception message names the first view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
