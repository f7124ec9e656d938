// Part of the replacement for the app's backend, which does not exist here: groups past their
// creation. It keeps each group's settings (in Store.Group: name, intro, tips, join style and
// question, mute-all, flags, location, admins, owner), each member's alias, mute and join time, the
// restricted (removed) list, join applications, votes, sign-ins, each user's groups taken off their
// contacts' list, report reasons and reports, system news, and answers the group settings,
// administration (a capacity raised by the owner's group-capacity card), member, member search,
// joining, leaving a dismissed group, tips, group and nearby group search, vote, activity, sign-in
// and report requests from that state; a muted member's message is refused (SocketGateway). Each change goes to the members as the notice (1281-1298, 772)
// the client's EventProcessor reads; system news and announcements are pushed as the client's
// ConversationDispatcher expects them (id type 4, sys 1).
package com.calnevio.server;

import com.dorlarix.im.PbAppeal;
import com.dorlarix.im.PbBottle;
import com.dorlarix.im.PbGroup;
import com.dorlarix.im.PbGroupCircle;
import com.dorlarix.im.PbGroupEx;
import com.dorlarix.im.PbMoment;
import com.dorlarix.im.PbMsg;
import com.dorlarix.im.PbNews;
import com.dorlarix.im.PbRepost;
import com.dorlarix.im.PbSignIn;
import com.dorlarix.im.PbTypes;
import com.dorlarix.im.PbUserEx;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class GroupApi {
    /** Member admin values as the client's GroupMemberType reads them. */
    private static final int ROOT = 15, ADMIN = 8, MEMBER = 4;
    private static final long WEEK = 7 * 24 * 60 * 60 * 1000L;

    /** One member's state in one group. */
    static final class Member {
        final long ctm;
        long mtm, juid, silent;
        String alias = "";

        Member(long ctm, long juid) {
            this.ctm = ctm;
            this.mtm = ctm;
            this.juid = juid;
        }
    }

    /** A request to join a group: of the user themself, or of a member (the inviter) for the users invited. */
    static final class Application {
        final long gid, uid, inviter, ctm;
        final String msg;
        long mtm;
        int status;

        Application(long gid, long uid, long inviter, String msg, long ctm) {
            this.gid = gid;
            this.uid = uid;
            this.inviter = inviter;
            this.msg = msg;
            this.ctm = ctm;
            this.mtm = ctm;
        }
    }

    static final class Vote {
        final PbRepost.GroupVoteContent.Builder content;
        /** Each voter's chosen option indexes, with the time of the vote. */
        final Map<Long, List<Integer>> choices = new LinkedHashMap<>();
        final Map<Long, Long> times = new HashMap<>();

        Vote(PbRepost.GroupVoteContent.Builder content) {
            this.content = content;
        }
    }

    private final Store store;
    private final SocketGateway gateway;
    private final Map<Long, Map<Long, Member>> rosters = new HashMap<>();
    /** Removed users of each group (the restricted list) and when they were removed. */
    private final Map<Long, Map<Long, Long>> removed = new HashMap<>();
    private final List<Application> applications = new ArrayList<>();
    private final Map<ByteString, Vote> votes = new LinkedHashMap<>();
    /** Each group's score freeze settings: switch, score, max and min. */
    private final Map<Long, long[]> freezes = new HashMap<>();
    /** Each group's members' last sign-in time; a sign-in counts in the member's week activity. */
    private final Map<Long, Map<Long, Long>> signs = new HashMap<>();
    private final List<String> reportReasons = List.of("Spam or advertising", "Pornography", "Fraud",
            "Abuse or harassment", "Illegal content", "Other");
    /** The reports received, by reporter: the target (uid or gid) and its kind (MomentUserReportType). */
    private final List<PbMoment.MomentUserReportQuery> reports = new ArrayList<>();
    private final List<Long> reporters = new ArrayList<>();
    private final Map<Long, PbNews.NewsInfo> news = new LinkedHashMap<>();
    private long nextNid = 1001;
    /** The GroupApi serving each store, for ImServer's test hooks. */
    private static final Map<Store, GroupApi> BY_STORE = new java.util.WeakHashMap<>();

    /** Counts group searches in the user's daily allowance, with the user searches. */
    private final FriendApi friends;

    GroupApi(Store store, SocketGateway gateway, HttpApi http, FriendApi friends) {
        this.store = store;
        this.gateway = gateway;
        this.friends = friends;
        synchronized (BY_STORE) {
            BY_STORE.put(store, this);
        }
        http.on("/user/group/info", (b, me, ex) -> {
            Store.Group g = store.group(PbGroup.GroupInfoQuery.parseFrom(b).getGid());
            return PbGroup.GroupInfoQueryResponse.newBuilder().setGroup(g.info()).setCount(g.members.size()).build();
        });
        http.on("/user/group/myrole", (b, me, ex) -> PbGroup.GroupMyRoleQueryResponse.newBuilder()
                .setRole(store.group(PbGroup.GroupMyRoleQuery.parseFrom(b).getGid()).role(me.uid)).build());
        http.on("/moment/group/user", (b, me, ex) -> {
            PbGroup.GroupMyRolesQueryResponse.Builder reply = PbGroup.GroupMyRolesQueryResponse.newBuilder();
            for (long gid : PbSignIn.MomentGroupUserQuery.parseFrom(b).getGidsList()) {
                Store.Group g = store.groups.get(gid);
                if (g == null) reply.addErrs(gid);
                else reply.addRoles(PbGroup.GroupMyRole.newBuilder().setGid(gid).setRole(g.role(me.uid)));
            }
            return reply.build();
        });
        http.on("/user/group/member/list", (b, me, ex) -> memberList(PbGroup.GroupMemberListQuery.parseFrom(b)));
        http.on("/user/group/member/info", (b, me, ex) -> {
            PbGroup.GroupMemberInfoQuery q = PbGroup.GroupMemberInfoQuery.parseFrom(b);
            Store.Group g = store.group(q.getGid());
            PbGroup.GroupMemberInfoQueryResponse.Builder reply = PbGroup.GroupMemberInfoQueryResponse.newBuilder();
            for (long uid : q.getUidsList()) if (g.members.contains(uid)) reply.addData(memberInfo(g, uid));
            return reply.build();
        });
        http.on("/user/group/member/count", (b, me, ex) -> {
            PbGroup.GroupMembersCountQueryResponse.Builder reply = PbGroup.GroupMembersCountQueryResponse.newBuilder();
            for (long gid : PbGroup.GroupMembersCountQuery.parseFrom(b).getGidsList()) {
                Store.Group g = store.groups.get(gid);
                if (g != null) reply.addData(PbTypes.IdCount.newBuilder().setId(gid).setCnt(g.members.size()));
            }
            return reply.build();
        });
        http.on("/user/group/member/search", (b, me, ex) -> {
            String name = PbGroup.GroupMemberSearchQuery.parseFrom(b).getName().toLowerCase(Locale.ROOT);
            Set<Long> uids = new LinkedHashSet<>();
            for (Store.Group g : store.groups.values()) {
                if (!g.members.contains(me.uid) || name.isEmpty()) continue;
                for (long uid : g.members) {
                    if ((member(g, uid).alias + "\n" + store.account(uid).name).toLowerCase(Locale.ROOT).contains(name)) uids.add(uid);
                }
            }
            return PbGroup.GroupMemberSearchQueryResponse.newBuilder().addAllUids(uids).build();
        });
        http.on("/user/group/admin/info/modify", (b, me, ex) -> modify(me, PbGroup.GroupModifyInfoQuery.parseFrom(b)));
        http.on("/user/group/admin/member/setname", (b, me, ex) -> setName(me, PbGroup.GroupModifyMemberNameQuery.parseFrom(b)));
        http.on("/user/group/member/leave", (b, me, ex) -> leave(me, PbGroup.GroupMemberLeaveQuery.parseFrom(b)));
        gateway.on(772, (me, b) -> dismiss(me, PbGroup.GroupDismissQuery.parseFrom(b).getGid()));
        http.on("/user/group/root/transfer", (b, me, ex) -> transfer(me, PbGroup.GroupRootTransferQuery.parseFrom(b)));
        http.on("/user/group/admin/add", (b, me, ex) -> {
            PbGroup.GroupAddAdminQuery q = PbGroup.GroupAddAdminQuery.parseFrom(b);
            Store.Group g = manage(me, q.getGid(), true);
            if (!g.members.contains(q.getMem().getId()) || g.owner == q.getMem().getId()) throw new Store.Refusal(400, "Not a member to make admin");
            g.admins.add(q.getMem().getId());
            tell(g, me, 1288, PbGroup.GroupAddAdminQueryEvent.newBuilder().setGid(g.gid).setMem(q.getMem()).setExecutor(role(g, me.uid)).build());
            return PbGroup.GroupAddAdminQueryResponse.getDefaultInstance();
        });
        http.on("/user/group/admin/remove", (b, me, ex) -> {
            PbGroup.GroupRemoveAdminQuery q = PbGroup.GroupRemoveAdminQuery.parseFrom(b);
            Store.Group g = manage(me, q.getGid(), true);
            if (!g.admins.remove(q.getMem().getId())) throw new Store.Refusal(404, "Not an admin");
            tell(g, me, 1289, PbGroup.GroupRemoveAdminQueryEvent.newBuilder().setGid(g.gid).setMem(q.getMem()).setExecutor(role(g, me.uid)).build());
            return PbGroup.GroupRemoveAdminQueryResponse.getDefaultInstance();
        });
        http.on("/user/group/mycountofcap", (b, me, ex) -> {
            Map<Integer, Long> counts = new LinkedHashMap<>();
            for (Store.Group g : store.groups.values()) if (g.owner == me.uid) counts.merge(g.cap, 1L, Long::sum);
            PbGroup.GroupMyCountOfCapQueryResponse.Builder reply = PbGroup.GroupMyCountOfCapQueryResponse.newBuilder();
            counts.forEach((cap, n) -> reply.addCaps(PbGroup.GroupMyCountOfCap.newBuilder().setCap(cap).setN(n)));
            return reply.build();
        });
        http.on("/user/group/location/info", (b, me, ex) -> PbGroup.GroupLocationQueryResponse.newBuilder()
                .setHas(!store.group(PbGroup.GroupLocationQuery.parseFrom(b).getGid()).loc.isEmpty()).build());
        http.on("/user/group/location/apply", (b, me, ex) -> {
            PbGroup.GroupLocationApplyQuery q = PbGroup.GroupLocationApplyQuery.parseFrom(b);
            Store.Group g = manage(me, q.getGid(), false);
            g.loc = q.getLoc().toByteString();
            g.mtm = System.currentTimeMillis();
            return PbGroup.GroupLocationApplyQueryResponse.newBuilder().setN(1).build();
        });
        http.on("/user/group/upgrade/capacity", (b, me, ex) -> upgrade(me, PbGroup.GroupUpgradeCapacityQuery.parseFrom(b)));
        http.on("/user/group/leave/list", (b, me, ex) -> leaveList(me, PbGroupEx.GroupUserDelInfoListQuery.parseFrom(b)));
        http.on("/user/group/leave/modify", (b, me, ex) -> {
            PbGroupEx.GroupUserDelModifyQuery q = PbGroupEx.GroupUserDelModifyQuery.parseFrom(b);
            manage(me, q.getGid(), false);
            Map<Long, Long> list = removed.computeIfAbsent(q.getGid(), k -> new LinkedHashMap<>());
            for (PbTypes.GroupRole user : q.getUidsList()) {
                if (q.getOpt() == PbGroupEx.GroupUserDelModifyOpts.GUDMO_AddToList) list.put(user.getId(), System.currentTimeMillis());
                else list.remove(user.getId());
            }
            return PbGroupEx.GroupUserDelModifyQueryResponse.getDefaultInstance();
        });
        http.on("/user/group/leave/remove", (b, me, ex) -> {
            PbGroupEx.GroupUserDelRemoveQuery q = PbGroupEx.GroupUserDelRemoveQuery.parseFrom(b);
            manage(me, q.getGid(), false);
            Map<Long, Long> list = removed.getOrDefault(q.getGid(), new HashMap<>());
            if (q.getRemove() == PbGroupEx.GroupUserDelRemoves.GUDR_Uids) q.getUidsList().forEach(list::remove);
            else list.values().removeIf(tm -> tm >= q.getRtm().getMin() && (q.getRtm().getMax() == 0 || tm <= q.getRtm().getMax()));
            return PbGroupEx.GroupUserDelRemoveQueryResponse.getDefaultInstance();
        });
        http.on("/user/admin/group/info", (b, me, ex) -> {
            Store.Group g = manage(me, PbGroup.GroupAdminInfoQuery.parseFrom(b).getGid(), false);
            return PbGroup.GroupAdminInfoQueryResponse.newBuilder().setProblem(g.problem).setAnswer(g.answer).build();
        });
        http.on("/user/group/admin/silent", (b, me, ex) -> {
            PbGroup.GroupAdminSilentGroupQuery q = PbGroup.GroupAdminSilentGroupQuery.parseFrom(b);
            Store.Group g = manage(me, q.getGid(), false);
            g.seti = q.getSilent() ? g.seti | 2 : g.seti & ~2;
            g.mtm = System.currentTimeMillis();
            tell(g, me, 1290, q.toBuilder().setExecutor(role(g, me.uid)).build());
            return PbGroup.GroupAdminSilentGroupQueryResponse.getDefaultInstance();
        });
        http.on("/user/group/admin/silentuser", (b, me, ex) -> silentUser(me, PbGroup.GroupAdminSilentUserQuery.parseFrom(b)));
        http.on("/user/group/admin/seti/onoff", (b, me, ex) -> {
            PbGroup.GroupAdminSetIFlagsOnOffQuery q = PbGroup.GroupAdminSetIFlagsOnOffQuery.parseFrom(b);
            Store.Group g = manage(me, q.getGid(), false);
            g.seti = (g.seti | q.getOns()) & ~q.getOffs();
            g.mtm = System.currentTimeMillis();
            tell(g, me, 1296, q.toBuilder().setExecutor(role(g, me.uid)).build());
            return PbGroup.GroupAdminSetIFlagsOnOffQueryResponse.getDefaultInstance();
        });
        http.on("/user/group/join", (b, me, ex) -> join(me, PbGroup.GroupJoinQuery.parseFrom(b)));
        http.on("/user/group/apply/query", (b, me, ex) -> apply(me, PbGroup.GroupJoinApplyQuery.parseFrom(b)));
        http.on("/user/group/apply/list", (b, me, ex) -> applyList(me, PbGroup.GroupJoinApplyListQuery.parseFrom(b)));
        http.on("/user/group/apply/review", (b, me, ex) -> review(me, PbGroup.GroupJoinApplyReviewQuery.parseFrom(b)));
        http.on("/user/group/apply/reject", (b, me, ex) -> PbGroup.UserGroupApplyRejectQueryResponse.getDefaultInstance());
        http.on("/user/group/search", (b, me, ex) -> search(me, PbGroup.GroupSearchQuery.parseFrom(b)));
        http.on("/user/group/search/count", (b, me, ex) -> {
            PbGroup.GroupSearchCountQueryResponse.Builder reply = PbGroup.GroupSearchCountQueryResponse.newBuilder();
            for (String txt : PbGroup.GroupSearchCountQuery.parseFrom(b).getTxtsList()) {
                reply.addData(PbTypes.TextCount.newBuilder().setTxt(txt).setCnt(store.groups.values().stream().filter(g -> matches(g, txt, 4)).count()));
            }
            return reply.build();
        });
        http.on("/user/vote/create", (b, me, ex) -> createVote(me, PbAppeal.GroupVoteCreateQuery.parseFrom(b)));
        http.on("/user/vote/vote", (b, me, ex) -> vote(me, PbAppeal.GroupVoteQuery.parseFrom(b)));
        http.on("/user/vote/finish", (b, me, ex) -> {
            PbAppeal.GroupVoteFinishedQuery q = PbAppeal.GroupVoteFinishedQuery.parseFrom(b);
            Vote v = vote(q.getGid(), q.getVid());
            if (v.content.getUid() != me.uid && store.group(q.getGid()).role(me.uid).getNumber() < PbTypes.GroupRoles.GR_Admin_VALUE) {
                throw new Store.Refusal(403, "Only the vote's creator or an admin ends it");
            }
            v.content.setEtm(Math.min(v.content.getEtm(), System.currentTimeMillis()));
            voteEvent(me, v, PbRepost.GroupVoteEventType.GVET_Finished);
            return PbAppeal.GroupVoteFinishedQueryResponse.getDefaultInstance();
        });
        http.on("/user/vote/info", (b, me, ex) -> {
            PbAppeal.GroupVoteInfoQuery q = PbAppeal.GroupVoteInfoQuery.parseFrom(b);
            return PbAppeal.GroupVoteInfoQueryResonse.newBuilder().setVoteInfo(vote(q.getGid(), q.getVid()).content).build();
        });
        http.on("/user/vote/detail", (b, me, ex) -> {
            PbAppeal.VoteDetailQuery q = PbAppeal.VoteDetailQuery.parseFrom(b);
            Vote v = vote(q.getGid(), q.getVid());
            if ((v.content.getSwitch() & 1) != 0) throw new Store.Refusal(403, "The vote is anonymous");
            PbAppeal.VoteDetailQueryResponse.Builder reply = PbAppeal.VoteDetailQueryResponse.newBuilder();
            v.choices.forEach((uid, options) -> options.forEach(o -> reply.addDetail(
                    PbAppeal.VoteDetail.newBuilder().setUid(uid).setOption(o).setCtm(v.times.get(uid)))));
            return reply.build();
        });
        http.on("/moment/group/user/rank", (b, me, ex) -> {
            PbMoment.MomentGroupActiveUserRankQuery q = PbMoment.MomentGroupActiveUserRankQuery.parseFrom(b);
            PbMoment.MomentGroupActiveUserRankQueryResponse.Builder reply = PbMoment.MomentGroupActiveUserRankQueryResponse.newBuilder();
            activity(store.group(q.getGid())).entrySet().stream().sorted(Map.Entry.<Long, Long>comparingByValue().reversed())
                    .skip(q.getSkip()).limit(q.getLimit() > 0 ? q.getLimit() : Long.MAX_VALUE)
                    .forEach(e -> reply.addData(PbMoment.MomentGroupActiveUserEntry.newBuilder().setUid(e.getKey()).setScore(e.getValue())));
            return reply.build();
        });
        http.on("/moment/group/active/grade", (b, me, ex) -> {
            long score = activity(store.group(PbMoment.MomentGroupActiveGradeQuery.parseFrom(b).getGid())).values().stream().mapToLong(Long::longValue).sum();
            // One grade for each tenfold of the messages of the last week: 1-9 grade 1, 10-99 grade 2, ...
            return PbMoment.MomentGroupActiveGradeQueryResponse.newBuilder().setScore(score)
                    .setGrade(score == 0 ? 0 : String.valueOf(score).length()).build();
        });
        http.on("/moment/group/user/score/freeze", (b, me, ex) -> {
            PbMoment.MomentGroupUserScoreFreezeQuery q = PbMoment.MomentGroupUserScoreFreezeQuery.parseFrom(b);
            manage(me, q.getGid(), false);
            freezes.put(q.getGid(), new long[] {q.getSwitch(), q.getScore(), q.getMaxScore(), q.getMinScore()});
            return PbMoment.MomentGroupUserScoreFreezeQueryResponse.getDefaultInstance();
        });
        http.on("/moment/group/user/score/freeze/info", (b, me, ex) -> {
            long[] f = freezes.getOrDefault(store.group(PbMoment.MomentGroupUserScoreFreezeInfoQuery.parseFrom(b).getGid()).gid, new long[4]);
            return PbMoment.MomentGroupUserScoreFreezeInfoQueryResponse.newBuilder().setSwitch(f[0]).setScore(f[1]).setMaxScore(f[2]).setMinScore(f[3]).build();
        });
        http.on("/user/info/UserOnlineRoughInfosQuery", (b, me, ex) -> {
            PbUserEx.UserOnlineRoughInfosQueryResponse.Builder reply = PbUserEx.UserOnlineRoughInfosQueryResponse.newBuilder();
            for (long uid : PbUserEx.UserOnlineRoughInfosQuery.parseFrom(b).getUidsList()) {
                Store.Account a = store.accounts.get(uid);
                if (a == null) continue;
                // Online now: 0 weeks; never logged in: counted from the sign-up.
                long last = a.loginTm == 0 ? a.ctm : a.logoutTm > a.loginTm ? a.logoutTm : System.currentTimeMillis();
                reply.addData(PbUserEx.UserOnlineRoughInfo.newBuilder().setUid(uid).setTi(a.loginTm).setTo(a.logoutTm)
                        .setWeeks((int) ((System.currentTimeMillis() - last) / WEEK)));
            }
            return reply.build();
        });
        http.on("/moment/report/reason", (b, me, ex) -> {
            PbMoment.MomentReportReasonQueryResponse.Builder reply = PbMoment.MomentReportReasonQueryResponse.newBuilder();
            for (int i = 0; i < reportReasons.size(); i++) {
                reply.addData(PbMoment.MomentReportReasonEntry.newBuilder().setId(i + 1).setReason(reportReasons.get(i)));
            }
            return reply.build();
        });
        http.on("/moment/report/exists", (b, me, ex) -> {
            PbMoment.MomentReportExistsQuery q = PbMoment.MomentReportExistsQuery.parseFrom(b);
            return PbMoment.MomentReportExistsQueryResponse.newBuilder().setExists(reportIndex(me.uid, q.getRid(), q.getUtype()) >= 0).build();
        });
        http.on("/moment/user/report", (b, me, ex) -> report(me, PbMoment.MomentUserReportQuery.parseFrom(b)));
        // A message reported from the chat's menu, and a reported picture (a message's or an avatar), kept with the reports.
        http.on("/moment/group/content/report", (b, me, ex) -> {
            PbBottle.MomentGroupContentReportQuery q = PbBottle.MomentGroupContentReportQuery.parseFrom(b);
            keep(me, PbMoment.MomentUserReportQuery.newBuilder().setUtype(PbMoment.MomentUserReportType.G_TYPE)
                    .setRid(q.getGid()).setContent(q.getContent()).build());
            return PbBottle.MomentGroupContentReportQueryReponse.getDefaultInstance();
        });
        http.on("/moment/report/file", (b, me, ex) -> {
            PbMoment.MomentReportFileQuery q = PbMoment.MomentReportFileQuery.parseFrom(b);
            boolean group = q.getGid() > 0;
            keep(me, PbMoment.MomentUserReportQuery.newBuilder().setUtype(group ? PbMoment.MomentUserReportType.G_TYPE
                    : PbMoment.MomentUserReportType.U_TYPE).setRid(group ? q.getGid() : q.getUid()).addImages(q.getPath()).build());
            return PbMoment.MomentReportFileQueryResponse.getDefaultInstance();
        });
        http.on("/user/group/report", (b, me, ex) -> {
            long gid = PbGroupCircle.GroupReportQuery.parseFrom(b).getGid();
            return PbGroupCircle.GroupReportQueryResponse.newBuilder().setReport(reports.stream()
                    .filter(r -> r.getUtype() == PbMoment.MomentUserReportType.G_TYPE && r.getRid() == gid).count()).build();
        });
        // A member of a dismissed (or banned) group leaves it quietly: nothing is told to anyone.
        http.on("/user/group/dismissleave", (b, me, ex) -> {
            Store.Group g = store.groups.get(PbGroup.GroupDismissLeaveQuery.parseFrom(b).getGid());
            if (g != null && g.owner != me.uid && g.members.remove(me.uid)) g.admins.remove(me.uid);
            return PbGroup.GroupDismissLeaveQueryResponse.getDefaultInstance();
        });
        http.on("/user/group/mini/addlist", (b, me, ex) -> {
            PbGroup.GroupMiniAddToListQuery q = PbGroup.GroupMiniAddToListQuery.parseFrom(b);
            if (!store.group(q.getGid()).members.contains(me.uid)) throw new Store.Refusal(403, "Not a member of the group");
            return PbGroup.GroupMiniAddToListQueryResponse.newBuilder().setN(1).build();
        });
        // The groups with a location, nearest to the one asked about first.
        http.on("/user/group/location/nearby", (b, me, ex) -> {
            PbGroup.GroupLocationNearbyQuery q = PbGroup.GroupLocationNearbyQuery.parseFrom(b);
            PbGroup.GroupLocationNearbyQueryResponse.Builder reply = PbGroup.GroupLocationNearbyQueryResponse.newBuilder();
            store.groups.values().stream().filter(g -> !g.loc.isEmpty())
                    .sorted(Comparator.comparingDouble(g -> distance(g.loc, q.getLoc())))
                    .skip(q.getLimit().getSkip()).limit(q.getLimit().getCount() > 0 ? q.getLimit().getCount() : Long.MAX_VALUE)
                    .forEach(g -> reply.addData(PbGroup.GroupLocationInfo.newBuilder().setGid(g.gid)));
            return reply.build();
        });
        http.on("/moment/group/user/sign", (b, me, ex) -> {
            Store.Group g = store.group(PbMoment.MomentGroupUserSignQuery.parseFrom(b).getGid());
            if (!g.members.contains(me.uid)) throw new Store.Refusal(403, "Not a member of the group");
            Map<Long, Long> group = signs.computeIfAbsent(g.gid, k -> new HashMap<>());
            long now = System.currentTimeMillis(), day = 24 * 60 * 60 * 1000L;
            if (group.getOrDefault(me.uid, 0L) / day == now / day) throw new Store.Refusal(409, "Signed in today already");
            group.put(me.uid, now);
            return PbMoment.MomentGroupUserSignQueryResponse.getDefaultInstance();
        });
        http.on("/user/news/infos", (b, me, ex) -> {
            PbNews.NewsInfosQueryResponse.Builder reply = PbNews.NewsInfosQueryResponse.newBuilder();
            for (long nid : PbNews.NewsInfosQuery.parseFrom(b).getNidsList()) {
                if (news.containsKey(nid)) reply.addData(news.get(nid));
                else reply.addEids(nid);
            }
            return reply.build();
        });
    }

    static GroupApi of(Store store) {
        synchronized (BY_STORE) {
            return BY_STORE.get(store);
        }
    }

    // ---- state --------------------------------------------------------------------------------

    private Member member(Store.Group g, long uid) {
        return rosters.computeIfAbsent(g.gid, k -> new HashMap<>()).computeIfAbsent(uid, k -> new Member(g.ctm, g.owner));
    }

    private PbGroup.GroupMemberInfo memberInfo(Store.Group g, long uid) {
        Member m = member(g, uid);
        PbTypes.GroupRoles role = g.role(uid);
        return PbGroup.GroupMemberInfo.newBuilder().setGid(g.gid).setUid(uid)
                .setName(m.alias)
                .setAdmin(role == PbTypes.GroupRoles.GR_Root ? ROOT : role == PbTypes.GroupRoles.GR_Admin ? ADMIN : MEMBER)
                .setSilent(m.silent).setCtm(m.ctm).setMtm(m.mtm).setJuid(m.juid).build();
    }

    private PbTypes.GroupRole role(Store.Group g, long uid) {
        return PbTypes.GroupRole.newBuilder().setId(uid).setName(store.account(uid).name).setRole(g.role(uid)).build();
    }

    private PbTypes.IdName idName(long uid) {
        return PbTypes.IdName.newBuilder().setId(uid).setName(store.account(uid).name).build();
    }

    /** The group, if [me] is its owner or (unless rootOnly) one of its admins. */
    private Store.Group manage(Store.Account me, long gid, boolean rootOnly) {
        Store.Group g = store.group(gid);
        if (g.owner != me.uid && (rootOnly || !g.admins.contains(me.uid))) {
            throw new Store.Refusal(403, rootOnly ? "Only the owner may do this" : "Only the owner or an admin may do this");
        }
        return g;
    }

    /** Sends notice [code] from [me] to each member of [g] (and to [also]). */
    private void tell(Store.Group g, Store.Account me, int code, MessageLite event, long... also) {
        Set<Long> to = new LinkedHashSet<>(g.members);
        for (long uid : also) to.add(uid);
        for (long uid : to) gateway.notice(me.uid, uid, code, event);
    }

    private void add(Store.Group g, long uid, long by) {
        if (g.members.add(uid)) {
            long now = System.currentTimeMillis();
            rosters.computeIfAbsent(g.gid, k -> new HashMap<>()).put(uid, new Member(now, by));
            removed.getOrDefault(g.gid, new HashMap<>()).remove(uid);
            g.mtm = now;
        }
    }

    // ---- settings -----------------------------------------------------------------------------

    private PbGroup.GroupMemberListQueryResponse memberList(PbGroup.GroupMemberListQuery q) {
        Store.Group g = store.group(q.getGid());
        PbGroup.GroupMemberListQueryResponse.Builder reply = PbGroup.GroupMemberListQueryResponse.newBuilder().setTotalCount(g.members.size());
        g.members.stream().skip(q.getLimit().getSkip()).limit(q.getLimit().getCount() > 0 ? q.getLimit().getCount() : Long.MAX_VALUE)
                .forEach(uid -> reply.addData(memberInfo(g, uid)));
        return reply.build();
    }

    /** The fields the query names (the last value of each list, the name colour in the detail); the name and the avatar may be set by any member when no admin is needed. */
    private PbGroup.GroupModifyInfoQueryResponse modify(Store.Account me, PbGroup.GroupModifyInfoQuery q) {
        Store.Group g = manage(me, q.getGid(), false);
        int n = 0;
        if (q.getNameCount() > 0) { g.name = q.getName(q.getNameCount() - 1); n++; }
        if (q.getAvatarCount() > 0) { g.avatar = q.getAvatar(q.getAvatarCount() - 1); n++; }
        if (q.getIntroCount() > 0) { g.intro = q.getIntro(q.getIntroCount() - 1); n++; }
        if (q.getLabelsCount() > 0) {
            g.labels = q.getLabels(q.getLabelsCount() - 1).getLabelsList().stream()
                    .map(l -> "\"" + l.replace("\\", "\\\\").replace("\"", "\\\"") + "\"").collect(Collectors.joining(",", "[", "]"));
            n++;
        }
        if (q.getLocCount() > 0) { g.loc = q.getLoc(q.getLocCount() - 1).toByteString(); n++; }
        if (q.getJtCount() > 0) {
            g.jt = q.getJtValue(q.getJtCount() - 1);
            g.jtv = q.getJtv();
            g.problem = q.getDetail().getProblem();
            g.answer = q.getDetail().getAnswer();
            n++;
        }
        if (q.getDetail().getNameColorFlag() != 0) { g.nameColor = q.getDetail().getNameColor(); g.nameColorFlag = q.getDetail().getNameColorFlag(); n++; }
        if (q.getAnonymousCount() > 0) { g.anonymous = q.getAnonymous(q.getAnonymousCount() - 1); n++; }
        if (q.getSilentCount() > 0) { g.silent = q.getSilent(q.getSilentCount() - 1); n++; }
        if (n == 0) throw new Store.Refusal(400, "Nothing to change");
        g.mtm = System.currentTimeMillis();
        tell(g, me, 1295, PbGroup.GroupModifyInfoQueryEvent.newBuilder().setGid(g.gid).setExecutor(role(g, me.uid))
                .addAllName(q.getNameList()).addAllJtValue(q.getJtValueList()).addAllSilent(q.getSilentList()).addAllAnonymous(q.getAnonymousList()).build());
        return PbGroup.GroupModifyInfoQueryResponse.newBuilder().setN(n).build();
    }

    /** A member's alias in the group: their own, or anyone's set by the owner or an admin. */
    private PbGroup.GroupModifyMemberNameQueryResponse setName(Store.Account me, PbGroup.GroupModifyMemberNameQuery q) {
        Store.Group g = store.group(q.getGid());
        long uid = q.getMem().getId() == 0 ? me.uid : q.getMem().getId();
        if (!g.members.contains(uid)) throw new Store.Refusal(404, "Not a member of the group");
        if (uid != me.uid) manage(me, g.gid, false);
        Member m = member(g, uid);
        m.alias = q.getName();
        m.mtm = System.currentTimeMillis();
        tell(g, me, 1297, q.toBuilder().setMem(idName(uid)).setExecutor(role(g, me.uid)).build());
        return PbGroup.GroupModifyMemberNameQueryResponse.newBuilder().setN(1).build();
    }

    /** Leaving (the members named are only me) or removing members (the owner or an admin, never the owner). */
    private PbGroup.GroupMemberLeaveQueryResponse leave(Store.Account me, PbGroup.GroupMemberLeaveQuery q) {
        Store.Group g = store.group(q.getGid());
        List<Long> uids = q.getMemsList().stream().map(PbTypes.IdName::getId).collect(Collectors.toList());
        if (uids.isEmpty()) uids.add(me.uid);
        boolean self = uids.size() == 1 && uids.get(0) == me.uid;
        if (self && g.owner == me.uid) throw new Store.Refusal(403, "The owner dismisses the group or transfers it first");
        if (!self) {
            manage(me, g.gid, false);
            for (long uid : uids) {
                if (uid == g.owner || (g.admins.contains(uid) && g.owner != me.uid)) throw new Store.Refusal(403, "Cannot remove " + uid);
            }
        }
        PbGroup.GroupMemberLeaveQueryEvent.Builder event = PbGroup.GroupMemberLeaveQueryEvent.newBuilder().setExecutor(role(g, me.uid));
        long[] gone = new long[uids.size()];
        int i = 0;
        for (long uid : uids) {
            if (!g.members.remove(uid)) throw new Store.Refusal(404, uid + " is not a member");
            g.admins.remove(uid);
            event.addMems(idName(uid));
            if (!self) removed.computeIfAbsent(g.gid, k -> new LinkedHashMap<>()).put(uid, System.currentTimeMillis());
            gone[i++] = uid;
        }
        g.mtm = System.currentTimeMillis();
        tell(g, me, 1282, event.setGroup(g.info()).build(), gone);
        return PbGroup.GroupMemberLeaveQueryResponse.getDefaultInstance();
    }

    private PbGroup.GroupDismissQueryResponse dismiss(Store.Account me, long gid) {
        Store.Group g = manage(me, gid, true);
        tell(g, me, 772, PbGroup.GroupDismissQueryEvent.newBuilder().setGid(gid).build());
        store.groups.remove(gid);
        rosters.remove(gid);
        return PbGroup.GroupDismissQueryResponse.newBuilder().setN(g.members.size()).build();
    }

    // ---- administration -----------------------------------------------------------------------

    private PbGroup.GroupRootTransferQueryResponse transfer(Store.Account me, PbGroup.GroupRootTransferQuery q) {
        Store.Group g = manage(me, q.getGid(), true);
        long to = q.getMem().getId();
        if (to == me.uid || !g.members.contains(to)) throw new Store.Refusal(400, "Transfer to another member");
        g.owner = to;
        g.admins.remove(to);
        g.mtm = System.currentTimeMillis();
        tell(g, me, 1287, PbGroup.GroupRootTransferQueryEvent.newBuilder().setGid(g.gid).setMem(idName(to))
                .setExecutor(PbTypes.GroupRole.newBuilder().setId(me.uid).setRole(PbTypes.GroupRoles.GR_Root)).build());
        return PbGroup.GroupRootTransferQueryResponse.getDefaultInstance();
    }

    /** Raises the group to [cap] members by spending a group-capacity card of the owner's that holds it. */
    private PbGroup.GroupUpgradeCapacityQueryResponse upgrade(Store.Account me, PbGroup.GroupUpgradeCapacityQuery q) {
        Store.Group g = manage(me, q.getGid(), true);
        if (q.getCap() <= g.cap) throw new Store.Refusal(400, "The group holds " + g.cap + " already");
        PayState state = PayState.of(store);
        PayState.Coupon card = state.coupons.values().stream().filter(c -> c.uid == me.uid && !c.used && !c.removed
                && c.genre == com.dorlarix.im.PbPayment.CouponGenre.CG_GroupCap && c.cap >= q.getCap()
                && c.etm > System.currentTimeMillis() && c.gtm <= System.currentTimeMillis()).findFirst().orElse(null);
        if (card == null) throw new Store.Refusal(402, "No group-capacity card for " + q.getCap() + " members");
        card.use();
        g.cap = q.getCap();
        g.mtm = System.currentTimeMillis();
        tell(g, me, 1286, PbGroup.GroupUpgradeCapacityQueryEvent.newBuilder().setGroup(g.info()).setExecutor(role(g, me.uid)).setCap(g.cap).build());
        return PbGroup.GroupUpgradeCapacityQueryResponse.newBuilder().setGroup(g.info()).setN(1).build();
    }

    /** Mutes the members named for [silent] ms (0 lifts it); admins may mute only plain members. The event carries the end time. */
    private PbGroup.GroupAdminSilentUserQueryResponse silentUser(Store.Account me, PbGroup.GroupAdminSilentUserQuery q) {
        Store.Group g = manage(me, q.getGid(), false);
        long end = q.getSilent() == 0 ? 0 : System.currentTimeMillis() + q.getSilent();
        List<PbTypes.IdName> mems = new ArrayList<>(q.getMemsList());
        if (q.hasMem()) mems.add(q.getMem());
        for (PbTypes.IdName mem : mems) {
            if (!g.members.contains(mem.getId())) throw new Store.Refusal(404, mem.getId() + " is not a member");
            if (g.role(mem.getId()).getNumber() >= g.role(me.uid).getNumber()) throw new Store.Refusal(403, "Cannot mute " + mem.getId());
            Member m = member(g, mem.getId());
            m.mtm = System.currentTimeMillis();
            m.silent = end;
        }
        tell(g, me, 1291, q.toBuilder().setSilent(end).setExecutor(role(g, me.uid)).build());
        return PbGroup.GroupAdminSilentUserQueryResponse.getDefaultInstance();
    }

    /**
     * The users removed from the group: those named (order GUDILO_Uids), or a page of those removed
     * after tm (0: from the first), oldest first, as the client takes the last entry as the next
     * page's cursor.
     */
    private PbGroupEx.GroupUserDelInfoListQueryResponse leaveList(Store.Account me, PbGroupEx.GroupUserDelInfoListQuery q) {
        Store.Group g = store.group(q.getGid());
        if (!g.members.contains(me.uid)) throw new Store.Refusal(403, "Not a member of the group");
        List<Map.Entry<Long, Long>> list = removed.getOrDefault(g.gid, Map.of()).entrySet().stream()
                .filter(e -> q.getOrder() == PbGroupEx.GroupUserDelInfoListOrders.GUDILO_Uids ? q.getUidsList().contains(e.getKey()) : e.getValue() > q.getTm())
                .sorted(Map.Entry.comparingByValue())
                .limit(q.getLimit().getCount() > 0 ? q.getLimit().getCount() : Long.MAX_VALUE).collect(Collectors.toList());
        PbGroupEx.GroupUserDelInfoListQueryResponse.Builder reply = PbGroupEx.GroupUserDelInfoListQueryResponse.newBuilder();
        for (Map.Entry<Long, Long> e : list) {
            reply.addData(PbGroupEx.GroupUserDelInfo.newBuilder().setGid(g.gid).setUid(e.getKey())
                    .setName(store.account(e.getKey()).name).setCtm(e.getValue()).setMtm(e.getValue()));
        }
        return reply.build();
    }

    // ---- joining ------------------------------------------------------------------------------

    /** The join flag (GroupJoinFlags) the group's join style gives a user of [role]. */
    private static int joinFlag(Store.Group g, PbTypes.GroupRoles role) {
        return (g.jt >> role.getNumber()) & 0xF;
    }

    private void notRemoved(Store.Group g, long uid) {
        if (removed.getOrDefault(g.gid, Map.of()).containsKey(uid)) throw new Store.Refusal(403, "You were removed from the group");
    }

    /** Adds the users named (or me) directly: a member whose role may, or me answering the question right. */
    private PbGroup.GroupJoinQueryResponse join(Store.Account me, PbGroup.GroupJoinQuery q) {
        Store.Group g = store.group(q.getGid());
        List<PbTypes.IdName> mems = q.getMemsCount() > 0 ? q.getMemsList() : List.of(idName(me.uid));
        boolean self = mems.size() == 1 && mems.get(0).getId() == me.uid;
        if (self) notRemoved(g, me.uid);
        PbTypes.GroupRoles role = g.role(me.uid);
        if (joinFlag(g, role) != PbGroup.GroupJoinFlags.GJF_Join_VALUE) throw new Store.Refusal(403, "The group's join style does not let you add members directly");
        if (self && role == PbTypes.GroupRoles.GR_Guest && !g.answer.isEmpty() && !g.answer.equals(q.getAnswer())) {
            throw new Store.Refusal(403, "Wrong answer");
        }
        PbGroup.GroupJoinQueryResponse.Builder reply = PbGroup.GroupJoinQueryResponse.newBuilder();
        PbGroup.GroupJoinQueryEvent.Builder event = PbGroup.GroupJoinQueryEvent.newBuilder().setExecutor(role(g, me.uid));
        for (PbTypes.IdName mem : mems) {
            if (!store.accounts.containsKey(mem.getId())) reply.addNonfound(mem);
            else if (g.members.size() >= g.cap) reply.addNoncnts(mem);
            else if (!g.members.contains(mem.getId())) {
                add(g, mem.getId(), me.uid);
                event.addMems(idName(mem.getId()));
            }
        }
        // An inviter's own app writes its notice as it adds them (GpApplyViewModel): the event goes to the others.
        if (event.getMemsCount() > 0) for (long uid : g.members) if (self || uid != me.uid) gateway.notice(me.uid, uid, 1285, event.setGroup(g.info()).build());
        return reply.setGroup(g.info()).build();
    }

    /** An application to join (mine, or mine for the users I invite), for the owner and admins to review. */
    private PbGroup.GroupJoinApplyQueryResponse apply(Store.Account me, PbGroup.GroupJoinApplyQuery q) {
        Store.Group g = store.group(q.getGid());
        List<PbTypes.IdName> mems = q.getMemsCount() > 0 ? q.getMemsList() : List.of(idName(me.uid));
        boolean self = mems.size() == 1 && mems.get(0).getId() == me.uid;
        if (self ? g.members.contains(me.uid) : !g.members.contains(me.uid)) throw new Store.Refusal(400, self ? "Already a member" : "Not a member");
        if (self) notRemoved(g, me.uid);
        if (joinFlag(g, g.role(me.uid)) == PbGroup.GroupJoinFlags.GJF_None_VALUE) throw new Store.Refusal(403, "The group takes no applications");
        PbGroup.GroupJoinApplyQueryResponse.Builder reply = PbGroup.GroupJoinApplyQueryResponse.newBuilder();
        PbGroup.GroupJoinApplyQueryEvent.Builder event = PbGroup.GroupJoinApplyQueryEvent.newBuilder().setGroup(g.info())
                .setExecutor(role(g, me.uid)).setMsg(q.getMsg()).setProblem(g.problem).setAnswer(q.getAnswer());
        long now = System.currentTimeMillis();
        for (PbTypes.IdName mem : mems) {
            if (!store.accounts.containsKey(mem.getId())) { reply.addNonfound(mem); continue; }
            if (g.members.contains(mem.getId())) continue;
            applications.removeIf(a -> a.gid == g.gid && a.uid == mem.getId() && a.status == 0);
            applications.add(new Application(g.gid, mem.getId(), me.uid, q.getAnswer().isEmpty() ? q.getMsg() : q.getAnswer(), now++));
            event.addMems(idName(mem.getId()));
        }
        if (event.getMemsCount() > 0) {
            Set<Long> to = new LinkedHashSet<>(g.admins);
            to.add(g.owner);
            for (long uid : to) gateway.notice(me.uid, uid, 1283, event.build());
        }
        return reply.build();
    }

    /** The group's applications made before ctms, a page of them, newest first. */
    private PbGroup.GroupJoinApplyListQueryResponse applyList(Store.Account me, PbGroup.GroupJoinApplyListQuery q) {
        manage(me, q.getGid(), false);
        long before = q.getCtms() == 0 ? Long.MAX_VALUE : q.getCtms();
        List<Application> list = applications.stream().filter(a -> a.gid == q.getGid() && a.ctm < before)
                .sorted(Comparator.comparingLong((Application a) -> a.ctm).reversed())
                .limit(q.getLimit().getCount() > 0 ? q.getLimit().getCount() : Long.MAX_VALUE).collect(Collectors.toList());
        PbGroup.GroupJoinApplyListQueryResponse.Builder reply = PbGroup.GroupJoinApplyListQueryResponse.newBuilder();
        for (Application a : list) {
            reply.addData(PbGroup.GroupJoinApplyInfo.newBuilder().setEid(a.inviter).setGid(a.gid).setUid(a.uid).setMsg(a.msg)
                    .setCtms(a.ctm).setMtm(a.mtm).setStatus(a.status));
        }
        return reply.build();
    }

    /**
     * Agrees to or refuses the open applications of the users named (GAS_ClearAll drops all the
     * group's); each applicant is told, and joins when agreed.
     */
    private PbGroup.GroupJoinApplyReviewQueryResponse review(Store.Account me, PbGroup.GroupJoinApplyReviewQuery q) {
        Store.Group g = manage(me, q.getGid(), false);
        if (q.getStatus() == PbGroup.GroupApplyStatus.GAS_ClearAll) {
            applications.removeIf(a -> a.gid == g.gid);
            return PbGroup.GroupJoinApplyReviewQueryResponse.newBuilder().setGroup(g.info()).build();
        }
        Set<Long> uids = q.getMemsList().stream().map(PbTypes.IdName::getId).collect(Collectors.toSet());
        List<Application> open = applications.stream().filter(a -> a.gid == g.gid && a.status == 0 && uids.contains(a.uid)).collect(Collectors.toList());
        if (open.isEmpty()) throw new Store.Refusal(404, "No open application of these users");
        boolean agreed = q.getStatus() == PbGroup.GroupApplyStatus.GAS_Agreed;
        for (Application a : open) {
            a.status = q.getStatusValue();
            a.mtm = System.currentTimeMillis();
            PbTypes.IdName applicant = idName(a.uid);
            if (agreed && g.members.size() >= g.cap) throw new Store.Refusal(426, "The group is full");
            if (agreed) {
                add(g, a.uid, a.inviter);
                tell(g, me, 1285, PbGroup.GroupJoinQueryEvent.newBuilder().setGroup(g.info()).setExecutor(role(g, me.uid)).addMems(applicant).build());
            }
            gateway.notice(me.uid, a.uid, 1284, PbGroup.GroupJoinApplyReviewQueryEvent.newBuilder().setGroup(g.info()).setExecutor(role(g, me.uid))
                    .addMems(applicant).setStatus(agreed ? PbGroup.GroupApplyStatus.ApprovedStatus : PbGroup.GroupApplyStatus.RefusedStatus).build());
        }
        return PbGroup.GroupJoinApplyReviewQueryResponse.newBuilder().setGroup(g.info()).build();
    }

    /** Whether [g] is found by [txt]: flag 1 by its id (or gid), 2 by its id or a part of its name, 4 by one of its tips, 0 by any. */
    private static boolean matches(Store.Group g, String txt, int flag) {
        if (txt.isEmpty()) return false;
        boolean any = flag == 0;
        return (any || flag == 1) && (g.xid.equalsIgnoreCase(txt) || String.valueOf(g.gid).equals(txt))
                || (any || flag == 2) && (g.xid.equalsIgnoreCase(txt) || g.name.toLowerCase(Locale.ROOT).contains(txt.toLowerCase(Locale.ROOT)))
                || (any || flag == 4) && labels(g).stream().anyMatch(l -> l.equalsIgnoreCase(txt));
    }

    /** Groups found by the text (see [matches]), a page of the query's limit, with the searches left before a captcha. */
    private PbGroup.GroupSearchQueryResponse search(Store.Account me, PbGroup.GroupSearchQuery q) {
        PbGroup.GroupSearchQueryResponse.Builder reply = PbGroup.GroupSearchQueryResponse.newBuilder().setCaptchaN(friends.searched(me, q.hasSign()));
        store.groups.values().stream().filter(g -> matches(g, q.getTxt(), q.getFlagValue())).skip(q.getLimit().getSkip())
                .limit(q.getLimit().getCount() > 0 ? q.getLimit().getCount() : Long.MAX_VALUE)
                .forEach(g -> reply.addData(PbGroup.GroupSearchInfo.newBuilder().setGid(g.gid).setName(g.name).setXid(g.xid)
                        .setIntro(g.intro).addAllLabels(labels(g))));
        return reply.build();
    }

    private static List<String> labels(Store.Group g) {
        List<String> list = new ArrayList<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(g.labels);
        while (m.find()) list.add(m.group(1).replace("\\\"", "\"").replace("\\\\", "\\"));
        return list;
    }

    // ---- votes --------------------------------------------------------------------------------

    private PbAppeal.GroupVoteCreateQueryResponse createVote(Store.Account me, PbAppeal.GroupVoteCreateQuery q) {
        Store.Group g = store.group(q.getGid());
        if (!g.members.contains(me.uid)) throw new Store.Refusal(403, "Not a member of the group");
        if (q.getItemsCount() < 2 || q.getVote().isEmpty()) throw new Store.Refusal(400, "A vote needs a subject and two options");
        ByteString vid = ByteString.copyFrom(store.randomBytes(12));
        PbRepost.GroupVoteContent.Builder content = PbRepost.GroupVoteContent.newBuilder().setGid(g.gid).setVote(q.getVote())
                .setOptions(q.getOptions()).setEtm(q.getEtm()).setSwitch(q.getSwitch()).setVid(vid).setUid(me.uid);
        for (PbRepost.GroupVoteItem item : q.getItemsList()) content.addItems(item.toBuilder().setNums(0));
        votes.put(vid, new Vote(content));
        return PbAppeal.GroupVoteCreateQueryResponse.newBuilder().setVid(vid).build();
    }

    private Vote vote(long gid, ByteString vid) {
        Vote v = votes.get(vid);
        if (v == null || v.content.getGid() != gid) throw new Store.Refusal(417, "No such vote");
        return v;
    }

    /** One vote of a member: at most the vote's options many indexes, once, before its end (408 after). */
    private PbAppeal.GroupVoteQueryResponse vote(Store.Account me, PbAppeal.GroupVoteQuery q) {
        Vote v = vote(q.getGid(), q.getVid());
        if (!store.group(q.getGid()).members.contains(me.uid)) throw new Store.Refusal(403, "Not a member of the group");
        if (v.content.getEtm() > 0 && v.content.getEtm() <= System.currentTimeMillis()) throw new Store.Refusal(408, "The vote has ended");
        if (v.choices.containsKey(me.uid)) throw new Store.Refusal(409, "Voted already");
        Set<Integer> picked = new LinkedHashSet<>(q.getIndexesList());
        if (picked.isEmpty() || (v.content.getOptions() > 0 && picked.size() > v.content.getOptions())) throw new Store.Refusal(400, "Too many or no options");
        for (int i : picked) {
            if (i < 0 || i >= v.content.getItemsCount()) throw new Store.Refusal(400, "No option " + i);
            v.content.setItems(i, v.content.getItems(i).toBuilder().setNums(v.content.getItems(i).getNums() + 1));
        }
        v.choices.put(me.uid, new ArrayList<>(picked));
        v.times.put(me.uid, System.currentTimeMillis());
        v.content.setTotal(v.choices.size());
        voteEvent(me, v, PbRepost.GroupVoteEventType.GVET_Vote);
        return PbAppeal.GroupVoteQueryResponse.newBuilder().setTotal(v.content.getTotal()).addAllItems(v.content.getItemsList()).build();
    }

    /** Tells the other members of the vote's group (notice 32786, its mid naming the group, as the client's vote listeners take it). */
    private void voteEvent(Store.Account me, Vote v, PbRepost.GroupVoteEventType type) {
        PbMsg.MsgMessageContent content = PbMsg.MsgMessageContent.newBuilder().setMt(36)
                .setMm(ByteString.copyFrom(ByteBuffer.allocate(4).putInt(32786).array()))
                .setMc(PbRepost.GroupVoteQueryEvent.newBuilder().setVote(v.content).setEt(type).build().toByteString()).build();
        for (long uid : store.group(v.content.getGid()).members) {
            if (uid != me.uid) gateway.deliver(uid, content, store.newMid(me.uid, v.content.getGid(), 3, 1));
        }
    }

    // ---- activity and reports -----------------------------------------------------------------

    /** Each member's activity: the messages they sent the group in the last week. */
    private Map<Long, Long> activity(Store.Group g) {
        Map<Long, Long> score = new LinkedHashMap<>();
        for (long uid : g.members) score.put(uid, 0L);
        Set<ByteString> seen = new java.util.HashSet<>();
        long since = System.currentTimeMillis() - WEEK;
        for (Store.Stored s : store.messages) {
            ByteString mid = s.content.getMid();
            if (mid.size() != 24 || !seen.add(mid)) continue;
            ByteBuffer buf = ByteBuffer.wrap(mid.toByteArray());
            long first = buf.getLong(0);
            if (((first >> 14) & 0xFF) != 3 || (first & 8) != 0 || (buf.getLong(16) >> 4) != g.gid || (first >>> 22) < since) continue;
            score.computeIfPresent(buf.getLong(8) >> 4, (k, n) -> n + 1);
        }
        signs.getOrDefault(g.gid, Map.of()).forEach((uid, tm) -> {
            if (tm >= since) score.computeIfPresent(uid, (k, n) -> n + 1);
        });
        return score;
    }

    /** When the mute of [uid] in [g] ends: 0 when they may speak, -1 while all plain members are muted. */
    long mutedUntil(Store.Group g, long uid) {
        long until = member(g, uid).silent;
        if (until > System.currentTimeMillis()) return until;
        return (g.seti & 2) != 0 && g.role(uid) == PbTypes.GroupRoles.GR_Member ? -1 : 0;
    }

    /** The distance between two locations in degrees, near enough to order groups by it. */
    private static double distance(ByteString loc, PbTypes.Location to) {
        try {
            PbTypes.Location at = PbTypes.Location.parseFrom(loc);
            return Math.hypot(at.getLatitude() - to.getLatitude(), (at.getLongitude() - to.getLongitude()) * Math.cos(Math.toRadians(to.getLatitude())));
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            return Double.MAX_VALUE;
        }
    }

    private int reportIndex(long reporter, long rid, PbMoment.MomentUserReportType type) {
        for (int i = 0; i < reports.size(); i++) {
            if (reporters.get(i) == reporter && reports.get(i).getRid() == rid && reports.get(i).getUtype() == type) return i;
        }
        return -1;
    }

    /**
     * A report of a user or a group (once each), with its reason, text, screenshots and chosen messages; a report of
     * their profile's items names them in its text and has no reason.
     */
    private PbMoment.MomentUserReportQueryResponse report(Store.Account me, PbMoment.MomentUserReportQuery q) {
        if (q.getUtype() == PbMoment.MomentUserReportType.G_TYPE) store.group(q.getRid());
        else store.account(q.getRid());
        if (q.getCtype() == 0 && !q.getContent().isEmpty()) return keep(me, q);
        if (q.getCtype() < 1 || q.getCtype() > reportReasons.size()) throw new Store.Refusal(400, "Choose a reason");
        if (reportIndex(me.uid, q.getRid(), q.getUtype()) >= 0) throw new Store.Refusal(409, "Reported already");
        return keep(me, q);
    }

    private PbMoment.MomentUserReportQueryResponse keep(Store.Account me, PbMoment.MomentUserReportQuery q) {
        reports.add(q);
        reporters.add(me.uid);
        return PbMoment.MomentUserReportQueryResponse.newBuilder().setId(reports.size()).build();
    }

    /** The reports [reporter] made, as the server received them. */
    List<PbMoment.MomentUserReportQuery> reportsOf(long reporter) {
        List<PbMoment.MomentUserReportQuery> list = new ArrayList<>();
        for (int i = 0; i < reports.size(); i++) if (reporters.get(i) == reporter) list.add(reports.get(i));
        return list;
    }

    // ---- system news --------------------------------------------------------------------------

    /**
     * Publishes a system news item (a new sender named [name], with this notice) to the users
     * named, or an announcement (sid 15) when [name] is null; returns the news id.
     */
    long publish(String name, String title, String content, Collection<Long> to) {
        long nid = name == null ? 15 : nextNid++;
        long now = System.currentTimeMillis();
        if (name != null) {
            news.put(nid, PbNews.NewsInfo.newBuilder().setNid(nid).setName(name).setXid("n" + nid).setCtm(now).setMtm(now).build());
        }
        PbMoment.MomentBroadCast cast = PbMoment.MomentBroadCast.newBuilder().setNotice(PbMoment.MomentBroadCastNotice.newBuilder()
                .setType(PbMoment.MomentNoticeType.NOTICE_TEXT).setTitle(title).setContent(content).setName(name == null ? "" : name).setCreatedAt(now)).build();
        for (long uid : to) {
            PbMsg.MsgMessageContent message = PbMsg.MsgMessageContent.newBuilder().setSid((int) nid).setMt(1).setMc(cast.toByteString()).build();
            gateway.deliver(uid, message, store.newMid(nid, uid, 4, 1));
        }
        return nid;
    }
}
