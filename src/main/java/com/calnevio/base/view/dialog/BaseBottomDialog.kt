/*
 * Base for dialogs anchored to the bottom of the screen. onCreate inflates the subclass's layout
 * and then calls doSomething, so subclasses can look up views there. Each time the dialog starts,
 * onStart applies the dim amount, full width, height and bottom gravity to the window.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import com.calnevio.base.R

/**
 * describe : Dialog（底部样式）基类
 */
abstract class BaseBottomDialog constructor(context: Context, styleRes: Int = R.style.BottomCompatDialog) :
    AppCompatDialog(context, styleRes) {

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun doSomething()

    /** The subclasses read their layout's views, which are always there, as non-null. */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    /**
     * -1 marks an unset value, which getDimAmount replaces with 0.5. It is read only in onStart,
     * so a change made while showing applies on the next start.
     */
    private var dimAmount:Float = -1.0F

    /** 对话框的高度，不大于 0 时使用 WRAP_CONTENT */
    fun getHeight(): Int = -1

    /**
     * 获取模糊的比例
     * @return 实际返回模糊比例。默认比例是 0.5
     */
    fun getDimAmount(): Float {
        return if (dimAmount == -1.0F) DEFAULT_DIM_AMOUNT else dimAmount
    }

    /**
     * 例如设置0.5 就是0.5的透明度 0.3就是0.3的透明度
     * @param dimAmount 范围值在0.0F ~ 1.0F 之间, 根据需求可以进行调整
     */
    fun setDimAmount(dimAmount: Float) {
        this.dimAmount = dimAmount
    }

    fun setCanceledOnTouchOutsideEnabled(able: Boolean) {
        this.setCanceledOnTouchOutside(able)
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content must be set before doSomething runs, because the !! in findViewById throws when
        // a view is missing.
        setContentView(getLayoutId())
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        doSomething()
    }

    override fun onStart() {
        super.onStart()
        // Without a window there is nothing to lay out, so the method stops here.
        val window = window ?: return
        val params = window.attributes
        // 背景变暗比例
        params.dimAmount = getDimAmount()
        // 对话框的宽度
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // 对话框的高度
        params.height = if (getHeight() > 0) {
            // getHeight returns -1 here, so in practice the else branch picks WRAP_CONTENT.
            getHeight()
        } else {
            // WRAP_CONTENT = -2
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // 对话框显示在底部
        params.gravity = Gravity.BOTTOM
        // Edits to params take effect through this reassignment of window.attributes.
        window.attributes = params
    }

    companion object {
        // 默认背景变暗比例
        private const val DEFAULT_DIM_AMOUNT: Float = 0.5F
    }
}
