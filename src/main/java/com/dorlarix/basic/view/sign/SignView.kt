/*
 * A tappable day cell for a sign-in strip. It inflates its layout into itself and reads a week
 * label and a reward flag from XML attributes; when the reward flag is set, it enlarges the icon
 * circle. Callers drive its look through setState, which stores the state and day number and then
 * restyles the tag, label, reward text, icon circle and the cell's own background for that
 * SignState. A click reports the stored state and day back through onSignListener, so until
 * setState runs the listener receives NONE and 0. Only REWARD_RECEIVE starts a looping tag wiggle,
 * and the next setState or stopAnimation clears it.
 */
package com.dorlarix.basic.view.sign

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.databinding.ViewSignInBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.lastClickTime

class SignView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Receives the state and day stored by the last setState; while null, a click only updates
     * lastClickTime.
     */
    var onSignListener: ((SignState, Int) -> Unit)? = null

    /**
     * Writable only through setState, so the value reported on click matches what the cell shows.
     */
    var state: SignState = SignState.NONE
        private set
    private lateinit var binding: ViewSignInBinding
    /**
     * Empty unless the sinWeek attribute supplies text; it stays in tvTimes until a TODAY state
     * replaces it with the Today string.
     */
    private var weekText: String = ""
    private var showReward = false
    /**
     * Day value from the last setState; FUTURE cells without a reward also use it to build their
     * +N tag.
     */
    private var signDay = 0

    init {
        binding = ViewSignInBinding.inflate(LayoutInflater.from(context), this)
        // Attributes are read only when the view is built from XML; a view created in code keeps
        // the empty label and no reward row.
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.SignView).apply {
                weekText = getString(R.styleable.SignView_sinWeek) ?: weekText
                showReward = getBoolean(R.styleable.SignView_sinIsReward, false)
                // recycle releases the TypedArray, so it must come after both reads.
                recycle()
            }
        }
        binding.tvTimes.text = weekText
        if (showReward) {
            binding.tvReward.visibility = View.VISIBLE
            // Reward cells get a fixed 48dp circle pushed down 18dp, which leaves room for the
            // reward text; the cast requires bgView's params to be ConstraintLayout.LayoutParams.
            binding.bgView.layoutParams = (binding.bgView.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = SizeUtils.dp2px(48f)
                height = SizeUtils.dp2px(48f)
                topMargin = SizeUtils.dp2px(18f)
            }
        }

        forbidAccessibility()
        setOnClickListener {
            val nowTime = System.currentTimeMillis()
            // Clicks within 800 ms of lastClickTime are dropped: after a tap at 500 ms, a tap at
            // 1000 ms is ignored and a tap at 1400 ms fires.
            if (nowTime - lastClickTime > 800 || it is Checkable) {
                lastClickTime = nowTime
                onSignListener?.invoke(state, signDay)
            }
        }
    }

    private fun startRotateAnimation() {
        // Swings the tag between +20 and -20 degrees around its own center, 300 ms per sweep,
        // reversing until cleared.
        val rotate = RotateAnimation(
            20f, -20f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.repeatMode = Animation.REVERSE
        rotate.repeatCount = Animation.INFINITE
        rotate.duration = 300
        binding.tvTag.startAnimation(rotate)
    }

    /**
     * Each branch sets only its own fields, so anything it leaves alone keeps the previous state's
     * value; for example, tvTimes still reads Today after TODAY_NOTSIGN moves to SIGNED. isReward
     * matters only in the signed and FUTURE branches, and states without a branch, such as NONE,
     * just store state and day and clear the animation.
     */
    fun setState(state: SignState, isReward: Boolean = false, day: Int) {
        this.state = state
        this.signDay = day
        // Clearing first stops the wiggle when leaving REWARD_RECEIVE; that branch restarts it
        // afterwards.
        binding.tvTag.clearAnimation()
        when (state) {
            SignState.LEAK -> {
                binding.tvTag.text = context.getString(R.string.sign_leak)
                // Resource 0 removes any gift drawable a reward state left on the tag.
                binding.tvTag.setBackgroundResource(0)
                binding.tvTag.setTextColor(context.getColor(R.color.color_A5ABB3))
                binding.tvTimes.setTextColor(context.getColor(R.color.color_A5ABB3))
                binding.bgView.setBackgroundResource(R.drawable.bg_circle_gray)
                setBackgroundResource(R.drawable.bg_solid_write_blak_stroke_gray8)
            }
            // Both signed-today states share one look and swap the week label for Today.
            SignState.TODAY_SIGNEN,
            SignState.SUNDAY_SIGNEN -> {
                if (isReward) binding.tvReward.setTextColor(context.getColor(R.color.color_0380FA))
                binding.tvTag.text = ""
                binding.tvTag.setBackgroundResource(0)
                binding.tvTimes.text = context.getString(R.string.Today)
                binding.tvTimes.setTextColor(context.getColor(R.color.color_0380FA))
                binding.bgView.setBackgroundResource(R.mipmap.icon_msu_masuk)
                setBackgroundResource(R.drawable.bg_solid_write_blak_stroke_blue8)
            }
            SignState.SIGNED -> {
                if (isReward) binding.tvReward.setTextColor(context.getColor(R.color.color_0380FA))
                binding.tvTag.text = ""
                binding.tvTag.setBackgroundResource(0)
                binding.tvTimes.setTextColor(context.getColor(R.color.color_0380FA))
                binding.bgView.setBackgroundResource(R.mipmap.icon_msu_masuk)
                setBackgroundResource(R.drawable.bg_solid_write_blak_stroke_blue8)
            }
            SignState.REWARD_RECEIVE -> {
                binding.tvTag.text = ""
                binding.tvTag.setBackgroundResource(R.drawable.ic_icon_mk_bgift)
                binding.tvTimes.setTextColor(context.getColor(R.color.color_FFFFFF))
                binding.tvReward.setTextColor(context.getColor(R.color.color_FFFFFF))
                binding.tvReward.text = context.getString(R.string.lottery_at_once)
                binding.bgView.setBackgroundResource(R.drawable.bg_circle_sign)
                setBackgroundResource(R.drawable.bg_solid_blue8)
                startRotateAnimation()
            }
            SignState.REWARD_RECEIVED -> {
                binding.tvTag.text = ""
                binding.tvTag.setBackgroundResource(R.drawable.ic_icon_mk_bgift)
                binding.tvTimes.setTextColor(context.getColor(R.color.color_FFFFFF))
                binding.tvReward.setTextColor(context.getColor(R.color.color_FFFFFF))
                binding.tvReward.text = context.getString(R.string.reward_received)
                binding.bgView.setBackgroundResource(R.drawable.bg_circle_sign)
                setBackgroundResource(R.drawable.bg_solid_blue8)
            }
            SignState.TODAY_NOTSIGN -> {
                binding.tvTag.text = context.getString(R.string.sign_tag)
                binding.tvTag.setBackgroundResource(0)
                binding.tvTag.setTextColor(context.getColor(R.color.color_0380FA))
                binding.tvTimes.text = context.getString(R.string.Today)
                binding.tvTimes.setTextColor(context.getColor(R.color.color_FFFFFF))
                binding.bgView.setBackgroundResource(R.drawable.bg_circle_sign)
                setBackgroundResource(R.drawable.bg_solid_blue8)
            }
            SignState.FUTURE -> {
                if (isReward) {
                    binding.tvTag.text = ""
                    binding.tvTag.setBackgroundResource(R.drawable.ic_icon_mk_bgift)
                    binding.tvTimes.setTextColor(context.getColor(R.color.color_FFFFFF))
                    binding.bgView.setBackgroundResource(R.drawable.bg_circle_sign)
                    setBackgroundResource(R.drawable.bg_solid_blue8)
                } else {
                    // A negative day falls back to 2, so day -1 shows +2 and day 5 shows +5.
                    binding.tvTag.text = "+${if (day < 0) 2 else day}"
                    binding.tvTag.setBackgroundResource(0)
                    binding.tvTag.setTextColor(context.getColor(R.color.color_0380FA))
                    binding.tvTimes.setTextColor(context.getColor(R.color.color_FFFFFF))
                    binding.bgView.setBackgroundResource(R.drawable.bg_circle_sign)
                    setBackgroundResource(R.drawable.bg_solid_blue8)
                }

            }
            SignState.FUTURE_SEVEN -> {
                binding.tvTag.text = ""
                binding.tvTag.setBackgroundResource(R.drawable.ic_icon_mk_bgift)
                binding.tvTimes.setTextColor(context.getColor(R.color.color_FFFFFF))
                binding.bgView.setBackgroundResource(R.drawable.bg_circle_sign)
                setBackgroundResource(R.drawable.bg_solid_blue8)
            }
            else -> {}
        }
    }

    /**
     * Stops the tag wiggle without changing the stored state or day.
     */
    fun stopAnimation() {
        binding.tvTag?.clearAnimation()
    }
}
