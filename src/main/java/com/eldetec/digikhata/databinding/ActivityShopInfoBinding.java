/*
 * Gives typed access to the views of the shop info layout: text inputs, buttons, two radio
 * buttons, a radio group and the layouts around them. The two inflate overloads build the tree
 * from R.layout.activity_shop_info and pass its root to bind. bind looks up each required child by
 * id, in alphabetical order of field name, and stops at the first one missing. It reaches the
 * private constructor only when all are found. The main field is the root itself rather than a
 * looked-up child, so main and getRoot() return the same RelativeLayout.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityShopInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout Ad;

  @NonNull
  public final Button backMap;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button change;

  @NonNull
  public final Button current;

  @NonNull
  public final EditText detail;

  @NonNull
  public final TextInputEditText etDistrict;

  @NonNull
  public final TextInputEditText etDivision;

  @NonNull
  public final TextInputEditText etTehsil;

  @NonNull
  public final TextInputEditText etUC;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivlocation;

  @NonNull
  public final ImageButton locationIb;

  /**
   * Same object as rootView. bind sets it by casting the root, not by searching the root's
   * children, so it can never cause the missing-view error.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RadioButton owned;

  /**
   * owned, radioGroup and rented are each found separately from the root. bind checks only that
   * each id exists below the root, not that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rented;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rvCity;

  /**
   * The bottom sheet binding types a view with this same R.id.rvEdit name as a LinearLayout. Each
   * binding casts to its own declared type, so the two fields are not interchangeable.
   */
  @NonNull
  public final RelativeLayout rvEdit;

  @NonNull
  public final TextInputLayout sTest1;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextInputEditText tieArea;

  @NonNull
  public final TextInputEditText tieDuration;

  @NonNull
  public final TextInputEditText tieFloors;

  @NonNull
  public final TextInputEditText tieNumberBrach;

  @NonNull
  public final TextInputEditText tiePost;

  @NonNull
  public final TextInputEditText tieProvince;

  @NonNull
  public final TextInputLayout tilOwner;

  @NonNull
  public final TextView titleDoc;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView topname;

  /**
   * Typed as an editable TextInputEditText, unlike tvArea and tvPhone, which are plain TextViews.
   */
  @NonNull
  public final TextInputEditText tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvPhone;

  /**
   * Typed as a TextInputLayout, the Material wrapper that carries hint and error state, not as an
   * editable text field.
   */
  @NonNull
  public final TextInputLayout txEdit;

  @NonNull
  public final TextInputEditText txInput1;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final RelativeLayout uploadFiles;

  /**
   * Takes the root and main as separate arguments, although bind passes the same RelativeLayout
   * for both.
   */
  private ActivityShopInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextInputLayout Ad,
      @NonNull Button backMap, @NonNull Button btnChange, @NonNull Button change,
      @NonNull Button current, @NonNull EditText detail, @NonNull TextInputEditText etDistrict,
      @NonNull TextInputEditText etDivision, @NonNull TextInputEditText etTehsil,
      @NonNull TextInputEditText etUC, @NonNull ImageButton ibBack, @NonNull ImageView ivlocation,
      @NonNull ImageButton locationIb, @NonNull RelativeLayout main, @NonNull RadioButton owned,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rented, @NonNull RelativeLayout rlArea,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rvCity,
      @NonNull RelativeLayout rvEdit, @NonNull TextInputLayout sTest1, @NonNull Button submit,
      @NonNull TextInputEditText tieArea, @NonNull TextInputEditText tieDuration,
      @NonNull TextInputEditText tieFloors, @NonNull TextInputEditText tieNumberBrach,
      @NonNull TextInputEditText tiePost, @NonNull TextInputEditText tieProvince,
      @NonNull TextInputLayout tilOwner, @NonNull TextView titleDoc, @NonNull RelativeLayout top,
      @NonNull TextView topname, @NonNull TextInputEditText tvAddress, @NonNull TextView tvArea,
      @NonNull TextView tvPhone, @NonNull TextInputLayout txEdit,
      @NonNull TextInputEditText txInput1, @NonNull TextView txtTop,
      @NonNull RelativeLayout uploadFiles) {
    this.rootView = rootView;
    this.Ad = Ad;
    this.backMap = backMap;
    this.btnChange = btnChange;
    this.change = change;
    this.current = current;
    this.detail = detail;
    this.etDistrict = etDistrict;
    this.etDivision = etDivision;
    this.etTehsil = etTehsil;
    this.etUC = etUC;
    this.ibBack = ibBack;
    this.ivlocation = ivlocation;
    this.locationIb = locationIb;
    this.main = main;
    this.owned = owned;
    this.radioGroup = radioGroup;
    this.rented = rented;
    this.rlArea = rlArea;
    this.rlSearch = rlSearch;
    this.rvCity = rvCity;
    this.rvEdit = rvEdit;
    this.sTest1 = sTest1;
    this.submit = submit;
    this.tieArea = tieArea;
    this.tieDuration = tieDuration;
    this.tieFloors = tieFloors;
    this.tieNumberBrach = tieNumberBrach;
    this.tiePost = tiePost;
    this.tieProvince = tieProvince;
    this.tilOwner = tilOwner;
    this.titleDoc = titleDoc;
    this.top = top;
    this.topname = topname;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvPhone = tvPhone;
    this.txEdit = txEdit;
    this.txInput1 = txInput1;
    this.txtTop = txtTop;
    this.uploadFiles = uploadFiles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container; callers that want
    // them use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent says, so inflate returns the layout's own
    // root, which is what bind expects. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_shop_info, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, which is dereferenced here. The view is
      // added before bind runs, so if bind then throws, the root stays attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break leaves id holding the lookup that failed, and the code after the block turns it
    // into a resource name. Only the first missing view is reported, even when several are absent.
    missingId: {
      id = R.id.Ad;
      TextInputLayout Ad = ViewBindings.findChildViewById(rootView, id);
      if (Ad == null) {
        break missingId;
      }

      id = R.id.backMap;
      Button backMap = ViewBindings.findChildViewById(rootView, id);
      if (backMap == null) {
        break missingId;
      }

      id = R.id.btnChange;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.change;
      Button change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.current;
      Button current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.detail;
      EditText detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.etDistrict;
      TextInputEditText etDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etDistrict == null) {
        break missingId;
      }

      id = R.id.etDivision;
      TextInputEditText etDivision = ViewBindings.findChildViewById(rootView, id);
      if (etDivision == null) {
        break missingId;
      }

      id = R.id.etTehsil;
      TextInputEditText etTehsil = ViewBindings.findChildViewById(rootView, id);
      if (etTehsil == null) {
        break missingId;
      }

      id = R.id.etUC;
      TextInputEditText etUC = ViewBindings.findChildViewById(rootView, id);
      if (etUC == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivlocation;
      ImageView ivlocation = ViewBindings.findChildViewById(rootView, id);
      if (ivlocation == null) {
        break missingId;
      }

      id = R.id.locationIb;
      ImageButton locationIb = ViewBindings.findChildViewById(rootView, id);
      if (locationIb == null) {
        break missingId;
      }

      // The cast happens between the locationIb and owned lookups. A root that is not a
      // RelativeLayout throws ClassCastException here if the thirteen earlier lookups succeed; a
      // missing view among those thirteen is reported first. id is left as is because no lookup is
      // made.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.owned;
      RadioButton owned = ViewBindings.findChildViewById(rootView, id);
      if (owned == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rented;
      RadioButton rented = ViewBindings.findChildViewById(rootView, id);
      if (rented == null) {
        break missingId;
      }

      id = R.id.rlArea;
      RelativeLayout rlArea = ViewBindings.findChildViewById(rootView, id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rvCity;
      RelativeLayout rvCity = ViewBindings.findChildViewById(rootView, id);
      if (rvCity == null) {
        break missingId;
      }

      id = R.id.rvEdit;
      RelativeLayout rvEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvEdit == null) {
        break missingId;
      }

      id = R.id.sTest1;
      TextInputLayout sTest1 = ViewBindings.findChildViewById(rootView, id);
      if (sTest1 == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tieArea;
      TextInputEditText tieArea = ViewBindings.findChildViewById(rootView, id);
      if (tieArea == null) {
        break missingId;
      }

      id = R.id.tieDuration;
      TextInputEditText tieDuration = ViewBindings.findChildViewById(rootView, id);
      if (tieDuration == null) {
        break missingId;
      }

      id = R.id.tieFloors;
      TextInputEditText tieFloors = ViewBindings.findChildViewById(rootView, id);
      if (tieFloors == null) {
        break missingId;
      }

      id = R.id.tieNumberBrach;
      TextInputEditText tieNumberBrach = ViewBindings.findChildViewById(rootView, id);
      if (tieNumberBrach == null) {
        break missingId;
      }

      id = R.id.tiePost;
      TextInputEditText tiePost = ViewBindings.findChildViewById(rootView, id);
      if (tiePost == null) {
        break missingId;
      }

      id = R.id.tieProvince;
      TextInputEditText tieProvince = ViewBindings.findChildViewById(rootView, id);
      if (tieProvince == null) {
        break missingId;
      }

      id = R.id.tilOwner;
      TextInputLayout tilOwner = ViewBindings.findChildViewById(rootView, id);
      if (tilOwner == null) {
        break missingId;
      }

      id = R.id.titleDoc;
      TextView titleDoc = ViewBindings.findChildViewById(rootView, id);
      if (titleDoc == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.topname;
      TextView topname = ViewBindings.findChildViewById(rootView, id);
      if (topname == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextInputEditText tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.txEdit;
      TextInputLayout txEdit = ViewBindings.findChildViewById(rootView, id);
      if (txEdit == null) {
        break missingId;
      }

      id = R.id.txInput1;
      TextInputEditText txInput1 = ViewBindings.findChildViewById(rootView, id);
      if (txInput1 == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.uploadFiles;
      RelativeLayout uploadFiles = ViewBindings.findChildViewById(rootView, id);
      if (uploadFiles == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. This cast repeats the one done for main and
      // gives the same object.
      return new ActivityShopInfoBinding((RelativeLayout) rootView, Ad, backMap, btnChange, change,
          current, detail, etDistrict, etDivision, etTehsil, etUC, ibBack, ivlocation, locationIb,
          main, owned, radioGroup, rented, rlArea, rlSearch, rvCity, rvEdit, sTest1, submit,
          tieArea, tieDuration, tieFloors, tieNumberBrach, tiePost, tieProvince, tilOwner,
          titleDoc, top, topname, tvAddress, tvArea, tvPhone, txEdit, txInput1, txtTop,
          uploadFiles);
    }
    // For example, if the layout lacks tieFloors, the lookups up to tieDuration succeed, id holds
    // R.id.tieFloors, and getResourceName returns a name of the form package:id/tieFloors. The
    // later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws rather than returning, no binding with a null field is ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
