// Part of the replacement for the app's backend, which does not exist here: experience (the grade)
// and points, the server's rules that grow them, and what spends points. Experience comes from the
// tasks of the score config (score.a.2.1.8.json: each event's val, capped daily at its total) -
// logging in on consecutive days, invitations, exp coupons - and from sign-ins. Points come from
// sign-ins (SIGN_POINTS), invitations and lottery prizes, and are spent on score lotteries (the
// group's cost per draw, data/lottery.json), score envelopes, which move them to the group
// members who open them, and rewards, which move them to the user rewarded. Also the rankings, the welfare page's sign-ins and daily tasks, and the
// dial lotteries (a sign-in dial once all seven days of a week are signed).
package com.calnevio.server;

import com.dorlarix.im.PbBottle;
import com.dorlarix.im.PbGroupCircle;
import com.dorlarix.im.PbScorePacket;
import com.dorlarix.im.PbSignIn;
import com.dorlarix.im.PbTypes;
import com.dorlarix.im.PbUserEx;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class ScoreApi {
    /** Points (and experience) one sign-in gives. */
    static final int SIGN_POINTS = 10;
    /** Experience of exp coupons one may exchange a day. */
    static final int EXCHANGE_CAP = 500;
    /** Score-by-video daily task: points per video, videos a day. */
    static final int VIDEO_POINTS = 5, VIDEO_TIMES = 2;
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");

    private final Store store;
    private final PayState state;
    private final SocketGateway gateway;

    ScoreApi(Store store, SocketGateway gateway, HttpApi http) {
        this.store = store;
        this.state = PayState.of(store);
        this.gateway = gateway;
        // experience and its rankings
        http.on("/user/pub/info", (b, me, ex) -> {
            long uid = PbUserEx.UserPubInfoQuery.parseFrom(b).getUid();
            PayState.Member member = state.member(uid == 0 ? me.uid : uid);
            return PbUserEx.UserPubInfoQueryResponse.newBuilder().setData(pubInfo(member))
                    .setSwitchValue(member.scoreSwitch).build();
        });
        http.on("/user/pub/score/list", (b, me, ex) -> {
            PbUserEx.UserPubScoreListQuery q = PbUserEx.UserPubScoreListQuery.parseFrom(b);
            PbUserEx.UserPubScoreListQueryResponse.Builder reply = PbUserEx.UserPubScoreListQueryResponse.newBuilder();
            page(expRanking(q.getPt()), q.getLimit()).forEach(reply::addData);
            return reply.build();
        });
        http.on("/user/pub/score/log", (b, me, ex) -> {
            PbUserEx.ScoreLogInfoQuery q = PbUserEx.ScoreLogInfoQuery.parseFrom(b);
            PayState.Member member = state.member(q.getUid() == 0 ? me.uid : q.getUid());
            long from = q.getTsCount() == 0 ? 0 : Long.MAX_VALUE;
            for (PbUserEx.ScoreProgressTypes t : q.getTsList()) from = Math.min(from, periodStart(t.getP()));
            PbUserEx.ScoreLogInfoQueryResponse.Builder reply = PbUserEx.ScoreLogInfoQueryResponse.newBuilder();
            for (PayState.Log log : member.expLog) {
                if (log.ctm >= from) reply.addData(PbUserEx.ScoreLogInfo.newBuilder().setT(1).setScore(log.amount)
                        .setEidValue(log.eid).setCtm(log.ctm));
            }
            return reply.build();
        });
        http.on("/user/pub/switches/set", (b, me, ex) -> {
            PbUserEx.UserPubSwitchesSetQuery q = PbUserEx.UserPubSwitchesSetQuery.parseFrom(b);
            PayState.Member member = state.member(me.uid);
            member.pubSwitches = (member.pubSwitches | q.getOns()) & ~((long) q.getOffs());
            return PbUserEx.UserPubSwitchesSetQueryResponse.newBuilder().setSwitches(member.pubSwitches).build();
        });
        http.on("/user/score/info/set", (b, me, ex) -> {
            PbUserEx.UserScoreInfoSetQuery q = PbUserEx.UserScoreInfoSetQuery.parseFrom(b);
            if (q.getSwitch() != PbUserEx.UserScoreInfoSwitch.USIS_Normal && q.getSwitch() != PbUserEx.UserScoreInfoSwitch.USIS_Off) {
                throw new Store.Refusal(400, "No such switch");
            }
            state.member(me.uid).scoreSwitch = q.getSwitchValue();
            return PbUserEx.UserScoreInfoSetQueryResponse.getDefaultInstance();
        });
        http.on("/circle/top/score/list", (b, me, ex) -> {
            PbUserEx.UserScoreTopListQuery q = PbUserEx.UserScoreTopListQuery.parseFrom(b);
            PbUserEx.UserScoreTopListQueryResponse.Builder reply = PbUserEx.UserScoreTopListQueryResponse.newBuilder();
            page(pointRanking(q.getPt()), q.getLimit()).forEach(reply::addData);
            return reply.build();
        });
        http.on("/moment/continue/login/score", (b, me, ex) -> {
            continueLogin(state.member(me.uid));
            return PbBottle.MomentUserLoginScoreAddQueryResponse.getDefaultInstance();
        });
        // points
        http.on("/moment/user/score", (b, me, ex) -> {
            PayState.Member member = state.member(me.uid);
            return PbBottle.MomentUserScoreQueryResponse.newBuilder().setScore(member.points).setTimes(member.draws)
                    .setSTimes((int) (EXCHANGE_CAP - exchangedToday(member))).setMaxScore(EXCHANGE_CAP).build();
        });
        http.on("/moment/user/score/list", (b, me, ex) -> {
            PbBottle.MomentUserScoreListQuery q = PbBottle.MomentUserScoreListQuery.parseFrom(b);
            PayState.Member member = state.member(me.uid);
            PbBottle.MomentUserScoreListQueryResponse.Builder reply = PbBottle.MomentUserScoreListQueryResponse.newBuilder().setScore(member.points);
            List<PayState.Log> logs = new ArrayList<>(member.pointLog);
            Collections.reverse(logs);
            logs.stream().skip(q.getSkip()).limit(q.getLimit() > 0 ? q.getLimit() : 15).forEach(log -> reply.addData(
                    PbBottle.MomentUserScoreEntry.newBuilder().setMonth(month(log.ctm)).setCtm(log.ctm).setScore((long) log.amount)
                            .setDes(log.des).setFid(log.fid).setOrigin(log.amount < 0 ? 1 : 0)));
            return reply.build();
        });
        http.on("/moment/score/user/static", (b, me, ex) -> {
            PbBottle.MomentUserScoreStaticQueryResponse.Builder reply = PbBottle.MomentUserScoreStaticQueryResponse.newBuilder();
            for (String month : PbBottle.MomentUserScoreStaticQuery.parseFrom(b).getMonthList()) {
                long in = 0, out = 0;
                for (PayState.Log log : state.member(me.uid).pointLog) {
                    if (!month(log.ctm).equals(month)) continue;
                    if (log.amount >= 0) in += (long) log.amount;
                    else out -= (long) log.amount;
                }
                reply.addData(PbBottle.MomentUserScoreStaticEntry.newBuilder().setInScore(in).setOutScore(out));
            }
            return reply.build();
        });
        // welfare: sign-ins and daily tasks
        http.on("/moment/user/sign/info", (b, me, ex) -> {
            PayState.Member member = state.signWeek(state.member(me.uid));
            return PbSignIn.MomentUserSignInInfoQueryResponse.newBuilder().setDays(member.signDays).setDialValue(dial(member)).build();
        });
        http.on("/moment/user/sign", (b, me, ex) -> signIn(state.member(me.uid), PbSignIn.MomentUserSignInQuery.parseFrom(b).getWeekday()));
        http.on("/moment/daily/task/times", (b, me, ex) -> {
            PayState.Member member = state.signWeek(state.member(me.uid));
            // the app shows a signed day as initScore - 2 and each later day 2 more
            boolean signed = (member.signDays & weekdayBit(PayState.today())) != 0;
            return PbSignIn.MomentDailyTaskTimesQueryResponse.newBuilder().setInitScore(signPoints(member) + (signed ? 2 : 0))
                    .setGetScoreVideoTimes(videosToday(member)).build();
        });
        http.on("/moment/daily/task", (b, me, ex) -> PbSignIn.MomentDailyTaskListQueryResponse.newBuilder()
                .addData(PbSignIn.MomentDailyTaskEntry.newBuilder().setType(PbSignIn.MomentDailyTask.ScoreByAd).setTaskName("Watch a video for points"))
                .build());
        http.on("/moment/do/task", (b, me, ex) -> {
            PbSignIn.MomentDailyTask type = PbSignIn.MomentDoDailyTaskQuery.parseFrom(b).getType();
            if (type != PbSignIn.MomentDailyTask.ScoreByAd) throw new Store.Refusal(404, "No such task");
            PayState.Member member = state.member(me.uid);
            if (videosToday(member) >= VIDEO_TIMES) throw new Store.Refusal(429, "No more videos today");
            state.addPoints(member, VIDEO_POINTS, "video", 0);
            return PbSignIn.MomentDoDailyTaskQueryResponse.newBuilder().setScore(VIDEO_POINTS).build();
        });
        // lotteries
        http.on("/moment/dial/group", (b, me, ex) -> dialGroup(state.member(me.uid), PbSignIn.MomentDialGroupQuery.parseFrom(b).getGroup()));
        http.on("/moment/score/dial", (b, me, ex) -> scoreDial(state.member(me.uid), 1));
        http.on("/moment/score/continue/dial", (b, me, ex) -> {
            PbSignIn.MomentDialTimesType type = PbSignIn.MomentScoreDialQuery.parseFrom(b).getType();
            int count = type == PbSignIn.MomentDialTimesType.Five ? 5 : type == PbSignIn.MomentDialTimesType.Ten ? 10
                    : type == PbSignIn.MomentDialTimesType.Twenty ? 20 : 0;
            if (count == 0) throw new Store.Refusal(400, "No such number of draws");
            return scoreDial(state.member(me.uid), count);
        });
        http.on("/moment/do/dial", (b, me, ex) -> doDial(state.member(me.uid), PbSignIn.MomentDoDialQuery.parseFrom(b).getGroup()));
        http.on("/moment/score/prize/list", (b, me, ex) -> {
            PbBottle.MomentScorePrizeListQueryResponse.Builder reply = PbBottle.MomentScorePrizeListQueryResponse.newBuilder();
            for (long[] prize : recentPrizes(PbSignIn.MomentDialGroup.ScorePrizeGroup_VALUE)) {
                reply.addData(PbBottle.MomentScorePrizeEntry.newBuilder().setXid(store.account(prize[0]).xid).setCtm(prize[2])
                        .setPrize(prizeName(prize)));
            }
            return reply.build();
        });
        http.on("/moment/dial/prize/list", (b, me, ex) -> {
            PbSignIn.MomentDialPrizeListQueryResponse.Builder reply = PbSignIn.MomentDialPrizeListQueryResponse.newBuilder();
            for (long[] prize : recentPrizes(-PbSignIn.MomentDialGroup.ScorePrizeGroup_VALUE)) {
                reply.addData(PbSignIn.MomentGetPrizeEntry.newBuilder().setXid(store.account(prize[0]).xid).setCtm(prize[2]).setName(prizeName(prize)));
            }
            return reply.build();
        });
        http.on("/moment/get/prize/list", (b, me, ex) -> {
            PbSignIn.MomentGetPrizeListQuery q = PbSignIn.MomentGetPrizeListQuery.parseFrom(b);
            PayState.Member member = state.member(me.uid);
            PbSignIn.MomentGetPrizeListQueryResponse.Builder reply = PbSignIn.MomentGetPrizeListQueryResponse.newBuilder();
            for (int i = member.prizes.size() - 1 - q.getSkip(), n = 0; i >= 0 && (q.getLimit() <= 0 || n < q.getLimit()); i--, n++) {
                reply.addData(PbSignIn.MomentGetPrizeEntry.newBuilder().setName(member.prizeNames.get(i)).setCtm(member.prizes.get(i)[2]).setXid(me.xid));
            }
            return reply.build();
        });
        http.on("/moment/times/prize/list", (b, me, ex) -> {
            PbSignIn.MomentTimesPrizeListQueryResponse.Builder reply = PbSignIn.MomentTimesPrizeListQueryResponse.newBuilder();
            for (JsonElement e : PayState.array(state.config("lottery.json"), "times")) {
                JsonObject item = e.getAsJsonObject();
                reply.addData(PbSignIn.MomentTimesPrizeEntry.newBuilder().setName(PayState.str(item, "name")).setWid(PayState.num(item, "wid"))
                        .setTimes((int) PayState.num(item, "times")).setTypeValue((int) PayState.num(item, "type_value")));
            }
            return reply.build();
        });
        http.on("/moment/get/times/prize", (b, me, ex) -> timesPrize(me, PbSignIn.MomentGetTimesPrizeQuery.parseFrom(b).getWid()));
        // score envelopes
        http.on("/circle/score/packet/send", (b, me, ex) -> sendPacket(me, PbScorePacket.ScorePacketSendQuery.parseFrom(b)));
        http.on("/circle/score/packet/status", (b, me, ex) -> PbScorePacket.ScorePacketStatusQueryResponse.newBuilder()
                .setStatus(packetStatus(me, packet(PbScorePacket.ScorePacketStatusQuery.parseFrom(b).getId()))).build());
        http.on("/circle/score/packet/get", (b, me, ex) -> grabPacket(me, PbScorePacket.ScorePacketGetQuery.parseFrom(b)));
        http.on("/circle/score/packet/detail", (b, me, ex) -> packetDetail(packet(PbScorePacket.ScorePacketDetailQuery.parseFrom(b).getId())));
        http.on("/moment/score/user/giving", (b, me, ex) -> give(me, PbGroupCircle.UserScoreGivingQuery.parseFrom(b)));
    }

    /** The sign-in chances of [uid] as /moment/times hands them out: {sign_in_times, fill_sign_in_video_times}. */
    static int[] signInTimes(Store store, long uid) {
        PayState pay = PayState.of(store);
        PayState.Member member = pay.signWeek(pay.member(uid));
        boolean today = (member.signDays & weekdayBit(PayState.today())) != 0;
        return new int[]{today ? 0 : 1, 0};
    }

    // ---- experience ----------------------------------------------------------------------

    private static long periodStart(PbUserEx.PeriodTypes period) {
        LocalDate today = PayState.today();
        switch (period) {
            case PeriodTypeDay:
                return PayState.startOf(today);
            case PeriodTypeWeek:
                return PayState.startOf(PayState.monday(today));
            case PeriodTypeMonth:
                return PayState.startOf(today.withDayOfMonth(1));
            default:
                return 0;
        }
    }

    private PbUserEx.UserPubInfo pubInfo(PayState.Member member) {
        return PbUserEx.UserPubInfo.newBuilder().setScore(member.exp).setSwitches(member.pubSwitches)
                .setDay(rankEntry(member, PbUserEx.PeriodTypes.PeriodTypeDay))
                .setWeek(rankEntry(member, PbUserEx.PeriodTypes.PeriodTypeWeek))
                .setMonth(rankEntry(member, PbUserEx.PeriodTypes.PeriodTypeMonth)).build();
    }

    /** [member]'s experience in the period, with its place in that period's ranking (0 when not ranked). */
    private PbUserEx.ScoreListInfo rankEntry(PayState.Member member, PbUserEx.PeriodTypes period) {
        List<PbUserEx.ScoreListInfo> ranking = expRanking(period);
        for (int i = 0; i < ranking.size(); i++) {
            if (ranking.get(i).getUid() == member.uid) return ranking.get(i).toBuilder().setVal(i + 1).build();
        }
        return PbUserEx.ScoreListInfo.newBuilder().setUid(member.uid).setScore(state.periodExp(member, period)).build();
    }

    /** Users with experience in the period, most first; those who left the ranking (switch bit 0) are not in it. */
    private List<PbUserEx.ScoreListInfo> expRanking(PbUserEx.PeriodTypes period) {
        List<PbUserEx.ScoreListInfo> list = new ArrayList<>();
        for (PayState.Member member : state.members.values()) {
            double exp = state.periodExp(member, period);
            if (exp > 0 && (member.pubSwitches & 1) == 0) {
                list.add(PbUserEx.ScoreListInfo.newBuilder().setUid(member.uid).setScore(exp).setVal(member.exp).build());
            }
        }
        list.sort(Comparator.comparingDouble(PbUserEx.ScoreListInfo::getScore).reversed());
        return list;
    }

    /** Users by points gained in the period (held points for PeriodTypeNone), most first, without those who switched it off. */
    private List<PbUserEx.ScoreListInfo> pointRanking(PbUserEx.PeriodTypes period) {
        long from = periodStart(period);
        List<PbUserEx.ScoreListInfo> list = new ArrayList<>();
        for (PayState.Member member : state.members.values()) {
            if (member.scoreSwitch == PbUserEx.UserScoreInfoSwitch.USIS_Off_VALUE) continue;
            double points = 0;
            if (from == 0) points = member.points;
            else for (PayState.Log log : member.pointLog) if (log.ctm >= from && log.amount > 0) points += log.amount;
            if (points > 0) list.add(PbUserEx.ScoreListInfo.newBuilder().setUid(member.uid).setScore(points).setVal(member.points).build());
        }
        list.sort(Comparator.comparingDouble(PbUserEx.ScoreListInfo::getScore).reversed());
        return list;
    }

    private static <T> List<T> page(List<T> list, PbTypes.SkipCountDesc limit) {
        int from = Math.min(limit.getSkip(), list.size());
        int to = limit.getCount() > 0 ? Math.min(list.size(), from + limit.getCount()) : list.size();
        return list.subList(from, to);
    }

    /** Once a day: the login-days counter (reset after a missed day) and the continuous-login experience of the score config. */
    private void continueLogin(PayState.Member member) {
        LocalDate today = PayState.today();
        if (today.equals(member.lastLoginDay)) return;
        member.loginDays = today.minusDays(1).equals(member.lastLoginDay) ? member.loginDays + 1 : 1;
        member.lastLoginDay = today;
        JsonObject task = state.task(PbUserEx.ScoreEids.ScoreContinueLogin_VALUE);
        if (task != null) state.addExp(member, PbUserEx.ScoreEids.ScoreContinueLogin_VALUE, PayState.num(task, "val"));
    }

    private double exchangedToday(PayState.Member member) {
        return PayState.today().equals(member.exchangeDay) ? member.exchangedToday : 0;
    }

    private static String month(long ctm) {
        return MONTH.format(java.time.Instant.ofEpochMilli(ctm).atZone(ZoneId.systemDefault()));
    }

    // ---- sign-ins -------------------------------------------------------------------------

    static int weekdayBit(LocalDate day) {
        return 1 << (day.getDayOfWeek().getValue() - 1);
    }

    private int dial(PayState.Member member) {
        return member.signDays == 0x7F && !member.weekDialDone ? PbSignIn.MomentDialStatus.HasDial_VALUE : 0;
    }

    /** The points of today's sign-in: SIGN_POINTS, and 2 more for each day signed in a row before it this week. */
    private static int signPoints(PayState.Member member) {
        int points = SIGN_POINTS;
        for (int bit = weekdayBit(PayState.today()) >> 1; (member.signDays & bit) != 0; bit >>= 1) points += 2;
        return points;
    }

    /**
     * Signs in on [weekday], which must be today (a missed day would need a make-up chance, which
     * only reward videos give): signPoints points and as much experience.
     */
    private PbSignIn.MomentUserSignInQueryResponse signIn(PayState.Member member, PbSignIn.MomentSignWeekDay weekday) {
        state.signWeek(member);
        int today = weekdayBit(PayState.today());
        if (weekday.getNumber() != today) {
            throw new Store.Refusal(403, weekday.getNumber() > today ? "This day has not come yet" : "No make-up sign-in left");
        }
        if ((member.signDays & today) != 0) throw new Store.Refusal(409, "Signed in today already");
        int points = signPoints(member);
        member.signDays |= today;
        state.addPoints(member, points, "sign-in", 0);
        state.addExp(member, PbUserEx.ScoreEids.ScoreSignInScore_VALUE, points);
        return PbSignIn.MomentUserSignInQueryResponse.newBuilder().setDays(member.signDays).setDialValue(dial(member)).build();
    }

    private int videosToday(PayState.Member member) {
        long start = PayState.startOf(PayState.today());
        int n = 0;
        for (PayState.Log log : member.pointLog) if (log.des.equals("video") && log.ctm >= start) n++;
        return n;
    }

    // ---- lotteries ------------------------------------------------------------------------

    private JsonObject group(PbSignIn.MomentDialGroup group) {
        JsonObject groups = state.config("lottery.json").getAsJsonObject("groups");
        JsonObject json = groups == null ? null : groups.getAsJsonObject(String.valueOf(group.getNumber()));
        if (json == null) throw new Store.Refusal(404, "No such lottery");
        return json;
    }

    private int stock(JsonObject prize) {
        long id = PayState.num(prize, "id");
        return state.stock.computeIfAbsent(id, k -> (int) PayState.num(prize, "nums"));
    }

    /** Draws left in a dial group: the week's sign-in dial once seven days are signed, plus the chances of lottery-times coupons. */
    private int dialsLeft(PayState.Member member, PbSignIn.MomentDialGroup group) {
        if (group == PbSignIn.MomentDialGroup.SignDialGroup) return (dial(state.signWeek(member)) == PbSignIn.MomentDialStatus.HasDial_VALUE ? 1 : 0) + member.extraDials;
        return member.extraDials;
    }

    private PbSignIn.MomentDialGroupQueryResponse dialGroup(PayState.Member member, PbSignIn.MomentDialGroup group) {
        JsonObject json = group(group);
        PbSignIn.MomentDialGroupQueryResponse.Builder reply = PbSignIn.MomentDialGroupQueryResponse.newBuilder()
                .setScore((int) PayState.num(json, "score"));
        if (group != PbSignIn.MomentDialGroup.ScorePrizeGroup) {
            reply.setTotalTimes(dialsLeft(member, group)).setTimes(dialsLeft(member, group));
        }
        for (JsonElement e : PayState.array(json, "prizes")) {
            JsonObject prize = e.getAsJsonObject();
            reply.addData(PbSignIn.MomentDialEntry.newBuilder().setTypeValue((int) PayState.num(prize, "type"))
                    .setId(PayState.num(prize, "id")).setName(PayState.str(prize, "name")).setWelfare(PayState.num(prize, "welfare"))
                    .setNums(group == PbSignIn.MomentDialGroup.ScorePrizeGroup ? stock(prize) : (int) PayState.num(prize, "nums")));
        }
        return reply.build();
    }

    /** A prize of the group drawn by weight among those in stock. */
    private JsonObject draw(PbSignIn.MomentDialGroup group) {
        JsonArray prizes = PayState.array(group(group), "prizes");
        List<JsonObject> open = new ArrayList<>();
        long total = 0;
        for (JsonElement e : prizes) {
            JsonObject prize = e.getAsJsonObject();
            if (group == PbSignIn.MomentDialGroup.ScorePrizeGroup && PayState.num(prize, "type") != 0 && stock(prize) <= 0) continue;
            open.add(prize);
            total += PayState.num(prize, "weight");
        }
        long pick = total <= 0 ? 0 : (long) (state.random.nextDouble() * total);
        for (JsonObject prize : open) {
            pick -= PayState.num(prize, "weight");
            if (pick < 0) return prize;
        }
        return open.get(open.size() - 1);
    }

    /** Gives a drawn prize: points, a coupon of its cid, or VIP / vanity-id days. */
    private void award(PayState.Member member, JsonObject prize, PbSignIn.MomentDialGroup group) {
        long type = PayState.num(prize, "type");
        if (type == 0) return;
        Store.Account account = store.account(member.uid);
        if (group == PbSignIn.MomentDialGroup.ScorePrizeGroup) state.stock.merge(PayState.num(prize, "id"), -1, Integer::sum);
        if (type == PbSignIn.MomentWelfareType.WelfareScoreAdd_VALUE) state.addPoints(member, (int) PayState.num(prize, "welfare"), "lottery prize", 0);
        else if (type == PbSignIn.MomentWelfareType.WelfareVip_VALUE) state.addVip(account, 1, PayState.num(prize, "welfare"));
        else if (type == PbSignIn.MomentWelfareType.WelfareNx_VALUE) state.addNxtm(account, PayState.num(prize, "welfare"));
        else state.giveCoupon(member.uid, PayState.str(prize, "cid"), "lottery");
        member.prizes.add(new long[]{member.uid, group == PbSignIn.MomentDialGroup.ScorePrizeGroup ? group.getNumber() : -group.getNumber(), System.currentTimeMillis()});
        member.prizeNames.add(PayState.str(prize, "name"));
    }

    /** [count] score draws, each paid with the group's cost in points. */
    private PbSignIn.MomentScoreDialQueryResponse scoreDial(PayState.Member member, int count) {
        PbSignIn.MomentDialGroup group = PbSignIn.MomentDialGroup.ScorePrizeGroup;
        int cost = (int) PayState.num(group(group), "score");
        state.addPoints(member, -cost * count, "score lottery", 0);
        PbSignIn.MomentScoreDialQueryResponse.Builder reply = PbSignIn.MomentScoreDialQueryResponse.newBuilder().setCycleId(state.newId());
        for (int i = 0; i < count; i++) {
            JsonObject prize = draw(group);
            award(member, prize, group);
            member.draws++;
            reply.setId(PayState.num(prize, "id"));
            reply.addIds(PbSignIn.MomentScoreDialEntry.newBuilder().setId(PayState.num(prize, "id")).setDesc(PayState.str(prize, "name")));
        }
        return reply.build();
    }

    private PbSignIn.MomentDoDialQueryResponse doDial(PayState.Member member, PbSignIn.MomentDialGroup group) {
        if (dialsLeft(member, group) <= 0) throw new Store.Refusal(403, "No draw left");
        if (group == PbSignIn.MomentDialGroup.SignDialGroup && dial(member) == PbSignIn.MomentDialStatus.HasDial_VALUE) member.weekDialDone = true;
        else member.extraDials--;
        JsonObject prize = draw(group);
        award(member, prize, group);
        Store.Account account = store.account(member.uid);
        return PbSignIn.MomentDoDialQueryResponse.newBuilder().setId(PayState.num(prize, "id")).setNxtm(account.nxtm).setVip(account.vip).build();
    }

    /** The latest prizes of everyone in the score lottery (group > 0) or the dials (group < 0). */
    private List<long[]> recentPrizes(int groupSign) {
        List<long[]> all = new ArrayList<>();
        for (PayState.Member member : state.members.values()) {
            for (long[] prize : member.prizes) if (Long.signum(prize[1]) == Integer.signum(groupSign)) all.add(prize);
        }
        all.sort(Comparator.comparingLong((long[] p) -> p[2]).reversed());
        return all.subList(0, Math.min(20, all.size()));
    }

    private String prizeName(long[] prize) {
        PayState.Member member = state.members.get(prize[0]);
        int i = member.prizes.indexOf(prize);
        return i < 0 ? "" : member.prizeNames.get(i);
    }

    /**
     * The reward for [wid] draws, once, when the user has drawn that many times: its VIP days, and
     * for a tier's row (type_value 8 Gold, 9 Platinum, 10 Diamond) that honour tier (1-3) in bits
     * 52-55, where the app reads it; a lower tier keeps the one the user has.
     */
    private PbSignIn.MomentGetTimesPrizeQueryResponse timesPrize(Store.Account me, long wid) {
        JsonObject item = PayState.find(PayState.array(state.config("lottery.json"), "times"), "wid", String.valueOf(wid));
        if (item == null) throw new Store.Refusal(404, "No such reward");
        PayState.Member member = state.member(me.uid);
        if (member.claimedTimesPrizes.contains(wid)) throw new Store.Refusal(409, "This reward is taken already");
        if (member.draws < PayState.num(item, "times")) throw new Store.Refusal(403, "Not enough draws");
        member.claimedTimesPrizes.add(wid);
        long honour = Math.max((me.vip >> 52) & 0xF, List.of(8L, 9L, 10L).indexOf(PayState.num(item, "type_value")) + 1);
        state.addVip(me, 1, PayState.num(item, "days"));
        me.vip |= honour << 52;
        return PbSignIn.MomentGetTimesPrizeQueryResponse.newBuilder().setVip(me.vip).build();
    }

    // ---- score envelopes ------------------------------------------------------------------

    private PayState.Packet packet(long id) {
        PayState.Packet packet = state.packets.get(id);
        if (packet == null) throw new Store.Refusal(404, "No such envelope");
        return packet;
    }

    /**
     * Sends an envelope of [score] points in a group the sender is in: type 1 num envelopes of equal
     * shares, type 2 num random shares, type 3 all of it for one member. The points leave the
     * sender at once; what nobody opens within a day is not given back here.
     */
    private PbScorePacket.ScorePacketSendQueryResponse sendPacket(Store.Account me, PbScorePacket.ScorePacketSendQuery q) {
        Store.Group group = store.group(q.getGid());
        if (!group.members.contains(me.uid)) throw new Store.Refusal(403, "Not a member of this group");
        int type = q.getTypeValue();
        long num = type == 3 ? 1 : q.getNum();
        if (type < 1 || type > 3) throw new Store.Refusal(400, "No such envelope type");
        if (type == 3 && (q.getUid() == me.uid || !group.members.contains(q.getUid()))) throw new Store.Refusal(400, "The receiver is not another member");
        if (num <= 0 || q.getScore() < num) throw new Store.Refusal(400, "Each envelope needs at least one point");
        if (q.getScore() > Integer.MAX_VALUE) throw new Store.Refusal(400, "Too many points");
        PayState.Member member = state.member(me.uid);
        state.addPoints(member, (int) -q.getScore(), "envelope", q.getGid());
        PayState.Packet packet = new PayState.Packet(state.newId(), q.getGid(), me.uid, type == 3 ? q.getUid() : 0, type, q.getScore(), num, q.getDetail());
        state.packets.put(packet.id, packet);
        return PbScorePacket.ScorePacketSendQueryResponse.newBuilder().setId(packet.id).setEtm(packet.etm).build();
    }

    /** 1 can be opened, 2 all taken (or, type 3, taken by its receiver), 3 opened by [me] already; 402 when expired. */
    private long packetStatus(Store.Account me, PayState.Packet packet) {
        for (long[] grab : packet.grabs) if (grab[0] == me.uid) return 3;
        if (packet.grabs.size() >= packet.num) return 2;
        if (packet.etm <= System.currentTimeMillis()) throw new Store.Refusal(402, "This envelope has expired");
        return 1;
    }

    /** Opens an envelope: a member of its group (the named one for type 3) takes one share, once. */
    private PbScorePacket.ScorePacketGetQueryResponse grabPacket(Store.Account me, PbScorePacket.ScorePacketGetQuery q) {
        PayState.Packet packet = packet(q.getId());
        if (!store.group(packet.gid).members.contains(me.uid)) throw new Store.Refusal(403, "Not a member of this group");
        long status = packetStatus(me, packet);
        if (status != 1 || packet.type == 3 && packet.to != me.uid) {
            return PbScorePacket.ScorePacketGetQueryResponse.newBuilder().setStatus(status == 1 ? 2 : status).build();
        }
        long left = packet.left(), shares = packet.num - packet.grabs.size();
        long share;
        if (packet.type == 1) share = packet.score / packet.num;
        else if (shares == 1) share = left;
        else share = 1 + (long) (state.random.nextDouble() * (2.0 * left / shares - 1));
        share = Math.max(1, Math.min(share, left - (shares - 1)));
        packet.grabs.add(new long[]{me.uid, share, System.currentTimeMillis()});
        state.addPoints(state.member(me.uid), (int) share, "envelope", packet.gid);
        return PbScorePacket.ScorePacketGetQueryResponse.newBuilder().setScore(share)
                .setStatus(packet.grabs.size() >= packet.num ? 2 : 1).build();
    }

    /** [me] rewards tid with num points, in group gid (0 in a single chat); the receiver (in a group, each member) is told with event 32779. */
    private PbGroupCircle.UserScoreGivingQueryResponse give(Store.Account me, PbGroupCircle.UserScoreGivingQuery q) {
        Store.Account to = store.account(q.getTid());
        if (to.uid == me.uid) throw new Store.Refusal(400, "Cannot reward oneself");
        if (q.getNum() <= 0 || q.getNum() > Integer.MAX_VALUE) throw new Store.Refusal(400, "No score");
        List<Long> told = q.getGid() == 0 ? List.of(to.uid) : new ArrayList<>(store.group(q.getGid()).members);
        if (q.getGid() != 0 && !(told.contains(me.uid) && told.contains(to.uid))) throw new Store.Refusal(403, "Not members of this group");
        state.addPoints(state.member(me.uid), (int) -q.getNum(), "reward", to.uid);
        state.addPoints(state.member(to.uid), (int) q.getNum(), "reward", me.uid);
        PbGroupCircle.ScoreGivingEvent event = PbGroupCircle.ScoreGivingEvent.newBuilder().setGid(q.getGid()).setNum(q.getNum())
                .setS(PbTypes.IdName.newBuilder().setId(me.uid).setName(me.name)).setT(PbTypes.IdName.newBuilder().setId(to.uid).setName(to.name)).build();
        for (long uid : told) if (uid != me.uid) gateway.notice(me.uid, uid, 32779, event);
        return PbGroupCircle.UserScoreGivingQueryResponse.getDefaultInstance();
    }

    private PbScorePacket.ScorePacketDetailQueryResponse packetDetail(PayState.Packet packet) {
        long best = 0;
        for (long[] grab : packet.grabs) best = Math.max(best, grab[1]);
        PbScorePacket.ScorePacketDetailQueryResponse.Builder reply = PbScorePacket.ScorePacketDetailQueryResponse.newBuilder()
                .setUid(packet.from).setDetail(packet.detail).setTypeValue(packet.type).setNum(packet.num)
                .setLastNum(packet.num - packet.grabs.size()).setScore(packet.score).setLastScore(packet.left());
        for (long[] grab : packet.grabs) {
            reply.addRecoeds(PbScorePacket.ScorePacketGetRecord.newBuilder().setUid(grab[0]).setName(store.account(grab[0]).name)
                    .setScore(grab[1]).setCtm(grab[2]).setLucky(packet.type == 2 && packet.grabs.size() >= packet.num && grab[1] == best));
        }
        return reply.build();
    }
}
