/*
 * Downloads a file as a chain of request and response steps. oecnlia sends initRead, and the reply
 * goes to the native acileon(FileManagement) through deliverFile. Each read reply is checked and
 * appended in onRead, which then calls continueTransfer to choose the next request. That choice is
 * abort if requested, end once the buffer holds totalSize bytes, otherwise another read. Replies
 * come back through the static deliver methods, and any failure ends the chain through
 * acileon(Exception).
 */
package com.zalrotix.softpos;

import com.zalrotix.administrative.FileId;
import com.zalrotix.administrative.commands.FileManagement;
import com.google.common.primitives.Bytes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * File downloader reading the file in multiple chunks.
 */
public class FileDownloadOperation extends AsyncOperation<byte[]> {

    /** Upper bound checked on the data length of each read response */
    private static final int READ_LENGTH = 2048;

    /** Default init and abort message timeout */
    private int timeout = 2000;

    /** Default read message timeout */
    private int writeTimeoutMs = 2000;

    /** Default read-end message timeout */
    private int endTimeoutMs = 6000;

    /** Data buffer */
    private ArrayList<Byte> buffer;

    /** Total file size in bytes */
    private int totalSize = 0;

    /** FileId to download */
    private final FileId fileId;

    /**
     * Checked only inside continueTransfer, so an abort takes effect when the next reply arrives
     * rather than immediately.
     */
    private boolean abortRequested = false;
    private Sender sender;
    private Dispatcher dispatcher;

    static {
        System.loadLibrary("Softpos");
    }

    /**
     * writeToPath is kept as the id of the file requested by initRead; the buffer starts empty and
     * only grows.
     */
    public FileDownloadOperation(Dispatcher dispatcher, Sender sender, FileId writeToPath) {
        this.dispatcher = dispatcher;
        this.sender = sender;
        this.fileId = writeToPath;

        this.buffer = new ArrayList<>();
    }

    private native void acileon(FileManagement command);

    /**
     * Any failed check stops the chain, because the method returns before continueTransfer and no
     * further request is sent. Failures are a wrong reply name, a status other than success or
     * 148, or more than 2048 data bytes.
     */
    private void onRead(FileManagement response) {
        try {
            Commands.checkName(response, "FileManagement(Read)");
            Commands.checkStatus(response, new int[]{Command.SCMD_SUCCESS, 148});
            Commands.checkDataLength(response, 0, READ_LENGTH);

            buffer.addAll(Bytes.asList(response.getData()));

        } catch (Exception e) {
            acileon(e);
            return;
        }
        // Progress is the fraction received so far. For a 5000-byte file, 2048 bytes buffered
        // gives 0.4096.
        setProgress(buffer.size() / (double) totalSize);
        continueTransfer();
    }

    private native void enolcai(FileManagement response);

    private native void noaceli(FileManagement response);


    /**
     * deliverFile handles the initRead reply, deliverRead each read reply, deliverEnd the end
     * reply and deliverAbort the abort reply.
     */
    public static void deliverFile(FileDownloadOperation target, FileManagement file) {
        target.acileon(file);
    }

    public static void deliverAbort(FileDownloadOperation target, FileManagement file) {
        target.noaceli(file);
    }

    public static void deliverRead(FileDownloadOperation target, FileManagement file) {
        target.onRead(file);
    }

    public static void deliverEnd(FileDownloadOperation target, FileManagement file) {
        target.enolcai(file);
    }

    /**
     * The abort check comes first, so a requested abort wins even when all bytes have arrived.
     */
    private void continueTransfer() {
        try {
            if (abortRequested) {
                Commands.send(FileManagement.abort(), response -> deliverAbort(this, response), dispatcher, sender, timeout, TimeUnit.MILLISECONDS);
            } else {
                // Uses >= so that reaching or passing the total ends the loop. For example, reads
                // of 2048, 2048 and 904 bytes reach 5000 and trigger end.
                if (buffer.size() >= totalSize) {
                    Commands.send(
                            FileManagement.end(), response -> deliverEnd(this, response), dispatcher, sender, endTimeoutMs,
                            TimeUnit.MILLISECONDS);
                    // Set right after the end request is sent, not when its reply arrives.
                    setProgress(-1.0);
                } else {
                    Commands
                            .send(
                                    FileManagement.read(), response -> deliverRead(this, response), dispatcher, sender, writeTimeoutMs,
                                    TimeUnit.MILLISECONDS);
                }
            }
        } catch (IOException e) {
            // A send failure is reported through the same error path as a failed check, so the
            // chain stops.
            acileon(e);
        }
    }

    /**
     * Starts the chain using the init timeout; nothing is read here until the initRead reply
     * arrives.
     */
    @Override
    public void oecnlia() {
        try {
            Commands.send(
                    FileManagement.initRead(fileId), response -> deliverFile(this, response), dispatcher, sender, timeout,
                    TimeUnit.MILLISECONDS);
        } catch (IOException e) {
            acileon(e);
        }
    }

    public native FileId aelcoin();

    public native void acileon(byte[] data);

    public native void acileon(boolean abortRequested);

    public native int loenaic();

    public native void acileon(int progress);

    /**
     * Sets the timeout used for read requests; the end timeout has its own setter, aoleinc(int).
     */
    public native void noaceli(int writeTimeoutMs);

    @Override
    public native void acileon(Object object);

    @Override
    public native void acileon(Exception e);

    public native void aoleinc(int endTimeoutMs);
}
