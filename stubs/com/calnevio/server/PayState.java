// Part of the replacement for the app's backend, which does not exist here: the state of the paid
// and score jobs (coin balances, orders and what a paid order grants, coupons, experience and
// points with their logs, sign-ins, lottery draws, invitations, bubbles, score envelopes) and the
// data files beside the server (stubs/com/calnevio/server/data: the product configs the screens
// read through /guest/config/info and the server's own tables of coupons, prizes, bubbles and
// games). Callers hold the Store's lock. Nothing is ever paid here: an order is paid only by
// ImServer.markPaid, which only tests call.
package com.calnevio.server;

import com.dorlarix.im.PbPayment;
import com.dorlarix.im.PbUserEx;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

final class PayState {
    static final long DAY = 24L * 3600 * 1000;
    /** Where the data files are read from: the server's own folder under the working directory (the project's root), or the imserver.data setting. */
    private static final Path DATA = Paths.get(System.getProperty("imserver.data", "stubs/com/calnevio/server/data"));
    private static final Map<Store, PayState> BY_STORE = new WeakHashMap<>();

    /** One user's paid and score state. */
    static final class Member {
        final long uid;
        long coins, recharged;
        /** Experience (the grade) and points (spent on lotteries and envelopes). */
        double exp;
        int points;
        final List<Log> expLog = new ArrayList<>();
        final List<Log> pointLog = new ArrayList<>();
        /** Public switches (bit 0: left out of the experience ranking) and the points ranking switch. */
        long pubSwitches;
        int scoreSwitch = PbUserEx.UserScoreInfoSwitch.USIS_Normal_VALUE;
        int hiddenOnline;
        /** Sign-ins: the Monday of the week signed, the weekday bits signed in it, whether its dial was drawn. */
        LocalDate signWeek;
        int signDays;
        boolean weekDialDone;
        /** Days in a row with a login-score request, and the day of the last one. */
        int loginDays;
        LocalDate lastLoginDay;
        /** Exp coupons exchanged today (capped), and lottery draws with the chances won from coupons. */
        LocalDate exchangeDay;
        double exchangedToday;
        int draws, extraDials;
        /** Exposure on the daily ranking from exposure cards: showings bought and left (MomentApi shows them). */
        int exposureTotal, exposureLeft;
        final Set<Long> claimedTimesPrizes = new HashSet<>();
        final List<long[]> prizes = new ArrayList<>();
        final List<String> prizeNames = new ArrayList<>();
        /** Invitation credits spent on vanity ids, and the points each invitee brought. */
        long invitesSpent;
        final Map<Long, Double> inviteScores = new LinkedHashMap<>();
        final Set<String> collectedXids = new LinkedHashSet<>(), collectedGroupXids = new LinkedHashSet<>();
        /** Bubbles owned (id to expiry, 0 for none) and the one in use (0 for the default). */
        final Map<Long, Long> bubbles = new LinkedHashMap<>();
        long bubbleInUse;
        final List<long[]> vipToSvipLog = new ArrayList<>();
        final List<String> vipToSvipNames = new ArrayList<>();

        Member(long uid) {
            this.uid = uid;
        }
    }

    /** One change of experience or points. */
    static final class Log {
        final int eid;
        final double amount;
        final long ctm = System.currentTimeMillis();
        final String des;
        final long fid;

        Log(int eid, double amount, String des, long fid) {
            this.eid = eid;
            this.amount = amount;
            this.des = des;
            this.fid = fid;
        }
    }

    /** An order: what it buys, its price in cents, and whether it was paid. */
    static final class Order {
        final String oid;
        final long uid;
        final String kind, pid;
        final long amount;
        final int nums;
        final List<Long> coupons;
        /** Kind-specific target: the vanity id, the bubble id or the group id. */
        final String target;
        final long ctm = System.currentTimeMillis();
        boolean paid;

        Order(String oid, long uid, String kind, String pid, long amount, int nums, List<Long> coupons, String target) {
            this.oid = oid;
            this.uid = uid;
            this.kind = kind;
            this.pid = pid;
            this.amount = amount;
            this.nums = nums;
            this.coupons = coupons;
            this.target = target;
        }
    }

