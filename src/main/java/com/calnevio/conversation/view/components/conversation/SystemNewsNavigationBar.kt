/*
 * Builds a row of text buttons from a list of NewsNavigationBar entries, entirely in code.
 * setButtons adds a 1 dp top divider, then one ConstraintLayout cell per entry, chained side by
 * side beneath it. addButton then fills each cell with a centered, two-line text button and, for
 * every cell but the last, a vertical divider at its end edge. A click on a button is debounced to
 * 800 ms and passed to handleNavigationClick, which routes by the URL path.
 */
package com.calnevio.conversation.view.components.conversation

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calnevio.base.database.entity.NewsInfoTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.conversation.R
import com.calnevio.logger.LogUtil
import com.calnevio.utils.resource.ResHelper
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.UiUtil

class SystemNewsNavigationBar : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    /**
     * A width and height of 0 make the cell fill its constraints, from the bottom of the given
     * view (the top divider) down to the parent's bottom; the caller adds the horizontal
     * constraints.
     */
    private fun createChildParams(topToBottom: Int): LayoutParams {
        val params = LayoutParams(0, 0)
        params.topToBottom = topToBottom
        params.bottomToBottom = LayoutParams.PARENT_ID
        return params
    }

    /**
     * needDivider places a 1 dp divider against the cell's end and makes the text end at the
     * divider's start; without it, the text spans the whole cell.
     */
    private fun addButton(
        parent: ConstraintLayout,
        button: NewsInfoTable.NewsNavigationBar,
        colorRes: Int, needDivider: Boolean
    ) {
        val viewId = View.generateViewId()
        val textView = AppCompatTextView(context)
        textView.id = viewId
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        params.startToStart = LayoutParams.PARENT_ID
        params.topToTop = LayoutParams.PARENT_ID
        params.bottomToBottom = LayoutParams.PARENT_ID
        textView.gravity = Gravity.CENTER
        textView.maxLines = 2
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.text = button.menu.name
        textView.setTextColor(ContextCompat.getColor(context, colorRes))
        textView.background = ResHelper.getThemeDrawable(context, R.attr.selectableItemBackground)
        textView.forbidAccessibility()
        textView.setOnClickListener {
            // Ignore repeated clicks within 800 ms
            val now = System.currentTimeMillis()
            // Example: a click 500 ms after the last accepted one is dropped, while a click 900 ms
            // after it goes through and becomes the new reference time; the time is read from and
            // written to the text view itself.
            if ((now - textView.getLastClickTime() > 800L) || (textView is Checkable)) {
                textView.setLastClickTime(now)
                handleNavigationClick(button.menu.url)
            }
        }
        if (!needDivider) {
            params.endToEnd = LayoutParams.PARENT_ID
            parent.addView(textView, params)
        } else {
            val dividerId = View.generateViewId()
            // Top and bottom margins of 10 dp keep the divider shorter than the cell.
            val dividerTopAndBottomMargin = UiUtil.dpToPx(10f)
            val divider = View(context)
            divider.id = dividerId
            divider.setBackgroundColor(ResHelper.getThemeAttrValue(context, R.attr.divider_color))
            val dividerParams = LayoutParams(
                UiUtil.dpToPx(1f),
                LayoutParams.MATCH_PARENT
            )
            // The divider is pinned to the cell's end, and the text's end is then constrained to
            // the divider's start, so the two share the width without overlapping.
            dividerParams.startToEnd = viewId
            dividerParams.topToTop = LayoutParams.PARENT_ID
            dividerParams.bottomToBottom = LayoutParams.PARENT_ID
            dividerParams.endToEnd = LayoutParams.PARENT_ID
            dividerParams.topMargin = dividerTopAndBottomMargin
            dividerParams.bottomMargin = dividerTopAndBottomMargin
            params.endToStart = dividerId
            parent.addView(textView, params)
            parent.addView(divider, dividerParams)
        }
    }

    fun setButtons(
        buttonList: List<NewsInfoTable.NewsNavigationBar>,
        @ColorRes colorRes: Int = R.color.color_007EFA
    ) {
        // An empty list adds nothing, not even the top divider.
        if (buttonList.isEmpty()) {
            return
        }
        val topDivider = View(context)
        topDivider.setBackgroundColor(ResHelper.getThemeAttrValue(context, R.attr.divider_color))
        val topDividerId = View.generateViewId()
        val topDividerParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            UiUtil.dpToPx(1f).toInt()
        )
        topDividerParams.topToTop = LayoutParams.PARENT_ID
        topDivider.id = topDividerId
        addView(topDivider, topDividerParams)
        // All cells get ids first because each cell's constraints refer to its neighbours' ids,
        // which must exist before the chain is wired.
        val pLayoutList = mutableListOf<ConstraintLayout>()
        buttonList.forEach {
            pLayoutList.add(ConstraintLayout(context).apply { id = View.generateViewId() })
        }
        pLayoutList.forEachIndexed { index, viewGroup ->
            val childParams = createChildParams(topDividerId)
            // The branches are tested in order, so a single entry hits index 0 and is stretched
            // across the full width, never reaching the lastIndex branch. With three entries, cell
            // 0 runs from the parent start to cell 1, cell 1 sits between cells 0 and 2, and cell
            // 2 runs from cell 1 to the parent end. Together they form a horizontal chain whose
            // zero-width cells share the width.
            when (index) {
                0 -> {
                    childParams.startToStart = LayoutParams.PARENT_ID
                    if (pLayoutList.size > 1) {
                        childParams.endToStart = pLayoutList[index + 1].id
                    } else {
                        childParams.width = LayoutParams.MATCH_PARENT
                        childParams.endToEnd = LayoutParams.PARENT_ID
                    }
                    addView(viewGroup, childParams)
                }

                pLayoutList.lastIndex -> {
                    childParams.endToEnd = LayoutParams.PARENT_ID
                    childParams.startToEnd = pLayoutList[index - 1].id
                    addView(viewGroup, childParams)
                }

                else -> {
                    childParams.startToEnd = pLayoutList[index - 1].id
                    childParams.endToStart = pLayoutList[index + 1].id
                    addView(viewGroup, childParams)
                }
            }
        }
        // Only the last cell gets no divider; with three entries, cells 0 and 1 get one.
        pLayoutList.forEachIndexed { index, viewGroup ->
            addButton(viewGroup, buttonList[index], colorRes, index < pLayoutList.lastIndex)
        }
    }

    /**
     * Only the path decides the target: /cs opens the default single conversation and /help opens
     * the web home page, whatever the host or query. Any other path is only logged.
     */
    private fun handleNavigationClick(navigationUrl: String) {
        tryLogOnly {
            val uri = Uri.parse(navigationUrl)
            LogUtil.logInfo("==> Uri:$uri, host:${uri.host}, path:${uri.path}, query:${uri.query}")
            if (uri.path == "/cs") {
                ArouterUtils.openDefaultSingleConversation()
            } else if (uri.path == "/help") {
                ArouterUtils.openWebHomeUrl()
            }
        }
    }

}
