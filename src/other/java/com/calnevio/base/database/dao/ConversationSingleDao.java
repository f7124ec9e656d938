/*
 * Declares the Room queries over the conversation_single table, where rows are grouped by owner
 * and identified by hash. Blocking methods marked @WorkerThread and suspend-style methods taking a
 * Continuation cover lookups, paging, status updates and deletes, and several pairs run identical
 * SQL in both styles. Many reads split rows by one test, mf bit 2 clear and burn <= 0, against its
 * exact complement, mf bit 2 set or burn > 0, so the "Unburned" queries and the
 * "Visible"/"BurnOrSecret" queries never return the same row. Paging queries use hash both as sort
 * key and as cursor. DefaultImpls resolves a default limit for two recall queries.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.ConversationSingleTable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Room builds the implementation from these annotations and checks each SQL string against the
 * ConversationSingleTable entity when the project is built.
 */
@Dao
public interface ConversationSingleDao extends BaseIgnoreDao<ConversationSingleTable> {
    
    /**
     * Returns null when no row has this hash; the call blocks, so it must run off the main thread.
     */
    @WorkerThread
    @Query("SELECT * FROM conversation_single WHERE hash = :key")
    @Nullable
    ConversationSingleTable getByHash(long key);
    
    /**
     * The row with the highest hash for the owner wins; null when the owner has no rows.
     * getLatestByOwnerSuspend runs the same SQL as a suspend call.
     */
    @WorkerThread
    @Query("SELECT * FROM conversation_single WHERE owner = :owner ORDER BY hash DESC LIMIT 1")
    @Nullable
    ConversationSingleTable getLatestByOwner(long owner);
    
    /**
     * Same SQL as getLatestHashByOwner, reading only the hash column; the boxed Long lets an owner
     * with no rows yield null rather than 0.
     */
    @WorkerThread
    @Query("SELECT hash FROM conversation_single WHERE owner = :owner ORDER BY hash DESC LIMIT 1")
    @Nullable
    Long getLatestHash(long owner);
    
    @Query("SELECT hash FROM conversation_single WHERE owner = :owner ORDER BY hash DESC LIMIT 1")
    @Nullable
    Long getLatestHashByOwner(long owner);
    
    /**
     * One entry per row, not per owner: with no DISTINCT, an owner with five rows appears five
     * times, in no defined order.
     */
    @WorkerThread
    @Query("SELECT owner FROM conversation_single")
    @NotNull
    List<Long> queryOwners();
    
    /**
     * Blocking form of updateSentSuspend; a hash that matches no row changes nothing and raises no
     * error.
     */
    @WorkerThread
    @Query("UPDATE conversation_single SET sent = :status WHERE hash = :midHash")
    void updateSent(long midHash, int status);
    
    @Query("UPDATE conversation_single SET sent = :status WHERE hash = :midHash")
    @Nullable
    Object updateSentSuspend(long midHash, int status, @NotNull Continuation<? super Unit> continuation);
    
    /**
     * Writes the fixed value 1, so repeated calls leave the row as it was.
     */
    @WorkerThread
    @Query("UPDATE conversation_single SET voice = 1 WHERE hash = :midHash")
    void updateVoice(long midHash);
    
    /**
     * Example: owner 10 and midHash 500 set receipt 2 on owner 10's rows with hash ≤ 500 whose fid
     * is not 10, type is not 50001 and sent is 0. The receipt != 2 guard skips rows already at 2,
     * so a repeated call updates no rows.
     */
    @WorkerThread
    @Query("UPDATE conversation_single SET receipt = 2 WHERE owner = :owner AND fid != :owner AND hash <= :midHash AND type != 50001 AND sent == 0 AND receipt != 2")
    void markReceiptRead(long owner, long midHash);
    
    /**
     * Returns the number of rows changed, 0 when the hash is absent; it overwrites any earlier
     * receipt value, including 2.
     */
    @Query("UPDATE conversation_single SET receipt = 1 WHERE hash = :midHash")
    int markReceiptDelivered(long midHash);
    
    /**
     * Returns the changed-row count like markReceiptDelivered, but writes whatever receipt value
     * is passed.
     */
    @Query("UPDATE conversation_single SET receipt = :receipt WHERE hash = :midHash")
    int updateReceipt(long midHash, int receipt);
    
    @WorkerThread
    @Query("UPDATE conversation_single SET file = :path WHERE hash = :hash")
    void updateFilePath(long hash, @NotNull String path);
    
