package com.fennenex.lib_ganghood.baseDialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.ActivityUtils
import com.fennenex.lib_ganghood.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * name：底部弹窗基类：全宽，贴在屏幕底部
 */
abstract class BaseBottomDialog(context: Context)  :
    AppCompatDialog(context, R.style.Theme_Dialog), LifecycleObserver, CoroutineScope by MainScope() {

    private var ownerLifecycle: Lifecycle? = null

    /** Launches block on the main thread. */
    fun launchUi(block: suspend CoroutineScope.() -> Unit) = launch(block = block)

    /**
     * A layout resource id (Int) or a View.
     */
    open fun getLayoutId(): Any = 0

    open fun getLayout(): Any = getLayoutId()

    /**
     * Runs once the content is set: initView, initViews, initUI, then bindViews.
     */
    open fun init() {
        initView()
        initViews()
        initUI()
        bindViews()
    }

    open fun initView() {}

    open fun initViews() {}

    open fun initUI() {}

    open fun bindViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (val layout = getLayout()) {
            is Int -> setContentView(layout)
            is View -> setContentView(layout)
            else -> throw RuntimeException("布局文件错误")
        }
        ownerLifecycle = (ActivityUtils.getTopActivity() as? AppCompatActivity)?.lifecycle
        ownerLifecycle?.addObserver(this)
        init()
    }

    /**
     * A dialog with @Subscribe methods gets events between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        ownerLifecycle?.addObserver(this)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if (javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) } &&
            !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        ownerLifecycle?.removeObserver(this)
        coroutineContext.cancelChildren()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs on the top activity's ON_DESTROY, so the dialog window does not outlive it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        dismiss()
    }
}
