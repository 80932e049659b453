/*
 * Holds typed references to the views of the activity_themes_and_print layout, so callers can
 * reach each widget without their own findViewById calls. A caller gets an instance from one of
 * the inflate overloads, which inflate the layout and hand its root to bind, or calls bind
 * directly on a root that is already inflated. bind looks up each expected child id in a fixed
 * sequence and builds the object through the private constructor only when every lookup succeeds.
 * The first id that cannot be found ends the search with a NullPointerException naming that id.
 * All fields are final, so an instance stays tied to the one view tree it was bound to, and a
 * fresh inflation needs a fresh binding.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * The class is final and its only constructor is private, so bind is the single way to create an
 * instance. The getRoot contract of ViewBinding is met by returning the root already narrowed to
 * RelativeLayout.
 */
public final class ActivityThemesAndPrintBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot. Because it is typed RelativeLayout,
   * the outermost element of the layout must be a RelativeLayout, or bind fails when it casts the
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public final fields are assigned once in the constructor and never reassigned, so callers read
   * them directly but cannot swap a view. When the object comes from bind, every field is
   * non-null.
   */
  @NonNull
  public final Button btnColors;

  @NonNull
  public final Button btnFooter;

  @NonNull
  public final Button btnHeader;

  @NonNull
  public final TextView customize;

  /**
   * The five edit ImageButtons are looked up and stored like every other view; the binding
   * attaches no listeners to any of them.
   */
  @NonNull
  public final ImageButton editAddress;

  @NonNull
  public final ImageButton editLogo;

  @NonNull
  public final ImageButton editName;

  @NonNull
  public final ImageButton editPhone;

  @NonNull
  public final ImageButton editSign;

  /**
   * EditText fields return an Editable from getText, so callers who need a plain string must
   * convert it themselves.
   */
  @NonNull
  public final EditText etHeader;

  @NonNull
  public final EditText etTerms;

  /**
   * Ten heading TextViews follow, and each one must exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextView headingAdd;

  @NonNull
  public final TextView headingAddNote;

  @NonNull
  public final TextView headingAuth;

  @NonNull
  public final TextView headingEmail;

  @NonNull
  public final TextView headingImages;

  @NonNull
  public final TextView headingLogo;

  @NonNull
  public final TextView headingPhone;

  @NonNull
  public final TextView headingSendAck;

  @NonNull
  public final TextView headingSendSms;

  @NonNull
  public final TextView headingTerm;

  @NonNull
  public final ImageButton ibBack;

  /**
   * ibDownload1 to ibDownload3 share numbering with imageView1 to imageView3, progressBar1 to
   * progressBar3, rlProgress1 to rlProgress3 and rl1 to rl3. The binding connects none of them, so
   * any pairing between these views is up to the code that uses it.
   */
  @NonNull
  public final ImageButton ibDownload1;

  @NonNull
  public final ImageButton ibDownload2;

  @NonNull
  public final ImageButton ibDownload3;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ImageView imageViewSign;

  /**
   * Ten info RelativeLayouts, one for each of Ackno, Address, Auth, Email, Logo, Name, Notes,
   * Payment, Phone and Terms, matched by the rl containers and the switch fields that carry the
   * same suffixes.
   */
  @NonNull
  public final RelativeLayout infoAckno;

  @NonNull
  public final RelativeLayout infoAddress;

  @NonNull
  public final RelativeLayout infoAuth;

  @NonNull
  public final RelativeLayout infoEmail;

  @NonNull
  public final RelativeLayout infoLogo;

  @NonNull
  public final RelativeLayout infoName;

  @NonNull
  public final RelativeLayout infoNotes;

  @NonNull
  public final RelativeLayout infoPayment;

  @NonNull
  public final RelativeLayout infoPhone;

  @NonNull
  public final RelativeLayout infoTerms;

  /**
   * The two LinearLayout containers are the only fields of that type, so the layout must declare
   * these ids on LinearLayout elements or their subclasses.
   */
  @NonNull
  public final LinearLayout lrFooterDetails;

  @NonNull
  public final LinearLayout lrHeaderDetails;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  /**
   * bind only finds this RecyclerView; it attaches nothing to it, so an adapter has to be supplied
   * by whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rlAckno;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlAuth;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlHeafingEt;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlNotes;

  @NonNull
  public final RelativeLayout rlPayment;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlProgress1;

  @NonNull
  public final RelativeLayout rlProgress2;

  @NonNull
  public final RelativeLayout rlProgress3;

  @NonNull
  public final RelativeLayout rlTermE;

  @NonNull
  public final RelativeLayout rlTerms;

  /**
   * Eleven SwitchCompat fields. Their checked state is whatever the layout or later code sets,
   * since the binding only stores the references.
   */
  @NonNull
  public final SwitchCompat switchAckno;

  @NonNull
  public final SwitchCompat switchAddress;

  @NonNull
  public final SwitchCompat switchAuth;

  @NonNull
  public final SwitchCompat switchEmail;

  @NonNull
  public final SwitchCompat switchHeader;

  @NonNull
  public final SwitchCompat switchLgo;

  @NonNull
  public final SwitchCompat switchName;

  @NonNull
  public final SwitchCompat switchNotes;

  @NonNull
  public final SwitchCompat switchPayment;

  @NonNull
  public final SwitchCompat switchPhone;

  @NonNull
  public final SwitchCompat switchTerms;

  /**
   * top is a RelativeLayout inside the root, not the root itself; the root is kept separately in
   * rootView.
   */
  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView txtSms;

  @NonNull
  public final TextView txtTop;

  /**
   * Bound from the resource id txtacc_num. The underscore in the resource name becomes this
   * camel-case field name, so a search of the layout for txtaccNum finds nothing.
   */
  @NonNull
  public final TextView txtaccNum;

  /**
   * v1 to v3 are typed only as View, so callers get no widget-specific methods from them without a
   * cast.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  /**
   * Private, so an instance can only come from bind, which passes views it has already checked for
   * null. The constructor stores each argument unchanged and performs no checks of its own.
   */
  private ActivityThemesAndPrintBinding(@NonNull RelativeLayout rootView, @NonNull Button btnColors,
      @NonNull Button btnFooter, @NonNull Button btnHeader, @NonNull TextView customize,
      @NonNull ImageButton editAddress, @NonNull ImageButton editLogo,
      @NonNull ImageButton editName, @NonNull ImageButton editPhone,
      @NonNull ImageButton editSign, @NonNull EditText etHeader, @NonNull EditText etTerms,
      @NonNull TextView headingAdd, @NonNull TextView headingAddNote, @NonNull TextView headingAuth,
      @NonNull TextView headingEmail, @NonNull TextView headingImages,
      @NonNull TextView headingLogo, @NonNull TextView headingPhone,
      @NonNull TextView headingSendAck, @NonNull TextView headingSendSms,
      @NonNull TextView headingTerm, @NonNull ImageButton ibBack, @NonNull ImageButton ibDownload1,
      @NonNull ImageButton ibDownload2, @NonNull ImageButton ibDownload3,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageViewLogo, @NonNull ImageView imageViewSign,
      @NonNull RelativeLayout infoAckno, @NonNull RelativeLayout infoAddress,
      @NonNull RelativeLayout infoAuth, @NonNull RelativeLayout infoEmail,
      @NonNull RelativeLayout infoLogo, @NonNull RelativeLayout infoName,
      @NonNull RelativeLayout infoNotes, @NonNull RelativeLayout infoPayment,
      @NonNull RelativeLayout infoPhone, @NonNull RelativeLayout infoTerms,
      @NonNull LinearLayout lrFooterDetails, @NonNull LinearLayout lrHeaderDetails,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull RecyclerView rcv, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3, @NonNull RelativeLayout rlAckno,
      @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlAuth,
      @NonNull RelativeLayout rlEmail, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlHeafingEt, @NonNull RelativeLayout rlLogo,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlNotes,
      @NonNull RelativeLayout rlPayment, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlProgress1, @NonNull RelativeLayout rlProgress2,
      @NonNull RelativeLayout rlProgress3, @NonNull RelativeLayout rlTermE,
      @NonNull RelativeLayout rlTerms, @NonNull SwitchCompat switchAckno,
      @NonNull SwitchCompat switchAddress, @NonNull SwitchCompat switchAuth,
      @NonNull SwitchCompat switchEmail, @NonNull SwitchCompat switchHeader,
      @NonNull SwitchCompat switchLgo, @NonNull SwitchCompat switchName,
      @NonNull SwitchCompat switchNotes, @NonNull SwitchCompat switchPayment,
      @NonNull SwitchCompat switchPhone, @NonNull SwitchCompat switchTerms,
      @NonNull RelativeLayout top, @NonNull TextView txtSms, @NonNull TextView txtTop,
      @NonNull TextView txtaccNum, @NonNull View v1, @NonNull View v2, @NonNull View v3) {
    // The assignments follow the parameter order, which matches the positional argument list in
    // bind. Adding a view means changing the field, this parameter list, this block and the call
    // in bind together. Many parameters share a type, such as the RelativeLayouts, so two swapped
    // arguments would still compile.
    this.rootView = rootView;
    this.btnColors = btnColors;
    this.btnFooter = btnFooter;
    this.btnHeader = btnHeader;
    this.customize = customize;
    this.editAddress = editAddress;
    this.editLogo = editLogo;
    this.editName = editName;
    this.editPhone = editPhone;
    this.editSign = editSign;
    this.etHeader = etHeader;
    this.etTerms = etTerms;
    this.headingAdd = headingAdd;
    this.headingAddNote = headingAddNote;
    this.headingAuth = headingAuth;
    this.headingEmail = headingEmail;
    this.headingImages = headingImages;
    this.headingLogo = headingLogo;
    this.headingPhone = headingPhone;
    this.headingSendAck = headingSendAck;
    this.headingSendSms = headingSendSms;
    this.headingTerm = headingTerm;
    this.ibBack = ibBack;
    this.ibDownload1 = ibDownload1;
    this.ibDownload2 = ibDownload2;
    this.ibDownload3 = ibDownload3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageViewLogo = imageViewLogo;
    this.imageViewSign = imageViewSign;
    this.infoAckno = infoAckno;
    this.infoAddress = infoAddress;
    this.infoAuth = infoAuth;
    this.infoEmail = infoEmail;
    this.infoLogo = infoLogo;
    this.infoName = infoName;
    this.infoNotes = infoNotes;
    this.infoPayment = infoPayment;
    this.infoPhone = infoPhone;
    this.infoTerms = infoTerms;
    this.lrFooterDetails = lrFooterDetails;
    this.lrHeaderDetails = lrHeaderDetails;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.rcv = rcv;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rlAckno = rlAckno;
    this.rlAddress = rlAddress;
    this.rlAuth = rlAuth;
    this.rlEmail = rlEmail;
    this.rlHeader = rlHeader;
    this.rlHeafingEt = rlHeafingEt;
    this.rlLogo = rlLogo;
    this.rlName = rlName;
    this.rlNotes = rlNotes;
    this.rlPayment = rlPayment;
    this.rlPhone = rlPhone;
    this.rlProgress1 = rlProgress1;
    this.rlProgress2 = rlProgress2;
    this.rlProgress3 = rlProgress3;
    this.rlTermE = rlTermE;
    this.rlTerms = rlTerms;
    this.switchAckno = switchAckno;
    this.switchAddress = switchAddress;
    this.switchAuth = switchAuth;
    this.switchEmail = switchEmail;
    this.switchHeader = switchHeader;
    this.switchLgo = switchLgo;
    this.switchName = switchName;
    this.switchNotes = switchNotes;
    this.switchPayment = switchPayment;
    this.switchPhone = switchPhone;
    this.switchTerms = switchTerms;
    this.top = top;
    this.txtSms = txtSms;
    this.txtTop = txtTop;
    this.txtaccNum = txtaccNum;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  /**
   * Returns the RelativeLayout stored at construction. Every other field lives beneath this view,
   * so it is the view a caller places on screen or adds to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater ignores the root's layout parameters, and the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static ActivityThemesAndPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it. The parent only supplies layout parameters during
   * inflation, because attachToParent is never passed on to the inflater.
   */
  @NonNull
  public static ActivityThemesAndPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed for attachToRoot so that inflate returns the layout's own root. With
    // true it would return parent instead, and bind would then search the wrong tree and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_themes_and_print, parent, false);
    // Attaching is done here, after inflation, so attachToParent set to true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Resolves every expected child of rootView and returns a binding that holds them. rootView must
   * be a RelativeLayout whose descendants include every id below, which an inflated
   * activity_themes_and_print root provides. No lookup is optional.
   */
  @NonNull
  public static ActivityThemesAndPrintBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // The labelled block gives one exit for failure. Any null lookup breaks out past the return
    // and leaves id holding the id that failed, while success returns from inside the block and
    // never reaches the code after it.
    missingId: {
      // The lookups run in the same order as the fields are declared. That order only decides
      // which id is reported when several are missing, because the first null stops the search.
      id = R.id.btnColors;
      // findChildViewById returns null rather than throwing when no descendant has the id, and
      // each null check below depends on that.
      Button btnColors = ViewBindings.findChildViewById(rootView, id);
      if (btnColors == null) {
        break missingId;
      }

      id = R.id.btnFooter;
      Button btnFooter = ViewBindings.findChildViewById(rootView, id);
      if (btnFooter == null) {
        break missingId;
      }

      id = R.id.btnHeader;
      Button btnHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnHeader == null) {
        break missingId;
      }

      id = R.id.customize;
      TextView customize = ViewBindings.findChildViewById(rootView, id);
      if (customize == null) {
        break missingId;
      }

      id = R.id.editAddress;
      ImageButton editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.editLogo;
      ImageButton editLogo = ViewBindings.findChildViewById(rootView, id);
      if (editLogo == null) {
        break missingId;
      }

      id = R.id.editName;
      ImageButton editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editPhone;
      ImageButton editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.editSign;
      ImageButton editSign = ViewBindings.findChildViewById(rootView, id);
      if (editSign == null) {
        break missingId;
      }

      // Each local takes its type from the generic return of findChildViewById. A view that has
      // this id but a different class throws ClassCastException at this assignment and never
      // reaches the missing-id path.
      id = R.id.etHeader;
      EditText etHeader = ViewBindings.findChildViewById(rootView, id);
      if (etHeader == null) {
        break missingId;
      }

      id = R.id.etTerms;
      EditText etTerms = ViewBindings.findChildViewById(rootView, id);
      if (etTerms == null) {
        break missingId;
      }

      id = R.id.headingAdd;
      TextView headingAdd = ViewBindings.findChildViewById(rootView, id);
      if (headingAdd == null) {
        break missingId;
      }

      id = R.id.headingAddNote;
      TextView headingAddNote = ViewBindings.findChildViewById(rootView, id);
      if (headingAddNote == null) {
        break missingId;
      }

      id = R.id.headingAuth;
      TextView headingAuth = ViewBindings.findChildViewById(rootView, id);
      if (headingAuth == null) {
        break missingId;
      }

      id = R.id.headingEmail;
      TextView headingEmail = ViewBindings.findChildViewById(rootView, id);
      if (headingEmail == null) {
        break missingId;
      }

      id = R.id.headingImages;
      TextView headingImages = ViewBindings.findChildViewById(rootView, id);
      if (headingImages == null) {
        break missingId;
      }

      id = R.id.headingLogo;
      TextView headingLogo = ViewBindings.findChildViewById(rootView, id);
      if (headingLogo == null) {
        break missingId;
      }

      id = R.id.headingPhone;
      TextView headingPhone = ViewBindings.findChildViewById(rootView, id);
      if (headingPhone == null) {
        break missingId;
      }

      id = R.id.headingSendAck;
      TextView headingSendAck = ViewBindings.findChildViewById(rootView, id);
      if (headingSendAck == null) {
        break missingId;
      }

      id = R.id.headingSendSms;
      TextView headingSendSms = ViewBindings.findChildViewById(rootView, id);
      if (headingSendSms == null) {
        break missingId;
      }

      id = R.id.headingTerm;
      TextView headingTerm = ViewBindings.findChildViewById(rootView, id);
      if (headingTerm == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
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

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.imageViewSign;
      ImageView imageViewSign = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSign == null) {
        break missingId;
      }

      // The info layouts are just as mandatory as the rest. Removing any of them from the layout
      // makes bind throw for every caller, including both inflate overloads.
      id = R.id.infoAckno;
      RelativeLayout infoAckno = ViewBindings.findChildViewById(rootView, id);
      if (infoAckno == null) {
        break missingId;
      }

      id = R.id.infoAddress;
      RelativeLayout infoAddress = ViewBindings.findChildViewById(rootView, id);
      if (infoAddress == null) {
        break missingId;
      }

      id = R.id.infoAuth;
      RelativeLayout infoAuth = ViewBindings.findChildViewById(rootView, id);
      if (infoAuth == null) {
        break missingId;
      }

      id = R.id.infoEmail;
      RelativeLayout infoEmail = ViewBindings.findChildViewById(rootView, id);
      if (infoEmail == null) {
        break missingId;
      }

      id = R.id.infoLogo;
      RelativeLayout infoLogo = ViewBindings.findChildViewById(rootView, id);
      if (infoLogo == null) {
        break missingId;
      }

      id = R.id.infoName;
      RelativeLayout infoName = ViewBindings.findChildViewById(rootView, id);
      if (infoName == null) {
        break missingId;
      }

      id = R.id.infoNotes;
      RelativeLayout infoNotes = ViewBindings.findChildViewById(rootView, id);
      if (infoNotes == null) {
        break missingId;
      }

      id = R.id.infoPayment;
      RelativeLayout infoPayment = ViewBindings.findChildViewById(rootView, id);
      if (infoPayment == null) {
        break missingId;
      }

      id = R.id.infoPhone;
      RelativeLayout infoPhone = ViewBindings.findChildViewById(rootView, id);
      if (infoPhone == null) {
        break missingId;
      }

      id = R.id.infoTerms;
      RelativeLayout infoTerms = ViewBindings.findChildViewById(rootView, id);
      if (infoTerms == null) {
        break missingId;
      }

      id = R.id.lrFooterDetails;
      LinearLayout lrFooterDetails = ViewBindings.findChildViewById(rootView, id);
      if (lrFooterDetails == null) {
        break missingId;
      }

      id = R.id.lrHeaderDetails;
      LinearLayout lrHeaderDetails = ViewBindings.findChildViewById(rootView, id);
      if (lrHeaderDetails == null) {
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

      // The declared type is RecyclerView, so the view with this id must be a RecyclerView or a
      // subclass of it.
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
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

      id = R.id.rlAckno;
      RelativeLayout rlAckno = ViewBindings.findChildViewById(rootView, id);
      if (rlAckno == null) {
        break missingId;
      }

      id = R.id.rlAddress;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rlAuth;
      RelativeLayout rlAuth = ViewBindings.findChildViewById(rootView, id);
      if (rlAuth == null) {
        break missingId;
      }

      id = R.id.rlEmail;
      RelativeLayout rlEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlHeafingEt;
      RelativeLayout rlHeafingEt = ViewBindings.findChildViewById(rootView, id);
      if (rlHeafingEt == null) {
        break missingId;
      }

      id = R.id.rlLogo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.rlName;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rlNotes;
      RelativeLayout rlNotes = ViewBindings.findChildViewById(rootView, id);
      if (rlNotes == null) {
        break missingId;
      }

      id = R.id.rlPayment;
      RelativeLayout rlPayment = ViewBindings.findChildViewById(rootView, id);
      if (rlPayment == null) {
        break missingId;
      }

      id = R.id.rlPhone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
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

      id = R.id.rlTermE;
      RelativeLayout rlTermE = ViewBindings.findChildViewById(rootView, id);
      if (rlTermE == null) {
        break missingId;
      }

      id = R.id.rlTerms;
      RelativeLayout rlTerms = ViewBindings.findChildViewById(rootView, id);
      if (rlTerms == null) {
        break missingId;
      }

      // SwitchCompat is not a subclass of the platform Switch, so a plain Switch with one of these
      // ids fails the implicit cast even though it looks the same.
      id = R.id.switchAckno;
      SwitchCompat switchAckno = ViewBindings.findChildViewById(rootView, id);
      if (switchAckno == null) {
        break missingId;
      }

      id = R.id.switchAddress;
      SwitchCompat switchAddress = ViewBindings.findChildViewById(rootView, id);
      if (switchAddress == null) {
        break missingId;
      }

      id = R.id.switchAuth;
      SwitchCompat switchAuth = ViewBindings.findChildViewById(rootView, id);
      if (switchAuth == null) {
        break missingId;
      }

      id = R.id.switchEmail;
      SwitchCompat switchEmail = ViewBindings.findChildViewById(rootView, id);
      if (switchEmail == null) {
        break missingId;
      }

      id = R.id.switchHeader;
      SwitchCompat switchHeader = ViewBindings.findChildViewById(rootView, id);
      if (switchHeader == null) {
        break missingId;
      }

      id = R.id.switchLgo;
      SwitchCompat switchLgo = ViewBindings.findChildViewById(rootView, id);
      if (switchLgo == null) {
        break missingId;
      }

      id = R.id.switchName;
      SwitchCompat switchName = ViewBindings.findChildViewById(rootView, id);
      if (switchName == null) {
        break missingId;
      }

      id = R.id.switchNotes;
      SwitchCompat switchNotes = ViewBindings.findChildViewById(rootView, id);
      if (switchNotes == null) {
        break missingId;
      }

      id = R.id.switchPayment;
      SwitchCompat switchPayment = ViewBindings.findChildViewById(rootView, id);
      if (switchPayment == null) {
        break missingId;
      }

      id = R.id.switchPhone;
      SwitchCompat switchPhone = ViewBindings.findChildViewById(rootView, id);
      if (switchPhone == null) {
        break missingId;
      }

      id = R.id.switchTerms;
      SwitchCompat switchTerms = ViewBindings.findChildViewById(rootView, id);
      if (switchTerms == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.txtSms;
      TextView txtSms = ViewBindings.findChildViewById(rootView, id);
      if (txtSms == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // This is the single lookup whose resource id differs from its local name. A failure here
      // reports the underscore form, txtacc_num, in the message.
      id = R.id.txtacc_num;
      TextView txtaccNum = ViewBindings.findChildViewById(rootView, id);
      if (txtaccNum == null) {
        break missingId;
      }

      // v1 to v3 accept any view class, so for them only the presence of the id is checked.
      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The cast of rootView to RelativeLayout
      // happens here, so a root of another type is caught last, as a ClassCastException rather
      // than as a missing-view error.
      return new ActivityThemesAndPrintBinding((RelativeLayout) rootView, btnColors, btnFooter,
          btnHeader, customize, editAddress, editLogo, editName, editPhone, editSign, etHeader,
          etTerms, headingAdd, headingAddNote, headingAuth, headingEmail, headingImages, headingLogo,
          headingPhone, headingSendAck, headingSendSms, headingTerm, ibBack, ibDownload1,
          ibDownload2, ibDownload3, imageView1, imageView2, imageView3, imageViewLogo,
          imageViewSign, infoAckno, infoAddress, infoAuth, infoEmail, infoLogo, infoName, infoNotes,
          infoPayment, infoPhone, infoTerms, lrFooterDetails, lrHeaderDetails, progressBar1,
          progressBar2, progressBar3, rcv, rl1, rl2, rl3, rlAckno, rlAddress, rlAuth, rlEmail,
          rlHeader, rlHeafingEt, rlLogo, rlName, rlNotes, rlPayment, rlPhone, rlProgress1,
          rlProgress2, rlProgress3, rlTermE, rlTerms, switchAckno, switchAddress, switchAuth,
          switchEmail, switchHeader, switchLgo, switchName, switchNotes, switchPayment, switchPhone,
          switchTerms, top, txtSms, txtTop, txtaccNum, v1, v2, v3);
    }
    // Reached only through a break, so id holds the first lookup that returned null.
    // getResourceName turns it into the package-qualified name, for example one ending in
    // id/btnFooter when only the footer button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and both inflate overloads never
    // receive a partly filled binding. concat joins the fixed prefix with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
