/*
 * Declares a callback that receives an ItemModel together with an int position.
 */
package com.eldetec.digikhata.activity.OCR.Interfaces;

import com.eldetec.digikhata.model.ItemModel;

public interface itemAddedInterface {
    void itemAdded(ItemModel itemModel, int pos);

}
