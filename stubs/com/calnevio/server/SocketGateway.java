// Replacement for the app's backend, which does not exist here: the IM socket of ImServer. Frames
// as com.calnevio.socket writes them (a 4-byte length, the 18-byte header, a protobuf body); it
// answers ping (1), heartbeat (2), login (257), sign-out (305), the push token (309), the quiet
// settings (310/311), messages (513), receipts (514), the offline query (515), group message
// counts (529) and the end-to-end keys (561-564), and pushes new messages and notices (fid 513)
// and an operator's kick-out (fid 1281) to logged-in users.
package com.calnevio.server;

import com.dorlarix.im.PbInternal;
import com.dorlarix.im.PbMsg;
import com.dorlarix.im.PbSys;
import com.dorlarix.im.PbTypes;
import com.dorlarix.im.PbUser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class SocketGateway implements AutoCloseable {
    /** Message type and 4-byte mm of a notice, as the client's ConversationDispatcher reads them. */
    private static final int NOTICE_MT = 36;

    /** Answers one socket request of a logged-in user. */
    interface Request {
        MessageLite handle(Store.Account me, byte[] body) throws InvalidProtocolBufferException;
    }

    private final Store store;
    private final ServerSocket server;
    /** The requests served beside those of [handle], by fid. */
    private final Map<Integer, Request> requests = new ConcurrentHashMap<>();
    /** Logged-in uid to its connection. */
    private final Map<Long, Connection> online = new ConcurrentHashMap<>();

    SocketGateway(Store store, int port) throws IOException {
        this.store = store;
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::acceptLoop, "im-gateway");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    int port() {
        return server.getLocalPort();
    }

    /** Serves the socket request [fid] with [request]. */
    void on(int fid, Request request) {
        requests.put(fid, request);
    }

    /** The address the HTTP host queries name for the socket. */
    String address() {
        return "tcp://127.0.0.1:" + port();
    }

    @Override
    public void close() throws IOException {
        server.close();
        for (Connection connection : online.values()) connection.socket.close();
    }

    private final class Connection {
        final Socket socket;
        final DataOutputStream out;
        long uid;
        /** Set to end the session once the answer in hand is written (see loginAgain). */
        volatile boolean loginAgain;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            out = new DataOutputStream(socket.getOutputStream());
        }

        /** Writes one frame; tp 1 answers a request, tp 0 is a push. */
        synchronized void write(int tp, int qid, int fid, int code, byte[] body) {
            try {
                out.writeInt(18 + body.length);
                out.writeShort(0x1615);
                out.writeShort(1);
                out.writeByte(tp);
                out.writeByte(0);
                out.writeInt(qid);
                out.writeInt(fid);
                out.writeInt(code);
                out.write(body);
                out.flush();
            } catch (IOException e) {
                drop(this);
            }
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread reader = new Thread(() -> serve(socket), "im-connection");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        Connection connection;
        try {
            connection = new Connection(socket);
        } catch (IOException e) {
            return;
        }
        try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
            while (true) {
                int length = in.readInt();
                byte[] frame = new byte[length];
                in.readFully(frame);
                ByteBuffer header = ByteBuffer.wrap(frame);
                int qid = header.getInt(6), fid = header.getInt(10);
                byte[] body = java.util.Arrays.copyOfRange(frame, 18, length);
                int code = 200;
                MessageLite reply;
                synchronized (store) {
                    try {
                        reply = handle(connection, fid, body);
                    } catch (Store.Refusal refusal) {
                        code = refusal.code;
                        reply = refusal.body;
                    } catch (InvalidProtocolBufferException e) {
                        code = 400;
                        reply = null;
                    } catch (RuntimeException e) {
                        code = 500;
                        reply = null;
                    }
                }
                connection.write(1, qid, fid, code, reply == null ? new byte[0] : reply.toByteArray());
                if (connection.loginAgain) {
                    online.remove(connection.uid, connection);
                    socket.shutdownOutput();
                }
            }
        } catch (IOException e) {
            drop(connection);
            synchronized (store) {
                if (connection.uid != 0 && !online.containsKey(connection.uid)) {
                    store.account(connection.uid).logoutTm = System.currentTimeMillis();
                }
            }
        }
    }

    private void drop(Connection connection) {
        if (connection.uid != 0) online.remove(connection.uid, connection);
        try {
            connection.socket.close();
        } catch (IOException ignored) {
        }
    }

    private MessageLite handle(Connection connection, int fid, byte[] body) throws InvalidProtocolBufferException {
        switch (fid) {
            case 1:
                return PbSys.SysPingQueryResponse.getDefaultInstance();
            case 2:
                return PbSys.SysHeartBeatQuery.getDefaultInstance();
            case 257:
                return login(connection, PbUser.UserLoginQuery.parseFrom(body));
            default:
                break;
        }
        if (connection.uid == 0) throw new Store.Refusal(401, "Not logged in");
        Store.Account me = store.account(connection.uid);
        switch (fid) {
            case 305:
                online.remove(me.uid, connection);
                connection.uid = 0;
                me.logoutTm = System.currentTimeMillis();
                return PbUser.UserSignOutQueryResponse.getDefaultInstance();
            case 309:
                me.pushToken = PbUser.UserApnsSetTokenQuery.parseFrom(body);
                return PbUser.UserApnsSetTokenQueryResponse.getDefaultInstance();
            case 310:
                return quietSettings(me);
            case 311:
                return setQuiet(me, PbUser.UserApnsSetQuietQuery.parseFrom(body));
            case 513:
                return send(me, PbMsg.MsgMessageToQuery.parseFrom(body));
            case 514:
                return receipt(me, PbMsg.MsgStatusReceiptQuery.parseFrom(body));
            case 515:
                return offline(me, PbMsg.MsgOfflineQuery.parseFrom(body));
            case 529:
                // Group messages go to each member's own queue (515), so no group holds any apart from it.
                return PbMsg.MsgGroupMsgCountQueryResponse.getDefaultInstance();
            case 561:
                return updateKeys(me, PbMsg.MsgDRMsgKeysUpdateQuery.parseFrom(body));
            case 562:
                return keys(PbMsg.MsgDRMsgKeysGetQuery.parseFrom(body));
            case 563:
                return createPreKeys(me, PbMsg.MsgDRPreKeyCreateQuery.parseFrom(body));
            case 564:
                return preKey(PbMsg.MsgDRPreKeyGetQuery.parseFrom(body));
            default:
                Request request = requests.get(fid);
                if (request == null) throw new Store.Refusal(404, "Request " + fid + " is not served");
                return request.handle(me, body);
        }
    }

    /** Logs in by a sign from the HTTP login or sign-up, or again by the token of an earlier login. */
    private PbUser.UserLoginQueryResponse login(Connection connection, PbUser.UserLoginQuery query) {
        Store.Account account;
        if (query.getLt() == PbTypes.UserLoginTypes.ULT_UserLoginSign) {
            account = store.useSign(query.getSign().getSign());
        } else if (query.getLt() == PbTypes.UserLoginTypes.ULT_UidAutoCode) {
            account = store.account(query.getUac().getUid());
            if (!Store.tokenMatches(account, String.valueOf(query.getTm()), "", query.getUac().getCode())) {
                throw new Store.Refusal(401, "Wrong login code");
            }
        } else {
            throw new Store.Refusal(400, "Unknown login type");
        }
        if (connection.uid != 0) online.remove(connection.uid, connection);
        connection.uid = account.uid;
        online.put(account.uid, connection);
        account.loginTm = System.currentTimeMillis();
        account.device = query.getDi();
        return PbUser.UserLoginQueryResponse.newBuilder().setUser(account.info())
                .setTm(System.currentTimeMillis()).setToken(store.newToken(account)).mergeFrom(AccountApi.of(store).loginExtras(account))
                .addAllInfo(ProfileApi.of(store).webLogins(account.uid)).build();
    }

    /** Stores a message for its receiver (each member of a group) and pushes it to those online. */
    private PbMsg.MsgMessageToQueryResponse send(Store.Account me, PbMsg.MsgMessageToQuery query) {
        byte[] mid;
        PbMsg.MsgAutoReply reply = null;
        if (query.getIdt() == PbTypes.IdTypes.IT_Group) {
            Store.Group group = store.group(query.getTid());
            if (!group.members.contains(me.uid)) throw new Store.Refusal(403, "Not a member of group " + group.gid);
            long mutedUntil = GroupApi.of(store).mutedUntil(group, me.uid);
            if (mutedUntil != 0) {
                // 424 with the mute's flag (1) and its end in the answer's status, as the client reads it
                Store.Refusal muted = new Store.Refusal(424, "Muted in group " + group.gid);
                muted.body = PbMsg.MsgMessageToQueryResponse.newBuilder().setStatus(1L << 48 | Math.max(mutedUntil, 0)).build();
                throw muted;
            }
            mid = store.newMid(me.uid, group.gid, 3, 0);
            for (long member : group.members) {
                // the app sends no receipt for a group text it gets live: one written to a member online is not its offline message
                if (member != me.uid) deliver(member, query.getMsg(), mid).status = online.containsKey(member) ? PbMsg.MsgReceiptStatus.MRS_Received_VALUE : 0;
            }
        } else {
            Store.Account to = store.account(query.getTid());
            mid = store.newMid(me.uid, to.uid, 1, 0);
            deliver(to.uid, query.getMsg(), mid);
            reply = ProfileApi.autoReply(to);
        }
        PbMsg.MsgMessageToQueryResponse.Builder answer = PbMsg.MsgMessageToQueryResponse.newBuilder().setMid(ByteString.copyFrom(mid))
                .setEncrypt(query.getEncrypt());
        return reply == null ? answer.build() : answer.setReply(reply).build();
    }

    /** Stores a message for [to] and pushes it if [to] is online; returns the stored one. */
    Store.Stored deliver(long to, PbMsg.MsgMessageContent message, byte[] mid) {
        PbMsg.MsgMessageContent content = message.toBuilder().setMid(ByteString.copyFrom(mid)).build();
        Store.Stored stored = new Store.Stored(to, content);
        store.messages.add(stored);
        Connection connection = online.get(to);
        if (connection != null) {
            // a notice's event rides in the push's meta too, where the app's live path reads receipts and recalls
            ByteString meta = content.getMt() == NOTICE_MT ? content.getMc() : ByteString.EMPTY;
            connection.write(0, 0, 513, 200, PbMsg.EqMsgMessageToEvent.newBuilder().setMsg(content).setMeta(meta).build().toByteArray());
        }
        return stored;
    }

    /** Stores and pushes a notice from [from] to [to]: sys message type 36 whose mm is [code]. */
    void notice(long from, long to, int code, MessageLite body) {
        PbMsg.MsgMessageContent content = PbMsg.MsgMessageContent.newBuilder().setMt(NOTICE_MT)
                .setMm(ByteString.copyFrom(ByteBuffer.allocate(4).putInt(code).array()))
                .setMc(body.toByteString()).build();
        deliver(to, content, store.newMid(from, to, 1, 1));
    }

    /** Closes the connection of [uid], if online; the app's socket sees it drop. */
    void drop(long uid) throws IOException {
        Connection connection = online.get(uid);
        if (connection != null) connection.socket.close();
    }

    /**
     * Ends [uid]'s session once the answer being made is written: the app connects and logs in
     * again, and that login's answer lists the web pages logged in meanwhile, where the app reads them.
     */
    void loginAgain(long uid) {
        Connection connection = online.get(uid);
        if (connection != null) connection.loginAgain = true;
    }

    /** Pushes an operator's kick-out (fid 1281; disable -1 ends the session) with [msg] to [uid], if online. */
    void kickOut(long uid, String msg) {
        Connection connection = online.get(uid);
        if (connection != null) {
            connection.write(0, 0, 1281, 200, PbInternal.EqIiAdminKickoutQuery.newBuilder().setDisable(-1).setMsg(msg).build().toByteArray());
        }
    }

    /**
     * Records the receiver's receipt on its messages and tells each sender; a sender's recall of
     * its own message goes to each receiver of it instead.
     */
    private PbMsg.MsgStatusReceiptQueryResponse receipt(Store.Account me, PbMsg.MsgStatusReceiptQuery query) {
        boolean recall = query.getStatus() == PbMsg.MsgReceiptStatus.MRS_Recall;
        Set<Long> senders = new LinkedHashSet<>();
        for (ByteString mid : query.getMidsList()) {
            for (Store.Stored stored : store.messages) {
                if (stored.to == me.uid && stored.content.getMid().equals(mid)) {
                    stored.status = Math.max(stored.status, query.getStatusValue());
                    senders.add(Store.midSender(mid));
                } else if (recall && Store.midSender(mid) == me.uid && stored.content.getMid().equals(mid)) {
                    senders.add(stored.to);
                }
            }
        }
        if (senders.isEmpty()) throw new Store.Refusal(404, "No such message");
        PbMsg.MsgStatusReceiptQueryEvent event = PbMsg.MsgStatusReceiptQueryEvent.newBuilder()
                .addAllMids(query.getMidsList()).setMidt(query.getMidt()).setStatus(query.getStatus()).setUfs(query.getUfs()).build();
        for (long sender : senders) {
            if (sender != me.uid && store.accounts.containsKey(sender)) notice(me.uid, sender, 514, event);
        }
        return PbMsg.MsgStatusReceiptQueryResponse.newBuilder().setMid(query.getMids(0)).build();
    }

    private PbUser.UserApnsInfoAllV2QueryResponse quietSettings(Store.Account me) {
        PbUser.UserApnsInfoAllV2QueryResponse.Builder reply = PbUser.UserApnsInfoAllV2QueryResponse.newBuilder()
                .setGlobal(me.quietGlobal);
        me.quietSids.forEach((id, val) -> reply.addSids(PbUser.UserApnsSettings.newBuilder().setId(id).setValValue(val)));
        me.quietGids.forEach((id, val) -> reply.addGids(PbUser.UserApnsSettings.newBuilder().setId(id).setValValue(val)));
        me.quietUids.forEach((id, val) -> reply.addUids(PbUser.UserApnsSettings.newBuilder().setId(id).setValValue(val)));
        return reply.build();
    }

    /** Sets the global quiet value (its last entry) and val for each session, group and user named; n counts them. */
    private PbUser.UserApnsSetQuietQueryResponse setQuiet(Store.Account me, PbUser.UserApnsSetQuietQuery query) {
        if (query.getGlobalCount() > 0) me.quietGlobal = query.getGlobal(query.getGlobalCount() - 1);
        for (long id : query.getSidsList()) me.quietSids.put(id, query.getValValue());
        for (long id : query.getGidsList()) me.quietGids.put(id, query.getValValue());
        for (long id : query.getUidsList()) me.quietUids.put(id, query.getValValue());
        return PbUser.UserApnsSetQuietQueryResponse.newBuilder().setN(query.getGlobalCount() + query.getSidsCount()
                + query.getGidsCount() + query.getUidsCount()).build();
    }

    /** Replaces my key record under a new version; the pre-keys of the old one are dropped. */
    private PbMsg.MsgDRMsgKeysUpdateQueryResponse updateKeys(Store.Account me, PbMsg.MsgDRMsgKeysUpdateQuery query) {
        long ver = me.keys == null ? 1 : me.keys.getVer() + 1;
        me.keys = query.getKey().toBuilder().setVer(ver).build();
        me.preKeys.clear();
        return PbMsg.MsgDRMsgKeysUpdateQueryResponse.newBuilder().setVer(ver).build();
    }

    private PbMsg.MsgDRMsgKeysGetQueryResponse keys(PbMsg.MsgDRMsgKeysGetQuery query) {
        Store.Account account = store.account(query.getUid());
        PbMsg.MsgDRMsgKeysGetQueryResponse.Builder reply = PbMsg.MsgDRMsgKeysGetQueryResponse.newBuilder();
        if (account.keys != null) reply.addKeys(account.keys);
        return reply.build();
    }

    /** Adds one-time pre-keys to my key record of version ver. */
    private PbMsg.MsgDRPreKeyCreateQueryResponse createPreKeys(Store.Account me, PbMsg.MsgDRPreKeyCreateQuery query) {
        if (me.keys == null || me.keys.getVer() != query.getVer()) throw new Store.Refusal(409, "No keys of version " + query.getVer());
        me.preKeys.addAll(query.getKeysList());
        return PbMsg.MsgDRPreKeyCreateQueryResponse.getDefaultInstance();
    }

    /** Hands out one unused pre-key of the uid's key record of version ver; each goes out once. */
    private PbMsg.MsgDRPreKeyGetQueryResponse preKey(PbMsg.MsgDRPreKeyGetQuery query) {
        Store.Account account = store.account(query.getUid());
        if (account.keys == null || account.keys.getVer() != query.getVer() || account.preKeys.isEmpty()) {
            throw new Store.Refusal(404, "No pre-key left for " + account.uid);
        }
        return PbMsg.MsgDRPreKeyGetQueryResponse.newBuilder().setKey(account.preKeys.remove(0)).build();
    }

    /** The messages for me that have no receipt yet, oldest first (newest first for order 1). */
    private PbMsg.MsgOfflineQueryResponse offline(Store.Account me, PbMsg.MsgOfflineQuery query) {
        List<PbMsg.MsgMessageContent> pending = new ArrayList<>();
        for (Store.Stored stored : store.messages) {
            if (stored.to == me.uid && stored.status == 0) pending.add(stored.content);
        }
        if (query.getOrder() == 1) java.util.Collections.reverse(pending);
        if (query.getCnt() > 0 && pending.size() > query.getCnt()) pending = pending.subList(0, query.getCnt());
        return PbMsg.MsgOfflineQueryResponse.newBuilder().addAllMsgs(pending).build();
    }
}
