// Part of the replacement for the app's backend, which does not exist here: the paid jobs' HTTP
// paths. Orders (VIP, vanity-id service, cards, coins, bubbles, vanity ids) are priced from the
// product configs and stay unpaid: a WeChat or Alipay prepay hands out the order to pay, its check
// answers "not paid", and a coin payment succeeds only from a balance that paid top-ups filled.
// Only ImServer.markPaid (tests) pays an order; ImServer.markReceiptPaid pays a store receipt.
// Also the coin balance, the VIP online-time switch, vanity ids (sample, exchange, follow),
// invitations, chat bubbles and the game centre. ScoreApi and CouponApi serve the score and
// coupon paths on the same state.
package com.calnevio.server;

import com.dorlarix.im.PbAppeal;
import com.dorlarix.im.PbBottle;
import com.dorlarix.im.PbBubble;
import com.dorlarix.im.PbGame;
import com.dorlarix.im.PbMeta;
import com.dorlarix.im.PbMoment;
import com.dorlarix.im.PbPay;
import com.dorlarix.im.PbPayment;
import com.dorlarix.im.PbTypes;
import com.dorlarix.im.PbUser;
import com.dorlarix.im.PbUserEx;
import com.dorlarix.im.PbXid;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

final class PayApi {
    /** Coins (in cents) a user may top up in total. */
    static final long RECHARGE_LIMIT = 1_000_000;
    /** Points the inviter gets when someone binds them. */
    static final int INVITE_POINTS = 10;

    private final Store store;
    private final PayState state;

