// Part of the replacement for the app's backend, which does not exist here: the socket of the
// nearby chat rooms, at the address the room gateway query answers. Frames as
// com.calnevio.socket.direct writes them (a 4-byte length, the 18-byte header, a protobuf body); it
// answers ping (1), heartbeat (2), the login by a gateway sign (912), creating (913), joining (914)
// and leaving (915) a room, its members (916), the rooms near a place (917), the messages of a room
// (922, the offline pull), closing a room (926) and messages (513), which it keeps for the room and
// pushes (fid 513) to the members online, with join, leave and close notices.
package com.calnevio.server;

import com.dorlarix.im.PbGroupNB;
import com.dorlarix.im.PbMsg;
import com.dorlarix.im.PbSys;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class RoomSocket implements AutoCloseable {
    /** Message type of a room notice, and the 4-byte mm codes of the notices, as NCREventProcessor reads them. */
    private static final int NOTICE_MT = 36, JOINED = 1, LEFT = 2, CLOSED = 9;
    /** How far away (meters) a nearby room is still listed. */
    private static final double NEARBY_METERS = 50_000;
    /** Messages a room keeps for its members' pulls. */
    private static final int KEPT_MESSAGES = 200;

    /** What a room login sign stands for: the user, where the gateway was asked from, and the room type. */
    private static final class Pass {
        final long uid;
        final PbGroupNB.LocationNB loc;
        final PbGroupNB.GroupNBTypes tp;

        Pass(long uid, PbGroupNB.LocationNB loc, PbGroupNB.GroupNBTypes tp) {
            this.uid = uid;
            this.loc = loc;
            this.tp = tp;
        }
    }

    private static final class Room {
        final long gid, owner;
        final PbGroupNB.GroupNBTypes tp;
        final PbGroupNB.LocationNB loc;
        final PbGroupNB.GroupNBInfo made;
        final Set<Long> members = new LinkedHashSet<>();
        /** Each kept message as the push event the members got. */
        final List<PbMsg.EqMsgMessageToEvent> messages = new ArrayList<>();

        Room(long gid, long owner, PbGroupNB.GroupNBTypes tp, PbGroupNB.LocationNB loc, PbGroupNB.GroupNBInfo made) {
            this.gid = gid;
            this.owner = owner;
            this.tp = tp;
            this.loc = loc;
            this.made = made;
        }
    }

    private final Store store;
    private final ServerSocket server;
    private final Map<ByteString, Pass> passes = new HashMap<>();
    private final Map<Long, Room> rooms = new LinkedHashMap<>();
    /** Logged-in uid to its connection. */
    private final Map<Long, Connection> online = new ConcurrentHashMap<>();
    private long nextGid = 900001;

    RoomSocket(Store store, int port) throws IOException {
        this.store = store;
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::acceptLoop, "room-socket");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** The address the room gateway query answers. */
    String address() {
        return "tcp://127.0.0.1:" + server.getLocalPort();
    }

    /** A one-time sign that logs [uid] in on this socket, for rooms of type tp near loc. Callers hold the store's lock. */
    ByteString pass(long uid, PbGroupNB.LocationNB loc, PbGroupNB.GroupNBTypes tp) {
        ByteString sign = ByteString.copyFromUtf8(new BigInteger(1, store.randomBytes(16)).toString(16));
        passes.put(sign, new Pass(uid, loc, tp));
        return sign;
    }

    @Override
    public void close() throws IOException {
        server.close();
        for (Connection connection : online.values()) connection.socket.close();
    }

    private final class Connection {
        final Socket socket;
        final DataOutputStream out;
        Pass pass;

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
                Thread reader = new Thread(() -> serve(socket), "room-connection");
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
                        reply = null;
                    } catch (InvalidProtocolBufferException e) {
                        code = 400;
                        reply = null;
                    } catch (RuntimeException e) {
                        code = 500;
                        reply = null;
                    }
                }
                connection.write(1, qid, fid, code, reply == null ? new byte[0] : reply.toByteArray());
            }
        } catch (IOException e) {
            drop(connection);
        }
    }

    private void drop(Connection connection) {
        if (connection.pass != null) online.remove(connection.pass.uid, connection);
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
            case 912:
                return login(connection, PbGroupNB.GroupNBLoginQuery.parseFrom(body));
            default:
                break;
        }
        if (connection.pass == null) throw new Store.Refusal(401, "Not logged in");
        Store.Account me = store.account(connection.pass.uid);
        switch (fid) {
            case 513:
                return send(me, PbMsg.MsgMessageToQuery.parseFrom(body));
            case 913:
                return create(connection, me, PbGroupNB.GroupNBCreateQuery.parseFrom(body));
            case 914:
                return PbGroupNB.GroupNBJoinQueryResponse.newBuilder()
                        .setGroup(join(me, room(PbGroupNB.GroupNBJoinQuery.parseFrom(body).getGroup().getGid()))).build();
            case 915:
                return leave(me, room(PbGroupNB.GroupNBLeaveQuery.parseFrom(body).getGroup().getGid()));
            case 916:
                return members(room(PbGroupNB.GroupNBMembersListQuery.parseFrom(body).getGroup().getGid()));
            case 917:
                return nearby(PbGroupNB.GroupNBListQuery.parseFrom(body));
            case 922:
                return messages(me, PbGroupNB.GroupNBListMessageQuery.parseFrom(body));
            case 926:
                return close(me, room(PbGroupNB.GroupNBCloseGroupQuery.parseFrom(body).getGid()));
            default:
                throw new Store.Refusal(404, "Request " + fid + " is not served");
        }
    }

    /** Logs in by a sign of the gateway; each sign works once (410: ask the gateway again). */
    private PbGroupNB.GroupNBLoginQueryResponse login(Connection connection, PbGroupNB.GroupNBLoginQuery query) {
        Pass pass = passes.remove(query.getSign());
        if (pass == null) throw new Store.Refusal(410, "Unknown or used room sign");
        if (connection.pass != null) online.remove(connection.pass.uid, connection);
        connection.pass = pass;
        online.put(pass.uid, connection);
        return PbGroupNB.GroupNBLoginQueryResponse.getDefaultInstance();
    }

    private Room room(long gid) {
        Room room = rooms.get(gid);
        if (room == null) throw new Store.Refusal(404, "No such room: " + gid);
        return room;
    }

    private PbGroupNB.GroupNBUserInfo user(long uid) {
        Store.Account account = store.account(uid);
        return PbGroupNB.GroupNBUserInfo.newBuilder().setUid(uid).setName(account.name).setAvatar(account.avatar).build();
    }

    private PbGroupNB.GroupNBInfo info(Room room) {
        PbGroupNB.GroupNBInfo.Builder info = room.made.toBuilder().setGid(room.gid).setTp(room.tp).setLoc(room.loc)
                .setOwner(user(room.owner)).setNMem(room.members.size()).clearUsers();
        for (long uid : room.members) info.addUsers(user(uid));
        return info.build();
    }

    /** A room of the caller's type where the caller logged in from, with the caller in it; one open room per owner (409). */
    private PbGroupNB.GroupNBCreateQueryResponse create(Connection connection, Store.Account me, PbGroupNB.GroupNBCreateQuery query) {
        for (Room room : rooms.values()) if (room.owner == me.uid) throw new Store.Refusal(409, "You have an open room already");
        if (query.getGroup().getName().trim().isEmpty()) throw new Store.Refusal(400, "No room name");
        PbGroupNB.GroupNBTypes tp = query.getGroup().getTpValue() != 0 ? query.getGroup().getTp() : connection.pass.tp;
        Room room = new Room(nextGid++, me.uid, tp, connection.pass.loc, query.getGroup());
        rooms.put(room.gid, room);
        return PbGroupNB.GroupNBCreateQueryResponse.newBuilder().setGroup(join(me, room)).build();
    }

    /** Puts the caller in the room (out of any other first); the other members get a join notice. */
    private PbGroupNB.GroupNBInfo join(Store.Account me, Room room) {
        if (!room.members.contains(me.uid)) {
            for (Room other : new ArrayList<>(rooms.values())) if (other.members.contains(me.uid)) leave(me, other);
            room.members.add(me.uid);
            PbGroupNB.GroupNBInfo info = info(room);
            notice(room, me.uid, JOINED, PbGroupNB.GroupNBJoinQueryMsgEvent.newBuilder().setUser(user(me.uid)).setGroup(info).build());
        }
        return info(room);
    }

    /** Takes the caller out of the room; the members left get a leave notice. */
    private PbGroupNB.GroupNBLeaveQueryResponse leave(Store.Account me, Room room) {
        if (!room.members.remove(me.uid)) throw new Store.Refusal(404, "Not in room " + room.gid);
        notice(room, me.uid, LEFT, PbGroupNB.GroupNBLeaveQueryMsgEvent.newBuilder().setUser(user(me.uid)).setGroup(info(room)).build());
        return PbGroupNB.GroupNBLeaveQueryResponse.getDefaultInstance();
    }

    private PbGroupNB.GroupNBMembersListQueryResponse members(Room room) {
        PbGroupNB.GroupNBInfo info = info(room);
        return PbGroupNB.GroupNBMembersListQueryResponse.newBuilder().setGroup(info).addAllUsers(info.getUsersList()).build();
    }

    /** The rooms of the type asked for within 50 km of the place, nearest first. */
    private PbGroupNB.GroupNBListQueryResponse nearby(PbGroupNB.GroupNBListQuery query) {
        PbGroupNB.GroupNBListQueryResponse.Builder reply = PbGroupNB.GroupNBListQueryResponse.newBuilder();
        rooms.values().stream().filter(r -> r.tp == query.getTp() && meters(r.loc, query.getLoc()) <= NEARBY_METERS)
                .sorted(Comparator.comparingDouble(r -> meters(r.loc, query.getLoc())))
                .forEach(r -> reply.addGroups(info(r).toBuilder().clearUsers()));
        return reply.build();
    }

    /** The last n (50 for 0) messages and notices of a room the caller is in, oldest first. */
    private PbGroupNB.GroupNBListMessageQueryResponse messages(Store.Account me, PbGroupNB.GroupNBListMessageQuery query) {
        Room room = room(query.getGroup().getGid());
        if (!room.members.contains(me.uid)) throw new Store.Refusal(403, "Not in room " + room.gid);
        long n = query.getN() > 0 ? query.getN() : 50;
        PbGroupNB.GroupNBListMessageQueryResponse.Builder reply = PbGroupNB.GroupNBListMessageQueryResponse.newBuilder();
        room.messages.stream().skip(Math.max(0, room.messages.size() - n)).forEach(e -> reply.addDatas(e.toByteString()));
        return reply.build();
    }

    /** The owner closes the room; its members get a close notice. */
    private PbGroupNB.GroupNBCloseGroupQueryResponse close(Store.Account me, Room room) {
        if (room.owner != me.uid) throw new Store.Refusal(403, "Only the owner closes the room");
        notice(room, me.uid, CLOSED, PbGroupNB.GroupNBCloseGroupQueryEvent.getDefaultInstance());
        rooms.remove(room.gid);
        return PbGroupNB.GroupNBCloseGroupQueryResponse.getDefaultInstance();
    }

    /** Keeps a message to the room (tid) of a member and pushes it to the other members online. */
    private PbMsg.MsgMessageToQueryResponse send(Store.Account me, PbMsg.MsgMessageToQuery query) {
        Room room = room(query.getTid());
        if (!room.members.contains(me.uid)) throw new Store.Refusal(403, "Not in room " + room.gid);
        byte[] mid = store.newMid(me.uid, room.gid, 3, 0);
        relay(room, me.uid, query.getMsg().toBuilder().setMid(ByteString.copyFrom(mid)).build());
        return PbMsg.MsgMessageToQueryResponse.newBuilder().setMid(ByteString.copyFrom(mid)).setEncrypt(query.getEncrypt()).build();
    }

    /** A notice of type [code] from [from] to the room: mt 36, the code as the 4-byte mm. */
    private void notice(Room room, long from, int code, MessageLite body) {
        relay(room, from, PbMsg.MsgMessageContent.newBuilder().setMid(ByteString.copyFrom(store.newMid(from, room.gid, 3, 1)))
                .setMt(NOTICE_MT).setMm(ByteString.copyFrom(ByteBuffer.allocate(4).putInt(code).array()))
                .setMc(body.toByteString()).build());
    }

    private void relay(Room room, long from, PbMsg.MsgMessageContent content) {
        PbMsg.EqMsgMessageToEvent event = PbMsg.EqMsgMessageToEvent.newBuilder().setMsg(content).build();
        room.messages.add(event);
        if (room.messages.size() > KEPT_MESSAGES) room.messages.remove(0);
        for (long uid : room.members) {
            Connection connection = online.get(uid);
            if (uid != from && connection != null) connection.write(0, 0, 513, 200, event.toByteArray());
        }
    }

    /** The great-circle distance between two places, in meters. */
    private static double meters(PbGroupNB.LocationNB a, PbGroupNB.LocationNB b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6_371_000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
