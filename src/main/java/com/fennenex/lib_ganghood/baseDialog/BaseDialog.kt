/*
 * Dialog base with a fixed theme that sets its content from getLayout and then runs init, which by
 * default runs initView and then initUI. When created, it starts observing the lifecycle of the
 * current top AppCompatActivity, and it dismisses itself when that activity is destroyed. onStart
 * and onStop add and remove that observer and the default EventBus registration as pairs. Every
 * subclass gets registered, because onUpdateDeadSucceed is public and carries @Subscribe, so an
 * UpdateDeadSucceedEvent dismisses any showing dialog.
 */
package com.fennenex.lib_ganghood.baseDialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.event.UpdateDeadSucceedEvent
import com.blankj.utilcode.util.ActivityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseDialog(context: Context) : AppCompatDialog(context, R.style.Theme_Dialog), LifecycleObserver {

    private var observedLifecycle: Lifecycle? = null

    // whether any public method of this dialog carries the given annotation
    private fun Class<out Annotation>.use(): Boolean {
        // Class.methods returns public methods, including inherited ones, so annotations declared
        // in this base class count as well.
        return this@BaseDialog::class.java.methods.any { it.isAnnotationPresent(this) }
    }

    //更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDeadSucceed(event: UpdateDeadSucceedEvent) {
        dismiss()
    }

    /**
     * Runs once the content is set; by default it runs initView and then initUI.
     */
    open fun init() {
        initView()
        initUI()
    }

    open fun initView() {}

    open fun initUI() {}

    /**
     * Must be a layout resource id (Int) or a View; anything else throws in onCreate. By default
     * it is getLayoutId().
     */
    open fun getLayout(): Any = getLayoutId()

    /**
     * The default 0 is an Int, so it takes the resource-id branch in onCreate rather than the
     * throwing branch.
     */
    open fun getLayoutId(): Any = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (val layout = getLayout()) {
            is Int -> setContentView(layout)
            is View -> setContentView(layout)
            else -> throw RuntimeException("布局文件错误")
        }
        // The lifecycle is taken from the top activity, not from the constructor context, and it
        // is kept so that later calls remove the same observer.
        observedLifecycle = (ActivityUtils.getTopActivity() as? AppCompatActivity)?.lifecycle
        observedLifecycle?.addObserver(this)
        init()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        // The dialog detaches from the context's lifecycle when the context is an activity, and
        // from the stored top-activity lifecycle.
        dismiss()
        (context as? AppCompatActivity)?.lifecycle?.removeObserver(this)
        (context as? Fragment)?.lifecycle?.removeObserver(this)
        observedLifecycle?.removeObserver(this)
    }

    override fun onStart() {
        super.onStart()
        observedLifecycle?.addObserver(this)
        // The isRegistered check stops a second register call on the same instance, which EventBus
        // rejects.
        if (Subscribe::class.java.use() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        observedLifecycle?.removeObserver(this)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