    PayApi(Store store, SocketGateway gateway, HttpApi http) {
        this.store = store;
        this.state = PayState.of(store);
        new ScoreApi(store, gateway, http);
        new CouponApi(store, http);
        // orders and their checks
        http.on("/pay/unifiedorder", (b, me, ex) -> {
            PbPay.UnifiedpayQuery q = PbPay.UnifiedpayQuery.parseFrom(b);
            String[] product = state.product(q.getPid());
            if (product == null) throw new Store.Refusal(404, "No such product: " + q.getPid());
            int nums = Math.max(1, q.getNums());
            return PbPay.UnifiedpayQueryResponse.newBuilder()
                    .setOid(order(me, "product", q.getPid(), Long.parseLong(product[2]), nums, q.getCouponsList(), "").oid).build();
        });
        http.on("/pay/unifiedorder/coin/app", (b, me, ex) -> {
            PbPay.UnifiedpayCoinsQuery q = PbPay.UnifiedpayCoinsQuery.parseFrom(b);
            if (q.getFee() <= 0) throw new Store.Refusal(400, "No amount");
            checkRechargeLimit(me, q.getFee());
            return PbPay.UnifiedpayCoinsQueryResponse.newBuilder()
                    .setOid(order(me, "coins", "coins", q.getFee(), 1, List.of(), "").oid).build();
        });
        http.on("/pay/unifiedorder/bubble", (b, me, ex) -> {
            PbPay.UnifiedpayBubbleQuery q = PbPay.UnifiedpayBubbleQuery.parseFrom(b);
            JsonObject bubble = bubble(q.getBid());
            if (bubble == null) throw new Store.Refusal(404, "No such bubble");
            long price = PayState.num(bubble, "price");
            if (price <= 0) throw new Store.Refusal(400, "This bubble is free");
            return PbPay.UnifiedpayBubbleQueryResponse.newBuilder()
                    .setOid(order(me, "bubble", q.getPid(), price, 1, List.of(), String.valueOf(q.getBid())).oid).build();
        });
        http.on("/pay/unifiedorder/idcdkey", (b, me, ex) -> {
            PbPay.UnifiedpayIDCdkeyQuery q = PbPay.UnifiedpayIDCdkeyQuery.parseFrom(b);
            return PbPay.UnifiedpayIDCdkeyQueryResponse.newBuilder()
                    .setOid(order(me, "xid_cdkey", "xid", saleCost(PbTypes.IdTypes.IT_Uid, q.getXid()), 1, q.getCouponsList(), q.getXid()).oid).build();
        });
        http.on("/pay/unifiedorder/groupXid", (b, me, ex) -> {
            PbPay.UnifiedpayGroupXidQuery q = PbPay.UnifiedpayGroupXidQuery.parseFrom(b);
            ownGroup(me, Long.parseLong(q.getGid().isEmpty() ? "0" : q.getGid()));
            return PbPay.UnifiedpayGroupXidQueryResponse.newBuilder()
                    .setOid(order(me, "group_xid", "group_xid", saleCost(PbTypes.IdTypes.IT_Group, q.getXid()), 1, q.getCouponsList(), q.getXid()).oid).build();
        });
        http.on("/user/xid/xch/order/new", (b, me, ex) -> {
            PbXid.PayNewOrderXchXidQuery q = PbXid.PayNewOrderXchXidQuery.parseFrom(b);
            PayState.Order order = order(me, "xid", "xid", saleCost(PbTypes.IdTypes.IT_Uid, q.getXid()), 1, q.getCouponsList(), q.getXid());
            return PbXid.PayNewOrderXchXidQueryResponse.newBuilder().setOid(order.oid).setPrepay(wxPrepay(order)).build();
        });
        http.on("/pay/order/prepay", (b, me, ex) -> prepay(me, PbPay.UnifiedOrderPrepayQuery.parseFrom(b)));
        http.on("/pay/order/check", (b, me, ex) -> {
            PayState.Order order = paidOrder(me, PbPay.UnifiedOrderCheckQuery.parseFrom(b).getOid());
            return PbPay.UnifiedOrderCheckQueryResponse.newBuilder().setUser(state.payUser(store.account(order.uid))).build();
        });
        http.on("/user/payment/ali/order/check", (b, me, ex) -> {
            paidOrder(me, PbPayment.PayAliOrderCheckQuery.parseFrom(b).getOid());
            return PbPayment.PayAliOrderCheckQueryResponse.getDefaultInstance();
        });
        http.on("/user/payment/wx/order/check", (b, me, ex) -> {
            PayState.Order order = myOrder(me, PbPayment.PayWxOrderCheckQuery.parseFrom(b).getOid());
            return PbPayment.PayWxOrderCheckQueryResponse.newBuilder().setData(PbPayment.PayOrderData.newBuilder()
                    .setStatusValue(order.paid ? PbPayment.PayOrderStatus.POS_PayOK_VALUE : 0)).build();
        });
        http.on("/user/pay/order", (b, me, ex) -> {
            PayState.Order order = myOrder(me, PbXid.PayOrderInfoQuery.parseFrom(b).getOid());
            return PbXid.PayOrderInfoQueryResponse.newBuilder().setN(order.paid ? 1 : 0).setStatus(order.paid ? 1 : 0)
                    .setNxtm(order.paid ? me.nxtm : 0)
                    .setData(PbXid.PayOrderInfo.newBuilder().setTradeState(order.paid ? "SUCCESS" : "NOTPAY")).build();
        });
        http.on("/user/payment/google/inapp/receipt/check", (b, me, ex) -> googleReceipt(me, PbPay.GooglePayQuery.parseFrom(b)));
        // The server keeps no purchase allow-list: everyone may buy exchange cards.
        http.on("/pay/user/can/purchase", (b, me, ex) -> PbPayment.UserCanPurchaseQueryResponse.newBuilder().setOk(true).build());
        // coins
        http.on("/user/coin/info", (b, me, ex) -> PbUser.UserCoinInfoQueryResponse.newBuilder()
                .setData(PbUser.UserCoinInfo.newBuilder().setCoin(state.member(me.uid).coins)).build());
        http.on("/user/coin/limit/check", (b, me, ex) -> PbPayment.CoinRechargeLeftQueryResponse.newBuilder()
                .setLeftCoin(Math.max(0, RECHARGE_LIMIT - state.member(me.uid).recharged)).build());
        // VIP
        http.on("/appeal/user/svip/growing", (b, me, ex) -> PbAppeal.AppealUserSvipGrowingPointQueryResponse.newBuilder()
                .setPoint(((me.vip >> 48) & 0xF) == 2 && (me.vip & 0xFFFFFFFFFFFFL) > System.currentTimeMillis() ? (long) state.member(me.uid).exp : 0).build());
        http.on("/user/vip/onlineinfo/hidden/get", (b, me, ex) -> PbUserEx.VipGetOnlineInfoHiddenQueryResponse.newBuilder()
                .setHidden(state.member(me.uid).hiddenOnline).build());
        http.on("/user/vip/onlineinfo/hidden/set", (b, me, ex) -> {
            int hidden = PbUserEx.VipSetOnlineInfoHiddenQuery.parseFrom(b).getHidden();
            if (hidden != 0 && (me.vip & 0xFFFFFFFFFFFFL) <= System.currentTimeMillis()) throw new Store.Refusal(403, "Only VIP users can hide their online time");
            state.member(me.uid).hiddenOnline = hidden;
            return PbUserEx.VipSetOnlineInfoHiddenQueryResponse.getDefaultInstance();
        });
        // vanity ids
        http.on("/user/xid/sample", (b, me, ex) -> sample(PbXid.XidListSampleQuery.parseFrom(b)));
        http.on("/user/xid/info", (b, me, ex) -> xidInfo(PbXid.XidInfoQuery.parseFrom(b)));
        http.on("/user/xid/xch", (b, me, ex) -> exchange(me, PbXid.XidXchQuery.parseFrom(b)));
        http.on("/user/xid/pay", (b, me, ex) -> {
            PbXid.PayXidQuery q = PbXid.PayXidQuery.parseFrom(b);
            exchange(me, PbXid.XidXchQuery.newBuilder().setMethod(PbXid.XchMethod.XM_Coin).setIdt(PbTypes.IdTypes.IT_Uid)
                    .setGrade(q.getGrade()).setXid(q.getXid()).addAllCoupons(q.getCouponsList()).build());
            return PbXid.PayXidQueryResponse.getDefaultInstance();
        });
        http.on("/user/xidgroup/pay", (b, me, ex) -> {
            PbXid.PayXidGroupQuery q = PbXid.PayXidGroupQuery.parseFrom(b);
            Store.Group group = ownGroup(me, q.getGid());
            long cost = applyCoupons(me, saleCost(PbTypes.IdTypes.IT_Group, q.getXid()), 1, q.getCouponsList());
            spendCoins(me, cost, q.getCouponsList());
            group.xid = q.getXid();
            group.nxtm = Math.max(group.nxtm, System.currentTimeMillis()) + 365 * PayState.DAY;
            return PbXid.PayXidGroupQueryResponse.getDefaultInstance();
        });
        http.on("/moment/collect/xid", (b, me, ex) -> {
            PbMoment.MomentCollectXidQuery q = PbMoment.MomentCollectXidQuery.parseFrom(b);
            if (q.getIsCollect()) state.member(me.uid).collectedXids.add(q.getXid());
            else state.member(me.uid).collectedXids.remove(q.getXid());
            return PbMoment.MomentCollectXidQueryResponse.getDefaultInstance();
        });
        http.on("/moment/collect/xid/list", (b, me, ex) -> {
            PbMoment.MomentCollectXidListQuery q = PbMoment.MomentCollectXidListQuery.parseFrom(b);
            PbMoment.MomentCollectXidListQueryResponse.Builder reply = PbMoment.MomentCollectXidListQueryResponse.newBuilder();
            state.member(me.uid).collectedXids.stream().skip(q.getSkip()).limit(q.getLimit() > 0 ? q.getLimit() : Long.MAX_VALUE)
                    .forEach(x -> reply.addData(PbMoment.MomentCollectXid.newBuilder().setXid(x)));
            return reply.build();
        });
        http.on("/moment/collect/group/xid", (b, me, ex) -> {
            PbBottle.MomentCollectGroupXidQuery q = PbBottle.MomentCollectGroupXidQuery.parseFrom(b);
            if (q.getIsCollect()) state.member(me.uid).collectedGroupXids.add(q.getXid());
            else state.member(me.uid).collectedGroupXids.remove(q.getXid());
            return PbBottle.MomentCollectGroupXidQueryResponse.getDefaultInstance();
        });
        http.on("/moment/collect/group/xid/list", (b, me, ex) -> {
            PbBottle.MomentCollectGroupXidListQuery q = PbBottle.MomentCollectGroupXidListQuery.parseFrom(b);
            PbBottle.MomentCollectGroupXidListQueryResponse.Builder reply = PbBottle.MomentCollectGroupXidListQueryResponse.newBuilder();
            state.member(me.uid).collectedGroupXids.stream().skip(q.getSkip()).limit(q.getLimit() > 0 ? q.getLimit() : Long.MAX_VALUE)
                    .forEach(x -> reply.addData(PbBottle.MomentCollectGroupXid.newBuilder().setXid(x)));
            return reply.build();
        });
        // invitations
        http.on("/user/invitation/bind", (b, me, ex) -> bindInviter(me, PbUser.UserInvitationBindInviterQuery.parseFrom(b).getInviter().getUid()));
        http.on("/user/invitation/invitees", (b, me, ex) -> {
            PbUser.UserInvitationListMyInviteesQuery q = PbUser.UserInvitationListMyInviteesQuery.parseFrom(b);
            PbUser.UserInvitationListMyInviteesQueryResponse.Builder reply = PbUser.UserInvitationListMyInviteesQueryResponse.newBuilder();
            invitees(me.uid).stream().skip(q.getLimit().getSkip())
                    .limit(q.getLimit().getCount() > 0 ? q.getLimit().getCount() : Long.MAX_VALUE).forEach(reply::addInvitees);
            return reply.build();
        });
        http.on("/user/invitation/countcost", (b, me, ex) -> PbUser.UserInvitationInviteeCountAndCostQueryResponse.newBuilder()
                .setCnt(invitees(me.uid).size()).setCost(state.member(me.uid).invitesSpent).build());
        http.on("/moment/inviter/list", (b, me, ex) -> {
            PbBottle.MomentUserInviterListQuery q = PbBottle.MomentUserInviterListQuery.parseFrom(b);
            PbBottle.MomentUserInviterListQueryResponse.Builder reply = PbBottle.MomentUserInviterListQueryResponse.newBuilder();
            List<Long> list = new ArrayList<>();
            for (long uid : invitees(me.uid)) if (!q.getFlag() || state.member(me.uid).inviteScores.getOrDefault(uid, 0.0) > 0) list.add(uid);
            reply.setTotal(list.size());
            list.stream().skip(q.getSkip()).limit(q.getLimit() > 0 ? q.getLimit() : Long.MAX_VALUE).forEach(uid -> reply.addData(
                    PbBottle.MomentInviterScoreEntry.newBuilder().setUid(uid).setScore(state.member(me.uid).inviteScores.getOrDefault(uid, 0.0))));
            return reply.build();
        });
        http.on("/moment/inviter/score/list", (b, me, ex) -> {
            PbBottle.MomentUserInviterScoreListQuery q = PbBottle.MomentUserInviterScoreListQuery.parseFrom(b);
            PayState.Member member = state.member(me.uid);
            double total = member.inviteScores.values().stream().mapToDouble(Double::doubleValue).sum();
            PbBottle.MomentUserInviterScoreListQueryResponse.Builder reply = PbBottle.MomentUserInviterScoreListQueryResponse.newBuilder()
                    .setScore(todayInviteScore(member)).setTotalScore(total);
            member.inviteScores.entrySet().stream().skip(q.getSkip()).limit(q.getLimit() > 0 ? q.getLimit() : Long.MAX_VALUE).forEach(e ->
                    reply.addData(PbBottle.MomentInviterScoreEntry.newBuilder().setUid(e.getKey()).setScore(e.getValue())));
            return reply.build();
        });
        // Invitees bring no lottery points: the list is empty and both sums 0.
        http.on("/moment/inviter/dial/score/list", (b, me, ex) -> PbBottle.MomentInviterDialScoreListQueryResponse.getDefaultInstance());
        // bubbles
        http.on("/moment/bubble/list", (b, me, ex) -> bubbleShop(PbBubble.MomentBubbleListQuery.parseFrom(b)));
        http.on("/operation/bubble/list", (b, me, ex) -> {
            PbBubble.BubbleListQueryResponse.Builder reply = PbBubble.BubbleListQueryResponse.newBuilder();
            state.member(me.uid).bubbles.forEach((id, etm) -> {
                JsonObject bubble = bubble(id);
                if (bubble != null) reply.addData(PbBubble.UserBubbleEntry.newBuilder().setId(id).setName(PayState.str(bubble, "name"))
                        .setDetail(bubble.get("detail").toString()).setEtm(etm).setPrice(PayState.num(bubble, "price")));
            });
            return reply.build();
        });
        http.on("/operation/bubble/use", (b, me, ex) -> useBubble(me, PbBubble.BubbleUseQuery.parseFrom(b)));
        http.on("/operation/bubble/use/get", (b, me, ex) -> {
            long id = state.member(me.uid).bubbleInUse;
            return id == 0 ? PbBubble.UserBubbleUsedQueryResponse.getDefaultInstance()
                    : PbBubble.UserBubbleUsedQueryResponse.newBuilder().setMeta(bubbleMeta(id, state.member(me.uid).bubbles.getOrDefault(id, 0L))).build();
        });
        // games
        http.on("/game/center/list", (b, me, ex) -> {
            PbGame.GameCenterListQuery q = PbGame.GameCenterListQuery.parseFrom(b);
            JsonObject games = state.config("games.json");
            PbGame.GameCenterListQueryResponse.Builder reply = PbGame.GameCenterListQueryResponse.newBuilder();
            if (q.getSkip() == 0) for (JsonElement e : PayState.array(games, "banners")) {
                JsonObject banner = e.getAsJsonObject();
                reply.addBanners(PbGame.GameBanner.newBuilder().setImg(PayState.str(banner, "img")).setUrl(PayState.str(banner, "url")));
            }
            JsonArray list = PayState.array(games, "games");
            for (int i = (int) q.getSkip(); i < list.size() && (q.getLimit() <= 0 || i < q.getSkip() + q.getLimit()); i++) {
                JsonObject game = list.get(i).getAsJsonObject();
                reply.addData(PbGame.GameCenter.newBuilder().setId(PayState.num(game, "id")).setIcon(PayState.str(game, "icon"))
                        .setName(PayState.str(game, "name")).setUrl(PayState.str(game, "url"))
                        .setScreenValue((int) PayState.num(game, "screen")).setDesc(PayState.str(game, "desc")));
            }
            return reply.build();
        });
    }

