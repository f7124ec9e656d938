// Part of the replacement for the app's backend, which does not exist here: the drift bottle. It
// keeps each user's bottle identity (nickname and avatar JSON), the bottles thrown (the bottle JSON
// the client sends), who picked each one out of the sea, the replies between its thrower and its
// picker, and the bottles each user cleared from the list, and answers the /moment/bottle/*
// requests from that state. Throws and picks a day are capped (MomentApi keeps the day's counts).
package com.calnevio.server;

import com.dorlarix.im.PbBottle;
import com.dorlarix.im.PbMoment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class BottleApi {
    /** Bottles a user may throw, and pick, a day; ad videos a day that add one each. */
    static final int A_DAY = 3, VIDEOS_A_DAY = 2;
    /** Replies answered a page. */
    private static final int REPLY_PAGE = 15;

    private static final class Bottle {
        final long id, uid, ctm;
        final PbBottle.BottleType type;
        final String path;
        /** Who picked it out of the sea (0: still drifting), and the users who cleared it from their list. */
        long picker;
        final Set<Long> cleared = new LinkedHashSet<>();
        final List<PbBottle.MomentBottleReplyEntry> replies = new ArrayList<>();

        Bottle(long id, long uid, long ctm, PbBottle.MomentBottleCreateQuery q) {
            this.id = id;
            this.uid = uid;
            this.ctm = ctm;
            this.type = q.getType();
            this.path = q.getPath();
        }

        PbBottle.MomentBottleEntry entry() {
            return PbBottle.MomentBottleEntry.newBuilder().setId(id).setType(type).setUid(uid).setPath(path).setCreatedAt(ctm).build();
        }

        long lastTm() {
            return replies.isEmpty() ? ctm : replies.get(replies.size() - 1).getCreatedAt();
        }
    }

    private final MomentApi moments;
    private final Map<Long, String> identities = new HashMap<>();
    private final Map<Long, Bottle> bottles = new LinkedHashMap<>();

    BottleApi(Store store, HttpApi http, MomentApi moments) {
        this.moments = moments;
        // an empty path asks for the identity, another one sets it
        http.on("/moment/bottle/identity", (b, me, ex) -> {
            String path = PbBottle.MomentBottleIdentityQuery.parseFrom(b).getPath();
            if (!path.isEmpty()) identities.put(me.uid, path);
            return PbBottle.MomentBottleIdentityQueryResponse.newBuilder().setPath(identities.getOrDefault(me.uid, "")).build();
        });
        http.on("/moment/bottle/create", (b, me, ex) -> {
            PbBottle.MomentBottleCreateQuery q = PbBottle.MomentBottleCreateQuery.parseFrom(b);
            if (q.getType() != PbBottle.BottleType.Text && q.getType() != PbBottle.BottleType.Audio) throw new Store.Refusal(400, "Only text and voice bottles are thrown");
            if (q.getPath().isEmpty()) throw new Store.Refusal(400, "An empty bottle");
            MomentApi.Day day = moments.day(me.uid);
            if (day.bottlesMade >= A_DAY + day.videos.getOrDefault(PbMoment.MomentVideoFlag.BOTTLE_CREATE_FLAG, 0)) {
                throw new Store.Refusal(403, "No more bottles to throw today");
            }
            day.bottlesMade++;
            Bottle bottle = new Bottle(moments.newId(), me.uid, System.currentTimeMillis(), q);
            bottles.put(bottle.id, bottle);
            return PbBottle.MomentBottleCreateQueryResponse.newBuilder().setId(bottle.id).setType(bottle.type).setUid(bottle.uid)
                    .setPath(bottle.path).setCreatedAt(bottle.ctm).build();
        });
        http.on("/moment/bottle/get/v2", (b, me, ex) -> pick(me));
        http.on("/moment/bottle/throw", (b, me, ex) -> {
            Bottle bottle = mine(me, PbBottle.MomentBottleThrowQuery.parseFrom(b).getId());
            if (bottle.picker != me.uid) throw new Store.Refusal(403, "Only a bottle one picked goes back to the sea");
            bottle.picker = 0;
            bottle.cleared.add(me.uid);
            return PbBottle.MomentBottleThrowQueryResponse.getDefaultInstance();
        });
        http.on("/moment/bottle/reply", (b, me, ex) -> {
            PbBottle.MomentBottleReplyQuery q = PbBottle.MomentBottleReplyQuery.parseFrom(b);
            Bottle bottle = mine(me, q.getBid());
            if (bottle.picker == 0) throw new Store.Refusal(403, "Nobody has picked this bottle yet");
            if (q.getPath().isEmpty()) throw new Store.Refusal(400, "An empty reply");
            bottle.replies.add(PbBottle.MomentBottleReplyEntry.newBuilder().setId(moments.newId()).setUid(me.uid).setPath(q.getPath())
                    .setIdentity(identities.getOrDefault(me.uid, "")).setCreatedAt(System.currentTimeMillis()).build());
            bottle.cleared.clear();
            return PbBottle.MomentBottleReplyQueryResponse.getDefaultInstance();
        });
        // the page of replies that ends before skip + limit (skip -1: the last page), oldest first; offset is where it starts
        http.on("/moment/bottle/reply/list", (b, me, ex) -> {
            PbBottle.MomentBottleReplyListQuery q = PbBottle.MomentBottleReplyListQuery.parseFrom(b);
            List<PbBottle.MomentBottleReplyEntry> replies = mine(me, q.getBid()).replies;
            int limit = q.getLimit() > 0 ? q.getLimit() : REPLY_PAGE;
            int end = q.getSkip() == -1 ? replies.size() : Math.min(replies.size(), Math.max(q.getSkip() + limit, 0));
            int start = Math.max(0, q.getSkip() == -1 ? end - limit : q.getSkip());
            return PbBottle.MomentBottleReplyListQueryResponse.newBuilder().addAllData(replies.subList(Math.min(start, end), end)).setOffset(start).build();
        });
        // the bottles I threw and those I picked and kept, latest talk first
        http.on("/moment/bottle/list", (b, me, ex) -> {
            PbBottle.MomentBottleListQuery q = PbBottle.MomentBottleListQuery.parseFrom(b);
            List<Bottle> list = bottles.values().stream().filter(x -> (x.uid == me.uid || x.picker == me.uid) && !x.cleared.contains(me.uid))
                    .sorted(Comparator.comparingLong(Bottle::lastTm).reversed()).skip(Math.max(q.getSkip(), 0))
                    .limit(q.getLimit() > 0 ? q.getLimit() : Long.MAX_VALUE).collect(Collectors.toList());
            PbBottle.MomentBottleListQueryResponse.Builder reply = PbBottle.MomentBottleListQueryResponse.newBuilder();
            list.forEach(x -> reply.addData(x.entry()));
            return reply.build();
        });
        http.on("/moment/bottle/clear", (b, me, ex) -> {
            for (long id : PbBottle.MomentBottleClearQuery.parseFrom(b).getIdsList()) mine(me, id).cleared.add(me.uid);
            return PbBottle.MomentBottleClearQueryResponse.getDefaultInstance();
        });
        // no coupon bottles drift here (none is thrown by any request)
        http.on("/moment/bottle/coupon/get", (b, me, ex) -> {
            throw new Store.Refusal(404, "No coupon in this bottle");
        });
    }

    /** A bottle the caller threw or picked. */
    private Bottle mine(Store.Account me, long id) {
        Bottle bottle = bottles.get(id);
        if (bottle == null || bottle.uid != me.uid && bottle.picker != me.uid) throw new Store.Refusal(404, "No such bottle of yours");
        return bottle;
    }

    /** The oldest bottle drifting that another user threw; 404 when the sea holds none. */
    private PbBottle.MomentBottleGetV2QueryResponse pick(Store.Account me) {
        MomentApi.Day day = moments.day(me.uid);
        if (day.bottlesPicked >= A_DAY + day.videos.getOrDefault(PbMoment.MomentVideoFlag.BOTTLE_GET_FLAG, 0)) {
            throw new Store.Refusal(403, "No more bottles to pick today");
        }
        Bottle bottle = bottles.values().stream().filter(x -> x.picker == 0 && x.uid != me.uid && !x.cleared.contains(me.uid))
                .findFirst().orElseThrow(() -> new Store.Refusal(404, "The sea is empty"));
        day.bottlesPicked++;
        bottle.picker = me.uid;
        return PbBottle.MomentBottleGetV2QueryResponse.newBuilder().setId(bottle.id).setType(bottle.type).setUid(bottle.uid)
                .setPath(bottle.path).setCreatedAt(bottle.ctm).build();
    }
}
