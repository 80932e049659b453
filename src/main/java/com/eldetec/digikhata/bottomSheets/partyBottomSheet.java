/*
 * Shows a yes/no sheet with a checkbox. Yes stores the checkbox choice if it is ticked. If
 * contacts permission is held, it then calls partyDialog on the host CashInOutActivity; otherwise
 * it requests that permission. Both buttons close the sheet.
 */
package com.eldetec.digikhata.bottomSheets;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.cashRegister.CashInOutActivity;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class partyBottomSheet extends BottomSheetDialogFragment {
    Context context;
    private String language;
    Button yes, no;
    CheckBox checkbox;
    TextView dontshow;

    public partyBottomSheet() {

    }


    public partyBottomSheet(Context context) {
        this.context = context;
        language = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_party_bottom_sheet, container, false);
        // After the empty constructor, which the framework uses when it recreates a fragment,
        // context is null, so the host activity is used instead.
        if (context == null) {
            context = requireActivity();
        }
        yes = (Button) view.findViewById(R.id.Yes);
        no = (Button) view.findViewById(R.id.No);
        dontshow = (TextView) view.findViewById(R.id.dontshow);
        TextView tvName = view.findViewById(R.id.tvName);
        TextView txtCall = view.findViewById(R.id.txtCall);
        checkbox = (CheckBox) view.findViewById(R.id.checkbox);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a ticked box writes the flag; an unticked box leaves any earlier true value
                // in place.
                if (checkbox.isChecked()) {
                    SharedPreferenceClass.setBooleanValue("DoNotShow", true);

                }
                // When permission is granted, context must be a CashInOutActivity, or the cast
                // below throws ClassCastException.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    ((CashInOutActivity) context).partyDialog();
                } else {
                    // The result comes back to the activity's onRequestPermissionsResult with
                    // request code 202; this sheet does not wait for it.
                    ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_CONTACTS}, 202);
                }
                // Runs on both paths, so the sheet closes whether the dialog opened or a
                // permission request is pending.
                dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        return view;
    }


}
