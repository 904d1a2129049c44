/*
 * Base fragment that wires argument injection, DataBinding and ViewModel lookup into subclasses
 * through a fixed lifecycle order. onAttach keeps the context and copies Bundle arguments into
 * fields marked with FieldDescription by reflection. onCreateView then calls initViewModel,
 * inflates the layout from getLayoutId and binds the variables from getDataBindingConfig.
 * onViewCreated calls setStatusColor, init, observe and onClick in that order. The two
 * ViewModelProviders are created on first use and cached: one scoped to the host activity, one to
 * this fragment.
 */
package com.zenlemex.base_library.base

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.style.FieldDescription
import app.style.KeyboardUtils

/**
 * @Title 封装后的fragment基类
 */
abstract class BaseVmFragment<DB : ViewDataBinding?> : Fragment() {
    /**
     * Set in onAttach, so touching it before attachment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mActivity: AppCompatActivity
    lateinit var mContext: Context
    /**
     * Stays null until onCreateView inflates a layout, and stays null if getLayoutId returns null.
     */
    var mBinding: DB? = null
    private var activityProvider: ViewModelProvider? = null
    private var fragmentProvider: ViewModelProvider? = null
    /**
     * DataBinding 配置项
     */
    private var dataBindingConfig:DataBindingConfig?=null

    /**
     * Returns the layout resource to be used
     * if it is not null  otherwise we'll return a [View].
     *
     *
     * 返回在fragment中使用的布局去拿到需要绑定的layoutId
     *
     * @return Layout resource id
     */
    abstract fun getLayoutId(): Int?

    abstract fun getDataBindingConfig(): DataBindingConfig?

    /**
     * 初始化操作( 由子类实现 )
     * 在onViewCreated方法中执行初始化方法。传入参数
     *
     * @param savedInstanceState 缓存
     *
     */
    abstract fun init(savedInstanceState: Bundle?)

    /**
     * 初始化view
     */
    open fun initView(){ }

    /**
     * 加载数据的方法
     */
    open fun loadData(){}


    /**
     * 绑定的监听事件
     */
    open fun onClick(){ }

    /**
     * 初始化ViewModel
     */
    open fun initViewModel(){}

    /**
     * 初始化监听livebus方法，在onViewCreated()中、init()方法之后执行
     */
    open fun observe(){

    }

    /**
     * 状态栏颜色
     * 部分界面有顶部颜色 顶部不为白色情况主动调用定制
     */
    open fun setStatusColor(){}

    /**
     * 系统侵入式往上飞入 开启黑色状态栏
     */
    open fun setSystemInvadeBlack(){

    }

    /**
     * 隐藏软键盘
     */
    open fun setHideKeyBoard(){
        // Needs mBinding to be non-null, so it throws NullPointerException before onCreateView or
        // when no layout was inflated.
        KeyboardUtils.hideKeyboard(mBinding!!.root,mActivity)
    }

    /**
     * 得到Activity作用域的ViewModel
     *
     * @param modelClass ViewModel
     * @param <T>        ViewModel
     * @return ViewModel
     */
    fun <T : ViewModel?> getActivityViewModel(modelClass: Class<T>): T {
        // Uses mActivity, so this must not be called before onAttach; the provider is then reused
        // for every later lookup.
        if(activityProvider==null){
            activityProvider= ViewModelProvider(mActivity)
        }
        // The same class gives back the same instance from the activity's store, so fragments of
        // one activity share it.
        return activityProvider!![modelClass]
    }

