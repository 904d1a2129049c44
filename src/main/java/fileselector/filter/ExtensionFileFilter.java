/*
 * Filters a directory listing. Hidden entries are rejected and visible directories always pass. A
 * visible file passes when its name ends with one of the extensions, or when no extensions are
 * given.
 */
package fileselector.filter;

import java.io.File;
import java.io.FileFilter;

public class ExtensionFileFilter implements FileFilter {

    public String[] extensions;

    public ExtensionFileFilter(String[] extensions) {
        this.extensions = extensions;
    }

    @Override
    public boolean accept(File file) {
        if (!file.isHidden()) {
            if (file.isDirectory()) {
                return true;
            } else if (extensions != null && extensions.length > 0) {
                for (String extension : extensions) {

                    // Only the all-lower-case and all-upper-case forms are tried. For example,
                    // "jpg" matches "a.jpg" and "A.JPG" but not "a.Jpg".
                    if (file.getName().endsWith(extension.toLowerCase()) || file.getName().endsWith(extension.toUpperCase())) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
