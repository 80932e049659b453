package com.eldetec.digikhata.activity.transaction;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.cashRegister.AnimationUpdateListener;
import com.eldetec.digikhata.bottomSheets.SendManualMessageBottomSheet;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;

public class AddEditTransactionActivity extends ParentClass {
    private String cId, name, tType = "", phone, tColor = "";
    private String from = "";
    private RelativeLayout rvDone, rvTop;
    LottieAnimationView animationView;
    private EditText etNote;
    private boolean canGoBack = true;
    private String lan = "";
    LottieAnimationView lottieAnimationView;
    private ImageView playPauseButton;
    private RelativeLayout playerLayout;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private String audioFilePath;
    private boolean isNewAudio;
    private ProgressBar audioProgressBar;
    private Handler progressHandler;
    private Runnable progressRunnable;
    private Dialog recordingDialog;
    private TextView timerTextView;
    private Handler timerHandler;
    private Runnable timerRunnable;
    private int secondsElapsed = 0;


    /**
     * Builds the three texts for the manual-message sheet. Any failure here closes the screen
     * instead of leaving it half done, and canGoBack is set back to true on both paths.
     */
    private void showBottomSheetDialogue(String trxId, double finalBalance, String entryAmount) {
        try {
            String messageTop, messageMiddle, messageBottom = "", messageBody = "", email, amount, note, signature , userPhone;
            String language = SharedPreferenceClass.getValue("language", "");
            // The sheet header follows the stored "language" preference, while the message body
            // below follows the lan field, so the two can differ.
            if (language.equals("ur")) {
                messageTop = " " + name + " \u06a9\u0648 \u0627\u06cc\u0633 \u0627\u06cc\u0645 \u0627\u06cc\u0633 \u0628\u06be\u06cc\u062c\u06cc\u06ba \u0627\u0648\u0631 3x \u062a\u06cc\u0632\u06cc \u0633\u06d2 \u067e\u06cc\u0645\u0646\u0679 \u0648\u0635\u0648\u0644 \u06a9\u0631\u06cc\u06ba\u06d4 ";
            } else if (language.equals("as")) {
                messageTop = " " + name + " ko SMS bhejein aur 3x tezi se payment wasool krein. ";
            } else {
                messageTop = "Send SMS to " + name + " and get 3x faster payments.";
            }

            email = SharedPreferenceClass.getValue("username", "");
            userPhone = SharedPreferenceClass.getValue("phone", "");

            // Keeps the name part of the message to at most 50 characters.
            if(email.length() > 50){
                email = email.substring(0, 50);
            }

            String businessPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
            if (businessPhone == null || businessPhone.isEmpty()) {
                businessPhone = userPhone;
            }
            // Falls back to the user's own phone when no business phone is stored, then keeps
            // digits only, e.g. "+92 300-1234567" becomes "923001234567" and then "03001234567".
            String number = businessPhone.replaceAll("[^0-9]", "");
            // Show the number in local form: leading country code 92 becomes 0
            if (number.startsWith("92")) {
                number = number.replaceFirst("92", "0");
            }
            messageMiddle = email.toUpperCase() + "\n" + number;
            note = etNote.getText().toString().trim();
            if (!note.isEmpty()) {
                String renote = note.replaceAll("\n", " ");
                // The note is flattened to one line, capped at 25 characters and wrapped as "
                // (note)", so messageBottom becomes " (note) detail ke sath." or just "." when
                // there is no note.
                note = renote.length() > 25 ? renote.substring(0, 25) : renote;
                note = " (" + note + ")";
            }

            messageBottom = !note.isEmpty() ? note.concat(" detail ke sath.") : ".";

            NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
            // Only the magnitude is formatted, with US grouping, e.g. -1234.5 gives "1,234.5"; the
            // sign is carried by the wording chosen below.
            amount = formatter.format(Math.abs(finalBalance));
            // from "1" selects the wording where the named party made the purchase or payment;
            // every other value selects the "you gave / you got" wording.
            if (from.equals("1")) {
                try {
                    // Any lan other than "en" gets the Roman Urdu text.
                    if (lan.equals("en")) {
                        // Positive balance is described as an advance, negative as pending, and
                        // exactly zero as "Balance" followed by the currency symbol and 0.
                        if (finalBalance > 0) {
                            signature = "Current balance is " + " " + MyApplication.currencySymbol + amount + " (Advance).";
                        } else if (finalBalance < 0) {
                            signature = "Pending balance is " + MyApplication.currencySymbol + amount + ".";
                        } else {
                            signature = "Balance " + MyApplication.currencySymbol + "0";
                        }
                        // Only the exact value "green" picks the purchase text; an empty or any
                        // other tColor picks the payment text.
                        if (tColor.equals("green")) {
                            messageBody = email + number + " made a purchase of " + MyApplication.currencySymbol + entryAmount + "from you " + messageBottom + "\n" + signature + "\n\n";
                        } else {
                            messageBody = email + number + " made a payment of " + MyApplication.currencySymbol + entryAmount + " to you " + messageBottom + "\n" + signature + "\n\n";
                        }

                    } else {
                        if (finalBalance > 0) {
                            signature = "Current balance he " + MyApplication.currencySymbol + amount + " (Advance).";
                        } else if (finalBalance < 0) {
                            signature = "Bakaya balance he" + MyApplication.currencySymbol + amount + ".";
                        } else {
                            signature = "Balance " + MyApplication.currencySymbol + "0";
                        }
                        if (tColor.equals("green")) {
                            messageBody = email + number + " ne aapse " + MyApplication.currencySymbol + entryAmount + " ki purchase ki he " + messageBottom + "\n" + signature + "\n\n";
                        } else {
                            messageBody = email + number + " ne aapko " + MyApplication.currencySymbol + entryAmount + " ki payment ki he " + messageBottom + "\n" + signature + "\n\n";
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    messageBody = "";
                }

            } else {
                try {
                    if (lan.equals("en")) {
                        if (finalBalance > 0) {
                            signature = "You will give " + MyApplication.currencySymbol + amount + " in total.";
                        } else if (finalBalance < 0) {
                            signature = "You will receive " + MyApplication.currencySymbol + amount + " in total.";
                        } else {
                            signature = "Balance " + MyApplication.currencySymbol + "0";
                        }
                        if (tColor.equals("green")) {
                            // number is never null after replaceAll. When it has digits, the name
                            // is followed by userPhone in parentheses; otherwise the name alone is
                            // used if present, else neither.
                            if (number != null && !number.isEmpty()) {
                                messageBody = "You gave " + MyApplication.currencySymbol  + entryAmount + " to " + email + "(" +userPhone + ")" + messageBottom + "\n" + signature + "\n\n";
                            } else if (!email.isEmpty()) {
                                messageBody = "You gave " + MyApplication.currencySymbol  + entryAmount + " to " + email + messageBottom + "\n" + signature + "\n\n";
                            } else {
                                messageBody = "You gave " + MyApplication.currencySymbol  + entryAmount + messageBottom + "\n" + signature + "\n\n";
                            }
                        } else {
                            if (number != null && !number.isEmpty()) {
                                messageBody = "You got  " + MyApplication.currencySymbol  + entryAmount + " from " + email + "(" + userPhone + ")" + messageBottom + "\n" + signature + "\n\n";
                            } else if (!email.isEmpty()) {
                                messageBody = "You got  " + MyApplication.currencySymbol  + entryAmount + " from " + email + " " + messageBottom + "\n" + signature + "\n\n";
                            } else {
                                messageBody = "You got  " + MyApplication.currencySymbol  + entryAmount + " " + messageBottom + "\n" + signature + "\n\n";
                            }
                        }
                    } else {
                        if (finalBalance > 0) {
                            signature = "Aap total " + MyApplication.currencySymbol + amount + " denge.";
                        } else if (finalBalance < 0) {
                            signature = "Aapko total " + MyApplication.currencySymbol + amount + " mile ge.";
                        } else {
                            signature = "Balance " + MyApplication.currencySymbol + "0";
                        }
                        if (tColor.equals("green")) {
                            if (number != null && !number.isEmpty()) {
                                messageBody = "Aapne " + email + "(" + userPhone + ") ko" + MyApplication.currencySymbol + entryAmount  + " diye" + messageBottom + "\n" + signature + "\n\n";
                            } else if (!email.isEmpty()) {
                                messageBody = "Aapne " + email + " ko" + MyApplication.currencySymbol + entryAmount  + " diye" + messageBottom + "\n" + signature + "\n\n";
                            } else {
                                messageBody = "Aapne " + MyApplication.currencySymbol + entryAmount  + " diye" + messageBottom + "\n" + signature + "\n\n";
                            }
                        } else {
                            if (number != null && !number.isEmpty()) {
                                messageBody = "Aapko  " + email + "(" + userPhone + ")se" + MyApplication.currencySymbol + entryAmount  + " mile" + messageBottom + "\n" + signature + "\n\n";
                            } else if (!email.isEmpty()) {
                                messageBody = "Aapko  " + email + "se" + MyApplication.currencySymbol + entryAmount  + " mile" + messageBottom + "\n" + signature + "\n\n";
                            } else {
                                messageBody = "Aapko  " + MyApplication.currencySymbol + entryAmount  + " mile" + messageBottom + "\n" + signature + "\n\n";
                            }
                        }
                    }
                } catch (Exception e) {
                    messageBody = "";
                    e.printStackTrace();
                }
            }

            SendManualMessageBottomSheet sendManualMessageBottomSheet = new SendManualMessageBottomSheet(this, trxId, cId, messageTop, messageMiddle, messageBody, finalBalance, entryAmount, phone);
            sendManualMessageBottomSheet.show(getSupportFragmentManager(), "SendManualMessageBottomSheet");
            canGoBack = true;


        } catch (Exception ex) {
            canGoBack = true;
            finish();
        }
    }


    /**
     * Swaps the form for a done animation played once at double speed, then decides after a delay
     * whether to offer the message sheet or close.
     */
    private void showCorrectMark(double finalBalance, String entryAmount, String trxId) {
        rvTop.setVisibility(View.INVISIBLE);
        rvDone.setVisibility(View.VISIBLE);
        animationView.addAnimatorUpdateListener(new AnimationUpdateListener(6));
        animationView.playAnimation();
        animationView.setSpeed(2f);
        animationView.loop(false);

        // The survey check only applies to numbers starting with 92. All other users are marked
        // surveyDone so this branch never runs for them again.
        if (!SharedPreferenceClass.getBooleanValue("surveyDone", false)) {
            if (MyApplication.phone_without_plus.startsWith("92")) {
                boolean hasInternet = isOnline();
                if (hasInternet) {
                    // Flags the survey only when online and the stored next survey time has
                    // passed.
                    if (System.currentTimeMillis() > SharedPreferenceClass.getLongValue("nextSurveyTime", 1610218800000l))
                        SharedPreferenceClass.setBooleanValue("showSurvey", true);
                }
            } else {
                SharedPreferenceClass.setBooleanValue("surveyDone", true);
            }
        }

        // The 750 ms delay lets the done animation show before the sheet opens or the screen
        // closes.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                canGoBack = true;
                // Edits always close. A new entry shows the sheet only when the customer has a
                // phone and a notify state containing "ledger" or "sms"; all other cases close.
                if (!tType.equals("edit")) {
                    if (phone != null && !phone.isEmpty()) {
                        String notifyState = MyApplication.DA.getNotifyState(cId);
                        if (notifyState != null && !notifyState.isEmpty()) {
                            if (notifyState.contains("ledger") || notifyState.contains("sms")) {

                                showBottomSheetDialogue(trxId, finalBalance, entryAmount);
                                // The notification is sent only when online, after the sheet has
                                // been shown.
                                if (isOnline()) {
                                    sendNotificationOnly(trxId, notifyState, finalBalance, entryAmount, phone);
                                }

                            } else {
                                finish();
                            }
                        } else {
                            finish();
                        }

                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        }, 750);
    }


    /**
     * Not cancelable, so the dialog can only be left through the discard or stop button.
     */
    private void showRecordingDialog() {
        recordingDialog = new Dialog(this);
        recordingDialog.setContentView(R.layout.dialog_recording);
        recordingDialog.setCancelable(false);

        timerTextView = recordingDialog.findViewById(R.id.timerTextView);
        ImageButton discardButton = recordingDialog.findViewById(R.id.discardButton);
        ImageButton stopButton = recordingDialog.findViewById(R.id.StopButton);


        // timerHandler must already exist. The first post runs at once, so the timer shows 1
        // second straight away and then ticks every 1000 ms until the runnable is removed.
        secondsElapsed = 0;
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                secondsElapsed++;
                timerTextView.setText(formatTime(secondsElapsed));
                timerHandler.postDelayed(this, 1000);
            }
        };
        timerHandler.post(timerRunnable);


        // Code 0 is attached to the discard button and 1 to the stop button.
        discardButton.setOnClickListener(new AddEditTransactionClickListener(this, 0));
        stopButton.setOnClickListener(new AddEditTransactionClickListener(this, 1));

        recordingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        recordingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recordingDialog.show();
    }

