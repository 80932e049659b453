/*
 * Binds the views of the cardlayout_bank_statement layout to typed, non-null fields, so callers
 * can reach every child without repeated lookups. Callers either use one of the two inflate
 * methods, which both end in bind, or call bind directly on a view already inflated from that
 * layout. bind looks up thirty-eight child ids in a fixed order. On the first id it cannot find,
 * it throws a NullPointerException naming that id instead of returning a partly filled object.
 * Once built, the object holds only final references and adds no behavior of its own.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Each public field is assigned once in the constructor from the views found by bind. It therefore
 * refers to the same view instance for the life of this binding.
 */
public final class CardlayoutBankStatementBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts it to
   * RelativeLayout only after every child lookup succeeds, so a root of another type fails with
   * ClassCastException at that last step.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView gave;

  @NonNull
  public final ImageButton ibDownload1;

  @NonNull
  public final ImageButton ibDownload2;

  @NonNull
  public final ImageButton ibDownload3;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final ImageView ivMatched;

  @NonNull
  public final LinearLayout linearBalance;

  @NonNull
  public final LinearLayout linearBank;

  @NonNull
  public final LinearLayout linearBill;

  @NonNull
  public final LinearLayout linearDetails;

  @NonNull
  public final LinearLayout linearImages;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlProgress1;

  @NonNull
  public final RelativeLayout rlProgress2;

  @NonNull
  public final RelativeLayout rlProgress3;

  /**
   * Bound from the id entry tr_Date. The underscore is dropped in the field name, so searching the
   * layout for trDate finds nothing.
   */
  @NonNull
  public final TextView trDate;

  /**
   * Bound from the id entry tr_got rather than an entry spelled like the field.
   */
  @NonNull
  public final TextView trGot;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvCash;

  /**
   * Bound from the id entry tv_notif rather than an entry spelled like the field.
   */
  @NonNull
  public final TextView tvNotif;

  @NonNull
  public final TextView tvParty;

  @NonNull
  public final TextView txtBal;

  @NonNull
  public final TextView txtBill;

  /**
   * Typed as plain View, so bind accepts any view class under R.id.view. Callers must cast to
   * reach subtype methods.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself performs no checks.
   */
  private CardlayoutBankStatementBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView gave, @NonNull ImageButton ibDownload1,
      @NonNull ImageButton ibDownload2, @NonNull ImageButton ibDownload3,
      @NonNull ImageView image, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView ivBank, @NonNull ImageView ivMatched,
      @NonNull LinearLayout linearBalance, @NonNull LinearLayout linearBank,
      @NonNull LinearLayout linearBill, @NonNull LinearLayout linearDetails,
      @NonNull LinearLayout linearImages, @NonNull ProgressBar progressBar1,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull RelativeLayout rlCheck, @NonNull RelativeLayout rlProgress1,
      @NonNull RelativeLayout rlProgress2, @NonNull RelativeLayout rlProgress3,
      @NonNull TextView trDate, @NonNull TextView trGot, @NonNull TextView tvAmount,
      @NonNull TextView tvBalance, @NonNull TextView tvBankName, @NonNull TextView tvBill,
      @NonNull TextView tvCash, @NonNull TextView tvNotif, @NonNull TextView tvParty,
      @NonNull TextView txtBal, @NonNull TextView txtBill, @NonNull View view) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.gave = gave;
    this.ibDownload1 = ibDownload1;
    this.ibDownload2 = ibDownload2;
    this.ibDownload3 = ibDownload3;
    this.image = image;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.ivBank = ivBank;
    this.ivMatched = ivMatched;
    this.linearBalance = linearBalance;
    this.linearBank = linearBank;
    this.linearBill = linearBill;
    this.linearDetails = linearDetails;
    this.linearImages = linearImages;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rlCheck = rlCheck;
    this.rlProgress1 = rlProgress1;
    this.rlProgress2 = rlProgress2;
    this.rlProgress3 = rlProgress3;
    this.trDate = trDate;
    this.trGot = trGot;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvBankName = tvBankName;
    this.tvBill = tvBill;
    this.tvCash = tvCash;
    this.tvNotif = tvNotif;
    this.tvParty = tvParty;
    this.txtBal = txtBal;
    this.txtBill = txtBill;
    this.view = view;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to RelativeLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached. The caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static CardlayoutBankStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used directly in addView.
   */
  @NonNull
  public static CardlayoutBankStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even though parent is supplied. Passing parent still lets
    // LayoutInflater build layout parameters for the root. Passing true would make inflate return
    // parent instead of the card root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.cardlayout_bank_statement, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so it stays inside parent even if bind then throws for
      // a missing view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy matches the layout, such as a card reused by a list. The
   * lookups search the descendants of rootView, not rootView itself.
   */
  @NonNull
  public static CardlayoutBankStatementBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the entry that failed, without a flag or nested ifs.
    missingId: {
      // Lookups run in field order. If both checkbox and gave were missing, only checkbox would be
      // reported, because the first break ends the block.
      id = R.id.checkbox;
      // The result is cast to the declared type through generics. A view of another class under
      // this id fails with ClassCastException rather than coming back null.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.gave;
      TextView gave = ViewBindings.findChildViewById(rootView, id);
      if (gave == null) {
        break missingId;
      }

      id = R.id.ibDownload1;
      ImageButton ibDownload1 = ViewBindings.findChildViewById(rootView, id);
      if (ibDownload1 == null) {
        break missingId;
      }

      id = R.id.ibDownload2;
      ImageButton ibDownload2 = ViewBindings.findChildViewById(rootView, id);
      if (ibDownload2 == null) {
        break missingId;
      }

      id = R.id.ibDownload3;
      ImageButton ibDownload3 = ViewBindings.findChildViewById(rootView, id);
      if (ibDownload3 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ivBank;
      ImageView ivBank = ViewBindings.findChildViewById(rootView, id);
      if (ivBank == null) {
        break missingId;
      }

      id = R.id.ivMatched;
      ImageView ivMatched = ViewBindings.findChildViewById(rootView, id);
      if (ivMatched == null) {
        break missingId;
      }

      id = R.id.linearBalance;
      LinearLayout linearBalance = ViewBindings.findChildViewById(rootView, id);
      if (linearBalance == null) {
        break missingId;
      }

      id = R.id.linearBank;
      LinearLayout linearBank = ViewBindings.findChildViewById(rootView, id);
      if (linearBank == null) {
        break missingId;
      }

      id = R.id.linearBill;
      LinearLayout linearBill = ViewBindings.findChildViewById(rootView, id);
      if (linearBill == null) {
        break missingId;
      }

      id = R.id.linearDetails;
      LinearLayout linearDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearDetails == null) {
        break missingId;
      }

      id = R.id.linearImages;
      LinearLayout linearImages = ViewBindings.findChildViewById(rootView, id);
      if (linearImages == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rlCheck;
      RelativeLayout rlCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.rlProgress1;
      RelativeLayout rlProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress1 == null) {
        break missingId;
      }

      id = R.id.rlProgress2;
      RelativeLayout rlProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress2 == null) {
        break missingId;
      }

      id = R.id.rlProgress3;
      RelativeLayout rlProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress3 == null) {
        break missingId;
      }

      // Entries written with underscores, such as tr_Date here and tr_got and tv_notif below, are
      // read into camel-case locals.
      id = R.id.tr_Date;
      TextView trDate = ViewBindings.findChildViewById(rootView, id);
      if (trDate == null) {
        break missingId;
      }

      id = R.id.tr_got;
      TextView trGot = ViewBindings.findChildViewById(rootView, id);
      if (trGot == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBill;
      TextView tvBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tvCash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_notif;
      TextView tvNotif = ViewBindings.findChildViewById(rootView, id);
      if (tvNotif == null) {
        break missingId;
      }

      id = R.id.tvParty;
      TextView tvParty = ViewBindings.findChildViewById(rootView, id);
      if (tvParty == null) {
        break missingId;
      }

      id = R.id.txtBal;
      TextView txtBal = ViewBindings.findChildViewById(rootView, id);
      if (txtBal == null) {
        break missingId;
      }

      id = R.id.txtBill;
      TextView txtBill = ViewBindings.findChildViewById(rootView, id);
      if (txtBill == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all thirty-eight lookups returned non-null, so every argument meets the
      // constructor's non-null contract.
      return new CardlayoutBankStatementBinding((RelativeLayout) rootView, checkbox, gave,
          ibDownload1, ibDownload2, ibDownload3, image, imageView1, imageView2, imageView3, ivBank,
          ivMatched, linearBalance, linearBank, linearBill, linearDetails, linearImages,
          progressBar1, progressBar2, progressBar3, rl1, rl2, rl3, rlCheck, rlProgress1,
          rlProgress2, rlProgress3, trDate, trGot, tvAmount, tvBalance, tvBankName, tvBill, tvCash,
          tvNotif, tvParty, txtBal, txtBill, view);
    }
    // Reached only through a break, with id holding the first missing entry. The name comes back
    // as package:type/entry, for example "com.eldetec.digikhata:id/checkbox".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException carrying the resource name. Callers that want to
    // handle a mismatched layout must catch that type, since no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
