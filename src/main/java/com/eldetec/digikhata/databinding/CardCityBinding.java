/*
 * Binds the card_city layout: its RelativeLayout root and the one TextView cityname, found by id.
 * inflate builds the view tree and hands it to bind. bind either returns a binding holding both
 * views or throws a NullPointerException naming the missing id.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cityname;

  private CardCityBinding(@NonNull RelativeLayout rootView, @NonNull TextView cityname) {
    this.rootView = rootView;
    this.cityname = cityname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.card_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cityname;
      TextView cityname = ViewBindings.findChildViewById(rootView, id);
      if (cityname == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new CardCityBinding((RelativeLayout) rootView, cityname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
