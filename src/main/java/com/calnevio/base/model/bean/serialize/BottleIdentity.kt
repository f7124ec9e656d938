package com.calnevio.base.model.bean.serialize

//身份
data class BottleIdentity(
        val avator:String="",
        val nickName:String=""
)
