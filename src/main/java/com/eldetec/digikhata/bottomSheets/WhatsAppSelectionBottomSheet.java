/*
 * Shows a two-button bottom sheet that shares a message, and optionally one image file, with the
 * app whose package name the pressed button supplies, then closes. The dismissed flag ties sending
 * and closing together. A send attempt sets it first, so onDismiss finishes the host activity only
 * when the sheet closes without a send and that activity is an AddEditTransactionActivity.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;

public class WhatsAppSelectionBottomSheet extends BottomSheetDialogFragment {
    /**
     * Context, file, phone and message are set only by the four-argument constructor; after the
     * empty constructor they stay null.
     */
    private Context context;
    private File file;
    private String phone, message;
    private boolean dismissed = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_layout, container, false);

        ImageButton wbtn = view.findViewById(R.id.ib_w);

        ImageButton w4bbtn = view.findViewById(R.id.ib_w4b);

        wbtn.setOnClickListener(view1 -> {
            sendToWhatsApp("com.whatsapp");
            dismiss();
        });
        w4bbtn.setOnClickListener(view1 -> {
            sendToWhatsApp("com.whatsapp.w4b");
            dismiss();
        });

        return view;
    }

    /**
     * Builds a send intent for the given package. Any exception, for example when no activity
     * handles the intent, is printed and swallowed, so the click handler still goes on to call
     * dismiss.
     */
    private void sendToWhatsApp(String selection) {
        try {

            // Set before anything can throw, so even a failed send keeps onDismiss from finishing
            // the activity.
            dismissed = true;
            if (file != null) {
                // The authority must match a FileProvider declared in the manifest; otherwise
                // getUriForFile throws and the catch below swallows the error.
                Uri photoURI = FileProvider.getUriForFile(context, "com.eldetec.digikhata.fileprovider", file);
                Intent mainIntent = new Intent(Intent.ACTION_MAIN);
                mainIntent.putExtra("jid", phone + "@s.whatsapp.net");
                mainIntent.putExtra(Intent.EXTRA_TEXT, message);
                // Replaces the ACTION_MAIN given to the constructor, so the intent goes out as
                // ACTION_SEND.
                mainIntent.setAction(Intent.ACTION_SEND);
                mainIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                // Lets the receiving app read the content URI for this share.
                mainIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mainIntent.setPackage(selection);
                mainIntent.setType("image/jpeg");
                startActivity(mainIntent);
            } else {
                Intent mainIntent = new Intent(Intent.ACTION_MAIN);
                mainIntent.putExtra("jid", phone + "@s.whatsapp.net");
                mainIntent.putExtra(Intent.EXTRA_TEXT, message);
                mainIntent.setAction(Intent.ACTION_SEND);
                mainIntent.setPackage(selection);
                mainIntent.setType("text/plain");
                startActivity(mainIntent);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The flag is true after any send attempt, so this branch runs only when the sheet was
        // closed some other way, such as back or swiping it away.
        if (!dismissed) {

            try {
                dismissed = true;
                if (requireActivity() instanceof AddEditTransactionActivity) {
                    ((AddEditTransactionActivity) requireActivity()).finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public WhatsAppSelectionBottomSheet() {
        // Required empty public constructor
    }

    public WhatsAppSelectionBottomSheet(Context context, File file, String phone, String message) {
        this.context = context;
        this.file = file;
        this.phone = phone;
        this.message = message;
    }
}
