/*
 * Shows the organization structure as an expandable tree list. The view model's repository loads
 * departments into orgDeptData using the session token, and OrganizationObserver reacts to that
 * LiveData. getNodeList flattens nested department beans into tree nodes linked by parent id.
 */
package com.zenlemex.xcapp.module.main.contacts.organization

import android.os.Bundle
import com.zenlemex.base_library.base.BaseApp
import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.hbhzz.BR
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.base.BaseFragment
import com.zenlemex.xcapp.common.customview.CusDividerItemDecoration
import app.tree.TreeNode as Node
import app.media.AuthSession
import com.zenlemex.xcapp.databinding.FragmentOrganizationBinding
import com.zenlemex.xcapp.model.OrganizationRespBean
import app.common.AppContext.dpToPx
import app.common.ext.initToolbar
import kotlinx.android.synthetic.main.fragment_organization.*
import app.organization.observer.DefaultCallback
import app.organization.observer.OrganizationObserver

class OrganizationFragment : BaseFragment<FragmentOrganizationBinding>() {
    private lateinit var organizationVM: OrganizationVM
    lateinit var adapter: OrganizationAdapter

    /**
     * List given to the adapter in init; starts empty.
     */
    private var orgDeptList: MutableList<Node<Any>> = mutableListOf()

    companion object {
        const val DEFAULT_EXPAND_LEVEL = 0
    }

    /**
     * Flattens the tree depth-first: each department becomes a node with parent id pid, followed
     * at once by its descendants, which take its id as parent. Example: A with child B under r
     * yields [A(pid r), B(pid A)]. Null or empty input yields an empty list.
     */
    fun getNodeList(list: List<OrganizationRespBean.DepartmentBean>?, pid: String): MutableList<Node<Any>> {
        val newList = mutableListOf<Node<Any>>()
        if (!list.isNullOrEmpty()) {
            list.forEach {
                val node = Node<Any>(it.id, pid, it.name)
                newList.add(node)
                if (!it.childsNode.isNullOrEmpty()) {
                    newList.addAll(getNodeList(it.childsNode, it.id))
                }
            }
        }
        return newList
    }

    /**
     * organizationVM must already be set by initViewModel, or the lateinit read throws; it is
     * bound to the layout's vm variable.
     */
    override fun getDataBindingConfig(): DataBindingConfig = organizationVM.run {
        DataBindingConfig(R.layout.fragment_organization, this).apply { put(BR.vm, this@run) }
    }

    override fun getLayoutId(): Int? = R.layout.fragment_organization

    override fun initViewModel() {
        organizationVM = getFragmentViewModel(OrganizationVM::class.java)
    }

    override fun init(savedInstanceState: Bundle?) {
        toolbar.initToolbar(mContext, "组织架构") { nav()?.navigateUp() }
        adapter = OrganizationAdapter(
            mContext,
            orgDeptList,
            DEFAULT_EXPAND_LEVEL,
            R.mipmap.arrow_down,
            R.mipmap.arrow_up
        )
        adapter.run {
            rvOrganization.adapter = adapter
            clickListener = DefaultCallback.INSTANCE
        }
        // Divider inset 16dp from both left and right edges.
        CusDividerItemDecoration(mContext, 1).apply {
            left = dpToPx(BaseApp.getContext(), 16F)
            right = dpToPx(BaseApp.getContext(), 16F)
        }.let {
            rvOrganization.addItemDecoration(it)
        }

        // Only when a session token exists, the repository held in repoLiveData is cast to
        // OrganizationRepo and asked to fill orgDeptData, which observe() watches.
        AuthSession.token?.let {val repo = organizationVM.repoLiveData.value as OrganizationRepo
            val success = organizationVM.orgDeptData
            repo.getOrgDept(it, success)
        }

    }

    override fun observe() {
        organizationVM.orgDeptData.observe(this,OrganizationObserver(this))
    }

    /**
     * Makes the same token-gated department request as init.
     */
    override fun loadData() {
            organizationVM.run {
                AuthSession.token?.let {
                    (repoLiveData.value as OrganizationRepo).getOrgDept(it, orgDeptData)
                }
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
