/*
 * Same code, error and body wrapper for any body type; success needs code 200 and a non-null body.
 */
package com.fennenex.lib_ganghood.http

data class ApiResponseNormal<T>(var code: Int, var error: String, val body: T?) {

    fun success() = code == ApiResponse.SUCCESS_CODE && body != null
}
