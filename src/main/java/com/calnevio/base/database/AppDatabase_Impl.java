/*
 * Defines the full SQLite schema of one Room database and hands out its data-access objects.
 * Room's open helper drives the lifecycle: on a new file it calls createAllTables and then
 * onCreate. On every open it checks the stored identity hash. When the version is older, it runs
 * either onPreMigrate, the builder's migrations, onValidateSchema and onPostMigrate, or, under
 * destructive fallback, dropAllTables followed by createAllTables. It finishes with onOpen, which
 * binds the connection and starts the invalidation tracker that watches the tables named in
 * createInvalidationTracker. Each DAO getter builds its implementation once, on first use, and
 * clearAllTables empties the data tables in one transaction and then compacts the file.
 */
package com.calnevio.base.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.calnevio.base.database.dao.AnnouncementDao;
import com.calnevio.base.database.dao.AnnouncementDao_Impl;
import com.calnevio.base.database.dao.AppStaticDao;
import com.calnevio.base.database.dao.AppStaticDao_Impl;
import com.calnevio.base.database.dao.BatchMessageDao;
import com.calnevio.base.database.dao.BatchMessageDao_Impl;
import com.calnevio.base.database.dao.BubbleDao;
import com.calnevio.base.database.dao.BubbleDao_Impl;
import com.calnevio.base.database.dao.CircleCollectDao;
import com.calnevio.base.database.dao.CircleCollectDao_Impl;
import com.calnevio.base.database.dao.ConversationGroupDao;
import com.calnevio.base.database.dao.ConversationGroupDao_Impl;
import com.calnevio.base.database.dao.ConversationListDao;
import com.calnevio.base.database.dao.ConversationListDao_Impl;
import com.calnevio.base.database.dao.ConversationSingleDao;
import com.calnevio.base.database.dao.ConversationSingleDao_Impl;
import com.calnevio.base.database.dao.ConversationTopDao;
import com.calnevio.base.database.dao.ConversationTopDao_Impl;
import com.calnevio.base.database.dao.DRIdentityDao;
import com.calnevio.base.database.dao.DRIdentityDao_Impl;
import com.calnevio.base.database.dao.DRPreKeyDao;
import com.calnevio.base.database.dao.DRPreKeyDao_Impl;
import com.calnevio.base.database.dao.DRSessionDao;
import com.calnevio.base.database.dao.DRSessionDao_Impl;
import com.calnevio.base.database.dao.DRSignedPreKeyDao;
import com.calnevio.base.database.dao.DRSignedPreKeyDao_Impl;
import com.calnevio.base.database.dao.DraftDao;
import com.calnevio.base.database.dao.DraftDao_Impl;
import com.calnevio.base.database.dao.ECCIdentityDao;
import com.calnevio.base.database.dao.ECCIdentityDao_Impl;
import com.calnevio.base.database.dao.ECCPreKeyDao;
import com.calnevio.base.database.dao.ECCPreKeyDao_Impl;
import com.calnevio.base.database.dao.ECCSessionDao;
import com.calnevio.base.database.dao.ECCSessionDao_Impl;
import com.calnevio.base.database.dao.ECCSignedPreKeyDao;
import com.calnevio.base.database.dao.ECCSignedPreKeyDao_Impl;
import com.calnevio.base.database.dao.EmotionDao;
import com.calnevio.base.database.dao.EmotionDao_Impl;
import com.calnevio.base.database.dao.FileUploadDao;
import com.calnevio.base.database.dao.FileUploadDao_Impl;
import com.calnevio.base.database.dao.FriendLabelsDao;
import com.calnevio.base.database.dao.FriendLabelsDao_Impl;
import com.calnevio.base.database.dao.FtsDao;
import com.calnevio.base.database.dao.FtsDao_Impl;
import com.calnevio.base.database.dao.GooglePayDao;
import com.calnevio.base.database.dao.GooglePayDao_Impl;
import com.calnevio.base.database.dao.GroupCircleInfoDao;
import com.calnevio.base.database.dao.GroupCircleInfoDao_Impl;
import com.calnevio.base.database.dao.GroupHelperDao;
import com.calnevio.base.database.dao.GroupHelperDao_Impl;
import com.calnevio.base.database.dao.GroupHornCountDao;
import com.calnevio.base.database.dao.GroupHornCountDao_Impl;
import com.calnevio.base.database.dao.GroupInfoDao;
import com.calnevio.base.database.dao.GroupInfoDao_Impl;
import com.calnevio.base.database.dao.GroupMemberInfoDao;
import com.calnevio.base.database.dao.GroupMemberInfoDao_Impl;
import com.calnevio.base.database.dao.HitGameDao;
import com.calnevio.base.database.dao.HitGameDao_Impl;
import com.calnevio.base.database.dao.IgnoreUserDao;
import com.calnevio.base.database.dao.IgnoreUserDao_Impl;
import com.calnevio.base.database.dao.LargeGroupOfflineCountDao;
import com.calnevio.base.database.dao.LargeGroupOfflineCountDao_Impl;
import com.calnevio.base.database.dao.LargeRangeDao;
import com.calnevio.base.database.dao.LargeRangeDao_Impl;
import com.calnevio.base.database.dao.MessageGroupDao;
import com.calnevio.base.database.dao.MessageGroupDao_Impl;
import com.calnevio.base.database.dao.MomHisDao;
import com.calnevio.base.database.dao.MomHisDao_Impl;
import com.calnevio.base.database.dao.NewestReceiveMsgDao;
import com.calnevio.base.database.dao.NewestReceiveMsgDao_Impl;
import com.calnevio.base.database.dao.NewsInfoDao;
import com.calnevio.base.database.dao.NewsInfoDao_Impl;
import com.calnevio.base.database.dao.NewsRecordsDao;
import com.calnevio.base.database.dao.NewsRecordsDao_Impl;
import com.calnevio.base.database.dao.NoticeDao;
import com.calnevio.base.database.dao.NoticeDao_Impl;
import com.calnevio.base.database.dao.OfflineDao;
import com.calnevio.base.database.dao.OfflineDao_Impl;
import com.calnevio.base.database.dao.RecentlyEmotionDao;
import com.calnevio.base.database.dao.RecentlyEmotionDao_Impl;
import com.calnevio.base.database.dao.RemindDao;
import com.calnevio.base.database.dao.RemindDao_Impl;
import com.calnevio.base.database.dao.RemindScheduleDao;
import com.calnevio.base.database.dao.RemindScheduleDao_Impl;
import com.calnevio.base.database.dao.SecretDao;
import com.calnevio.base.database.dao.SecretDao_Impl;
import com.calnevio.base.database.dao.StickerDao;
import com.calnevio.base.database.dao.StickerDao_Impl;
import com.calnevio.base.database.dao.StickyMessageDao;
import com.calnevio.base.database.dao.StickyMessageDao_Impl;
import com.calnevio.base.database.dao.UrlThumbDao;
import com.calnevio.base.database.dao.UrlThumbDao_Impl;
import com.calnevio.base.database.dao.UserDao;
import com.calnevio.base.database.dao.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This is the concrete database for schema version 66, with 48 tables and one DAO per table. Every
 * table name appears in createAllTables, dropAllTables, onValidateSchema, the invalidation tracker
 * list and clearAllTables. Adding, renaming or removing a table means changing all five places,
 * and also the version and the identity hash.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Every DAO field starts null and is written at most once, by its getter, while holding the lock
   * on this database. Being volatile, it lets other threads read a fully built instance without
   * taking the lock.
   */
  private volatile UserDao _userDao;

  /**
   * Filled on the first call to noticeDao() and never cleared by any code in this class.
   */
  private volatile NoticeDao _noticeDao;

  /**
   * Cached by secretDao() with the same double-checked lock used for every DAO field here.
   */
  private volatile SecretDao _secretDao;

  /**
   * Holds the single GroupInfoDao_Impl once groupInfoDao() has run.
   */
  private volatile GroupInfoDao _groupInfoDao;

  /**
   * Null until conversationSingleDao() first runs. It is then reused for the life of this database
   * object.
   */
  private volatile ConversationSingleDao _conversationSingleDao;

  /**
   * Written once inside the synchronized block of conversationGroupDao().
   */
  private volatile ConversationGroupDao _conversationGroupDao;

  /**
   * Cached ConversationListDao_Impl. The volatile read lets later calls skip the lock.
   */
  private volatile ConversationListDao _conversationListDao;

  /**
   * Set lazily by offlineDao(). A null value only means the getter has not been called yet.
   */
  private volatile OfflineDao _offlineDao;

  /**
   * Holds the LargeGroupOfflineCountDao_Impl built on first use.
   */
  private volatile LargeGroupOfflineCountDao _largeGroupOfflineCountDao;

  /**
   * Filled by groupMemberInfoDao() under the shared lock.
   */
  private volatile GroupMemberInfoDao _groupMemberInfoDao;

  /**
   * Cached DRSessionDao_Impl, built with this database as its only constructor argument.
   */
  private volatile DRSessionDao _dRSessionDao;

  /**
   * Filled once by drPreKeyDao().
   */
  private volatile DRPreKeyDao _dRPreKeyDao;

  /**
   * Filled once by drSignedPreKeyDao(), following the same pattern as the other key-store DAO
   * fields.
   */
  private volatile DRSignedPreKeyDao _dRSignedPreKeyDao;

  /**
   * Cached DRIdentityDao_Impl, or null before the first call.
   */
  private volatile DRIdentityDao _dRIdentityDao;

  /**
   * Filled once by eccSessionDao().
   */
  private volatile ECCSessionDao _eCCSessionDao;

  /**
   * Filled once by eccPreKeyDao().
   */
  private volatile ECCPreKeyDao _eCCPreKeyDao;

  /**
   * Filled once by eccSignedPreKeyDao().
   */
  private volatile ECCSignedPreKeyDao _eCCSignedPreKeyDao;

  /**
   * Cached ECCIdentityDao_Impl, or null before eccIdentityDao() first runs.
   */
  private volatile ECCIdentityDao _eCCIdentityDao;

  /**
   * Holds the FtsDao_Impl built by ftsDao() on first use.
   */
  private volatile FtsDao _ftsDao;

  /**
   * Cached FileUploadDao_Impl, written under the lock on this database.
   */
  private volatile FileUploadDao _fileUploadDao;

  /**
   * Filled lazily by groupHelperDao().
   */
  private volatile GroupHelperDao _groupHelperDao;

  /**
   * Filled lazily by largeRangeDao().
   */
  private volatile LargeRangeDao _largeRangeDao;

  /**
   * Cached DraftDao_Impl. It is built at most once because the getter re-checks the field inside
   * the lock.
   */
  private volatile DraftDao _draftDao;

  /**
   * Filled once by announcementDao().
   */
  private volatile AnnouncementDao _announcementDao;

  /**
   * Filled once by emotionDao().
   */
  private volatile EmotionDao _emotionDao;

  /**
   * Filled once by stickerDao().
   */
  private volatile StickerDao _stickerDao;

  /**
   * Cached IgnoreUserDao_Impl, or null until first requested.
   */
  private volatile IgnoreUserDao _ignoreUserDao;

  /**
   * Filled once by urlThumbDao().
   */
  private volatile UrlThumbDao _urlThumbDao;

  /**
   * Filled once by newsRecordsDao().
   */
  private volatile NewsRecordsDao _newsRecordsDao;

  /**
   * Filled once by newsInfoDao().
   */
  private volatile NewsInfoDao _newsInfoDao;

  /**
   * Cached RecentlyEmotionDao_Impl, written under the shared monitor.
   */
  private volatile RecentlyEmotionDao _recentlyEmotionDao;

  /**
   * Filled once by groupHornCountDao().
   */
  private volatile GroupHornCountDao _groupHornCountDao;

  /**
   * Filled once by friendLabelsDao().
   */
  private volatile FriendLabelsDao _friendLabelsDao;

  /**
   * Filled once by momHisDao().
   */
  private volatile MomHisDao _momHisDao;

  /**
   * Cached BatchMessageDao_Impl, or null before batchMessageDao() first runs.
   */
  private volatile BatchMessageDao _batchMessageDao;

  /**
   * Filled once by stickyMessageDao().
   */
  private volatile StickyMessageDao _stickyMessageDao;

  /**
   * Filled once by bubbleDao().
   */
  private volatile BubbleDao _bubbleDao;

  /**
   * Filled once by messageGroupDao().
   */
  private volatile MessageGroupDao _messageGroupDao;

  /**
   * Cached ConversationTopDao_Impl, reused after the first call.
   */
  private volatile ConversationTopDao _conversationTopDao;

  /**
   * Filled once by remindDao().
   */
  private volatile RemindDao _remindDao;

  /**
   * Filled once by remindScheduleDao().
   */
  private volatile RemindScheduleDao _remindScheduleDao;

  /**
   * Filled once by groupCircleInfoDao().
   */
  private volatile GroupCircleInfoDao _groupCircleInfoDao;

  /**
   * Filled once by hitGameDao().
   */
  private volatile HitGameDao _hitGameDao;

  /**
   * The type is spelled with its full package name instead of an import. It is in the same dao
   * package as the imported DAO types.
   */
  private volatile com.calnevio.base.database.dao.BottleListDao _bottleListDao;

  /**
   * Filled once by appStaticDao().
   */
  private volatile AppStaticDao _appStaticDao;

  /**
   * Filled once by circleCollectDao().
   */
  private volatile CircleCollectDao _circleCollectDao;

  /**
   * Filled once by newestReceiveMsgDao().
   */
  private volatile NewestReceiveMsgDao _newestReceiveMsgDao;

  /**
   * Cached GooglePayDao_Impl, the last of the 48 DAO fields, filled once by googlePayDao().
   */
  private volatile GooglePayDao _googlePayDao;

  /**
   * Builds the open helper Room uses for this database's connections. A RoomOpenHelper wraps the
   * schema delegate defined below, and the factory from the configuration turns it into the real
   * SQLite helper.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 66 is the schema version. It must be raised whenever a table, column, index or default below
    // changes, and a migration to it must be supplied. Otherwise an existing file at an older
    // version cannot be opened unless the builder enables destructive fallback.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(66) {
      // Runs when the file is first created and again after dropAllTables during destructive
      // fallback. Every statement uses IF NOT EXISTS, so running it over tables that already exist
      // changes nothing. Each table is created before its indices, because an index needs its
      // table.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Primary key is uid, declared as a table constraint without AUTOINCREMENT, so callers
        // must supply uid themselves. Every column marked NOT NULL has no DEFAULT, so each insert
        // must give it a value. Only sets, sm, labels, device, links and info may be null. The
        // backquotes also let the column named to be used, since TO is an SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`uid` INTEGER NOT NULL, `online_flag` INTEGER NOT NULL, `abi` INTEGER NOT NULL, `bai` INTEGER NOT NULL, `ti` INTEGER NOT NULL, `to` INTEGER NOT NULL, `da` INTEGER NOT NULL, `abs` TEXT NOT NULL, `bas` TEXT NOT NULL, `bat_id` TEXT NOT NULL, `nick` TEXT NOT NULL, `npy` TEXT NOT NULL, `alias` TEXT NOT NULL, `apy` TEXT NOT NULL, `gender` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `top` INTEGER NOT NULL, `mute` INTEGER NOT NULL, `burn` INTEGER NOT NULL, `friend` INTEGER NOT NULL, `black` INTEGER NOT NULL, `secret` INTEGER NOT NULL, `switches` INTEGER NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `ctm` INTEGER NOT NULL, `mtm` INTEGER NOT NULL, `friendTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `category` INTEGER NOT NULL, `signature` TEXT NOT NULL, `background` TEXT NOT NULL, `birthday` INTEGER NOT NULL, `pretty_etm` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `grade` INTEGER NOT NULL, `tags` TEXT NOT NULL, `riskGrade` INTEGER NOT NULL, `region` TEXT NOT NULL, `sets` BLOB, `sm` BLOB, `labels` BLOB, `device` TEXT, `lut` INTEGER NOT NULL, `ofc` INTEGER NOT NULL, `frInFlag` INTEGER NOT NULL, `cirDyBg` TEXT NOT NULL, `links` BLOB, `rstm` INTEGER NOT NULL, `info` BLOB, PRIMARY KEY(`uid`))");
        // The unique index allows at most one row per uid. Validation at onValidateSchema expects
        // exactly this name and column.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_info_uid` ON `user_info` (`uid`)");
        // Non-unique index, so many rows may share one bat_id value. Lookups by that column avoid
        // a full scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_info_bat_id` ON `user_info` (`bat_id`)");
        // AUTOINCREMENT makes SQLite record the highest id in sqlite_sequence and never hand out
        // an id that was used before, even after deletes. The two BLOB columns sm and am are the
        // only nullable ones.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notice_friend_apply` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fid` INTEGER NOT NULL, `ctm` INTEGER NOT NULL, `mtm` INTEGER NOT NULL, `status` INTEGER NOT NULL, `sm` BLOB, `am` BLOB, `flag` INTEGER NOT NULL)");
        // Unique on fid. A second row with a fid already present raises a constraint conflict,
        // which the inserting DAO must resolve with its conflict strategy.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_notice_friend_apply_fid` ON `notice_friend_apply` (`fid`)");
        // Three columns. Only password carries data besides the autoincrement id and the integer
        // absnumn.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `secret_table_name` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `password` TEXT NOT NULL, `absnumn` INTEGER NOT NULL)");
        // Allows at most one row for each password value. For example, inserting the same text
        // twice conflicts on the second insert.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_secret_table_name_password` ON `secret_table_name` (`password`)");
        // Keyed by an autoincrement id, separate from gid. latitude and longitude are the only
        // REAL columns in this table. Every column is NOT NULL without a default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gid` INTEGER NOT NULL, `xid` TEXT NOT NULL, `name` TEXT NOT NULL, `pinyin` TEXT NOT NULL, `avatar` TEXT NOT NULL, `time` INTEGER NOT NULL, `owner` INTEGER NOT NULL, `creator` INTEGER NOT NULL, `top` INTEGER NOT NULL, `mute` INTEGER NOT NULL, `background` TEXT NOT NULL, `myNickname` TEXT NOT NULL, `joinTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `cap` INTEGER NOT NULL, `jt` INTEGER NOT NULL, `gt` INTEGER NOT NULL, `mini` INTEGER NOT NULL, `mtm` INTEGER NOT NULL, `grade` INTEGER NOT NULL, `seti` INTEGER NOT NULL, `anonymous` INTEGER NOT NULL, `labels` TEXT NOT NULL, `intro` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `loctitle` TEXT NOT NULL, `locaddress` TEXT NOT NULL, `preExTm` INTEGER NOT NULL, `jtv` INTEGER NOT NULL, `da` INTEGER NOT NULL, `thousand` INTEGER NOT NULL, `nameColor` INTEGER NOT NULL, `colorModify` INTEGER NOT NULL, `ofc` INTEGER NOT NULL, `count` INTEGER NOT NULL, `report` INTEGER NOT NULL, `rt` INTEGER NOT NULL, `silent` INTEGER NOT NULL, `level` INTEGER NOT NULL)");
        // Because gid is unique as well, both id and gid identify at most one row.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_group_info_gid` ON `group_info` (`gid`)");
        // 37 columns with an autoincrement id. mid is a required BLOB, while mc, brKey (BLOB) and
        // quoteList (TEXT) may be null. Every other column must be given on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conversation_single` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hash` INTEGER NOT NULL, `mid` BLOB NOT NULL, `owner` INTEGER NOT NULL, `fid` INTEGER NOT NULL, `toUid` INTEGER NOT NULL, `mt` INTEGER NOT NULL, `shareId` INTEGER NOT NULL, `giftGetter` INTEGER NOT NULL, `type` INTEGER NOT NULL, `decrypt` INTEGER NOT NULL, `dt_error` INTEGER NOT NULL, `info` INTEGER NOT NULL, `meta` TEXT NOT NULL, `pic` TEXT NOT NULL, `file` TEXT NOT NULL, `original` INTEGER NOT NULL, `text` TEXT NOT NULL, `mc` BLOB, `burn` INTEGER NOT NULL, `burnEnd` INTEGER NOT NULL, `mf` INTEGER NOT NULL, `time` INTEGER NOT NULL, `sent` INTEGER NOT NULL, `receipt` INTEGER NOT NULL, `voice` INTEGER NOT NULL, `voipStatus` INTEGER NOT NULL, `voipType` INTEGER NOT NULL, `voipDur` INTEGER NOT NULL, `quoteList` TEXT, `bubbleId` INTEGER NOT NULL, `display` TEXT NOT NULL, `voipCallId` TEXT NOT NULL, `userUploadTime` INTEGER NOT NULL, `brStatus` INTEGER NOT NULL, `brKey` BLOB, `rpStatus` INTEGER NOT NULL)");
        // Unique on hash, so at most one row exists for each hash value.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_conversation_single_hash` ON `conversation_single` (`hash`)");
        // Plain index, so many rows may share an owner value.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_conversation_single_owner` ON `conversation_single` (`owner`)");
        // Plain index on fid for lookups that filter by it.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_conversation_single_fid` ON `conversation_single` (`fid`)");
        // Plain index on type. Duplicates are expected.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_conversation_single_type` ON `conversation_single` (`type`)");
        // 34 columns keyed by an autoincrement id. ats, quoteList, mc and voteId are the nullable
        // ones.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conversation_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gid` INTEGER NOT NULL, `hash` INTEGER NOT NULL, `mid` BLOB NOT NULL, `fid` INTEGER NOT NULL, `mt` INTEGER NOT NULL, `shareId` INTEGER NOT NULL, `giftGetter` INTEGER NOT NULL, `type` INTEGER NOT NULL, `decrypt` INTEGER NOT NULL, `dt_error` INTEGER NOT NULL, `info` INTEGER NOT NULL, `mf` INTEGER NOT NULL, `meta` TEXT NOT NULL, `pic` TEXT NOT NULL, `original` INTEGER NOT NULL, `file` TEXT NOT NULL, `text` TEXT NOT NULL, `ats` TEXT, `mc` BLOB, `time` INTEGER NOT NULL, `sent` INTEGER NOT NULL, `receipt` INTEGER NOT NULL, `voice` INTEGER NOT NULL, `ayh` INTEGER NOT NULL, `ayn` TEXT NOT NULL, `quoteList` TEXT, `bubbleId` INTEGER NOT NULL, `display` TEXT NOT NULL, `remindMe` INTEGER NOT NULL, `userUploadTime` INTEGER NOT NULL, `rpStatus` INTEGER NOT NULL, `selfVote` INTEGER NOT NULL, `voteId` BLOB)");
        // Non-unique index on gid, so many rows share one gid.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_conversation_group_gid` ON `conversation_group` (`gid`)");
        // Unique on hash. A row with an existing hash conflicts regardless of its gid.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_conversation_group_hash` ON `conversation_group` (`hash`)");
        // Plain index on fid.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_conversation_group_fid` ON `conversation_group` (`fid`)");
        // Plain index on type.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_conversation_group_type` ON `conversation_group` (`type`)");
        // The primary key is qid alone. id is an ordinary required INTEGER that may repeat.
        // hitByte is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conversation_histories` (`id` INTEGER NOT NULL, `qid` INTEGER NOT NULL, `type` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `ts` INTEGER NOT NULL, `top` INTEGER NOT NULL, `at` INTEGER NOT NULL, `draft` TEXT NOT NULL, `rom` INTEGER NOT NULL, `lid` INTEGER NOT NULL, `lfi` INTEGER NOT NULL, `lfn` TEXT NOT NULL, `decrypt` INTEGER NOT NULL, `dt_error` INTEGER NOT NULL, `lmd` TEXT NOT NULL, `sent` INTEGER NOT NULL, `receipt` INTEGER NOT NULL, `count` INTEGER NOT NULL, `hitByte` BLOB, PRIMARY KEY(`qid`))");
        // Unique index named for qid, as the validation block expects.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_conversation_histories_qid` ON `conversation_histories` (`qid`)");
        // Non-unique index on type.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_conversation_histories_type` ON `conversation_histories` (`type`)");
        // rowId is INTEGER PRIMARY KEY AUTOINCREMENT, so it is also SQLite's rowid alias for this
        // table. All other columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group_member_info` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gid` INTEGER NOT NULL, `bid` TEXT NOT NULL, `signature` TEXT NOT NULL, `birthday` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `mid` INTEGER NOT NULL, `ctm` INTEGER NOT NULL, `mtm` INTEGER NOT NULL, `admin` INTEGER NOT NULL, `status` INTEGER NOT NULL, `score` INTEGER NOT NULL, `juid` INTEGER NOT NULL, `name` TEXT NOT NULL, `alias` TEXT NOT NULL, `original_name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `ban_tm_end` INTEGER NOT NULL)");
        // Unique over the pair (gid, mid). For example, (gid 1, mid 7) and (gid 2, mid 7) can both
        // exist, but a second (1, 7) conflicts.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_group_member_info_gid_mid` ON `group_member_info` (`gid`, `mid`)");
        // No index is declared, so any lookup by hash or lastMid scans the whole table. id is the
        // autoincrement key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_msg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastMid` BLOB NOT NULL, `hash` INTEGER NOT NULL, `lastTime` INTEGER NOT NULL)");
        // Composite key (address, device), with no autoincrement. One record BLOB is stored per
        // pair, for example (5, 1) and (5, 2) are separate rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dh_session` (`address` INTEGER NOT NULL, `device` INTEGER NOT NULL, `record` BLOB NOT NULL, PRIMARY KEY(`address`, `device`))");
        // keyId is supplied by the caller and is the whole key. private and public are required
        // TEXT values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dh_prekey` (`keyId` INTEGER NOT NULL, `private` TEXT NOT NULL, `public` TEXT NOT NULL, PRIMARY KEY(`keyId`))");
        // Unique index on keyId, the same column as the primary key.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_dh_prekey_keyId` ON `dh_prekey` (`keyId`)");
        // Same keyId, private and public as dh_prekey, plus required signature text and an integer
        // timestamp.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dh_signed_prekey` (`keyId` INTEGER NOT NULL, `private` TEXT NOT NULL, `public` TEXT NOT NULL, `signature` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`keyId`))");
        // Unique index on keyId, as the validation block expects.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_dh_signed_prekey_keyId` ON `dh_signed_prekey` (`keyId`)");
        // One row per address. keyId here is TEXT, unlike the INTEGER keyId of the prekey tables,
        // and the five remaining columns are required integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dh_identity` (`address` INTEGER NOT NULL, `keyId` TEXT NOT NULL, `firstUse` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `verified` INTEGER NOT NULL, `nonblockingApproval` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`address`))");
        // Unique index on address.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_dh_identity_address` ON `dh_identity` (`address`)");
        // Same layout as dh_session: composite key (address, device) and a required record BLOB.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ecc_session` (`address` INTEGER NOT NULL, `device` INTEGER NOT NULL, `record` BLOB NOT NULL, PRIMARY KEY(`address`, `device`))");
        // Same columns as dh_prekey, keyed by keyId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ecc_prekey` (`keyId` INTEGER NOT NULL, `private` TEXT NOT NULL, `public` TEXT NOT NULL, PRIMARY KEY(`keyId`))");
        // Unique index on keyId.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ecc_prekey_keyId` ON `ecc_prekey` (`keyId`)");
        // Same columns as dh_signed_prekey, keyed by keyId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ecc_signed_prekey` (`keyId` INTEGER NOT NULL, `private` TEXT NOT NULL, `public` TEXT NOT NULL, `signature` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`keyId`))");
        // Unique index on keyId.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ecc_signed_prekey_keyId` ON `ecc_signed_prekey` (`keyId`)");
        // Same seven columns as dh_identity, keyed by address.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ecc_identity` (`address` INTEGER NOT NULL, `keyId` TEXT NOT NULL, `firstUse` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `verified` INTEGER NOT NULL, `nonblockingApproval` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`address`))");
        // Unique index on address.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ecc_identity_address` ON `ecc_identity` (`address`)");
        // An FTS4 virtual table. SQLite keeps the declared types and NOT NULL here only as column
        // names' decoration and enforces neither, and it creates shadow tables such as
        // message_fts_content. The tokenize option names a tokenizer that must be registered on
        // the connection, otherwise this statement and later full-text queries fail with an
        // unknown-tokenizer error.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `message_fts` USING FTS4(`qid` INTEGER NOT NULL, `fid` INTEGER NOT NULL, `hash` INTEGER NOT NULL, `mt` INTEGER NOT NULL, `time` INTEGER NOT NULL, `text` TEXT NOT NULL, `anonymousHash` INTEGER NOT NULL, `anonymousName` TEXT NOT NULL, tokenize=mmicu)");
        // One row per gid, with a single required integer lctm.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group_offline_msg` (`gid` INTEGER NOT NULL, `lctm` INTEGER NOT NULL, PRIMARY KEY(`gid`))");
        // Keyed by the TEXT column md5, so one row exists per md5 string. id is an ordinary TEXT
        // column here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `upload_file` (`md5` TEXT NOT NULL, `path` TEXT NOT NULL, `part` INTEGER NOT NULL, `append` TEXT NOT NULL, `id` TEXT NOT NULL, `address` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`md5`))");
        // Unique index on md5. It sits alongside the primary key, and validation expects both.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_upload_file_md5` ON `upload_file` (`md5`)");
        // _id is the autoincrement key. Every other column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group_helper` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mid` BLOB NOT NULL, `hash` INTEGER NOT NULL, `time` INTEGER NOT NULL, `gid` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `meta` TEXT NOT NULL, `status` INTEGER NOT NULL, `ds` INTEGER NOT NULL)");
        // Unique over (hash, gid, uid). Two rows may share any two of these values but not all
        // three, for example (9, 1, 4) and (9, 1, 5) coexist.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_group_helper_hash_gid_uid` ON `group_helper` (`hash`, `gid`, `uid`)");
        // One row per gid holding a required serialize text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `large_range_table_name` (`gid` INTEGER NOT NULL, `serialize` TEXT NOT NULL, PRIMARY KEY(`gid`))");
        // Unique index on gid.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_large_range_table_name_gid` ON `large_range_table_name` (`gid`)");
        // Composite key (id, type), so one draft per pair. For example, id 5 with type 1 and id 5
        // with type 2 are separate rows. ats may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `draft_box` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `draft` TEXT NOT NULL, `ats` TEXT, PRIMARY KEY(`id`, `type`))");
        // Keyed by the caller-supplied hash. mid is a required BLOB.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `announcement_table` (`hash` INTEGER NOT NULL, `mid` BLOB NOT NULL, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `image` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`hash`))");
        // Keyed by the TEXT column u. The other five columns are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `emotion_table` (`u` TEXT NOT NULL, `n` TEXT NOT NULL, `w` INTEGER NOT NULL, `h` INTEGER NOT NULL, `ctm` INTEGER NOT NULL, `mtm` INTEGER NOT NULL, PRIMARY KEY(`u`))");
        // Keyed by the TEXT column type, so a second row with the same type replaces or conflicts.
        // id is an ordinary integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sticker_table` (`type` TEXT NOT NULL, `id` INTEGER NOT NULL, `ctm` INTEGER NOT NULL, `mtm` INTEGER NOT NULL, `name` TEXT NOT NULL, `ver` TEXT NOT NULL, `pack` TEXT NOT NULL, PRIMARY KEY(`type`))");
        // One row per uid with a single required integer ig.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ignore_table` (`uid` INTEGER NOT NULL, `ig` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // The only table whose columns declare defaults. An insert that names just url stores
        // empty strings in title, description and image. Validation expects the default '' on
        // exactly those three columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `url_thumb_table` (`url` TEXT NOT NULL, `title` TEXT NOT NULL DEFAULT '', `description` TEXT NOT NULL DEFAULT '', `image` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`url`))");
        // 22 columns keyed by the autoincrement rowId. taskMid is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notice_helper_table` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `qid` INTEGER NOT NULL, `idt` INTEGER NOT NULL, `id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `image` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `url` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `mid` BLOB NOT NULL, `hash` INTEGER NOT NULL, `flag` INTEGER NOT NULL, `taskType` INTEGER NOT NULL, `expireTime` INTEGER NOT NULL, `taskMid` BLOB, `detail` TEXT NOT NULL, `name` TEXT NOT NULL, `reason` TEXT NOT NULL, `reportId` INTEGER NOT NULL)");
        // Unique on hash, so each hash appears at most once.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_notice_helper_table_hash` ON `notice_helper_table` (`hash`)");
        // Keyed by noticeId. input and navigation may be null. The backquotes let key serve as a
        // column name, since KEY is an SQLite keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notice_info_table` (`noticeId` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `modifyTime` INTEGER NOT NULL, `deadlineTime` INTEGER NOT NULL, `tags` INTEGER NOT NULL, `category` INTEGER NOT NULL, `status` INTEGER NOT NULL, `xid` TEXT NOT NULL, `key` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `input` TEXT, `navigation` TEXT, PRIMARY KEY(`noticeId`))");
        // Keyed by the TEXT column key, with one time value per key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recently_emotion_table` (`key` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // One row per uid holding a timestamp and a count.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group_horn_table` (`uid` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // Keyed by lId. labels and unames are required text, and uids may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `friends_labels_table_name` (`lId` INTEGER NOT NULL, `labels` TEXT NOT NULL, `unames` TEXT NOT NULL, `uids` TEXT, PRIMARY KEY(`lId`))");
        // Keyed by the TEXT his_name, so each distinct name is stored once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mom_search_his_table_name` (`his_name` TEXT NOT NULL, `ctm` INTEGER NOT NULL, PRIMARY KEY(`his_name`))");
        // 18 columns with an autoincrement id. userList and mc are the only nullable ones.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `batch_message_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `text` TEXT NOT NULL, `rc_path` TEXT NOT NULL, `lc_path` TEXT NOT NULL, `rs_path` TEXT NOT NULL, `ls_path` TEXT NOT NULL, `ro_path` TEXT NOT NULL, `lo_path` TEXT NOT NULL, `size` INTEGER NOT NULL, `ro_name` TEXT NOT NULL, `lf_name` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `time` INTEGER NOT NULL, `userList` TEXT, `mc` BLOB)");
        // One row per id with a required integer closed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sticky_message` (`id` INTEGER NOT NULL, `closed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // id is the key without autoincrement, so ids come from the caller. All 14 columns are NOT
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bubble_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `backColor` INTEGER NOT NULL, `fontColor` INTEGER NOT NULL, `useGrade` INTEGER NOT NULL, `canUseCoupon` INTEGER NOT NULL, `tag` TEXT NOT NULL, `tagId` INTEGER NOT NULL, `pid` TEXT NOT NULL, `rr_path` TEXT NOT NULL, `lr_path` TEXT NOT NULL, `rs_path` TEXT NOT NULL, `ls_path` TEXT NOT NULL, `price` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by id. member is required text and orderIndex an integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_group_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `member` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // One row per qid with a required isTop integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `list_top_table` (`qid` INTEGER NOT NULL, `isTop` INTEGER NOT NULL, PRIMARY KEY(`qid`))");
        // Composite key (qid, hash). The backquotes let from be a column name, since FROM is an
        // SQL keyword.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `remind_table` (`qid` INTEGER NOT NULL, `hash` INTEGER NOT NULL, `from` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`qid`, `hash`))");
        // dbId is the autoincrement key. msgHash and id are plain columns without any index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `remind_schedule_table` (`dbId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msgHash` INTEGER NOT NULL, `type` INTEGER NOT NULL, `id` INTEGER NOT NULL, `remindType` INTEGER NOT NULL, `messageType` INTEGER NOT NULL, `mid` BLOB NOT NULL, `addTime` INTEGER NOT NULL, `expireTime` INTEGER NOT NULL, `remindContent` TEXT NOT NULL, `extraContent` TEXT NOT NULL)");
        // Keyed by an autoincrement id. All 13 columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group_circle_info_table_name` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gid` INTEGER NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `intro` TEXT NOT NULL, `seti` INTEGER NOT NULL, `ownerId` INTEGER NOT NULL, `admin` INTEGER NOT NULL, `nick_name` TEXT NOT NULL, `ctm` INTEGER NOT NULL, `cache` TEXT NOT NULL, `q_la_tm` INTEGER NOT NULL, `audit` INTEGER NOT NULL)");
        // Unique on gid, so each gid has at most one row.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_group_circle_info_table_name_gid` ON `group_circle_info_table_name` (`gid`)");
        // One row per id holding lastTime.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hit_game_table` (`id` INTEGER NOT NULL, `lastTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unique index on id, the same column as the key.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_hit_game_table_id` ON `hit_game_table` (`id`)");
        // The drift bottles of the list (thrown or picked), as BottleListDao keeps them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bottle_histories` (`bid` INTEGER NOT NULL, `isMe` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `showName` TEXT NOT NULL, `showAvatar` TEXT NOT NULL, `lastMsg` TEXT NOT NULL, `msgType` INTEGER NOT NULL, `unReadNum` INTEGER NOT NULL, `rtm` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `bottle` TEXT, PRIMARY KEY(`bid`))");
        // Unique index on bid, the primary key column.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_bottle_histories_bid` ON `bottle_histories` (`bid`)");
        // Plain index on isMe, so many rows share each value.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_bottle_histories_isMe` ON `bottle_histories` (`isMe`)");
        // Keyed by id. collection is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_static_table` (`id` INTEGER NOT NULL, `acl` INTEGER NOT NULL, `ctm` INTEGER NOT NULL, `collection` TEXT, PRIMARY KEY(`id`))");
        // Unique index on id.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_app_static_table_id` ON `app_static_table` (`id`)");
        // Composite key (gid, cid), with collId as the only other column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `circle_collect_table` (`gid` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `collId` INTEGER NOT NULL, PRIMARY KEY(`gid`, `cid`))");
        // One row per uid holding one integer tm.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `last_receive_msg_table_name` (`uid` INTEGER NOT NULL, `tm` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        // Unique index on uid.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_last_receive_msg_table_name_uid` ON `last_receive_msg_table_name` (`uid`)");
        // Keyed by the TEXT column gOrId. The other five columns are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `google_pay_order` (`gOrId` TEXT NOT NULL, `productId` TEXT NOT NULL, `orderToken` TEXT NOT NULL, `state` INTEGER NOT NULL, `isUnbind` INTEGER NOT NULL, `purchaseTime` INTEGER NOT NULL, PRIMARY KEY(`gOrId`))");
        // Not backquoted, and neither dropAllTables nor clearAllTables touch it, so its single row
        // survives both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE lets this line run again after a destructive drop without a key
        // conflict. The string written here is what the open helper later compares with the hashes
        // passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b0771e5a6c1f4a0e9d2c7f3b8e65d041')");
      }

      // Used when no migration path exists and the builder allows destructive fallback. It drops
      // all 48 data tables and then notifies the callbacks, after which createAllTables rebuilds
      // an empty schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS keeps the drop from failing on a table that an older schema never had. Each
        // table's indices are removed with it.
        _db.execSQL("DROP TABLE IF EXISTS `user_info`");
        _db.execSQL("DROP TABLE IF EXISTS `notice_friend_apply`");
        _db.execSQL("DROP TABLE IF EXISTS `secret_table_name`");
        _db.execSQL("DROP TABLE IF EXISTS `group_info`");
        _db.execSQL("DROP TABLE IF EXISTS `conversation_single`");
        _db.execSQL("DROP TABLE IF EXISTS `conversation_group`");
        _db.execSQL("DROP TABLE IF EXISTS `conversation_histories`");
        _db.execSQL("DROP TABLE IF EXISTS `group_member_info`");
        _db.execSQL("DROP TABLE IF EXISTS `offline_msg`");
        _db.execSQL("DROP TABLE IF EXISTS `dh_session`");
        _db.execSQL("DROP TABLE IF EXISTS `dh_prekey`");
        _db.execSQL("DROP TABLE IF EXISTS `dh_signed_prekey`");
        _db.execSQL("DROP TABLE IF EXISTS `dh_identity`");
        _db.execSQL("DROP TABLE IF EXISTS `ecc_session`");
        _db.execSQL("DROP TABLE IF EXISTS `ecc_prekey`");
        _db.execSQL("DROP TABLE IF EXISTS `ecc_signed_prekey`");
        _db.execSQL("DROP TABLE IF EXISTS `ecc_identity`");
        // Dropping the FTS4 virtual table also removes its shadow tables, message_fts_content
        // among them.
        _db.execSQL("DROP TABLE IF EXISTS `message_fts`");
        _db.execSQL("DROP TABLE IF EXISTS `group_offline_msg`");
        _db.execSQL("DROP TABLE IF EXISTS `upload_file`");
        _db.execSQL("DROP TABLE IF EXISTS `group_helper`");
        _db.execSQL("DROP TABLE IF EXISTS `large_range_table_name`");
        _db.execSQL("DROP TABLE IF EXISTS `draft_box`");
        _db.execSQL("DROP TABLE IF EXISTS `announcement_table`");
        _db.execSQL("DROP TABLE IF EXISTS `emotion_table`");
        _db.execSQL("DROP TABLE IF EXISTS `sticker_table`");
        _db.execSQL("DROP TABLE IF EXISTS `ignore_table`");
        _db.execSQL("DROP TABLE IF EXISTS `url_thumb_table`");
        _db.execSQL("DROP TABLE IF EXISTS `notice_helper_table`");
        _db.execSQL("DROP TABLE IF EXISTS `notice_info_table`");
        _db.execSQL("DROP TABLE IF EXISTS `recently_emotion_table`");
        _db.execSQL("DROP TABLE IF EXISTS `group_horn_table`");
        _db.execSQL("DROP TABLE IF EXISTS `friends_labels_table_name`");
        _db.execSQL("DROP TABLE IF EXISTS `mom_search_his_table_name`");
        _db.execSQL("DROP TABLE IF EXISTS `batch_message_table`");
        _db.execSQL("DROP TABLE IF EXISTS `sticky_message`");
        _db.execSQL("DROP TABLE IF EXISTS `bubble_table`");
        _db.execSQL("DROP TABLE IF EXISTS `message_group_table`");
        _db.execSQL("DROP TABLE IF EXISTS `list_top_table`");
        _db.execSQL("DROP TABLE IF EXISTS `remind_table`");
        _db.execSQL("DROP TABLE IF EXISTS `remind_schedule_table`");
        _db.execSQL("DROP TABLE IF EXISTS `group_circle_info_table_name`");
        _db.execSQL("DROP TABLE IF EXISTS `hit_game_table`");
        // All data tables, including this one, are dropped, so nothing from the old file outlives
        // a destructive migration except room_master_table.
        _db.execSQL("DROP TABLE IF EXISTS `bottle_histories`");
        _db.execSQL("DROP TABLE IF EXISTS `app_static_table`");
        _db.execSQL("DROP TABLE IF EXISTS `circle_collect_table`");
        _db.execSQL("DROP TABLE IF EXISTS `last_receive_msg_table_name`");
        _db.execSQL("DROP TABLE IF EXISTS `google_pay_order`");
        // mCallbacks is null when the builder registered none, hence the check. The indexed loop
        // calls them in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called only on a new file, after createAllTables, so callbacks see the complete empty
      // schema and can seed rows.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Same null guard as in dropAllTables. Each callback gets the same connection.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation, migration or validation has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before the tracker and the callbacks run, so database calls made from a callback
        // already have this connection.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection before any callback runs, so the
        // tracker is ready if a callback starts queries.
        internalInitInvalidationTracker(_db);
        // User onOpen callbacks come last, after the connection and tracker are ready.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before the first migration step runs.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops the triggers Room uses to keep external-content FTS tables in sync, so migrations
        // can change tables freely. message_fts declares no external content, so there are none to
        // rebuild in onPostMigrate.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // The open helper validates the schema before calling this, so a failed validation never
      // reaches it.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Called after migrations to prove the migrated file matches this schema. Each block builds
      // the expected TableInfo, reads the live one and returns at the first difference.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of user_info, mirroring its CREATE statement column for column. Any drift
        // between the two makes validation fail after a migration. The number only presizes the
        // map.
        final HashMap<String, TableInfo.Column> _columnsUserInfoTable = new HashMap<String, TableInfo.Column>(50);
        // The arguments are name, declared type, notNull, primary-key position and default.
        // Position 1 makes uid the first and only key column, and 0 on every other column means it
        // is outside the key.
        _columnsUserInfoTable.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("online_flag", new TableInfo.Column("online_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("abi", new TableInfo.Column("abi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("bai", new TableInfo.Column("bai", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("ti", new TableInfo.Column("ti", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map key is the plain name to. Backquotes are needed only in the SQL text, not in
        // these Java strings.
        _columnsUserInfoTable.put("to", new TableInfo.Column("to", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("da", new TableInfo.Column("da", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("abs", new TableInfo.Column("abs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("bas", new TableInfo.Column("bas", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("bat_id", new TableInfo.Column("bat_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("nick", new TableInfo.Column("nick", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("npy", new TableInfo.Column("npy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("apy", new TableInfo.Column("apy", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("top", new TableInfo.Column("top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("mute", new TableInfo.Column("mute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("burn", new TableInfo.Column("burn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("friend", new TableInfo.Column("friend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("black", new TableInfo.Column("black", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("secret", new TableInfo.Column("secret", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("switches", new TableInfo.Column("switches", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("ctm", new TableInfo.Column("ctm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("mtm", new TableInfo.Column("mtm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("friendTime", new TableInfo.Column("friendTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("background", new TableInfo.Column("background", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("pretty_etm", new TableInfo.Column("pretty_etm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("grade", new TableInfo.Column("grade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("riskGrade", new TableInfo.Column("riskGrade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false matches the columns created without NOT NULL: sets, sm, labels, device, links and
        // info. A migration adding them as NOT NULL would be reported here.
        _columnsUserInfoTable.put("sets", new TableInfo.Column("sets", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("sm", new TableInfo.Column("sm", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("labels", new TableInfo.Column("labels", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("lut", new TableInfo.Column("lut", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("ofc", new TableInfo.Column("ofc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("frInFlag", new TableInfo.Column("frInFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("cirDyBg", new TableInfo.Column("cirDyBg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("links", new TableInfo.Column("links", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("rstm", new TableInfo.Column("rstm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoTable.put("info", new TableInfo.Column("info", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table in this schema declares foreign keys, so each expected foreign-key set stays
        // empty. A foreign key present on the live table would then count as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        // Both indices must exist under these exact names with the same uniqueness, columns and
        // order. Renaming an index in a migration breaks validation.
        final HashSet<TableInfo.Index> _indicesUserInfoTable = new HashSet<TableInfo.Index>(2);
        _indicesUserInfoTable.add(new TableInfo.Index("index_user_info_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
        _indicesUserInfoTable.add(new TableInfo.Index("index_user_info_bat_id", false, Arrays.asList("bat_id"), Arrays.asList("ASC")));
        // The expected TableInfo is compared by value with what is read from the file.
        final TableInfo _infoUserInfoTable = new TableInfo("user_info", _columnsUserInfoTable, _foreignKeysUserInfoTable, _indicesUserInfoTable);
        final TableInfo _existingUserInfoTable = TableInfo.read(_db, "user_info");
        // Compares column names, type affinity, nullability, key positions and defaults, plus
        // foreign keys and indices. Because affinity is compared, a column declared INT matches
        // one declared INTEGER.
        if (!_infoUserInfoTable.equals(_existingUserInfoTable)) {
          // Returning here skips every later table. The open helper turns a false result into an
          // exception carrying this text, so the database is not opened.
          return new RoomOpenHelper.ValidationResult(false, "user_info(com.calnevio.base.database.entity.UserTable).\n"
                  + " Expected:\n" + _infoUserInfoTable + "\n"
                  + " Found:\n" + _existingUserInfoTable);
        }
        // id carries position 1 because INTEGER PRIMARY KEY AUTOINCREMENT makes it the key, the
        // same way a declared key does.
        final HashMap<String, TableInfo.Column> _columnsNoticeFriendApply = new HashMap<String, TableInfo.Column>(8);
        _columnsNoticeFriendApply.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeFriendApply.put("fid", new TableInfo.Column("fid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeFriendApply.put("ctm", new TableInfo.Column("ctm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeFriendApply.put("mtm", new TableInfo.Column("mtm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeFriendApply.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeFriendApply.put("sm", new TableInfo.Column("sm", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeFriendApply.put("am", new TableInfo.Column("am", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeFriendApply.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoticeFriendApply = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoticeFriendApply = new HashSet<TableInfo.Index>(1);
        // true is the unique flag, matching CREATE UNIQUE INDEX in createAllTables.
        _indicesNoticeFriendApply.add(new TableInfo.Index("index_notice_friend_apply_fid", true, Arrays.asList("fid"), Arrays.asList("ASC")));
        final TableInfo _infoNoticeFriendApply = new TableInfo("notice_friend_apply", _columnsNoticeFriendApply, _foreignKeysNoticeFriendApply, _indicesNoticeFriendApply);
        final TableInfo _existingNoticeFriendApply = TableInfo.read(_db, "notice_friend_apply");
        if (!_infoNoticeFriendApply.equals(_existingNoticeFriendApply)) {
          return new RoomOpenHelper.ValidationResult(false, "notice_friend_apply(com.calnevio.base.database.entity.NoticeTable).\n"
                  + " Expected:\n" + _infoNoticeFriendApply + "\n"
                  + " Found:\n" + _existingNoticeFriendApply);
        }
        // Three columns, with only id in the key.
        final HashMap<String, TableInfo.Column> _columnsSecretTableName = new HashMap<String, TableInfo.Column>(3);
        _columnsSecretTableName.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecretTableName.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSecretTableName.put("absnumn", new TableInfo.Column("absnumn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSecretTableName = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSecretTableName = new HashSet<TableInfo.Index>(1);
        // A migration must recreate this unique index under exactly this name.
        _indicesSecretTableName.add(new TableInfo.Index("index_secret_table_name_password", true, Arrays.asList("password"), Arrays.asList("ASC")));
        final TableInfo _infoSecretTableName = new TableInfo("secret_table_name", _columnsSecretTableName, _foreignKeysSecretTableName, _indicesSecretTableName);
        final TableInfo _existingSecretTableName = TableInfo.read(_db, "secret_table_name");
        if (!_infoSecretTableName.equals(_existingSecretTableName)) {
          return new RoomOpenHelper.ValidationResult(false, "secret_table_name(com.calnevio.base.database.entity.ChatSecretListTable).\n"
                  + " Expected:\n" + _infoSecretTableName + "\n"
                  + " Found:\n" + _existingSecretTableName);
        }
        // 41 expected columns, the same count as the CREATE statement for group_info.
        final HashMap<String, TableInfo.Column> _columnsGroupInfo = new HashMap<String, TableInfo.Column>(41);
        _columnsGroupInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("gid", new TableInfo.Column("gid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("xid", new TableInfo.Column("xid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("pinyin", new TableInfo.Column("pinyin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("owner", new TableInfo.Column("owner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("creator", new TableInfo.Column("creator", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("top", new TableInfo.Column("top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("mute", new TableInfo.Column("mute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("background", new TableInfo.Column("background", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("myNickname", new TableInfo.Column("myNickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("joinTime", new TableInfo.Column("joinTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("cap", new TableInfo.Column("cap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("jt", new TableInfo.Column("jt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("gt", new TableInfo.Column("gt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("mini", new TableInfo.Column("mini", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("mtm", new TableInfo.Column("mtm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("grade", new TableInfo.Column("grade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("seti", new TableInfo.Column("seti", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("anonymous", new TableInfo.Column("anonymous", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("labels", new TableInfo.Column("labels", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("intro", new TableInfo.Column("intro", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The REAL type gives these two columns real affinity. A migration storing them as INTEGER
        // would fail validation.
        _columnsGroupInfo.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("loctitle", new TableInfo.Column("loctitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("locaddress", new TableInfo.Column("locaddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("preExTm", new TableInfo.Column("preExTm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("jtv", new TableInfo.Column("jtv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("da", new TableInfo.Column("da", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("thousand", new TableInfo.Column("thousand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("nameColor", new TableInfo.Column("nameColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("colorModify", new TableInfo.Column("colorModify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("ofc", new TableInfo.Column("ofc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("report", new TableInfo.Column("report", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("rt", new TableInfo.Column("rt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("silent", new TableInfo.Column("silent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupInfo.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupInfo = new HashSet<TableInfo.Index>(1);
        // gid is unique even though id is the key, matching the separate unique index.
        _indicesGroupInfo.add(new TableInfo.Index("index_group_info_gid", true, Arrays.asList("gid"), Arrays.asList("ASC")));
        final TableInfo _infoGroupInfo = new TableInfo("group_info", _columnsGroupInfo, _foreignKeysGroupInfo, _indicesGroupInfo);
        final TableInfo _existingGroupInfo = TableInfo.read(_db, "group_info");
        if (!_infoGroupInfo.equals(_existingGroupInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "group_info(com.calnevio.base.database.entity.GroupInfoTable).\n"
                  + " Expected:\n" + _infoGroupInfo + "\n"
                  + " Found:\n" + _existingGroupInfo);
        }
        // 37 expected columns, with id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsConversationSingle = new HashMap<String, TableInfo.Column>(37);
        _columnsConversationSingle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("hash", new TableInfo.Column("hash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // mid must be NOT NULL. The nullable BLOBs of this table are mc and brKey.
        _columnsConversationSingle.put("mid", new TableInfo.Column("mid", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("owner", new TableInfo.Column("owner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("fid", new TableInfo.Column("fid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("toUid", new TableInfo.Column("toUid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("mt", new TableInfo.Column("mt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("shareId", new TableInfo.Column("shareId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("giftGetter", new TableInfo.Column("giftGetter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("decrypt", new TableInfo.Column("decrypt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("dt_error", new TableInfo.Column("dt_error", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("info", new TableInfo.Column("info", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("meta", new TableInfo.Column("meta", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("pic", new TableInfo.Column("pic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("file", new TableInfo.Column("file", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("original", new TableInfo.Column("original", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("mc", new TableInfo.Column("mc", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("burn", new TableInfo.Column("burn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("burnEnd", new TableInfo.Column("burnEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("mf", new TableInfo.Column("mf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("receipt", new TableInfo.Column("receipt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("voice", new TableInfo.Column("voice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("voipStatus", new TableInfo.Column("voipStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("voipType", new TableInfo.Column("voipType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("voipDur", new TableInfo.Column("voipDur", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("quoteList", new TableInfo.Column("quoteList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("bubbleId", new TableInfo.Column("bubbleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("display", new TableInfo.Column("display", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("voipCallId", new TableInfo.Column("voipCallId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("userUploadTime", new TableInfo.Column("userUploadTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("brStatus", new TableInfo.Column("brStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("brKey", new TableInfo.Column("brKey", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationSingle.put("rpStatus", new TableInfo.Column("rpStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationSingle = new HashSet<TableInfo.ForeignKey>(0);
        // Four indices: hash is unique, while owner, fid and type carry false, meaning duplicates
        // are allowed.
        final HashSet<TableInfo.Index> _indicesConversationSingle = new HashSet<TableInfo.Index>(4);
        _indicesConversationSingle.add(new TableInfo.Index("index_conversation_single_hash", true, Arrays.asList("hash"), Arrays.asList("ASC")));
        _indicesConversationSingle.add(new TableInfo.Index("index_conversation_single_owner", false, Arrays.asList("owner"), Arrays.asList("ASC")));
        _indicesConversationSingle.add(new TableInfo.Index("index_conversation_single_fid", false, Arrays.asList("fid"), Arrays.asList("ASC")));
        _indicesConversationSingle.add(new TableInfo.Index("index_conversation_single_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
        final TableInfo _infoConversationSingle = new TableInfo("conversation_single", _columnsConversationSingle, _foreignKeysConversationSingle, _indicesConversationSingle);
        final TableInfo _existingConversationSingle = TableInfo.read(_db, "conversation_single");
        if (!_infoConversationSingle.equals(_existingConversationSingle)) {
          return new RoomOpenHelper.ValidationResult(false, "conversation_single(com.calnevio.base.database.entity.ConversationSingleTable).\n"
                  + " Expected:\n" + _infoConversationSingle + "\n"
                  + " Found:\n" + _existingConversationSingle);
        }
        // 34 expected columns. ats, quoteList, mc and voteId are the nullable ones.
        final HashMap<String, TableInfo.Column> _columnsConversationGroup = new HashMap<String, TableInfo.Column>(34);
        _columnsConversationGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("gid", new TableInfo.Column("gid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("hash", new TableInfo.Column("hash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("mid", new TableInfo.Column("mid", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("fid", new TableInfo.Column("fid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("mt", new TableInfo.Column("mt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("shareId", new TableInfo.Column("shareId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("giftGetter", new TableInfo.Column("giftGetter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("decrypt", new TableInfo.Column("decrypt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("dt_error", new TableInfo.Column("dt_error", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("info", new TableInfo.Column("info", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("mf", new TableInfo.Column("mf", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("meta", new TableInfo.Column("meta", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("pic", new TableInfo.Column("pic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("original", new TableInfo.Column("original", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("file", new TableInfo.Column("file", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("ats", new TableInfo.Column("ats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("mc", new TableInfo.Column("mc", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("receipt", new TableInfo.Column("receipt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("voice", new TableInfo.Column("voice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("ayh", new TableInfo.Column("ayh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("ayn", new TableInfo.Column("ayn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("quoteList", new TableInfo.Column("quoteList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("bubbleId", new TableInfo.Column("bubbleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("display", new TableInfo.Column("display", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("remindMe", new TableInfo.Column("remindMe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("userUploadTime", new TableInfo.Column("userUploadTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("rpStatus", new TableInfo.Column("rpStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("selfVote", new TableInfo.Column("selfVote", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationGroup.put("voteId", new TableInfo.Column("voteId", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversationGroup = new HashSet<TableInfo.Index>(4);
        // The indices form a set, so the order they are added in does not affect the comparison.
        _indicesConversationGroup.add(new TableInfo.Index("index_conversation_group_gid", false, Arrays.asList("gid"), Arrays.asList("ASC")));
        _indicesConversationGroup.add(new TableInfo.Index("index_conversation_group_hash", true, Arrays.asList("hash"), Arrays.asList("ASC")));
        _indicesConversationGroup.add(new TableInfo.Index("index_conversation_group_fid", false, Arrays.asList("fid"), Arrays.asList("ASC")));
        _indicesConversationGroup.add(new TableInfo.Index("index_conversation_group_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
        final TableInfo _infoConversationGroup = new TableInfo("conversation_group", _columnsConversationGroup, _foreignKeysConversationGroup, _indicesConversationGroup);
        final TableInfo _existingConversationGroup = TableInfo.read(_db, "conversation_group");
        if (!_infoConversationGroup.equals(_existingConversationGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "conversation_group(com.calnevio.base.database.entity.ConversationGroupTable).\n"
                  + " Expected:\n" + _infoConversationGroup + "\n"
                  + " Found:\n" + _existingConversationGroup);
        }
        // id carries position 0 and is an ordinary column. qid at position 1 is the whole key.
        final HashMap<String, TableInfo.Column> _columnsConversationHistories = new HashMap<String, TableInfo.Column>(19);
        _columnsConversationHistories.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationHistories.put("qid", new TableInfo.Column("qid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationHistories.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationHistories.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationHistories.put("ts", new TableInfo.Column("ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationHistories.put("top", new TableInfo.Column("top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationHistories.put("at", new TableInfo.Column("at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationHistories.put("draft", new TableInfo.Column("draft", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationHistories.put("rom", new TableInfo.Column("rom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationHistories.put("lid", new TableInfo.Column("lid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationHistories.put("lfi", new TableInfo.Column("lfi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationHistories.put("lfn", new TableInfo.Column("lfn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationHistories.put("decrypt", new TableInfo.Column("decrypt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationHistories.put("dt_error", new TableInfo.Column("dt_error", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationHistories.put("lmd", new TableInfo.Column("lmd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationHistories.put("sent", new TableInfo.Column("sent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationHistories.put("receipt", new TableInfo.Column("receipt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationHistories.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationHistories.put("hitByte", new TableInfo.Column("hitByte", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationHistories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversationHistories = new HashSet<TableInfo.Index>(2);
        // Both indices, the unique one on qid and the plain one on type, must exist under these
        // names.
        _indicesConversationHistories.add(new TableInfo.Index("index_conversation_histories_qid", true, Arrays.asList("qid"), Arrays.asList("ASC")));
        _indicesConversationHistories.add(new TableInfo.Index("index_conversation_histories_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
        final TableInfo _infoConversationHistories = new TableInfo("conversation_histories", _columnsConversationHistories, _foreignKeysConversationHistories, _indicesConversationHistories);
        final TableInfo _existingConversationHistories = TableInfo.read(_db, "conversation_histories");
        if (!_infoConversationHistories.equals(_existingConversationHistories)) {
          return new RoomOpenHelper.ValidationResult(false, "conversation_histories(com.calnevio.base.database.entity.ConversationListTable).\n"
                  + " Expected:\n" + _infoConversationHistories + "\n"
                  + " Found:\n" + _existingConversationHistories);
        }
        // rowId is key position 1. The other 17 columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsGroupMemberInfo = new HashMap<String, TableInfo.Column>(18);
        _columnsGroupMemberInfo.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberInfo.put("gid", new TableInfo.Column("gid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberInfo.put("bid", new TableInfo.Column("bid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberInfo.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberInfo.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberInfo.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberInfo.put("mid", new TableInfo.Column("mid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberInfo.put("ctm", new TableInfo.Column("ctm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberInfo.put("mtm", new TableInfo.Column("mtm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberInfo.put("admin", new TableInfo.Column("admin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberInfo.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberInfo.put("juid", new TableInfo.Column("juid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberInfo.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberInfo.put("original_name", new TableInfo.Column("original_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberInfo.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMemberInfo.put("ban_tm_end", new TableInfo.Column("ban_tm_end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupMemberInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupMemberInfo = new HashSet<TableInfo.Index>(1);
        // Composite index: both lists must match in length and sequence, so an index on (mid, gid)
        // would not count.
        _indicesGroupMemberInfo.add(new TableInfo.Index("index_group_member_info_gid_mid", true, Arrays.asList("gid", "mid"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoGroupMemberInfo = new TableInfo("group_member_info", _columnsGroupMemberInfo, _foreignKeysGroupMemberInfo, _indicesGroupMemberInfo);
        final TableInfo _existingGroupMemberInfo = TableInfo.read(_db, "group_member_info");
        if (!_infoGroupMemberInfo.equals(_existingGroupMemberInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "group_member_info(com.calnevio.base.database.entity.GroupMemberTable).\n"
                  + " Expected:\n" + _infoGroupMemberInfo + "\n"
                  + " Found:\n" + _existingGroupMemberInfo);
        }
        // Four columns and no indices. The empty index set means an index added by a migration
        // would be reported.
        final HashMap<String, TableInfo.Column> _columnsOfflineMsg = new HashMap<String, TableInfo.Column>(4);
        _columnsOfflineMsg.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMsg.put("lastMid", new TableInfo.Column("lastMid", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMsg.put("hash", new TableInfo.Column("hash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineMsg.put("lastTime", new TableInfo.Column("lastTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineMsg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineMsg = new TableInfo("offline_msg", _columnsOfflineMsg, _foreignKeysOfflineMsg, _indicesOfflineMsg);
        final TableInfo _existingOfflineMsg = TableInfo.read(_db, "offline_msg");
        if (!_infoOfflineMsg.equals(_existingOfflineMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_msg(com.calnevio.base.database.entity.OfflineTable).\n"
                  + " Expected:\n" + _infoOfflineMsg + "\n"
                  + " Found:\n" + _existingOfflineMsg);
        }
        // address and device take positions 1 and 2, matching PRIMARY KEY(address, device).
        // Swapping them in a migration fails validation.
        final HashMap<String, TableInfo.Column> _columnsDhSession = new HashMap<String, TableInfo.Column>(3);
        _columnsDhSession.put("address", new TableInfo.Column("address", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDhSession.put("device", new TableInfo.Column("device", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDhSession.put("record", new TableInfo.Column("record", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDhSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDhSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDhSession = new TableInfo("dh_session", _columnsDhSession, _foreignKeysDhSession, _indicesDhSession);
        final TableInfo _existingDhSession = TableInfo.read(_db, "dh_session");
        if (!_infoDhSession.equals(_existingDhSession)) {
          return new RoomOpenHelper.ValidationResult(false, "dh_session(com.calnevio.base.database.entity.DRSessionTable).\n"
                  + " Expected:\n" + _infoDhSession + "\n"
                  + " Found:\n" + _existingDhSession);
        }
        // keyId is the key. private and public are required TEXT.
        final HashMap<String, TableInfo.Column> _columnsDhPrekey = new HashMap<String, TableInfo.Column>(3);
        _columnsDhPrekey.put("keyId", new TableInfo.Column("keyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDhPrekey.put("private", new TableInfo.Column("private", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDhPrekey.put("public", new TableInfo.Column("public", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDhPrekey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDhPrekey = new HashSet<TableInfo.Index>(1);
        // A unique index on keyId is expected beside the key.
        _indicesDhPrekey.add(new TableInfo.Index("index_dh_prekey_keyId", true, Arrays.asList("keyId"), Arrays.asList("ASC")));
        final TableInfo _infoDhPrekey = new TableInfo("dh_prekey", _columnsDhPrekey, _foreignKeysDhPrekey, _indicesDhPrekey);
        final TableInfo _existingDhPrekey = TableInfo.read(_db, "dh_prekey");
        if (!_infoDhPrekey.equals(_existingDhPrekey)) {
          return new RoomOpenHelper.ValidationResult(false, "dh_prekey(com.calnevio.base.database.entity.DRPreKeyTable).\n"
                  + " Expected:\n" + _infoDhPrekey + "\n"
                  + " Found:\n" + _existingDhPrekey);
        }
        // Five columns: the three prekey columns plus signature and timestamp.
        final HashMap<String, TableInfo.Column> _columnsDhSignedPrekey = new HashMap<String, TableInfo.Column>(5);
        _columnsDhSignedPrekey.put("keyId", new TableInfo.Column("keyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDhSignedPrekey.put("private", new TableInfo.Column("private", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDhSignedPrekey.put("public", new TableInfo.Column("public", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDhSignedPrekey.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDhSignedPrekey.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDhSignedPrekey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDhSignedPrekey = new HashSet<TableInfo.Index>(1);
        // A unique index on keyId is expected.
        _indicesDhSignedPrekey.add(new TableInfo.Index("index_dh_signed_prekey_keyId", true, Arrays.asList("keyId"), Arrays.asList("ASC")));
        final TableInfo _infoDhSignedPrekey = new TableInfo("dh_signed_prekey", _columnsDhSignedPrekey, _foreignKeysDhSignedPrekey, _indicesDhSignedPrekey);
        final TableInfo _existingDhSignedPrekey = TableInfo.read(_db, "dh_signed_prekey");
        if (!_infoDhSignedPrekey.equals(_existingDhSignedPrekey)) {
          return new RoomOpenHelper.ValidationResult(false, "dh_signed_prekey(com.calnevio.base.database.entity.DRSignedPreKeyTable).\n"
                  + " Expected:\n" + _infoDhSignedPrekey + "\n"
                  + " Found:\n" + _existingDhSignedPrekey);
        }
        // Seven columns keyed by address, with keyId as required TEXT.
        final HashMap<String, TableInfo.Column> _columnsDhIdentity = new HashMap<String, TableInfo.Column>(7);
        _columnsDhIdentity.put("address", new TableInfo.Column("address", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDhIdentity.put("keyId", new TableInfo.Column("keyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDhIdentity.put("firstUse", new TableInfo.Column("firstUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDhIdentity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDhIdentity.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDhIdentity.put("nonblockingApproval", new TableInfo.Column("nonblockingApproval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDhIdentity.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDhIdentity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDhIdentity = new HashSet<TableInfo.Index>(1);
        // A unique index on address is expected.
        _indicesDhIdentity.add(new TableInfo.Index("index_dh_identity_address", true, Arrays.asList("address"), Arrays.asList("ASC")));
        final TableInfo _infoDhIdentity = new TableInfo("dh_identity", _columnsDhIdentity, _foreignKeysDhIdentity, _indicesDhIdentity);
        final TableInfo _existingDhIdentity = TableInfo.read(_db, "dh_identity");
        if (!_infoDhIdentity.equals(_existingDhIdentity)) {
          return new RoomOpenHelper.ValidationResult(false, "dh_identity(com.calnevio.base.database.entity.DRIdentityTable).\n"
                  + " Expected:\n" + _infoDhIdentity + "\n"
                  + " Found:\n" + _existingDhIdentity);
        }
        // Same shape as dh_session, with address at position 1 and device at 2.
        final HashMap<String, TableInfo.Column> _columnsEccSession = new HashMap<String, TableInfo.Column>(3);
        _columnsEccSession.put("address", new TableInfo.Column("address", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEccSession.put("device", new TableInfo.Column("device", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEccSession.put("record", new TableInfo.Column("record", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEccSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEccSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEccSession = new TableInfo("ecc_session", _columnsEccSession, _foreignKeysEccSession, _indicesEccSession);
        final TableInfo _existingEccSession = TableInfo.read(_db, "ecc_session");
        if (!_infoEccSession.equals(_existingEccSession)) {
          return new RoomOpenHelper.ValidationResult(false, "ecc_session(com.calnevio.base.database.entity.ECCSessionTable).\n"
                  + " Expected:\n" + _infoEccSession + "\n"
                  + " Found:\n" + _existingEccSession);
        }
        // Same three columns as dh_prekey.
        final HashMap<String, TableInfo.Column> _columnsEccPrekey = new HashMap<String, TableInfo.Column>(3);
        _columnsEccPrekey.put("keyId", new TableInfo.Column("keyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEccPrekey.put("private", new TableInfo.Column("private", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEccPrekey.put("public", new TableInfo.Column("public", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEccPrekey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEccPrekey = new HashSet<TableInfo.Index>(1);
        _indicesEccPrekey.add(new TableInfo.Index("index_ecc_prekey_keyId", true, Arrays.asList("keyId"), Arrays.asList("ASC")));
        final TableInfo _infoEccPrekey = new TableInfo("ecc_prekey", _columnsEccPrekey, _foreignKeysEccPrekey, _indicesEccPrekey);
        final TableInfo _existingEccPrekey = TableInfo.read(_db, "ecc_prekey");
        if (!_infoEccPrekey.equals(_existingEccPrekey)) {
          return new RoomOpenHelper.ValidationResult(false, "ecc_prekey(com.calnevio.base.database.entity.ECCPreKeyTable).\n"
                  + " Expected:\n" + _infoEccPrekey + "\n"
                  + " Found:\n" + _existingEccPrekey);
        }
        // Same five columns as dh_signed_prekey.
        final HashMap<String, TableInfo.Column> _columnsEccSignedPrekey = new HashMap<String, TableInfo.Column>(5);
        _columnsEccSignedPrekey.put("keyId", new TableInfo.Column("keyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEccSignedPrekey.put("private", new TableInfo.Column("private", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEccSignedPrekey.put("public", new TableInfo.Column("public", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEccSignedPrekey.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEccSignedPrekey.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEccSignedPrekey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEccSignedPrekey = new HashSet<TableInfo.Index>(1);
        _indicesEccSignedPrekey.add(new TableInfo.Index("index_ecc_signed_prekey_keyId", true, Arrays.asList("keyId"), Arrays.asList("ASC")));
        final TableInfo _infoEccSignedPrekey = new TableInfo("ecc_signed_prekey", _columnsEccSignedPrekey, _foreignKeysEccSignedPrekey, _indicesEccSignedPrekey);
        final TableInfo _existingEccSignedPrekey = TableInfo.read(_db, "ecc_signed_prekey");
        if (!_infoEccSignedPrekey.equals(_existingEccSignedPrekey)) {
          return new RoomOpenHelper.ValidationResult(false, "ecc_signed_prekey(com.calnevio.base.database.entity.ECCSignedPreKeyTable).\n"
                  + " Expected:\n" + _infoEccSignedPrekey + "\n"
                  + " Found:\n" + _existingEccSignedPrekey);
        }
        // Same seven columns as dh_identity.
        final HashMap<String, TableInfo.Column> _columnsEccIdentity = new HashMap<String, TableInfo.Column>(7);
        _columnsEccIdentity.put("address", new TableInfo.Column("address", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEccIdentity.put("keyId", new TableInfo.Column("keyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEccIdentity.put("firstUse", new TableInfo.Column("firstUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEccIdentity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEccIdentity.put("verified", new TableInfo.Column("verified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEccIdentity.put("nonblockingApproval", new TableInfo.Column("nonblockingApproval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEccIdentity.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEccIdentity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEccIdentity = new HashSet<TableInfo.Index>(1);
        _indicesEccIdentity.add(new TableInfo.Index("index_ecc_identity_address", true, Arrays.asList("address"), Arrays.asList("ASC")));
        final TableInfo _infoEccIdentity = new TableInfo("ecc_identity", _columnsEccIdentity, _foreignKeysEccIdentity, _indicesEccIdentity);
        final TableInfo _existingEccIdentity = TableInfo.read(_db, "ecc_identity");
        if (!_infoEccIdentity.equals(_existingEccIdentity)) {
          return new RoomOpenHelper.ValidationResult(false, "ecc_identity(com.calnevio.base.database.entity.ECCIdentityTable).\n"
                  + " Expected:\n" + _infoEccIdentity + "\n"
                  + " Found:\n" + _existingEccIdentity);
        }
        // FTS tables are checked differently: only column names, as a set, plus the options parsed
        // from the CREATE statement, since SQLite reports no usable types or constraints for FTS
        // columns.
        final HashSet<String> _columnsMessageFts = new HashSet<String>(9);
        _columnsMessageFts.add("qid");
        _columnsMessageFts.add("fid");
        _columnsMessageFts.add("hash");
        _columnsMessageFts.add("mt");
        _columnsMessageFts.add("time");
        _columnsMessageFts.add("text");
        _columnsMessageFts.add("anonymousHash");
        _columnsMessageFts.add("anonymousName");
        // FtsTableInfo parses options such as the tokenize setting out of this statement. A table
        // built with another tokenizer therefore fails validation, and keeping this text equal to
        // the one in createAllTables keeps the expected options in step.
        final FtsTableInfo _infoMessageFts = new FtsTableInfo("message_fts", _columnsMessageFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `message_fts` USING FTS4(`qid` INTEGER NOT NULL, `fid` INTEGER NOT NULL, `hash` INTEGER NOT NULL, `mt` INTEGER NOT NULL, `time` INTEGER NOT NULL, `text` TEXT NOT NULL, `anonymousHash` INTEGER NOT NULL, `anonymousName` TEXT NOT NULL, tokenize=mmicu)");
        // Reads the live column names and parses the options from the SQL that sqlite_master
        // stores for message_fts.
        final FtsTableInfo _existingMessageFts = FtsTableInfo.read(_db, "message_fts");
        if (!_infoMessageFts.equals(_existingMessageFts)) {
          return new RoomOpenHelper.ValidationResult(false, "message_fts(com.calnevio.base.database.entity.FtsTable).\n"
                  + " Expected:\n" + _infoMessageFts + "\n"
                  + " Found:\n" + _existingMessageFts);
        }
        // Two columns, with gid as the key.
        final HashMap<String, TableInfo.Column> _columnsGroupOfflineMsg = new HashMap<String, TableInfo.Column>(2);
        _columnsGroupOfflineMsg.put("gid", new TableInfo.Column("gid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupOfflineMsg.put("lctm", new TableInfo.Column("lctm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupOfflineMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupOfflineMsg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupOfflineMsg = new TableInfo("group_offline_msg", _columnsGroupOfflineMsg, _foreignKeysGroupOfflineMsg, _indicesGroupOfflineMsg);
        final TableInfo _existingGroupOfflineMsg = TableInfo.read(_db, "group_offline_msg");
        if (!_infoGroupOfflineMsg.equals(_existingGroupOfflineMsg)) {
          return new RoomOpenHelper.ValidationResult(false, "group_offline_msg(com.calnevio.base.database.entity.LargeGroupOfflineCountTable).\n"
                  + " Expected:\n" + _infoGroupOfflineMsg + "\n"
                  + " Found:\n" + _existingGroupOfflineMsg);
        }
        // md5 is a TEXT key at position 1. id is an ordinary required TEXT column.
        final HashMap<String, TableInfo.Column> _columnsUploadFile = new HashMap<String, TableInfo.Column>(7);
        _columnsUploadFile.put("md5", new TableInfo.Column("md5", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadFile.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadFile.put("part", new TableInfo.Column("part", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadFile.put("append", new TableInfo.Column("append", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadFile.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadFile.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadFile.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadFile = new HashSet<TableInfo.Index>(1);
        // A unique index on md5 is expected beside the key.
        _indicesUploadFile.add(new TableInfo.Index("index_upload_file_md5", true, Arrays.asList("md5"), Arrays.asList("ASC")));
        final TableInfo _infoUploadFile = new TableInfo("upload_file", _columnsUploadFile, _foreignKeysUploadFile, _indicesUploadFile);
        final TableInfo _existingUploadFile = TableInfo.read(_db, "upload_file");
        if (!_infoUploadFile.equals(_existingUploadFile)) {
          return new RoomOpenHelper.ValidationResult(false, "upload_file(com.calnevio.base.database.entity.UploadFileTable).\n"
                  + " Expected:\n" + _infoUploadFile + "\n"
                  + " Found:\n" + _existingUploadFile);
        }
        // _id is key position 1. mid is a required BLOB.
        final HashMap<String, TableInfo.Column> _columnsGroupHelper = new HashMap<String, TableInfo.Column>(9);
        _columnsGroupHelper.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupHelper.put("mid", new TableInfo.Column("mid", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupHelper.put("hash", new TableInfo.Column("hash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupHelper.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupHelper.put("gid", new TableInfo.Column("gid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupHelper.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupHelper.put("meta", new TableInfo.Column("meta", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupHelper.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupHelper.put("ds", new TableInfo.Column("ds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupHelper = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupHelper = new HashSet<TableInfo.Index>(1);
        // A three-column unique index ordered hash, gid, uid, each ascending.
        _indicesGroupHelper.add(new TableInfo.Index("index_group_helper_hash_gid_uid", true, Arrays.asList("hash", "gid", "uid"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoGroupHelper = new TableInfo("group_helper", _columnsGroupHelper, _foreignKeysGroupHelper, _indicesGroupHelper);
        final TableInfo _existingGroupHelper = TableInfo.read(_db, "group_helper");
        if (!_infoGroupHelper.equals(_existingGroupHelper)) {
          return new RoomOpenHelper.ValidationResult(false, "group_helper(com.calnevio.base.database.entity.GroupHelperTable).\n"
                  + " Expected:\n" + _infoGroupHelper + "\n"
                  + " Found:\n" + _existingGroupHelper);
        }
        // gid is the key, and serialize is required text.
        final HashMap<String, TableInfo.Column> _columnsLargeRangeTableName = new HashMap<String, TableInfo.Column>(2);
        _columnsLargeRangeTableName.put("gid", new TableInfo.Column("gid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLargeRangeTableName.put("serialize", new TableInfo.Column("serialize", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLargeRangeTableName = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLargeRangeTableName = new HashSet<TableInfo.Index>(1);
        _indicesLargeRangeTableName.add(new TableInfo.Index("index_large_range_table_name_gid", true, Arrays.asList("gid"), Arrays.asList("ASC")));
        final TableInfo _infoLargeRangeTableName = new TableInfo("large_range_table_name", _columnsLargeRangeTableName, _foreignKeysLargeRangeTableName, _indicesLargeRangeTableName);
        final TableInfo _existingLargeRangeTableName = TableInfo.read(_db, "large_range_table_name");
        if (!_infoLargeRangeTableName.equals(_existingLargeRangeTableName)) {
          return new RoomOpenHelper.ValidationResult(false, "large_range_table_name(com.calnevio.base.database.entity.LargeRangeTable).\n"
                  + " Expected:\n" + _infoLargeRangeTableName + "\n"
                  + " Found:\n" + _existingLargeRangeTableName);
        }
        // id at position 1 and type at position 2 form the key. ats is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsDraftBox = new HashMap<String, TableInfo.Column>(4);
        _columnsDraftBox.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftBox.put("type", new TableInfo.Column("type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftBox.put("draft", new TableInfo.Column("draft", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDraftBox.put("ats", new TableInfo.Column("ats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftBox = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraftBox = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftBox = new TableInfo("draft_box", _columnsDraftBox, _foreignKeysDraftBox, _indicesDraftBox);
        final TableInfo _existingDraftBox = TableInfo.read(_db, "draft_box");
        if (!_infoDraftBox.equals(_existingDraftBox)) {
          return new RoomOpenHelper.ValidationResult(false, "draft_box(com.calnevio.base.database.entity.DraftTable).\n"
                  + " Expected:\n" + _infoDraftBox + "\n"
                  + " Found:\n" + _existingDraftBox);
        }
        // hash is the key. mid is a required BLOB.
        final HashMap<String, TableInfo.Column> _columnsAnnouncementTable = new HashMap<String, TableInfo.Column>(8);
        _columnsAnnouncementTable.put("hash", new TableInfo.Column("hash", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncementTable.put("mid", new TableInfo.Column("mid", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncementTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncementTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncementTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncementTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncementTable.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnnouncementTable.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnnouncementTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnnouncementTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnnouncementTable = new TableInfo("announcement_table", _columnsAnnouncementTable, _foreignKeysAnnouncementTable, _indicesAnnouncementTable);
        final TableInfo _existingAnnouncementTable = TableInfo.read(_db, "announcement_table");
        if (!_infoAnnouncementTable.equals(_existingAnnouncementTable)) {
          return new RoomOpenHelper.ValidationResult(false, "announcement_table(com.calnevio.base.database.entity.AnnouncementTable).\n"
                  + " Expected:\n" + _infoAnnouncementTable + "\n"
                  + " Found:\n" + _existingAnnouncementTable);
        }
        // Keyed by the TEXT column u.
        final HashMap<String, TableInfo.Column> _columnsEmotionTable = new HashMap<String, TableInfo.Column>(6);
        _columnsEmotionTable.put("u", new TableInfo.Column("u", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotionTable.put("n", new TableInfo.Column("n", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotionTable.put("w", new TableInfo.Column("w", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotionTable.put("h", new TableInfo.Column("h", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotionTable.put("ctm", new TableInfo.Column("ctm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotionTable.put("mtm", new TableInfo.Column("mtm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmotionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmotionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmotionTable = new TableInfo("emotion_table", _columnsEmotionTable, _foreignKeysEmotionTable, _indicesEmotionTable);
        final TableInfo _existingEmotionTable = TableInfo.read(_db, "emotion_table");
        if (!_infoEmotionTable.equals(_existingEmotionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "emotion_table(com.calnevio.base.database.entity.EmotionTable).\n"
                  + " Expected:\n" + _infoEmotionTable + "\n"
                  + " Found:\n" + _existingEmotionTable);
        }
        // type is a TEXT key at position 1. id is an ordinary INTEGER.
        final HashMap<String, TableInfo.Column> _columnsStickerTable = new HashMap<String, TableInfo.Column>(7);
        _columnsStickerTable.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTable.put("ctm", new TableInfo.Column("ctm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTable.put("mtm", new TableInfo.Column("mtm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTable.put("ver", new TableInfo.Column("ver", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickerTable.put("pack", new TableInfo.Column("pack", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStickerTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStickerTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStickerTable = new TableInfo("sticker_table", _columnsStickerTable, _foreignKeysStickerTable, _indicesStickerTable);
        final TableInfo _existingStickerTable = TableInfo.read(_db, "sticker_table");
        if (!_infoStickerTable.equals(_existingStickerTable)) {
          return new RoomOpenHelper.ValidationResult(false, "sticker_table(com.calnevio.base.database.entity.StickerTable).\n"
                  + " Expected:\n" + _infoStickerTable + "\n"
                  + " Found:\n" + _existingStickerTable);
        }
        // uid is the key, with ig as the only other column.
        final HashMap<String, TableInfo.Column> _columnsIgnoreTable = new HashMap<String, TableInfo.Column>(2);
        _columnsIgnoreTable.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIgnoreTable.put("ig", new TableInfo.Column("ig", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIgnoreTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIgnoreTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIgnoreTable = new TableInfo("ignore_table", _columnsIgnoreTable, _foreignKeysIgnoreTable, _indicesIgnoreTable);
        final TableInfo _existingIgnoreTable = TableInfo.read(_db, "ignore_table");
        if (!_infoIgnoreTable.equals(_existingIgnoreTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ignore_table(com.calnevio.base.database.entity.IgnoreUserTable).\n"
                  + " Expected:\n" + _infoIgnoreTable + "\n"
                  + " Found:\n" + _existingIgnoreTable);
        }
        // The only table with expected defaults. A migration that adds title, description or image
        // without DEFAULT '' fails here.
        final HashMap<String, TableInfo.Column> _columnsUrlThumbTable = new HashMap<String, TableInfo.Column>(4);
        _columnsUrlThumbTable.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The fifth argument is the default as SQLite reports it, with its quotes. Every other
        // column in this schema passes null, meaning no default.
        _columnsUrlThumbTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUrlThumbTable.put("description", new TableInfo.Column("description", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUrlThumbTable.put("image", new TableInfo.Column("image", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUrlThumbTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUrlThumbTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUrlThumbTable = new TableInfo("url_thumb_table", _columnsUrlThumbTable, _foreignKeysUrlThumbTable, _indicesUrlThumbTable);
        final TableInfo _existingUrlThumbTable = TableInfo.read(_db, "url_thumb_table");
        if (!_infoUrlThumbTable.equals(_existingUrlThumbTable)) {
          return new RoomOpenHelper.ValidationResult(false, "url_thumb_table(com.calnevio.base.database.entity.UrlThumbTable).\n"
                  + " Expected:\n" + _infoUrlThumbTable + "\n"
                  + " Found:\n" + _existingUrlThumbTable);
        }
        // 22 expected columns, with rowId as the key.
        final HashMap<String, TableInfo.Column> _columnsNoticeHelperTable = new HashMap<String, TableInfo.Column>(22);
        _columnsNoticeHelperTable.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHelperTable.put("qid", new TableInfo.Column("qid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHelperTable.put("idt", new TableInfo.Column("idt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHelperTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHelperTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHelperTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHelperTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHelperTable.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHelperTable.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHelperTable.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHelperTable.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHelperTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHelperTable.put("mid", new TableInfo.Column("mid", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHelperTable.put("hash", new TableInfo.Column("hash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHelperTable.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHelperTable.put("taskType", new TableInfo.Column("taskType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHelperTable.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // taskMid is the only column of this table allowed to be null.
        _columnsNoticeHelperTable.put("taskMid", new TableInfo.Column("taskMid", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHelperTable.put("detail", new TableInfo.Column("detail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHelperTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHelperTable.put("reason", new TableInfo.Column("reason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeHelperTable.put("reportId", new TableInfo.Column("reportId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoticeHelperTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoticeHelperTable = new HashSet<TableInfo.Index>(1);
        // A unique index on hash is expected.
        _indicesNoticeHelperTable.add(new TableInfo.Index("index_notice_helper_table_hash", true, Arrays.asList("hash"), Arrays.asList("ASC")));
        final TableInfo _infoNoticeHelperTable = new TableInfo("notice_helper_table", _columnsNoticeHelperTable, _foreignKeysNoticeHelperTable, _indicesNoticeHelperTable);
        final TableInfo _existingNoticeHelperTable = TableInfo.read(_db, "notice_helper_table");
        if (!_infoNoticeHelperTable.equals(_existingNoticeHelperTable)) {
          return new RoomOpenHelper.ValidationResult(false, "notice_helper_table(com.calnevio.base.database.entity.NewsRecordsTable).\n"
                  + " Expected:\n" + _infoNoticeHelperTable + "\n"
                  + " Found:\n" + _existingNoticeHelperTable);
        }
        // 13 expected columns keyed by noticeId. input and navigation are nullable.
        final HashMap<String, TableInfo.Column> _columnsNoticeInfoTable = new HashMap<String, TableInfo.Column>(13);
        _columnsNoticeInfoTable.put("noticeId", new TableInfo.Column("noticeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeInfoTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeInfoTable.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeInfoTable.put("deadlineTime", new TableInfo.Column("deadlineTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeInfoTable.put("tags", new TableInfo.Column("tags", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeInfoTable.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeInfoTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeInfoTable.put("xid", new TableInfo.Column("xid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // key is an ordinary required TEXT column here, not part of the key.
        _columnsNoticeInfoTable.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeInfoTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeInfoTable.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeInfoTable.put("input", new TableInfo.Column("input", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeInfoTable.put("navigation", new TableInfo.Column("navigation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoticeInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoticeInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoticeInfoTable = new TableInfo("notice_info_table", _columnsNoticeInfoTable, _foreignKeysNoticeInfoTable, _indicesNoticeInfoTable);
        final TableInfo _existingNoticeInfoTable = TableInfo.read(_db, "notice_info_table");
        if (!_infoNoticeInfoTable.equals(_existingNoticeInfoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "notice_info_table(com.calnevio.base.database.entity.NewsInfoTable).\n"
                  + " Expected:\n" + _infoNoticeInfoTable + "\n"
                  + " Found:\n" + _existingNoticeInfoTable);
        }
        // key is a TEXT key at position 1.
        final HashMap<String, TableInfo.Column> _columnsRecentlyEmotionTable = new HashMap<String, TableInfo.Column>(2);
        _columnsRecentlyEmotionTable.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyEmotionTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlyEmotionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentlyEmotionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentlyEmotionTable = new TableInfo("recently_emotion_table", _columnsRecentlyEmotionTable, _foreignKeysRecentlyEmotionTable, _indicesRecentlyEmotionTable);
        final TableInfo _existingRecentlyEmotionTable = TableInfo.read(_db, "recently_emotion_table");
        if (!_infoRecentlyEmotionTable.equals(_existingRecentlyEmotionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "recently_emotion_table(com.calnevio.base.database.entity.RecentlyEmotionTable).\n"
                  + " Expected:\n" + _infoRecentlyEmotionTable + "\n"
                  + " Found:\n" + _existingRecentlyEmotionTable);
        }
        // uid is the key, with timestamp and count required.
        final HashMap<String, TableInfo.Column> _columnsGroupHornTable = new HashMap<String, TableInfo.Column>(3);
        _columnsGroupHornTable.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupHornTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupHornTable.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupHornTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupHornTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupHornTable = new TableInfo("group_horn_table", _columnsGroupHornTable, _foreignKeysGroupHornTable, _indicesGroupHornTable);
        final TableInfo _existingGroupHornTable = TableInfo.read(_db, "group_horn_table");
        if (!_infoGroupHornTable.equals(_existingGroupHornTable)) {
          return new RoomOpenHelper.ValidationResult(false, "group_horn_table(com.calnevio.base.database.entity.HornCountTable).\n"
                  + " Expected:\n" + _infoGroupHornTable + "\n"
                  + " Found:\n" + _existingGroupHornTable);
        }
        // lId is the key, and uids is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsFriendsLabelsTableName = new HashMap<String, TableInfo.Column>(4);
        _columnsFriendsLabelsTableName.put("lId", new TableInfo.Column("lId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendsLabelsTableName.put("labels", new TableInfo.Column("labels", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendsLabelsTableName.put("unames", new TableInfo.Column("unames", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFriendsLabelsTableName.put("uids", new TableInfo.Column("uids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFriendsLabelsTableName = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFriendsLabelsTableName = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFriendsLabelsTableName = new TableInfo("friends_labels_table_name", _columnsFriendsLabelsTableName, _foreignKeysFriendsLabelsTableName, _indicesFriendsLabelsTableName);
        final TableInfo _existingFriendsLabelsTableName = TableInfo.read(_db, "friends_labels_table_name");
        if (!_infoFriendsLabelsTableName.equals(_existingFriendsLabelsTableName)) {
          return new RoomOpenHelper.ValidationResult(false, "friends_labels_table_name(com.calnevio.base.database.entity.FriendLabelsTable).\n"
                  + " Expected:\n" + _infoFriendsLabelsTableName + "\n"
                  + " Found:\n" + _existingFriendsLabelsTableName);
        }
        // his_name is a TEXT key.
        final HashMap<String, TableInfo.Column> _columnsMomSearchHisTableName = new HashMap<String, TableInfo.Column>(2);
        _columnsMomSearchHisTableName.put("his_name", new TableInfo.Column("his_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMomSearchHisTableName.put("ctm", new TableInfo.Column("ctm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMomSearchHisTableName = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMomSearchHisTableName = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMomSearchHisTableName = new TableInfo("mom_search_his_table_name", _columnsMomSearchHisTableName, _foreignKeysMomSearchHisTableName, _indicesMomSearchHisTableName);
        final TableInfo _existingMomSearchHisTableName = TableInfo.read(_db, "mom_search_his_table_name");
        if (!_infoMomSearchHisTableName.equals(_existingMomSearchHisTableName)) {
          return new RoomOpenHelper.ValidationResult(false, "mom_search_his_table_name(com.calnevio.base.database.entity.MomSearchHisTable).\n"
                  + " Expected:\n" + _infoMomSearchHisTableName + "\n"
                  + " Found:\n" + _existingMomSearchHisTableName);
        }
        // 18 expected columns. userList and mc are nullable.
        final HashMap<String, TableInfo.Column> _columnsBatchMessageTable = new HashMap<String, TableInfo.Column>(18);
        _columnsBatchMessageTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchMessageTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchMessageTable.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchMessageTable.put("rc_path", new TableInfo.Column("rc_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchMessageTable.put("lc_path", new TableInfo.Column("lc_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchMessageTable.put("rs_path", new TableInfo.Column("rs_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchMessageTable.put("ls_path", new TableInfo.Column("ls_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchMessageTable.put("ro_path", new TableInfo.Column("ro_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchMessageTable.put("lo_path", new TableInfo.Column("lo_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchMessageTable.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchMessageTable.put("ro_name", new TableInfo.Column("ro_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchMessageTable.put("lf_name", new TableInfo.Column("lf_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchMessageTable.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchMessageTable.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchMessageTable.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchMessageTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchMessageTable.put("userList", new TableInfo.Column("userList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBatchMessageTable.put("mc", new TableInfo.Column("mc", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBatchMessageTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBatchMessageTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBatchMessageTable = new TableInfo("batch_message_table", _columnsBatchMessageTable, _foreignKeysBatchMessageTable, _indicesBatchMessageTable);
        final TableInfo _existingBatchMessageTable = TableInfo.read(_db, "batch_message_table");
        if (!_infoBatchMessageTable.equals(_existingBatchMessageTable)) {
          return new RoomOpenHelper.ValidationResult(false, "batch_message_table(com.calnevio.base.database.entity.BatchMessageDatabase).\n"
                  + " Expected:\n" + _infoBatchMessageTable + "\n"
                  + " Found:\n" + _existingBatchMessageTable);
        }
        // Two columns, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsStickyMessage = new HashMap<String, TableInfo.Column>(2);
        _columnsStickyMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStickyMessage.put("closed", new TableInfo.Column("closed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStickyMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStickyMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStickyMessage = new TableInfo("sticky_message", _columnsStickyMessage, _foreignKeysStickyMessage, _indicesStickyMessage);
        final TableInfo _existingStickyMessage = TableInfo.read(_db, "sticky_message");
        if (!_infoStickyMessage.equals(_existingStickyMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "sticky_message(com.calnevio.base.database.entity.StickyMessageTable).\n"
                  + " Expected:\n" + _infoStickyMessage + "\n"
                  + " Found:\n" + _existingStickyMessage);
        }
        // 14 expected columns, all NOT NULL, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsBubbleTable = new HashMap<String, TableInfo.Column>(14);
        _columnsBubbleTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbleTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbleTable.put("backColor", new TableInfo.Column("backColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbleTable.put("fontColor", new TableInfo.Column("fontColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbleTable.put("useGrade", new TableInfo.Column("useGrade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbleTable.put("canUseCoupon", new TableInfo.Column("canUseCoupon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbleTable.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbleTable.put("tagId", new TableInfo.Column("tagId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbleTable.put("pid", new TableInfo.Column("pid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbleTable.put("rr_path", new TableInfo.Column("rr_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbleTable.put("lr_path", new TableInfo.Column("lr_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbleTable.put("rs_path", new TableInfo.Column("rs_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbleTable.put("ls_path", new TableInfo.Column("ls_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBubbleTable.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBubbleTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBubbleTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBubbleTable = new TableInfo("bubble_table", _columnsBubbleTable, _foreignKeysBubbleTable, _indicesBubbleTable);
        final TableInfo _existingBubbleTable = TableInfo.read(_db, "bubble_table");
        if (!_infoBubbleTable.equals(_existingBubbleTable)) {
          return new RoomOpenHelper.ValidationResult(false, "bubble_table(com.calnevio.base.database.entity.BubbleTable).\n"
                  + " Expected:\n" + _infoBubbleTable + "\n"
                  + " Found:\n" + _existingBubbleTable);
        }
        // Four columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsMessageGroupTable = new HashMap<String, TableInfo.Column>(4);
        _columnsMessageGroupTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageGroupTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageGroupTable.put("member", new TableInfo.Column("member", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessageGroupTable.put("orderIndex", new TableInfo.Column("orderIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageGroupTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageGroupTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageGroupTable = new TableInfo("message_group_table", _columnsMessageGroupTable, _foreignKeysMessageGroupTable, _indicesMessageGroupTable);
        final TableInfo _existingMessageGroupTable = TableInfo.read(_db, "message_group_table");
        if (!_infoMessageGroupTable.equals(_existingMessageGroupTable)) {
          return new RoomOpenHelper.ValidationResult(false, "message_group_table(com.calnevio.base.database.entity.MessageGroupDatabase).\n"
                  + " Expected:\n" + _infoMessageGroupTable + "\n"
                  + " Found:\n" + _existingMessageGroupTable);
        }
        // qid is the key, and isTop is required.
        final HashMap<String, TableInfo.Column> _columnsListTopTable = new HashMap<String, TableInfo.Column>(2);
        _columnsListTopTable.put("qid", new TableInfo.Column("qid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListTopTable.put("isTop", new TableInfo.Column("isTop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListTopTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListTopTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListTopTable = new TableInfo("list_top_table", _columnsListTopTable, _foreignKeysListTopTable, _indicesListTopTable);
        final TableInfo _existingListTopTable = TableInfo.read(_db, "list_top_table");
        if (!_infoListTopTable.equals(_existingListTopTable)) {
          return new RoomOpenHelper.ValidationResult(false, "list_top_table(com.calnevio.base.database.entity.ConversationTopTable).\n"
                  + " Expected:\n" + _infoListTopTable + "\n"
                  + " Found:\n" + _existingListTopTable);
        }
        // qid at position 1 and hash at position 2 form the key. from is a plain map key here,
        // even though it is backquoted in SQL.
        final HashMap<String, TableInfo.Column> _columnsRemindTable = new HashMap<String, TableInfo.Column>(4);
        _columnsRemindTable.put("qid", new TableInfo.Column("qid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindTable.put("hash", new TableInfo.Column("hash", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindTable.put("from", new TableInfo.Column("from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindTable.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemindTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemindTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemindTable = new TableInfo("remind_table", _columnsRemindTable, _foreignKeysRemindTable, _indicesRemindTable);
        final TableInfo _existingRemindTable = TableInfo.read(_db, "remind_table");
        if (!_infoRemindTable.equals(_existingRemindTable)) {
          return new RoomOpenHelper.ValidationResult(false, "remind_table(com.calnevio.base.database.entity.RemindTable).\n"
                  + " Expected:\n" + _infoRemindTable + "\n"
                  + " Found:\n" + _existingRemindTable);
        }
        // 11 expected columns, with dbId as the key and no indices.
        final HashMap<String, TableInfo.Column> _columnsRemindScheduleTable = new HashMap<String, TableInfo.Column>(11);
        _columnsRemindScheduleTable.put("dbId", new TableInfo.Column("dbId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindScheduleTable.put("msgHash", new TableInfo.Column("msgHash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindScheduleTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindScheduleTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindScheduleTable.put("remindType", new TableInfo.Column("remindType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindScheduleTable.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindScheduleTable.put("mid", new TableInfo.Column("mid", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindScheduleTable.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindScheduleTable.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindScheduleTable.put("remindContent", new TableInfo.Column("remindContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemindScheduleTable.put("extraContent", new TableInfo.Column("extraContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemindScheduleTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemindScheduleTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemindScheduleTable = new TableInfo("remind_schedule_table", _columnsRemindScheduleTable, _foreignKeysRemindScheduleTable, _indicesRemindScheduleTable);
        final TableInfo _existingRemindScheduleTable = TableInfo.read(_db, "remind_schedule_table");
        if (!_infoRemindScheduleTable.equals(_existingRemindScheduleTable)) {
          return new RoomOpenHelper.ValidationResult(false, "remind_schedule_table(com.calnevio.base.database.entity.RemindScheduleTable).\n"
                  + " Expected:\n" + _infoRemindScheduleTable + "\n"
                  + " Found:\n" + _existingRemindScheduleTable);
        }
        // 13 expected columns keyed by id.
        final HashMap<String, TableInfo.Column> _columnsGroupCircleInfoTableName = new HashMap<String, TableInfo.Column>(13);
        _columnsGroupCircleInfoTableName.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupCircleInfoTableName.put("gid", new TableInfo.Column("gid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupCircleInfoTableName.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupCircleInfoTableName.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupCircleInfoTableName.put("intro", new TableInfo.Column("intro", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupCircleInfoTableName.put("seti", new TableInfo.Column("seti", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupCircleInfoTableName.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupCircleInfoTableName.put("admin", new TableInfo.Column("admin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupCircleInfoTableName.put("nick_name", new TableInfo.Column("nick_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupCircleInfoTableName.put("ctm", new TableInfo.Column("ctm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupCircleInfoTableName.put("cache", new TableInfo.Column("cache", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupCircleInfoTableName.put("q_la_tm", new TableInfo.Column("q_la_tm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupCircleInfoTableName.put("audit", new TableInfo.Column("audit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupCircleInfoTableName = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupCircleInfoTableName = new HashSet<TableInfo.Index>(1);
        // A unique index on gid is expected.
        _indicesGroupCircleInfoTableName.add(new TableInfo.Index("index_group_circle_info_table_name_gid", true, Arrays.asList("gid"), Arrays.asList("ASC")));
        final TableInfo _infoGroupCircleInfoTableName = new TableInfo("group_circle_info_table_name", _columnsGroupCircleInfoTableName, _foreignKeysGroupCircleInfoTableName, _indicesGroupCircleInfoTableName);
        final TableInfo _existingGroupCircleInfoTableName = TableInfo.read(_db, "group_circle_info_table_name");
        if (!_infoGroupCircleInfoTableName.equals(_existingGroupCircleInfoTableName)) {
          return new RoomOpenHelper.ValidationResult(false, "group_circle_info_table_name(com.calnevio.base.database.entity.GroupCircleInfoTable).\n"
                  + " Expected:\n" + _infoGroupCircleInfoTableName + "\n"
                  + " Found:\n" + _existingGroupCircleInfoTableName);
        }
        // Two columns, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsHitGameTable = new HashMap<String, TableInfo.Column>(2);
        _columnsHitGameTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHitGameTable.put("lastTime", new TableInfo.Column("lastTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHitGameTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHitGameTable = new HashSet<TableInfo.Index>(1);
        // A unique index on id is expected.
        _indicesHitGameTable.add(new TableInfo.Index("index_hit_game_table_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoHitGameTable = new TableInfo("hit_game_table", _columnsHitGameTable, _foreignKeysHitGameTable, _indicesHitGameTable);
        final TableInfo _existingHitGameTable = TableInfo.read(_db, "hit_game_table");
        if (!_infoHitGameTable.equals(_existingHitGameTable)) {
          return new RoomOpenHelper.ValidationResult(false, "hit_game_table(com.calnevio.base.database.entity.HitGameTable).\n"
                  + " Expected:\n" + _infoHitGameTable + "\n"
                  + " Found:\n" + _existingHitGameTable);
        }
        // Four columns keyed by id. collection is nullable.
        final HashMap<String, TableInfo.Column> _columnsAppStaticTable = new HashMap<String, TableInfo.Column>(4);
        _columnsAppStaticTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppStaticTable.put("acl", new TableInfo.Column("acl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppStaticTable.put("ctm", new TableInfo.Column("ctm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppStaticTable.put("collection", new TableInfo.Column("collection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppStaticTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppStaticTable = new HashSet<TableInfo.Index>(1);
        // A unique index on id is expected.
        _indicesAppStaticTable.add(new TableInfo.Index("index_app_static_table_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoAppStaticTable = new TableInfo("app_static_table", _columnsAppStaticTable, _foreignKeysAppStaticTable, _indicesAppStaticTable);
        final TableInfo _existingAppStaticTable = TableInfo.read(_db, "app_static_table");
        if (!_infoAppStaticTable.equals(_existingAppStaticTable)) {
          return new RoomOpenHelper.ValidationResult(false, "app_static_table(com.calnevio.base.database.entity.AppStaticTable).\n"
                  + " Expected:\n" + _infoAppStaticTable + "\n"
                  + " Found:\n" + _existingAppStaticTable);
        }
        // gid at position 1 and cid at position 2 form the key.
        final HashMap<String, TableInfo.Column> _columnsCircleCollectTable = new HashMap<String, TableInfo.Column>(3);
        _columnsCircleCollectTable.put("gid", new TableInfo.Column("gid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircleCollectTable.put("cid", new TableInfo.Column("cid", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircleCollectTable.put("collId", new TableInfo.Column("collId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCircleCollectTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCircleCollectTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCircleCollectTable = new TableInfo("circle_collect_table", _columnsCircleCollectTable, _foreignKeysCircleCollectTable, _indicesCircleCollectTable);
        final TableInfo _existingCircleCollectTable = TableInfo.read(_db, "circle_collect_table");
        if (!_infoCircleCollectTable.equals(_existingCircleCollectTable)) {
          return new RoomOpenHelper.ValidationResult(false, "circle_collect_table(com.calnevio.base.database.entity.CircleCollectTable).\n"
                  + " Expected:\n" + _infoCircleCollectTable + "\n"
                  + " Found:\n" + _existingCircleCollectTable);
        }
        // uid is the key, with one required integer tm.
        final HashMap<String, TableInfo.Column> _columnsLastReceiveMsgTableName = new HashMap<String, TableInfo.Column>(2);
        _columnsLastReceiveMsgTableName.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastReceiveMsgTableName.put("tm", new TableInfo.Column("tm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastReceiveMsgTableName = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastReceiveMsgTableName = new HashSet<TableInfo.Index>(1);
        // A unique index on uid is expected.
        _indicesLastReceiveMsgTableName.add(new TableInfo.Index("index_last_receive_msg_table_name_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
        final TableInfo _infoLastReceiveMsgTableName = new TableInfo("last_receive_msg_table_name", _columnsLastReceiveMsgTableName, _foreignKeysLastReceiveMsgTableName, _indicesLastReceiveMsgTableName);
        final TableInfo _existingLastReceiveMsgTableName = TableInfo.read(_db, "last_receive_msg_table_name");
        if (!_infoLastReceiveMsgTableName.equals(_existingLastReceiveMsgTableName)) {
          return new RoomOpenHelper.ValidationResult(false, "last_receive_msg_table_name(com.calnevio.base.database.entity.NewestReceiveMsgTable).\n"
                  + " Expected:\n" + _infoLastReceiveMsgTableName + "\n"
                  + " Found:\n" + _existingLastReceiveMsgTableName);
        }
        // gOrId is a TEXT key. The other five columns are required.
        final HashMap<String, TableInfo.Column> _columnsGooglePayOrder = new HashMap<String, TableInfo.Column>(6);
        _columnsGooglePayOrder.put("gOrId", new TableInfo.Column("gOrId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGooglePayOrder.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGooglePayOrder.put("orderToken", new TableInfo.Column("orderToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGooglePayOrder.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGooglePayOrder.put("isUnbind", new TableInfo.Column("isUnbind", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGooglePayOrder.put("purchaseTime", new TableInfo.Column("purchaseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGooglePayOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGooglePayOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGooglePayOrder = new TableInfo("google_pay_order", _columnsGooglePayOrder, _foreignKeysGooglePayOrder, _indicesGooglePayOrder);
        final TableInfo _existingGooglePayOrder = TableInfo.read(_db, "google_pay_order");
        if (!_infoGooglePayOrder.equals(_existingGooglePayOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "google_pay_order(com.calnevio.base.database.entity.GooglePayTable).\n"
                  + " Expected:\n" + _infoGooglePayOrder + "\n"
                  + " Found:\n" + _existingGooglePayOrder);
        }
        // Reached only if no earlier block returned. The message is null because it is read only
        // on failure.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b0771e5a6c1f4a0e9d2c7f3b8e65d041", "5dd0e096abce3ec2841d8bc95ddb6690");
    // Sets only the name and the callback. The name picks the file, and a null name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder and picks the SQLite implementation. That matters here
    // because message_fts needs its tokenizer registered on the connection.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The tracker can observe only the table names given here. Adding an observer for any other name
   * is rejected.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // FTS4 virtual tables cannot carry triggers, so changes to message_fts are tracked through its
    // content table message_fts_content.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    _shadowTablesMap.put("message_fts", "message_fts_content");
    // This schema has no views, so the view-to-table map is empty.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same 48 tables that createAllTables creates, in the same order. A table a DAO
    // observes must appear here, or its change notifications are impossible.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_info","notice_friend_apply","secret_table_name","group_info","conversation_single","conversation_group","conversation_histories","group_member_info","offline_msg","dh_session","dh_prekey","dh_signed_prekey","dh_identity","ecc_session","ecc_prekey","ecc_signed_prekey","ecc_identity","message_fts","group_offline_msg","upload_file","group_helper","large_range_table_name","draft_box","announcement_table","emotion_table","sticker_table","ignore_table","url_thumb_table","notice_helper_table","notice_info_table","recently_emotion_table","group_horn_table","friends_labels_table_name","mom_search_his_table_name","batch_message_table","sticky_message","bubble_table","message_group_table","list_top_table","remind_table","remind_schedule_table","group_circle_info_table_name","hit_game_table","bottle_histories","app_static_table","circle_collect_table","last_receive_msg_table_name","google_pay_order");
  }

  /**
   * Empties every data table while keeping the schema and the master row, then shrinks the file.
   */
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since many deletes
    // and a VACUUM run synchronously here.
    super.assertNotMainThread();
    // Getting the writable database opens the file first, creating or migrating it, if it was not
    // open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses RoomDatabase's transaction methods rather than _db's. This way the tracker syncs its
      // triggers first and can notify observers of the emptied tables once the transaction ends.
      super.beginTransaction();
      // No table has foreign keys, so the delete order does not matter. DELETE FROM leaves
      // sqlite_sequence alone, so if notice_friend_apply last used id 120, its next insert gets
      // 121, not 1.
      _db.execSQL("DELETE FROM `user_info`");
      _db.execSQL("DELETE FROM `notice_friend_apply`");
      _db.execSQL("DELETE FROM `secret_table_name`");
      _db.execSQL("DELETE FROM `group_info`");
      _db.execSQL("DELETE FROM `conversation_single`");
      _db.execSQL("DELETE FROM `conversation_group`");
      _db.execSQL("DELETE FROM `conversation_histories`");
      _db.execSQL("DELETE FROM `group_member_info`");
      _db.execSQL("DELETE FROM `offline_msg`");
      _db.execSQL("DELETE FROM `dh_session`");
      _db.execSQL("DELETE FROM `dh_prekey`");
      _db.execSQL("DELETE FROM `dh_signed_prekey`");
      _db.execSQL("DELETE FROM `dh_identity`");
      _db.execSQL("DELETE FROM `ecc_session`");
      _db.execSQL("DELETE FROM `ecc_prekey`");
      _db.execSQL("DELETE FROM `ecc_signed_prekey`");
      _db.execSQL("DELETE FROM `ecc_identity`");
      // Deleting from the FTS4 table clears its indexed terms along with the rows in
      // message_fts_content.
      _db.execSQL("DELETE FROM `message_fts`");
      _db.execSQL("DELETE FROM `group_offline_msg`");
      _db.execSQL("DELETE FROM `upload_file`");
      _db.execSQL("DELETE FROM `group_helper`");
      _db.execSQL("DELETE FROM `large_range_table_name`");
      _db.execSQL("DELETE FROM `draft_box`");
      _db.execSQL("DELETE FROM `announcement_table`");
      _db.execSQL("DELETE FROM `emotion_table`");
      _db.execSQL("DELETE FROM `sticker_table`");
      _db.execSQL("DELETE FROM `ignore_table`");
      _db.execSQL("DELETE FROM `url_thumb_table`");
      _db.execSQL("DELETE FROM `notice_helper_table`");
      _db.execSQL("DELETE FROM `notice_info_table`");
      _db.execSQL("DELETE FROM `recently_emotion_table`");
      _db.execSQL("DELETE FROM `group_horn_table`");
      _db.execSQL("DELETE FROM `friends_labels_table_name`");
      _db.execSQL("DELETE FROM `mom_search_his_table_name`");
      _db.execSQL("DELETE FROM `batch_message_table`");
      _db.execSQL("DELETE FROM `sticky_message`");
      _db.execSQL("DELETE FROM `bubble_table`");
      _db.execSQL("DELETE FROM `message_group_table`");
      _db.execSQL("DELETE FROM `list_top_table`");
      _db.execSQL("DELETE FROM `remind_table`");
      _db.execSQL("DELETE FROM `remind_schedule_table`");
      _db.execSQL("DELETE FROM `group_circle_info_table_name`");
      _db.execSQL("DELETE FROM `hit_game_table`");
      // Listed like every other data table, so all 48 are emptied.
      _db.execSQL("DELETE FROM `bottle_histories`");
      _db.execSQL("DELETE FROM `app_static_table`");
      _db.execSQL("DELETE FROM `circle_collect_table`");
      _db.execSQL("DELETE FROM `last_receive_msg_table_name`");
      _db.execSQL("DELETE FROM `google_pay_order`");
      // Success is marked only after every delete. If one throws, the transaction rolls back and
      // no table is left half cleared.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. If this call is nested in an outer transaction, the outer one
      // decides the final outcome.
      super.endTransaction();
      // A full WAL checkpoint copies committed pages into the main file before VACUUM. The cursor
      // is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the pages freed by the deletes. Being in the finally block,
        // it also runs after a rollback.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation says it needs. Room checks
   * at initialisation that an instance of each listed class was given to the builder, and fails
   * otherwise.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Gets exactly one entry for each of the 48 DAOs that have a getter below.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NoticeDao.class, NoticeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SecretDao.class, SecretDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FriendLabelsDao.class, FriendLabelsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MomHisDao.class, MomHisDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupInfoDao.class, GroupInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationSingleDao.class, ConversationSingleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationGroupDao.class, ConversationGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationListDao.class, ConversationListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineDao.class, OfflineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LargeGroupOfflineCountDao.class, LargeGroupOfflineCountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupMemberInfoDao.class, GroupMemberInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DRSessionDao.class, DRSessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DRPreKeyDao.class, DRPreKeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DRSignedPreKeyDao.class, DRSignedPreKeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DRIdentityDao.class, DRIdentityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ECCSessionDao.class, ECCSessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ECCPreKeyDao.class, ECCPreKeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ECCSignedPreKeyDao.class, ECCSignedPreKeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ECCIdentityDao.class, ECCIdentityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FtsDao.class, FtsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FileUploadDao.class, FileUploadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupHelperDao.class, GroupHelperDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LargeRangeDao.class, LargeRangeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DraftDao.class, DraftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AnnouncementDao.class, AnnouncementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmotionDao.class, EmotionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StickerDao.class, StickerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IgnoreUserDao.class, IgnoreUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UrlThumbDao.class, UrlThumbDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsRecordsDao.class, NewsRecordsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsInfoDao.class, NewsInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentlyEmotionDao.class, RecentlyEmotionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupHornCountDao.class, GroupHornCountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BatchMessageDao.class, BatchMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StickyMessageDao.class, StickyMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BubbleDao.class, BubbleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageGroupDao.class, MessageGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationTopDao.class, ConversationTopDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemindDao.class, RemindDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemindScheduleDao.class, RemindScheduleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupCircleInfoDao.class, GroupCircleInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HitGameDao.class, HitGameDao_Impl.getRequiredConverters());
    // Uses fully qualified names, the same as this DAO's field and getter.
    _typeConvertersMap.put(com.calnevio.base.database.dao.BottleListDao.class, com.calnevio.base.database.dao.BottleListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppStaticDao.class, AppStaticDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CircleCollectDao.class, CircleCollectDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewestReceiveMsgDao.class, NewestReceiveMsgDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GooglePayDao.class, GooglePayDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * With an empty set, no auto-migration spec is required. Room treats any spec added to the
   * builder as unexpected.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * The specs map comes from the builder, keyed by spec class. With no auto migrations, nothing is
   * looked up in it.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations exist. Every upgrade to version 66 has to come from migrations added
    // to the builder or from destructive fallback.
    return Arrays.asList();
  }

  /**
   * Lazy, thread-safe accessor. After the first call, the unlocked read serves every later one,
   * and only the first callers contend for the lock.
   */
  @Override
  public UserDao userDao() {
    // Fast path: once the volatile field holds an instance, no lock is taken.
    if (_userDao != null) {
      return _userDao;
    } else {
      // Locks on this database, the monitor every DAO getter here shares, so first calls to two
      // different getters briefly wait for each other.
      synchronized(this) {
        // Checked again inside the lock, because another thread may have stored an instance
        // between the unlocked read and acquiring the monitor. Without it, two UserDao_Impl
        // objects could be built.
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        // Returned inside the lock, so the caller gets whichever instance was stored first.
        return _userDao;
      }
    }
  }

  /**
   * Same double-checked pattern as userDao(). A NoticeDao_Impl is built with this database on the
   * first call only.
   */
  @Override
  public NoticeDao noticeDao() {
    if (_noticeDao != null) {
      return _noticeDao;
    } else {
      synchronized(this) {
        if(_noticeDao == null) {
          _noticeDao = new NoticeDao_Impl(this);
        }
        return _noticeDao;
      }
    }
  }

  /**
   * Returns the single SecretDao_Impl, creating it under the shared lock if the field is still
   * null.
   */
  @Override
  public SecretDao secretDao() {
    if (_secretDao != null) {
      return _secretDao;
    } else {
      synchronized(this) {
        if(_secretDao == null) {
          _secretDao = new SecretDao_Impl(this);
        }
        return _secretDao;
      }
    }
  }

  /**
   * One GroupInfoDao_Impl per database object, built on demand.
   */
  @Override
  public GroupInfoDao groupInfoDao() {
    if (_groupInfoDao != null) {
      return _groupInfoDao;
    } else {
      synchronized(this) {
        if(_groupInfoDao == null) {
          _groupInfoDao = new GroupInfoDao_Impl(this);
        }
        return _groupInfoDao;
      }
    }
  }

  /**
   * Double-checked lazy creation of ConversationSingleDao_Impl. The re-check inside the lock
   * prevents a second instance.
   */
  @Override
  public ConversationSingleDao conversationSingleDao() {
    if (_conversationSingleDao != null) {
      return _conversationSingleDao;
    } else {
      synchronized(this) {
        if(_conversationSingleDao == null) {
          _conversationSingleDao = new ConversationSingleDao_Impl(this);
        }
        return _conversationSingleDao;
      }
    }
  }

  /**
   * One shared ConversationGroupDao_Impl, built on the first call.
   */
  @Override
  public ConversationGroupDao conversationGroupDao() {
    if (_conversationGroupDao != null) {
      return _conversationGroupDao;
    } else {
      synchronized(this) {
        if(_conversationGroupDao == null) {
          _conversationGroupDao = new ConversationGroupDao_Impl(this);
        }
        return _conversationGroupDao;
      }
    }
  }

  /**
   * Lazily builds ConversationListDao_Impl. Later calls skip the lock through the volatile field.
   */
  @Override
  public ConversationListDao conversationListDao() {
    if (_conversationListDao != null) {
      return _conversationListDao;
    } else {
      synchronized(this) {
        if(_conversationListDao == null) {
          _conversationListDao = new ConversationListDao_Impl(this);
        }
        return _conversationListDao;
      }
    }
  }

  /**
   * Same pattern for OfflineDao_Impl.
   */
  @Override
  public OfflineDao offlineDao() {
    if (_offlineDao != null) {
      return _offlineDao;
    } else {
      synchronized(this) {
        if(_offlineDao == null) {
          _offlineDao = new OfflineDao_Impl(this);
        }
        return _offlineDao;
      }
    }
  }

  /**
   * One LargeGroupOfflineCountDao_Impl, created the first time it is asked for.
   */
  @Override
  public LargeGroupOfflineCountDao largeGroupOfflineCountDao() {
    if (_largeGroupOfflineCountDao != null) {
      return _largeGroupOfflineCountDao;
    } else {
      synchronized(this) {
        if(_largeGroupOfflineCountDao == null) {
          _largeGroupOfflineCountDao = new LargeGroupOfflineCountDao_Impl(this);
        }
        return _largeGroupOfflineCountDao;
      }
    }
  }

  /**
   * Lazily builds GroupMemberInfoDao_Impl under the lock on this database.
   */
  @Override
  public GroupMemberInfoDao groupMemberInfoDao() {
    if (_groupMemberInfoDao != null) {
      return _groupMemberInfoDao;
    } else {
      synchronized(this) {
        if(_groupMemberInfoDao == null) {
          _groupMemberInfoDao = new GroupMemberInfoDao_Impl(this);
        }
        return _groupMemberInfoDao;
      }
    }
  }

  /**
   * The field carries the prefix dR while the getter is named drSessionDao. Both refer to the
   * single DRSessionDao_Impl.
   */
  @Override
  public DRSessionDao drSessionDao() {
    if (_dRSessionDao != null) {
      return _dRSessionDao;
    } else {
      synchronized(this) {
        if(_dRSessionDao == null) {
          _dRSessionDao = new DRSessionDao_Impl(this);
        }
        return _dRSessionDao;
      }
    }
  }

  /**
   * One DRPreKeyDao_Impl per database, created on first use.
   */
  @Override
  public DRPreKeyDao drPreKeyDao() {
    if (_dRPreKeyDao != null) {
      return _dRPreKeyDao;
    } else {
      synchronized(this) {
        if(_dRPreKeyDao == null) {
          _dRPreKeyDao = new DRPreKeyDao_Impl(this);
        }
        return _dRPreKeyDao;
      }
    }
  }

  /**
   * Same lazy pattern for DRSignedPreKeyDao_Impl.
   */
  @Override
  public DRSignedPreKeyDao drSignedPreKeyDao() {
    if (_dRSignedPreKeyDao != null) {
      return _dRSignedPreKeyDao;
    } else {
      synchronized(this) {
        if(_dRSignedPreKeyDao == null) {
          _dRSignedPreKeyDao = new DRSignedPreKeyDao_Impl(this);
        }
        return _dRSignedPreKeyDao;
      }
    }
  }

  /**
   * One DRIdentityDao_Impl, built when first requested.
   */
  @Override
  public DRIdentityDao drIdentityDao() {
    if (_dRIdentityDao != null) {
      return _dRIdentityDao;
    } else {
      synchronized(this) {
        if(_dRIdentityDao == null) {
          _dRIdentityDao = new DRIdentityDao_Impl(this);
        }
        return _dRIdentityDao;
      }
    }
  }

  /**
   * Getter eccSessionDao, field _eCCSessionDao, both holding the single ECCSessionDao_Impl.
   */
  @Override
  public ECCSessionDao eccSessionDao() {
    if (_eCCSessionDao != null) {
      return _eCCSessionDao;
    } else {
      synchronized(this) {
        if(_eCCSessionDao == null) {
          _eCCSessionDao = new ECCSessionDao_Impl(this);
        }
        return _eCCSessionDao;
      }
    }
  }

  /**
   * One ECCPreKeyDao_Impl per database, built lazily.
   */
  @Override
  public ECCPreKeyDao eccPreKeyDao() {
    if (_eCCPreKeyDao != null) {
      return _eCCPreKeyDao;
    } else {
      synchronized(this) {
        if(_eCCPreKeyDao == null) {
          _eCCPreKeyDao = new ECCPreKeyDao_Impl(this);
        }
        return _eCCPreKeyDao;
      }
    }
  }

  /**
   * Same double-checked creation for ECCSignedPreKeyDao_Impl.
   */
  @Override
  public ECCSignedPreKeyDao eccSignedPreKeyDao() {
    if (_eCCSignedPreKeyDao != null) {
      return _eCCSignedPreKeyDao;
    } else {
      synchronized(this) {
        if(_eCCSignedPreKeyDao == null) {
          _eCCSignedPreKeyDao = new ECCSignedPreKeyDao_Impl(this);
        }
        return _eCCSignedPreKeyDao;
      }
    }
  }

  /**
   * One ECCIdentityDao_Impl, built on the first call.
   */
  @Override
  public ECCIdentityDao eccIdentityDao() {
    if (_eCCIdentityDao != null) {
      return _eCCIdentityDao;
    } else {
      synchronized(this) {
        if(_eCCIdentityDao == null) {
          _eCCIdentityDao = new ECCIdentityDao_Impl(this);
        }
        return _eCCIdentityDao;
      }
    }
  }

  /**
   * Lazily builds FtsDao_Impl, the DAO whose table is tracked through message_fts_content.
   */
  @Override
  public FtsDao ftsDao() {
    if (_ftsDao != null) {
      return _ftsDao;
    } else {
      synchronized(this) {
        if(_ftsDao == null) {
          _ftsDao = new FtsDao_Impl(this);
        }
        return _ftsDao;
      }
    }
  }

  /**
   * One FileUploadDao_Impl, built on demand.
   */
  @Override
  public FileUploadDao fileUploadDao() {
    if (_fileUploadDao != null) {
      return _fileUploadDao;
    } else {
      synchronized(this) {
        if(_fileUploadDao == null) {
          _fileUploadDao = new FileUploadDao_Impl(this);
        }
        return _fileUploadDao;
      }
    }
  }

  /**
   * Same pattern for GroupHelperDao_Impl.
   */
  @Override
  public GroupHelperDao groupHelperDao() {
    if (_groupHelperDao != null) {
      return _groupHelperDao;
    } else {
      synchronized(this) {
        if(_groupHelperDao == null) {
          _groupHelperDao = new GroupHelperDao_Impl(this);
        }
        return _groupHelperDao;
      }
    }
  }

  /**
   * One LargeRangeDao_Impl per database object.
   */
  @Override
  public LargeRangeDao largeRangeDao() {
    if (_largeRangeDao != null) {
      return _largeRangeDao;
    } else {
      synchronized(this) {
        if(_largeRangeDao == null) {
          _largeRangeDao = new LargeRangeDao_Impl(this);
        }
        return _largeRangeDao;
      }
    }
  }

  /**
   * Lazily builds DraftDao_Impl under the shared lock.
   */
  @Override
  public DraftDao draftDao() {
    if (_draftDao != null) {
      return _draftDao;
    } else {
      synchronized(this) {
        if(_draftDao == null) {
          _draftDao = new DraftDao_Impl(this);
        }
        return _draftDao;
      }
    }
  }

  /**
   * One AnnouncementDao_Impl, created the first time.
   */
  @Override
  public AnnouncementDao announcementDao() {
    if (_announcementDao != null) {
      return _announcementDao;
    } else {
      synchronized(this) {
        if(_announcementDao == null) {
          _announcementDao = new AnnouncementDao_Impl(this);
        }
        return _announcementDao;
      }
    }
  }

  /**
   * Same pattern for EmotionDao_Impl.
   */
  @Override
  public EmotionDao emotionDao() {
    if (_emotionDao != null) {
      return _emotionDao;
    } else {
      synchronized(this) {
        if(_emotionDao == null) {
          _emotionDao = new EmotionDao_Impl(this);
        }
        return _emotionDao;
      }
    }
  }

  /**
   * One StickerDao_Impl, built on first use.
   */
  @Override
  public StickerDao stickerDao() {
    if (_stickerDao != null) {
      return _stickerDao;
    } else {
      synchronized(this) {
        if(_stickerDao == null) {
          _stickerDao = new StickerDao_Impl(this);
        }
        return _stickerDao;
      }
    }
  }

  /**
   * Lazily builds IgnoreUserDao_Impl.
   */
  @Override
  public IgnoreUserDao ignoreUserDao() {
    if (_ignoreUserDao != null) {
      return _ignoreUserDao;
    } else {
      synchronized(this) {
        if(_ignoreUserDao == null) {
          _ignoreUserDao = new IgnoreUserDao_Impl(this);
        }
        return _ignoreUserDao;
      }
    }
  }

  /**
   * One UrlThumbDao_Impl per database.
   */
  @Override
  public UrlThumbDao urlThumbDao() {
    if (_urlThumbDao != null) {
      return _urlThumbDao;
    } else {
      synchronized(this) {
        if(_urlThumbDao == null) {
          _urlThumbDao = new UrlThumbDao_Impl(this);
        }
        return _urlThumbDao;
      }
    }
  }

  /**
   * Same pattern for NewsRecordsDao_Impl.
   */
  @Override
  public NewsRecordsDao newsRecordsDao() {
    if (_newsRecordsDao != null) {
      return _newsRecordsDao;
    } else {
      synchronized(this) {
        if(_newsRecordsDao == null) {
          _newsRecordsDao = new NewsRecordsDao_Impl(this);
        }
        return _newsRecordsDao;
      }
    }
  }

  /**
   * One NewsInfoDao_Impl, built when first requested.
   */
  @Override
  public NewsInfoDao newsInfoDao() {
    if (_newsInfoDao != null) {
      return _newsInfoDao;
    } else {
      synchronized(this) {
        if(_newsInfoDao == null) {
          _newsInfoDao = new NewsInfoDao_Impl(this);
        }
        return _newsInfoDao;
      }
    }
  }

  /**
   * Lazily builds RecentlyEmotionDao_Impl.
   */
  @Override
  public RecentlyEmotionDao recentlyEmotionDao() {
    if (_recentlyEmotionDao != null) {
      return _recentlyEmotionDao;
    } else {
      synchronized(this) {
        if(_recentlyEmotionDao == null) {
          _recentlyEmotionDao = new RecentlyEmotionDao_Impl(this);
        }
        return _recentlyEmotionDao;
      }
    }
  }

  /**
   * One GroupHornCountDao_Impl per database.
   */
  @Override
  public GroupHornCountDao groupHornCountDao() {
    if (_groupHornCountDao != null) {
      return _groupHornCountDao;
    } else {
      synchronized(this) {
        if(_groupHornCountDao == null) {
          _groupHornCountDao = new GroupHornCountDao_Impl(this);
        }
        return _groupHornCountDao;
      }
    }
  }

  /**
   * Same pattern for FriendLabelsDao_Impl.
   */
  @Override
  public FriendLabelsDao friendLabelsDao() {
    if (_friendLabelsDao != null) {
      return _friendLabelsDao;
    } else {
      synchronized(this) {
        if(_friendLabelsDao == null) {
          _friendLabelsDao = new FriendLabelsDao_Impl(this);
        }
        return _friendLabelsDao;
      }
    }
  }

  /**
   * One MomHisDao_Impl, built on the first call.
   */
  @Override
  public MomHisDao momHisDao() {
    if (_momHisDao != null) {
      return _momHisDao;
    } else {
      synchronized(this) {
        if(_momHisDao == null) {
          _momHisDao = new MomHisDao_Impl(this);
        }
        return _momHisDao;
      }
    }
  }

  /**
   * Lazily builds BatchMessageDao_Impl under the lock.
   */
  @Override
  public BatchMessageDao batchMessageDao() {
    if (_batchMessageDao != null) {
      return _batchMessageDao;
    } else {
      synchronized(this) {
        if(_batchMessageDao == null) {
          _batchMessageDao = new BatchMessageDao_Impl(this);
        }
        return _batchMessageDao;
      }
    }
  }

  /**
   * One StickyMessageDao_Impl per database.
   */
  @Override
  public StickyMessageDao stickyMessageDao() {
    if (_stickyMessageDao != null) {
      return _stickyMessageDao;
    } else {
      synchronized(this) {
        if(_stickyMessageDao == null) {
          _stickyMessageDao = new StickyMessageDao_Impl(this);
        }
        return _stickyMessageDao;
      }
    }
  }

  /**
   * Same pattern for BubbleDao_Impl.
   */
  @Override
  public BubbleDao bubbleDao() {
    if (_bubbleDao != null) {
      return _bubbleDao;
    } else {
      synchronized(this) {
        if(_bubbleDao == null) {
          _bubbleDao = new BubbleDao_Impl(this);
        }
        return _bubbleDao;
      }
    }
  }

  /**
   * One MessageGroupDao_Impl, built on demand.
   */
  @Override
  public MessageGroupDao messageGroupDao() {
    if (_messageGroupDao != null) {
      return _messageGroupDao;
    } else {
      synchronized(this) {
        if(_messageGroupDao == null) {
          _messageGroupDao = new MessageGroupDao_Impl(this);
        }
        return _messageGroupDao;
      }
    }
  }

  /**
   * Lazily builds ConversationTopDao_Impl.
   */
  @Override
  public ConversationTopDao conversationTopDao() {
    if (_conversationTopDao != null) {
      return _conversationTopDao;
    } else {
      synchronized(this) {
        if(_conversationTopDao == null) {
          _conversationTopDao = new ConversationTopDao_Impl(this);
        }
        return _conversationTopDao;
      }
    }
  }

  /**
   * One RemindDao_Impl per database object.
   */
  @Override
  public RemindDao remindDao() {
    if (_remindDao != null) {
      return _remindDao;
    } else {
      synchronized(this) {
        if(_remindDao == null) {
          _remindDao = new RemindDao_Impl(this);
        }
        return _remindDao;
      }
    }
  }

  /**
   * Same pattern for RemindScheduleDao_Impl.
   */
  @Override
  public RemindScheduleDao remindScheduleDao() {
    if (_remindScheduleDao != null) {
      return _remindScheduleDao;
    } else {
      synchronized(this) {
        if(_remindScheduleDao == null) {
          _remindScheduleDao = new RemindScheduleDao_Impl(this);
        }
        return _remindScheduleDao;
      }
    }
  }

  /**
   * One GroupCircleInfoDao_Impl, built on first use.
   */
  @Override
  public GroupCircleInfoDao groupCircleInfoDao() {
    if (_groupCircleInfoDao != null) {
      return _groupCircleInfoDao;
    } else {
      synchronized(this) {
        if(_groupCircleInfoDao == null) {
          _groupCircleInfoDao = new GroupCircleInfoDao_Impl(this);
        }
        return _groupCircleInfoDao;
      }
    }
  }

  /**
   * Lazily builds HitGameDao_Impl.
   */
  @Override
  public HitGameDao hitGameDao() {
    if (_hitGameDao != null) {
      return _hitGameDao;
    } else {
      synchronized(this) {
        if(_hitGameDao == null) {
          _hitGameDao = new HitGameDao_Impl(this);
        }
        return _hitGameDao;
      }
    }
  }

  /**
   * Fully qualified return and implementation types, matching the field. Otherwise this is the
   * same lazy pattern.
   */
  @Override
  public com.calnevio.base.database.dao.BottleListDao bottleListDao() {
    if (_bottleListDao != null) {
      return _bottleListDao;
    } else {
      synchronized(this) {
        if(_bottleListDao == null) {
          _bottleListDao = new com.calnevio.base.database.dao.BottleListDao_Impl(this);
        }
        return _bottleListDao;
      }
    }
  }

  /**
   * One AppStaticDao_Impl per database.
   */
  @Override
  public AppStaticDao appStaticDao() {
    if (_appStaticDao != null) {
      return _appStaticDao;
    } else {
      synchronized(this) {
        if(_appStaticDao == null) {
          _appStaticDao = new AppStaticDao_Impl(this);
        }
        return _appStaticDao;
      }
    }
  }

  /**
   * Same pattern for CircleCollectDao_Impl.
   */
  @Override
  public CircleCollectDao circleCollectDao() {
    if (_circleCollectDao != null) {
      return _circleCollectDao;
    } else {
      synchronized(this) {
        if(_circleCollectDao == null) {
          _circleCollectDao = new CircleCollectDao_Impl(this);
        }
        return _circleCollectDao;
      }
    }
  }

  /**
   * One NewestReceiveMsgDao_Impl, built when first requested.
   */
  @Override
  public NewestReceiveMsgDao newestReceiveMsgDao() {
    if (_newestReceiveMsgDao != null) {
      return _newestReceiveMsgDao;
    } else {
      synchronized(this) {
        if(_newestReceiveMsgDao == null) {
          _newestReceiveMsgDao = new NewestReceiveMsgDao_Impl(this);
        }
        return _newestReceiveMsgDao;
      }
    }
  }

  /**
   * Last DAO getter. It lazily builds GooglePayDao_Impl under the same lock as every other getter.
   */
  @Override
  public GooglePayDao googlePayDao() {
    if (_googlePayDao != null) {
      return _googlePayDao;
    } else {
      synchronized(this) {
        if(_googlePayDao == null) {
          _googlePayDao = new GooglePayDao_Impl(this);
        }
        return _googlePayDao;
      }
    }
  }
}
