// Replacement for the app's backend, which does not exist here: an HTTP API and an IM socket on
// 127.0.0.1 that keep accounts, profiles, friends, groups, messages, receipts and uploads in
// memory and relay messages between logged-in users. Port 0 picks any free port; the ports in use
// are readable. Tests start and close it; main() runs it until the process ends.
package com.calnevio.server;

import com.dorlarix.im.PbMoment;
import com.dorlarix.im.PbMsg;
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

    /** The messages and notices stored for [uid], oldest first. */
    public List<PbMsg.MsgMessageContent> messagesFor(long uid) {
        synchronized (store) {
            List<PbMsg.MsgMessageContent> list = new ArrayList<>();
            for (Store.Stored stored : store.messages) if (stored.to == uid) list.add(stored.content);
            return list;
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
