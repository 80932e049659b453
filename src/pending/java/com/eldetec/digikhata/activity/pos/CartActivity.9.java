package com.eldetec.digikhata.activity.pos;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.inventory.InvoiceDetailActivity;
import com.eldetec.digikhata.activity.transaction.adapter.TransactionImagesAdapter;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

/**
 * Cart screen. It keeps a running total, up to three attachments (images or PDFs) and hands off to
 * the invoice screen once a bill is saved.
 */
@SuppressWarnings("ALL")
public class CartActivity extends ParentClass {
    /**
     * Static, so it is shared by every instance of this screen. It is recycled when leaving in
     * non-edit mode.
     */
    private static Bitmap bitmap;
    Button buttql;
   ArrayList<Double> AllDatalist;

    ArrayList<Double> list;
    ArrayList<String> minuslist;
    private RecyclerView attachmentRecycler;
    private ArrayList<ImageModel> attachmentList;
    private TransactionImagesAdapter attachmentAdapter;

    private TextView tv_history;
    private String fbId = "";
    private String tType = "";
    private String tColor = "";
    private String cDate;
    private boolean Minimize = true;
    private boolean saved = false;
    private boolean isAddNewClicked;
    private TextView txtDate;
    private TextView tvCode;
    /**
     * These are static so the date and history text can be put back in onActivityResult after
     * returning from the camera or the picker.
     */
    private static String formatted_date ="";
    private static String history_string ="";
    private static String selected_date = "";
    private ImageView ivFlag;
    private EditText edAmount;
    private Button btnSave;
    private TextView tv_result;


    private LinearLayout body;
    private RelativeLayout rvTop;
    private RelativeLayout FullImage;
    private RelativeLayout rvDone;
    private TextView attachbills;
    private RelativeLayout rlNumber;
    private RelativeLayout rlAddNew;
    private ImageButton btnPicture;

    private ArrayList<ImageModel> imageList = new ArrayList<>();
    Dialog curDialog;
    int i;
     double sum=0;
    private boolean canGoBack = true;

    private POSItemsAdapter adapter;


