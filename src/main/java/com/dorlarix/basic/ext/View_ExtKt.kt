package com.dorlarix.basic.ext

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.Checkable
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.tabs.TabLayout
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.dorlarix.basic.R
import com.dorlarix.basic.imp.ForbidAccessibilityDelegate
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.components.decoration.ItemDecoration

/**
 * Tag key for the pending click count. It differs from the last-click-time key, so the two values
 * never overwrite each other.
 */
private const val CLICK_TAG: Int = 880098474

/**
 * A missing or non-Long tag reads as 0, so the first click counts as long past.
 */
fun <T : View> T.getLastClickTime(): Long {
    val tag = getTag(1766613352)
    val longTag = tag as? Long
    return longTag ?: 0
}

/**
 * 设置点击时间
 */
fun <T : View> T.setLastClickTime(time: Long) {
    // singleClick, setOnSingleDoubleClick and SingleClickListener all share this one slot, so
    // using them together on one view makes them throttle each other.
    setTag(1766613352, time)
}

/** getLastClickTime / setLastClickTime with the view as the argument. */
@JvmName("lastClickTimeOf")
fun getLastClickTime(view: View): Long = view.getLastClickTime()

@JvmName("updateLastClickTime")
fun setLastClickTime(view: View, time: Long) = view.setLastClickTime(time)

/** The time of the last accepted click, kept in the same slot as getLastClickTime. */
var <T : View> T.lastClickTime: Long
    @JvmName("readLastClickTime") get() = getLastClickTime()
    @JvmName("writeLastClickTime") set(value) = setLastClickTime(value)

/**
 * 遮蔽辅助功能
 */
fun <T : View> T.forbidAccessibility(): T {
    accessibilityDelegate = ForbidAccessibilityDelegate()
    return this
}

/** forbidAccessibility on a view that may be missing; nothing happens for null. */
@JvmName("forbidAccessibilityOrNull")
fun View?.forbidAccessibility() {
    this?.forbidAccessibility()
}

/** forbidAccessibility in the call form some callers use. */
fun forbidAccessibility(view: View?) = view.forbidAccessibility()

/**
 * 设置点击间隔
 * 间隔内只响应第一次
 *
 * @param interval 点击间隔
 */
fun <T : View> T.singleClick(
    interval: Long = 800L,
    l: ((T) -> Unit)?
) {
    // Any accessibility delegate set earlier on this view is replaced.
    forbidAccessibility()
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // Checkable views skip the interval so every toggle reaches the listener. With the default
        // 800 ms, a click 500 ms after the last accepted one is dropped and one at 801 ms passes.
        // The time is stored before l runs, so a throwing listener still starts a new interval.
        if (currentTime - getLastClickTime() > interval || this is Checkable) {
            setLastClickTime(currentTime)
            l?.invoke(this)
        }
    }
}

fun SwipeRefreshLayout.setupSwipeRefresh(refreshListener: () -> Unit) {
    setColorSchemeResources(R.color.color_007FFA)
    setOnRefreshListener { refreshListener.invoke() }
}

fun SwipeRefreshLayout.setDefaultColorScheme() {
    setColorSchemeResources(
        R.color.color_007EFA,
        R.color.color_5AD63A,
        R.color.color_FF9D3B
    )
}

fun SmartRefreshLayout.setDefaultRefreshStyle(context: Context) {
    setRefreshHeader(MaterialHeader(context))
    setRefreshFooter(ClassicsFooter(context))
}


/** setDefaultRefreshStyle under the name callers use, as an extension or with the layout first. */
fun SmartRefreshLayout.setupSmartRefresh(context: Context) = setDefaultRefreshStyle(context)

@JvmName("setupSmartRefreshOf")
fun setupSmartRefresh(layout: SmartRefreshLayout, context: Context) = layout.setDefaultRefreshStyle(context)


/** singleClick under the name some callers use. */
fun <T : View> T.setOnSingleClick(l: View.OnClickListener?, interval: Long = 800L) = singleClick(interval) { l?.onClick(it) }

/** singleClick with the default interval. */
fun <T : View> T.setOnSingleClickDefaults(l: View.OnClickListener?) = singleClick { l?.onClick(it) }

/**
 * 布局适配器
 * @param layoutManager：适配器布局，需要设置滑动大小时，请在这里设置
 */
fun RecyclerView.setLayoutManager(
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
): RecyclerView {
    this.layoutManager = layoutManager
    return this
}

/** setLayoutManager with its default LinearLayoutManager. */
fun RecyclerView.setLayoutManagerDefaults(): RecyclerView = setLayoutManager()

/** setLayoutManager under the name some callers use. */
fun RecyclerView.withLayoutManager(layoutManager: RecyclerView.LayoutManager): RecyclerView {
    this.layoutManager = layoutManager
    return this
}

/**
 * 添加 item 间距
 */
