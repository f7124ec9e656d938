/*
 * Calls lazyLoad once per view lifetime, on the first onResume while the fragment is not hidden.
 * onDestroyView clears the flag so a rebuilt view loads again, and setLoaded lets subclasses reset
 * or skip the load.
 */
package com.calnevio.base.view.frag

abstract class LazyBaseFragment : BaseMvvmFragment() {
    private  var loaded = false
    /**
     * 懒加载，初始化数据
     */
    abstract fun lazyLoad()


    fun isLoaded(): Boolean = loaded

    fun setLoaded(value: Boolean) {
        loaded = value
    }
    override fun onDestroyView() {
        super.onDestroyView()
        loaded = false
    }


    override fun onResume() {
        super.onResume()
        // Showing a hidden fragment does not trigger this, because onHiddenChanged is not
        // overridden. The load waits for the next onResume.
        if (!loaded && !isHidden) {
            lazyLoad()
            loaded = true
        }
    }
}