    /** A coupon a user holds (or gave away, until the friend takes it; one given to a group has no holder but its gid). */
    static final class Coupon {
        final long id;
        long uid;
        final String cid;
        final PbPayment.CouponGenre genre;
        final long ctm = System.currentTimeMillis();
        /** The expiry, and once the coupon is used the time of its use (the Used list shows it). */
        long etm;
        long gtm, giver, gid;
        boolean used, removed;
        final String src;
        String xid = "";
        int grade, cap, lotteryTimes;
        double score;

        Coupon(long id, long uid, String cid, PbPayment.CouponGenre genre, long etm, String src) {
            this.id = id;
            this.uid = uid;
            this.cid = cid;
            this.genre = genre;
            this.etm = etm;
            this.src = src;
        }

        void use() {
            used = true;
            etm = System.currentTimeMillis();
        }

        PbPayment.CouponUserCoupon toPb() {
            JsonObject detail = new JsonObject();
            detail.addProperty("etm", etm);
            detail.addProperty("src", src);
            detail.addProperty("xid", xid);
            detail.addProperty("grade", grade);
            detail.addProperty("score", score);
            detail.addProperty("cap", cap);
            detail.addProperty("lotteryTimes", lotteryTimes);
            return PbPayment.CouponUserCoupon.newBuilder().setId(id).setEtm(etm).setStatus(used ? 1 : 0).setGenre(genre)
                    .setDetail(detail.toString()).setCid(cid).setGtm(gtm).setCtm(ctm).setUid(uid).build();
        }
    }

    /** A score envelope sent in a group. */
    static final class Packet {
        final long id, gid, from, to;
        final int type;
        final long score, num, etm;
        final String detail;
        final List<long[]> grabs = new ArrayList<>();

        Packet(long id, long gid, long from, long to, int type, long score, long num, String detail) {
            this.id = id;
            this.gid = gid;
            this.from = from;
            this.to = to;
            this.type = type;
            this.score = score;
            this.num = num;
            this.detail = detail;
            this.etm = System.currentTimeMillis() + DAY;
        }

        long left() {
            long taken = 0;
            for (long[] grab : grabs) taken += grab[1];
            return score - taken;
        }
    }

    final Store store;
    final Map<Long, Member> members = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<Long, Coupon> coupons = new LinkedHashMap<>();
    final Map<Long, Packet> packets = new LinkedHashMap<>();
    /** Store receipts (purchase tokens) a test marked paid, and the ones already credited. */
    final Set<String> paidReceipts = new HashSet<>(), usedReceipts = new HashSet<>();
    /** Left in stock of each score-lottery prize, by prize id. */
    final Map<Long, Integer> stock = new LinkedHashMap<>();
    final Random random = new Random();
    private long nextId = 1;

    private PayState(Store store) {
        this.store = store;
        loadData();
    }

    static PayState of(Store store) {
        synchronized (BY_STORE) {
            return BY_STORE.computeIfAbsent(store, PayState::new);
        }
    }

    long newId() {
        return nextId++;
    }

    Member member(long uid) {
        store.account(uid);
        return members.computeIfAbsent(uid, Member::new);
    }

