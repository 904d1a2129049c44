// Stand-in for the zlylib file selector's file entry (not served), under the shrunk names the code calls:
// a_4 = absolute path, g = is a folder, e = checked, d / c = its file / folder counts as text,
// a(files, showHidden) = one entry per file (hidden ones only when showHidden).
package com.zlylib.fileselectorlib.bean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EssFile {
    public String a_4;
    public boolean g;
    public boolean e;
    public String d;
    public String c;

    public EssFile(File file) {
        a_4 = file.getAbsolutePath();
        g = file.isDirectory();
    }

    public static List<EssFile> a(List<File> files, Boolean showHidden) {
        List<EssFile> list = new ArrayList<>();
        for (File file : files) {
            if (showHidden || !file.isHidden()) list.add(new EssFile(file));
        }
        return list;
    }
}
