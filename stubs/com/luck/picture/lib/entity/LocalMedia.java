// Stand-in (see PictureSelector): one chosen medium.
package com.luck.picture.lib.entity;

public final class LocalMedia {
    private final String path;
    private final long size;
    private String compressPath;

    public LocalMedia(String path, long size) {
        this.path = path;
        this.size = size;
    }

    public String getPath() { return path; }

    public long getSize() { return size; }

    public boolean isCompressed() { return compressPath != null; }

    public String getCompressPath() { return compressPath; }
}