    // ---- orders ---------------------------------------------------------------------------

    /** A new unpaid order of [me] for [nums] x [price] cents, less the discount coupons given. */
    private PayState.Order order(Store.Account me, String kind, String pid, long price, int nums,
                                 List<PbPayment.CouponUserCoupon> coupons, String target) {
        long amount = applyCoupons(me, price, nums, coupons);
        List<Long> ids = new ArrayList<>();
        for (PbPayment.CouponUserCoupon coupon : coupons) ids.add(coupon.getId());
        String oid = "o" + System.currentTimeMillis() + "_" + state.newId();
        PayState.Order order = new PayState.Order(oid, me.uid, kind, pid, amount, nums, ids, target);
        state.orders.put(oid, order);
        return order;
    }

    /** The price of [nums] units with one discount coupon per unit (a coupon's discount is the percentage paid). */
    private long applyCoupons(Store.Account me, long price, int nums, List<PbPayment.CouponUserCoupon> coupons) {
        if (coupons.size() > nums) throw new Store.Refusal(400, "More coupons than items");
        long amount = 0;
        for (int i = 0; i < nums; i++) {
            if (i < coupons.size()) {
                PayState.Coupon coupon = state.usable(me.uid, coupons.get(i).getId());
                JsonObject item = state.couponItem(coupon.cid);
                long discount = item == null ? 0 : PayState.num(item, "discount");
                if (coupon.genre != PbPayment.CouponGenre.CG_None || discount <= 0) throw new Store.Refusal(400, "Not a discount coupon");
                amount += price * discount / 100;
            } else {
                amount += price;
            }
        }
        return amount;
    }

