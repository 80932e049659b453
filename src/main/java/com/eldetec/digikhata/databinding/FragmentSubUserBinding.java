/*
 * Binds the fragment_sub_user layout to typed final fields, among them a LottieAnimationView, a
 * RecyclerView, a Button and several LinearLayout and TextView children under a RelativeLayout
 * root. Callers inflate it through either inflate overload, both ending in bind, or call bind on a
 * view already inflated from this layout. bind checks the nine required children one by one and
 * only then runs the private constructor; the first absent id aborts with a NullPointerException
 * that names it.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;

public final class FragmentSubUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Its name differs from the id it is filled from: bind looks it up with R.id.animation_view2.
   */
  @NonNull
  public final LottieAnimationView animationView2;

  @NonNull
  public final LinearLayout btnAddUser;

  @NonNull
  public final Button btnTutorial;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearTick;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDone;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView txAddCus;

  private FragmentSubUserBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView2, @NonNull LinearLayout btnAddUser,
      @NonNull Button btnTutorial, @NonNull LinearLayout linearNO, @NonNull LinearLayout linearTick,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlDone, @NonNull TextView tvNO,
      @NonNull TextView txAddCus) {
    this.rootView = rootView;
    this.animationView2 = animationView2;
    this.btnAddUser = btnAddUser;
    this.btnTutorial = btnTutorial;
    this.linearNO = linearNO;
    this.linearTick = linearTick;
    this.recyclerView = recyclerView;
    this.rlDone = rlDone;
    this.tvNO = tvNO;
    this.txAddCus = txAddCus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached in every case; attaching, when requested, happens next through addView,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_sub_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the id just searched, skipping
    // the remaining lookups and the constructor call.
    missingId: {
      id = R.id.animation_view2;
      // The generic findChildViewById takes its return type from this declaration, so a view with
      // this id but of another class fails with ClassCastException here.
      LottieAnimationView animationView2 = ViewBindings.findChildViewById(rootView, id);
      if (animationView2 == null) {
        break missingId;
      }

      id = R.id.btnAddUser;
      LinearLayout btnAddUser = ViewBindings.findChildViewById(rootView, id);
      if (btnAddUser == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.linearNO;
      LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
      if (linearNO == null) {
        break missingId;
      }

      id = R.id.linearTick;
      LinearLayout linearTick = ViewBindings.findChildViewById(rootView, id);
      if (linearTick == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlDone;
      RelativeLayout rlDone = ViewBindings.findChildViewById(rootView, id);
      if (rlDone == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.txAddCus;
      TextView txAddCus = ViewBindings.findChildViewById(rootView, id);
      if (txAddCus == null) {
        break missingId;
      }

      // All nine children are non-null here; the cast of rootView to RelativeLayout is the last
      // check before the instance exists.
      return new FragmentSubUserBinding((RelativeLayout) rootView, animationView2, btnAddUser,
          btnTutorial, linearNO, linearTick, recyclerView, rlDone, tvNO, txAddCus);
    }
    // For example, if only txAddCus were absent, id would equal R.id.txAddCus and the message
    // would end with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
