/*
 * Holds one item of a bottom push dialog: its text, text color, an optional hint, a payload of any
 * type and a click callback that receives the item itself. The primary constructor generates Java
 * overloads through JvmOverloads. Four secondary constructors let callers pass a string resource,
 * a hint or a custom color, and any value left out falls back to the color_007EFA resource and an
 * empty hint.
 */
package com.calnevio.base.model.bean

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

import com.calnevio.base.R
import com.calnevio.base.utils.UiUtil

/**
 * 使用于BottomPushDialog 便捷构建BottomPushDialog 具体文字内容item
 *
 */
class BottomPushDialogBean @JvmOverloads constructor(
        /**
         * 列表项文字展示
         */
        var itemStr: String,
        /**
         * 列表项文字颜色
         */
        @ColorInt
        var itemStrColor: Int = UiUtil.instance.getColor(R.color.color_007EFA),
        /**
         * 第二个hint提示语
         */
        var itemHintStr: String = "",
        /**
         * 传递给bottomPushDialogBean点击回调的数据
         */
        var data: Any? = null,
        /**
         * 列表项点击监听
         */
        var listener: ((BottomPushDialogBean) -> Unit)? = null
) {

    /**
     * Resolves the string resource through UiUtil and then delegates to the constructor that takes
     * text, data and listener.
     */
    constructor(@StringRes itemStrRes: Int, data: Any? = null, listener: ((BottomPushDialogBean) -> Unit)? = null) : this(UiUtil.instance.getString2(itemStrRes), data, listener)

    /**
     * A call such as ("Delete", someObject) lands here. An Int second argument binds instead to
     * the primary constructor's color parameter, because Int is more specific than Any?.
     */
    constructor(itemStr: String, data: Any?, listener: ((BottomPushDialogBean) -> Unit)? = null) : this(itemStr, UiUtil.instance.getColor(R.color.color_007EFA), "", data, listener)
    /**
     * Two strings select this overload: the second one becomes the hint, and the color takes its
     * default.
     */
    constructor(itemStr: String, itemHintStr: String, data: Any?, listener: ((BottomPushDialogBean) -> Unit)? = null) : this(itemStr, UiUtil.instance.getColor(R.color.color_007EFA), itemHintStr, data, listener)
    /**
     * Sets a custom color while keeping the hint empty.
     */
    constructor(itemStr: String, @ColorInt itemStrColor: Int, data: Any?, listener: ((BottomPushDialogBean) -> Unit)? = null) : this(itemStr, itemStrColor, "", data, listener)

}
