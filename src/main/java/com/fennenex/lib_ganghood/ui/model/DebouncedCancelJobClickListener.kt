/*
 * Click listener that cancels the coroutine Job stored in the lucky message view's tag, but only
 * when the click passes a time-based debounce kept on clickedView.
 */
package com.fennenex.lib_ganghood.ui.model

import android.view.View
import android.widget.Checkable

import com.fennenex.lib_ganghood.databinding.ItemLuckyMessageLayoutBinding
import com.fennenex.lib_ganghood.ext.getLastClickTime
import com.fennenex.lib_ganghood.ext.setLastClickTime

import kotlinx.coroutines.Job

class DebouncedCancelJobClickListener(
    private val clickedView: View,
    private val intervalMillis: Long,
    private val binding: ItemLuckyMessageLayoutBinding
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val now = System.currentTimeMillis()
        val lastClickAt = clickedView.getLastClickTime()
        // A click is accepted only if strictly more than intervalMillis has passed since the last
        // accepted one. With an interval of 500 and a last click at 1000, a click at 1501 passes
        // and one at 1500 does not; Checkable views always pass.
        val canClick = now - lastClickAt > intervalMillis || clickedView is Checkable
        if (canClick) {
            // The timestamp is stored only for accepted clicks, so rejected taps do not extend the
            // wait.
            clickedView.setLastClickTime(now)
            // A null tag means there is nothing to cancel; a non-null tag is cast straight to Job.
            if (binding.luckyMessageView.tag != null) {
                (binding.luckyMessageView.tag as Job).cancel()
            }
        }
    }
}
