package com.dorlarix.basic.view.btn

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/**
 * A button that shows a spinner before its text while loading and can't be pressed then. Once
 * set complete it stays disabled.
 */
class LoadingButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    interface OnStatusChangedListener {
        /** Loading has started: do the work, then call stopLoading. */
        fun onStartLoading() {}
        fun onStatusChanged(isLoading: Boolean) {}
    }

    private var listener: OnStatusChangedListener? = null
    private var complete = false
    private val spinner by lazy {
        CircularProgressDrawable(context).apply {
            setStyle(CircularProgressDrawable.DEFAULT)
            setColorSchemeColors(currentTextColor)
            setBounds(0, 0, textSize.toInt(), textSize.toInt())
        }
    }

    var isLoading = false
        private set

    fun setOnStatusChangedListener(listener: OnStatusChangedListener) {
        this.listener = listener
    }

    /** Starts loading unless loading or complete already; the listener is told. */
    fun startLoading() {
        if (isLoading || complete) return
        isLoading = true
        isEnabled = false
        setCompoundDrawables(spinner, null, null, null)
        spinner.start()
        listener?.onStatusChanged(true)
        listener?.onStartLoading()
    }

    /** The same as [startLoading]. */
    fun doStartLoading() = startLoading()

    fun stopLoading() {
        if (!isLoading) return
        isLoading = false
        spinner.stop()
        setCompoundDrawables(null, null, null, null)
        isEnabled = !complete
        listener?.onStatusChanged(false)
    }

    fun setComplete(complete: Boolean) {
        this.complete = complete
        isEnabled = !complete && !isLoading
    }
}
