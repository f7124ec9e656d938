package com.calnevio.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calnevio.base.R

/**
 * Shows either its content, the children given in the layout, or one state layout in their
 * place: loading, empty, or retry for an error or a network error. Each state layout is inflated
 * on its first show.
 */
class MultiStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    enum class ViewState {
        CONTENT, LOADING, EMPTY, ERROR, NETERROR
    }

    private var state = ViewState.CONTENT
    private val stateViews = HashMap<ViewState, View>()

    val viewState: ViewState
        get() = state

    fun setViewState(viewState: ViewState) {
        state = viewState
        val shown = if (viewState == ViewState.CONTENT) null else stateViews.getOrPut(viewState) {
            val layout = when (viewState) {
                ViewState.LOADING -> R.layout.view_state_loading
                ViewState.EMPTY -> R.layout.view_state_empty
                else -> R.layout.view_state_retry
            }
            LayoutInflater.from(context).inflate(layout, this, false).also { addView(it) }
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isContent = child !in stateViews.values
            child.visibility = if (child === shown || (shown == null && isContent)) VISIBLE else GONE
        }
    }
}
