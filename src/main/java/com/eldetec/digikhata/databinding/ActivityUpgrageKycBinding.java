/*
 * Binds the activity_upgrage_kyc layout to fifteen typed child-view fields and its RelativeLayout
 * root. Both inflate overloads inflate the layout, attach it to a parent only when asked, and pass
 * the tree to bind. bind resolves each id in a fixed order inside a labeled block. It builds an
 * instance only when every view is found, and otherwise throws a NullPointerException carrying the
 * full resource name of the first id that was missing.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityUpgrageKycBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  /**
   * Typed as TextView, not Button, so the layout element with this id may be any TextView
   * subclass; bind assigns the lookup to TextView, so only that supertype is required.
   */
  @NonNull
  public final TextView btnAddAddress;

  @NonNull
  public final TextView btnAddBankStatement;

  @NonNull
  public final TextView btnAddCodeImage;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final TextView heading;

  /**
   * Like ivtwo and ivthree, this is declared and looked up as a TextView, so callers can set its
   * text but get no ImageView methods from the binding.
   */
  @NonNull
  public final TextView ivone;

  @NonNull
  public final TextView ivthree;

  @NonNull
  public final TextView ivtwo;

  @NonNull
  public final LinearLayout linearSteps;

  @NonNull
  public final TextView tvAddressConf;

  @NonNull
  public final TextView tvfrontdetail;

  @NonNull
  public final TextView tvfrontdetail1;

  /**
   * Plain View fields such as this one and viewtwo accept an element of any class, since the
   * lookup result is only checked against View.
   */
  @NonNull
  public final View viewfour;

  @NonNull
  public final View viewtwo;

  private ActivityUpgrageKycBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull TextView btnAddAddress, @NonNull TextView btnAddBankStatement,
      @NonNull TextView btnAddCodeImage, @NonNull RelativeLayout head, @NonNull TextView heading,
      @NonNull TextView ivone, @NonNull TextView ivthree, @NonNull TextView ivtwo,
      @NonNull LinearLayout linearSteps, @NonNull TextView tvAddressConf,
      @NonNull TextView tvfrontdetail, @NonNull TextView tvfrontdetail1, @NonNull View viewfour,
      @NonNull View viewtwo) {
    this.rootView = rootView;
    this.back = back;
    this.btnAddAddress = btnAddAddress;
    this.btnAddBankStatement = btnAddBankStatement;
    this.btnAddCodeImage = btnAddCodeImage;
    this.head = head;
    this.heading = heading;
    this.ivone = ivone;
    this.ivthree = ivthree;
    this.ivtwo = ivtwo;
    this.linearSteps = linearSteps;
    this.tvAddressConf = tvAddressConf;
    this.tvfrontdetail = tvfrontdetail;
    this.tvfrontdetail1 = tvfrontdetail1;
    this.viewfour = viewfour;
    this.viewtwo = viewtwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgrageKycBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller must add
    // getRoot to a container or pass it to an activity itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgrageKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root even when a parent is
    // supplied. When attachToParent is true, the root is added to parent in the next step.
    View root = inflater.inflate(R.layout.activity_upgrage_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgrageKycBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On the first null result, the break jumps past the return with id still set to that view's
    // id. For example, a layout without tvfrontdetail1 stops there, and viewfour and viewtwo are
    // never looked up.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnAddAddress;
      TextView btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btnAddBankStatement;
      TextView btnAddBankStatement = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBankStatement == null) {
        break missingId;
      }

      id = R.id.btnAddCodeImage;
      TextView btnAddCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCodeImage == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.ivone;
      TextView ivone = ViewBindings.findChildViewById(rootView, id);
      if (ivone == null) {
        break missingId;
      }

      id = R.id.ivthree;
      TextView ivthree = ViewBindings.findChildViewById(rootView, id);
      if (ivthree == null) {
        break missingId;
      }

      id = R.id.ivtwo;
      TextView ivtwo = ViewBindings.findChildViewById(rootView, id);
      if (ivtwo == null) {
        break missingId;
      }

      id = R.id.linearSteps;
      LinearLayout linearSteps = ViewBindings.findChildViewById(rootView, id);
      if (linearSteps == null) {
        break missingId;
      }

      id = R.id.tvAddressConf;
      TextView tvAddressConf = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressConf == null) {
        break missingId;
      }

      id = R.id.tvfrontdetail;
      TextView tvfrontdetail = ViewBindings.findChildViewById(rootView, id);
      if (tvfrontdetail == null) {
        break missingId;
      }

      id = R.id.tvfrontdetail1;
      TextView tvfrontdetail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvfrontdetail1 == null) {
        break missingId;
      }

      id = R.id.viewfour;
      View viewfour = ViewBindings.findChildViewById(rootView, id);
      if (viewfour == null) {
        break missingId;
      }

      id = R.id.viewtwo;
      View viewtwo = ViewBindings.findChildViewById(rootView, id);
      if (viewtwo == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups succeeded; the root must itself be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new ActivityUpgrageKycBinding((RelativeLayout) rootView, back, btnAddAddress,
          btnAddBankStatement, btnAddCodeImage, head, heading, ivone, ivthree, ivtwo, linearSteps,
          tvAddressConf, tvfrontdetail, tvfrontdetail1, viewfour, viewtwo);
    }
    // getResourceName expands the numeric id into its package:type/entry name, so the exception
    // text names the layout id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
