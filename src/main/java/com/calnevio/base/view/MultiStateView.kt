package com.calnevio.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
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

    /** The layouts the attributes give for the loading, empty, error and network-error states. */
    private val stateLayouts = HashMap<ViewState, Int>()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView)
        stateLayouts[ViewState.LOADING] = a.getResourceId(R.styleable.MultiStateView_msv_loadingView, R.layout.view_state_loading)
        stateLayouts[ViewState.EMPTY] = a.getResourceId(R.styleable.MultiStateView_msv_emptyView, R.layout.view_state_empty)
        stateLayouts[ViewState.ERROR] = a.getResourceId(R.styleable.MultiStateView_msv_errorView, R.layout.view_state_retry)
        stateLayouts[ViewState.NETERROR] = a.getResourceId(R.styleable.MultiStateView_msv_netErrorView, R.layout.view_state_retry)
        a.recycle()
    }

    val viewState: ViewState
        get() = state

    /** The layout of [viewState], inflated hidden and added on first use; null for CONTENT. */
    private fun stateView(viewState: ViewState): View? =
        if (viewState == ViewState.CONTENT) null else stateViews.getOrPut(viewState) {
            val layout = stateLayouts[viewState] ?: R.layout.view_state_loading
            LayoutInflater.from(context).inflate(layout, this, false).also {
                it.visibility = GONE
                addView(it)
            }
        }

    /** The view with [id] in the layout of [viewState]; null when that layout has none. */
    fun findStateView(viewState: ViewState, @IdRes id: Int): View? = stateView(viewState)?.findViewById(id)

    /** The layout of [viewState]; null for CONTENT. */
    fun getView(viewState: ViewState): View? = stateView(viewState)

    /** Sets the text shown in the empty state. */
    fun setEmptyViewHint(@StringRes res: Int) {
        (findStateView(ViewState.EMPTY, R.id.tvStateHint) as? TextView)?.setText(res)
    }

    /** Sets the text shown under the loading spinner. */
    fun setLoadingHint(@StringRes res: Int) {
        (findStateView(ViewState.LOADING, R.id.tvStateHint) as? TextView)?.setText(res)
    }

    /** Shows the content children. */
    fun showContent() = setViewState(ViewState.CONTENT)

    /** Shows the loading layout. */
    fun showLoading() = setViewState(ViewState.LOADING)

    fun setViewState(viewState: ViewState) {
        state = viewState
        val shown = stateView(viewState)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isContent = child !in stateViews.values
            child.visibility = if (child === shown || (shown == null && isContent)) VISIBLE else GONE
        }
    }
}
