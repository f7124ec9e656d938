package com.calnevio.base.http.repository

import com.dorlarix.basic.utils.SpUserHelper

/*
    申诉图片
 */
/**
 * url : 图片地址
 */
data class FileAppeal(val url: String = "", var tempToken: String = "", var uid: Long = SpUserHelper.getInstance().uid)