    private void showSavedImages() {
        showAttachments();
    }


    /**
     * Prepares synchronously from the recorded file. The progress bar's maximum is the duration in
     * milliseconds.
     */
    private void startPlayback() {
        try {
            player = new MediaPlayer();

            player.setDataSource(audioFilePath);
            player.prepare();
            player.start();

            playPauseButton.setImageResource(R.drawable.pause_svgrepo_com);

            try {
                lottieAnimationView.playAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
            audioProgressBar.setMax(player.getDuration());
            // Polls every 100 ms and stops rescheduling itself once the player is gone or no
            // longer playing.
            progressRunnable = new Runnable() {
                @Override
                public void run() {
                    if (player != null && player.isPlaying()) {
                        audioProgressBar.setProgress(player.getCurrentPosition());
                        progressHandler.postDelayed(this, 100);
                    }
                }
            };
            progressHandler.post(progressRunnable);
            player.setOnCompletionListener(new PlaybackCompletionListener(this, 0));
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // MediaPlayer keeps one completion listener, so this replaces the one set above. It
            // also runs when prepare failed.
            player.setOnCompletionListener(new PlaybackCompletionListener(this, 1));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void startRecording() {
        try {
            File audioFile = File.createTempFile("DK_", ".wav", getCacheDir());
            audioFilePath = audioFile.getAbsolutePath();

            // MediaRecorder requires this order: source, format, encoder, output file, prepare,
            // start. Changing the order throws IllegalStateException.
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFilePath);
            recorder.prepare();
            recorder.start();

            Toast.makeText(this, "Recording...", Toast.LENGTH_SHORT).show();
            showRecordingDialog();

        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRecording() {
        try {
            if (recorder != null) {

                // If stop throws, release, the new-audio flag and the player layout are all
                // skipped.
                recorder.stop();
                recorder.release();
            }
            recorder = null;
            isNewAudio = true;

            playerLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
