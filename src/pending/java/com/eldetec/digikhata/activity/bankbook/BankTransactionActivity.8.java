package com.eldetec.digikhata.activity.bankbook;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.io.File;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Screen for entering a bank transaction: attached image, audio playback with animation, currency
 * choice and history text.
 */
public class BankTransactionActivity extends ParentClass {

    private ImageView playPauseButton;
    private ImageView ivFlag;
    LottieAnimationView lottieAnimationView;
    private RelativeLayout rvTop;
    private RelativeLayout FullImage;
    private TextView tv_history;
    private RelativeLayout rlNumber, rlDetails;
    private RelativeLayout rlAddNew;
    private TextView tvCode;

    private String tType = "", tColor = "";

    private boolean isAddNewClicked;

    /**
     * Static, so these values outlive this instance and are written back to the views after each
     * camera or gallery result.
     */
    private static String formatted_date = "", selected_date = "", history_string = "";

    private boolean Minimize = true, saved = false, canGoBack = true;

    private String cDate;

    private TextView txtView, txtDate;

    private String name;

    private LinearLayout body;

    private MediaPlayer player;

    private Dialog  curDialog;

    /**
     * Shared across instances; recycled on back press, so later use of it must check that it is
     * still valid.
     */
    private static Bitmap bitmap;

    // Static forwarders into the lambda bodies
    public static void forwardPlaybackEvent(BankTransactionActivity activity, MediaPlayer player) {
        activity.onPlaybackEvent(player);
    }

    /**
     * A null player means playback never started; otherwise this toggles between pause and resume.
     */
    private void togglePlayPause() {
        if (player == null) {
            // Start playback
            startPlayback();
        } else if (player.isPlaying()) {
            // Pause playback
            try {
                // Animation failures are only logged, so pausing and the icon change still happen.
                lottieAnimationView.cancelAnimation();
            }catch (Exception e){
                e.printStackTrace();
            }
            player.pause();
            playPauseButton.setImageResource(R.drawable.play_svgrepo_com); // Change icon to play
        } else {
            try {
                lottieAnimationView.playAnimation();
            }catch (Exception e){
                e.printStackTrace();
            }
            // Resume playback
            player.start(); // Resume playback
            playPauseButton.setImageResource(R.drawable.pause_svgrepo_com); // Change icon to pause
        }
    }

    private void topText(double amount) {
        String nameText;
        NumberFormat.getNumberInstance(Locale.US).format(amount);
        // Only "green" shows the out label; any other value, including the empty default, shows
        // in.
        if (tColor.equals("green")) {
            nameText = name + " - " + getString(R.string.out);
        } else {
            nameText = name + " - " + getString(R.string.in);
        }

        txtView.setText(nameText);


        // Zero or negative amounts hide the details but keep their space, since INVISIBLE still
        // takes part in layout.
        if (amount > 0) {
            rlDetails.setVisibility(View.VISIBLE);
        } else {
            rlDetails.setVisibility(View.INVISIBLE);
        }
    }

    public static void forwardCreateFirstClick(BankTransactionActivity activity, View view) {
        activity.onCreateFirstClick(view);
    }

    public static void forwardPartyDialogClick(BankTransactionActivity activity, View view) {
        activity.onPartyDialogClick(view);
    }

    public static void forwardAudioDeleteDialogClick(Dialog dialog, View view) {
        onAudioDeleteDialogClick(dialog, view);
    }

    public static void forwardCreateSecondClick(BankTransactionActivity activity, View view) {
        activity.onCreateSecondClick(view);
    }

    public static void forwardRecordingDialogSecondClick(BankTransactionActivity activity, View view) {
        activity.onRecordingDialogSecondClick(view);
    }

    public static void forwardRecordingDialogFirstClick(BankTransactionActivity activity, View view) {
        activity.onRecordingDialogFirstClick(view);
    }


    /**
     * Only the flag and code are shown. If the dialog is null, the views are already updated
     * before the exception is logged.
     */
    public void currencySelected(String country_name, String country_code, String currency_symbol, int flag) {

        try {
            ivFlag.setImageResource(flag);
            tvCode.setText(country_code);
            curDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void holdNumberLayout(int show1, int show2) {
        try {
            // Once add new has been clicked, later visibility requests are ignored.
            if (!isAddNewClicked) {
                rlAddNew.setVisibility(show1);
                rlNumber.setVisibility(show2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 0 is the system camera, 1 the gallery and 2 the in-app camera; other codes are ignored.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    Minimize = false;

                    String cameraPhotoPath = MyApplication.cameraPhotoPath;

                    // After this fallback the steps below still run, before the in-app camera
                    // returns with code 2.
                    if (cameraPhotoPath == null || cameraPhotoPath.isEmpty()) {
                        // No photo path from the system camera: fall back to the in-app camera
                        SharedPreferenceClass.setBooleanValue("cameraError", true);
                        startActivityForResult(new Intent(BankTransactionActivity.this, CameraX.class), 2);
                    } else {
                        Uri selectedImageUri = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                        getBitmapFromUri(selectedImageUri);
                    }


                    showSavedImages();
                    saved = false;
                    // Date and history come back from the static fields, as the views may not hold
                    // them after returning from another activity.
                    cDate = selected_date;
                    txtDate.setText(formatted_date);
                    tv_history.setText(history_string);
                    calculate_history();

                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    Minimize = false;
                    Uri selectedImage = data.getData();
                    getBitmapFromUri(selectedImage);

                    showSavedImages();
                    saved = false;
                    cDate = selected_date;
                    txtDate.setText(formatted_date);
                    tv_history.setText(history_string);
                    calculate_history();

                }
                break;

            case 2:
                if (resultCode == RESULT_OK) {
                    // The in-app camera returns its image path in the "keyName" extra.
                    String imagePath = data.getStringExtra("keyName");
                    Uri selectedImage = Uri.parse(imagePath);
                    Minimize = false;
                    getBitmapFromUri(selectedImage);

                    showSavedImages();
                    saved = false;
                    cDate = selected_date;
                    txtDate.setText(formatted_date);
                    tv_history.setText(history_string);
                    calculate_history();
                }
        }
    }

    @Override
    public void onBackPressed() {
        // While this is false, back presses do nothing.
        if (canGoBack) {
            // An open full-screen image is closed first, and the page content is shown again.
            if (FullImage.getVisibility() == View.VISIBLE) {
                FullImage.setVisibility(View.GONE);
                body.setVisibility(View.VISIBLE);
                rvTop.setVisibility(View.VISIBLE);

            } else {

                if (tType.equals("edit")) {
                    exitDialog();
                }  else {
                    // Resets the shared selected amount before leaving; -1.0 is the value set here
                    // on exit.
                    MyApplication.totalSelectedAmount = -1.0;
                    // The stored camera path is cleared only when a bitmap exists.
                    if (bitmap != null) {
                        bitmap.recycle();
                        MyApplication.cameraPhotoPath = null;
                    }

                    finish();
                }
            }
        }
    }
}
