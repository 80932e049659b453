package com.eldetec.digikhata.activity.OCR.Interfaces;

import com.eldetec.digikhata.activity.OCR.Model.InvoiceItem;

import java.util.ArrayList;

/** Receives the items and bill fields read from an invoice (photo or voice). */
public interface ProductsModelInterface {
    void onSelection(ArrayList<InvoiceItem> items, String customerName, String invoiceDate, String discount, String tax,
                     String invoiceNo, String totalPrice, String localPath, String cloudPath, String serverId);
}
