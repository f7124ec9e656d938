/*
 * Plain value pair linking a banner image URL to its activity URL.
 */
package com.calnevio.base.bean.serialize

data class CircleActiveBanner(val actUrl: String, val bannerUrl: String)
