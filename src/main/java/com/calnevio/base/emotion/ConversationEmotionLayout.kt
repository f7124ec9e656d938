/*
 * Chat-screen emotion panel built on a ConstraintLayout. It inflates its child views on
 * construction and applies a minimum height and a themed background. setupEmotions must run first:
 * it stores the listener and wires the send button with an 800 ms repeat-tap guard and the delete
 * button. It also puts an EmotionPageAdapter on the ViewPager2, builds one tab icon per type, and
 * reloads the type 2048 page whenever that page is selected. The other methods use the stored
 * adapter, or switch the buttons and tabs on or off, and do nothing to the pages before setup has
 * run.
 */
package com.calnevio.base.emotion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.calnevio.base.databinding.ConversationEmotionViewBinding
import com.calnevio.utils.resource.ResHelper
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

/**
 * 聊天界面中使用的表情布局
 */
class ConversationEmotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {

        /**
         * 删除按钮被点击的回调处理
         * @param onEmotionIconClickListener 表情按钮的点击监听器
         * @param view 被点击的视图对象
         */
        private fun onDeleteClick(
            onEmotionIconClickListener: OnEmotionIconClickListener,
            view: View
        ) {
            onEmotionIconClickListener.onDeleteButtonClicked()
        }
    }

    /**
     * The layout is inflated with this view as its parent while the object is being built, so
     * every binding view exists before the init block and any later call.
     */
    private val binding = ConversationEmotionViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /** 按钮点击事件监听器*/
    protected var onEmotionIconClickListener: OnEmotionIconClickListener? = null

    /** 分页适配器*/
    private var adapter: EmotionPageAdapter? = null

    init {
        // 设置最小高度和背景颜色
        minimumHeight = context.resources.getDimension(R.dimen.input_menu_extra_height).toInt()
        setBackgroundColor(
            ResHelper.instance.getThemeAttrValue(context, R.attr.title_bar_background_color)
        )
    }

    /**
     * 表情类型转化为图标资源
     * @param types 表情类型数组
     * @return 返回图标资源ID数组
     */
    private fun toIconResources(vararg types: Int): Array<Int> {
        // Each type becomes one icon in the same order as the input. Types 2054 to 2058 map to the
        // values -1 to -5 rather than mipmap ids, and any unknown type falls back to the 2048
        // icon. For example, (2048, 2054, 9999) gives [btn_cb_emojb, -1, btn_cb_emojb].
        return types.map {
            when (it) {
                2048 -> R.mipmap.btn_cb_emojb
                2049 -> R.mipmap.btn_cb_batmb
                2050 -> R.mipmap.btn_cb_hotb
                2051 -> R.mipmap.btn_cb_likesb
                2052 -> R.mipmap.btn_cb_gankb
                2053 -> R.mipmap.btn_cb_bat_lovely
                2054 -> -1
                2055 -> -2
                2056 -> -3
                2057 -> -4
                2058 -> -5
                else -> R.mipmap.btn_cb_emojb
            }
        }.toTypedArray()
    }

    /**
     * 设置表情选择区域
     * @param onEmotionIconClickListener 表情按钮点击监听器
     * @param isScrolling 是否支持滚动
     * @param types 表情类型列表
     */
    fun setupEmotions(
        onEmotionIconClickListener: OnEmotionIconClickListener,
        isScrolling: Boolean,
        vararg types: Int
    ) {
        // 设置监听器
        this.onEmotionIconClickListener = onEmotionIconClickListener
        // 禁止无障碍辅助
        binding.btnEmotionSend.forbidAccessibility()
        val sendButton = binding.btnEmotionSend
        sendButton.forbidAccessibility()
        sendButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // 获取当前时间
                val currentTimeMillis = System.currentTimeMillis()
                val lastClickTime = sendButton.getLastClickTime()
                // 判断是否在短时间内多次点击
                if (currentTimeMillis - lastClickTime > 800L || sendButton is Checkable) {
                    // 设置最终点击时间
                    sendButton.setLastClickTime(currentTimeMillis)
                    // 调用回调函数
                    onEmotionIconClickListener.onSendButtonClicked()
                }
            }
        })
        // 删除按钮点击监听器
        binding.btnDelete.setOnClickListener { view ->
            onDeleteClick(onEmotionIconClickListener, view)
        }
        // 创建表情分页适配器
        val pageAdapter = EmotionPageAdapter(
            this.context,
            isScrolling,
            types.toTypedArray(),
            onEmotionIconClickListener
        )
        // The adapter is kept in a field so that resetDeleteButton, resetAdapter and the page
        // callback can reach it later. A later setupEmotions call replaces it.
        this.adapter = pageAdapter
        binding.contentPager.adapter = pageAdapter
        // 设置表情图标资源
        binding.tabLayout.setTabs(toIconResources(*types), binding.contentPager)
        // 注册页面变化监听器
        binding.contentPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // 切换到经典表情页时刷新该页
                if (2048 == types[position]) {
                    adapter?.reloadPage(2048)
                }
            }
        })
    }

    /**
     * 当前页为经典表情时重新加载该页
     */
    fun resetDeleteButton() {
        // Before setupEmotions has stored an adapter, this does nothing.
        adapter?.let {
            // 当前选中的Tab索引
            val index = binding.contentPager.currentItem
            // currentItem is the selected page index, looked up in the adapter's own types array.
            // The page is reloaded only when that entry is 2048.
            if (2048 == it.types[index]) {
                // 重新加载经典表情页面
                it.reloadPage(2048)
            }
        }
    }

    /**
     * 设置发送按钮与删除按钮是否可见
     * @param visible 是否可见
     */
    fun setSendButtonVisible(visible: Boolean) {
        binding.btnEmotionSend.isVisible = visible
        // The delete button follows the send button: both are shown together, and both are set to
        // GONE when visible is false.
        binding.btnDelete.isGone = !visible
    }

    /**
     * 设置Tab布局是否可见
     * @param visible 是否可见
     */
    fun setTabLayoutVisible(visible: Boolean) {
        binding.tabLayout.isVisible = visible
    }

    /**
     * 将资源释放
     */
    fun resetAdapter() {
        // This does nothing if setup never ran. The field is not cleared, so later calls still
        // reach the same adapter.
        adapter?.releaseAll()
    }
}
