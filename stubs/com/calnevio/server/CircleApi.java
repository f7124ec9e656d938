// Part of the replacement for the app's backend, which does not exist here: group circles. It keeps
// each group's circle (name, avatar, intro, post permission, audit switch, tags), the posts of its
// members with their comments, likes, rewards, pins and audit, the notices of comments and likes
// to the users they concern, users' circle backgrounds, report reasons and reports, and answers
// the /circle/* requests of the circle screens from that state; /topic/list lists the topics of
// the data file topics.json, /topic/create posts under one (a post of no group, seen by all,
// under the topic's gid: TOPIC with the topic's id, as CircleDynamicBean reads it; its likes,
// comments and detail go by the /circle/ paths) and /topic/hot/list, /topic/latest/list and
// /topic/hot/recommend list a topic's posts; /circle/hot/list and
// /circle/latest/list list the posts the caller sees, for the circle tab.
package com.calnevio.server;

import com.dorlarix.im.PbGroupCircle;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dorlarix.im.PbUserCircle;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class CircleApi {
    /** Posts a user may make in a day before the client asks for an image captcha. */
    private static final int POSTS_BEFORE_CAPTCHA = 20;
    /** Top-level comments answered for each post when the comments of several posts are asked for. */
    private static final int COMMENTS_PER_POST = 3;
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /** The bit a topic post's gid carries (gid ushr 55 == 1), over the topic's id. */
    private static final long TOPIC = 1L << 55;

    /** One group's circle: its settings and tags. */
    static final class Circle {
        final long gid;
        String name = "", avatar = "", intro = "";
        /** Who may post: 0 not opened, 1 all members, 2 owner and admins, 3 admins. */
        int seti;
        boolean audit;
        /** Tags by id, in the order the owner set. */
        final Map<Long, Tag> tags = new LinkedHashMap<>();
        /** When the last post was made (0 for none). */
        long lastPostTm;

        Circle(long gid) {
            this.gid = gid;
        }

        PbGroupCircle.GroupCircleInfo info() {
            return PbGroupCircle.GroupCircleInfo.newBuilder().setGid(gid).setName(name).setAvatar(avatar)
                    .setIntro(intro).setSetiValue(seti).setTm(lastPostTm).build();
        }
    }

    static final class Tag {
        final long id;
        final String tag;
        long views, uses;

        Tag(long id, String tag) {
            this.id = id;
            this.tag = tag;
        }
    }

    /** A post in a group's circle. */
    static final class Post {
        final long id, gid, uid, ctm, tid, amous;
        final String content, text;
        /** Bit 0: comments allowed; the other bits as the client sets them. lk GCK_All: seen outside the group too. */
        final int seti;
        final int lk;
        final Set<Long> zans = new LinkedHashSet<>();
        long score;
        /** Pending: made while the circle audits posts, and not passed by the owner yet. */
        boolean top, deleted, pending;

        Post(long id, long gid, long uid, long ctm, PbGroupCircle.GroupCircleCreateQuery query) {
            this.id = id;
            this.gid = gid;
            this.uid = uid;
            this.ctm = ctm;
            this.tid = query.getTid();
            this.amous = query.getAmous();
            this.content = query.getContent();
            this.text = query.getText();
            this.seti = query.getSeti();
            this.lk = query.getLkValue();
        }
    }

    static final class Comment {
        final long id, gid, cid, uid, pid, tid, ctm;
        final String content;
        final Set<Long> zans = new LinkedHashSet<>();
        boolean deleted;

        Comment(long id, long gid, long cid, long uid, long pid, long tid, long ctm, String content) {
            this.id = id;
            this.gid = gid;
            this.cid = cid;
            this.uid = uid;
            this.pid = pid;
            this.tid = tid;
            this.ctm = ctm;
            this.content = content;
        }
    }

    private final Store store;
    private final Map<Long, Circle> circles = new HashMap<>();
    private final Map<Long, Post> posts = new LinkedHashMap<>();
    private final Map<Long, Comment> comments = new LinkedHashMap<>();
    /** The notices of each user, oldest first. */
    private final Map<Long, List<PbGroupCircle.GroupCircleMsg>> notices = new HashMap<>();
    /** Each user's circle background (an uploaded file's path). */
    private final Map<Long, String> backgrounds = new HashMap<>();
    /** The reasons a post (type 1) or a comment (type 2) can be reported for. */
    private final Map<Integer, List<String>> reportReasons = new HashMap<>();
    /** The reports received: the reporter and the report. */
    private final List<Map.Entry<Long, PbGroupCircle.GroupCircleReportQuery>> reports = new ArrayList<>();
    private long nextPostId = 1, nextCommentId = 1, nextTagId = 1, nextNoticeId = 1;

    CircleApi(Store store, HttpApi http) {
        this.store = store;
        reportReasons.put(1, List.of("Spam or advertising", "Pornography", "Violence or abuse", "Fraud", "Other"));
        reportReasons.put(2, List.of("Spam or advertising", "Abuse or harassment", "Other"));
        http.on("/circle/info", (b, me, ex) -> info(PbGroupCircle.GroupCircleInfoQuery.parseFrom(b)));
        http.on("/circle/info/set", (b, me, ex) -> setInfo(me, PbGroupCircle.GroupCircleInfoSetQuery.parseFrom(b)));
        http.on("/circle/tag/list", (b, me, ex) -> tags(PbGroupCircle.GroupCircleTagListQuery.parseFrom(b)));
        http.on("/circle/tag/view", (b, me, ex) -> viewTag(PbGroupCircle.GroupCircleViewTagQuery.parseFrom(b)));
        http.on("/circle/tag/create", (b, me, ex) -> createTag(me, PbGroupCircle.GroupCircleTagCreateQuery.parseFrom(b)));
        http.on("/circle/tag/delete", (b, me, ex) -> deleteTag(me, PbGroupCircle.GroupCircleTagDeleteQuery.parseFrom(b)));
        http.on("/circle/tag/edit", (b, me, ex) -> sortTags(me, PbGroupCircle.GroupCircleTagEditSort.parseFrom(b)));
        http.on("/circle/create", (b, me, ex) -> create(me, PbGroupCircle.GroupCircleCreateQuery.parseFrom(b)));
        http.on("/circle/detail", (b, me, ex) -> detail(me, PbGroupCircle.GroupCircleDetailQuery.parseFrom(b)));
        http.on("/circle/list", (b, me, ex) -> list(me, PbGroupCircle.GroupCircleListQuery.parseFrom(b)));
        http.on("/circle/top/list", (b, me, ex) -> topList(me, PbGroupCircle.GroupCircleTopListQuery.parseFrom(b)));
        http.on("/circle/top", (b, me, ex) -> top(me, PbGroupCircle.GroupCircleTopQuery.parseFrom(b)));
        http.on("/circle/audit/list", (b, me, ex) -> auditList(me, PbGroupCircle.GroupCircleAuditListQuery.parseFrom(b)));
        http.on("/circle/audit/pass", (b, me, ex) -> audit(me, PbGroupCircle.GroupCircleAuditQuery.parseFrom(b)));
        http.on("/circle/delete", (b, me, ex) -> delete(me, PbGroupCircle.GroupCircleDeleteQuery.parseFrom(b)));
        http.on("/circle/all/list", (b, me, ex) -> allList(me, PbGroupCircle.GroupCricleAllListQuery.parseFrom(b)));
        http.on("/circle/user/all/list", (b, me, ex) -> userAllList(me, PbGroupCircle.UserGroupCricleAllListQuery.parseFrom(b)));
        http.on("/circle/comment/create", (b, me, ex) -> comment(me, PbGroupCircle.GroupCircleCommentCreateQuery.parseFrom(b)));
        http.on("/circle/comment/list", (b, me, ex) -> commentList(me, PbGroupCircle.GroupCircleCommentListQuery.parseFrom(b)));
        http.on("/circle/mult/comment/list", (b, me, ex) -> multCommentList(me, PbGroupCircle.GroupCircleMultCommentListQuery.parseFrom(b)));
        http.on("/circle/comment/detail", (b, me, ex) -> commentDetail(me, PbGroupCircle.GroupCircleCommentDetailQuery.parseFrom(b)));
        http.on("/circle/comment/delete", (b, me, ex) -> deleteComment(me, PbGroupCircle.GroupCircleCommentDeleteQuery.parseFrom(b)));
        http.on("/circle/user/comment/list", (b, me, ex) -> userCommentList(me, PbUserCircle.UserCircleCommentListQuery.parseFrom(b)));
        http.on("/circle/zan", (b, me, ex) -> zan(me, PbGroupCircle.GroupCircleZanQuery.parseFrom(b)));
        http.on("/circle/score/giving", (b, me, ex) -> reward(me, PbGroupCircle.GroupCircleScoreGivingQuery.parseFrom(b)));
        http.on("/circle/report/reasons", (b, me, ex) -> reasons(PbGroupCircle.GroupCircleReportReasonQuery.parseFrom(b)));
        http.on("/circle/report", (b, me, ex) -> report(me, PbGroupCircle.GroupCircleReportQuery.parseFrom(b)));
        http.on("/circle/recommend/list", (b, me, ex) -> recommend(PbGroupCircle.RecommendGroupCircleQuery.parseFrom(b)));
        http.on("/circle/user/join", (b, me, ex) -> joined(me, PbGroupCircle.GroupCircleUserJoinQuery.parseFrom(b)));
        http.on("/circle/msgs", (b, me, ex) -> msgs(me, PbGroupCircle.GroupCircleMsgsQuery.parseFrom(b)));
        http.on("/circle/msg/nums", (b, me, ex) -> msgNums(me, PbGroupCircle.GroupCircleMsgNumsQuery.parseFrom(b)));
        http.on("/circle/latest/info", (b, me, ex) -> latest(me, PbGroupCircle.GroupCircleLatestQuery.parseFrom(b)));
        http.on("/circle/user/info", (b, me, ex) -> PbGroupCircle.UserCircleInfoQueryResponse.newBuilder()
                .setAvatar(backgrounds.getOrDefault(PbGroupCircle.UserCircleInfoQuery.parseFrom(b).getUid(), "")).build());
        http.on("/circle/user/info/set", (b, me, ex) -> {
            backgrounds.put(me.uid, PbGroupCircle.ModifyUserCircleInfoQuery.parseFrom(b).getAvatar());
            return PbGroupCircle.ModifyUserCircleInfoQueryResponse.getDefaultInstance();
        });
        // Topics are set up by the service's operators: the data file topics.json lists them.
        http.on("/topic/list", (b, me, ex) -> topics());
        http.on("/topic/create", (b, me, ex) -> createTopicPost(me, PbGroupCircle.TopicCreateQuery.parseFrom(b)));
        http.on("/topic/hot/list", (b, me, ex) -> {
            PbGroupCircle.TopicHotListQuery query = PbGroupCircle.TopicHotListQuery.parseFrom(b);
            List<Post> found = topicPosts(query.getTid(), p -> p.zans.size() + commentCount(p));
            return PbGroupCircle.TopicHotListQueryResponse.newBuilder().setTotal(found.size())
                    .addAllData(slice(found, query.getStart(), query.getLimit(), me)).build();
        });
        http.on("/topic/latest/list", (b, me, ex) -> {
            PbGroupCircle.TopicLatestListQuery query = PbGroupCircle.TopicLatestListQuery.parseFrom(b);
            List<Post> found = topicPosts(query.getTid(), p -> 0);
            return PbGroupCircle.TopicLatestListQueryResponse.newBuilder().setTotal(found.size())
                    .addAllData(slice(found, query.getStart(), query.getLimit(), me)).build();
        });
        // A topic post's detail shows its topic's hot posts.
        http.on("/topic/hot/recommend", (b, me, ex) -> PbGroupCircle.TopicRecommendListQueryResponse.newBuilder()
                .addAllData(slice(topicPosts(PbGroupCircle.TopicRecommendListQuery.parseFrom(b).getTid(), p -> p.zans.size() + commentCount(p)), 0, 0, me)).build());
        http.on("/circle/hot/list", (b, me, ex) -> {
            PbGroupCircle.HotGroupCircleQuery query = PbGroupCircle.HotGroupCircleQuery.parseFrom(b);
            List<Post> found = posts.values().stream().filter(p -> visible(p, me) && (query.getAmous() || p.amous == 0))
                    .sorted(Comparator.comparingLong((Post p) -> p.zans.size() + commentCount(p)).thenComparingLong(p -> p.id).reversed())
                    .collect(Collectors.toList());
            return PbGroupCircle.HotGroupCircleQueryResponse.newBuilder()
                    .addAllData(slice(found, query.getStart(), query.getLimit(), me)).build();
        });
        http.on("/circle/latest/list", (b, me, ex) -> {
            PbGroupCircle.LatestGroupCircleQuery query = PbGroupCircle.LatestGroupCircleQuery.parseFrom(b);
            List<Post> found = page(posts.values().stream().filter(p -> visible(p, me) && (query.getAmous() || p.amous == 0)),
                    query.getAid(), 0).collect(Collectors.toList());
            return PbGroupCircle.LatestGroupCircleQueryResponse.newBuilder().setMore(query.getLimit() > 0 && found.size() > query.getLimit())
                    .addAllData(slice(found, 0, query.getLimit(), me)).build();
        });
    }

    /** A post under a topic of topics.json: it belongs to no group (gid TOPIC | tid) and everyone sees it. */
    private PbGroupCircle.TopicCreateQueryResponse createTopicPost(Store.Account me, PbGroupCircle.TopicCreateQuery query) {
        if (topics().getDataList().stream().noneMatch(t -> t.getId() == query.getTid()))
            throw new Store.Refusal(404, "No such topic: " + query.getTid());
        if (query.getContent().isEmpty()) throw new Store.Refusal(400, "No content");
        Post post = new Post(nextPostId++, TOPIC | query.getTid(), me.uid, System.currentTimeMillis(), PbGroupCircle.GroupCircleCreateQuery.newBuilder()
                .setTid(query.getTid()).setContent(query.getContent()).setText(query.getText()).setSeti((int) query.getSeti())
                .setLk(PbGroupCircle.GroupCircleLk.GCK_All).build());
        posts.put(post.id, post);
        return PbGroupCircle.TopicCreateQueryResponse.getDefaultInstance();
    }

    /** The live posts of a topic, highest [order] first, then newest first. */
    private List<Post> topicPosts(long tid, ToLongFunction<Post> order) {
        return posts.values().stream().filter(p -> p.gid == (TOPIC | tid) && !p.deleted)
                .sorted(Comparator.comparingLong(order).thenComparingLong(p -> p.id).reversed()).collect(Collectors.toList());
    }

    /** The posts from index start, at most limit (all for 0), as the app reads them. */
    private List<PbGroupCircle.GroupCircle> slice(List<Post> found, long start, long limit, Store.Account me) {
        return found.stream().skip(start).limit(limit > 0 ? limit : Long.MAX_VALUE).map(p -> wire(p, me)).collect(Collectors.toList());
    }

    private PbGroupCircle.TopicListQueryResponse topics() {
        PbGroupCircle.TopicListQueryResponse.Builder reply = PbGroupCircle.TopicListQueryResponse.newBuilder();
        for (JsonElement e : PayState.array(PayState.of(store).config("topics.json"), "topics")) {
            JsonObject t = e.getAsJsonObject();
            reply.addData(PbGroupCircle.Topic.newBuilder().setId(PayState.num(t, "id")).setName(PayState.str(t, "name"))
                    .setType((int) PayState.num(t, "type")).setDesc(PayState.str(t, "desc")));
        }
        return reply.build();
    }

    /** The circle of an existing group, made (not opened) on first use. */
    private Circle circle(long gid) {
        store.group(gid);
        return circles.computeIfAbsent(gid, Circle::new);
    }

    /** Whether uid takes part in gid's posts: a group's members, everyone in a topic's. */
    private boolean member(long gid, long uid) {
        if (gid >>> 55 == 1) return true;
        Store.Group group = store.groups.get(gid);
        return group != null && group.members.contains(uid);
    }

    private boolean owner(long gid, long uid) {
        Store.Group group = store.groups.get(gid);
        return group != null && group.owner == uid;
    }

    private Post post(long cid) {
        Post post = posts.get(cid);
        if (post == null) throw new Store.Refusal(404, "No such post: " + cid);
        return post;
    }

    private Comment liveComment(long ccid) {
        Comment comment = comments.get(ccid);
        if (comment == null || comment.deleted) throw new Store.Refusal(404, "No such comment: " + ccid);
        return comment;
    }

    /**
     * Whether [me] sees the post: not deleted, for all or for the group's members only (lk unset),
     * and while pending (in the owner's audit list) only for its poster.
     */
    private boolean visible(Post post, Store.Account me) {
        return !post.deleted && (post.lk == PbGroupCircle.GroupCircleLk.GCK_All_VALUE || member(post.gid, me.uid))
                && (!post.pending || post.uid == me.uid);
    }

    private PbGroupCircle.GroupCircle wire(Post post, Store.Account me) {
        Circle circle = circles.get(post.gid);
        Tag tag = circle == null ? null : circle.tags.get(post.tid);
        return PbGroupCircle.GroupCircle.newBuilder().setId(post.id).setGid(post.gid).setUid(post.uid).setAid(post.id)
                .setContent(post.content).setCtm(post.ctm).setComments(commentCount(post)).setZans(post.zans.size())
                .setIsZan(post.zans.contains(me.uid)).setLkValue(post.lk).setScore(post.score).setSeti(post.seti)
                .setTag(tag == null ? "" : tag.tag).setTid(post.tid).build();
    }

    private int commentCount(Post post) {
        return (int) comments.values().stream().filter(c -> c.cid == post.id && !c.deleted).count();
    }

    /** Newest first, after the id cursor (none for 0), at most limit (all for 0). */
    private Stream<Post> page(Stream<Post> found, long cursor, long limit) {
        Stream<Post> sorted = found.sorted(Comparator.comparingLong((Post p) -> p.id).reversed())
                .filter(p -> cursor <= 0 || p.id < cursor);
        return limit > 0 ? sorted.limit(limit) : sorted;
    }

    private PbGroupCircle.GroupCircleInfoQueryResponse info(PbGroupCircle.GroupCircleInfoQuery query) {
        Circle circle = circle(query.getGid());
        return PbGroupCircle.GroupCircleInfoQueryResponse.newBuilder().setName(circle.name).setAvatar(circle.avatar)
                .setIntro(circle.intro).setAudit(circle.audit).setSetiValue(circle.seti).build();
    }

    /**
     * The owner sets each field given (a non-empty text, a non-zero seti). Audit is on when sent
     * true; a query that sets nothing else sets audit to its value, which is how it is turned off.
     */
    private PbGroupCircle.GroupCircleInfoSetQueryResponse setInfo(Store.Account me, PbGroupCircle.GroupCircleInfoSetQuery query) {
        Circle circle = circle(query.getGid());
        if (!owner(circle.gid, me.uid)) throw new Store.Refusal(403, "Only the group owner sets up its circle");
        boolean other = false;
        if (!query.getName().isEmpty()) { circle.name = query.getName(); other = true; }
        if (!query.getAvatar().isEmpty()) { circle.avatar = query.getAvatar(); other = true; }
        if (!query.getIntro().isEmpty()) { circle.intro = query.getIntro(); other = true; }
        if (query.getSetiValue() != 0) { circle.seti = query.getSetiValue(); other = true; }
        if (query.getAudit() || !other) circle.audit = query.getAudit();
        return PbGroupCircle.GroupCircleInfoSetQueryResponse.getDefaultInstance();
    }

    private PbGroupCircle.GroupCircleTagListQueryResponse tags(PbGroupCircle.GroupCircleTagListQuery query) {
        PbGroupCircle.GroupCircleTagListQueryResponse.Builder reply = PbGroupCircle.GroupCircleTagListQueryResponse.newBuilder();
        for (Tag tag : circle(query.getGid()).tags.values()) {
            reply.addTags(PbGroupCircle.GroupCircleTag.newBuilder().setId(tag.id).setTag(tag.tag).setViews(tag.views).setUses(tag.uses));
        }
        return reply.build();
    }

    private PbGroupCircle.GroupCircleViewTagQueryResponse viewTag(PbGroupCircle.GroupCircleViewTagQuery query) {
        Tag tag = circle(query.getGid()).tags.get(query.getTid());
        if (tag == null) throw new Store.Refusal(404, "No such tag: " + query.getTid());
        tag.views++;
        return PbGroupCircle.GroupCircleViewTagQueryResponse.getDefaultInstance();
    }

    /** A new tag of the owner's circle; a name the circle has already is refused. */
    private PbGroupCircle.GroupCircleTagCreateQueryResponse createTag(Store.Account me, PbGroupCircle.GroupCircleTagCreateQuery query) {
        Circle circle = circle(query.getGid());
        if (!owner(circle.gid, me.uid)) throw new Store.Refusal(403, "Only the group owner makes tags");
        String name = query.getTag().trim();
        if (name.isEmpty()) throw new Store.Refusal(400, "No tag name");
        for (Tag tag : circle.tags.values()) if (tag.tag.equals(name)) throw new Store.Refusal(409, "The tag exists already");
        Tag tag = new Tag(nextTagId++, name);
        circle.tags.put(tag.id, tag);
        return PbGroupCircle.GroupCircleTagCreateQueryResponse.newBuilder().setTid(tag.id).build();
    }

    /** Removes the tag; its posts stay, without a tag. */
    private PbGroupCircle.GroupCircleTagDeleteQueryResponse deleteTag(Store.Account me, PbGroupCircle.GroupCircleTagDeleteQuery query) {
        Circle circle = circle(query.getGid());
        if (!owner(circle.gid, me.uid)) throw new Store.Refusal(403, "Only the group owner removes tags");
        if (circle.tags.remove(query.getTid()) == null) throw new Store.Refusal(404, "No such tag: " + query.getTid());
        return PbGroupCircle.GroupCircleTagDeleteQueryResponse.getDefaultInstance();
    }

    /** Puts the tags named first, in the order given. */
    private PbGroupCircle.GroupCircleTagEditSortResponse sortTags(Store.Account me, PbGroupCircle.GroupCircleTagEditSort query) {
        Circle circle = circle(query.getGid());
        if (!owner(circle.gid, me.uid)) throw new Store.Refusal(403, "Only the group owner sorts tags");
        Map<Long, Tag> sorted = new LinkedHashMap<>();
        for (long tid : query.getTidList()) if (circle.tags.containsKey(tid)) sorted.put(tid, circle.tags.get(tid));
        sorted.putAll(circle.tags);
        circle.tags.clear();
        circle.tags.putAll(sorted);
        return PbGroupCircle.GroupCircleTagEditSortResponse.getDefaultInstance();
    }

    /**
     * A post of a member: the owner always may post, the others when the circle is open to all
     * members (450 else); while the circle audits posts, the others' posts wait for the owner.
     * times is how many more posts the poster may make today before a captcha.
     */
    private PbGroupCircle.GroupCircleCreateQueryResponse create(Store.Account me, PbGroupCircle.GroupCircleCreateQuery query) {
        Circle circle = circle(query.getGid());
        if (!member(circle.gid, me.uid)) throw new Store.Refusal(403, "Not a member of group " + circle.gid);
        if (!owner(circle.gid, me.uid) && circle.seti != 1) throw new Store.Refusal(450, "Posting is not open to members");
        if (query.getContent().isEmpty()) throw new Store.Refusal(400, "No content");
        Tag tag = query.getTid() == 0 ? null : circle.tags.get(query.getTid());
        if (query.getTid() != 0 && tag == null) throw new Store.Refusal(404, "No such tag: " + query.getTid());
        long now = System.currentTimeMillis();
        Post post = new Post(nextPostId++, circle.gid, me.uid, now, query);
        post.pending = circle.audit && !owner(circle.gid, me.uid);
        posts.put(post.id, post);
        if (tag != null) tag.uses++;
        circle.lastPostTm = now;
        long today = posts.values().stream().filter(p -> p.uid == me.uid && p.ctm > now - DAY).count();
        return PbGroupCircle.GroupCircleCreateQueryResponse.newBuilder().setId(post.id).setCtm(now)
                .setTimes(Math.max(0, POSTS_BEFORE_CAPTCHA - today)).build();
    }

    /** A post; a deleted one answers with status 1 and no content. */
    private PbGroupCircle.GroupCircleDetailQueryResponse detail(Store.Account me, PbGroupCircle.GroupCircleDetailQuery query) {
        Post post = post(query.getCid());
        if (post.deleted) return PbGroupCircle.GroupCircleDetailQueryResponse.newBuilder().setId(post.id).setStatusValue(1).build();
        if (!visible(post, me)) throw new Store.Refusal(404, "No such post: " + post.id);
        PbGroupCircle.GroupCircle circle = wire(post, me);
        return PbGroupCircle.GroupCircleDetailQueryResponse.newBuilder().setId(post.id).setUid(post.uid)
                .setContent(post.content).setCtm(post.ctm).setComments(circle.getComments()).setZans(circle.getZans())
                .setIsZan(circle.getIsZan()).setLkValue(post.lk).setScore(post.score).setSeti(post.seti)
                .setTag(circle.getTag()).setTid(post.tid).build();
    }

    /**
     * A group's posts seen by the caller, newest first (oldest first without desc). With a tag or
     * a keyword, skip counts posts to leave out; else it is the id cursor of the last page.
     */
    private PbGroupCircle.GroupCircleListQueryResponse list(Store.Account me, PbGroupCircle.GroupCircleListQuery query) {
        circle(query.getGid());
        String keyword = query.getKeyword().toLowerCase(Locale.ROOT);
        List<Post> found = posts.values().stream()
                .filter(p -> p.gid == query.getGid() && visible(p, me) && (query.getAmous() || p.amous == 0))
                .filter(p -> query.getTid() == 0 || p.tid == query.getTid())
                .filter(p -> keyword.isEmpty() || p.content.toLowerCase(Locale.ROOT).contains(keyword))
                .sorted(Comparator.comparingLong((Post p) -> p.id).reversed()).collect(Collectors.toList());
        if (!query.getDesc()) java.util.Collections.reverse(found);
        boolean offset = query.getTid() != 0 || !keyword.isEmpty();
        Stream<Post> page = offset ? found.stream().skip(query.getSkip())
                : found.stream().filter(p -> query.getSkip() <= 0 || (query.getDesc() ? p.id < query.getSkip() : p.id > query.getSkip()));
        if (query.getLimit() > 0) page = page.limit(query.getLimit());
        PbGroupCircle.GroupCircleListQueryResponse.Builder reply = PbGroupCircle.GroupCircleListQueryResponse.newBuilder();
        page.forEach(p -> reply.addData(wire(p, me)));
        return reply.build();
    }

    private PbGroupCircle.GroupCircleTopListQueryResponse topList(Store.Account me, PbGroupCircle.GroupCircleTopListQuery query) {
        circle(query.getGid());
        PbGroupCircle.GroupCircleTopListQueryResponse.Builder reply = PbGroupCircle.GroupCircleTopListQueryResponse.newBuilder();
        page(posts.values().stream().filter(p -> p.gid == query.getGid() && p.top && visible(p, me)
                && (query.getAmous() || p.amous == 0)), 0, 0).forEach(p -> reply.addData(wire(p, me)));
        return reply.build();
    }

    /** The poster or the group owner pins or unpins a post. */
    private PbGroupCircle.GroupCircleTopQueryResponse top(Store.Account me, PbGroupCircle.GroupCircleTopQuery query) {
        Post post = post(query.getId());
        if (post.deleted || post.gid != query.getGid()) throw new Store.Refusal(404, "No such post: " + post.id);
        if (post.uid != me.uid && !owner(post.gid, me.uid)) throw new Store.Refusal(403, "Not your post");
        post.top = query.getTop();
        return PbGroupCircle.GroupCircleTopQueryResponse.getDefaultInstance();
    }

    /** The poster or the group owner deletes a post. */
    private PbGroupCircle.GroupCircleDeleteQueryResponse delete(Store.Account me, PbGroupCircle.GroupCircleDeleteQuery query) {
        Post post = post(query.getId());
        if (post.deleted || post.gid != query.getGid()) throw new Store.Refusal(404, "No such post: " + post.id);
        if (post.uid != me.uid && !owner(post.gid, me.uid)) throw new Store.Refusal(403, "Not your post");
        post.deleted = true;
        return PbGroupCircle.GroupCircleDeleteQueryResponse.getDefaultInstance();
    }

    /**
     * The pending posts of the groups named, oldest first after the id start_id: the caller's own
     * (im), or those of the groups the caller owns. Topics hold no pending posts.
     */
    private PbGroupCircle.GroupCircleAuditListQueryResponse auditList(Store.Account me, PbGroupCircle.GroupCircleAuditListQuery query) {
        PbGroupCircle.GroupCircleAuditListQueryResponse.Builder reply = PbGroupCircle.GroupCircleAuditListQueryResponse.newBuilder();
        if (query.getType() == PbGroupCircle.CircleTopicType.CTT_Topic_VALUE) return reply.build();
        Stream<Post> found = posts.values().stream().filter(p -> p.pending && !p.deleted && query.getGidList().contains(p.gid)
                && (query.getIm() ? p.uid == me.uid : owner(p.gid, me.uid)) && p.id > query.getStartId());
        (query.getLimit() > 0 ? found.limit(query.getLimit()) : found).forEach(p -> reply.addData(wire(p, me)));
        return reply.build();
    }

    /** The group owner passes the pending posts named, or turns them down (they are deleted). */
    private PbGroupCircle.GroupCircleAuditQueryResponse audit(Store.Account me, PbGroupCircle.GroupCircleAuditQuery query) {
        for (PbGroupCircle.Ginfo group : query.getIdList()) {
            if (!owner(group.getGid(), me.uid)) throw new Store.Refusal(403, "Only the group owner audits its circle");
            for (long id : group.getIdsList()) {
                Post post = posts.get(id);
                if (post == null || post.gid != group.getGid() || !post.pending) continue;
                post.pending = false;
                post.deleted = !query.getPass();
            }
        }
        return PbGroupCircle.GroupCircleAuditQueryResponse.getDefaultInstance();
    }

    /** The posts the caller sees in the groups named, newest first, by aid cursor. */
    private PbGroupCircle.GroupCricleAllListQueryResponse allList(Store.Account me, PbGroupCircle.GroupCricleAllListQuery query) {
        PbGroupCircle.GroupCricleAllListQueryResponse.Builder reply = PbGroupCircle.GroupCricleAllListQueryResponse.newBuilder();
        page(posts.values().stream().filter(p -> query.getGidsList().contains(p.gid) && visible(p, me)
                && (query.getAmous() || p.amous == 0)), query.getId(), query.getLimit())
                .forEach(p -> reply.addData(wire(p, me)));
        return reply.build();
    }

    /**
     * One user's posts (the caller's for uid 0) that the caller sees, newest first, by aid cursor;
     * anonymous posts only when asked for.
     */
    private PbGroupCircle.UserGroupCricleAllListQueryResponse userAllList(Store.Account me, PbGroupCircle.UserGroupCricleAllListQuery query) {
        long uid = query.getUid() == 0 ? me.uid : query.getUid();
        store.account(uid);
        PbGroupCircle.UserGroupCricleAllListQueryResponse.Builder reply = PbGroupCircle.UserGroupCricleAllListQueryResponse.newBuilder();
        page(posts.values().stream().filter(p -> p.uid == uid && visible(p, me)
                && (query.getAmous() || p.amous == 0)), query.getId(), query.getLimit())
                .forEach(p -> reply.addData(wire(p, me)));
        return reply.build();
    }

    /**
     * A comment of a member on a post (pid 0), or a reply under a comment (pid its id) to the user
     * tid; the post's author, or the user replied to, gets a notice.
     */
    private PbGroupCircle.GroupCircleCommentCreateQueryResponse comment(Store.Account me, PbGroupCircle.GroupCircleCommentCreateQuery query) {
        Post post = post(query.getCid());
        if (!visible(post, me) || post.gid != query.getGid()) throw new Store.Refusal(404, "No such post: " + post.id);
        if (!member(post.gid, me.uid)) throw new Store.Refusal(403, "Not a member of group " + post.gid);
        if (query.getContent().trim().isEmpty()) throw new Store.Refusal(400, "No content");
        if (query.getPid() != 0) {
            Comment parent = liveComment(query.getPid());
            if (parent.cid != post.id || parent.pid != 0) throw new Store.Refusal(400, "Not a comment of this post");
        }
        long now = System.currentTimeMillis();
        long to = query.getPid() == 0 ? post.uid : query.getTid();
        Comment comment = new Comment(nextCommentId++, post.gid, post.id, me.uid, query.getPid(), to, now, query.getContent());
        comments.put(comment.id, comment);
        notify(to, me.uid, post, comment.id, comment.pid, query.getPid() == 0 ? PbGroupCircle.GroupCircleNoticeType.ComCircleType
                : PbGroupCircle.GroupCircleNoticeType.ReplyComType, comment.content, query.getPcontent());
        long today = comments.values().stream().filter(c -> c.uid == me.uid && c.ctm > now - DAY).count();
        return PbGroupCircle.GroupCircleCommentCreateQueryResponse.newBuilder().setId(comment.id)
                .setTimes(Math.max(0, POSTS_BEFORE_CAPTCHA - today)).build();
    }

    /** A notice to [to] about the post, unless [to] did it. */
    private void notify(long to, long from, Post post, long ccid, long pid, PbGroupCircle.GroupCircleNoticeType type,
                        String content, String pcontent) {
        if (to == from || !store.accounts.containsKey(to)) return;
        notices.computeIfAbsent(to, k -> new ArrayList<>()).add(PbGroupCircle.GroupCircleMsg.newBuilder()
                .setId(nextNoticeId++).setCid(post.id).setCcid(ccid).setFid(from).setGid(post.gid)
                .setCtm(System.currentTimeMillis()).setType(type).setContent(content).setPcontent(pcontent)
                .setPid(pid).setCuid(post.uid).setAmous(post.amous).build());
    }

    private PbGroupCircle.GroupCircleComment.Builder wire(Comment comment, Store.Account me) {
        return PbGroupCircle.GroupCircleComment.newBuilder().setId(comment.id).setUid(comment.uid).setTid(comment.tid)
                .setContent(comment.content).setCtm(comment.ctm).setComments(replies(comment).size())
                .setZans(comment.zans.size()).setIsZan(comment.zans.contains(me.uid));
    }

    /** The live replies under a comment, newest first. */
    private List<Comment> replies(Comment comment) {
        return comments.values().stream().filter(c -> c.pid == comment.id && !c.deleted)
                .sorted(Comparator.comparingLong((Comment c) -> c.id).reversed()).collect(Collectors.toList());
    }

    /** A top-level comment with its reply count and its newest reply. */
    private PbGroupCircle.GroupCircleComment withReply(Comment comment, Store.Account me) {
        PbGroupCircle.GroupCircleComment.Builder wire = wire(comment, me);
        List<Comment> replies = replies(comment);
        if (!replies.isEmpty()) wire.setSecond(wire(replies.get(0), me));
        return wire.build();
    }

    /** The live comments of a post under pid (0: the top-level ones), by id cursor, newest first unless not desc. */
    private List<Comment> comments(long cid, long pid, long cursor, long limit, boolean desc) {
        Comparator<Comment> byId = Comparator.comparingLong(c -> c.id);
        Predicate<Comment> after = c -> cursor <= 0 || cursor == Long.MAX_VALUE || (desc ? c.id < cursor : c.id > cursor);
        Stream<Comment> found = comments.values().stream().filter(c -> c.cid == cid && c.pid == pid && !c.deleted)
                .filter(after).sorted(desc ? byId.reversed() : byId);
        return (limit > 0 ? found.limit(limit) : found).collect(Collectors.toList());
    }

    private PbGroupCircle.GroupCircleCommentListQueryResponse commentList(Store.Account me, PbGroupCircle.GroupCircleCommentListQuery query) {
        Post post = post(query.getCid());
        if (!visible(post, me)) throw new Store.Refusal(404, "No such post: " + post.id);
        PbGroupCircle.GroupCircleCommentListQueryResponse.Builder reply = PbGroupCircle.GroupCircleCommentListQueryResponse.newBuilder();
        for (Comment c : comments(post.id, query.getPid(), query.getSkip(), query.getLimit(), query.getDesc())) {
            reply.addData(query.getPid() == 0 ? withReply(c, me) : wire(c, me).build());
        }
        return reply.build();
    }

    /** For each post named that the caller sees, its newest top-level comments. */
    private PbGroupCircle.GroupCircleMultCommentListQueryResponse multCommentList(Store.Account me, PbGroupCircle.GroupCircleMultCommentListQuery query) {
        PbGroupCircle.GroupCircleMultCommentListQueryResponse.Builder reply = PbGroupCircle.GroupCircleMultCommentListQueryResponse.newBuilder();
        for (PbGroupCircle.GidCid id : query.getIdList()) {
            Post post = posts.get(id.getCid());
            if (post == null || !visible(post, me)) continue;
            PbGroupCircle.GroupCircleCommentList.Builder list = PbGroupCircle.GroupCircleCommentList.newBuilder()
                    .setGid(post.gid).setCid(post.id);
            for (Comment c : comments(post.id, 0, 0, COMMENTS_PER_POST, true)) list.addData(withReply(c, me));
            reply.addData(list);
        }
        return reply.build();
    }

    /** A comment; a deleted one answers with status 1. */
    private PbGroupCircle.GroupCircleCommentDetailQueryResponse commentDetail(Store.Account me, PbGroupCircle.GroupCircleCommentDetailQuery query) {
        Comment comment = comments.get(query.getCcid());
        if (comment == null) throw new Store.Refusal(404, "No such comment: " + query.getCcid());
        PbGroupCircle.GroupCircleComment wire = wire(comment, me).build();
        return PbGroupCircle.GroupCircleCommentDetailQueryResponse.newBuilder().setId(wire.getId()).setUid(wire.getUid())
                .setTid(wire.getTid()).setContent(comment.deleted ? "" : wire.getContent()).setCtm(wire.getCtm())
                .setComments(wire.getComments()).setZans(wire.getZans()).setIsZan(wire.getIsZan())
                .setStatusValue(comment.deleted ? 1 : 0).build();
    }

    /** The comment's author, the post's author or the group owner deletes a comment and its replies. */
    private PbGroupCircle.GroupCircleCommentDeleteQueryResponse deleteComment(Store.Account me, PbGroupCircle.GroupCircleCommentDeleteQuery query) {
        Comment comment = liveComment(query.getCcid());
        Post post = post(comment.cid);
        if (comment.uid != me.uid && post.uid != me.uid && !owner(post.gid, me.uid)) throw new Store.Refusal(403, "Not your comment");
        comment.deleted = true;
        for (Comment reply : replies(comment)) reply.deleted = true;
        return PbGroupCircle.GroupCircleCommentDeleteQueryResponse.getDefaultInstance();
    }

    /** The comments of a post (pid 0) or the replies under a comment, as the user-post detail reads them. */
    private PbUserCircle.UserCircleCommentListQueryResponse userCommentList(Store.Account me, PbUserCircle.UserCircleCommentListQuery query) {
        Post post = post(query.getCid());
        if (!visible(post, me)) throw new Store.Refusal(404, "No such post: " + post.id);
        PbUserCircle.UserCircleCommentListQueryResponse.Builder reply = PbUserCircle.UserCircleCommentListQueryResponse.newBuilder();
        for (Comment c : comments(post.id, query.getPid(), query.getSkip(), query.getLimit(), query.getDesc())) {
            reply.addData(PbUserCircle.UserCircleComment.newBuilder().setId(c.id).setUid(c.uid).setTid(c.tid)
                    .setContent(c.content).setCtm(c.ctm).setComments(replies(c).size()).setZans(c.zans.size())
                    .setIsZan(c.zans.contains(me.uid)));
        }
        return reply.build();
    }

    /** Likes or unlikes a post (ccid 0) or one of its comments; a like tells the author. */
    private PbGroupCircle.GroupCircleZanQueryResponse zan(Store.Account me, PbGroupCircle.GroupCircleZanQuery query) {
        Post post = post(query.getCid());
        if (!visible(post, me)) throw new Store.Refusal(404, "No such post: " + post.id);
        if (!member(post.gid, me.uid)) throw new Store.Refusal(403, "Not a member of group " + post.gid);
        Comment comment = query.getCcid() == 0 ? null : liveComment(query.getCcid());
        Set<Long> zans = comment == null ? post.zans : comment.zans;
        if (query.getIsZan() && zans.add(me.uid)) {
            notify(comment == null ? post.uid : comment.uid, me.uid, post, query.getCcid(), comment == null ? 0 : comment.pid,
                    comment == null ? PbGroupCircle.GroupCircleNoticeType.ZanCircleType : PbGroupCircle.GroupCircleNoticeType.ZanComType,
                    "", comment == null ? post.content : comment.content);
        } else if (!query.getIsZan()) {
            zans.remove(me.uid);
        }
        return PbGroupCircle.GroupCircleZanQueryResponse.getDefaultInstance();
    }

    /** A member rewards another's post with score, which the post counts. */
    private PbGroupCircle.GroupCircleScoreGivingQueryResponse reward(Store.Account me, PbGroupCircle.GroupCircleScoreGivingQuery query) {
        Post post = post(query.getCid());
        if (!visible(post, me)) throw new Store.Refusal(404, "No such post: " + post.id);
        if (!member(post.gid, me.uid)) throw new Store.Refusal(403, "Not a member of group " + post.gid);
        if (post.uid == me.uid) throw new Store.Refusal(400, "Cannot reward one's own post");
        if (query.getScore() <= 0) throw new Store.Refusal(400, "No score");
        post.score += query.getScore();
        return PbGroupCircle.GroupCircleScoreGivingQueryResponse.getDefaultInstance();
    }

    private PbGroupCircle.GroupCircleReportReasonQueryResponse reasons(PbGroupCircle.GroupCircleReportReasonQuery query) {
        PbGroupCircle.GroupCircleReportReasonQueryResponse.Builder reply = PbGroupCircle.GroupCircleReportReasonQueryResponse.newBuilder();
        List<String> reasons = reportReasons.getOrDefault(query.getTypeValue(), List.of());
        for (int i = 0; i < reasons.size(); i++) {
            reply.addData(PbGroupCircle.GroupCircleReportReason.newBuilder().setId(query.getTypeValue() * 100L + i + 1).setReason(reasons.get(i)));
        }
        return reply.build();
    }

    private PbGroupCircle.GroupCircleReportQueryResponse report(Store.Account me, PbGroupCircle.GroupCircleReportQuery query) {
        if (query.getRid() == 0) throw new Store.Refusal(400, "No reason");
        reports.add(Map.entry(me.uid, query));
        return PbGroupCircle.GroupCircleReportQueryResponse.getDefaultInstance();
    }

    /** The opened circles, the most lately posted in first, a page of start and limit. */
    private PbGroupCircle.RecommendGroupCircleQueryResponse recommend(PbGroupCircle.RecommendGroupCircleQuery query) {
        PbGroupCircle.RecommendGroupCircleQueryResponse.Builder reply = PbGroupCircle.RecommendGroupCircleQueryResponse.newBuilder();
        Stream<Circle> open = circles.values().stream().filter(c -> c.seti > 0 && store.groups.containsKey(c.gid))
                .sorted(Comparator.comparingLong((Circle c) -> c.lastPostTm).reversed().thenComparingLong(c -> c.gid))
                .skip(Math.max(0, query.getStart()));
        (query.getLimit() > 0 ? open.limit(query.getLimit()) : open).forEach(c -> reply.addGc(c.info()));
        return reply.build();
    }

    /** The circle of each group named that the caller is a member of. */
    private PbGroupCircle.GroupCircleUserJoinQueryResponse joined(Store.Account me, PbGroupCircle.GroupCircleUserJoinQuery query) {
        PbGroupCircle.GroupCircleUserJoinQueryResponse.Builder reply = PbGroupCircle.GroupCircleUserJoinQueryResponse.newBuilder();
        for (long gid : query.getGidsList()) if (member(gid, me.uid)) reply.addGc(circle(gid).info());
        return reply.build();
    }

    private static boolean ofTypes(PbGroupCircle.GroupCircleMsg notice, List<PbGroupCircle.GroupCircleNoticeType> types) {
        return types.isEmpty() || types.contains(notice.getType());
    }

    /** My notices of the types named, newest first, before the id cursor (skip). */
    private PbGroupCircle.GroupCircleMsgsQueryResponse msgs(Store.Account me, PbGroupCircle.GroupCircleMsgsQuery query) {
        List<PbGroupCircle.GroupCircleMsg> mine = new ArrayList<>(notices.getOrDefault(me.uid, List.of()));
        java.util.Collections.reverse(mine);
        Stream<PbGroupCircle.GroupCircleMsg> found = mine.stream().filter(n -> ofTypes(n, query.getTypesList()))
                .filter(n -> query.getSkip() <= 0 || n.getId() < query.getSkip());
        return PbGroupCircle.GroupCircleMsgsQueryResponse.newBuilder()
                .addAllData((query.getLimit() > 0 ? found.limit(query.getLimit()) : found).collect(Collectors.toList())).build();
    }

    /** How many of my notices of the types named came after ctm. */
    private PbGroupCircle.GroupCircleMsgNumsQueryResponse msgNums(Store.Account me, PbGroupCircle.GroupCircleMsgNumsQuery query) {
        long n = notices.getOrDefault(me.uid, List.of()).stream()
                .filter(m -> m.getCtm() > query.getCtm() && ofTypes(m, query.getTypesList())).count();
        return PbGroupCircle.GroupCircleMsgNumsQueryResponse.newBuilder().setNums(n).build();
    }

    /** Whether any of the groups named got a post the caller sees after tm. */
    private PbGroupCircle.GroupCircleLatestQueryResponse latest(Store.Account me, PbGroupCircle.GroupCircleLatestQuery query) {
        boolean has = posts.values().stream().anyMatch(p -> query.getGidsList().contains(p.gid) && visible(p, me)
                && p.ctm > query.getTm());
        return PbGroupCircle.GroupCircleLatestQueryResponse.newBuilder().setHas(has).build();
    }
}
