/*
 * Binds the views of the fragment_get_banks layout to typed fields so calling code can reach each
 * child without its own lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind finds the 31 required children by ID and stops at the first one that is absent.
 * Otherwise it passes them, with the root, to the private constructor. After that the binding does
 * not change: getRoot returns the root LinearLayout, and every public field is final and holds a
 * view from that one tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Instances are created only through bind, directly or via inflate, so every field is non-null
 * once an object exists.
 */
public final class FragmentGetBanksBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddYourBankAccount;

  @NonNull
  public final LinearLayout constrains;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearAddBank;

  @NonNull
  public final LinearLayout linearAddCnic;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout linearSms;

  @NonNull
  public final LinearLayout linearStatus;

  @NonNull
  public final LinearLayout linearWhatsApp;

  @NonNull
  public final LinearLayout linearprogress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Despite the rl prefix this view is a LinearLayout in this layout, while the same-named field
   * in the jazz-load binding is a RelativeLayout, so code shared between the two screens cannot
   * treat them as one type.
   */
  @NonNull
  public final LinearLayout rlAmount;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout staffBnk;

  @NonNull
  public final TextView tvAcc;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAddCNIC;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvHolder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final TextView tvWhatsApp;

  /**
   * Distinct from tvName above: the two IDs differ only in letter case, and each field is bound to
   * its own view.
   */
  @NonNull
  public final TextView tvname;

  /**
   * Only copies references and does no checks of its own; bind has already guaranteed that each
   * argument is a non-null child of rootView.
   */
  private FragmentGetBanksBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddYourBankAccount, @NonNull LinearLayout constrains,
      @NonNull EditText etHidden, @NonNull EditText etSearch, @NonNull ImageButton ibMore,
      @NonNull ImageView imageView, @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull LinearLayout linearAddBank, @NonNull LinearLayout linearAddCnic,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearSearch,
      @NonNull LinearLayout linearSms, @NonNull LinearLayout linearStatus,
      @NonNull LinearLayout linearWhatsApp, @NonNull LinearLayout linearprogress,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlAmount,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout staffBnk, @NonNull TextView tvAcc,
      @NonNull TextView tvAccount, @NonNull TextView tvAddCNIC, @NonNull TextView tvBankName,
      @NonNull TextView tvHolder, @NonNull TextView tvName, @NonNull TextView tvSms,
      @NonNull TextView tvStatus, @NonNull TextView tvStatus2, @NonNull TextView tvWhatsApp,
      @NonNull TextView tvname) {
    this.rootView = rootView;
    this.btnAddYourBankAccount = btnAddYourBankAccount;
    this.constrains = constrains;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ibMore = ibMore;
    this.imageView = imageView;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.linearAddBank = linearAddBank;
    this.linearAddCnic = linearAddCnic;
    this.linearLayout2 = linearLayout2;
    this.linearSearch = linearSearch;
    this.linearSms = linearSms;
    this.linearStatus = linearStatus;
    this.linearWhatsApp = linearWhatsApp;
    this.linearprogress = linearprogress;
    this.recyclerView = recyclerView;
    this.rlAmount = rlAmount;
    this.rlSearch = rlSearch;
    this.staffBnk = staffBnk;
    this.tvAcc = tvAcc;
    this.tvAccount = tvAccount;
    this.tvAddCNIC = tvAddCNIC;
    this.tvBankName = tvBankName;
    this.tvHolder = tvHolder;
    this.tvName = tvName;
    this.tvSms = tvSms;
    this.tvStatus = tvStatus;
    this.tvStatus2 = tvStatus2;
    this.tvWhatsApp = tvWhatsApp;
    this.tvname = tvname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetBanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent only supplies layout parameters.
    // Attaching is done by hand below because bind must receive the layout's own root; with true
    // the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_get_banks, parent, false);
    // When attachToParent is true, parent must be non-null, since the root is added to it here
    // before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a view tree inflated elsewhere, as long as rootView is the LinearLayout root of this
   * layout and all 31 children are below it.
   */
  @NonNull
  public static FragmentGetBanksBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported below.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the ID that failed.
    missingId: {
      id = R.id.btnAddYourBankAccount;
      // findChildViewById searches below rootView and returns null rather than throwing when no
      // view has this ID; the generic result is assigned to the declared widget type.
      Button btnAddYourBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddYourBankAccount == null) {
        break missingId;
      }

      id = R.id.constrains;
      LinearLayout constrains = ViewBindings.findChildViewById(rootView, id);
      if (constrains == null) {
        break missingId;
      }

      id = R.id.etHidden;
      EditText etHidden = ViewBindings.findChildViewById(rootView, id);
      if (etHidden == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ibMore;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.linearAddBank;
      LinearLayout linearAddBank = ViewBindings.findChildViewById(rootView, id);
      if (linearAddBank == null) {
        break missingId;
      }

      id = R.id.linearAddCnic;
      LinearLayout linearAddCnic = ViewBindings.findChildViewById(rootView, id);
      if (linearAddCnic == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearSearch;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.linearSms;
      LinearLayout linearSms = ViewBindings.findChildViewById(rootView, id);
      if (linearSms == null) {
        break missingId;
      }

      id = R.id.linearStatus;
      LinearLayout linearStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearStatus == null) {
        break missingId;
      }

      id = R.id.linearWhatsApp;
      LinearLayout linearWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (linearWhatsApp == null) {
        break missingId;
      }

      id = R.id.linearprogress;
      LinearLayout linearprogress = ViewBindings.findChildViewById(rootView, id);
      if (linearprogress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlAmount;
      LinearLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.staffBnk;
      RelativeLayout staffBnk = ViewBindings.findChildViewById(rootView, id);
      if (staffBnk == null) {
        break missingId;
      }

      id = R.id.tvAcc;
      TextView tvAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvAcc == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAddCNIC;
      TextView tvAddCNIC = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCNIC == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvHolder;
      TextView tvHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvHolder == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus2;
      TextView tvStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus2 == null) {
        break missingId;
      }

      id = R.id.tvWhatsApp;
      TextView tvWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsApp == null) {
        break missingId;
      }

      id = R.id.tvname;
      TextView tvname = ViewBindings.findChildViewById(rootView, id);
      if (tvname == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new FragmentGetBanksBinding((LinearLayout) rootView, btnAddYourBankAccount,
          constrains, etHidden, etSearch, ibMore, imageView, ivClear, ivSearch, linearAddBank,
          linearAddCnic, linearLayout2, linearSearch, linearSms, linearStatus, linearWhatsApp,
          linearprogress, recyclerView, rlAmount, rlSearch, staffBnk, tvAcc, tvAccount, tvAddCNIC,
          tvBankName, tvHolder, tvName, tvSms, tvStatus, tvStatus2, tvWhatsApp, tvname);
    }
    // Reached only through a break, so id names the first absent view in lookup order. For
    // example, if both etSearch and tvName are absent, only etSearch is reported, because its
    // lookup comes fourth and the block exits there.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry form of the ID, so the message names the
    // exact resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
