// Part of the replacement for the app's backend, which does not exist here: profile and settings.
// It keeps each user's profile changes (labels among them, and the hot labels counted from all
// profiles), the real-name record (checked by the ID number's own check digit; a modify card
// cancels it), the QR codes it hands out for users and groups, privacy and switch bits, the
// password and cloaking set on a friend, status and auto-reply (the reply goes back to whoever
// sends the user a message while it is on), web logins by a QR code the server signs (a web page
// is not rebuilt: ImServer.webLoginQrCode makes the code such a page would show), favourites with
// their pin, search, memo edits and lock password, the feedback token and the version check
// (answered from the server's own latest version).
package com.calnevio.server;

import com.dorlarix.im.PbAppeal;
import com.dorlarix.im.PbCollect;
import com.dorlarix.im.PbFriend;
import com.dorlarix.im.PbMeta;
import com.dorlarix.im.PbMoment;
import com.dorlarix.im.PbMsg;
import com.dorlarix.im.PbPayment;
import com.dorlarix.im.PbQrCode;
import com.dorlarix.im.PbSfz;
import com.dorlarix.im.PbSys;
import com.dorlarix.im.PbTypes;
import com.dorlarix.im.PbUser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class ProfileApi {
    /** The version the server offers, and the oldest one it still serves. */
    static final String LATEST_VERSION = "1.1.0", MIN_VERSION = "1.0.0";
    /** Bit of UserInfo.official set while the user's real name is verified. */
    static final long OFFICIAL_REAL_NAME = 4;
    /** Name of the key the server signs QR codes with (QrCodeSign.k, /guest/signkey/info). */
    static final String QR_KEY = "qc";
    /** QrCodeInfo.t of a web login code. */
    static final int QR_WEB_LOGIN = 16;
    /** Room each user has for favourites, in bytes. */
    static final long COLLECT_SPACE = 512L * 1024 * 1024;
    private static final Map<Store, ProfileApi> BY_STORE = new WeakHashMap<>();

    /** A favourite: the message as collected, with its source. */
    static final class Collect {
        final long id, ctm = System.currentTimeMillis();
        final PbCollect.MessageCollectQuery query;
        String details;
        long top;

        Collect(long id, PbCollect.MessageCollectQuery query, String details) {
            this.id = id;
            this.query = query;
            this.details = details;
        }

        PbCollect.BatCollect toPb(long owner) {
            return PbCollect.BatCollect.newBuilder().setMid(id).setUid(owner).setTypeValue(query.getMtValue())
                    .setStatus(PbCollect.CollectMsgStatus.CMS_Nolmal).setSize(query.getMete().size())
                    .setSuid(query.getUid()).setSgid(query.getGid()).setDetails(details).setId(query.getMid())
                    .setCtm(ctm).setStypeValue(query.getStValue()).setBs(query.getMete()).setTop(top).build();
        }
    }

    /** One user's favourites (newest last) and their lock. */
    static final class Collects {
        final List<Collect> list = new ArrayList<>();
        String pwd = "";
        boolean locked;
    }

    /** A web page waiting for its login code to be allowed, then logged in as uid. */
    static final class WebSession {
        final String key, ip;
        long uid;

        WebSession(String key, String ip) {
            this.key = key;
            this.ip = ip;
        }
    }

    private final Store store;
    private final KeyPair qrKey;
    /** Real-name records: uid to {name, ID number}. */
    private final Map<Long, String[]> realNames = new HashMap<>();
    /** QR codes handed out, by their bytes (base64). */
    private final Map<String, PbQrCode.QrCodeUrlInfo> qrCodes = new HashMap<>();
    private final Map<String, WebSession> webSessions = new LinkedHashMap<>();
    private final Map<Long, Collects> collects = new HashMap<>();
    private final Map<Long, String> bugTokens = new HashMap<>();
    private long nextCollectId = 1;

    static ProfileApi of(Store store) {
        synchronized (BY_STORE) {
            return BY_STORE.get(store);
        }
    }

    ProfileApi(Store store, SocketGateway gateway, HttpApi http) {
        this.store = store;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            qrKey = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        synchronized (BY_STORE) {
            BY_STORE.put(store, this);
        }
        // Profile
        http.on("/user/info/basic/modify", (b, me, ex) -> modifyInfo(me, PbUser.UserBasicInfoModifyQuery.parseFrom(b)));
        http.on("/user/labels/hot", (b, me, ex) -> hotLabels(PbUser.UserHotLabelsQuery.parseFrom(b)));
        http.on("/user/qrcode/url", (b, me, ex) -> qrCode(me, PbQrCode.QrCodeUrlQuery.parseFrom(b)));
        http.on("/user/qrcode/url/check", (b, me, ex) -> {
            PbQrCode.QrCodeUrlInfo info = qrCodes.get(Base64.getEncoder().encodeToString(PbQrCode.QrCodeUrlCheckQuery.parseFrom(b).getData().toByteArray()));
            if (info == null) throw new Store.Refusal(404, "No such QR code");
            return PbQrCode.QrCodeUrlCheckQueryResponse.newBuilder().setInfo(info).build();
        });
        http.on("/appeal/user/ip/loc", (b, me, ex) -> {
            Store.Account account = store.account(PbAppeal.AppealUserLocationInfoQuery.parseFrom(b).getUid());
            return PbAppeal.AppealUserLocationInfoQueryResponse.newBuilder()
                    .setLoc(account.location == null ? "" : account.location.getName()).build();
        });
        // Real name
        http.on("/blind/user/sfz/auth", (b, me, ex) -> authRealName(me, PbSfz.AuthSfzQuery.parseFrom(b)));
        http.on("/blind/user/sfz/info", (b, me, ex) -> {
            String[] record = realNames.get(me.uid);
            if (record == null) throw new Store.Refusal(404, "No real name verified");
            return PbSfz.AuthSfzInfoQueryResponse.newBuilder().setName(record[0]).setIdcard(record[1]).build();
        });
        http.on("/moment/user/cancel/sfz", (b, me, ex) -> cancelRealName(me, PbAppeal.CancelUserSfzQuery.parseFrom(b)));
        // Privacy and switches, a friend's password and cloaking
        http.on("/user/priv/set", (b, me, ex) -> {
            PbUser.UserPrivSetQuery query = PbUser.UserPrivSetQuery.parseFrom(b);
            if (query.getSetsiCount() > 0) me.privSets = query.getSetsi(query.getSetsiCount() - 1);
            return PbUser.UserPrivSetQueryResponse.newBuilder().setN(query.getSetsiCount()).build();
        });
        http.on("/user/info/switches/set", (b, me, ex) -> {
            PbUser.UserSetSwitchesQuery query = PbUser.UserSetSwitchesQuery.parseFrom(b);
            if (query.getOns() == 0 && query.getOffs() == 0) throw new Store.Refusal(400, "No switch named");
            me.switches = (me.switches | query.getOns()) & ~query.getOffs();
            me.mtm = System.currentTimeMillis();
            return PbUser.UserSetSwitchesQueryResponse.newBuilder().setN(1).build();
        });
        http.on("/user/friend/info/set", (b, me, ex) -> friendInfo(me, gateway, PbFriend.FriendInfoSetQuery.parseFrom(b)));
        // Status and auto-reply
        http.on("/user/extra/info/set", (b, me, ex) -> {
            ByteString info = PbUser.UserExtraInfoSetQuery.parseFrom(b).getInfo();
            PbMsg.UserExtraInfo.parseFrom(info);
            me.extraInfo = info;
            return PbUser.UserExtraInfoSetQueryResponse.getDefaultInstance();
        });
        gateway.on(518, (me, body) -> {
            PbMsg.MsgSetAutoReplyQuery query = PbMsg.MsgSetAutoReplyQuery.parseFrom(body);
            if (query.getOpenCount() == 0) throw new Store.Refusal(400, "No auto-reply given");
            int last = query.getOpenCount() - 1;
            me.autoReply = PbMsg.MsgAutoReply.newBuilder().setOpen(query.getOpen(last))
                    .setTxt(query.getTxtCount() > last ? query.getTxt(last) : "")
                    .setStartTime(query.getStartTimeCount() > last ? query.getStartTime(last) : 0)
                    .setExpire(query.getExpireCount() > last ? query.getExpire(last) : 0).build();
            return PbMsg.MsgSetAutoReplyQueryResponse.getDefaultInstance();
        });
        gateway.on(519, (me, body) -> me.autoReply == null ? PbMsg.MsgGetAutoReplyQueryResponse.getDefaultInstance()
                : PbMsg.MsgGetAutoReplyQueryResponse.newBuilder().setReply(me.autoReply).build());
        // Web login by QR
        http.on("/guest/signkey/info", (b, me, ex) -> {
            if (!QR_KEY.equals(PbSys.SysSignKeyQuery.parseFrom(b).getName())) throw new Store.Refusal(404, "No such key");
            return PbSys.SysSignKeyQueryResponse.newBuilder()
                    .setKey(Base64.getEncoder().encodeToString(qrKey.getPublic().getEncoded())).build();
        });
        gateway.on(263, (me, body) -> {
            PbUser.UserWSQrCodeAllowLoginQueryResponse reply = allowWebLogin(me, PbUser.UserWSQrCodeAllowLoginQuery.parseFrom(body));
            if (reply.getN() == 1) gateway.loginAgain(me.uid);
            return reply;
        });
        gateway.on(306, (me, body) -> {
            if (!webSessions.values().removeIf(s -> s.uid == me.uid)) throw new Store.Refusal(404, "No web login");
            return PbUser.UserKickOutWebQueryResponse.getDefaultInstance();
        });
        // Favourites
        http.on("/user/collect/config", (b, me, ex) -> {
            Collects mine = collects(me);
            return PbCollect.CollectConfigQueryResponse.newBuilder().setHasSetPwd(!mine.pwd.isEmpty())
                    .setSwitch(mine.locked ? PbCollect.CollectSwitch.CollectSwitchOn : PbCollect.CollectSwitch.CollectSwitchOff).build();
        });
        http.on("/user/collect/message", (b, me, ex) -> collect(me, PbCollect.MessageCollectQuery.parseFrom(b)));
        http.on("/user/collect/circle", (b, me, ex) -> collect(me, PbCollect.MessageCollectQuery.parseFrom(b)));
        http.on("/user/collect/list", (b, me, ex) -> collectList(me, PbCollect.CollectListQuery.parseFrom(b)));
        http.on("/user/collect/search", (b, me, ex) -> {
            String value = PbCollect.CollectSearchQuery.parseFrom(b).getVal().toLowerCase();
            PbCollect.CollectSearchQueryResponse.Builder reply = PbCollect.CollectSearchQueryResponse.newBuilder();
            for (Collect c : collects(me).list) {
                if (!value.isEmpty() && (text(c.details).toLowerCase().contains(value)
                        || c.query.getNick().toLowerCase().contains(value))) reply.addData(0, c.toPb(me.uid));
            }
            return reply.build();
        });
        http.on("/user/collect/top", (b, me, ex) -> {
            PbCollect.CollectMsgTopQuery query = PbCollect.CollectMsgTopQuery.parseFrom(b);
            Collect c = collect(me, query.getMid());
            if (query.getOns() == PbCollect.MsgTopFlag.CMTF_Top) c.top = System.currentTimeMillis();
            else if (query.getOffs() == PbCollect.MsgTopFlag.CMTF_Top) c.top = 0;
            return PbCollect.CollectMsgTopQueryResponse.getDefaultInstance();
        });
        http.on("/user/cancel/collect/message", (b, me, ex) -> {
            collects(me).list.remove(collect(me, PbCollect.MessageCancelCollectQuery.parseFrom(b).getId()));
            return PbCollect.MessageCancelCollectQueryResponse.newBuilder().setN(1).build();
        });
        http.on("/user/collect/pwd", (b, me, ex) -> collectPwd(me, PbCollect.CollectPwdSetQuery.parseFrom(b)));
        http.on("/user/collect/verify", (b, me, ex) -> {
            Collects mine = collects(me);
            if (mine.pwd.isEmpty()) throw new Store.Refusal(404, "No favourites password set");
            return PbCollect.CollectPwdVerifyQueryResponse.newBuilder()
                    .setPass(mine.pwd.equals(PbCollect.CollectPwdVerifyQuery.parseFrom(b).getPwd())).build();
        });
        http.on("/user/collect/memo/modify", (b, me, ex) -> {
            PbCollect.CollectModifyMemoQuery query = PbCollect.CollectModifyMemoQuery.parseFrom(b);
            Collect c = collect(me, query.getMid());
            JsonObject details = JsonParser.parseString(c.details).getAsJsonObject();
            details.addProperty("text", query.getTxt());
            c.details = details.toString();
            return PbCollect.CollectModifyMemoQueryResponse.getDefaultInstance();
        });
        // About
        http.on("/moment/bugs/token", (b, me, ex) -> PbMoment.MomentGetBugTokenQueryResponse.newBuilder()
                .setToken(bugTokens.computeIfAbsent(me.uid, k -> new BigInteger(1, store.randomBytes(16)).toString(16))).build());
        http.on("/moment/version/check", (b, me, ex) -> PbMoment.MomentVersionCheckQueryResponse.newBuilder()
                .setVersion(LATEST_VERSION).setMinVersion(MIN_VERSION).setContent("Version " + LATEST_VERSION)
                .setLog("Version " + LATEST_VERSION).setUrl("http://127.0.0.1:" + http.port() + "/guest/stores/app/" + LATEST_VERSION + ".apk")
                .setLoginPrompt(PbMoment.MomentVersionUpgradePrompt.Prompt).build());
    }

    /** The auto-reply [to] has on now, or null. */
    static PbMsg.MsgAutoReply autoReply(Store.Account to) {
        long now = System.currentTimeMillis();
        PbMsg.MsgAutoReply reply = to.autoReply;
        return reply != null && reply.getOpen() && reply.getStartTime() <= now && now <= reply.getExpire() ? reply : null;
    }

    /** Each field given (the last value of its list; labels as a JSON array of names) replaces the profile's; n counts them. */
    private PbUser.UserBasicInfoModifyQueryResponse modifyInfo(Store.Account me, PbUser.UserBasicInfoModifyQuery query) {
        int n = 0;
        if (query.getAvatarCount() > 0) { me.avatar = query.getAvatar(query.getAvatarCount() - 1); n++; }
        if (query.getNameCount() > 0) { me.name = query.getName(query.getNameCount() - 1); n++; }
        if (query.getGenderCount() > 0) { me.gender = query.getGender(query.getGenderCount() - 1); n++; }
        if (query.getBirthdayCount() > 0) { me.birthday = query.getBirthday(query.getBirthdayCount() - 1); n++; }
        if (query.getSignatureCount() > 0) { me.signature = query.getSignature(query.getSignatureCount() - 1); n++; }
        if (query.getSetsCount() > 0) { me.sets = query.getSets(query.getSetsCount() - 1); n++; }
        if (query.getLabelsCount() > 0) {
            JsonArray labels = new JsonArray();
            for (String label : query.getLabels(query.getLabelsCount() - 1).getLabelsList()) {
                if (label.isBlank()) throw new Store.Refusal(400, "Empty label");
                labels.add(label);
            }
            me.tags = labels.toString();
            n++;
        }
        if (n > 0) me.mtm = System.currentTimeMillis();
        return PbUser.UserBasicInfoModifyQueryResponse.newBuilder().setN(n).setOfficial(me.official).build();
    }

    /** The labels users have on their profiles, the most used first. */
    private PbUser.UserHotLabelsQueryResponse hotLabels(PbUser.UserHotLabelsQuery query) {
        Map<String, Long> counts = new LinkedHashMap<>();
        for (Store.Account account : store.accounts.values()) {
            if (account.tags.isEmpty()) continue;
            for (JsonElement label : JsonParser.parseString(account.tags).getAsJsonArray()) counts.merge(label.getAsString(), 1L, Long::sum);
        }
        PbUser.UserHotLabelsQueryResponse.Builder reply = PbUser.UserHotLabelsQueryResponse.newBuilder();
        counts.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue()))
                .skip(query.getLimit().getSkip()).limit(query.getLimit().getCount() > 0 ? query.getLimit().getCount() : Long.MAX_VALUE)
                .forEach(e -> reply.addData(PbTypes.TextCount.newBuilder().setTxt(e.getKey()).setCnt(e.getValue())));
        return reply.build();
    }

    /** A new code for a user or a group; /user/qrcode/url/check tells what it stands for. */
    private PbQrCode.QrCodeUrlQueryResponse qrCode(Store.Account me, PbQrCode.QrCodeUrlQuery query) {
        if (query.getT() == PbQrCode.QrCodeUrlTypes.QCUT_User) store.account(query.getId());
        else if (query.getT() == PbQrCode.QrCodeUrlTypes.QCUT_Group) store.group(query.getId());
        else throw new Store.Refusal(400, "Unknown QR code type");
        byte[] code = store.randomBytes(16);
        qrCodes.put(Base64.getEncoder().encodeToString(code), PbQrCode.QrCodeUrlInfo.newBuilder().setT(query.getT())
                .setTm(System.currentTimeMillis()).setCreator(me.uid).setId(query.getId()).build());
        return PbQrCode.QrCodeUrlQueryResponse.newBuilder().setData(ByteString.copyFrom(code)).build();
    }

    /** Verifies a real name: the ID number must be well formed with its check digit right (else ok false). */
    private PbSfz.AuthSfzQueryResponse authRealName(Store.Account me, PbSfz.AuthSfzQuery query) {
        if (realNames.containsKey(me.uid)) throw new Store.Refusal(409, "The real name is verified already");
        if (query.getName().isBlank() || query.getFrontendImg().isEmpty() || query.getBackendImg().isEmpty()) {
            throw new Store.Refusal(400, "Name and both photos are needed");
        }
        if (!idNumberValid(query.getIdcard())) return PbSfz.AuthSfzQueryResponse.newBuilder().setOfficial(me.official).build();
        realNames.put(me.uid, new String[]{query.getName(), query.getIdcard()});
        me.official |= OFFICIAL_REAL_NAME;
        me.mtm = System.currentTimeMillis();
        return PbSfz.AuthSfzQueryResponse.newBuilder().setOk(true).setOfficial(me.official).build();
    }

    /** 17 digits and the ISO 7064 MOD 11-2 check character. */
    static boolean idNumberValid(String id) {
        if (!id.matches("\\d{17}[0-9Xx]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** Cancels the real name, using up one of my modify cards. */
    private PbAppeal.CancelUserSfzQueryResponse cancelRealName(Store.Account me, PbAppeal.CancelUserSfzQuery query) {
        if (!realNames.containsKey(me.uid)) throw new Store.Refusal(404, "No real name verified");
        PayState.Coupon card = PayState.of(store).usable(me.uid, query.getId());
        if (card.genre != PbPayment.CouponGenre.forNumber(5)) throw new Store.Refusal(400, "Not a modify card");
        card.use();
        realNames.remove(me.uid);
        me.official &= ~OFFICIAL_REAL_NAME;
        me.mtm = System.currentTimeMillis();
        return PbAppeal.CancelUserSfzQueryResponse.newBuilder().setOfficial(me.official).build();
    }

    /** A friend's password (abs) or cloaking (abi) as I set it; with event, my devices are told (notice 1542 with uid the friend). */
    private PbFriend.FriendInfoSetQueryResponse friendInfo(Store.Account me, SocketGateway gateway, PbFriend.FriendInfoSetQuery query) {
        if (!me.friends.containsKey(query.getFid())) throw new Store.Refusal(404, "Not a friend: " + query.getFid());
        if (query.getAbsCount() > 0) me.friendAbs.put(query.getFid(), query.getAbs(0).getPassword());
        else if (query.getAbiCount() > 0) me.friendAbi.put(query.getFid(), (long) query.getAbi(0));
        else throw new Store.Refusal(400, "Nothing to set");
        if (query.getEvent()) {
            PbFriend.FriendInfoSetQueryEvent.Builder event = PbFriend.FriendInfoSetQueryEvent.newBuilder().setUid(query.getFid())
                    .addAllAbs(query.getAbsList());
            for (int abi : query.getAbiList()) event.addAbi(abi);
            gateway.notice(me.uid, me.uid, 1542, event.build());
        }
        return PbFriend.FriendInfoSetQueryResponse.newBuilder().setN(1).build();
    }

    /** The code a web page shows to be logged in: a new session, signed with the server's QR key. */
    byte[] webLoginQrCode(String ip) {
        String key = new BigInteger(1, store.randomBytes(16)).toString(16);
        webSessions.put(key, new WebSession(key, ip));
        byte[] qc = PbUser.UserWSQrCodeLoginQrCode.newBuilder().setPub(ByteString.copyFrom(store.randomBytes(32)))
                .setKey(key).setIp(ip).build().toByteArray();
        return PbQrCode.QrCode.newBuilder().setCode(PbQrCode.QrCodeInfo.newBuilder().setT(QR_WEB_LOGIN).setQc(ByteString.copyFrom(qc)))
                .setSign(PbQrCode.QrCodeSign.newBuilder().setK(QR_KEY).setS(ByteString.copyFrom(sign(qc)))).build().toByteArray();
    }

    /** The web pages logged in as [uid], as the socket login lists them (os 0: a web page). */
    List<PbUser.UserLoginMutiLoginInfo> webLogins(long uid) {
        List<PbUser.UserLoginMutiLoginInfo> list = new ArrayList<>();
        for (WebSession s : webSessions.values()) if (s.uid == uid) list.add(PbUser.UserLoginMutiLoginInfo.getDefaultInstance());
        return list;
    }

    /** The uid logged in on the web page of that code, 0 for none. */
    long webLogin(byte[] qrCode) throws InvalidProtocolBufferException {
        WebSession session = webSessions.get(PbUser.UserWSQrCodeLoginQrCode.parseFrom(PbQrCode.QrCode.parseFrom(qrCode).getCode().getQc()).getKey());
        return session == null ? 0 : session.uid;
    }

    private byte[] sign(byte[] data) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(qrKey.getPrivate());
            signature.update(data);
            return signature.sign();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the web page of a server-signed login code in as me; a code works once (n 0 after). */
    private PbUser.UserWSQrCodeAllowLoginQueryResponse allowWebLogin(Store.Account me, PbUser.UserWSQrCodeAllowLoginQuery query) throws InvalidProtocolBufferException {
        PbQrCode.QrCode code = query.getQc();
        if (code.getCode().getT() != QR_WEB_LOGIN || !QR_KEY.equals(code.getSign().getK())
                || !code.getSign().getS().equals(ByteString.copyFrom(sign(code.getCode().getQc().toByteArray())))) {
            throw new Store.Refusal(403, "Not a login code of this server");
        }
        if (query.getInfo().getUid() != me.uid) throw new Store.Refusal(403, "The login is for another user");
        WebSession session = webSessions.get(PbUser.UserWSQrCodeLoginQrCode.parseFrom(code.getCode().getQc()).getKey());
        if (session == null || session.uid != 0) return PbUser.UserWSQrCodeAllowLoginQueryResponse.getDefaultInstance();
        webSessions.values().removeIf(s -> s.uid == me.uid);
        session.uid = me.uid;
        webSessions.put(session.key, session);
        return PbUser.UserWSQrCodeAllowLoginQueryResponse.newBuilder().setN(1).build();
    }

    private Collects collects(Store.Account me) {
        return collects.computeIfAbsent(me.uid, k -> new Collects());
    }

    private Collect collect(Store.Account me, long id) {
        for (Collect c : collects(me).list) if (c.id == id) return c;
        throw new Store.Refusal(404, "No such favourite: " + id);
    }

    /** Keeps a message as a favourite; the details the list shows come from its bytes (text or media). */
    private PbCollect.MessageCollectQueryResponse collect(Store.Account me, PbCollect.MessageCollectQuery query) {
        Collects mine = collects(me);
        long used = mine.list.stream().mapToLong(c -> c.query.getMete().size()).sum();
        if (used + query.getMete().size() > COLLECT_SPACE) throw new Store.Refusal(499, "No room left for favourites");
        JsonObject details = new JsonObject();
        details.addProperty("nick", query.getNick());
        if (query.getMt() == PbTypes.MsgTypes.MT_Text || query.getMtValue() == 51) {
            details.addProperty("text", query.getMete().toString(StandardCharsets.UTF_8));
        } else if (query.getMtValue() == 53) { // a circle post's text, as the circle content the list reads
            JsonObject circle = new JsonObject();
            circle.addProperty("text", query.getMete().toString(StandardCharsets.UTF_8));
            details.addProperty("media", circle.toString());
        } else if (query.getMt() != PbTypes.MsgTypes.MT_Forward) {
            try {
                PbMeta.MsgMetaContent meta = PbMeta.MsgMetaContent.parseFrom(query.getMete());
                details.addProperty("media", meta.getMedia().getMedia());
                details.addProperty("thumb", meta.getMedia().getThumb());
                details.addProperty("width", meta.getMedia().getWidth());
                details.addProperty("height", meta.getMedia().getHeight());
                details.addProperty("duration", meta.getMedia().getDuration());
                details.addProperty("latitude", meta.getLocation().getLatitude());
                details.addProperty("longitude", meta.getLocation().getLongitude());
                details.addProperty("name", meta.getLocation().getName());
                details.addProperty("addr", meta.getLocation().getAddr());
            } catch (InvalidProtocolBufferException ignored) {
                // Stickers and other kinds keep their bytes (bs) only.
            }
        }
        mine.list.add(new Collect(nextCollectId++, query, details.toString()));
        return PbCollect.MessageCollectQueryResponse.getDefaultInstance();
    }

    private static String text(String details) {
        JsonElement text = JsonParser.parseString(details).getAsJsonObject().get("text");
        return text == null ? "" : text.getAsString();
    }

    /**
     * My favourites older than the mid cursor (0: the newest), pinned or not as asked, of one kind
     * unless MT_None; while locked, only with the password.
     */
    private PbCollect.CollectListQueryResponse collectList(Store.Account me, PbCollect.CollectListQuery query) {
        Collects mine = collects(me);
        if (mine.locked && !mine.pwd.equals(query.getPwd())) throw new Store.Refusal(403, "Favourites are locked");
        List<Collect> list = mine.list;
        PbCollect.CollectListQueryResponse.Builder reply = PbCollect.CollectListQueryResponse.newBuilder()
                .setTotalSize(COLLECT_SPACE).setUsed(list.stream().mapToLong(c -> c.query.getMete().size()).sum());
        boolean top = query.getTop() == PbCollect.MsgTopFlag.CMTF_Top;
        for (int i = list.size() - 1; i >= 0 && (query.getLimit() <= 0 || reply.getDataCount() < query.getLimit()); i--) {
            Collect c = list.get(i);
            if ((query.getMid() == 0 || c.id < query.getMid()) && (c.top > 0) == top
                    && (query.getMt() == PbTypes.MsgTypes.MT_None || query.getMt() == c.query.getMt())) reply.addData(c.toPb(me.uid));
        }
        return reply.build();
    }

    /** Sets the lock password (once, or again with a sign; it locks), changes it (with the old one) or turns the lock on or off. */
    private PbCollect.CollectPwdSetQueryResponse collectPwd(Store.Account me, PbCollect.CollectPwdSetQuery query) {
        Collects mine = collects(me);
        switch (query.getType()) {
            case SetPwdType:
                if (!mine.pwd.isEmpty() && !query.hasSign()) throw new Store.Refusal(409, "The password is set already");
                if (query.getNewPwd().isEmpty()) throw new Store.Refusal(400, "No password");
                mine.pwd = query.getNewPwd();
                mine.locked = true;
                break;
            case ModifyPwdType:
                if (mine.pwd.isEmpty() || !mine.pwd.equals(query.getOldPwd())) throw new Store.Refusal(403, "Wrong password");
                if (query.getNewPwd().isEmpty()) throw new Store.Refusal(400, "No password");
                mine.pwd = query.getNewPwd();
                break;
            case SetSwitchType:
                if (mine.pwd.isEmpty()) throw new Store.Refusal(403, "Set a password first");
                mine.locked = query.getSwitch() == PbCollect.CollectSwitch.CollectSwitchOn;
                break;
            default:
                throw new Store.Refusal(400, "Unknown setting");
        }
        return PbCollect.CollectPwdSetQueryResponse.getDefaultInstance();
    }
}
