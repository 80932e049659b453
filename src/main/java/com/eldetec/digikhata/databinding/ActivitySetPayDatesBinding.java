/*
 * Binds the widgets of the activity_set_pay_dates layout to typed fields. Inflating always happens
 * with attaching turned off, and the root is added to a parent only when asked. Control then
 * passes to bind, which looks up twenty child views by id in declaration order. A binding is built
 * only if every lookup returns a view. Otherwise bind throws a NullPointerException carrying the
 * resource name of the first id that came back null.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * Instances exist only through bind, so each public field refers to a view that was found in the
 * bound hierarchy.
 */
public final class ActivitySetPayDatesBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; typed as RelativeLayout because bind casts the root to
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelectAll;

  @NonNull
  public final Button btnSetDate;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibClearSelection;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout linearNoCollection;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSelection;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTotal;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTop;

  /**
   * Private and unchecked: it only copies the views in, and its non-null guarantee comes from bind
   * running all twenty null checks first.
   */
  private ActivitySetPayDatesBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSelectAll,
      @NonNull Button btnSetDate, @NonNull EditText etSearch, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibClearSelection, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView ivClear, @NonNull LinearLayout linearNoCollection,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlSelection, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlTotal, @NonNull TextView tvBack, @NonNull TextView tvCount,
      @NonNull TextView tvSelectCount, @NonNull TextView tvTotal, @NonNull TextView txtDate,
      @NonNull TextView txtTop) {
    this.rootView = rootView;
    this.btnSelectAll = btnSelectAll;
    this.btnSetDate = btnSetDate;
    this.etSearch = etSearch;
    this.ibBack = ibBack;
    this.ibClearSelection = ibClearSelection;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivClear = ivClear;
    this.linearNoCollection = linearNoCollection;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.rlSelection = rlSelection;
    this.rlTop = rlTop;
    this.rlTotal = rlTotal;
    this.tvBack = tvBack;
    this.tvCount = tvCount;
    this.tvSelectCount = tvSelectCount;
    this.tvTotal = tvTotal;
    this.txtDate = txtDate;
    this.txtTop = txtTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, which is the inflated layout when inflate was
    // used.
    return rootView;
  }

  @NonNull
  public static ActivitySetPayDatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no container for building the root's layout params, and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPayDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching stays off here so that the
    // attach step is done by the code just below.
    View root = inflater.inflate(R.layout.activity_set_pay_dates, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPayDatesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves the block with id set to the missing view's id. Falling through to
    // the error path is the only way out besides the return, which needs all twenty views.
    missingId: {
      id = R.id.btnSelectAll;
      // The lookup searches rootView's descendants and assigns the result to a Button, so a view
      // of an incompatible class under this id throws ClassCastException rather than being
      // reported as missing.
      Button btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.btnSetDate;
      Button btnSetDate = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDate == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibClearSelection;
      ImageButton ibClearSelection = ViewBindings.findChildViewById(rootView, id);
      if (ibClearSelection == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.linearNoCollection;
      LinearLayout linearNoCollection = ViewBindings.findChildViewById(rootView, id);
      if (linearNoCollection == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlSelection;
      RelativeLayout rlSelection = ViewBindings.findChildViewById(rootView, id);
      if (rlSelection == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlTotal;
      RelativeLayout rlTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlTotal == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvSelectCount;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // Reached only after all twenty lookups return views; the root cast to RelativeLayout still
      // throws ClassCastException if the root is another class.
      return new ActivitySetPayDatesBinding((RelativeLayout) rootView, btnSelectAll, btnSetDate,
          etSearch, ibBack, ibClearSelection, iv1, iv2, ivClear, linearNoCollection, recyclerView,
          rlSearch, rlSelection, rlTop, rlTotal, tvBack, tvCount, tvSelectCount, tvTotal, txtDate,
          txtTop);
    }
    // id holds the first failing lookup's id. For example, an absent txtDate yields its
    // package-qualified resource name, of the form package:id/txtDate, in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore never returns null: it returns a full binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
