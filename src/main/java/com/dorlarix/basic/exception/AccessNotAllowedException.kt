package com.dorlarix.basic.exception

/**
 * 当不应该使用某些函数的时候调用它们。
 */
class AccessNotAllowedException @JvmOverloads constructor(val error: String = "Don't call me.") : RuntimeException(error)
