/*
 * Binds the views of the add-new-item screen layout to typed fields so callers can use them
 * without looking each one up by id. A caller either inflates the layout through one of the
 * inflate methods or hands an already inflated root to bind, and gets back a binding whose fields
 * all point at live descendants of that root. Both inflate methods end in bind, which looks up
 * every required id in a fixed order and builds the binding only when all of them are found. If
 * any lookup fails, no binding is made and a NullPointerException names the first missing id. The
 * binding holds no state beyond these final view references, so it stays valid only as long as the
 * root view it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Immutable holder of one RelativeLayout root and its named descendants; instances come only from
 * bind, since the constructor is private.
 */
public final class ActivityAddNewItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root by the same accessor
   * that the ViewBinding interface defines.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the descendant found under the layout id of the same name, with the
   * one exception of ibDelete; all are final and, once bind returns, none is null.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etBarcode;

  @NonNull
  public final EditText etCostPrice;

  @NonNull
  public final EditText etInventoryCost;

  @NonNull
  public final EditText etInventoryValue;

  @NonNull
  public final EditText etLowStock;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etQty;

  @NonNull
  public final EditText etSellingPrice;

  @NonNull
  public final EditText etUnit;

  @NonNull
  public final ImageButton fullButton;

  /**
   * Typed as PhotoView, a library widget rather than a framework one, so the layout's view with
   * this id must be a PhotoView or bind fails on the assignment.
   */
  @NonNull
  public final PhotoView fullImage;

  @NonNull
  public final RelativeLayout fullRv;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageButton ibAddImage;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Filled from the id ib_delete, not ibDelete, so renaming either the field or the layout id
   * means keeping the lookup in bind in step.
   */
  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivCat;

  @NonNull
  public final ImageView ivClearCat;

  @NonNull
  public final ImageView ivClient;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout linearCat;

  @NonNull
  public final LinearLayout linearInventoryCost;

  @NonNull
  public final LinearLayout linearInventoryValue;

  @NonNull
  public final RelativeLayout pro;

  @NonNull
  public final RelativeLayout rlCat;

  @NonNull
  public final RelativeLayout rlCatalogue;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlUnit;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvChooseCat;

  @NonNull
  public final TextView tvTop;

  /**
   * Stores its arguments without checking them; it relies on bind having already rejected every
   * null before this runs.
   */
  private ActivityAddNewItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etBarcode, @NonNull EditText etCostPrice,
      @NonNull EditText etInventoryCost, @NonNull EditText etInventoryValue,
      @NonNull EditText etLowStock, @NonNull EditText etName, @NonNull EditText etQty,
      @NonNull EditText etSellingPrice, @NonNull EditText etUnit,
      @NonNull ImageButton fullButton, @NonNull PhotoView fullImage,
      @NonNull RelativeLayout fullRv, @NonNull TextView heading,
      @NonNull ImageButton ibAddImage, @NonNull ImageButton ibBack, @NonNull ImageButton ibDelete,
      @NonNull ImageView image, @NonNull ImageView ivCat, @NonNull ImageView ivClearCat,
      @NonNull ImageView ivClient, @NonNull ImageView ivScan, @NonNull ImageView ivThumb,
      @NonNull LinearLayout linearCat, @NonNull LinearLayout linearInventoryCost,
      @NonNull LinearLayout linearInventoryValue, @NonNull RelativeLayout pro,
      @NonNull RelativeLayout rlCat, @NonNull RelativeLayout rlCatalogue,
      @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlUnit, @NonNull TextView tvCat, @NonNull TextView tvChooseCat,
      @NonNull TextView tvTop) {
    // The root is stored as the cast RelativeLayout that bind passes in, so getRoot can return it
    // without a further cast.
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etBarcode = etBarcode;
    this.etCostPrice = etCostPrice;
    this.etInventoryCost = etInventoryCost;
    this.etInventoryValue = etInventoryValue;
    this.etLowStock = etLowStock;
    this.etName = etName;
    this.etQty = etQty;
    this.etSellingPrice = etSellingPrice;
    this.etUnit = etUnit;
    this.fullButton = fullButton;
    this.fullImage = fullImage;
    this.fullRv = fullRv;
    this.heading = heading;
    this.ibAddImage = ibAddImage;
    this.ibBack = ibBack;
    this.ibDelete = ibDelete;
    this.image = image;
    this.ivCat = ivCat;
    this.ivClearCat = ivClearCat;
    this.ivClient = ivClient;
    this.ivScan = ivScan;
    this.ivThumb = ivThumb;
    this.linearCat = linearCat;
    this.linearInventoryCost = linearInventoryCost;
    this.linearInventoryValue = linearInventoryValue;
    this.pro = pro;
    this.rlCat = rlCat;
    this.rlCatalogue = rlCatalogue;
    this.rlImage = rlImage;
    this.rlTop = rlTop;
    this.rlUnit = rlUnit;
    this.tvCat = tvCat;
    this.tvChooseCat = tvChooseCat;
    this.tvTop = tvTop;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so a caller can pass the result
   * straight to setContentView or use RelativeLayout methods on it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; suited to an activity that sets the root as its content view.
   */
  @NonNull
  public static ActivityAddNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the root is added to it by addView
   * before any views are bound.
   */
  @NonNull
  public static ActivityAddNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root from the parent while leaving attachment to the explicit step below; with a null parent
    // the root's layout_ attributes are not turned into params.
    View root = inflater.inflate(R.layout.activity_add_new_item, parent, false);
    // Attaching happens before bind, so if a required view is missing the exception is thrown
    // after the root has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the missing-view check below applies to every inflated
    // layout as well as to a root passed in directly.
    return bind(root);
  }

  /**
   * Works on any root, inflated here or elsewhere, but the root must be a RelativeLayout and must
   * contain every required id, or the call throws instead of returning.
   */
  @NonNull
  public static ActivityAddNewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The id is set before each lookup so that a break leaves it naming the view that failed;
      // for example, if btnSave is found but etBarcode is not, id holds R.id.etBarcode and the
      // message ends in etBarcode.
      id = R.id.btnSave;
      // The lookup searches descendants of the root by id; the generic result is cast on
      // assignment, so a view of a different type under this id throws ClassCastException rather
      // than breaking out.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etBarcode;
      EditText etBarcode = ViewBindings.findChildViewById(rootView, id);
      if (etBarcode == null) {
        break missingId;
      }

      id = R.id.etCostPrice;
      EditText etCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (etCostPrice == null) {
        break missingId;
      }

      id = R.id.etInventoryCost;
      EditText etInventoryCost = ViewBindings.findChildViewById(rootView, id);
      if (etInventoryCost == null) {
        break missingId;
      }

      id = R.id.etInventoryValue;
      EditText etInventoryValue = ViewBindings.findChildViewById(rootView, id);
      if (etInventoryValue == null) {
        break missingId;
      }

      id = R.id.etLowStock;
      EditText etLowStock = ViewBindings.findChildViewById(rootView, id);
      if (etLowStock == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etQty;
      EditText etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.etSellingPrice;
      EditText etSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (etSellingPrice == null) {
        break missingId;
      }

      id = R.id.etUnit;
      EditText etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.fullButton;
      ImageButton fullButton = ViewBindings.findChildViewById(rootView, id);
      if (fullButton == null) {
        break missingId;
      }

      id = R.id.fullImage;
      PhotoView fullImage = ViewBindings.findChildViewById(rootView, id);
      if (fullImage == null) {
        break missingId;
      }

      id = R.id.fullRv;
      RelativeLayout fullRv = ViewBindings.findChildViewById(rootView, id);
      if (fullRv == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.ibAddImage;
      ImageButton ibAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ibAddImage == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      // The only lookup whose id spelling differs from the field that receives it.
      id = R.id.ib_delete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivCat;
      ImageView ivCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.ivClearCat;
      ImageView ivClearCat = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCat == null) {
        break missingId;
      }

      id = R.id.ivClient;
      ImageView ivClient = ViewBindings.findChildViewById(rootView, id);
      if (ivClient == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.linearCat;
      LinearLayout linearCat = ViewBindings.findChildViewById(rootView, id);
      if (linearCat == null) {
        break missingId;
      }

      id = R.id.linearInventoryCost;
      LinearLayout linearInventoryCost = ViewBindings.findChildViewById(rootView, id);
      if (linearInventoryCost == null) {
        break missingId;
      }

      id = R.id.linearInventoryValue;
      LinearLayout linearInventoryValue = ViewBindings.findChildViewById(rootView, id);
      if (linearInventoryValue == null) {
        break missingId;
      }

      // Checks stop at the first missing view, so a layout missing both pro and tvTop reports only
      // pro, and views after the failure are never looked up.
      id = R.id.pro;
      RelativeLayout pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.rlCat;
      RelativeLayout rlCat = ViewBindings.findChildViewById(rootView, id);
      if (rlCat == null) {
        break missingId;
      }

      id = R.id.rlCatalogue;
      RelativeLayout rlCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (rlCatalogue == null) {
        break missingId;
      }

      id = R.id.rlImage;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlUnit;
      RelativeLayout rlUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlUnit == null) {
        break missingId;
      }

      id = R.id.tvCat;
      TextView tvCat = ViewBindings.findChildViewById(rootView, id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tvChooseCat;
      TextView tvChooseCat = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCat == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups succeeded; the cast of the root throws
      // ClassCastException if the layout's top element is not a RelativeLayout, even though every
      // child was found.
      return new ActivityAddNewItemBinding((RelativeLayout) rootView, btnSave, etBarcode,
          etCostPrice, etInventoryCost, etInventoryValue, etLowStock, etName, etQty,
          etSellingPrice, etUnit, fullButton, fullImage, fullRv, heading, ibAddImage, ibBack,
          ibDelete, image, ivCat, ivClearCat, ivClient, ivScan, ivThumb, linearCat,
          linearInventoryCost, linearInventoryValue, pro, rlCat, rlCatalogue, rlImage, rlTop,
          rlUnit, tvCat, tvChooseCat, tvTop);
    }
    // The id is turned back into its full resource name, so the message reads like
    // "com.eldetec.digikhata:id/btnSave" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a checked exception, so callers
    // that want to survive a mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
