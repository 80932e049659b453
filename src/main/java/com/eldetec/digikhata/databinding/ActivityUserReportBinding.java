/*
 * Ties the views of the activity_user_report layout to typed fields so that a screen can reach
 * each widget directly instead of searching the view tree each time. Both inflate overloads build
 * the tree from R.layout.activity_user_report and hand its root to bind. bind looks up every
 * required id in a fixed order and passes the found views to the private constructor, which stores
 * them in final fields. If any id is absent, bind throws a NullPointerException naming the first
 * missing id, so a binding with an empty field is never built. The root is kept as a
 * RelativeLayout and returned by getRoot.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Holds one final reference per required view. The constructor is private, so instances come only
 * from bind, directly or through inflate, and each instance reflects the one tree it was bound to.
 */
public final class ActivityUserReportBinding implements ViewBinding {
  /**
   * The view passed to bind, not looked up by id. It is cast to RelativeLayout only after every
   * child lookup succeeds, so a root of another class fails with ClassCastException, not the
   * missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is non-null once bind returns, because bind throws before reaching
   * the constructor if any lookup gives null.
   */
  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageButton backB;

  @NonNull
  public final TextView centre;

  @NonNull
  public final CardView cvThumb;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView givegot;

  @NonNull
  public final ImageButton ibPrint;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSortArrow;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout linearEnd;

  @NonNull
  public final LinearLayout linearGave;

  @NonNull
  public final LinearLayout linearGot;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearNoTransaction;

  @NonNull
  public final LinearLayout linearPrint;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout linearStart;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final TextView mainDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  /**
   * Bound from R.id.recycler_view, so the field name and the layout id differ; renaming either
   * side means changing the lookup in bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView repoDate;

  @NonNull
  public final TextView repoName;

  @NonNull
  public final TextView repoggave;

  @NonNull
  public final TextView repoggot;

  @NonNull
  public final Spinner reportSpinner;

  /**
   * Typed as LinearLayout, while rlSearch, rlSorting, rlSpinner and rlToolbar are RelativeLayout;
   * code treating it as a RelativeLayout would fail at the cast.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSorting;

  @NonNull
  public final RelativeLayout rlSpinner;

  /**
   * Bound from R.id.rl_toolbar, an id spelled differently from this field.
   */
  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RelativeLayout second;

  @NonNull
  public final Button sort;

  @NonNull
  public final TextView sub;

  @NonNull
  public final RelativeLayout topBalance;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvSpinner;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTrx;

  @NonNull
  public final TextView txStDate;

  @NonNull
  public final TextView txtTop;

