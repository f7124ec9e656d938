/*
 * Loads the detail of one score packet, and sends new ones, exposing results through LiveData.
 * queryRpDetail first builds an RpDetail from the cached sender, their group member bundle and the
 * group's member-help and anonymous flags, then fills in the server detail and the per-recipient
 * records. rpSend posts a message meta built from the server reply. Both run their work through
 * launchOnIoTryCatchWithDefaults.
 */
package com.calnevio.conversation.ui.envelopes.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.GUser
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.GroupMemberCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.R
import com.calnevio.conversation.ui.envelopes.been.RpDetail
import com.calnevio.conversation.ui.envelopes.repository.EnvelopeRepository
import com.blankj.utilcode.util.StringUtils
import com.dorlarix.basic.utils.AnonymousUtils
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbScorePacket

class EnvelopeViewModel : BaseViewModel() {

    private val eveRep by lazy { EnvelopeRepository() }

    val rpSendLiveData by lazy { MutableLiveData<PbMeta.MsgMetaContentScorePacket>() }
    val rpDetailLiveData by lazy { MutableLiveData<RpDetail?>() }

    fun queryRpDetail(envelopeId: Long, qid: Qid, suid: Long) {
        launchOnIoTryCatchWithDefaults({
            // If the sender cannot be loaded, the coroutine returns without posting, so observers
            // of rpDetailLiveData receive nothing.
            val user = UserCache.getOrLoad(suid) ?: return@launchOnIoTryCatchWithDefaults
            // A group member bundle is only fetched when the qid is of type three; other
            // conversations pass null.
            val groupMember = if (qid.isTypeThree()) {
                GroupMemberCache.getGroupMemberBundle(qid.id, user.uid)
            } else {
                null
            }

            val groupInfo = GroupCache.getFromMemoryOrDisk(qid.id)

            //是否群成员辅助解决
            val isMemberHelp = groupInfo?.isGroupMemberHelp() ?: false

            //是否匿名群
            val isNoNameChat = GroupCache.getFromMemoryOrDisk(qid.id)?.isNoNameChat() ?: false

            // The anonymous name is only computed for anonymous groups. It falls back to an empty
            // string when the helper returns null, and uses 0L when the group or its anonymous
            // value is missing.
            val anonymousName = if (isNoNameChat) {
                AnonymousUtils.getAnonymousName(suid, groupInfo?.anonymous ?: 0L)?.first
                    ?: ""
            } else {
                ""
            }

            // The detail object is built before the request, so a failed response still posts the
            // sender info with no detail or records.
            val red = RpDetail(user, groupMember, isIsolate = isMemberHelp, sAnonymousName = anonymousName)

            val rsp = eveRep.rpDetail(envelopeId)
            if (!rsp.success()) {
                rpDetailLiveData.postLiveDataValue(red)
                return@launchOnIoTryCatchWithDefaults
            }

            val setUser = mutableListOf<GUser>()
            val res = rsp.body as PbScorePacket.ScorePacketDetailQueryResponse?

            val records = res?.recoedsList ?: run {
                red.detail = res
                red.records = setUser
                rpDetailLiveData.postLiveDataValue(red)
                return@launchOnIoTryCatchWithDefaults
            }
            var uidList = records.map {
                it.uid
            }
            // Users are loaded in one batch. Records whose uid has no entry in the returned map
            // are dropped, so the posted list can be shorter than the server's records.
            var u1 = UserCache.gets(uidList)
            records.forEach {
                u1[it.uid]?.let { su ->
                    setUser.add(
                        GUser(
                            uDb = su,
                            rpRecords = it,
                            rightStr = UiUtil.getFormattedString(R.string.rp_sore_num, it.score),
                            anonymity = isNoNameChat,
                            anonymityName = if (isNoNameChat) {
                                AnonymousUtils.getAnonymousName(su.uid, groupInfo?.anonymous ?: 0L)?.first
                                    ?: ""
                            } else {
                                ""
                            },
                            isolate = isMemberHelp
                        )
                    )
                }
            }
            red.detail = res
            red.records = setUser
            rpDetailLiveData.postLiveDataValue(red)
        }) {
            // Any thrown exception posts null, unlike a failed response, which posts the partial
            // detail.
            rpDetailLiveData.postLiveDataValue(null)
        }
    }


    fun rpSend(gid: Long, type: Int, detail: String, score: Long, num: Long, uid: Long) {
        launchOnIoTryCatchWithDefaults({
            // An empty note is replaced by the default hint string. The same text is sent to the
            // server and put into the meta, so both match.
            val realDetail = detail.ifEmpty {
                StringUtils.getString(R.string.red_envelopers_hint)
            }
            val rsp = eveRep.envelopeSend(gid, type, realDetail, score, num, uid)
            if (rsp.success()) {
                val res = rsp.body!! as PbScorePacket.ScorePacketSendQueryResponse

                // The meta combines the server-assigned id and etm with the request values.
                val meta =
                    ConversationHelper.buildScorePacketMeta(res.id, gid, type, realDetail, score, num, res.etm, uid)
                rpSendLiveData.postLiveDataValue(meta)
            } else {
                // On failure only sendError is called, and rpSendLiveData stays unchanged.
                sendError(rsp.code, rsp.error)
            }
        }) {
            postThrowable(it)
        }
    }
}