    private PayState.Order myOrder(Store.Account me, String oid) {
        PayState.Order order = state.orders.get(oid);
        if (order == null || order.uid != me.uid) throw new Store.Refusal(404, "No such order");
        return order;
    }

    /** [me]'s order [oid] if it is paid; an unpaid one is refused (402). */
    private PayState.Order paidOrder(Store.Account me, String oid) {
        PayState.Order order = myOrder(me, oid);
        if (!order.paid) throw new Store.Refusal(402, "The order is not paid");
        return order;
    }

    /**
     * Hands out the order to pay: the signed order string for Alipay, the app-pay parameters for
     * WeChat (neither pays anything here); with coins the balance pays at once.
     */
    private PbPay.UnifiedOrderPrepayQueryResponse prepay(Store.Account me, PbPay.UnifiedOrderPrepayQuery q) {
        PayState.Order order = myOrder(me, q.getOid());
        if (order.paid) throw new Store.Refusal(409, "The order is paid already");
        PbPay.UnifiedOrderPrepayQueryResponse.Builder reply = PbPay.UnifiedOrderPrepayQueryResponse.newBuilder();
        switch (q.getPayWay()) {
            case PT_Ali:
                return reply.setAli(PbPayment.PayAliTradePrepayQueryResponse.newBuilder().setOid(order.oid)
                        .setSigned("out_trade_no=" + order.oid + "&total_amount=" + order.amount / 100.0 + "&sign=" + nonce())).build();
            case PT_WX:
                return reply.setWechat(PbPayment.PayNewWxOrderPrepayQueryResponse.newBuilder().setOid(order.oid).setPrepay(wxPrepay(order))).build();
            case PT_COIN:
                if (order.kind.equals("coins")) throw new Store.Refusal(400, "Coins are not bought with coins");
                spendCoins(me, order.amount, List.of());
                order.paid = true;
                state.grant(order);
                return reply.setUser(state.payUser(me)).build();
            default:
                throw new Store.Refusal(400, "No such payment way");
        }
    }

