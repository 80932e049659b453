/*
 * Introduces a feature in a bottom sheet. Next opens DevicesActivity when online and shows a toast
 * otherwise, and the second text only dismisses the sheet.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.DevicesActivity;
import com.eldetec.digikhata.activity.MoreActivity;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class IntroBottomSheet extends BottomSheetDialogFragment {

    public IntroBottomSheet() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.intro_bottom_sheet, container, false);


        Button btnnext = view.findViewById(R.id.btnNext);
        TextView tvNot = view.findViewById(R.id.tvNot);

        btnnext.setOnClickListener(this::onNextClick);
        tvNot.setOnClickListener(view1 -> dismiss());
        return view;
    }

    private void onNextClick(View view) {
        if(((ParentClass)requireActivity()).isOnline()) {
            Intent intent = new Intent(requireActivity(), DevicesActivity.class);
            // The extra always carries "from" set to "dashboard", whichever activity hosts the
            // sheet.
            intent.putExtra("from", "dashboard");
            startActivity(intent);

            try {
                // Only a MoreActivity host closes the sheet after launching; other hosts leave it
                // open behind the new activity. The try logs any exception here, such as the
                // IllegalStateException requireActivity throws when the sheet is no longer
                // attached, instead of crashing.
                if(requireActivity() instanceof MoreActivity){
                    dismiss();
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }else{
            // When offline, nothing is launched and the sheet stays open.
            Toast.makeText(requireActivity(), "Connect to internet!", Toast.LENGTH_SHORT).show();
        }
    }
}
