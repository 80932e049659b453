package com.eldetec.digikhata.activity.StaffBook;

/**
 * ViewUtils's row helpers (loadAmounts, setNotesAndBill) under the name this caller uses.
 */
public abstract class ReportRowHelper extends ViewUtils {
}
