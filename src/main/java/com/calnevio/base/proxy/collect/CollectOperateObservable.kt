/*
 * Broadcasts changes to collected items (memo text, top flag, deletion and full refresh) to
 * registered CollectOperateObserver instances. Each public post method hands off to the main
 * thread through ThreadUtils.runOnUiThread. A private dispatch method then loops over the
 * observers, so callbacks and toasts run on the UI thread whichever thread posts.
 */
package com.calnevio.base.proxy.collect

import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.ThreadUtils
import com.dorlarix.basic.R
import java.util.Vector

object CollectOperateObservable {
    private val observers by lazy { Vector<CollectOperateObserver>() }

    fun addObserver(observer: CollectOperateObserver) {
        if (!observers.contains(observer))
            observers.add(observer)
    }

    fun postMemoChanged(id: Long, memo: String) {
        ThreadUtils.runOnUiThread { dispatchMemoChanged(id, memo) }
    }

    fun postTopChanged(id: Long, top: Boolean) {
        // The arguments swap order here to match the (top, id) signature of dispatchTopChanged.
        ThreadUtils.runOnUiThread { dispatchTopChanged(top, id) }
    }

    fun postCollectDeleted(id: Long){
        ThreadUtils.runOnUiThread {
            dispatchCollectDeleted(id)
        }
    }

    fun postRefresh(){
        ThreadUtils.runOnUiThread {
            dispatchRefresh()
        }
    }

    /**
     * Memo changes reach observers through onCollectLabelChanged.
     */
    private fun dispatchMemoChanged(collect: Long, memo: String) =
        observers.forEach { it.onCollectLabelChanged(collect, memo) }

    private fun dispatchCollectDeleted(collect: Long) =
        observers.forEach { it.onCollectCancelled(collect) }

    private fun dispatchRefresh() =
        observers.forEach { it.onRefresh() }

    /**
     * The toast is chosen by the new top value and shown once per change, before the observers are
     * told, however many observers are registered.
     */
    private fun dispatchTopChanged(top: Boolean, collect: Long) {
        if (top) {
            UiUtil.showToast(R.string.keep_top_success)
        } else {
            UiUtil.showToast(R.string.cancel_keep_top_success)
        }
        observers.forEach { it.onCollectChanged(collect, top) }
    }

    fun removeObserver(observer: CollectOperateObserver) {
        observers.remove(observer)
    }

}
