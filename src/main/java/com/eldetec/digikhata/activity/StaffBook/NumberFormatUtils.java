package com.eldetec.digikhata.activity.StaffBook;

/**
 * ViewUtils's number helpers (setFormattedNumber) under the name this caller uses.
 */
public abstract class NumberFormatUtils extends ViewUtils {
}
