/*
 * Rebuilds the organization tree held by the fragment's adapter from a new flat list. The fragment
 * turns the list into tree nodes, with -1 passed as the root key. The adapter's node list is
 * replaced with these nodes, sorted to the adapter's expand depth and filtered into the visible
 * nodes. Finally the adapter is told to redraw.
 */
package app.organization.observer;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.module.main.contacts.organization.OrganizationAdapter;
import com.zenlemex.xcapp.module.main.contacts.organization.OrganizationFragment;

import app.common.AppContext;
import app.tree.TreeNode;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class OrganizationObserver implements Observer {
    public final OrganizationFragment fragment;

    @Override
    public final void onChanged(final Object o) {
        OrganizationFragment fragment = this.fragment;
        List list = (List) o;
        OrganizationAdapter adapter = fragment.adapter;
        // An update that arrives before the adapter exists is dropped, not queued.
        if (adapter != null) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            List<TreeNode<Object>> nodes = fragment.getNodeList(list, "-1");
            adapter.allNodes.clear();
            // The expand depth resets to 1 on every update, so any depth set earlier is lost.
            adapter.expandDepth = 1;
            // The cast requires getNodeList to return an ArrayList; any other List type throws
            // ClassCastException.
            ArrayList<TreeNode<Object>> nodeList = (ArrayList<TreeNode<Object>>) nodes;
            // Reset the new nodes and take over the adapter's icons
            for (int index = 0; index < nodeList.size(); index++) {
                TreeNode<Object> node = nodeList.get(index);
                // Each new node's children are emptied and it takes the adapter's open and close
                // icons, so every node draws with the same pair.
                node.children.clear();
                node.iconOpen = adapter.iconOpen;
                node.iconClose = adapter.iconClose;
            }
            for (int index = 0; index < adapter.allNodes.size(); index++) {
                adapter.allNodes.get(index).children.clear();
            }
            adapter.allNodes.addAll(nodes);
            // allNodes is replaced by the sorted result before filtering, so visibleNodes follows
            // the sorted order.
            adapter.visibleNodes = AppContext.filterVisibleNodes(
                    adapter.allNodes = AppContext.sortNodes(adapter.allNodes, adapter.expandDepth));
            adapter.notifyDataSetChanged();
        }
    }

    public OrganizationObserver(final OrganizationFragment fragment) {
        this.fragment = fragment;
    }
}
