/*
 * Base dialog that builds a ViewBinding in onCreate, sets its root as the content and passes
 * savedInstanceState to initView. In onStart, when getHorizontalPaddingDp returns a positive
 * value, it makes the window full width with wrap-content height and 0.5 dim, and insets the
 * content with padding on the decor view. show and dismiss only act when they would change the
 * showing state.
 */
package com.dorlarix.basic.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.tryLogOnly

/**
 * 集成 ViewBinding 的 Dialog 封装
 *
 * @param T ViewBinding 类型
 */
abstract class BaseDialog<T : ViewBinding>(
    context: Context,
    @StyleRes themeResId: Int = R.style.DialogStyle
) : AppCompatDialog(context, themeResId) {

    /**
     * 视图绑定对象
     */
    lateinit var binding: T
        /**
         * Assigned once in onCreate; before that, read it only after checking
         * isBindingInitialized.
         */
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
        initView(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // 处理设置左右padding的逻辑
        val padding = getHorizontalPaddingDp()
        // Returning 0 or less from getHorizontalPaddingDp leaves the window at its theme defaults.
        if (padding > 0) {
            // Example: the default 30 dp on a density-2 screen becomes 60 px on each side.
            val paddingPx = SizeUtils.dp2px(padding.toFloat())
            window?.let { window ->
                val layoutParams = window.attributes
                layoutParams.dimAmount = 0.5f
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // 设置左右padding
                window.decorView.setPadding(paddingPx, 0, paddingPx, 0)
                window.attributes = layoutParams
            }
        }
    }

    /**
     * 创建视图绑定对象
     *
     * @return 视图绑定对象
     */
    abstract fun createBinding(): T

    /**
     * 初始化视图
     *
     * @param savedInstanceState Bundle 值
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 判断 binding 是否已初始化
     */
    fun isBindingInitialized(): Boolean = ::binding.isInitialized

    /**
     * 获取左右padding（单位：dp）
     * 默认只有左右padding为30dp
     */
    open fun getHorizontalPaddingDp(): Int = 30

    override fun dismiss() {
        tryLogOnly {
            // Skipping the call when the dialog is not showing makes repeated dismiss calls
            // no-ops.
            if (isShowing) super.dismiss()
        }
    }

    override fun show() {
        tryLogOnly {
            if (!isShowing) super.show()
        }
    }
}
