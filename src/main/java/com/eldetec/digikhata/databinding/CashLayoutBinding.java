/*
 * Holds typed references to the views of the cash_layout resource so callers can reach them
 * without their own id lookups. A binding comes either from inflate, which inflates the layout and
 * hands the new view to bind, or from bind called directly on a view that is already inflated.
 * bind resolves every child id in a fixed order and constructs the object only once all of them
 * are found; otherwise it throws, naming the first missing id. The result is immutable: each view
 * sits in a final field and the top element is returned by getRoot.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class CashLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it is given to
   * RelativeLayout, so the layout's top element has to be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All 33 public view fields are final and non-null, because bind throws before construction if
   * any one of them cannot be found, so callers need no null checks.
   */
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
  public final LinearLayout linearBank;

  @NonNull
  public final LinearLayout linearBill;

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
  public final RelativeLayout rlProgress1;

  @NonNull
  public final RelativeLayout rlProgress2;

  @NonNull
  public final RelativeLayout rlProgress3;

  /**
   * Declared as LinearLayout despite its rl prefix; the field type must match the element in the
   * layout, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rlmain;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEasyLoad;

  @NonNull
  public final TextView tvIN;

  @NonNull
  public final TextView tvItems;

  @NonNull
  public final TextView tvOUT;

  @NonNull
  public final TextView tvParty;

  @NonNull
  public final TextView tvSalary;

  @NonNull
  public final TextView txtBill;

  /**
   * Private so every instance goes through bind, which guarantees that each argument is non-null;
   * the constructor only stores the references, with no checks of its own.
   */
  private CashLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibDownload1,
      @NonNull ImageButton ibDownload2, @NonNull ImageButton ibDownload3,
      @NonNull ImageView image, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView ivBank, @NonNull LinearLayout linearBank,
      @NonNull LinearLayout linearBill, @NonNull LinearLayout linearImages,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3, @NonNull RelativeLayout rlProgress1,
      @NonNull RelativeLayout rlProgress2, @NonNull RelativeLayout rlProgress3,
      @NonNull LinearLayout rlmain, @NonNull TextView tvBankName, @NonNull TextView tvBill,
      @NonNull TextView tvCat, @NonNull TextView tvDate, @NonNull TextView tvDetail,
      @NonNull TextView tvEasyLoad, @NonNull TextView tvIN, @NonNull TextView tvItems,
      @NonNull TextView tvOUT, @NonNull TextView tvParty, @NonNull TextView tvSalary,
      @NonNull TextView txtBill) {
    this.rootView = rootView;
    this.ibDownload1 = ibDownload1;
    this.ibDownload2 = ibDownload2;
    this.ibDownload3 = ibDownload3;
    this.image = image;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.ivBank = ivBank;
    this.linearBank = linearBank;
    this.linearBill = linearBill;
    this.linearImages = linearImages;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rlProgress1 = rlProgress1;
    this.rlProgress2 = rlProgress2;
    this.rlProgress3 = rlProgress3;
    this.rlmain = rlmain;
    this.tvBankName = tvBankName;
    this.tvBill = tvBill;
    this.tvCat = tvCat;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvEasyLoad = tvEasyLoad;
    this.tvIN = tvIN;
    this.tvItems = tvItems;
    this.tvOUT = tvOUT;
    this.tvParty = tvParty;
    this.tvSalary = tvSalary;
    this.txtBill = txtBill;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received; every public field refers to a view
    // below it.
    return rootView;
  }

  @NonNull
  public static CashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the inflated root gets no layout
    // parameters from a parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build layout parameters
    // from parent while leaving the tree detached. Attaching is done separately below, so bind
    // always receives the layout's own root rather than the parent, which inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.cash_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block is left by break only on a miss; its last statement returns, so reaching the code
    // after it always means id holds a view that was not found. Because lookups run in declaration
    // order, only the first of several missing views is reported, for example ibDownload1 ahead of
    // tvDate.
    missingId: {
      id = R.id.ibDownload1;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id. Its generic result is cast to the local's type, so a view with the right id but a
      // different class throws a ClassCastException here instead of breaking out.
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

      id = R.id.rlmain;
      LinearLayout rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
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

      id = R.id.tvCat;
      TextView tvCat = ViewBindings.findChildViewById(rootView, id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvEasyLoad;
      TextView tvEasyLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvEasyLoad == null) {
        break missingId;
      }

      id = R.id.tvIN;
      TextView tvIN = ViewBindings.findChildViewById(rootView, id);
      if (tvIN == null) {
        break missingId;
      }

      id = R.id.tvItems;
      TextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
        break missingId;
      }

      id = R.id.tvOUT;
      TextView tvOUT = ViewBindings.findChildViewById(rootView, id);
      if (tvOUT == null) {
        break missingId;
      }

      id = R.id.tvParty;
      TextView tvParty = ViewBindings.findChildViewById(rootView, id);
      if (tvParty == null) {
        break missingId;
      }

      id = R.id.tvSalary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.txtBill;
      TextView txtBill = ViewBindings.findChildViewById(rootView, id);
      if (txtBill == null) {
        break missingId;
      }

      // Reached only after all 33 lookups succeed; the cast requires the layout's top element to
      // be a RelativeLayout.
      return new CashLayoutBinding((RelativeLayout) rootView, ibDownload1, ibDownload2, ibDownload3,
          image, imageView1, imageView2, imageView3, ivBank, linearBank, linearBill, linearImages,
          progressBar1, progressBar2, progressBar3, rl1, rl2, rl3, rlProgress1, rlProgress2,
          rlProgress3, rlmain, tvBankName, tvBill, tvCat, tvDate, tvDetail, tvEasyLoad, tvIN,
          tvItems, tvOUT, tvParty, tvSalary, txtBill);
    }
    // Turns the numeric id kept from the failed lookup into its full resource name, in
    // package:type/entry form, so the message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException and no binding is constructed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
