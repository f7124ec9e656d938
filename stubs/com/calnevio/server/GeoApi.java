// Part of the replacement for the app's backend, which does not exist here: people nearby. It keeps
// the place and gender each user shows in the nearby list (until the user leaves it), the message
// each leaves there, and the greetings (say-hi) sent to a user from that list, with a daily cap,
// and answers the /user/geo/* and /user/sayhi/* requests of the nearby screens from that state.
package com.calnevio.server;

import com.dorlarix.im.PbGeo;
import com.dorlarix.im.PbTypes;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GeoApi {
    /** Greetings a user may send a day. */
    static final int SAY_HI_A_DAY = 20;
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** Where a user showed up in the nearby list, as what gender. */
    private static final class Spot {
        final PbTypes.Genders gender;
        final PbTypes.Location loc;

        Spot(PbTypes.Genders gender, PbTypes.Location loc) {
            this.gender = gender;
            this.loc = loc;
        }
    }

    private final Map<Long, Spot> spots = new LinkedHashMap<>();
    private final Map<Long, String> leftMessages = new HashMap<>();
    /** Greetings by receiver, in the order sent. */
    private final Map<Long, List<PbGeo.SayHiInfo.Builder>> greetings = new HashMap<>();

    GeoApi(Store store, HttpApi http) {
        http.on("/user/geo/UpdateLocation", (b, me, ex) -> {
            PbGeo.GeoUpdateLocationQuery q = PbGeo.GeoUpdateLocationQuery.parseFrom(b);
            spots.put(me.uid, new Spot(q.getGender(), q.getLoc()));
            return PbGeo.GeoUpdateLocationQueryResponse.getDefaultInstance();
        });
        http.on("/user/geo/GeoExit", (b, me, ex) -> {
            spots.remove(me.uid);
            return PbGeo.GeoExitQueryResponse.getDefaultInstance();
        });
        http.on("/user/geo/LocationNearbyList", (b, me, ex) -> nearby(me, PbGeo.GeoLocationNearbyListQuery.parseFrom(b)));
        http.on("/user/geo/LeaveMessage", (b, me, ex) -> {
            leftMessages.put(me.uid, PbGeo.GeoUserLeaveMessageQuery.parseFrom(b).getMsg());
            return PbGeo.GeoUserLeaveMessageQueryResponse.getDefaultInstance();
        });
        http.on("/user/geo/GeoUser", (b, me, ex) -> {
            PbGeo.GeoUserInfoQueryResponse.Builder reply = PbGeo.GeoUserInfoQueryResponse.newBuilder();
            for (long uid : PbGeo.GeoUserInfoQuery.parseFrom(b).getUidsList()) {
                if (store.accounts.containsKey(uid)) reply.addData(PbGeo.GeoUser.newBuilder().setUid(uid).setMsg(leftMessages.getOrDefault(uid, "")));
            }
            return reply.build();
        });
        http.on("/user/sayhi/SayHi", (b, me, ex) -> sayHi(store, me, PbGeo.SayHiQuery.parseFrom(b)));
        http.on("/user/sayhi/SayHiInfoList", (b, me, ex) -> {
            PbGeo.SayHiInfoListQuery q = PbGeo.SayHiInfoListQuery.parseFrom(b);
            long max = q.getMtm().getMax() > 0 ? q.getMtm().getMax() : Long.MAX_VALUE;
            Comparator<PbGeo.SayHiInfo.Builder> byTime = Comparator.comparingLong(PbGeo.SayHiInfo.Builder::getCtm);
            PbGeo.SayHiInfoListQueryResponse.Builder reply = PbGeo.SayHiInfoListQueryResponse.newBuilder();
            greetings.getOrDefault(me.uid, List.of()).stream().filter(g -> g.getCtm() >= q.getMtm().getMin() && g.getCtm() <= max)
                    .sorted(q.getLimit().getDesc() ? byTime.reversed() : byTime).skip(Math.max(q.getLimit().getSkip(), 0))
                    .limit(q.getLimit().getCount() > 0 ? q.getLimit().getCount() : Long.MAX_VALUE).forEach(g -> reply.addData(g.build()));
            return reply.build();
        });
        http.on("/user/sayhi/SayHiInfoModifyStatus", (b, me, ex) -> {
            PbGeo.SayHiInfoModifyStatusQuery q = PbGeo.SayHiInfoModifyStatusQuery.parseFrom(b);
            PbGeo.SayHiInfo.Builder greeting = greetings.getOrDefault(me.uid, List.of()).stream()
                    .filter(g -> g.getFid() == q.getFid()).reduce((first, second) -> second)
                    .orElseThrow(() -> new Store.Refusal(404, "No greeting from " + q.getFid()));
            greeting.setStatus(q.getStatusValue());
            return PbGeo.SayHiInfoModifyStatusQueryResponse.getDefaultInstance();
        });
        http.on("/user/sayhi/SayHiInfoClearAll", (b, me, ex) -> {
            greetings.remove(me.uid);
            return PbGeo.SayHiInfoClearAllQueryResponse.getDefaultInstance();
        });
    }

    /** The others in the list within radius km of loc, of the gender asked (none: any), nearest first. */
    private PbGeo.GeoLocationNearbyListQueryResponse nearby(Store.Account me, PbGeo.GeoLocationNearbyListQuery q) {
        double lat = q.getLoc().getLatitude(), lon = q.getLoc().getLongitude();
        PbGeo.GeoLocationNearbyListQueryResponse.Builder reply = PbGeo.GeoLocationNearbyListQueryResponse.newBuilder();
        spots.entrySet().stream().filter(e -> e.getKey() != me.uid)
                .filter(e -> q.getGender() != PbTypes.Genders.G_Male && q.getGender() != PbTypes.Genders.G_Female || e.getValue().gender == q.getGender())
                .filter(e -> q.getRadius() <= 0 || MomentApi.km(lat, lon, e.getValue().loc.getLatitude(), e.getValue().loc.getLongitude()) <= q.getRadius())
                .sorted(Comparator.comparingDouble(e -> MomentApi.km(lat, lon, e.getValue().loc.getLatitude(), e.getValue().loc.getLongitude())))
                .limit(q.getCount() > 0 ? q.getCount() : Long.MAX_VALUE)
                .forEach(e -> reply.addData(PbGeo.GeoLocationInfo.newBuilder().setUid(e.getKey()).setLoc(e.getValue().loc)));
        return reply.build();
    }

    /**
     * A greeting to tuid (n 1, r the greetings left today); one that waits for an answer already
     * gives n 0, and none is sent once the day's cap is reached (r 0).
     */
    private PbGeo.SayHiQueryResponse sayHi(Store store, Store.Account me, PbGeo.SayHiQuery q) {
        store.account(q.getTuid());
        if (q.getTuid() == me.uid) throw new Store.Refusal(400, "Cannot greet oneself");
        if (q.getMsg().isBlank()) throw new Store.Refusal(400, "Empty greeting");
        long now = System.currentTimeMillis();
        long today = greetings.values().stream().flatMap(List::stream).filter(g -> g.getFid() == me.uid && now - g.getCtm() < DAY).count();
        int left = (int) (SAY_HI_A_DAY - today);
        List<PbGeo.SayHiInfo.Builder> theirs = greetings.computeIfAbsent(q.getTuid(), k -> new ArrayList<>());
        if (left <= 0) return PbGeo.SayHiQueryResponse.newBuilder().setR(0).build();
        if (theirs.stream().anyMatch(g -> g.getFid() == me.uid && g.getStatus() == 0)) {
            return PbGeo.SayHiQueryResponse.newBuilder().setN(0).setR(left).build();
        }
        theirs.add(PbGeo.SayHiInfo.newBuilder().setUid(q.getTuid()).setFid(me.uid).setMsg(q.getMsg()).setCtm(now)
                .setSign(q.getSign().toByteString()).setDetail(PbGeo.SayHiNearbyInfo.newBuilder().setLoc(PbTypes.Location.newBuilder()
                        .setName(q.getLocName()).setAddr(q.getLocAddr()).setLatitude(q.getLat()).setLongitude(q.getLng())).build().toByteString()));
        return PbGeo.SayHiQueryResponse.newBuilder().setN(1).setR(left - 1).build();
    }
}
