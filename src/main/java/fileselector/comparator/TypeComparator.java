/*
 * Orders files with directories first, then by extension ignoring case, and breaks ties by full
 * name ignoring case.
 */
package fileselector.comparator;

import java.io.File;
import java.util.Comparator;

/**
 * 按类型（扩展名）排序：文件夹在前，同类型再按名称
 */
public class TypeComparator implements Comparator<File> {
    @Override
    public int compare(File f1, File f2) {
        if (f1.isDirectory() != f2.isDirectory()) {
            return f1.isDirectory() ? -1 : 1;
        }
        int byType = extension(f1).compareToIgnoreCase(extension(f2));
        return byType != 0 ? byType : f1.getName().compareToIgnoreCase(f2.getName());
    }

    /**
     * Takes the text after the last dot, so archive.tar.gz gives gz; a name with no dot gives an
     * empty extension, which sorts before all others.
     */
    private static String extension(File file) {
        int dot = file.getName().lastIndexOf('.');
        return dot < 0 ? "" : file.getName().substring(dot + 1);
    }
}
