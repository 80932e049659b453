/*
 * Focus listener shared by two cart screens: it passes the stored image and text field plus the
 * focus event to CartActivity or CartNewActivity depending on mode.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.eldetec.digikhata.utilis.ParentClass;

public final class CartFocusChangeListener implements View.OnFocusChangeListener{
    /**
     * Typed as ParentClass and cast in onFocusChange, so it must be a CartActivity for mode 0 and
     * a CartNewActivity for any other mode, or a ClassCastException is thrown on the first focus
     * change.
     */
    public final ParentClass pos;
    public final ImageView imageView;
    public final EditText editText;
    public final int mode;
    public CartFocusChangeListener(ParentClass pos, ImageView imageView, EditText editText, int mode) {
        this.mode = mode;
        this.pos = pos;
        this.imageView = imageView;
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (mode){
            case 0 :
                CartActivity.onCartFocusChange((CartActivity) pos, imageView, editText, view, hasFocus);
                break;
            default:
                CartNewActivity.onNewCartFocusChange((CartNewActivity) pos, imageView, editText, view, hasFocus);
                break;
        }

    }
}
