// Stand-in (see PictureSelector): the options of one gallery pick; V, c0 and Y keep the shrunk names the
// app sets.
package com.luck.picture.lib.config;

public final class PictureSelectionConfig {
    /** Choose mode: 0 all, 1 images, 2 videos. */
    public int chooseMode;
    /** Maximum number of images (of videos too in video mode). */
    public int maxSelectNum = 9;
    /** Maximum number of videos when images and videos are chosen together. */
    public int maxVideoSelectNum;
    /** Display options the stand-in does not use. */
    public boolean V, c0, Y;
    /** Compression quality. */
    public int compressQuality;
}
