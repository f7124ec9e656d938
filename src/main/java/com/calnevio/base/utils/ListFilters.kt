package com.calnevio.base.utils

import com.dorlarix.im.PbFriend

object ListFilters {
    /** True for a real position: both in range and not the 0/0 that marks "no location". */
    fun isValid(lat: Double, lng: Double): Boolean =
        lat in -90.0..90.0 && lng in -180.0..180.0 && !(lat == 0.0 && lng == 0.0)

    /** Text with its surrounding blanks removed, e.g. a typed tag name. */
    fun filterText(text: CharSequence): CharSequence = text.trim()

    /**
     * The friend-apply statement bytes for [content]: marked as an apply when [isApply], else as
     * an accept.
     */
    fun parseApplyStatement(content: String, isApply: Boolean): ByteArray =
        PbFriend.FriendApplyStatement.newBuilder().setStatement(content).setDataType(
            if (isApply) PbFriend.FriendApplyStatementDataTypes.FASDT_Apply
            else PbFriend.FriendApplyStatementDataTypes.FASDT_Accept
        ).build().toByteArray()
}
