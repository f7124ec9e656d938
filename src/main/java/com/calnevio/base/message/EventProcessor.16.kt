package com.calnevio.base.message

import com.calnevio.base.R
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.bean.serialize.NotificationUser
import com.calnevio.base.bean.serialize.ScoreGiveMeta
import com.calnevio.base.bean.serialize.ScorePacketMeta
import com.calnevio.base.bean.serialize.toContainer
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.UiUtil
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.im.PbGroupCircle
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbScorePacket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventProcessor {
    /**
     * 打赏
     */
    private suspend fun processScore(message: PbMsg.MsgMessageContent, content: ByteArray, mode: Int, iProxy: IConversationProxy<ConversationUiListener>?) {
        val e = PbGroupCircle.ScoreGivingEvent.parseFrom(content)?: return
        // Events sent by the current user are dropped before anything is saved or counted.
        if (isCurrentUser(e.s.id)) {
            return
        }
        // A non-zero gid means a group reward (3); otherwise it is treated as a single chat (1).
        val chatType = if (e.gid!=0L)  3 else  1;
        if (chatType == 1){//单聊打赏
            LogUtils.F("进入单聊打赏");
            val mid0 = IdUtils.parseMid(message.mid.toByteArray());
            val qid0 = Qid(chatType,e.s.id);
            val msgTable = ConversationHelper.createScoreMessage(e.gid, e.s, e.t, mid0, e.num);
            msgTable.saveToFts();
            // The message is already saved to FTS, so a null proxy only skips the unread count and
            // UI updates.
            if (iProxy == null) return;
            // When the proxy reports connected, nothing beyond the FTS save happens here.
            if (iProxy.isConnected()) {
                return
            }
            // An open conversation receives the message directly and gets no unread increment.
            if (iProxy.isActive(1,e.s.id)){//分发到会话
                val payload = MessagePayload(1,e.s.id,false,false,false,0,false,null,false,msgTable.toMessageContentDefault());
                withContext(Dispatchers.Main){
                    iProxy.uiListener?.notifyScoreDisplay(qid0,payload)
                }
                return
            }
            // A null dao silently skips the unread increment.
            val dao = Dao.getConversationListDao(); if (dao!=null) dao.updateUnreadCountIncrease(key = qid0.key);
            withContext(Dispatchers.Main){
                iProxy.uiListener?.notifyScoreFailed(qid0)
            }
            return;
        }else{//群聊打赏
            LogUtils.F("进入群聊打赏");
            val notifyUser = NotificationUser(e.s.id,e.s.name,
                getAliasFromCache(e.gid, e.s.id));
            val toUser = NotificationUser(e.t.id,e.t.name,
                getAliasFromCache(e.gid, e.t.id));
            val meta = ScoreGiveMeta(chatType,notifyUser
                ,toUser,e.num);
            val container = meta.toContainer();
            saveMetaNotifyUiIgnorePostEvent(e.gid,e.s.id,message.mid.toByteArray(),container,mode,iProxy)
        }
    }

    /**
     * 领取积分红包
     */
    private suspend fun processScorePacketGet(message: PbMsg.MsgMessageContent, content: ByteArray, mode: Int, mid: Mid, iProxy: IConversationProxy<ConversationUiListener>?) {
        val item = PbScorePacket.ScorePacketGetEvent.parseFrom(content)?: return
        // The group id comes from the mid, not from the event.
        val gid = mid.tidValue;
        val grabber = UserCache.get2(item.uid);
        val sender = UserCache.get2(item.user.id);
        val grabberName = ConversationHelper.getGroupMemberNameBySee(gid,grabber,true);
        val senderName = ConversationHelper.getGroupMemberNameBySee(gid,sender,true);
        // Aliases are left empty here, unlike the reward flow, which looks them up from cache.
        val user = NotificationUser(item.uid,grabberName, "")
        val toUser = NotificationUser(item.user.id, senderName, "");
        val prize = NotificationUser(item.id, UiUtil.getString2(R.string.notify_score_packet_is2), "",
            content
        );
        // Success needs all three: typeValue not 3, the packet ended, and the current user as
        // grabber.
        val isSuccess = item.typeValue != 3 && item.end && isCurrentUser(item.uid);
        val meta = ScorePacketMeta(isSuccess, user, toUser, prize);
        val container = meta.toContainer();
        saveMetaNotifyUiIgnorePostEvent(gid,item.user.id,message.mid.toByteArray(),container,mode, iProxy)
    }

    companion object {
        const val FLAG_MASK = 65522;
    }

}
