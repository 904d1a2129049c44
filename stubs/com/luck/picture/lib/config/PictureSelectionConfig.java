// Stand-in (see PictureSelector): the options of one gallery pick, under the names the app sets.
package com.luck.picture.lib.config;

public final class PictureSelectionConfig {
    /** Choose mode: 0 all, 1 images, 2 videos. */
    public int a;
    /** Maximum number of images (of videos too in video mode). */
    public int t = 9;
    /** Maximum number of videos when images and videos are chosen together. */
    public int v;
    /** Display options the stand-in does not use. */
    public boolean V, c0, Y;
    /** Compression quality. */
    public int O;
}
