/*
 * Wraps a title-less, full-width Dialog that shows a Lottie animation above a status message. The
 * constructor builds and fills the dialog but does not display it. Callers call show, may then
 * change the text and animation with changeStatus or updateStatus, and finish with dismiss. The
 * integer animationValue picks one of three raw animations.
 */
package com.eldetec.digikhata.activity.OCR;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.ScreenHelpers;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;

import java.util.Objects;

public class ProgressDialogCustom {
    private Dialog dialog;

    private LottieAnimationView animationView;
    private TextView textMessage;

    public ProgressDialogCustom(Context context, String message, int animationValue) {
        dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_progress_bar);
        Window window = dialog.getWindow();
        // Fails fast with a NullPointerException if the dialog has no window, before the layout
        // call that needs one.
        Objects.requireNonNull(window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ScreenHelpers.setBackgroundColor(dialog.getWindow(), android.graphics.Color.TRANSPARENT);

        animationView = dialog.findViewById(R.id.animation_view2);
        textMessage = dialog.findViewById(R.id.value);

        updateStatus(message);
        setAnimation(animationValue);
    }

    public void changeStatus(String message, int animationValue) {
        // Dialog.findViewById returns null when the layout lacks the view, so the text update is
        // skipped instead of crashing.
        if (textMessage != null) {
            textMessage.setText(message);
        }
        setAnimation(animationValue);
    }

    public void dismiss() {
        // Guarded so that calling dismiss twice, or before show, does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setAnimation(int animationValue) {
        if (animationView != null) {
            // A value of 1 selects R.raw.upload and 2 selects R.raw.analze; any other value,
            // including 0 or a negative, falls through to R.raw.checked, and the chosen animation
            // is then played.
            switch (animationValue) {
                case 1:
                    animationView.setAnimation(R.raw.upload);
                    break;
                case 2:
                    animationView.setAnimation(R.raw.analze);
                    break;
                default:
                    animationView.setAnimation(R.raw.checked);
                    break;
            }
            animationView.playAnimation();
        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            // Making the dialog non-cancelable means the back button and outside touches cannot
            // close it, so only dismiss() ends it.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    public void updateStatus(String message) {
        if (textMessage != null) {
            textMessage.setText(message);
        }
    }
}
