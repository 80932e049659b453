/*
 * Binds the cardlayout_detail_report layout to eight TextView references, so code filling in a
 * report row can write amount, batch, card, date, expiry, RRN and type text directly. inflate
 * creates the tree from the layout resource and passes its root to bind. bind looks up each
 * TextView by id and builds the instance through the private constructor, or throws if one is
 * absent. Because all fields are final and set once, a binding stays tied to the single tree it
 * was built from. getRoot hands back that tree's LinearLayout for the caller to display or attach.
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

public final class CardlayoutDetailReportBinding implements ViewBinding {
/**
 * Top LinearLayout of the tree, the same object bind received, exposed through getRoot.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView tvAmount;

@NonNull
public final TextView tvBatch;

@NonNull
public final TextView tvCardName;

@NonNull
public final TextView tvCardNumber;

@NonNull
public final TextView tvDateTime;

@NonNull
public final TextView tvExpiry;

@NonNull
public final TextView tvRRN;

@NonNull
public final TextView tvType;

private CardlayoutDetailReportBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
    @NonNull TextView tvBatch, @NonNull TextView tvCardName, @NonNull TextView tvCardNumber,
    @NonNull TextView tvDateTime, @NonNull TextView tvExpiry, @NonNull TextView tvRRN,
    @NonNull TextView tvType) {
  this.rootView = rootView;
  this.tvAmount = tvAmount;
  this.tvBatch = tvBatch;
  this.tvCardName = tvCardName;
  this.tvCardNumber = tvCardNumber;
  this.tvDateTime = tvDateTime;
  this.tvExpiry = tvExpiry;
  this.tvRRN = tvRRN;
  this.tvType = tvType;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static CardlayoutDetailReportBinding inflate(@NonNull LayoutInflater inflater) {
  // Convenience form with a null parent and no attachment; the returned root carries no parameters
  // derived from a container.
  return inflate(inflater, null, false);
}

@NonNull
public static CardlayoutDetailReportBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater receives parent only to derive layout parameters, and the attach flag is always
  // false here; attaching is done explicitly next, so a true attachToParent with a null parent
  // fails at addView.
  View root = inflater.inflate(R.layout.cardlayout_detail_report, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static CardlayoutDetailReportBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  int id;
  // Lookups run in the order of the constructor arguments and stop at the first failure, so when
  // several views are absent only the earliest, starting from tvAmount, is reported.
  missingId: {
    id = R.id.tvAmount;
    TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
    if (tvAmount == null) {
      break missingId;
    }

    id = R.id.tvBatch;
    TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
    if (tvBatch == null) {
      break missingId;
    }

    id = R.id.tvCardName;
    TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
    if (tvCardName == null) {
      break missingId;
    }

    id = R.id.tvCardNumber;
    TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
    if (tvCardNumber == null) {
      break missingId;
    }

    id = R.id.tvDateTime;
    TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
    if (tvDateTime == null) {
      break missingId;
    }

    id = R.id.tvExpiry;
    TextView tvExpiry = ViewBindings.findChildViewById(rootView, id);
    if (tvExpiry == null) {
      break missingId;
    }

    // A null here means no descendant of rootView carries this id; the search covers the whole
    // subtree, not just direct children.
    id = R.id.tvRRN;
    TextView tvRRN = ViewBindings.findChildViewById(rootView, id);
    if (tvRRN == null) {
      break missingId;
    }

    id = R.id.tvType;
    TextView tvType = ViewBindings.findChildViewById(rootView, id);
    if (tvType == null) {
      break missingId;
    }

    // Reached only when all eight lookups succeed; the root must be a LinearLayout or the cast
    // throws before any binding exists.
    return new CardlayoutDetailReportBinding((LinearLayout) rootView, tvAmount, tvBatch, tvCardName,
        tvCardNumber, tvDateTime, tvExpiry, tvRRN, tvType);
  }
  // id still holds the value set just before the failed lookup, so the resource name identifies
  // exactly which TextView the layout lacks.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
