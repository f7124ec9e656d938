/*
 * Wraps a three-option radio group that reports 30, 50 or 100 to a callback and disables options
 * above a given limit.
 */
package com.calnevio.conversation.ui.report

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.ViewRadioChatNumBinding

class RadioChatNumView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewRadioChatNumBinding = ViewRadioChatNumBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private var numListener: ((Int) -> Unit)? = null

    init {
        binding.jtRg.setOnCheckedChangeListener { group, checkedId ->
            onRadioChecked(group, checkedId)
        }
    }

    /**
     * Ids other than the three buttons, such as -1 when RadioGroup clears its selection, report
     * nothing.
     */
    private fun onRadioChecked(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rb30 -> {
                numListener?.let {
                    it(30)
                }
            }

            R.id.rb50 -> {
                numListener?.let {
                    it(50)
                }
            }

            R.id.rb100 -> {
                numListener?.let {
                    it(100)
                }
            }

            else -> {}
        }
    }

    /**
     * 限制传入的最大，  限制传入的已选
     */
    fun setChatNumLimit(
        max: Int, selected: Int, listener: (Int) -> Unit
    ) {
        // The listener is stored before a button is checked, so a change caused by this initial
        // check is also reported. For example, selected 40 checks rb50 and the callback receives
        // 50. Negative values fail both ranges and check rb100.
        this.numListener = listener
        when (selected) {
            in 0..30 -> {
                binding.jtRg.check(R.id.rb30)
            }

            in 31..50 -> {
                binding.jtRg.check(R.id.rb50)
            }

            else -> {
                binding.jtRg.check(R.id.rb100)
            }
        }
        // A max of 30 or below disables both larger options, and 31 to 50 disables only rb100.
        // Anything else, negatives included, leaves all three enabled. Disabling does not change
        // the button already checked above.
        when (max) {
            in 0..30 -> {
                binding.rb50.isEnabled = false
                binding.rb100.isEnabled = false
            }

            in 31..50 -> {
                binding.rb100.isEnabled = false
            }
            else -> {}
        }

    }
}
