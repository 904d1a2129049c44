package f.e.a.a.a.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

open class BaseQuickAdapterHelper() {
    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: BaseQuickAdapter<*, *>
    fun getAdapterPosition(holder: RecyclerView.ViewHolder?): Int = throw NullPointerException()
    fun isFullSpan(position: Int): Boolean = throw NullPointerException()

}
