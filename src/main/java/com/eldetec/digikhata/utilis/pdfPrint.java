package com.eldetec.digikhata.utilis;

import android.content.Context;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

import java.io.File;

/**
 * Saves a report's print adapter as a PDF file. The report screens open the file themselves a
 * little later, so nothing is announced when it is written.
 */
public class pdfPrint {
    private final PdfPrint pdfPrint;

    public pdfPrint(PrintAttributes printAttributes, Context context) {
        pdfPrint = new PdfPrint(printAttributes, context);
    }

    /**
     * Writes path/fileName. cachePath (the callers pass their cache folder) is not needed: the file
     * is written in place.
     */
    public void printNew(PrintDocumentAdapter printAdapter, File path, String fileName, String cachePath) {
        pdfPrint.write(printAdapter, path, fileName, (file, error) -> {
            if (error != null) {
                android.util.Log.e("pdfPrint", fileName + ": " + error);
            }
        });
    }
}