  /**
   * view, view1 and view2 are typed as plain View, so callers get only View methods here and need
   * their own cast for anything more specific.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Parameters are assigned to fields in the same order they are declared. Many share a type, such
   * as the TextViews and LinearLayouts, so swapping two arguments in the call from bind still
   * compiles but binds the wrong widget to a field.
   */
  private ActivityUserReportBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull ImageButton backB, @NonNull TextView centre, @NonNull CardView cvThumb,
      @NonNull EditText etHidden, @NonNull EditText etSearch, @NonNull TextView givegot,
      @NonNull ImageButton ibPrint, @NonNull ImageView ivArrow, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSortArrow, @NonNull ImageView ivThumb,
      @NonNull LinearLayout linearEnd, @NonNull LinearLayout linearGave,
      @NonNull LinearLayout linearGot, @NonNull LinearLayout linearNO,
      @NonNull LinearLayout linearNoTransaction, @NonNull LinearLayout linearPrint,
      @NonNull LinearLayout linearReport, @NonNull LinearLayout linearShare,
      @NonNull LinearLayout linearStart, @NonNull LinearLayout linearTop,
      @NonNull TextView mainDate, @NonNull TextView name, @NonNull TextView phone,
      @NonNull RecyclerView recyclerView, @NonNull TextView repoDate, @NonNull TextView repoName,
      @NonNull TextView repoggave, @NonNull TextView repoggot, @NonNull Spinner reportSpinner,
      @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlSorting, @NonNull RelativeLayout rlSpinner,
      @NonNull RelativeLayout rlToolbar, @NonNull RelativeLayout second, @NonNull Button sort,
      @NonNull TextView sub, @NonNull RelativeLayout topBalance, @NonNull TextView tvBack,
      @NonNull TextView tvBalance, @NonNull TextView tvEnd, @NonNull TextView tvNO,
      @NonNull TextView tvSpinner, @NonNull TextView tvStart, @NonNull TextView tvTrx,
      @NonNull TextView txStDate, @NonNull TextView txtTop, @NonNull View view,
      @NonNull View view1, @NonNull View view2) {
    // Stored separately from the child fields; getRoot returns this reference, and the children
    // were all found beneath it.
    this.rootView = rootView;
    this.amount = amount;
    this.backB = backB;
    this.centre = centre;
    this.cvThumb = cvThumb;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.givegot = givegot;
    this.ibPrint = ibPrint;
    this.ivArrow = ivArrow;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.ivSortArrow = ivSortArrow;
    this.ivThumb = ivThumb;
    this.linearEnd = linearEnd;
    this.linearGave = linearGave;
    this.linearGot = linearGot;
    this.linearNO = linearNO;
    this.linearNoTransaction = linearNoTransaction;
    this.linearPrint = linearPrint;
    this.linearReport = linearReport;
    this.linearShare = linearShare;
    this.linearStart = linearStart;
    this.linearTop = linearTop;
    this.mainDate = mainDate;
    this.name = name;
    this.phone = phone;
    this.recyclerView = recyclerView;
    this.repoDate = repoDate;
    this.repoName = repoName;
    this.repoggave = repoggave;
    this.repoggot = repoggot;
    this.reportSpinner = reportSpinner;
    this.rlBottom = rlBottom;
    this.rlSearch = rlSearch;
    this.rlSorting = rlSorting;
    this.rlSpinner = rlSpinner;
    this.rlToolbar = rlToolbar;
    this.second = second;
    this.sort = sort;
    this.sub = sub;
    this.topBalance = topBalance;
    this.tvBack = tvBack;
    this.tvBalance = tvBalance;
    this.tvEnd = tvEnd;
    this.tvNO = tvNO;
    this.tvSpinner = tvSpinner;
    this.tvStart = tvStart;
    this.tvTrx = tvTrx;
    this.txStDate = txStDate;
    this.txtTop = txtTop;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * RelativeLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored reference; no lookup or inflation happens on each call.
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent the inflater has no ViewGroup to
   * build LayoutParams from, so the root's layout_ attributes are not turned into params until the
   * view is placed in a container.
   */
  @NonNull
  public static ActivityUserReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams suited to
    // that parent without adding the view. With true, inflate would return the parent rather than
    // the new tree, and bind needs the tree's own root.
    View root = inflater.inflate(R.layout.activity_user_report, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, and they search only beneath root, so the parent's other
    // children are never matched.
    return bind(root);
  }

  /**
   * For each required id, findChildViewById searches the descendants of rootView and the result is
   * checked for null before the next id is tried. The first null ends the search, so the check
   * order decides which id is reported. For example, if both tvEnd and view2 are missing, the
   * message names tvEnd because it is checked earlier.
   */
  @NonNull
  public static ActivityUserReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break
    // missingId. At that point id still holds the id whose lookup failed.
    missingId: {
      id = R.id.amount;
      // findChildViewById is generic, and its result is cast to the type of the local on
      // assignment. A view found under this id but of another class throws ClassCastException here
      // instead of taking the missing-view path.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.backB;
      ImageButton backB = ViewBindings.findChildViewById(rootView, id);
      if (backB == null) {
        break missingId;
      }

      id = R.id.centre;
      TextView centre = ViewBindings.findChildViewById(rootView, id);
      if (centre == null) {
        break missingId;
      }

      id = R.id.cvThumb;
      CardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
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

      id = R.id.givegot;
      TextView givegot = ViewBindings.findChildViewById(rootView, id);
      if (givegot == null) {
        break missingId;
      }

      id = R.id.ibPrint;
      ImageButton ibPrint = ViewBindings.findChildViewById(rootView, id);
      if (ibPrint == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      id = R.id.ivSortArrow;
      ImageView ivSortArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSortArrow == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.linearEnd;
      LinearLayout linearEnd = ViewBindings.findChildViewById(rootView, id);
      if (linearEnd == null) {
        break missingId;
      }

      id = R.id.linearGave;
      LinearLayout linearGave = ViewBindings.findChildViewById(rootView, id);
      if (linearGave == null) {
        break missingId;
      }

      id = R.id.linearGot;
      LinearLayout linearGot = ViewBindings.findChildViewById(rootView, id);
      if (linearGot == null) {
        break missingId;
      }

      id = R.id.linearNO;
      LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
      if (linearNO == null) {
        break missingId;
      }

      id = R.id.linearNoTransaction;
      LinearLayout linearNoTransaction = ViewBindings.findChildViewById(rootView, id);
      if (linearNoTransaction == null) {
        break missingId;
      }

      id = R.id.linearPrint;
      LinearLayout linearPrint = ViewBindings.findChildViewById(rootView, id);
      if (linearPrint == null) {
        break missingId;
      }

      id = R.id.linearReport;
      LinearLayout linearReport = ViewBindings.findChildViewById(rootView, id);
      if (linearReport == null) {
        break missingId;
      }

      id = R.id.linearShare;
      LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.linearStart;
      LinearLayout linearStart = ViewBindings.findChildViewById(rootView, id);
      if (linearStart == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.mainDate;
      TextView mainDate = ViewBindings.findChildViewById(rootView, id);
      if (mainDate == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Uses R.id.recycler_view, not an id matching the local name, so the layout must declare
      // that exact id.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.repoDate;
      TextView repoDate = ViewBindings.findChildViewById(rootView, id);
      if (repoDate == null) {
        break missingId;
      }

      id = R.id.repoName;
      TextView repoName = ViewBindings.findChildViewById(rootView, id);
      if (repoName == null) {
        break missingId;
      }

      id = R.id.repoggave;
      TextView repoggave = ViewBindings.findChildViewById(rootView, id);
      if (repoggave == null) {
        break missingId;
      }

      id = R.id.repoggot;
      TextView repoggot = ViewBindings.findChildViewById(rootView, id);
      if (repoggot == null) {
        break missingId;
      }

      id = R.id.reportSpinner;
      Spinner reportSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reportSpinner == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      // Looked up as LinearLayout even though the id starts with rl; a RelativeLayout under this
      // id fails the cast.
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlSorting;
      RelativeLayout rlSorting = ViewBindings.findChildViewById(rootView, id);
      if (rlSorting == null) {
        break missingId;
      }

      id = R.id.rlSpinner;
      RelativeLayout rlSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rlSpinner == null) {
        break missingId;
      }

      // The id here is rl_toolbar, with an underscore, while the local and field are rlToolbar.
      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.second;
      RelativeLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.sort;
      Button sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.topBalance;
      RelativeLayout topBalance = ViewBindings.findChildViewById(rootView, id);
      if (topBalance == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.tvSpinner;
      TextView tvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinner == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTrx;
      TextView tvTrx = ViewBindings.findChildViewById(rootView, id);
      if (tvTrx == null) {
        break missingId;
      }

      id = R.id.txStDate;
      TextView txStDate = ViewBindings.findChildViewById(rootView, id);
      if (txStDate == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.view;
      // view, view1 and view2 are looked up as plain View, so any widget class under these ids
      // passes the type check; only absence fails.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all fifty-two child lookups succeed. The arguments must keep the
      // constructor's parameter order exactly, since same-typed neighbours would be swapped
      // silently.
      return new ActivityUserReportBinding((RelativeLayout) rootView, amount, backB, centre,
          cvThumb, etHidden, etSearch, givegot, ibPrint, ivArrow, ivClear, ivSearch, ivSortArrow,
          ivThumb, linearEnd, linearGave, linearGot, linearNO, linearNoTransaction, linearPrint,
          linearReport, linearShare, linearStart, linearTop, mainDate, name, phone, recyclerView,
          repoDate, repoName, repoggave, repoggot, reportSpinner, rlBottom, rlSearch, rlSorting,
          rlSpinner, rlToolbar, second, sort, sub, topBalance, tvBack, tvBalance, tvEnd, tvNO,
          tvSpinner, tvStart, tvTrx, txStDate, txtTop, view, view1, view2);
    }
    // Turns the numeric id into its full resource name for the message. For a missing amount view
    // it yields "com.eldetec.digikhata:id/amount".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, not a custom type, so code that wants to
    // handle a missing view must catch NullPointerException around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
