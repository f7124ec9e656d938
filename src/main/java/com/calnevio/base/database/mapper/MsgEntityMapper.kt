package com.calnevio.base.database.mapper

import com.blankj.utilcode.util.GsonUtils
import com.calnevio.base.bean.MomentMyMsgEntry
import com.calnevio.base.cache.UserCache
import com.calnevio.base.model.bean.serialize.SayHiBean
import com.dorlarix.im.PbGeo
import com.dorlarix.im.PbMoment

/**
 * Turns server messages of the moment inbox and say-hi lists into the app's beans.
 */
object MsgEntityMapper {
    /**
     * One inbox message; its path (the moment's content JSON) also names the moment (mid), the
     * comment (cid), the kind (type), the moment's text (content) and whether I posted it (isAuthor).
     */
    fun toMomentMsg(msg: PbMoment.MomentMyMsg): MomentMyMsgEntry =
        (runCatching { GsonUtils.fromJson(msg.path, MomentMyMsgEntry::class.java) }.getOrNull() ?: MomentMyMsgEntry())
            .copy(path = msg.path, fid = msg.fid, ctm = msg.ctm, id = msg.id, mt = msg.mt)

    /** Nearby say-hi entries, in server order, each with its sender, fid (the rows show the sender's name and avatar). */
    suspend fun toSayHiList(list: List<PbGeo.SayHiInfo>): List<SayHiBean> = list.map { SayHiBean(dbUser = UserCache.getUser(it.fid)).nearbyBean2SayHi(it) }

    /** Moment say-hi (call) entries, in server order, each with its sender, cid. */
    suspend fun toSayHiBeans(list: List<PbMoment.MomentCall>): List<SayHiBean> = list.map { SayHiBean(dbUser = UserCache.getUser(it.cid)).serviceBean2SayHi(it) }
}
