/*
 * Holds typed references to the views of the fragment_quotes layout so callers can reach them
 * without their own id lookups. Both inflate overloads build the view tree and pass its root to
 * bind, which looks up every required id under that root in a fixed order. bind builds an instance
 * only when each lookup succeeds; otherwise it throws with the resource name of the first id not
 * found. Instances cannot be built any other way, since the constructor is private.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Every field is final and set once by the constructor, so a binding always points at the views of
 * the one tree it was bound to; inflating again yields a new binding rather than updating this
 * one.
 */
public final class FragmentQuotesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract with
   * the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field matches the id of the same name looked up in bind, and is non-null because
   * bind gives up before construction if any lookup returns null.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as plain View, so bind accepts any kind of view carrying this id; the typed fields below
   * only accept a view of their declared class or a subclass.
   */
  @NonNull
  public final View bView;

  @NonNull
  public final ConstraintLayout bottolcontrain;

  @NonNull
  public final Button btnTutorial;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibFilters;

  @NonNull
  public final ImageButton ibPDF;

  @NonNull
  public final ImageButton ibSet;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linearAnimation;

  @NonNull
  public final LinearLayout linearBottomDai;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearCreate;

  @NonNull
  public final LinearLayout linearInReport;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearOutReport;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final LinearLayout linearSearch;

  /**
   * The list adapter and layout manager are not set here; whoever uses the binding must attach
   * them to this view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBackup;

  @NonNull
  public final RelativeLayout rlReport;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvRs;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTotalPurchase;

  @NonNull
  public final TextView txAddCus;

  @NonNull
  public final TextView txtItems;

  /**
   * Last id in the lookup order, so a layout missing only this view still runs through every
   * earlier lookup before failing.
   */
  @NonNull
  public final View vCenter;

  /**
   * Takes the views in the same order bind finds them; keeping parameter order, field order and
   * lookup order aligned is what lets each argument land in the right field.
   */
  private FragmentQuotesBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull View bView, @NonNull ConstraintLayout bottolcontrain, @NonNull Button btnTutorial,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText etHidden,
      @NonNull EditText etSearch, @NonNull ImageButton ibBack, @NonNull ImageButton ibFilters,
      @NonNull ImageButton ibPDF, @NonNull ImageButton ibSet, @NonNull ImageView imageView,
      @NonNull ImageView img, @NonNull ImageView ivAnimation, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearch, @NonNull LinearLayout lin, @NonNull LinearLayout linearAnimation,
      @NonNull LinearLayout linearBottomDai, @NonNull LinearLayout linearButtons,
      @NonNull LinearLayout linearCreate, @NonNull LinearLayout linearInReport,
      @NonNull LinearLayout linearNO, @NonNull LinearLayout linearOutReport,
      @NonNull LinearLayout linearReport, @NonNull LinearLayout linearSearch,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBackup,
      @NonNull RelativeLayout rlReport, @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTop,
      @NonNull TextView textView3, @NonNull TextView tvAmount, @NonNull TextView tvNO,
      @NonNull TextView tvPurchase, @NonNull TextView tvRs, @NonNull TextView tvTop,
      @NonNull TextView tvTotalPurchase, @NonNull TextView txAddCus, @NonNull TextView txtItems,
      @NonNull View vCenter) {
    // Plain assignments with no checks, since bind has already rejected every null before calling
    // this.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bView = bView;
    this.bottolcontrain = bottolcontrain;
    this.btnTutorial = btnTutorial;
    this.constraintLayout = constraintLayout;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ibBack = ibBack;
    this.ibFilters = ibFilters;
    this.ibPDF = ibPDF;
    this.ibSet = ibSet;
    this.imageView = imageView;
    this.img = img;
    this.ivAnimation = ivAnimation;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.lin = lin;
    this.linearAnimation = linearAnimation;
    this.linearBottomDai = linearBottomDai;
    this.linearButtons = linearButtons;
    this.linearCreate = linearCreate;
    this.linearInReport = linearInReport;
    this.linearNO = linearNO;
    this.linearOutReport = linearOutReport;
    this.linearReport = linearReport;
    this.linearSearch = linearSearch;
    this.recyclerView = recyclerView;
    this.rlBackup = rlBackup;
    this.rlReport = rlReport;
    this.rlSearch = rlSearch;
    this.rlTop = rlTop;
    this.textView3 = textView3;
    this.tvAmount = tvAmount;
    this.tvNO = tvNO;
    this.tvPurchase = tvPurchase;
    this.tvRs = tvRs;
    this.tvTop = tvTop;
    this.tvTotalPurchase = tvTotalPurchase;
    this.txAddCus = txAddCus;
    this.txtItems = txtItems;
    this.vCenter = vCenter;
  }

  /**
   * Returns the same root that bind received, which callers such as a fragment's onCreateView can
   * hand back as the content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * use the three-argument form when the parent's params matter.
   */
  @NonNull
  public static FragmentQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it directly
   * after inflation.
   */
  @NonNull
  public static FragmentQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while always
    // passing false keeps the inflater from attaching on its own; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_quotes, parent, false);
    // The view is fully inflated before it joins the parent, so the parent never holds a
    // half-built tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached; bind does not depend on the parent at all.
    return bind(root);
  }

  /**
   * Looks up each id among the views below rootView and returns a binding only if all are found;
   * rootView must be a RelativeLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static FragmentQuotesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The labelled block makes each failed lookup exit the same way, so no partly filled binding
    // is ever returned and the views already found are simply dropped.
    missingId: {
      // id is overwritten before every lookup, so at any break it holds exactly the id that just
      // failed; set the id first whenever a lookup is added.
      id = R.id.appBarLayout;
      // The lookup result is generic and assigned to a typed local, so a view with this id but an
      // unrelated class fails with ClassCastException here rather than with the missing-view
      // error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Same pattern as above; only the id and the declared type change from one lookup to the
      // next.
      id = R.id.bView;
      View bView = ViewBindings.findChildViewById(rootView, id);
      if (bView == null) {
        break missingId;
      }

      id = R.id.bottolcontrain;
      ConstraintLayout bottolcontrain = ViewBindings.findChildViewById(rootView, id);
      if (bottolcontrain == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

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

      id = R.id.ibSet;
      ImageButton ibSet = ViewBindings.findChildViewById(rootView, id);
      if (ibSet == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivAnimation;
      ImageView ivAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimation == null) {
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

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.linearAnimation;
      LinearLayout linearAnimation = ViewBindings.findChildViewById(rootView, id);
      if (linearAnimation == null) {
        break missingId;
      }

      id = R.id.linearBottomDai;
      LinearLayout linearBottomDai = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomDai == null) {
        break missingId;
      }

      id = R.id.linearButtons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.linearCreate;
      LinearLayout linearCreate = ViewBindings.findChildViewById(rootView, id);
      if (linearCreate == null) {
        break missingId;
      }

      id = R.id.linearInReport;
      LinearLayout linearInReport = ViewBindings.findChildViewById(rootView, id);
      if (linearInReport == null) {
        break missingId;
      }

      id = R.id.linearNO;
      LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
      if (linearNO == null) {
        break missingId;
      }

      id = R.id.linearOutReport;
      LinearLayout linearOutReport = ViewBindings.findChildViewById(rootView, id);
      if (linearOutReport == null) {
        break missingId;
      }

      id = R.id.linearReport;
      LinearLayout linearReport = ViewBindings.findChildViewById(rootView, id);
      if (linearReport == null) {
        break missingId;
      }

      id = R.id.linearSearch;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      // A null here means no view with this id exists under the root; it is not about the list
      // having zero items.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlBackup;
      RelativeLayout rlBackup = ViewBindings.findChildViewById(rootView, id);
      if (rlBackup == null) {
        break missingId;
      }

      id = R.id.rlReport;
      RelativeLayout rlReport = ViewBindings.findChildViewById(rootView, id);
      if (rlReport == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvTotalPurchase;
      TextView tvTotalPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPurchase == null) {
        break missingId;
      }

      id = R.id.txAddCus;
      TextView txAddCus = ViewBindings.findChildViewById(rootView, id);
      if (txAddCus == null) {
        break missingId;
      }

      id = R.id.txtItems;
      TextView txtItems = ViewBindings.findChildViewById(rootView, id);
      if (txtItems == null) {
        break missingId;
      }

      // When this lookup succeeds, every earlier one has too, since any null would already have
      // broken out of the block.
      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null and the root cast
      // is the only remaining failure point.
      return new FragmentQuotesBinding((RelativeLayout) rootView, appBarLayout, bView,
          bottolcontrain, btnTutorial, constraintLayout, etHidden, etSearch, ibBack, ibFilters,
          ibPDF, ibSet, imageView, img, ivAnimation, ivClear, ivSearch, lin, linearAnimation,
          linearBottomDai, linearButtons, linearCreate, linearInReport, linearNO, linearOutReport,
          linearReport, linearSearch, recyclerView, rlBackup, rlReport, rlSearch, rlTop, textView3,
          tvAmount, tvNO, tvPurchase, tvRs, tvTop, tvTotalPurchase, txAddCus, txtItems, vCenter);
    }
    // Reached only through a break. For example, if the search field is absent, id holds
    // R.id.etSearch and the name comes back as "com.eldetec.digikhata:id/etSearch";
    // getResourceName itself throws if id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, and its message
    // becomes "Missing required view with ID: " followed by that name, so a layout mismatch
    // surfaces at bind time rather than at a later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
