package com.calnevio.base.viewmodel

/**
 * The view error of base's callers: the one of com.dorlarix.basic (code, and a message that is
 * formatted from the code when none is given).
 */
typealias ViewError = com.dorlarix.basic.bean.ViewError
