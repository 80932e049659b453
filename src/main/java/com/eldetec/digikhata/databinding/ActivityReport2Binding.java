/*
 * Keeps direct references to the views of the R.layout.activity_report2 layout so callers can
 * reach them by field. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each required ID in turn and either builds the object or throws naming the first
 * ID it could not find. The layout's root must be a RelativeLayout, because bind casts it. The
 * fields are final and set only by the private constructor, which bind alone calls.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Instances come only from bind, directly or through inflate, so every object has passed the full
 * ID check.
 */
public final class ActivityReport2Binding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it with the narrower RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field below, this is non-null once the object exists, because bind returns only
   * after all of its lookups succeed.
   */
  @NonNull
  public final ImageButton back;

  @NonNull
  public final Button btnTutorial;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSortArrow;

  /**
   * The field name differs from its ID here: bind looks it up under R.id.linear_bottom.
   */
  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearEnd;

  @NonNull
  public final LinearLayout linearGave;

  @NonNull
  public final LinearLayout linearGot;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final LinearLayout linearStart;

  @NonNull
  public final LinearLayout linearTop;

  /**
   * Looked up under R.id.recycler_view, not under a name matching the field.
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

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSorting;

  @NonNull
  public final RelativeLayout rlSpinner;

  /**
   * Looked up under R.id.rl_toolbar.
   */
  @NonNull
  public final RelativeLayout rlToolbar;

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
  public final TextView txtTop;

  /**
   * Declared only as View, with no narrower type, so callers must cast to use subclass methods.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * The parameter order must match the argument order in bind. Many parameters share a type, so
   * swapping two of them would still compile and would bind the wrong view to a field.
   */
  private ActivityReport2Binding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull Button btnTutorial, @NonNull EditText etHidden, @NonNull EditText etSearch,
      @NonNull ImageView ivArrow, @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSortArrow, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearEnd, @NonNull LinearLayout linearGave,
      @NonNull LinearLayout linearGot, @NonNull LinearLayout linearNO,
      @NonNull LinearLayout linearReport, @NonNull LinearLayout linearStart,
      @NonNull LinearLayout linearTop, @NonNull RecyclerView recyclerView,
      @NonNull TextView repoDate, @NonNull TextView repoName, @NonNull TextView repoggave,
      @NonNull TextView repoggot, @NonNull Spinner reportSpinner, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlSorting, @NonNull RelativeLayout rlSpinner,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView tvBalance, @NonNull TextView tvEnd,
      @NonNull TextView tvNO, @NonNull TextView tvSpinner, @NonNull TextView tvStart,
      @NonNull TextView txtTop, @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.back = back;
    this.btnTutorial = btnTutorial;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ivArrow = ivArrow;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.ivSortArrow = ivSortArrow;
    this.linearBottom = linearBottom;
    this.linearEnd = linearEnd;
    this.linearGave = linearGave;
    this.linearGot = linearGot;
    this.linearNO = linearNO;
    this.linearReport = linearReport;
    this.linearStart = linearStart;
    this.linearTop = linearTop;
    this.recyclerView = recyclerView;
    this.repoDate = repoDate;
    this.repoName = repoName;
    this.repoggave = repoggave;
    this.repoggot = repoggot;
    this.reportSpinner = reportSpinner;
    this.rlSearch = rlSearch;
    this.rlSorting = rlSorting;
    this.rlSpinner = rlSpinner;
    this.rlToolbar = rlToolbar;
    this.tvBalance = tvBalance;
    this.tvEnd = tvEnd;
    this.tvNO = tvNO;
    this.tvSpinner = tvSpinner;
    this.tvStart = tvStart;
    this.txtTop = txtTop;
    this.view = view;
    this.view1 = view1;
  }

  /**
   * Satisfies ViewBinding while returning RelativeLayout instead of View. This is the same object
   * that bind received and cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach. LayoutInflater then has no parent to resolve the root
   * element's layout_ attributes against.
   */
  @NonNull
  public static ActivityReport2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReport2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. When the attach flag is true,
    // LayoutInflater returns the parent rather than the layout's own root, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.activity_report2, parent, false);
    // If attachToParent is true, parent must be non-null; otherwise the addView call fails before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding. If bind then throws, the root is already in parent.
    return bind(root);
  }

  /**
   * Works on any view tree that came from this layout, not only one made by inflate. The root must
   * be a RelativeLayout, and every ID below must be present somewhere under it.
   */
  @NonNull
  public static ActivityReport2Binding bind(@NonNull View rootView) {
    // Set just before each lookup, so at any break it holds the ID that came back null. The throw
    // below uses it for its message.
    int id;
    // Any missing view breaks out of this labeled block, skipping the constructor call and falling
    // through to the throw. Lookups run in a fixed order and stop at the first miss, so only one
    // missing ID is ever reported even when several are absent.
    missingId: {
      // Example: if back is found but btnTutorial is not, id equals R.id.btnTutorial at the break.
      // The exception then names that entry.
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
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

      // The ID uses an underscore while the local and field use camelCase. A rename in the layout
      // must be matched here and in the field.
      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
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

      id = R.id.linearReport;
      LinearLayout linearReport = ViewBindings.findChildViewById(rootView, id);
      if (linearReport == null) {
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

      // Typed as the androidx RecyclerView, so the layout must use that class under this ID for
      // the call to succeed.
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

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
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

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // Generic View lookups accept any widget type under these IDs.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor call below means all required views were
      // found.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a RelativeLayout fails
      // here with ClassCastException rather than the missing-ID exception.
      return new ActivityReport2Binding((RelativeLayout) rootView, back, btnTutorial, etHidden,
          etSearch, ivArrow, ivClear, ivSearch, ivSortArrow, linearBottom, linearEnd, linearGave,
          linearGot, linearNO, linearReport, linearStart, linearTop, recyclerView, repoDate,
          repoName, repoggave, repoggot, reportSpinner, rlSearch, rlSorting, rlSpinner, rlToolbar,
          tvBalance, tvEnd, tvNO, tvSpinner, tvStart, txtTop, view, view1);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its package:type/entry
    // name, so the message is readable. If the ID has no resource entry, that call throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers that handle a missing view must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
