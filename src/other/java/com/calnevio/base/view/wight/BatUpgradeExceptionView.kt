/*
 * Shows how much a user's upgrade is sped up, as four columns of text labels and image containers.
 * The init block sizes the bar graph from the screen width. updateTimesText fills in the
 * multiplier labels. addExpediteView empties the four containers. It then places the user's avatar
 * in the column for their level, which comes from the pretty, VIP and SVIP flags. Every column to
 * the right of the avatar gets a clickable hint that opens a pretty-number page. Both public
 * methods work out the level in the same way, so the avatar column and the time labels agree.
 */
package com.calnevio.base.view.wight

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.RoundImageView
import kotlinx.android.synthetic.main.layout_upgrade_exception.view.*

class BatUpgradeExceptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    // Read only once, on first access, during init; later screen-size changes are not picked up.
    val screenWidth: Int by lazy { UiUtil.getScreenWidth(context) }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_upgrade_exception, this)

        // Width is the screen minus 54dp, and height is 45.3% of that width. For example, a 1080px
        // screen at density 3 gives 1080 - 162 = 918px wide and (918 * 0.453).toInt() = 415px
        // tall.
        ivBarGraph.layoutParams.also {
            val w = screenWidth - UiUtil.dpToPx(54f)
            it.width = w
            it.height = (w * 0.453).toInt()

            ivBarGraph.layoutParams = it
        }
    }

    // Each call to addExpediteView runs this first, so repeated calls replace the columns'
    // contents instead of piling up views.
    private fun clearTimeLayouts() {
        fLayoutTimes1.removeAllViews()
        fLayoutTimes2.removeAllViews()
        fLayoutTimes3.removeAllViews()
        fLayoutTimes4.removeAllViews()
    }

    // Builds a 10dp blue centered label with an icon below it and accessibility turned off.
    // isClickPretty picks whether a click opens the user's own pretty page or the main
    // pretty-number page.
    private fun createPrettyFloatTextView(text: String, isClickPretty: Boolean): TextView {
        return TextView(context).apply {
            this.text = text
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            setTextColor(UiUtil.getColor(R.color.color_007EFA))

            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.lev_sibat_blue)
            compoundDrawablePadding = UiUtil.dpToPx(2f)

            gravity = Gravity.CENTER

            forbidAccessibility(this)

            this.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View) {
                    val currentTime = System.currentTimeMillis()
                    // Clicks within 800 ms of the last recorded click on this view are ignored,
                    // unless the view is Checkable; the timestamp is only updated when a click
                    // goes through.
                    if (currentTime - getLastClickTime(this@apply) > 800 || this@apply is Checkable) {
                        setLastClickTime(this@apply, currentTime)
                        if (isClickPretty) {
                            ArouterUtils.openMyPretty()
                        } else {
                            ArouterUtils.openPrettyNumMain()
                        }
                    }
                }
            })
        }
    }

    fun updateTimesText(
        pretty: Float,
        vip: Float,
        svip: Float,
        isPretty: Boolean,
        isNormalVip: Boolean,
        isSVip: Boolean
    ) {
        // The level starts at 2 with pretty and 1 without, then adds 2 for SVIP or 1 for normal
        // VIP. So pretty+SVIP=4, pretty+VIP=3, SVIP alone=3, pretty alone=2, VIP alone=2, and
        // none=1.
        var level = if (isPretty) 2 else 1
        if (isSVip) {
            level += 2
        } else if (isNormalVip) {
            level++
        }

        tvTime2.text =
            (if (isPretty) pretty + 1 else vip + 1).toString() + UiUtil.getString2(R.string.times_str)

        // Level 3 with SVIP means SVIP without pretty, which shows svip + 1. Otherwise it shows
        // pretty + vip + 1; for example, 0.5 and 0.3 give "1.8 ".
        tvTime3.text =
            (if (level == 3 && isSVip) svip + 1 else pretty + vip + 1).toString() + " " + UiUtil.getString2(
                R.string.times_str
            )

        tvTime4.text = (pretty + svip + 1).toString() + UiUtil.getString2(R.string.times_str)
    }

    fun addExpediteView(
        uid: Long,
        name: String,
        avatar: String,
        isPretty: Boolean,
        isNormalVip: Boolean,
        isSuperVip: Boolean
    ) {
        var level = if (isPretty) 2 else 1
        if (isSuperVip) {
            level += 2
        } else if (isNormalVip) {
            level++
        }

        clearTimeLayouts()
        // The row is inflated without a parent and then added to exactly one column container
        // below.
        val v = LayoutInflater.from(context).inflate(R.layout.layout_user_expedite, null)
        val tv = v.findViewById<TextView>(R.id.tv)
        val iv = v.findViewById<RoundImageView>(R.id.iv)
        SimpleUtils.loadAvatar(context, avatar, name, iv, uid)
        // The avatar row goes in column `level`, and every later column gets a clickable hint. At
        // level 1 the row's own text is left untouched.
        when (level) {
            1 -> {
                fLayoutTimes1.addView(v)
                fLayoutTimes2.addView(createPrettyFloatTextView(UiUtil.getString2(R.string.pretty_num_expedite), true))
                fLayoutTimes3.addView(createPrettyFloatTextView(UiUtil.getString2(R.string.pretty_and_vip), true))
                fLayoutTimes4.addView(createPrettyFloatTextView(UiUtil.getString2(R.string.pretty_and_svip), true))
            }
            2 -> {
                tv.text = if (isPretty) {
                    UiUtil.getString2(R.string.pretty_num_expedite)
                } else {
                    UiUtil.getString2(R.string.vip_expedite)
                }
                fLayoutTimes2.addView(v)
                // !isPretty makes the hint open the user's own pretty page when the user is a VIP
                // without pretty.
                fLayoutTimes3.addView(createPrettyFloatTextView(UiUtil.getString2(R.string.pretty_and_vip), !isPretty))
                fLayoutTimes4.addView(createPrettyFloatTextView(UiUtil.getString2(R.string.pretty_and_svip), !isPretty))
            }
            3 -> {
                tv.text = if (isPretty) {
                    UiUtil.getString2(R.string.pretty_and_vip) + " " + UiUtil.getString2(R.string.expedite_str)
                } else {
                    UiUtil.getString2(R.string.svip_expedite)
                }

                fLayoutTimes3.addView(v)
                fLayoutTimes4.addView(createPrettyFloatTextView(UiUtil.getString2(R.string.pretty_and_svip), !isPretty))
            }
            4 -> {
                tv.text =
                    UiUtil.getString2(R.string.pretty_and_svip) + " " + UiUtil.getString2(R.string.expedite_str)
                fLayoutTimes4.addView(v)
            }
        }
    }
}
