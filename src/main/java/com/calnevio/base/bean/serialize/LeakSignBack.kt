package com.calnevio.base.bean.serialize

import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbSignIn

/**
 * 补签返回数据
 */
data class LeakSignBack(
    var days : Int = 0,       //签到数
    var dial : PbSignIn.MomentDialStatus?=null,   //转盘数据
    var nums : PbMoment.MomentTimesQueryResponse?=null,//转盘剩余次数 nums
    var isLeak : Boolean = false,       //是否补签
    var isRequestDetail : Boolean = false,  //是否要请求详细的数据
    var tagDay : Int = 0,        //当前日期--具体天数
    var initScore: Int
)
