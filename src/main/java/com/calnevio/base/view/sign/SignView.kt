/*
 * A single day cell in a sign-in row. It inflates its layout into itself and reads a week label
 * and a reward flag from XML attributes. After that, each updateState call stores the state and
 * score and repaints the tag, the labels, the circle and the cell's own background. The click
 * handler passes those stored values to onSignListener, so until updateState has run the listener
 * receives NONE and 0. Only REWARD_RECEIVE starts the swinging tag animation, and every
 * updateState call clears it first.
 */
package com.calnevio.base.view.sign

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.lastClickTime
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.SizeUtils

/**
 * 签到的UI
 */
class SignView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Text for tvTimes, taken from the sinWeek attribute; it stays empty when the attribute is
     * absent.
     */
    private var week = ""
    /**
     * Taken from sinIsReward; when true, init shows the reward label and enlarges the circle.
     */
    private var isReward = false
    fun getState() = state
    /**
     * The last state given to updateState, read by getState and by the click handler; NONE until
     * the first update.
     */
    private var state: SignState = SignState.NONE
    /**
     * Kept alongside state so a click can report it; the FUTURE branch also shows it on the tag.
     */
    private var futureScore = 0
    var onSignListener: ((state: SignState, futureScore: Int) -> Unit)? = null

    init {
        // This must run first, because every findViewById in init and in updateState searches the
        // inflated children.
        initViews()
        attrs?.let {
            // The typed array is recycled right after the two reads, so every attribute has to be
            // read before recycle.
            val mTypedArray = context.obtainStyledAttributes(it, R.styleable.SignView)
            week = mTypedArray.getString(R.styleable.SignView_sinWeek) ?: week
            isReward = mTypedArray.getBoolean(R.styleable.SignView_sinIsReward, false)
            mTypedArray.recycle()
        }
        findViewById<AppCompatTextView>(R.id.tvTimes).text = week
        if (isReward) {
            findViewById<AppCompatTextView>(R.id.reward).visibility = View.VISIBLE
            // The cast requires bgView to be a direct ConstraintLayout child. Assigning the params
            // back makes the circle lay out at 48 by 48 dp with an 18 dp top margin.
            findViewById<View>(R.id.bgView).layoutParams = (findViewById<View>(R.id.bgView).layoutParams as LayoutParams).apply {
                width = SizeUtils.dp2px(48f)
                height = SizeUtils.dp2px(48f)
                topMargin = SizeUtils.dp2px(18f)
            }
        }
    }

    private fun initViews() {
        // Passing this as the root attaches the layout's views straight to the cell.
        LayoutInflater.from(context).inflate(R.layout.view_sign_in, this)
        this.forbidAccessibility()
        // Ignore repeated clicks within 800 ms
        setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // lastClickTime comes from com.calnevio.base.ext. It is updated only when a click passes,
            // so clicks inside the window do not extend it.
            if (currentTimeMillis - lastClickTime > 800 || (this as View) is Checkable) {
                lastClickTime = currentTimeMillis
                // Reports the stored state and score rather than anything read back from the
                // views.
                onSignListener?.invoke(state, futureScore)
            }
        }
    }

    private fun startTagAnimation() {
        // Pivots on the tag's centre from +20° to −20°. With REVERSE and a 300 ms duration, one
        // full swing back and forth takes 600 ms, and it repeats until cleared.
        val animSlider = RotateAnimation(
            20f, -20f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        animSlider.repeatMode = Animation.REVERSE
        animSlider.repeatCount = Animation.INFINITE
        animSlider.duration = 300
        findViewById<AppCompatTextView>(R.id.tvTag).startAnimation(animSlider)
    }

    fun stopTagAnimation() {
        findViewById<AppCompatTextView>(R.id.tvTag)?.clearAnimation()
    }

    /**
     * Each branch sets only the properties it names, and everything else keeps what an earlier
     * call left. For example, tvTimes still reads Today if SIGNED follows TODAY_NOTSIGN. States
     * with no branch, such as NONE or NETSIGNSUCCESS, still store the state and score and stop the
     * animation, but change nothing on screen. isSeven is read only by SIGNED, TODAY_SIGNEN,
     * SUNDAY_SIGNEN and FUTURE.
     */
    fun updateState(state: SignState, isSeven: Boolean = false, futureScore: Int) {
        this.state = state
        this.futureScore = futureScore
        // Cleared up front so the tag keeps swinging only while the state stays REWARD_RECEIVE,
        // whose branch restarts it.
        findViewById<AppCompatTextView>(R.id.tvTag).clearAnimation()
        when (state) {
            //漏签
            SignState.LEAK -> {
                findViewById<AppCompatTextView>(R.id.tvTag).text = UiUtil.getString2(R.string.sign_leak)
                // A zero resource removes any gift icon that an earlier FUTURE_SEVEN or reward
                // state placed on the tag.
                findViewById<AppCompatTextView>(R.id.tvTag).setBackgroundResource(0)
                findViewById<AppCompatTextView>(R.id.tvTag).setTextColor(UiUtil.getColor(R.color.color_A5ABB3))
                findViewById<AppCompatTextView>(R.id.tvTimes).setTextColor(UiUtil.getColor(R.color.color_A5ABB3))
                findViewById<View>(R.id.bgView).setBackgroundResource(R.drawable.bg_circle_gray)
                this.setBackgroundResource(R.drawable.bg_solid_write_blak_stroke_gray8)
            }
            //已签到
            SignState.SIGNED -> {
                // This only recolours the reward label; whether that label is visible was decided
                // by isReward in init.
                if (isSeven) {
                    findViewById<AppCompatTextView>(R.id.reward).setTextColor(UiUtil.getColor(R.color.color_0380FA))
                }
                findViewById<AppCompatTextView>(R.id.tvTag).text = ""
                findViewById<AppCompatTextView>(R.id.tvTag).setBackgroundResource(0)
                findViewById<AppCompatTextView>(R.id.tvTimes).setTextColor(UiUtil.getColor(R.color.color_0380FA))
                findViewById<View>(R.id.bgView).setBackgroundResource(R.mipmap.icon_msu_masuk)
                this.setBackgroundResource(R.drawable.bg_solid_write_blak_stroke_blue8)
            }
            //今天未签到
            SignState.TODAY_NOTSIGN -> {
                findViewById<AppCompatTextView>(R.id.tvTag).text = UiUtil.getString2(R.string.sign_tag)
                findViewById<AppCompatTextView>(R.id.tvTag).setBackgroundResource(0)
                findViewById<AppCompatTextView>(R.id.tvTag).setTextColor(UiUtil.getColor(R.color.color_0380FA))
                findViewById<AppCompatTextView>(R.id.tvTimes).text = UiUtil.getString2(R.string.Today)
                findViewById<AppCompatTextView>(R.id.tvTimes).setTextColor(UiUtil.getColor(R.color.color_FFFFFF))
                findViewById<View>(R.id.bgView).setBackgroundResource(R.drawable.bg_circle_sign)
                this.setBackgroundResource(R.drawable.bg_solid_blue8)
            }
            SignState.TODAY_SIGNEN, SignState.SUNDAY_SIGNEN -> {
                if (isSeven) {
                    findViewById<AppCompatTextView>(R.id.reward).setTextColor(UiUtil.getColor(R.color.color_0380FA))
                }
                findViewById<AppCompatTextView>(R.id.tvTag).text = ""
                findViewById<AppCompatTextView>(R.id.tvTag).setBackgroundResource(0)
                findViewById<AppCompatTextView>(R.id.tvTimes).text = UiUtil.getString2(R.string.Today)
                findViewById<AppCompatTextView>(R.id.tvTimes).setTextColor(UiUtil.getColor(R.color.color_0380FA))
                findViewById<View>(R.id.bgView).setBackgroundResource(R.mipmap.icon_msu_masuk)
                this.setBackgroundResource(R.drawable.bg_solid_write_blak_stroke_blue8)
            }
            //未来一直签到
            SignState.FUTURE -> {
                // With isSeven, FUTURE shows the gift icon the same way FUTURE_SEVEN does, and no
                // score appears.
                if (isSeven) {
                    findViewById<AppCompatTextView>(R.id.tvTag).text = ""
                    findViewById<AppCompatTextView>(R.id.tvTag).setBackgroundResource(R.drawable.ic_icon_mk_bgift)
                    findViewById<AppCompatTextView>(R.id.tvTimes).setTextColor(UiUtil.getColor(R.color.color_FFFFFF))
                    findViewById<View>(R.id.bgView).setBackgroundResource(R.drawable.bg_circle_sign)
                    this.setBackgroundResource(R.drawable.bg_solid_blue8)
                } else {
                    // Negative scores are shown as +2. For example, futureScore 5 shows "+5", 0
                    // shows "+0" and −1 shows "+2".
                    findViewById<AppCompatTextView>(R.id.tvTag).text = "+${if (futureScore < 0) 2 else futureScore}"
                    findViewById<AppCompatTextView>(R.id.tvTag).setBackgroundResource(0)
                    findViewById<AppCompatTextView>(R.id.tvTag).setTextColor(UiUtil.getColor(R.color.color_0380FA))
                    findViewById<AppCompatTextView>(R.id.tvTimes).setTextColor(UiUtil.getColor(R.color.color_FFFFFF))
                    findViewById<View>(R.id.bgView).setBackgroundResource(R.drawable.bg_circle_sign)
                    this.setBackgroundResource(R.drawable.bg_solid_blue8)
                }
            }
            SignState.FUTURE_SEVEN -> {
                findViewById<AppCompatTextView>(R.id.tvTag).text = ""
                findViewById<AppCompatTextView>(R.id.tvTag).setBackgroundResource(R.drawable.ic_icon_mk_bgift)
                findViewById<AppCompatTextView>(R.id.tvTimes).setTextColor(UiUtil.getColor(R.color.color_FFFFFF))
                findViewById<View>(R.id.bgView).setBackgroundResource(R.drawable.bg_circle_sign)
                this.setBackgroundResource(R.drawable.bg_solid_blue8)
            }
            SignState.REWARD_RECEIVE -> {
                findViewById<AppCompatTextView>(R.id.tvTag).text = ""
                findViewById<AppCompatTextView>(R.id.tvTag).setBackgroundResource(R.drawable.ic_icon_mk_bgift)
                findViewById<AppCompatTextView>(R.id.tvTimes).setTextColor(UiUtil.getColor(R.color.color_FFFFFF))
                // Unlike the other states, the reward states also rewrite the reward label's
                // colour and text.
                findViewById<AppCompatTextView>(R.id.reward).setTextColor(UiUtil.getColor(R.color.color_FFFFFF))
                findViewById<AppCompatTextView>(R.id.reward).text = UiUtil.getString2(R.string.lottery_at_once)
                findViewById<View>(R.id.bgView).setBackgroundResource(R.drawable.bg_circle_sign)
                this.setBackgroundResource(R.drawable.bg_solid_blue8)
                // The swing begins after the backgrounds are set, and it runs until the next
                // updateState or stopTagAnimation.
                startTagAnimation()
            }
            SignState.REWARD_RECEIVED -> {
                findViewById<AppCompatTextView>(R.id.tvTag).text = ""
                findViewById<AppCompatTextView>(R.id.tvTag).setBackgroundResource(R.drawable.ic_icon_mk_bgift)
                findViewById<AppCompatTextView>(R.id.tvTimes).setTextColor(UiUtil.getColor(R.color.color_FFFFFF))
                findViewById<AppCompatTextView>(R.id.reward).setTextColor(UiUtil.getColor(R.color.color_FFFFFF))
                // The same look as REWARD_RECEIVE but with different reward text and no animation,
                // so the tag stays still.
                findViewById<AppCompatTextView>(R.id.reward).text = UiUtil.getString2(R.string.reward_received)
                findViewById<View>(R.id.bgView).setBackgroundResource(R.drawable.bg_circle_sign)
                this.setBackgroundResource(R.drawable.bg_solid_blue8)
            }
            else -> {
            }
        }
    }

    fun reset() {
    }
}
