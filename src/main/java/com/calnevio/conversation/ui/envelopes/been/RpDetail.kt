/*
 * Holds the data behind a red-envelope detail view and turns it into display strings: a detail
 * message, a claimed-versus-total summary, the sender's shown name and the current user's claimed
 * score. Each value is recomputed from the optional response and records on every call, and
 * missing numbers fall back to zero.
 */
package com.calnevio.conversation.ui.envelopes.been

import com.calnevio.base.bean.GroupMemberBundle
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.conversation.R
import com.blankj.utilcode.util.StringUtils
import com.dorlarix.basic.ext.isNullOrEmptyString
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbScorePacket

data class RpDetail(
    var sUser: UserTable? = null,
    var sGroupMemberBundle: GroupMemberBundle? = null,
    var isIsolate: Boolean = false,
    var detail: PbScorePacket.ScorePacketDetailQueryResponse? = null,
    var records: List<GUser>? = null,
    var sAnonymousName: String = ""
) {

    val detailText: String
        get() {
            // A null response, null detail or empty string all fall back to the localized hint.
            return if (detail?.detail.isNullOrEmpty()) {
                StringUtils.getString(R.string.red_envelopers_hint)
            } else {
                detail?.detail ?: ""
            }
        }

    fun buildResultText(): String {
        // Only type 2 gets special handling; types 1 and 3, any other value and a null response
        // all show the same total line.
        return when (detail?.typeValue) {
            2 -> {
                // No packets left to claim
                if ((detail?.lastNum ?: 0L) == 0L) {
                    StringUtils.getString(R.string.red_envelopes_have_been_robbed, detail?.num ?: 0L)
                } else {
                    // Claimed counts are totals minus remainders: num 10 and lastNum 3 give 7
                    // claimed, and score 100 and lastScore 40 give 60.
                    val num = (detail?.num ?: 0L) - (detail?.lastNum ?: 0L)
                    val score = (detail?.score ?: 0L) - (detail?.lastScore ?: 0L)
                    StringUtils.getString(
                        R.string.luck_detail_hint,
                        num,
                        detail?.num ?: 0L,
                        score,
                        detail?.score ?: 0L
                    )
                }
            }
            1 -> {
                StringUtils.getString(R.string.points_red_envelopes_total, detail?.num ?: 0L, detail?.score ?: 0L)
            }

            3 -> {
                StringUtils.getString(R.string.points_red_envelopes_total, detail?.num ?: 0L, detail?.score ?: 0L)
            }

            else -> {
                StringUtils.getString(R.string.points_red_envelopes_total, detail?.num ?: 0L, detail?.score ?: 0L)
            }
        }
    }

    fun getDisplayName(): String {
        // A non-empty anonymous name overrides both the isolation and group-name rules.
        if (sAnonymousName.isNotEmpty())
            return sAnonymousName
        var finalName = ""
        if (isIsolate) {
            // A null nickname is masked as an empty string.
            finalName = ConversationHelper.instance.maskName(sUser?.nickname ?: "")
        } else if (isNullOrEmptyString(sGroupMemberBundle?.showName)) {
            // With no group show name, a missing user yields an empty name.
            finalName = sUser?.nickname ?: return ""
        } else {
            finalName = sGroupMemberBundle?.showName ?: return ""
        }
        return finalName
    }

    fun getCurrentUserScore(): Long {
        // Takes the first record whose uid matches the stored uid, and returns 0 when records are
        // null, nothing matches or the score is null.
        return records?.firstOrNull { it.rpRecords?.uid == SpUserHelper.instance.getUid() }?.rpRecords?.score ?: 0
    }

}
