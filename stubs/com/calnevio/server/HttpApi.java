// Replacement for the app's backend, which does not exist here: the HTTP API of ImServer, the
// paths of ApiMain that SMS codes, sign-up (by name or by phone), SRP and phone login, profile,
// config, friends, black list, friend labels, groups, uploads and the start after a login use.
// Bodies are protobuf; the result code goes into the Code header and the URL-encoded reason into
// the Error header, as the client's ApiUtils reads them. /user/ paths check the Token header the
// client's MainRequestInterceptor builds from the socket login token; the SMS, captcha, email
// code, appeal, ban reason and security question paths, used before any login, need none.
package com.calnevio.server;

import com.calnevio.srp.sdk.RSPExKt;
import com.calnevio.srp.sdk.SRPGroup;
import com.calnevio.srp.sdk.SRPServer;
import com.dorlarix.im.PbEncrypt;
import com.dorlarix.im.PbFriend;
import com.dorlarix.im.PbGroup;
import com.dorlarix.im.PbHitNotify;
import com.dorlarix.im.PbHttp;
import com.dorlarix.im.PbMoment;
import com.dorlarix.im.PbSms;
import com.dorlarix.im.PbSys;
import com.dorlarix.im.PbTypes;
import com.dorlarix.im.PbUE;
import com.dorlarix.im.PbUser;
import com.dorlarix.im.PbUserEx;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class HttpApi implements AutoCloseable {

    /** Answers one request; [me] is the caller of a /user/ path, null on /guest/ and /sms/ paths. */
    interface Handler {
        MessageLite handle(byte[] body, Store.Account me, HttpExchange exchange) throws InvalidProtocolBufferException;
    }

    private static final String BUCKET = "store";
    /** Paths outside /guest/ that a banned or not yet logged-in user asks (AccountApi serves them). */
    private static final java.util.Set<String> GUEST_PATHS = java.util.Set.of("/appeal/create", "/appeal/list", "/appeal/verify/sign",
            "/appeal/issues/verify", "/appeal/issues/create", "/appeal/issue/upload", "/appeal/upload",
            "/moment/ban/reason", "/moment/security/question", "/moment/verify/security/question/captcha", "/moment/get/user/info");
    private final Store store;
    private final SocketGateway gateway;
    private final HttpServer http;
    private final SRPServer srp = new SRPServer(SRPGroup.Companion.createDefaultGroup());
    private final Map<String, Handler> handlers = new HashMap<>();

    HttpApi(Store store, SocketGateway gateway, int port) throws IOException {
        this.store = store;
        this.gateway = gateway;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        handlers.put("/guest/config/info", (b, me, ex) -> config(PbSys.SysConfigQuery.parseFrom(b)));
        handlers.put("/v2/guest/sys/SysImHostsQuery", (b, me, ex) -> PbSys.SysImHostsQueryResponse.newBuilder()
                .addHosts(PbSys.SysImHost.newBuilder().setName("gw.im")
                        .addAddrs(PbSys.SysImAddr.newBuilder().setAddr("127.0.0.1").setPort(gateway.port()))).build());
        handlers.put("/v2/guest/user/UserHostQuery", (b, me, ex) ->
                PbUserEx.UserHostQueryResponse.newBuilder().setHost(gateway.address()).build());
        handlers.put("/v2/guest/sys/SysTimeQuery", (b, me, ex) ->
                PbSys.SysTimeQueryResponse.newBuilder().setV(System.currentTimeMillis()).build());
        handlers.put("/guest/user/signup", (b, me, ex) -> signUp(PbUser.UserSignUpQuery.parseFrom(b)));
        handlers.put("/v2/guest/user/UserSignUpQueryV0", (b, me, ex) -> signUp(PbUser.UserSignUpQuery.parseFrom(b)));
        handlers.put("/sms/server/code/send", (b, me, ex) -> {
            PbSms.ServerSmsCodeSendQuery query = PbSms.ServerSmsCodeSendQuery.parseFrom(b);
            store.sendSmsCode(query.getZone(), query.getPhone(), query.getLength());
            return PbSms.ServerSmsCodeSendQueryResponse.getDefaultInstance();
        });
        handlers.put("/sms/server/code/verify", (b, me, ex) -> {
            PbSms.UserSmsCodeValidateQuery query = PbSms.UserSmsCodeValidateQuery.parseFrom(b);
            return PbSms.UserSmsCodeValidateQueryResponse.newBuilder().setCode(200)
                    .setSignatureSign(store.verifySmsCode(query.getZone(), query.getPhone(), query.getCode())).build();
        });
        handlers.put("/v2/guest/user/UserSrp1Query", (b, me, ex) -> srp1(PbUser.UserSrp1Query.parseFrom(b)));
        handlers.put("/v2/guest/user/LoginWithSignQuery", (b, me, ex) -> loginWithSign(PbUser.LoginWithSignQuery.parseFrom(b)));
        handlers.put("/user/info", (b, me, ex) -> userInfo(PbUser.UserInfoQuery.parseFrom(b)));
        handlers.put("/user/login/info/online", (b, me, ex) -> onlineInfos(PbUser.UserOnlineInfosQuery.parseFrom(b)));
        handlers.put("/user/ue/mobile/update", (b, me, ex) -> {
            me.mobile = PbUE.UEMobileInfoUpdateQuery.parseFrom(b).getInfo();
            return PbUE.UEMobileInfoUpdateQueryResponse.newBuilder().setN(1).build();
        });
        handlers.put("/user/ue/geo/update", (b, me, ex) -> {
            me.location = PbUE.UEGeoLocationUpdateQuery.parseFrom(b).getLoc();
            return PbUE.UEGeoLocationUpdateQueryResponse.newBuilder().setN(1).build();
        });
        handlers.put("/user/friend/apply", (b, me, ex) -> applyFriend(me, PbFriend.FriendApplyQuery.parseFrom(b)));
        handlers.put("/user/friend/applylist", (b, me, ex) -> applyList(me, PbFriend.FriendApplyInfoListQuery.parseFrom(b)));
        handlers.put("/user/friend/applylist/v2", (b, me, ex) -> applyList(me, PbFriend.FriendApplyInfoListQuery.parseFrom(b)));
        handlers.put("/user/friend/add", (b, me, ex) -> addFriend(me, PbFriend.FriendAddQuery.parseFrom(b)));
        handlers.put("/user/friend/modify/status", (b, me, ex) -> modifyFriendStatus(me, PbFriend.FriendModifyInfoStatusQuery.parseFrom(b)));
        handlers.put("/user/friend/apply/reply", (b, me, ex) -> replyApply(me, PbFriend.FriendApplyReplyQuery.parseFrom(b)));
        handlers.put("/user/friend/applylistcount", (b, me, ex) -> applyCount(me, PbFriend.FriendApplyInfoListCountQuery.parseFrom(b)));
        handlers.put("/user/friend/FriendTagInfoListQuery", (b, me, ex) -> labels(me, PbFriend.FriendTagInfoListQuery.parseFrom(b)));
        handlers.put("/user/friend/FriendTagCreateQuery", (b, me, ex) -> createLabels(me, PbFriend.FriendTagCreateQuery.parseFrom(b)));
        handlers.put("/issue/chat/crypto/key", (b, me, ex) -> PbEncrypt.ChatRsaKeyQueryResponse.newBuilder()
                .setKey(ByteString.copyFrom(store.chatLogKey.getPublic().getEncoded())).setVersion(1).build());
        // Kinds the store keeps none of (announcements, hit notices): the empty answer is the true one.
        handlers.put("/moment/notice/list", (b, me, ex) -> PbMoment.MomentNoticeListQueryResponse.getDefaultInstance());
        handlers.put("/moment/hit/notify/list", (b, me, ex) -> PbHitNotify.HitNotifyQueryResponse.getDefaultInstance());
        handlers.put("/user/group/create", (b, me, ex) -> createGroup(me, PbGroup.GroupCreateQuery.parseFrom(b)));
        handlers.put("/user/group/list", (b, me, ex) -> groupList(me, PbGroup.GroupListQuery.parseFrom(b)));
        handlers.put("/user/group/infos", (b, me, ex) -> groupInfos(PbGroup.GroupInfosQuery.parseFrom(b)));
        handlers.put("/user/group/myroles", (b, me, ex) -> myRoles(me, PbGroup.GroupMyRolesQuery.parseFrom(b)));
        handlers.put("/user/store/upload", this::upload);
        new CircleApi(store, this);
        new AccountApi(store, gateway, this);
        new PayApi(store, gateway, this);
        new ProfileApi(store, gateway, this);
        FriendApi friends = new FriendApi(store, this);
        new ChatApi(store, gateway, this, friends);
        new GroupApi(store, gateway, this, friends);
        new MomentApi(store, this);
        http.start();
    }

    int port() {
        return http.getAddress().getPort();
    }

    /** The handler serving [path] so far, for a class of its own to build on. */
    Handler handler(String path) {
        return handlers.get(path);
    }

    /** Serves [path] with a handler writing the whole answer itself (e.g. a plain image). */
    void onRaw(String path, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(path, handler);
    }

    /** Serves [path] with [handler] (the requests of one kind of job, kept in a class of its own). */
    void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    @Override
    public void close() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.startsWith("/guest/stores/")) {
            byte[] file;
            synchronized (store) {
                file = store.files.get(path.substring("/guest/stores/".length()));
            }
            send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
            return;
        }
        Handler handler = handlers.get(path);
        if (handler == null) {
            send(exchange, 404, new byte[0]);
            return;
        }
        byte[] reply = new byte[0];
        try {
            synchronized (store) {
                Store.Account me = path.startsWith("/guest/") || path.startsWith("/v2/guest/") || path.startsWith("/sms/")
                        || path.startsWith("/signature/") || path.startsWith("/email/") || GUEST_PATHS.contains(path)
                        ? null : caller(exchange.getRequestHeaders());
                reply = handler.handle(body, me, exchange).toByteArray();
            }
            exchange.getResponseHeaders().add("Code", "200");
        } catch (Store.Refusal refusal) {
            exchange.getResponseHeaders().add("Code", String.valueOf(refusal.code));
            exchange.getResponseHeaders().add("Error", URLEncoder.encode(refusal.getMessage(), StandardCharsets.UTF_8));
            if (refusal.body != null) reply = refusal.body.toByteArray();
        } catch (InvalidProtocolBufferException | RuntimeException e) {
            exchange.getResponseHeaders().add("Code", "400");
            exchange.getResponseHeaders().add("Error", URLEncoder.encode(String.valueOf(e.getMessage()), StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().add("Content-Type", "application/x-protobuf");
        // An empty reply goes chunked: the client takes a known length of 0 for no body (and then ignores Code).
        exchange.sendResponseHeaders(200, reply.length == 0 ? 0 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The user whose Token header is md5(Timestamp + "TokenIM" + token + X-Nonce). */
    private Store.Account caller(Headers headers) {
        Store.Account account;
        try {
            account = store.account(Long.parseLong(String.valueOf(headers.getFirst("Uid"))));
        } catch (NumberFormatException | Store.Refusal e) {
            throw new Store.Refusal(401, "Not logged in");
        }
        if (!Store.tokenMatches(account, headers.getFirst("Timestamp"), headers.getFirst("X-Nonce"), headers.getFirst("Token"))) {
            throw new Store.Refusal(401, "Not logged in");
        }
        return account;
    }

    private PbSys.SysConfigQueryResponse config(PbSys.SysConfigQuery query) {
        PbSys.SysConfigQueryResponse.Builder reply = PbSys.SysConfigQueryResponse.newBuilder();
        for (String name : query.getNamesList()) {
            String value = store.config.get(name);
            if (value != null) reply.addData(PbSys.SysConfigInfo.newBuilder().setName(name).setCs(value));
        }
        return reply.build();
    }

    /**
     * Account sign-up, or phone sign-up with the sign of a verified SMS code for that phone: a new
     * account and a sign to log it in on the socket. AccountApi checks the name sign-up's image
     * captcha and keeps its name and password.
     */
    private PbUser.UserSignUpQueryResponse signUp(PbUser.UserSignUpQuery query) {
        String phone = "";
        if (query.getType() == PbUser.UserSignUpType.USUT_ZonePhoneCode) {
            phone = store.usePhoneSign(query.getZpc().getSign());
            if (!phone.equals(query.getZpc().getZone() + "-" + query.getZpc().getPhone())) {
                throw new Store.Refusal(401, "The sign is for another phone");
            }
            for (Store.Account other : store.accounts.values()) {
                if (other.phone.equals(phone)) throw new Store.Refusal(409, "This phone has an account already");
            }
        } else if (query.getType() != PbUser.UserSignUpType.USUT_NameSrpSV) {
            throw new Store.Refusal(400, "Only account and phone sign-up are served");
        }
        Store.Account account = store.signUp();
        account.phone = phone;
        return PbUser.UserSignUpQueryResponse.newBuilder().setUid(account.uid).setXid(account.xid)
                .setAddr(gateway.address()).setSign(store.issueSign(account.uid)).build();
    }

    /** SRP step 1: B from the account's verifier, the session key kept for step 2. */
    private PbUser.UserSrp1QueryResponse srp1(PbUser.UserSrp1Query query) {
        Store.Account account = store.byXid(query.getXid());
        PbUser.SrpInfo info = account.srp.get(query.getSwitchValue());
        if (info == null) throw new Store.Refusal(400, "No password set");
        BigInteger a = new BigInteger(1, query.getCA().toByteArray());
        if (a.mod(SRPGroup.Companion.createDefaultGroup().getModulus()).signum() == 0) throw new Store.Refusal(400, "Bad A");
        SRPServer.GroupHandshake handshake = srp.computeHandshake(a, new BigInteger(1, info.getV().toByteArray()));
        account.srpKey = handshake.getSessionKey();
        return PbUser.UserSrp1QueryResponse.newBuilder().setUid(account.uid).setR(PbUser.UserSrp1Result.newBuilder()
                .setCi(info.getI()).setCs(info.getS())
                .setSb(ByteString.copyFrom(RSPExKt.toTrimmedUnsignedBytes(handshake.getServerPublic())))
                .setK(ByteString.copyFrom(store.randomBytes(16)))).build();
    }

    /**
     * SRP step 2, where the client's key must match the one of step 1, or phone login by the sign of
     * a verified SMS code: a sign for the socket login.
     */
    private PbUser.LoginWithSignQueryResponse loginWithSign(PbUser.LoginWithSignQuery query) {
        Store.Account account;
        if (query.getSt() == PbUser.UserLoginSignTypes.ULST_UserPhone) {
            account = store.byPhone(store.usePhoneSign(query.getSign()));
        } else if (query.getSt() == PbUser.UserLoginSignTypes.ULST_UserPassword) {
            account = store.account(query.getUid());
            BigInteger key = account.srpKey;
            account.srpKey = null;
            if (key == null || !key.equals(new BigInteger(1, query.getSrp2().getCK().toByteArray()))) {
                throw new Store.Refusal(401, "Wrong password");
            }
        } else {
            throw new Store.Refusal(400, "Only password and phone login are served");
        }
        return PbUser.LoginWithSignQueryResponse.newBuilder().setUid(account.uid).setAddr(gateway.address())
                .setSign(store.issueSign(account.uid)).setUser(account.info()).setTm(System.currentTimeMillis()).build();
    }

    private PbUser.UserInfoQueryResponse userInfo(PbUser.UserInfoQuery query) {
        PbUser.UserInfoQueryResponse.Builder reply = PbUser.UserInfoQueryResponse.newBuilder();
        for (long uid : query.getUidsList()) {
            Store.Account account = store.accounts.get(uid);
            if (account != null) reply.addData(account.info());
        }
        return reply.build();
    }

    /** The last socket login and sign-out of each user named who has logged in. */
    private PbUser.UserOnlineInfosQueryResponse onlineInfos(PbUser.UserOnlineInfosQuery query) {
        PbUser.UserOnlineInfosQueryResponse.Builder reply = PbUser.UserOnlineInfosQueryResponse.newBuilder();
        for (long uid : query.getUidsList()) {
            Store.Account account = store.accounts.get(uid);
            if (account != null && account.loginTm > 0) {
                reply.addData(PbUser.UserOnlineInfo.newBuilder().setUid(uid).addInfo(PbUser.UserLoginMutiLoginInfo.newBuilder()
                        .setTi(account.loginTm).setTo(account.logoutTm).setOs(18)).setExtraInfo(account.extraInfo));
            }
        }
        return reply.build();
    }

    /** A friend request to uid (renewed if sent before, refused by a way they turned off), with a notice 1537 to them; n 1: sent. */
    private PbFriend.FriendApplyQueryResponse applyFriend(Store.Account me, PbFriend.FriendApplyQuery query) {
        Store.Account to = store.account(query.getUid());
        if (to.uid == me.uid) throw new Store.Refusal(400, "Cannot befriend oneself");
        if (me.friends.containsKey(to.uid) && to.friends.containsKey(me.uid)) {
            return PbFriend.FriendApplyQueryResponse.newBuilder().setStatus(PbFriend.FriendApplyStatus.FAS_Added_VALUE).build();
        }
        if (!FriendApi.open(to, FriendApi.wayBit(query.getSm().getType()))) throw new Store.Refusal(403, "This user takes no requests this way");
        Map<Long, Store.Apply> mine = store.applies.computeIfAbsent(to.uid, k -> new HashMap<>());
        Store.Apply old = mine.put(me.uid, new Store.Apply(me.uid, query.getSm().toByteString()));
        gateway.notice(me.uid, to.uid, 1537, PbFriend.FriendApplyQueryEvent.getDefaultInstance());
        return PbFriend.FriendApplyQueryResponse.newBuilder().setOld(old != null).setN(1).build();
    }

    /**
     * The friend requests to me (fid: who asked) and from me (fid: minus whom I asked) changed before
     * mtm (any time for 0) and after lmtm, newest first, a page of the limit.
     */
    private PbFriend.FriendApplyInfoListQueryResponse applyList(Store.Account me, PbFriend.FriendApplyInfoListQuery query) {
        PbFriend.FriendApplyInfoListQueryResponse.Builder reply = PbFriend.FriendApplyInfoListQueryResponse.newBuilder();
        Map<Store.Apply, Long> fids = new HashMap<>();
        store.applies.getOrDefault(me.uid, Map.of()).values().forEach(a -> fids.put(a, a.from));
        store.applies.forEach((to, asked) -> { if (asked.containsKey(me.uid)) fids.put(asked.get(me.uid), -to); });
        fids.keySet().stream()
                .filter(a -> (query.getMtm() == 0 || a.mtm < query.getMtm()) && a.mtm > query.getLmtm())
                .sorted((x, y) -> Long.compare(y.mtm, x.mtm)).skip(query.getLimit().getSkip())
                .limit(query.getLimit().getCount() > 0 ? query.getLimit().getCount() : Long.MAX_VALUE)
                .forEach(apply -> reply.addData(PbFriend.FriendApplyInfo.newBuilder().setFid(fids.get(apply)).setCtm(apply.ctm)
                        .setMtm(apply.mtm).setStatus(apply.status).setSm(apply.sm)));
        return reply.build();
    }

    /**
     * A reply on a friend request between me and tid (apply: on the request I sent tid, else on the
     * one tid sent me): it joins the request's statement, and tid gets notice 32787.
     */
    private PbFriend.FriendApplyReplyQueryResponse replyApply(Store.Account me, PbFriend.FriendApplyReplyQuery query) throws InvalidProtocolBufferException {
        Store.Apply apply = query.getApply() ? store.applies.getOrDefault(query.getTid(), Map.of()).get(me.uid)
                : store.applies.getOrDefault(me.uid, Map.of()).get(query.getTid());
        if (apply == null) throw new Store.Refusal(404, "No friend request between you and " + query.getTid());
        apply.mtm = System.currentTimeMillis();
        apply.sm = PbFriend.FriendApplyStatement.parseFrom(apply.sm).toBuilder().addReplies(PbFriend.FriendApplyReply.newBuilder()
                .setTid(query.getTid()).setContent(query.getContent()).setFid(me.uid).setCtm(apply.mtm)).build().toByteString();
        gateway.notice(me.uid, query.getTid(), 32787, PbFriend.FriendApplyReplyQueryEvent.getDefaultInstance());
        return PbFriend.FriendApplyReplyQueryResponse.getDefaultInstance();
    }

    /** Answers the request fid sent me: FAS_Added makes both friends and sends them notice 1538. */
    private PbFriend.FriendAddQueryResponse addFriend(Store.Account me, PbFriend.FriendAddQuery query) {
        Store.Apply apply = store.applies.getOrDefault(me.uid, Map.of()).get(query.getFid());
        if (apply == null) throw new Store.Refusal(404, "No friend request from " + query.getFid());
        apply.status = query.getStatusValue();
        apply.mtm = System.currentTimeMillis();
        if (query.getStatus() == PbFriend.FriendApplyStatus.FAS_Added) {
            me.friends.put(apply.from, apply.mtm);
            store.account(apply.from).friends.put(me.uid, apply.mtm);
            gateway.notice(me.uid, apply.from, 1538, PbFriend.FriendAddQueryEvent.getDefaultInstance());
        }
        return PbFriend.FriendAddQueryResponse.getDefaultInstance();
    }

    /** FIS_Black blocks the users named, FIS_Friend unblocks them, FIS_Removed takes them off my friends (I stay theirs). */
    private PbFriend.FriendModifyInfoStatusQueryResponse modifyFriendStatus(Store.Account me, PbFriend.FriendModifyInfoStatusQuery query) {
        List<Long> fids = new ArrayList<>(query.getFidsList());
        if (query.getFid() != 0) fids.add(query.getFid());
        for (long fid : fids) {
            store.account(fid);
            if (query.getStatus() == PbFriend.FriendInfoStatus.FIS_Black) me.blacks.put(fid, System.currentTimeMillis());
            else if (query.getStatus() == PbFriend.FriendInfoStatus.FIS_Friend) me.blacks.remove(fid);
            else if (query.getStatus() == PbFriend.FriendInfoStatus.FIS_Removed) me.friends.remove(fid);
        }
        return PbFriend.FriendModifyInfoStatusQueryResponse.getDefaultInstance();
    }

    /** The friend requests to me changed after mtm. */
    private PbFriend.FriendApplyInfoListCountQueryResponse applyCount(Store.Account me, PbFriend.FriendApplyInfoListCountQuery query) {
        long n = store.applies.getOrDefault(me.uid, Map.of()).values().stream().filter(a -> a.mtm > query.getMtm()).count();
        return PbFriend.FriendApplyInfoListCountQueryResponse.newBuilder().setN(n).build();
    }

    /** My friend labels by the time they were made, a page of the query's limit. */
    private PbFriend.FriendTagInfoListQueryResponse labels(Store.Account me, PbFriend.FriendTagInfoListQuery query) {
        PbFriend.FriendTagInfoListQueryResponse.Builder reply = PbFriend.FriendTagInfoListQueryResponse.newBuilder();
        me.labels.entrySet().stream().skip(query.getLimit().getSkip())
                .limit(query.getLimit().getCount() > 0 ? query.getLimit().getCount() : Long.MAX_VALUE)
                .forEach(e -> reply.addData(PbFriend.FriendTagInfo.newBuilder().setCtm(e.getKey()).setName(e.getValue())));
        return reply.build();
    }

    /** New friend labels; each one's creation time (unique among mine) is its id. */
    private PbFriend.FriendTagCreateQueryResponse createLabels(Store.Account me, PbFriend.FriendTagCreateQuery query) {
        PbFriend.FriendTagCreateQueryResponse.Builder reply = PbFriend.FriendTagCreateQueryResponse.newBuilder();
        for (String name : query.getNamesList()) {
            long ctm = System.currentTimeMillis();
            while (me.labels.containsKey(ctm)) ctm++;
            me.labels.put(ctm, name);
            reply.addData(PbFriend.FriendTagInfo.newBuilder().setCtm(ctm).setName(name));
        }
        return reply.build();
    }

    /** A group of the caller and the existing users named; each member gets notice 1281, from the creator, naming the invited. */
    PbGroup.GroupCreateQueryResponse createGroup(Store.Account me, PbGroup.GroupCreateQuery query) {
        Store.Group group = store.createGroup(me.uid, query.getName(), query.getAvatar());
        group.members.add(me.uid);
        PbGroup.GroupCreateQueryResponse.Builder reply = PbGroup.GroupCreateQueryResponse.newBuilder();
        for (PbTypes.IdName member : query.getMemsList()) {
            if (store.accounts.containsKey(member.getId())) group.members.add(member.getId());
            else reply.addNonmems(PbTypes.IdTagName.newBuilder().setId(member.getId()).setName(member.getName()));
        }
        PbGroup.GroupInfo info = group.info();
        PbGroup.GroupCreateQueryEvent.Builder event = PbGroup.GroupCreateQueryEvent.newBuilder().setGroup(info)
                .setExecutor(PbTypes.GroupRole.newBuilder().setId(me.uid).setName(me.name).setRole(PbTypes.GroupRoles.GR_Root));
        for (long uid : group.members) if (uid != me.uid) event.addMems(PbTypes.IdName.newBuilder().setId(uid).setName(store.account(uid).name));
        for (long uid : group.members) if (uid != me.uid) gateway.notice(me.uid, uid, 1281, event.build());
        return reply.setGroup(info).build();
    }

    /** My groups after the gid cursor, ascending, a page of the query's limit; each is a mini group. */
    private PbGroup.GroupListQueryResponse groupList(Store.Account me, PbGroup.GroupListQuery query) {
        PbGroup.GroupListQueryResponse.Builder reply = PbGroup.GroupListQueryResponse.newBuilder();
        store.groups.values().stream().filter(g -> g.gid > query.getGid() && g.members.contains(me.uid))
                .skip(query.getLimit().getSkip())
                .limit(query.getLimit().getCount() > 0 ? query.getLimit().getCount() : Long.MAX_VALUE)
                .forEach(g -> reply.addData(PbGroup.GroupUserGroupInfo.newBuilder().setGid(g.gid).setMini(true)));
        return reply.build();
    }

    /** The info of each group named; the gids of no group go into eids. */
    private PbGroup.GroupInfosQueryResponse groupInfos(PbGroup.GroupInfosQuery query) {
        PbGroup.GroupInfosQueryResponse.Builder reply = PbGroup.GroupInfosQueryResponse.newBuilder();
        for (long gid : query.getGidsList()) {
            Store.Group group = store.groups.get(gid);
            if (group != null) reply.addData(group.info());
            else reply.addEids(gid);
        }
        return reply.build();
    }

    /** My role in each group named (root, admin, member or guest); the gids of no group go into errs. */
    private PbGroup.GroupMyRolesQueryResponse myRoles(Store.Account me, PbGroup.GroupMyRolesQuery query) {
        PbGroup.GroupMyRolesQueryResponse.Builder reply = PbGroup.GroupMyRolesQueryResponse.newBuilder();
        for (long gid : query.getGidsList()) {
            Store.Group group = store.groups.get(gid);
            if (group == null) reply.addErrs(gid);
            else reply.addRoles(PbGroup.GroupMyRole.newBuilder().setGid(gid).setRole(group.role(me.uid)));
        }
        return reply.build();
    }

    /**
     * Stores the one multipart file under each meta of the Files-Meta header (base64url
     * UploadFileMetas), as <name>_<total>.<type>: the md5 the app names the file by, its size and
     * the type it sent (an oss path ending .bgf is unwrapped by the receiver); an append meta adds
     * it to the file of its appendid, which the answer names for the next part.
     */
    private PbHttp.UploadFileQueryResponse upload(byte[] body, Store.Account me, HttpExchange exchange) throws InvalidProtocolBufferException {
        String meta = String.valueOf(exchange.getRequestHeaders().getFirst("Files-Meta")).replaceAll("\\s", "");
        PbHttp.UploadFileMetas metas = PbHttp.UploadFileMetas.parseFrom(Base64.getUrlDecoder().decode(meta));
        byte[] data = multipartFile(body, String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
        PbHttp.UploadFileQueryResponse.Builder reply = PbHttp.UploadFileQueryResponse.newBuilder().setBucket(BUCKET)
                .addAddrs("http://127.0.0.1:" + port());
        for (PbHttp.UploadFileMeta each : metas.getMetasList()) {
            boolean append = each.getAppend() && !each.getAppendid().isEmpty();
            String type = each.getType().replaceFirst("^\\.", "");
            String id = append ? each.getAppendid() : each.getName() + "_" + each.getTotal() + (type.isEmpty() ? "" : "." + type);
            byte[] old = append ? store.files.getOrDefault(BUCKET + "/" + id, new byte[0]) : new byte[0];
            byte[] joined = Arrays.copyOf(old, old.length + data.length);
            System.arraycopy(data, 0, joined, old.length, data.length);
            store.files.put(BUCKET + "/" + id, joined);
            reply.addMetas(each.toBuilder().setId(id).setAppendid(each.getAppend() ? id : ""));
        }
        return reply.build();
    }

    /** The content of the first part of a multipart/form-data body. */
    private static byte[] multipartFile(byte[] body, String contentType) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) throw new Store.Refusal(400, "Not multipart");
        String boundary = contentType.substring(at + 9).replace("\"", "");
        int start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), indexOf(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0));
        int end = start < 0 ? -1 : indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start + 4);
        if (end < 0) throw new Store.Refusal(400, "Broken multipart body");
        return Arrays.copyOfRange(body, start + 4, end);
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        if (from < 0) return -1;
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }
}
