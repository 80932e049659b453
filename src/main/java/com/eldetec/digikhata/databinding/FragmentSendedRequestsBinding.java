/*
 * Binds the views of the fragment_sended_requests layout to typed final fields so callers reach
 * them without their own lookups. Either inflate overload ends in bind, which finds thirteen
 * required child views by id in a fixed order and passes them, with the root, to the private
 * constructor. A missing view stops the lookups and raises a NullPointerException naming its
 * resource id. Instances hold no other state, and getRoot hands back the RelativeLayout root for
 * the host to display.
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

public final class FragmentSendedRequestsBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts the passed view to RelativeLayout, and it is reachable
   * only through getRoot.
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
  public final LinearLayout tryagain;

  @NonNull
  public final TextView tvAddNew;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvNO;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private FragmentSendedRequestsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInvisible, @NonNull EditText etSearch, @NonNull ImageView iv,
      @NonNull ImageView ivClear, @NonNull ImageView ivSearch, @NonNull LinearLayout linearNO,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAddContact,
      @NonNull RelativeLayout searchRv, @NonNull LinearLayout tryagain,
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
    this.tryagain = tryagain;
    this.tvAddNew = tvAddNew;
    this.tvContacts = tvContacts;
    this.tvNO = tvNO;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendedRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root gets no layout parameters
    // from a parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendedRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root itself rather than the parent;
    // a non-null parent still supplies that root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_sended_requests, parent, false);
    // Attaching is done by hand after inflation; a true flag needs a non-null parent, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendedRequestsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so breaking out leaves id at the first missing view.
    // For example, if etInvisible and etSearch are found but iv is not, id equals R.id.iv at the
    // break and the later ids are never searched.
    missingId: {
      id = R.id.etInvisible;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id.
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

      id = R.id.tryagain;
      LinearLayout tryagain = ViewBindings.findChildViewById(rootView, id);
      if (tryagain == null) {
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

      // Reached only when all thirteen lookups succeeded; the cast needs rootView to be a
      // RelativeLayout, else it throws ClassCastException.
      return new FragmentSendedRequestsBinding((RelativeLayout) rootView, etInvisible, etSearch, iv,
          ivClear, ivSearch, linearNO, recyclerView, rlAddContact, searchRv, tryagain, tvAddNew,
          tvContacts, tvNO);
    }
    // Turns the int id left by the break into its full resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
