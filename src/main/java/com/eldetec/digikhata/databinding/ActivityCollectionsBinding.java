/*
 * Binds the activity_collections layout to typed view references so callers can reach each child
 * view without their own id lookups. Callers usually start with an inflate overload, which
 * inflates the layout detached, attaches it to a parent only on request and hands the root to
 * bind. bind looks up every id in a fixed order and passes the found views to the private
 * constructor, which stores them in final fields. If any id is missing, bind throws instead of
 * returning, so a binding that exists has every field set to the view found for its id.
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
 * Instances come only from bind, because the constructor is private, and the fields never change
 * after construction.
 */
public final class ActivityCollectionsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * RelativeLayout, so the layout's top element must be a RelativeLayout or bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is set exactly once by the constructor from bind's lookups, and
   * is non-null because bind throws before construction when any lookup returns null.
   */
  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibCart;

  @NonNull
  public final ImageButton ibClearSelection;

  @NonNull
  public final ImageButton ibDate;

  @NonNull
  public final ImageButton ibFilters;

  @NonNull
  public final ImageButton ibPDF;

  @NonNull
  public final ImageButton ibRemove;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearBuy;

  @NonNull
  public final LinearLayout linearCollection;

  @NonNull
  public final LinearLayout linearNoCollection;

  @NonNull
  public final LinearLayout linearNoCustomer;

  @NonNull
  public final LinearLayout linearNoTransaction;

  @NonNull
  public final LinearLayout linearReminder;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout linearSetDate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSelection;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAddCustomer;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTrx;

  @NonNull
  public final TextView tvUpcoming;

  @NonNull
  public final TextView txtCollect;

  @NonNull
  public final TextView txtSms;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtWhatsApp;

  /**
   * Arguments are positional and many share a type (the TextView parameters alone run from
   * tvAddCustomer to txtWhatsApp), so a swapped pair in bind's call would still compile but wire
   * the wrong view to a field; the parameter order must stay in step with the call at the end of
   * bind.
   */
  private ActivityCollectionsBinding(@NonNull RelativeLayout rootView, @NonNull EditText etHidden,
      @NonNull EditText etSearch, @NonNull ImageButton ibBack, @NonNull ImageButton ibCart,
      @NonNull ImageButton ibClearSelection, @NonNull ImageButton ibDate,
      @NonNull ImageButton ibFilters, @NonNull ImageButton ibPDF, @NonNull ImageButton ibRemove,
      @NonNull ImageView ivClear, @NonNull ImageView ivSearch, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearButtons, @NonNull LinearLayout linearBuy,
      @NonNull LinearLayout linearCollection, @NonNull LinearLayout linearNoCollection,
      @NonNull LinearLayout linearNoCustomer, @NonNull LinearLayout linearNoTransaction,
      @NonNull LinearLayout linearReminder, @NonNull LinearLayout linearSearch,
      @NonNull LinearLayout linearSetDate, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlDetails, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlSelection, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvAddCustomer, @NonNull TextView tvAll, @NonNull TextView tvBack,
      @NonNull TextView tvBottom, @NonNull TextView tvCount, @NonNull TextView tvNo,
      @NonNull TextView tvPending, @NonNull TextView tvSelectCount, @NonNull TextView tvToday,
      @NonNull TextView tvTop, @NonNull TextView tvTotal, @NonNull TextView tvTrx,
      @NonNull TextView tvUpcoming, @NonNull TextView txtCollect, @NonNull TextView txtSms,
      @NonNull TextView txtTop, @NonNull TextView txtWhatsApp) {
    // Kept private and exposed only through getRoot, since callers need the root only to hand it
    // to the framework as the content view.
    this.rootView = rootView;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ibBack = ibBack;
    this.ibCart = ibCart;
    this.ibClearSelection = ibClearSelection;
    this.ibDate = ibDate;
    this.ibFilters = ibFilters;
    this.ibPDF = ibPDF;
    this.ibRemove = ibRemove;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.linearBottom = linearBottom;
    this.linearButtons = linearButtons;
    this.linearBuy = linearBuy;
    this.linearCollection = linearCollection;
    this.linearNoCollection = linearNoCollection;
    this.linearNoCustomer = linearNoCustomer;
    this.linearNoTransaction = linearNoTransaction;
    this.linearReminder = linearReminder;
    this.linearSearch = linearSearch;
    this.linearSetDate = linearSetDate;
    this.recyclerView = recyclerView;
    this.rlDetails = rlDetails;
    this.rlSearch = rlSearch;
    this.rlSelection = rlSelection;
    this.rlTop = rlTop;
    this.tvAddCustomer = tvAddCustomer;
    this.tvAll = tvAll;
    this.tvBack = tvBack;
    this.tvBottom = tvBottom;
    this.tvCount = tvCount;
    this.tvNo = tvNo;
    this.tvPending = tvPending;
    this.tvSelectCount = tvSelectCount;
    this.tvToday = tvToday;
    this.tvTop = tvTop;
    this.tvTotal = tvTotal;
    this.tvTrx = tvTrx;
    this.tvUpcoming = tvUpcoming;
    this.txtCollect = txtCollect;
    this.txtSms = txtSms;
    this.txtTop = txtTop;
    this.txtWhatsApp = txtWhatsApp;
  }

  /**
   * Returns the narrower RelativeLayout type, which Java allows when overriding ViewBinding's
   * View-returning method, so callers get RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without a parent: layout parameters on
   * the root element are not resolved against any container, and the caller is responsible for
   * placing the returned root.
   */
  @NonNull
  public static ActivityCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it; passing null with true ends in a NullPointerException after inflation.
   */
  @NonNull
  public static ActivityCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false so that inflate returns the layout's own root rather
    // than the parent; with true it would return parent, and bind would then search and cast the
    // wrong view. The parent is still passed so the root's layout parameters can be generated for
    // it.
    View root = inflater.inflate(R.layout.activity_collections, parent, false);
    // Attaching happens here, after inflation, so the returned root remains the layout root
    // whether or not it is added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the root to bind, so both inflate paths get the same lookups and the same exception on
    // a missing view.
    return bind(root);
  }

  /**
   * Lookups run in the same order as the constructor's parameters, using
   * ViewBindings.findChildViewById to search beneath rootView for each id; rootView is also the
   * view later cast to RelativeLayout, so it must be this layout's root and not some other view.
   */
  @NonNull
  public static ActivityCollectionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block acts as a forward jump: any failed lookup breaks out of it with id still
    // holding the id just tried, and control skips the return and falls to the throw. For example,
    // if etHidden and etSearch are found but ibBack is not, id is left as R.id.ibBack and the
    // message names that id.
    missingId: {
      // id is assigned before each lookup rather than after it, because that assignment is what
      // lets the code below the block report which view was missing.
      id = R.id.etHidden;
      EditText etHidden = ViewBindings.findChildViewById(rootView, id);
      if (etHidden == null) {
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

      id = R.id.ibCart;
      ImageButton ibCart = ViewBindings.findChildViewById(rootView, id);
      if (ibCart == null) {
        break missingId;
      }

      id = R.id.ibClearSelection;
      ImageButton ibClearSelection = ViewBindings.findChildViewById(rootView, id);
      if (ibClearSelection == null) {
        break missingId;
      }

      id = R.id.ibDate;
      ImageButton ibDate = ViewBindings.findChildViewById(rootView, id);
      if (ibDate == null) {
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

      id = R.id.ibRemove;
      ImageButton ibRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibRemove == null) {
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

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearButtons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.linearBuy;
      LinearLayout linearBuy = ViewBindings.findChildViewById(rootView, id);
      if (linearBuy == null) {
        break missingId;
      }

      id = R.id.linearCollection;
      LinearLayout linearCollection = ViewBindings.findChildViewById(rootView, id);
      if (linearCollection == null) {
        break missingId;
      }

      id = R.id.linearNoCollection;
      LinearLayout linearNoCollection = ViewBindings.findChildViewById(rootView, id);
      if (linearNoCollection == null) {
        break missingId;
      }

      id = R.id.linearNoCustomer;
      LinearLayout linearNoCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linearNoCustomer == null) {
        break missingId;
      }

      id = R.id.linearNoTransaction;
      LinearLayout linearNoTransaction = ViewBindings.findChildViewById(rootView, id);
      if (linearNoTransaction == null) {
        break missingId;
      }

      id = R.id.linearReminder;
      LinearLayout linearReminder = ViewBindings.findChildViewById(rootView, id);
      if (linearReminder == null) {
        break missingId;
      }

      id = R.id.linearSearch;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.linearSetDate;
      LinearLayout linearSetDate = ViewBindings.findChildViewById(rootView, id);
      if (linearSetDate == null) {
        break missingId;
      }

      // The list view is looked up like every other field; nothing here sets an adapter or layout
      // manager on it, so the caller must do that after binding.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlDetails;
      RelativeLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlDetails == null) {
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

      id = R.id.tvAddCustomer;
      TextView tvAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustomer == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvPending;
      TextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tvSelectCount;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTrx;
      TextView tvTrx = ViewBindings.findChildViewById(rootView, id);
      if (tvTrx == null) {
        break missingId;
      }

      id = R.id.tvUpcoming;
      TextView tvUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (tvUpcoming == null) {
        break missingId;
      }

      id = R.id.txtCollect;
      TextView txtCollect = ViewBindings.findChildViewById(rootView, id);
      if (txtCollect == null) {
        break missingId;
      }

      id = R.id.txtSms;
      TextView txtSms = ViewBindings.findChildViewById(rootView, id);
      if (txtSms == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txtWhatsApp;
      TextView txtWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatsApp == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null views; the cast of rootView to
      // RelativeLayout is the one unchecked step, and it throws ClassCastException rather than the
      // NullPointerException below if the root has another type.
      return new ActivityCollectionsBinding((RelativeLayout) rootView, etHidden, etSearch, ibBack,
          ibCart, ibClearSelection, ibDate, ibFilters, ibPDF, ibRemove, ivClear, ivSearch,
          linearBottom, linearButtons, linearBuy, linearCollection, linearNoCollection,
          linearNoCustomer, linearNoTransaction, linearReminder, linearSearch, linearSetDate,
          recyclerView, rlDetails, rlSearch, rlSelection, rlTop, tvAddCustomer, tvAll, tvBack,
          tvBottom, tvCount, tvNo, tvPending, tvSelectCount, tvToday, tvTop, tvTotal, tvTrx,
          tvUpcoming, txtCollect, txtSms, txtTop, txtWhatsApp);
    }
    // Converts the numeric id left over from the failed lookup into its resource name, in the
    // package:type/entry form Android uses, so the exception message names the missing view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so every caller either gets a complete binding or an
    // exception at bind time, and never a binding with missing views to fail on later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
