// Stand-in for the PictureSelector 2 picture picker (not served), under the shrunk names the code calls.
// a = chooseMode, t = maxSelectNum, v = maxVideoSelectNum, Y = isCompress, O = compressQuality.
package com.luck.picture.lib.config;

public final class PictureSelectionConfig {
    public int a;
    public int t;
    public int v;
    public int O;
    public boolean V;
    public boolean c0;
    public boolean Y;
}
