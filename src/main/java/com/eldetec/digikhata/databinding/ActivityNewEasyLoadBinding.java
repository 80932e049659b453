/*
 * Binds the views of the activity_new_easy_load layout to typed, final fields, so callers reach
 * them without their own findViewById calls. A caller either uses one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up
 * thirty-seven child views in a fixed order. It stops at the first one that is absent and throws a
 * NullPointerException naming it, and it calls the private constructor only when every lookup
 * succeeds. The binding keeps no state beyond these references, and because every field is final
 * they never change after construction.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds one reference per looked-up child view plus the root. Instances come only from bind,
 * because the constructor is private.
 */
public final class ActivityNewEasyLoadBinding implements ViewBinding {
  /**
   * The root that bind receives, cast to RelativeLayout and exposed through getRoot. A layout
   * whose top element has another type gets past all child lookups and then fails with a
   * ClassCastException at the cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the view ids, and snake_case ids become camelCase fields: jazz_icon becomes
   * jazzIcon and linear_telenor becomes linearTelenor. TargetLinear keeps the capital letter of
   * its id.
   */
  @NonNull
  public final LinearLayout TargetLinear;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout btnpayabel;

  @NonNull
  public final LinearLayout btnrecive;

  @NonNull
  public final TextView dates;

  @NonNull
  public final TextView four;

  @NonNull
  public final ImageView ivufone;

  @NonNull
  public final TextView jBounas;

  @NonNull
  public final ImageView jazzIcon;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linearAdvacne;

  @NonNull
  public final LinearLayout linearJazz;

  /**
   * The only field whose type comes from the Material Components library rather than from
   * android.widget, so that library must be on the classpath for this class to load.
   */
  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  @NonNull
  public final LinearLayout linearPromp;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final LinearLayout linearReqSend;

  @NonNull
  public final LinearLayout linearTarget;

  @NonNull
  public final LinearLayout linearTelenor;

  @NonNull
  public final LinearLayout linearUfone;

  @NonNull
  public final LinearLayout linearZong;

  @NonNull
  public final TextView one;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final LinearLayout rlpromp;

  @NonNull
  public final LinearLayout rlrtp;

  @NonNull
  public final TextView telenorbounas;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView tvAcheived;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView two;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView ufonebounas;

  @NonNull
  public final TextView zongBounas;

  private ActivityNewEasyLoadBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout TargetLinear, @NonNull ImageButton btnBack,
      @NonNull LinearLayout btnpayabel, @NonNull LinearLayout btnrecive, @NonNull TextView dates,
      @NonNull TextView four, @NonNull ImageView ivufone, @NonNull TextView jBounas,
      @NonNull ImageView jazzIcon, @NonNull LinearLayout linear1, @NonNull LinearLayout linear2,
      @NonNull LinearLayout linearAdvacne, @NonNull LinearLayout linearJazz,
      @NonNull LinearProgressIndicator linearProgressIndicator,
      @NonNull LinearLayout linearPromp, @NonNull LinearLayout linearReport,
      @NonNull LinearLayout linearReqSend, @NonNull LinearLayout linearTarget,
      @NonNull LinearLayout linearTelenor, @NonNull LinearLayout linearUfone,
      @NonNull LinearLayout linearZong, @NonNull TextView one, @NonNull RelativeLayout rlProgress,
      @NonNull RelativeLayout rlTop, @NonNull LinearLayout rlpromp, @NonNull LinearLayout rlrtp,
      @NonNull TextView telenorbounas, @NonNull TextView three, @NonNull TextView tvAcheived,
      @NonNull TextView tvBonus, @NonNull TextView tvDesc, @NonNull TextView tvProgress,
      @NonNull TextView tvTarget, @NonNull TextView two, @NonNull TextView txtTop,
      @NonNull TextView ufonebounas, @NonNull TextView zongBounas) {
    this.rootView = rootView;
    this.TargetLinear = TargetLinear;
    this.btnBack = btnBack;
    this.btnpayabel = btnpayabel;
    this.btnrecive = btnrecive;
    this.dates = dates;
    this.four = four;
    this.ivufone = ivufone;
    this.jBounas = jBounas;
    this.jazzIcon = jazzIcon;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linearAdvacne = linearAdvacne;
    this.linearJazz = linearJazz;
    this.linearProgressIndicator = linearProgressIndicator;
    this.linearPromp = linearPromp;
    this.linearReport = linearReport;
    this.linearReqSend = linearReqSend;
    this.linearTarget = linearTarget;
    this.linearTelenor = linearTelenor;
    this.linearUfone = linearUfone;
    this.linearZong = linearZong;
    this.one = one;
    this.rlProgress = rlProgress;
    this.rlTop = rlTop;
    this.rlpromp = rlpromp;
    this.rlrtp = rlrtp;
    this.telenorbounas = telenorbounas;
    this.three = three;
    this.tvAcheived = tvAcheived;
    this.tvBonus = tvBonus;
    this.tvDesc = tvDesc;
    this.tvProgress = tvProgress;
    this.tvTarget = tvTarget;
    this.two = two;
    this.txtTop = txtTop;
    this.ufonebounas = ufonebounas;
    this.zongBounas = zongBounas;
  }

  /**
   * Fulfils the ViewBinding contract by returning the stored root reference, the same object that
   * was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_ attributes are then not
   * resolved against any ViewGroup, so the caller must supply layout params if it adds the view
   * itself.
   */
  @NonNull
  public static ActivityNewEasyLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewEasyLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachToRoot, so the parent only supplies LayoutParams.
    // Attaching with true would make LayoutInflater return the parent instead of the layout root,
    // and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_new_easy_load, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The root is attached before bind runs, so if bind then throws, the
    // inflated tree is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, not only one produced by inflate, so a layout
   * inflated elsewhere can be bound here as well.
   */
  @NonNull
  public static ActivityNewEasyLoadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it searched
    // for. Reaching the end of the block therefore means a view was absent, while full success
    // returns from inside the block.
    missingId: {
      id = R.id.TargetLinear;
      // findChildViewById searches rootView's descendants. Its generic return type lets the result
      // be assigned straight to the expected widget class, so a view with the right id but a
      // different class fails here with a ClassCastException.
      LinearLayout TargetLinear = ViewBindings.findChildViewById(rootView, id);
      if (TargetLinear == null) {
        break missingId;
      }

      // The lookups run in this fixed order, so when several views are absent only the first in
      // the sequence is reported. For example, if both dates and tvBonus are missing, the
      // exception names dates.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnpayabel;
      LinearLayout btnpayabel = ViewBindings.findChildViewById(rootView, id);
      if (btnpayabel == null) {
        break missingId;
      }

      id = R.id.btnrecive;
      LinearLayout btnrecive = ViewBindings.findChildViewById(rootView, id);
      if (btnrecive == null) {
        break missingId;
      }

      id = R.id.dates;
      TextView dates = ViewBindings.findChildViewById(rootView, id);
      if (dates == null) {
        break missingId;
      }

      id = R.id.four;
      TextView four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.ivufone;
      ImageView ivufone = ViewBindings.findChildViewById(rootView, id);
      if (ivufone == null) {
        break missingId;
      }

      id = R.id.jBounas;
      TextView jBounas = ViewBindings.findChildViewById(rootView, id);
      if (jBounas == null) {
        break missingId;
      }

      // The id searched for is jazz_icon, so a failure here is reported under that resource name
      // rather than under the field name jazzIcon.
      id = R.id.jazz_icon;
      ImageView jazzIcon = ViewBindings.findChildViewById(rootView, id);
      if (jazzIcon == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linearAdvacne;
      LinearLayout linearAdvacne = ViewBindings.findChildViewById(rootView, id);
      if (linearAdvacne == null) {
        break missingId;
      }

      id = R.id.linear_jazz;
      LinearLayout linearJazz = ViewBindings.findChildViewById(rootView, id);
      if (linearJazz == null) {
        break missingId;
      }

      // This lookup is checked like the others. A layout that lacks the progress indicator fails
      // at this point, even if every later view exists.
      id = R.id.linearProgressIndicator;
      LinearProgressIndicator linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicator == null) {
        break missingId;
      }

      id = R.id.linearPromp;
      LinearLayout linearPromp = ViewBindings.findChildViewById(rootView, id);
      if (linearPromp == null) {
        break missingId;
      }

      id = R.id.linearReport;
      LinearLayout linearReport = ViewBindings.findChildViewById(rootView, id);
      if (linearReport == null) {
        break missingId;
      }

      id = R.id.linearReqSend;
      LinearLayout linearReqSend = ViewBindings.findChildViewById(rootView, id);
      if (linearReqSend == null) {
        break missingId;
      }

      id = R.id.linearTarget;
      LinearLayout linearTarget = ViewBindings.findChildViewById(rootView, id);
      if (linearTarget == null) {
        break missingId;
      }

      id = R.id.linear_telenor;
      LinearLayout linearTelenor = ViewBindings.findChildViewById(rootView, id);
      if (linearTelenor == null) {
        break missingId;
      }

      id = R.id.linear_ufone;
      LinearLayout linearUfone = ViewBindings.findChildViewById(rootView, id);
      if (linearUfone == null) {
        break missingId;
      }

      id = R.id.linear_zong;
      LinearLayout linearZong = ViewBindings.findChildViewById(rootView, id);
      if (linearZong == null) {
        break missingId;
      }

      id = R.id.one;
      TextView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlpromp;
      LinearLayout rlpromp = ViewBindings.findChildViewById(rootView, id);
      if (rlpromp == null) {
        break missingId;
      }

      id = R.id.rlrtp;
      LinearLayout rlrtp = ViewBindings.findChildViewById(rootView, id);
      if (rlrtp == null) {
        break missingId;
      }

      id = R.id.telenorbounas;
      TextView telenorbounas = ViewBindings.findChildViewById(rootView, id);
      if (telenorbounas == null) {
        break missingId;
      }

      id = R.id.three;
      TextView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.tvAcheived;
      TextView tvAcheived = ViewBindings.findChildViewById(rootView, id);
      if (tvAcheived == null) {
        break missingId;
      }

      id = R.id.tvBonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.two;
      TextView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.ufonebounas;
      TextView ufonebounas = ViewBindings.findChildViewById(rootView, id);
      if (ufonebounas == null) {
        break missingId;
      }

      // This is the last lookup. If only zongBounas is missing, all thirty-six earlier views were
      // found, and the message names zongBounas.
      id = R.id.zongBounas;
      TextView zongBounas = ViewBindings.findChildViewById(rootView, id);
      if (zongBounas == null) {
        break missingId;
      }

      // Reached only after all thirty-seven lookups have found a view. The root is cast only here,
      // after the child checks.
      return new ActivityNewEasyLoadBinding((RelativeLayout) rootView, TargetLinear, btnBack,
          btnpayabel, btnrecive, dates, four, ivufone, jBounas, jazzIcon, linear1, linear2,
          linearAdvacne, linearJazz, linearProgressIndicator, linearPromp, linearReport,
          linearReqSend, linearTarget, linearTelenor, linearUfone, linearZong, one, rlProgress,
          rlTop, rlpromp, rlrtp, telenorbounas, three, tvAcheived, tvBonus, tvDesc, tvProgress,
          tvTarget, two, txtTop, ufonebounas, zongBounas);
    }
    // Turns the numeric id left by the failed lookup back into its resource name, so the message
    // names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The name has the form "package:id/entry", for example "com.eldetec.digikhata:id/dates".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
