/*
 * Holds typed references to the views of the supplier report layout so screen code can reach them
 * without looking up ids itself. A caller gets an instance either from inflate, which builds the
 * layout from R.layout.activity_supplier_report and then binds it, or from bind, which takes a
 * view tree that already exists. bind looks up each required id in turn, stops at the first one
 * that is absent, and throws with that resource's name. Only when every lookup succeeds is the
 * private constructor called, so a returned binding never holds a null view.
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
 * Instances exist only through bind, and inflate calls bind too, because the constructor is
 * private. Every view field is final and assigned once, so a binding stays tied to the single view
 * tree it was built from; inflating again gives a new binding over new views.
 */
public final class ActivitySupplierReportBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts the view it is given to RelativeLayout
   * before storing it here, so the layout's root must be a RelativeLayout or the cast fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this comes from a bind lookup that succeeded, so it is never
   * null once construction finishes.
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
   * The Java name differs from its lookup id: bind finds this one under R.id.recycler_view, not
   * R.id.recyclerView.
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
   * Typed as LinearLayout even though the name begins with rl. The type matches what bind stores
   * here, so casting it to RelativeLayout elsewhere would fail.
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
   * Found under R.id.rl_toolbar; bind maps the underscore id to this camel-case field name.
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
   * Declared only as a plain View, so callers get the base View methods and nothing specific to a
   * subclass. view1 below is typed the same way.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Only bind calls this, and only after it has checked every argument against null. The parameter
   * order has to match the argument list in bind's return statement exactly. Since many parameters
   * share a type, swapping two TextViews would still compile but would wire the wrong widget to a
   * field.
   */
  private ActivitySupplierReportBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull ImageButton backB, @NonNull TextView centre, @NonNull CardView cvThumb,
      @NonNull EditText etHidden, @NonNull EditText etSearch, @NonNull TextView givegot,
      @NonNull ImageButton ibPrint, @NonNull ImageView ivArrow, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSortArrow, @NonNull ImageView ivThumb,
      @NonNull LinearLayout linearEnd, @NonNull LinearLayout linearGave,
      @NonNull LinearLayout linearGot, @NonNull LinearLayout linearNO,
      @NonNull LinearLayout linearNoTransaction, @NonNull LinearLayout linearPrint,
      @NonNull LinearLayout linearReport, @NonNull LinearLayout linearShare,
      @NonNull LinearLayout linearStart, @NonNull LinearLayout linearTop, @NonNull TextView mainDate,
      @NonNull TextView name, @NonNull TextView phone, @NonNull RecyclerView recyclerView,
      @NonNull TextView repoDate, @NonNull TextView repoName, @NonNull TextView repoggave,
      @NonNull TextView repoggot, @NonNull Spinner reportSpinner, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSorting,
      @NonNull RelativeLayout rlSpinner, @NonNull RelativeLayout rlToolbar,
      @NonNull RelativeLayout second, @NonNull Button sort, @NonNull TextView sub,
      @NonNull RelativeLayout topBalance, @NonNull TextView tvBack, @NonNull TextView tvBalance,
      @NonNull TextView tvEnd, @NonNull TextView tvNO, @NonNull TextView tvSpinner,
      @NonNull TextView tvStart, @NonNull TextView tvTrx, @NonNull TextView txStDate,
      @NonNull TextView txtTop, @NonNull View view, @NonNull View view1) {
    // A plain field-by-field copy with no checks, which relies on bind having validated every
    // argument first.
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
  }

  /**
   * Returns the RelativeLayout root, which an activity would typically pass to setContentView. The
   * narrowed return type lets callers use it as a RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A shortcut for inflating with no parent and no attaching. Because the parent is null, the
   * root's layout parameters are not taken from any container.
   */
  @NonNull
  public static ActivitySupplierReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it gets addView on it. Passing
   * false with a non-null parent still lets the inflater use that parent's layout parameters
   * without adding the view.
   */
  @NonNull
  public static ActivitySupplierReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even if the caller asked to attach. That way the
    // inflater returns the layout's own root and not the parent, and bind always receives the
    // RelativeLayout it expects.
    View root = inflater.inflate(R.layout.activity_supplier_report, parent, false);
    // Attaching is done by hand after inflation, so the returned binding's root is the inflated
    // layout whichever way this flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout that holds all the required ids, for
   * example a layout some other code already inflated. It checks the ids in field order and fails
   * fast. If the layout lacks R.id.sort, every lookup up to second succeeds, id is set to
   * R.id.sort, that lookup returns null, and the method throws naming sort. No lookups after sort
   * are attempted.
   */
  @NonNull
  public static ActivitySupplierReportBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the view that was
    // missing. It is declared outside the labeled block for that reason.
    int id;
    // A labeled block: any failed lookup jumps to the end of it with break and reaches the throw.
    // The only way to exit normally is the return at the bottom, once every view has been found.
    missingId: {
      // Each step sets id before the lookup, so a failure always reports the id it just tried.
      // Dropping one of these assignments would make the error name the previous view.
      id = R.id.amount;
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

      // The id here is recycler_view, while the local variable and the field are recyclerView.
      // Only the R.id name must match the layout.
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

      // The lookup assigns to a LinearLayout, so the view with this id in the layout must be a
      // LinearLayout. If it is some other type, the assignment fails with a ClassCastException
      // instead of the missing-id error.
      id = R.id.rlBottom;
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

      // Uses the underscore id rl_toolbar, while the local variable uses camel case.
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

      // Stored as a plain View, so any widget type with this id is accepted here.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The last check. After it passes, every local is known to be non-null.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout only at this point, after all lookups have succeeded. A
      // tree with every id present but a different root type therefore throws ClassCastException,
      // not the missing-id error below.
      return new ActivitySupplierReportBinding((RelativeLayout) rootView, amount, backB, centre,
          cvThumb, etHidden, etSearch, givegot, ibPrint, ivArrow, ivClear, ivSearch, ivSortArrow,
          ivThumb, linearEnd, linearGave, linearGot, linearNO, linearNoTransaction, linearPrint,
          linearReport, linearShare, linearStart, linearTop, mainDate, name, phone, recyclerView,
          repoDate, repoName, repoggave, repoggot, reportSpinner, rlBottom, rlSearch, rlSorting,
          rlSpinner, rlToolbar, second, sort, sub, topBalance, tvBack, tvBalance, tvEnd, tvNO,
          tvSpinner, tvStart, tvTrx, txStDate, txtTop, view, view1);
    }
    // Reached only through a break, so id is the first required id that was not found.
    // getResourceName turns it into a readable name of the form package:id/entry, for example one
    // ending in id/sort.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException carrying the resource name, which makes
    // a layout that no longer matches this binding fail at bind time rather than later, when a
    // field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
