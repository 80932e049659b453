package com.eldetec.digikhata.activity.cashRegister;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import androidx.annotation.NonNull;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class CashInOutActivity extends ParentClass {
    /**
     * These statics outlive the activity instance, so resetStatics must clear them before
     * finishing or the next screen would start with the old entry.
     */
    private static int trxCount = -1;
    private static String tColor = "", tType = "", eId = "", entryDate = "", created_at, history_string = "", client_id = "", client_fbId = "", previousCID = "", cPhone = "", fbId, from = "", bId = "";
    private static Bitmap bitmap;
    private TextView tvResult, tvHistory;
    private EditText etAmount;
    private Button btnSave;
    TextView array;
    int i;

    ArrayList<Double> list;
    ArrayList<Double> AllDatalist;
    ArrayList<String> minuslist;
    Button buttql;
    RelativeLayout rl_memory;
    double sum = 0;
    double sub = 0;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private RelativeLayout rlHistory;
    private RelativeLayout playerLayout;
    private ImageView playPauseButton;
    private ProgressBar audioProgressBar;
    private String audioFilePath;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private boolean isNewAudio;
    private Runnable progressRunnable;
    private Handler progressHandler;

    private void picOneDeleteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNO = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(view -> {
            try {
                // In edit mode an image with a non-empty id already has a local row. The row is
                // deleted first, and the list and remote copy change only if that delete reports a
                // row. Images without an id exist only in the list.
                if (tType.equals("edit")) {
                    String image_id=imageList.get(0).getId();
                    if (image_id != null && !image_id.isEmpty()) {
                        String storage_path = imageList.get(0).getStorage_path();
                        String image_fb_id=imageList.get(0).getFb_id();
                        if (MyApplication.DA.deleteTransactionImagesPath(image_id, storage_path) > 0) {
                            imageList.remove(0);
                            showSavedImages();
                            // The remote copy is removed only when online. Offline, only the local
                            // row and the list change.
                            if (isOnline()) {
                                removeImageFromFirebaseStorage(image_id,storage_path,image_fb_id);
                            }
                        } else {
                            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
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
        btnNO.setOnClickListener(view -> dialog.dismiss());
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private void picThreeDeleteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNO = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(view -> {
            try {
                if (tType.equals("edit")) {
                    // Slot three is index 2, so this needs at least three images in the list.
                    String image_id=imageList.get(2).getId();
                    if (image_id != null && !image_id.isEmpty()) {
                        String storage_path = imageList.get(2).getStorage_path();
                        String image_fb_id=imageList.get(2).getFb_id();
                        if (MyApplication.DA.deleteTransactionImagesPath(image_id, storage_path) > 0) {
                            imageList.remove(2);
                            showSavedImages();
                            if (isOnline()) {
                                removeImageFromFirebaseStorage(image_id,storage_path,image_fb_id);
                            }
                        } else {
                            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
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
        btnNO.setOnClickListener(view -> dialog.dismiss());
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private void picTwoDeleteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNO = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(view -> {
            try {
                if (tType.equals("edit")) {
                    // Slot two is index 1.
                    String image_id=imageList.get(1).getId();
                    if (image_id != null && !image_id.isEmpty()) {
                        String storage_path = imageList.get(1).getStorage_path();
                        String image_fb_id=imageList.get(1).getFb_id();
                        if (MyApplication.DA.deleteTransactionImagesPath(image_id, storage_path) > 0) {
                            imageList.remove(1);
                            showSavedImages();
                            if (isOnline()) {
                                removeImageFromFirebaseStorage(image_id,storage_path,image_fb_id);
                            }
                        } else {
                            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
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
        btnNO.setOnClickListener(view -> dialog.dismiss());
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})

    private void positive()
    {

        rlHistory.setVisibility(View.GONE);


        if(tvResult.getText().length()!=0) {
            if (!(etAmount.getText().length() > 15))
            {
                // The three memory lists grow together, so an index into AllDatalist is always
                // valid in minuslist. An entry is added only when the amount field holds at most
                // 15 characters.
                list.add(Double.parseDouble(tvResult.getText().toString()));
                minuslist.add(tvHistory.getText().toString());
                AllDatalist.add(Double.parseDouble(tvResult.getText().toString()));

            }
        }

        int size = AllDatalist.size();
        array.setText("");
        // The memory list is rebuilt from scratch on every call, one line per stored entry, e.g.
        // "(M) 5+3=8.0".
        for(int i=0; i<size; i++) {
            array.append( String.valueOf("(M) "+minuslist.get(i)) + "=" +String.valueOf(AllDatalist.get(i)) + "\n" );
        }



        // The sum is recomputed over the whole list each time rather than adjusted, so it always
        // matches the stored entries.
        sum = 0;
        for (i = 0; i < list.size(); i++) {
            sum = sum + list.get(i);
        }


        if(list.size()>0) {
            rl_memory.setVisibility(View.VISIBLE);
            // Locale.US fixes the decimal separator to "." whatever the device locale. "##.##"
            // keeps at most two fraction digits, so 7.0 shows as "Mr = 7" and 10.256 as "Mr =
            // 10.26".
            DecimalFormatSymbols unusualSymbols = new DecimalFormatSymbols(Locale.US);
            DecimalFormat f = new DecimalFormat("##.##", unusualSymbols);
            buttql.setText("Mr = " + f.format(sum));
            // While memory holds any entry the save button is hidden and the memory button shown
            // in its place.
            btnSave.setVisibility(View.GONE);
            buttql.setVisibility(View.VISIBLE);
            sub = 0;


        }
        else
        {
            btnSave.setVisibility(View.VISIBLE);
            buttql.setVisibility(View.GONE);
        }
        etAmount.setText("");
        tvHistory.setText("");
    }


   private void resetStatics() {

        // Opened from a notification there may be no register screen beneath this one, so it is
        // started again with the same business id.
        if (from != null && from.equals("notification")) {
            Intent intent = new Intent(this, CashRegisterActivity.class);
            intent.putExtra("bId", bId);
            intent.putExtra("from", "notification");
            startActivity(intent);
        }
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
        from="";
        bId="";
        MyApplication.totalSelectedAmount = -1.0;
        // cameraPhotoPath is cleared only when a bitmap was held.
        if (bitmap != null) {
            bitmap.recycle();
            MyApplication.cameraPhotoPath = null;
        }
        finish();
    }

    private void removeImageFromFirebaseStorage(String image_id,String storage_path,String fb_id) {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty() && storage_path != null && !storage_path.isEmpty()) {
            // The deleted flag is written only while the "isMigrated" preference is false.
            if (fb_id != null && !fb_id.isEmpty() && !SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(fb_id).child("deleted").setValue(true);
            }
            // the file name is the last URL-encoded path segment of the stored download link
            String fileName;
            if(storage_path.contains(".pdf")) {
                // "2F" is the tail of an encoded slash, so the last piece is the bare file name.
                // For ".../Transactions%2Fmy%20bill.pdf?alt=media" this gives "my bill.pdf". The
                // jpg branch leaves "%20" as it is.
                String[] parts = storage_path.split(".pdf")[0].split("2F");
                fileName=parts[parts.length - 1].replace("%20"," ")+".pdf";
            }else {
                String[] parts = storage_path.split(".jpg")[0].split("2F");
                fileName = parts[parts.length - 1] + ".jpg";
            }
            FirebaseStorage.getInstance().getReference().child("Images/" + MyApplication.phone_without_plus + "/Transactions/" + fileName).delete().addOnSuccessListener(v -> onImageDeletedFromStorage(image_id, v)).addOnFailureListener(e -> {
                // A "not exist" failure means the remote file is already gone, so the local row is
                // still dropped.
                if(e.getMessage()!=null && e.getMessage().contains("not exist")){
                    try {
                        MyApplication.DA.deleteTrxImage(image_id);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
    }
    private void removeTrxImageFromFirebaseStorage(String image_id,String storage_path,String fb_id) {

        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty() && storage_path != null && !storage_path.isEmpty()) {
            // Unlike removeImageFromFirebaseStorage, this sets the deleted flag whatever the
            // migration state, and it handles only ".jpg" names.
            if (fb_id != null && !fb_id.isEmpty()) {
                FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(fb_id).child("deleted").setValue(true);
            }
            String[] parts=storage_path.split(".jpg")[0].split("2F");
            String fileName=parts[parts.length-1]+".jpg";
            FirebaseStorage.getInstance().getReference().child("Images/" + MyApplication.phone_without_plus + "/Transactions/" + fileName).delete().addOnSuccessListener(v -> {
                try {
                    // The local row is deleted only after the remote file is gone, or on a "not
                    // exist" failure.
                    MyApplication.DA.deleteTrxImage(image_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    if(e.getMessage()!=null && e.getMessage().contains("not exist")){
                        try {
                            MyApplication.DA.deleteTrxImage(image_id);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    private void resetVariables() {

        isNewAudio = false;
        playerLayout.setVisibility(View.GONE);
        // The player is paused before it is released.
        if(player!=null){
            if (player.isPlaying()){
                player.pause();
            }
            player.release();
        }
        if(recorder!=null){
            recorder.release();
        }
        // Pending progress callbacks are removed before the handler is replaced, so the old
        // runnable stops moving the progress bar.
        progressHandler.removeCallbacks(progressRunnable);
        player=null;
        recorder=null;
        audioFilePath=null;
        progressHandler=new Handler();
        // The player controls return to their idle state, with zero progress and the play icon.
        audioProgressBar.setProgress(0);
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }



}
