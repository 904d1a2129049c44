// Stand-in for the PictureSelector 2 picture picker (not served): one chosen medium (its fields and the
// real getters).
package com.luck.picture.lib.entity;

import java.io.File;

public final class LocalMedia {
    public String path;
    public String compressPath;
    public String realPath;
    public boolean compressed;
    private final long size;

    public LocalMedia(String path) {
        this(path, new File(path).length());
    }

    public LocalMedia(String path, long size) {
        this.path = path;
        realPath = path;
        this.size = size;
    }

    public String getPath() { return path; }
    public long getSize() { return size; }
    public boolean isCompressed() { return compressed; }
    public String getCompressPath() { return compressPath; }
}
