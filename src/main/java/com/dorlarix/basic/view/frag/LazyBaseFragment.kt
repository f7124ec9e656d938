package com.dorlarix.basic.view.frag

import androidx.viewbinding.ViewBinding

/**
 * Loads its data the first time it resumes while shown after each view creation; destroying the
 * view resets that, so the next view loads again.
 */
abstract class LazyBaseFragment<T : ViewBinding> : BaseMvvmFragment<T>() {

    private var lazyLoaded = false

    /**
     * 懒加载，首次可见时加载数据
     */
    abstract fun onLazyLoad()

    /**
     * Runs when the view is destroyed, before the next onLazyLoad.
     */
    open fun onLazyReset() {}

    override fun initListener() {}

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded && !isHidden) {
            lazyLoaded = true
            onLazyLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lazyLoaded = false
        onLazyReset()
    }
}
