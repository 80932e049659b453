/*
 * Wraps the inflated activity_kycreview layout, whose root is a RelativeLayout, and holds nineteen
 * of its descendant views as public final fields so callers skip repeated lookups. Both inflate
 * overloads end in bind. bind looks up each required id in a fixed order under the root, then
 * either builds the binding through the private constructor or throws on the first id it cannot
 * find. After that, the views are reached through the fields and the root through getRoot.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Every field is assigned exactly once in the constructor and is non-null after bind succeeds, so
 * callers need no null checks.
 */
public final class ActivityKycreviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as RelativeLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btndone;

  @NonNull
  public final TextView dgsafe;

  @NonNull
  public final TextView dgsafes;

  @NonNull
  public final LinearLayout linearback;

  @NonNull
  public final LinearLayout linearcnic;

  @NonNull
  public final LinearLayout linearfront;

  @NonNull
  public final LinearLayout linearselfie;

  @NonNull
  public final LinearLayout linearsteps;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final LinearLayout top2;

  @NonNull
  public final TextView tvbackstatus;

  @NonNull
  public final TextView tvfrontstatus;

  @NonNull
  public final TextView tvslfiestatus;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtdescription;

  @NonNull
  public final TextView txtheading;

  @NonNull
  public final LinearLayout whatsapp;

  /**
   * Private, so within this class instances come only from bind, which passes views already
   * checked for null; the argument order must match the order bind passes them.
   */
  private ActivityKycreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btndone, @NonNull TextView dgsafe, @NonNull TextView dgsafes,
      @NonNull LinearLayout linearback, @NonNull LinearLayout linearcnic,
      @NonNull LinearLayout linearfront, @NonNull LinearLayout linearselfie,
      @NonNull LinearLayout linearsteps, @NonNull RelativeLayout rlTop, @NonNull LinearLayout top2,
      @NonNull TextView tvbackstatus, @NonNull TextView tvfrontstatus,
      @NonNull TextView tvslfiestatus, @NonNull TextView txt2, @NonNull TextView txtTop,
      @NonNull TextView txtdescription, @NonNull TextView txtheading,
      @NonNull LinearLayout whatsapp) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btndone = btndone;
    this.dgsafe = dgsafe;
    this.dgsafes = dgsafes;
    this.linearback = linearback;
    this.linearcnic = linearcnic;
    this.linearfront = linearfront;
    this.linearselfie = linearselfie;
    this.linearsteps = linearsteps;
    this.rlTop = rlTop;
    this.top2 = top2;
    this.tvbackstatus = tvbackstatus;
    this.tvfrontstatus = tvfrontstatus;
    this.tvslfiestatus = tvslfiestatus;
    this.txt2 = txt2;
    this.txtTop = txtTop;
    this.txtdescription = txtdescription;
    this.txtheading = txtheading;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that was bound or inflated, not a new one.
    return rootView;
  }

  @NonNull
  public static ActivityKycreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes from XML are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout root itself rather than the
    // parent, which bind needs. The parent is still used to generate layout params, and attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.activity_kycreview, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. The view is added before bind runs, so a
      // missing id throws after the view is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycreviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block on a missing view, leaving its id for the error.
    int id;
    // The block ends in a return, so the code after it runs only when a break leaves the block.
    // Lookups follow field order, so with btnBack and btndone both missing, the error names
    // btnBack.
    missingId: {
      id = R.id.btnBack;
      // The target type is inferred from the variable. A view of another class with this id fails
      // with ClassCastException rather than taking the null path.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btndone;
      Button btndone = ViewBindings.findChildViewById(rootView, id);
      if (btndone == null) {
        break missingId;
      }

      id = R.id.dgsafe;
      TextView dgsafe = ViewBindings.findChildViewById(rootView, id);
      if (dgsafe == null) {
        break missingId;
      }

      id = R.id.dgsafes;
      TextView dgsafes = ViewBindings.findChildViewById(rootView, id);
      if (dgsafes == null) {
        break missingId;
      }

      id = R.id.linearback;
      LinearLayout linearback = ViewBindings.findChildViewById(rootView, id);
      if (linearback == null) {
        break missingId;
      }

      id = R.id.linearcnic;
      LinearLayout linearcnic = ViewBindings.findChildViewById(rootView, id);
      if (linearcnic == null) {
        break missingId;
      }

      id = R.id.linearfront;
      LinearLayout linearfront = ViewBindings.findChildViewById(rootView, id);
      if (linearfront == null) {
        break missingId;
      }

      id = R.id.linearselfie;
      LinearLayout linearselfie = ViewBindings.findChildViewById(rootView, id);
      if (linearselfie == null) {
        break missingId;
      }

      id = R.id.linearsteps;
      LinearLayout linearsteps = ViewBindings.findChildViewById(rootView, id);
      if (linearsteps == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.top2;
      LinearLayout top2 = ViewBindings.findChildViewById(rootView, id);
      if (top2 == null) {
        break missingId;
      }

      id = R.id.tvbackstatus;
      TextView tvbackstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvbackstatus == null) {
        break missingId;
      }

      id = R.id.tvfrontstatus;
      TextView tvfrontstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvfrontstatus == null) {
        break missingId;
      }

      id = R.id.tvslfiestatus;
      TextView tvslfiestatus = ViewBindings.findChildViewById(rootView, id);
      if (tvslfiestatus == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txtdescription;
      TextView txtdescription = ViewBindings.findChildViewById(rootView, id);
      if (txtdescription == null) {
        break missingId;
      }

      id = R.id.txtheading;
      TextView txtheading = ViewBindings.findChildViewById(rootView, id);
      if (txtheading == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      LinearLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; another root type throws
      // ClassCastException even when every child was found.
      return new ActivityKycreviewBinding((RelativeLayout) rootView, btnBack, btndone, dgsafe,
          dgsafes, linearback, linearcnic, linearfront, linearselfie, linearsteps, rlTop, top2,
          tvbackstatus, tvfrontstatus, tvslfiestatus, txt2, txtTop, txtdescription, txtheading,
          whatsapp);
    }
    // id still holds the lookup that failed. Its full resource name, such as
    // com.eldetec.digikhata:id/btnBack, points the message at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every field non-null; a caller never gets a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
