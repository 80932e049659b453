package com.eldetec.digikhata.activity.expense;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.cashRegister.CashRegisterActivity;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * Screen for entering or editing an expense transaction. It has a memory calculator, image
 * attachments and an audio note, and keeps its transaction context in static fields.
 */
public class ExpenseTrxActivity extends ParentClass {

    RelativeLayout rl_memory;
    TextView array;

    int i;

    private static Bitmap bitmap;

    Button buttql;
    private static String eId = "";
    private static String tType = "";
    private static String tColor = "";
    private static String fbId = null;
    private static String client_id = "";
    private static String client_fbId = "";
    private static String cPhone = "";
    private static String from = "";
    private static String bId = "";
    /**
     * -1 is the value resetStatics restores.
     */
    private static int trxCount = -1;

    private RelativeLayout rlHistory;
    private TextView tvHistory;
    private TextView tvResult;
    private EditText etAmount;
    private Button btnSave;

    private static String created_at, history_string = "";
    private static String entryDate = "";
    private static String previousCID = "";

    private MediaRecorder recorder;
    private MediaPlayer player;
    private String audioFilePath;

    private ImageView playPauseButton;
    private RelativeLayout playerLayout;
    private ProgressBar audioProgressBar;
    private Handler progressHandler;
    private Runnable progressRunnable;
    private boolean isNewAudio = false;

    /**
     * list holds the terms summed into the memory total. AllDatalist and minuslist hold, side by
     * side, the value and expression shown in the history.
     */
    ArrayList<Double> list;
    ArrayList<Double> AllDatalist;
    ArrayList<String> minuslist;

    double sum = 0.0;
    private boolean paid = false;
    double sub = 0.0;

    private ArrayList<ImageModel> imageList = new ArrayList<>();

    private void negative() {
        rlHistory. setVisibility(View.GONE);

        if (tvResult.getText().length() != 0) {

            list.add(Double.parseDouble(tvResult.getText().toString()));
            minuslist.add(tvHistory.getText().toString());
            // AllDatalist stores the signed value for display, while list stores it unsigned. The
            // subtraction itself happens through sum below.
            AllDatalist.add(-Double.parseDouble(tvResult.getText().toString()));

        }

        // minuslist and AllDatalist are always appended together, so index i refers to the same
        // entry in both.
        int lastPosition = AllDatalist.size();
        array.setText("");
        for (i = 0; i < lastPosition; i++) {

            array.append
                    (String.valueOf("(M) " + minuslist.get(i)) + "=" + String.valueOf(AllDatalist.get(i)) + "\n");
        }

        // When no result is shown, sub keeps its last value, which is 0 after any memorised step.
        if (!tvResult.getText().toString().isEmpty()) {
            sub = Double.parseDouble(tvResult.getText().toString());
        }

        sum -= sub;
        if (list.size() > 0) {
            rl_memory.setVisibility(View.VISIBLE);
            buttql.setText("");
            // Locale.US forces a dot separator, and "##.##" keeps at most two decimals. For
            // example, 12.5 shows as "12.5" and 7.0 as "7".
            String ab = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(sum);
            buttql.setText("Mr = " + ab);
            btnSave.setVisibility(View.GONE);
            buttql.setVisibility(View.VISIBLE);
            // The list is collapsed to the single running total so a later positive() sums from
            // it. For example, subtracting 50 from 0 leaves list [-50]. Adding 20 then gives list
            // [-50, 20] and Mr = -30.
            list.clear();
            list.add(sum);
            sub = 0;
        } else {
            btnSave.setVisibility(View.VISIBLE);
            buttql.setVisibility(View.GONE);
        }
        etAmount.setText("");
        tvHistory.setText("");
    }

