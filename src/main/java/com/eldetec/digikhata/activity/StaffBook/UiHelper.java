package com.eldetec.digikhata.activity.StaffBook;

/**
 * The ledger helpers of StaffBookUtils under the name this screen's adapters call.
 */
public abstract class UiHelper extends StaffBookUtils {
}
