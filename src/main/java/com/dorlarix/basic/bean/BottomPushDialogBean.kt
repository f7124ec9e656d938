/*
 * Describes one item of a bottom dialog: its text, color, hint, tag and click callback; the
 * secondary constructors fill in the color_007EFA default and an empty hint.
 */
package com.dorlarix.basic.bean

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.dorlarix.basic.R
import com.dorlarix.basic.utils.UiUtil

class BottomPushDialogBean @JvmOverloads constructor(
    val itemStr: String,
    @ColorInt val itemColor: Int = UiUtil.getColor(R.color.color_007EFA),
    val itemHintStr: String = "",
    val tag: Any? = null,
    val callback: ((BottomPushDialogBean) -> Unit)? = null
) {
    /**
     * Resolves to the (String, tag, callback) constructor below, which supplies the default color
     * and empty hint, after UiUtil.getString2 turns the resource id into text.
     */
    constructor(
        @StringRes itemStrRes: Int,
        tag: Any? = null,
        callback: ((BottomPushDialogBean) -> Unit)? = null
    ) : this(UiUtil.getString2(itemStrRes), tag, callback)

    constructor(
        itemStr: String,
        tag: Any?,
        callback: ((BottomPushDialogBean) -> Unit)? = null
    ) : this(itemStr, UiUtil.getColor(R.color.color_007EFA), "", tag, callback)

    constructor(
        itemStr: String,
        itemHintStr: String,
        tag: Any?,
        callback: ((BottomPushDialogBean) -> Unit)? = null
    ) : this(itemStr, UiUtil.getColor(R.color.color_007EFA), itemHintStr, tag, callback)

    constructor(
        itemStr: String,
        @ColorInt itemColor: Int,
        tag: Any?,
        callback: ((BottomPushDialogBean) -> Unit)? = null
    ) : this(itemStr, itemColor, "", tag, callback)
}
