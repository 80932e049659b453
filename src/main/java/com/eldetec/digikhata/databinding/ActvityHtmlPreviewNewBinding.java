/*
 * Gives typed access to the views of the layout R.layout.actvity_html_preview_new, so callers
 * avoid casting each findViewById result. Control runs one way: either inflate overload ends in
 * bind, bind looks up every required child id in a fixed order, and only when all are found does
 * it call the private constructor. A lookup that finds nothing stops bind at once with a
 * NullPointerException naming that id, so no half-filled instance can exist. Every reference is
 * final and is set once during construction, and the root must be a RelativeLayout.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Instances come only from bind, directly or through inflate, so every public field is non-null
 * once an object exists. Each field named X holds the view found under R.id.X, as the lookups in
 * bind show.
 */
public final class ActvityHtmlPreviewNewBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; it is the same object that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout editRv;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView heading2;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibDeleteEntry;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final ImageButton ibEditEntry;

  /**
   * Declared as ImageView rather than ImageButton. The declared type must match the class the
   * layout creates for this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView ibLeft;

  @NonNull
  public final ImageButton ibMenu;

  /**
   * A LinearLayout despite the ib prefix shared with the ImageButton fields; treat it as a
   * container, not a button.
   */
  @NonNull
  public final LinearLayout ibPrint;

  @NonNull
  public final ImageView ibRight;

  @NonNull
  public final LinearLayout ibSettings;

  @NonNull
  public final LinearLayout ibThermalSettings;

  @NonNull
  public final LinearLayout linear58mm;

  @NonNull
  public final LinearLayout linear80mm;

  @NonNull
  public final LinearLayout linearBasic;

  @NonNull
  public final LinearLayout linearBluetooth;

  @NonNull
  public final LinearLayout linearCreate;

  @NonNull
  public final LinearLayout linearDone;

  @NonNull
  public final LinearLayout linearDownload;

  @NonNull
  public final LinearLayout linearEdit;

  @NonNull
  public final LinearLayout linearPremium;

  @NonNull
  public final LinearLayout linearSave;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout linearThermal;

  @NonNull
  public final LinearLayout linearThermalSize;

  @NonNull
  public final LinearLayout linearType;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RecyclerView rcvHor;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A LinearLayout, while the other rl fields are RelativeLayouts; code that casts it by prefix
   * would fail.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlNormal;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView selectC;

  @NonNull
  public final TextView tv58mm;

  @NonNull
  public final TextView tv80mm;

  @NonNull
  public final TextView tvBasic;

  @NonNull
  public final TextView tvPremium;

  /**
   * tvTheame and tvTheme are separate fields bound to two separate ids, so setting text on one
   * leaves the other unchanged.
   */
  @NonNull
  public final TextView tvTheame;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvThermal;

  @NonNull
  public final TextView tvThermalPrint;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView txtEdit;

  /**
   * webViewImage and webview are two different WebView instances, each with its own id and state.
   */
  @NonNull
  public final WebView webViewImage;

  @NonNull
  public final WebView webview;

  /**
   * Private so that bind is the only path in, which keeps the non-null promise of every field.
   * Arguments are matched by position, and many share a type, so swapping two TextViews or two
   * LinearLayouts in the call from bind would compile and quietly bind the wrong views.
   */
  private ActvityHtmlPreviewNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout editRv, @NonNull TextView heading, @NonNull TextView heading2,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibDeleteEntry, @NonNull ImageButton ibEdit,
      @NonNull ImageButton ibEditEntry, @NonNull ImageView ibLeft, @NonNull ImageButton ibMenu,
      @NonNull LinearLayout ibPrint, @NonNull ImageView ibRight, @NonNull LinearLayout ibSettings,
      @NonNull LinearLayout ibThermalSettings, @NonNull LinearLayout linear58mm,
      @NonNull LinearLayout linear80mm, @NonNull LinearLayout linearBasic,
      @NonNull LinearLayout linearBluetooth, @NonNull LinearLayout linearCreate,
      @NonNull LinearLayout linearDone, @NonNull LinearLayout linearDownload,
      @NonNull LinearLayout linearEdit, @NonNull LinearLayout linearPremium,
      @NonNull LinearLayout linearSave, @NonNull LinearLayout linearShare,
      @NonNull LinearLayout linearThermal, @NonNull LinearLayout linearThermalSize,
      @NonNull LinearLayout linearType, @NonNull RecyclerView rcv, @NonNull RecyclerView rcvHor,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlEdit, @NonNull RelativeLayout rlNormal,
      @NonNull RelativeLayout rlTop, @NonNull TextView selectC, @NonNull TextView tv58mm,
      @NonNull TextView tv80mm, @NonNull TextView tvBasic, @NonNull TextView tvPremium,
      @NonNull TextView tvTheame, @NonNull TextView tvTheme, @NonNull TextView tvThermal,
      @NonNull TextView tvThermalPrint, @NonNull TextView tvTop, @NonNull TextView txtEdit,
      @NonNull WebView webViewImage, @NonNull WebView webview) {
    // Plain stores with no checks of their own; the null checks were already made in bind.
    this.rootView = rootView;
    this.editRv = editRv;
    this.heading = heading;
    this.heading2 = heading2;
    this.ibBack = ibBack;
    this.ibDeleteEntry = ibDeleteEntry;
    this.ibEdit = ibEdit;
    this.ibEditEntry = ibEditEntry;
    this.ibLeft = ibLeft;
    this.ibMenu = ibMenu;
    this.ibPrint = ibPrint;
    this.ibRight = ibRight;
    this.ibSettings = ibSettings;
    this.ibThermalSettings = ibThermalSettings;
    this.linear58mm = linear58mm;
    this.linear80mm = linear80mm;
    this.linearBasic = linearBasic;
    this.linearBluetooth = linearBluetooth;
    this.linearCreate = linearCreate;
    this.linearDone = linearDone;
    this.linearDownload = linearDownload;
    this.linearEdit = linearEdit;
    this.linearPremium = linearPremium;
    this.linearSave = linearSave;
    this.linearShare = linearShare;
    this.linearThermal = linearThermal;
    this.linearThermalSize = linearThermalSize;
    this.linearType = linearType;
    this.rcv = rcv;
    this.rcvHor = rcvHor;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.rlEdit = rlEdit;
    this.rlNormal = rlNormal;
    this.rlTop = rlTop;
    this.selectC = selectC;
    this.tv58mm = tv58mm;
    this.tv80mm = tv80mm;
    this.tvBasic = tvBasic;
    this.tvPremium = tvPremium;
    this.tvTheame = tvTheame;
    this.tvTheme = tvTheme;
    this.tvThermal = tvThermal;
    this.tvThermalPrint = tvThermalPrint;
    this.tvTop = tvTop;
    this.txtEdit = txtEdit;
    this.webViewImage = webViewImage;
    this.webview = webview;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached to anything. With no parent,
   * LayoutInflater cannot build layout params for the root from its layout attributes.
   */
  @NonNull
  public static ActvityHtmlPreviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Even when attachToParent is true, the inflater is always called with false, and the view is
   * then added by hand. Passing parent still lets the inflater build fitting layout params for the
   * root.
   */
  @NonNull
  public static ActvityHtmlPreviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to true would return the parent instead of the layout root,
    // and bind would then search and cast the wrong view; the false flag keeps root as the
    // inflated layout.
    View root = inflater.inflate(R.layout.actvity_html_preview_new, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException
      // before any binding happens.
      parent.addView(root);
    }
    // Runs after the optional addView, so if a required view is missing the root is already
    // attached to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, not only one made by inflate, which lets a caller
   * bind a layout it inflated itself. The loss is that rootView must still be a RelativeLayout for
   * the final cast.
   */
  @NonNull
  public static ActvityHtmlPreviewNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block can be left only by a break or by the return at its end, so the code after the
    // block runs only when a lookup failed.
    missingId: {
      // id is set before each lookup so that, on break, it still holds the id that failed. For
      // example, if editRv is found but heading is not, id is R.id.heading when control leaves the
      // block.
      id = R.id.editRv;
      // findChildViewById returns null when no view with this id is found, and that null is what
      // triggers the break. The result is assigned to the declared type here, so a view of another
      // class fails with ClassCastException instead.
      RelativeLayout editRv = ViewBindings.findChildViewById(rootView, id);
      if (editRv == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.heading2;
      TextView heading2 = ViewBindings.findChildViewById(rootView, id);
      if (heading2 == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibDeleteEntry;
      ImageButton ibDeleteEntry = ViewBindings.findChildViewById(rootView, id);
      if (ibDeleteEntry == null) {
        break missingId;
      }

      id = R.id.ibEdit;
      ImageButton ibEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibEdit == null) {
        break missingId;
      }

      id = R.id.ibEditEntry;
      ImageButton ibEditEntry = ViewBindings.findChildViewById(rootView, id);
      if (ibEditEntry == null) {
        break missingId;
      }

      id = R.id.ibLeft;
      ImageView ibLeft = ViewBindings.findChildViewById(rootView, id);
      if (ibLeft == null) {
        break missingId;
      }

      id = R.id.ibMenu;
      ImageButton ibMenu = ViewBindings.findChildViewById(rootView, id);
      if (ibMenu == null) {
        break missingId;
      }

      id = R.id.ibPrint;
      LinearLayout ibPrint = ViewBindings.findChildViewById(rootView, id);
      if (ibPrint == null) {
        break missingId;
      }

      id = R.id.ibRight;
      ImageView ibRight = ViewBindings.findChildViewById(rootView, id);
      if (ibRight == null) {
        break missingId;
      }

      id = R.id.ibSettings;
      LinearLayout ibSettings = ViewBindings.findChildViewById(rootView, id);
      if (ibSettings == null) {
        break missingId;
      }

      id = R.id.ibThermalSettings;
      LinearLayout ibThermalSettings = ViewBindings.findChildViewById(rootView, id);
      if (ibThermalSettings == null) {
        break missingId;
      }

      id = R.id.linear58mm;
      LinearLayout linear58mm = ViewBindings.findChildViewById(rootView, id);
      if (linear58mm == null) {
        break missingId;
      }

      id = R.id.linear80mm;
      LinearLayout linear80mm = ViewBindings.findChildViewById(rootView, id);
      if (linear80mm == null) {
        break missingId;
      }

      id = R.id.linearBasic;
      LinearLayout linearBasic = ViewBindings.findChildViewById(rootView, id);
      if (linearBasic == null) {
        break missingId;
      }

      id = R.id.linearBluetooth;
      LinearLayout linearBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (linearBluetooth == null) {
        break missingId;
      }

      id = R.id.linearCreate;
      LinearLayout linearCreate = ViewBindings.findChildViewById(rootView, id);
      if (linearCreate == null) {
        break missingId;
      }

      id = R.id.linearDone;
      LinearLayout linearDone = ViewBindings.findChildViewById(rootView, id);
      if (linearDone == null) {
        break missingId;
      }

      id = R.id.linearDownload;
      LinearLayout linearDownload = ViewBindings.findChildViewById(rootView, id);
      if (linearDownload == null) {
        break missingId;
      }

      id = R.id.linearEdit;
      LinearLayout linearEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearEdit == null) {
        break missingId;
      }

      id = R.id.linearPremium;
      LinearLayout linearPremium = ViewBindings.findChildViewById(rootView, id);
      if (linearPremium == null) {
        break missingId;
      }

      id = R.id.linearSave;
      LinearLayout linearSave = ViewBindings.findChildViewById(rootView, id);
      if (linearSave == null) {
        break missingId;
      }

      id = R.id.linearShare;
      LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.linearThermal;
      LinearLayout linearThermal = ViewBindings.findChildViewById(rootView, id);
      if (linearThermal == null) {
        break missingId;
      }

      id = R.id.linearThermalSize;
      LinearLayout linearThermalSize = ViewBindings.findChildViewById(rootView, id);
      if (linearThermalSize == null) {
        break missingId;
      }

      id = R.id.linearType;
      LinearLayout linearType = ViewBindings.findChildViewById(rootView, id);
      if (linearType == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rcvHor;
      RecyclerView rcvHor = ViewBindings.findChildViewById(rootView, id);
      if (rcvHor == null) {
        break missingId;
      }

      // The checks run in field order, so when several ids are missing only the first one reached
      // (here, say, recyclerView before rlBottom) appears in the exception. Fixing it and running
      // again may reveal the next one.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlEdit;
      RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rlNormal;
      RelativeLayout rlNormal = ViewBindings.findChildViewById(rootView, id);
      if (rlNormal == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.selectC;
      TextView selectC = ViewBindings.findChildViewById(rootView, id);
      if (selectC == null) {
        break missingId;
      }

      id = R.id.tv58mm;
      TextView tv58mm = ViewBindings.findChildViewById(rootView, id);
      if (tv58mm == null) {
        break missingId;
      }

      id = R.id.tv80mm;
      TextView tv80mm = ViewBindings.findChildViewById(rootView, id);
      if (tv80mm == null) {
        break missingId;
      }

      id = R.id.tvBasic;
      TextView tvBasic = ViewBindings.findChildViewById(rootView, id);
      if (tvBasic == null) {
        break missingId;
      }

      id = R.id.tvPremium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tvTheame;
      TextView tvTheame = ViewBindings.findChildViewById(rootView, id);
      if (tvTheame == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tvThermal;
      TextView tvThermal = ViewBindings.findChildViewById(rootView, id);
      if (tvThermal == null) {
        break missingId;
      }

      id = R.id.tvThermalPrint;
      TextView tvThermalPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvThermalPrint == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.webViewImage;
      WebView webViewImage = ViewBindings.findChildViewById(rootView, id);
      if (webViewImage == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all lookups found a view. The cast of rootView runs last, so a root that
      // is not a RelativeLayout fails with ClassCastException even after every child was found.
      return new ActvityHtmlPreviewNewBinding((RelativeLayout) rootView, editRv, heading, heading2,
          ibBack, ibDeleteEntry, ibEdit, ibEditEntry, ibLeft, ibMenu, ibPrint, ibRight, ibSettings,
          ibThermalSettings, linear58mm, linear80mm, linearBasic, linearBluetooth, linearCreate,
          linearDone, linearDownload, linearEdit, linearPremium, linearSave, linearShare,
          linearThermal, linearThermalSize, linearType, rcv, rcvHor, recyclerView, rlBottom, rlEdit,
          rlNormal, rlTop, selectC, tv58mm, tv80mm, tvBasic, tvPremium, tvTheame, tvTheme,
          tvThermal, tvThermalPrint, tvTop, txtEdit, webViewImage, webview);
    }
    // Turns the numeric id left by the failed lookup into its resource name, in the
    // package:type/entry form, so the message says which view is missing. An id unknown to these
    // resources would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not a checked exception, so callers of
    // inflate or bind get no compile-time hint and must catch NullPointerException if they want to
    // recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