    /** Hands each data file out as a config of its own name, unless a config of that name is set already. */
    private void loadData() {
        if (!Files.isDirectory(DATA)) return;
        try (DirectoryStream<Path> files = Files.newDirectoryStream(DATA, "*.json")) {
            for (Path file : files) {
                store.config.putIfAbsent(file.getFileName().toString(), new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the server's data files in " + DATA.toAbsolutePath(), e);
        }
    }

    /** The config file [name] as JSON (an empty object when there is none). */
    JsonObject config(String name) {
        String text = store.config.get(name);
        if (text == null || text.isBlank()) return new JsonObject();
        JsonElement json = JsonParser.parseString(text);
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    static JsonArray array(JsonObject json, String name) {
        JsonElement element = json.get(name);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    static long num(JsonObject json, String name) {
        JsonElement element = json.get(name);
        return element == null || element.isJsonNull() ? 0 : element.getAsLong();
    }

    static String str(JsonObject json, String name) {
        JsonElement element = json.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /** The entry with [key] == [value] in a list of a config, or null. */
    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement element : list) {
            JsonObject item = element.getAsJsonObject();
            if (value.equals(str(item, key))) return item;
        }
        return null;
    }

    static LocalDate today() {
        return LocalDate.now(ZoneId.systemDefault());
    }

    static long startOf(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static LocalDate monday(LocalDate day) {
        return day.with(DayOfWeek.MONDAY);
    }

    /** [member] with the sign-ins of the current week (a new week starts with none). */
    Member signWeek(Member member) {
        LocalDate monday = monday(today());
        if (!monday.equals(member.signWeek)) {
            member.signWeek = monday;
            member.signDays = 0;
            member.weekDialDone = false;
        }
        return member;
    }

    // ---- paid services --------------------------------------------------------------------

    /** VIP level (1 VIP, 2 SVIP) in bits 48-51 and the expiry in the low 48 bits, as the client reads it. */
    static long vip(int level, long expire) {
        return ((long) level << 48) | (expire & 0xFFFFFFFFFFFFL);
    }

    /** Adds [days] of VIP at [level] to the account, from now or from its running expiry. */
    void addVip(Store.Account account, int level, long days) {
        long expire = account.vip & 0xFFFFFFFFFFFFL;
        int old = (int) ((account.vip >> 48) & 0xF);
        long from = Math.max(expire, System.currentTimeMillis());
        account.vip = vip(Math.max(level, expire > System.currentTimeMillis() ? old : 0), from + days * DAY);
        account.mtm = System.currentTimeMillis();
    }

    void addNxtm(Store.Account account, long days) {
        account.nxtm = Math.max(account.nxtm, System.currentTimeMillis()) + days * DAY;
        account.mtm = System.currentTimeMillis();
    }

    PbPayment.PayUserInfo payUser(Store.Account account) {
        return PbPayment.PayUserInfo.newBuilder().setNxtm(account.nxtm).setVip(account.vip).setOfficial(account.official).build();
    }

    /**
     * What a product id of the configs buys: {kind, value, cost in cents}, where kind is vip, svip
     * or nxtm (value: days) or coupon (value: the coupon kind of data/coupons.json the card is);
     * null for no such product.
     */
    String[] product(String pid) {
        JsonObject item = find(array(config("pm_vip.a.2.1.8.json"), "products"), "pid", pid);
        if (item != null) return new String[]{pid.startsWith("svip") ? "svip" : "vip", str(item, "days"), str(item, "cost")};
        item = find(array(config("pm_nxtm_ad.json"), "products"), "pid", pid);
        if (item != null) return new String[]{"nxtm", str(item, "days"), str(item, "cost")};
        JsonObject cards = config("a.vip_cdkey.json");
        for (String list : new String[]{"products", "nx_coupon", "group_cap_coupon", "grade_coupon_v2"}) {
            item = find(array(cards, list), "pid", pid);
            if (item != null) return new String[]{"coupon", str(item, "cid"), str(item, "cost")};
        }
        return null;
    }

    /** Gives what a paid order buys (and spends the coupons it used). */
    void grant(Order order) {
        Store.Account account = store.account(order.uid);
        Member member = member(order.uid);
        for (long id : order.coupons) {
            Coupon coupon = coupons.get(id);
            if (coupon != null) coupon.use();
        }
        switch (order.kind) {
            case "coins":
                member.coins += order.amount;
                member.recharged += order.amount;
                return;
            case "bubble":
                member.bubbles.put(Long.parseLong(order.target), 0L);
                return;
            case "xid":
                account.xid = order.target;
                addNxtm(account, 365);
                return;
            case "group_xid":
                return;
            case "xid_cdkey":
                giveCoupon(order.uid, "id_card", "pay").xid = order.target;
                return;
            default:
        }
        String[] product = product(order.pid);
        if (product == null) return;
        for (int i = 0; i < Math.max(1, order.nums); i++) {
            if (product[0].equals("coupon")) giveCoupon(order.uid, product[1], "pay");
            else if (product[0].equals("nxtm")) addNxtm(account, Long.parseLong(product[1]));
            else addVip(account, product[0].equals("svip") ? 2 : 1, Long.parseLong(product[1]));
        }
    }

    // ---- coupons --------------------------------------------------------------------------

    /** The catalogue entry of a coupon kind (data/coupons.json), or null. */
    JsonObject couponItem(String cid) {
        return find(array(config("coupons.json"), "coupons"), "cid", cid);
    }

    /** A new coupon of catalogue kind [cid] for [uid], from the event [src]. */
    Coupon giveCoupon(long uid, String cid, String src) {
        JsonObject item = couponItem(cid);
        if (item == null) throw new Store.Refusal(404, "No such coupon: " + cid);
        long days = num(item, "days");
        Coupon coupon = new Coupon(newId(), uid, cid, PbPayment.CouponGenre.forNumber((int) num(item, "genre")),
                System.currentTimeMillis() + (days > 0 ? days : 30) * DAY, src);
        coupon.score = num(item, "score");
        coupon.cap = (int) num(item, "cap");
        coupon.grade = (int) num(item, "grade");
        coupon.lotteryTimes = (int) num(item, "lotteryTimes");
        coupons.put(coupon.id, coupon);
        return coupon;
    }

    /** [me]'s coupon [id] that can be used now, or a refusal. */
    Coupon usable(long me, long id) {
        Coupon coupon = coupons.get(id);
        if (coupon == null || coupon.uid != me || coupon.removed) throw new Store.Refusal(404, "No such coupon");
        if (coupon.used) throw new Store.Refusal(409, "This coupon is used already");
        if (coupon.etm <= System.currentTimeMillis()) throw new Store.Refusal(410, "This coupon has expired");
        if (coupon.gtm > System.currentTimeMillis()) throw new Store.Refusal(409, "This coupon is being given away");
        return coupon;
    }

    // ---- experience and points ------------------------------------------------------------

    /** The task of the score config for [eid] ({eid, pt, total, val}), or null. */
    JsonObject task(int eid) {
        return find(array(config("score.a.2.1.8.json"), "tasks"), "eid", String.valueOf(eid));
    }

    /** Experience gained today from [eid]. */
    double expToday(Member member, int eid) {
        long start = startOf(today());
        double sum = 0;
        for (Log log : member.expLog) if (log.eid == eid && log.ctm >= start) sum += log.amount;
        return sum;
    }

    /** Adds [amount] experience from event [eid] (the VIP or vanity-id buff of the score config on top), capped at the task's daily total when it has one. */
    double addExp(Member member, int eid, double amount) {
        JsonObject task = task(eid);
        JsonObject buffs = config("score.a.2.1.8.json").getAsJsonObject("buffs");
        Store.Account account = store.account(member.uid);
        double buff = 0;
        if (buffs != null) {
            if ((account.vip & 0xFFFFFFFFFFFFL) > System.currentTimeMillis() && buffs.has("vip")) buff = Math.max(buff, buffs.get("vip").getAsDouble());
            if (account.nxtm > System.currentTimeMillis() && buffs.has("nxtm")) buff = Math.max(buff, buffs.get("nxtm").getAsDouble());
        }
        double gain = amount * (1 + buff);
        if (task != null && num(task, "total") > 0) gain = Math.min(gain, Math.max(0, num(task, "total") * (1 + buff) - expToday(member, eid)));
        if (gain <= 0) return 0;
        member.exp += gain;
        member.expLog.add(new Log(eid, gain, "", 0));
        return gain;
    }

    /** Adds (or with a negative [amount], spends) points, logged with [des]; spending more than held is refused. */
    void addPoints(Member member, int amount, String des, long fid) {
        if (amount < 0 && member.points < -amount) throw new Store.Refusal(402, "Not enough points");
        member.points += amount;
        member.pointLog.add(new Log(0, amount, des, fid));
    }

    /** The experience [uid] gained in the period (all of it for PeriodTypeNone). */
    double periodExp(Member member, PbUserEx.PeriodTypes period) {
        if (period == PbUserEx.PeriodTypes.PeriodTypeNone || period == PbUserEx.PeriodTypes.UNRECOGNIZED) return member.exp;
        LocalDate from = period == PbUserEx.PeriodTypes.PeriodTypeDay ? today()
                : period == PbUserEx.PeriodTypes.PeriodTypeWeek ? monday(today()) : today().withDayOfMonth(1);
        long start = startOf(from);
        double sum = 0;
        for (Log log : member.expLog) if (log.ctm >= start) sum += log.amount;
        return sum;
    }
}
