/*
 * Two callbacks, each given an int position: reuse the same image, or retry.
 */
package com.eldetec.digikhata.activity.wallet.bottomsheet;

public interface bottomSheetActions {
    void useSameImage(int position);
    void retry(int position);
}
