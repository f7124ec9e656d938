/*
 * Extension helpers for Android views: throttled and single/double click handling, RecyclerView
 * layout and item-animation setup, dp/sp/px conversion, visibility flags, theme colour lookup and
 * TabLayout/ViewPager wiring. Click state that must outlive a listener (the last accepted click
 * time and a pending tap count) is kept in view tags, so every throttled listener on the same view
 * shares one timestamp. singleClick and setOnDoubleClick install a ForbidAccessibilityDelegate
 * before setting their listener. Because a view holds one click listener, the last click helper
 * called on it replaces the earlier ones. The RecyclerView setters return the receiver so calls
 * can be chained.
 */
@file:JvmName("ViewClickUtils")

package com.calnevio.base.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.calnevio.base.R
import com.calnevio.base.imp.ForbidAccessibilityDelegate
import com.calnevio.base.utils.UiUtil
import com.calnevio.base.view.components.decoration.ItemDecoration
import com.calnevio.logger.LogUtil
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.tabs.TabLayout
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

/**
 * Runs block only if more than `time` ms have passed since the last accepted click. With time 800,
 * taps at 1000 and 1500 run once, since 500 is not above 800, and a tap at 1900 runs again, since
 * 900 is. The stored time starts at 0, so the first tap always passes. Checkable views skip the
 * window and run on every tap.
 */
fun <T : View> T.singleClick(time: Long = 800L, block: (T) -> Unit) {
    forbidAccessibility()
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View?) {
            val currentClickTime = System.currentTimeMillis()
            if ( currentClickTime - lastClickTime > time
                || this@singleClick is Checkable
            ) {
                // Only accepted clicks move the timestamp, so the window is measured from the last
                // run, not from the last tap.
                lastClickTime = currentClickTime
                block(this@singleClick)
            }
        }
    })
}

/**
 * Same window rule as the block form, but forwards to a listener and passes the receiver rather
 * than the view argument. A null listener still updates the timestamp, so it consumes the window.
 */
fun <T : View> T.singleClick(onClickListener: View.OnClickListener?, time: Long = 800L) {
    forbidAccessibility()
    this.setOnClickListener { view ->
        val currentClickTime = System.currentTimeMillis()
        if ( currentClickTime - lastClickTime > time
            || this is Checkable
        ) {
            lastClickTime = currentClickTime
            onClickListener?.onClick(this)
        }
    }
}

fun RecyclerView.setupLayoutManager(layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)): RecyclerView {
    this.layoutManager = layoutManager
    return this
}

fun RecyclerView.setHorizontalLayoutManager(): RecyclerView {
    this.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    return this
}

/**
 * The default linear manager reports no scrolling in either direction, so the list itself never
 * scrolls.
 */
fun RecyclerView.attachLayoutManager(layoutManager: RecyclerView.LayoutManager = object : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean = false
    override fun canScrollHorizontally(): Boolean = false
}): RecyclerView {
    this.layoutManager = layoutManager
    return this
}

fun RecyclerView.setLayoutManagerWithDecoration(layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)): RecyclerView {
    this.layoutManager = layoutManager
    // addItemDecoration appends, so calling this twice on one list stacks two decorations.
    this.addItemDecoration(ItemDecoration(1, 0, UiUtil.instance.dpToPx(10f), 0))
    return this
}

fun RecyclerView.setGridLayoutManager(spanCount: Int = 4): RecyclerView {
    val layoutManager = GridLayoutManager(context, spanCount)
    this.layoutManager = layoutManager
    return this
}

fun RecyclerView.setFlexLayoutManager(layoutManager: FlexboxLayoutManager = FlexboxLayoutManager(context)): RecyclerView {
    layoutManager.run {
        // Row direction with wrapping lays items left to right and starts a new line when one is
        // full; STRETCH makes items fill the height of their line.
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        alignItems = AlignItems.STRETCH
    }
    this.layoutManager = layoutManager
    // Lets items draw into the list's padding instead of being cut off at it.
    clipToPadding = false
    return this
}

