package com.calnevio.base.utils

/**
 * Does nothing for non-numeric text; TelLinkMenuAction runs it inside tryLogged.
 */
internal class SearchGroupByNumberAction(private val number: String) : () -> Unit {
    override fun invoke() {
        // Only a numeric text can be parsed as a group number
        if (SimpleUtils.instance.isAllDigits(number)) {
            ArouterUtils.instance.openGroupApplyDetail(
                number.toLong(),
                isForceId = true
            )
        }
    }
}
