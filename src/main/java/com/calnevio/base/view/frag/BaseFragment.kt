/*
 * A base fragment that inflates getLayoutId without attaching it, then runs its setup hooks in
 * onViewCreated in a fixed order: initView, onTitleBarReady, initData, initListener, initObserver,
 * loadData. onResume and onPause report page start and end to MobclickAgent under the class's
 * simple name. A loading dialog is held only through a weak reference; getLoadingDialog creates it
 * on demand and onDestroy dismisses it. The UiFeatures toast and color methods route to UiUtil,
 * and the variants that take no Context do nothing once the fragment has no context or is
 * detached.
 */
package com.calnevio.base.view.frag

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.R
import com.calnevio.base.ifeatures.UiFeatures
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.components.GeneralTitleBar
import com.calnevio.base.view.dialog.LoadingDialog
import com.calnevio.base.viewmodel.ViewError
import com.umeng.analytics.MobclickAgent
import java.lang.ref.WeakReference

abstract class BaseFragment : Fragment(), UiFeatures {
    abstract fun getLayoutId(): Int
    open fun initView() {

    }
    open fun initData(savedInstanceState: Bundle?) {}
    abstract fun initListener()
    open fun initObserver() {}
    open fun loadData() {}

    /** Called once the views (and so the title bar) exist, right after initView. */
    open fun onTitleBarReady() {}

    // loadingDialog 的弱引用
    private var loadingDialogRef: WeakReference<LoadingDialog>? = null

