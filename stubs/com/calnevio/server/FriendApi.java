// Part of the replacement for the app's backend, which does not exist here: friends and search. It
// keeps each user's remark and labels for each friend, answers the friend list (and black list)
// with them, renames and deletes friend labels, finds users (by uid, ID or name, phone, profile tag,
// or the place they reported) among the server's own, counting searches against a daily allowance
// before an image captcha, recommends users and groups one has no tie to yet, and tells the clean-up
// page which of one's friends still have one as a friend or have blocked one.
package com.calnevio.server;

import com.dorlarix.im.PbFriend;
import com.dorlarix.im.PbMoment;
import com.dorlarix.im.PbTypes;
import com.dorlarix.im.PbUser;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

final class FriendApi {
    /** Rows a recommendation list holds at most. */
    private static final int RECOMMENDED = 20;
    /** Searches a user may make in a day before the client asks for an image captcha. */
    private static final int SEARCHES_BEFORE_CAPTCHA = 200;
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** What one user keeps about one friend: the remark, the labels (FriendTagsMetaData), the flags (bit 0: two-way recall on) and when any changed. */
    static final class Mine {
        String name = "";
        ByteString tags = ByteString.EMPTY;
        long flags;
        long mtm;
    }

    private final Store store;
    /** Uid to friend uid to what that user keeps about the friend. */
    private final Map<Long, Map<Long, Mine>> mine = new HashMap<>();
    /** Uid to the times of that user's searches in the last day. */
    private final Map<Long, List<Long>> searches = new HashMap<>();

    FriendApi(Store store, HttpApi http) {
        this.store = store;
        http.on("/user/friend/list", (b, me, ex) -> friendList(me, PbFriend.FriendInfoListQuery.parseFrom(b)));
        http.on("/user/friend/setname", (b, me, ex) -> setName(me, PbFriend.FriendModifyNameQuery.parseFrom(b)));
        http.on("/user/friend/FriendPriInfoSetQuery", (b, me, ex) -> setTags(me, PbFriend.FriendPriInfoSetQuery.parseFrom(b)));
        http.on("/user/friend/FriendTagUpdateQuery", (b, me, ex) -> renameLabel(me, PbFriend.FriendTagUpdateQuery.parseFrom(b)));
        http.on("/user/friend/FriendTagRemoveQuery", (b, me, ex) -> removeLabel(me, PbFriend.FriendTagRemoveQuery.parseFrom(b)));
        http.on("/user/friend/status", (b, me, ex) -> status(me, PbFriend.FriendStatusQuery.parseFrom(b)));
        http.on("/user/info/search", (b, me, ex) -> searchUsers(me, PbUser.UserSearchQuery.parseFrom(b)));
        http.on("/moment/user/group/recommend/list", (b, me, ex) ->
                recommend(me, PbMoment.MomentUserGroupRecommendListQuery.parseFrom(b)));
    }

    /** Two-way recall between [uid] and [fid] turned on (agreed) or off: bit 0 of the flags each has of the other. */
    void recallSwitch(long uid, long fid, boolean on) {
        for (Mine kept : List.of(mine(uid, fid), mine(fid, uid))) {
            kept.flags = on ? kept.flags | 1 : kept.flags & ~1L;
            kept.mtm = System.currentTimeMillis();
        }
    }

    private Mine mine(long uid, long fid) {
        return mine.computeIfAbsent(uid, k -> new HashMap<>()).computeIfAbsent(fid, k -> new Mine());
    }

    /** My friends, or with status FIS_Black the users I blocked, changed after mtm, with my remark and labels. */
    private PbFriend.FriendInfoListQueryResponse friendList(Store.Account me, PbFriend.FriendInfoListQuery query) {
        PbFriend.FriendInfoListQueryResponse.Builder reply = PbFriend.FriendInfoListQueryResponse.newBuilder();
        boolean black = query.getStatus() == PbFriend.FriendInfoStatus.FIS_Black_VALUE;
        for (Map.Entry<Long, Long> friend : (black ? me.blacks : me.friends).entrySet()) {
            Store.Account account = store.account(friend.getKey());
            Mine kept = mine(me.uid, account.uid);
            long mtm = Math.max(Math.max(friend.getValue(), account.mtm), kept.mtm);
            if (mtm > query.getMtm()) {
                // The password and cloaking I set for this friend, in the a- and the b-fields (the app gates a chat by the b ones).
                ByteString abs = PbFriend.FriendABS.newBuilder().setPassword(me.friendAbs.getOrDefault(account.uid, "")).build().toByteString();
                long abi = me.friendAbi.getOrDefault(account.uid, 0L);
                reply.addData(PbFriend.FriendInfo.newBuilder().setFid(account.uid).setName(kept.name).setTags(kept.tags)
                        .setCtm(friend.getValue()).setMtm(mtm).setStatus(black ? 2 : 1).setFi(me.chums.contains(account.uid) ? 1 : 0)
                        .setAbs(abs).setAbi(abi).setBai(abi).setBas(abs).setFlags(kept.flags));
            }
        }
        return reply.build();
    }

