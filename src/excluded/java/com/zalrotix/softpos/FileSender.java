/*
 * Uploads an InputStream to the device as a file through FileManagement requests that Exchanger
 * sends over the given link and session. execute sends the init-write request for the file id and
 * mode, and each reply goes to a native handler for init, write, abort or end. sendChunk sends the
 * next request: an abort when aborting is set, a write while the stream yields bytes, and an end
 * request once it does not. The static onInit, onWrite, onAbort and onEnd methods let outside code
 * call those private handlers for a given sender, and any IOException goes to setError.
 */
package com.zalrotix.softpos;

import com.zalrotix.administrative.FileId;
import com.zalrotix.administrative.commands.FileManagement;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class FileSender extends AsyncOperation {

    /**
     * Size of the scratch array each chunk is read into, so chunkSize must not exceed it.
     */
    private static final int BUFFER_SIZE = 2048;
    private final InputStream input;
    private final FileId fileId;
    private final int mode;
    /**
     * Timeouts are in milliseconds: 2000 for init and abort, 2000 for each write and 6000 for the
     * end request, all changeable through the native setters.
     */
    private int timeoutMs;
    private int writeTimeoutMs;
    private int endTimeoutMs;
    private CardLink link;
    private Session session;
    private int bytesSent;
    /**
     * Starts at 0 and must be set before chunks are sent, because a zero-length read returns 0,
     * which sendChunk treats as end of input.
     */
    private int chunkSize;
    private boolean initSent;
    private boolean aborting;

    public FileSender(CardLink link, Session session, FileId fileId,
                      int mode, InputStream input) {
        this.timeoutMs = 2000;
        this.writeTimeoutMs = 2000;
        this.endTimeoutMs = 6000;
        this.bytesSent = 0;
        this.chunkSize = 0;
        this.initSent = false;
        this.aborting = false;
        this.link = link;
        this.session = session;
        this.fileId = fileId;
        this.mode = mode;
        this.input = input;
    }

    @Override
    public native void setError(final Exception p0);

    private native void handleEnd(final FileManagement p0);

    private void sendChunk() {
        try {
            if (this.aborting) {
                Exchanger.send(FileManagement.abort(), management -> handleAbort(management),
                        link, session, timeoutMs, TimeUnit.MILLISECONDS);
            } else {
                byte[] bytes = new byte[BUFFER_SIZE];
                // read can return fewer than chunkSize bytes, or -1 at end of stream, and a
                // chunkSize above BUFFER_SIZE makes it throw IndexOutOfBoundsException.
                int read = this.input.read(bytes, 0, chunkSize);
                if (read > 0) {
                    Exchanger.send(FileManagement.write(Arrays.copyOfRange(bytes, 0, read)),
                            management -> handleWrite(management),
                            link, session, writeTimeoutMs, TimeUnit.MILLISECONDS);
                    // Added once the send call returns, so reads of 2048 and then 500 bytes leave
                    // bytesSent at 2548.
                    bytesSent += read;
                } else {
                    Exchanger.send(FileManagement.end(), management -> handleEnd(management),
                            link, session, this.endTimeoutMs, TimeUnit.MILLISECONDS);
                }
            }
        } catch (IOException ioe) {
            this.setError(ioe);
        }
    }

    private native void handleAbort(final FileManagement p0);

    private native void handleWrite(final FileManagement p0);

    public native void setEndTimeoutMs(final int p0);

    public native void setWriteTimeoutMs(final Integer p0);

    public native void setTimeoutMs(final int p0);

    private native void sendStart();

    public native void setChunkSize(final int p0);

    public native FileId getFileId();

    public native int getMode();

    public native InputStream getInput();

    public native void setAborting(final boolean p0);

    public native int getBytesSent();

    @Override
    public native void setResult(final Object p0);

    @Override
    public void execute() {
        try {
            // Only the init request is sent here, and the next step depends on handleInit.
            Exchanger.send(FileManagement.initWrite(this.fileId, this.mode), management -> handleInit(management),
                    this.link, this.session, this.timeoutMs, TimeUnit.MILLISECONDS);
        } catch (IOException ioe) {
            this.setError(ioe);
        }
    }

    private native void handleInit(final FileManagement p0);

    public static void onInit(FileSender sender, FileManagement data) {
        sender.handleInit(data);
    }

    public static void onWrite(FileSender sender, FileManagement data) {
        sender.handleWrite(data);
    }

    public static void onAbort(FileSender sender, FileManagement data) {
        sender.handleAbort(data);
    }

    public static void onEnd(FileSender sender, FileManagement data) {
        sender.handleEnd(data);
    }

    static {
        System.loadLibrary("Softpos");
    }
}
