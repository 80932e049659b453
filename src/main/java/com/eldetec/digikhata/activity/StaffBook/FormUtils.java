package com.eldetec.digikhata.activity.StaffBook;

/**
 * ViewUtils's form helpers (addCity, isBlank) under the name this caller uses.
 */
public abstract class FormUtils extends ViewUtils {
}
