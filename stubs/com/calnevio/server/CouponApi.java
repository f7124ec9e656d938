// Part of the replacement for the app's backend, which does not exist here: coupons. A coupon is
// one of the kinds of data/coupons.json; users get them from the server's own events (lottery
// prizes, paid cards, merges) or from ImServer.giveCoupon (tests). These paths list, count,
// describe, use, give, recall and delete them; using one does what its kind says (experience, VIP
// or vanity-id days, lottery chances), each coupon once and only before it expires.
package com.calnevio.server;

import com.dorlarix.im.PbBottle;
import com.dorlarix.im.PbCdk;
import com.dorlarix.im.PbMoment;
import com.dorlarix.im.PbPayment;
import com.dorlarix.im.PbSignIn;
import com.dorlarix.im.PbUserEx;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.ToLongFunction;

final class CouponApi {
    /** Months of VIP coupons merged into one SVIP coupon (the merge page's rule). */
    static final int SVIP_MERGE_MONTHS = 12;

    private final Store store;
    private final PayState state;

    CouponApi(Store store, HttpApi http) {
        this.store = store;
        this.state = PayState.of(store);
        http.on("/user/payment/user/coupon/num", (b, me, ex) -> couponNum(me));
        http.on("/user/payment/user/coupon/list", (b, me, ex) -> list(me, PbPayment.CouponUserCouponListQuery.parseFrom(b)));
        http.on("/user/payment/user/coupon/viplist", (b, me, ex) -> {
            PbPayment.UserVipCouponListQuery q = PbPayment.UserVipCouponListQuery.parseFrom(b);
            long count = q.getCount() > 0 ? q.getCount() : 10;
            PbPayment.UserVipCouponListQueryResponse.Builder reply = PbPayment.UserVipCouponListQueryResponse.newBuilder();
            open(me.uid, PbPayment.CouponGenre.CG_Vip).stream().skip(q.getPage() * count).limit(count).forEach(c -> reply.addData(c.toPb()));
            return reply.build();
        });
        http.on("/user/payment/coupon/detail", (b, me, ex) -> {
            PbPayment.CouponItemInfoQueryResponse.Builder reply = PbPayment.CouponItemInfoQueryResponse.newBuilder();
            for (String cid : PbPayment.CouponItemInfoQuery.parseFrom(b).getCidsList()) {
                JsonObject item = state.couponItem(cid);
                if (item == null) continue;
                PbPayment.CouponItemDetail.Builder detail = PbPayment.CouponItemDetail.newBuilder().setName(PayState.str(item, "name"))
                        .setDes(PayState.str(item, "des")).setDiscount((int) PayState.num(item, "discount"));
                for (JsonElement pid : PayState.array(item, "pids")) detail.addPids(pid.getAsString());
                reply.addData(PbPayment.CouponItemInfo.newBuilder().setCid(cid).setDetail(detail));
            }
            return reply.build();
        });
        // an ID coupon makes its number the user's id; a group ID coupon is used for a group the user owns
        http.on("/user/payment/user/coupon/use", (b, me, ex) -> {
            PayState.Coupon coupon = ofGenre(state.usable(me.uid, PbPayment.NxCouponUseQuery.parseFrom(b).getId()), PbPayment.CouponGenre.CG_Nx_U);
            if (coupon.xid.isEmpty()) throw new Store.Refusal(400, "This coupon names no number");
            for (Store.Account account : store.accounts.values()) {
                if (account.xid.equals(coupon.xid)) throw new Store.Refusal(409, "This number is taken");
            }
            coupon.use();
            me.xid = coupon.xid;
            state.addNxtm(me, 365);
            return PbPayment.NxCouponUseQueryResponse.newBuilder().setXTm(me.nxtm).setXid(me.xid).build();
        });
        http.on("/user/payment/group/coupon/use", (b, me, ex) -> {
            PbPayment.GroupXidCouponUseQuery q = PbPayment.GroupXidCouponUseQuery.parseFrom(b);
            PayState.Coupon coupon = ofGenre(state.usable(me.uid, q.getId()), PbPayment.CouponGenre.CG_Nx_G);
            if (store.group(q.getGid()).owner != me.uid) throw new Store.Refusal(403, "Only the group owner can do this");
            coupon.use();
            return PbPayment.GroupXidCouponUseQueryResponse.newBuilder().setXid(coupon.xid)
                    .setXtm(System.currentTimeMillis() + 365 * PayState.DAY).build();
        });
        http.on("/moment/coupon/recover", (b, me, ex) -> useCard(me, PbBottle.MomentCouponRecoverQuery.parseFrom(b)));
        http.on("/moment/score/exchange", (b, me, ex) -> {
            PayState.Coupon coupon = ofGenre(state.usable(me.uid, PbBottle.MomentScoreExchangeQuery.parseFrom(b).getId()), PbPayment.CouponGenre.CG_Score);
            PayState.Member member = state.member(me.uid);
            double today = PayState.today().equals(member.exchangeDay) ? member.exchangedToday : 0;
            if (today + coupon.score > ScoreApi.EXCHANGE_CAP) throw new Store.Refusal(429, "The exp you may exchange today is used up");
            coupon.use();
            member.exchangeDay = PayState.today();
            member.exchangedToday = today + coupon.score;
            member.exp += coupon.score;
            member.expLog.add(new PayState.Log(PbUserEx.ScoreEids.ScoreExchange_VALUE, coupon.score, coupon.cid, 0));
            return PbBottle.MomentScoreExchangeQueryResponse.getDefaultInstance();
        });
        http.on("/user/cdkey/vip/exchange", (b, me, ex) -> {
            PayState.Coupon coupon = ofGenre(state.usable(me.uid, PbCdk.CdkVipExchangeQuery.parseFrom(b).getCdkey()), PbPayment.CouponGenre.CG_Vip);
            coupon.use();
            JsonObject item = state.couponItem(coupon.cid);
            state.addVip(me, item != null && PayState.num(item, "svip") > 0 ? 2 : 1, PayState.num(item, "vipDays"));
            return PbCdk.CdkVipExchangeQueryResponse.newBuilder().setCode(200).setMsg(PayState.str(item, "name"))
                    .setVip(me.vip).setOfficial(me.official).build();
        });
        http.on("/moment/coupon/code", (b, me, ex) -> {
            PayState.Coupon coupon = state.usable(me.uid, PbMoment.CouponItemCodeQuery.parseFrom(b).getId());
            return PbMoment.CouponItemCodeQueryResponse.newBuilder().setCode(coupon.cid.toUpperCase() + "-" + coupon.id).build();
        });
        http.on("/moment/coupon/remove", (b, me, ex) -> {
            PbBottle.MomentCouponRemoveQuery q = PbBottle.MomentCouponRemoveQuery.parseFrom(b);
            long now = System.currentTimeMillis();
            for (PayState.Coupon coupon : state.coupons.values()) {
                if (coupon.uid != me.uid || coupon.removed) continue;
                boolean expired = !coupon.used && coupon.etm <= now;
                if (q.getIdCount() > 0 ? q.getIdList().contains(coupon.id) && (coupon.used || expired)
                        : q.getGenreList().contains(coupon.genre)
                        && (q.getCouponType() == PbBottle.CouponStatusType.CST_Used ? coupon.used : expired)) {
                    coupon.removed = true;
                }
            }
            return PbBottle.MomentCouponRemoveQueryResponse.getDefaultInstance();
        });
        // a coupon given in a chat: to a friend (tidt 1) it becomes the friend's; to a group (tidt 3) the group holds it for its members
        http.on("/moment/coupon/friend/V2", (b, me, ex) -> {
            PbMoment.CouponItemToFriendQuery q = PbMoment.CouponItemToFriendQuery.parseFrom(b);
            PayState.Coupon coupon = state.usable(me.uid, q.getId());
            if (q.getTidt() == 1 && me.friends.containsKey(q.getTid())) coupon.uid = q.getTid();
            else if (q.getTidt() == 3 && store.group(q.getTid()).members.contains(me.uid)) {
                coupon.uid = 0;
                coupon.gid = q.getTid();
            } else throw new Store.Refusal(403, "Coupons go to a friend or to a group one is in");
            coupon.giver = me.uid;
            return PbMoment.CouponItemToFriendQueryResponse.getDefaultInstance();
        });
        // takes back a coupon given to a friend who has not received it yet
        http.on("/moment/user/coupon/reverse", (b, me, ex) -> {
            PayState.Coupon coupon = state.coupons.get(PbBottle.MomentUserCouponReverseQuery.parseFrom(b).getId());
            if (coupon == null || coupon.giver != me.uid || coupon.gtm <= System.currentTimeMillis()) {
                throw new Store.Refusal(403, "This coupon cannot be taken back");
            }
            coupon.uid = me.uid;
            coupon.giver = 0;
            coupon.gtm = 0;
            return PbBottle.MomentUserCouponReverseQueryResponse.getDefaultInstance();
        });
        // lottery-times coupons and what each gives; with an id, the draw-coupon page's exchange: one more coupon of
        // that kind for as many of the user's draws (the count /moment/user/score gives, which the page shows) as it gives
        http.on("/moment/get/lottery/coupon", (b, me, ex) -> {
            long id = PbSignIn.MomentGetLotteryTimesQuery.parseFrom(b).getId();
            if (id != 0) {
                PayState.Coupon coupon = ofGenre(state.usable(me.uid, id), PbPayment.CouponGenre.CG_LotteryTimes);
                PayState.Member member = state.member(me.uid);
                if (member.draws < Math.max(1, coupon.lotteryTimes)) throw new Store.Refusal(403, "Not enough draws");
                member.draws -= Math.max(1, coupon.lotteryTimes);
                state.giveCoupon(me.uid, coupon.cid, "exchange");
            }
            PbSignIn.MomentGetLotteryTimesQueryResponse.Builder reply = PbSignIn.MomentGetLotteryTimesQueryResponse.newBuilder();
            for (PayState.Coupon coupon : open(me.uid, PbPayment.CouponGenre.CG_LotteryTimes)) {
                reply.addData(PbSignIn.MomentLotteryTimesEntry.newBuilder().setId(coupon.id).setTimes(Math.max(1, coupon.lotteryTimes)));
            }
            return reply.build();
        });
        http.on("/user/payment/merge/vipcoupon/list", (b, me, ex) -> {
            PbPayment.MerageVipCouponListQueryResponse.Builder reply = PbPayment.MerageVipCouponListQueryResponse.newBuilder();
            for (PayState.Coupon coupon : open(me.uid, PbPayment.CouponGenre.CG_Vip)) {
                JsonObject item = state.couponItem(coupon.cid);
                if (item != null && PayState.num(item, "svip") == 0) {
                    reply.addData(PbPayment.MerageVipCoupon.newBuilder().setId(coupon.id).setCid(coupon.cid).setT(months(item)));
                }
            }
            return reply.build();
        });
        http.on("/user/payment/user/discount/coupon/list", (b, me, ex) -> discounts(me, PbPayment.CouponsDiscountListQuery.parseFrom(b)));
        http.on("/moment/vip/to/svip", (b, me, ex) -> mergeVip(me, PbSignIn.MomentVipToSvipQuery.parseFrom(b)));
        http.on("/moment/vip/to/svip/log", (b, me, ex) -> {
            PbBottle.MomentVipToSvipLogQuery q = PbBottle.MomentVipToSvipLogQuery.parseFrom(b);
            PayState.Member member = state.member(me.uid);
            PbBottle.MomentVipToSvipLogQueryResponse.Builder reply = PbBottle.MomentVipToSvipLogQueryResponse.newBuilder();
            for (int i = member.vipToSvipLog.size() - 1 - q.getSkip(), n = 0; i >= 0 && (q.getLimit() <= 0 || n < q.getLimit()); i--, n++) {
                reply.addData(PbBottle.MomentVipToSvipLogEntry.newBuilder().setCtm(member.vipToSvipLog.get(i)[0]).setName(member.vipToSvipNames.get(i)));
            }
            return reply.build();
        });
    }

