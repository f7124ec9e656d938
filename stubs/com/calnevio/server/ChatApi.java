// Part of the replacement for the app's backend, which does not exist here: the chat's own
// requests. Over the socket: two-way recall (517) and its switch (520) relayed to the other side,
// the VoIP signalling (1024-1029) relayed between the two users as texts are, and the customer
// service help query (290). Over HTTP: a group's sticky messages (/moment/news/top/*), group notes
// (/user/repost/*), the bulk assistant (/moment/group/msg/send, one message to each friend
// chosen), message groups (/user/chat/group/*), secret chat (/user/chum/*), favourite stickers
// (/user/sticker/favorite/*), the customer service's text (/moment/new/customer/service) and a
// third party's openid to its user (/issue/chat/third/openid). The
// customer service account (uid 200) exists from the start and takes texts as any user does.
package com.calnevio.server;

import com.dorlarix.im.PbBottle;
import com.dorlarix.im.PbChatGroup;
import com.dorlarix.im.PbChum;
import com.dorlarix.im.PbEncrypt;
import com.dorlarix.im.PbMsg;
import com.dorlarix.im.PbNowTop;
import com.dorlarix.im.PbRepost;
import com.dorlarix.im.PbSticker;
import com.dorlarix.im.PbTypes;
import com.dorlarix.im.PbUser;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatApi {
    /**
     * The customer service account's uid and its greeting, as /moment/new/customer/service hands it
     * out: the JSON the service chat's greeting row reads (a title and its problem keys).
     */
    static final long SERVICE_UID = 200;
    private static final String SERVICE_TEXT = "{\"title\":\"Hello, this is customer service. Leave your question and we will answer soon.\",\"problemkey\":[]}";

    private final Store store;
    private final SocketGateway gateway;
    private final FriendApi friends;
    /** Each group's sticky messages, oldest first. */
    private final Map<Long, List<PbNowTop.NewsTop>> stickies = new HashMap<>();
    /** Group notes: the hid of each to its posts, the first one first. */
    private final Map<ByteString, List<PbRepost.HCPostInfo>> notes = new HashMap<>();
    /** Each user's message groups by id, in the user's order. */
    private final Map<Long, Map<Long, PbChatGroup.ChatGroup>> chatGroups = new HashMap<>();
    /** Each user's favourite stickers by url. */
    private final Map<Long, Map<String, PbSticker.StickerInfo>> stickers = new HashMap<>();
    private long nextId = 1;

    ChatApi(Store store, SocketGateway gateway, HttpApi http, FriendApi friends) {
        this.store = store;
        this.gateway = gateway;
        this.friends = friends;
        Store.Account service = new Store.Account(SERVICE_UID);
        service.name = "Customer service";
        store.accounts.putIfAbsent(SERVICE_UID, service);
        gateway.on(517, (me, b) -> recall(me, PbMsg.MsgBilateralRecallQuery.parseFrom(b)));
        gateway.on(520, (me, b) -> recallSwitch(me, PbMsg.MsgBilateralRecallSwitchQuery.parseFrom(b)));
        gateway.on(1025, (me, b) -> {
            PbMsg.MsgVoipQuery q = PbMsg.MsgVoipQuery.parseFrom(b);
            voip(me, q.getUid(), 1025, PbMsg.MsgMsgVoipEvent.newBuilder().setUid(me.uid).setQuery(q)
                    .setAuth(PbMsg.MsgVoipAuth.getDefaultInstance()).build());
            return PbMsg.MsgVoipQueryResponse.getDefaultInstance();
        });
        // The ack's event carries the caller as the other events do; its own type has no fields.
        gateway.on(1024, (me, b) -> {
            voip(me, PbMsg.MsgVoipAckQuery.parseFrom(b).getUid(), 1024, PbMsg.MsgMsgVoipEvent.newBuilder().setUid(me.uid).build());
            return PbMsg.MsgVoipAckQueryResponse.getDefaultInstance();
        });
        gateway.on(1026, (me, b) -> {
            PbMsg.MsgVoipAcceptQuery q = PbMsg.MsgVoipAcceptQuery.parseFrom(b);
            voip(me, q.getUid(), 1026, PbMsg.MsgVoipAcceptEvent.newBuilder().setQuery(q).build());
            return PbMsg.MsgVoipAcceptQueryResponse.newBuilder().setAuth(q.getAuth()).build();
        });
        gateway.on(1027, (me, b) -> {
            PbMsg.MsgVoipUpdateSdpQuery q = PbMsg.MsgVoipUpdateSdpQuery.parseFrom(b);
            voip(me, q.getUid(), 1027, PbMsg.MsgVoipUpdateSdpEvent.newBuilder().setUid(me.uid).setQuery(q).build());
            return PbMsg.MsgVoipUpdateSdpQueryResponse.getDefaultInstance();
        });
        gateway.on(1028, (me, b) -> {
            PbMsg.MsgVoipCancelCallQuery q = PbMsg.MsgVoipCancelCallQuery.parseFrom(b);
            voip(me, q.getUid(), 1028, PbMsg.MsgVoipCancelCallEvent.newBuilder().setQuery(q).build());
            return PbMsg.MsgVoipCancelCallQueryResponse.getDefaultInstance();
        });
        gateway.on(1029, (me, b) -> {
            PbMsg.MsgVoipUpdateSetsQuery q = PbMsg.MsgVoipUpdateSetsQuery.parseFrom(b);
            voip(me, q.getUid(), 1029, PbMsg.MsgVoipUpdateSetsQueryEvent.newBuilder().setQuery(q).build());
            return PbMsg.MsgVoipUpdateSetsQueryResponse.getDefaultInstance();
        });
        // No agent takes chats here (uid 0): the app shows the service's text as its answer.
        gateway.on(290, (me, b) -> PbUser.UserCustomerServiceHelpQueryResponse.getDefaultInstance());
        http.on("/moment/new/customer/service", (b, me, ex) ->
                PbNowTop.CustomerNewServiceJsonQueryResponse.newBuilder().setCs(SERVICE_TEXT).setVersion("1").build());
        // A third party's openid of a user is the uid (as the partner pages are signed): a game's add-friend finds the user by it.
        http.on("/issue/chat/third/openid", (b, me, ex) -> {
            String openid = PbEncrypt.UserThirdOpenIdQuery.parseFrom(b).getOpenid();
            if (!openid.matches("[0-9]{1,18}")) throw new Store.Refusal(404, "No user of openid " + openid);
            return PbEncrypt.UserThirdOpenIdQueryResponse.newBuilder().setUid(store.account(Long.parseLong(openid)).uid).build();
        });
        http.on("/moment/news/top/add", (b, me, ex) -> addSticky(me, PbNowTop.NewsTopAddQuery.parseFrom(b)));
        http.on("/moment/news/top/list", (b, me, ex) -> listStickies(me, PbNowTop.NewsTopListQuery.parseFrom(b)));
        http.on("/moment/news/top/del", (b, me, ex) -> delSticky(me, PbNowTop.NewsTopDelQuery.parseFrom(b)));
        http.on("/moment/news/top/update", (b, me, ex) -> updateSticky(me, PbNowTop.NewsTopUpdateQuery.parseFrom(b)));
        http.on("/user/repost/HCCreateQuery", (b, me, ex) -> createNote(me, PbRepost.HCCreateQuery.parseFrom(b)));
        http.on("/user/repost/HCPostQuery", (b, me, ex) -> postNote(me, PbRepost.HCPostQuery.parseFrom(b)));
        http.on("/user/repost/HCListQuery", (b, me, ex) -> listNote(me, PbRepost.HCListQuery.parseFrom(b)));
        http.on("/moment/group/msg/send", (b, me, ex) -> bulkSend(me, PbBottle.MomentGroupMsgSendQuery.parseFrom(b)));
        http.on("/user/chat/group", (b, me, ex) -> PbChatGroup.ChatGroupQueryResponse.newBuilder()
                .addAllCg(chatGroups(me).values()).build());
        http.on("/user/chat/group/new", (b, me, ex) -> newChatGroup(me, PbChatGroup.NewChatGroupQuery.parseFrom(b)));
        http.on("/user/chat/group/modify", (b, me, ex) -> modifyChatGroup(me, PbChatGroup.ModifyChatGroupQuery.parseFrom(b)));
        http.on("/user/chat/group/move", (b, me, ex) -> moveChatGroup(me, PbChatGroup.MoveChatGroupQuery.parseFrom(b)));
        http.on("/user/chat/group/order", (b, me, ex) -> orderChatGroups(me, PbChatGroup.OrderChatGroupQuery.parseFrom(b)));
        http.on("/user/chat/group/remove", (b, me, ex) -> {
            if (chatGroups(me).remove(PbChatGroup.RemoveChatGroupQuery.parseFrom(b).getId()) == null) {
                throw new Store.Refusal(404, "No such message group");
            }
            return PbChatGroup.RemoveChatGroupQueryResponse.getDefaultInstance();
        });
        http.on("/user/chum/create", (b, me, ex) -> addChum(me, PbChum.ChumAddQuery.parseFrom(b)));
        http.on("/user/chum/remove", (b, me, ex) -> removeChum(me, PbChum.ChumRemoveQuery.parseFrom(b)));
        http.on("/user/chum/query", (b, me, ex) -> PbChum.ChumStatusQueryResponse.newBuilder()
                .setPasswd(me.chumPassword == null ? "" : me.chumPassword).build());
        http.on("/user/sticker/favorite/add", (b, me, ex) -> favoriteStickers(me, PbSticker.StickerAddFavoriteQuery.parseFrom(b)));
        http.on("/user/sticker/favorite/list", (b, me, ex) -> listStickers(me, PbSticker.StickerMyFavoriteListQuery.parseFrom(b)));
    }

    /** A 4-byte big-endian int, as mm holds a notice's code. */
    private static ByteString code(int code) {
        return ByteString.copyFrom(ByteBuffer.allocate(4).putInt(code).array());
    }

    /**
     * Two-way recall: the other user of a 1:1 chat (each other member of a group) gets notice 517
     * with the recall, naming the chat as they see it; the answer's mid marks the recall point.
     */
    private PbMsg.MsgBilateralRecallQueryResponse recall(Store.Account me, PbMsg.MsgBilateralRecallQuery query) {
        boolean group = query.getIdt() == PbTypes.IdTypes.IT_Group;
        PbMsg.MsgBilateralRecallQueryEvent.Builder event = PbMsg.MsgBilateralRecallQueryEvent.newBuilder()
                .setIdt(query.getIdt()).setAll(query.getAll()).setExecutor(query.getExecutor())
                .setExecutee(query.getExecutee()).setNego(query.getNego());
        if (group) {
            Store.Group g = store.group(query.getId());
            if (!g.members.contains(me.uid)) throw new Store.Refusal(403, "Not a member of group " + g.gid);
            for (long member : g.members) if (member != me.uid) gateway.notice(me.uid, member, 517, event.setId(g.gid).build());
        } else {
            gateway.notice(me.uid, store.account(query.getId()).uid, 517, event.setId(me.uid).build());
        }
        return PbMsg.MsgBilateralRecallQueryResponse.newBuilder().setNego(query.getNego())
                .setMid(ByteString.copyFrom(store.newMid(me.uid, query.getId(), group ? 3 : 1, 1))).build();
    }

    /**
     * The two-way recall switch asked of (or answered to) the other user: notice 520 to them. Turning
     * it on (opt OK, no negotiation) reaches them as a request (negotiation Wait), which they agree to
     * or refuse; their answer (opt and negotiation OK or Refuse) and a turning off (opt Refuse,
     * negotiation Wait) go as sent. An agreement turns it on for both, a turning off off, in the
     * flags of the friend list.
     */
    private PbMsg.MsgBilateralRecallSwitchQueryResponse recallSwitch(Store.Account me, PbMsg.MsgBilateralRecallSwitchQuery query) {
        PbMsg.MsgBilateralRecallSwitchNegotiationStatus opt = query.getOpt(), nego = query.getNego().getStatus();
        boolean ask = opt == PbMsg.MsgBilateralRecallSwitchNegotiationStatus.MBRSBS_OK && nego == PbMsg.MsgBilateralRecallSwitchNegotiationStatus.MBRSBS_None;
        if (opt == nego && opt == PbMsg.MsgBilateralRecallSwitchNegotiationStatus.MBRSBS_OK) friends.recallSwitch(me.uid, query.getId(), true);
        if (opt == PbMsg.MsgBilateralRecallSwitchNegotiationStatus.MBRSBS_Refuse && nego == PbMsg.MsgBilateralRecallSwitchNegotiationStatus.MBRSBS_Wait) {
            friends.recallSwitch(me.uid, query.getId(), false);
        }
        gateway.notice(me.uid, store.account(query.getId()).uid, 520, PbMsg.MsgBilateralRecallSwitchQueryEvent.newBuilder()
                .setId(me.uid).setOpt(query.getOpt()).setNego(!ask ? query.getNego() : query.getNego().toBuilder()
                        .setStatus(PbMsg.MsgBilateralRecallSwitchNegotiationStatus.MBRSBS_Wait).build()).build());
        return PbMsg.MsgBilateralRecallSwitchQueryResponse.getDefaultInstance();
    }

    /** A VoIP signal to the other user: a sys message (sid 1, type 36) whose mm is the request's fid. */
    private void voip(Store.Account me, long to, int fid, MessageLite event) {
        Store.Account other = store.account(to);
        if (other.uid == me.uid) throw new Store.Refusal(400, "Cannot call oneself");
        gateway.deliver(other.uid, PbMsg.MsgMessageContent.newBuilder().setSid(1).setMt(36).setMm(code(fid))
                .setMc(event.toByteString()).build(), store.newMid(me.uid, other.uid, 1, 1));
    }

    private Store.Group memberGroup(Store.Account me, long gid) {
        Store.Group group = store.group(gid);
        if (!group.members.contains(me.uid)) throw new Store.Refusal(403, "Not a member of group " + gid);
        return group;
    }

    /** A sticky message in a group (a member's); the answer lists the group's stickies, newest (this one) first. */
    private PbNowTop.NewsTopAddQueryResponse addSticky(Store.Account me, PbNowTop.NewsTopAddQuery query) {
        memberGroup(me, query.getGid());
        if (query.getContent().isEmpty()) throw new Store.Refusal(400, "Nothing to stick");
        List<PbNowTop.NewsTop> list = stickies.computeIfAbsent(query.getGid(), k -> new ArrayList<>());
        list.add(PbNowTop.NewsTop.newBuilder().setId(nextId++).setGid(query.getGid()).setUid(query.getUid() != 0 ? query.getUid() : me.uid)
                .setContent(query.getContent()).setCtm(query.getCtm() != 0 ? query.getCtm() : System.currentTimeMillis()).build());
        List<PbNowTop.NewsTop> newest = new ArrayList<>(list);
        java.util.Collections.reverse(newest);
        return PbNowTop.NewsTopAddQueryResponse.newBuilder().addAllData(newest).build();
    }

    /** A page (skip, limit; all for 0) of the group's stickies, newest first, with their total. */
    private PbNowTop.NewsTopListQueryResponse listStickies(Store.Account me, PbNowTop.NewsTopListQuery query) {
        memberGroup(me, query.getGid());
        List<PbNowTop.NewsTop> list = new ArrayList<>(stickies.getOrDefault(query.getGid(), List.of()));
        java.util.Collections.reverse(list);
        return PbNowTop.NewsTopListQueryResponse.newBuilder().setTotal(list.size()).addAllData(list.stream()
                .skip(query.getSkip()).limit(query.getLimit() > 0 ? query.getLimit() : Long.MAX_VALUE).toList()).build();
    }

    private PbNowTop.NewsTopDelQueryResponse delSticky(Store.Account me, PbNowTop.NewsTopDelQuery query) {
        memberGroup(me, query.getGid());
        if (!stickies.getOrDefault(query.getGid(), new ArrayList<>()).removeIf(t -> t.getId() == query.getId())) {
            throw new Store.Refusal(404, "No such sticky message");
        }
        return PbNowTop.NewsTopDelQueryResponse.getDefaultInstance();
    }

    /** New content for the sticky messages the user named put in the group. */
    private PbNowTop.NewsTopUpdateQueryResponse updateSticky(Store.Account me, PbNowTop.NewsTopUpdateQuery query) {
        memberGroup(me, query.getGid());
        long uid = query.getUid() != 0 ? query.getUid() : me.uid;
        stickies.getOrDefault(query.getGid(), new ArrayList<>()).replaceAll(t -> t.getUid() == uid
                ? t.toBuilder().setContent(query.getContent()).build() : t);
        return PbNowTop.NewsTopUpdateQueryResponse.getDefaultInstance();
    }

    /**
     * One post of a note: its number in the note (cid) and time set here; the caller's own post (no
     * mid yet) gets the caller as author and a group message id, which the app's repost carries.
     */
    private PbRepost.HCPostInfo post(Store.Account me, long gid, PbRepost.HCPostInfo post, int cid) {
        PbRepost.HCPostInfo.Builder info = post.toBuilder().setCid(cid).setCtm(System.currentTimeMillis());
        if (post.getMid().isEmpty()) info.setUid(me.uid).setName(me.name).setMid(ByteString.copyFrom(store.newMid(me.uid, gid, 3, 0)));
        return info.build();
    }

    /** A group note (a new hid): the posts quoted (the first first), then the caller's own. */
    private PbRepost.HCCreateQueryResponse createNote(Store.Account me, PbRepost.HCCreateQuery query) {
        memberGroup(me, query.getGid());
        ByteString hid = ByteString.copyFromUtf8(new BigInteger(1, store.randomBytes(12)).toString(16));
        List<PbRepost.HCPostInfo> posts = new ArrayList<>();
        for (PbRepost.HCPostInfo each : query.getPostsList()) posts.add(post(me, query.getGid(), each, posts.size() + 1));
        PbRepost.HCPostInfo own = post(me, query.getGid(), query.getPost(), posts.size() + 1);
        posts.add(own);
        notes.put(hid, posts);
        return PbRepost.HCCreateQueryResponse.newBuilder().setHid(hid).setPost(own)
                .addAllPosts(posts.subList(0, posts.size() - 1)).build();
    }

    private List<PbRepost.HCPostInfo> note(Store.Account me, long gid, ByteString hid) {
        memberGroup(me, gid);
        List<PbRepost.HCPostInfo> posts = notes.get(hid);
        if (posts == null) throw new Store.Refusal(404, "No such note");
        return posts;
    }

    /** A reply to a group note. */
    private PbRepost.HCPostQueryResponse postNote(Store.Account me, PbRepost.HCPostQuery query) {
        List<PbRepost.HCPostInfo> posts = note(me, query.getGid(), query.getHid());
        PbRepost.HCPostInfo post = post(me, query.getGid(), query.getPost().toBuilder().clearMid().build(), posts.size() + 1);
        posts.add(post);
        return PbRepost.HCPostQueryResponse.newBuilder().setPost(post).build();
    }

    /** A note's posts with cid in (min, max] (max 0: no bound), a page of the query's limit. */
    private PbRepost.HCListQueryResponse listNote(Store.Account me, PbRepost.HCListQuery query) {
        List<PbRepost.HCPostInfo> posts = new ArrayList<>(note(me, query.getGid(), query.getHid()));
        posts.removeIf(p -> p.getCid() <= query.getMin() || (query.getMax() > 0 && p.getCid() > query.getMax()));
        if (query.getLimit().getDesc()) java.util.Collections.reverse(posts);
        return PbRepost.HCListQueryResponse.newBuilder().addAllPosts(posts.stream().skip(query.getLimit().getSkip())
                .limit(query.getLimit().getCount() > 0 ? query.getLimit().getCount() : Long.MAX_VALUE).toList()).build();
    }

    /** The bulk assistant: the message to each user chosen (friends of the sender), as a text to them is. */
    private PbBottle.MomentGroupMsgSendQueryResponse bulkSend(Store.Account me, PbBottle.MomentGroupMsgSendQuery query) {
        if (query.getUidsCount() == 0) throw new Store.Refusal(400, "No one chosen");
        for (long uid : query.getUidsList()) {
            if (!me.friends.containsKey(uid)) throw new Store.Refusal(403, "Not a friend: " + uid);
        }
        for (long uid : query.getUidsList()) gateway.deliver(uid, query.getMsg(), store.newMid(me.uid, uid, 1, 0));
        return PbBottle.MomentGroupMsgSendQueryResponse.getDefaultInstance();
    }

    private Map<Long, PbChatGroup.ChatGroup> chatGroups(Store.Account me) {
        return chatGroups.computeIfAbsent(me.uid, k -> new LinkedHashMap<>());
    }

    private PbChatGroup.ChatGroup chatGroup(Store.Account me, long id) {
        PbChatGroup.ChatGroup group = chatGroups(me).get(id);
        if (group == null) throw new Store.Refusal(404, "No such message group");
        return group;
    }

    private PbChatGroup.NewChatGroupQueryResponse newChatGroup(Store.Account me, PbChatGroup.NewChatGroupQuery query) {
        if (query.getName().isBlank()) throw new Store.Refusal(400, "A message group needs a name");
        long id = nextId++;
        chatGroups(me).put(id, PbChatGroup.ChatGroup.newBuilder().setId(id).setName(query.getName()).addAllCtd(query.getCtdList()).build());
        return PbChatGroup.NewChatGroupQueryResponse.newBuilder().setId(id).build();
    }

    /** A new name (if given) and chats for a message group. */
    private PbChatGroup.ModifyChatGroupQueryResponse modifyChatGroup(Store.Account me, PbChatGroup.ModifyChatGroupQuery query) {
        PbChatGroup.ChatGroup.Builder group = chatGroup(me, query.getId()).toBuilder().clearCtd().addAllCtd(query.getCtdList());
        if (!query.getName().isBlank()) group.setName(query.getName());
        chatGroups(me).put(query.getId(), group.build());
        return PbChatGroup.ModifyChatGroupQueryResponse.getDefaultInstance();
    }

    /** Moves one chat from message group sid (0: none) to tid (0: none). */
    private PbChatGroup.MoveChatGroupQueryResponse moveChatGroup(Store.Account me, PbChatGroup.MoveChatGroupQuery query) {
        PbChatGroup.ChatTypeDetail chat = query.getCtd();
        if (query.getSid() != 0) {
            PbChatGroup.ChatGroup from = chatGroup(me, query.getSid());
            List<PbChatGroup.ChatTypeDetail> left = new ArrayList<>(from.getCtdList());
            left.removeIf(c -> c.getCid() == chat.getCid() && c.getType() == chat.getType());
            chatGroups(me).put(from.getId(), from.toBuilder().clearCtd().addAllCtd(left).build());
        }
        if (query.getTid() != 0) {
            PbChatGroup.ChatGroup to = chatGroup(me, query.getTid());
            chatGroups(me).put(to.getId(), to.toBuilder().addCtd(chat).build());
        }
        return PbChatGroup.MoveChatGroupQueryResponse.getDefaultInstance();
    }

    /** The message groups in the order given; those not named keep their place after them. */
    private PbChatGroup.OrderChatGroupQueryResponse orderChatGroups(Store.Account me, PbChatGroup.OrderChatGroupQuery query) {
        Map<Long, PbChatGroup.ChatGroup> old = chatGroups(me), ordered = new LinkedHashMap<>();
        for (long id : query.getIdList()) ordered.put(id, chatGroup(me, id));
        old.forEach(ordered::putIfAbsent);
        chatGroups.put(me.uid, ordered);
        return PbChatGroup.OrderChatGroupQueryResponse.getDefaultInstance();
    }

    /**
     * Secret chat: the first call sets its password; modifyPasswd changes it once set; uids given
     * (friends) become secret friends, which the friend list marks (fi 1).
     */
    private PbChum.ChumAddQueryResponse addChum(Store.Account me, PbChum.ChumAddQuery query) {
        if (!query.getPasswd().isEmpty()) {
            if (me.chumPassword != null) throw new Store.Refusal(409, "The secret chat password is set already");
            me.chumPassword = query.getPasswd();
        } else if (!query.getModifyPasswd().isEmpty()) {
            if (me.chumPassword == null) throw new Store.Refusal(404, "No secret chat password set");
            me.chumPassword = query.getModifyPasswd();
        }
        for (long uid : query.getUidList()) {
            if (!me.friends.containsKey(uid)) throw new Store.Refusal(403, "Not a friend: " + uid);
        }
        if (query.getUidCount() > 0 && me.chumPassword == null) throw new Store.Refusal(404, "No secret chat password set");
        me.chums.addAll(query.getUidList());
        return PbChum.ChumAddQueryResponse.getDefaultInstance();
    }

    /** Removes the uids named from the secret friends, or with root the whole secret chat (password too). */
    private PbChum.ChumRemoveQueryResponse removeChum(Store.Account me, PbChum.ChumRemoveQuery query) {
        if (query.getRoot()) {
            me.chums.clear();
            me.chumPassword = null;
        } else {
            me.chums.removeAll(query.getUidList());
        }
        return PbChum.ChumRemoveQueryResponse.getDefaultInstance();
    }

    /** Adds (or with remove drops) favourite stickers by url; n counts those changed. */
    private PbSticker.StickerAddFavoriteQueryResponse favoriteStickers(Store.Account me, PbSticker.StickerAddFavoriteQuery query) {
        Map<String, PbSticker.StickerInfo> mine = stickers.computeIfAbsent(me.uid, k -> new LinkedHashMap<>());
        long n = 0, now = System.currentTimeMillis();
        for (PbSticker.StickerInfo sticker : query.getStickersList()) {
            if (sticker.getUrl().isEmpty()) throw new Store.Refusal(400, "A sticker needs its url");
            if (query.getRemove()) {
                if (mine.remove(sticker.getUrl()) != null) n++;
            } else if (!mine.containsKey(sticker.getUrl())) {
                mine.put(sticker.getUrl(), sticker.toBuilder().setCtm(now).setMtm(now).build());
                n++;
            }
        }
        return PbSticker.StickerAddFavoriteQueryResponse.newBuilder().setN(n).build();
    }

    /** My favourite stickers changed after mtm, a page of the query's limit. */
    private PbSticker.StickerMyFavoriteListQueryResponse listStickers(Store.Account me, PbSticker.StickerMyFavoriteListQuery query) {
        List<PbSticker.StickerInfo> list = new ArrayList<>(stickers.getOrDefault(me.uid, Map.of()).values());
        list.removeIf(s -> s.getMtm() <= query.getMtm());
        if (query.getLimit().getDesc()) java.util.Collections.reverse(list);
        return PbSticker.StickerMyFavoriteListQueryResponse.newBuilder().addAllData(list.stream().skip(query.getLimit().getSkip())
                .limit(query.getLimit().getCount() > 0 ? query.getLimit().getCount() : Long.MAX_VALUE).toList()).build();
    }
}
