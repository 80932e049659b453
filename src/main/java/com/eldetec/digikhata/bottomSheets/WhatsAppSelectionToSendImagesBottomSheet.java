/*
 * Shows the same two-button sheet but shares a list of image URIs plus text with the package each
 * button names, then dismisses. There is no dismissed flag or onDismiss override here.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class WhatsAppSelectionToSendImagesBottomSheet extends BottomSheetDialogFragment {
    /**
     * Set only by the four-argument constructor; the empty constructor leaves these null, and a
     * null phone becomes the text null in the jid extra through string concatenation.
     */
    private Context context;
    private ArrayList<Uri> files;
    private String phone, message;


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
     * Nothing here catches an exception from startActivity, for example when the package is not
     * installed. Such an exception reaches the button's click listener before dismiss runs.
     */
    private void sendToWhatsApp(String selection) {

        Intent i = new Intent(Intent.ACTION_MAIN);
        i.putExtra("jid", phone + "@s.whatsapp.net");
        // Replaces ACTION_MAIN; the multiple-send action makes the receiver read EXTRA_STREAM as a
        // list of URIs.
        i.setAction(Intent.ACTION_SEND_MULTIPLE);
        i.setPackage(selection);
        i.setType("image/jpeg");
        i.putExtra(Intent.EXTRA_TEXT, message);
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(i);
    }

    public WhatsAppSelectionToSendImagesBottomSheet() {
        // Required empty public constructor
    }

    public WhatsAppSelectionToSendImagesBottomSheet(Context context, ArrayList<Uri> files, String phone, String message) {
        this.context = context;
        this.files = files;
        this.phone = phone;
        this.message = message;
    }
}
