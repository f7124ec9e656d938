/*
 * Adds two things to the DataBinding fragment base: ViewModel injection in onCreate, and a
 * lazyLoad that runs once per view on the first resume while not hidden. hasLazyLoaded is cleared
 * in onDestroyView.
 */
package com.fennenex.lib_ganghood.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.fennenex.lib_ganghood.annotation.VmInjector
import com.fennenex.lib_ganghood.widget.skin.SkinManager

abstract class LazyBaseFragment<B : ViewDataBinding> : BaseBindingFragment<B>(){
    private var hasLazyLoaded = false
    abstract fun lazyLoad()
    /**
     * Runs only if this object is added as an observer of a lifecycle; the annotation alone
     * dispatches nothing.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    open fun init() {
        SkinManager.onFragmentCreated(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        VmInjector.injectFragment(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hasLazyLoaded = false
    }
    override fun onResume() {
        super.onResume()
        // If the fragment is hidden when it resumes, loading waits until a later resume.
        if (!hasLazyLoaded and !isHidden) {
            this.lazyLoad()
            hasLazyLoaded = true
        }
    }

    override fun onVisible() {

    }
}