fun RecyclerView.setLayoutManagerWithDecoration(
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
): RecyclerView {
    this.layoutManager = layoutManager
    // Each call adds another decoration, so repeated calls on one view stack the spacing.
    addItemDecoration(
        ItemDecoration(
            1,
            0,
            UiUtil.dpToPx(10f),
            0
        )
    )
    return this
}

/** setLayoutManagerWithDecoration with its default LinearLayoutManager. */
fun RecyclerView.setLayoutManagerWithDecorationDefaults(): RecyclerView = setLayoutManagerWithDecoration()

/**
 * item 按宽度平分
 */
fun RecyclerView.setLayoutManagerWithSpan(
    spanCount: Int = 4,
    layoutManager: RecyclerView.LayoutManager = object : GridLayoutManager(context, spanCount) {
        override fun canScrollVertically(): Boolean {
            return false
        }

        override fun canScrollHorizontally(): Boolean {
            return false
        }
    }
): RecyclerView {
    // When a layoutManager is passed in, spanCount is not used.
    this.layoutManager = layoutManager
    return this
}

/**
 * 不可滑动的适配器
 */
fun RecyclerView.applyLayoutManager(
    layoutManager: RecyclerView.LayoutManager = object : LinearLayoutManager(context) {
        override fun canScrollVertically(): Boolean {
            return false
        }

        override fun canScrollHorizontally(): Boolean {
            return false
        }
    }
): RecyclerView {
    this.layoutManager = layoutManager
    return this
}

/**
 * 设置水平滑动
 */
fun RecyclerView.setHorizontalLinearLayoutManager(): RecyclerView {
    this.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    return this
}

/**
 * 网格滑动
 */
fun RecyclerView.setGridLayoutManager(spanCount: Int = 4): RecyclerView {
    this.layoutManager = GridLayoutManager(context, spanCount)
    return this
}

fun RecyclerView.setFlexLayoutManager(
    flexLayoutManager: FlexboxLayoutManager = FlexboxLayoutManager(context)
): RecyclerView {
    flexLayoutManager.flexDirection = FlexDirection.ROW
    flexLayoutManager.flexWrap = FlexWrap.WRAP
    flexLayoutManager.alignItems = AlignItems.STRETCH
    this.layoutManager = flexLayoutManager
    // Items may draw into the padding area instead of being cut off at it.
    this.clipToPadding = false
    return this
}

/**
 * 绑定适配器
 */
fun RecyclerView.setAdapter(adapter: RecyclerView.Adapter<*>, hasFixedSize: Boolean = true) {
    this.adapter = adapter
}

/** setAdapter with its default hasFixedSize. */
fun RecyclerView.setAdapterDefaults(adapter: RecyclerView.Adapter<*>) = setAdapter(adapter)

fun RecyclerView.disableItemAnimations() {
    (itemAnimator as? DefaultItemAnimator)?.run {
        supportsChangeAnimations = false
        addDuration = 0
        changeDuration = 0
        moveDuration = 0
        removeDuration = 0
        moveDuration = 0
    }
}

/**
 * 使 TextView 的链接可点击
 */
fun TextView.enableLinkMovement() {
    movementMethod = LinkMovementMethod.getInstance()
}



/**
 * TabLayout 与 ViewPager 绑定
 * @param viewPager
 * @return: Pair<TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener> 返回的实例可用于移除监听器
 *
 */
fun TabLayout.bindTabWithViewPager(
    viewPager: ViewPager
): Pair<TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener> {
    // TabLayout Tab 选择监听
    val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                // Setting the page calls pageListener, which selects this same tab again.
                // TabLayout reports that as a reselect, which is ignored here, so the two
                // listeners do not loop.
                viewPager.currentItem = it.position
            }
        }

        override fun onTabReselected(p0: TabLayout.Tab?) {}
        override fun onTabUnselected(p0: TabLayout.Tab?) {}
    }

    // ViewPager 页面变记录监听
    val pageListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) =
            this@bindTabWithViewPager.selectTab(this@bindTabWithViewPager.getTabAt(position))

        override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
        override fun onPageScrollStateChanged(p0: Int) {}
    }

    // 绑定监听器
    addOnTabSelectedListener(tabListener)
    // Both listeners stay registered until the caller removes them using the returned pair.
    viewPager.addOnPageChangeListener(pageListener)

    return Pair(tabListener, pageListener)
}

/**
 * 将dp值转换为px值
 */
fun View.dpToPx(dp: Float): Int {
    // 获取当前设备的像素密度
    val density = this.context.resources.displayMetrics.density
    // 根据像素密度将dp值转换为px值
    return (dp * density + 0.5f).toInt()
}

