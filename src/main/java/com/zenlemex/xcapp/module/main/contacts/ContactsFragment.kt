/*
 * Shows a contacts browser that works either as the top-level organisation list, when the fragment
 * has no arguments, or as one department level, when a department arrives under "bean". lazyInit
 * picks the branch and sends requests through contactsVm. The results come back on the errorData,
 * deptData and contactData LiveData that observe() hands to observer classes holding this
 * fragment. The chosen department is written to contactsVm.savedStateHandle and read back in init,
 * so a recreated fragment reuses it. contactsVm is lateinit, so initViewModel has to run before
 * any other method here reads it.
 */
package com.zenlemex.xcapp.module.main.contacts

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.main.contacts.ContactDialog
import app.main.contacts.ContactsDataObserver
import app.main.contacts.ContactsErrorObserver
import app.main.contacts.ContactsListObserver
import app.main.contacts.ContactsRefreshListener
import app.main.contacts.DialogConfirmClickListener
import app.media.AuthSession
import com.zenlemex.base_library.base.DataBindingConfig
import app.click.navigateAction
import com.zenlemex.base_library.toolbar.CenterTitleToolbar
import com.zenlemex.hbhzz.BR
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.R as XcappR
import com.zenlemex.xcapp.base.LazyVmFragment
import com.zenlemex.xcapp.databinding.FragmentContactsBinding
import com.zenlemex.xcapp.model.ContactBean
import com.zenlemex.xcapp.model.OrganizationRespBean
import com.zenlemex.xcapp.model.request.OrgDeptRequestBody
import com.zenlemex.xcapp.model.request.PersonRequestBody
import app.common.ext.initToolbar

class ContactsFragment : LazyVmFragment<FragmentContactsBinding>() {
    /**
     * Reading this before initViewModel assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var contactsVm: ContactsVM

    /**
     * Stays null until init restores it from saved state or lazyInit reads it from arguments; a
     * restored value wins because arguments are read only while this is null.
     */
    private var department: OrganizationRespBean.DepartmentBean? = null

    /**
     * The top-level branch and the "ORG" branch share this single adapter, which is created on
     * first access.
     */
    private val orgAdapterLazy = lazy { OrgAdapter(mActivity) }

    /**
     * Exposes the Lazy wrapper itself as a public field, so reading .value is what creates the
     * adapter.
     */
    @JvmField
    val contactAdapterLazy = lazy { ContactAdapter(mActivity) }

