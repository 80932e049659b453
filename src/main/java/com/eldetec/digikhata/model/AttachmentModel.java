/*
 * Describes one attachment by an fb_id string and three kind flags, each read and written through
 * its own accessor pair.
 */
package com.eldetec.digikhata.model;

public class AttachmentModel {

    /**
     * The three flags are not exclusive: all may be true or all false, and each is false until its
     * setter runs.
     */
    private boolean isImage;
    private boolean isVoice;
    private boolean isPDF;

    private String fb_id;

    public String getFb_id() {
        return fb_id;
    }

    public boolean isImage() {
        return isImage;
    }

    public boolean isPDF() {
        return isPDF;
    }

    public boolean isVoice() {
        return isVoice;
    }

    public void setFb_id(String fb_id) {
        this.fb_id = fb_id;
    }

    public void setImage(boolean image) {
        isImage = image;
    }

    public void setPDF(boolean PDF) {
        isPDF = PDF;
    }

    public void setVoice(boolean voice) {
        isVoice = voice;
    }
}
