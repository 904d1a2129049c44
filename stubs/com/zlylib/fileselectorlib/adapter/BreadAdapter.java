// Stand-in for the zlylib file selector's breadcrumb adapter (not served), under the shrunk names the code
// calls: a_4 = the crumbs, p(list) = show a new list.
package com.zlylib.fileselectorlib.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fileselector.filter.PathCrumb;

import java.util.ArrayList;
import java.util.List;

public class BreadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<PathCrumb> a_4 = new ArrayList<>();

    public void p(List<PathCrumb> list) {
        a_4 = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return a_4.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(a_4.get(position).name);
    }
}
