package com.eldetec.digikhata.activity.StaffBook;

/**
 * ViewUtils.childPath under the name this caller uses.
 */
public abstract class FirebaseRefHelper extends ViewUtils {
}
