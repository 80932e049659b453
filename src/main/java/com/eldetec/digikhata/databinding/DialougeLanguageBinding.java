/*
 * Binds the dialouge_language layout, whose root is a LinearLayout, to sixteen public final
 * fields: twelve Button fields from btnArabic to btnUrdu, the linearBottom LinearLayout and three
 * TextView fields. The inflate overloads build the tree and delegate to bind. bind resolves each
 * id in declaration order and constructs the binding only when none is missing. Callers then use
 * the fields directly, and getRoot returns the whole tree.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DialougeLanguageBinding implements ViewBinding {
  /**
   * The root as bind received it, after a cast to LinearLayout, so dialouge_language must have a
   * LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field holds the view found under the R.id entry of the same name, except tvTAndC. The
   * fields, the constructor parameters, the lookups in bind and the constructor call all list the
   * views in the same order, so adding or removing a view means changing all four together.
   */
  @NonNull
  public final Button btnArabic;

  @NonNull
  public final Button btnBangla;

  @NonNull
  public final Button btnEnglish;

  @NonNull
  public final Button btnFarsi;

  @NonNull
  public final Button btnFrench;

  @NonNull
  public final Button btnHindi;

  @NonNull
  public final Button btnMalay;

  @NonNull
  public final Button btnPashto;

  @NonNull
  public final Button btnRomanUrdu;

  @NonNull
  public final Button btnSindhi;

  @NonNull
  public final Button btnTurkish;

  @NonNull
  public final Button btnUrdu;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTAndC;

  /**
   * Private; reached only through bind, after all sixteen lookups have succeeded.
   */
  private DialougeLanguageBinding(@NonNull LinearLayout rootView, @NonNull Button btnArabic,
      @NonNull Button btnBangla, @NonNull Button btnEnglish, @NonNull Button btnFarsi,
      @NonNull Button btnFrench, @NonNull Button btnHindi, @NonNull Button btnMalay,
      @NonNull Button btnPashto, @NonNull Button btnRomanUrdu, @NonNull Button btnSindhi,
      @NonNull Button btnTurkish, @NonNull Button btnUrdu, @NonNull LinearLayout linearBottom,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvSelect, @NonNull TextView tvTAndC) {
    this.rootView = rootView;
    this.btnArabic = btnArabic;
    this.btnBangla = btnBangla;
    this.btnEnglish = btnEnglish;
    this.btnFarsi = btnFarsi;
    this.btnFrench = btnFrench;
    this.btnHindi = btnHindi;
    this.btnMalay = btnMalay;
    this.btnPashto = btnPashto;
    this.btnRomanUrdu = btnRomanUrdu;
    this.btnSindhi = btnSindhi;
    this.btnTurkish = btnTurkish;
    this.btnUrdu = btnUrdu;
    this.linearBottom = linearBottom;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSelect = tvSelect;
    this.tvTAndC = tvTAndC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root unchanged, typed as LinearLayout rather than plain View.
    return rootView;
  }

  @NonNull
  public static DialougeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialougeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false shapes the root's layout params without attaching
    // it. The addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialouge_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialougeLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // The labelled block jumps to the throw on the first null lookup and otherwise returns from
    // inside. Example: if all twelve buttons exist but linearBottom does not, id equals
    // R.id.linearBottom at the break, and tvPrivacyPolicy, tvSelect and tvTAndC are never looked
    // up.
    missingId: {
      id = R.id.btnArabic;
      Button btnArabic = ViewBindings.findChildViewById(rootView, id);
      if (btnArabic == null) {
        break missingId;
      }

      id = R.id.btnBangla;
      Button btnBangla = ViewBindings.findChildViewById(rootView, id);
      if (btnBangla == null) {
        break missingId;
      }

      id = R.id.btnEnglish;
      Button btnEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnEnglish == null) {
        break missingId;
      }

      id = R.id.btnFarsi;
      Button btnFarsi = ViewBindings.findChildViewById(rootView, id);
      if (btnFarsi == null) {
        break missingId;
      }

      id = R.id.btnFrench;
      Button btnFrench = ViewBindings.findChildViewById(rootView, id);
      if (btnFrench == null) {
        break missingId;
      }

      id = R.id.btnHindi;
      Button btnHindi = ViewBindings.findChildViewById(rootView, id);
      if (btnHindi == null) {
        break missingId;
      }

      id = R.id.btnMalay;
      Button btnMalay = ViewBindings.findChildViewById(rootView, id);
      if (btnMalay == null) {
        break missingId;
      }

      id = R.id.btnPashto;
      Button btnPashto = ViewBindings.findChildViewById(rootView, id);
      if (btnPashto == null) {
        break missingId;
      }

      id = R.id.btnRomanUrdu;
      Button btnRomanUrdu = ViewBindings.findChildViewById(rootView, id);
      if (btnRomanUrdu == null) {
        break missingId;
      }

      id = R.id.btnSindhi;
      Button btnSindhi = ViewBindings.findChildViewById(rootView, id);
      if (btnSindhi == null) {
        break missingId;
      }

      id = R.id.btnTurkish;
      Button btnTurkish = ViewBindings.findChildViewById(rootView, id);
      if (btnTurkish == null) {
        break missingId;
      }

      id = R.id.btnUrdu;
      Button btnUrdu = ViewBindings.findChildViewById(rootView, id);
      if (btnUrdu == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The id is tv_T_and_C while the field is tvTAndC, so the error message names tv_T_and_C.
      // Renaming that id in the layout without changing this line stops compilation, because
      // R.id.tv_T_and_C would no longer exist.
      id = R.id.tv_T_and_C;
      TextView tvTAndC = ViewBindings.findChildViewById(rootView, id);
      if (tvTAndC == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after all the child
      // checks have passed.
      return new DialougeLanguageBinding((LinearLayout) rootView, btnArabic, btnBangla, btnEnglish,
          btnFarsi, btnFrench, btnHindi, btnMalay, btnPashto, btnRomanUrdu, btnSindhi, btnTurkish,
          btnUrdu, linearBottom, tvPrivacyPolicy, tvSelect, tvTAndC);
    }
    // The message shows the resource name of the first missing view rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