    /**
     * A null or empty errorStr gives the unknow_error_def string formatted with the code as text,
     * for example "500". Any other text is returned unchanged.
     */
    protected fun errorMessage(code: Int, errorStr: String?): String {
        return if(TextUtils.isEmpty(errorStr))
            getString(R.string.unknow_error_def,code.toString())
        else
            errorStr + ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onDestroy() {
        // The dialog is dismissed before the reference is cleared, because the reference is the
        // only way to reach it.
        dismissLoadingDialog()
        loadingDialogRef?.clear()
        loadingDialogRef = null
        super.onDestroy()
    }

    fun dismissLoadingDialog() {
        loadingDialogRef?.get()?.dismiss()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(javaClass.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses override only the hooks they need; initListener is the one hook that must be
        // implemented.
        initView()
        onTitleBarReady()
        initData(savedInstanceState)
        initListener()
        initObserver()
        loadData()
    }

    /**
     * 导航到指定路由
     */
    protected fun navigateTo(routerPath: String) {
        ARouter.getInstance().build(routerPath).navigation()
    }

    /**
     * activity != null is tested before requireActivity(), which throws when no activity is
     * attached. Because && short-circuits, requireActivity() runs only after that check passes.
     */
    protected val isActive: Boolean
        get() = isAdded && !isDetached && activity != null && !requireActivity().isFinishing

    protected fun getLoadingDialog(): LoadingDialog? {
        // Returns null instead of creating a dialog when the fragment is not added, is detached,
        // or its activity is finishing.
        if (!isActive) return null

        val existing = loadingDialogRef?.get()
        // The dialog is only weakly held, so a new one is built here on first use or after the old
        // one has been collected. This method never shows it.
        if (existing == null) {
            loadingDialogRef?.clear()
            val dialog = LoadingDialog(requireContext())
            loadingDialogRef = WeakReference(dialog)
        }
        return loadingDialogRef?.get()
    }

    protected fun dpToPx(dpValue: Int): Int {
        return UiUtil.dpToPxInt(dpValue)
    }

    protected fun dpToPxScaled(dpValue: Int): Int {
        return UiUtil.dpToPxInt(dpValue)
    }

    override fun showToast(text: String, duration: Int) {
        // Returns without a toast when the fragment has no context or is detached.
        context?.takeIf { !isDetached }?.let {
            UiUtil.showToastSafely(it, text, duration)
        }
    }
    fun showToastRes(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
        context?.takeIf { !isDetached }?.let {
            UiUtil.showToastResWithContext(it, resId, duration)
        }
    }
    /**
     * Uses the given context directly, with none of the checks that the variants without a context
     * make.
     */
    fun showToastText(context: Context, text: String, duration: Int = Toast.LENGTH_SHORT) {
        UiUtil.showToastSafely(context, text, duration)
    }

    fun showToastResWithContext(context: Context, resId: Int, duration: Int = Toast.LENGTH_SHORT) {
        UiUtil.showToastResWithContext(context, resId, duration)
    }

    fun showFormattedToast(resId: Int, vararg formatArgs: Any, duration: Int = Toast.LENGTH_SHORT) {
        context?.takeIf { !isDetached }?.let {
            // The vararg arrives as an array and is spread into a new array before being passed
            // on.
            UiUtil.showFormattedToastWithContext(it, resId, arrayOf(*formatArgs), duration)
        }
    }

    fun showFormattedToastWithContext(
        context: Context,
        resId: Int,
        vararg formatArgs: Any,
        duration: Int = Toast.LENGTH_SHORT
    ) {
        UiUtil.showFormattedToastWithContext(context, resId, arrayOf(*formatArgs), duration)
    }

    /**
     * The UiFeatures overloads below only forward to the helpers above, so each behaves like its
     * matching named method.
     */
    override fun showToast(context: Context, res: Int, duration: Int) = showToastResWithContext(context, res, duration)

    override fun showToast(context: Context, text: String, duration: Int) = showToastText(context, text, duration)

    override fun showToast(res: Int, duration: Int) = showToastRes(res, duration)

    override fun showToast(context: Context, res: Int, formatArgs: Array<out Any>, duration: Int) =
        showFormattedToastWithContext(context, res, *formatArgs, duration = duration)

    override fun showToast(res: Int, formatArgs: Array<out Any>, duration: Int) =
        showFormattedToast(res, *formatArgs, duration = duration)

    override fun getColor(resId: Int): Int = getColorCompat(resId)

    fun getColorCompat(colorRes: Int): Int {
        // Returns 0, a fully transparent color, when there is no context or the fragment is
        // detached. Callers cannot tell this apart from a real transparent color.
        return if (context != null && !isDetached) {
            ContextCompat.getColor(requireContext(), colorRes)
        } else 0
    }


    /**
     * 设置 GeneralTitleBar 的点击监听，简化样板代码
     *
     * @param titleBar       GeneralTitleBar 实例
     * @param leftClick      左侧点击回调（默认为 null）
     * @param rightClick     右侧点击回调（默认为 null）
     * @param doubleClick    双击回调（默认为 null）
     */
    fun processTitleBarListener(
        titleBar: GeneralTitleBar,
        leftClick: (() -> Unit)? = null,
        rightClick: (() -> Unit)? = null,
        doubleClick: (() -> Unit)? = null
    ) {
        // Null callbacks are skipped, so only the events given a lambda do anything.
        titleBar.setOnTitleBarClickListener(object : GeneralTitleBar.OnTitleBarClickListener {
            override fun onTitleBarClick(orientation: Int) {
                // ELEMENT_LEFT 为左侧点击，其余都按右侧处理
                if (orientation == GeneralTitleBar.ELEMENT_LEFT) {
                    leftClick?.invoke()
                } else {
                    rightClick?.invoke()
                }
            }

            override fun onTitleBarDoubleClicked() {
                doubleClick?.invoke()
            }
        })
    }

    fun toastError(error: ViewError?, duration: Int = 0) {
        // Only a finishing activity stops the toast. With no activity at all,
        // activity?.isFinishing is null, the check fails, and the toast still goes out through
        // UiUtil.showToast, which takes no context.
        if(activity?.isFinishing == true) return
        error?: return
        // The message comes from SimpleUtils.getErrorMessage, not from errorMessage above. The
        // default duration 0 equals Toast.LENGTH_SHORT.
        UiUtil.showToast(SimpleUtils.getErrorMessage(error.code, error.error), duration)
    }

}
