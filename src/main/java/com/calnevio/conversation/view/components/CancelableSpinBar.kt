/*
 * A ConstraintLayout that inflates a spinner layout with a cancel icon into itself; tapping the
 * icon hides the whole bar, then calls the optional listener.
 */
package com.calnevio.conversation.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.conversation.R

class CancelableSpinBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    var onCancelClickListener: OnCancelClickListener? = null
    /**
     * Looked up on every access rather than cached.
     */
    val progressBar: ProgressBar
        get() = findViewById(R.id.pb)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_cancelable_spin_bar, this)
    }

    /**
     * The framework calls this only when this view is inflated from XML, so only then is the
     * cancel click wired.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setupCancelClick()
    }

    private fun setupCancelClick() {
        findViewById<AppCompatImageView>(R.id.ivCancel).setOnClickListener {
            onCancelClicked(this, it)
        }
    }

    companion object {
        /**
         * Hides before notifying, so the listener already sees the bar as GONE.
         */
        private fun onCancelClicked(bar: CancelableSpinBar, view: View) {
            bar.visibility = GONE
            bar.onCancelClickListener?.onCancel()
        }
    }
}
