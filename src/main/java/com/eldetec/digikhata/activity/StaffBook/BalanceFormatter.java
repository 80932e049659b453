package com.eldetec.digikhata.activity.StaffBook;

/**
 * ViewUtils's amount formatters under the name this caller uses.
 */
public abstract class BalanceFormatter extends ViewUtils {
}
