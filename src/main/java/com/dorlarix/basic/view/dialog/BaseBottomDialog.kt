/*
 * Base for bottom-docked dialogs built on AppCompatDialog. onCreate builds the subclass's binding,
 * sets it as the content, makes the dialog cancelable by back press and outside touch, then calls
 * initViews. onStart then sizes the window to full width with wrap-content height, applies the dim
 * amount and docks it at the bottom.
 */
package com.dorlarix.basic.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding
import com.dorlarix.basic.R

abstract class BaseBottomDialog<T : ViewBinding>(
    context: Context,
    themeResId: Int = R.style.BottomCompatDialog,
) : AppCompatDialog(context, themeResId) {

    /** 视图绑定实例（子类初始化） */
    private lateinit var _binding: T
    protected val binding: T
        get() = _binding
    /**
     * -1 is the sentinel for DEFAULT_DIM_AMOUNT; getDimAmount returns 0.5 while it stays -1.
     */
    private var dimAmount: Float = -1f

    companion object {
        // 默认背景暗化度
        private const val DEFAULT_DIM_AMOUNT = 0.5f

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化ViewBinding并设置根视图
        _binding = createBinding()
        setContentView(_binding.root)

        // 设置对话框交互参数
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        // 初始化视图
        initViews()
    }

    /**
     * 配置底部弹出样式
     * 1. 设置窗口宽度为MATCH_PARENT
     * 2. 添加背景暗化效果
     * 3. 窗口停靠在屏幕底部
     */
    public override fun onStart() {
        super.onStart()
        // 窗口参数配置
        window?.apply {
            attributes.apply {
                if (isMatchWidth()) {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = if (getFixedHeight() > 0) getFixedHeight() else ViewGroup.LayoutParams.WRAP_CONTENT  // 固定高度
                }
                // Inside apply, this assigns the LayoutParams dimAmount field, not the private
                // dimAmount property of this class.
                dimAmount = getDimAmount() // 背景变暗
                gravity = Gravity.BOTTOM
            }
            // Passing the attributes back through the setter makes the window apply the changed
            // params.
            attributes = attributes
        }
    }


    /**
     * 创建视图绑定实例必须实现的方法
     */
    abstract fun createBinding(): T

    /**
     * 初始化视图和交互逻辑必须实现的方法
     */
    abstract fun initViews()

    protected open fun isMatchWidth() = true

    /**
     * Not open, so subclasses cannot override it and the height set in onStart is always
     * WRAP_CONTENT.
     */
    fun getFixedHeight() = -1  // -1表示使用WRAP_CONTENT

    fun getDimAmount(): Float =
        if (dimAmount == -1f) DEFAULT_DIM_AMOUNT else dimAmount

}