    private void picOneDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(v -> {
            try {
                // In edit mode, an image with an id is removed from the list only after its
                // database row is deleted. Remote deletion is then attempted only when online.
                // New, unsaved images are just dropped from the list.
                if (tType.equals("edit")) {
                    String id = imageList.get(0).getId();
                    if (id != null && !id.isEmpty()) {
                        String storage_path = imageList.get(0).getStorage_path();
                        String d_fb_id = imageList.get(0).getFb_id();
                        if (MyApplication.DA.deleteTransactionImagesPath(id, storage_path) > 0) {
                            imageList.remove(0);
                            showSavedImages();
                            if (isOnline()) {
                                removeImageFromFirebaseStorage(id, storage_path, d_fb_id);
                            }
                        }else {
                            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        imageList.remove(0);
                        showSavedImages();
                    }
                } else {
                    imageList.remove(0);
                    showSavedImages();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            dialog.dismiss();
        });
        btnNo.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // A transparent window background lets the dialog layout's own shape show.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    private void picTwoDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(v -> {
            try {
                if (tType.equals("edit")) {
                    String id = imageList.get(1).getId();
                    if (id != null && !id.isEmpty()) {
                        String storage_path = imageList.get(1).getStorage_path();
                        String d_fb_id = imageList.get(1).getFb_id();
                        if (MyApplication.DA.deleteTransactionImagesPath(id, storage_path) > 0) {
                            imageList.remove(1);
                            showSavedImages();
                            if (isOnline()) {
                                removeImageFromFirebaseStorage(id, storage_path, d_fb_id);
                            }
                        }else {
                            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        imageList.remove(1);
                        showSavedImages();
                    }
                } else {
                    imageList.remove(1);
                    showSavedImages();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            dialog.dismiss();
        });
        btnNo.setOnClickListener(v -> {
            dialog.dismiss();
        });

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    private void picThreeDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(v -> {
            try {
                if (tType.equals("edit")) {
                    String id = imageList.get(2).getId();
                    if (id != null && !id.isEmpty()) {
                        String storage_path = imageList.get(2).getStorage_path();
                        String d_fb_id = imageList.get(2).getFb_id();
                        if (MyApplication.DA.deleteTransactionImagesPath(id, storage_path) > 0) {
                            imageList.remove(2);
                            showSavedImages();
                            if (isOnline()) {
                                removeImageFromFirebaseStorage(id, storage_path, d_fb_id);
                            }
                        }else {
                            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        imageList.remove(2);
                        showSavedImages();
                    }
                } else {
                    imageList.remove(2);
                    showSavedImages();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.dismiss();
        });
        btnNo.setOnClickListener(v -> {
            dialog.dismiss();
        });

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    private void removeImageFromFirebaseStorage(String id, String storage_path, String fb_id) {

        // Nothing happens without a phone and a storage path, since both form the storage
        // reference.
        if (MyApplication.phone_without_plus != null
                && !MyApplication.phone_without_plus.isEmpty()
                && storage_path != null && !storage_path.isEmpty()) {
            // The "deleted" flag in the realtime database is set only for records that have an
            // fb_id and only before the "isMigrated" preference is set.
            if (fb_id != null && !fb_id.isEmpty() && !SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                FirebaseDatabase.getInstance().getReference("Users")
                        .child(MyApplication.phone_without_plus).child("Business").child(fb_id).child("deleted")
                        .setValue(true);
            }

            // The storage file name is the last URL-encoded path segment of the download URL
            String fileName;

            // The file name is taken from the download URL: the text before the first ".pdf" or
            // ".jpg", split on "2F" (the encoded slash), last piece. For example,
            // "…Images%2Fu%2FTransactions%2Fabc.jpg?alt=media" gives "abc.jpg". split() takes a
            // regex, so the dot matches any character.
            if (storage_path.contains(".pdf")) {
                String[] s0 = storage_path.split(".pdf");
                String[] s1 = s0[0].split("2F");
                fileName = s1[s1.length - 1];
                // Only PDF names get encoded spaces turned back into spaces. JPG names keep "%20".
                fileName = fileName.replace("%20", " ");
                fileName = fileName + ".pdf";
            } else {
                String[] s0 = storage_path.split(".jpg");
                String[] s1 = s0[0].split("2F");
                fileName = s1[s1.length - 1];
                fileName = fileName + ".jpg";
            }
            FirebaseStorage.getInstance().getReference("Images/" + MyApplication.phone_without_plus + "/Transactions/" + fileName)
                    .delete().addOnSuccessListener(aVoid -> onImageDeleteSuccess(id, aVoid))
                    .addOnFailureListener(e -> {
                        // A file that is already gone from storage still has its local row
                        // removed. Any other failure leaves the row in place.
                        if (e.getMessage() != null && e.getMessage().contains("not exist")) {
                            try {
                                MyApplication.DA.deleteTrxImage(id);

                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Unlike removeImageFromFirebaseStorage, this handles only JPG names, ignores the migration
     * flag, and deletes the local row on success as well.
     */
    private void removeTrxImageFromFirebaseStorage(String imageId, String storage_path, String fb_id) {

        if (MyApplication.phone_without_plus != null
                && !MyApplication.phone_without_plus.isEmpty()
                && storage_path != null && !storage_path.isEmpty()) {
            if (fb_id != null && !fb_id.isEmpty()) {
                FirebaseDatabase.getInstance().getReference("Users")
                        .child(MyApplication.phone_without_plus).child("Business").child(fb_id).child("deleted")
                        .setValue(true);
            }

            String[] s0 = storage_path.split(".jpg");
            String[] s1 = s0[0].split("2F");
            String fileName = s1[s1.length - 1] + ".jpg";
            FirebaseStorage.getInstance().getReference("Images/" + MyApplication.phone_without_plus + "/Transactions/" + fileName)
                    .delete().addOnSuccessListener(aVoid -> {
                        try {
                            MyApplication.DA.deleteTrxImage(imageId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }).addOnFailureListener(e -> {
                        if (e.getMessage() != null && e.getMessage().contains("not exist")) {
                            try {
                                MyApplication.DA.deleteTrxImage(imageId);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
        }
    }

    private void resetStatics() {
        // The intent reads bId and from before they are cleared below. Notification launches
        // return to the cash register of that business.
        if (from != null && from.equals("notification")) {
            Intent intent = new Intent(this, CashRegisterActivity.class);
            intent.putExtra("bId", bId);
            intent.putExtra("from", "notification");
            startActivity(intent);
        }
        // These fields are static and outlive this activity. They must be cleared before finish()
        // or the next entry inherits them.
        tColor = "";
        tType = "";
        eId = "";
        entryDate = "";
        fbId = null;
        created_at = null;
        history_string = "";
        trxCount = -1;
        client_id = "";
        client_fbId = "";
        previousCID = "";
        cPhone = "";
        from = "";
        bId = "";
        paid = false;
        MyApplication.totalSelectedAmount = -1.0;
        // cameraPhotoPath is cleared only when a bitmap was held.
        if (bitmap != null) {
            bitmap.recycle();
            MyApplication.cameraPhotoPath = null;
        }
        finish();
    }

    private void resetVariables() {
        isNewAudio = false;
        playerLayout.setVisibility(View.GONE);
        // The player is paused before release, and both media objects are nulled so a later reset
        // skips them.
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            }
            player.release();
        }
        if (recorder != null) {
            recorder.release();
        }
        // The pending progress update is removed before the handler is replaced, so the old
        // runnable cannot keep moving the bar. progressHandler must be non-null on entry.
        progressHandler.removeCallbacks(progressRunnable);
        player = null;
        recorder = null;
        audioFilePath = null;
        progressHandler = new Handler();
        audioProgressBar.setProgress(0);
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }

    private void positive() {
        rlHistory. setVisibility(View.GONE);

        // An entry is memorised only when the typed amount is at most 15 characters. Otherwise the
        // history is redrawn and the total recomputed without it.
        if (tvResult.getText().length() != 0 && etAmount.getText().length() <= 15) {
            list.add(Double.parseDouble(tvResult.getText().toString()));
            minuslist.add(tvHistory.getText().toString());
            AllDatalist.add((double) Double.parseDouble(tvResult.getText().toString()));
        }

        int lastPosition = AllDatalist.size();
        array.setText("");
        for (int index = 0; index < lastPosition; index++) {

            array.append
                    (String.valueOf("(M) " + minuslist.get(index)) + "=" + String.valueOf(AllDatalist.get(index)) + "\n");

        }

        // The total is rebuilt from every entry in list, which includes the total left by
        // negative().
        sum = 0;
        for (i = 0; i < list.size(); i++) {
            sum = sum + list.get(i);
        }
        if (list.size() > 0) {
            rl_memory.setVisibility(View.VISIBLE);
            String ab = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(sum);
            buttql.setText("Mr = " + ab);
            btnSave.setVisibility(View.GONE);
            buttql.setVisibility(View.VISIBLE);
            sub = 0;
        } else {
            btnSave.setVisibility(View.VISIBLE);
            buttql.setVisibility(View.GONE);
        }
        etAmount.setText("");
        tvHistory.setText("");
    }
}
