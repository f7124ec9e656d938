package com.calnevio.base.model.bean.serialize

/**
 * Neither field has a default, so every caller must pass both.
 */
data class BottleEvent(val isMe: Boolean,val num:Int)//0:不显示粒子雨 1显示粒子雨  num 接的谁的瓶子