    private PbPayment.PayWxAppPrepayInfo wxPrepay(PayState.Order order) {
        return PbPayment.PayWxAppPrepayInfo.newBuilder().setAppid("wx-local").setPartnerid("local").setPrepayid("wx" + order.oid)
                .setNoncestr(nonce()).setTimestamp(String.valueOf(System.currentTimeMillis() / 1000)).setPackage("Sign=WXPay")
                .setSign(nonce()).build();
    }

    private String nonce() {
        return new BigInteger(1, store.randomBytes(8)).toString(16);
    }

    private void spendCoins(Store.Account me, long amount, List<PbPayment.CouponUserCoupon> coupons) {
        PayState.Member member = state.member(me.uid);
        if (member.coins < amount) throw new Store.Refusal(402, "Not enough coins");
        member.coins -= amount;
        for (PbPayment.CouponUserCoupon coupon : coupons) state.coupons.get(coupon.getId()).use();
    }

    private void checkRechargeLimit(Store.Account me, long fee) {
        if (state.member(me.uid).recharged + fee > RECHARGE_LIMIT) throw new Store.Refusal(403, "Over the top-up limit");
    }

    /**
     * A store receipt is paid only if a test marked it (the store stand-in never takes money); the
     * balance products (1_balance_bcN) add N coins, the others are a config product id.
     */
    private PbPay.GooglePayQueryResponse googleReceipt(Store.Account me, PbPay.GooglePayQuery q) {
        if (state.usedReceipts.contains(q.getToken())) throw new Store.Refusal(409, "This receipt is credited already");
        if (!state.paidReceipts.contains(q.getToken())) throw new Store.Refusal(402, "The store reports no payment for this receipt");
        state.usedReceipts.add(q.getToken());
        String pid = q.getProductId().toLowerCase();
        if (pid.startsWith("1_balance_bc")) {
            long fee = Long.parseLong(pid.substring("1_balance_bc".length())) * 100;
            checkRechargeLimit(me, fee);
            PayState.Order order = order(me, "coins", pid, fee, 1, List.of(), "");
            order.paid = true;
            state.grant(order);
        } else {
            if (state.product(pid) == null) throw new Store.Refusal(404, "No such product: " + q.getProductId());
            PayState.Order order = order(me, "product", pid, Long.parseLong(state.product(pid)[2]), 1, List.of(), "");
            order.paid = true;
            state.grant(order);
        }
        return PbPay.GooglePayQueryResponse.newBuilder().setNxtm(me.nxtm).setVip(me.vip).setOfficial(me.official).build();
    }

