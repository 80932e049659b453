/*
 * Wraps the view tree of the fragment_payable layout in an object whose public final fields hold
 * twelve child views found by id, so callers read views without doing their own lookups. An
 * instance comes from one of the inflate methods, which inflate the layout and hand its root to
 * bind, or from calling bind on a root the caller already has. bind resolves the children in a
 * fixed order and either returns a fully populated binding or throws naming the first id it could
 * not find, so a returned binding has no null fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class FragmentPayableBinding implements ViewBinding {
  /**
   * The root as passed to bind; it is not looked up by id and getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInvisible;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAddContact;

  @NonNull
  public final RelativeLayout searchRv;

  @NonNull
  public final TextView tvAddNew;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvNO;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * before calling here.
   */
  private FragmentPayableBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInvisible,
      @NonNull EditText etSearch, @NonNull ImageView iv, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearch, @NonNull LinearLayout linearNO, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAddContact, @NonNull RelativeLayout searchRv,
      @NonNull TextView tvAddNew, @NonNull TextView tvContacts, @NonNull TextView tvNO) {
    this.rootView = rootView;
    this.etInvisible = etInvisible;
    this.etSearch = etSearch;
    this.iv = iv;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.linearNO = linearNO;
    this.recyclerView = recyclerView;
    this.rlAddContact = rlAddContact;
    this.searchRv = searchRv;
    this.tvAddNew = tvAddNew;
    this.tvContacts = tvContacts;
    this.tvNO = tvNO;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentPayableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the root itself, so bind receives the same
   * root either way; when attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentPayableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here still lets the inflater build layout params for the root from the
    // parent's type even though it does not attach it.
    View root = inflater.inflate(R.layout.fragment_payable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose subtree holds every listed id with a matching view
   * class; otherwise the final cast or a lookup's assignment throws ClassCastException.
   */
  @NonNull
  public static FragmentPayableBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves this labeled block, skips the return and lands on the throw below with id
    // still holding the lookup that failed; if both etSearch and tvNO were absent, the message
    // names etSearch because it is checked first.
    missingId: {
      id = R.id.etInvisible;
      EditText etInvisible = ViewBindings.findChildViewById(rootView, id);
      if (etInvisible == null) {
        break missingId;
      }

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

      id = R.id.linearNO;
      LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
      if (linearNO == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlAddContact;
      RelativeLayout rlAddContact = ViewBindings.findChildViewById(rootView, id);
      if (rlAddContact == null) {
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

      id = R.id.tvContacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new FragmentPayableBinding((RelativeLayout) rootView, etInvisible, etSearch, iv,
          ivClear, ivSearch, linearNO, recyclerView, rlAddContact, searchRv, tvAddNew, tvContacts,
          tvNO);
    }
    // Converts the numeric id into its full resource name, in the form package:type/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
