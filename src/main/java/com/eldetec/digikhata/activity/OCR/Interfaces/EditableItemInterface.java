/*
 * Declares two callbacks: a boolean added flag and an argument-less selectExistingCliced.
 */
package com.eldetec.digikhata.activity.OCR.Interfaces;

public interface EditableItemInterface {
    void itemAdded(boolean added);
    void selectExistingCliced();

}
