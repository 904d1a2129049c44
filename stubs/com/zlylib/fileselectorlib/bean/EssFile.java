// Stand-in for the zlylib file selector's file entry (not served): childFileCount / childFolderCount are
// its file / folder counts as text, getEssFileList(files, showHidden) gives one entry per file (hidden
// ones only when showHidden).
package com.zlylib.fileselectorlib.bean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EssFile {
    public String absolutePath;
    public boolean isDirectory;
    public boolean checked;
    public String childFileCount;
    public String childFolderCount;

    public EssFile(File file) {
        absolutePath = file.getAbsolutePath();
        isDirectory = file.isDirectory();
    }

    public static List<EssFile> getEssFileList(List<File> files, Boolean showHidden) {
        List<EssFile> list = new ArrayList<>();
        for (File file : files) {
            if (showHidden || !file.isHidden()) list.add(new EssFile(file));
        }
        return list;
    }
}
