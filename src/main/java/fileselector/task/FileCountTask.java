/*
 * Counts, off the main thread, the subfolders and files directly inside path that pass
 * ExtensionFileFilter. The counts are then written into the adapter item at position, and the list
 * is refreshed. The listener must be the FileSelectorActivity, because it is cast to reach
 * fileListAdapter.
 */
package fileselector.task;

import android.os.AsyncTask;

import com.zlylib.fileselectorlib.bean.EssFile;
import com.zlylib.fileselectorlib.ui.FileSelectorActivity;

import fileselector.filter.ExtensionFileFilter;
import fileselector.filter.SelectorCallback;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class FileCountTask extends AsyncTask<Void, Integer, Void> {
    public int position;
    public String path;
    public String[] extensions;
    public int fileCount = 0;
    public int folderCount = 0;
    public Boolean includeHidden = false;
    public SelectorCallback listener;

    public FileCountTask(int position, String path, String[] extensions, Boolean includeHidden, SelectorCallback listener) {
        this.position = position;
        this.path = path;
        this.extensions = extensions;
        this.includeHidden = includeHidden;
        this.listener = listener;
    }

    @Override
    public Void doInBackground(Void... params) {

        /***
         * 统计文件数量
         */
        File file = new File(path);
        // The filter rejects hidden entries before includeHidden is applied by getEssFileList.
        // listFiles returns null when path is not a readable directory, and both counts then stay
        // 0.
        File[] files = file.listFiles(new ExtensionFileFilter(extensions));
        if (files != null) {
            List<EssFile> dbFiles = EssFile.getEssFileList(Arrays.asList(files), includeHidden);

            for (EssFile item :
                    dbFiles) {
                // Each entry is counted once, as a folder when isDirectory is set and as a file otherwise.
                if (item.isDirectory) {
                    this.folderCount++;
                } else {
                    this.fileCount++;
                }
            }
        }

        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        if (listener != null) {
            // 更新对应条目的文件数和文件夹数
            FileSelectorActivity activity = (FileSelectorActivity) listener;
            // position is the index the item had when the task was built.
            EssFile item = activity.fileListAdapter.data.get(position);
            // The counts are stored as strings: childFileCount gets the file count and childFolderCount gets the folder count.
            item.childFileCount = String.valueOf(fileCount);
            item.childFolderCount = String.valueOf(folderCount);
            activity.fileListAdapter.notifyDataSetChanged();
        }
    }
}
