/*
 * Gson maps the "vip0" and "vip1" arrays to two CallIcePath lists.
 */
package com.calnevio.base.bean.serialize

import com.google.gson.annotations.SerializedName

data class VoipConfigBean(@SerializedName("vip0")val normalPath:List<CallIcePath>,@SerializedName("vip1")val vipPath:List<CallIcePath>)
