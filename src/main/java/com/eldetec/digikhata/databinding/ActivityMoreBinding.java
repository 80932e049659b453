/*
 * Holds typed references to the views of the activity_more layout, so callers reach them without
 * repeated findViewById calls. Both inflate methods build the view tree from
 * R.layout.activity_more and hand it to bind. bind looks up each required child by id in a fixed
 * order and passes all of them, with the root, to the private constructor. The result cannot
 * change: every field is final and set once, and getRoot returns the root that the caller puts on
 * screen. If any required child is absent, bind throws a NullPointerException naming the first
 * missing id rather than returning a partial binding.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.eldetec.digikhata.R;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot without knowing
 * this layout. The class is final and its constructor private, so instances come only from bind,
 * called directly or through either inflate method. No field can be reassigned, so a binding stays
 * tied to the one tree it was built from. Inflating the layout again needs a new binding, because
 * an old one keeps pointing at the views of the old tree.
 */
public final class ActivityMoreBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts its argument to
   * RelativeLayout for this field and also stores that same object in the public rlParent field,
   * so both refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button Aboutus;

  @NonNull
  public final Button Applock;

  @NonNull
  public final Button Helpandsupport;

  @NonNull
  public final Button Setting;

  @NonNull
  public final Button SettingBB;

  @NonNull
  public final Button TermsandConditions;

  @NonNull
  public final Button WebSite;

  @NonNull
  public final Button btnAccounting;

  @NonNull
  public final Button btnBackup;

  @NonNull
  public final Button btnCards;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final Button btnDevices;

  @NonNull
  public final Button btnFacebook;

  @NonNull
  public final Button btnFaq;

  @NonNull
  public final Button btnInventory;

  @NonNull
  public final Button btnKYC;

  @NonNull
  public final Button btnQuick;

  @NonNull
  public final Button btnUsers;

  /**
   * Declared as RelativeLayout, unlike the Button fields with a btn prefix. The element with id
   * btncurrency must be a RelativeLayout or a subclass, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout btncurrency;

  @NonNull
  public final Button btnlogout;

  /**
   * Declared as TextView, so the element with id btnx may be any TextView, including a Button,
   * since Button extends TextView. Callers get only TextView methods through this field.
   */
  @NonNull
  public final TextView btnx;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView cen;

  @NonNull
  public final Button changeLan;

  @NonNull
  public final RelativeLayout constrain;

  @NonNull
  public final Button contact;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final RelativeLayout hh;

  /**
   * Bound from R.id.how_to: the field name drops the underscore and capitalises the next letter.
   * Renaming that id in the layout changes both the R constant and this field's name.
   */
  @NonNull
  public final Button howTo;

  @NonNull
  public final ImageView ibMenu;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivDigiKhata;

  @NonNull
  public final ImageView ivDigiPOS;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivGaveGot;

  @NonNull
  public final ImageView ivKYC;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivWhatsApp;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final ImageView ivedit;

  @NonNull
  public final LinearLayout linearAccount;

  @NonNull
  public final LinearLayout linearAdd;

  @NonNull
  public final LinearLayout linearBill;

  @NonNull
  public final LinearLayout linearBin;

  /**
   * Typed as Button despite the linear prefix. Only a Button or a subclass under id linearBin2
   * passes the assignment in bind, and code that treats this field as a LinearLayout will not
   * compile.
   */
  @NonNull
  public final Button linearBin2;

  @NonNull
  public final LinearLayout linearBisinessCards;

  /**
   * Comes from R.id.linear_bottom and follows the same underscore-to-camel-case naming as howTo.
   */
  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearBusinessCard;

  @NonNull
  public final LinearLayout linearBuy;

  @NonNull
  public final LinearLayout linearCards;

  @NonNull
  public final LinearLayout linearCash;

  @NonNull
  public final LinearLayout linearChange;

  /**
   * Also a Button, like linearBin2, so listeners and styling set through this field apply to a
   * Button and not to a container.
   */
  @NonNull
  public final Button linearDelete;

  @NonNull
  public final LinearLayout linearDetails;

  /**
   * A RelativeLayout rather than a LinearLayout, as is linearNotifications. The element under this
   * id must match that type for bind to succeed.
   */
  @NonNull
  public final RelativeLayout linearDigiPOS;

  @NonNull
  public final LinearLayout linearEarn;

  @NonNull
  public final LinearLayout linearEasypaisa;

  @NonNull
  public final LinearLayout linearEdi2;

  @NonNull
  public final LinearLayout linearEdit;

  @NonNull
  public final LinearLayout linearEnd;

  @NonNull
  public final LinearLayout linearHome;

  @NonNull
  public final LinearLayout linearKYC;

  @NonNull
  public final LinearLayout linearMoney;

  @NonNull
  public final LinearLayout linearMore;

  @NonNull
  public final LinearLayout linearMulti;

  @NonNull
  public final LinearLayout linearName;

  /**
   * RelativeLayout typed like linearDigiPOS. Children a caller adds here follow RelativeLayout's
   * positioning rules, not a linear stacking order.
   */
  @NonNull
  public final RelativeLayout linearNotifications;

  @NonNull
  public final LinearLayout linearOtherPOS;

  @NonNull
  public final LinearLayout linearPOS;

  @NonNull
  public final LinearLayout linearPay;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout linearStaff;

  @NonNull
  public final LinearLayout linearStock;

  @NonNull
  public final LinearLayout linearSubscription;

  @NonNull
  public final LinearLayout linearUsers;

  @NonNull
  public final LinearLayout linearloan;

  @NonNull
  public final TextView offMode;

  @NonNull
  public final TextView onMode;

  @NonNull
  public final Button privacyPolicy;

  @NonNull
  public final RelativeLayout profileRv;

  @NonNull
  public final RelativeLayout rlAddNumber;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlLoan;

  /**
   * Not found by id: bind casts the root itself into this field, so rlParent and getRoot() are the
   * same object. Changing this view's visibility or padding therefore changes the whole bound
   * tree.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RelativeLayout rlSub;

  @NonNull
  public final RelativeLayout rldark;

  @NonNull
  public final RelativeLayout rlquickEntry;

  @NonNull
  public final ImageView rotateImage;

  @NonNull
  public final ImageView rotateImage2;

  @NonNull
  public final ImageView rotateImage3;

  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final RelativeLayout rvHelp;

  @NonNull
  public final RelativeLayout rvv;

  @NonNull
  public final RelativeLayout rvv1;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Button shareapp;

  /**
   * SwitchCompat from AppCompat; its state is read and set through isChecked and setChecked. bind
   * attaches no listener, so any reaction to toggling must be wired by the holder of this binding.
   */
  @NonNull
  public final SwitchCompat switchQuick;

  @NonNull
  public final TextView text;

  /**
   * AppCompat Toolbar. Binding it does not make it the activity's action bar; that takes a
   * separate setSupportActionBar call outside this class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPOS;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStrength;

  @NonNull
  public final TextView tvSubExpire;

  @NonNull
  public final TextView tvSubName;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvowner;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtBill;

  @NonNull
  public final TextView txtDataBase;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final View v1;

  @NonNull
  public final View v1w;

  @NonNull
  public final View v1w2;

  @NonNull
  public final View v1w5;

  @NonNull
  public final View v2;

  @NonNull
  public final View v5;

  @NonNull
  public final View v7;

  @NonNull
  public final View v8;

  /**
   * vFaq, vdel, vlan, vu1 to vu7, vv17 and vvShare are typed only as View. bind accepts any
   * element class under those ids, and callers get only View methods such as setVisibility without
   * a cast.
   */
  @NonNull
  public final View vFaq;

  @NonNull
  public final View vdel;

  /**
   * bind only locates this pager and attaches no adapter, so it shows no pages until a caller sets
   * one.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View vlan;

  @NonNull
  public final View vu1;

  @NonNull
  public final View vu2;

  @NonNull
  public final View vu3;

  @NonNull
  public final View vu4;

  @NonNull
  public final View vu5;

  @NonNull
  public final View vu6;

  @NonNull
  public final View vu7;

  @NonNull
  public final View vv1;

  @NonNull
  public final View vv17;

  @NonNull
  public final View vvShare;

  @NonNull
  public final Button whatsapp;

  /**
   * Private, and called only from bind, which passes the views in the same order as these
   * parameters. Java matches arguments by position alone, so swapping two arguments of the same
   * type, such as two Buttons, still compiles but binds each field to the other view. The argument
   * list in bind must follow this list exactly.
   */
  private ActivityMoreBinding(@NonNull RelativeLayout rootView, @NonNull Button Aboutus,
      @NonNull Button Applock, @NonNull Button Helpandsupport, @NonNull Button Setting,
      @NonNull Button SettingBB, @NonNull Button TermsandConditions, @NonNull Button WebSite,
      @NonNull Button btnAccounting, @NonNull Button btnBackup, @NonNull Button btnCards,
      @NonNull Button btnChange, @NonNull Button btnDeleteAccount, @NonNull Button btnDevices,
      @NonNull Button btnFacebook, @NonNull Button btnFaq, @NonNull Button btnInventory,
      @NonNull Button btnKYC, @NonNull Button btnQuick, @NonNull Button btnUsers,
      @NonNull RelativeLayout btncurrency, @NonNull Button btnlogout, @NonNull TextView btnx,
      @NonNull CardView cardView, @NonNull TextView cen, @NonNull Button changeLan,
      @NonNull RelativeLayout constrain, @NonNull Button contact, @NonNull ImageView flag,
      @NonNull RelativeLayout hh, @NonNull Button howTo, @NonNull ImageView ibMenu,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView22,
      @NonNull ImageView imageView23, @NonNull ImageView imageView24, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView ivDigiKhata, @NonNull ImageView ivDigiPOS,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivGaveGot, @NonNull ImageView ivKYC,
      @NonNull ImageView ivNew, @NonNull ImageView ivWhatsApp, @NonNull ImageView ivYoutube,
      @NonNull ImageView ivedit, @NonNull LinearLayout linearAccount,
      @NonNull LinearLayout linearAdd, @NonNull LinearLayout linearBill,
      @NonNull LinearLayout linearBin, @NonNull Button linearBin2,
      @NonNull LinearLayout linearBisinessCards, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearBusinessCard, @NonNull LinearLayout linearBuy,
      @NonNull LinearLayout linearCards, @NonNull LinearLayout linearCash,
      @NonNull LinearLayout linearChange, @NonNull Button linearDelete,
      @NonNull LinearLayout linearDetails, @NonNull RelativeLayout linearDigiPOS,
      @NonNull LinearLayout linearEarn, @NonNull LinearLayout linearEasypaisa,
      @NonNull LinearLayout linearEdi2, @NonNull LinearLayout linearEdit,
      @NonNull LinearLayout linearEnd, @NonNull LinearLayout linearHome,
      @NonNull LinearLayout linearKYC, @NonNull LinearLayout linearMoney,
      @NonNull LinearLayout linearMore, @NonNull LinearLayout linearMulti,
      @NonNull LinearLayout linearName, @NonNull RelativeLayout linearNotifications,
      @NonNull LinearLayout linearOtherPOS, @NonNull LinearLayout linearPOS,
      @NonNull LinearLayout linearPay, @NonNull LinearLayout linearShare,
      @NonNull LinearLayout linearStaff, @NonNull LinearLayout linearStock,
      @NonNull LinearLayout linearSubscription, @NonNull LinearLayout linearUsers,
      @NonNull LinearLayout linearloan, @NonNull TextView offMode, @NonNull TextView onMode,
      @NonNull Button privacyPolicy, @NonNull RelativeLayout profileRv,
      @NonNull RelativeLayout rlAddNumber, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlLoan, @NonNull RelativeLayout rlParent, @NonNull RelativeLayout rlSub,
      @NonNull RelativeLayout rldark, @NonNull RelativeLayout rlquickEntry,
      @NonNull ImageView rotateImage, @NonNull ImageView rotateImage2,
      @NonNull ImageView rotateImage3, @NonNull RelativeLayout rv, @NonNull RelativeLayout rvHelp,
      @NonNull RelativeLayout rvv, @NonNull RelativeLayout rvv1, @NonNull ScrollView scroll,
      @NonNull Button shareapp, @NonNull SwitchCompat switchQuick, @NonNull TextView text,
      @NonNull Toolbar toolbar, @NonNull TextView tvCount, @NonNull TextView tvCount2,
      @NonNull TextView tvCurrency, @NonNull TextView tvEdit, @NonNull TextView tvInitials,
      @NonNull TextView tvName, @NonNull TextView tvPOS, @NonNull TextView tvPercent,
      @NonNull TextView tvPhone, @NonNull TextView tvProfile, @NonNull TextView tvSale,
      @NonNull TextView tvStatus, @NonNull TextView tvStrength, @NonNull TextView tvSubExpire,
      @NonNull TextView tvSubName, @NonNull TextView tvSymbol, @NonNull TextView tvowner,
      @NonNull TextView txName, @NonNull TextView txtAdd, @NonNull TextView txtBill,
      @NonNull TextView txtDataBase, @NonNull TextView txtEdit, @NonNull TextView txtMoney,
      @NonNull View v1, @NonNull View v1w, @NonNull View v1w2, @NonNull View v1w5,
      @NonNull View v2, @NonNull View v5, @NonNull View v7, @NonNull View v8, @NonNull View vFaq,
      @NonNull View vdel, @NonNull ViewPager viewPager, @NonNull View vlan, @NonNull View vu1,
      @NonNull View vu2, @NonNull View vu3, @NonNull View vu4, @NonNull View vu5,
      @NonNull View vu6, @NonNull View vu7, @NonNull View vv1, @NonNull View vv17,
      @NonNull View vvShare, @NonNull Button whatsapp) {
    // Stores each argument unchanged and checks nothing, because bind has already rejected every
    // null lookup before calling.
    this.rootView = rootView;
    this.Aboutus = Aboutus;
    this.Applock = Applock;
    this.Helpandsupport = Helpandsupport;
    this.Setting = Setting;
    this.SettingBB = SettingBB;
    this.TermsandConditions = TermsandConditions;
    this.WebSite = WebSite;
    this.btnAccounting = btnAccounting;
    this.btnBackup = btnBackup;
    this.btnCards = btnCards;
    this.btnChange = btnChange;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnDevices = btnDevices;
    this.btnFacebook = btnFacebook;
    this.btnFaq = btnFaq;
    this.btnInventory = btnInventory;
    this.btnKYC = btnKYC;
    this.btnQuick = btnQuick;
    this.btnUsers = btnUsers;
    this.btncurrency = btncurrency;
    this.btnlogout = btnlogout;
    this.btnx = btnx;
    this.cardView = cardView;
    this.cen = cen;
    this.changeLan = changeLan;
    this.constrain = constrain;
    this.contact = contact;
    this.flag = flag;
    this.hh = hh;
    this.howTo = howTo;
    this.ibMenu = ibMenu;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView22 = imageView22;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivDigiKhata = ivDigiKhata;
    this.ivDigiPOS = ivDigiPOS;
    this.ivFacebook = ivFacebook;
    this.ivGaveGot = ivGaveGot;
    this.ivKYC = ivKYC;
    this.ivNew = ivNew;
    this.ivWhatsApp = ivWhatsApp;
    this.ivYoutube = ivYoutube;
    this.ivedit = ivedit;
    this.linearAccount = linearAccount;
    this.linearAdd = linearAdd;
    this.linearBill = linearBill;
    this.linearBin = linearBin;
    this.linearBin2 = linearBin2;
    this.linearBisinessCards = linearBisinessCards;
    this.linearBottom = linearBottom;
    this.linearBusinessCard = linearBusinessCard;
    this.linearBuy = linearBuy;
    this.linearCards = linearCards;
    this.linearCash = linearCash;
    this.linearChange = linearChange;
    this.linearDelete = linearDelete;
    this.linearDetails = linearDetails;
    this.linearDigiPOS = linearDigiPOS;
    this.linearEarn = linearEarn;
    this.linearEasypaisa = linearEasypaisa;
    this.linearEdi2 = linearEdi2;
    this.linearEdit = linearEdit;
    this.linearEnd = linearEnd;
    this.linearHome = linearHome;
    this.linearKYC = linearKYC;
    this.linearMoney = linearMoney;
    this.linearMore = linearMore;
    this.linearMulti = linearMulti;
    this.linearName = linearName;
    this.linearNotifications = linearNotifications;
    this.linearOtherPOS = linearOtherPOS;
    this.linearPOS = linearPOS;
    this.linearPay = linearPay;
    this.linearShare = linearShare;
    this.linearStaff = linearStaff;
    this.linearStock = linearStock;
    this.linearSubscription = linearSubscription;
    this.linearUsers = linearUsers;
    this.linearloan = linearloan;
    this.offMode = offMode;
    this.onMode = onMode;
    this.privacyPolicy = privacyPolicy;
    this.profileRv = profileRv;
    this.rlAddNumber = rlAddNumber;
    this.rlBottom = rlBottom;
    this.rlLoan = rlLoan;
    this.rlParent = rlParent;
    this.rlSub = rlSub;
    this.rldark = rldark;
    this.rlquickEntry = rlquickEntry;
    this.rotateImage = rotateImage;
    this.rotateImage2 = rotateImage2;
    this.rotateImage3 = rotateImage3;
    this.rv = rv;
    this.rvHelp = rvHelp;
    this.rvv = rvv;
    this.rvv1 = rvv1;
    this.scroll = scroll;
    this.shareapp = shareapp;
    this.switchQuick = switchQuick;
    this.text = text;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvCount2 = tvCount2;
    this.tvCurrency = tvCurrency;
    this.tvEdit = tvEdit;
    this.tvInitials = tvInitials;
    this.tvName = tvName;
    this.tvPOS = tvPOS;
    this.tvPercent = tvPercent;
    this.tvPhone = tvPhone;
    this.tvProfile = tvProfile;
    this.tvSale = tvSale;
    this.tvStatus = tvStatus;
    this.tvStrength = tvStrength;
    this.tvSubExpire = tvSubExpire;
    this.tvSubName = tvSubName;
    this.tvSymbol = tvSymbol;
    this.tvowner = tvowner;
    this.txName = txName;
    this.txtAdd = txtAdd;
    this.txtBill = txtBill;
    this.txtDataBase = txtDataBase;
    this.txtEdit = txtEdit;
    this.txtMoney = txtMoney;
    this.v1 = v1;
    this.v1w = v1w;
    this.v1w2 = v1w2;
    this.v1w5 = v1w5;
    this.v2 = v2;
    this.v5 = v5;
    this.v7 = v7;
    this.v8 = v8;
    this.vFaq = vFaq;
    this.vdel = vdel;
    this.viewPager = viewPager;
    this.vlan = vlan;
    this.vu1 = vu1;
    this.vu2 = vu2;
    this.vu3 = vu3;
    this.vu4 = vu4;
    this.vu5 = vu5;
    this.vu6 = vu6;
    this.vu7 = vu7;
    this.vv1 = vv1;
    this.vv17 = vv17;
    this.vvShare = vvShare;
    this.whatsapp = whatsapp;
  }

  /**
   * The return type is narrowed from ViewBinding's View to RelativeLayout by a covariant override,
   * so callers can use RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment. With no parent,
   * LayoutInflater builds no layout params from the root's layout_ attributes, so the root's own
   * width and height settings are not applied until some container gives it params.
   */
  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_more, then adds the root to parent only when attachToParent is
   * true. Passing parent to inflate even without attaching lets LayoutInflater create layout
   * params of the parent's type from the root's layout attributes. When attachToParent is true,
   * parent must be non-null, since addView is called on it directly. Either way, the returned
   * binding's getRoot is the inflated root, not parent.
   */
  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated root itself. With
    // true, LayoutInflater returns parent instead, and bind would then search from the wrong view
    // and cast parent as the root.
    View root = inflater.inflate(R.layout.activity_more, parent, false);
    if (attachToParent) {
      // addView without explicit params uses the params the root already received during
      // inflation, and places the root after parent's existing children.
      parent.addView(root);
    }
    // bind runs after attachment, so if a required view is missing the exception is thrown while
    // the root stays added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a RelativeLayout containing all the required
   * ids, whether it came from these inflate methods or from elsewhere; it never inflates anything
   * itself. Views may sit at any depth below rootView. Each lookup returns one view per id, so a
   * repeated id binds only one of its views.
   */
  @NonNull
  public static ActivityMoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Labelled block used as a forward jump. Each break missingId skips the remaining lookups and
    // the return, landing at the exception code after the block. The only normal exit from the
    // block is the return, so reaching the code after it always means a lookup returned null.
    missingId: {
      // id is set before every lookup, so when a break happens it still holds the id that was just
      // searched and not found. The error message after the block depends on this ordering.
      id = R.id.Aboutus;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. If a view with this id exists but is not a Button, a ClassCastException is
      // thrown here rather than the missing-view exception.
      Button Aboutus = ViewBindings.findChildViewById(rootView, id);
      // Worked example: if the layout had no view with id Setting, the Aboutus, Applock and
      // Helpandsupport lookups succeed and the Setting lookup returns null. The break then leaves
      // the block with id equal to R.id.Setting, and the thrown message ends with id/Setting.
      // Views found before the failure are dropped along with the locals.
      if (Aboutus == null) {
        break missingId;
      }

      id = R.id.Applock;
      Button Applock = ViewBindings.findChildViewById(rootView, id);
      if (Applock == null) {
        break missingId;
      }

      id = R.id.Helpandsupport;
      Button Helpandsupport = ViewBindings.findChildViewById(rootView, id);
      if (Helpandsupport == null) {
        break missingId;
      }

      id = R.id.Setting;
      Button Setting = ViewBindings.findChildViewById(rootView, id);
      if (Setting == null) {
        break missingId;
      }

      id = R.id.SettingBB;
      Button SettingBB = ViewBindings.findChildViewById(rootView, id);
      if (SettingBB == null) {
        break missingId;
      }

      id = R.id.TermsandConditions;
      Button TermsandConditions = ViewBindings.findChildViewById(rootView, id);
      if (TermsandConditions == null) {
        break missingId;
      }

      id = R.id.WebSite;
      Button WebSite = ViewBindings.findChildViewById(rootView, id);
      if (WebSite == null) {
        break missingId;
      }

      id = R.id.btnAccounting;
      Button btnAccounting = ViewBindings.findChildViewById(rootView, id);
      if (btnAccounting == null) {
        break missingId;
      }

      id = R.id.btnBackup;
      Button btnBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnBackup == null) {
        break missingId;
      }

      id = R.id.btnCards;
      Button btnCards = ViewBindings.findChildViewById(rootView, id);
      if (btnCards == null) {
        break missingId;
      }

      id = R.id.btnChange;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      Button btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnDevices;
      Button btnDevices = ViewBindings.findChildViewById(rootView, id);
      if (btnDevices == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      Button btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnFaq;
      Button btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btnInventory;
      Button btnInventory = ViewBindings.findChildViewById(rootView, id);
      if (btnInventory == null) {
        break missingId;
      }

      id = R.id.btnKYC;
      Button btnKYC = ViewBindings.findChildViewById(rootView, id);
      if (btnKYC == null) {
        break missingId;
      }

      id = R.id.btnQuick;
      Button btnQuick = ViewBindings.findChildViewById(rootView, id);
      if (btnQuick == null) {
        break missingId;
      }

      id = R.id.btnUsers;
      Button btnUsers = ViewBindings.findChildViewById(rootView, id);
      if (btnUsers == null) {
        break missingId;
      }

      id = R.id.btncurrency;
      RelativeLayout btncurrency = ViewBindings.findChildViewById(rootView, id);
      if (btncurrency == null) {
        break missingId;
      }

      id = R.id.btnlogout;
      Button btnlogout = ViewBindings.findChildViewById(rootView, id);
      if (btnlogout == null) {
        break missingId;
      }

      id = R.id.btnx;
      // A Button placed under id btnx would also pass this cast, since the local is only a
      // TextView.
      TextView btnx = ViewBindings.findChildViewById(rootView, id);
      if (btnx == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cen;
      TextView cen = ViewBindings.findChildViewById(rootView, id);
      if (cen == null) {
        break missingId;
      }

      id = R.id.changeLan;
      Button changeLan = ViewBindings.findChildViewById(rootView, id);
      if (changeLan == null) {
        break missingId;
      }

      id = R.id.constrain;
      RelativeLayout constrain = ViewBindings.findChildViewById(rootView, id);
      if (constrain == null) {
        break missingId;
      }

      id = R.id.contact;
      Button contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.hh;
      RelativeLayout hh = ViewBindings.findChildViewById(rootView, id);
      if (hh == null) {
        break missingId;
      }

      // The id constant keeps the layout's underscore spelling, how_to, while the local and field
      // use howTo. Search the layout for how_to when tracing this view.
      id = R.id.how_to;
      Button howTo = ViewBindings.findChildViewById(rootView, id);
      if (howTo == null) {
        break missingId;
      }

      id = R.id.ibMenu;
      ImageView ibMenu = ViewBindings.findChildViewById(rootView, id);
      if (ibMenu == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivDigiKhata;
      ImageView ivDigiKhata = ViewBindings.findChildViewById(rootView, id);
      if (ivDigiKhata == null) {
        break missingId;
      }

      id = R.id.ivDigiPOS;
      ImageView ivDigiPOS = ViewBindings.findChildViewById(rootView, id);
      if (ivDigiPOS == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivGaveGot;
      ImageView ivGaveGot = ViewBindings.findChildViewById(rootView, id);
      if (ivGaveGot == null) {
        break missingId;
      }

      id = R.id.ivKYC;
      ImageView ivKYC = ViewBindings.findChildViewById(rootView, id);
      if (ivKYC == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.ivWhatsApp;
      ImageView ivWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsApp == null) {
        break missingId;
      }

      id = R.id.ivYoutube;
      ImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      id = R.id.ivedit;
      ImageView ivedit = ViewBindings.findChildViewById(rootView, id);
      if (ivedit == null) {
        break missingId;
      }

      id = R.id.linearAccount;
      LinearLayout linearAccount = ViewBindings.findChildViewById(rootView, id);
      if (linearAccount == null) {
        break missingId;
      }

      id = R.id.linearAdd;
      LinearLayout linearAdd = ViewBindings.findChildViewById(rootView, id);
      if (linearAdd == null) {
        break missingId;
      }

      id = R.id.linearBill;
      LinearLayout linearBill = ViewBindings.findChildViewById(rootView, id);
      if (linearBill == null) {
        break missingId;
      }

      id = R.id.linearBin;
      LinearLayout linearBin = ViewBindings.findChildViewById(rootView, id);
      if (linearBin == null) {
        break missingId;
      }

      id = R.id.linearBin2;
      // Cast to Button here, matching the field type. Changing the element under linearBin2 to a
      // LinearLayout in the layout would need the field, the constructor parameter and this local
      // retyped together.
      Button linearBin2 = ViewBindings.findChildViewById(rootView, id);
      if (linearBin2 == null) {
        break missingId;
      }

      id = R.id.linearBisinessCards;
      LinearLayout linearBisinessCards = ViewBindings.findChildViewById(rootView, id);
      if (linearBisinessCards == null) {
        break missingId;
      }

      // Constant spelled linear_bottom, local spelled linearBottom, by the same rule as how_to.
      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearBusinessCard;
      LinearLayout linearBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (linearBusinessCard == null) {
        break missingId;
      }

      id = R.id.linearBuy;
      LinearLayout linearBuy = ViewBindings.findChildViewById(rootView, id);
      if (linearBuy == null) {
        break missingId;
      }

      id = R.id.linearCards;
      LinearLayout linearCards = ViewBindings.findChildViewById(rootView, id);
      if (linearCards == null) {
        break missingId;
      }

      id = R.id.linearCash;
      LinearLayout linearCash = ViewBindings.findChildViewById(rootView, id);
      if (linearCash == null) {
        break missingId;
      }

      id = R.id.linearChange;
      LinearLayout linearChange = ViewBindings.findChildViewById(rootView, id);
      if (linearChange == null) {
        break missingId;
      }

      id = R.id.linearDelete;
      Button linearDelete = ViewBindings.findChildViewById(rootView, id);
      if (linearDelete == null) {
        break missingId;
      }

      id = R.id.linearDetails;
      LinearLayout linearDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearDetails == null) {
        break missingId;
      }

      id = R.id.linearDigiPOS;
      // Must be a RelativeLayout; a LinearLayout under this id, as the name might suggest, fails
      // the cast.
      RelativeLayout linearDigiPOS = ViewBindings.findChildViewById(rootView, id);
      if (linearDigiPOS == null) {
        break missingId;
      }

      id = R.id.linearEarn;
      LinearLayout linearEarn = ViewBindings.findChildViewById(rootView, id);
      if (linearEarn == null) {
        break missingId;
      }

      id = R.id.linearEasypaisa;
      LinearLayout linearEasypaisa = ViewBindings.findChildViewById(rootView, id);
      if (linearEasypaisa == null) {
        break missingId;
      }

      id = R.id.linearEdi2;
      LinearLayout linearEdi2 = ViewBindings.findChildViewById(rootView, id);
      if (linearEdi2 == null) {
        break missingId;
      }

      id = R.id.linearEdit;
      LinearLayout linearEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearEdit == null) {
        break missingId;
      }

      id = R.id.linearEnd;
      LinearLayout linearEnd = ViewBindings.findChildViewById(rootView, id);
      if (linearEnd == null) {
        break missingId;
      }

      id = R.id.linearHome;
      LinearLayout linearHome = ViewBindings.findChildViewById(rootView, id);
      if (linearHome == null) {
        break missingId;
      }

      id = R.id.linearKYC;
      LinearLayout linearKYC = ViewBindings.findChildViewById(rootView, id);
      if (linearKYC == null) {
        break missingId;
      }

      id = R.id.linearMoney;
      LinearLayout linearMoney = ViewBindings.findChildViewById(rootView, id);
      if (linearMoney == null) {
        break missingId;
      }

      id = R.id.linearMore;
      LinearLayout linearMore = ViewBindings.findChildViewById(rootView, id);
      if (linearMore == null) {
        break missingId;
      }

      id = R.id.linearMulti;
      LinearLayout linearMulti = ViewBindings.findChildViewById(rootView, id);
      if (linearMulti == null) {
        break missingId;
      }

      id = R.id.linearName;
      LinearLayout linearName = ViewBindings.findChildViewById(rootView, id);
      if (linearName == null) {
        break missingId;
      }

      id = R.id.linearNotifications;
      RelativeLayout linearNotifications = ViewBindings.findChildViewById(rootView, id);
      if (linearNotifications == null) {
        break missingId;
      }

      id = R.id.linearOtherPOS;
      LinearLayout linearOtherPOS = ViewBindings.findChildViewById(rootView, id);
      if (linearOtherPOS == null) {
        break missingId;
      }

      id = R.id.linearPOS;
      LinearLayout linearPOS = ViewBindings.findChildViewById(rootView, id);
      if (linearPOS == null) {
        break missingId;
      }

      id = R.id.linearPay;
      LinearLayout linearPay = ViewBindings.findChildViewById(rootView, id);
      if (linearPay == null) {
        break missingId;
      }

      id = R.id.linearShare;
      LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.linearStaff;
      LinearLayout linearStaff = ViewBindings.findChildViewById(rootView, id);
      if (linearStaff == null) {
        break missingId;
      }

      id = R.id.linearStock;
      LinearLayout linearStock = ViewBindings.findChildViewById(rootView, id);
      if (linearStock == null) {
        break missingId;
      }

      id = R.id.linearSubscription;
      LinearLayout linearSubscription = ViewBindings.findChildViewById(rootView, id);
      if (linearSubscription == null) {
        break missingId;
      }

      id = R.id.linearUsers;
      LinearLayout linearUsers = ViewBindings.findChildViewById(rootView, id);
      if (linearUsers == null) {
        break missingId;
      }

      id = R.id.linearloan;
      LinearLayout linearloan = ViewBindings.findChildViewById(rootView, id);
      if (linearloan == null) {
        break missingId;
      }

      id = R.id.offMode;
      TextView offMode = ViewBindings.findChildViewById(rootView, id);
      if (offMode == null) {
        break missingId;
      }

      id = R.id.onMode;
      TextView onMode = ViewBindings.findChildViewById(rootView, id);
      if (onMode == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      Button privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.profileRv;
      RelativeLayout profileRv = ViewBindings.findChildViewById(rootView, id);
      if (profileRv == null) {
        break missingId;
      }

      id = R.id.rlAddNumber;
      RelativeLayout rlAddNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlAddNumber == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlLoan;
      RelativeLayout rlLoan = ViewBindings.findChildViewById(rootView, id);
      if (rlLoan == null) {
        break missingId;
      }

      // rlParent is not searched for: it is the root itself, cast to RelativeLayout. There is no
      // null check because rootView is annotated non-null. If the root is some other ViewGroup,
      // the cast throws ClassCastException before any later lookup runs. Its place in the sequence
      // only mirrors the constructor's parameter order.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rlSub;
      RelativeLayout rlSub = ViewBindings.findChildViewById(rootView, id);
      if (rlSub == null) {
        break missingId;
      }

      id = R.id.rldark;
      RelativeLayout rldark = ViewBindings.findChildViewById(rootView, id);
      if (rldark == null) {
        break missingId;
      }

      id = R.id.rlquickEntry;
      RelativeLayout rlquickEntry = ViewBindings.findChildViewById(rootView, id);
      if (rlquickEntry == null) {
        break missingId;
      }

      id = R.id.rotateImage;
      ImageView rotateImage = ViewBindings.findChildViewById(rootView, id);
      if (rotateImage == null) {
        break missingId;
      }

      id = R.id.rotateImage2;
      ImageView rotateImage2 = ViewBindings.findChildViewById(rootView, id);
      if (rotateImage2 == null) {
        break missingId;
      }

      id = R.id.rotateImage3;
      ImageView rotateImage3 = ViewBindings.findChildViewById(rootView, id);
      if (rotateImage3 == null) {
        break missingId;
      }

      id = R.id.rv;
      RelativeLayout rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvHelp;
      RelativeLayout rvHelp = ViewBindings.findChildViewById(rootView, id);
      if (rvHelp == null) {
        break missingId;
      }

      id = R.id.rvv;
      RelativeLayout rvv = ViewBindings.findChildViewById(rootView, id);
      if (rvv == null) {
        break missingId;
      }

      id = R.id.rvv1;
      RelativeLayout rvv1 = ViewBindings.findChildViewById(rootView, id);
      if (rvv1 == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.shareapp;
      Button shareapp = ViewBindings.findChildViewById(rootView, id);
      if (shareapp == null) {
        break missingId;
      }

      id = R.id.switchQuick;
      // A platform android.widget.Switch under this id would fail the cast, because SwitchCompat
      // is a separate AppCompat class and not its subclass.
      SwitchCompat switchQuick = ViewBindings.findChildViewById(rootView, id);
      if (switchQuick == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Must be androidx.appcompat.widget.Toolbar or a subclass. The platform
      // android.widget.Toolbar is a different class and fails this cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCount2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPOS;
      TextView tvPOS = ViewBindings.findChildViewById(rootView, id);
      if (tvPOS == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tvSale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStrength;
      TextView tvStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvStrength == null) {
        break missingId;
      }

      id = R.id.tvSubExpire;
      TextView tvSubExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvSubExpire == null) {
        break missingId;
      }

      id = R.id.tvSubName;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvowner;
      TextView tvowner = ViewBindings.findChildViewById(rootView, id);
      if (tvowner == null) {
        break missingId;
      }

      id = R.id.txName;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.txtAdd;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txtBill;
      TextView txtBill = ViewBindings.findChildViewById(rootView, id);
      if (txtBill == null) {
        break missingId;
      }

      id = R.id.txtDataBase;
      TextView txtDataBase = ViewBindings.findChildViewById(rootView, id);
      if (txtDataBase == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txtMoney;
      TextView txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v1w;
      View v1w = ViewBindings.findChildViewById(rootView, id);
      if (v1w == null) {
        break missingId;
      }

      id = R.id.v1w2;
      View v1w2 = ViewBindings.findChildViewById(rootView, id);
      if (v1w2 == null) {
        break missingId;
      }

      id = R.id.v1w5;
      View v1w5 = ViewBindings.findChildViewById(rootView, id);
      if (v1w5 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v5;
      View v5 = ViewBindings.findChildViewById(rootView, id);
      if (v5 == null) {
        break missingId;
      }

      id = R.id.v7;
      View v7 = ViewBindings.findChildViewById(rootView, id);
      if (v7 == null) {
        break missingId;
      }

      id = R.id.v8;
      View v8 = ViewBindings.findChildViewById(rootView, id);
      if (v8 == null) {
        break missingId;
      }

      id = R.id.vFaq;
      // View-typed lookups like this one accept any element with the id, so they can fail only
      // because the view is absent, never with a ClassCastException.
      View vFaq = ViewBindings.findChildViewById(rootView, id);
      if (vFaq == null) {
        break missingId;
      }

      id = R.id.vdel;
      View vdel = ViewBindings.findChildViewById(rootView, id);
      if (vdel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Must be androidx.viewpager.widget.ViewPager or a subclass. ViewPager2 is an unrelated
      // class and would fail this cast.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vlan;
      View vlan = ViewBindings.findChildViewById(rootView, id);
      if (vlan == null) {
        break missingId;
      }

      id = R.id.vu1;
      View vu1 = ViewBindings.findChildViewById(rootView, id);
      if (vu1 == null) {
        break missingId;
      }

      id = R.id.vu2;
      View vu2 = ViewBindings.findChildViewById(rootView, id);
      if (vu2 == null) {
        break missingId;
      }

      id = R.id.vu3;
      View vu3 = ViewBindings.findChildViewById(rootView, id);
      if (vu3 == null) {
        break missingId;
      }

      id = R.id.vu4;
      View vu4 = ViewBindings.findChildViewById(rootView, id);
      if (vu4 == null) {
        break missingId;
      }

      id = R.id.vu5;
      View vu5 = ViewBindings.findChildViewById(rootView, id);
      if (vu5 == null) {
        break missingId;
      }

      id = R.id.vu6;
      View vu6 = ViewBindings.findChildViewById(rootView, id);
      if (vu6 == null) {
        break missingId;
      }

      id = R.id.vu7;
      View vu7 = ViewBindings.findChildViewById(rootView, id);
      if (vu7 == null) {
        break missingId;
      }

      id = R.id.vv1;
      View vv1 = ViewBindings.findChildViewById(rootView, id);
      if (vv1 == null) {
        break missingId;
      }

      id = R.id.vv17;
      View vv17 = ViewBindings.findChildViewById(rootView, id);
      if (vv17 == null) {
        break missingId;
      }

      id = R.id.vvShare;
      View vvShare = ViewBindings.findChildViewById(rootView, id);
      if (vvShare == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      // Last required lookup. Once it succeeds, every local is non-null, which is what lets the
      // constructor's @NonNull parameters hold.
      Button whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Passes rootView, cast again to RelativeLayout and so the same object as rlParent, followed
      // by the locals in the constructor's exact parameter order. A new view is bound only when
      // its field, parameter, assignment, lookup and argument here all exist in matching
      // positions.
      return new ActivityMoreBinding((RelativeLayout) rootView, Aboutus, Applock, Helpandsupport,
          Setting, SettingBB, TermsandConditions, WebSite, btnAccounting, btnBackup, btnCards,
          btnChange, btnDeleteAccount, btnDevices, btnFacebook, btnFaq, btnInventory, btnKYC,
          btnQuick, btnUsers, btncurrency, btnlogout, btnx, cardView, cen, changeLan, constrain,
          contact, flag, hh, howTo, ibMenu, imageView, imageView2, imageView22, imageView23,
          imageView24, iv1, iv2, ivDigiKhata, ivDigiPOS, ivFacebook, ivGaveGot, ivKYC, ivNew,
          ivWhatsApp, ivYoutube, ivedit, linearAccount, linearAdd, linearBill, linearBin, linearBin2,
          linearBisinessCards, linearBottom, linearBusinessCard, linearBuy, linearCards, linearCash,
          linearChange, linearDelete, linearDetails, linearDigiPOS, linearEarn, linearEasypaisa,
          linearEdi2, linearEdit, linearEnd, linearHome, linearKYC, linearMoney, linearMore,
          linearMulti, linearName, linearNotifications, linearOtherPOS, linearPOS, linearPay,
          linearShare, linearStaff, linearStock, linearSubscription, linearUsers, linearloan, offMode,
          onMode, privacyPolicy, profileRv, rlAddNumber, rlBottom, rlLoan, rlParent, rlSub, rldark,
          rlquickEntry, rotateImage, rotateImage2, rotateImage3, rv, rvHelp, rvv, rvv1, scroll,
          shareapp, switchQuick, text, toolbar, tvCount, tvCount2, tvCurrency, tvEdit, tvInitials,
          tvName, tvPOS, tvPercent, tvPhone, tvProfile, tvSale, tvStatus, tvStrength, tvSubExpire,
          tvSubName, tvSymbol, tvowner, txName, txtAdd, txtBill, txtDataBase, txtEdit, txtMoney, v1,
          v1w, v1w2, v1w5, v2, v5, v7, v8, vFaq, vdel, viewPager, vlan, vu1, vu2, vu3, vu4, vu5, vu6,
          vu7, vv1, vv17, vvShare, whatsapp);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message is readable. It runs only on failure, so a successful bind makes no
    // resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind or inflate never receive a
    // binding with absent views. Every view in this class is required, so none of the fields can
    // be null on a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
