package com.eldetec.digikhata.activity.StaffBook;

/**
 * ViewUtils's calculator text helpers (setEditText, setTextConcat, setCursorPosition, ...) under the name this caller uses.
 */
public abstract class TextHelper extends ViewUtils {
}
