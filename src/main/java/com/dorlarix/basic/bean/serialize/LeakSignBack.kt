/*
 * Holds sign-in page state in one object; every field except initScore has a default, so initScore
 * must always be passed.
 */
package com.dorlarix.basic.bean.serialize

import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbSignIn

data class LeakSignBack(
    var days: Int = 0,
    var dial: PbSignIn.MomentDialStatus? = null,
    var nums: PbMoment.MomentTimesQueryResponse? = null,
    var isLeak: Boolean = false,//是否可以补签
    var isRequestDetail: Boolean = false,//是否需要查询状态
    var tagDay: Int = 0,//需要补签的日期
    var initScore: Int,//首次打开页面时的蜂蜜
)
