/*
 * Inflates a horizontal layout of two image buttons on a rounded translucent background. It passes
 * ivMore taps to onSecondaryClick and ivClose taps to onPrimaryClick on a single listener. Each
 * button keeps its own last-accepted time, so fast repeats on one button are dropped while the
 * other still responds. An accepted tap with no listener set is lost, but it still starts the 800
 * ms window.
 */
package com.dorlarix.basic.view.wight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.interfaces.OnMoreOperateClickListener

class GameMoreOperateViewHor @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds only the most recent listener. It stays null until one is set.
     */
    private var onMoreOperateClickListener: OnMoreOperateClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_game_more_operate_hor, this)
        setBackgroundResource(R.drawable.bg_corners_20_gray_trans)
        val ivMore: ImageView = findViewById(R.id.ivMore)
        val ivClose: ImageView = findViewById(R.id.ivClose)

        forbidAccessibility(ivMore)
        // Ignore repeated clicks within 800 ms
        ivMore.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // The stored time changes only when a tap is accepted. With taps at 0, 500 and 900 ms,
            // the tap at 500 is dropped and the tap at 900 passes (900 - 0 > 800).
            if (currentTimeMillis - ivMore.getLastClickTime() > 800L || ivMore is Checkable) {
                ivMore.setLastClickTime(currentTimeMillis)
                onMoreOperateClickListener?.onSecondaryClick()
            }
        }
        forbidAccessibility(ivClose)
        // Checks ivClose's own stored time, so an ivMore tap just before does not suppress this
        // one.
        ivClose.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ivClose.getLastClickTime() > 800L || ivClose is Checkable) {
                ivClose.setLastClickTime(currentTimeMillis)
                onMoreOperateClickListener?.onPrimaryClick()
            }
        }
    }

    fun setOnMoreOperateClickListener(listener: OnMoreOperateClickListener) {
        onMoreOperateClickListener = listener
    }
}