    // ---- vanity ids -----------------------------------------------------------------------

    private JsonArray grades(PbTypes.IdTypes idt) {
        return PayState.array(state.config(idt == PbTypes.IdTypes.IT_Group ? "xchgxid.json" : "xchuxid.json"), "xchs");
    }

    /** The numbers of a grade for sale: a digit and (count - 1) of another, count being the grade's length. */
    private List<String> pool(JsonObject grade) {
        List<String> list = new ArrayList<>();
        int count = (int) PayState.num(grade, "count");
        if (count < 2) return list;
        for (int a = 1; a <= 9; a++) {
            for (int d = 0; d <= 9; d++) {
                String xid = a + String.valueOf((char) ('0' + d)).repeat(count - 1);
                if (!taken(xid)) list.add(xid);
            }
        }
        return list;
    }

    private boolean taken(String xid) {
        for (Store.Account account : store.accounts.values()) if (account.xid.equals(xid)) return true;
        for (Store.Group group : store.groups.values()) if (group.xid.equals(xid)) return true;
        return false;
    }

    /** The sale grade of [xid], or null when it is not for sale. */
    private JsonObject gradeOf(PbTypes.IdTypes idt, String xid) {
        for (JsonElement e : grades(idt)) {
            JsonObject grade = e.getAsJsonObject();
            if (pool(grade).contains(xid)) return grade;
        }
        return null;
    }

    private long saleCost(PbTypes.IdTypes idt, String xid) {
        JsonObject grade = gradeOf(idt, xid);
        if (grade == null) throw new Store.Refusal(404, "This number is not for sale");
        return PayState.num(grade, "cost");
    }

