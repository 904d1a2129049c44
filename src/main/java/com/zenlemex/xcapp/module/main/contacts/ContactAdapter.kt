/*
 * A ListAdapter of people: submitted lists are diffed with Diff, each row is bound through data
 * binding, and taps go to onItemClickListener with the row's position and view.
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
import com.zenlemex.xcapp.databinding.ItemContactBinding
import com.zenlemex.xcapp.model.ContactBean

/** Person rows (item_contact). A tapped row's view carries its person as tag. */
class ContactAdapter(private val context: Context) : ListAdapter<ContactBean, ContactAdapter.Holder>(Diff) {
    var onItemClickListener: ((Int, View) -> Unit)? = null

    class Holder(val binding: ItemContactBinding) : RecyclerView.ViewHolder(binding.root)

    object Diff : DiffUtil.ItemCallback<ContactBean>() {
        /**
         * Identity and content both use equals, so an edited person diffs as a removal plus an
         * insertion.
         */
        override fun areItemsTheSame(oldItem: ContactBean, newItem: ContactBean) = oldItem == newItem
        override fun areContentsTheSame(oldItem: ContactBean, newItem: ContactBean) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_contact, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = getItem(position)
        holder.binding.setContact(bean)
        // Binding now instead of on the next frame keeps a recycled row from briefly showing the
        // previous person's data.
        holder.binding.executePendingBindings()
        holder.itemView.tag = bean
        // The position is read at tap time, so it follows moves; it is RecyclerView.NO_POSITION
        // (-1) while the row is being removed.
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(holder.adapterPosition, it) }
    }
}