    private static PayState.Coupon ofGenre(PayState.Coupon coupon, PbPayment.CouponGenre genre) {
        if (coupon.genre != genre) throw new Store.Refusal(400, "This coupon is of another kind");
        return coupon;
    }

    /** [uid]'s coupons of [genre] that can be used now, soonest to expire first. */
    private List<PayState.Coupon> open(long uid, PbPayment.CouponGenre genre) {
        List<PayState.Coupon> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (PayState.Coupon coupon : state.coupons.values()) {
            if (coupon.uid == uid && coupon.genre == genre && !coupon.used && !coupon.removed && coupon.etm > now) list.add(coupon);
        }
        list.sort(Comparator.comparingLong((PayState.Coupon c) -> c.etm).thenComparingLong(c -> c.id));
        return list;
    }

    private PbPayment.UserCouponNumQueryResponse couponNum(Store.Account me) {
        long[] n = new long[17];
        long now = System.currentTimeMillis();
        for (PayState.Coupon coupon : state.coupons.values()) {
            if (coupon.uid == me.uid && !coupon.used && !coupon.removed && coupon.etm > now && coupon.genre.getNumber() < n.length) n[coupon.genre.getNumber()]++;
        }
        return PbPayment.UserCouponNumQueryResponse.newBuilder().setDiscount(n[0]).setScore(n[1]).setNx(n[2]).setVipCdkey(n[3])
                .setRecover(n[4]).setModify(n[5]).setUndisable(n[6]).setGroupCdkey(n[8]).setUniNameNums(n[9]).setUnbindingCard(n[10])
                .setExposureCard(n[11]).setUserRecommendCard(n[12]).setGroupRecommendCard(n[13]).setNxServiceCard(n[14])
                .setGroupCapCard(n[15]).setGradeCard(n[16]).build();
    }

