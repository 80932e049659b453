package com.eldetec.digikhata.activity.StaffBook;

/**
 * StaffBookUtils.saveThumbnail under the name this caller uses.
 */
public abstract class ImageStorage extends StaffBookUtils {
}
