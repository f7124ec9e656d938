/*
 * Holds a banner's image path and the url its tap opens.
 */
package com.calnevio.base.bean

data class BannerAdBean(
    val imgPath: String,
    val url: String
)
