package com.eldetec.digikhata.model;

/**
 * One image path of an expense or invoice.
 */
public class TransactionImagesModel {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
