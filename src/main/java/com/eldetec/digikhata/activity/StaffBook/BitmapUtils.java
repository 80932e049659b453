package com.eldetec.digikhata.activity.StaffBook;

/**
 * ViewUtils.saveBitmap under the name this caller uses.
 */
public abstract class BitmapUtils extends ViewUtils {
}
