/*
 * Wraps an inflated layout that holds a circular progress view, a spinning progress view and a
 * cancel control. It switches which progress view is visible, forwards progress values, and relays
 * cancel clicks to an OnCanceledListener.
 */
package com.calnevio.conversation.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.conversation.databinding.ViewCancelableStateProgressBarBinding

class CancelableStateProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this view as parent attaches the layout's views directly to this
     * ConstraintLayout.
     */
    private val binding = ViewCancelableStateProgressBarBinding.inflate(LayoutInflater.from(context), this)


    fun showCircleProgress() {
        binding.apply {
            circleProgress.visibility = VISIBLE
            spinProgress.visibility = GONE
        }
    }

    fun showSpinProgress() {
        binding.apply {
            circleProgress.visibility = GONE
            spinProgress.visibility = VISIBLE
        }
    }

    private var cancelListener: OnCanceledListener? = null

    fun setOnCanceledListener(onCanceledListener: OnCanceledListener) {
        cancelListener = onCanceledListener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // onFinishInflate runs when the view is inflated from XML; the lambda reads cancelListener
        // at click time, so the listener may be set before or after this.
        binding.cancel.setOnClickListener {
            cancelListener?.onCanceled()
        }
    }

    fun setProgress(progress: Int) {
        binding.circleProgress.progress = progress
    }

    interface OnCanceledListener {
        fun onCanceled()
    }
}
