package com.eldetec.digikhata.activity;

import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.receiver.SMSReceiver3;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

/**
 * Backup screen. It implements SMSReceiver3.OTPReceiveListener so the receiver registered in
 * startSMSListener can deliver the OTP back to this activity.
 */
public class BackupActivity extends ParentClass implements SMSReceiver3.OTPReceiveListener {
    ProgressDialog progressDialog;
    String lan;
    TextView tvCountdown;
    /**
     * One field is shared by the OTP, migration and backup timers. Starting one replaces the
     * reference, and the polling timers restart themselves through this field, so that only
     * restarts the same timer if no other timer was started in between.
     */
    CountDownTimer countDownTimer;
    LinearLayout linearsend, btnResendCode;
    ProgressBar progressbar;
    private SMSReceiver3 smsReceiver;
    // Google sign-in
    SignInClient oneTapClient;
    BeginSignInRequest signInRequest;

    /**
     * Shows a 30 s countdown with 1 s ticks. The resend controls stay hidden until onFinish
     * restores them.
     */
    private void startTimer() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();

        tvCountdown.setVisibility(View.VISIBLE);
        btnResendCode.setVisibility(View.GONE);
        linearsend.setVisibility(View.GONE);

        countDownTimer = new CountDownTimer(30000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are shown as millisUntilFinished / 1000 with integer division. For
                // example, 29500 ms displays 29.
                if (lan.equals("ur")) {
                    tvCountdown.setText((millisUntilFinished / 1000) + " \u0633\u06cc\u06a9\u0646\u0688\u0632 \u0645\u06cc\u06ba \u06a9\u0648\u0688 \u062f\u0648\u0628\u0627\u0631\u06c1 \u0628\u06be\u06cc\u062c\u06cc\u06ba ");
                } else if (lan.equals("as")) {
                    tvCountdown.setText((millisUntilFinished / 1000) + " seconds mein code dobara bhejein");
                } else if (lan.equals("sd")) {
                    tvCountdown.setText((millisUntilFinished / 1000) + " \u067b\u064a\u06be\u0631 \u0645\u0648\u06aa\u0644\u064a\u0648 ");
                } else if (lan.equals("ps")) {
                    tvCountdown.setText((millisUntilFinished / 1000) + " \u0633\u06cc\u06a9\u0646\u0688\u0632 \u062f\u0648\u064a\u0645 \u0681\u0644\u064a \u0648\u0644\u06d0\u0696\u0626 ");
                } else if (lan.equals("fa")) {
                    tvCountdown.setText((millisUntilFinished / 1000) + " \u0633\u06cc\u06a9\u0646\u0688\u0632 \u0641\u0631\u0633\u062a\u0627\u062f \u062f\u0648\u06cc \u0628\u0627\u0631 ");
                } else {
                    tvCountdown.setText("Resend code in " + (millisUntilFinished / 1000) + " seconds");
                }
            }