fun RecyclerView.setRecyclerAdapter(adapter: RecyclerView.Adapter<*>, hasStatleIds: Boolean = true) {
    this.adapter = adapter
}

fun View.spToPx(sp: Int): Int {
    // Adding 0.5 before truncating rounds to the nearest pixel for non-negative values: 14sp at a
    // scaled density of 2.75 gives 38.5, plus 0.5 is 39.
    return (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp.toFloat(),
            this.context.resources
                    .displayMetrics
    ) + 0.5f).toInt()
}


fun View.pxToDp(px:Int): Int {
    val scale: Float = context.resources.displayMetrics.density
    // Example: 45 px at density 3 gives 15.0 + 0.5, which truncates to 15; 46 px gives about
    // 15.83, also 15.
    return (px / scale + 0.5f).toInt()
}

fun View.dpToPx(dip: Float): Int {
    // Example: 10dp at density 2.625 gives 26.25 + 0.5 = 26.75, truncated to 26.
    return (dip * context.resources.displayMetrics.density + 0.5f).toInt()
}

fun View.intDpToPx(dip: Int): Int {
    return (dip * context.resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * Returns "" for empty text, and also for text that is only whitespace, once it is trimmed.
 */
fun EditText.getTrimmedText() = if (this.text.isNullOrEmpty()) "" else this.text.toString().trim()

fun <T : View> View.findView(@IdRes id: Int): T = findViewById(id)
fun <T : View> RecyclerView.ViewHolder.findItemView(@IdRes id: Int): T = this.itemView.findViewById(id)

fun SwipeRefreshLayout.setRefreshListener(refreshListener: () -> Unit) {
    this.apply {
        // A single colour, which replaces any colour scheme set before.
        setColorSchemeResources(R.color.color_007FFA)
        setOnRefreshListener(refreshListener)

    }
}

fun SwipeRefreshLayout.setDefaultColorScheme(){
    // The refresh spinner cycles through these three colours in order.
    this.setColorSchemeResources(R.color.color_007EFA, R.color.color_5AD63A, R.color.color_FF9D3B)
}

fun SmartRefreshLayout.setupRefreshHeaderFooter(context: Context){
    this.setRefreshHeader(MaterialHeader(context))      //设置头布局
    this.setRefreshFooter(ClassicsFooter(context))      //设置尾布局
}

//扩展tablayou 绑定ViewPger
fun TabLayout.bindWithViewPager(viewPager: ViewPager):Pair<TabLayout.OnTabSelectedListener,ViewPager.OnPageChangeListener> {
    // Selecting a tab moves the pager, and the pager's page change selects the matching tab,
    // keeping both in step in either direction.
    val mOnTabSelectedListener: TabLayout.OnTabSelectedListener =
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    //当tab选中则viewpger切换到对应的页面
                    viewPager.currentItem = this.position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }
    //当viewpager切换页面触发
    val mOnPageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                //当页面切换了,切换tabLayout的tab选中
                this@bindWithViewPager.selectTab(this@bindWithViewPager.getTabAt(position))
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
    // The returned pair lets the caller remove both listeners later; nothing here removes them.
    this.addOnTabSelectedListener(mOnTabSelectedListener)
    viewPager.addOnPageChangeListener(mOnPageChangeListener)
    return Pair(mOnTabSelectedListener,mOnPageChangeListener)
}

//防止越界问题
fun TabLayout.selectTabSafely(position: Int) {
    // Only the upper bound is checked: positions at or past tabCount return without changing the
    // selection.
    if (position >= this.tabCount) return
    val tab = this.getTabAt(position)
    this.selectTab(tab)
}

fun TextView.enableLinkMovement() {
    // Makes links and clickable spans in the text respond to taps.
    movementMethod = LinkMovementMethod.getInstance()
}

//TabLayout添加选中回调
fun TabLayout.addOnTabSelectedCallback(callback: ((position: Int) -> Unit)?): TabLayout.OnTabSelectedListener {
    // The callback fires only on selection, not on reselecting the current tab. A null callback
    // still registers a listener that does nothing.
    val listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                val position = it.position
                callback?.invoke(position)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    this.addOnTabSelectedListener(listener)
    return listener
}

//去掉动画效果
fun RecyclerView.setNoItemAnimations() {
    (itemAnimator as? DefaultItemAnimator)?.run {
        // Runs only when the animator is a DefaultItemAnimator; a custom or null animator is left
        // as it is. Disabling change animations stops updated items from crossfading.
        supportsChangeAnimations = false
        addDuration = 0
        changeDuration = 0
        moveDuration = 0
        removeDuration = 0
        moveDuration = 0
    }
}

fun View.animateAlpha(start: Float = 0.2f, end: Float = 1f, duration:Long = 500, onEnd: (() -> Unit)? = null) {
    // The animation starts at once from `start` to `end`. onEnd is called from onAnimationEnd,
    // which also fires if the animation is cancelled.
    val anim = ObjectAnimator.ofFloat(this, "alpha", start, end).apply {
        this.duration = duration
        start()
    }
    anim.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onEnd?.invoke()
        }
    })
}

