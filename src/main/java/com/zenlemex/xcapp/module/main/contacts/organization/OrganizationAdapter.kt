package com.zenlemex.xcapp.module.main.contacts.organization

import android.content.Context
import app.tree.TreeNode
import com.zenlemex.xcapp.common.customview.treelistview.adapter.RecyclerViewAdapter

/** The organization tree: rows with expand icons and cascading checkboxes. */
class OrganizationAdapter(context: Context, nodes: List<TreeNode<*>>, expandLevel: Int, iconOpen: Int, iconClose: Int) :
    RecyclerViewAdapter(context, nodes, expandLevel, iconOpen, iconClose)
