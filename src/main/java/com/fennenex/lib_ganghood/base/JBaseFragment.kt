/*
 * Inflates a plain layout and sets up the fragment in onCreate: @InjectVm fields are filled and
 * the fragment joins the default EventBus. onViewCreated runs the init hooks in order. lazyLoad is
 * called once per view, on the first resume while not hidden. hasLoaded is cleared in
 * onDestroyView, so a recreated view loads again.
 */
package com.fennenex.lib_ganghood.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fennenex.lib_ganghood.annotation.VmInjector
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class JBaseFragment : Fragment() {
    /**
     * Example: resume calls lazyLoad; a later pause and resume does not. After the view is
     * destroyed and recreated, the next resume calls it again. A fragment hidden when it resumes
     * is not loaded until a later resume.
     */
    private var hasLoaded = false
    abstract fun getLayoutId(): Int
    abstract fun initView()
    open fun lazyLoad() {}

    /**
     * Whether the page is on screen: resumed and not hidden.
     */
    protected fun isFragmentVisible(): Boolean = isResumed && !isHidden

    protected fun isFragmentActive(): Boolean {
        val activity = activity
        return isAdded && !isDetached && (activity != null) && !activity!!.isFinishing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the view exists, so fields are set before any init hook reads
        // them.
        VmInjector.injectFragment(this)
        // The check avoids EventBus rejecting a second register of the same subscriber.
        // Only classes that declare @Subscribe methods are registered, as EventBus rejects others.
        if (javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) } &&
            !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the conditional register, so fragments that never registered are skipped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hasLoaded = false
    }

    override fun onResume() {
        super.onResume()
        // `and` evaluates both sides, but the result is the same as &&.
        if (!hasLoaded and !isHidden) {
            this.lazyLoad()
            hasLoaded = true
        }
    }

    /**
     * Hooks run in a fixed order: onPreInit, initArguments, initView, initListener, initEvent,
     * initObserver, initData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.onPreInit()
        this.initArguments(savedInstanceState)
        this.initView()
        this.initListener()
        this.initEvent()
        this.initObserver()
        this.initData()
    }

    open fun initArguments(savedInstanceState: Bundle?) {

    }

    open fun initData() {
    }

    open fun initListener() {
    }

    open fun initEvent() {
    }

    open fun initObserver() {
    }

    open fun onPreInit() {

    }
    open fun onVisible() {

    }
}
