/*
 * Lets BackupActivity post one of sixteen static steps as a Runnable, chosen by the mode fixed at
 * construction. Modes 0 to 14 each map to one named handler, among them the backup tasks, the
 * network check and the image storage stages. Any other value runs invokeSendImagesToStorageRetry.
 */
package com.eldetec.digikhata.activity;

public final class BackupRunnable implements Runnable {
    public final int mode;
    public final BackupActivity activity;

    public BackupRunnable(BackupActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The mode is final, so posting the same instance again, for example with a delay, repeats
        // exactly the same step.
        switch (mode) {
            case 0:
                BackupActivity.runBackupTask0(activity);
                break;
            case 1:
                BackupActivity.runBackupTask1(activity);
                break;
            case 2:
                BackupActivity.runBackupTask2(activity);
                break;
            case 3:
                BackupActivity.runBackupTask3(activity);
                break;
            case 4:
                BackupActivity.runBackupTask4(activity);
                break;
            case 5:
                BackupActivity.runBackupTask5(activity);
                break;
            case 6:
                BackupActivity.runImageUploadCallback(activity);
                break;
            case 7:
                BackupActivity.runBackupTask7(activity);
                break;
            case 8:
                BackupActivity.runBackupTask8(activity);
                break;
            case 9:
                BackupActivity.invokeCheckNetwork(activity);
                break;
            case 10:
                BackupActivity.runBackupTask10(activity);
                break;
            case 11:
                BackupActivity.invokeSendImagesToStorageFinish(activity);
                break;
            case 12:
                BackupActivity.runBackupTask12(activity);
                break;
            case 13:
                BackupActivity.onImageStorageRetry(activity);
                break;
            case 14:
                BackupActivity.onImagesUploadFinished(activity);
                break;
            // Reached by 15, by any larger value and by any negative one.
            default:
                BackupActivity.invokeSendImagesToStorageRetry(activity);
                break;
        }
    }
}
