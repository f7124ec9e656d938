package com.fennenex.lib_ganghood.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.fennenex.lib_ganghood.bean.ViewError
import com.fennenex.lib_ganghood.annotation.VmInjector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Base of the jh screens. onCreate injects the @InjectVm view models, sets the content from
 * getContentLayout(), then runs the hooks in this order: onAfterCreate, initPage, onInitView,
 * initView2, initObserver, initListener, initData, initData2. A screen with @Subscribe methods gets
 * events until it is destroyed. Coroutines launched in the screen run on the main thread and end
 * with it. onStartDefault runs on each onStart.
 */
abstract class BaseJhActivity : AppCompatActivity(), CoroutineScope by MainScope() {

    /**
     * Runs block on IO; a Throwable it throws goes to onError, also on IO.
     */
    fun runIoThreadTryCatchDefaults(
        block: suspend CoroutineScope.() -> Unit,
        onError: suspend CoroutineScope.(Throwable) -> Unit
    ): Job = launch(Dispatchers.IO) {
        try {
            block()
        } catch (e: Throwable) {
            onError(e)
        }
    }

    open fun isFullScreen(): Boolean = false

    /**
     * The content: a View or a layout id. By default getBinding(), else createContentView().
     */
    open fun getContentLayout(): Any? = getBinding() ?: createContentView()

    open fun getBinding(): Any? = null

    open fun createContentView(): Any? = null

    open fun onAfterCreate() {}

    open fun initPage(savedInstanceState: Bundle?) {}

    open fun onInitView(savedInstanceState: Bundle?) {}

    open fun initView2() {}

    open fun initObserver() {}

    open fun initListener() {}

    open fun initData() {}

    open fun initData2() {}

    /**
     * Shows a view model's error message as a toast.
     */
    fun showErrorDefaults(error: ViewError) {
        ToastUtils.showShort(error.error)
    }

    open fun onStartDefault() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VmInjector.injectActivity(this)
        if (isFullScreen()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        when (val content = getContentLayout()) {
            is View -> setContentView(content)
            is Int -> setContentView(content)
        }
        if (javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) } &&
            !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        onAfterCreate()
        initPage(savedInstanceState)
        onInitView(savedInstanceState)
        initView2()
        initObserver()
        initListener()
        initData()
        initData2()
    }

    override fun onStart() {
        super.onStart()
        onStartDefault()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
