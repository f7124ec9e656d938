/*
 * Turns notification broadcasts into screen navigation. A "conversation_action" intent with a
 * positive type and id opens that conversation; any other "conversation_action" intent, and every
 * "client_conversation" intent, opens the main screen. When the root activity is not open, all
 * activities are finished first and the splash screen is started with the same extras. The static
 * helpers read those same extras: storeConversationIntent keeps a trimmed copy as the launch
 * intent, and gotoConversationWithIntent clears it and opens the chat. After a successful jump, a
 * background task marks the conversation read in the database and then tells the message processor
 * on the UI thread.
 */
package com.calnevio.base.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.BatApplication2
import com.calnevio.base.bean.Conversation
import com.calnevio.base.database.Dao
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.SecretFriends
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.thread.ThreadUtils
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.ext.tryLogOrKeep
import com.dorlarix.basic.utils.Qid

class NotificationUnmarshalReceiver : BroadcastReceiver() {

    /**
     * Any exception from AppManager or ARouter is caught and silently dropped, so a failed route
     * never reaches onReceive.
     */
    private fun navigateToConversation(conversationType: Int, conversationId: Long) {
        try {
            if (AppManager.isRootActivityOpen()) {
                ARouter.getInstance().build("/app/MainActivity")
                    .withBoolean("conversation_notification", true)
                    .withInt("conversation_type", conversationType)
                    .withLong("conversation_id", conversationId)
                    .navigation()
            } else {
                AppManager.finishAll()
                ARouter.getInstance().build("/app/SplashActivity")
                    .withBoolean("conversation_notification", true)
                    .withInt("conversation_type", conversationType)
                    .withLong("conversation_id", conversationId)
                    .navigation()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Unlike navigateToConversation this has no try/catch, so a routing exception propagates out
     * of onReceive.
     */
    private fun navigateToMain() {
        if (AppManager.isRootActivityOpen()) {
            ARouter.getInstance().build("/app/MainActivity").navigation()
        } else {
            AppManager.finishAll()
            ARouter.getInstance().build("/app/SplashActivity").navigation()
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        LogUtils.d("推送-->onReceive")

        if (context == null || intent == null) {
            return
        }

        // The two action checks are independent; a given action string can match at most one of
        // them.
        if (intent.action == "conversation_action") {
            handleConversationIntent(intent)
        }
        if (intent.action == "client_conversation") {
            navigateToMain()
        }
    }

    private fun handleConversationIntent(intent: Intent) {
        val convServer = intent.getIntExtra("conversation_server", 0)
        val convType = intent.getIntExtra("conversation_type", 0)
        val convId = intent.getLongExtra("conversation_id", 0L)

        // Called for every conversation intent before any navigation, whatever the server value.
        onConversationIntent(convServer, convType, convId)

        // A missing "conversation_server" extra also reads as 0; any non-zero value skips
        // navigation entirely. Example: server 0, type 2, id 0 opens the main screen, because the
        // id is not positive.
        if (convServer == 0) {
            if (convType <= 0 || convId <= 0) {
                navigateToMain()
            } else {
                navigateToConversation(convType, convId)
            }
        }
    }

    companion object {

        fun storeConversationIntent(intent: Intent?) {
            // Cleared up front so an earlier launch intent never survives when this intent lacks
            // the flag or has invalid ids.
            BatApplication.setLaunchIntent(null)
            if (intent == null) {
                return
            }
            if (!intent.getBooleanExtra("conversation_notification", false)) {
                return
            }
            val convType = intent.getIntExtra("conversation_type", 0)
            val convId = intent.getLongExtra("conversation_id", 0)
            if (convType <= 0 || convId <= 0) {
                return
            }
            // Only type and id are copied into a fresh Intent; the "conversation_notification"
            // flag is not carried over.
            val tmpIntent = Intent()
            tmpIntent.putExtra("conversation_type", convType)
            tmpIntent.putExtra("conversation_id", convId)
            BatApplication.setLaunchIntent(tmpIntent)
        }

        fun gotoConversationWithIntent(intent: Intent): Boolean {
            // Cleared before any check, so a stored launch intent is consumed even when this
            // returns false.
            BatApplication.setLaunchIntent(null)

            val convType = intent.getIntExtra("conversation_type", 0)
            val convId = intent.getLongExtra("conversation_id", 0)

            val conv = Conversation(convType, convId)

            if (convType <= 0 || convId <= 0) {
                return false
            }

            // Checks run in this order and each one returns false: invalid ids, a blocked jump, a
            // private chat with a secret friend, or a UI listener that can already send messages.
            if (BatApplication2.shouldBlockConversationJump()) {
                return false
            }

            if (ConversationHelper.isPrivateChat(convType)
                && SecretFriends.isSecretFriend(convId)
            ) {
                return false
            }

            val checksum = Qid.calcChecksum(convType, convId)
            val msgProcessor = ConversationMessageProcessor.getInstance().getUiListeners(checksum)

            // The jump is skipped when at least one UI listener registered under this
            // conversation's checksum reports canSendMessage.
            if (!msgProcessor.isNullOrEmpty()
                && msgProcessor.asSequence().filter { it.canSendMessage() }.toList().isNotEmpty()
            ) {
                return false
            }

            // The block yields true after navigating and scheduling the read sync; false is given
            // to tryLogOrKeep as the alternative result.
            return tryLogOrKeep(false) {
                if (ConversationHelper.isGroupChat(convType)) {
                    ARouter.getInstance().build("/conversation/GroupConversationActivity").withParcelable("conversation", conv).navigation()
                } else {
                    ArouterUtils.jumpToSingleChatByBas(conv)
                }
                // The blocking DAO calls in syncLastReadKey run on the bounded executor rather
                // than on the caller's thread.
                AsyncTaskExecutors.boundedExecutor.execute(Runnable { syncLastReadKey(convType, convId) })
                true
            }
        }

        /**
         * Reads the newest message hash from the group or single table and keeps it only if it is
         * positive and above the stored lastReadKey. Example: latest 900 and lastReadKey 500
         * writes 900, while latest 0 (no rows or a null DAO) and lastReadKey 500 writes 500.
         */
        private fun syncLastReadKey(type: Int, id: Long) {
            val checksum = Qid(type, id).checksum
            var latestMsg = if (ConversationHelper.isGroupChat(type))
                Dao.getConversationGroupDao()?.getLatestHash(id) ?: 0L
            else
                Dao.getConversationSingleDao()?.getLatestHash(id) ?: 0L

            val conversation = Dao.getConversationListDao()?.getConversationBlocking(checksum)
            val lastReadKey = conversation?.lastReadKey ?: 0L

            if (latestMsg <= 0 || latestMsg <= lastReadKey) {
                latestMsg = lastReadKey
            }

            Dao.getConversationListDao()?.markConversationReadBlocking(checksum, latestMsg)

            // The UI-thread notification is posted only after the database write has run.
            ThreadUtils.postToUiThread { notifyMessageProcessorRead(type, id) }
        }

        private fun notifyMessageProcessorRead(type: Int, id: Long) {
            val cid = Qid(type, id)
            ConversationMessageProcessor.getInstance().markRead(cid.type, cid.id)
        }

        // Intentionally a no-op.
        private fun onConversationIntent(server: Int, type: Int, id: Long) {

        }
    }
}
