package android.print;

import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.File;

/**
 * Writes what a PrintDocumentAdapter (a WebView's print adapter) produces into a PDF file, with no
 * print dialog. It sits in android.print because the constructors of the adapter's layout and write
 * callbacks are hidden from apps outside this package.
 */
public class PdfPrint {

    public interface Callback {
        void onDone(File file, String error);
    }

    private final PrintAttributes printAttributes;
    private final Context context;

    public PdfPrint(PrintAttributes printAttributes, Context context) {
        this.printAttributes = printAttributes;
        this.context = context;
    }

    /**
     * Writes path/fileName, then broadcasts "PDF-STATUS" with pdf_status "success", pdf_file_path
     * and pdf_file_name, or pdf_status "failed" and msg; the screens' PdfReceiver waits for it.
     */
    public void print(PrintDocumentAdapter printAdapter, File path, String fileName) {
        write(printAdapter, path, fileName, (file, error) -> {
            Intent intent = new Intent("PDF-STATUS");
            intent.setPackage(context.getPackageName());
            if (error == null) {
                intent.putExtra("pdf_status", "success");
                intent.putExtra("pdf_file_path", path.getAbsolutePath());
                intent.putExtra("pdf_file_name", fileName);
            } else {
                intent.putExtra("pdf_status", "failed");
                intent.putExtra("msg", error);
            }
            context.sendBroadcast(intent);
        });
    }

    /**
     * Lays the document out with the attributes given, writes all its pages to path/fileName and
     * then calls callback with the file, or with the error text.
     */
    public void write(final PrintDocumentAdapter printAdapter, final File path, final String fileName, final Callback callback) {
        printAdapter.onStart();
        printAdapter.onLayout(null, printAttributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                final File file = new File(path, fileName);
                final ParcelFileDescriptor descriptor;
                try {
                    path.mkdirs();
                    descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_CREATE
                            | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
                } catch (Exception e) {
                    finish(null, String.valueOf(e.getMessage()));
                    return;
                }
                printAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor, new CancellationSignal(),
                        new PrintDocumentAdapter.WriteResultCallback() {
                            @Override
                            public void onWriteFinished(PageRange[] pages) {
                                close(descriptor);
                                finish(file, null);
                            }

                            @Override
                            public void onWriteFailed(CharSequence error) {
                                close(descriptor);
                                finish(null, String.valueOf(error));
                            }

                            @Override
                            public void onWriteCancelled() {
                                close(descriptor);
                                finish(null, "Cancelled");
                            }
                        });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                finish(null, String.valueOf(error));
            }

            @Override
            public void onLayoutCancelled() {
                finish(null, "Cancelled");
            }

            private void finish(File file, String error) {
                printAdapter.onFinish();
                callback.onDone(file, error);
            }
        }, null);
    }

    private static void close(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
