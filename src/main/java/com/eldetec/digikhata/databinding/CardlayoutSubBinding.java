/*
 * Binds the subscription card layout, rooted at a LinearLayout, to a button, four text views and a
 * linearMain field. inflate inflates the layout and passes it to bind, which finds each child by
 * id and throws a NullPointerException naming the first id it cannot find. Unlike the other
 * children, linearMain is not looked up: bind takes it from the root view itself. As a result,
 * linearMain and getRoot refer to the same object.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutSubBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buyButton;
    @NonNull
    public final TextView    descriptionTextView;
    /**
     * Holds the same object as the private root, assigned from rootView in bind rather than found
     * as a child.
     */
    @NonNull
    public final LinearLayout      linearMain;
    @NonNull
    public final TextView     priceTextView;
    @NonNull
    public final TextView		 saveTextView;
    @NonNull
    public final TextView		 titleTextView;

    /**
     * Private, so instances come only from bind once every child has been found.
     */
    private CardlayoutSubBinding(@NonNull LinearLayout rootView, @NonNull Button buyButton, @NonNull TextView descriptionTextView, @NonNull LinearLayout linearMain, @NonNull TextView priceTextView, @NonNull TextView saveTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.buyButton = buyButton;
        this.descriptionTextView = descriptionTextView;
        this.linearMain = linearMain;
        this.priceTextView = priceTextView;
        this.saveTextView = saveTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardlayoutSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardlayoutSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view when asked, so bind gets the card
        // root; attachToParent true requires a non-null parent.
        View view = inflater.inflate(R.layout.cardlayout_sub, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CardlayoutSubBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break skips the return and goes to the throw, with id naming the
        // view that was missing.
        missingId: {
        id = R.id.buyButton;
        Button buyButton = ViewBindings.findChildViewById(rootView, id);
        if (buyButton == null) {
            break missingId;
        }

        id = R.id.descriptionTextView;
        TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
        if (descriptionTextView == null) {
            break missingId;
        }

        // The root view itself is the linearMain layout
        LinearLayout linearMain = (LinearLayout) rootView;

        // linearMain was taken from the root just above and has no missing-id check. That cast
        // throws ClassCastException for a non-LinearLayout root before priceTextView is searched.
        // Failures from here on can only report priceTextView, saveTextView or titleTextView.
        id = R.id.priceTextView;
        TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
        if (priceTextView == null) {
            break missingId;
        }

        id = R.id.saveTextView;
        TextView saveTextView = ViewBindings.findChildViewById(rootView, id);
        if (saveTextView == null) {
            break missingId;
        }

        id = R.id.titleTextView;
        TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
        if (titleTextView == null) {
            break missingId;
        }

        // rootView is passed twice, once as the private root and once as linearMain, so
        // binding.getRoot() == binding.linearMain holds for every instance.
        return new CardlayoutSubBinding((LinearLayout) rootView, buyButton, descriptionTextView, linearMain, priceTextView, saveTextView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception names the resource of the id held when the block was left.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
