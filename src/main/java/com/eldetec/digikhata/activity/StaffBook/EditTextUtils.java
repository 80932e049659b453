package com.eldetec.digikhata.activity.StaffBook;

/**
 * ViewUtils.isBlank under the name this caller uses.
 */
public abstract class EditTextUtils extends ViewUtils {
}