    /**
     * A page of [me]'s coupons of the genres asked (all when none): unused and not expired, the
     * soonest to expire first; with desc, used ones (status used) or expired ones, the latest
     * first. The cursor is the last coupon of the page before (a coupon of id 0 starts afresh).
     */
    private PbPayment.CouponUserCouponListQueryResponse list(Store.Account me, PbPayment.CouponUserCouponListQuery q) {
        long now = System.currentTimeMillis();
        boolean used = q.getStatus() == PbPayment.CouponUserCouponStatus.CUCS_Used;
        boolean desc = q.getLimit().getDesc();
        List<PayState.Coupon> list = new ArrayList<>();
        for (PayState.Coupon coupon : state.coupons.values()) {
            if (coupon.uid != me.uid || coupon.removed) continue;
            if (q.getGenreCount() > 0 && !q.getGenreList().contains(coupon.genre)) continue;
            if (q.getNotgiv() && coupon.gtm > now) continue;
            boolean fits = used ? coupon.used : !coupon.used && (desc ? coupon.etm <= now : coupon.etm > now);
            if (fits) list.add(coupon);
        }
        Comparator<PayState.Coupon> order = Comparator.comparingLong((PayState.Coupon c) -> c.etm).thenComparingLong(c -> c.id);
        list.sort(desc ? order.reversed() : order);
        PbPayment.CouponUserCoupon lst = q.getLst();
        int from = 0;
        if (lst.getId() != 0) {
            for (int i = 0; i < list.size(); i++) if (list.get(i).id == lst.getId()) from = i + 1;
        }
        int count = q.getLimit().getCount() > 0 ? q.getLimit().getCount() : 10;
        PbPayment.CouponUserCouponListQueryResponse.Builder reply = PbPayment.CouponUserCouponListQueryResponse.newBuilder();
        list.stream().skip(from + (long) q.getLimit().getSkip()).limit(count).forEach(c -> reply.addData(c.toPb()));
        return reply.build();
    }

