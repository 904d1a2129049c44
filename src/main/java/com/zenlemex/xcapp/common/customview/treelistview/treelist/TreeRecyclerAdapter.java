/*
 * Keeps two lists of tree nodes. allNodes holds every node in the order AppContext.sortNodes
 * returns. visibleNodes holds the ones AppContext.filterVisibleNodes keeps, and RecyclerView
 * positions index into it. Tapping a row that is not a leaf flips its expanded flag, rebuilds
 * visibleNodes from allNodes and refreshes every row. Subclasses draw rows in bindNodeView and can
 * call setChildrenChecked and updateParentChecked to keep check states in step.
 */
package com.zenlemex.xcapp.common.customview.treelistview.treelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.tree.TreeNode;
import app.tree.TreeNodeMarker;
import app.organization.observer.DefaultCallback;
import app.common.AppContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Adapter of RecyclerView which supports tree structure.
 */
public abstract class TreeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<TreeNode> allNodes; // 所有的树节点，包括展开的和隐藏的
    public List<TreeNode> visibleNodes; // 展开的节点
    public int expandDepth = 0; //默认展开层级
    public int iconOpen = -1;
    public int iconClose = -1;
    public TreeNodeMarker clickListener;

    /**
     * Builds the list of all nodes and the list of the visible nodes shown by the RecyclerView.
     */
    public TreeRecyclerAdapter(Context context, List<TreeNode> treeNodes, int expandDepth, int iconOpen, int iconClose) {
        this.context = context;
        this.expandDepth = expandDepth;
        this.iconOpen = iconOpen;
        this.iconClose = iconClose;

        allNodes = new ArrayList<>();
        visibleNodes =  new ArrayList<>();

        // Each input node loses its current children and takes this adapter's icons before
        // sortNodes runs, so children it held before the call are dropped.
        for (TreeNode parent : treeNodes) {
            parent.children.clear();
            parent.iconOpen = this.iconOpen;
            parent.iconClose = this.iconClose;
        }
        allNodes = AppContext.sortNodes(treeNodes, this.expandDepth);

        visibleNodes = AppContext.filterVisibleNodes(allNodes);

        LayoutInflater.from(context);
    }

    /**
     * Sets isChecked on the node and on every descendant, depth first. A leaf only takes the state
     * itself, so the whole subtree ends up equal to isChecked.
     */
    public <T> void setChildrenChecked(TreeNode<T> node, boolean isChecked) {
        if (!node.isLeaf()) {
            node.checked = isChecked;
            for (TreeNode child : node.children) {
                setChildrenChecked(child, isChecked);
            }
        } else {
            node.checked = isChecked;
        }
    }

    /**
     * Checking marks this node and every ancestor up to the root. Unchecking clears a node only if
     * none of its children is still checked, then moves up with the same rule. Example: P has
     * children A (checked) and B; unchecking B leaves P checked because A is checked. If A were
     * unchecked, P would be cleared and its parent tested next.
     */
    public final void updateParentChecked(TreeNode node, boolean isChecked) {
        if (isChecked) {
            node.checked = isChecked;
            TreeNode parentNode = node.parent;
            if (parentNode != null) {
                updateParentChecked(parentNode, isChecked);
            }
        } else {
            boolean hasCheckedChildren = false;
            for (TreeNode child : (List<TreeNode>) node.children) {
                if (child.checked) {
                    hasCheckedChildren = true;
                }
            }
            if (!hasCheckedChildren) {
                node.checked = isChecked;
            }
            TreeNode parentNode = node.parent;
            if (parentNode != null) {
                updateParentChecked(parentNode, isChecked);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Only visible rows are counted, so collapsing a node shrinks the list.
        return visibleNodes.size();
    }

    /**
     * 绑定view
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TreeNode treeNode = visibleNodes.get(position);
        // indent by the node's depth
        holder.itemView.setPadding(treeNode.getDepth() * 50, 0, 0, 0);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the node again by the position captured when this row was bound.
                TreeNode treeNode = visibleNodes.get(position);
                if (treeNode != null) {
                    if (!treeNode.isLeaf()) {
                        treeNode.setExpanded(!treeNode.expanded);
                        // Rebuilt from allNodes because visibleNodes lacks the nodes hidden under
                        // collapsed parents.
                        visibleNodes = AppContext.filterVisibleNodes(allNodes);
                        notifyDataSetChanged();
                    }
                }
                TreeNodeMarker listener = clickListener;
                if (listener != null) {
                    TreeNode clickedNode = visibleNodes.get(position);
                    DefaultCallback callback = (DefaultCallback) listener;
                    Objects.requireNonNull(clickedNode);
                }
            }
        });
        bindNodeView(treeNode, holder, position);
    }

    public abstract void bindNodeView(TreeNode treeNode, RecyclerView.ViewHolder holder, int position);
}
