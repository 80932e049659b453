/*
 * Binds the views of the activity_debit_card layout to typed final fields, so calling code reaches
 * each one without its own id lookups. A caller either inflates the layout through one of the two
 * inflate overloads or passes an already inflated root to bind, and both paths end in bind. bind
 * looks up 32 descendant views by id in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that id. The private constructor runs only after
 * every lookup has succeeded, so a built object holds no null view.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Each public field is set once in the constructor and never reassigned, so a binding reflects the
 * view tree it was built from for its whole life.
 */
public final class ActivityDebitCardBinding implements ViewBinding {
  /**
   * Holds the layout's outermost view, cast to RelativeLayout in bind and handed back unchanged by
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accImg;

  @NonNull
  public final TextView banklimit;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnBackWeb;

  @NonNull
  public final Button btnamountenext;

  @NonNull
  public final EditText etAccNumber;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etCnic;

  @NonNull
  public final EditText etCvv;

  @NonNull
  public final EditText etMobile;

  /**
   * Typed as TextView, not EditText, because bind fetches it into a TextView variable, so callers
   * only get TextView methods on it.
   */
  @NonNull
  public final TextView etMonth;

  @NonNull
  public final EditText etemail;

  @NonNull
  public final ImageView ivClearAccNum;

  @NonNull
  public final ImageView ivClearAmount;

  @NonNull
  public final ImageView ivClearCnic;

  @NonNull
  public final ImageView ivClearEmail;

  @NonNull
  public final ImageView ivClearMobileNum;

  /**
   * linearWeb and webView are looked up like every other view, so the layout must contain both
   * even when the web content is not on screen.
   */
  @NonNull
  public final LinearLayout linearWeb;

  @NonNull
  public final RadioButton radioMaster;

  @NonNull
  public final RadioButton radipVisa;

  @NonNull
  public final RelativeLayout rlAccNum;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlIbans;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView topWeb;

