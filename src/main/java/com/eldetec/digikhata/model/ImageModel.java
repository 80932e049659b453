package com.eldetec.digikhata.model;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * One picture or PDF attached to an entry: where it is kept locally and in storage, and its download state while a list shows it.
 */
public class ImageModel {
    private Bitmap bitmap;
    private String fb_id, fileName, fileType, id, local_path, storage_path, trxId;
    private Uri pdfUir;
    private boolean downloaded, downloading;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getFb_id() {
        return fb_id;
    }

    public void setFb_id(String fb_id) {
        this.fb_id = fb_id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public Uri getPdfUir() {
        return pdfUir;
    }

    public void setPdfUir(Uri pdfUir) {
        this.pdfUir = pdfUir;
    }

    public String getStorage_path() {
        return storage_path;
    }

    public void setStorage_path(String storage_path) {
        this.storage_path = storage_path;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public void setTrxId(String trxId) {
        this.trxId = trxId;
    }
}
