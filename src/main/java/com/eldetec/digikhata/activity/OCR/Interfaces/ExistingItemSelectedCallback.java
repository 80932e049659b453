/*
 * Declares a single callback that receives an ItemModel through itemAdded.
 */
package com.eldetec.digikhata.activity.OCR.Interfaces;

import com.eldetec.digikhata.model.ItemModel;

public interface ExistingItemSelectedCallback {
    void itemAdded(ItemModel itemModel);
}
