// Stand-in for the zlylib file selector (not served): the shared options of a file selection.
package com.zlylib.fileselectorlib;

public final class SelectOptions {
    private static final SelectOptions INSTANCE = new SelectOptions();

    public String[] fileTypes;
    /** The sort order, as text. */
    public String sortType;
    public boolean showHidden;
    public int maxCount;
    public int requestCode;

    public static SelectOptions getInstance() {
        return INSTANCE;
    }
}
