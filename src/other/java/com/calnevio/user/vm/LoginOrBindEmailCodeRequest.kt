/*
 * Requests an email verification code for one address and posts the result code and message to
 * emailCodeLiveData. The enter type picks which repository call is made.
 */
package com.calnevio.user.vm

internal class LoginOrBindEmailCodeRequest(
    private val `$enterType`: Int,
    private val `$viewModule`: PhoneEmailViewModule,
    private val `$emailAddress`: String,
) {
    suspend fun obtainLoginOrBindEmailCode() {
        // Only enter type 301 uses obtainEmailCode; every other value goes to
        // obtainEmailCodeByLPY.
        val result = when (`$enterType`) {
            301 -> {
                `$viewModule`.repPhone.obtainEmailCode(`$emailAddress`)
            }
            else -> {
                `$viewModule`.repPhone.obtainEmailCodeByLPY(`$emailAddress`)
            }
        }
        // On 200 the message is empty. Otherwise the error is interpolated, so a null error posts
        // the text "null".
        if (result.code == 200) {
            `$viewModule`.emailCodeLiveData
                .postValue(Pair(result.code, ""))
        } else {
            `$viewModule`.emailCodeLiveData
                .postValue(Pair(result.code, "${result.error}"))
        }
    }
}