    /**
     * Uses a card coupon: a grade card raises experience to its grade's, a vanity-id service card
     * adds its days, lottery-times coupons add draws, a group capacity card raises the group to its
     * cap; the other cards (recommendation, exposure, unban, relist) are spent on what their screens
     * asked. Group cards need a group the user owns.
     */
    private PbBottle.MomentCouponRecoverQueryResponse useCard(Store.Account me, PbBottle.MomentCouponRecoverQuery q) {
        PayState.Coupon coupon = state.usable(me.uid, q.getId());
        PayState.Member member = state.member(me.uid);
        switch (coupon.genre) {
            case CG_Grade:
                if (member.exp < coupon.score) {
                    member.expLog.add(new PayState.Log(PbUserEx.ScoreEids.ScoreExchange_VALUE, coupon.score - member.exp, coupon.cid, 0));
                    member.exp = coupon.score;
                }
                break;
            case CG_UserNxService:
                JsonObject item = state.couponItem(coupon.cid);
                state.addNxtm(me, item == null ? 30 : PayState.num(item, "serviceDays"));
                break;
            case CG_LotteryTimes:
                member.extraDials += Math.max(1, coupon.lotteryTimes);
                break;
            case CG_GroupCap:
            case CG_GroupRecommend:
                Store.Group group = store.group(q.getGid());
                if (group.owner != me.uid) throw new Store.Refusal(403, "Only the group owner can do this");
                if (coupon.genre == PbPayment.CouponGenre.CG_GroupCap) group.cap = Math.max(group.cap, coupon.cap);
                break;
            case CG_UnDisabled:
                if (!store.group(q.getGid()).members.contains(me.uid)) throw new Store.Refusal(403, "Not a member of this group");
                break;
            case CG_Name_Uni:
                if (q.getName().isBlank()) throw new Store.Refusal(400, "No name");
                me.name = q.getName();
                me.mtm = System.currentTimeMillis();
                break;
            case CG_Exposure:
                member.exposureTotal = (member.exposureLeft += MomentApi.EXPOSURES_A_CARD);
                break;
            case CG_Recover:
            case CG_UserRecommend:
                break;
            default:
                throw new Store.Refusal(400, "This coupon is not used this way");
        }
        coupon.use();
        return PbBottle.MomentCouponRecoverQueryResponse.newBuilder().setScore(member.exp).setNxtm(me.nxtm).setOfficial(me.official).build();
    }