    private PbXid.XidListSampleQueryResponse sample(PbXid.XidListSampleQuery q) {
        PbXid.XidListSampleQueryResponse.Builder reply = PbXid.XidListSampleQueryResponse.newBuilder();
        List<PbXid.XidInfo> all = new ArrayList<>();
        for (JsonElement e : grades(q.getIdt())) {
            JsonObject grade = e.getAsJsonObject();
            int g = (int) PayState.num(grade, "grade");
            if (q.getGradeCount() > 0 && !q.getGradeList().contains(g)) continue;
            for (String xid : pool(grade)) all.add(PbXid.XidInfo.newBuilder().setGrade(g).setXid(xid).build());
        }
        all.stream().skip(q.getLimit().getSkip()).limit(q.getLimit().getCount() > 0 ? q.getLimit().getCount() : Long.MAX_VALUE).forEach(reply::addXids);
        return reply.build();
    }

    /** The numbers asked that are for sale, with their grade; the others go to exids. */
    private PbXid.XidInfoQueryResponse xidInfo(PbXid.XidInfoQuery q) {
        PbXid.XidInfoQueryResponse.Builder reply = PbXid.XidInfoQueryResponse.newBuilder();
        for (String xid : q.getXidsList()) {
            JsonObject grade = gradeOf(q.getIdt(), xid);
            if (grade == null) reply.addExids(xid);
            else reply.addXids(PbXid.XidIdInfo.newBuilder().setGrade((int) PayState.num(grade, "grade")).setXid(xid));
        }
        return reply.build();
    }

    /**
     * Exchanges [me]'s id for a number for sale: with coins at the grade's cost (less discount
     * coupons), or with invitation credits (invitees not spent yet), the grade's cap of them.
     */
    private PbXid.XidXchQueryResponse exchange(Store.Account me, PbXid.XidXchQuery q) {
        JsonObject grade = gradeOf(PbTypes.IdTypes.IT_Uid, q.getXid());
        if (grade == null) throw new Store.Refusal(404, "This number is not for sale");
        if (!grade.has("xchable") || !grade.get("xchable").getAsBoolean()) throw new Store.Refusal(403, "This grade cannot be exchanged");
        if (q.getMethod() == PbXid.XchMethod.XM_Invitation) {
            long need = PayState.num(grade, "cap");
            PayState.Member member = state.member(me.uid);
            if (need <= 0 || invitees(me.uid).size() - member.invitesSpent < need) throw new Store.Refusal(403, "Not enough invitations");
            member.invitesSpent += need;
        } else {
            spendCoins(me, applyCoupons(me, PayState.num(grade, "cost"), 1, q.getCouponsList()), q.getCouponsList());
        }
        me.xid = q.getXid();
        state.addNxtm(me, 365);
        return PbXid.XidXchQueryResponse.newBuilder().setN(1).setHint(q.getHint()).setNxtm(me.nxtm).build();
    }

    private Store.Group ownGroup(Store.Account me, long gid) {
        Store.Group group = store.group(gid);
        if (group.owner != me.uid) throw new Store.Refusal(403, "Only the group owner can do this");
        return group;
    }

    // ---- invitations ----------------------------------------------------------------------

    private List<Long> invitees(long uid) {
        List<Long> list = new ArrayList<>();
        for (Store.Account account : store.accounts.values()) if (account.inviter == uid) list.add(account.uid);
        return list;
    }

    /**
     * Binds [me]'s inviter, once: not oneself, not one's own invitee. The inviter gets the
     * invitation experience of the score config and INVITE_POINTS points.
     */
    private PbUser.UserInvitationBindInviterQueryResponse bindInviter(Store.Account me, long uid) {
        if (me.inviter != 0) throw new Store.Refusal(409, "Your inviter is bound already");
        if (uid == me.uid) throw new Store.Refusal(400, "You cannot invite yourself");
        Store.Account inviter = store.account(uid);
        if (inviter.inviter == me.uid) throw new Store.Refusal(400, "This user was invited by you");
        me.inviter = uid;
        me.mtm = System.currentTimeMillis();
        PayState.Member member = state.member(uid);
        JsonObject task = state.task(PbUserEx.ScoreEids.ScoreInvitationNormal_VALUE);
        state.addExp(member, PbUserEx.ScoreEids.ScoreInvitationNormal_VALUE, task == null ? 0 : PayState.num(task, "val"));
        state.addPoints(member, INVITE_POINTS, "invitation", me.uid);
        member.inviteScores.merge(me.uid, (double) INVITE_POINTS, Double::sum);
        return PbUser.UserInvitationBindInviterQueryResponse.newBuilder().setN(1).build();
    }

