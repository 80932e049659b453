/*
 * Binds the activity_add_staff layout, either by inflating it or by wrapping a root that is
 * already inflated, and holds each looked-up view in a public final field. Both inflate overloads
 * end in bind. bind checks the lookups one after another and calls the private constructor only
 * when all of them succeed, so a returned instance has no null fields. Unlike
 * ActivityAddPosBankBinding, no public field refers to the root, which is reached only through
 * getRoot.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityAddStaffBinding implements ViewBinding {
  /**
   * Returned by getRoot and not mirrored by any public field. bind casts the given view to
   * RelativeLayout when it stores it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final Button btnadd;

  @NonNull
  public final RelativeLayout done;

  @NonNull
  public final EditText etCnic;

  @NonNull
  public final EditText etsName;

  @NonNull
  public final EditText etsNum;

  @NonNull
  public final EditText etsSallery;

  @NonNull
  public final EditText etsWorkingHour;

  @NonNull
  public final LinearLayout linearHourly;

  @NonNull
  public final LinearLayout linearMonthly;

  @NonNull
  public final LinearLayout linearPerDay;

  @NonNull
  public final LinearLayout linearTick;

  @NonNull
  public final LinearLayout linearWeekly;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout topOrange2;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtjoiningdate;

  /**
   * Called only from bind, after every lookup has succeeded. The arguments are stored as given,
   * and their order must match the argument list at the end of bind.
   */
  private ActivityAddStaffBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull Button btnadd, @NonNull RelativeLayout done, @NonNull EditText etCnic,
      @NonNull EditText etsName, @NonNull EditText etsNum, @NonNull EditText etsSallery,
      @NonNull EditText etsWorkingHour, @NonNull LinearLayout linearHourly,
      @NonNull LinearLayout linearMonthly, @NonNull LinearLayout linearPerDay,
      @NonNull LinearLayout linearTick, @NonNull LinearLayout linearWeekly,
      @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout topOrange2, @NonNull TextView txt, @NonNull TextView txt2,
      @NonNull TextView txtTop, @NonNull TextView txtjoiningdate) {
    this.rootView = rootView;
    this.back = back;
    this.btnadd = btnadd;
    this.done = done;
    this.etCnic = etCnic;
    this.etsName = etsName;
    this.etsNum = etsNum;
    this.etsSallery = etsSallery;
    this.etsWorkingHour = etsWorkingHour;
    this.linearHourly = linearHourly;
    this.linearMonthly = linearMonthly;
    this.linearPerDay = linearPerDay;
    this.linearTick = linearTick;
    this.linearWeekly = linearWeekly;
    this.rlDate = rlDate;
    this.rlTop = rlTop;
    this.topOrange2 = topOrange2;
    this.txt = txt;
    this.txt2 = txt2;
    this.txtTop = txtTop;
    this.txtjoiningdate = txtjoiningdate;
  }

  /**
   * Covariant override: it returns RelativeLayout where ViewBinding declares View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand. If attachToParent is true while parent is null,
    // the addView call fails with NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs for both attached and detached roots, so a missing view is reported immediately after
    // inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityAddStaffBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order and break out at the first null, leaving id at that lookup. For
    // example, if etsName is missing, etsNum and the later views are never looked up, and the
    // message names etsName.
    missingId: {
      id = R.id.back;
      // The generic lookup result is cast to the declared type on assignment. A view with this id
      // but another class throws ClassCastException here, not the missing-view exception.
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnadd;
      Button btnadd = ViewBindings.findChildViewById(rootView, id);
      if (btnadd == null) {
        break missingId;
      }

      id = R.id.done;
      RelativeLayout done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.etCnic;
      EditText etCnic = ViewBindings.findChildViewById(rootView, id);
      if (etCnic == null) {
        break missingId;
      }

      id = R.id.etsName;
      EditText etsName = ViewBindings.findChildViewById(rootView, id);
      if (etsName == null) {
        break missingId;
      }

      id = R.id.etsNum;
      EditText etsNum = ViewBindings.findChildViewById(rootView, id);
      if (etsNum == null) {
        break missingId;
      }

      id = R.id.etsSallery;
      EditText etsSallery = ViewBindings.findChildViewById(rootView, id);
      if (etsSallery == null) {
        break missingId;
      }

      id = R.id.etsWorkingHour;
      EditText etsWorkingHour = ViewBindings.findChildViewById(rootView, id);
      if (etsWorkingHour == null) {
        break missingId;
      }

      id = R.id.linearHourly;
      LinearLayout linearHourly = ViewBindings.findChildViewById(rootView, id);
      if (linearHourly == null) {
        break missingId;
      }

      id = R.id.linearMonthly;
      LinearLayout linearMonthly = ViewBindings.findChildViewById(rootView, id);
      if (linearMonthly == null) {
        break missingId;
      }

      id = R.id.linearPerDay;
      LinearLayout linearPerDay = ViewBindings.findChildViewById(rootView, id);
      if (linearPerDay == null) {
        break missingId;
      }

      id = R.id.linearTick;
      LinearLayout linearTick = ViewBindings.findChildViewById(rootView, id);
      if (linearTick == null) {
        break missingId;
      }

      id = R.id.linearWeekly;
      LinearLayout linearWeekly = ViewBindings.findChildViewById(rootView, id);
      if (linearWeekly == null) {
        break missingId;
      }

      id = R.id.rlDate;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.topOrange2;
      RelativeLayout topOrange2 = ViewBindings.findChildViewById(rootView, id);
      if (topOrange2 == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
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

      id = R.id.txtjoiningdate;
      TextView txtjoiningdate = ViewBindings.findChildViewById(rootView, id);
      if (txtjoiningdate == null) {
        break missingId;
      }

      // Reached only when every local is non-null. The root is cast to RelativeLayout without a
      // prior check, so a root of any other type fails here with ClassCastException.
      return new ActivityAddStaffBinding((RelativeLayout) rootView, back, btnadd, done, etCnic,
          etsName, etsNum, etsSallery, etsWorkingHour, linearHourly, linearMonthly, linearPerDay,
          linearTick, linearWeekly, rlDate, rlTop, topOrange2, txt, txt2, txtTop, txtjoiningdate);
    }
    // Gives the full resource name, such as "com.eldetec.digikhata:id/etCnic", so the exception
    // names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named. Any views after it in the lookup order are not
    // checked, so several fixes may be needed before bind succeeds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
