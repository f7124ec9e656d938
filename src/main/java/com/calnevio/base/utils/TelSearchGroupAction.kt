/*
 * Opens group apply details with the number parsed as a Long id, returning early on input that is
 * not all digits.
 */
package com.calnevio.base.utils

internal class TelSearchGroupAction(
    private val number: String
) : () -> Unit {
    override fun invoke() {
        if (!SimpleUtils.isAllDigits(number)) return
        ArouterUtils.openGroupApplyDetail(
            number.toLong(),
            true
        )
    }
}
