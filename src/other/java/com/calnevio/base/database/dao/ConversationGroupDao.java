/*
 * Declares the Room queries for the `conversation_group` table, where rows are grouped by `gid`
 * and ordered and addressed by `hash`. Single-row updates and deletes match on `hash`. The
 * blocking methods are marked for worker threads, while the methods taking a `Continuation` are
 * suspend-style and run off the caller's thread. Paging is keyed on `hash`: pages older than a key
 * come back newest-first (`hash < key`, DESC), and newer pages come back oldest-first (`hash >
 * key`, ASC). Several page queries leave out rows of types 50001, 50002, 48 and 50004.
 * `DefaultImpls` fills in an omitted `limit`.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.ConversationGroupTable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface ConversationGroupDao extends BaseIgnoreDao<ConversationGroupTable> {
    /**
     * Takes the row with the highest `hash` for the group, or null when the group has no rows.
     */
    @WorkerThread
    @Query("SELECT * FROM conversation_group WHERE gid = :gid ORDER BY hash DESC LIMIT 1")
    @Nullable
    ConversationGroupTable getLatestMessage(long gid);

    /**
     * The results mix all requested groups into one list, sorted by `hash` descending rather than
     * grouped by `gid`.
     */
    @WorkerThread
    @Query("SELECT * FROM conversation_group WHERE gid IN (:gidList) ORDER BY hash DESC")
    @NotNull
    List<ConversationGroupTable> getByGids(@NotNull Long[] gidList);

    /**
     * Has no DISTINCT, so a `gid` appears once for every row it owns.
     */
    @WorkerThread
    @Query("SELECT gid FROM conversation_group")
    @NotNull
    List<Long> getAllGids();

    /**
     * The bound is inclusive, so the row whose hash equals `hash` is also removed; returns the
     * number of rows deleted.
     */
    @WorkerThread
    @Query("DELETE FROM conversation_group WHERE gid = :gid AND hash <= :hash")
    int deleteUpToHash(long gid, long hash);

    /**
     * Same inclusive bound as `deleteUpToHash`, but only rows whose `fid` equals `uid` are
     * removed.
     */
    @WorkerThread
    @Query("DELETE FROM conversation_group WHERE gid = :gid AND fid = :uid AND hash <= :hash")
    int deleteUserMessagesUpTo(long gid, long uid, long hash);

    /**
     * Returns null when the group has no rows; the query is identical to `findLatestHash`.
     */
    @WorkerThread
    @Query("SELECT hash FROM conversation_group WHERE gid = :gid ORDER BY hash DESC LIMIT 1")
    @Nullable
    Long getLatestHash(long gid);

    /**
     * Not limited to one group, so every row with this hash in any group is removed.
     */
    @WorkerThread
    @Query("DELETE FROM conversation_group WHERE hash = :midHash")
    void deleteByHash(long midHash);

    @WorkerThread
    @Query("DELETE FROM conversation_group WHERE gid = :gid")
    void deleteByGid(long gid);

    /**
     * Removes every row in the table, across all groups.
     */
    @WorkerThread
    @Query("DELETE FROM conversation_group")
    void clearAll();

    @WorkerThread
    @Query("SELECT hash FROM conversation_group WHERE gid = :gid ORDER BY hash DESC LIMIT 1")
    @Nullable
    Long findLatestHash(long gid);

    /**
     * Returns null when nothing matches; if several rows share the hash, only one of them is
     * returned.
     */
    @WorkerThread
    @Query("SELECT * FROM conversation_group WHERE hash = :key")
    @Nullable
    ConversationGroupTable getByHash(long key);

    /**
     * Both time bounds are inclusive and only types 2, 3, 7 and 4 are kept; the rows are ordered
     * by `hash` ascending, not by `time`.
     */
    @WorkerThread
    @Query("SELECT * FROM conversation_group WHERE (gid = :gid) AND (time >= :start) AND (time <= :end) AND (type = 2 OR type = 3 OR type = 7 OR type = 4) ORDER BY hash ASC")
    @NotNull
    List<ConversationGroupTable> getByTimeRange(long gid, long start, long end);

    /**
     * Rows of types 2 and 3 only, oldest hash first, with no limit.
     */
    @WorkerThread
    @Query("SELECT * FROM conversation_group WHERE (gid = :gid) AND (type = 2 OR type = 3) ORDER BY hash ASC")
    @NotNull
    List<ConversationGroupTable> getByGidAndTypes23(long gid);

    @WorkerThread
    @Query("SELECT * FROM conversation_group WHERE (gid = :gid) AND (type = 4) ORDER BY hash ASC")
    @NotNull
    List<ConversationGroupTable> getType4Messages(long gid);

    @WorkerThread
    @Query("SELECT * FROM conversation_group WHERE (gid = :gid) AND (type = 7) ORDER BY hash ASC")
    @NotNull
    List<ConversationGroupTable> getType7Messages(long gid);

    /**
     * Matches by `hash` alone, so every row with that hash in any group is updated.
     */
    @WorkerThread
    @Query("UPDATE conversation_group SET receipt = :receipt WHERE hash = :midHash")
    void updateReceipt(long midHash, int receipt);

    @WorkerThread
    @Query("UPDATE conversation_group SET receipt = 1 WHERE hash = :midHash")
    void markReceiptRead(long midHash);

    @WorkerThread
    @Query("UPDATE conversation_group SET file = :path WHERE hash = :hash")
    void updateFilePath(long hash, @NotNull String path);

    @WorkerThread
    @Query("UPDATE conversation_group SET sent = :status WHERE hash = :midHash")
    void updateSentStatus(long midHash, int status);

    @WorkerThread
    @Query("UPDATE conversation_group SET voice = 1 WHERE hash = :midHash")
    void markVoicePlayed(long midHash);

    /**
     * Parameters are bound by name, so their Java order differs from the SQL order without effect:
     * `anonymousHash` goes to `ayh` and `anonymousName` goes to `ayn`.
     */
    @WorkerThread
    @Query("UPDATE conversation_group SET ayh = :anonymousHash, ayn = :anonymousName WHERE hash = :midHash")
    void updateAnonymousIdentity(long anonymousHash, long midHash, @NotNull String anonymousName);

    @WorkerThread
    @Query("UPDATE conversation_group SET giftGetter = :giftGetter WHERE hash = :midHash")
    void updateGiftGetter(long midHash, long giftGetter);

    /**
     * Hash is strictly below `key`, newest first; with hashes 10, 20, 30, 40, key 35 and limit 2,
     * the result is 30 then 20.
     */
    @Query("SELECT * FROM conversation_group WHERE gid = :gid AND hash < :key ORDER BY hash DESC LIMIT :limit")
    @Nullable
    Object getPageBeforeHash(long gid, long key, int limit, @NotNull Continuation<? super List<ConversationGroupTable>> continuation);

    /**
     * Hash is strictly above `key`, oldest first; with hashes 10, 20, 30, 40, key 15 and limit 2,
     * the result is 20 then 30.
     */
    @Query("SELECT * FROM conversation_group WHERE gid = :gid AND hash > :key ORDER BY hash ASC LIMIT :limit")
    @Nullable
    Object getNewerPageForGid(long gid, long key, int limit, @NotNull Continuation<? super List<ConversationGroupTable>> continuation);

    /**
     * The bound is inclusive, so the row at `midHash` comes first, followed by every later row
     * with no limit.
     */
    @Query("SELECT * FROM conversation_group WHERE gid = :gid AND hash >= :midHash ORDER BY hash ASC")
    @Nullable
    Object getFromHash(long gid, long midHash, @NotNull Continuation<? super List<ConversationGroupTable>> continuation);

    /**
     * Same as `getFromHash` but capped at `limit` rows, with the row at `key` included when it
     * exists.
     */
    @Query("SELECT * FROM conversation_group WHERE gid = :gid AND hash >= :key ORDER BY hash ASC LIMIT :limit")
    @Nullable
    Object getFromHashPage(long gid, long key, int limit, @NotNull Continuation<? super List<ConversationGroupTable>> continuation);

    /**
     * The newest `limit` rows, newest first.
     */
    @Query("SELECT * FROM conversation_group WHERE gid = :gid ORDER BY hash DESC LIMIT :limit")
    @Nullable
    Object getLatestPage(long gid, int limit, @NotNull Continuation<? super List<ConversationGroupTable>> continuation);

    @Query("DELETE FROM conversation_group WHERE gid = :gid")
    @Nullable
    Object deleteByGidAsync(long gid, @NotNull Continuation<? super Unit> continuation);

    @Query("UPDATE conversation_group SET rpStatus = :status WHERE hash = :midHash")
    @Nullable
    Object updateRpStatus(long midHash, long status, @NotNull Continuation<? super Unit> continuation);

    @Query("UPDATE conversation_group SET sent = :status WHERE hash = :midHash")
    @Nullable
    Object updateSentStatusAsync(long midHash, int status, @NotNull Continuation<? super Unit> continuation);

    @Query("DELETE FROM conversation_group WHERE hash = :midHash")
    @Nullable
    Object deleteByHashAsync(long midHash, @NotNull Continuation<? super Unit> continuation);

    @Query("DELETE FROM conversation_group")
    @Nullable
    Object deleteAllAsync(@NotNull Continuation<? super Unit> continuation);

    @Query("SELECT * FROM conversation_group WHERE hash = :key")
    @Nullable
    Object getByHashAsync(long key, @NotNull Continuation<? super ConversationGroupTable> continuation);

    @Query("SELECT * FROM conversation_group WHERE gid = :gid ORDER BY hash DESC LIMIT 1")
    @Nullable
    Object getLatestMessageAsync(long gid, @NotNull Continuation<? super ConversationGroupTable> continuation);

    /**
     * The type filter is applied before LIMIT, so a page holds up to `limit` rows of the remaining
     * types even when excluded rows sit between them.
     */
    @Query("SELECT * FROM conversation_group WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND gid = :gid ORDER BY hash DESC LIMIT :limit")
    @Nullable
    Object queryLatestPage(long gid, int limit, @NotNull Continuation<? super List<ConversationGroupTable>> continuation);

    // 加载更旧的消息（向上翻页）
    @Query("SELECT * FROM conversation_group WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND gid = :gid AND hash < :key ORDER BY hash DESC LIMIT :limit")
    @Nullable
    Object getOlderPageExcludingSystem(long gid, long key, int limit, @NotNull Continuation<? super List<ConversationGroupTable>> continuation);

    // 加载更新的消息（向下翻页）
    @Query("SELECT * FROM conversation_group WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND gid = :gid AND hash > :key ORDER BY hash ASC LIMIT :limit")
    @Nullable
    Object getNewerPageExcludingSystem(long gid, long key, int limit, @NotNull Continuation<? super List<ConversationGroupTable>> continuation);

    // 加载到指定锚点（含锚点）
    @Query("SELECT * FROM conversation_group WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND gid = :gid AND hash <= :key ORDER BY hash DESC LIMIT :limit")
    @Nullable
    Object getPageUpToHash(long gid, long key, int limit, @NotNull Continuation<? super List<ConversationGroupTable>> continuation);

    /**
     * Keeps only rows with type 4097 and `shareId` 2, newest first, with no limit.
     */
    @Query("SELECT * FROM conversation_group WHERE (type = 4097 AND shareId = 2) AND gid = :gid ORDER BY hash DESC")
    @Nullable
    Object getSharedMessages(long gid, @NotNull Continuation<? super List<ConversationGroupTable>> continuation);

    // 投票：获取所有投票记录（type=55）
    @Query("SELECT * FROM conversation_group WHERE gid=:gid AND type=55 ORDER BY hash ASC")
    @Nullable
    Object getVotes(long gid, @NotNull Continuation<? super List<ConversationGroupTable>> continuation);

    // 投票：按 voteId 获取所有投票记录（type=55）
    @Query("SELECT * FROM conversation_group WHERE gid=:gid AND type=55 AND voteId=:voteId ORDER BY id DESC LIMIT :limit ")
    @Nullable
    Object queryVotes(long gid, @NotNull byte[] voteId, int limit, @NotNull Continuation<? super List<ConversationGroupTable>> continuation);

    // 投票：按 voteId 获取所有投票记录（type=55）
    @Query("SELECT * FROM conversation_group WHERE gid=:gid AND type=55 AND voteId=:voteId ORDER BY id DESC LIMIT :limit")
    @NotNull
    List<ConversationGroupTable> queryVotesIO(long gid, @NotNull byte[] voteId, int limit);

    // 投票：删除某个会话下与 voteId 相关的所有消息记录
    @Query("DELETE FROM conversation_group WHERE gid=:gid AND voteId=:voteId")
    @Nullable
    Object deleteVotes(long gid, @NotNull byte[] voteId, @NotNull Continuation<? super Unit> continuation);

    /**
     * Keeps only rows sent by `uid` whose `ayh` is 0 and whose hash is strictly below `hash`,
     * newest first.
     */
    @Query("SELECT * FROM conversation_group WHERE gid=:gid AND fid=:uid AND hash<:hash AND ayh=0 ORDER BY hash DESC LIMIT :limit")
    @Nullable
    Object getPageBeforeHashForUser(long gid, long uid, long hash, int limit, @NotNull Continuation<? super List<ConversationGroupTable>> continuation);

    /**
     * Holds only its single `INSTANCE`, and the private constructor prevents any other instance.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }

    // 默认参数：未传 limit 时使用 Integer.MAX_VALUE
    final class DefaultImpls {
        /**
         * Bit 4 of `mask` marks `limit` as omitted; with mask 4 any passed limit becomes
         * Integer.MAX_VALUE, and with mask 0 and limit 5 the query uses 5. A non-null `handler`
         * throws instead of querying.
         */
        public static Object queryVotes$default(ConversationGroupDao dao, long gid, byte[] voteId, int limit,
                Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryVotes");
            }
            return dao.queryVotes(gid, voteId, (mask & 4) != 0 ? Integer.MAX_VALUE : limit, continuation);
        }

        /**
         * Same mask rule as `queryVotes$default`, applied to the blocking query, which returns its
         * list directly.
         */
        public static List queryVotesIO$default(ConversationGroupDao dao, long gid, byte[] voteId, int limit, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryVotesIO");
            }
            return dao.queryVotesIO(gid, voteId, (mask & 4) != 0 ? Integer.MAX_VALUE : limit);
        }
    }
}
