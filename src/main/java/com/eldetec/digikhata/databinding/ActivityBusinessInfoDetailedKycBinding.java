/*
 * Gives callers direct, typed handles on the views of the activity_business_info_detailed_kyc
 * layout, so they never search the tree themselves. Control enters through one of the inflate
 * methods, which turn the layout resource into a view tree, or straight through bind when a tree
 * already exists. bind then searches below the root for each id in a fixed order and passes every
 * result to the private constructor, which only stores them. An instance exists only when every
 * search succeeded. Otherwise bind throws and names the first id it could not find, so holders of
 * a binding never see a null field.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Implements the ViewBinding interface so generic code can ask any binding for its root through
 * getRoot. The class is final and its constructor private, so instances come only from bind,
 * called directly or through inflate. That is what guarantees the all-found rule for every object
 * of this class.
 */
public final class ActivityBusinessInfoDetailedKycBinding implements ViewBinding {
  /**
   * Private counterpart of the public main field. Both end up holding the same RelativeLayout, but
   * this one is reached only through getRoot, so the interface has a single source for the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field from here on is final and set exactly once in the constructor. Repeated
   * reads cost nothing and always return the same view object that lives in the inflated tree, so
   * changing its state changes what is on screen.
   */
  @NonNull
  public final ImageView associationImv;

  /**
   * The declared field type is a promise about the layout. If the element with this id were
   * changed to a class that is not an ImageView, bind would fail with ClassCastException at the
   * matching lookup. A change of element class in the layout therefore needs the field type
   * changed with it.
   */
  @NonNull
  public final ImageView authorityImage;

  /**
   * Declared as ImageButton, which is narrower than ImageView. A plain ImageView in the layout
   * under this id would not satisfy the cast in bind, while any subclass of ImageButton would.
   */
  @NonNull
  public final ImageButton btnBack;

  /**
   * First of the RelativeLayout container fields. It refers to the group itself, so toggling its
   * visibility or adding children through this field acts on the whole subtree shown under the
   * root.
   */
  @NonNull
  public final RelativeLayout categoryRV;

  @NonNull
  public final RelativeLayout datePickerRv;

  @NonNull
  public final RelativeLayout directorInformation;

  @NonNull
  public final RelativeLayout editType;

  /**
   * Starts a run of ImageView fields sharing the error prefix. The binding gives them no behavior
   * beyond holding the reference, so what they display, and when, is decided entirely by the
   * caller.
   */
  @NonNull
  public final ImageView errorAssoci;

  @NonNull
  public final ImageView errorAuth;

  @NonNull
  public final ImageView errorBill;

  @NonNull
  public final ImageView errorBoard;

  /**
   * errorCF1 to errorCF5 are five separate ids, and bind checks them from 1 to 5. If errorCF2 and
   * errorCF4 were both absent, the exception would name errorCF2, and errorCF4 would never be
   * searched.
   */
  @NonNull
  public final ImageView errorCF1;

  @NonNull
  public final ImageView errorCF2;

  @NonNull
  public final ImageView errorCF3;

  @NonNull
  public final ImageView errorCF4;

  @NonNull
  public final ImageView errorCF5;

  @NonNull
  public final ImageView errorFirm;

  @NonNull
  public final ImageView errorForm29;

  @NonNull
  public final ImageView errorFormA;

  @NonNull
  public final ImageView errorInside;

  @NonNull
  public final ImageView errorMemo;

  @NonNull
  public final ImageView errorNtn;

  @NonNull
  public final ImageView errorOutside;

  /**
   * Same numbered pattern as errorCF1 to errorCF5. These are searched 1 to 5 after errorOutside
   * and before errorPartnerDeed, which fixes the name the exception reports when more than one of
   * them is absent.
   */
  @NonNull
  public final ImageView errorPB1;

  @NonNull
  public final ImageView errorPB2;

  @NonNull
  public final ImageView errorPB3;

  @NonNull
  public final ImageView errorPB4;

  @NonNull
  public final ImageView errorPB5;

  @NonNull
  public final ImageView errorPartnerDeed;

  @NonNull
  public final ImageView errorVisiting;

  /**
   * Declared between errorVisiting and form29Imv, and bind searches it at the same point. Its
   * place in this list also decides its place in the lookup sequence.
   */
  @NonNull
  public final RelativeLayout expiryRV;

  @NonNull
  public final ImageView form29Imv;

  @NonNull
  public final ImageView imvBordResolution;

  /**
   * imvCB1 to imvCB5 and imvCF1 to imvCF5 are two separate five-member series of ImageView
   * references. Nothing links a member of one series to the same-numbered member of the other, so
   * any pairing between them lives in the caller.
   */
  @NonNull
  public final ImageView imvCB1;

  @NonNull
  public final ImageView imvCB2;

  @NonNull
  public final ImageView imvCB3;

  @NonNull
  public final ImageView imvCB4;

  @NonNull
  public final ImageView imvCB5;

  @NonNull
  public final ImageView imvCF1;

  @NonNull
  public final ImageView imvCF2;

  @NonNull
  public final ImageView imvCF3;

  @NonNull
  public final ImageView imvCF4;

  @NonNull
  public final ImageView imvCF5;

  @NonNull
  public final ImageView imvFormA;

  @NonNull
  public final ImageView imvInside;

  @NonNull
  public final ImageView imvMemo;

  @NonNull
  public final ImageView imvNtn;

  @NonNull
  public final ImageView imvOutside;

  @NonNull
  public final ImageView imvPartnershipDeed;

  @NonNull
  public final ImageView imvProperiterShip;

  @NonNull
  public final ImageView imvUtility;

  @NonNull
  public final ImageView imvVisiting;

  /**
   * Second ImageButton field. Like btnBack, it is found through a cast to ImageButton, so a layout
   * element of another class under this id makes bind fail.
   */
  @NonNull
  public final ImageButton infoD;

  /**
   * Not found by id at all: bind casts the root view into this field, which makes main and
   * getRoot() the same object. It is typed RelativeLayout because the root must be one for that
   * cast to succeed.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * LinearLayout fields hold a different container class than the RelativeLayout ones. Moving an
   * element between the two classes in the layout requires changing the type here, in the
   * constructor parameter, and at the matching lookup in bind.
   */
  @NonNull
  public final LinearLayout old;

  @NonNull
  public final TextView p1;

  @NonNull
  public final RelativeLayout partnerInformation;

  @NonNull
  public final LinearLayout partnerRV;

  @NonNull
  public final LinearLayout privateRv;

  /**
   * The six RadioButton fields and four RadioGroup fields are stored independently, and the
   * binding records no membership between them. RadioGroup only manages the RadioButtons nested
   * directly inside it in the tree, so which buttons exclude each other follows from the layout's
   * nesting.
   */
  @NonNull
  public final RadioButton radioButtonClub;

  @NonNull
  public final RadioButton radioButtonPartnership;

  @NonNull
  public final RadioButton radioButtonPrivateLtd;

  @NonNull
  public final RadioButton radioButtonPublicLtd;

  @NonNull
  public final RadioButton radioButtonSocietyTrust;

  @NonNull
  public final RadioButton radioButtonSoleProprietorship;

  /**
   * radioGroupAuth is a separate RadioGroup from the three radioGroupLegalRow groups. As separate
   * groups, a check made in one does not clear a check in another.
   */
  @NonNull
  public final RadioGroup radioGroupAuth;

  @NonNull
  public final RadioGroup radioGroupLegalRow1;

  @NonNull
  public final RadioGroup radioGroupLegalRow2;

  @NonNull
  public final RadioGroup radioGroupLegalRow3;

  @NonNull
  public final ImageView registrationImv;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * rv1 to rv5 are LinearLayout fields, unlike the RelativeLayout series rvExp1 to rvExp5 or rvPB1
   * to rvPB5. The shared name prefix says nothing about the container class; only the declared
   * type here shows it.
   */
  @NonNull
  public final LinearLayout rv1;

  @NonNull
  public final LinearLayout rv2;

  @NonNull
  public final LinearLayout rv3;

  @NonNull
  public final LinearLayout rv4;

  @NonNull
  public final LinearLayout rv5;

  @NonNull
  public final RelativeLayout rvAccociation;

  @NonNull
  public final RelativeLayout rvAuthLatter;

  @NonNull
  public final RelativeLayout rvBoardResolution;

  @NonNull
  public final RelativeLayout rvEdit;

  @NonNull
  public final RelativeLayout rvEditNew;

