/*
 * Binds the activity_invites layout: a search field with search and clear icons, a back button, a
 * title, and a RecyclerView. inflate builds the view tree and passes its root to bind, which looks
 * up the eight children by ID in a fixed order and passes them to the private constructor. If any
 * child is missing, bind builds nothing and throws a NullPointerException naming the first missing
 * ID. The fields are final, set once, and never null after construction.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances come only from bind, so a caller holding one can use every field without null checks.
 */
public final class ActivityInvitesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rltTop;

  @NonNull
  public final TextView txTop;

  private ActivityInvitesBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageButton ibBack, @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull LinearLayout linearSearch, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rltTop, @NonNull TextView txTop) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ibBack = ibBack;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.linearSearch = linearSearch;
    this.recyclerView = recyclerView;
    this.rltTop = rltTop;
    this.txTop = txTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, the same object, not a fresh inflation.
    return rootView;
  }

  @NonNull
  public static ActivityInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the attachToParent branch below adds the root to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_invites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the inflated tree, so a layout missing one of the eight IDs fails here, inside
    // inflate.
    return bind(root);
  }

  @NonNull
  public static ActivityInvitesBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still holding the missing view's ID. Lookups follow the
    // order of the statements below, so if etSearch and txTop are both absent, only etSearch is
    // reported.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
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

      id = R.id.linearSearch;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view with this ID that is not a RecyclerView fails the cast on assignment with
      // ClassCastException rather than breaking out with a null.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rltTop;
      RelativeLayout rltTop = ViewBindings.findChildViewById(rootView, id);
      if (rltTop == null) {
        break missingId;
      }

      id = R.id.txTop;
      TextView txTop = ViewBindings.findChildViewById(rootView, id);
      if (txTop == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; the root cast needs the layout to
      // start with a RelativeLayout.
      return new ActivityInvitesBinding((RelativeLayout) rootView, etSearch, ibBack, ivClear,
          ivSearch, linearSearch, recyclerView, rltTop, txTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends with the package-qualified resource name of the first ID whose
    // lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
