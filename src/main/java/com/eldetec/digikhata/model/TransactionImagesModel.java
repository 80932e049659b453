package com.eldetec.digikhata.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image path of an expense or invoice; parcelable, since the entry screens hand the list to the image viewer.
 */
public class TransactionImagesModel implements Parcelable {
    private String image;

    public TransactionImagesModel() {
    }

    public static final Creator<TransactionImagesModel> CREATOR = new Creator<TransactionImagesModel>() {
        @Override
        public TransactionImagesModel createFromParcel(Parcel in) {
            TransactionImagesModel model = new TransactionImagesModel();
            model.image = in.readString();
            return model;
        }

        @Override
        public TransactionImagesModel[] newArray(int size) {
            return new TransactionImagesModel[size];
        }
    };

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
    }
}