  /**
   * Five RelativeLayout references searched in order 1 to 5. The same holds for rvOld1 to rvOld5,
   * rvPB1 to rvPB5 and rvpF1 to rvpF5 further down, each series forming a consecutive block in the
   * lookup sequence.
   */
  @NonNull
  public final RelativeLayout rvExp1;

  @NonNull
  public final RelativeLayout rvExp2;

  @NonNull
  public final RelativeLayout rvExp3;

  @NonNull
  public final RelativeLayout rvExp4;

  @NonNull
  public final RelativeLayout rvExp5;

  @NonNull
  public final RelativeLayout rvFirmRegistration;

  @NonNull
  public final RelativeLayout rvForm29;

  @NonNull
  public final RelativeLayout rvFormA;

  @NonNull
  public final RelativeLayout rvInside;

  @NonNull
  public final RelativeLayout rvNtn;

  @NonNull
  public final LinearLayout rvOld1;

  @NonNull
  public final LinearLayout rvOld2;

  @NonNull
  public final LinearLayout rvOld3;

  @NonNull
  public final LinearLayout rvOld4;

  @NonNull
  public final LinearLayout rvOld5;

  @NonNull
  public final RelativeLayout rvOutside;

  /**
   * rvPB1 to rvPB5 and rvpF1 to rvpF5 differ in case and letters and bind to distinct ids. Using
   * one where the other is meant still compiles, because both series are RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rvPB1;

  @NonNull
  public final RelativeLayout rvPB2;

  @NonNull
  public final RelativeLayout rvPB3;

  @NonNull
  public final RelativeLayout rvPB4;

  @NonNull
  public final RelativeLayout rvPB5;

  @NonNull
  public final LinearLayout rvPartnerShip;

  @NonNull
  public final RelativeLayout rvPartnerShipDeed;

  /**
   * rvPrivate, rvPrivate1 and rvPrivate12 are three distinct LinearLayout ids, and rvPrivateMemo
   * is a fourth view, a RelativeLayout. The numeric suffixes are part of the id names, not indexes
   * of a series.
   */
  @NonNull
  public final LinearLayout rvPrivate;

  @NonNull
  public final LinearLayout rvPrivate1;

  @NonNull
  public final LinearLayout rvPrivate12;

  @NonNull
  public final RelativeLayout rvPrivateMemo;

  @NonNull
  public final LinearLayout rvProperiterShip;

  @NonNull
  public final RelativeLayout rvProperiterShipL;

  @NonNull
  public final LinearLayout rvSign;

  @NonNull
  public final RelativeLayout rvSignature;

  @NonNull
  public final RelativeLayout rvSignatureWhite;

  @NonNull
  public final RelativeLayout rvUtility;

  @NonNull
  public final RelativeLayout rvVisiting;

  @NonNull
  public final RelativeLayout rvpF1;

  @NonNull
  public final RelativeLayout rvpF2;

  @NonNull
  public final RelativeLayout rvpF3;

  @NonNull
  public final RelativeLayout rvpF4;

  @NonNull
  public final RelativeLayout rvpF5;

  /**
   * signatureImage, stamp and stampImage are bound in that order. stamp is a TextView while the
   * other two are ImageView, so the caller cannot use them interchangeably without a cast.
   */
  @NonNull
  public final ImageView signatureImage;

  @NonNull
  public final TextView stamp;

  @NonNull
  public final ImageView stampImage;

  /**
   * The only plain Button field. Attaching a click listener to it is left to the caller, since the
   * binding registers no listeners on any view.
   */
  @NonNull
  public final Button submitNewButton;

  /**
   * First of the TextInputEditText fields. These are live view references, so getText() on one
   * returns what the view holds at the moment of the call, not a value captured when bind ran.
   */
  @NonNull
  public final TextInputEditText tie6Monsale;

  @NonNull
  public final TextInputEditText tieAuthName;

  @NonNull
  public final TextInputEditText tieAvgTrx;

  @NonNull
  public final TextInputEditText tieBusinesRegDate;

  @NonNull
  public final TextInputEditText tieBusinessEMail;

  @NonNull
  public final TextInputEditText tieBusinessName;

  @NonNull
  public final TextInputEditText tieCity;

  @NonNull
  public final TextInputEditText tieEmplyee;

  @NonNull
  public final TextInputEditText tieEstablished;

  /**
   * tieExp1 to tieExp5 are text-input fields numbered like the rvExp1 to rvExp5 containers. The
   * binding does not nest one in the other; whether a tieExp field sits inside the same-numbered
   * rvExp container is set by the layout, not here.
   */
  @NonNull
  public final TextInputEditText tieExp1;

  @NonNull
  public final TextInputEditText tieExp2;

  @NonNull
  public final TextInputEditText tieExp3;

  @NonNull
  public final TextInputEditText tieExp4;

  @NonNull
  public final TextInputEditText tieExp5;

  @NonNull
  public final TextInputEditText tieExpiry;

  /**
   * tieName1 to tieName5 and tieNumber1 to tieNumber5 are two independent series. tieNumber
   * without a suffix is a separate id again, searched just before tieNumber1.
   */
  @NonNull
  public final TextInputEditText tieName1;

  @NonNull
  public final TextInputEditText tieName2;

  @NonNull
  public final TextInputEditText tieName3;

  @NonNull
  public final TextInputEditText tieName4;

  @NonNull
  public final TextInputEditText tieName5;

  @NonNull
  public final TextInputEditText tieNetProfitMargin;

  @NonNull
  public final TextInputEditText tieNumber;

  @NonNull
  public final TextInputEditText tieNumber1;

  @NonNull
  public final TextInputEditText tieNumber2;

  @NonNull
  public final TextInputEditText tieNumber3;

  @NonNull
  public final TextInputEditText tieNumber4;

  @NonNull
  public final TextInputEditText tieNumber5;

  @NonNull
  public final TextInputEditText tieSalesVoluem;

  @NonNull
  public final TextInputEditText tieType;

  /**
   * tir is bound like any other TextInputEditText. Its short name is the id as it stands in the
   * layout.
   */
  @NonNull
  public final TextInputEditText tir;

  /**
   * As far as the binding is concerned, the TextView fields from here to txtTop only hold
   * references. Setting their text is left to the caller.
   */
  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title112;

  @NonNull
  public final TextView titleDir;

  @NonNull
  public final TextView titleDoc;

  @NonNull
  public final TextView titleForm27;

  @NonNull
  public final TextView titleFormA;

  @NonNull
  public final TextView titleFormAB;

  /**
   * titleN1, titleN102, titleN1021, titleN10211, titleN11, titleN111, titleN11100, titleN1111 and
   * titleN111110 are all different ids despite their shared prefixes. bind checks each one
   * separately, in this field order.
   */
  @NonNull
  public final TextView titleN1;

  @NonNull
  public final TextView titleN102;

  @NonNull
  public final TextView titleN1021;

  @NonNull
  public final TextView titleN10211;

  @NonNull
  public final TextView titleN11;

  @NonNull
  public final TextView titleN111;

  @NonNull
  public final TextView titleN11100;

  @NonNull
  public final TextView titleN1111;

  @NonNull
  public final TextView titleN111110;

  @NonNull
  public final TextView titleOut;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView txtTop;

  /**
   * Last field and last lookup in bind. Its successful check is what lets bind build and return
   * the binding.
   */
  @NonNull
  public final RelativeLayout uploadFiles;