    override fun lazyInit() {
        if (arguments == null) {// 顶级部门
            val toolbar = requireView().findViewById<CenterTitleToolbar>(XcappR.id.toolbar)
            val context = mContext
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val primaryColor = context.resources.getColor(R.color.colorPrimary)
            // Falls back to colorPrimary when no "color" key has been stored.
            val savedColor = preferences.getInt("color", primaryColor)
            // 保存的颜色为 0 或完全不透明时使用，否则使用 colorPrimary
            toolbar.setBackgroundColor(if (savedColor == 0 || Color.alpha(savedColor) == 255) savedColor else primaryColor)
            toolbar.title = "通讯录"
            // 组织架构入口
            requireView().findViewById<TextView>(XcappR.id.tvOrgDeptNav).apply {
                visibility = View.VISIBLE
                // If nav() returns null, the click does nothing.
                setOnClickListener { nav()?.navigateAction(R.id.action_mainFragment_to_organizationFragment) }
            }
            initOrgAdapter()
            requireView().findViewById<SwipeRefreshLayout>(XcappR.id.srlContainer)
                .setProgressBackgroundColorSchemeColor(mContext.resources.getColor(R.color.colorPrimary))
            requireView().findViewById<SwipeRefreshLayout>(XcappR.id.srlContainer).setColorSchemeColors(Color.WHITE)
            requireView().findViewById<SwipeRefreshLayout>(XcappR.id.srlContainer).setOnRefreshListener(ContactsRefreshListener(this))
            // The spinner stays on until dismissRefresh clears it.
            requireView().findViewById<SwipeRefreshLayout>(XcappR.id.srlContainer).isRefreshing = true
            // 获取顶级部门id
            // Without it no request goes out, so the spinner is cleared here.
            val topDeptId = appViewModel.userBean.value?.obj?.userInfo?.ORG_IDS ?: return dismissRefresh()
            contactsVm.getOrgDept(OrgDeptRequestBody(topDeptId))
        } else {// 子部门/联系人列表
            // Pull-to-refresh is turned off below the top level, so only the top list can be
            // reloaded by swiping.
            requireView().findViewById<SwipeRefreshLayout>(XcappR.id.srlContainer).isEnabled = false
            if (department == null)
                // If "bean" is missing, this stays null, the let block below is skipped, and no
                // request is sent.
                department = requireArguments().getSerializable("bean") as OrganizationRespBean.DepartmentBean?
            department?.let { dept ->
                contactsVm.savedStateHandle.set("bean", dept)
                requireView().findViewById<CenterTitleToolbar>(XcappR.id.toolbar).initToolbar(mContext, dept.name) {
                    nav()?.navigateUp()
                }
                // Entries of type "ORG" are shown as further departments; any other type loads the
                // people list instead.
                if (dept.type == "ORG") {
                    initOrgAdapter()
                    contactsVm.getOrgDept(OrgDeptRequestBody(dept.id))
                } else {
                    contactAdapterLazy.value.apply {
                        requireView().findViewById<RecyclerView>(XcappR.id.rvContactList).adapter = this
                        // A new dialog is built on each click, and view.tag must hold a
                        // ContactBean or the cast throws. A null mobile shows as an empty phone
                        // field, which makes the button read "确定"; otherwise it reads "呼叫". Both
                        // labels use the same listener, and it dials only when mobile is non-null.
                        onItemClickListener = { _, view ->
                            val bean = view.tag as ContactBean
                            // 弹出对话框
                            val dialog = ContactDialog(mContext)
                            dialog.binding.tvName.text = bean.name
                            dialog.binding.tvPhone.text = bean.mobile ?: ""
                            dialog.binding.tvDepartment.text = bean.deptName
                            dialog.binding.tvPosition.text = bean.jobName
                            val call: () -> Unit = {
                                bean.mobile?.let { mobile ->
                                    val intent = Intent("android.intent.action.DIAL",
                                        Uri.parse("tel:$mobile"))
                                    // ACTION_DIAL opens the dialer with the number filled in; it
                                    // does not place the call.
                                    mContext.startActivity(intent)
                                }
                            }
                            if (dialog.binding.tvPhone.text.isEmpty())
                                dialog.binding.tvCall.text = "确定"
                            else
                                dialog.binding.tvCall.text = "呼叫"
                            dialog.binding.tvCall.setOnClickListener(DialogConfirmClickListener(call, dialog))
                            dialog.show()
                        }
                    }
                    // The type is lowercased before it is sent, so a type of "ABC" goes out as
                    // "abc" together with the department id.
                    val body = PersonRequestBody(dept.type.lowercase(), dept.id)
                    // With no token, no request is made and the list stays empty.
                    AuthSession.token?.let {
                        // The result is posted into contactData, which observe() connects to
                        // ContactsListObserver.
                        contactsVm.repo.getContacts(it, body, contactsVm.contactData)
                    }
                }
            }
        }
    }

    /**
     * isRefreshing is checked first, so the flag is only written while the spinner is showing.
     */
    fun dismissRefresh() {
        if (requireView().findViewById<SwipeRefreshLayout>(XcappR.id.srlContainer).isRefreshing)
            requireView().findViewById<SwipeRefreshLayout>(XcappR.id.srlContainer).isRefreshing = false
    }

    /**
     * The adapter is created on the first read of this property.
     */
    val orgAdapter: OrgAdapter
        get() = orgAdapterLazy.value

    /**
     * Attaches the shared adapter to the list and replaces its click listener on every call.
     */
    private fun initOrgAdapter() {
        orgAdapter.apply {
            requireView().findViewById<RecyclerView>(XcappR.id.rvContactList).adapter = this
            onItemClickListener = { _, view ->
                val bean = view.tag as OrganizationRespBean.DepartmentBean
                val bundle = Bundle()
                if (arguments == null)
                    nav()?.run {
                        bundle.putSerializable("bean", bean)
                        navigateAction(R.id.action_mainFragment_to_contactsFragment, bundle)
                    }
                else
                    nav()?.run {
                        bundle.putSerializable("bean", bean)
                        navigateAction(R.id.action_contactsFragment_to_contactsFragment, bundle)
                    }
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig? {
        // The view model is also bound to the layout's vm variable.
        return DataBindingConfig(R.layout.fragment_contacts, contactsVm)
            // 数据绑定变量 id
            .apply { put(BR.vm, contactsVm) }
    }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_contacts
    }

    override fun init(savedInstanceState: Bundle?) {
        "ContactsFragment init: $savedInstanceState"
        // Returns null on first creation, and lazyInit then falls back to arguments.
        department = contactsVm.savedStateHandle.get<OrganizationRespBean.DepartmentBean>("bean")
    }

    override fun initViewModel() {
        contactsVm = getFragmentViewModel(ContactsVM::class.java)
    }

    override fun observe() {
        // Each observer uses this fragment as lifecycle owner and receives the fragment itself.
        contactsVm.errorData.observe(this, ContactsErrorObserver(this))
        contactsVm.deptData.observe(this, ContactsDataObserver(this))
        contactsVm.contactData.observe(this, ContactsListObserver(this))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // 懒加载
        if (!isLoaded && !isHidden && view != null) {
            lazyInit()
            isLoaded = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        "ContactsFragment onSaveInstanceState: $outState"
    }
}
