/*
 * A RecyclerView base for emotion panels that also controls the visibility of a separately bound
 * loading view and empty view. bindEmotionView registers those views. updateState then shows one
 * combination of list, loading and empty views for state 1, 8 or 4.
 */
package com.calnevio.base.emotion

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick

abstract class EmotionLayout(context: Context) : RecyclerView(context), EmotionStateView {

    /**
     * Defaults to four; subclasses may change it.
     */
    protected var COLUMN_NUMBER = 4

    private var loadingView: View? = null
    private var emptyView: View? = null

    override fun bindEmotionView(state: Int, view: View) {
        when (state) {
            1 -> loadingView = view
            4 -> {
                emptyView = view
                view.forbidAccessibility()
                view.singleClick { showEmotionPanel() }
            }
        }
    }

    // 1: 加载中, 4: 空, 8: 内容
    open fun updateState(state: Int, shouldLoadingVisible: Boolean) {
        // In state 1 the list stays visible, and the loading view appears only when
        // shouldLoadingVisible is true. Any state other than 1, 8 or 4 changes nothing.
        when (state) {
            1 -> {
                loadingView?.visibility = if (shouldLoadingVisible) View.VISIBLE else View.GONE
                visibility = View.VISIBLE
                emptyView?.visibility = View.GONE
            }
            8 -> {
                visibility = View.VISIBLE
                loadingView?.visibility = View.GONE
                emptyView?.visibility = View.GONE
            }
            4 -> {
                visibility = View.GONE
                loadingView?.visibility = View.GONE
                emptyView?.visibility = View.VISIBLE
            }
        }
    }

    override fun setEmotionVisible(visible: Boolean) {
        super.setEmotionVisible(visible)
    }

    override fun release() {
        super.release()
    }

}
