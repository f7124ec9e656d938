/*
 * Inflates a ViewBinding through createBinding in onCreateView, then runs a fixed chain of
 * overridable setup hooks in onViewCreated. The UiFeatures toast methods delegate to UiUtil, and
 * the ones that use the fragment's own context do nothing once it has no context or is detached. A
 * single loading dialog is kept behind a weak reference: getOrCreateLoadingDialog rebuilds it on
 * demand, and onDestroy dismisses it and drops the reference. Small helpers cover colors, dp
 * conversion, title bar click wiring and ARouter navigation.
 */
package com.dorlarix.basic.view.frag

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.interfaces.UiFeatures
import com.dorlarix.basic.utils.BasicInvoke
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.GeneralTitleBar
import com.dorlarix.basic.view.dialog.LoadingDialog
import java.lang.ref.WeakReference

@Suppress("unused")
abstract class BaseFragment<T : ViewBinding> :Fragment(),UiFeatures{

    /**
     * Assigned only in onCreateView. A fresh binding replaces it each time the view is recreated.
     */
    private lateinit var viewBinding: T
    /**
     * Held weakly, so once the dialog is collected the next getOrCreateLoadingDialog call builds a
     * new one.
     */
    private var loadingDialogRef: WeakReference<LoadingDialog>? = null

    open fun onPreInit(){}
    open fun onInitView(savedInstanceState: Bundle?){}
    open fun onPostInit(){}
    open fun initData(){}
    open fun initListener(){}
    /** Runs right after onInitView. */
    open fun initView(){}
    /** Runs right after initData. */
    open fun observeLiveData(){}
    /** Runs right after initListener. */
    open fun initEvent(){}

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    // 安全访问binding，确保已经初始化
    val binding: T
        // Throws until onCreateView has assigned the binding. Public: a screen's click listeners reach it.
        get() = if (::viewBinding.isInitialized) viewBinding else throw UninitializedPropertyAccessException("binding")

    // 检查binding是否已经初始化
    protected fun hasBinding(): Boolean = ::viewBinding.isInitialized

    // 统一处理弹框逻辑，确保只创建一个实例
    protected fun getOrCreateLoadingDialog(): LoadingDialog? {
        // Returns null when the fragment is not added, is detached, has no activity, or its
        // activity is finishing, so callers must handle a null dialog.
        if (!isFragmentActive()) return null
        // A missing reference or a collected dialog both lead to a new LoadingDialog on
        // requireContext(), which is safe here because the activity check above passed.
        if (loadingDialogRef?.get() == null) {
            // 清除旧的引用
            loadingDialogRef?.clear()
            loadingDialogRef = WeakReference(LoadingDialog(requireContext()))
        }
        return loadingDialogRef?.get()
    }

    protected fun isFragmentActive(): Boolean {
        return isAdded && !isDetached && activity != null && activity?.isFinishing == false
    }

    override fun showToastMessage(text: CharSequence, duration: Int) {
        // Checking context first keeps requireContext() from throwing after the fragment has lost
        // its host.
        if (context != null && !isDetached) {
            UiUtil.getInstance().showToast(requireContext(), text, duration)
        }
    }

    override fun showResourceToast(@StringRes resId: Int, duration: Int) {
        if (context != null && !isDetached) {
            UiUtil.getInstance().showToastResource(requireContext(), resId, duration)
        }
    }

    /** A short toast of the string [resId]. */
    fun toast(@StringRes resId: Int) = showResourceToast(resId, Toast.LENGTH_SHORT)

    override fun showFormattedResourceToast(resId: Int, vararg formatArgs: Any, extraArg: Int) {
        if (context != null && !isDetached) {
            // Packs the varargs into a single array, which UiUtil receives as one argument next to
            // extraArg.
            val allArgs = arrayOf(*formatArgs)
            UiUtil.getInstance().showFormattedToast(requireContext(), resId, allArgs, extraArg)
        }
    }

    /**
     * Unlike the methods above, these use the caller's context and make no check on fragment
     * state.
     */
    override fun showToast(context: Context, text: CharSequence, duration: Int) {
        UiUtil.getInstance().showToast(context, text, duration)
    }

    override fun showToastResource(context: Context, resId: Int, duration: Int) {
        UiUtil.getInstance().showToastResource(context, resId, duration)
    }

    override fun showFormattedToast(context: Context, resId: Int, vararg formatArgs: Any, extraArg: Int) {
        val allArgs = arrayOf(*formatArgs)
        UiUtil.getInstance().showFormattedToast(context, resId, allArgs, extraArg)
    }

    /** [toastError] with the default duration, as BaseActivity has it. */
    fun showError(error: ViewError?) = toastError(error)

    fun toastError(e: ViewError?,duration: Int = Toast.LENGTH_SHORT){
        // Nothing is shown when the activity is finishing or the error is null. Otherwise the text
        // comes from BasicInvoke's getText, keyed by the error's code and message.
        if (activity?.isFinishing == true) return
        e ?: return
        UiUtil.getInstance().showToastMessage(BasicInvoke.getInstance().call.getText(e.code, e.error), duration)
    }

    /**
     * Only dismisses an existing dialog and never creates one. It does nothing if none was made or
     * the dialog has been collected.
     */
    fun dismissLoadingDialog() {
        loadingDialogRef?.get()?.dismiss()
    }


    protected fun dpToPx(dp: Int):Int{
        return UiUtil.getInstance().dpIntToPx(dp)
    }

    @ColorInt
    open fun getColorById(@ColorRes colorRes:Int): Int {
        // Returns Color.TRANSPARENT rather than throwing when there is no context or the fragment
        // is detached.
        return if (context != null && !isDetached){
            ContextCompat.getColor(requireContext(),colorRes)
        }else{
            Color.TRANSPARENT
        }
    }

    fun processTitleBarListener(titleBar: GeneralTitleBar,onEditClick: (() -> Unit)? = null,onRightClick: (() -> Unit)? = null,onBackClick: (() -> Unit)? = null){
        titleBar.setOnTitleBarClickListener(object : GeneralTitleBar.OnTitleBarClickListener {

            override fun onTitleBarClick(code: Int) {
                // Code 4097 goes to onEditClick and every other code goes to onRightClick.
                // Callbacks left null are skipped.
                if (code == 4097){
                    onEditClick?.invoke()
                }else {
                    onRightClick?.invoke()
                }

            }

            override fun onTitleBarDoubleClicked2() {
                onBackClick?.invoke()
            }

        })
    }

    protected fun navigateTo(routerPath:String){
        // Builds the route from the path alone, with no extras, and navigates through ARouter.
        ARouter.getInstance().build(routerPath).navigation()
    }
    // 统一处理生命周期清理
    override fun onDestroy() {
        // The dialog is dismissed while the reference still holds it, and the reference is cleared
        // before super.onDestroy.
        dismissLoadingDialog()
        loadingDialogRef?.clear()
        loadingDialogRef = null
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must come before the hooks in onViewCreated, since binding throws until this assignment.
        viewBinding = createBinding(inflater, container)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fixed order: onPreInit, onInitView, initView, initListener, initEvent, initData,
        // observeLiveData, onPostInit, so listeners exist before data loads.
        onPreInit()
        onInitView(savedInstanceState)
        initView()
        initListener()
        initEvent()
        initData()
        observeLiveData()
        onPostInit()
    }
}
