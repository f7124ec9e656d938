// Replacement for the app's backend, which does not exist here: the data of ImServer, kept in
// memory (accounts and profiles, friends, black lists, friend labels and friend requests, the
// end-to-end keys, groups and members, messages and their receipts, uploads, SMS codes, issued
// signs and the config). Callers hold the Store's lock.
package com.calnevio.server;

import com.calnevio.socket.client.kit.MD5Helper;
import com.dorlarix.im.PbGroup;
import com.dorlarix.im.PbMsg;
import com.dorlarix.im.PbSign;
import com.dorlarix.im.PbTypes;
import com.dorlarix.im.PbUE;
import com.dorlarix.im.PbUser;
import com.google.protobuf.ByteString;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    /** One user: the profile, the login token, the SRP records by password switch and the friends. */
    static final class Account {
        final long uid;
        /** The account id; a vanity id bought or exchanged replaces it. */
        String xid;
        final long ctm = System.currentTimeMillis();
        long mtm = ctm;
        String name = "", avatar = "", signature = "";
        /** The phone ("zone-phone") the account signed up with, empty for an account sign-up. */
        String phone = "";
        int gender;
        long birthday;
        /** Paid state: the VIP expiry (level in bits 48-51), the vanity-id expiry, the official bits; the inviter's uid. */
        long vip, nxtm, official, inviter;
        /** Handed out on the first socket login; the HTTP Token header and the auto login hash it. */
        String token;
        /** SRP salt and verifier, keyed by the UserPasswordSwitches value they were set for. */
        final Map<Integer, PbUser.SrpInfo> srp = new HashMap<>();
        /** Session key of the last SRP step 1, waiting for the client's proof. */
        BigInteger srpKey;
        /** Friend uid to the time the friendship began. */
        final Map<Long, Long> friends = new LinkedHashMap<>();
        /** Blocked uid to the time it was blocked. */
        final Map<Long, Long> blacks = new LinkedHashMap<>();
        /** Friend labels: the time each was made to its name. */
        final Map<Long, String> labels = new LinkedHashMap<>();
        /** When the socket login and the sign-out (or lost connection) last happened. */
        long loginTm, logoutTm;
        /** The device the last socket login named. */
        PbUser.UserLoginDeviceInfo device;
        /** The device info and the location the client reported last. */
        PbUE.MobileInfo mobile;
        PbTypes.Location location;
        /** The push token the device registered last. */
        PbUser.UserApnsSetTokenQuery pushToken;
        /** Notification quiet settings: the global value and the value per session, group and user id. */
        long quietGlobal;
        final Map<Long, Integer> quietSids = new LinkedHashMap<>(), quietGids = new LinkedHashMap<>(),
                quietUids = new LinkedHashMap<>();
        /** The end-to-end key record uploaded last (its ver set here) and its unused one-time pre-keys. */
        PbMsg.MsgDRMsgKeysInfo keys;
        final List<PbMsg.MsgDRPreKeyInfo> preKeys = new ArrayList<>();
        /** The profile's labels (a JSON array of names), its switch bits and its privacy bits (setsi). */
        String tags = "";
        long switches, privSets;
        /** Status (a PbMsg.UserExtraInfo) and auto-reply, as the user set them; the name colour (a PbUserEx.UserBasicSets). */
        ByteString extraInfo = ByteString.EMPTY, sets = ByteString.EMPTY;
        PbMsg.MsgAutoReply autoReply;
        /** The password (abs) and cloaking (abi) I set on each friend. */
        final Map<Long, String> friendAbs = new HashMap<>();
        final Map<Long, Long> friendAbi = new HashMap<>();
        /** The secret chat password (null before it is set) and the secret friends. */
        String chumPassword;
        final Set<Long> chums = new LinkedHashSet<>();

        Account(long uid) {
            this.uid = uid;
            this.xid = "u" + uid;
        }

        PbUser.UserInfo info() {
            return PbUser.UserInfo.newBuilder().setUid(uid).setXid(xid).setName(name).setAvatar(avatar)
                    .setGender(gender).setBirthday(birthday).setSignature(signature).setCtm(ctm).setMtm(mtm)
                    .setVip(vip).setNxtm(nxtm).setOfficial(official).setInviter(inviter).setLabels(tags).setSwitches(switches).setSets(sets).build();
        }
    }

    /** A friend request from one user to another. */
    static final class Apply {
        final long from;
        final long ctm = System.currentTimeMillis();
        long mtm = ctm;
        int status;
        ByteString sm;

        Apply(long from, ByteString sm) {
            this.from = from;
            this.sm = sm;
        }
    }

    /** A message (or notice) for one receiver, with the receipt status that receiver sent. */
    static final class Stored {
        final long to;
        final PbMsg.MsgMessageContent content;
        int status;

        Stored(long to, PbMsg.MsgMessageContent content) {
            this.to = to;
            this.content = content;
        }
    }

    static final class Group {
        final long gid;
        long owner;
        String name, avatar;
        final long ctm = System.currentTimeMillis();
        final Set<Long> members = new LinkedHashSet<>();
        /** The admins (GroupApi); the owner is none of them. */
        final Set<Long> admins = new LinkedHashSet<>();
        /** The group's id as shown, its digits (the app takes a group's ID as digits); a vanity id bought for the group replaces it. */
        String xid;
        /** When the vanity id bought for the group expires (GroupInfo.nxtm), 0 for none. */
        long nxtm;
        /** Intro, tips (labels, a JSON array) and the join question with its answer. */
        String intro = "", labels = "", problem = "", answer = "";
        /** seti: the group's switches (GroupInfoTable's bits), bit 2: all members muted. */
        long mtm = ctm, silent, seti, jtv, anonymous;
        /** cap: the most members; jt: the join style, a join flag (GroupJoinFlags) in each role's four bits,
         *  at first guests and members apply and admins add directly. */
        int cap = 200, jt = 4386, status;
        /** The name colour and its flag (ImGroupDetail), 0 for none. */
        int nameColor, nameColorFlag;
        /** The group's location (a PbTypes.Location), empty for none. */
        ByteString loc = ByteString.EMPTY;

        Group(long gid, long owner, String name, String avatar) {
            this.gid = gid;
            this.owner = owner;
            this.name = name;
            this.avatar = avatar;
            this.xid = String.valueOf(gid);
        }

        /** The role of [uid]: root for the owner, admin, member, or guest for a non-member. */
        PbTypes.GroupRoles role(long uid) {
            return owner == uid ? PbTypes.GroupRoles.GR_Root : admins.contains(uid) ? PbTypes.GroupRoles.GR_Admin
                    : members.contains(uid) ? PbTypes.GroupRoles.GR_Member : PbTypes.GroupRoles.GR_Guest;
        }

        /** Genre 1: a mini group, whose messages go to each member's own queue (as SocketGateway serves them). */
        PbGroup.GroupInfo info() {
            return PbGroup.GroupInfo.newBuilder().setGid(gid).setGenre(1).setName(name).setAvatar(avatar).setUid(owner)
                    .setCtm(ctm).setMtm(mtm).setXid(xid).setIntro(intro).setLabels(labels).setCap(cap).setJt(jt).setStatus(status)
                    .setJtv(jtv).setSilent(silent).setSeti(seti).setAnonymous(anonymous).setLoc(loc).setNxtm(nxtm)
                    .setDetail(PbGroup.ImGroupDetail.newBuilder().setProblem(problem).setNameColor(nameColor).setNameColorFlag(nameColorFlag)).build();
        }
    }

    /** A request the server turns down: the result code and the reason, sent back to the client. */
    static final class Refusal extends RuntimeException {
        final int code;
        /** An answer sent with the refusal (e.g. what a 490 login must verify), or null. */
        com.google.protobuf.MessageLite body;

        Refusal(int code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    final Map<Long, Account> accounts = new LinkedHashMap<>();
    /** Receiver uid to sender uid to that sender's request. */
    final Map<Long, Map<Long, Apply>> applies = new HashMap<>();
    final List<Stored> messages = new ArrayList<>();
    final Map<Long, Group> groups = new LinkedHashMap<>();
    /** Uploaded files by "bucket/id". */
    final Map<String, byte[]> files = new HashMap<>();
    /** Config files by name, as /guest/config/info hands them out. */
    final Map<String, String> config = new HashMap<>();
    /** The RSA key pair whose public half (version 1) the client encrypts its chat logs with. */
    final KeyPair chatLogKey;
    /** The r of each sign handed out and not used yet, to its uid. */
    private final Map<Long, Long> signs = new HashMap<>();
    /** The SMS code sent last to each "zone-phone" and not verified yet. */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** The r of each sign handed out for a verified SMS code and not used yet, to its "zone-phone". */
    private final Map<Long, String> phoneSigns = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextUid = 100001, nextGid = 500001, lastMidTime;
    private int midSeq;

    Store() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            chatLogKey = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    Account signUp() {
        Account account = new Account(nextUid++);
        accounts.put(account.uid, account);
        return account;
    }

    Account account(long uid) {
        Account account = accounts.get(uid);
        if (account == null) throw new Refusal(404, "No such user: " + uid);
        return account;
    }

    Account byXid(String xid) {
        for (Account account : accounts.values()) if (account.xid.equals(xid)) return account;
        throw new Refusal(404, "No such account: " + xid);
    }

    Account byPhone(String phone) {
        for (Account account : accounts.values()) if (account.phone.equals(phone)) return account;
        throw new Refusal(404, "No account for phone " + phone);
    }

    Group group(long gid) {
        Group group = groups.get(gid);
        if (group == null) throw new Refusal(404, "No such group: " + gid);
        return group;
    }

    Group createGroup(long owner, String name, String avatar) {
        Group group = new Group(nextGid++, owner, name, avatar);
        groups.put(group.gid, group);
        return group;
    }

    /** A one-time sign that logs [uid] in on the socket. */
    PbSign.Sign issueSign(long uid) {
        long r = random.nextLong();
        signs.put(r, uid);
        return PbSign.Sign.newBuilder().setR(r)
                .setInfo(PbSign.SignInfo.newBuilder().setT(1).setD(ByteString.copyFrom(ByteBuffer.allocate(8).putLong(uid).array())))
                .setSign(PbSign.SignSign.newBuilder().setE("srv").setS(ByteString.copyFrom(randomBytes(16))))
                .build();
    }

    /** The account a sign was handed out for; each sign works once. */
    Account useSign(PbSign.Sign sign) {
        Long uid = signs.remove(sign.getR());
        if (uid == null) throw new Refusal(401, "Unknown or used sign");
        return account(uid);
    }

    /** A new random SMS code of [length] digits (6 for 0) for the phone, replacing the one sent before. */
    void sendSmsCode(int zone, String phone, int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < (length > 0 ? length : 6); i++) code.append(random.nextInt(10));
        smsCodes.put(zone + "-" + phone, code.toString());
    }

    String lastSmsCode(int zone, String phone) {
        return smsCodes.get(zone + "-" + phone);
    }

    /** A one-time sign that the phone received [code]; each code works once. */
    PbSign.Sign verifySmsCode(int zone, String phone, String code) {
        String key = zone + "-" + phone;
        if (code.isEmpty() || !code.equals(smsCodes.get(key))) throw new Refusal(400, "Wrong SMS code");
        smsCodes.remove(key);
        long r = random.nextLong();
        phoneSigns.put(r, key);
        return PbSign.Sign.newBuilder().setR(r)
                .setInfo(PbSign.SignInfo.newBuilder().setT(1).setD(ByteString.copyFromUtf8(key)))
                .setSign(PbSign.SignSign.newBuilder().setE("srv").setS(ByteString.copyFrom(randomBytes(16))))
                .build();
    }

    /** The "zone-phone" a sign of [verifySmsCode] was handed out for; each sign works once. */
    String usePhoneSign(PbSign.Sign sign) {
        String phone = phoneSigns.remove(sign.getR());
        if (phone == null) throw new Refusal(401, "Unknown or used phone sign");
        return phone;
    }

    String newToken(Account account) {
        if (account.token == null) account.token = MD5Helper.md5(account.uid + ":" + new BigInteger(1, randomBytes(16)), true);
        return account.token;
    }

    /** Whether [hash] is md5(prefix + "TokenIM" + token + suffix), as the client builds it. */
    static boolean tokenMatches(Account account, String prefix, String suffix, String hash) {
        return account.token != null && hash != null
                && MD5Helper.md5(prefix + "TokenIM" + account.token + suffix, true).equalsIgnoreCase(hash);
    }

    byte[] randomBytes(int size) {
        byte[] bytes = new byte[size];
        random.nextBytes(bytes);
        return bytes;
    }

    /**
     * A new 24-byte message id as the client's IdUtils parses it: time, id type, a sequence and
     * the sys bit in the first long, the sender in the second and the receiver in the third. The
     * sequence, which the client reads as the server id (0 for none), starts at 1 in each millisecond.
     */
    byte[] newMid(long fid, long tid, int idType, int sys) {
        long time = Math.max(System.currentTimeMillis(), lastMidTime);
        if (time == lastMidTime && ++midSeq > 0x3FF) {
            time = ++lastMidTime;
            midSeq = 1;
        } else if (time != lastMidTime) {
            midSeq = 1;
        }
        lastMidTime = time;
        long first = ((time & 0x3FFFFFFFFFFL) << 22) | ((idType & 0xFFL) << 14) | ((long) midSeq << 4) | ((sys & 1L) << 3);
        return ByteBuffer.allocate(24).putLong(first).putLong(fid << 4).putLong(tid << 4).array();
    }

    /** The sender written into a message id by [newMid]. */
    static long midSender(ByteString mid) {
        return mid.size() == 24 ? ByteBuffer.wrap(mid.toByteArray()).getLong(8) >> 4 : 0;
    }
}
