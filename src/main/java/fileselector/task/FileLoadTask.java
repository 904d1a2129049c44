/*
 * Lists one directory in the background and publishes the result to the FileSelectorActivity.
 * doInBackground filters the entries, sorts them by sortMode, wraps them as EssFile and marks
 * those already selected. onPostExecute runs on the main thread. It shows an empty layout when
 * nothing was found, stores currentPath and the new list, and rebuilds the breadcrumbs from the
 * path with storage roots renamed. Then it scrolls both lists. The listener must be that activity,
 * since it is cast to reach its adapters and fields.
 */
package fileselector.task;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zlylib.fileselectorlib.R;
import com.zlylib.fileselectorlib.adapter.BreadAdapter;
import com.zlylib.fileselectorlib.adapter.FileListAdapter;
import com.zlylib.fileselectorlib.bean.EssFile;
import com.zlylib.fileselectorlib.ui.FileSelectorActivity;

import fileselector.comparator.NameComparator;
import fileselector.comparator.SizeComparator;
import fileselector.comparator.TimeComparator;
import fileselector.comparator.TypeComparator;
import fileselector.filter.ExtensionFileFilter;
import fileselector.filter.ListLoadCallback;
import fileselector.filter.PathCrumb;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FileLoadTask extends AsyncTask<Void, Integer, List<EssFile>> {

    public List<EssFile> selectedFiles;
    public String path;
    public String[] extensions;
    public int sortMode;
    public Boolean includeHidden = false;
    public ListLoadCallback listener;

    public FileLoadTask(List<EssFile> selectedFiles, String path, String[] extensions, int sortMode, Boolean includeHidden, ListLoadCallback listener) {
        this.selectedFiles = selectedFiles;
        this.path = path;
        this.extensions = extensions;
        this.sortMode = sortMode;
        this.includeHidden = includeHidden;
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    public List<EssFile> doInBackground(Void... voids) {
        File dir = new File(this.path);
        File[] files = dir.listFiles(new ExtensionFileFilter(extensions));

        // listFiles gives null for a missing or unreadable directory. The empty list returned here
        // makes onPostExecute show the empty layout.
        if (files == null) {
            return new ArrayList<>();
        }

        // The list is fixed-size and backed by the array, but sort and reverse only reorder in
        // place, so they work on it.
        List<File> fileList = Arrays.asList(files);
        // 按排序方式排序
        if (this.sortMode == 0) {
            // Each mode pair shares one comparator, with the odd mode reversing the even one: 0/1
            // name, 2/3 time, 4/5 size, 6/7 type. Any other value keeps the listFiles order.
            Collections.sort(fileList, new NameComparator());
        }else if(this.sortMode == 1){
            Collections.sort(fileList, new NameComparator());
            Collections.reverse(fileList);
        }else if(this.sortMode == 2){
            Collections.sort(fileList, new TimeComparator());
        }else if(this.sortMode == 3){
            Collections.sort(fileList, new TimeComparator());
            Collections.reverse(fileList);
        }else if(this.sortMode == 4){
            Collections.sort(fileList, new SizeComparator());
        }else if(this.sortMode == 5){
            Collections.sort(fileList, new SizeComparator());
            Collections.reverse(fileList);
        }else if(this.sortMode == 6){
            Collections.sort(fileList, new TypeComparator());
        }else if(this.sortMode == 7){
            Collections.sort(fileList, new TypeComparator());
            Collections.reverse(fileList);
        }

        // Hidden entries were already dropped by ExtensionFileFilter, whatever includeHidden says.
        List<EssFile> dbFiles = EssFile.getEssFileList(fileList, includeHidden);
        // 设置选中
        for (EssFile file :
                this.selectedFiles) {
            // An entry is marked when its absolutePath equals a selected file's absolutePath. This costs selected ×
            // listed comparisons.
            for (int i = 0; i < dbFiles.size(); i++) {
                // The break means only the first listed entry with a matching path is marked for
                // each selected file.
                if (file.absolutePath.equals(dbFiles.get(i).absolutePath)) {
                    dbFiles.get(i).checked = true;
                    break;
                }
            }
        }

        return dbFiles;
    }

    @Override
    public void onPostExecute(List<EssFile> result) {
        if (this.listener != null) {
            String currentPath = this.path;
            FileSelectorActivity activity = (FileSelectorActivity) this.listener;
            // An empty result installs the empty view before setNewData below.
            if (result.isEmpty()) {
                // 列表为空时显示空布局
                FileListAdapter fileAdapter = activity.fileListAdapter;
                ViewGroup parent = fileAdapter.recyclerView;
                // Without an attached RecyclerView, no empty view is built and the list is simply
                // left empty.
                if (parent != null) {
                    View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_file_list, parent, false);
                    // The count is taken before useEmpty is set, so the check below can tell
                    // whether the empty row added an item.
                    int oldItemCount = fileAdapter.getItemCount();
                    boolean insertEmptyLayout;
                    // The FrameLayout container is created once and reused. Inflating without
                    // attaching can leave the inflated view's params null, and MATCH_PARENT is
                    // then used. On later loads only the container's width and height are updated.
                    if (fileAdapter.emptyLayout == null) {
                        FrameLayout emptyLayout = fileAdapter.emptyLayout = new FrameLayout(emptyView.getContext());
                        ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
                        emptyLayout.setLayoutParams(layoutParams != null
                                ? new ViewGroup.LayoutParams(layoutParams.width, layoutParams.height)
                                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        insertEmptyLayout = true;
                    } else {
                        ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
                        if (layoutParams != null) {
                            ViewGroup.LayoutParams emptyLayoutParams = fileAdapter.emptyLayout.getLayoutParams();
                            emptyLayoutParams.width = layoutParams.width;
                            emptyLayoutParams.height = layoutParams.height;
                            fileAdapter.emptyLayout.setLayoutParams(emptyLayoutParams);
                        }
                        insertEmptyLayout = false;
                    }
                    // Clearing first keeps exactly one freshly inflated empty view in the
                    // container.
                    fileAdapter.emptyLayout.removeAllViews();
                    fileAdapter.emptyLayout.addView(emptyView);
                    fileAdapter.useEmpty = true;
                    // Notification happens only when the container was just created. If the item
                    // count grew, the new row is inserted at position 0; otherwise the whole list
                    // is refreshed.
                    if (insertEmptyLayout && fileAdapter.hasEmptyView()) {
                        if (fileAdapter.getItemCount() > oldItemCount) {
                            fileAdapter.notifyItemInserted(0);
                        } else {
                            fileAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
            // The path is stored first, because the breadcrumbs below are built from activity.currentPath.
            activity.currentPath = currentPath;
            activity.fileListAdapter.setNewData(result);

            // 将存储根路径替换为显示名称
            List sdCardPaths = activity.sdCardList;
            String displayPath = activity.currentPath;
            List<String> emptySegments = new ArrayList<>();
            // The first root in activity.sdCardList gets the internal-storage label, and every later root
            // gets a label ending in its index. Replacements run in list order, so one root that
            // is a prefix of a later one changes it first.
            for (int i = 0; i < sdCardPaths.size(); i++) {
                if (i == 0) {
                    displayPath = displayPath.replace((CharSequence) sdCardPaths.get(i), "/\u5185\u90e8\u5b58\u50a8\u8bbe\u5907");
                } else {
                    displayPath = displayPath.replace((CharSequence) sdCardPaths.get(i), "/SD\u5361" + i);
                }
            }
            // substring(1) drops the leading slash so split yields no empty first segment. For
            // example, with "/storage/emulated/0" first in sdCardList,
            // "/storage/emulated/0/DCIM/Camera" becomes the first root's label followed by "DCIM"
            // and "Camera", giving three crumbs.
            List<String> segments = !TextUtils.isEmpty(displayPath)
                    ? Arrays.asList(displayPath.substring(1, displayPath.length()).split("/"))
                    : emptySegments;
            ArrayList<PathCrumb> crumbs = new ArrayList<>();
            for (String segment : segments) {
                PathCrumb crumb = new PathCrumb();
                crumb.name = segment;
                crumbs.add(crumb);
            }

            // 更新面包屑导航
            if (activity.firstLoad) {
                // On the first load the whole breadcrumb list is replaced and firstLoad is
                // cleared, so later loads take the incremental branches.
                activity.breadAdapter.setNewData(crumbs);
                activity.firstLoad = false;
            } else if (crumbs.size() > activity.breadAdapter.data.size()) {
                // On a deeper path only the crumbs past the old count are appended. For example, 2
                // old and 4 new crumbs append indices 2 and 3 and notify a range starting at 2
                // with length 2. Crumb names are not compared.
                List<PathCrumb> oldCrumbs = activity.breadAdapter.data;
                ArrayList<PathCrumb> addedCrumbs = new ArrayList<>();
                if (oldCrumbs != null && oldCrumbs.size() < crumbs.size()) {
                    for (int i = 0; i < crumbs.size(); i++) {
                        if (i >= oldCrumbs.size()) {
                            addedCrumbs.add(crumbs.get(i));
                        }
                    }
                }
                BreadAdapter breadAdapter = activity.breadAdapter;
                breadAdapter.data.addAll(addedCrumbs);
                breadAdapter.notifyItemRangeInserted(breadAdapter.data.size() - addedCrumbs.size(), addedCrumbs.size());
                // If the old list was empty, every item is new, and a full refresh follows the
                // range insert.
                if (breadAdapter.data.size() == addedCrumbs.size()) {
                    breadAdapter.notifyDataSetChanged();
                }
            } else {
                List<PathCrumb> oldCrumbs = activity.breadAdapter.data;
                // On a shallower path keepCount becomes the new crumb count. For example, 5 old
                // and 3 new crumbs keep the first 3. At equal depth keepCount stays 0, and the old
                // crumbs are left as they are.
                int keepCount = 0;
                if (oldCrumbs != null && oldCrumbs.size() > crumbs.size()) {
                    for (int i = 0; i < oldCrumbs.size(); i++) {
                        if (i == crumbs.size()) {
                            keepCount = i;
                            break;
                        }
                    }
                }
                if (keepCount > 0) {
                    BreadAdapter breadAdapter = activity.breadAdapter;
                    breadAdapter.setNewData(breadAdapter.data.subList(0, keepCount));
                }
            }

            // 滚动到当前目录并恢复列表偏移
            activity.breadList.smoothScrollToPosition(activity.breadAdapter.getItemCount() - 1);
            // The file list is reset to the top and then moved by the last crumb's saved offset.
            // New crumbs carry 0, so a freshly entered directory stays at the top.
            activity.fileList.scrollToPosition(0);
            List<PathCrumb> currentCrumbs = activity.breadAdapter.data;
            int offset = currentCrumbs.get(currentCrumbs.size() - 1).offset;
            activity.fileList.scrollBy(0, offset);
        }
    }


}
