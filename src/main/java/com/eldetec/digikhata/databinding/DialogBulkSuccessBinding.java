/*
 * Gives typed access to the views of the dialog_bulk_success layout, which holds image, text,
 * layout, scrolling and list views. inflate builds the view tree from that layout and passes its
 * root to bind. bind resolves twenty-four child views by id in a fixed order and hands them with
 * the root to the private constructor, and getRoot returns the root. No instance exists with a
 * missing view, since bind throws on the first id it cannot find. The binding holds references
 * only and sets no text, listeners or adapters.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DialogBulkSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btncross;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearCharges;

  @NonNull
  public final LinearLayout linearSS;

  @NonNull
  public final LinearLayout linearTotalAmount;

  @NonNull
  public final LinearLayout lineareAmount;

  @NonNull
  public final LinearLayout linearmain;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Exposed as RecyclerView so callers can attach an adapter and layout manager without a cast.
   * Nothing here sets either, so the list shows no items until a caller does.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHeading;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvFetch;

  @NonNull
  public final TextView tvdone;

  @NonNull
  public final TextView tvshare;

  @NonNull
  public final TextView txEntries;

  @NonNull
  public final TextView txtGot;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtcashin;

  @NonNull
  public final TextView txtchargesd;

  @NonNull
  public final TextView txteload;

  @NonNull
  public final LinearLayout whatsapp;

  /**
   * Private, so bind is the only way to create an instance. It stores the root and twenty-four
   * views as given. The argument order must match the call in bind, because many neighbouring
   * parameters are TextView or LinearLayout, where a swap would still compile.
   */
  private DialogBulkSuccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btncross,
      @NonNull ImageView ivIcon, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearCharges, @NonNull LinearLayout linearSS,
      @NonNull LinearLayout linearTotalAmount, @NonNull LinearLayout lineareAmount,
      @NonNull LinearLayout linearmain, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlHeading,
      @NonNull LinearLayout share, @NonNull TextView tvAmount, @NonNull TextView tvBill,
      @NonNull TextView tvFetch, @NonNull TextView tvdone, @NonNull TextView tvshare,
      @NonNull TextView txEntries, @NonNull TextView txtGot, @NonNull TextView txtRate,
      @NonNull TextView txtcashin, @NonNull TextView txtchargesd, @NonNull TextView txteload,
      @NonNull LinearLayout whatsapp) {
    this.rootView = rootView;
    this.btncross = btncross;
    this.ivIcon = ivIcon;
    this.linearBottom = linearBottom;
    this.linearCharges = linearCharges;
    this.linearSS = linearSS;
    this.linearTotalAmount = linearTotalAmount;
    this.lineareAmount = lineareAmount;
    this.linearmain = linearmain;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.rlHeading = rlHeading;
    this.share = share;
    this.tvAmount = tvAmount;
    this.tvBill = tvBill;
    this.tvFetch = tvFetch;
    this.tvdone = tvdone;
    this.tvshare = tvshare;
    this.txEntries = txEntries;
    this.txtGot = txtGot;
    this.txtRate = txtRate;
    this.txtcashin = txtcashin;
    this.txtchargesd = txtchargesd;
    this.txteload = txteload;
    this.whatsapp = whatsapp;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout, so callers can use
   * RelativeLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build layout
   * parameters for the root, and the returned root is attached nowhere.
   */
  @NonNull
  public static DialogBulkSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBulkSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the inflated root itself rather than the parent, yet a
    // non-null parent still lets it generate matching layout parameters; attaching is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.dialog_bulk_success, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as it contains every required id and
   * its root is a RelativeLayout; the views are looked up, not created.
   */
  @NonNull
  public static DialogBulkSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported.
    int id;
    // The label shares its name with the String declared after the block, which Java allows
    // because labels and variables are separate namespaces. Code after the block runs only when a
    // break fired, since the success path returns inside.
    missingId: {
      id = R.id.btncross;
      // findChildViewById is generic, so the declared local type sets the cast: a view with this
      // id but another class, such as a TextView, fails here with ClassCastException rather than
      // returning null.
      ImageView btncross = ViewBindings.findChildViewById(rootView, id);
      if (btncross == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearCharges;
      LinearLayout linearCharges = ViewBindings.findChildViewById(rootView, id);
      if (linearCharges == null) {
        break missingId;
      }

      id = R.id.linearSS;
      LinearLayout linearSS = ViewBindings.findChildViewById(rootView, id);
      if (linearSS == null) {
        break missingId;
      }

      id = R.id.linearTotalAmount;
      LinearLayout linearTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearTotalAmount == null) {
        break missingId;
      }

      id = R.id.lineareAmount;
      LinearLayout lineareAmount = ViewBindings.findChildViewById(rootView, id);
      if (lineareAmount == null) {
        break missingId;
      }

      id = R.id.linearmain;
      LinearLayout linearmain = ViewBindings.findChildViewById(rootView, id);
      if (linearmain == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlHeading;
      RelativeLayout rlHeading = ViewBindings.findChildViewById(rootView, id);
      if (rlHeading == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBill;
      TextView tvBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tvFetch;
      TextView tvFetch = ViewBindings.findChildViewById(rootView, id);
      if (tvFetch == null) {
        break missingId;
      }

      id = R.id.tvdone;
      TextView tvdone = ViewBindings.findChildViewById(rootView, id);
      if (tvdone == null) {
        break missingId;
      }

      id = R.id.tvshare;
      TextView tvshare = ViewBindings.findChildViewById(rootView, id);
      if (tvshare == null) {
        break missingId;
      }

      id = R.id.txEntries;
      TextView txEntries = ViewBindings.findChildViewById(rootView, id);
      if (txEntries == null) {
        break missingId;
      }

      id = R.id.txtGot;
      TextView txtGot = ViewBindings.findChildViewById(rootView, id);
      if (txtGot == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txtcashin;
      TextView txtcashin = ViewBindings.findChildViewById(rootView, id);
      if (txtcashin == null) {
        break missingId;
      }

      id = R.id.txtchargesd;
      TextView txtchargesd = ViewBindings.findChildViewById(rootView, id);
      if (txtchargesd == null) {
        break missingId;
      }

      id = R.id.txteload;
      TextView txteload = ViewBindings.findChildViewById(rootView, id);
      if (txteload == null) {
        break missingId;
      }

      // whatsapp is the last lookup, so a failure here means all twenty-three earlier views were
      // found.
      id = R.id.whatsapp;
      LinearLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a root that has all the ids but
      // is not a RelativeLayout fails with ClassCastException, not the missing-view exception.
      return new DialogBulkSuccessBinding((RelativeLayout) rootView, btncross, ivIcon,
          linearBottom, linearCharges, linearSS, linearTotalAmount, lineareAmount, linearmain,
          nestedScrollView, recyclerView, rlHeading, share, tvAmount, tvBill, tvFetch, tvdone,
          tvshare, txEntries, txtGot, txtRate, txtcashin, txtchargesd, txteload, whatsapp);
    }
    // The message uses the full resource name, e.g. "Missing required view with ID:
    // com.eldetec.digikhata:id/whatsapp". It names only the first id missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers catching it see the same
    // type as a null dereference; the message appends the name looked up from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
