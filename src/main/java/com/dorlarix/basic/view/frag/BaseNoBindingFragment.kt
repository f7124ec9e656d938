/*
 * Base fragment for screens built from a layout resource ID rather than a ViewBinding.
 * onCreateView inflates getLayoutId() without attaching it to the container. onViewCreated then
 * runs onPreInit, onInitView, initListener, onPostInit and onPostViewCreated in that order. The
 * toast methods mirror BaseFragment: they delegate to UiUtil, and the ones using the fragment's
 * context are skipped without a context or once detached. onDestroy dismisses whatever dialog the
 * weak reference still holds and then drops the reference.
 */
package com.dorlarix.basic.view.frag

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.dorlarix.basic.interfaces.UiFeatures
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.LoadingDialog
import java.lang.ref.WeakReference

@Suppress("unused", "DEPRECATION")
abstract class BaseNoBindingFragment : Fragment(), UiFeatures {
    private var loadingDialogRef: WeakReference<LoadingDialog>? = null

    open fun onPreInit(){}
    open fun onInitView(savedInstanceState: Bundle?){}
    open fun onPostInit(){}
    /**
     * Abstract, so every subclass must supply it. It runs after onInitView and before onPostInit.
     */
    abstract fun initListener()
    open fun onPostViewCreated(){}

    /**
     * Must be a valid layout resource, because onCreateView inflates it directly.
     */
    abstract fun getLayoutId(): Int

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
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

    override fun showFormattedResourceToast(resId: Int, vararg formatArgs: Any, extraArg: Int) {
        if (context != null && !isDetached) {
            // Passes the varargs on as one array together with extraArg.
            val allArgs = arrayOf(*formatArgs)
            UiUtil.getInstance().showFormattedToast(requireContext(), resId, allArgs, extraArg)
        }
    }

    /**
     * These use the caller's context and make no check on fragment state.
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

    fun dismissLoadingDialog() {
        loadingDialogRef?.get()?.dismiss()
    }

    // 统一处理生命周期清理
    override fun onDestroy() {
        // The dialog is dismissed before the reference is cleared and before super.onDestroy.
        dismissLoadingDialog()
        loadingDialogRef?.clear()
        loadingDialogRef = null
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPreInit()
        onInitView(savedInstanceState)
        initListener()
        onPostInit()
        onPostViewCreated()
    }
}
