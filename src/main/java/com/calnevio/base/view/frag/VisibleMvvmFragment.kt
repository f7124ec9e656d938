/*
 * Keeps a resumed flag in step with onResume and onPause so subclasses can check that the fragment
 * is added, not detached, resumed and visible all at once.
 */
package com.calnevio.base.view.frag

/**
 * 具 BaseMvvmFragment 能力且跟随 Fragment 可见性变化的基类，提供 [isShowingNow] 状态。
 */
abstract class VisibleMvvmFragment : BaseMvvmFragment() {

    /**
     * Set only after each super call, so it mirrors the last resume or pause.
     */
    private var resumed: Boolean = false

    /** Fragment 是否处于「正在显示」状态 */
    protected fun isShowingNow(): Boolean =
        isAdded && !isDetached && resumed && isVisible

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onTitleBarReady() {
    }
}
