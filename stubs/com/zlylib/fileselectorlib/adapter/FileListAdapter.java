// Stand-in for the zlylib file selector's file list adapter (not served), under the shrunk names of its
// list adapter base that the code calls: a_4 = the entries, p(list) = show a new list, i = the list view it
// is attached to, d = the empty-layout container, b_3 = use the empty layout, h() = the empty layout shows.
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
    public List<EssFile> a_4 = new ArrayList<>();
    public ViewGroup i;
    public FrameLayout d;
    public boolean b_3 = true;

    public void p(List<EssFile> list) {
        a_4 = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public boolean h() {
        return d != null && d.getChildCount() > 0 && b_3 && a_4.isEmpty();
    }

    @Override
    public int getItemCount() {
        return h() ? 1 : a_4.size();
    }

    @Override
    public int getItemViewType(int position) {
        return h() ? 1 : 0;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        i = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            if (d.getParent() != null) ((ViewGroup) d.getParent()).removeView(d);
            return new RecyclerView.ViewHolder(d) { };
        }
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.itemView instanceof TextView) {
            EssFile file = a_4.get(position);
            String name = new File(file.a_4).getName();
            ((TextView) holder.itemView).setText(file.g ? name + " (" + file.d + "/" + file.c + ")" : name);
        }
    }
}