    private double todayInviteScore(PayState.Member member) {
        long start = PayState.startOf(PayState.today());
        double sum = 0;
        for (PayState.Log log : member.pointLog) if (log.des.equals("invitation") && log.ctm >= start) sum += log.amount;
        return sum;
    }

    // ---- bubbles --------------------------------------------------------------------------

    private JsonObject bubble(long id) {
        for (JsonElement t : PayState.array(state.config("bubbles.json"), "tags")) {
            JsonObject bubble = PayState.find(PayState.array(t.getAsJsonObject(), "bubbles"), "id", String.valueOf(id));
            if (bubble != null) return bubble;
        }
        return null;
    }

    /** The shop's tags and bubbles (all, one tag's, or the tag of one bubble). */
    private PbBubble.MomentBubbleListQueryResponse bubbleShop(PbBubble.MomentBubbleListQuery q) {
        PbBubble.MomentBubbleListQueryResponse.Builder reply = PbBubble.MomentBubbleListQueryResponse.newBuilder();
        for (JsonElement t : PayState.array(state.config("bubbles.json"), "tags")) {
            JsonObject tag = t.getAsJsonObject();
            long tagId = PayState.num(tag, "id");
            if (q.getType() == PbBubble.SelectBubbleType.TagType && q.getTagId() != tagId) continue;
            PbBubble.MomentBubbleTagEntry.Builder entry = PbBubble.MomentBubbleTagEntry.newBuilder().setId(tagId).setName(PayState.str(tag, "name"));
            for (JsonElement e : PayState.array(tag, "bubbles")) {
                JsonObject bubble = e.getAsJsonObject();
                long id = PayState.num(bubble, "id");
                if ((q.getType() == PbBubble.SelectBubbleType.NoneType || q.getId() != 0 && q.getType() == PbBubble.SelectBubbleType.TagType) && q.getId() != id) continue;
                entry.addData(PbBubble.MomentBubbleEntry.newBuilder().setId(id).setName(PayState.str(bubble, "name"))
                        .setDetail(bubble.get("detail").toString()).setPrice(PayState.num(bubble, "price")));
            }
            if (entry.getDataCount() > 0) reply.addData(entry);
        }
        return reply.build();
    }

    /**
     * Uses bubble [bid] (-1: back to the default one): one the user owns, or a free one whose
     * grade the user's VIP level reaches (grade 2 VIP, 3 SVIP).
     */
    private PbBubble.BubbleUseQueryResponse useBubble(Store.Account me, PbBubble.BubbleUseQuery q) {
        PayState.Member member = state.member(me.uid);
        if (q.getBid() <= 0) {
            member.bubbleInUse = 0;
            return PbBubble.BubbleUseQueryResponse.getDefaultInstance();
        }
        JsonObject bubble = bubble(q.getBid());
        if (bubble == null) throw new Store.Refusal(404, "No such bubble");
        if (!member.bubbles.containsKey(q.getBid())) {
            if (PayState.num(bubble, "price") > 0) throw new Store.Refusal(402, "This bubble is not bought");
            long grade = PayState.num(bubble.getAsJsonObject("detail"), "grade");
            boolean vip = (me.vip & 0xFFFFFFFFFFFFL) > System.currentTimeMillis();
            long level = vip ? (me.vip >> 48) & 0xF : 0;
            if (grade >= 2 && level + 1 < grade) throw new Store.Refusal(403, "This bubble needs a higher VIP level");
        }
        member.bubbleInUse = q.getBid();
        return PbBubble.BubbleUseQueryResponse.newBuilder().setMeta(bubbleMeta(q.getBid(), member.bubbles.getOrDefault(q.getBid(), 0L))).build();
    }

    /** The bubble in use as the app keeps it: one with no expiry (etm 0, as bought) is valid with no end. */
    private PbMeta.MsgMetaBubble bubbleMeta(long id, long expire) {
        return PbMeta.MsgMetaBubble.newBuilder().setSign(ByteString.copyFrom(store.randomBytes(16)))
                .setData(PbMeta.MsgMetaBubbleSignInfo.newBuilder().setId(id).setExpire(expire != 0 ? expire : Long.MAX_VALUE).build().toByteString()).build();
    }
}
