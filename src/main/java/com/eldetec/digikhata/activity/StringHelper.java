package com.eldetec.digikhata.activity;

/**
 * ViewUtils.appendSubstring under the name this caller uses.
 */
public abstract class StringHelper extends ViewUtils {
}
