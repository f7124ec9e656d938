/*
 * Contract for a conversation proxy, generic over its UI listener type C. It covers lifecycle
 * checks and control, per-id registries of group and UI listeners, a single nullable category
 * listener, and message saving, sending, read marking and recall. It also covers group role
 * updates and receipt status, plus access to a secret manager, a record observable and a
 * notification. DefaultImpls holds static bridges that fill omitted Kotlin arguments from a
 * bitmask, where bit 1 << i stands for the i-th parameter counted from zero with the receiver
 * excluded. A non-null handler, which marks a super call, is rejected with
 * UnsupportedOperationException.
 */
package com.calnevio.base.ifeatures;

import com.calnevio.base.bean.MessagePayload;
import com.calnevio.base.bean.SendExtra;
import com.calnevio.base.database.entity.ConversationSingleTable;
import com.calnevio.base.notification.INotification;
import com.calnevio.base.secret.ISecreterManager;
import com.dorlarix.basic.interfaces.VoIpServiceEventListener;
import com.dorlarix.basic.utils.Mid;
import com.dorlarix.basic.utils.Qid;
import com.dorlarix.im.PbMsg;
import com.dorlarix.im.PbTypes;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IConversationProxy<C extends ConversationUiListener> {
    boolean isInitialized();

    void stop();

    void reset();

    /**
     * Group listeners are keyed by group id, and getGroupListeners returns the list for one id or
     * possibly null.
     */
    void addGroupListener(long id, @NotNull GroupConversationEventListener listener);

    void removeGroupListener(long id, @NotNull GroupConversationEventListener listener);

    /**
     * Takes one nullable listener, which is read back through getCategoryChangedListener.
     */
    void setCategoryChangedListener(@Nullable OnCategoryChangedListener listener);

    @Nullable
    OnCategoryChangedListener getCategoryChangedListener();

    boolean isGroupMode();

    boolean isAttached();

    boolean isRunning();

    boolean isReady();

    /**
     * UI listeners are added and removed with both a conversation type and an id, but looked up by
     * id alone, and the lookup may return null.
     */
    @Nullable
    List<C> getUiListeners(long id);

    void addUiListener(int convType, long id, @NotNull C listener);

    void removeUiListener(int convType, long id, @NotNull C listener);

    @Nullable
    List<GroupConversationEventListener> getGroupListeners(long groupId);

    long getCurrentConversationId();

    void saveMessage(int convType, long id, @NotNull MessagePayload msg);

    void markRead(int type, long id);

    void removeConversation(long id);

    void updateConversation(long id, @NotNull ConversationSingleTable conversation);

    @NotNull
    ISecreterManager getSecretManager();

    void setSecretManager(@NotNull ISecreterManager sm);

    @NotNull
    RecordObservable getRecordObservable();

    void handleMid(@NotNull Mid mid);

    void onResume();

    boolean isMuted(long gid);

    void addVoIpListener(@NotNull VoIpServiceEventListener l);

    @Nullable
    INotification getNotification();

    void setNotification(@NotNull INotification notification);

    /**
     * In the bridge below, every parameter after remoteFeedback has a default: null roles and
     * keys, false for report and forceDel, MBRBS_None as the status, and version 1.
     */
    void bilateralRecall(@NotNull Qid localQid, boolean remoteFeedback, @Nullable PbTypes.GroupRole localRole, @Nullable PbTypes.GroupRole remoteRole, boolean report, boolean forceDel, @Nullable byte[] sk1, @Nullable byte[] sk2, @NotNull PbMsg.MsgBilateralRecallNegotiationStatus negotiationStatus, int version);

    void clearCache();

    boolean canRecall(int convType, long qid);

    /**
     * The result reaches the caller through the Boolean passed to callback rather than through a
     * return value.
     */
    void updateGroupRoles(long id, @NotNull PbTypes.GroupRoles roles, long operateTime, @NotNull String uuid, boolean offline, @NotNull Function1<? super Boolean, Unit> callback);

    void receiptMsgStatus(int convType, long id, @NotNull PbMsg.MsgReceiptStatus status, @NotNull byte[] iv, boolean read, boolean recv, boolean cleared, @NotNull String msg);

    void updateMessageState(int convType, long sendId, long sendTime, int success);

    /**
     * When callers omit them, the bridge passes 40 for retryTimes and null for targetUid.
     */
    void sendMessage(@NotNull final SendExtra send, int retryTimes, @Nullable byte[] targetUid);

    /**
     * Only send has a default, null, so convType, destId, content and msgType must always be
     * supplied.
     */
    void sendOnlineOnlyMessageIgnoreFeedback(int convType, long destId, @NotNull PbMsg.MsgMessageContent content, int msgType, @Nullable final SendExtra send);

    // Default-argument bridges: each set bit of mask selects the default for that argument.
    final class DefaultImpls {
        public static void bilateralRecall$default(IConversationProxy proxy, Qid localQid, boolean remoteFeedback,
                PbTypes.GroupRole localRole, PbTypes.GroupRole remoteRole, boolean report, boolean forceDel,
                byte[] sk1, byte[] sk2, PbMsg.MsgBilateralRecallNegotiationStatus negotiationStatus, int version,
                int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bilateralRecall");
            }
            // localQid and remoteFeedback, bits 1 and 2, have no default. For example, mask 0x300
            // keeps every given argument except negotiationStatus, which becomes MBRBS_None, and
            // version, which becomes 1.
            proxy.bilateralRecall(localQid, remoteFeedback, (mask & 4) != 0 ? null : localRole,
                    (mask & 8) != 0 ? null : remoteRole, (mask & 0x10) != 0 ? false : report,
                    (mask & 0x20) != 0 ? false : forceDel, (mask & 0x40) != 0 ? null : sk1,
                    (mask & 0x80) != 0 ? null : sk2,
                    (mask & 0x100) != 0 ? PbMsg.MsgBilateralRecallNegotiationStatus.MBRBS_None : negotiationStatus,
                    (mask & 0x200) != 0 ? 1 : version);
        }

        public static void receiptMsgStatus$default(IConversationProxy proxy, int convType, long id,
                PbMsg.MsgReceiptStatus status, byte[] iv, boolean read, boolean recv, boolean cleared, String msg,
                int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: receiptMsgStatus");
            }
            // Bits 0x10 through 0x80 map to read, recv, cleared and msg, which default to false,
            // false, false and an empty msg. convType, id, status and iv are always passed
            // through.
            proxy.receiptMsgStatus(convType, id, status, iv, (mask & 0x10) != 0 ? false : read,
                    (mask & 0x20) != 0 ? false : recv, (mask & 0x40) != 0 ? false : cleared,
                    (mask & 0x80) != 0 ? "" : msg);
        }

        public static void sendMessage$default(IConversationProxy proxy, SendExtra send, int retryTimes,
                byte[] targetUid, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendMessage");
            }
            // Bit 2 is retryTimes and bit 4 is targetUid, so mask 6 sends with 40 retries and a
            // null target.
            proxy.sendMessage(send, (mask & 2) != 0 ? 40 : retryTimes, (mask & 4) != 0 ? null : targetUid);
        }

        public static void sendOnlineOnlyMessageIgnoreFeedback$default(IConversationProxy proxy, int convType,
                long destId, PbMsg.MsgMessageContent content, int msgType, SendExtra send, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendOnlineOnlyMessageIgnoreFeedback");
            }
            // Bit 0x10 is send, the fifth parameter, so mask 0x10 passes a null SendExtra.
            proxy.sendOnlineOnlyMessageIgnoreFeedback(convType, destId, content, msgType,
                    (mask & 0x10) != 0 ? null : send);
        }
    }
}
