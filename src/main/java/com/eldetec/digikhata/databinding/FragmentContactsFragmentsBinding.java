/*
 * Gives typed access to the views of the fragment_contacts_fragments layout, so calling code needs
 * no lookups of its own. Either inflate overload inflates the layout and passes its root to bind.
 * bind can also be called on a root that was inflated elsewhere. bind looks up nineteen child
 * views by id in a fixed order. It either builds the binding or throws, naming the first id it
 * could not find.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentContactsFragmentsBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it receives to RelativeLayout, so the layout's
   * root must be one or bind fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field here, this is set once by the constructor and is never null,
   * since bind stops before constructing when any lookup returns null.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnAddNew;

  @NonNull
  public final EditText etInvisible;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearContacts;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAddNew;

  @NonNull
  public final RelativeLayout rlOpen;

  @NonNull
  public final RelativeLayout rlOpenBook;

  @NonNull
  public final RelativeLayout searchRv;

  @NonNull
  public final TextView tvAddNew;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtOpen;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind after all nineteen lookups have succeeded. It only
   * stores references and does no lookups itself.
   */
  private FragmentContactsFragmentsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnAddNew, @NonNull EditText etInvisible,
      @NonNull EditText etSearch, @NonNull ImageView iv, @NonNull ImageView iv2,
      @NonNull ImageView ivClear, @NonNull ImageView ivSearch, @NonNull LinearLayout linearContacts,
      @NonNull LinearLayout linearTop, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAddNew, @NonNull RelativeLayout rlOpen,
      @NonNull RelativeLayout rlOpenBook, @NonNull RelativeLayout searchRv,
      @NonNull TextView tvAddNew, @NonNull TextView txtAdd, @NonNull TextView txtOpen,
      @NonNull View view) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnAddNew = btnAddNew;
    this.etInvisible = etInvisible;
    this.etSearch = etSearch;
    this.iv = iv;
    this.iv2 = iv2;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.linearContacts = linearContacts;
    this.linearTop = linearTop;
    this.recyclerView = recyclerView;
    this.rlAddNew = rlAddNew;
    this.rlOpen = rlOpen;
    this.rlOpenBook = rlOpenBook;
    this.searchRv = searchRv;
    this.tvAddNew = tvAddNew;
    this.txtAdd = txtAdd;
    this.txtOpen = txtOpen;
    this.view = view;
  }

  /**
   * Returns the view handed to bind, which is the freshly inflated layout when the binding came
   * from inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the inflated root is left detached
   * and gets no layout params from a container.
   */
  @NonNull
  public static FragmentContactsFragmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout params even when it is not
   * attached. attachToParent true needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static FragmentContactsFragmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; bind needs that root to search its children and to cast it.
    View root = inflater.inflate(R.layout.fragment_contacts_fragments, parent, false);
    if (attachToParent) {
      // Attaching here, rather than through the inflater, adds the view to the parent while root
      // still refers to the layout's top view.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Never returns null: the result is either a binding with every view found, or a
   * NullPointerException that names the missing id.
   */
  @NonNull
  public static FragmentContactsFragmentsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Labeled block. Any failed lookup breaks out to the code after it, with id still holding the
    // id that was not found. The block only completes by returning.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns null when no view under rootView has this id. The generic result
      // is cast to the declared type on assignment, so a view with this id but another class fails
      // with ClassCastException instead.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnAddNew;
      Button btnAddNew = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNew == null) {
        break missingId;
      }

      id = R.id.etInvisible;
      EditText etInvisible = ViewBindings.findChildViewById(rootView, id);
      if (etInvisible == null) {
        break missingId;
      }

      // Lookups run in declaration order. If etSearch and ivClear were both absent, the message
      // would name etSearch, because the break happens at the first failure.
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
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

      id = R.id.linearContacts;
      LinearLayout linearContacts = ViewBindings.findChildViewById(rootView, id);
      if (linearContacts == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlAddNew;
      RelativeLayout rlAddNew = ViewBindings.findChildViewById(rootView, id);
      if (rlAddNew == null) {
        break missingId;
      }

      id = R.id.rlOpen;
      RelativeLayout rlOpen = ViewBindings.findChildViewById(rootView, id);
      if (rlOpen == null) {
        break missingId;
      }

      id = R.id.rlOpenBook;
      RelativeLayout rlOpenBook = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenBook == null) {
        break missingId;
      }

      id = R.id.searchRv;
      RelativeLayout searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.tvAddNew;
      TextView tvAddNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNew == null) {
        break missingId;
      }

      id = R.id.txtAdd;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txtOpen;
      TextView txtOpen = ViewBindings.findChildViewById(rootView, id);
      if (txtOpen == null) {
        break missingId;
      }

      id = R.id.view;
      // Declared as plain View, so a view of any class with this id passes.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all nineteen views were found. The root cast happens after the lookups,
      // so a missing id is reported before a root of the wrong type.
      return new FragmentContactsFragmentsBinding((RelativeLayout) rootView, appBarLayout,
          btnAddNew, etInvisible, etSearch, iv, iv2, ivClear, ivSearch, linearContacts, linearTop,
          recyclerView, rlAddNew, rlOpen, rlOpenBook, searchRv, tvAddNew, txtAdd, txtOpen, view);
    }
    // getResourceName gives the full name in package:id/name form, so the message points at the
    // exact layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
