/*
 * Holds typed references to the views of the dialog_zaakat layout. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up each of the thirteen required child
 * views in a fixed order and passes them all to the private constructor. The first lookup that
 * finds nothing ends the search with a NullPointerException naming that id, so a binding object
 * exists only when every field is filled. All fields are final and set once, and the class keeps
 * no other state.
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

public final class DialogZaakatBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts its argument to LinearLayout, so the root of
   * dialog_zaakat must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five LinearLayout fields and eight TextView fields below each hold the view found under
   * the R.id entry of the same name, and none is null once construction finishes.
   */
  @NonNull
  public final LinearLayout linarCashIN;

  @NonNull
  public final LinearLayout linarGold;

  @NonNull
  public final LinearLayout linarTrade;

  @NonNull
  public final LinearLayout linartax;

  @NonNull
  public final LinearLayout linearLoans;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvCashin;

  @NonNull
  public final TextView tvZakat;

  @NonNull
  public final TextView tvZakatApplicable;

  @NonNull
  public final TextView tvgold;

  @NonNull
  public final TextView tvloanss;

  @NonNull
  public final TextView tvtax;

  @NonNull
  public final TextView tvtrade;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogZaakatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linarCashIN,
      @NonNull LinearLayout linarGold, @NonNull LinearLayout linarTrade,
      @NonNull LinearLayout linartax, @NonNull LinearLayout linearLoans, @NonNull TextView tvAsset,
      @NonNull TextView tvCashin, @NonNull TextView tvZakat, @NonNull TextView tvZakatApplicable,
      @NonNull TextView tvgold, @NonNull TextView tvloanss, @NonNull TextView tvtax,
      @NonNull TextView tvtrade) {
    this.rootView = rootView;
    this.linarCashIN = linarCashIN;
    this.linarGold = linarGold;
    this.linarTrade = linarTrade;
    this.linartax = linartax;
    this.linearLoans = linearLoans;
    this.tvAsset = tvAsset;
    this.tvCashin = tvCashin;
    this.tvZakat = tvZakat;
    this.tvZakatApplicable = tvZakatApplicable;
    this.tvgold = tvgold;
    this.tvloanss = tvloanss;
    this.tvtax = tvtax;
    this.tvtrade = tvtrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, typed as LinearLayout rather than plain View.
    return rootView;
  }

  @NonNull
  public static DialogZaakatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZaakatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the real parent to the inflater with false lets it build layout params that suit the
    // parent, while the explicit addView below does the attaching. When attachToParent is true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_zaakat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZaakatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out to the throw after this block, and success returns from inside
    // it, so the code past the block runs only when a view is missing. Example: if linarCashIN,
    // linarGold and linarTrade are found but linartax is not, id still holds R.id.linartax at the
    // break, and the eight lookups after it never run.
    missingId: {
      id = R.id.linarCashIN;
      LinearLayout linarCashIN = ViewBindings.findChildViewById(rootView, id);
      if (linarCashIN == null) {
        break missingId;
      }

      id = R.id.linarGold;
      LinearLayout linarGold = ViewBindings.findChildViewById(rootView, id);
      if (linarGold == null) {
        break missingId;
      }

      id = R.id.linarTrade;
      LinearLayout linarTrade = ViewBindings.findChildViewById(rootView, id);
      if (linarTrade == null) {
        break missingId;
      }

      id = R.id.linartax;
      LinearLayout linartax = ViewBindings.findChildViewById(rootView, id);
      if (linartax == null) {
        break missingId;
      }

      id = R.id.linearLoans;
      LinearLayout linearLoans = ViewBindings.findChildViewById(rootView, id);
      if (linearLoans == null) {
        break missingId;
      }

      id = R.id.tvAsset;
      TextView tvAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAsset == null) {
        break missingId;
      }

      id = R.id.tvCashin;
      TextView tvCashin = ViewBindings.findChildViewById(rootView, id);
      if (tvCashin == null) {
        break missingId;
      }

      id = R.id.tvZakat;
      TextView tvZakat = ViewBindings.findChildViewById(rootView, id);
      if (tvZakat == null) {
        break missingId;
      }

      id = R.id.tvZakatApplicable;
      TextView tvZakatApplicable = ViewBindings.findChildViewById(rootView, id);
      if (tvZakatApplicable == null) {
        break missingId;
      }

      id = R.id.tvgold;
      TextView tvgold = ViewBindings.findChildViewById(rootView, id);
      if (tvgold == null) {
        break missingId;
      }

      id = R.id.tvloanss;
      TextView tvloanss = ViewBindings.findChildViewById(rootView, id);
      if (tvloanss == null) {
        break missingId;
      }

      id = R.id.tvtax;
      TextView tvtax = ViewBindings.findChildViewById(rootView, id);
      if (tvtax == null) {
        break missingId;
      }

      id = R.id.tvtrade;
      TextView tvtrade = ViewBindings.findChildViewById(rootView, id);
      if (tvtrade == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a LinearLayout, even when all
      // thirteen children were found.
      return new DialogZaakatBinding((LinearLayout) rootView, linarCashIN, linarGold, linarTrade,
          linartax, linearLoans, tvAsset, tvCashin, tvZakat, tvZakatApplicable, tvgold, tvloanss,
          tvtax, tvtrade);
    }
    // The message carries the resource name, such as com.eldetec.digikhata:id/tvtrade, not the
    // raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