//改为快一点的时长
fun RecyclerView.setFastItemAnimations() {
    (itemAnimator as? DefaultItemAnimator)?.run {
        // Keeps change animations on with shorter durations: 120 ms for adds and removes, 250 ms
        // for changes and moves.
        supportsChangeAnimations = true
        addDuration = 120
        changeDuration = 250
        moveDuration = 250
        removeDuration = 120
        moveDuration = 250
    }
}

var View.isGone: Boolean
    get() {
        // Both setters below map false to VISIBLE, so clearing isGone never restores INVISIBLE.
        return visibility == View.GONE
    }
    set(value) {
        visibility = if (value) View.GONE else View.VISIBLE
    }

var View.isVisible: Boolean
    get() {
        // False for both INVISIBLE and GONE; setting false hides with GONE.
        return visibility == View.VISIBLE
    }
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

var View.isInvisible: Boolean
    get() {
        return visibility == View.INVISIBLE
    }
    set(value) {
        visibility = if (value) View.INVISIBLE else View.VISIBLE
    }


@ColorInt
fun View.getThemeColor(@AttrRes resId: Int): Int {
    val typedValue = TypedValue()
    // Since resolveRefs is false, data holds the referenced resource id, which getColor then
    // loads, or a literal color given in the theme, which is returned as it is. An attribute that
    // cannot be resolved falls back to black.
    return if (context.theme.resolveAttribute(resId, typedValue, false)) {
        if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) typedValue.data
        else ContextCompat.getColor(context, typedValue.data)
    } else {
        ContextCompat.getColor(context, R.color.black)
    }
}

/**
 * 给View 直接设置点击延时事件
 */
fun View.setOnSingleDoubleClick(
    onClick: ((View) -> Unit)? = null,
    onDoubleClick: ((View) -> Unit)? = null,
    clickDelayTm: Long = 800,
    doubleClickDelayTm: Long = 800
) {
    // The first tap schedules a check 300 ms later. A second tap inside that time raises the count
    // to 2, so the check takes the double-click branch; further taps before the check are ignored.
    // Example: taps at 0 and 200 ms call onDoubleClick at 300 ms, if doubleClickDelayTm has passed
    // since the last accepted click. That timestamp is shared with singleClick on the same view.
    setOnClickListener {
        clickCount += 1
        val count = clickCount
        if (count > 2) return@setOnClickListener
        if (count == 1) {
            postDelayed({
                val currentClickTime = System.currentTimeMillis()
                if (clickCount == 1) {
                    if ( currentClickTime - lastClickTime >= clickDelayTm) {
                        lastClickTime = currentClickTime
                        onClick?.invoke(this)
                    }
                } else {
                    if (currentClickTime - this.lastClickTime >= doubleClickDelayTm) {
                        lastClickTime = currentClickTime
                        onDoubleClick?.invoke(this)
                    }
                }
                // Reset runs whether or not a callback passed its time gate, so the next tap
                // starts a new sequence.
                clickCount = 0
            }, 300)
        }
    }
}

