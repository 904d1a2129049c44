// Stand-in for the PictureSelector 2 picture picker (not served), under the shrunk names the code calls.
// b = path, c = compressPath, e = realPath, x = isCompressed.
package com.luck.picture.lib.entity;

public final class LocalMedia {
    public String b;
    public String c;
    public String e;
    public boolean x;

    public LocalMedia(String path) {
        b = path;
        e = path;
    }
}
