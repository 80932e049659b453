package com.eldetec.digikhata.utilis;

public class WhatsappBottomSheet {
    public interface BottomSheetListener {}
}
