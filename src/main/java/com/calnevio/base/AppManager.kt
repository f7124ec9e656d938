package com.calnevio.base

/** The activity stack of base's callers: the one of com.dorlarix.basic. */
typealias AppManager = com.dorlarix.basic.AppManager
