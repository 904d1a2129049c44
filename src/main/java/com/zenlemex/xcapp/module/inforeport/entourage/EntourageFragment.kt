/*
 * Edits one EntourageBean held in EntourageVM's LiveData, which is bound into the layout as BR.vm,
 * and hands the result back to the previous back-stack entry. On save it checks the name and
 * department, then stores the bean in that entry's SavedStateHandle under "entourageBean" and pops
 * this screen. On clear it asks for confirmation, then stores null under the same key, so the
 * caller receives null instead of a bean. getDataBindingConfig reads entourageVm, so initViewModel
 * must run before it.
 */
package com.zenlemex.xcapp.module.inforeport.entourage

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.common.ext.initToolbar
import app.common.ext.showToast
import app.style.FieldDescription
import com.zenlemex.hbhzz.BR
import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.base_library.common.clickNoRepeat
import com.zenlemex.base_library.toolbar.CenterTitleToolbar
import app.main.contacts.ConfirmDialog
import com.zenlemex.xcapp.R
import com.zenlemex.xcapp.base.BaseFragment
import com.zenlemex.xcapp.databinding.FragmentEntourageBinding
import com.zenlemex.xcapp.model.EntourageBean

class EntourageFragment : BaseFragment<FragmentEntourageBinding>() {
    private lateinit var entourageVm: EntourageVM

    @FieldDescription
    private var entourageBean: EntourageBean? = null

    @FieldDescription
    private var isAddEntourage = false

    override fun getLayoutId(): Int = com.zenlemex.hbhzz.R.layout.fragment_entourage

    override fun initViewModel() {
        entourageVm = getFragmentViewModel(EntourageVM::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(com.zenlemex.hbhzz.R.layout.fragment_entourage, entourageVm)
            .apply { put(BR.vm, entourageVm) }

    override fun init(savedInstanceState: Bundle?) {
        requireView().findViewById<CenterTitleToolbar>(R.id.toolbar).apply {
            initToolbar(mContext, "陪同人员") { nav()?.navigateUp() }
        }
        // loadData sets the same value, so whichever of the two runs later replaces anything
        // already in the LiveData.
        entourageVm.entourage.value = entourageBean ?: EntourageBean()
    }

    override fun initView() {
        requireView().findViewById<CenterTitleToolbar>(R.id.toolbar).apply {
            initToolbar(mContext, "陪同人员") { nav()?.navigateUp() }
        }
    }

    override fun loadData() {
        entourageVm.entourage.value = entourageBean ?: EntourageBean()
    }

    override fun observe() {

    }

    override fun onClick() {
        clickNoRepeat(
            requireView().findViewById<TextView>(R.id.tvEntourageSave),
            requireView().findViewById<TextView>(R.id.tvEntourageClear)
        ) { view ->
            when (view) {
                requireView().findViewById<TextView>(R.id.tvEntourageSave) -> {
                    val nameEditText =
                        requireView().findViewById<EditText>(R.id.etEntourageName)
                    (mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        nameEditText.applicationWindowToken,
                        0
                    )
                    val deptEditText =
                        requireView().findViewById<EditText>(R.id.etEntourageDept)
                    (mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        deptEditText.applicationWindowToken,
                        0
                    )
                    // Values are read from the view model, not from the EditTexts, so they reflect
                    // whatever the binding has written into the bean.
                    val name = entourageVm.entourage.value?.name
                    val dept = entourageVm.entourage.value?.deptName

                    // The name is required. An empty department is allowed and skips its check
                    // below.
                    if (name.isNullOrEmpty()) {
                        showToast("姓名不能为空")
                        return@clickNoRepeat
                    }

                    // Rejects ASCII commas, spaces and full-width commas, so "A B" or "A,B" shows
                    // a toast and nothing is saved.
                    if (name.contains(",") || name.contains(" ") || name.contains("，")) {
                        showToast("姓名不能包含逗号或空格")
                        return@clickNoRepeat
                    }

                    if (!dept.isNullOrEmpty()) {
                        if (dept.contains(",") || dept.contains(" ") || dept.contains("，")) {
                            showToast("单位职务不能包含逗号或空格")
                            return@clickNoRepeat
                        }
                    }

                    // Every call in the chain is null-safe. If there is no previous entry, nothing
                    // is stored but the pop is still attempted.
                    nav()?.previousBackStackEntry?.savedStateHandle?.set(
                        "entourageBean",
                        entourageVm.entourage.value
                    )
                    nav()?.popBackStack()
                }

                requireView().findViewById<TextView>(R.id.tvEntourageClear) -> {
                    // Both branches open the same dialog and differ only in its text.
                    if (isAddEntourage)
                        showClearDialog("确定删除该新增陪同人员吗？")
                    else
                        showClearDialog("确定删除该陪同人员吗？")

                }
            }
        }

    }

    private fun showClearDialog(content: String) {
        ConfirmDialog().also { dialog ->
            dialog.attach(mContext)
            dialog.setPositiveButton("确定") {
                // Storing null under the save key is how the caller learns the person was removed.
                nav()?.previousBackStackEntry?.savedStateHandle?.set("entourageBean", null)
                nav()?.popBackStack()
                // The dialog is dismissed after navigating away, so it does not stay on screen
                // over the previous page.
                dialog.dismiss()
            }
            dialog.setNegativeButton("取消") {
                dialog.dismiss()
            }
            dialog.setContent(content)
            dialog.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