    /**
     * 得到当前界面的ViewModel
     *
     * @param modelClass ViewModel
     * @param <T>        ViewModel
     * @return ViewModel
     */
    open fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>): T {
        // SavedStateViewModelFactory with the application from BaseApp.instance allows ViewModels
        // that take a SavedStateHandle.
        if (fragmentProvider == null) {
            fragmentProvider =
                ViewModelProvider(this, SavedStateViewModelFactory(BaseApp.instance, this))
        }
        return fragmentProvider!![modelClass]
    }

    /**
     * 导航方式 == Navigation
     */
    fun nav(): NavController? {
        var nav: NavController? = null
        // Returns null instead of throwing when no NavController can be found for this fragment,
        // so callers must check for null.
        try {
            nav = NavHostFragment.findNavController(this)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        return nav
    }

    /************************************* 关于 Fragment 生命周期  */
    /**
     * 当Activity和Fragment关联时，获取Context对象
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // A host that is not an AppCompatActivity makes this cast throw ClassCastException.
        mActivity = context as AppCompatActivity
        if (arguments != null) {
            // Only fields declared on the concrete subclass itself are scanned, not those
            // inherited from its superclasses.
            val allFields = this::class.java.declaredFields
            //遍历所有属性
            for (field in allFields) {
                if (field.isAnnotationPresent(FieldDescription::class.java)) {
                    val fieldDescription = field.getAnnotation((FieldDescription::class.java))
                    if (fieldDescription != null) {
                        // An empty annotation value means the field name is used as the Bundle
                        // key.
                        val argumentKey = if (TextUtils.isEmpty(fieldDescription.value)) {
                            field.name
                        } else {
                            fieldDescription.value
                        }
                        // A key that is absent leaves the field with its initial value.
                        if (arguments?.containsKey(argumentKey) == true ) {
                            //匹配类型
                            val returnType = field.type
                            // The declared field type selects the getter: a Kotlin Int field is
                            // primitive int and uses getInt, while Int? is java.lang.Integer and
                            // falls through to getParcelable, as every unlisted type does.
                            val objValue: Any? = if (returnType == Boolean::class.java)
                                arguments?.getBoolean(argumentKey, false)
                            else if (returnType == Int::class.java) arguments?.getInt(
                                argumentKey,
                                0
                            ) else if (returnType == Long::class.java) arguments?.getLong(
                                argumentKey,
                                0L
                            ) else if (returnType == String::class.java) arguments?.getString(
                                argumentKey
                            ) else if (returnType == Double::class.java) arguments?.getDouble(
                                argumentKey,
                                0.0
                            ) else if (returnType == Byte::class.java) arguments?.getByte(
                                argumentKey,
                                0.toByte()
                            ) else if (returnType == Char::class.java) arguments?.getChar(
                                argumentKey,
                                0.toChar()
                            ) else if (returnType == Float::class.java) arguments?.getFloat(
                                argumentKey,
                                0f
                            ) else arguments?.getParcelable<Parcelable>(argumentKey)
                            // Only the String and Parcelable branches can give null here, because
                            // the primitive getters return their defaults.
                            if (objValue == null) {//arguments没有此属性
                                continue
                            }
                            // Access is opened for the write so that private fields can be set,
                            // then closed again after it.
                            field.isAccessible = true
                            try {
                                field[this] = objValue
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            }
                            //private属性改仍然为private，避免引入问题
                            field.isAccessible = false
                        }
                    } else {
                        continue
                    }
                }

            }
        }
    }

    /**
     * 初始化View ( 可用 Jetpack 中的 DataBinding来进行初始化布局)
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before inflation, even when getLayoutId returns null.
        initViewModel()
        // With no layout id the default view is used, so setSystemInvadeBlack, the binding and its
        // variables are all skipped.
        val layoutID = getLayoutId()?:return super.onCreateView(inflater, container, savedInstanceState)
        setSystemInvadeBlack()
        // attachToParent is false because the FragmentManager adds the returned view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, layoutID, container, false)
        // Using the view's lifecycle makes LiveData in the layout stop updating after
        // onDestroyView.
        mBinding?.lifecycleOwner=viewLifecycleOwner
        dataBindingConfig = getDataBindingConfig()
        if (dataBindingConfig != null) {
            val bindingParams = dataBindingConfig?.values
            // Each key is passed to setVariable as the binding variable id, with its paired value;
            // when the config is null, no variables are bound.
            for (i in 0 until bindingParams!!.size()) {
                //通过key，ViewModel的id，绑定ViewModel
                mBinding?.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
            }
        }
        return mBinding?.root
    }

    /**
     * 当view创建完成后初始化
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化状态栏
        setStatusColor()
        // init runs before observe and onClick, so subclasses can create what those hooks use.
        init(savedInstanceState)
        //初始化监听livebus方法
        observe()
        onClick()
    }

    /** The view of this fragment with [id], or null before the view exists (Java callers). */
    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    /**
     * Only delegates to super; subclasses that override it should still call super.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * Only delegates; mBinding is not cleared here, so it still holds the old view after this
     * call.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