    /** [me]'s exp coupons (CG_Score) by value, or discount coupons by discount; a merge takes two of one value for one of the next. */
    private PbPayment.CouponsDiscountListQueryResponse discounts(Store.Account me, PbPayment.CouponsDiscountListQuery q) {
        PbPayment.CouponsDiscountListQueryResponse.Builder reply = PbPayment.CouponsDiscountListQueryResponse.newBuilder();
        if (q.getGenre() == PbPayment.CouponGenre.CG_Score) {
            long s50 = 0;
            for (PayState.Coupon coupon : open(me.uid, PbPayment.CouponGenre.CG_Score)) {
                switch ((int) coupon.score) {
                    case 2000: reply.addS2000(coupon.id); break;
                    case 1000: reply.addS1000(coupon.id); break;
                    case 500: reply.addS500(coupon.id); break;
                    case 200: reply.addS200(coupon.id); break;
                    case 100: reply.addS100(coupon.id); break;
                    case 50: s50++; break;
                    default:
                }
            }
            return reply.setS50Count(s50).setS1000Num500(2).setS1000Num200(5).setS200Num(2).setS100Num(2).build();
        }
        long[] d = new long[10];
        for (PayState.Coupon coupon : open(me.uid, PbPayment.CouponGenre.CG_None)) {
            JsonObject item = state.couponItem(coupon.cid);
            long discount = item == null ? 0 : PayState.num(item, "discount") / 10;
            if (discount >= 6 && discount <= 9) d[(int) discount]++;
        }
        return reply.setD6Count(d[6]).setD7Count(d[7]).setD8Count(d[8]).setD9Count(d[9]).setD6Num(2).setD7Num(2).setD8Num(2).setD9Num(2).build();
    }