    /** The remark I give a friend. */
    private PbFriend.FriendModifyNameQueryResponse setName(Store.Account me, PbFriend.FriendModifyNameQuery query) {
        if (!me.friends.containsKey(query.getFid())) throw new Store.Refusal(404, "Not a friend: " + query.getFid());
        Mine kept = mine(me.uid, query.getFid());
        kept.name = query.getName();
        kept.mtm = System.currentTimeMillis();
        return PbFriend.FriendModifyNameQueryResponse.newBuilder().setN(1).build();
    }

    /** The labels I put on each friend named (users who are no friend of mine are passed over). */
    private PbFriend.FriendPriInfoSetQueryResponse setTags(Store.Account me, PbFriend.FriendPriInfoSetQuery query) {
        for (PbFriend.FriendTagsData data : query.getTagsList()) {
            if (!me.friends.containsKey(data.getFid())) continue;
            Mine kept = mine(me.uid, data.getFid());
            kept.tags = data.getTags();
            kept.mtm = System.currentTimeMillis();
        }
        return PbFriend.FriendPriInfoSetQueryResponse.getDefaultInstance();
    }

    /** A new name (the last given) for one of my labels. */
    private PbFriend.FriendTagUpdateQueryResponse renameLabel(Store.Account me, PbFriend.FriendTagUpdateQuery query) {
        if (!me.labels.containsKey(query.getCtm()) || query.getNameCount() == 0) throw new Store.Refusal(404, "No such label: " + query.getCtm());
        me.labels.put(query.getCtm(), query.getName(query.getNameCount() - 1));
        return PbFriend.FriendTagUpdateQueryResponse.getDefaultInstance();
    }

    /** Deletes one of my labels (the client takes it off my friends with FriendPriInfoSetQuery). */
    private PbFriend.FriendTagRemoveQueryResponse removeLabel(Store.Account me, PbFriend.FriendTagRemoveQuery query) {
        if (me.labels.remove(query.getCtm()) == null) throw new Store.Refusal(404, "No such label: " + query.getCtm());
        return PbFriend.FriendTagRemoveQueryResponse.getDefaultInstance();
    }

    /** Of the users named, those who have me as a friend (status 1) or have blocked me (status 2). */
    private PbFriend.FriendStatusQueryResponse status(Store.Account me, PbFriend.FriendStatusQuery query) {
        PbFriend.FriendStatusQueryResponse.Builder reply = PbFriend.FriendStatusQueryResponse.newBuilder();
        for (long uid : query.getUidsList()) {
            Store.Account other = store.accounts.get(uid);
            if (other == null) continue;
            if (other.blacks.containsKey(me.uid)) reply.addData(PbFriend.FriendInfo.newBuilder().setFid(uid).setStatus(2));
            else if (other.friends.containsKey(me.uid)) reply.addData(PbFriend.FriendInfo.newBuilder().setFid(uid).setStatus(1));
        }
        return reply.build();
    }

