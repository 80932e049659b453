/*
 * Builds a payment reminder card from a CommonModel, showing the customer name in the saved
 * language, the amount, a reformatted date, the stored username as sender and a local-form phone
 * number. On Send the card view is captured to a JPEG in the external cache, the model's phone is
 * turned into a 92-prefixed form, and the image plus the model's local-path text are shared to
 * WhatsApp or WhatsApp Business through a FileProvider URI. When both apps are installed the
 * choice is handed to CustomerLedgerActivity or to a WhatsAppSelectionBottomSheet. Context and
 * model come only from the two-argument constructor.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.Screenshot;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WhatsAppBottomSheet extends BottomSheetDialogFragment {
    /**
     * Source of every shown and sent field; a null model is replaced with an empty one in
     * onCreateView.
     */
    private CommonModel model;
    /**
     * Set only by the two-argument constructor; when null, onCreateView dismisses the sheet.
     */
    private Context context;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A sheet recreated by the system through the empty constructor has no screen or
        // customer to show, so it is closed instead.
        if (context == null) {
            dismiss();
            return null;
        }

        View view = inflater.inflate(R.layout.whats_app_bottom_sheet, container, false);
        SharedPreferenceClass.getInstance(getActivity());
        TextView txtPayment = view.findViewById(R.id.txtPayment);
        TextView name = view.findViewById(R.id.tvName);
        TextView amount = view.findViewById(R.id.tvAmount);
        TextView date = view.findViewById(R.id.tvDate);
        TextView businessName = view.findViewById(R.id.tvBusinessName);
        TextView tvPhone = view.findViewById(R.id.tvPhone);
        Button send = view.findViewById(R.id.btnSend);
        final RelativeLayout rlScreen = view.findViewById(R.id.rlScreen);
        String language = SharedPreferenceClass.getValue("language", "");

        try {
            language.equals("ur");
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        if(model == null){
            model = new CommonModel();
        }

        // Keeps string concatenation in the ur and as branches from printing "null" for a missing
        // name.
        if(model.getName() == null){
            model.setName("");
        }

        // The ur branch uses right-to-left direction and the as branch left-to-right Roman text;
        // any other value, including empty, gets the English wording.
        if(language.equals("ur")) {
            name.setText(" " + model.getName()
                    + " \u06a9\u0648 \u0631\u06cc\u0645\u0627\u0626\u0646\u0688\u0631 \u0628\u06be\u06cc\u062c\u06cc\u06ba ");
            name.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else if(language.equals("as")){
            name.setText(model.getName() + " ko reminder bhejein");
            name.setTextDirection(View.TEXT_DIRECTION_LTR);
        } else {
            BusinessUtils.setConcatenatedText("Send Reminder to ", model.getName(), name);
        }

        amount.setText(model.getAmount());
        date.setText(dateFormat_month_eng(model.getPaydate()));
        String defaultUserName = SharedPreferenceClass.getValue("username","");
        businessName.setText(context.getString(R.string.sent_by) + defaultUserName + getString(R.string.sent_by_h));
        // The displayed number comes from the model's notes, falling back to the stored "phone"
        // preference; the number actually messaged is read later from getPhone.
        String phoneNumber = model.getNotes();
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            phoneNumber = SharedPreferenceClass.getValue("phone","");
        }
        // Keeps only digits and turns a leading 92 into 0, e.g. "+92 312" becomes "92312" and then
        // "0312".
        phoneNumber = phoneNumber.replaceAll("[^0-9]", "");
        if (phoneNumber.startsWith("92")) {
            phoneNumber = phoneNumber.replaceFirst("92", "0");
        }
        tvPhone.setText(phoneNumber);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Captures the card layout as a bitmap and writes it at full JPEG quality
                    // under a fixed name in the external cache, overwriting the previous capture
                    // on every send.
                    Bitmap bitmap = Screenshot.takeScreenshot(rlScreen);
                    File imageFile = new File(context.getExternalCacheDir(), "logicchip.jpeg");
                    FileOutputStream fos = new FileOutputStream(imageFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();

                    // Clean and format phone number
                    String rawPhone = model.getPhone().replace("+", "").replace(" ", "");
                    // A leading 0 is replaced by 92 and a leading 3 gets 92 in front, so "0312"
                    // and "312" both become "92312"; other first digits are kept, and an empty or
                    // null phone throws and ends in the exception toast.
                    if (String.valueOf(rawPhone.charAt(0)).equals("0")) {
                        rawPhone = "92" + rawPhone.substring(1);
                    } else if (String.valueOf(rawPhone.charAt(0)).equals("3")) {
                        rawPhone = "92" + rawPhone;
                    }

                    String message = model.getLocal_path();

                    // The pixels are already in the file, so the bitmap is released before
                    // sharing.
                    bitmap.recycle();

                    boolean hasWhatsApp = isInstalled("com.whatsapp");
                    boolean hasWABusiness = isInstalled("com.whatsapp.w4b");

                    // Each path that hands off the share closes this sheet; with neither app
                    // installed only a toast is shown and the sheet stays open.
                    if (hasWhatsApp && hasWABusiness) {
                        // Both installed: Show custom bottom sheet selection
                        if (context instanceof CustomerLedgerActivity) {
                            ((CustomerLedgerActivity) context).showWhatsAppSelection(imageFile, rawPhone, message);
                        } else {
                            WhatsAppSelectionBottomSheet selectionSheet = 
                                new WhatsAppSelectionBottomSheet(context, imageFile, rawPhone, message);
                            selectionSheet.show(getParentFragmentManager(), "WhatsAppSelectionBottomSheet");
                        }
                        dismiss();
                    } else if (hasWhatsApp) {
                        sendToWhatsApp(imageFile, rawPhone, message, "com.whatsapp");
                        dismiss();
                    } else if (hasWABusiness) {
                        sendToWhatsApp(imageFile, rawPhone, message, "com.whatsapp.w4b");
                        dismiss();
                    } else {
                        Toast.makeText(context, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any failure in capture, file writing, phone handling or starting the target
                    // app is reported as a toast instead of crashing.
                    ViewUtils.showExceptionToast(e, context, Toast.LENGTH_SHORT);
                }
            }
        });
        return view;
    }

    /**
     * Parses yyyy-MM-dd and returns dd MMM yyyy with US month names; input that fails to parse,
     * including null, is returned unchanged, and because parse reads only a leading match,
     * trailing text such as a time is ignored.
     */
    private String dateFormat_month_eng(String input) {
        String outputPattern = "dd MMM yyyy";
        SimpleDateFormat mSDFInput = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat mSDFOutput = new SimpleDateFormat(outputPattern, Locale.US);
        String outputDateStr = "";
        try {
            Date mDate = mSDFInput.parse(input);
            if (mDate != null) {
                outputDateStr = mSDFOutput.format(mDate);
            } else
                outputDateStr = input;
        } catch (Exception e1) {
            outputDateStr = input;
        }
        return outputDateStr;
    }

    public WhatsAppBottomSheet(){

    }
    /**
     * Context is needed for resources, package checks, the cache directory and the FileProvider;
     * model supplies the card and share data.
     */
    public WhatsAppBottomSheet(Context context, CommonModel model) {
        this.context = context;
        this.model = model;
    }

    /**
     * Asks PackageManager for the package; NameNotFoundException means it is absent and gives
     * false.
     */
    private boolean isInstalled(String uri){
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Builds one SEND intent for the given package: the JPEG as a content URI with read permission
     * granted, the text as EXTRA_TEXT, and a "jid" extra built from the phone and the WhatsApp
     * address suffix; getUriForFile throws if the authority or file path is not configured for a
     * FileProvider.
     */
    private void sendToWhatsApp(File file, String phone, String message, String packageName) {

        Uri contentUri = FileProvider.getUriForFile(context, "com.eldetec.digikhata.fileprovider", file);

        // The ACTION_MAIN given here is replaced by ACTION_SEND below, which is the action
        // actually sent.
        Intent targetedIntent = new Intent(Intent.ACTION_MAIN);
        ViewUtils.putConcatExtra(phone, "@s.whatsapp.net", targetedIntent, "jid");
        targetedIntent.putExtra(Intent.EXTRA_TEXT, message);
        targetedIntent.setAction(Intent.ACTION_SEND);
        targetedIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        targetedIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Setting the package skips the chooser and goes straight to that app; if it cannot handle
        // the intent, startActivity throws and the caller's catch shows the error.
        targetedIntent.setPackage(packageName);
        targetedIntent.setType("image/jpeg");
        startActivity(targetedIntent);
    }
}
