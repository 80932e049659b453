// Stand-in for Firebase Storage's StorageReference (com.google.firebase:firebase-storage): one file under the storage folder.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder p = new StringBuilder(path);
        for (String part : pathString.split("/")) if (!part.isEmpty()) p.append(p.length() == 0 ? "" : "/").append(part);
        return new StorageReference(storage, p.toString());
    }

    private File file() {
        return new File(storage.root, path);
    }

    public UploadTask putFile(Uri uri) {
        try (InputStream in = storage.context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new FileNotFoundException(uri.toString());
            file().getParentFile().mkdirs();
            Files.copy(in, file().toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
        } catch (IOException | RuntimeException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    public UploadTask putBytes(byte[] bytes) {
        try {
            file().getParentFile().mkdirs();
            Files.write(file().toPath(), bytes);
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
        } catch (IOException | RuntimeException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    public FileDownloadTask getFile(File destination) {
        try {
            if (!file().isFile()) throw new FileNotFoundException("Object does not exist at location: " + path);
            Files.copy(file().toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new FileDownloadTask(Tasks.forResult(new FileDownloadTask.TaskSnapshot()));
        } catch (IOException e) {
            return new FileDownloadTask(Tasks.forException(e));
        }
    }

    public Task<Void> delete() {
        return file().isFile() && file().delete() ? Tasks.forResult(null)
                : Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
    }

    public Task<Uri> getDownloadUrl() {
        return file().isFile() ? Tasks.forResult(Uri.fromFile(file()))
                : Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
    }
}
