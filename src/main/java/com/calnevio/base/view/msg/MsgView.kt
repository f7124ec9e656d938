package com.calnevio.base.view.msg

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.utils.SimpleUtils

class MsgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var msgName = ""
    private var msgCount = 0

    /**
     * The layout must be inflated before anything below looks up imgMsg or tvMsgName.
     */
    init {
        initView()
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.MsgView)
            val iconDrawable = ta.getDrawable(R.styleable.MsgView_msgIcon)
            iconDrawable?.let {
                findViewById<AppCompatImageView>(R.id.imgMsg).setImageDrawable(it)
            }
            ta.getString(R.styleable.MsgView_msgName)?.let {
                msgName = it
            }
            ta.recycle()
        }
        // Runs even without attributes, so the name is an empty string when msgName is not set.
        findViewById<AppCompatTextView>(R.id.tvMsgName).text = msgName
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_msg, this)
    }

    /**
     * Created on first use, so no badge exists until setCount is called.
     */
    private val mNumBadge by lazy {
        SimpleUtils.createBadge(
            context,
            findViewById<AppCompatTextView>(R.id.tvNum),
            R.color.color_F04B3C
        )
    }

    private fun animateScale(v: View, scale: Float) {
        v.animate().scaleX(scale).scaleY(scale).setDuration(80).start()
    }

    fun setCount(num: Int) {
        msgCount = num
        // Zero or negative hides the badge and its container, 1 to 98 shows the number, and 99 or
        // more shows the text "99+". For example, 99 shows "99+".
        when {
            num <= 0 -> {
                (mNumBadge.targetView.parent as? View)?.visibility = GONE
                mNumBadge.hide(false)
            }
            num in 1..98 -> {
                (mNumBadge.targetView.parent as? View)?.visibility = View.VISIBLE
                mNumBadge.setBadgeNumber(msgCount)
            }
            else -> {
                (mNumBadge.targetView.parent as? View)?.visibility = View.VISIBLE
                mNumBadge.setBadgeText("99+")
            }
        }

    }

    open fun hook() {}
}
