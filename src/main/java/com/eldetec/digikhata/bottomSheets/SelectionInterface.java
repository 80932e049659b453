/*
 * Single-method callback that receives an int position for a selection.
 */
package com.eldetec.digikhata.bottomSheets;

public interface SelectionInterface {
    void selection (int position);
}
