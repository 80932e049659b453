package com.eldetec.digikhata.activity.inventory;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.StaffBook.Fragment.DialogClickListener;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.cashRegister.ImageDialogClickListener;
import com.eldetec.digikhata.activity.cashRegister.ImageDownloadSuccessListener;
import com.eldetec.digikhata.activity.cashRegister.ImageUploadFailureListener;
import com.eldetec.digikhata.activity.transaction.adapter.TransactionImagesAdapter;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.storage.FirebaseStorage;

import java.io.File;
import java.util.ArrayList;

public class InvoiceInOutActivity extends ParentClass {

    private String tType = "";
    private static String history_string = "";
    private static String selected_date = "";
    private static String formatted_date = "";
    private boolean isAddNewClicked;
    private RelativeLayout rlNumber,rlAddNew;
    private RelativeLayout rvTop;
    private LinearLayout body;
    private boolean saved = false, canGoBack = true;
    private TextView tv_history;
    private TextView txtDate;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private String cDate;
    private RelativeLayout FullImage;
    private ArrayList<ImageModel> attachmentList;
    private TransactionImagesAdapter attachmentAdapter;


    private static Bitmap bitmap;

    private boolean Minimize=true;

    public void downloadPdf(int pos, ImageModel imageModel) {
        String path;

        File dir;
        // From API 30 the file goes under the public Documents folder instead of the storage root.
        if (Build.VERSION.SDK_INT >= 30) {
            dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DigiKhata");
        } else {
            dir = new File(Environment.getExternalStorageDirectory(), "DigiKhata");
        }

        if (!dir.exists()) {
            dir.mkdirs();
        }

        path = imageModel.getStorage_path();

        // Returning here, before any state change, leaves the row untouched when the item has no
        // remote path.
        if (path == null || path.isEmpty())
            return;
        String id = imageModel.getId();
        // Stays -1 when no entry in imageList shares the id; then only the adapter's list is
        // updated.
        int i = -1;
        for (int p = 0; p < imageList.size(); p++) {
            String imgId = imageList.get(p).getId();
            if (imgId != null && imgId.equals(id)) {
                i = p;
                break;
            }

        }
        // file name is the last URL-encoded path segment of the storage path
        String[] sliptArray = path.split(".pdf")[0].split("2F");
        // Worked example: for a storage path ending in "invoices%2Fmy%20bill.pdf?alt=media",
        // cutting at ".pdf" and then at the encoded slash "2F" leaves "my%20bill", giving the
        // local name "my bill.pdf".
        String MyValue = "";
        MyValue = sliptArray[sliptArray.length - 1];
        String name = MyValue.replace("%20"," ")+".pdf";
        File localFile = new File(dir, name);

        // A file with the same derived name already in the folder is reused without downloading,
        // so two attachments with the same file name share one local copy.
        if (localFile.exists()) {
            Uri fileUri = Uri.fromFile(localFile);

            String inv_path=BusinessUtils.setModelPdfDetails(fileUri,imageModel,fileUri,name,false);

            imageModel.setDownloaded(true);
            attachmentList.set(pos, imageModel);
            attachmentAdapter.notifyItemChanged(pos);
            if (i > -1) {
                imageList.set(i, imageModel);
            }
            // A failed local-path update is only logged, so the row still shows as downloaded.
            try {

                MyApplication.DA.updateTransactionImagesLocalPath(id, inv_path);

            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {

            // The row is flagged as downloading before the asynchronous fetch starts, so the
            // adapter can show progress until a listener reports the result.
            imageModel.setDownloading(true);
            imageModel.setDownloaded(false);
            attachmentList.set(pos, imageModel);
            attachmentAdapter.notifyItemChanged(pos);
            if (i > -1) {
                imageList.set(i, imageModel);
            }
            final String finalName = name;
            // The imageList index is handed to the listeners so they can update that copy as well;
            // -1 means there is none to update.
            final int finalI = i;
            FirebaseStorage storage = FirebaseStorage.getInstance();
            storage.getReferenceFromUrl(path).getFile(localFile).
                    addOnSuccessListener(new ImageDownloadSuccessListener(this, localFile, imageModel, finalName, pos, finalI, id, 5)).
                    addOnFailureListener(new ImageUploadFailureListener(this, imageModel, pos, finalI, 5));

        }
    }

    public void holdNumberLayout(int add, int number) {
        try {
            // After "add new" has been clicked, the add and number layouts keep their visibility
            // whatever is passed in.
            if (!isAddNewClicked) {
                rlAddNew.setVisibility(add);
                rlNumber.setVisibility(number);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void mediaDeleteDialog(int position, ImageModel imagemodel) {
        // custom dialog
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);

        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);

        tvMsg.setText(R.string.do_you_want_to_delete);

        btnYes.setOnClickListener(new ImageDialogClickListener(this, imagemodel, position, dialog, 2));

        btnNo.setOnClickListener(new DialogClickListener(dialog, 12));

        // The transparent window background lets the dialog layout's own shape show instead of the
        // default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    Minimize=false;
                    String path = MyApplication.cameraPhotoPath;
                    // Without a path from the system camera, the in-app camera is started under
                    // request code 2 and the flag is saved for later launches.
                    if(path==null || path.isEmpty()){
                        // no photo path from the system camera, fall back to the in-app camera
                        SharedPreferenceClass.setBooleanValue("cameraError", true);

                        Intent intent = new Intent(this, CameraX.class);
                        startActivityForResult(intent, 2);
                    }else {
                        getBitmapFromUri(Uri.fromFile(new File(MyApplication.cameraPhotoPath)));
                    }
                    showSavedImages();
                    saved = false;
                    // The date and history captured before leaving for the camera or picker are
                    // restored, and saved is cleared because a new image is now pending.
                    cDate = selected_date;
                    txtDate.setText(formatted_date);
                    tv_history.setText(history_string);
                    calculate_history();
                }
                break;

            case 1:
                if (resultCode == RESULT_OK) {
                    Minimize=false;
                    // The gallery result carries the image as the intent's data URI.
                    getBitmapFromUri(data.getData());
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
                    // The in-app camera returns its image URI as a string in the "keyName" extra.
                    String urii = data.getStringExtra("keyName");
                    Uri uri = Uri.parse(urii);
                    Minimize=false;
                    getBitmapFromUri(uri);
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

        // While canGoBack is false, back presses are ignored.
        if (!canGoBack) {
            return;
        }
        // An open full-screen image is closed first and the form is shown again, without leaving.
        if (FullImage.getVisibility() == View.VISIBLE) {
            FullImage.setVisibility(View.GONE);
            body.setVisibility(View.VISIBLE);
            rvTop.setVisibility(View.VISIBLE);
            return;
        }
        if (tType.equals("edit")) {

            exitDialog();
        } else {
            // The shared bitmap is recycled and the camera path cleared, so the next capture does
            // not pick up the old photo.
            if (bitmap != null) {
                bitmap.recycle();
                MyApplication.cameraPhotoPath = null;
            }
            finish();
        }
    }

}
