/*
 * Fetches a payment QR image for the current phone number from the wallet server, shows it, and
 * lets the user share it as a JPEG through a messaging app. onViewCreated binds the views and,
 * when online and an atUserId is stored, calls getQR, which posts a Volley request whose listener
 * feeds back into handleQRResponse or handleQRError. A successful reply carries a base64 image
 * that is decoded into the static bitmap field, which sendWhatsApp later writes to a cache file
 * and hands to an app through a FileProvider URI. Each response path hides the progress bar, and
 * on failure it puts a message in tvNo.
 */
package com.eldetec.digikhata.activity.pos;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.OCR.bottomsheets.ClickDispatcher;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.utilis.ImageUtils;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONObject;

public class QRPaymentFragment extends Fragment {

    /**
     * Static, so one decoded image is shared by every instance of this fragment; onViewCreated
     * resets it to null and only a successful decode sets it again.
     */
    private static Bitmap bitmap;
    private View view;
    private ImageView ivQR;
    private TextView tvNo;
    private Button btnShare;
    private ProgressBar progressBar;
    /**
     * Holds the single FileProvider URI built by sendWhatsApp; shareImageToWhatsapp reads it, so
     * it must be filled first.
     */
    private ArrayList<Uri> files;

    /**
     * Shows the spinner and posts the phone number and device id as query parameters; the result
     * arrives later through the listener, not as a return value.
     */
    private void getQR(){
        progressBar.setVisibility(View.VISIBLE);
        String android_id = SharedPreferenceClass.getValue("androidId", "");
        String at_user_id = SharedPreferenceClass.getValue("atUserId", "");
        String url = Urls.urls + "api/qrs/getQrs?userMobile=" + MyApplication.phone_without_plus + "&device_id=" + android_id + "&system=android&source=digikhata";
        // The same listener class is constructed twice, once for the success slot and once for the
        // error slot.
        StringRequest request = new StringRequest(Request.Method.POST, url, new QRPaymentResponseListener(this), new QRPaymentResponseListener(this));
        RequestQueue queue = VolleySingleton.getInstance(requireActivity().getApplicationContext()).getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off, so a repeat visit asks the server again instead of reusing an earlier
        // response.
        request.setShouldCache(false);
        queue.add(request);
    }

