/*
 * Shows each visible tree node as a row with a check box, a name and an expand icon, and keeps
 * check states consistent up and down the tree when a box is tapped. onCreateViewHolder builds the
 * rows. The parent adapter sets the indent and the tap handling on each bind, then calls
 * bindNodeView to fill in the row.
 */
package com.zenlemex.xcapp.common.customview.treelistview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlemex.hbhzz.R;
import com.zenlemex.xcapp.common.customview.treelistview.treelist.TreeRecyclerAdapter;

import app.tree.TreeNode;

import java.util.List;

public class RecyclerViewAdapter extends TreeRecyclerAdapter {
    /**
     * Passes every argument unchanged to the parent, which sorts the nodes and works out which
     * rows start visible.
     */
    protected RecyclerViewAdapter(Context context, List<TreeNode> treeNodes, int expandDepth, int iconOpen, int iconClose) {
        super(context, treeNodes, expandDepth, iconOpen, iconClose);
    }

    @Override
    public void bindNodeView(TreeNode node, RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.nameView.setText(node.name);

        // -1 means the node has no expand icon
        if (node.icon == -1) {
            // INVISIBLE keeps the icon's space in the layout, so names stay aligned whether or not
            // a row shows an icon.
            itemHolder.expandView.setVisibility(View.INVISIBLE);
        } else {
            itemHolder.expandView.setVisibility(View.VISIBLE);
            itemHolder.expandView.setImageResource(node.icon);
        }

        // Top-level rows (depth 0) get the main_bg colour and every deeper row gets white.
        if (node.getDepth() == 0) {
            itemHolder.itemView.setBackgroundColor(context.getColor(R.color.main_bg));
        } else {
            itemHolder.itemView.setBackgroundColor(context.getColor(R.color.white));
        }

        // A tap updates the tapped node, then its whole subtree, then its ancestors. The full
        // refresh afterwards redraws every row whose state changed.
        itemHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = itemHolder.checkBox.isChecked();
                node.checked = isChecked;
                setChildrenChecked(node, isChecked);
                TreeNode parentNode = node.parent;
                if (parentNode != null) {
                    updateParentChecked(parentNode, isChecked);
                }
                notifyDataSetChanged();
            }
        });
        // Holders are recycled, so the box must be set on every bind. setChecked does not fire the
        // click listener, so rebinding never starts a cascade.
        if (node.checked) {
            itemHolder.checkBox.setChecked(true);
        } else {
            itemHolder.checkBox.setChecked(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_tree_list, null);
        return new ItemViewHolder(view);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView nameView;
        public ImageView expandView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb);
            nameView = itemView.findViewById(R.id.tv_name);
            expandView = itemView.findViewById(R.id.iv_expand);
        }
    }
}
