/*
 * Declares a singleton object that has no members.
 */
package com.calnevio.utils.common

object ConvertUtils
