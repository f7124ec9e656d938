/*
 * Sealed set of coupon list filters, each pairing a search type with a status enum, a used flag
 * and a status type that list queries send. The three subclasses fix the last three values and
 * differ only in them, so callers pick a subclass and read everything through the getters.
 */
package com.calnevio.user.activity.coupon

import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbPayment

sealed class SearchState constructor(
    private val searchTypeValue: SearchType,
    private val statusValue: PbPayment.CouponUserCouponStatus,
    private val usedValue: Boolean,
    private val statusTypeValue: PbBottle.CouponStatusType

) {
    /**
     * Open so that subclasses return their own copy of the search type, which is the same value
     * they pass to this constructor.
     */
    open fun getSearchType() = this.searchTypeValue

    fun getStatus() = this.statusValue

    fun isUsedFlag() = this.usedValue

    fun getStatusType() = this.statusTypeValue

    class UnUsed(private val searchTypeValue: SearchType) : SearchState(
        searchTypeValue,
        PbPayment.CouponUserCouponStatus.CUCS_None,
        false,
        PbBottle.CouponStatusType.CST_None,
    ) {
        override fun getSearchType(): SearchType {
            return this.searchTypeValue
        }
    }

    class Used(private val searchTypeValue: SearchType) : SearchState(
        searchTypeValue,
        PbPayment.CouponUserCouponStatus.CUCS_Used,
        true,
        PbBottle.CouponStatusType.CST_Used,
    ) {
        override fun getSearchType(): SearchType {
            return this.searchTypeValue
        }
    }

    /**
     * Sends the None status like UnUsed but sets the used flag like Used, so a fresh page starts
     * its cursor id at Int.MAX_VALUE.
     */
    class Expired(private val searchTypeValue: SearchType) : SearchState(
        searchTypeValue,
        PbPayment.CouponUserCouponStatus.CUCS_None,
        true,
        PbBottle.CouponStatusType.CST_Expire,
    ) {
        override fun getSearchType(): SearchType {
            return this.searchTypeValue
        }
    }

}
