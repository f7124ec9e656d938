/*
 * Groups the activity entries and banners that make up one configuration.
 */
package com.calnevio.base.bean.serialize

data class CircleActiveConfigBean(
    val actList: List<CircleActive>,
    val banners: List<CircleActiveBanner>
)
