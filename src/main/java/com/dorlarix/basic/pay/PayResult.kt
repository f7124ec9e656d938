package com.dorlarix.basic.pay

/**
 * Alipay's answer to PayTask.payV2: resultStatus is "9000" when paid, and result holds the signed
 * string the server checks.
 */
class PayResult(private val result: Map<String, String>?) {

    fun resultStatus(): String = result?.get("resultStatus") ?: ""

    fun resultData(): String = result?.get("result") ?: ""
}
