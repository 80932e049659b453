/*
 * Holds typed references to the views that the supplier profile layout,
 * R.layout.activity_supplier_profile, must contain, so screen code can use them without repeated
 * id lookups. The usual path is inflate, which builds the view tree from that layout and hands its
 * root to bind; bind can also be called directly on a tree that already exists. bind looks up each
 * view beneath the root in a fixed order. It stops at the first id it cannot find and throws a
 * NullPointerException naming that id; otherwise it passes every view to the private constructor.
 * The result never changes after construction, and getRoot returns the RelativeLayout at the top
 * of the tree, which the caller places on screen.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding, whose contract here is getRoot. Instances come only from bind, because
 * the constructor is private. Every public field is therefore non-null once an instance exists,
 * since bind rejects any missing view before it constructs anything.
 */
@SuppressWarnings("unused")
public final class ActivitySupplierProfileBinding implements ViewBinding {
  /**
   * Top of the view tree, cast to RelativeLayout in bind; kept private and reached only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final ImageButton fullButton;

  /**
   * Declared as a PhotoView from the PhotoView library rather than a plain ImageView, so the
   * layout must use that class for this id or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PhotoView fullImage;

  @NonNull
  public final RelativeLayout fullRv;

  @NonNull
  public final TextView headingLedger;

  @NonNull
  public final TextView headingPayment;

  @NonNull
  public final TextView headingSendSms;

  @NonNull
  public final ImageButton ibAddImage;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Filled from the layout id ib_delete, not ibDelete, so any search for this view by id must use
   * the underscore form.
   */
  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivClient;

  @NonNull
  public final ImageView ivCnic;

  @NonNull
  public final ImageView ivCnicArrow;

  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final ImageView ivPayArrow;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivSwitchArrow;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout linearBanks;

  @NonNull
  public final LinearLayout linearBuy;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final LinearLayout linearSave;

  @NonNull
  public final LinearLayout linearSet;

  /**
   * Despite the prefix this is a RelativeLayout, as is linearSwitch below; the declared type has
   * to match the layout's view class, not the name.
   */
  @NonNull
  public final RelativeLayout linearSettings;

  @NonNull
  public final RelativeLayout linearSwitch;

  @NonNull
  public final RelativeLayout pro;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlBank;

  /**
   * Filled from the layout id rl_body, the underscore form, not rlBody.
   */
  @NonNull
  public final RelativeLayout rlBody;

  /**
   * A LinearLayout even though its name starts like the RelativeLayout fields around it; code that
   * reads its layout params must treat it as a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlCnic;

  @NonNull
  public final RelativeLayout rlIbans;

  @NonNull
  public final RelativeLayout rlId;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlPhone2;

  @NonNull
  public final RelativeLayout statusbar;

  /**
   * AppCompat SwitchCompat fields, so the layout must declare that class or a subclass for these
   * three ids.
   */
  @NonNull
  public final SwitchCompat switchLedger;

  @NonNull
  public final SwitchCompat switchPayment;

  @NonNull
  public final SwitchCompat switchSms;

  /**
   * Material TextInputLayout fields; bind finds them by their own ids, separately from the
   * EditText fields, and does not link the two.
   */
  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCnic;

  @NonNull
  public final TextView tvInclude;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhone2;

  @NonNull
  public final TextView tvaddphoto;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtPayment;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtSent;

  @NonNull
  public final TextView txtSms;

  @NonNull
  public final TextView txtTop;