    private void sendSmsStatus() {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
            if (fbId != null && !fbId.isEmpty()) {
                DatabaseReference userRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("sms", 0);
            }
        }
    }

    /**
     * Clears the entry lists and shows sum in the amount field, history and result. The "##.##"
     * pattern with Locale.US always uses '.' as the separator and drops trailing zeros. For
     * example, 2.0 shows as "2" and 3.456 as "3.46".
     */
    private void setData() {
        list.clear();
        minuslist.clear();

        AllDatalist.clear();

        edAmount.setText("");
        DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
        String formatedRs = df.format(sum);
        edAmount.setText(String.valueOf(formatedRs));
        btnSave.setVisibility(View.VISIBLE);
        buttql.setVisibility(View.GONE);
        buttql.setText("");

        tv_history.setText(String.valueOf(formatedRs));
        tv_result.setText(String.valueOf(formatedRs));
        topText(sum);
    }

    /**
     * Rebuilds attachmentList from imageList. A local path equal to "deleted" counts as having no
     * local copy. An entry with neither a usable local copy nor a cloud path is left out.
     */
    private void showAttachments() {
        if (!imageList.isEmpty()) {
            attachmentList = new ArrayList<>();
            for (int i = 0; i < imageList.size(); i++) {
                ImageModel model = imageList.get(i);
                Bitmap imageBitmap = model.getBitmap();
                String id = model.getId();
                String imagePath = model.getLocal_path();
                String cloudPath = model.getStorage_path();
                String fileType = model.getFileType();
                // For a PDF, an existing Uri wins, then the local path, then the cloud path as a
                // pending download.
                if (fileType != null && fileType.equals("pdf")) {
                    if (model.getPdfUir() != null) {
                        model.setDownloaded(true);
                        model.setDownloading(false);
                        attachmentList.add(model);
                    } else if (imagePath != null && !imagePath.isEmpty() && !imagePath.equals("deleted")) {
                        try {
                            model.setPdfUir(Uri.parse(imagePath));
                            model.setDownloaded(true);
                            model.setDownloading(false);
                            attachmentList.add(model);
                        } catch (Exception e) {
                            if (cloudPath != null && !cloudPath.isEmpty()) {
                                model.setDownloaded(false);
                                model.setDownloading(false);
                                attachmentList.add(model);
                            }
                        }
                    } else if (cloudPath != null && !cloudPath.isEmpty()) {
                        model.setDownloaded(false);
                        model.setDownloading(false);
                        attachmentList.add(model);
                    }
                } else {
                    // For an image, a bitmap already in memory is used as is. Otherwise it loads
                    // from the local path, then from the public folder copy derived from the cloud
                    // path.
                    if (imageBitmap != null) {
                        model.setDownloaded(true);
                        model.setDownloading(false);
                        attachmentList.add(model);
                    } else {
                        if (imagePath != null && !imagePath.isEmpty() && !imagePath.equals("deleted")) {
                            try {
                                imageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(imagePath));
                                model.setBitmap(imageBitmap);
                                model.setDownloaded(true);
                                model.setDownloading(false);
                                attachmentList.add(model);
                            } catch (Exception e) {
                                if (cloudPath != null && !cloudPath.isEmpty()) {
                                    model.setDownloaded(false);
                                    model.setDownloading(false);
                                    attachmentList.add(model);
                                }
                            }
                        } else {
                            if (cloudPath != null && !cloudPath.isEmpty()) {
                                // The file name is the text after the last "2F" and before ".jpg".
                                // For example, ".../o%2Fbills%2Fabc.jpg?alt=media" gives
                                // "abc.jpg".
                                String[] splitted = cloudPath.split(".jpg")[0].split("2F");
                                String filename = splitted[splitted.length - 1] + ".jpg";
                                String filePath = "";
                                // From Android R the copy is looked for under Pictures. Earlier
                                // versions use the storage root.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                                    filePath = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + filename;
                                else
                                    filePath = "file:///storage/emulated/0/Digi%20Khata/" + filename;
                                try {
                                    model.setBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(filePath)));
                                    model.setDownloaded(true);
                                    model.setDownloading(false);
                                    attachmentList.add(model);
                                    // A found copy is recorded as the local path, so later opens
                                    // take the local branch. A failed update is only logged.
                                    try {
                                        MyApplication.DA.updateTransactionImagesLocalPath(id, filePath);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    model.setDownloaded(false);
                                    model.setDownloading(false);
                                    attachmentList.add(model);
                                }
                            }
                        }
                    }
                }
            }

            int size = attachmentList.size();
            if (size >= 1) {
                attachmentAdapter = new TransactionImagesAdapter(this, attachmentList);
                attachmentRecycler.setAdapter(attachmentAdapter);
                attachbills.setVisibility(View.GONE);
                attachmentRecycler.setVisibility(View.VISIBLE);
            } else {
                attachbills.setVisibility(View.VISIBLE);
                attachmentRecycler.setVisibility(View.GONE);
            }
            // More than two attachments hides the picture button, which caps a bill at three.
            if (size > 2) {
                attachbills.setVisibility(View.GONE);
                btnPicture.setVisibility(View.GONE);
            } else {
                btnPicture.setVisibility(View.VISIBLE);
            }
        } else {
            attachbills.setVisibility(View.VISIBLE);
            attachmentRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the done mark. After 400 ms it re-enables back and closes. In edit mode it closes
     * directly. Otherwise it first opens InvoiceDetailActivity for trxId.
     */
    private void showCorrectMark(double totalAmount, String strTAmount, String trxId) {
        rvTop.setVisibility(View.INVISIBLE);
        rvDone.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                canGoBack = true;
                if (!tType.equals("edit")) {
                    Intent intent = new Intent(CartActivity.this, InvoiceDetailActivity.class);
                    intent.putExtra("id", trxId);
                    intent.putExtra("bId", MyApplication.business_id);
                    intent.putExtra("from", "Bill");
                    intent.putExtra("source", "entry");
                    intent.putExtra("partyId", "");
                    startActivity(intent);
                }
                finish();
            }
        }, 400);
     }

    private void showSavedImages() {
        showAttachments();
    }

    private void topText(double enterValue) {

        String finalValue = NumberFormat.getNumberInstance(Locale.US).format(enterValue);
       if(tColor.equals("green")){
        }else{
       }
    }



    /**
     * Any failure, such as curDialog not yet created, is logged and ignored.
     */
    public void currencySelected(String id, String country, String imageName, int imageId) {
        try {
            ivFlag.setImageResource(imageId);
            tvCode.setText(country);
            curDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * index points into attachmentList, while the matching imageList slot is found by id. Both
     * lists are updated at every step so they stay in step. Without a connection, only a toast is
     * shown.
     */
    public void downloadImage(int index, ImageModel model) {
        if (isOnline()) {
            String cloudPath = model.getStorage_path();
            String imageId = model.getId();
            int position = -1;
            for (int i = 0; i < imageList.size(); i++) {
                String id = imageList.get(i).getId();
                if (id != null && id.equals(imageId)) {
                    position = i;
                    break;
                }
            }
            if (cloudPath != null && !cloudPath.isEmpty()) {
                // Marked downloading before the async load so the adapter can show progress at
                // index.
                model.setDownloading(true);
                model.setDownloaded(false);
                attachmentList.set(index, model);
                attachmentAdapter.notifyItemChanged(index);
                if (position > -1) {
                    imageList.set(position, model);
                }
                // The anonymous callback needs an effectively final copy.
                int finalPosition = position;
                Glide.with(this)
                        .asBitmap()
                        .load(cloudPath)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                model.setBitmap(resource);
                                model.setDownloading(false);
                                model.setDownloaded(true);
                                attachmentList.set(index, model);
                                attachmentAdapter.notifyItemChanged(index);
                                if (finalPosition > -1) {
                                    imageList.set(finalPosition, model);
                                }
                                // Same name rule as in showAttachments, but without ".jpg". For
                                // example, "...%2Fabc.jpg?..." gives "abc".
                                String[] splitted_array = cloudPath.split(".jpg")[0].split("2F");
                                String filename = splitted_array[splitted_array.length - 1];
                                try {
                                    String imagePath = gallery_path(resource, filename);
                                    MyApplication.DA.updateTransactionImagesLocalPath(imageId, imagePath);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        } else {
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Downloads a PDF attachment into the public DigiKhata folder, which is created if absent. An
     * existing file of the same name is reused with no network call.
     */
    public void downloadPdf(int index, ImageModel model) {
        File rootFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            rootFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DigiKhata");
        else
            rootFile = new File(Environment.getExternalStorageDirectory(), "DigiKhata");
        if (!rootFile.exists())
            rootFile.mkdirs();

        String cloudPath = model.getStorage_path();
        if (cloudPath != null && !cloudPath.isEmpty()) {
            String imageId = model.getId();
            int position = -1;
            for (int i = 0; i < imageList.size(); i++) {
                String id = imageList.get(i).getId();
                if (id != null && id.equals(imageId)) {
                    position = i;
                    break;
                }
            }
            String[] splitted_array = cloudPath.split(".pdf")[0].split("2F");
            // "%20" becomes a space. For example, "...%2Fdocs%2Fmy%20bill.pdf?alt=media" gives "my
            // bill.pdf".
            String filename = splitted_array[splitted_array.length - 1].replace("%20"," ") + ".pdf";
            File localFile = new File(rootFile, filename);
            if (localFile.exists()) {
                Uri uri = Uri.fromFile(localFile);
                String imagePath = BusinessUtils.setModelPdfDetails(uri, model, uri, filename, false);

                model.setDownloaded(true);
                attachmentList.set(index, model);
                attachmentAdapter.notifyItemChanged(index);
                if (position > -1) {
                    imageList.set(position, model);
                }
                try {
                    MyApplication.DA.updateTransactionImagesLocalPath(imageId, imagePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                model.setDownloading(true);
                model.setDownloaded(false);
                attachmentList.set(index, model);
                attachmentAdapter.notifyItemChanged(index);
                if (position > -1) {
                    imageList.set(position, model);
                }
                int finalPosition = position;
                // Writes straight into localFile. On failure both flags are cleared, so the item
                // shows as not downloaded and can be tried again.
                FirebaseStorage.getInstance()
                        .getReferenceFromUrl(cloudPath)
                        .getFile(localFile)
                        .addOnSuccessListener(taskSnapshot -> onPdfDownloaded(localFile, model, filename, index, finalPosition, imageId, taskSnapshot))
                        .addOnFailureListener(e -> {
                            model.setDownloading(false);
                            model.setDownloaded(false);
                            attachmentList.set(index, model);
                            attachmentAdapter.notifyItemChanged(index);
                            if (finalPosition > -1) {
                                imageList.set(finalPosition, model);
                            }
                        });
            }
         }
    }

    /**
     * t and k are View visibility values. They are ignored once add new has been clicked.
     */
    public void holdNumberLayout(int t, int k) {
        try {
            if (!isAddNewClicked) {
                rlAddNew.setVisibility(t);
                rlNumber.setVisibility(k);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletion only happens after confirmation through confirmMediaDelete. "No" just cancels the
     * dialog.
     */
    public void mediaDeleteDialog(int index, ImageModel model) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView message = dialog.findViewById(R.id.tvMsg);
        TextView yes = dialog.findViewById(R.id.btnYes);
        TextView no = dialog.findViewById(R.id.btnNO);

        message.setText(R.string.do_you_want_to_delete);
        yes.setOnClickListener(view -> {
            confirmMediaDelete(model, index, dialog, view);
        });
        no.setOnClickListener(view -> dialog.cancel());
        // Throws if the dialog has no window. The transparent background lets the layout's own
        // shape show.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Request codes: 0 is the system camera, with the file path in MyApplication.cameraPhotoPath.
     * 1 is the picker, with the Uri in data. 2 is CameraX, with the Uri string in the "keyName"
     * extra. Each one restores the saved date and history and recalculates.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    Minimize = false;
                    String currentPhotoPath = MyApplication.cameraPhotoPath;
                    // If the camera gives no path, cameraError is set and CameraX is opened with
                    // code 2. That result then returns through case 2.
                    if (currentPhotoPath != null && !currentPhotoPath.isEmpty()) {
                        Uri uri = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                        getBitmapFromUri(uri);
                    } else {
                        SharedPreferenceClass.setBooleanValue("cameraError", true);
                        Intent intent = new Intent(this, CameraX.class);
                        startActivityForResult(intent, 2);
                    }
                    // Runs after getBitmapFromUri, so the list is rebuilt from the current
                    // imageList.
                    showSavedImages();
                    saved = false;
                    cDate = selected_date;
                    txtDate.setText(formatted_date);
                    tv_history.setText(history_string);
                    calculate_history();
                }
                break;
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Minimize = false;
                    Uri fullPhotoUri = data.getData();
                    getBitmapFromUri(fullPhotoUri);
                    showSavedImages();
                    saved = false;
                    cDate = selected_date;
                    txtDate.setText(formatted_date);
                    tv_history.setText(history_string);
                    calculate_history();
                }
                break;

            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    String uri = data.getStringExtra("keyName");
                    Uri photo = Uri.parse(uri);
                    Minimize = false;
                    getBitmapFromUri(photo);
                    showSavedImages();
                    saved = false;
                    cDate = selected_date;
                    txtDate.setText(formatted_date);
                    tv_history.setText(history_string);
                    calculate_history();
                }
                break;
        }
    }

    /**
     * Back does nothing while canGoBack is false. An open full image view closes first. Edit mode
     * asks through exitDialog. Otherwise the shared bitmap is recycled and the camera path cleared
     * before finishing.
     */
    @Override
    public void onBackPressed() {
        if (canGoBack) {
            if (FullImage.getVisibility() == View.VISIBLE) {
                FullImage.setVisibility(View.GONE);
                body.setVisibility(View.VISIBLE);
                rvTop.setVisibility(View.VISIBLE);

            } else {
                if (tType.equals("edit")) {
                    exitDialog();
                } else {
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
