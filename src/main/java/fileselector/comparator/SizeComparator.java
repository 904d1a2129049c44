/*
 * Orders files with directories first, then by byte length ascending through Long.compare, which
 * avoids the overflow that subtracting two longs could give.
 */
package fileselector.comparator;

import java.io.File;
import java.util.Comparator;

/**
 * 按大小排序：文件夹在前，小的在前
 */
public class SizeComparator implements Comparator<File> {
    @Override
    public int compare(File f1, File f2) {
        if (f1.isDirectory() != f2.isDirectory()) {
            return f1.isDirectory() ? -1 : 1;
        }
        return Long.compare(f1.length(), f2.length());
    }
}
