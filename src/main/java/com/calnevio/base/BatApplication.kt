package com.calnevio.base

/** The application class of base's callers: the one of com.dorlarix.basic. */
typealias BatApplication = com.dorlarix.basic.BatApplication
