package com.calnevio.conversation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 群等级页里会员升级次数的占位视图；布局引用它，代码里没有对它的操作。
 */
class GroupVipMemberUpTimesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr)
