/*
 * Binds the list_item layout, a LinearLayout root holding a ListView and a TextView, to typed
 * fields. inflate builds the view tree and passes its root to bind, which finds both children by
 * id and throws NullPointerException naming the first one missing.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView fontListView;

  @NonNull
  public final TextView itemText;

  private ListItemBinding(@NonNull LinearLayout rootView, @NonNull ListView fontListView,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.fontListView = fontListView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item, parent, false);
    // attachToParent true adds the root to parent directly, so parent must not be null in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // fontListView is looked up before itemText, so if both are absent the error names
    // fontListView.
    missingId: {
      id = R.id.fontListView;
      ListView fontListView = ViewBindings.findChildViewById(rootView, id);
      if (fontListView == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; the checks above cover only the
      // child views.
      return new ListItemBinding((LinearLayout) rootView, fontListView, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
