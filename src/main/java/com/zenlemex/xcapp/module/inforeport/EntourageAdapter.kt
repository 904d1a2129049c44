/*
 * Shows an editable list of entourage entries, each a department and a name, in a RecyclerView,
 * and converts that list to and from a comma-separated string. Every change copies the current
 * items into a new list and submits it, so the diff runs against a fresh instance. Rows are
 * inflated with data binding and show one bean each. Row clicks go out through a callback that
 * receives the clicked position.
 */
package com.zenlemex.xcapp.module.inforeport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenlemex.base_library.common.clickNoRepeat
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.common.ext.getDefaultDiff
import com.zenlemex.xcapp.databinding.ItemEntourageBinding
import com.zenlemex.xcapp.model.EntourageBean

class EntourageAdapter (
    private val context: Context
) : ListAdapter<EntourageBean, RecyclerView.ViewHolder>(getDefaultDiff()) {

    /**
     * Invoked with the row's bindingAdapterPosition at click time and the clicked view.
     */
    var onItemChildClickListener: ((Int, View) -> Unit)? = null
    /**
     * 使用一个临时list中转提交的数据
     */
    override fun submitList(list: List<EntourageBean>?) {
        // A null list becomes an empty one, and callers keep no reference to the submitted list.
        val tempList = arrayListOf<EntourageBean>()
        list?.let { tempList.addAll(it) }
        super.submitList(tempList)
    }

    /**
     * 增加一项
     */
    fun addItem(entourage: EntourageBean) {
        val newList = arrayListOf<EntourageBean>()
        // currentList is read-only, so changes go through a copy.
        newList.addAll(currentList)
        newList.add(entourage)
        super.submitList(newList)
    }

    /**
     * 去掉一项
     */
    fun deleteItemAt(position: Int) {
        val newList = arrayListOf<EntourageBean>()
        newList.addAll(currentList)
        // Throws if position is outside the current list.
        newList.removeAt(position)
        super.submitList(newList)
    }

    /**
     * 由逗号分隔的字符串生成列表
     */
    fun submitList(majorEntourage: String) {
        // An empty string leaves the current list unchanged instead of clearing it.
        if (majorEntourage.isNotEmpty()) {
            val entourages = arrayListOf<EntourageBean>()
            majorEntourage.split(",").forEach {
                val entourageBean = EntourageBean()
                // Items are not trimmed: "A x, B y" yields ("A","x") then, from " B y", deptName
                // "" and name "B y".
                val separatorIndex = it.indexOf(" ")
                if (separatorIndex != -1) {
                    // 分隔符存在：第一个空格前为单位，其后为姓名
                    entourageBean.deptName = it.substring(0, separatorIndex)
                    entourageBean.name = it.substring(separatorIndex + 1)
                } else {
                    // 不存在，则所有都给姓名
                    entourageBean.name = it
                }
                entourages.add(entourageBean)
            }
            super.submitList(entourages)
        }
    }

    /**
     * 转换成逗号分隔的字符串
     */
    fun transListToStr(): String {
        return if (!currentList.isNullOrEmpty()) {
            val sb = StringBuilder()
            for (i in currentList.indices) {
                // Two items ("A","x") and ("B","y") give "A x,B y".
                sb.append("${currentList[i].deptName} ${currentList[i].name}")
                if (i != currentList.size - 1) {
                    sb.append(",")
                }
            }
            sb.toString()
        } else ""
    }

    class EntourageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemEntourageBinding>(
            LayoutInflater.from(context),
            R.layout.item_entourage,
            parent,
            false
        )
        return EntourageViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The handler is set again on every bind, and the position is read at click time, so it
        // stays correct after insertions or removals.
        holder.itemView.clickNoRepeat {
            onItemChildClickListener?.invoke(holder.bindingAdapterPosition, it)
        }

        // Returns the binding created in onCreateViewHolder; if it is null, the row is left
        // unbound.
        val binding = DataBindingUtil.getBinding<ItemEntourageBinding>(holder.itemView)
        binding?.let {
            it.entourage = getItem(position)
            holder.itemView.tag = it.entourage
            // Applies the new bean now rather than on the next frame.
            binding.executePendingBindings()
        }
    }
}
