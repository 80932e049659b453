/*
 * Binds the edit-bank layout to typed view references: the inflate methods create the layout's
 * view tree and pass it to bind, which looks up 26 child views by resource ID and stores them in
 * public final fields. Callers either inflate a new tree or call bind on a tree they already have.
 * Either way they get back one object whose fields are all non-null. When any required view cannot
 * be found, bind throws instead of returning a partly filled binding, so a maintainer who renames
 * or removes an ID in the layout will see that failure here at runtime.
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

public final class ActivityEditBankBinding implements ViewBinding {
  /**
   * The top-level layout of the bound tree, returned by getRoot; bind casts the view it receives
   * to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etCostPrice;

  @NonNull
  public final EditText etInventoryCost;

  @NonNull
  public final EditText etInventoryValue;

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

  @NonNull
  public final PhotoView fullImage;

  @NonNull
  public final RelativeLayout fullRv;

  @NonNull
  public final ImageButton ibAddImage;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Filled from the view with ID ib_delete, so the field name differs from the layout ID in its
   * underscore.
   */
  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageView ivClient;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout linearInventoryCost;

  @NonNull
  public final LinearLayout linearInventoryValue;

  @NonNull
  public final RelativeLayout pro;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlUnit;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvaddphoto;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has returned a non-null view.
   */
  private ActivityEditBankBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etCostPrice, @NonNull EditText etInventoryCost,
      @NonNull EditText etInventoryValue, @NonNull EditText etName, @NonNull EditText etQty,
      @NonNull EditText etSellingPrice, @NonNull EditText etUnit, @NonNull ImageButton fullButton,
      @NonNull PhotoView fullImage, @NonNull RelativeLayout fullRv,
      @NonNull ImageButton ibAddImage, @NonNull ImageButton ibBack, @NonNull ImageButton ibDelete,
      @NonNull ImageView ivClient, @NonNull ImageView ivThumb,
      @NonNull LinearLayout linearInventoryCost, @NonNull LinearLayout linearInventoryValue,
      @NonNull RelativeLayout pro, @NonNull RelativeLayout rlImage, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlUnit, @NonNull TextInputLayout tilName,
      @NonNull TextView tvBankName, @NonNull TextView tvTop, @NonNull TextView tvaddphoto) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etCostPrice = etCostPrice;
    this.etInventoryCost = etInventoryCost;
    this.etInventoryValue = etInventoryValue;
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
    this.ivClient = ivClient;
    this.ivThumb = ivThumb;
    this.linearInventoryCost = linearInventoryCost;
    this.linearInventoryValue = linearInventoryValue;
    this.pro = pro;
    this.rlImage = rlImage;
    this.rlTop = rlTop;
    this.rlUnit = rlUnit;
    this.tilName = tilName;
    this.tvBankName = tvBankName;
    this.tvTop = tvTop;
    this.tvaddphoto = tvaddphoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, so an activity can pass it to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityEditBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent to build layout parameters for
    // the root without attaching it yet.
    View root = inflater.inflate(R.layout.activity_edit_bank, parent, false);
    // Attaching is done by hand after inflation; if attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so they share its checks and its exception.
    return bind(root);
  }

  @NonNull
  public static ActivityEditBankBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, the code below still knows which
    // lookup failed.
    int id;
    // Each failed lookup breaks out of this block and skips the return; only a tree with all 26
    // views reaches the constructor.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both etCostPrice and etQty
      // are absent, only etCostPrice is reported.
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      // Note the underscore in the resource ID here, unlike the camel-case IDs around it.
      id = R.id.ib_delete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.ivClient;
      ImageView ivClient = ViewBindings.findChildViewById(rootView, id);
      if (ivClient == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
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

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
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

      // The cast assumes the root of the tree is a RelativeLayout; any other root type fails with
      // a ClassCastException rather than the missing-view error.
      return new ActivityEditBankBinding((RelativeLayout) rootView, btnSave, etCostPrice,
          etInventoryCost, etInventoryValue, etName, etQty, etSellingPrice, etUnit, fullButton,
          fullImage, fullRv, ibAddImage, ibBack, ibDelete, ivClient, ivThumb, linearInventoryCost,
          linearInventoryValue, pro, rlImage, rlTop, rlUnit, tilName, tvBankName, tvTop,
          tvaddphoto);
    }
    // Turns the numeric ID that failed into its full resource name, so the message shows which
    // entry in the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing btnSave yields a message that ends with the full resource name of
    // btnSave, typically package:id/btnSave.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
