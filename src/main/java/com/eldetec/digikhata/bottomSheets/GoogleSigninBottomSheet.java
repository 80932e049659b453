/*
 * Offers a Google sign-in button in a bottom sheet, while the sign-in itself runs in the host
 * DashboardActivity. On a tap, the host, used as a ParentClass, is asked whether it is online. If
 * it is, the button's text and logo are hidden and a progress bar is shown before the host's
 * googleLogin is called. Otherwise a short toast is shown and nothing else changes.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class GoogleSigninBottomSheet extends BottomSheetDialogFragment {

    private Context context;

    public GoogleSigninBottomSheet() {
    }

    public GoogleSigninBottomSheet(Context context){
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bottom_sheet_google_signin, container, false);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBar);


        LinearLayout linearGoogle = rootView.findViewById(R.id.linearGoogle);
        ImageView logo = rootView.findViewById(R.id.logo);
        TextView text = rootView.findViewById(R.id.text);
        linearGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The host must be both a ParentClass and a DashboardActivity, or one of the casts
                // throws ClassCastException.
                if(((ParentClass)requireActivity()).isOnline()) {

                    // Nothing in this class restores the text and logo, so once tapped while
                    // online the sheet keeps showing only the progress bar.
                    text.setVisibility(View.GONE);
                    logo.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);


                    // the dashboard performs the Google sign-in
                    ((DashboardActivity) requireActivity()).googleLogin();
                }else{
                    Toast.makeText(requireActivity(), "No internet!", Toast.LENGTH_SHORT).show();

                }


            }
        });

        return rootView;
    }
}
