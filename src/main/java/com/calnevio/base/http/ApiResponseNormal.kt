/*
 * Same shape as ApiResponse but with a body of any type, where success needs code 200 and a
 * non-null body.
 */
package com.calnevio.base.http

data class ApiResponseNormal<T>(
    var code: Int,
    var error: String,
    val body: T?,
) {
    fun success(): Boolean {
        return code == 200 && body != null
    }
}