    /**
     * These three suspend deletes run the same SQL as deleteByHash, deleteByOwner and deleteAll.
     */
    @Query("DELETE FROM conversation_single WHERE hash = :midHash")
    @Nullable
    Object deleteByHashSuspend(long midHash, @NotNull Continuation<? super Unit> continuation);
    
    @Query("DELETE FROM conversation_single WHERE owner = :owner")
    @Nullable
    Object deleteByOwnerSuspend(long owner, @NotNull Continuation<? super Unit> continuation);
    
    @Query("DELETE FROM conversation_single")
    @Nullable
    Object deleteAllSuspend(@NotNull Continuation<? super Unit> continuation);
    
    /**
     * Oldest first (ascending hash), unlike the paging queries below, which return newest first.
     */
    @WorkerThread
    @Query("SELECT * FROM conversation_single WHERE (owner = :uid) AND (type = 2 OR type = 3) ORDER BY hash ASC")
    @NotNull
    List<ConversationSingleTable> queryChatByUid(long uid);
    
    @WorkerThread
    @Query("SELECT * FROM conversation_single WHERE (owner = :uid) AND (type = 4) ORDER BY hash ASC")
    @NotNull
    List<ConversationSingleTable> queryByUidType4(long uid);
    
    @WorkerThread
    @Query("SELECT * FROM conversation_single WHERE (owner = :uid) AND (type = 7) ORDER BY hash ASC")
    @NotNull
    List<ConversationSingleTable> queryByUidType7(long uid);
    
    /**
     * Both time bounds are inclusive, and the type set is the union of those read by
     * queryChatByUid, queryByUidType4 and queryByUidType7.
     */
    @WorkerThread
    @Query("SELECT * FROM conversation_single WHERE (owner = :uid) AND (time >= :start) AND (time <= :end) AND (type = 2 OR type = 3 OR type = 7 OR type = 4) ORDER BY hash ASC")
    @NotNull
    List<ConversationSingleTable> queryCallsInTimeRange(long uid, long start, long end);
    
    @Query("UPDATE conversation_single SET rpStatus = :status WHERE hash = :midHash")
    @Nullable
    Object updateRpStatus(long midHash, long status, @NotNull Continuation<? super Unit> continuation);
    
    @WorkerThread
    @Query("UPDATE conversation_single SET giftGetter = :giftGetter WHERE hash = :midHash")
    void updateGiftGetter(long midHash, long giftGetter);
    
    @WorkerThread
    @Query("DELETE FROM conversation_single WHERE owner = :owner")
    void deleteByOwner(long owner);

    /**
     * Removes only rows with hash ≤ the given hash that also pass the mf/burn test used by
     * queryUnburnedPage; rows with mf bit 2 set or burn > 0 are kept. Runs synchronously.
     */
    @Query("DELETE FROM conversation_single WHERE owner = :owner AND hash <=:hash AND (0 == (mf & 2) AND burn <= 0)")
    void deleteOlderThanByOwner(long owner,long hash);
    
    @WorkerThread
    @Query("DELETE FROM conversation_single")
    void deleteAll();
    
    /**
     * Newest first; limit caps the row count, and in SQLite a negative limit means no cap.
     */
    @Query("SELECT * FROM conversation_single WHERE (type != 50002 AND type != 48 AND type != 50004) AND owner = :owner ORDER BY hash DESC LIMIT :limit")
    @Nullable
    Object queryRecentMessages(long owner, int limit, @NotNull Continuation<? super List<ConversationSingleTable>> continuation);
    
    /**
     * The strict hash < key leaves out the cursor row: with hashes 1 to 10, key 6 and limit 3 give
     * 5, 4, 3. Passing the last hash of one page as the next key continues without overlap.
     */
    @Nullable
    @Query("SELECT * FROM conversation_single WHERE owner = :owner AND (0 = (mf & 2) AND burn <= 0) AND hash < :key ORDER BY hash DESC LIMIT :limit")
    Object queryPageBeforeHash(long owner, long key, int limit, @NotNull Continuation<? super List<ConversationSingleTable>> continuation);

    /**
     * Unlike queryPageBeforeHash, this includes the row at midHash itself and drops types 50001
     * and 50002 instead of filtering on mf/burn.
     */
    @Nullable
    @Query("SELECT * FROM conversation_single WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND owner = :owner AND hash <= :midHash ORDER BY hash DESC LIMIT :limit")
    Object queryPageUpToHash(long owner, long midHash, int limit, @NotNull Continuation<? super List<ConversationSingleTable>> continuation);
    