  @NonNull
  public final TextView tvAccNumber;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmounts;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView txtview;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only once all 32
   * lookups have returned a view.
   */
  private ActivityDebitCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView accImg,
      @NonNull TextView banklimit, @NonNull ImageView btnBack, @NonNull ImageView btnBackWeb,
      @NonNull Button btnamountenext, @NonNull EditText etAccNumber, @NonNull EditText etAmount,
      @NonNull EditText etCnic, @NonNull EditText etCvv, @NonNull EditText etMobile,
      @NonNull TextView etMonth, @NonNull EditText etemail, @NonNull ImageView ivClearAccNum,
      @NonNull ImageView ivClearAmount, @NonNull ImageView ivClearCnic,
      @NonNull ImageView ivClearEmail, @NonNull ImageView ivClearMobileNum,
      @NonNull LinearLayout linearWeb, @NonNull RadioButton radioMaster,
      @NonNull RadioButton radipVisa, @NonNull RelativeLayout rlAccNum,
      @NonNull RelativeLayout rlAmount, @NonNull RelativeLayout rlIbans,
      @NonNull RelativeLayout rlTop, @NonNull TextView top, @NonNull TextView topWeb,
      @NonNull TextView tvAccNumber, @NonNull TextView tvAmount, @NonNull TextView tvAmounts,
      @NonNull TextView tvMonth, @NonNull TextView txtview, @NonNull WebView webView) {
    this.rootView = rootView;
    this.accImg = accImg;
    this.banklimit = banklimit;
    this.btnBack = btnBack;
    this.btnBackWeb = btnBackWeb;
    this.btnamountenext = btnamountenext;
    this.etAccNumber = etAccNumber;
    this.etAmount = etAmount;
    this.etCnic = etCnic;
    this.etCvv = etCvv;
    this.etMobile = etMobile;
    this.etMonth = etMonth;
    this.etemail = etemail;
    this.ivClearAccNum = ivClearAccNum;
    this.ivClearAmount = ivClearAmount;
    this.ivClearCnic = ivClearCnic;
    this.ivClearEmail = ivClearEmail;
    this.ivClearMobileNum = ivClearMobileNum;
    this.linearWeb = linearWeb;
    this.radioMaster = radioMaster;
    this.radipVisa = radipVisa;
    this.rlAccNum = rlAccNum;
    this.rlAmount = rlAmount;
    this.rlIbans = rlIbans;
    this.rlTop = rlTop;
    this.top = top;
    this.topWeb = topWeb;
    this.tvAccNumber = tvAccNumber;
    this.tvAmount = tvAmount;
    this.tvAmounts = tvAmounts;
    this.tvMonth = tvMonth;
    this.txtview = txtview;
    this.webView = webView;
  }

  /**
   * Returns the same view that was passed to bind, which lets an activity pass it to
   * setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container and nothing is attached.
   */
  @NonNull
  public static ActivityDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static ActivityDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout parameters generated by that container, but always
    // with false so that inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_debit_card, parent, false);
    // Attaching is done here instead of by the inflater, so root is still the layout's own top
    // view when it reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw after inflation, and also after root was added to parent
    // if attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view tree whose top is a RelativeLayout and contains all 32 ids, whether inflated
   * here or elsewhere. Each lookup searches the descendants of rootView and yields null when no
   * view carries that id.
   */
  @NonNull
  public static ActivityDebitCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. For example, if only etCvv is absent,
      // the eight checks before it pass, id holds R.id.etCvv when its check fails, and the break
      // skips every later lookup and the constructor.
      id = R.id.accImg;
      ImageView accImg = ViewBindings.findChildViewById(rootView, id);
      if (accImg == null) {
        break missingId;
      }

      id = R.id.banklimit;
      TextView banklimit = ViewBindings.findChildViewById(rootView, id);
      if (banklimit == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_backWeb;
      ImageView btnBackWeb = ViewBindings.findChildViewById(rootView, id);
      if (btnBackWeb == null) {
        break missingId;
      }

      id = R.id.btnamountenext;
      Button btnamountenext = ViewBindings.findChildViewById(rootView, id);
      if (btnamountenext == null) {
        break missingId;
      }

      id = R.id.etAccNumber;
      EditText etAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccNumber == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etCnic;
      EditText etCnic = ViewBindings.findChildViewById(rootView, id);
      if (etCnic == null) {
        break missingId;
      }

      id = R.id.etCvv;
      EditText etCvv = ViewBindings.findChildViewById(rootView, id);
      if (etCvv == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etMonth;
      TextView etMonth = ViewBindings.findChildViewById(rootView, id);
      if (etMonth == null) {
        break missingId;
      }

      id = R.id.etemail;
      EditText etemail = ViewBindings.findChildViewById(rootView, id);
      if (etemail == null) {
        break missingId;
      }

      id = R.id.ivClearAccNum;
      ImageView ivClearAccNum = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAccNum == null) {
        break missingId;
      }

      id = R.id.ivClearAmount;
      ImageView ivClearAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAmount == null) {
        break missingId;
      }

      id = R.id.ivClearCnic;
      ImageView ivClearCnic = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCnic == null) {
        break missingId;
      }

      id = R.id.ivClearEmail;
      ImageView ivClearEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEmail == null) {
        break missingId;
      }

      id = R.id.ivClearMobileNum;
      ImageView ivClearMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (ivClearMobileNum == null) {
        break missingId;
      }

      id = R.id.linearWeb;
      LinearLayout linearWeb = ViewBindings.findChildViewById(rootView, id);
      if (linearWeb == null) {
        break missingId;
      }

      id = R.id.radioMaster;
      RadioButton radioMaster = ViewBindings.findChildViewById(rootView, id);
      if (radioMaster == null) {
        break missingId;
      }

      id = R.id.radipVisa;
      RadioButton radipVisa = ViewBindings.findChildViewById(rootView, id);
      if (radipVisa == null) {
        break missingId;
      }

      id = R.id.rlAccNum;
      RelativeLayout rlAccNum = ViewBindings.findChildViewById(rootView, id);
      if (rlAccNum == null) {
        break missingId;
      }

      id = R.id.rlAmount;
      RelativeLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.rlIbans;
      RelativeLayout rlIbans = ViewBindings.findChildViewById(rootView, id);
      if (rlIbans == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.topWeb;
      TextView topWeb = ViewBindings.findChildViewById(rootView, id);
      if (topWeb == null) {
        break missingId;
      }

      id = R.id.tvAccNumber;
      TextView tvAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccNumber == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmounts;
      TextView tvAmounts = ViewBindings.findChildViewById(rootView, id);
      if (tvAmounts == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.txtview;
      TextView txtview = ViewBindings.findChildViewById(rootView, id);
      if (txtview == null) {
        break missingId;
      }

      // The resource id is web_view while the field is webView, so a search for the field name in
      // the layout XML will not find it.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when every
      // child view was found.
      return new ActivityDebitCardBinding((RelativeLayout) rootView, accImg, banklimit, btnBack,
          btnBackWeb, btnamountenext, etAccNumber, etAmount, etCnic, etCvv, etMobile, etMonth,
          etemail, ivClearAccNum, ivClearAmount, ivClearCnic, ivClearEmail, ivClearMobileNum,
          linearWeb, radioMaster, radipVisa, rlAccNum, rlAmount, rlIbans, rlTop, top, topWeb,
          tvAccNumber, tvAmount, tvAmounts, tvMonth, txtview, webView);
    }
    // Gives the full resource name, for example "com.eldetec.digikhata:id/etCvv", so the
    // message shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always holds the id of the first view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
