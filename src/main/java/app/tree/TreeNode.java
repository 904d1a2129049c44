/*
 * A tree node identified by a string id, with pid naming its parent and direct links to its parent
 * and children. It also carries check, expand, icon and position state. Equality and hashing use
 * only the id.
 */
package app.tree;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TreeNode<T> {

    public String id;
    public String pid;
    public String name;
    public int icon = -1;
    public int iconOpen = -1;
    public int iconClose = -1;
    public int index = -1;

    public int position = -1;

    public boolean checked = false;
    public boolean expanded;
    public int groupIndex = -1;

    public TreeNode parent;

    //子节点
    public List<TreeNode> children = new ArrayList<>();

    public TreeNode() {
    }

    public int getDepth() {
        // Counts parent links recursively: a root has depth 0, and a child of the root's child has
        // depth 2.
        return null == parent ? 0 : parent.getDepth() + 1;
    }
    public boolean isLeaf(){
        return children.size() == 0;
    }

    /**
     * Unchecking clears every descendant recursively, while checking sets only this node.
     */
    public void setChecked(boolean checked1){
        checked = checked1;
        if (!checked1){
            for (TreeNode child : children) {
                child.setChecked(checked1);
            }
        }
    }

    public TreeNode(String id, String pid, String name) {
        this.id = id;
        this.pid = pid;
        this.name = name;
    }

    /** Expands or collapses this node; its icon follows (none for a leaf). */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        icon = isLeaf() ? -1 : expanded ? iconOpen : iconClose;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance never equals a TreeNode. Nodes with equal
        // ids are equal even if their names or parents differ.
        if (o == null || TreeNode.class != o.getClass()) return false;
        TreeNode<?> treeNode = (TreeNode<?>) o;
        return Objects.equals(id, treeNode.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