            @Override
            public void onFinish() {
                // At the end the countdown and spinner are hidden and resend and send become
                // available again.
                tvCountdown.setVisibility(View.GONE);
                progressbar.setVisibility(View.GONE);
                btnResendCode.setVisibility(View.VISIBLE);
                linearsend.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    private void startSMSListener() {
        try {
            // The receiver is created and registered only once per activity instance, so repeated
            // calls don't register duplicates. The SMS retriever itself is restarted on every
            // call.
            if (smsReceiver == null) {
                smsReceiver = new SMSReceiver3();
                smsReceiver.setOTPListener(this);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
                // On Android 14 and above, registration goes through a separate helper instead of
                // registerReceiver.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    androidx.core.view.accessibility.b_2.t(this, smsReceiver, intentFilter);
                } else {
                    registerReceiver(smsReceiver, intentFilter);
                }
            }
            SmsRetrieverClient client = SmsRetriever.getClient(this);
            Task<Void> task = client.startSmsRetriever();
            task.addOnSuccessListener(unused -> {
            });
            task.addOnFailureListener(e -> {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startMigrationTimer() {

        // Polls every 10 s while another device's migration is running, with no upper limit.
        // businessAPI runs only once MyApplication.multiDeviceInProcess is false.
        countDownTimer = new CountDownTimer(10000L, 1000L) {

            // Callback function, fired on regular interval
            public void onTick(long millisUntilFinished) {
            }

            // Callback function, fired
            // when the time is up
            public void onFinish() {
                // The same timer object is restarted, which produces another 10 s wait.
                if (MyApplication.multiDeviceInProcess) {
                    countDownTimer.start();
                } else {
                    if (!MyApplication.apiMaintenance) {
                        MyApplication.executorService.execute(() -> {
                            businessAPI(true);
                        });
                    } else {
                        // During API maintenance the wait ends with a "Try again later!" message
                        // and no backup is run.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        Toast.makeText(BackupActivity.this, "Try again later!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }.start();
    }

    private void startBackupTimer() {

        // Same polling pattern as the migration timer, but it waits 3 s per round on
        // MyApplication.isInProcess.
        countDownTimer = new CountDownTimer(3000L, 1000L) {

            // Callback function, fired on regular interval
            public void onTick(long millisUntilFinished) {
            }

            // Callback function, fired
            // when the time is up
            public void onFinish() {
                if (MyApplication.isInProcess) {
                    countDownTimer.start();
                } else {

                    if (!MyApplication.apiMaintenance) {
                        MyApplication.executorService.execute(() -> {
                            businessAPI(true);
                        });
                    } else {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();

                        Toast.makeText(BackupActivity.this, "Try again later!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }.start();

    }

    private void startBackup(boolean mobileKb) {
        // Runs 2000 ms later on the looper of the calling thread, so this must be called from a
        // thread that has a Looper, such as the main thread.
        new Handler().postDelayed(() -> {
            if (!SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                // A missing "isAuthenticated" key counts as true, so the sync path is the default.
                // Google one-tap and OTP are used only when the flag is explicitly false.
                if (SharedPreferenceClass.getBooleanValue("isAuthenticated", true))
                    syncBusiness();
                else if (SharedPreferenceClass.getBooleanValue("login_with_google", false)) {
                    try {
                        oneTapClient = Identity.getSignInClient(BackupActivity.this);
                        signInRequest = BeginSignInRequest.builder()
                                .setPasswordRequestOptions(BeginSignInRequest.PasswordRequestOptions.builder()
                                        .setSupported(true)
                                        .build())
                                .setGoogleIdTokenRequestOptions(
                                        BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                                                .setSupported(true)
                                                // Your server's client ID, not your Android client ID.
                                                .setServerClientId(getString(R.string.server_client_id))
                                                // Only show accounts previously used to sign in.
                                                .setFilterByAuthorizedAccounts(true)
                                                .build())
                                .setAutoSelectEnabled(false)
                                .build();
                        oneTapClient.beginSignIn(signInRequest)
                                .addOnSuccessListener(this, new OnSuccessListener<BeginSignInResult>() {
                                    @Override
                                    public void onSuccess(BeginSignInResult result) {
                                        try {
                                            // The progress dialog is dismissed before the sign-in
                                            // UI opens. The result comes back with request code 2.
                                            progressDialog.dismiss();
                                            startIntentSenderForResult(
                                                    result.getPendingIntent().getIntentSender(), 2,
                                                    null, 0, 0, 0);
                                        } catch (IntentSender.SendIntentException e) {
                                            e.getLocalizedMessage();
                                        }
                                    }
                                })
                                .addOnFailureListener(this, new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        progressDialog.dismiss();
                                        // This failure text is treated as "no saved account". Any
                                        // other failure shows its own message.
                                        if (Objects.requireNonNull(e.getLocalizedMessage()).contains("Cannot find a matching credential")) {
                                            Toast.makeText(BackupActivity.this, "No account found on this device!", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(BackupActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        e.toString();
                    }
                } else sendOTP("send");
            } else {
                //isMigrated
                if (!MyApplication.apiMaintenance) {
                    // businessAPI runs on the executor, off the main thread. If another operation
                    // is in progress, the error is reported and the 3 s backup timer polls until
                    // it ends.
                    if (!MyApplication.isInProcess) {
                        MyApplication.executorService.execute(() -> {
                            // Bogus entries are deleted only for the mobileKb path with the
                            // preference set. A failure is logged and businessAPI still runs.
                            if (mobileKb && SharedPreferenceClass.getBooleanValue("deleteBogusEntries", false)) {
                                try {
                                    MyApplication.DA.deleteBogusEntries();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            businessAPI(true);
                        });
                    } else {
                        sendServerError2("Backup", "isInProcess");
                        startBackupTimer();
                    }
                } else {
                    // Under maintenance the backup is reported and abandoned instead of polled.
                    sendServerError2("Backup", "apiMaintenance");
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    Toast.makeText(BackupActivity.this, "Try again later!", Toast.LENGTH_SHORT).show();
                }
            }
        }, 2000);

    }

    private void storeBusinessImages(String path, String uriString) {
        // Stored at Images/<phone>/Business/<name>.
        StorageReference storageReference = FirebaseStorage.getInstance().getReference().child("Images")
                .child(MyApplication.phone_without_plus).child("Business");
        Uri uri = Uri.parse(uriString);
        Bitmap bitmap;
        try {
            // An unreadable URI leaves bitmap null, and the whole upload is skipped.
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
            bitmap = null;
        }
        if (bitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 100 keeps full JPEG quality at the cost of upload size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] bytes = stream.toByteArray();
            // The JPEG bytes are already copied into the array, so the bitmap can be recycled. It
            // must not be used after this line.
            bitmap.recycle();
            String name = android.support.v4.media.a_2.C(path, ".jpg");
            // The download URL is requested only after the upload succeeds. The database and the
            // local DA record are updated only when that URL arrives, so any failed step leaves
            // both unchanged with no retry here.
            storageReference.child(name).putBytes(bytes).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                }
            }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(UploadTask.TaskSnapshot snapshot) {
                    storageReference.child(name).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                        @Override
                        public void onSuccess(Uri downloadUri) {
                            String downloadUrl = downloadUri.toString();
                            FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus)
                                    .child("Business").child(path).child("sPath").setValue(downloadUrl);
                            MyApplication.DA.insertBusinessStoragePath(path, downloadUrl);
                        }
                    });
                }
            });
        }
    }

    private void storeClientImages(String path, String uriString) {
        StorageReference storageReference = FirebaseStorage.getInstance().getReference().child("Images")
                .child(MyApplication.phone_without_plus).child("Clients");
        Uri uri = Uri.parse(uriString);
        Bitmap thumbnail = null;
        Bitmap image;
        try {
            image = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
            image = null;
        }
        if (image != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] bytes = stream.toByteArray();
            image.recycle();
            String imageName = androidx.camera.core.processing.util.a_2.h(uriString, 17);
            storageReference.child(imageName).putBytes(bytes).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                }
            }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(UploadTask.TaskSnapshot snapshot) {
                    storageReference.child(imageName).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                        @Override
                        public void onSuccess(Uri downloadUri) {
                            String downloadUrl = downloadUri.toString();
                            FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus)
                                    .child("Business").child(path).child("sPath").setValue(downloadUrl);
                            MyApplication.DA.insertClientStoragePath(path, downloadUrl);
                        }
                    });
                }
            });
            // Upload the matching thumbnail as well
            Uri thumbnailUri = Uri.parse(uriString.substring(0, uriString.length() - 17) + "Thumbnails/" + imageName);
            try {
                // A missing thumbnail only logs and leaves thumbnail null, so the thumbnail upload
                // is skipped.
                thumbnail = MediaStore.Images.Media.getBitmap(getContentResolver(), thumbnailUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (thumbnail != null) {
                ByteArrayOutputStream thumbnailStream = new ByteArrayOutputStream();
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, thumbnailStream);
                byte[] thumbnailBytes = thumbnailStream.toByteArray();
                thumbnail.recycle();
                // The thumbnail upload has no follow-up step: nothing is written to the database
                // or to DA for it.
                storageReference.child(androidx.camera.core.processing.util.a_2.i(imageName, 4, 0) + "_thumb.jpg")
                        .putBytes(thumbnailBytes).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                    }
                }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot snapshot) {
                    }
                });
            }
        }
    }

    private void storeImages(String path, String uriString) {
        String phoneWithoutPlus = MyApplication.phone_without_plus;
        // Nothing is uploaded unless a phone number is set and the device is online. The phone
        // number is also the top-level key in both Storage and the database.
        if (phoneWithoutPlus != null && !phoneWithoutPlus.isEmpty() && isOnline()) {
            StorageReference storageReference = FirebaseStorage.getInstance().getReference().child("Images")
                    .child(MyApplication.phone_without_plus).child("Transactions");
            Uri uri = Uri.parse(uriString);
            Bitmap bitmap;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            } catch (IOException e) {
                e.printStackTrace();
                bitmap = null;
            }
            if (bitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                byte[] bytes = stream.toByteArray();
                bitmap.recycle();
                // Only the last "/" segment of path names the file. For example, "a/b/c" yields
                // "c" before ".jpg" is added. The full path is still used for the database key.
                String[] parts = path.split("/");
                String name = android.support.v4.media.a_2.t(new StringBuilder(), parts[parts.length - 1], ".jpg");
                storageReference.child(name).putBytes(bytes).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                    }
                }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot snapshot) {
                        storageReference.child(name).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri downloadUri) {
                                String downloadUrl = downloadUri.toString();
                                HashMap<String, Object> map = new HashMap<>();
                                // In Realtime Database updateChildren, a null value deletes that
                                // child. This single update removes "image" and sets "sPath"
                                // together.
                                map.put("image", null);
                                map.put("sPath", downloadUrl);
                                FirebaseDatabase.getInstance().getReference("Users")
                                        .child(MyApplication.phone_without_plus).child("Business").child(path)
                                        .updateChildren(map);
                                MyApplication.DA.insertStoragePath(path, downloadUrl);
                            }
                        });
                    }
                });
            }
        }
    }

}
