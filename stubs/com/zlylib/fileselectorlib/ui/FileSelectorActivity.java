// Stand-in for the zlylib file selector (not served).
// The selector is a screen of its own: here the user "selects" the files in selection; it answers
// them (at most the options' max count) under "extra_result_selection", or cancels when there are none.
// The list state that the file selector tasks fill: the adapters, the current path, the storage root
// paths (sdCardList), whether the breadcrumbs are still to be set (firstLoad) and the two list views.
package com.zlylib.fileselectorlib.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zlylib.fileselectorlib.adapter.BreadAdapter;
import com.zlylib.fileselectorlib.adapter.FileListAdapter;

import fileselector.filter.ListLoadCallback;
import fileselector.filter.SelectorCallback;

import java.util.ArrayList;
import java.util.List;

public class FileSelectorActivity extends Activity implements ListLoadCallback, SelectorCallback {
    public final FileListAdapter fileListAdapter = new FileListAdapter();
    public final BreadAdapter breadAdapter = new BreadAdapter();
    public String currentPath;
    public final List<String> sdCardList = new ArrayList<>();
    public boolean firstLoad = true;
    public RecyclerView fileList;
    public RecyclerView breadList;
    /** The files the user selects. */
    public static final ArrayList<String> selection = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sdCardList.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        fileList = list(fileListAdapter, RecyclerView.VERTICAL);
        breadList = list(breadAdapter, RecyclerView.HORIZONTAL);
        int max = com.zlylib.fileselectorlib.SelectOptions.getInstance().maxCount;
        ArrayList<String> picked = new ArrayList<>();
        for (String path : selection) {
            if (max > 0 && picked.size() >= max) break;
            picked.add(path);
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection", picked));
        }
        finish();
    }

    private RecyclerView list(RecyclerView.Adapter<?> adapter, int orientation) {
        RecyclerView view = new RecyclerView(this);
        view.setLayoutManager(new LinearLayoutManager(this, orientation, false));
        view.setAdapter(adapter);
        return view;
    }
}
