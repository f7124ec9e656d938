/*
 * Custom title bar for a nearby-chat screen that inflates its own layout, then forwards taps from
 * its buttons and name area to one listener. Each click handler keeps its last accepted click time
 * in the view's tag, so repeated taps within 800 ms are ignored. setNameIntro fills the title and
 * intro from group info, chooses the title size and toggles the notice button. showNotice passes
 * the notice on to the marquee child.
 */
package com.calnevio.conversation.nearbychat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.calnevio.base.view.marquee.SimpleMarqueeView
import com.calnevio.conversation.R
import com.calnevio.utils.expand.forbidAccessibility
import com.dorlarix.im.PbGroupNB

class NcTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks receive only clicks that pass the 800 ms debounce.
     */
    interface OnNameViewClickListener {
        fun onMoreClick()
        fun onCloseClick()
        fun onNameClick(name: CharSequence, intro: CharSequence)
        fun onNoticeClick(view: View)
    }

    private var titleView: AppCompatTextView?=null
    private var introView: AppCompatTextView? =null
    private var moreButton: AppCompatImageView? =null
    private var closeButton: AppCompatImageView? =null
    private var noticeButton: AppCompatImageView? =null

    private var nameLayout: ConstraintLayout? =null
    private var marqueeView: SimpleMarqueeView ?=null

    /**
     * Stays null until setOnNameClickListener is called, so earlier clicks still record their time
     * in the tag but notify nobody.
     */
    private var clickListener: OnNameViewClickListener? = null

    /**
     * Inflation must come before initView, because findViewById only finds children once they are
     * attached to this layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_nc_title, this)
        initView()
    }

    private fun initView() {
        titleView = findViewById(R.id.tvTitle)
        introView = findViewById(R.id.tvIntro)
        moreButton = findViewById(R.id.ivMore)
        closeButton = findViewById(R.id.ivClose)
        noticeButton = findViewById(R.id.ivNotice)

        nameLayout = findViewById(R.id.clName)
        marqueeView = findViewById(R.id.marqueeView)

        moreButton?.apply {
            forbidAccessibility()
            setOnClickListener {
                // ignore repeated clicks within 800 ms; the last click time is kept in the view's tag
                val now = System.currentTimeMillis()
                // If the tag is missing or not a Long, the time counts as 0, so the first click
                // always passes.
                val lastClick = getTag(1766613352) as? Long ?: 0L
                // Example: with an accepted click at 1000 ms, a tap at 1500 ms gives 500, which is
                // not above 800, so it is dropped and the tag is left as it was. A tap at 1900 ms
                // gives 900 and is accepted. Each view keeps its own tags, so buttons that use the
                // same key are debounced separately.
                if (now - lastClick > 800L || this is Checkable) {
                    setTag(1766613352, now)
                    clickListener?.onMoreClick()
                }
            }
        }

        closeButton?.apply {
            forbidAccessibility()
            setOnClickListener {
                val now = System.currentTimeMillis()
                val lastClick = getTag(1766613352) as? Long ?: 0L
                if (now - lastClick > 800L || this is Checkable) {
                    setTag(1766613352, now)
                    clickListener?.onCloseClick()
                }
            }
        }

        noticeButton?.apply {
            forbidAccessibility()
            setOnClickListener {
                val now = System.currentTimeMillis()
                val lastClick = getTag(1766613352) as? Long ?: 0L
                if (now - lastClick > 800L || this is Checkable) {
                    setTag(1766613352, now)
                    clickListener?.onNoticeClick(this)
                }
            }
        }

        nameLayout?.apply {
            forbidAccessibility()
            setOnClickListener {
                val now = System.currentTimeMillis()
                val lastClick = getTag(1766613352) as? Long ?: 0L
                if (now - lastClick > 800L || this is Checkable) {
                    setTag(1766613352, now)
                    // A null title or intro text is sent as an empty string.
                    clickListener?.onNameClick(titleView?.text?:"", introView?.text ?:"")
                }
            }
        }
    }

    fun showNotice(notice: PbGroupNB.GroupNBGatewayNotice?) {
        marqueeView?.applyNotice(notice)
    }

    fun setNameIntro(ncInfo: PbGroupNB.GroupNBInfo?) {
        // With null info, the title and intro keep their current content.
        ncInfo ?: return
        titleView?.text = ncInfo.name

        // Text sizes are in sp. With a description, a smaller 12sp title leaves room for the intro
        // line. Without one, the title is 15sp and stands alone.
        if (ncInfo.description.isNotEmpty()) {
            titleView?.textSize = 12f
            introView?.text = ncInfo.description
            introView?.isVisible = true
        } else {
            titleView?.textSize = 15f
            // The text is still set here so that an older description is cleared while the intro
            // is hidden.
            introView?.text = ncInfo.description
            introView?.isVisible = false
        }

        // The notice button appears only when the announcement is not empty.
        noticeButton?.isVisible = ncInfo.announcement.isNotEmpty()

    }

    fun setOnNameClickListener(listener: OnNameViewClickListener) {
        this.clickListener = listener
    }

    fun reset() {
    }
}
