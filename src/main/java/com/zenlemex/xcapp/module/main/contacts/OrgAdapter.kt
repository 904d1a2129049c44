/*
 * A ListAdapter of departments: lists are diffed by id and content, rows are bound through data
 * binding, and taps go to onItemClickListener with the position and view.
 */
package com.zenlemex.xcapp.module.main.contacts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.databinding.ItemOrgBinding
import com.zenlemex.xcapp.model.OrganizationRespBean.DepartmentBean

/** Department rows (item_org). A tapped row's view carries its department as tag. */
class OrgAdapter(private val context: Context) : ListAdapter<DepartmentBean, OrgAdapter.Holder>(Diff) {
    var onItemClickListener: ((Int, View) -> Unit)? = null

    class Holder(val binding: ItemOrgBinding) : RecyclerView.ViewHolder(binding.root)

    object Diff : DiffUtil.ItemCallback<DepartmentBean>() {
        /**
         * Matching ids mean the same row, so a department whose other fields change is redrawn in
         * place rather than removed and added.
         */
        override fun areItemsTheSame(oldItem: DepartmentBean, newItem: DepartmentBean) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: DepartmentBean, newItem: DepartmentBean) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_org, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = getItem(position)
        holder.binding.setDepartment(bean)
        holder.binding.executePendingBindings()
        // The tag is set at every bind, so after recycling it always holds the department now
        // shown.
        holder.itemView.tag = bean
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(holder.adapterPosition, it) }
    }
}
