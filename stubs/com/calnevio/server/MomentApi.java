// Part of the replacement for the app's backend, which does not exist here: moments. It keeps the
// users' moments (the content JSON the client sends, tags, the users named, who may see it), their
// likes, comments and replies, reports, the messages that tell a user of an @, a comment or a like,
// the greetings sent through a moment, and each user's daily posts (and the ad videos that add
// one), and answers the /moment/* requests of the moment screens from that state: the feed by
// latest, hot, friends', mine, liked and commented by me, the detail, search by tag or text, and
// the daily counts (/moment/times, with the welfare sign-ins of ScoreApi and the bottles of BottleApi),
// the users shown on the daily ranking by exposure cards, and the signed address of Discover's
// partner rows (/moment/hide/config).
package com.calnevio.server;

import com.calnevio.socket.client.kit.MD5Helper;
import com.dorlarix.im.PbBottle;
import com.dorlarix.im.PbMoment;
import com.dorlarix.im.PbNowTop;
import com.dorlarix.im.PbSignIn;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.ToLongFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class MomentApi {
    /** Moments a user may post a day, and the ad videos a day that add one each. */
    static final int POSTS_A_DAY = 3, POST_VIDEOS_A_DAY = 2;
    /** Showings on others' daily ranking that one exposure card buys. */
    static final int EXPOSURES_A_CARD = 20;
    /** Messages answered a page. */
    private static final int MSG_PAGE = 20, CALL_PAGE = 20, TAG_PAGE = 20, HOT_TAGS = 10;

    /** A moment: what the client sent, and its likes (uid to like) and comments. */
    static final class Post {
        final long id, uid, ctm;
        final PbMoment.MomentCreateV2Query q;
        final Map<Long, Zan> zans = new LinkedHashMap<>();
        final Set<Long> reporters = new LinkedHashSet<>();
        boolean deleted;

        Post(long id, long uid, long ctm, PbMoment.MomentCreateV2Query q) {
            this.id = id;
            this.uid = uid;
            this.ctm = ctm;
            this.q = q;
        }
    }

    static final class Zan {
        final long id, uid, ctm;

        Zan(long id, long uid, long ctm) {
            this.id = id;
            this.uid = uid;
            this.ctm = ctm;
        }
    }

    static final class Comment {
        final long id, mid, uid, pid, ctm, replyUid;
        final PbMoment.MomentCommentAddQuery q;
        final Set<Long> zans = new LinkedHashSet<>();
        boolean deleted;

        Comment(long id, long uid, long replyUid, long ctm, PbMoment.MomentCommentAddQuery q) {
            this.id = id;
            this.mid = q.getMid();
            this.pid = q.getPid();
            this.uid = uid;
            this.replyUid = replyUid;
            this.ctm = ctm;
            this.q = q;
        }
    }

    /** A message to one user: its type (@, comment, like) and the JSON the message list reads. */
    static final class Msg {
        final long id, fid, ctm;
        final PbMoment.MomentMyMsgType type;
        final String path;
        final PbMoment.MomentType mt;

        Msg(long id, long fid, long ctm, PbMoment.MomentMyMsgType type, String path, PbMoment.MomentType mt) {
            this.id = id;
            this.fid = fid;
            this.ctm = ctm;
            this.type = type;
            this.path = path;
            this.mt = mt;
        }
    }

    /** One user's counts of the day: moments posted, bottles thrown and picked, and ad videos seen for each. */
    static final class Day {
        LocalDate date;
        int posts, bottlesMade, bottlesPicked;
        final Map<PbMoment.MomentVideoFlag, Integer> videos = new HashMap<>();
    }

    private final Store store;
    /** The key this server signs users for Discover's partner pages with. */
    private final String partnerKey;
    private long nextId = 1;
    final Map<Long, Post> posts = new LinkedHashMap<>();
    private final Map<Long, Comment> comments = new LinkedHashMap<>();
    private final Map<Long, List<Msg>> msgs = new HashMap<>();
    private final Map<Long, PbMoment.MomentCall.Builder> calls = new LinkedHashMap<>();
    private final Map<Long, Day> days = new HashMap<>();
    /** Tag to the number of moments that used it. */
    private final Map<String, Long> tagUses = new LinkedHashMap<>();

    MomentApi(Store store, HttpApi http) {
        this.store = store;
        this.partnerKey = new BigInteger(1, store.randomBytes(16)).toString(16);
        new BottleApi(store, http, this);
        new GeoApi(store, http);
        http.on("/moment/list/v3", (b, me, ex) -> list(me, PbMoment.MomentListV3Query.parseFrom(b)));
        http.on("/moment/search", (b, me, ex) -> search(me, PbMoment.MomentSearchListQuery.parseFrom(b)));
        http.on("/moment/create/v2", (b, me, ex) -> create(me, PbMoment.MomentCreateV2Query.parseFrom(b)));
        http.on("/moment/one", (b, me, ex) -> {
            Post post = posts.get(PbMoment.MomentOneQuery.parseFrom(b).getId());
            // A moment deleted, or one the caller may not see, answers no data (id 0): the detail says it is gone.
            return post == null || !visible(post, me) ? PbMoment.MomentOneQueryResponse.getDefaultInstance()
                    : PbMoment.MomentOneQueryResponse.newBuilder().setData(moment(post, me)).build();
        });
        http.on("/moment/delete", (b, me, ex) -> {
            for (long id : PbMoment.MomentDeleteQuery.parseFrom(b).getIdsList()) {
                if (post(id).uid != me.uid) throw new Store.Refusal(403, "Not your moment");
                post(id).deleted = true;
            }
            return PbMoment.MomentDeleteQueryResponse.getDefaultInstance();
        });
        http.on("/moment/report", (b, me, ex) -> {
            post(PbMoment.MomentReportQuery.parseFrom(b).getMid()).reporters.add(me.uid);
            return PbMoment.MomentReportQueryResponse.getDefaultInstance();
        });
        http.on("/moment/zan", (b, me, ex) -> zan(me, PbMoment.MomentZanQuery.parseFrom(b)));
        http.on("/moment/zan/list", (b, me, ex) -> {
            PbMoment.MomentZanListQuery q = PbMoment.MomentZanListQuery.parseFrom(b);
            Post post = post(q.getMid());
            if (post.uid != me.uid) throw new Store.Refusal(403, "Only the poster sees who liked");
            PbMoment.MomentZanListQueryResponse.Builder reply = PbMoment.MomentZanListQueryResponse.newBuilder();
            post.zans.values().stream().filter(z -> z.id < q.getId()).sorted(Comparator.comparingLong((Zan z) -> z.id).reversed())
                    .limit(q.getLimit() > 0 ? q.getLimit() : Long.MAX_VALUE)
                    .forEach(z -> reply.addData(PbMoment.MomentZanEntry.newBuilder().setId(z.id).setUid(z.uid).setCtm(z.ctm)));
            return reply.build();
        });
        http.on("/moment/comment/add", (b, me, ex) -> comment(me, PbMoment.MomentCommentAddQuery.parseFrom(b)));
        http.on("/moment/comment/remove", (b, me, ex) -> {
            Comment comment = comment(PbMoment.MomentCommentRemoveQuery.parseFrom(b).getId());
            if (comment.uid != me.uid && post(comment.mid).uid != me.uid) throw new Store.Refusal(403, "Not your comment");
            comment.deleted = true;
            comments.values().stream().filter(c -> c.pid == comment.id).forEach(c -> c.deleted = true);
            return PbMoment.MomentCommentRemoveQueryResponse.getDefaultInstance();
        });
        http.on("/moment/comment/detail", (b, me, ex) -> PbMoment.MomentCommentDetailQueryResponse.newBuilder()
                .setData(entry(comment(PbMoment.MomentCommentDetailQuery.parseFrom(b).getId()), me)).build());
        http.on("/moment/comments/list/v2", (b, me, ex) -> {
            PbMoment.MomentCommentsListsV2Query q = PbMoment.MomentCommentsListsV2Query.parseFrom(b);
            PbMoment.MomentCommentsListsV2QueryResponse.Builder reply = PbMoment.MomentCommentsListsV2QueryResponse.newBuilder();
            commentsOf(q.getMid(), q.getPid()).filter(c -> c.id < q.getId()).sorted(Comparator.comparingLong((Comment c) -> c.id).reversed())
                    .limit(q.getLimit() > 0 ? q.getLimit() : Long.MAX_VALUE).forEach(c -> reply.addData(entry(c, me)));
            return reply.build();
        });
        // the hot comments of a moment: its liked top-level comments, most liked first
        http.on("/moment/hot/moments", (b, me, ex) -> {
            PbMoment.MomentHotCommentsQuery q = PbMoment.MomentHotCommentsQuery.parseFrom(b);
            PbMoment.MomentHotCommentsQueryResponse.Builder reply = PbMoment.MomentHotCommentsQueryResponse.newBuilder();
            commentsOf(q.getMid(), 0).filter(c -> !c.zans.isEmpty()).sorted(Comparator.comparingInt((Comment c) -> c.zans.size()).reversed())
                    .limit(q.getLimit()).forEach(c -> reply.addData(entry(c, me)));
            return reply.build();
        });
        http.on("/moment/hot/tags", (b, me, ex) -> {
            PbMoment.MomentHotTagsListQueryResponse.Builder reply = PbMoment.MomentHotTagsListQueryResponse.newBuilder();
            tagUses.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed()).limit(HOT_TAGS)
                    .forEach(e -> reply.addData(PbMoment.MomentHotTagsEntry.newBuilder().setTag(e.getKey()).setTimes(e.getValue())));
            return reply.build();
        });
        http.on("/moment/tags/search", (b, me, ex) -> {
            PbMoment.MomentSearchTagsListQuery q = PbMoment.MomentSearchTagsListQuery.parseFrom(b);
            String word = q.getTag().toLowerCase(Locale.ROOT);
            PbMoment.MomentSearchTagsListQueryResponse.Builder reply = PbMoment.MomentSearchTagsListQueryResponse.newBuilder();
            tagUses.entrySet().stream().filter(e -> e.getKey().toLowerCase(Locale.ROOT).contains(word))
                    .skip((long) Math.max(q.getPage() - 1, 0) * TAG_PAGE).limit(TAG_PAGE)
                    .forEach(e -> reply.addData(PbMoment.MomentTagsEntry.newBuilder().setTag(e.getKey()).setTimes(e.getValue())));
            return reply.build();
        });
        // operators' ad tags: none is set up here
        http.on("/moment/ad/tags", (b, me, ex) -> PbBottle.MomentAdTagsQueryResponse.getDefaultInstance());
        // exposure cards: the showings of the users asked, and the next user shown (one showing each time)
        http.on("/moment/user/exposure/times", (b, me, ex) -> {
            PbSignIn.MomentUserExposureTimesQueryResponse.Builder reply = PbSignIn.MomentUserExposureTimesQueryResponse.newBuilder();
            for (long uid : PbSignIn.MomentUserExposureTimesQuery.parseFrom(b).getUidsList()) {
                PayState.Member member = PayState.of(store).member(uid);
                if (member.exposureTotal > 0) reply.addData(PbSignIn.MomentUserExposureTimesEntry.newBuilder().setUid(uid)
                        .setLeftTimes(member.exposureLeft).setTotalTimes(member.exposureTotal));
            }
            return reply.build();
        });
        http.on("/moment/user/exposure", (b, me, ex) -> {
            PayState.Member shown = store.accounts.keySet().stream().filter(uid -> uid != me.uid).map(PayState.of(store)::member)
                    .filter(m -> m.exposureLeft > 0).findFirst().orElse(null);
            if (shown == null) return PbSignIn.MomentUserExposureQueryResponse.getDefaultInstance();
            shown.exposureLeft--;
            return PbSignIn.MomentUserExposureQueryResponse.newBuilder().setUid(shown.uid).build();
        });
        http.on("/moment/hide/config", (b, me, ex) -> partnerPage(me, PbNowTop.HideConfigQuery.parseFrom(b)));
        http.on("/moment/times", (b, me, ex) -> times(me));
        http.on("/moment/video", (b, me, ex) -> {
            PbMoment.MomentVideoFlag flag = PbMoment.MomentVideoQuery.parseFrom(b).getVideoFlag();
            if (videosLeft(me.uid, flag) <= 0) throw new Store.Refusal(403, "No more videos for this today");
            day(me.uid).videos.merge(flag, 1, Integer::sum);
            return PbMoment.MomentVideoQueryResponse.getDefaultInstance();
        });
        http.on("/moment/msg/list", (b, me, ex) -> {
            PbMoment.MomentMyMsgListQuery q = PbMoment.MomentMyMsgListQuery.parseFrom(b);
            PbMoment.MomentMyMsgListQueryResponse.Builder reply = PbMoment.MomentMyMsgListQueryResponse.newBuilder();
            msgs.getOrDefault(me.uid, List.of()).stream().filter(m -> m.type == q.getType() && m.id < q.getId())
                    .sorted(Comparator.comparingLong((Msg m) -> m.id).reversed()).limit(MSG_PAGE)
                    .forEach(m -> reply.addData(PbMoment.MomentMyMsg.newBuilder().setId(m.id).setFid(m.fid).setCtm(m.ctm).setPath(m.path).setMt(m.mt)));
            return reply.build();
        });
        // one message, or with id 0 all of the type
        http.on("/moment/msg/delete", (b, me, ex) -> {
            PbMoment.MomentMsgDeleteQuery q = PbMoment.MomentMsgDeleteQuery.parseFrom(b);
            msgs.getOrDefault(me.uid, new ArrayList<>()).removeIf(m -> m.type == q.getType() && (q.getId() == 0 || m.id == q.getId()));
            return PbMoment.MomentMsgDeleteQueryResponse.getDefaultInstance();
        });
        http.on("/moment/call", (b, me, ex) -> call(me, PbMoment.MomentCallQuery.parseFrom(b)));
        http.on("/moment/call/list", (b, me, ex) -> {
            int page = Math.max(PbMoment.MomentCallListQuery.parseFrom(b).getPage(), 1);
            PbMoment.MomentCallListQueryResponse.Builder reply = PbMoment.MomentCallListQueryResponse.newBuilder();
            calls.values().stream().filter(c -> c.getUid() == me.uid).sorted(Comparator.comparingLong((PbMoment.MomentCall.Builder c) -> c.getId()).reversed())
                    .skip((long) (page - 1) * CALL_PAGE).limit(CALL_PAGE).forEach(c -> reply.addData(c.build()));
            return reply.build();
        });
        http.on("/moment/call/deal", (b, me, ex) -> {
            PbMoment.MomentCallDealQuery q = PbMoment.MomentCallDealQuery.parseFrom(b);
            PbMoment.MomentCall.Builder call = calls.get(q.getId());
            if (call == null || call.getUid() != me.uid) throw new Store.Refusal(404, "No such greeting to you");
            call.setStatus(q.getStatus());
            return PbMoment.MomentCallDealQueryResponse.getDefaultInstance();
        });
    }

    /**
     * A Discover row of hideconfig.json whose action is api://host/path: the partner's page there,
     * with the user and the time signed by this server's key for the partner.
     */
    private PbNowTop.HideConfigQueryResponse partnerPage(Store.Account me, PbNowTop.HideConfigQuery q) {
        String config = store.config.get("hideconfig.json");
        JsonArray rows = config == null ? new JsonArray() : JsonParser.parseString(config).getAsJsonObject().getAsJsonArray("hide");
        for (JsonElement row : rows == null ? new JsonArray() : rows) {
            String action = row.getAsJsonObject().get("action").getAsString();
            if (row.getAsJsonObject().get("ids").getAsLong() == q.getIds() && action.startsWith("api://")) {
                String query = "openid=" + me.uid + "&sex=" + q.getSex() + "&time=" + q.getTime() + "&channel=" + q.getChannel();
                return PbNowTop.HideConfigQueryResponse.newBuilder().setUrl("https://" + action.substring("api://".length())
                        + "?" + query + "&sign=" + MD5Helper.md5(query + partnerKey, true)).build();
            }
        }
        throw new Store.Refusal(404, "No partner page " + q.getIds());
    }

    long newId() {
        return nextId++;
    }

    Post post(long id) {
        Post post = posts.get(id);
        if (post == null || post.deleted) throw new Store.Refusal(404, "No such moment");
        return post;
    }

    private Comment comment(long id) {
        Comment comment = comments.get(id);
        if (comment == null || comment.deleted || post(comment.mid).deleted) throw new Store.Refusal(404, "No such comment");
        return comment;
    }

    private Stream<Comment> commentsOf(long mid, long pid) {
        return comments.values().stream().filter(c -> c.mid == mid && c.pid == pid && !c.deleted);
    }

    /** Today's counts of the user, reset on the first call of a new day. */
    Day day(long uid) {
        Day day = days.computeIfAbsent(uid, k -> new Day());
        if (!PayState.today().equals(day.date)) {
            days.put(uid, day = new Day());
            day.date = PayState.today();
        }
        return day;
    }

    private int videosLeft(long uid, PbMoment.MomentVideoFlag flag) {
        // the welfare page's supplement sign-in: as many as ScoreApi leaves
        if (flag == PbMoment.MomentVideoFlag.FILL_SIGN_FLAG) return ScoreApi.signInTimes(store, uid)[1];
        int allowed = flag == PbMoment.MomentVideoFlag.MOMENT_FLAG ? POST_VIDEOS_A_DAY
                : flag == PbMoment.MomentVideoFlag.BOTTLE_CREATE_FLAG || flag == PbMoment.MomentVideoFlag.BOTTLE_GET_FLAG ? BottleApi.VIDEOS_A_DAY
                : flag == PbMoment.MomentVideoFlag.SIGN_SCORE_ADD_FLAG ? ScoreApi.VIDEO_TIMES : 0;
        return allowed - day(uid).videos.getOrDefault(flag, 0);
    }

    /** Posts, bottles to throw and to pick left today (each ad video seen adds one), and the welfare sign-ins. */
    private PbMoment.MomentTimesQueryResponse times(Store.Account me) {
        Day day = day(me.uid);
        int[] sign = ScoreApi.signInTimes(store, me.uid);
        return PbMoment.MomentTimesQueryResponse.newBuilder()
                .setMomentTimes(POSTS_A_DAY + day.videos.getOrDefault(PbMoment.MomentVideoFlag.MOMENT_FLAG, 0) - day.posts)
                .setMomentVideoTimes(videosLeft(me.uid, PbMoment.MomentVideoFlag.MOMENT_FLAG))
                .setBottleCreateTimes(BottleApi.A_DAY + day.videos.getOrDefault(PbMoment.MomentVideoFlag.BOTTLE_CREATE_FLAG, 0) - day.bottlesMade)
                .setBottleCreateVideoTimes(videosLeft(me.uid, PbMoment.MomentVideoFlag.BOTTLE_CREATE_FLAG))
                .setBottleGetTimes(BottleApi.A_DAY + day.videos.getOrDefault(PbMoment.MomentVideoFlag.BOTTLE_GET_FLAG, 0) - day.bottlesPicked)
                .setBottleGetVideoTimes(videosLeft(me.uid, PbMoment.MomentVideoFlag.BOTTLE_GET_FLAG))
                .setSignInTimes(sign[0]).setFillSignInVideoTimes(sign[1]).build();
    }

    private PbMoment.MomentCreateV2QueryResponse create(Store.Account me, PbMoment.MomentCreateV2Query q) {
        if (q.getText().isBlank() && q.getMt() == PbMoment.MomentType.TEXT) throw new Store.Refusal(400, "Nothing to post");
        if (times(me).getMomentTimes() <= 0) throw new Store.Refusal(403, "No more moments today");
        day(me.uid).posts++;
        Post post = new Post(newId(), me.uid, System.currentTimeMillis(), q);
        posts.put(post.id, post);
        for (String tag : new LinkedHashSet<>(q.getTagsList())) if (!tag.isBlank()) tagUses.merge(tag, 1L, Long::sum);
        for (PbMoment.MomentNoticeUserEntry user : q.getUsersList()) {
            tell(user.getUid(), me.uid, PbMoment.MomentMyMsgType.ToMsgType, PbMoment.MomentMyMsgSource.FromMomAt, post, null);
        }
        return PbMoment.MomentCreateV2QueryResponse.getDefaultInstance();
    }

    /** A moment everyone sees, or one for friends that the caller, its poster or a friend of the poster, sees. */
    boolean visible(Post post, Store.Account me) {
        return !post.deleted && (post.q.getVisible() != PbMoment.MomentVisibleType.FriendVisible
                || post.uid == me.uid || store.account(post.uid).friends.containsKey(me.uid));
    }

    private Stream<Comment> myComments(Post post, Store.Account me) {
        return comments.values().stream().filter(c -> c.mid == post.id && c.uid == me.uid && !c.deleted);
    }

    private long hotScore(Post post) {
        return post.zans.size() + 2L * commentsOf(post.id, 0).count();
    }

    PbMoment.Moment moment(Post post, Store.Account me) {
        JsonArray users = new JsonArray();
        for (PbMoment.MomentNoticeUserEntry u : post.q.getUsersList()) {
            JsonObject user = new JsonObject();
            user.addProperty("name", u.getName());
            user.addProperty("uid", u.getUid());
            users.add(user);
        }
        Zan mine = post.zans.get(me.uid);
        return PbMoment.Moment.newBuilder().setId(post.id).setUid(post.uid).setCreatedAt(post.ctm / 1000)
                .setStatus(PbMoment.MomentReviewStatus.PASS).setGender(post.q.getGender())
                .setComments((int) comments.values().stream().filter(c -> c.mid == post.id && !c.deleted).count())
                .setZans(post.zans.size()).setScore(hotScore(post)).setOpt(post.q.getFlag()).setIsZan(mine != null)
                .setNickname(post.q.getNickname()).setZanCtm(mine == null ? 0 : mine.ctm)
                .setComCtm(myComments(post, me).mapToLong(c -> c.ctm).max().orElse(0))
                .setTags(String.join(",", post.q.getTagsList())).setTid(users.size() == 0 ? "" : users.toString())
                .setPath(post.q.getPath()).setLatitude(post.q.getLatitude()).setLongitude(post.q.getLongitude()).build();
    }

    /**
     * The feed: 1 latest, 3 friends' and 4 mine page by the id before offset (newest first); 2 hot
     * (most liked and commented), 5 liked and 6 commented by me page by the offset. The feed's three
     * tabs (1-3) keep the gender and distance (km) its filter asks for.
     */
    private PbMoment.MomentListV3QueryResponse list(Store.Account me, PbMoment.MomentListV3Query q) {
        int type = q.getTypeValue();
        Stream<Post> all = posts.values().stream().filter(p -> visible(p, me));
        if (type <= 3) {
            all = all.filter(p -> q.getGender() == PbMoment.MomentGender.UN_USE_GENDER || p.q.getGender() == q.getGender())
                    .filter(p -> q.getDistance() <= 0 || p.q.getLatitude() == 0 && p.q.getLongitude() == 0
                            || km(q.getLatitude(), q.getLongitude(), p.q.getLatitude(), p.q.getLongitude()) <= q.getDistance());
        }
        ToLongFunction<Post> order = p -> p.id;
        switch (type) {
            case 1: break;
            case 2: order = p -> hotScore(p) * 1_000_000 + p.id; break;
            case 3: all = all.filter(p -> me.friends.containsKey(p.uid)); break;
            case 4: all = all.filter(p -> p.uid == me.uid); break;
            case 5: all = all.filter(p -> p.zans.containsKey(me.uid)); order = p -> p.zans.get(me.uid).ctm; break;
            case 6: all = all.filter(p -> myComments(p, me).findAny().isPresent());
                order = p -> myComments(p, me).mapToLong(c -> c.ctm).max().orElse(0); break;
            default: throw new Store.Refusal(400, "No such list type: " + type);
        }
        boolean byCursor = type == 1 || type == 3 || type == 4;
        if (byCursor) all = all.filter(p -> p.id < q.getOffset());
        List<Post> page = all.sorted(Comparator.comparingLong(order).reversed()).skip(byCursor ? 0 : q.getOffset())
                .limit(q.getLimit() > 0 ? q.getLimit() : Long.MAX_VALUE).collect(Collectors.toList());
        PbMoment.MomentListV3QueryResponse.Builder reply = PbMoment.MomentListV3QueryResponse.newBuilder();
        page.forEach(p -> reply.addData(moment(p, me)));
        return reply.build();
    }

    /**
     * Moments with the tag (bare, or as a moment's tag shows it: "# hiking"), or whose text holds
     * the word, newest or hottest first.
     */
    private PbMoment.MomentSearchListQueryResponse search(Store.Account me, PbMoment.MomentSearchListQuery q) {
        String tag = q.getTag().startsWith("# ") ? q.getTag().substring(2) : q.getTag(), word = tag.toLowerCase(Locale.ROOT);
        List<Post> found = posts.values().stream().filter(p -> visible(p, me))
                .filter(p -> p.q.getTagsList().contains(tag) || !word.isBlank() && p.q.getText().toLowerCase(Locale.ROOT).contains(word))
                .sorted(Comparator.comparingLong((Post p) -> q.getLatestFirst() ? p.id : hotScore(p) * 1_000_000 + p.id).reversed())
                .collect(Collectors.toList());
        PbMoment.MomentSearchListQueryResponse.Builder reply = PbMoment.MomentSearchListQueryResponse.newBuilder().setTotal(found.size());
        found.stream().skip(q.getSkip()).limit(q.getLimit() > 0 ? q.getLimit() : Long.MAX_VALUE).forEach(p -> reply.addData(moment(p, me)));
        return reply.build();
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Likes or unlikes a moment (cid 0) or a comment; a like tells the author. */
    private PbMoment.MomentZanQueryResponse zan(Store.Account me, PbMoment.MomentZanQuery q) {
        Post post = post(q.getMid());
        if (!visible(post, me)) throw new Store.Refusal(404, "No such moment");
        if (q.getType() == PbMoment.MomentZanType.CommentZan) {
            Comment comment = comment(q.getCid());
            if (comment.zans.remove(me.uid)) return PbMoment.MomentZanQueryResponse.getDefaultInstance();
            comment.zans.add(me.uid);
            tell(comment.uid, me.uid, PbMoment.MomentMyMsgType.ZanMsgType, PbMoment.MomentMyMsgSource.FromComZan, post, comment);
        } else {
            if (post.zans.remove(me.uid) != null) return PbMoment.MomentZanQueryResponse.getDefaultInstance();
            post.zans.put(me.uid, new Zan(newId(), me.uid, System.currentTimeMillis()));
            tell(post.uid, me.uid, PbMoment.MomentMyMsgType.ZanMsgType, PbMoment.MomentMyMsgSource.FromMomZan, post, null);
        }
        return PbMoment.MomentZanQueryResponse.getDefaultInstance();
    }

    /** A comment, or a reply (pid) to one; the poster, the one replied to and those named are told. */
    private PbMoment.MomentCommentAddQueryResponse comment(Store.Account me, PbMoment.MomentCommentAddQuery q) {
        Post post = post(q.getMid());
        if (!visible(post, me)) throw new Store.Refusal(404, "No such moment");
        if ((post.q.getFlag() & 1) != 0 && post.uid != me.uid) throw new Store.Refusal(403, "Comments are closed on this moment");
        if (q.getContent().isBlank()) throw new Store.Refusal(400, "Empty comment");
        long replyUid = q.getPid() == 0 ? 0 : comment(q.getPid()).uid;
        if (q.getPid() != 0 && comment(q.getPid()).mid != post.id) throw new Store.Refusal(400, "The comment is on another moment");
        Comment comment = new Comment(newId(), me.uid, replyUid, System.currentTimeMillis(), q);
        comments.put(comment.id, comment);
        Set<Long> told = new LinkedHashSet<>(List.of(me.uid));
        for (long to : new long[]{post.uid, replyUid}) {
            if (to != 0 && told.add(to)) tell(to, me.uid, PbMoment.MomentMyMsgType.ComMsgType, PbMoment.MomentMyMsgSource.FromCom, post, comment);
        }
        for (PbMoment.MomentNoticeUserEntry user : q.getUsersList()) {
            if (told.add(user.getUid())) tell(user.getUid(), me.uid, PbMoment.MomentMyMsgType.ToMsgType, PbMoment.MomentMyMsgSource.FromComAt, post, comment);
        }
        return PbMoment.MomentCommentAddQueryResponse.newBuilder().setId(comment.id).build();
    }

    private PbMoment.MomentCommentEntry entry(Comment c, Store.Account me) {
        Comment parent = c.pid == 0 ? null : comments.get(c.pid);
        return PbMoment.MomentCommentEntry.newBuilder().setId(c.id).setUid(c.uid).setMid(c.mid).setPid(c.pid)
                .setContent(c.q.getContent()).setCtm(c.ctm).setZans(c.zans.size()).setIsZan(c.zans.contains(me.uid))
                .setFlag(c.q.getCannotHi() ? 2 : 0).addAllUsers(c.q.getUsersList()).setReply(c.q.getReply())
                .setReplyUid(c.replyUid).setReplyName(parent == null ? "" : store.account(parent.uid).name)
                .setSubCounts((int) commentsOf(c.mid, c.id).count())
                .setIsHi(calls.values().stream().anyMatch(k -> k.getCid() == me.uid && k.getComId() == c.id)).build();
    }

    /**
     * A message to [to] (not the sender itself): its path is the moment's content JSON (its text) with the
     * message's content (the comment's text, else the moment's), and the moment, comment, kind and whether
     * [to] posted the moment, as the list reads them.
     */
    private void tell(long to, long from, PbMoment.MomentMyMsgType type, PbMoment.MomentMyMsgSource source, Post post, Comment comment) {
        if (to == from || !store.accounts.containsKey(to)) return;
        JsonObject path;
        try {
            path = JsonParser.parseString(post.q.getPath()).getAsJsonObject();
        } catch (RuntimeException e) {
            path = new JsonObject();
        }
        if (!path.has("text")) path.addProperty("text", post.q.getText());
        path.addProperty("content", comment != null ? comment.q.getContent() : post.q.getText());
        path.addProperty("mid", post.id);
        path.addProperty("cid", comment == null ? 0 : comment.id);
        path.addProperty("type", source.name());
        path.addProperty("isAuthor", post.uid == to);
        msgs.computeIfAbsent(to, k -> new ArrayList<>())
                .add(new Msg(newId(), from, System.currentTimeMillis(), type, path.toString(), post.q.getMt()));
    }

    /** A greeting to a moment's poster (or a commenter), unless the moment turns greetings off; one waiting greeting each. */
    private PbMoment.MomentCallQueryResponse call(Store.Account me, PbMoment.MomentCallQuery q) {
        Post post = post(q.getMid());
        store.account(q.getUid());
        if (q.getUid() == me.uid) throw new Store.Refusal(400, "Cannot greet oneself");
        if (q.getUid() == post.uid && (post.q.getFlag() & 2) != 0) throw new Store.Refusal(403, "This moment takes no greetings");
        if (q.getContent().isBlank()) throw new Store.Refusal(400, "Empty greeting");
        boolean waiting = calls.values().stream().anyMatch(c -> c.getCid() == me.uid && c.getUid() == q.getUid()
                && c.getStatus() == PbMoment.MomentCallStatus.UN_USE_CALL);
        if (waiting) throw new Store.Refusal(409, "You greeted this user already");
        long id = newId();
        calls.put(id, PbMoment.MomentCall.newBuilder().setId(id).setUid(q.getUid()).setCid(me.uid).setMid(q.getMid())
                .setComId(q.getComId()).setContent(q.getContent()).setCreatedAt(System.currentTimeMillis() / 1000).setSign(q.getSign()));
        return PbMoment.MomentCallQueryResponse.getDefaultInstance();
    }
}
