package com.calnevio.base.work.view.state

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.calnevio.base.R

/**
 * Shows one state of a screen (loading, empty, retry/error) over its content. The content is the
 * views beside it, or the view [wrap] puts it over; showContent hides this view again. Each
 * state's layout is inflated on first show and handed to the [OnInflateListener].
 */
class StateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Called once per state layout, right after it is inflated.
     */
    interface OnInflateListener {
        fun onInflate(layoutResource: Int, view: View)
    }

    var emptyResource: Int = R.layout.view_state_empty
    var retryResource: Int = R.layout.view_state_retry
    var loadingResource: Int = R.layout.view_state_loading

    var state: Int = STATE_CONTENT
        private set

    private val inflated = HashMap<Int, View>()
    private var inflateListener: OnInflateListener? = null
    private var retryListener: (() -> Unit)? = null
    private var iconDrawable: Drawable? = null
    private var emptyHint: CharSequence? = null

    init {
        visibility = GONE
    }

    fun setOnInflateListener(listener: OnInflateListener?) {
        inflateListener = listener
    }

    /**
     * A tap on the retry layout calls [listener].
     */
    fun setOnRetryClickListener(listener: () -> Unit) {
        retryListener = listener
    }

    /**
     * Icon of the empty layout, applied whenever it is shown.
     */
    fun setIconDrawable(drawable: Drawable?) {
        iconDrawable = drawable
    }

    /**
     * Hint text of the empty layout, applied whenever it is shown.
     */
    fun setEHint(hint: CharSequence?) {
        emptyHint = hint
    }

    fun isLoading(): Boolean = state == STATE_LOADING

    fun showContent() {
        state = STATE_CONTENT
        visibility = GONE
    }

    fun showLoading(): View = show(STATE_LOADING, loadingResource)

    fun showEmpty(): View = show(STATE_EMPTY, emptyResource).also { view ->
        iconDrawable?.let { view.findViewById<ImageView>(R.id.ivStateIcon)?.setImageDrawable(it) }
        emptyHint?.let { view.findViewById<TextView>(R.id.tvStateHint)?.text = it }
    }

    fun showRetry(): View = show(STATE_RETRY, retryResource)

    /**
     * The retry layout with [message] as its text; null keeps the layout's own text.
     */
    fun showError(message: CharSequence? = null): View = showRetry().also { view ->
        message?.let { view.findViewById<TextView>(R.id.tvStateHint)?.text = it }
    }

    fun showNetError(): View = showError(context.getString(R.string.network_error_please_check))

    /**
     * Drops the inflated state layouts, so the next show inflates them afresh.
     */
    fun reset() {
        removeAllViews()
        inflated.clear()
        showContent()
    }

    private fun show(newState: Int, layoutResource: Int): View {
        val view = inflated.getOrPut(layoutResource) {
            LayoutInflater.from(context).inflate(layoutResource, this, false).also {
                addView(it)
                if (layoutResource == retryResource) it.setOnClickListener { retryListener?.invoke() }
                inflateListener?.onInflate(layoutResource, it)
            }
        }
        inflated.values.forEach { it.visibility = if (it === view) VISIBLE else GONE }
        state = newState
        visibility = VISIBLE
        return view
    }

    companion object {
        const val STATE_CONTENT = 0
        const val STATE_LOADING = 1
        const val STATE_EMPTY = 2
        const val STATE_RETRY = 3

        /**
         * Adds a StateView filling [parent], over its other children.
         */
        @JvmStatic
        fun attach(parent: ViewGroup): StateView = StateView(parent.context).also {
            parent.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

        /**
         * Puts [view] into a FrameLayout at its place in its parent, with a StateView over it.
         */
        @JvmStatic
        fun wrap(view: View): StateView {
            val parent = view.parent as ViewGroup
            val index = parent.indexOfChild(view)
            val params = view.layoutParams
            parent.removeView(view)
            val frame = FrameLayout(view.context)
            frame.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            parent.addView(frame, index, params)
            return attach(frame)
        }
    }
}
