/*
 * Finishes an image upload in chained asynchronous steps after the storage upload succeeds. It
 * fetches the download URL of the file named imageName under storageRef. It saves that URL locally
 * through DatabaseAssist and writes it to the sPath child of firebaseId under the
 * realtime-database reference. Only after that remote write succeeds does it mark the image's
 * local status as uploaded. Each step starts from the previous one's success callback, so a failed
 * URL lookup or remote write stops the chain, with no retry, and leaves the status unset.
 */
package com.eldetec.digikhata.utilis;

import android.net.Uri;

import com.eldetec.digikhata.database.DatabaseAssist;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

class UploadSnapshotListener implements OnSuccessListener<UploadTask.TaskSnapshot> {
    /**
     * imageId keys the local image row; firebaseId is the child key under reference that receives
     * the URL.
     */
    final String firebaseId, imageId;
    final DatabaseReference reference;
    final DatabaseAssist assist;
    final ParentClass parent;
    final StorageReference storageRef;
    final String imageName;

    // Constructor to pass necessary parameters
    public UploadSnapshotListener(ParentClass parent, StorageReference storageRef, String imageName, DatabaseAssist assist, String imageId, DatabaseReference reference, String firebaseId) {
        this.parent = parent;
        this.storageRef = storageRef;
        this.imageName = imageName;
        this.assist = assist;
        this.imageId = imageId;
        this.reference = reference;
        this.firebaseId = firebaseId;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        // Get the download URL for the uploaded file
        storageRef.child(imageName)
                .getDownloadUrl()
                .addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri uri) {
                        // Update the local database with the image URL
                        String imageUrl = uri.toString();
                        // A local update failure is caught and printed so that the Firebase write
                        // below still runs.
                        try {
                            assist.updateCashImagesStoragePath(imageId, imageUrl);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Update the Firebase database with the image URL
                        reference.child(firebaseId)
                                .child("sPath")
                                .setValue(imageUrl)
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        // Set the local database to indicate successful upload
                                        try {
                                            // Runs only after the remote value is stored, so a
                                            // true status means the sPath write reached Firebase.
                                            assist.updateCashImagesStatus(imageId, true);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }
                });
    }
}
