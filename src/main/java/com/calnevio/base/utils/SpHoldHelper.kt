package com.calnevio.base.utils

/** The global preferences of base's callers: the ones of com.dorlarix.basic. */
typealias SpHoldHelper = com.dorlarix.basic.utils.SpHoldHelper
