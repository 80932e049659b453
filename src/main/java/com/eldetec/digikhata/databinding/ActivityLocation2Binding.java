/*
 * Ties the activity_location2 layout to typed fields so callers work with its inputs, buttons and
 * progress bars directly. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or calls bind on an existing root. bind looks up each
 * required id in a fixed order and throws as soon as one is absent, naming that id, so a returned
 * object has all its fields filled. The layout's root view must be a RelativeLayout, since bind
 * casts it before building the object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Exposes each required view of the layout as a final public field; the set is fixed once bind
 * returns, so a view added to the layout later needs a new field, constructor parameter and lookup
 * in bind.
 */
public final class ActivityLocation2Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot, the view a caller hands to setContentView or to a
   * container.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name starts with a capital letter because it matches the id ProfileBar as written;
   * it is a separate view from progressBar below.
   */
  @NonNull
  public final ProgressBar ProfileBar;

  @NonNull
  public final ProgressBar ProfileBarLocation;

  @NonNull
  public final RelativeLayout btnLocation;

  @NonNull
  public final RelativeLayout btnProfile4;

  @NonNull
  public final RelativeLayout btnbackDone4;

  @NonNull
  public final RelativeLayout btnfrontpicDone4;

  @NonNull
  public final Button btnnext;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView ivoneDon5;

  @NonNull
  public final TextView ivoneDone7;

  @NonNull
  public final LinearLayout linearAddress;

  @NonNull
  public final LinearLayout linearCity;

  /**
   * linearLocation is a LinearLayout while linearlocation further down is a RelativeLayout; the
   * two ids differ only by the case of one letter, and bind requires both.
   */
  @NonNull
  public final LinearLayout linearLocation;

  @NonNull
  public final LinearLayout linearSteps4;

  @NonNull
  public final RelativeLayout linearlocation;

  /**
   * Filled from the id progress_bar, so the field name and layout id differ.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlProfileDone;

  @NonNull
  public final RelativeLayout rlSpinner;

  @NonNull
  public final RelativeLayout statusbar;

  @NonNull
  public final TextView tvCity;

  /**
   * Declared as an ImageView despite its name; bind reads it with that type, so changing the
   * layout element to a text view would break the cast.
   */
  @NonNull
  public final ImageView tvGetLocation;

  @NonNull
  public final TextView tvSpinner;

  @NonNull
  public final TextView txtProfileupload;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtadress;

  /**
   * Private so only bind can construct an instance, after all lookups succeed; the argument order
   * in bind must match this parameter list, since several parameters share the same type and a
   * swap would compile unnoticed.
   */
  private ActivityLocation2Binding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar ProfileBar, @NonNull ProgressBar ProfileBarLocation,
      @NonNull RelativeLayout btnLocation, @NonNull RelativeLayout btnProfile4,
      @NonNull RelativeLayout btnbackDone4, @NonNull RelativeLayout btnfrontpicDone4,
      @NonNull Button btnnext, @NonNull EditText etCity, @NonNull EditText etLocation,
      @NonNull ImageButton ibBack, @NonNull TextView ivoneDon5, @NonNull TextView ivoneDone7,
      @NonNull LinearLayout linearAddress, @NonNull LinearLayout linearCity,
      @NonNull LinearLayout linearLocation, @NonNull LinearLayout linearSteps4,
      @NonNull RelativeLayout linearlocation, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlProfileDone, @NonNull RelativeLayout rlSpinner,
      @NonNull RelativeLayout statusbar, @NonNull TextView tvCity, @NonNull ImageView tvGetLocation,
      @NonNull TextView tvSpinner, @NonNull TextView txtProfileupload, @NonNull TextView txtTop,
      @NonNull TextView txtadress) {
    this.rootView = rootView;
    this.ProfileBar = ProfileBar;
    this.ProfileBarLocation = ProfileBarLocation;
    this.btnLocation = btnLocation;
    this.btnProfile4 = btnProfile4;
    this.btnbackDone4 = btnbackDone4;
    this.btnfrontpicDone4 = btnfrontpicDone4;
    this.btnnext = btnnext;
    this.etCity = etCity;
    this.etLocation = etLocation;
    this.ibBack = ibBack;
    this.ivoneDon5 = ivoneDon5;
    this.ivoneDone7 = ivoneDone7;
    this.linearAddress = linearAddress;
    this.linearCity = linearCity;
    this.linearLocation = linearLocation;
    this.linearSteps4 = linearSteps4;
    this.linearlocation = linearlocation;
    this.progressBar = progressBar;
    this.rlProfileDone = rlProfileDone;
    this.rlSpinner = rlSpinner;
    this.statusbar = statusbar;
    this.tvCity = tvCity;
    this.tvGetLocation = tvGetLocation;
    this.tvSpinner = tvSpinner;
    this.txtProfileupload = txtProfileupload;
    this.txtTop = txtTop;
    this.txtadress = txtadress;
  }

  /**
   * Returns the root as RelativeLayout instead of the interface's View; bind's cast makes this
   * hold.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching, so the root
   * receives no layout parameters from a container.
   */
  @NonNull
  public static ActivityLocation2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityLocation2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so that inflate returns the layout's own root; with
    // true it would return the parent, and bind would search and cast the wrong view, while the
    // parent is still passed so the root gets fitting layout parameters.
    View root = inflater.inflate(R.layout.activity_location2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws here even though the root may already sit inside parent.
    return bind(root);
  }

  /**
   * Finds each required view beneath rootView and builds the object; works on any tree inflated
   * from this layout, not only one created by inflate.
   */
  @NonNull
  public static ActivityLocation2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The id variable is set before each search, so a break leaves it pointing at the view that
    // failed; with both etCity and txtadress absent, etCity comes first in the order and is the
    // one named.
    missingId: {
      id = R.id.ProfileBar;
      ProgressBar ProfileBar = ViewBindings.findChildViewById(rootView, id);
      if (ProfileBar == null) {
        break missingId;
      }

      id = R.id.ProfileBarLocation;
      ProgressBar ProfileBarLocation = ViewBindings.findChildViewById(rootView, id);
      if (ProfileBarLocation == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      RelativeLayout btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnProfile4;
      RelativeLayout btnProfile4 = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile4 == null) {
        break missingId;
      }

      id = R.id.btnbackDone4;
      RelativeLayout btnbackDone4 = ViewBindings.findChildViewById(rootView, id);
      if (btnbackDone4 == null) {
        break missingId;
      }

      id = R.id.btnfrontpicDone4;
      RelativeLayout btnfrontpicDone4 = ViewBindings.findChildViewById(rootView, id);
      if (btnfrontpicDone4 == null) {
        break missingId;
      }

      id = R.id.btnnext;
      Button btnnext = ViewBindings.findChildViewById(rootView, id);
      if (btnnext == null) {
        break missingId;
      }

      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etLocation;
      EditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivoneDon5;
      TextView ivoneDon5 = ViewBindings.findChildViewById(rootView, id);
      if (ivoneDon5 == null) {
        break missingId;
      }

      id = R.id.ivoneDone7;
      TextView ivoneDone7 = ViewBindings.findChildViewById(rootView, id);
      if (ivoneDone7 == null) {
        break missingId;
      }

      id = R.id.linearAddress;
      LinearLayout linearAddress = ViewBindings.findChildViewById(rootView, id);
      if (linearAddress == null) {
        break missingId;
      }

      id = R.id.linearCity;
      LinearLayout linearCity = ViewBindings.findChildViewById(rootView, id);
      if (linearCity == null) {
        break missingId;
      }

      id = R.id.linearLocation;
      LinearLayout linearLocation = ViewBindings.findChildViewById(rootView, id);
      if (linearLocation == null) {
        break missingId;
      }

      id = R.id.linearSteps4;
      LinearLayout linearSteps4 = ViewBindings.findChildViewById(rootView, id);
      if (linearSteps4 == null) {
        break missingId;
      }

      id = R.id.linearlocation;
      RelativeLayout linearlocation = ViewBindings.findChildViewById(rootView, id);
      if (linearlocation == null) {
        break missingId;
      }

      // The id here is progress_bar while the field is progressBar; the error message uses the id
      // form.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlProfileDone;
      RelativeLayout rlProfileDone = ViewBindings.findChildViewById(rootView, id);
      if (rlProfileDone == null) {
        break missingId;
      }

      id = R.id.rlSpinner;
      RelativeLayout rlSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rlSpinner == null) {
        break missingId;
      }

      id = R.id.statusbar;
      RelativeLayout statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvGetLocation;
      ImageView tvGetLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvGetLocation == null) {
        break missingId;
      }

      id = R.id.tvSpinner;
      TextView tvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinner == null) {
        break missingId;
      }

      id = R.id.txtProfileupload;
      TextView txtProfileupload = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileupload == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txtadress;
      TextView txtadress = ViewBindings.findChildViewById(rootView, id);
      if (txtadress == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, after every child lookup
      // has already passed.
      return new ActivityLocation2Binding((RelativeLayout) rootView, ProfileBar, ProfileBarLocation,
          btnLocation, btnProfile4, btnbackDone4, btnfrontpicDone4, btnnext, etCity, etLocation,
          ibBack, ivoneDon5, ivoneDone7, linearAddress, linearCity, linearLocation, linearSteps4,
          linearlocation, progressBar, rlProfileDone, rlSpinner, statusbar, tvCity, tvGetLocation,
          tvSpinner, txtProfileupload, txtTop, txtadress);
    }
    // getResourceName turns the numeric id into the full form, for example
    // com.eldetec.digikhata:id/etCity, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, since a successful lookup of every view returns from inside the
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
