// Stand-in for the zlylib file selector's breadcrumb adapter (not served): data = the crumbs,
// setNewData(list) = show a new list.
package com.zlylib.fileselectorlib.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fileselector.filter.PathCrumb;

import java.util.ArrayList;
import java.util.List;

public class BreadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<PathCrumb> data = new ArrayList<>();

    public void setNewData(List<PathCrumb> list) {
        // Copies the list, unlike the library adapter, which keeps the given list; null gives an
        // empty list.
        data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position).name);
    }
}
