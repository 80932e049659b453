package com.eldetec.digikhata.utilis;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.databinding.BottomSheetLayoutBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Asks which WhatsApp to use when both the plain and the business app are installed; the host
 * activity gets the choice through BottomSheetListener.
 */
public class WhatsappBottomSheet extends BottomSheetDialogFragment {

    public interface BottomSheetListener {
        void onWhatsappClicked();

        void onWhatsapp4bClicked();
    }

    private BottomSheetListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Every host implements the listener; any other host only gets the sheet dismissed.
        if (context instanceof BottomSheetListener) {
            listener = (BottomSheetListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BottomSheetLayoutBinding binding = BottomSheetLayoutBinding.inflate(inflater, container, false);
        binding.ibW.setOnClickListener(v -> {
            if (listener != null) listener.onWhatsappClicked();
            dismiss();
        });
        binding.ibW4b.setOnClickListener(v -> {
            if (listener != null) listener.onWhatsapp4bClicked();
            dismiss();
        });
        return binding.getRoot();
    }
}
