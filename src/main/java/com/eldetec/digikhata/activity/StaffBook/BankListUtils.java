package com.eldetec.digikhata.activity.StaffBook;

/**
 * ViewUtils.addBank under the name this caller uses.
 */
public abstract class BankListUtils extends ViewUtils {
}