  /**
   * Called only from bind, after every view has been checked for null. The parameters are
   * positional and many share a type, so adding or removing a view means keeping this list, the
   * assignments below and the call in bind in the same order.
   */
  private ActivitySupplierProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull EditText edName, @NonNull EditText edPhone,
      @NonNull EditText etAddress, @NonNull ImageButton fullButton, @NonNull PhotoView fullImage,
      @NonNull RelativeLayout fullRv, @NonNull TextView headingLedger,
      @NonNull TextView headingPayment, @NonNull TextView headingSendSms,
      @NonNull ImageButton ibAddImage, @NonNull ImageButton ibBack, @NonNull ImageButton ibDelete,
      @NonNull ImageView imageView, @NonNull ImageView ivAddress, @NonNull ImageView ivClient,
      @NonNull ImageView ivCnic, @NonNull ImageView ivCnicArrow, @NonNull ImageView ivPay,
      @NonNull ImageView ivPayArrow, @NonNull ImageView ivSetting, @NonNull ImageView ivSwitch,
      @NonNull ImageView ivSwitchArrow, @NonNull ImageView ivThumb,
      @NonNull LinearLayout linearBanks, @NonNull LinearLayout linearBuy,
      @NonNull LinearLayout linearDelete, @NonNull LinearLayout linearSave,
      @NonNull LinearLayout linearSet, @NonNull RelativeLayout linearSettings,
      @NonNull RelativeLayout linearSwitch, @NonNull RelativeLayout pro,
      @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlBank,
      @NonNull RelativeLayout rlBody, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlCnic, @NonNull RelativeLayout rlIbans, @NonNull RelativeLayout rlId,
      @NonNull RelativeLayout rlLanguage, @NonNull RelativeLayout rlName,
      @NonNull RelativeLayout rlPay, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlPhone2, @NonNull RelativeLayout statusbar,
      @NonNull SwitchCompat switchLedger, @NonNull SwitchCompat switchPayment,
      @NonNull SwitchCompat switchSms, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPhone, @NonNull TextView tvAddress, @NonNull TextView tvCnic,
      @NonNull TextView tvInclude, @NonNull TextView tvInfo, @NonNull TextView tvLanguage,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvPhone2,
      @NonNull TextView tvaddphoto, @NonNull TextView txtAddress, @NonNull TextView txtDelete,
      @NonNull TextView txtPayment, @NonNull TextView txtPhone, @NonNull TextView txtSent,
      @NonNull TextView txtSms, @NonNull TextView txtTop) {
    // Plain assignments with no null check; the non-null promise of the annotations rests entirely
    // on bind.
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.edName = edName;
    this.edPhone = edPhone;
    this.etAddress = etAddress;
    this.fullButton = fullButton;
    this.fullImage = fullImage;
    this.fullRv = fullRv;
    this.headingLedger = headingLedger;
    this.headingPayment = headingPayment;
    this.headingSendSms = headingSendSms;
    this.ibAddImage = ibAddImage;
    this.ibBack = ibBack;
    this.ibDelete = ibDelete;
    this.imageView = imageView;
    this.ivAddress = ivAddress;
    this.ivClient = ivClient;
    this.ivCnic = ivCnic;
    this.ivCnicArrow = ivCnicArrow;
    this.ivPay = ivPay;
    this.ivPayArrow = ivPayArrow;
    this.ivSetting = ivSetting;
    this.ivSwitch = ivSwitch;
    this.ivSwitchArrow = ivSwitchArrow;
    this.ivThumb = ivThumb;
    this.linearBanks = linearBanks;
    this.linearBuy = linearBuy;
    this.linearDelete = linearDelete;
    this.linearSave = linearSave;
    this.linearSet = linearSet;
    this.linearSettings = linearSettings;
    this.linearSwitch = linearSwitch;
    this.pro = pro;
    this.rlAddress = rlAddress;
    this.rlBank = rlBank;
    this.rlBody = rlBody;
    this.rlBottom = rlBottom;
    this.rlCnic = rlCnic;
    this.rlIbans = rlIbans;
    this.rlId = rlId;
    this.rlLanguage = rlLanguage;
    this.rlName = rlName;
    this.rlPay = rlPay;
    this.rlPhone = rlPhone;
    this.rlPhone2 = rlPhone2;
    this.statusbar = statusbar;
    this.switchLedger = switchLedger;
    this.switchPayment = switchPayment;
    this.switchSms = switchSms;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
    this.tvAddress = tvAddress;
    this.tvCnic = tvCnic;
    this.tvInclude = tvInclude;
    this.tvInfo = tvInfo;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPhone2 = tvPhone2;
    this.tvaddphoto = tvaddphoto;
    this.txtAddress = txtAddress;
    this.txtDelete = txtDelete;
    this.txtPayment = txtPayment;
    this.txtPhone = txtPhone;
    this.txtSent = txtSent;
    this.txtSms = txtSms;
    this.txtTop = txtTop;
  }

  /**
   * Returns the same RelativeLayout given to bind; the narrower return type is allowed because
   * Java permits covariant return types when overriding ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout parameters
   * from a container, and the caller must place it somewhere itself.
   */
  @NonNull
  public static ActivitySupplierProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout parameters suited to that container. parent
   * may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivitySupplierProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater returns the layout's own root. With true it would
    // return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_supplier_profile, parent, false);
    // Attaching by hand after inflating has the same effect as letting the inflater attach, while
    // keeping a handle on the root. A null parent with attachToParent true fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. A missing view therefore still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a RelativeLayout and which holds all the required
   * ids; it inflates nothing. Each lookup uses ViewBindings.findChildViewById, which searches the
   * views under rootView. The result is cast to the type of its local variable, so a view of the
   * wrong class fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static ActivitySupplierProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block acts as a forward jump: any break skips construction and lands on the
    // error path after the block, with id still holding the id that failed. Java keeps labels in
    // their own namespace, so this label and the String missingId below do not clash.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in the
      // sequence is reported. For example, if ivPay and txtTop are both absent, the exception
      // names ivPay and says nothing about txtTop.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.edName;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.edPhone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.fullButton;
      ImageButton fullButton = ViewBindings.findChildViewById(rootView, id);
      if (fullButton == null) {
        break missingId;
      }

      id = R.id.fullImage;
      // The assignment casts to PhotoView; a plain ImageView under this id would pass the null
      // check's precondition but throw ClassCastException here.
      PhotoView fullImage = ViewBindings.findChildViewById(rootView, id);
      if (fullImage == null) {
        break missingId;
      }

      id = R.id.fullRv;
      RelativeLayout fullRv = ViewBindings.findChildViewById(rootView, id);
      if (fullRv == null) {
        break missingId;
      }

      id = R.id.headingLedger;
      TextView headingLedger = ViewBindings.findChildViewById(rootView, id);
      if (headingLedger == null) {
        break missingId;
      }

      id = R.id.headingPayment;
      TextView headingPayment = ViewBindings.findChildViewById(rootView, id);
      if (headingPayment == null) {
        break missingId;
      }

      id = R.id.headingSendSms;
      TextView headingSendSms = ViewBindings.findChildViewById(rootView, id);
      if (headingSendSms == null) {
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

      // The id is ib_delete while the local is ibDelete; the error message would show the id form.
      id = R.id.ib_delete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivAddress;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivClient;
      ImageView ivClient = ViewBindings.findChildViewById(rootView, id);
      if (ivClient == null) {
        break missingId;
      }

      id = R.id.ivCnic;
      ImageView ivCnic = ViewBindings.findChildViewById(rootView, id);
      if (ivCnic == null) {
        break missingId;
      }

      id = R.id.ivCnicArrow;
      ImageView ivCnicArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCnicArrow == null) {
        break missingId;
      }

      id = R.id.ivPay;
      ImageView ivPay = ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.ivPayArrow;
      ImageView ivPayArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPayArrow == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ivSwitchArrow;
      ImageView ivSwitchArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchArrow == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.linearBanks;
      LinearLayout linearBanks = ViewBindings.findChildViewById(rootView, id);
      if (linearBanks == null) {
        break missingId;
      }

      id = R.id.linearBuy;
      LinearLayout linearBuy = ViewBindings.findChildViewById(rootView, id);
      if (linearBuy == null) {
        break missingId;
      }

      id = R.id.linearDelete;
      LinearLayout linearDelete = ViewBindings.findChildViewById(rootView, id);
      if (linearDelete == null) {
        break missingId;
      }

      id = R.id.linearSave;
      LinearLayout linearSave = ViewBindings.findChildViewById(rootView, id);
      if (linearSave == null) {
        break missingId;
      }

      id = R.id.linearSet;
      LinearLayout linearSet = ViewBindings.findChildViewById(rootView, id);
      if (linearSet == null) {
        break missingId;
      }

      // linearSettings must be a RelativeLayout or a subclass in the layout; a LinearLayout under
      // this id would throw ClassCastException on this assignment.
      id = R.id.linearSettings;
      RelativeLayout linearSettings = ViewBindings.findChildViewById(rootView, id);
      if (linearSettings == null) {
        break missingId;
      }

      id = R.id.linearSwitch;
      RelativeLayout linearSwitch = ViewBindings.findChildViewById(rootView, id);
      if (linearSwitch == null) {
        break missingId;
      }

      id = R.id.pro;
      RelativeLayout pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.rlAddress;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rlBank;
      RelativeLayout rlBank = ViewBindings.findChildViewById(rootView, id);
      if (rlBank == null) {
        break missingId;
      }

      // Looked up by rl_body, so a missing view here is reported under that underscore name.
      id = R.id.rl_body;
      RelativeLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      // Typed as LinearLayout to match the layout, unlike the RelativeLayout lookups on either
      // side.
      id = R.id.rlBottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlCnic;
      RelativeLayout rlCnic = ViewBindings.findChildViewById(rootView, id);
      if (rlCnic == null) {
        break missingId;
      }

      id = R.id.rlIbans;
      RelativeLayout rlIbans = ViewBindings.findChildViewById(rootView, id);
      if (rlIbans == null) {
        break missingId;
      }

      id = R.id.rlId;
      RelativeLayout rlId = ViewBindings.findChildViewById(rootView, id);
      if (rlId == null) {
        break missingId;
      }

      id = R.id.rlLanguage;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rlName;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rlPay;
      RelativeLayout rlPay = ViewBindings.findChildViewById(rootView, id);
      if (rlPay == null) {
        break missingId;
      }

      id = R.id.rlPhone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rlPhone2;
      RelativeLayout rlPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone2 == null) {
        break missingId;
      }

      id = R.id.statusbar;
      RelativeLayout statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.switchLedger;
      SwitchCompat switchLedger = ViewBindings.findChildViewById(rootView, id);
      if (switchLedger == null) {
        break missingId;
      }

      id = R.id.switchPayment;
      SwitchCompat switchPayment = ViewBindings.findChildViewById(rootView, id);
      if (switchPayment == null) {
        break missingId;
      }

      id = R.id.switchSms;
      SwitchCompat switchSms = ViewBindings.findChildViewById(rootView, id);
      if (switchSms == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCnic;
      TextView tvCnic = ViewBindings.findChildViewById(rootView, id);
      if (tvCnic == null) {
        break missingId;
      }

      id = R.id.tvInclude;
      TextView tvInclude = ViewBindings.findChildViewById(rootView, id);
      if (tvInclude == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhone2;
      TextView tvPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone2 == null) {
        break missingId;
      }

      id = R.id.tvaddphoto;
      TextView tvaddphoto = ViewBindings.findChildViewById(rootView, id);
      if (tvaddphoto == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtPayment;
      TextView txtPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtPayment == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtSent;
      TextView txtSent = ViewBindings.findChildViewById(rootView, id);
      if (txtSent == null) {
        break missingId;
      }

      id = R.id.txtSms;
      TextView txtSms = ViewBindings.findChildViewById(rootView, id);
      if (txtSms == null) {
        break missingId;
      }

      // Last check in the sequence; falling through it means every lookup above returned a
      // non-null view.
      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here. A root of another class would pass every
      // lookup and then throw ClassCastException on this line. Arguments must follow the
      // constructor's parameter order, since a swap between two views of the same type would still
      // compile but bind the wrong view.
      return new ActivitySupplierProfileBinding((RelativeLayout) rootView, checkbox, edName,
          edPhone, etAddress, fullButton, fullImage, fullRv, headingLedger, headingPayment,
          headingSendSms, ibAddImage, ibBack, ibDelete, imageView, ivAddress, ivClient, ivCnic,
          ivCnicArrow, ivPay, ivPayArrow, ivSetting, ivSwitch, ivSwitchArrow, ivThumb, linearBanks,
          linearBuy, linearDelete, linearSave, linearSet, linearSettings, linearSwitch, pro,
          rlAddress, rlBank, rlBody, rlBottom, rlCnic, rlIbans, rlId, rlLanguage, rlName, rlPay,
          rlPhone, rlPhone2, statusbar, switchLedger, switchPayment, switchSms, tilName, tilPhone,
          tvAddress, tvCnic, tvInclude, tvInfo, tvLanguage, tvName, tvPhone, tvPhone2, tvaddphoto,
          txtAddress, txtDelete, txtPayment, txtPhone, txtSent, txtSms, txtTop);
    }
    // Reached only through a break, so id is always assigned and names the first missing view.
    // getResourceName returns the full package:type/entry form, so a missing ivPay appears as the
    // package name followed by :id/ivPay.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly filled binding. The
    // message is the fixed prefix joined to the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