/**
 * Kept in a view tag so the count lives with the view rather than with one listener; a missing or
 * non-Int tag reads as 0.
 */
var View.clickCount: Int
    get() {
        return getTag(880098474) as? Int ?: 0
    }
    set(value) {
        setTag(880098474, value)
    }

var <T : View> T.lastClickTime: Long
    /**
     * The JvmName annotations keep the property's accessors from clashing with the
     * getLastClickTime and setLastClickTime functions below, which have the same JVM signatures.
     */
    @JvmName("readLastClickTime") get() = getLastClickTime()
    @JvmName("writeLastClickTime") set(value) = setLastClickTime(value)

/**
 * Reads 0 when no click has been stored, so a first click passes any time window.
 */
fun <T : View> T.getLastClickTime(): Long = getTag(1766613352) as? Long ?: 0

fun <T : View> T.setLastClickTime(time: Long) {
    setTag(1766613352, time)
}

/** singleClick under the name some callers use. */
fun <T : View> T.setOnThrottleClickListener(l: View.OnClickListener?, time: Long = 800L) = singleClick(l, time)

/**
 * Does nothing on a null receiver. Each call sets a new delegate, which replaces any accessibility
 * delegate the view already had.
 */
fun View?.forbidAccessibility() {
    if(this == null){
        return
    }
    this.setAccessibilityDelegate(ForbidAccessibilityDelegate())
}

/** Readies a view before its click handler is set: it is kept out of accessibility. */
fun View.prepareView() = forbidAccessibility()

/** Readies a list before it is used: it is kept out of accessibility, as clickable views are. */
fun RecyclerView.setupRecycler() = forbidAccessibility()

/**
 * Both times live in this listener's closure, not in tags, so they are separate from
 * lastClickTime. Example: taps at 0 and 500 run block, since 500 ≤ 1000, and lastTime2 becomes
 * 500. A tap at 1200 is within 1000 of the last double click, so it only restarts timing. A tap at
 * 1700 passes that check, and 1700 − 1200 = 500 runs block again.
 */
fun <T : View> T.setOnDoubleClick(block: (T) -> Unit) {
    forbidAccessibility()
    val WAIT_TIME = 1000L // 双击间隔
    // 上次的 点击 时间
    var lastTime1 = 0L
    var lastTime2 = 0L
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View?) {
            val currentTimeMillis = System.currentTimeMillis()
            // lastTime1 is 0 only before the first tap, which is just recorded.
            if (lastTime1 == 0L) {
                // 首次进入，或者还没开始双击
                lastTime1 = currentTimeMillis
                LogUtil.logDebug("==> 第一次点击")
                return
            }
            // lastTime2 is set only when a double click runs the block.
            if (lastTime2 != 0L) {
                // 判断当前时间与上一次双击的时间，间隔不超过1秒则视为太近，重新计时
                val currentInterval = currentTimeMillis - lastTime2
                if (currentInterval <= WAIT_TIME) {
                    lastTime1 = currentTimeMillis
                    LogUtil.logDebug("==> 距离上次双击时间太近")
                    return
                }
            }

            // 判断当前时间 与上一次时间，看双击间隔，超过1秒则重新计时
            val currentInterval = currentTimeMillis - lastTime1
            if (currentInterval <= WAIT_TIME) {
                block(this@setOnDoubleClick)
                lastTime2 = currentTimeMillis
            } else {
                LogUtil.logDebug("==> 双击时间相距较大")
            }
            // Every tap that reaches here becomes the first tap of the next pair, whether or not
            // block ran.
            lastTime1 = currentTimeMillis
        }
    })
}