  /**
   * Stores each argument unchanged and performs no checks of its own. Being private, it is called
   * only by bind, after every null has been ruled out. Many neighbouring parameters share a type,
   * so an argument passed in the wrong position would compile and silently point a field at the
   * wrong view. The argument list in bind must therefore follow this parameter order exactly.
   */
  private ActivityBusinessInfoDetailedKycBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView associationImv, @NonNull ImageView authorityImage,
      @NonNull ImageButton btnBack, @NonNull RelativeLayout categoryRV,
      @NonNull RelativeLayout datePickerRv, @NonNull RelativeLayout directorInformation,
      @NonNull RelativeLayout editType, @NonNull ImageView errorAssoci,
      @NonNull ImageView errorAuth, @NonNull ImageView errorBill, @NonNull ImageView errorBoard,
      @NonNull ImageView errorCF1, @NonNull ImageView errorCF2, @NonNull ImageView errorCF3,
      @NonNull ImageView errorCF4, @NonNull ImageView errorCF5, @NonNull ImageView errorFirm,
      @NonNull ImageView errorForm29, @NonNull ImageView errorFormA, @NonNull ImageView errorInside,
      @NonNull ImageView errorMemo, @NonNull ImageView errorNtn, @NonNull ImageView errorOutside,
      @NonNull ImageView errorPB1, @NonNull ImageView errorPB2, @NonNull ImageView errorPB3,
      @NonNull ImageView errorPB4, @NonNull ImageView errorPB5, @NonNull ImageView errorPartnerDeed,
      @NonNull ImageView errorVisiting, @NonNull RelativeLayout expiryRV,
      @NonNull ImageView form29Imv, @NonNull ImageView imvBordResolution, @NonNull ImageView imvCB1,
      @NonNull ImageView imvCB2, @NonNull ImageView imvCB3, @NonNull ImageView imvCB4,
      @NonNull ImageView imvCB5, @NonNull ImageView imvCF1, @NonNull ImageView imvCF2,
      @NonNull ImageView imvCF3, @NonNull ImageView imvCF4, @NonNull ImageView imvCF5,
      @NonNull ImageView imvFormA, @NonNull ImageView imvInside, @NonNull ImageView imvMemo,
      @NonNull ImageView imvNtn, @NonNull ImageView imvOutside,
      @NonNull ImageView imvPartnershipDeed, @NonNull ImageView imvProperiterShip,
      @NonNull ImageView imvUtility, @NonNull ImageView imvVisiting, @NonNull ImageButton infoD,
      @NonNull RelativeLayout main, @NonNull LinearLayout old, @NonNull TextView p1,
      @NonNull RelativeLayout partnerInformation, @NonNull LinearLayout partnerRV,
      @NonNull LinearLayout privateRv, @NonNull RadioButton radioButtonClub,
      @NonNull RadioButton radioButtonPartnership, @NonNull RadioButton radioButtonPrivateLtd,
      @NonNull RadioButton radioButtonPublicLtd, @NonNull RadioButton radioButtonSocietyTrust,
      @NonNull RadioButton radioButtonSoleProprietorship, @NonNull RadioGroup radioGroupAuth,
      @NonNull RadioGroup radioGroupLegalRow1, @NonNull RadioGroup radioGroupLegalRow2,
      @NonNull RadioGroup radioGroupLegalRow3, @NonNull ImageView registrationImv,
      @NonNull RelativeLayout rlTop, @NonNull LinearLayout rv1, @NonNull LinearLayout rv2,
      @NonNull LinearLayout rv3, @NonNull LinearLayout rv4, @NonNull LinearLayout rv5,
      @NonNull RelativeLayout rvAccociation, @NonNull RelativeLayout rvAuthLatter,
      @NonNull RelativeLayout rvBoardResolution, @NonNull RelativeLayout rvEdit,
      @NonNull RelativeLayout rvEditNew, @NonNull RelativeLayout rvExp1,
      @NonNull RelativeLayout rvExp2, @NonNull RelativeLayout rvExp3,
      @NonNull RelativeLayout rvExp4, @NonNull RelativeLayout rvExp5,
      @NonNull RelativeLayout rvFirmRegistration, @NonNull RelativeLayout rvForm29,
      @NonNull RelativeLayout rvFormA, @NonNull RelativeLayout rvInside,
      @NonNull RelativeLayout rvNtn, @NonNull LinearLayout rvOld1, @NonNull LinearLayout rvOld2,
      @NonNull LinearLayout rvOld3, @NonNull LinearLayout rvOld4, @NonNull LinearLayout rvOld5,
      @NonNull RelativeLayout rvOutside, @NonNull RelativeLayout rvPB1,
      @NonNull RelativeLayout rvPB2, @NonNull RelativeLayout rvPB3, @NonNull RelativeLayout rvPB4,
      @NonNull RelativeLayout rvPB5, @NonNull LinearLayout rvPartnerShip,
      @NonNull RelativeLayout rvPartnerShipDeed, @NonNull LinearLayout rvPrivate,
      @NonNull LinearLayout rvPrivate1, @NonNull LinearLayout rvPrivate12,
      @NonNull RelativeLayout rvPrivateMemo, @NonNull LinearLayout rvProperiterShip,
      @NonNull RelativeLayout rvProperiterShipL, @NonNull LinearLayout rvSign,
      @NonNull RelativeLayout rvSignature, @NonNull RelativeLayout rvSignatureWhite,
      @NonNull RelativeLayout rvUtility, @NonNull RelativeLayout rvVisiting,
      @NonNull RelativeLayout rvpF1, @NonNull RelativeLayout rvpF2, @NonNull RelativeLayout rvpF3,
      @NonNull RelativeLayout rvpF4, @NonNull RelativeLayout rvpF5,
      @NonNull ImageView signatureImage, @NonNull TextView stamp, @NonNull ImageView stampImage,
      @NonNull Button submitNewButton, @NonNull TextInputEditText tie6Monsale,
      @NonNull TextInputEditText tieAuthName, @NonNull TextInputEditText tieAvgTrx,
      @NonNull TextInputEditText tieBusinesRegDate, @NonNull TextInputEditText tieBusinessEMail,
      @NonNull TextInputEditText tieBusinessName, @NonNull TextInputEditText tieCity,
      @NonNull TextInputEditText tieEmplyee, @NonNull TextInputEditText tieEstablished,
      @NonNull TextInputEditText tieExp1, @NonNull TextInputEditText tieExp2,
      @NonNull TextInputEditText tieExp3, @NonNull TextInputEditText tieExp4,
      @NonNull TextInputEditText tieExp5, @NonNull TextInputEditText tieExpiry,
      @NonNull TextInputEditText tieName1, @NonNull TextInputEditText tieName2,
      @NonNull TextInputEditText tieName3, @NonNull TextInputEditText tieName4,
      @NonNull TextInputEditText tieName5, @NonNull TextInputEditText tieNetProfitMargin,
      @NonNull TextInputEditText tieNumber, @NonNull TextInputEditText tieNumber1,
      @NonNull TextInputEditText tieNumber2, @NonNull TextInputEditText tieNumber3,
      @NonNull TextInputEditText tieNumber4, @NonNull TextInputEditText tieNumber5,
      @NonNull TextInputEditText tieSalesVoluem, @NonNull TextInputEditText tieType,
      @NonNull TextInputEditText tir, @NonNull TextView title1, @NonNull TextView title112,
      @NonNull TextView titleDir, @NonNull TextView titleDoc, @NonNull TextView titleForm27,
      @NonNull TextView titleFormA, @NonNull TextView titleFormAB, @NonNull TextView titleN1,
      @NonNull TextView titleN102, @NonNull TextView titleN1021, @NonNull TextView titleN10211,
      @NonNull TextView titleN11, @NonNull TextView titleN111, @NonNull TextView titleN11100,
      @NonNull TextView titleN1111, @NonNull TextView titleN111110, @NonNull TextView titleOut,
      @NonNull TextView tvPhone, @NonNull TextView txtTop, @NonNull RelativeLayout uploadFiles) {
    // rootView and main receive the same object from bind. Keeping both means the interface method
    // and the public field agree on the root, without one being derived from the other.
    this.rootView = rootView;
    this.associationImv = associationImv;
    this.authorityImage = authorityImage;
    this.btnBack = btnBack;
    this.categoryRV = categoryRV;
    this.datePickerRv = datePickerRv;
    this.directorInformation = directorInformation;
    this.editType = editType;
    this.errorAssoci = errorAssoci;
    this.errorAuth = errorAuth;
    this.errorBill = errorBill;
    this.errorBoard = errorBoard;
    this.errorCF1 = errorCF1;
    this.errorCF2 = errorCF2;
    this.errorCF3 = errorCF3;
    this.errorCF4 = errorCF4;
    this.errorCF5 = errorCF5;
    this.errorFirm = errorFirm;
    this.errorForm29 = errorForm29;
    this.errorFormA = errorFormA;
    this.errorInside = errorInside;
    this.errorMemo = errorMemo;
    this.errorNtn = errorNtn;
    this.errorOutside = errorOutside;
    this.errorPB1 = errorPB1;
    this.errorPB2 = errorPB2;
    this.errorPB3 = errorPB3;
    this.errorPB4 = errorPB4;
    this.errorPB5 = errorPB5;
    this.errorPartnerDeed = errorPartnerDeed;
    this.errorVisiting = errorVisiting;
    this.expiryRV = expiryRV;
    this.form29Imv = form29Imv;
    this.imvBordResolution = imvBordResolution;
    this.imvCB1 = imvCB1;
    this.imvCB2 = imvCB2;
    this.imvCB3 = imvCB3;
    this.imvCB4 = imvCB4;
    this.imvCB5 = imvCB5;
    this.imvCF1 = imvCF1;
    this.imvCF2 = imvCF2;
    this.imvCF3 = imvCF3;
    this.imvCF4 = imvCF4;
    this.imvCF5 = imvCF5;
    this.imvFormA = imvFormA;
    this.imvInside = imvInside;
    this.imvMemo = imvMemo;
    this.imvNtn = imvNtn;
    this.imvOutside = imvOutside;
    this.imvPartnershipDeed = imvPartnershipDeed;
    this.imvProperiterShip = imvProperiterShip;
    this.imvUtility = imvUtility;
    this.imvVisiting = imvVisiting;
    this.infoD = infoD;
    this.main = main;
    this.old = old;
    this.p1 = p1;
    this.partnerInformation = partnerInformation;
    this.partnerRV = partnerRV;
    this.privateRv = privateRv;
    this.radioButtonClub = radioButtonClub;
    this.radioButtonPartnership = radioButtonPartnership;
    this.radioButtonPrivateLtd = radioButtonPrivateLtd;
    this.radioButtonPublicLtd = radioButtonPublicLtd;
    this.radioButtonSocietyTrust = radioButtonSocietyTrust;
    this.radioButtonSoleProprietorship = radioButtonSoleProprietorship;
    this.radioGroupAuth = radioGroupAuth;
    this.radioGroupLegalRow1 = radioGroupLegalRow1;
    this.radioGroupLegalRow2 = radioGroupLegalRow2;
    this.radioGroupLegalRow3 = radioGroupLegalRow3;
    this.registrationImv = registrationImv;
    this.rlTop = rlTop;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.rv4 = rv4;
    this.rv5 = rv5;
    this.rvAccociation = rvAccociation;
    this.rvAuthLatter = rvAuthLatter;
    this.rvBoardResolution = rvBoardResolution;
    this.rvEdit = rvEdit;
    this.rvEditNew = rvEditNew;
    this.rvExp1 = rvExp1;
    this.rvExp2 = rvExp2;
    this.rvExp3 = rvExp3;
    this.rvExp4 = rvExp4;
    this.rvExp5 = rvExp5;
    this.rvFirmRegistration = rvFirmRegistration;
    this.rvForm29 = rvForm29;
    this.rvFormA = rvFormA;
    this.rvInside = rvInside;
    this.rvNtn = rvNtn;
    this.rvOld1 = rvOld1;
    this.rvOld2 = rvOld2;
    this.rvOld3 = rvOld3;
    this.rvOld4 = rvOld4;
    this.rvOld5 = rvOld5;
    this.rvOutside = rvOutside;
    this.rvPB1 = rvPB1;
    this.rvPB2 = rvPB2;
    this.rvPB3 = rvPB3;
    this.rvPB4 = rvPB4;
    this.rvPB5 = rvPB5;
    this.rvPartnerShip = rvPartnerShip;
    this.rvPartnerShipDeed = rvPartnerShipDeed;
    this.rvPrivate = rvPrivate;
    this.rvPrivate1 = rvPrivate1;
    this.rvPrivate12 = rvPrivate12;
    this.rvPrivateMemo = rvPrivateMemo;
    this.rvProperiterShip = rvProperiterShip;
    this.rvProperiterShipL = rvProperiterShipL;
    this.rvSign = rvSign;
    this.rvSignature = rvSignature;
    this.rvSignatureWhite = rvSignatureWhite;
    this.rvUtility = rvUtility;
    this.rvVisiting = rvVisiting;
    this.rvpF1 = rvpF1;
    this.rvpF2 = rvpF2;
    this.rvpF3 = rvpF3;
    this.rvpF4 = rvpF4;
    this.rvpF5 = rvpF5;
    this.signatureImage = signatureImage;
    this.stamp = stamp;
    this.stampImage = stampImage;
    this.submitNewButton = submitNewButton;
    this.tie6Monsale = tie6Monsale;
    this.tieAuthName = tieAuthName;
    this.tieAvgTrx = tieAvgTrx;
    this.tieBusinesRegDate = tieBusinesRegDate;
    this.tieBusinessEMail = tieBusinessEMail;
    this.tieBusinessName = tieBusinessName;
    this.tieCity = tieCity;
    this.tieEmplyee = tieEmplyee;
    this.tieEstablished = tieEstablished;
    this.tieExp1 = tieExp1;
    this.tieExp2 = tieExp2;
    this.tieExp3 = tieExp3;
    this.tieExp4 = tieExp4;
    this.tieExp5 = tieExp5;
    this.tieExpiry = tieExpiry;
    this.tieName1 = tieName1;
    this.tieName2 = tieName2;
    this.tieName3 = tieName3;
    this.tieName4 = tieName4;
    this.tieName5 = tieName5;
    this.tieNetProfitMargin = tieNetProfitMargin;
    this.tieNumber = tieNumber;
    this.tieNumber1 = tieNumber1;
    this.tieNumber2 = tieNumber2;
    this.tieNumber3 = tieNumber3;
    this.tieNumber4 = tieNumber4;
    this.tieNumber5 = tieNumber5;
    this.tieSalesVoluem = tieSalesVoluem;
    this.tieType = tieType;
    this.tir = tir;
    this.title1 = title1;
    this.title112 = title112;
    this.titleDir = titleDir;
    this.titleDoc = titleDoc;
    this.titleForm27 = titleForm27;
    this.titleFormA = titleFormA;
    this.titleFormAB = titleFormAB;
    this.titleN1 = titleN1;
    this.titleN102 = titleN102;
    this.titleN1021 = titleN1021;
    this.titleN10211 = titleN10211;
    this.titleN11 = titleN11;
    this.titleN111 = titleN111;
    this.titleN11100 = titleN11100;
    this.titleN1111 = titleN1111;
    this.titleN111110 = titleN111110;
    this.titleOut = titleOut;
    this.tvPhone = tvPhone;
    this.txtTop = txtTop;
    this.uploadFiles = uploadFiles;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower return type RelativeLayout, which Java accepts
   * as a covariant return. A caller such as an activity can pass the result to setContentView to
   * show the whole tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, LayoutInflater has nothing to
   * build layout parameters from. The layout_ attributes on the root element therefore only take
   * effect once the root is added to a container, for example through setContentView.
   */
  @NonNull
  public static ActivityBusinessInfoDetailedKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. When attachToParent is true, parent must be
   * non-null, since addView is called on it directly. With a parent given and attachToParent
   * false, the root gets layout parameters generated by parent but is not added to it, which suits
   * containers that add views themselves.
   */
  @NonNull
  public static ActivityBusinessInfoDetailedKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed regardless of attachToParent. With true, LayoutInflater would return
    // the parent instead of the inflated root, and bind would then search from the wrong view.
    // Attaching by hand below keeps the inflated root as the value passed to bind.
    View root = inflater.inflate(R.layout.activity_business_info_detailed_kyc, parent, false);
    if (attachToParent) {
      // Attaching happens before binding, so if bind throws for a missing id, the inflated root
      // stays a child of parent.
      parent.addView(root);
    }
    // Whatever bind throws passes through unchanged, so inflate fails with the same
    // NullPointerException and message that a direct bind call would produce.
    return bind(root);
  }

  /**
   * Builds a binding around a tree that already exists, for example one inflated elsewhere from
   * this layout. It never returns null. The root must be a RelativeLayout, because it is cast once
   * the searches reach main and again for the constructor. A root of another class fails with
   * ClassCastException, unless an earlier id was missing, in which case the missing-id exception
   * comes first.
   */
  @NonNull
  public static ActivityBusinessInfoDetailedKycBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first one missing ends the lookup.
    int id;
    // The labeled block works as a forward jump. Each break leaves it with id still naming the
    // failed search and skips the return, so the code after the block runs only on failure. id is
    // declared outside the block so that this code can still read it.
    missingId: {
      // id is written before each search, not after, so after a break it holds exactly the id
      // whose search returned null.
      id = R.id.associationImv;
      // findChildViewById returns null when rootView is not a ViewGroup or when no child's subtree
      // contains the id. If two views share an id, it returns the match found under the earliest
      // child. The generic result is cast on assignment, so a view of the wrong class under this
      // id throws ClassCastException here instead of taking the break.
      ImageView associationImv = ViewBindings.findChildViewById(rootView, id);
      if (associationImv == null) {
        break missingId;
      }

      id = R.id.authorityImage;
      ImageView authorityImage = ViewBindings.findChildViewById(rootView, id);
      if (authorityImage == null) {
        break missingId;
      }

      // Like each lookup, this one runs only if the previous ones succeeded. A missing
      // associationImv or authorityImage means btnBack is never searched, so the exception reports
      // only the earliest failure in the sequence.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.categoryRV;
      RelativeLayout categoryRV = ViewBindings.findChildViewById(rootView, id);
      if (categoryRV == null) {
        break missingId;
      }

      id = R.id.datePickerRv;
      RelativeLayout datePickerRv = ViewBindings.findChildViewById(rootView, id);
      if (datePickerRv == null) {
        break missingId;
      }

      id = R.id.directorInformation;
      RelativeLayout directorInformation = ViewBindings.findChildViewById(rootView, id);
      if (directorInformation == null) {
        break missingId;
      }

      id = R.id.editType;
      RelativeLayout editType = ViewBindings.findChildViewById(rootView, id);
      if (editType == null) {
        break missingId;
      }

      id = R.id.errorAssoci;
      ImageView errorAssoci = ViewBindings.findChildViewById(rootView, id);
      if (errorAssoci == null) {
        break missingId;
      }

      id = R.id.errorAuth;
      ImageView errorAuth = ViewBindings.findChildViewById(rootView, id);
      if (errorAuth == null) {
        break missingId;
      }

      id = R.id.errorBill;
      ImageView errorBill = ViewBindings.findChildViewById(rootView, id);
      if (errorBill == null) {
        break missingId;
      }

      id = R.id.errorBoard;
      ImageView errorBoard = ViewBindings.findChildViewById(rootView, id);
      if (errorBoard == null) {
        break missingId;
      }

      // Worked case: errorCF1 is present and errorCF2 is missing. id is set to R.id.errorCF2, the
      // search returns null and the break fires, so the message ends with id/errorCF2. errorCF3 to
      // errorCF5 are not searched.
      id = R.id.errorCF1;
      ImageView errorCF1 = ViewBindings.findChildViewById(rootView, id);
      if (errorCF1 == null) {
        break missingId;
      }

      id = R.id.errorCF2;
      ImageView errorCF2 = ViewBindings.findChildViewById(rootView, id);
      if (errorCF2 == null) {
        break missingId;
      }

      id = R.id.errorCF3;
      ImageView errorCF3 = ViewBindings.findChildViewById(rootView, id);
      if (errorCF3 == null) {
        break missingId;
      }

      id = R.id.errorCF4;
      ImageView errorCF4 = ViewBindings.findChildViewById(rootView, id);
      if (errorCF4 == null) {
        break missingId;
      }

      id = R.id.errorCF5;
      ImageView errorCF5 = ViewBindings.findChildViewById(rootView, id);
      if (errorCF5 == null) {
        break missingId;
      }

      id = R.id.errorFirm;
      ImageView errorFirm = ViewBindings.findChildViewById(rootView, id);
      if (errorFirm == null) {
        break missingId;
      }

      id = R.id.errorForm29;
      ImageView errorForm29 = ViewBindings.findChildViewById(rootView, id);
      if (errorForm29 == null) {
        break missingId;
      }

      id = R.id.errorFormA;
      ImageView errorFormA = ViewBindings.findChildViewById(rootView, id);
      if (errorFormA == null) {
        break missingId;
      }

      id = R.id.errorInside;
      ImageView errorInside = ViewBindings.findChildViewById(rootView, id);
      if (errorInside == null) {
        break missingId;
      }

      id = R.id.errorMemo;
      ImageView errorMemo = ViewBindings.findChildViewById(rootView, id);
      if (errorMemo == null) {
        break missingId;
      }

      id = R.id.errorNtn;
      ImageView errorNtn = ViewBindings.findChildViewById(rootView, id);
      if (errorNtn == null) {
        break missingId;
      }

      id = R.id.errorOutside;
      ImageView errorOutside = ViewBindings.findChildViewById(rootView, id);
      if (errorOutside == null) {
        break missingId;
      }

      id = R.id.errorPB1;
      ImageView errorPB1 = ViewBindings.findChildViewById(rootView, id);
      if (errorPB1 == null) {
        break missingId;
      }

      id = R.id.errorPB2;
      ImageView errorPB2 = ViewBindings.findChildViewById(rootView, id);
      if (errorPB2 == null) {
        break missingId;
      }

      id = R.id.errorPB3;
      ImageView errorPB3 = ViewBindings.findChildViewById(rootView, id);
      if (errorPB3 == null) {
        break missingId;
      }

      id = R.id.errorPB4;
      ImageView errorPB4 = ViewBindings.findChildViewById(rootView, id);
      if (errorPB4 == null) {
        break missingId;
      }

      id = R.id.errorPB5;
      ImageView errorPB5 = ViewBindings.findChildViewById(rootView, id);
      if (errorPB5 == null) {
        break missingId;
      }

      id = R.id.errorPartnerDeed;
      ImageView errorPartnerDeed = ViewBindings.findChildViewById(rootView, id);
      if (errorPartnerDeed == null) {
        break missingId;
      }

      id = R.id.errorVisiting;
      ImageView errorVisiting = ViewBindings.findChildViewById(rootView, id);
      if (errorVisiting == null) {
        break missingId;
      }

      id = R.id.expiryRV;
      RelativeLayout expiryRV = ViewBindings.findChildViewById(rootView, id);
      if (expiryRV == null) {
        break missingId;
      }

      id = R.id.form29Imv;
      ImageView form29Imv = ViewBindings.findChildViewById(rootView, id);
      if (form29Imv == null) {
        break missingId;
      }

      id = R.id.imvBordResolution;
      ImageView imvBordResolution = ViewBindings.findChildViewById(rootView, id);
      if (imvBordResolution == null) {
        break missingId;
      }

      id = R.id.imvCB1;
      ImageView imvCB1 = ViewBindings.findChildViewById(rootView, id);
      if (imvCB1 == null) {
        break missingId;
      }

      id = R.id.imvCB2;
      ImageView imvCB2 = ViewBindings.findChildViewById(rootView, id);
      if (imvCB2 == null) {
        break missingId;
      }

      id = R.id.imvCB3;
      ImageView imvCB3 = ViewBindings.findChildViewById(rootView, id);
      if (imvCB3 == null) {
        break missingId;
      }

      id = R.id.imvCB4;
      ImageView imvCB4 = ViewBindings.findChildViewById(rootView, id);
      if (imvCB4 == null) {
        break missingId;
      }

      id = R.id.imvCB5;
      ImageView imvCB5 = ViewBindings.findChildViewById(rootView, id);
      if (imvCB5 == null) {
        break missingId;
      }

      id = R.id.imvCF1;
      ImageView imvCF1 = ViewBindings.findChildViewById(rootView, id);
      if (imvCF1 == null) {
        break missingId;
      }

      id = R.id.imvCF2;
      ImageView imvCF2 = ViewBindings.findChildViewById(rootView, id);
      if (imvCF2 == null) {
        break missingId;
      }

      id = R.id.imvCF3;
      ImageView imvCF3 = ViewBindings.findChildViewById(rootView, id);
      if (imvCF3 == null) {
        break missingId;
      }

      id = R.id.imvCF4;
      ImageView imvCF4 = ViewBindings.findChildViewById(rootView, id);
      if (imvCF4 == null) {
        break missingId;
      }

      id = R.id.imvCF5;
      ImageView imvCF5 = ViewBindings.findChildViewById(rootView, id);
      if (imvCF5 == null) {
        break missingId;
      }

      id = R.id.imvFormA;
      ImageView imvFormA = ViewBindings.findChildViewById(rootView, id);
      if (imvFormA == null) {
        break missingId;
      }

      id = R.id.imvInside;
      ImageView imvInside = ViewBindings.findChildViewById(rootView, id);
      if (imvInside == null) {
        break missingId;
      }

      id = R.id.imvMemo;
      ImageView imvMemo = ViewBindings.findChildViewById(rootView, id);
      if (imvMemo == null) {
        break missingId;
      }

      id = R.id.imvNtn;
      ImageView imvNtn = ViewBindings.findChildViewById(rootView, id);
      if (imvNtn == null) {
        break missingId;
      }

      id = R.id.imvOutside;
      ImageView imvOutside = ViewBindings.findChildViewById(rootView, id);
      if (imvOutside == null) {
        break missingId;
      }

      id = R.id.imvPartnershipDeed;
      ImageView imvPartnershipDeed = ViewBindings.findChildViewById(rootView, id);
      if (imvPartnershipDeed == null) {
        break missingId;
      }

      id = R.id.imvProperiterShip;
      ImageView imvProperiterShip = ViewBindings.findChildViewById(rootView, id);
      if (imvProperiterShip == null) {
        break missingId;
      }

      id = R.id.imvUtility;
      ImageView imvUtility = ViewBindings.findChildViewById(rootView, id);
      if (imvUtility == null) {
        break missingId;
      }

      id = R.id.imvVisiting;
      ImageView imvVisiting = ViewBindings.findChildViewById(rootView, id);
      if (imvVisiting == null) {
        break missingId;
      }

      // infoD is the last id searched before main. The root only has to be a RelativeLayout once
      // this check has passed.
      id = R.id.infoD;
      ImageButton infoD = ViewBindings.findChildViewById(rootView, id);
      if (infoD == null) {
        break missingId;
      }

      // The root itself is used here instead of a search, because findChildViewById only looks
      // below rootView and would never return it. No null check is needed, since rootView is
      // already required to be non-null.
      RelativeLayout main = (RelativeLayout) rootView;

      // Searching resumes after the root cast with the same pattern, so the order of checks still
      // follows the order of the fields.
      id = R.id.old;
      LinearLayout old = ViewBindings.findChildViewById(rootView, id);
      if (old == null) {
        break missingId;
      }

      id = R.id.p1;
      TextView p1 = ViewBindings.findChildViewById(rootView, id);
      if (p1 == null) {
        break missingId;
      }

      id = R.id.partnerInformation;
      RelativeLayout partnerInformation = ViewBindings.findChildViewById(rootView, id);
      if (partnerInformation == null) {
        break missingId;
      }

      id = R.id.partnerRV;
      LinearLayout partnerRV = ViewBindings.findChildViewById(rootView, id);
      if (partnerRV == null) {
        break missingId;
      }

      id = R.id.privateRv;
      LinearLayout privateRv = ViewBindings.findChildViewById(rootView, id);
      if (privateRv == null) {
        break missingId;
      }

      // Each RadioButton is searched from the root, not from its RadioGroup. A button is therefore
      // found wherever it sits, as long as it is below the root.
      id = R.id.radioButtonClub;
      RadioButton radioButtonClub = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonClub == null) {
        break missingId;
      }

      id = R.id.radioButtonPartnership;
      RadioButton radioButtonPartnership = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPartnership == null) {
        break missingId;
      }

      id = R.id.radioButtonPrivateLtd;
      RadioButton radioButtonPrivateLtd = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPrivateLtd == null) {
        break missingId;
      }

      id = R.id.radioButtonPublicLtd;
      RadioButton radioButtonPublicLtd = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPublicLtd == null) {
        break missingId;
      }

      id = R.id.radioButtonSocietyTrust;
      RadioButton radioButtonSocietyTrust = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSocietyTrust == null) {
        break missingId;
      }

      id = R.id.radioButtonSoleProprietorship;
      RadioButton radioButtonSoleProprietorship = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSoleProprietorship == null) {
        break missingId;
      }

      // The RadioGroups are searched after the RadioButtons. A missing button is therefore
      // reported ahead of a missing group, even when the group that would contain it is also
      // absent.
      id = R.id.radioGroupAuth;
      RadioGroup radioGroupAuth = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAuth == null) {
        break missingId;
      }

      id = R.id.radioGroupLegalRow1;
      RadioGroup radioGroupLegalRow1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLegalRow1 == null) {
        break missingId;
      }

      id = R.id.radioGroupLegalRow2;
      RadioGroup radioGroupLegalRow2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLegalRow2 == null) {
        break missingId;
      }

      id = R.id.radioGroupLegalRow3;
      RadioGroup radioGroupLegalRow3 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLegalRow3 == null) {
        break missingId;
      }

      id = R.id.registrationImv;
      ImageView registrationImv = ViewBindings.findChildViewById(rootView, id);
      if (registrationImv == null) {
        break missingId;
      }

      // rlTop is required like every other view, because bind has no optional lookups. Any id
      // absent from the layout resource in use makes bind fail, even if the caller never reads
      // that field.
      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv1;
      LinearLayout rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      LinearLayout rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv3;
      LinearLayout rv3 = ViewBindings.findChildViewById(rootView, id);
      if (rv3 == null) {
        break missingId;
      }

      id = R.id.rv4;
      LinearLayout rv4 = ViewBindings.findChildViewById(rootView, id);
      if (rv4 == null) {
        break missingId;
      }

      id = R.id.rv5;
      LinearLayout rv5 = ViewBindings.findChildViewById(rootView, id);
      if (rv5 == null) {
        break missingId;
      }

      id = R.id.rvAccociation;
      RelativeLayout rvAccociation = ViewBindings.findChildViewById(rootView, id);
      if (rvAccociation == null) {
        break missingId;
      }

      id = R.id.rvAuthLatter;
      RelativeLayout rvAuthLatter = ViewBindings.findChildViewById(rootView, id);
      if (rvAuthLatter == null) {
        break missingId;
      }

      id = R.id.rvBoardResolution;
      RelativeLayout rvBoardResolution = ViewBindings.findChildViewById(rootView, id);
      if (rvBoardResolution == null) {
        break missingId;
      }

      id = R.id.rvEdit;
      RelativeLayout rvEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvEdit == null) {
        break missingId;
      }

      id = R.id.rvEditNew;
      RelativeLayout rvEditNew = ViewBindings.findChildViewById(rootView, id);
      if (rvEditNew == null) {
        break missingId;
      }

      // rvExp1 to rvExp5 are searched one after another. With only rvExp3 missing, the first two
      // succeed and the break fires at rvExp3, with id set to R.id.rvExp3.
      id = R.id.rvExp1;
      RelativeLayout rvExp1 = ViewBindings.findChildViewById(rootView, id);
      if (rvExp1 == null) {
        break missingId;
      }

      id = R.id.rvExp2;
      RelativeLayout rvExp2 = ViewBindings.findChildViewById(rootView, id);
      if (rvExp2 == null) {
        break missingId;
      }

      id = R.id.rvExp3;
      RelativeLayout rvExp3 = ViewBindings.findChildViewById(rootView, id);
      if (rvExp3 == null) {
        break missingId;
      }

      id = R.id.rvExp4;
      RelativeLayout rvExp4 = ViewBindings.findChildViewById(rootView, id);
      if (rvExp4 == null) {
        break missingId;
      }

      id = R.id.rvExp5;
      RelativeLayout rvExp5 = ViewBindings.findChildViewById(rootView, id);
      if (rvExp5 == null) {
        break missingId;
      }

      id = R.id.rvFirmRegistration;
      RelativeLayout rvFirmRegistration = ViewBindings.findChildViewById(rootView, id);
      if (rvFirmRegistration == null) {
        break missingId;
      }

      id = R.id.rvForm29;
      RelativeLayout rvForm29 = ViewBindings.findChildViewById(rootView, id);
      if (rvForm29 == null) {
        break missingId;
      }

      id = R.id.rvFormA;
      RelativeLayout rvFormA = ViewBindings.findChildViewById(rootView, id);
      if (rvFormA == null) {
        break missingId;
      }

      id = R.id.rvInside;
      RelativeLayout rvInside = ViewBindings.findChildViewById(rootView, id);
      if (rvInside == null) {
        break missingId;
      }

      id = R.id.rvNtn;
      RelativeLayout rvNtn = ViewBindings.findChildViewById(rootView, id);
      if (rvNtn == null) {
        break missingId;
      }

      id = R.id.rvOld1;
      LinearLayout rvOld1 = ViewBindings.findChildViewById(rootView, id);
      if (rvOld1 == null) {
        break missingId;
      }

      id = R.id.rvOld2;
      LinearLayout rvOld2 = ViewBindings.findChildViewById(rootView, id);
      if (rvOld2 == null) {
        break missingId;
      }

      id = R.id.rvOld3;
      LinearLayout rvOld3 = ViewBindings.findChildViewById(rootView, id);
      if (rvOld3 == null) {
        break missingId;
      }

      id = R.id.rvOld4;
      LinearLayout rvOld4 = ViewBindings.findChildViewById(rootView, id);
      if (rvOld4 == null) {
        break missingId;
      }

      id = R.id.rvOld5;
      LinearLayout rvOld5 = ViewBindings.findChildViewById(rootView, id);
      if (rvOld5 == null) {
        break missingId;
      }

      id = R.id.rvOutside;
      RelativeLayout rvOutside = ViewBindings.findChildViewById(rootView, id);
      if (rvOutside == null) {
        break missingId;
      }

      // rvPB1 to rvPB5 follow the same consecutive pattern. A failure at any member stops the walk
      // before rvPartnerShip and everything after it.
      id = R.id.rvPB1;
      RelativeLayout rvPB1 = ViewBindings.findChildViewById(rootView, id);
      if (rvPB1 == null) {
        break missingId;
      }

      id = R.id.rvPB2;
      RelativeLayout rvPB2 = ViewBindings.findChildViewById(rootView, id);
      if (rvPB2 == null) {
        break missingId;
      }

      id = R.id.rvPB3;
      RelativeLayout rvPB3 = ViewBindings.findChildViewById(rootView, id);
      if (rvPB3 == null) {
        break missingId;
      }

      id = R.id.rvPB4;
      RelativeLayout rvPB4 = ViewBindings.findChildViewById(rootView, id);
      if (rvPB4 == null) {
        break missingId;
      }

      id = R.id.rvPB5;
      RelativeLayout rvPB5 = ViewBindings.findChildViewById(rootView, id);
      if (rvPB5 == null) {
        break missingId;
      }

      id = R.id.rvPartnerShip;
      LinearLayout rvPartnerShip = ViewBindings.findChildViewById(rootView, id);
      if (rvPartnerShip == null) {
        break missingId;
      }

      id = R.id.rvPartnerShipDeed;
      RelativeLayout rvPartnerShipDeed = ViewBindings.findChildViewById(rootView, id);
      if (rvPartnerShipDeed == null) {
        break missingId;
      }

      id = R.id.rvPrivate;
      LinearLayout rvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivate == null) {
        break missingId;
      }

      id = R.id.rvPrivate1;
      LinearLayout rvPrivate1 = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivate1 == null) {
        break missingId;
      }

      id = R.id.rvPrivate12;
      LinearLayout rvPrivate12 = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivate12 == null) {
        break missingId;
      }

      id = R.id.rvPrivateMemo;
      RelativeLayout rvPrivateMemo = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivateMemo == null) {
        break missingId;
      }

      // rvProperiterShip is a LinearLayout while rvProperiterShipL is a RelativeLayout. The
      // trailing L is only part of the id name, so the two lookups cast to different classes.
      id = R.id.rvProperiterShip;
      LinearLayout rvProperiterShip = ViewBindings.findChildViewById(rootView, id);
      if (rvProperiterShip == null) {
        break missingId;
      }

      id = R.id.rvProperiterShipL;
      RelativeLayout rvProperiterShipL = ViewBindings.findChildViewById(rootView, id);
      if (rvProperiterShipL == null) {
        break missingId;
      }

      id = R.id.rvSign;
      LinearLayout rvSign = ViewBindings.findChildViewById(rootView, id);
      if (rvSign == null) {
        break missingId;
      }

      id = R.id.rvSignature;
      RelativeLayout rvSignature = ViewBindings.findChildViewById(rootView, id);
      if (rvSignature == null) {
        break missingId;
      }

      // rvSignature and rvSignatureWhite are two separate ids searched back to back. Either one
      // missing stops bind, independent of the other.
      id = R.id.rvSignatureWhite;
      RelativeLayout rvSignatureWhite = ViewBindings.findChildViewById(rootView, id);
      if (rvSignatureWhite == null) {
        break missingId;
      }

      id = R.id.rvUtility;
      RelativeLayout rvUtility = ViewBindings.findChildViewById(rootView, id);
      if (rvUtility == null) {
        break missingId;
      }

      id = R.id.rvVisiting;
      RelativeLayout rvVisiting = ViewBindings.findChildViewById(rootView, id);
      if (rvVisiting == null) {
        break missingId;
      }

      // rvpF1 to rvpF5 are searched after rvVisiting. Their lower-case p keeps them distinct from
      // the rvPB series searched earlier.
      id = R.id.rvpF1;
      RelativeLayout rvpF1 = ViewBindings.findChildViewById(rootView, id);
      if (rvpF1 == null) {
        break missingId;
      }

      id = R.id.rvpF2;
      RelativeLayout rvpF2 = ViewBindings.findChildViewById(rootView, id);
      if (rvpF2 == null) {
        break missingId;
      }

      id = R.id.rvpF3;
      RelativeLayout rvpF3 = ViewBindings.findChildViewById(rootView, id);
      if (rvpF3 == null) {
        break missingId;
      }

      id = R.id.rvpF4;
      RelativeLayout rvpF4 = ViewBindings.findChildViewById(rootView, id);
      if (rvpF4 == null) {
        break missingId;
      }

      id = R.id.rvpF5;
      RelativeLayout rvpF5 = ViewBindings.findChildViewById(rootView, id);
      if (rvpF5 == null) {
        break missingId;
      }

      id = R.id.signatureImage;
      ImageView signatureImage = ViewBindings.findChildViewById(rootView, id);
      if (signatureImage == null) {
        break missingId;
      }

      id = R.id.stamp;
      TextView stamp = ViewBindings.findChildViewById(rootView, id);
      if (stamp == null) {
        break missingId;
      }

      id = R.id.stampImage;
      ImageView stampImage = ViewBindings.findChildViewById(rootView, id);
      if (stampImage == null) {
        break missingId;
      }

      // The Button lookup follows the same cast rule as the rest: any subclass of Button under
      // this id passes, while a view of an unrelated class throws ClassCastException at this
      // assignment.
      id = R.id.submitNewButton;
      Button submitNewButton = ViewBindings.findChildViewById(rootView, id);
      if (submitNewButton == null) {
        break missingId;
      }

      // First TextInputEditText search. A plain EditText under this id would not pass, because
      // TextInputEditText is a subclass of EditText and the cast needs at least the declared
      // class.
      id = R.id.tie6Monsale;
      TextInputEditText tie6Monsale = ViewBindings.findChildViewById(rootView, id);
      if (tie6Monsale == null) {
        break missingId;
      }

      id = R.id.tieAuthName;
      TextInputEditText tieAuthName = ViewBindings.findChildViewById(rootView, id);
      if (tieAuthName == null) {
        break missingId;
      }

      id = R.id.tieAvgTrx;
      TextInputEditText tieAvgTrx = ViewBindings.findChildViewById(rootView, id);
      if (tieAvgTrx == null) {
        break missingId;
      }

      id = R.id.tieBusinesRegDate;
      TextInputEditText tieBusinesRegDate = ViewBindings.findChildViewById(rootView, id);
      if (tieBusinesRegDate == null) {
        break missingId;
      }

      id = R.id.tieBusinessEMail;
      TextInputEditText tieBusinessEMail = ViewBindings.findChildViewById(rootView, id);
      if (tieBusinessEMail == null) {
        break missingId;
      }

      id = R.id.tieBusinessName;
      TextInputEditText tieBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tieBusinessName == null) {
        break missingId;
      }

      id = R.id.tieCity;
      TextInputEditText tieCity = ViewBindings.findChildViewById(rootView, id);
      if (tieCity == null) {
        break missingId;
      }

      id = R.id.tieEmplyee;
      TextInputEditText tieEmplyee = ViewBindings.findChildViewById(rootView, id);
      if (tieEmplyee == null) {
        break missingId;
      }

      id = R.id.tieEstablished;
      TextInputEditText tieEstablished = ViewBindings.findChildViewById(rootView, id);
      if (tieEstablished == null) {
        break missingId;
      }

      id = R.id.tieExp1;
      TextInputEditText tieExp1 = ViewBindings.findChildViewById(rootView, id);
      if (tieExp1 == null) {
        break missingId;
      }

      id = R.id.tieExp2;
      TextInputEditText tieExp2 = ViewBindings.findChildViewById(rootView, id);
      if (tieExp2 == null) {
        break missingId;
      }

      id = R.id.tieExp3;
      TextInputEditText tieExp3 = ViewBindings.findChildViewById(rootView, id);
      if (tieExp3 == null) {
        break missingId;
      }

      id = R.id.tieExp4;
      TextInputEditText tieExp4 = ViewBindings.findChildViewById(rootView, id);
      if (tieExp4 == null) {
        break missingId;
      }

      id = R.id.tieExp5;
      TextInputEditText tieExp5 = ViewBindings.findChildViewById(rootView, id);
      if (tieExp5 == null) {
        break missingId;
      }

      id = R.id.tieExpiry;
      TextInputEditText tieExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tieExpiry == null) {
        break missingId;
      }

      id = R.id.tieName1;
      TextInputEditText tieName1 = ViewBindings.findChildViewById(rootView, id);
      if (tieName1 == null) {
        break missingId;
      }

      id = R.id.tieName2;
      TextInputEditText tieName2 = ViewBindings.findChildViewById(rootView, id);
      if (tieName2 == null) {
        break missingId;
      }

      id = R.id.tieName3;
      TextInputEditText tieName3 = ViewBindings.findChildViewById(rootView, id);
      if (tieName3 == null) {
        break missingId;
      }

      id = R.id.tieName4;
      TextInputEditText tieName4 = ViewBindings.findChildViewById(rootView, id);
      if (tieName4 == null) {
        break missingId;
      }

      id = R.id.tieName5;
      TextInputEditText tieName5 = ViewBindings.findChildViewById(rootView, id);
      if (tieName5 == null) {
        break missingId;
      }

      id = R.id.tieNetProfitMargin;
      TextInputEditText tieNetProfitMargin = ViewBindings.findChildViewById(rootView, id);
      if (tieNetProfitMargin == null) {
        break missingId;
      }

      // tieNumber is searched before tieNumber1, so when both are missing the message names
      // tieNumber.
      id = R.id.tieNumber;
      TextInputEditText tieNumber = ViewBindings.findChildViewById(rootView, id);
      if (tieNumber == null) {
        break missingId;
      }

      id = R.id.tieNumber1;
      TextInputEditText tieNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tieNumber1 == null) {
        break missingId;
      }

      id = R.id.tieNumber2;
      TextInputEditText tieNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tieNumber2 == null) {
        break missingId;
      }

      id = R.id.tieNumber3;
      TextInputEditText tieNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tieNumber3 == null) {
        break missingId;
      }

      id = R.id.tieNumber4;
      TextInputEditText tieNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (tieNumber4 == null) {
        break missingId;
      }

      id = R.id.tieNumber5;
      TextInputEditText tieNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (tieNumber5 == null) {
        break missingId;
      }

      id = R.id.tieSalesVoluem;
      TextInputEditText tieSalesVoluem = ViewBindings.findChildViewById(rootView, id);
      if (tieSalesVoluem == null) {
        break missingId;
      }

      id = R.id.tieType;
      TextInputEditText tieType = ViewBindings.findChildViewById(rootView, id);
      if (tieType == null) {
        break missingId;
      }

      id = R.id.tir;
      TextInputEditText tir = ViewBindings.findChildViewById(rootView, id);
      if (tir == null) {
        break missingId;
      }

      // Each TextView search also accepts subclasses of TextView, which on the platform include
      // Button and EditText. The class check here is therefore looser than the one for the input
      // fields.
      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title112;
      TextView title112 = ViewBindings.findChildViewById(rootView, id);
      if (title112 == null) {
        break missingId;
      }

      id = R.id.titleDir;
      TextView titleDir = ViewBindings.findChildViewById(rootView, id);
      if (titleDir == null) {
        break missingId;
      }

      id = R.id.titleDoc;
      TextView titleDoc = ViewBindings.findChildViewById(rootView, id);
      if (titleDoc == null) {
        break missingId;
      }

      id = R.id.titleForm27;
      TextView titleForm27 = ViewBindings.findChildViewById(rootView, id);
      if (titleForm27 == null) {
        break missingId;
      }

      id = R.id.titleFormA;
      TextView titleFormA = ViewBindings.findChildViewById(rootView, id);
      if (titleFormA == null) {
        break missingId;
      }

      id = R.id.titleFormAB;
      TextView titleFormAB = ViewBindings.findChildViewById(rootView, id);
      if (titleFormAB == null) {
        break missingId;
      }

      id = R.id.titleN1;
      TextView titleN1 = ViewBindings.findChildViewById(rootView, id);
      if (titleN1 == null) {
        break missingId;
      }

      id = R.id.titleN102;
      TextView titleN102 = ViewBindings.findChildViewById(rootView, id);
      if (titleN102 == null) {
        break missingId;
      }

      id = R.id.titleN1021;
      TextView titleN1021 = ViewBindings.findChildViewById(rootView, id);
      if (titleN1021 == null) {
        break missingId;
      }

      id = R.id.titleN10211;
      TextView titleN10211 = ViewBindings.findChildViewById(rootView, id);
      if (titleN10211 == null) {
        break missingId;
      }

      id = R.id.titleN11;
      TextView titleN11 = ViewBindings.findChildViewById(rootView, id);
      if (titleN11 == null) {
        break missingId;
      }

      id = R.id.titleN111;
      TextView titleN111 = ViewBindings.findChildViewById(rootView, id);
      if (titleN111 == null) {
        break missingId;
      }

      id = R.id.titleN11100;
      TextView titleN11100 = ViewBindings.findChildViewById(rootView, id);
      if (titleN11100 == null) {
        break missingId;
      }

      id = R.id.titleN1111;
      TextView titleN1111 = ViewBindings.findChildViewById(rootView, id);
      if (titleN1111 == null) {
        break missingId;
      }

      id = R.id.titleN111110;
      TextView titleN111110 = ViewBindings.findChildViewById(rootView, id);
      if (titleN111110 == null) {
        break missingId;
      }

      id = R.id.titleOut;
      TextView titleOut = ViewBindings.findChildViewById(rootView, id);
      if (titleOut == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // Last search. If it succeeds, every required view has been found and control falls through
      // to the return.
      id = R.id.uploadFiles;
      RelativeLayout uploadFiles = ViewBindings.findChildViewById(rootView, id);
      if (uploadFiles == null) {
        break missingId;
      }

      // Passes every found view to the constructor in parameter order. rootView is cast again here
      // for the first argument, the same cast already done for main, so both fields hold one
      // object. Returning here exits bind and skips the exception code below.
      return new ActivityBusinessInfoDetailedKycBinding((RelativeLayout) rootView, associationImv,
          authorityImage, btnBack, categoryRV, datePickerRv, directorInformation, editType,
          errorAssoci, errorAuth, errorBill, errorBoard, errorCF1, errorCF2, errorCF3, errorCF4,
          errorCF5, errorFirm, errorForm29, errorFormA, errorInside, errorMemo, errorNtn,
          errorOutside, errorPB1, errorPB2, errorPB3, errorPB4, errorPB5, errorPartnerDeed,
          errorVisiting, expiryRV, form29Imv, imvBordResolution, imvCB1, imvCB2, imvCB3, imvCB4,
          imvCB5, imvCF1, imvCF2, imvCF3, imvCF4, imvCF5, imvFormA, imvInside, imvMemo, imvNtn,
          imvOutside, imvPartnershipDeed, imvProperiterShip, imvUtility, imvVisiting, infoD, main,
          old, p1, partnerInformation, partnerRV, privateRv, radioButtonClub,
          radioButtonPartnership, radioButtonPrivateLtd, radioButtonPublicLtd,
          radioButtonSocietyTrust, radioButtonSoleProprietorship, radioGroupAuth,
          radioGroupLegalRow1, radioGroupLegalRow2, radioGroupLegalRow3,
          registrationImv, rlTop, rv1, rv2, rv3, rv4, rv5, rvAccociation, rvAuthLatter,
          rvBoardResolution, rvEdit, rvEditNew, rvExp1, rvExp2, rvExp3, rvExp4, rvExp5,
          rvFirmRegistration, rvForm29, rvFormA, rvInside, rvNtn, rvOld1, rvOld2, rvOld3, rvOld4,
          rvOld5, rvOutside, rvPB1, rvPB2, rvPB3, rvPB4, rvPB5, rvPartnerShip, rvPartnerShipDeed,
          rvPrivate, rvPrivate1, rvPrivate12, rvPrivateMemo, rvProperiterShip, rvProperiterShipL,
          rvSign, rvSignature, rvSignatureWhite, rvUtility, rvVisiting, rvpF1, rvpF2, rvpF3, rvpF4,
          rvpF5, signatureImage, stamp, stampImage, submitNewButton, tie6Monsale, tieAuthName,
          tieAvgTrx, tieBusinesRegDate, tieBusinessEMail, tieBusinessName, tieCity, tieEmplyee,
          tieEstablished, tieExp1, tieExp2, tieExp3, tieExp4, tieExp5, tieExpiry, tieName1,
          tieName2, tieName3, tieName4, tieName5, tieNetProfitMargin, tieNumber, tieNumber1,
          tieNumber2, tieNumber3, tieNumber4, tieNumber5, tieSalesVoluem, tieType, tir, title1,
          title112, titleDir, titleDoc, titleForm27, titleFormA, titleFormAB, titleN1, titleN102,
          titleN1021, titleN10211, titleN11, titleN111, titleN11100, titleN1111, titleN111110,
          titleOut, tvPhone, txtTop, uploadFiles);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, of
    // the form package:id/entry; for a missing errorBill the name ends in id/errorBill. It would
    // throw Resources.NotFoundException for an id unknown to these resources, but every id here
    // comes from R.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed directly by that resource name, with no separator
    // added. The exception carries no other field, so callers that need to know which view failed
    // must read it from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