    /**
     * Parses the server reply; any missing key or malformed JSON throws and lands in the catch
     * below, which shows the exception message.
     */
    void handleQRResponse(String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            int resp_code = jsonObject.getInt("code");
            // A code other than 200 shows the server's message field instead of an image.
            if (resp_code == 200){
                JSONObject obj = jsonObject.getJSONObject("data");
                int is_active = obj.getInt("isActive");
                // Only isActive equal to 1 leads to an image; any other value shows the
                // not-available text.
                if (is_active == 1){
                    String qr_code = obj.getString("qr");
                    String partner_by = obj.getString("partnerBy");
                    String partner_id = obj.getString("partnerId");
                    String qr_base64 = obj.getString("qrCode");
                    // The field may come back empty or as the literal text null, and both are
                    // treated as no image.
                    if (qr_base64.isEmpty() || qr_base64.equalsIgnoreCase("null")){
                        tvNo.setText("Invalid QR!");
                        tvNo.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                    }else {
                        // strip a data URI prefix such as "data:image/png;base64,"
                        if (qr_base64.contains(",")){
                            // Everything after the first comma is kept, so
                            // "data:image/png;base64,abc" becomes "abc"; text with no comma is
                            // passed on unchanged.
                            qr_base64 = qr_base64.substring(qr_base64.indexOf(",")+1).trim();
                        }

                        ImageUtils.decodeBase64ToBitmap(qr_base64, new ImageUtils.BitmapCallback() {
                            @Override
                            public void onBitmapDecoded(Bitmap bmp) {
                                // Storing the bitmap here is what makes sharing possible, and the
                                // share button is only made visible in this branch.
                                bitmap = bmp;
                                ivQR.setImageBitmap(bitmap);
                                tvNo.setVisibility(View.INVISIBLE);
                                progressBar.setVisibility(View.INVISIBLE);
                                btnShare.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError(Exception e) {
                                tvNo.setText(e.getMessage());
                                tvNo.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.INVISIBLE);
                                btnShare.setVisibility(View.INVISIBLE);
                            }
                        });
                    }
                }else {
                    tvNo.setText("Currently not available!");
                    tvNo.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }else {
                String message = jsonObject.getString("message");
                tvNo.setText(message);
                tvNo.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){
            tvNo.setText(e.getMessage());
            tvNo.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public void handleShareClick(View v) {
        sendWhatsApp();
    }

    public void handleQRError(VolleyError error) {
        tvNo.setText(error.getMessage());
        tvNo.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Writes the bitmap at full JPEG quality to qr.jpeg in the external cache, replacing any
     * earlier copy, then picks a target app. If no image was decoded, compress throws and the
     * outer catch shows it as a toast.
     */
    private void sendWhatsApp(){
        try {
            File file = new File(requireActivity().getExternalCacheDir(), "qr.jpeg");
            FileOutputStream fOut = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }
            files = new ArrayList<>();
            // The authority string must match a provider declared for the app, or getUriForFile
            // throws.
            Uri uri = FileProvider.getUriForFile(requireActivity(), "com.eldetec.digikhata.fileprovider", file);
            files.add(uri);
            boolean isWhatsAppInstalled = ((ParentClass)requireActivity()).appInstalledOrNot("com.whatsapp");
            boolean isWhatsAppBusinessInstalled = ((ParentClass)requireActivity()).appInstalledOrNot("com.whatsapp.w4b");
            boolean isGbWhatsAppInstalled = ((ParentClass)requireActivity()).appInstalledOrNot("com.gbwhatsapp");
            // When the first two checked packages are both installed, a selection sheet lets the
            // user choose. Otherwise the first installed of the first, third and second package is
            // used, in that order. For example, with only the second and third installed, the
            // third is used.
            if (isWhatsAppInstalled && isWhatsAppBusinessInstalled){
                WhatsAppSelectionToSendImagesBottomSheet whatsAppSelectionBottomSheet = new WhatsAppSelectionToSendImagesBottomSheet(requireActivity(),files,"","");
                whatsAppSelectionBottomSheet.show(getChildFragmentManager(), "WhatsAppSelectionBottomSheet");
            }else if (isWhatsAppInstalled){
                shareImageToWhatsapp("com.whatsapp");
            }else if (isGbWhatsAppInstalled){
                shareImageToWhatsapp("com.gbwhatsapp");
            } else if (isWhatsAppBusinessInstalled) {
                shareImageToWhatsapp("com.whatsapp.w4b");
            } else {
                Toast.makeText(requireActivity(), "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception exception){
            ViewUtils.showExceptionToastFromActivity(exception,requireActivity(), Toast.LENGTH_SHORT);
        }
    }

    private void shareImageToWhatsapp(String package_name){
        // ACTION_MAIN is replaced by the next line, so the intent goes out as ACTION_SEND_MULTIPLE
        // carrying the one-element URI list.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setPackage(package_name);
        intent.setType("image/jpeg");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //temp permission for receiving app to read this file
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        // setPackage limits delivery to that package; if it cannot handle the intent,
        // startActivity throws, and since this method is only called from sendWhatsApp, that
        // caller's catch reports it.
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((ParentClass)requireActivity()).loadLanguage();
        return inflater.inflate(R.layout.fragment_qr, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        ivQR = (ImageView) view.findViewById(R.id.ivQR);
        tvNo = (TextView) view.findViewById(R.id.tvNo);
        btnShare = (Button) view.findViewById(R.id.btnShare);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        // Clearing the static image means a new view cannot share a picture left over from an
        // earlier instance before its own decode succeeds.
        bitmap=null;
        btnShare.setOnClickListener(new ClickDispatcher(this, 13));

        // Without a connection, or with no stored atUserId, no request is made and the spinner is
        // never shown; only a message is set.
        if (((ParentClass)requireActivity()).isOnline()){
            String at_user_id = SharedPreferenceClass.getValue("atUserId", "");
            if (at_user_id.isEmpty()){
                Toast.makeText(requireActivity(), "Please log in to Digi Cash to use QR", Toast.LENGTH_SHORT).show();
                tvNo.setText("Please log in to Digi Cash to use QR!");
            }else {
                getQR();
            }
        }else {
            tvNo.setText("Connect to internet!");
        }
    }

    // Static entry points of ClickDispatcher.
    public static void onShareClicked(QRPaymentFragment target, View v) {
        target.handleShareClick(v);
    }

    // Static entry points of QRPaymentResponseListener.
    public static void onQrPaymentError(QRPaymentFragment target, VolleyError error) {
        target.handleQRError(error);
    }

    /**
     * Bridges from the response listener back to the instance; handleQRResponse touches the views,
     * so it relies on onViewCreated having bound them.
     */
    public static void onQrPaymentResponse(QRPaymentFragment target, String response) {
        target.handleQRResponse(response);
    }
}
