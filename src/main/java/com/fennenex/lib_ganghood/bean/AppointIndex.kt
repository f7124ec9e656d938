package com.fennenex.lib_ganghood.bean

/**
 * name：AtIndex
 */
data class AppointIndex(val appoint: Appoint, val start: Int, val end: Int)
