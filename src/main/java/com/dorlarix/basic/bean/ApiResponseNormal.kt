/*
 * Same status wrapper as ApiResponse, but the body may be any type.
 */
package com.dorlarix.basic.bean

data class ApiResponseNormal<out T>(
    var code: Int,
    var error: String,
    val body: T?
) {
    fun success(): Boolean = code == 200 && body != null
}
