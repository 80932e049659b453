/*
 * Gives typed access to the views of the fragment_over_time_bottom_sheet layout, so calling code
 * never looks views up by id itself. Control runs from either inflate overload into bind and then
 * into the private constructor. The two-argument inflate builds the tree, and adds it to a parent
 * if asked. bind then finds each required child by id and builds an instance only when every
 * lookup succeeds. A single missing view ends the lookups and throws a NullPointerException that
 * names that id, so no instance ever holds a null field.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class FragmentOverTimeBottomSheetBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, kept private and reached only through getRoot. It
   * is typed RelativeLayout because bind casts the root it receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field types follow the views in the layout, not the name prefixes: LinearOne,
   * linearLateFine and linearOverTime are RelativeLayouts, and etminut is a TextView, unlike the
   * EditText fields named etHour, etMinut and etWage.
   */
  @NonNull
  public final LinearLayout LinearMinutHour;

  @NonNull
  public final LinearLayout LinearMinutHourLAte;

  @NonNull
  public final RelativeLayout LinearOne;

  @NonNull
  public final TextView addOver;

  @NonNull
  public final TextView addOverLate;

  @NonNull
  public final ImageView deleteFilter;

  @NonNull
  public final EditText etHour;

  @NonNull
  public final EditText etHourLate;

  @NonNull
  public final EditText etMinut;

  @NonNull
  public final EditText etMinutLate;

  @NonNull
  public final EditText etWage;

  @NonNull
  public final EditText etWageLate;

  @NonNull
  public final TextView etminut;

  @NonNull
  public final ImageView imgHalf;

  @NonNull
  public final ImageView imgOverTime;

  @NonNull
  public final ImageView imgPaid;

  @NonNull
  public final ImageView imglateFine;

  @NonNull
  public final LinearLayout lateFine;

  @NonNull
  public final LinearLayout linearHalf;

  @NonNull
  public final RelativeLayout linearLateFine;

  @NonNull
  public final LinearLayout linearO;

  @NonNull
  public final LinearLayout linearOut;

  @NonNull
  public final RelativeLayout linearOverTime;

  @NonNull
  public final LinearLayout linearOverTimeButton;

  @NonNull
  public final LinearLayout linearPaid;

  @NonNull
  public final LinearLayout linearPaidss;

  @NonNull
  public final LinearLayout linearSave;

  @NonNull
  public final LinearLayout linearWage;

  @NonNull
  public final LinearLayout linearWageLate;

  @NonNull
  public final LinearLayout linerIn;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView rsWage;

  @NonNull
  public final TextView rsWageLate;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvPresentAbsent;

  @NonNull
  public final TextView tvcalculate;

  @NonNull
  public final TextView tvcalculateLate;

  @NonNull
  public final TextView tvdate;

  @NonNull
  public final TextView tvtotal;

  @NonNull
  public final TextView tvtotalLate;

  @NonNull
  public final TextView txtIn;

  @NonNull
  public final TextView txtoutTime;

  /**
   * Private, so bind is the only caller. The parameter order must match the argument order in the
   * call at the end of bind, because neighbouring parameters of the same type would swap without
   * any compile error.
   */
  private FragmentOverTimeBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearMinutHour, @NonNull LinearLayout LinearMinutHourLAte,
      @NonNull RelativeLayout LinearOne, @NonNull TextView addOver, @NonNull TextView addOverLate,
      @NonNull ImageView deleteFilter, @NonNull EditText etHour, @NonNull EditText etHourLate,
      @NonNull EditText etMinut, @NonNull EditText etMinutLate, @NonNull EditText etWage,
      @NonNull EditText etWageLate, @NonNull TextView etminut, @NonNull ImageView imgHalf,
      @NonNull ImageView imgOverTime, @NonNull ImageView imgPaid, @NonNull ImageView imglateFine,
      @NonNull LinearLayout lateFine, @NonNull LinearLayout linearHalf,
      @NonNull RelativeLayout linearLateFine, @NonNull LinearLayout linearO,
      @NonNull LinearLayout linearOut, @NonNull RelativeLayout linearOverTime,
      @NonNull LinearLayout linearOverTimeButton, @NonNull LinearLayout linearPaid,
      @NonNull LinearLayout linearPaidss, @NonNull LinearLayout linearSave,
      @NonNull LinearLayout linearWage, @NonNull LinearLayout linearWageLate,
      @NonNull LinearLayout linerIn, @NonNull TextView name, @NonNull RelativeLayout rlTop,
      @NonNull TextView rsWage, @NonNull TextView rsWageLate, @NonNull TextView tv,
      @NonNull TextView tvPresentAbsent, @NonNull TextView tvcalculate,
      @NonNull TextView tvcalculateLate, @NonNull TextView tvdate, @NonNull TextView tvtotal,
      @NonNull TextView tvtotalLate, @NonNull TextView txtIn, @NonNull TextView txtoutTime) {
    // Arguments are stored without checks; the non-null guarantee comes entirely from the lookups
    // in bind before this runs.
    this.rootView = rootView;
    this.LinearMinutHour = LinearMinutHour;
    this.LinearMinutHourLAte = LinearMinutHourLAte;
    this.LinearOne = LinearOne;
    this.addOver = addOver;
    this.addOverLate = addOverLate;
    this.deleteFilter = deleteFilter;
    this.etHour = etHour;
    this.etHourLate = etHourLate;
    this.etMinut = etMinut;
    this.etMinutLate = etMinutLate;
    this.etWage = etWage;
    this.etWageLate = etWageLate;
    this.etminut = etminut;
    this.imgHalf = imgHalf;
    this.imgOverTime = imgOverTime;
    this.imgPaid = imgPaid;
    this.imglateFine = imglateFine;
    this.lateFine = lateFine;
    this.linearHalf = linearHalf;
    this.linearLateFine = linearLateFine;
    this.linearO = linearO;
    this.linearOut = linearOut;
    this.linearOverTime = linearOverTime;
    this.linearOverTimeButton = linearOverTimeButton;
    this.linearPaid = linearPaid;
    this.linearPaidss = linearPaidss;
    this.linearSave = linearSave;
    this.linearWage = linearWage;
    this.linearWageLate = linearWageLate;
    this.linerIn = linerIn;
    this.name = name;
    this.rlTop = rlTop;
    this.rsWage = rsWage;
    this.rsWageLate = rsWageLate;
    this.tv = tv;
    this.tvPresentAbsent = tvPresentAbsent;
    this.tvcalculate = tvcalculate;
    this.tvcalculateLate = tvcalculateLate;
    this.tvdate = tvdate;
    this.tvtotal = tvtotal;
    this.tvtotalLate = tvtotalLate;
    this.txtIn = txtIn;
    this.txtoutTime = txtoutTime;
  }

  /**
   * Returns the same root that bind received, so a caller that places this view on screen shows
   * the very tree whose children the fields point at.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflater has no parent to build layout parameters for
   * the root, and layout attributes set on the root element get no parent to apply them.
   */
  @NonNull
  public static FragmentOverTimeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView would then throw a
   * NullPointerException before bind runs.
   */
  @NonNull
  public static FragmentOverTimeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout
    // parameters for the root that suit that parent, and the attach, when asked for, is done
    // separately just below.
    View root = inflater.inflate(R.layout.fragment_over_time_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so both inflate overloads give the
    // same field lookups and the same failure for a missing view.
    return bind(root);
  }

  /**
   * Usable on a view tree that something else has already inflated from this layout. The view
   * passed in becomes the root as it is, with no copy made.
   */
  @NonNull
  public static FragmentOverTimeBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this labelled block and skips the return at its end, so control falls
    // through to the exception code below the block.
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if both etHour and
      // tvdate were absent, only etHour would appear in the message.
      id = R.id.LinearMinutHour;
      LinearLayout LinearMinutHour = ViewBindings.findChildViewById(rootView, id);
      if (LinearMinutHour == null) {
        break missingId;
      }

      id = R.id.LinearMinutHourLAte;
      LinearLayout LinearMinutHourLAte = ViewBindings.findChildViewById(rootView, id);
      if (LinearMinutHourLAte == null) {
        break missingId;
      }

      id = R.id.LinearOne;
      RelativeLayout LinearOne = ViewBindings.findChildViewById(rootView, id);
      if (LinearOne == null) {
        break missingId;
      }

      id = R.id.addOver;
      TextView addOver = ViewBindings.findChildViewById(rootView, id);
      if (addOver == null) {
        break missingId;
      }

      id = R.id.addOverLate;
      TextView addOverLate = ViewBindings.findChildViewById(rootView, id);
      if (addOverLate == null) {
        break missingId;
      }

      id = R.id.deleteFilter;
      ImageView deleteFilter = ViewBindings.findChildViewById(rootView, id);
      if (deleteFilter == null) {
        break missingId;
      }

      id = R.id.etHour;
      EditText etHour = ViewBindings.findChildViewById(rootView, id);
      if (etHour == null) {
        break missingId;
      }

      id = R.id.etHourLate;
      EditText etHourLate = ViewBindings.findChildViewById(rootView, id);
      if (etHourLate == null) {
        break missingId;
      }

      id = R.id.etMinut;
      EditText etMinut = ViewBindings.findChildViewById(rootView, id);
      if (etMinut == null) {
        break missingId;
      }

      id = R.id.etMinutLate;
      EditText etMinutLate = ViewBindings.findChildViewById(rootView, id);
      if (etMinutLate == null) {
        break missingId;
      }

      id = R.id.etWage;
      EditText etWage = ViewBindings.findChildViewById(rootView, id);
      if (etWage == null) {
        break missingId;
      }

      id = R.id.etWageLate;
      EditText etWageLate = ViewBindings.findChildViewById(rootView, id);
      if (etWageLate == null) {
        break missingId;
      }

      id = R.id.etminut;
      TextView etminut = ViewBindings.findChildViewById(rootView, id);
      if (etminut == null) {
        break missingId;
      }

      id = R.id.imgHalf;
      ImageView imgHalf = ViewBindings.findChildViewById(rootView, id);
      if (imgHalf == null) {
        break missingId;
      }

      id = R.id.imgOverTime;
      ImageView imgOverTime = ViewBindings.findChildViewById(rootView, id);
      if (imgOverTime == null) {
        break missingId;
      }

      id = R.id.imgPaid;
      ImageView imgPaid = ViewBindings.findChildViewById(rootView, id);
      if (imgPaid == null) {
        break missingId;
      }

      id = R.id.imglateFine;
      ImageView imglateFine = ViewBindings.findChildViewById(rootView, id);
      if (imglateFine == null) {
        break missingId;
      }

      id = R.id.lateFine;
      LinearLayout lateFine = ViewBindings.findChildViewById(rootView, id);
      if (lateFine == null) {
        break missingId;
      }

      id = R.id.linearHalf;
      LinearLayout linearHalf = ViewBindings.findChildViewById(rootView, id);
      if (linearHalf == null) {
        break missingId;
      }

      id = R.id.linearLateFine;
      RelativeLayout linearLateFine = ViewBindings.findChildViewById(rootView, id);
      if (linearLateFine == null) {
        break missingId;
      }

      id = R.id.linearO;
      LinearLayout linearO = ViewBindings.findChildViewById(rootView, id);
      if (linearO == null) {
        break missingId;
      }

      id = R.id.linearOut;
      LinearLayout linearOut = ViewBindings.findChildViewById(rootView, id);
      if (linearOut == null) {
        break missingId;
      }

      id = R.id.linearOverTime;
      RelativeLayout linearOverTime = ViewBindings.findChildViewById(rootView, id);
      if (linearOverTime == null) {
        break missingId;
      }

      id = R.id.linearOverTimeButton;
      LinearLayout linearOverTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (linearOverTimeButton == null) {
        break missingId;
      }

      id = R.id.linearPaid;
      LinearLayout linearPaid = ViewBindings.findChildViewById(rootView, id);
      if (linearPaid == null) {
        break missingId;
      }

      id = R.id.linearPaidss;
      LinearLayout linearPaidss = ViewBindings.findChildViewById(rootView, id);
      if (linearPaidss == null) {
        break missingId;
      }

      id = R.id.linearSave;
      LinearLayout linearSave = ViewBindings.findChildViewById(rootView, id);
      if (linearSave == null) {
        break missingId;
      }

      id = R.id.linearWage;
      LinearLayout linearWage = ViewBindings.findChildViewById(rootView, id);
      if (linearWage == null) {
        break missingId;
      }

      id = R.id.linearWageLate;
      LinearLayout linearWageLate = ViewBindings.findChildViewById(rootView, id);
      if (linearWageLate == null) {
        break missingId;
      }

      id = R.id.linerIn;
      LinearLayout linerIn = ViewBindings.findChildViewById(rootView, id);
      if (linerIn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rsWage;
      TextView rsWage = ViewBindings.findChildViewById(rootView, id);
      if (rsWage == null) {
        break missingId;
      }

      id = R.id.rsWageLate;
      TextView rsWageLate = ViewBindings.findChildViewById(rootView, id);
      if (rsWageLate == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvPresentAbsent;
      TextView tvPresentAbsent = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentAbsent == null) {
        break missingId;
      }

      id = R.id.tvcalculate;
      TextView tvcalculate = ViewBindings.findChildViewById(rootView, id);
      if (tvcalculate == null) {
        break missingId;
      }

      id = R.id.tvcalculateLate;
      TextView tvcalculateLate = ViewBindings.findChildViewById(rootView, id);
      if (tvcalculateLate == null) {
        break missingId;
      }

      id = R.id.tvdate;
      TextView tvdate = ViewBindings.findChildViewById(rootView, id);
      if (tvdate == null) {
        break missingId;
      }

      id = R.id.tvtotal;
      TextView tvtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvtotal == null) {
        break missingId;
      }

      id = R.id.tvtotalLate;
      TextView tvtotalLate = ViewBindings.findChildViewById(rootView, id);
      if (tvtotalLate == null) {
        break missingId;
      }

      id = R.id.txtIn;
      TextView txtIn = ViewBindings.findChildViewById(rootView, id);
      if (txtIn == null) {
        break missingId;
      }

      id = R.id.txtoutTime;
      TextView txtoutTime = ViewBindings.findChildViewById(rootView, id);
      if (txtoutTime == null) {
        break missingId;
      }

      // Every lookup has passed by this point. The cast throws a ClassCastException, not the
      // NullPointerException below, if the root view is not a RelativeLayout.
      return new FragmentOverTimeBottomSheetBinding((RelativeLayout) rootView, LinearMinutHour,
          LinearMinutHourLAte, LinearOne, addOver, addOverLate, deleteFilter, etHour, etHourLate,
          etMinut, etMinutLate, etWage, etWageLate, etminut, imgHalf, imgOverTime, imgPaid,
          imglateFine, lateFine, linearHalf, linearLateFine, linearO, linearOut, linearOverTime,
          linearOverTimeButton, linearPaid, linearPaidss, linearSave, linearWage, linearWageLate,
          linerIn, name, rlTop, rsWage, rsWageLate, tv, tvPresentAbsent, tvcalculate,
          tvcalculateLate, tvdate, tvtotal, tvtotalLate, txtIn, txtoutTime);
    }
    // getResourceName gives the full name, for example com.eldetec.digikhata:id/etHour, so the
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller either gets a fully bound instance or none
    // at all. The message joins a fixed prefix with the resource name looked up just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
