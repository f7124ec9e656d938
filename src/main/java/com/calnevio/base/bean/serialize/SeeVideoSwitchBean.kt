/*
 * Pairs an item bean with a tab bar bean read by Gson from "tabbar".
 */
package com.calnevio.base.bean.serialize

import com.google.gson.annotations.SerializedName

data class SeeVideoSwitchBean(val item: ItemBean,@SerializedName("tabbar")val tabBar: TabbarBean)
