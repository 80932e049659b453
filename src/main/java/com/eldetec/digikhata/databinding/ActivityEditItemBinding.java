/*
 * Gives typed access to the views of the activity_edit_item layout. Both inflate methods build the
 * view tree and pass its root to bind, which looks up thirty-four child views by id in a fixed
 * order and hands them, with the root, to the private constructor. A binding is created only when
 * every lookup succeeds, so each public field holds a real view for the binding's whole life. The
 * first id that cannot be found ends bind with a NullPointerException naming that id. Apart from
 * the view references set once in the constructor, instances hold no state.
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
import com.google.android.material.textfield.TextInputLayout;

/**
 * All fields are final and set once by the constructor, so a binding always points at the same
 * view objects; to bind a fresh view tree, call inflate or bind again.
 */
public final class ActivityEditItemBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout, kept private and exposed only through getRoot. The
   * public fields are all descendants of it.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * The field is declared as PhotoView, so the layout's fullImage view must be that class or a
   * subclass. A plain ImageView under this id would pass the null check but fail the cast in bind.
   */
  @NonNull
  public final PhotoView fullImage;

  @NonNull
  public final RelativeLayout fullRv;

  @NonNull
  public final ImageButton ibAddImage;

  @NonNull
  public final ImageButton ibBack;

  /**
   * The field is named ibDelete, but the layout resource id it is read from is ib_delete.
   */
  @NonNull
  public final ImageButton ibDelete;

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
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlUnit;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvChooseCat;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvaddphoto;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after all
   * thirty-four lookups returned non-null views.
   */
  private ActivityEditItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etBarcode, @NonNull EditText etCostPrice, @NonNull EditText etInventoryCost,
      @NonNull EditText etInventoryValue, @NonNull EditText etLowStock, @NonNull EditText etName,
      @NonNull EditText etQty, @NonNull EditText etSellingPrice, @NonNull EditText etUnit,
      @NonNull ImageButton fullButton, @NonNull PhotoView fullImage, @NonNull RelativeLayout fullRv,
      @NonNull ImageButton ibAddImage, @NonNull ImageButton ibBack, @NonNull ImageButton ibDelete,
      @NonNull ImageView ivCat, @NonNull ImageView ivClearCat, @NonNull ImageView ivClient,
      @NonNull ImageView ivScan, @NonNull ImageView ivThumb, @NonNull LinearLayout linearCat,
      @NonNull LinearLayout linearInventoryCost, @NonNull LinearLayout linearInventoryValue,
      @NonNull RelativeLayout pro, @NonNull RelativeLayout rlCat, @NonNull RelativeLayout rlImage,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlUnit,
      @NonNull TextInputLayout tilName, @NonNull TextView tvCat, @NonNull TextView tvChooseCat,
      @NonNull TextView tvTop, @NonNull TextView tvaddphoto) {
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
    this.ibAddImage = ibAddImage;
    this.ibBack = ibBack;
    this.ibDelete = ibDelete;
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
    this.rlImage = rlImage;
    this.rlTop = rlTop;
    this.rlUnit = rlUnit;
    this.tilName = tilName;
    this.tvCat = tvCat;
    this.tvChooseCat = tvChooseCat;
    this.tvTop = tvTop;
    this.tvaddphoto = tvaddphoto;
  }

  /**
   * Returns the exact view object bind received, which is the same view inflate added to the
   * parent when attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to build layout params for the root, so
   * layout_ attributes on the layout's outermost element are not turned into params until the view
   * is added somewhere.
   */
  @NonNull
  public static ActivityEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. With attach set to
    // true, LayoutInflater would return the parent rather than the inflated layout, and bind needs
    // the layout's own root. The parent is still passed so that the root gets layout params that
    // suit it.
    View root = inflater.inflate(R.layout.activity_edit_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // This can throw if the inflated layout lacks one of the required ids. In that case the view
    // may already have been added to the parent above.
    return bind(root);
  }

  /**
   * Works on any view that contains the expected children, for example one inflated elsewhere or
   * one set as an activity's content. The view passed in must itself be a RelativeLayout, because
   * the constructor call casts it.
   */
  @NonNull
  public static ActivityEditItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a null result breaks out of the labelled block,
    // id still names the view that was missing. Only the first missing view in this order is
    // reported; later ones are never checked.
    missingId: {
      id = R.id.btnSave;
      // findChildViewById is generic and its result is cast to the declared local type. A view
      // found under this id but of an incompatible class fails here with ClassCastException, not
      // with the missing-view error.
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

      // The resource id is ib_delete while the field is ibDelete, so searching the layout for
      // "ibDelete" will not find this view.
      id = R.id.ib_delete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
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

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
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

      id = R.id.tvaddphoto;
      TextView tvaddphoto = ViewBindings.findChildViewById(rootView, id);
      if (tvaddphoto == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout, which matches the return
      // type of getRoot.
      return new ActivityEditItemBinding((RelativeLayout) rootView, btnSave, etBarcode, etCostPrice,
          etInventoryCost, etInventoryValue, etLowStock, etName, etQty, etSellingPrice, etUnit,
          fullButton, fullImage, fullRv, ibAddImage, ibBack, ibDelete, ivCat, ivClearCat, ivClient,
          ivScan, ivThumb, linearCat, linearInventoryCost, linearInventoryValue, pro, rlCat,
          rlImage, rlTop, rlUnit, tilName, tvCat, tvChooseCat, tvTop, tvaddphoto);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.eldetec.digikhata:id/etQty" when the quantity field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // bind signals a missing view by throwing and never returns null, so callers need no null
    // check on the binding or on any of its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
