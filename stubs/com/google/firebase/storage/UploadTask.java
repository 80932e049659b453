// Stand-in for Firebase Storage's UploadTask (com.google.firebase:firebase-storage).
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask(Task<TaskSnapshot> done) {
        super(done);
    }

    public static class TaskSnapshot {
    }
}
