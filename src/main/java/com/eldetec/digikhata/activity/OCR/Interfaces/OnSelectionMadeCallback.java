/*
 * Declares a single callback that receives an int position on selection.
 */
package com.eldetec.digikhata.activity.OCR.Interfaces;

public interface OnSelectionMadeCallback {
    void onSelection(int position);
}