    /**
     * Users by the kind of text the client found: 1 a uid or an all-digit ID, 2 an ID or part of a
     * name, 4 a phone, 16 a profile tag, 32 part of the place the user reported; a page of the limit.
     * A user who turned that way off in "who can add me" is not found by it.
     */
    private PbUser.UserSearchQueryResponse searchUsers(Store.Account me, PbUser.UserSearchQuery query) {
        String txt = query.getTxt().trim();
        if (txt.isEmpty()) throw new Store.Refusal(400, "Nothing to search for");
        int left = searched(me, query.hasSign());
        String lower = txt.toLowerCase(Locale.ROOT);
        Predicate<Store.Account> match;
        switch (query.getFlagValue()) {
            case 1: match = a -> open(a, 128) && (String.valueOf(a.uid).equals(txt) || a.xid.equals(txt)); break;
            case 2: match = a -> open(a, 128) && a.xid.equalsIgnoreCase(txt) || open(a, 16) && a.name.toLowerCase(Locale.ROOT).contains(lower); break;
            case 4: match = a -> open(a, 32) && (a.phone.equals(txt) || a.phone.endsWith("-" + txt)); break;
            case 16: match = a -> open(a, 512) && words(a.info().getLabels()).anyMatch(lower::equals); break;
            case 32: match = a -> a.location != null && (a.location.getName() + " " + a.location.getAddr())
                    .toLowerCase(Locale.ROOT).contains(lower); break;
            default: match = a -> false;
        }
        PbUser.UserSearchQueryResponse.Builder reply = PbUser.UserSearchQueryResponse.newBuilder().setCaptchaN(left);
        page(store.accounts.values().stream().filter(match), query.getLimit())
                .forEach(a -> reply.addData(PbUser.UserSearchInfo.newBuilder().setUid(a.uid).setXid(a.xid).setName(a.name)
                        .setPhone(query.getFlagValue() == 4 ? txt : "")));
        return reply.build();
    }

    /** Whether [a] lets others find and add them by the way of [bit] ("who can add me": a set switch bit turns that way off). */
    static boolean open(Store.Account a, long bit) {
        return (a.switches & bit) == 0;
    }

    /** The "who can add me" bit (as the app writes it) of the way a friend request names (FriendApplyTypes), 0 for none. */
    static long wayBit(PbFriend.FriendApplyTypes type) {
        switch (type) {
            case FAT_SearchXid: return 128;
            case FAT_SearchName: return 16;
            case FAT_SearchPhone: return 32;
            case FAT_SearchEmail: return 64;
            case FAT_SearchLabel: return 512;
            case FAT_GroupUid: return 4;
            case FAT_QrCode: return 1;
            case FAT_SharedCard: case FAT_FriendSharedCard: return 2;
            case FAT_FriendApplyScoreList: return 1024;
            case FAT_FriendApplyCircle: return 8192;
            case FAT_FriendApplyGame: return 16384;
            case FAT_FriendApplyExposureCardRoom: return 65536;
            case FAT_FriendApplyIp: return 262144;
            default: return 0;
        }
    }

    /** Type 2: groups I am not in; else users who are neither me nor my friends nor blocked by me. Newest first. */
    private PbMoment.MomentUserGroupRecommendListQueryResponse recommend(Store.Account me, PbMoment.MomentUserGroupRecommendListQuery query) {
        List<Long> ids = new ArrayList<>();
        if (query.getTypeValue() == 2) {
            for (Store.Group group : store.groups.values()) if (!group.members.contains(me.uid)) ids.add(0, group.gid);
        } else {
            for (Store.Account account : store.accounts.values()) {
                if (account.uid != me.uid && !me.friends.containsKey(account.uid) && !me.blacks.containsKey(account.uid)) ids.add(0, account.uid);
            }
        }
        PbMoment.MomentUserGroupRecommendListQueryResponse.Builder reply = PbMoment.MomentUserGroupRecommendListQueryResponse.newBuilder();
        ids.stream().limit(RECOMMENDED).forEach(id -> reply.addData(PbMoment.MomentUserGroupRecommend.newBuilder().setId(id)));
        return reply.build();
    }

    /**
     * Counts a search of [me], for users or groups (a search with a captcha sign starts the day's
     * count again); the searches left before a captcha, or 492 when none are left.
     */
    int searched(Store.Account me, boolean signed) {
        long now = System.currentTimeMillis();
        List<Long> times = searches.computeIfAbsent(me.uid, k -> new ArrayList<>());
        if (signed) times.clear();
        times.removeIf(t -> t < now - DAY);
        if (times.size() >= SEARCHES_BEFORE_CAPTCHA) throw new Store.Refusal(492, "An image captcha is needed");
        times.add(now);
        return SEARCHES_BEFORE_CAPTCHA - times.size();
    }

    private static <T> Stream<T> page(Stream<T> found, PbTypes.SkipCountDesc limit) {
        return found.skip(limit.getSkip()).limit(limit.getCount() > 0 ? limit.getCount() : Long.MAX_VALUE);
    }

    /** The lower-case words of a label list, as JSON ("[\"a\",\"b\"]") or separated by commas. */
    private static Stream<String> words(String labels) {
        return Arrays.stream(labels.toLowerCase(Locale.ROOT).split("[\\[\\]\",]+")).map(String::trim).filter(w -> !w.isEmpty());
    }
}
