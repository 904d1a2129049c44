// Stand-in for the zlylib file selector's file list adapter (not served), with the members of its list
// adapter base that the code calls: data = the entries, setNewData(list) = show a new list, recyclerView =
// the list view it is attached to, emptyLayout = the empty-layout container, useEmpty = use the empty
// layout, hasEmptyView() = the empty layout shows.
package com.zlylib.fileselectorlib.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zlylib.fileselectorlib.bean.EssFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<EssFile> data = new ArrayList<>();
    public ViewGroup recyclerView;
    public FrameLayout emptyLayout;
    public boolean useEmpty = true;

    public void setNewData(List<EssFile> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public boolean hasEmptyView() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && useEmpty && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return hasEmptyView() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return hasEmptyView() ? 1 : 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            if (emptyLayout.getParent() != null) ((ViewGroup) emptyLayout.getParent()).removeView(emptyLayout);
            return new RecyclerView.ViewHolder(emptyLayout) { };
        }
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.itemView instanceof TextView) {
            EssFile file = data.get(position);
            String name = new File(file.absolutePath).getName();
            ((TextView) holder.itemView).setText(file.isDirectory ? name + " (" + file.childFileCount + "/" + file.childFolderCount + ")" : name);
        }
    }
}
