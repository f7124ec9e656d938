package com.calnevio.base.bean.serialize

import android.util.SparseArray

/**
 * Holds the integer codes carried in a GmMeta and a table mapping each code to the GmMeteConverter
 * class for it, so a caller holding only a code can pick the type to rebuild. Each converter's
 * convertMeta writes its own code from here, so a code and its table entry must change together.
 */
object GMValue {
    const val JOIN_APPLY = 1
    const val JOIN_REVIEW = 2
    const val INVITE = 3
    const val INVITE_APPLY_REVIEW = 4
    const val REMOVE = 5
    const val DISMISS = 6
    const val TRANSFER = 7
    const val VICINITY = 8
    const val VICINITY_CANCEL = 9
    const val ADD_ADMIN = 10
    const val REMOVE_ADMIN = 11

    const val INVITE_APPLY = 12
    const val INVITE_REVIEW = 13

    const val VICINITY_APPLY = 14
    const val VICINITY_APPLY_REVIEW = 15

    const val INVITE_PROBLEM = 16


    // 消息类型 -> 对应的转换类
    private val converterClasses: SparseArray<Class<out GmMeteConverter>> by lazy {
        SparseArray<Class<out GmMeteConverter>>().apply {
            put(JOIN_APPLY, GMJoinApplyMeta::class.java)
            put(JOIN_REVIEW, GMJoinApplyReviewMeta::class.java)
            put(INVITE, GMInviteMeta::class.java)
            put(INVITE_APPLY_REVIEW, GMInviteApplyReviewMeta::class.java)
            put(REMOVE, GMRemoveMeta::class.java)
            put(DISMISS, GMDismissMeta::class.java)
            put(VICINITY_CANCEL, GMCancelVicinityMeta::class.java)
            put(ADD_ADMIN, GMAddAdminMeta::class.java)
            put(REMOVE_ADMIN, GMRemoveAdminMeta::class.java)
            put(INVITE_APPLY, GMInviteApplyMeta::class.java)
            put(INVITE_PROBLEM, GmAtoBProblemMeta::class.java)
            put(TRANSFER, GMTransferMeta::class.java)
            put(VICINITY, GMVicinityMeta::class.java)
            put(VICINITY_APPLY, GMVicinityApplyMeta::class.java)
            put(VICINITY_APPLY_REVIEW, GMVicinityApplyReviewMeta::class.java)
        }
    }

    /**
     * Returns null for codes with no registered class, such as INVITE_REVIEW.
     */
    fun obtainConverterClassFor(value: Int): Class<out GmMeteConverter>? =
        converterClasses[value]
}
