// Replacement for the app's backend, which does not exist here: an HTTP API and an IM socket on
// 127.0.0.1 that keep accounts, profiles, friends, groups, messages, receipts and uploads in
// memory and relay messages between logged-in users. Port 0 picks any free port; the ports in use
// are readable. Tests start and close it; main() runs it until the process ends.
package com.calnevio.server;

import com.dorlarix.im.PbGroup;
import com.dorlarix.im.PbMoment;
import com.dorlarix.im.PbMsg;
import com.dorlarix.im.PbTypes;
import com.dorlarix.im.PbUser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ImServer implements AutoCloseable {
    private final Store store = new Store();
    private final SocketGateway gateway;
    private final HttpApi http;
    private final RoomSocket rooms;

    public ImServer(int httpPort, int socketPort) throws IOException {
        gateway = new SocketGateway(store, socketPort);
        http = new HttpApi(store, gateway, httpPort);
        rooms = new RoomSocket(store, 0);
        new NearbyRoomApi(store, gateway, http, rooms);
    }

    public int httpPort() {
        return http.port();
    }

    public int socketPort() {
        return gateway.port();
    }

    /** Base url of the HTTP API, e.g. "http://127.0.0.1:1234". */
    public String httpUrl() {
        return "http://127.0.0.1:" + httpPort();
    }

    /** Sets a config file that /guest/config/info hands out under [name]. */
    public void putConfig(String name, String content) {
        synchronized (store) {
            store.config.put(name, content);
        }
    }

    /** Opens an account whose login password has the given SRP record (identity, salt, verifier); returns its xid. */
    public String addAccount(PbUser.SrpInfo loginPassword) {
        synchronized (store) {
            Store.Account account = store.signUp();
            account.srp.put(PbUser.UserPasswordSwitches.UPS_Login_VALUE, loginPassword);
            return account.xid;
        }
    }

    /** The SMS code sent last to the phone and not verified yet (null if none), as the user would read it. */
    public String lastSmsCode(int zone, String phone) {
        synchronized (store) {
            return store.lastSmsCode(zone, phone);
        }
    }

    /** A test's own call: the account [uid] gets the phone ("zone-phone") and the email given (empty: none). */
    public void bindPhoneEmail(long uid, String phone, String email) {
        synchronized (store) {
            Store.Account account = store.account(uid);
            account.phone = phone;
            AccountApi.of(store).of(account).email = email;
        }
    }

    /** The email code sent last to [email] and not verified yet (null if none), as the user would read it. */
    public String lastEmailCode(String email) {
        synchronized (store) {
            return AccountApi.of(store).lastEmailCode(email);
        }
    }

    /** A test's own call: bans the account [uid] for [millis] with [reason]. */
    public void ban(long uid, String reason, long millis) {
        synchronized (store) {
            AccountApi.Security security = AccountApi.of(store).of(store.account(uid));
            security.banReason = reason;
            security.banStart = System.currentTimeMillis();
            security.banEnd = security.banStart + millis;
        }
    }

    /** A test's own call, as the operators would: ends the session of [uid], telling it [msg]. */
    public void kickOut(long uid, String msg) {
        gateway.kickOut(uid, msg);
    }

    /** A test's own call, as a lost network would: closes the connection of [uid], if online. */
    public void dropConnection(long uid) throws IOException {
        gateway.drop(uid);
    }

    /** A test's own call: the account [uid] is due for a phone check (PhoneCheckStatus [pcs], at [ptn], verified by [ptv]); false when it has none. */
    public boolean phoneCheck(long uid, int pcs, long ptn, long ptv) {
        synchronized (store) {
            AccountApi.Security security = AccountApi.of(store).of(store.account(uid));
            if (pcs > 0) security.phoneCheck = PbUser.UserLoginStatusInfo.newBuilder().setPcsValue(pcs).setPtn(ptn).setPtv(ptv).build();
            return security.phoneCheck != null;
        }
    }

    /** The login device ids of the account [uid], first added first; a test may add one ([devid] not null, named as its model) as a login from it leaves it. */
    public List<String> devices(long uid, String devid) {
        synchronized (store) {
            AccountApi.Security security = AccountApi.of(store).of(store.account(uid));
            if (devid != null) security.devices.put(devid, PbUser.UserDeviceInfo.newBuilder().setDevid(devid)
                    .setDevinfo(com.google.protobuf.ByteString.copyFromUtf8("{\"model\":\"" + devid + "\"}")).build());
            return new ArrayList<>(security.devices.keySet());
        }
    }

    /** The appeals filed for the account [uid], their contents oldest first. */
    public List<String> appeals(long uid) {
        synchronized (store) {
            List<String> list = new ArrayList<>();
            for (var appeal : AccountApi.of(store).of(store.account(uid)).appeals) list.add(appeal.getContent());
            return list;
        }
    }

    /** The messages and notices stored for [uid], oldest first. */
    public List<PbMsg.MsgMessageContent> messagesFor(long uid) {
        synchronized (store) {
            List<PbMsg.MsgMessageContent> list = new ArrayList<>();
            for (Store.Stored stored : store.messages) if (stored.to == uid) list.add(stored.content);
            return list;
        }
    }

    /** A test's own call: makes [a] and [b] friends, as an accepted friend request does. */
    public void befriend(long a, long b) {
        synchronized (store) {
            long now = System.currentTimeMillis();
            store.account(a).friends.put(b, now);
            store.account(b).friends.put(a, now);
        }
    }

    /** A test's own call, as [owner]'s app elsewhere would: makes group [name] of [owner] and [members]; returns its gid. */
    public long createGroup(long owner, String name, List<Long> members) {
        synchronized (store) {
            PbGroup.GroupCreateQuery.Builder query = PbGroup.GroupCreateQuery.newBuilder().setName(name);
            for (long uid : members) query.addMems(PbTypes.IdName.newBuilder().setId(uid).setName(store.account(uid).name));
            return http.createGroup(store.account(owner), query.build()).getGroup().getGid();
        }
    }

    /** The payment orders [uid] made (paid or not), oldest first. */
    public List<String> orders(long uid) {
        synchronized (store) {
            List<String> list = new ArrayList<>();
            for (PayState.Order order : PayState.of(store).orders.values()) if (order.uid == uid) list.add(order.oid);
            return list;
        }
    }

    /** Whether order [oid] is paid. */
    public boolean isPaid(String oid) {
        synchronized (store) {
            PayState.Order order = PayState.of(store).orders.get(oid);
            return order != null && order.paid;
        }
    }

    /** A test's own call: marks order [oid] paid, as the payment provider's notice would, and grants what it buys. */
    public void markPaid(String oid) {
        synchronized (store) {
            PayState state = PayState.of(store);
            PayState.Order order = state.orders.get(oid);
            if (order == null) throw new IllegalArgumentException("No such order: " + oid);
            if (order.paid) return;
            order.paid = true;
            state.grant(order);
        }
    }

    /** A test's own call: the store reports the purchase with this token as paid when the server checks its receipt. */
    public void markReceiptPaid(String purchaseToken) {
        synchronized (store) {
            PayState.of(store).paidReceipts.add(purchaseToken);
        }
    }

    /** A test's own call: gives [uid] a coupon of the kind [cid] (data/coupons.json); returns its id. */
    public long giveCoupon(long uid, String cid) {
        synchronized (store) {
            return PayState.of(store).giveCoupon(uid, cid, "test").id;
        }
    }

    /** The points [uid] holds (spent on lotteries and envelopes). */
    public int points(long uid) {
        synchronized (store) {
            return PayState.of(store).member(uid).points;
        }
    }

    /** The experience (grade score) of [uid]. */
    public double experience(long uid) {
        synchronized (store) {
            return PayState.of(store).member(uid).exp;
        }
    }

    /** The login QR code a web page at [ip] would show (a new web session, signed by the server). */
    public byte[] webLoginQrCode(String ip) {
        synchronized (store) {
            return ProfileApi.of(store).webLoginQrCode(ip);
        }
    }

    /** The uid the web page of that QR code is logged in as (0 for none). */
    public long webLogin(byte[] qrCode) throws com.google.protobuf.InvalidProtocolBufferException {
        synchronized (store) {
            return ProfileApi.of(store).webLogin(qrCode);
        }
    }

    /** A test's own call: ends the friendship of [a] and [b], as a deletion by [b] would, with no notice to [a]. */
    public void unfriend(long a, long b) {
        synchronized (store) {
            store.account(a).friends.remove(b);
            store.account(b).friends.remove(a);
        }
    }

    /** A test's own call, as the operators would: pushes a system news item from a new sender [name] to the users named; returns its id. */
    public long publishNews(String name, String title, String content, List<Long> to) {
        synchronized (store) {
            return GroupApi.of(store).publish(name, title, content, to);
        }
    }

    /** A test's own call, as the operators would: pushes an announcement to the users named. */
    public void publishAnnouncement(String title, String content, List<Long> to) {
        synchronized (store) {
            GroupApi.of(store).publish(null, title, content, to);
        }
    }

    /** The user and group reports [uid] made: each one's target, reason id and numbers of screenshots and chosen messages. */
    public List<long[]> reportsOf(long uid) {
        synchronized (store) {
            List<long[]> list = new ArrayList<>();
            for (PbMoment.MomentUserReportQuery r : GroupApi.of(store).reportsOf(uid)) list.add(new long[] {r.getRid(), r.getCtype(), r.getImagesCount(), r.getMsg().getMsgsCount()});
            return list;
        }
    }

    @Override
    public void close() throws IOException {
        http.close();
        gateway.close();
        rooms.close();
    }

    /** Arguments: the HTTP port and the socket port (both 0, any free port, when left out). */
    public static void main(String[] args) throws IOException {
        ImServer server = new ImServer(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("HTTP " + server.httpUrl() + "  IM tcp://127.0.0.1:" + server.socketPort());
    }
}
