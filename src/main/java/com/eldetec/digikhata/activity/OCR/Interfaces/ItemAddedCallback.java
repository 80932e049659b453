/*
 * Declares a single callback that reports a boolean status through itemAdded.
 */
package com.eldetec.digikhata.activity.OCR.Interfaces;

public interface ItemAddedCallback {
    void itemAdded(boolean status);
}
