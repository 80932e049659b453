/*
 * Gives typed access to the widgets of the activity_send_money2 layout. Both inflate overloads
 * inflate that layout without letting the inflater attach it, add it to the parent only on
 * request, and then hand the root to bind. bind looks up thirty child views by id in a fixed order
 * and stops at the first one that is absent or null. It builds the binding only when every lookup
 * succeeds; otherwise it throws with the resource name of the failing id. After that, each public
 * field and getRoot hold views that were found, and callers read them directly.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances can only come from bind, directly or through inflate, so holding one means every
 * lookup already succeeded.
 */
public final class ActivitySendMoney2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is RelativeLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final EditText etInvisible;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibFilters;

  @NonNull
  public final ImageButton ibPDF;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearget;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAddContact;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTops;

  /**
   * Declared as LinearLayout, so bind's lookup for this id succeeds only when the view under that
   * id is a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlTotal;

  @NonNull
  public final RelativeLayout rlinfo;

  @NonNull
  public final RelativeLayout searchRv;

  @NonNull
  public final TextView tvAddNew;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvRs;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPurchase;

  @NonNull
  public final TextView txtTop;

  /**
   * Typed as plain View, so a view of any widget class under this id satisfies the lookup.
   */
  @NonNull
  public final View vCenter;

  /**
   * Stores the views exactly as bind found them, with no checks of its own; non-null values are
   * guaranteed only because bind calls it after all thirty null checks pass.
   */
  private ActivitySendMoney2Binding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull EditText etInvisible, @NonNull EditText etSearch, @NonNull ImageButton ibFilters,
      @NonNull ImageButton ibPDF, @NonNull ImageView imageView, @NonNull ImageView iv,
      @NonNull ImageView ivClear, @NonNull ImageView ivSearch, @NonNull LinearLayout linearButtons,
      @NonNull LinearLayout linearNO, @NonNull LinearLayout linearget,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAddContact,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTops, @NonNull LinearLayout rlTotal,
      @NonNull RelativeLayout rlinfo, @NonNull RelativeLayout searchRv, @NonNull TextView tvAddNew,
      @NonNull TextView tvContacts, @NonNull TextView tvCount, @NonNull TextView tvGet,
      @NonNull TextView tvNO, @NonNull TextView tvPurchase, @NonNull TextView tvRs,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalPurchase, @NonNull TextView txtTop,
      @NonNull View vCenter) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etInvisible = etInvisible;
    this.etSearch = etSearch;
    this.ibFilters = ibFilters;
    this.ibPDF = ibPDF;
    this.imageView = imageView;
    this.iv = iv;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.linearButtons = linearButtons;
    this.linearNO = linearNO;
    this.linearget = linearget;
    this.recyclerView = recyclerView;
    this.rlAddContact = rlAddContact;
    this.rlTop = rlTop;
    this.rlTops = rlTops;
    this.rlTotal = rlTotal;
    this.rlinfo = rlinfo;
    this.searchRv = searchRv;
    this.tvAddNew = tvAddNew;
    this.tvContacts = tvContacts;
    this.tvCount = tvCount;
    this.tvGet = tvGet;
    this.tvNO = tvNO;
    this.tvPurchase = tvPurchase;
    this.tvRs = tvRs;
    this.tvTotal = tvTotal;
    this.tvTotalPurchase = tvTotalPurchase;
    this.txtTop = txtTop;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that bind received, which is the freshly inflated layout when the binding
    // came from inflate.
    return rootView;
  }

  @NonNull
  public static ActivitySendMoney2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives the inflater no container to derive the root's layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMoney2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to that container, but attaching
    // is always false here so that the binding itself decides whether to add the view.
    View root = inflater.inflate(R.layout.activity_send_money2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly; the root is added before any lookups run.
      parent.addView(root);
    }
    // Lookups run on the inflated root, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivitySendMoney2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null result from any lookup breaks out of this labeled block with id still holding that
    // lookup's id, and control falls to the error path below. Only when all thirty lookups succeed
    // is the return inside the block reached.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the descendants of rootView. Its result is cast to the declared
      // local type on assignment, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.etInvisible;
      EditText etInvisible = ViewBindings.findChildViewById(rootView, id);
      if (etInvisible == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ibFilters;
      ImageButton ibFilters = ViewBindings.findChildViewById(rootView, id);
      if (ibFilters == null) {
        break missingId;
      }

      id = R.id.ibPDF;
      ImageButton ibPDF = ViewBindings.findChildViewById(rootView, id);
      if (ibPDF == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.linearButtons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.linearNO;
      LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
      if (linearNO == null) {
        break missingId;
      }

      id = R.id.linearget;
      LinearLayout linearget = ViewBindings.findChildViewById(rootView, id);
      if (linearget == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlAddContact;
      RelativeLayout rlAddContact = ViewBindings.findChildViewById(rootView, id);
      if (rlAddContact == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlTops;
      RelativeLayout rlTops = ViewBindings.findChildViewById(rootView, id);
      if (rlTops == null) {
        break missingId;
      }

      id = R.id.rlTotal;
      // Looked up as a LinearLayout to match the field's declared type.
      LinearLayout rlTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlTotal == null) {
        break missingId;
      }

      id = R.id.rlinfo;
      RelativeLayout rlinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlinfo == null) {
        break missingId;
      }

      id = R.id.searchRv;
      RelativeLayout searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.tvAddNew;
      TextView tvAddNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNew == null) {
        break missingId;
      }

      id = R.id.tvContacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvGet;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvRs;
      TextView tvRs = ViewBindings.findChildViewById(rootView, id);
      if (tvRs == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalPurchase;
      TextView tvTotalPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPurchase == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.vCenter;
      // Any view class passes this lookup, since the local is typed as View.
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, so a root of another class throws
      // ClassCastException even after every child lookup has succeeded.
      return new ActivitySendMoney2Binding((RelativeLayout) rootView, btnBack, etInvisible,
          etSearch, ibFilters, ibPDF, imageView, iv, ivClear, ivSearch, linearButtons, linearNO,
          linearget, recyclerView, rlAddContact, rlTop, rlTops, rlTotal, rlinfo, searchRv, tvAddNew,
          tvContacts, tvCount, tvGet, tvNO, tvPurchase, tvRs, tvTotal, tvTotalPurchase, txtTop,
          vCenter);
    }
    // Example: if etSearch were the first absent id, id would hold R.id.etSearch, and
    // getResourceName would turn it into its package-qualified name of the form
    // package:id/etSearch for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null; callers either get a complete binding or an
    // exception naming the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
