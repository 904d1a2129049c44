/*
 * Orders files for listing: any directory sorts before any file, and files of the same kind
 * compare by name ignoring case, so b.txt comes before C.txt.
 */
package fileselector.comparator;

import java.io.File;
import java.util.Comparator;

/**
 * 按名称排序：文件夹在前，名称不区分大小写
 */
public class NameComparator implements Comparator<File> {
    @Override
    public int compare(File f1, File f2) {
        if (f1.isDirectory() != f2.isDirectory()) {
            return f1.isDirectory() ? -1 : 1;
        }
        return f1.getName().compareToIgnoreCase(f2.getName());
    }
}
