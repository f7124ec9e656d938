/*
 * Shows a dismissible hint banner whose text, colours, background, bold style, close-button
 * visibility and type come from styled attributes, with code defaults applied first and then
 * overridden. Tapping the close button hides the whole view and stores in SpUserHelper that the
 * tip of the configured type was seen, with one flag for each of types 1 to 3. refreshVisibility
 * reads those same flags to decide whether a tip of a given type should show again, and
 * setTipVisible sets visibility directly without touching them. Close taps are throttled to one
 * per 800 ms.
 */
package com.calnevio.base.view.tipview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.getThemeColor
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.utils.SpUserHelper
import com.blankj.utilcode.util.SpanUtils
import kotlinx.android.synthetic.main.view_tip_show.view.*

class TipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Stays empty when the tipHint attribute is missing.
    private var hintText: String = ""
    // The close button is shown unless tipShowClose is set to false.
    private var closeVisible: Boolean = true

    @ColorInt
    private var tipColor: Int = 0

    @ColorInt
    private var tipBgColor: Int = 0
    // The default 0 matches no branch in saveDismissState, so closing an untyped tip stores
    // nothing.
    private var tipType = 0
    // When set, this drawable replaces the background colour.
    private var tipBgDrawable: Drawable? = null
    private var tipBold = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_tip_show, this)
        // Defaults are set before the attributes are read because they serve as fallbacks for
        // getColor.
        tipColor = context.getColor(R.color.color_A5ABB3)
        tipBgColor = getThemeColor(R.attr.loading_dialog_background_color)
        attrs?.apply {
            val typeArray = context.obtainStyledAttributes(this, R.styleable.TipView)
            hintText = typeArray.getString(R.styleable.TipView_tipHint) ?: hintText
            tipType = typeArray.getInt(R.styleable.TipView_tipType, tipType)
            tipColor = typeArray.getColor(R.styleable.TipView_tipColor, tipColor)
            tipBgColor = typeArray.getColor(R.styleable.TipView_tipBgColor, tipBgColor)
            tipBgDrawable = typeArray.getDrawable(R.styleable.TipView_tipBgDrawable)
            tipBold = typeArray.getBoolean(R.styleable.TipView_tipIsBold, false)
            closeVisible = typeArray.getBoolean(R.styleable.TipView_tipShowClose, closeVisible)
            typeArray.recycle()
        }
        tvHint.setTextColor(tipColor)
        // The colour is applied first so that a background drawable, if given, overrides it.
        clTipRoot.setBackgroundColor(tipBgColor)
        if (tipBgDrawable != null) {
            clTipRoot.background = tipBgDrawable
        }
        if (tipBold) {
            // The bold path builds the hint through the SpanUtils chain instead of assigning plain
            // text.
            SpanUtils.c0(tvHint).a(hintText).G(tipColor).t().p()
        } else tvHint.text = hintText

        // Only the close button is hidden; the tip itself stays visible.
        if (!closeVisible) {
            closeTip.visibility = GONE
        }

        // Runs after inflation because closeTip comes from the inflated layout.
        initEvent()
    }

    private fun initEvent() {
        closeTip.forbidAccessibility()
        closeTip.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - it.getLastClickTime() > 800L || it is Checkable) {
                it.setLastClickTime(currentTime)
                // Hides the whole tip, not just the button, before persisting the dismissal.
                visibility = GONE
                saveDismissState()
            }
        }
    }

    /**
     * Remembers that the tip of the current type has been dismissed.
     */
    private fun saveDismissState() {
        // Types other than 1, 2 and 3 store nothing.
        when (tipType) {
            1 -> {
                SpUserHelper.setRankingHaveSee(true)
            }
            2 -> {
                SpUserHelper.setNearbyWarnHaveSee(true)
            }
            3 -> {
                SpUserHelper.setScoreRankingHaveSee(true)
            }
        }
    }

    // The parameter shadows the tipType field, so the flag is chosen by the argument and the field
    // is left unchanged; an unknown type leaves isVisible false, hides the view and returns false.
    fun refreshVisibility(tipType: Int): Boolean {
        var isVisible = false
        when (tipType) {
            1 -> {
                isVisible = !SpUserHelper.isRankingHaveSee()
            }
            2 -> {
                isVisible = !SpUserHelper.isNearbyWarnHaveSee()
            }
            3 -> {
                isVisible = !SpUserHelper.isScoreRankingHaveSee()
            }
        }
        visibility = if (isVisible) {
            VISIBLE
        } else {
            GONE
        }
        // The result reflects the visibility that was just set.
        return visibility == VISIBLE
    }

    fun setTipVisible(isVisible: Boolean) {
        this.visibility = if (isVisible) {
            VISIBLE
        } else {
            GONE
        }
    }
}
