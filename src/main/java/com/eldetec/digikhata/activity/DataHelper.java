package com.eldetec.digikhata.activity;

/**
 * ViewUtils's cursor, snapshot and text readers under the name this caller uses.
 */
public abstract class DataHelper extends ViewUtils {
}
