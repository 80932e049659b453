package com.eldetec.digikhata.activity;

/**
 * ViewUtils.addAndFormatDate under the name this caller uses.
 */
public abstract class DateFormatHelper extends ViewUtils {
}
