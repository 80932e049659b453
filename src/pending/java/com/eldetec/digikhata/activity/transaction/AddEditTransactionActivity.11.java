package com.eldetec.digikhata.activity.transaction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.transaction.adapter.TransactionImagesAdapter;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class AddEditTransactionActivity extends ParentClass {
    private static String formatted_date = "", selected_date = "";

    private static String history_string = "";

    private boolean Minimize = true;
    private boolean saved = false, canGoBack = true;
    private TextView tv_history;
    private TextView txtDate;
    private String cDate;

    private LinearLayout body;
    private RelativeLayout rvTop;

    private RelativeLayout FullImage;

    private ArrayList<ImageModel> attachmentList;
    private TransactionImagesAdapter attachmentAdapter;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private static Bitmap bitmap;

    public void downloadPdf(int position, ImageModel pdf) {

        File destinationDirectory;
        // From Android R, files go under the public Documents folder; older versions use the
        // storage root.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            destinationDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DigiKhata");
        } else {
            destinationDirectory = new File(Environment.getExternalStorageDirectory(), "DigiKhata");
        }
        if(!destinationDirectory.exists())
            destinationDirectory.mkdirs();

        String pdfUrl = pdf.getStorage_path();
        // The folder is created even when there is no storage path; with no path there is nothing
        // to download.
        if (pdfUrl == null || pdfUrl.isEmpty()) {
            return;
        }
        String pdfId = pdf.getId();

        // Finds the same attachment in imageList by id; stays -1 if it is absent, and then only
        // attachmentList is updated.
        int index = -1;
        for (int i=0; i<imageList.size(); i++){
            String id = imageList.get(i).getId();
            if (id != null && id.equals(pdfId)) {
                index = i;
                break;
            }
        }

        // The storage URL encodes slashes as "%2F"; the last segment is the file name
        String[] urlParts = pdfUrl.split(".pdf")[0].split("2F");
        // Example: ".../o/docs%2Finvoice%201.pdf?alt=media" is cut to ".../o/docs%2Finvoice%201",
        // the part after the last "2F" is "invoice%201", and the file name becomes "invoice
        // 1.pdf".
        String fileName = urlParts[urlParts.length-1].replace("%20", " ") + ".pdf";
        File outputFile = new File(destinationDirectory, fileName);
        // A file with this name already on disk is reused and no network download starts.
        if(outputFile.exists()){
            Uri fileUri = Uri.fromFile(outputFile);
            String filePath = BusinessUtils.setModelPdfDetails(fileUri, pdf, fileUri, fileName, false);

            pdf.setDownloaded(true);
            attachmentList.set(position, pdf);
            attachmentAdapter.notifyItemChanged(position);

            if(index>-1){
                imageList.set(index, pdf);
            }
            try {
                MyApplication.DA.updateTransactionImagesLocalPath(pdfId, filePath);
            }
            catch (Exception e){
                e.printStackTrace();
            }
            return;
        }

        // The item shows as downloading before the asynchronous request starts, so the adapter can
        // reflect progress at once.
        pdf.setDownloading(true);
        pdf.setDownloaded(false);
        attachmentList.set(position, pdf);
        attachmentAdapter.notifyItemChanged(position);

        if(index>-1){
            imageList.set(index, pdf);
        }

        StorageReference url = FirebaseStorage.getInstance().getReferenceFromUrl(pdfUrl);
        // The listeners below need an effectively final copy of index.
        int finalIndex = index;
        url.getFile(outputFile).addOnSuccessListener(taskSnapshot -> {
            Uri fileUri = Uri.fromFile(outputFile);
            String filePath = BusinessUtils.setModelPdfDetails(fileUri, pdf, fileUri, fileName, false);

            pdf.setDownloaded(true);
            attachmentList.set(position, pdf);
            attachmentAdapter.notifyItemChanged(position);

            if(finalIndex>-1){
                imageList.set(finalIndex, pdf);
            }
            try {
                MyApplication.DA.updateTransactionImagesLocalPath(pdfId, filePath);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }).addOnFailureListener(exception -> {
            // On failure both flags are cleared, so the item shows as not downloaded and can be
            // downloaded again.
            pdf.setDownloading(false);
            pdf.setDownloaded(false);
            attachmentList.set(position, pdf);
            attachmentAdapter.notifyItemChanged(position);

            if(finalIndex>-1){
                imageList.set(finalIndex, pdf);
            }
        });
    }

    public void mediaDeleteDialog(int position, ImageModel mediaModel) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);

        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);

        tvMsg.setText(R.string.do_you_want_to_delete);

        btnYes.setOnClickListener(v -> {
            // Removes the entry only from the shown attachment list; imageList and stored records
            // are not touched here.
            attachmentList.remove(position);
            attachmentAdapter.notifyItemRemoved(position);
            dialog.dismiss();
        });
        btnNo.setOnClickListener(v -> dialog.dismiss());

        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                Minimize = false;
                String path = MyApplication.cameraPhotoPath;
                // With no saved camera path, the error flag is set and CameraX is opened with
                // request code 2, whose result arrives in the last branch.
                if (path == null || path.isEmpty()) {
                    SharedPreferenceClass.setBooleanValue("cameraError", true);
                    Intent intent = new Intent(this, CameraX.class);
                    startActivityForResult(intent, 2);
                }
                else getBitmapFromUri(Uri.fromFile(new File(MyApplication.cameraPhotoPath)));

                // Every branch restores the date and history text from the static fields, which
                // outlive this activity instance.
                showSavedImages();
                // The new image counts as an unsaved change.
                saved = false;
                cDate = selected_date;
                txtDate.setText(formatted_date);

                tv_history.setText(history_string);
                calculate_history();
            }
        }
        else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Minimize = false;
                getBitmapFromUri(data.getData());

                showSavedImages();
                saved = false;
                cDate = selected_date;
                txtDate.setText(formatted_date);

                tv_history.setText(history_string);
                calculate_history();
            }
        }
        else if (requestCode == 2 && resultCode == Activity.RESULT_OK){
            String path = data.getStringExtra("keyName");
            Uri uri = Uri.parse(path);
            Minimize = false;

            getBitmapFromUri(uri);

            showSavedImages();
            saved = false;
            cDate = selected_date;
            txtDate.setText(formatted_date);

            tv_history.setText(history_string);
            calculate_history();
        }
    }

    private String tType = "";

    @Override
    public void onBackPressed() {
        // While canGoBack is false, the back press is ignored.
        if (canGoBack) {
            // An open full-screen image is closed first, and the form is shown again.
            if (FullImage.getVisibility() == View.VISIBLE) {
                FullImage.setVisibility(View.GONE);
                body.setVisibility(View.VISIBLE);
                rvTop.setVisibility(View.VISIBLE);
            } else if (tType.equals("edit")) {
                exitDialog();
            } else {
                // Leaving the screen resets the selected total to -1 and frees the held bitmap
                // before finishing.
                MyApplication.totalSelectedAmount = -1;
                if (bitmap != null) {
                    bitmap.recycle();
                    MyApplication.cameraPhotoPath = null;
                }
                finish();
            }
        }
    }
}
