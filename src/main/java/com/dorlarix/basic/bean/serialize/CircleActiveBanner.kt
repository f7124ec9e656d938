/*
 * Immutable value holding two URL strings; equality and hashing use both.
 */
package com.dorlarix.basic.bean.serialize

data class CircleActiveBanner(val actUrl: String, val bannerUrl: String)
