// Stand-in for the PictureSelector 2 picture picker (not served): one chosen medium, under the names the
// code calls (b = path, c = compressPath, e = realPath, x = isCompressed, and the real getters).
package com.luck.picture.lib.entity;

import java.io.File;

public final class LocalMedia {
    public String b;
    public String c;
    public String e;
    public boolean x;
    private final long size;

    public LocalMedia(String path) {
        this(path, new File(path).length());
    }

    public LocalMedia(String path, long size) {
        b = path;
        e = path;
        this.size = size;
    }

    public String getPath() { return b; }
    public long getSize() { return size; }
    public boolean isCompressed() { return x; }
    public String getCompressPath() { return c; }
}