    @Nullable
    @Query("SELECT * FROM conversation_single WHERE owner = :owner AND (type != 50001 AND type != 48  AND type != 50004) AND hash < :key AND (0 != (mf & 2) OR burn > 0)ORDER BY hash DESC LIMIT :limit")
    Object queryVisiblePageBefore(long owner, long key, int limit, @NotNull Continuation<? super List<ConversationSingleTable>> continuation);
    
    @Nullable
    @Query("SELECT * FROM conversation_single WHERE owner = :owner AND (type != 50001 AND type != 48  AND type != 50004) AND (0 != (mf & 2) OR burn > 0) ORDER BY hash DESC LIMIT :limit")
    Object queryVisiblePage(long owner, int limit, @NotNull Continuation<? super List<ConversationSingleTable>> continuation);
    
    /**
     * Ascending with hash > midHash: with hashes 1 to 10, midHash 6 and limit 3 give 7, 8, 9, the
     * forward counterpart of the descending pages.
     */
    @Nullable
    @Query("SELECT * FROM conversation_single WHERE (type != 50001 AND type != 50002 AND type != 48  AND type != 50004) AND owner = :owner AND hash > :midHash ORDER BY hash ASC LIMIT :limit")
    Object queryPageAfterHash(long owner, long midHash, int limit, @NotNull Continuation<? super List<ConversationSingleTable>> continuation);
    
    /**
     * Has no limit and returns every matching row from midHash onward, midHash included;
     * queryBurnOrSecretFromHash runs the same SQL as a blocking call.
     */
    @Nullable
    @Query("SELECT * FROM conversation_single WHERE owner = :owner AND (type != 50001 AND type != 48  AND type != 50004) AND (0 != (mf & 2) OR burn > 0) AND hash >= :midHash ORDER BY hash ASC")
    Object queryVisibleFromHashSuspend(long owner, long midHash, @NotNull Continuation<? super List<ConversationSingleTable>> continuation);
    
    @Query("SELECT * FROM conversation_single WHERE owner = :owner AND (type != 50001 AND type != 48  AND type != 50004) AND (0 != (mf & 2) OR burn > 0) ORDER BY hash DESC")
    @Nullable
    Object queryVisibleByOwner(long owner, @NotNull Continuation<? super List<ConversationSingleTable>> continuation);
    
    /**
     * COUNT yields 0 when nothing matches, never null; rows whose fid equals myUid and rows of
     * type 50003 are not counted.
     */
    @Query("SELECT COUNT(hash) FROM conversation_single WHERE owner == :owner AND (type != 50003) AND fid != :myUid AND (0 != (mf & 2) OR burn > 0)")
    @Nullable
    Object countVisibleFromOthers(long owner, long myUid, @NotNull Continuation<? super Integer> continuation);
    
    @NotNull
    @Query("SELECT * FROM conversation_single WHERE owner = :owner AND (type != 50001 AND type != 48  AND type != 50004) AND (0 != (mf & 2) OR burn > 0) AND hash >= :midHash ORDER BY hash ASC")
    List<ConversationSingleTable> queryBurnOrSecretFromHash(long owner, long midHash);
    
    /**
     * Returns null both when the hash is absent and when the row fails the mf/burn or type filter.
     */
    @Nullable
    @Query("SELECT * FROM conversation_single WHERE (0 != (mf & 2) OR burn > 0) AND (type != 50001 AND type != 48  AND type != 50004) AND hash = :key ")
    Object getVisibleByHash(long key, @NotNull Continuation<? super ConversationSingleTable> continuation);

    /**
     * Takes the complement of getVisibleByHash's mf/burn test and applies no type filter.
     */
    @Nullable
    @Query("SELECT * FROM conversation_single WHERE hash = :key AND (0 = (mf & 2) AND burn <= 0)")
    Object getUnburnedByHash(long key, @NotNull Continuation<? super ConversationSingleTable> continuation);
    
    /**
     * Same SQL as queryBilateralRecallNeedNoticeIo; rows with brStatus 1 but a null brKey are
     * skipped.
     */
    @Nullable
    @Query("SELECT * FROM conversation_single WHERE owner = :owner AND brStatus == 1 "
            + " AND brKey IS NOT NULL"
            + " ORDER BY hash DESC LIMIT :limitCount")
    Object queryBrRecallPending(
            long owner,
            int limitCount,
            @NotNull Continuation<? super List<ConversationSingleTable>> continuation
    );
    
    /**
     * Filters by fid rather than owner and matches only brStatus 100 on type 50001 rows.
     */
    @Nullable
    @Query("SELECT * FROM conversation_single WHERE fid = :fid AND type=50001 AND brStatus == 100"
            + " ORDER BY hash DESC LIMIT :limitCount")
    Object queryOpenBrRecallNeedNotice(
            long fid,
            int limitCount,
            @NotNull Continuation<? super List<ConversationSingleTable>> continuation
    );
    
