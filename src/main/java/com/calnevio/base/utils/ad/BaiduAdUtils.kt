/*
 * Empty singleton that holds no state and no functions.
 */
package com.calnevio.base.utils.ad

object BaiduAdUtils
