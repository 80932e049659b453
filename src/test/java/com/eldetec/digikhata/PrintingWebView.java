package com.eldetec.digikhata;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Host stand-in: Robolectric's WebView renders nothing, never reports a loaded page and has no print adapter (the
 * real one throws). This one reports the page loaded, as a phone's WebView does after loadDataWithBaseURL, and its
 * print adapter writes the page's visible text into the PDF file the app asks for.
 */
@Implements(WebView.class)
public class PrintingWebView extends ShadowWebView {
    private String text = "";

    @Implementation
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        text = data.replaceAll("(?s)<(style|script).*?</\\1>", "").replaceAll("<[^>]+>", " ").replace("&nbsp;", " ").replaceAll("\\s+", " ");
        performSuccessfulPageLoadClientCallbacks();   // the shadow then reports the load finished, on the main looper
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
        return new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes old, PrintAttributes attributes, CancellationSignal cancel, LayoutResultCallback callback, Bundle extras) {
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(documentName).setPageCount(1).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancel, WriteResultCallback callback) {
                try {
                    FileOutputStream out = new FileOutputStream(destination.getFileDescriptor());
                    out.write(("%PDF-1.4\n" + text).getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    callback.onWriteFinished(pages);
                } catch (IOException e) {
                    callback.onWriteFailed(e.getMessage());
                }
            }
        };
    }

    /** The text of the one PDF the app wrote into its documents folder, its name starting with the prefix. */
    static String pdfWritten(File folder, String prefix) throws IOException {
        File[] files = folder.listFiles((dir, name) -> name.startsWith(prefix) && name.endsWith(".pdf"));
        if (files == null || files.length != 1) throw new AssertionError("no single " + prefix + "*.pdf in " + folder);
        return new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
    }
}
