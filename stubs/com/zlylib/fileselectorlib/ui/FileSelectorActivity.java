// Stand-in for the zlylib file selector (not served), under the shrunk names the code calls.
// The selector is a screen of its own: here the user "selects" the files in selection; it answers
// them (at most the options' max count) under "extra_result_selection", or cancels when there are none.
// The list state that the file selector tasks fill: k = file list adapter, j = breadcrumb adapter,
// a_4 = current path, c = storage root paths, b = first load, e = file list, f_3 = breadcrumb list.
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
    public final FileListAdapter k = new FileListAdapter();
    public final BreadAdapter j = new BreadAdapter();
    public String a_4;
    public final List<String> c = new ArrayList<>();
    public boolean b = true;
    public RecyclerView e;
    public RecyclerView f_3;
    /** The files the user selects. */
    public static final ArrayList<String> selection = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        e = list(k, RecyclerView.VERTICAL);
        f_3 = list(j, RecyclerView.HORIZONTAL);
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
