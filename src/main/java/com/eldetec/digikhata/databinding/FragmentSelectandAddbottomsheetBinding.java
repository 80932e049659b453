/*
 * Binds the fragment_selectand_addbottomsheet layout, whose root is a LinearLayout rather than the
 * RelativeLayout used by the neighbouring bindings. Inflation and binding follow the same path:
 * either inflate overload delegates to bind, which resolves each required child id in order. The
 * object is built only when all ids are present. The fields cover a RecyclerView, three
 * LinearLayout containers and nine TextViews, all final and non-null once constructed.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class FragmentSelectandAddbottomsheetBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, which fixes both the return type of getRoot and the cast applied in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearAddCustomer;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFound;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView txAddCus;

  @NonNull
  public final TextView txtAdd;

  /**
   * Private and reached only from bind. The nine TextView parameters come in a row, so reordering
   * the call in bind would still compile while binding text to the wrong views.
   */
  private FragmentSelectandAddbottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearAddCustomer, @NonNull LinearLayout linearNO,
      @NonNull LinearLayout linearName, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAmount, @NonNull TextView tvFound, @NonNull TextView tvInitials,
      @NonNull TextView tvNO, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvStatus, @NonNull TextView txAddCus, @NonNull TextView txtAdd) {
    this.rootView = rootView;
    this.linearAddCustomer = linearAddCustomer;
    this.linearNO = linearNO;
    this.linearName = linearName;
    this.recyclerView = recyclerView;
    this.tvAmount = tvAmount;
    this.tvFound = tvFound;
    this.tvInitials = tvInitials;
    this.tvNO = tvNO;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.txAddCus = txAddCus;
    this.txtAdd = txtAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectandAddbottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, leaving the caller to place getRoot()
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectandAddbottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when attachToParent is
    // true, and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.fragment_selectand_addbottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectandAddbottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id left at the failing value. For example, if
    // tvFound were absent, tvInitials and the later ids would not be searched, and the error would
    // name tvFound.
    missingId: {
      id = R.id.linearAddCustomer;
      LinearLayout linearAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linearAddCustomer == null) {
        break missingId;
      }

      id = R.id.linearNO;
      LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
      if (linearNO == null) {
        break missingId;
      }

      id = R.id.linearName;
      LinearLayout linearName = ViewBindings.findChildViewById(rootView, id);
      if (linearName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvFound;
      TextView tvFound = ViewBindings.findChildViewById(rootView, id);
      if (tvFound == null) {
        break missingId;
      }

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.txAddCus;
      TextView txAddCus = ViewBindings.findChildViewById(rootView, id);
      if (txAddCus == null) {
        break missingId;
      }

      id = R.id.txtAdd;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; the root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new FragmentSelectandAddbottomsheetBinding((LinearLayout) rootView,
          linearAddCustomer, linearNO, linearName, recyclerView, tvAmount, tvFound, tvInitials,
          tvNO, tvName, tvPhone, tvStatus, txAddCus, txtAdd);
    }
    // The failing id is turned into its resource name for the message, and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