    /** The months of VIP a VIP coupon kind gives, as the merge page counts them. */
    private static long months(JsonObject item) {
        return PayState.num(item, "vipDays") / 30;
    }

    /**
     * The merge pages' request: with no type, VIP coupons of SVIP_MERGE_MONTHS months or more into
     * one SVIP coupon; Score, exp coupons of one value into the next (2 of 500, 5 of 200 a 1000; 2
     * of 100 a 200, 2 of 50 a 100, as the exp list tells); SplitScore, the exp coupons named into
     * coupons of 50; Discount, discount coupons two into one of 10 less.
     */
    private PbSignIn.MomentVipToSvipQueryResponse mergeVip(Store.Account me, PbSignIn.MomentVipToSvipQuery q) {
        switch (q.getType()) {
            case Score:
                int need = q.getScore() == 200 ? 5 : 2;
                merge(me, PbPayment.CouponGenre.CG_Score, c -> (long) c.score, q.getScore(), need, "exp_" + (q.getScore() * need));
                return PbSignIn.MomentVipToSvipQueryResponse.getDefaultInstance();
            case Discount:
                merge(me, PbPayment.CouponGenre.CG_None, c -> PayState.num(state.couponItem(c.cid), "discount"), q.getDiscount(), 2, "discount_" + (q.getDiscount() - 10));
                return PbSignIn.MomentVipToSvipQueryResponse.getDefaultInstance();
            case SplitScore:
                for (long id : q.getIdsList()) {
                    PayState.Coupon coupon = ofGenre(state.usable(me.uid, id), PbPayment.CouponGenre.CG_Score);
                    coupon.use();
                    for (long n = 0; n < coupon.score / 50; n++) state.giveCoupon(me.uid, "exp_50", "merge");
                }
                return PbSignIn.MomentVipToSvipQueryResponse.getDefaultInstance();
            default:
        }
        List<PayState.Coupon> coupons = new ArrayList<>();
        long months = 0;
        for (long id : q.getIdsList()) {
            PayState.Coupon coupon = ofGenre(state.usable(me.uid, id), PbPayment.CouponGenre.CG_Vip);
            JsonObject item = state.couponItem(coupon.cid);
            if (item == null || PayState.num(item, "svip") > 0 || coupons.contains(coupon)) throw new Store.Refusal(400, "Not a VIP coupon to merge");
            coupons.add(coupon);
            months += months(item);
        }
        if (months < SVIP_MERGE_MONTHS) throw new Store.Refusal(400, "Merging needs " + SVIP_MERGE_MONTHS + " months of VIP coupons");
        for (PayState.Coupon coupon : coupons) coupon.use();
        PayState.Coupon svip = state.giveCoupon(me.uid, "svip_30d", "merge");
        PayState.Member member = state.member(me.uid);
        member.vipToSvipLog.add(new long[]{System.currentTimeMillis()});
        member.vipToSvipNames.add(PayState.str(state.couponItem(svip.cid), "name"));
        return PbSignIn.MomentVipToSvipQueryResponse.getDefaultInstance();
    }

    /** Merges [me]'s open coupons of [genre] worth [value], [need] into one coupon [target] each time; refused when fewer than [need] or no such target. */
    private void merge(Store.Account me, PbPayment.CouponGenre genre, ToLongFunction<PayState.Coupon> worth, long value, int need, String target) {
        if (state.couponItem(target) == null) throw new Store.Refusal(400, "Coupons of " + value + " do not merge");
        List<PayState.Coupon> same = new ArrayList<>();
        for (PayState.Coupon coupon : open(me.uid, genre)) if (worth.applyAsLong(coupon) == value) same.add(coupon);
        if (same.size() < need) throw new Store.Refusal(400, "Merging needs " + need + " coupons of " + value);
        for (int i = 0; i + need <= same.size(); i += need) {
            for (PayState.Coupon coupon : same.subList(i, i + need)) coupon.use();
            state.giveCoupon(me.uid, target, "merge");
        }
    }
}
