package com.eldetec.digikhata.model;

/**
 * A picked file's display name and size in bytes.
 */
public class DisplayNameAndSize {
    private String name;
    private long size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