// 将 dp 转换为 px，并四舍五入
fun View.dpIntToPx(dp: Int): Int {
    val density = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds positive results to the nearest pixel. At density 2.75,
    // 3 dp is 8.25 and gives 8, while 2 dp is 5.5 + 0.5 and gives 6.
    return (dp * density + 0.5f).toInt()
}

/**
 * 将 px 转换为 dp
 */
fun View.pxToDp(px: Int): Int {
    val density = this.context.resources.displayMetrics.density
    // Same rounding the other way: at density 2.75, 100 px is about 36.36 and gives 36.
    return (px / density + 0.5f).toInt()
}

/**
 * 将 sp 转换为 px
 */
fun View.spToPx(sp: Int): Int {
    // 使用 TypedValue 将 sp 转换为像素
    val pxFloat = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        sp.toFloat(),
        this.context.resources.displayMetrics
    )

    // 将 Float 类型的像素转换为 Int 类型的像素，并四舍五入
    return (pxFloat + 0.5f).toInt()
}

/**
 * 获取主题颜色
 */
@ColorInt
fun View.getThemeColor(@AttrRes colorResId: Int): Int {
    val typedValue = TypedValue()
    // With resolveRefs false, a reference attribute leaves the referenced resource id in data, and
    // data is read as a color resource id; a literal color in the theme is data itself.
    val foundAttr = context.theme.resolveAttribute(colorResId, typedValue, false)


    return if (foundAttr) {
        if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) typedValue.data
        else ContextCompat.getColor(context, typedValue.data) // 获取attribute的颜色
    } else {
        // Falls back to black when the theme does not define the attribute.
        ContextCompat.getColor(context, R.color.black) // 默认值
    }
}

/**
 * 获取指定颜色资源值
 */
@ColorInt
fun View.getColorFromRes(@ColorRes colorResId: Int) = ContextCompat.getColor(this.context, colorResId)

/**
 * 获取主题资源
 */
@DrawableRes
fun View.getThemeResourceId(@AttrRes colorResId: Int): Int {
    val typedValue = TypedValue()
    val foundAttr = context.theme.resolveAttribute(colorResId, typedValue, false)
    // 0 means the attribute is not defined in the theme.
    return if (foundAttr) {
        typedValue.data
    } else {
        0
    }
}

/**
 * 双击事件
 * @param onSingleClick 单击事件
 * @param onDoubleClick 双击事件
 * @param singleClickInterval 单击间隔
 * @param doubleClickInterval 双击间隔
 */
fun View.setOnSingleDoubleClick(
    onSingleClick: ((View) -> Unit)? = null,
    onDoubleClick: ((View) -> Unit)? = null,
    singleClickInterval: Long = 800L,
    doubleClickInterval: Long = 800L
) {
    // Clicks are counted on the view tag. Only the first click schedules the 300 ms check, and
    // clicks past the second are ignored until the reset.
    setOnClickListener {
        // 添加点击记录
        this.setClickCount(this.getClickCount() + 1)
        // 仅允许记录两次点击
        if (this.getClickCount() > 2) return@setOnClickListener
        // 添加延迟检测双击是否产生
        if (this.getClickCount() == 1) {
            // The single callback therefore fires 300 ms after the tap. Both branches share the
            // last-click time, so with the 800 ms defaults a single or double within 800 ms of the
            // last accepted one is dropped.
            postDelayed({
                val currentTime = System.currentTimeMillis()
                if (this.getClickCount() == 1) {
                    // 第二次点击时间未产生,检测是否存在单击
                    if (currentTime - this.getLastClickTime() >= singleClickInterval) {
                        // 记录单击时间
                        this.setLastClickTime(currentTime)
                        // 调用单击时间回调
                        onSingleClick?.invoke(this)
                    }
                } else {
                    // 第二次点击时间产生,检测是否符合双击间隔
                    if (currentTime - this.getLastClickTime() >= doubleClickInterval) {
                        // 记录双击时间
                        this.setLastClickTime(currentTime)
                        // 调用双击事件回调
                        onDoubleClick?.invoke(this)
                    }
                }
                // The count resets whether or not a callback fired, so the next click starts a new
                // burst.
                this.setClickCount(0)
            }, 300L)
        }
    }
}

/**
 * 获取点击次数
 */
fun View.getClickCount(): Int {
    val clickCount = getTag(CLICK_TAG)
    // A missing or non-Int tag reads as 0.
    if (clickCount is Int) {
        return clickCount
    }
    return 0
}

/**
 * 设置点击次数
 */
fun View.setClickCount(count: Int) {
    setTag(CLICK_TAG, count)
}

/** sp to px as a Float, e.g. a default for TypedArray.getDimension. */
fun spIntToPx(sp: Int): Float = UiUtil.instance.spToPx(sp).toFloat()

/** Hides the view without keeping its space. */
fun View.gone() {
    visibility = View.GONE
}

/** Shows the view when [visible], else hides it without keeping its space. */
fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
