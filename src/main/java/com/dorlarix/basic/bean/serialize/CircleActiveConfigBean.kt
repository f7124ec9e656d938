/*
 * Immutable holder that groups a list of CircleActive entries with a list of CircleActiveBanner
 * entries.
 */
package com.dorlarix.basic.bean.serialize

data class CircleActiveConfigBean(val actList: List<CircleActive>, val banners: List<CircleActiveBanner>)