    @WorkerThread
    @Query("SELECT * FROM conversation_single WHERE owner = :owner AND brStatus == 1 AND brKey IS NOT NULL ORDER BY hash DESC LIMIT :limitCount")
    @NotNull
    List<ConversationSingleTable> queryBilateralRecallNeedNoticeIo(long owner, int limitCount);
    
    @Nullable
    @Query("SELECT * FROM conversation_single WHERE owner = :owner AND (0 = (mf & 2) AND burn <= 0) ORDER BY hash DESC LIMIT :limit")
    Object queryUnburnedPage(long owner, int limit, @NotNull Continuation<? super List<ConversationSingleTable>> continuation);
    
    @Nullable
    @Query("SELECT * FROM conversation_single WHERE owner = :owner AND (0 = (mf & 2) AND burn <= 0) ORDER BY hash DESC")
    Object queryUnburnedByOwner(long owner, @NotNull Continuation<? super List<ConversationSingleTable>> continuation);
    
    @WorkerThread
    @Query("UPDATE conversation_single SET burnEnd = :end WHERE hash = :midHash")
    void updateBurnEnd(long midHash, long end);
    
    @WorkerThread
    @Query("DELETE FROM conversation_single WHERE hash = :midHash")
    void deleteByHash(long midHash);
    
    @Nullable
    @Query("SELECT * FROM conversation_single WHERE owner = :owner ORDER BY hash DESC LIMIT 1")
    Object getLatestByOwnerSuspend(long owner, @NotNull Continuation<? super ConversationSingleTable> continuation);
    
    /**
     * If several rows share the call id, the one with the highest hash is returned; null when none
     * match.
     */
    @WorkerThread
    @Nullable
    @Query("SELECT * FROM conversation_single WHERE voipCallId = :voipCallId ORDER BY hash DESC LIMIT 1")
    ConversationSingleTable getByVoipCallId(@NotNull String voipCallId);


    /**
     * Room binds each array element as its own parameter, so an empty array matches nothing and a
     * very large one can exceed SQLite's bound-parameter limit.
     */
    @WorkerThread
    @Query("SELECT * FROM conversation_single WHERE owner IN (:ownerList) ORDER BY hash DESC")
    @NotNull
    List<ConversationSingleTable> queryByOwnerList(@NotNull Long[] ownerList);

    /**
     * Blocking twin of queryUnburnedFromHashSuspend: ascending, unbounded, and inclusive of
     * midHash.
     */
    @NotNull
    @Query("SELECT * FROM conversation_single WHERE owner = :owner AND (0 = (mf & 2) AND burn <= 0) AND hash >= :midHash ORDER BY hash ASC")
    List<ConversationSingleTable> queryUnburnedFromHash(long owner, long midHash);

    @Nullable
    @Query("SELECT * FROM conversation_single WHERE owner = :owner AND (0 = (mf & 2) AND burn <= 0) AND hash >= :midHash ORDER BY hash ASC")
    Object queryUnburnedFromHashSuspend(long owner, long midHash, @NotNull Continuation<? super List<ConversationSingleTable>> continuation);


    /**
     * Empty holder with a single INSTANCE and a private constructor; it declares no other members.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }

    /**
     * Static entry points that pick the limit from the mask and then call the DAO instance passed
     * in as dao.
     */
    final class DefaultImpls {
        // Bit 2 of the mask selects the default limit (Integer.MAX_VALUE).
        public static List<ConversationSingleTable> queryBilateralRecallNeedNoticeIo$default(ConversationSingleDao dao, long owner, int limitCount, int mask, Object handler) {
            // Any non-null handler is rejected, so these helpers serve only plain calls.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryBilateralRecallNeedNoticeIo");
            }
            // Example: mask 2 ignores limitCount and passes Integer.MAX_VALUE, in effect no cap;
            // mask 0 passes limitCount unchanged.
            return dao.queryBilateralRecallNeedNoticeIo(owner, (mask & 2) != 0 ? Integer.MAX_VALUE : limitCount);
        }

        public static Object queryOpenBrRecallNeedNotice$default(ConversationSingleDao dao, long fid, int limitCount, Continuation<? super List<ConversationSingleTable>> continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryOpenBrRecallNeedNotice");
            }
            // Same mask rule as above, with the continuation passed through untouched.
            return dao.queryOpenBrRecallNeedNotice(fid, (mask & 2) != 0 ? Integer.MAX_VALUE : limitCount, continuation);
        }
    }
}
