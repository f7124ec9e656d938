/*
 * Stores and reads group rows in the SQLite table group_info through Room, implementing
 * GroupInfoDao on top of BaseDao_Impl. The constructor builds one insert, one delete and one
 * update adapter for whole GroupInfoTable objects, plus shared statements that mostly change one
 * column for a given gid, and passes the three entity adapters to the base class's init. Blocking
 * methods run on the caller's thread and open their own transaction; suspend methods wrap their
 * work in a Callable that CoroutinesRoom.execute runs off the caller before resuming the
 * continuation. Every read maps the same 41 columns, in one fixed order, into the 41-argument
 * GroupInfoTable constructor.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.database.entity.GroupInfoTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The unchecked and deprecation warnings are silenced for the whole class, so new code added here
 * gets no such warnings either; check raw casts and deprecated Room calls by hand when editing.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupInfoDao_Impl extends BaseDao_Impl<GroupInfoTable> implements GroupInfoDao {
  // The database every adapter, shared statement and query in this class runs against; it owns the
  // transactions that each method opens and closes, and it is also handed to the base class
  // through init at the end of the constructor.
  private final RoomDatabase __db;

  // Writes whole GroupInfoTable objects with INSERT OR REPLACE; used by insertBlocking,
  // insertSuspend and insertAllSuspend, and passed to the base class's init.
  private final EntityInsertionAdapter<GroupInfoTable> __insertionAdapterOfGroupInfoTable;

  // Deletes a whole GroupInfoTable by its id column only; no method in this class calls it
  // directly, it is only passed to the base class's init.
  private final EntityDeletionOrUpdateAdapter<GroupInfoTable> __deletionAdapterOfGroupInfoTable;

  // Rewrites every column of the row whose id matches the object's id; used by updateBlocking and
  // updateSuspend, and passed to the base class's init.
  private final EntityDeletionOrUpdateAdapter<GroupInfoTable> __updateAdapterOfGroupInfoTable;

  // Shared compiled UPDATE that sets mute for all rows with one gid; acquired and released by
  // updateMute around each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMute;

  // Shared compiled UPDATE with no parameters that resets mute to 0 on every row of the table;
  // used by clearMute.
  private final SharedSQLiteStatement __preparedStmtOfClearMute;

  // Shared compiled DELETE keyed on gid rather than on id, so it removes every row carrying that
  // gid; used by deleteGroup.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByGid;

  // Shared compiled UPDATE of the owner column for one gid; used by updateOwner, whose first
  // placeholder is the new owner and second is the gid.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOwner;

  // Shared compiled UPDATE of the seti column for one gid; used by updateSeti.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSeti;

  // Shared compiled UPDATE of the anonymous column for one gid; used by the blocking
  // updateAnonymous.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAnonymous;

  // Shared compiled UPDATE of the level column for one gid; used by updateLevel.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLevel;

  // Shared compiled UPDATE of the mini column for one gid; used by the blocking updateMini, which
  // writes 1 or 0.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMini;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNonMini;

  // Shared compiled UPDATE of the rt column for one gid; used by updateRiskTime.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRt;

  // Builds every adapter and shared statement up front against the same database; each one only
  // supplies SQL and bindings here, and the SQL is compiled when Room first needs the statement.
  // The base class's init runs last, after all three entity adapters exist, so it never sees a
  // null adapter.
  public GroupInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each bind call below fills placeholder N with column N of the INSERT list, so the 41
    // columns, the 41 placeholders and the bind indices must stay in the same order; inserting a
    // column in the middle means renumbering every later bind.
    this.__insertionAdapterOfGroupInfoTable = new EntityInsertionAdapter<GroupInfoTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on the primary key, or on any unique constraint the
        // table has, is deleted and the new row written in its place instead of raising an error.
        // nullif(?, 0) turns an id of 0 into NULL, so an object whose id was never set is not
        // stored under key 0; for example id 0 is sent as NULL while id 17 is sent as 17.
        return "INSERT OR REPLACE INTO `group_info` (`id`,`gid`,`xid`,`name`,`pinyin`,`avatar`,`time`,`owner`,`creator`,`top`,`mute`,`background`,`myNickname`,`joinTime`,`status`,`cap`,`jt`,`gt`,`mini`,`mtm`,`grade`,`seti`,`anonymous`,`labels`,`intro`,`latitude`,`longitude`,`loctitle`,`locaddress`,`preExTm`,`jtv`,`da`,`thousand`,`nameColor`,`colorModify`,`ofc`,`count`,`report`,`rt`,`silent`,`level`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupInfoTable value) {
        // Primitive long columns are bound directly and never as NULL; only the reference-typed
        // String getters below need a null check.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGid());
        // Each String column is written as SQL NULL when the getter returns null, and the read
        // paths turn NULL back into null, so null survives a round trip instead of becoming an
        // empty string.
        if (value.getXid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getXid());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupName());
        }
        if (value.getNamePinyin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNamePinyin());
        }
        if (value.getGroupAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupAvatar());
        }
        stmt.bindLong(7, value.getCreateTime());
        stmt.bindLong(8, value.getOwner());
        stmt.bindLong(9, value.getGroupCreator());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // read paths treat any non-zero value as true.
        final int _tmp;
        _tmp = value.isTop() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // isMute returns a number, not a boolean, and it is written as is; the muted-group queries
        // select rows with mute of 1 or more, so a value such as 2 also counts as muted there.
        stmt.bindLong(11, value.isMute());
        if (value.getBackground() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBackground());
        }
        if (value.getMyNickname() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMyNickname());
        }
        stmt.bindLong(14, value.getJoinTime());
        stmt.bindLong(15, value.getStatus());
        stmt.bindLong(16, value.getCap());
        stmt.bindLong(17, value.getJoinType());
        stmt.bindLong(18, value.getGroupType());
        // mini is stored as 1 or 0; getMiniGroups matches it with mini=1 and updateMini writes the
        // same 1 or 0, so all three must keep this encoding.
        final int _tmp_1;
        _tmp_1 = value.isMiniGroup() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        stmt.bindLong(20, value.getMtm());
        stmt.bindLong(21, value.getGrade());
        stmt.bindLong(22, value.getSeti());
        stmt.bindLong(23, value.getAnonymous());
        if (value.getLabels() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLabels());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getIntro());
        }
        // Latitude and longitude are bound as doubles and read back with getDouble, so these two
        // columns keep their fractional part.
        stmt.bindDouble(26, value.getLatitude());
        stmt.bindDouble(27, value.getLongitude());
        if (value.getLoctitle() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getLoctitle());
        }
        if (value.getLocaddress() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getLocaddress());
        }
        stmt.bindLong(30, value.getPrettyExpireTm());
        stmt.bindLong(31, value.getJtv());
        stmt.bindLong(32, value.getDisable());
        // The flag from isTenThousand is stored in the thousand column as 1 or 0, the same way as
        // top and mini.
        final int _tmp_2;
        _tmp_2 = value.isTenThousand() ? 1 : 0;
        stmt.bindLong(33, _tmp_2);
        stmt.bindLong(34, value.getNameColor());
        stmt.bindLong(35, value.getColorModify());
        stmt.bindLong(36, value.getOfficial());
        stmt.bindLong(37, value.getCount());
        stmt.bindLong(38, value.getReport());
        // The value from getRiskLastTime goes into the rt column, the same column that
        // updateRiskTime changes on its own.
        stmt.bindLong(39, value.getRiskLastTime());
        stmt.bindLong(40, value.getSilent());
        stmt.bindLong(41, value.getLevel());
      }
    };
    // Deletes by id alone; the other fields of the object passed in are ignored, so any object
    // carrying the right id removes that row.
    this.__deletionAdapterOfGroupInfoTable = new EntityDeletionOrUpdateAdapter<GroupInfoTable>(__db) {
      @Override
      public String createQuery() {
        // An id with no matching row deletes nothing and raises no error.
        return "DELETE FROM `group_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupInfoTable value) {
        // The single placeholder is the primary key, taken from getId.
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites all 41 columns of one row, located by its id; fields left at defaults in the object
    // overwrite the stored values, so callers that want to change one column use the narrow
    // statements instead.
    this.__updateAdapterOfGroupInfoTable = new EntityDeletionOrUpdateAdapter<GroupInfoTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and throw, so the surrounding
        // transaction in updateBlocking or updateSuspend is never marked successful and rolls
        // back. An id that matches no row changes nothing and does not throw.
        return "UPDATE OR ABORT `group_info` SET `id` = ?,`gid` = ?,`xid` = ?,`name` = ?,`pinyin` = ?,`avatar` = ?,`time` = ?,`owner` = ?,`creator` = ?,`top` = ?,`mute` = ?,`background` = ?,`myNickname` = ?,`joinTime` = ?,`status` = ?,`cap` = ?,`jt` = ?,`gt` = ?,`mini` = ?,`mtm` = ?,`grade` = ?,`seti` = ?,`anonymous` = ?,`labels` = ?,`intro` = ?,`latitude` = ?,`longitude` = ?,`loctitle` = ?,`locaddress` = ?,`preExTm` = ?,`jtv` = ?,`da` = ?,`thousand` = ?,`nameColor` = ?,`colorModify` = ?,`ofc` = ?,`count` = ?,`report` = ?,`rt` = ?,`silent` = ?,`level` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupInfoTable value) {
        // Placeholders 1 to 41 follow the SET list in the same order as the insert adapter's
        // bindings; only placeholder 42, the WHERE id, is extra.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGid());
        if (value.getXid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getXid());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupName());
        }
        if (value.getNamePinyin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNamePinyin());
        }
        if (value.getGroupAvatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupAvatar());
        }
        stmt.bindLong(7, value.getCreateTime());
        stmt.bindLong(8, value.getOwner());
        stmt.bindLong(9, value.getGroupCreator());
        final int _tmp;
        _tmp = value.isTop() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.isMute());
        if (value.getBackground() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBackground());
        }
        if (value.getMyNickname() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMyNickname());
        }
        stmt.bindLong(14, value.getJoinTime());
        stmt.bindLong(15, value.getStatus());
        stmt.bindLong(16, value.getCap());
        stmt.bindLong(17, value.getJoinType());
        stmt.bindLong(18, value.getGroupType());
        final int _tmp_1;
        _tmp_1 = value.isMiniGroup() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        stmt.bindLong(20, value.getMtm());
        stmt.bindLong(21, value.getGrade());
        stmt.bindLong(22, value.getSeti());
        stmt.bindLong(23, value.getAnonymous());
        if (value.getLabels() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLabels());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getIntro());
        }
        stmt.bindDouble(26, value.getLatitude());
        stmt.bindDouble(27, value.getLongitude());
        if (value.getLoctitle() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getLoctitle());
        }
        if (value.getLocaddress() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getLocaddress());
        }
        stmt.bindLong(30, value.getPrettyExpireTm());
        stmt.bindLong(31, value.getJtv());
        stmt.bindLong(32, value.getDisable());
        final int _tmp_2;
        _tmp_2 = value.isTenThousand() ? 1 : 0;
        stmt.bindLong(33, _tmp_2);
        stmt.bindLong(34, value.getNameColor());
        stmt.bindLong(35, value.getColorModify());
        stmt.bindLong(36, value.getOfficial());
        stmt.bindLong(37, value.getCount());
        stmt.bindLong(38, value.getReport());
        stmt.bindLong(39, value.getRiskLastTime());
        stmt.bindLong(40, value.getSilent());
        stmt.bindLong(41, value.getLevel());
        // The id is bound a second time for the WHERE clause; since the SET list writes the same
        // id into the id column, the row keeps its key.
        stmt.bindLong(42, value.getId());
      }
    };
    // Placeholder 1 is the new mute value and placeholder 2 the gid, which is the order updateMute
    // binds them in.
    this.__preparedStmtOfUpdateMute = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE group_info SET mute = ?  WHERE gid = ?";
        return _query;
      }
    };
    // Touches every row; after it runs, the mute >= 1 filter of the muted-group queries matches
    // nothing until some row is set again.
    this.__preparedStmtOfClearMute = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE group_info SET mute = 0";
        return _query;
      }
    };
    // Matches on gid, not on the id primary key, so every row sharing that gid is removed.
    this.__preparedStmtOfDeleteByGid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_info WHERE gid=?";
        return _query;
      }
    };
    // Placeholder order is owner first, then gid; binding them the other way round would write the
    // gid into owner on the wrong row.
    this.__preparedStmtOfUpdateOwner = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE group_info SET owner = ? WHERE gid = ?";
        return _query;
      }
    };
    // Placeholder order is seti first, then gid.
    this.__preparedStmtOfUpdateSeti = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE group_info SET seti = ? WHERE gid = ?";
        return _query;
      }
    };
    // Placeholder order is anonymous first, then gid.
    this.__preparedStmtOfUpdateAnonymous = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE group_info SET anonymous = ? WHERE gid = ?";
        return _query;
      }
    };
    // Placeholder order is level first, then gid.
    this.__preparedStmtOfUpdateLevel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE group_info SET level = ? WHERE gid = ?";
        return _query;
      }
    };
    // Placeholder order is mini first, then gid; mini is expected as 1 or 0.
    this.__preparedStmtOfUpdateMini = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE group_info SET mini = ? WHERE gid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNonMini = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_info WHERE mini=0";
        return _query;
      }
    };
    // Placeholder order is rt first, then gid.
    this.__preparedStmtOfUpdateRt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE group_info SET rt = ?  WHERE gid = ?";
        return _query;
      }
    };
    // Hands the insert, delete and update adapters to the base class, so any shared methods it
    // provides act on this same table and database.
    init(__db, __insertionAdapterOfGroupInfoTable, __deletionAdapterOfGroupInfoTable, __updateAdapterOfGroupInfoTable);
  }

  // Inserts or replaces one row on the calling thread inside its own transaction; it returns
  // nothing, so the row id chosen for an id of 0 is not reported back here.
  @Override
  public void insertBlocking(final GroupInfoTable group) {
    // Room's check that this blocking call is not made from inside a suspending transaction, where
    // it could wait on the transaction thread it is blocking; it throws instead.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before the insert so that a failure inside the adapter leaves no
    // partial write behind.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupInfoTable.insert(group);
      // Reached only if the insert did not throw; without this call the endTransaction below rolls
      // the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, committing when setTransactionSuccessful was reached and
      // rolling back otherwise; skipping it would leave the transaction open on this connection.
      __db.endTransaction();
    }
  }

  // Rewrites one whole row, found by its id, on the calling thread inside a transaction; the count
  // of changed rows from handle is dropped, so a missing row goes unnoticed.
  @Override
  public void updateBlocking(final GroupInfoTable group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 42 placeholders from the object and runs the UPDATE once.
      __updateAdapterOfGroupInfoTable.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets anonymous for every row with the given gid on the calling thread. The parameters arrive
  // as gid then anonymous, but the SQL takes anonymous first, which is why the binds run in the
  // reverse order.
  @Override
  public void updateAnonymous(final long gid, final long anonymous) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement when no other caller holds it, otherwise a
    // fresh one; it must be paired with the release in the outer finally or the cached statement
    // stays taken.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAnonymous.acquire();
    int _argIndex = 1;
    // Parameters are bound before the transaction opens; a bind failure here would skip both try
    // blocks, so the release below would not run for it.
    _stmt.bindLong(_argIndex, anonymous);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, gid);
    // Two nested try blocks: the inner one ends the transaction, the outer one releases the
    // statement, so both happen even when executeUpdateDelete throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing clears the bindings so the next acquire starts from an empty statement.
      __preparedStmtOfUpdateAnonymous.release(_stmt);
    }
  }

  // Sets the mini flag for every row with the given gid on the calling thread, using the same 1 or
  // 0 encoding the insert adapter writes.
  @Override
  public void updateMini(final long gid, final boolean mini) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMini.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true becomes 1 and false 0, which is what getMiniGroups matches with mini=1.
    _tmp = mini ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, gid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateMini.release(_stmt);
    }
  }

  // Returns every row whose mute value is 1 or more, as a new list, on the calling thread; with no
  // such rows the list is empty, never null. The rows come in no set order because the query has
  // no ORDER BY.
  @Override
  public List<GroupInfoTable> getMutedGroupsBlocking() {
    // Every column is named in the SELECT list rather than taken with *, which fixes each column's
    // position; the indexes below depend on that order and must move with it if the list changes.
    final String _sql = "SELECT `group_info`.`id` AS `id`, `group_info`.`gid` AS `gid`, `group_info`.`xid` AS `xid`, `group_info`.`name` AS `name`, `group_info`.`pinyin` AS `pinyin`, `group_info`.`avatar` AS `avatar`, `group_info`.`time` AS `time`, `group_info`.`owner` AS `owner`, `group_info`.`creator` AS `creator`, `group_info`.`top` AS `top`, `group_info`.`mute` AS `mute`, `group_info`.`background` AS `background`, `group_info`.`myNickname` AS `myNickname`, `group_info`.`joinTime` AS `joinTime`, `group_info`.`status` AS `status`, `group_info`.`cap` AS `cap`, `group_info`.`jt` AS `jt`, `group_info`.`gt` AS `gt`, `group_info`.`mini` AS `mini`, `group_info`.`mtm` AS `mtm`, `group_info`.`grade` AS `grade`, `group_info`.`seti` AS `seti`, `group_info`.`anonymous` AS `anonymous`, `group_info`.`labels` AS `labels`, `group_info`.`intro` AS `intro`, `group_info`.`latitude` AS `latitude`, `group_info`.`longitude` AS `longitude`, `group_info`.`loctitle` AS `loctitle`, `group_info`.`locaddress` AS `locaddress`, `group_info`.`preExTm` AS `preExTm`, `group_info`.`jtv` AS `jtv`, `group_info`.`da` AS `da`, `group_info`.`thousand` AS `thousand`, `group_info`.`nameColor` AS `nameColor`, `group_info`.`colorModify` AS `colorModify`, `group_info`.`ofc` AS `ofc`, `group_info`.`count` AS `count`, `group_info`.`report` AS `report`, `group_info`.`rt` AS `rt`, `group_info`.`silent` AS `silent`, `group_info`.`level` AS `level` FROM group_info  WHERE mute >= 1";
    // The 0 is the number of placeholders; the query object is taken from Room's pool and must be
    // returned with release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened before the try, so only a cursor that was actually opened reaches the
    // close below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by their position in the SELECT list.
      final int _cursorIndexOfId = 0;
      // Each index is the column's position in the SELECT list, so for example gid at 1 and mute
      // at 10; a wrong number here silently reads another column rather than throwing.
      final int _cursorIndexOfGid = 1;
      final int _cursorIndexOfXid = 2;
      final int _cursorIndexOfGroupName = 3;
      final int _cursorIndexOfNamePinyin = 4;
      final int _cursorIndexOfGroupAvatar = 5;
      final int _cursorIndexOfCreateTime = 6;
      final int _cursorIndexOfOwner = 7;
      final int _cursorIndexOfGroupCreator = 8;
      final int _cursorIndexOfTop = 9;
      final int _cursorIndexOfMute = 10;
      final int _cursorIndexOfBackground = 11;
      final int _cursorIndexOfMyNickname = 12;
      final int _cursorIndexOfJoinTime = 13;
      final int _cursorIndexOfStatus = 14;
      final int _cursorIndexOfCap = 15;
      final int _cursorIndexOfJoinType = 16;
      final int _cursorIndexOfGroupType = 17;
      final int _cursorIndexOfMiniGroup = 18;
      final int _cursorIndexOfMtm = 19;
      final int _cursorIndexOfGrade = 20;
      final int _cursorIndexOfSeti = 21;
      final int _cursorIndexOfAnonymous = 22;
      final int _cursorIndexOfLabels = 23;
      final int _cursorIndexOfIntro = 24;
      final int _cursorIndexOfLatitude = 25;
      final int _cursorIndexOfLongitude = 26;
      final int _cursorIndexOfLoctitle = 27;
      final int _cursorIndexOfLocaddress = 28;
      final int _cursorIndexOfPrettyExpireTm = 29;
      final int _cursorIndexOfJtv = 30;
      final int _cursorIndexOfDisable = 31;
      final int _cursorIndexOfTenThousand = 32;
      final int _cursorIndexOfNameColor = 33;
      final int _cursorIndexOfColorModify = 34;
      final int _cursorIndexOfOfficial = 35;
      final int _cursorIndexOfCount = 36;
      final int _cursorIndexOfReport = 37;
      final int _cursorIndexOfRiskLastTime = 38;
      final int _cursorIndexOfSilent = 39;
      final int _cursorIndexOfLevel = 40;
      // The list is pre-sized to the cursor's row count, so adding rows in the loop does not grow
      // it.
      final List<GroupInfoTable> _result = new ArrayList<GroupInfoTable>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and does not run
      // at all for an empty result.
      while(_cursor.moveToNext()) {
        final GroupInfoTable _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpGid;
        _tmpGid = _cursor.getLong(_cursorIndexOfGid);
        final String _tmpXid;
        // String columns are tested with isNull first so that a stored NULL becomes null in the
        // object rather than depending on what getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfXid)) {
          _tmpXid = null;
        } else {
          _tmpXid = _cursor.getString(_cursorIndexOfXid);
        }
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final String _tmpNamePinyin;
        if (_cursor.isNull(_cursorIndexOfNamePinyin)) {
          _tmpNamePinyin = null;
        } else {
          _tmpNamePinyin = _cursor.getString(_cursorIndexOfNamePinyin);
        }
        final String _tmpGroupAvatar;
        if (_cursor.isNull(_cursorIndexOfGroupAvatar)) {
          _tmpGroupAvatar = null;
        } else {
          _tmpGroupAvatar = _cursor.getString(_cursorIndexOfGroupAvatar);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpOwner;
        _tmpOwner = _cursor.getLong(_cursorIndexOfOwner);
        final long _tmpGroupCreator;
        _tmpGroupCreator = _cursor.getLong(_cursorIndexOfGroupCreator);
        final boolean _tmpTop;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTop);
        // Any non-zero stored value reads as true, for example 1 or 2; only 0 reads as false.
        _tmpTop = _tmp != 0;
        final int _tmpMute;
        // mute is read back as a number, matching isMute on the write side, so the exact stored
        // value such as 2 reaches the object unchanged.
        _tmpMute = _cursor.getInt(_cursorIndexOfMute);
        final String _tmpBackground;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmpBackground = null;
        } else {
          _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        }
        final String _tmpMyNickname;
        if (_cursor.isNull(_cursorIndexOfMyNickname)) {
          _tmpMyNickname = null;
        } else {
          _tmpMyNickname = _cursor.getString(_cursorIndexOfMyNickname);
        }
        final long _tmpJoinTime;
        _tmpJoinTime = _cursor.getLong(_cursorIndexOfJoinTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpCap;
        _tmpCap = _cursor.getInt(_cursorIndexOfCap);
        final int _tmpJoinType;
        _tmpJoinType = _cursor.getInt(_cursorIndexOfJoinType);
        final int _tmpGroupType;
        _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        final boolean _tmpMiniGroup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMiniGroup);
        _tmpMiniGroup = _tmp_1 != 0;
        final long _tmpMtm;
        _tmpMtm = _cursor.getLong(_cursorIndexOfMtm);
        final int _tmpGrade;
        _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
        final long _tmpSeti;
        _tmpSeti = _cursor.getLong(_cursorIndexOfSeti);
        final long _tmpAnonymous;
        _tmpAnonymous = _cursor.getLong(_cursorIndexOfAnonymous);
        final String _tmpLabels;
        if (_cursor.isNull(_cursorIndexOfLabels)) {
          _tmpLabels = null;
        } else {
          _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
        }
        final String _tmpIntro;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmpIntro = null;
        } else {
          _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        }
        final double _tmpLatitude;
        // Read as doubles, matching bindDouble on the insert and update side.
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpLoctitle;
        if (_cursor.isNull(_cursorIndexOfLoctitle)) {
          _tmpLoctitle = null;
        } else {
          _tmpLoctitle = _cursor.getString(_cursorIndexOfLoctitle);
        }
        final String _tmpLocaddress;
        if (_cursor.isNull(_cursorIndexOfLocaddress)) {
          _tmpLocaddress = null;
        } else {
          _tmpLocaddress = _cursor.getString(_cursorIndexOfLocaddress);
        }
        final long _tmpPrettyExpireTm;
        _tmpPrettyExpireTm = _cursor.getLong(_cursorIndexOfPrettyExpireTm);
        final long _tmpJtv;
        _tmpJtv = _cursor.getLong(_cursorIndexOfJtv);
        final long _tmpDisable;
        _tmpDisable = _cursor.getLong(_cursorIndexOfDisable);
        final boolean _tmpTenThousand;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTenThousand);
        _tmpTenThousand = _tmp_2 != 0;
        final int _tmpNameColor;
        _tmpNameColor = _cursor.getInt(_cursorIndexOfNameColor);
        final int _tmpColorModify;
        _tmpColorModify = _cursor.getInt(_cursorIndexOfColorModify);
        final long _tmpOfficial;
        _tmpOfficial = _cursor.getLong(_cursorIndexOfOfficial);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final long _tmpReport;
        _tmpReport = _cursor.getLong(_cursorIndexOfReport);
        final long _tmpRiskLastTime;
        _tmpRiskLastTime = _cursor.getLong(_cursorIndexOfRiskLastTime);
        final long _tmpSilent;
        _tmpSilent = _cursor.getLong(_cursorIndexOfSilent);
        final long _tmpLevel;
        _tmpLevel = _cursor.getLong(_cursorIndexOfLevel);
        // The 41 arguments follow the constructor's parameter order, which matches the column
        // order above; swapping two of the same type, such as two long fields, would compile and
        // still store values in the wrong fields.
        _item = new GroupInfoTable(_tmpId,_tmpGid,_tmpXid,_tmpGroupName,_tmpNamePinyin,_tmpGroupAvatar,_tmpCreateTime,_tmpOwner,_tmpGroupCreator,_tmpTop,_tmpMute,_tmpBackground,_tmpMyNickname,_tmpJoinTime,_tmpStatus,_tmpCap,_tmpJoinType,_tmpGroupType,_tmpMiniGroup,_tmpMtm,_tmpGrade,_tmpSeti,_tmpAnonymous,_tmpLabels,_tmpIntro,_tmpLatitude,_tmpLongitude,_tmpLoctitle,_tmpLocaddress,_tmpPrettyExpireTm,_tmpJtv,_tmpDisable,_tmpTenThousand,_tmpNameColor,_tmpColorModify,_tmpOfficial,_tmpCount,_tmpReport,_tmpRiskLastTime,_tmpSilent,_tmpLevel);
        _result.add(_item);
      }
      // The list is returned before the finally block runs, so callers get rows that no longer
      // depend on the cursor.
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned whether the loop finished or threw;
      // leaving either open would hold database resources.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of group_info on the calling thread, in no set order; an empty table gives
  // an empty list. Despite lacking a Blocking suffix it reads synchronously, just like
  // getMutedGroupsBlocking.
  @Override
  public List<GroupInfoTable> getAllGroups() {
    // Same explicit column list as the muted query but with no WHERE clause, so the positional
    // indexes below match the same 41 positions.
    final String _sql = "SELECT `group_info`.`id` AS `id`, `group_info`.`gid` AS `gid`, `group_info`.`xid` AS `xid`, `group_info`.`name` AS `name`, `group_info`.`pinyin` AS `pinyin`, `group_info`.`avatar` AS `avatar`, `group_info`.`time` AS `time`, `group_info`.`owner` AS `owner`, `group_info`.`creator` AS `creator`, `group_info`.`top` AS `top`, `group_info`.`mute` AS `mute`, `group_info`.`background` AS `background`, `group_info`.`myNickname` AS `myNickname`, `group_info`.`joinTime` AS `joinTime`, `group_info`.`status` AS `status`, `group_info`.`cap` AS `cap`, `group_info`.`jt` AS `jt`, `group_info`.`gt` AS `gt`, `group_info`.`mini` AS `mini`, `group_info`.`mtm` AS `mtm`, `group_info`.`grade` AS `grade`, `group_info`.`seti` AS `seti`, `group_info`.`anonymous` AS `anonymous`, `group_info`.`labels` AS `labels`, `group_info`.`intro` AS `intro`, `group_info`.`latitude` AS `latitude`, `group_info`.`longitude` AS `longitude`, `group_info`.`loctitle` AS `loctitle`, `group_info`.`locaddress` AS `locaddress`, `group_info`.`preExTm` AS `preExTm`, `group_info`.`jtv` AS `jtv`, `group_info`.`da` AS `da`, `group_info`.`thousand` AS `thousand`, `group_info`.`nameColor` AS `nameColor`, `group_info`.`colorModify` AS `colorModify`, `group_info`.`ofc` AS `ofc`, `group_info`.`count` AS `count`, `group_info`.`report` AS `report`, `group_info`.`rt` AS `rt`, `group_info`.`silent` AS `silent`, `group_info`.`level` AS `level` FROM group_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by their position in the SELECT list.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfGid = 1;
      final int _cursorIndexOfXid = 2;
      final int _cursorIndexOfGroupName = 3;
      final int _cursorIndexOfNamePinyin = 4;
      final int _cursorIndexOfGroupAvatar = 5;
      final int _cursorIndexOfCreateTime = 6;
      final int _cursorIndexOfOwner = 7;
      final int _cursorIndexOfGroupCreator = 8;
      final int _cursorIndexOfTop = 9;
      final int _cursorIndexOfMute = 10;
      final int _cursorIndexOfBackground = 11;
      final int _cursorIndexOfMyNickname = 12;
      final int _cursorIndexOfJoinTime = 13;
      final int _cursorIndexOfStatus = 14;
      final int _cursorIndexOfCap = 15;
      final int _cursorIndexOfJoinType = 16;
      final int _cursorIndexOfGroupType = 17;
      final int _cursorIndexOfMiniGroup = 18;
      final int _cursorIndexOfMtm = 19;
      final int _cursorIndexOfGrade = 20;
      final int _cursorIndexOfSeti = 21;
      final int _cursorIndexOfAnonymous = 22;
      final int _cursorIndexOfLabels = 23;
      final int _cursorIndexOfIntro = 24;
      final int _cursorIndexOfLatitude = 25;
      final int _cursorIndexOfLongitude = 26;
      final int _cursorIndexOfLoctitle = 27;
      final int _cursorIndexOfLocaddress = 28;
      final int _cursorIndexOfPrettyExpireTm = 29;
      final int _cursorIndexOfJtv = 30;
      final int _cursorIndexOfDisable = 31;
      final int _cursorIndexOfTenThousand = 32;
      final int _cursorIndexOfNameColor = 33;
      final int _cursorIndexOfColorModify = 34;
      final int _cursorIndexOfOfficial = 35;
      final int _cursorIndexOfCount = 36;
      final int _cursorIndexOfReport = 37;
      final int _cursorIndexOfRiskLastTime = 38;
      final int _cursorIndexOfSilent = 39;
      final int _cursorIndexOfLevel = 40;
      // Pre-sized to the full table's row count; for large tables the whole table is read into
      // memory at once.
      final List<GroupInfoTable> _result = new ArrayList<GroupInfoTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupInfoTable _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpGid;
        _tmpGid = _cursor.getLong(_cursorIndexOfGid);
        final String _tmpXid;
        if (_cursor.isNull(_cursorIndexOfXid)) {
          _tmpXid = null;
        } else {
          _tmpXid = _cursor.getString(_cursorIndexOfXid);
        }
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final String _tmpNamePinyin;
        if (_cursor.isNull(_cursorIndexOfNamePinyin)) {
          _tmpNamePinyin = null;
        } else {
          _tmpNamePinyin = _cursor.getString(_cursorIndexOfNamePinyin);
        }
        final String _tmpGroupAvatar;
        if (_cursor.isNull(_cursorIndexOfGroupAvatar)) {
          _tmpGroupAvatar = null;
        } else {
          _tmpGroupAvatar = _cursor.getString(_cursorIndexOfGroupAvatar);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpOwner;
        _tmpOwner = _cursor.getLong(_cursorIndexOfOwner);
        final long _tmpGroupCreator;
        _tmpGroupCreator = _cursor.getLong(_cursorIndexOfGroupCreator);
        final boolean _tmpTop;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTop);
        _tmpTop = _tmp != 0;
        final int _tmpMute;
        _tmpMute = _cursor.getInt(_cursorIndexOfMute);
        final String _tmpBackground;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmpBackground = null;
        } else {
          _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        }
        final String _tmpMyNickname;
        if (_cursor.isNull(_cursorIndexOfMyNickname)) {
          _tmpMyNickname = null;
        } else {
          _tmpMyNickname = _cursor.getString(_cursorIndexOfMyNickname);
        }
        final long _tmpJoinTime;
        _tmpJoinTime = _cursor.getLong(_cursorIndexOfJoinTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpCap;
        _tmpCap = _cursor.getInt(_cursorIndexOfCap);
        final int _tmpJoinType;
        _tmpJoinType = _cursor.getInt(_cursorIndexOfJoinType);
        final int _tmpGroupType;
        _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        final boolean _tmpMiniGroup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMiniGroup);
        _tmpMiniGroup = _tmp_1 != 0;
        final long _tmpMtm;
        _tmpMtm = _cursor.getLong(_cursorIndexOfMtm);
        final int _tmpGrade;
        _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
        final long _tmpSeti;
        _tmpSeti = _cursor.getLong(_cursorIndexOfSeti);
        final long _tmpAnonymous;
        _tmpAnonymous = _cursor.getLong(_cursorIndexOfAnonymous);
        final String _tmpLabels;
        if (_cursor.isNull(_cursorIndexOfLabels)) {
          _tmpLabels = null;
        } else {
          _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
        }
        final String _tmpIntro;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmpIntro = null;
        } else {
          _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        }
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpLoctitle;
        if (_cursor.isNull(_cursorIndexOfLoctitle)) {
          _tmpLoctitle = null;
        } else {
          _tmpLoctitle = _cursor.getString(_cursorIndexOfLoctitle);
        }
        final String _tmpLocaddress;
        if (_cursor.isNull(_cursorIndexOfLocaddress)) {
          _tmpLocaddress = null;
        } else {
          _tmpLocaddress = _cursor.getString(_cursorIndexOfLocaddress);
        }
        final long _tmpPrettyExpireTm;
        _tmpPrettyExpireTm = _cursor.getLong(_cursorIndexOfPrettyExpireTm);
        final long _tmpJtv;
        _tmpJtv = _cursor.getLong(_cursorIndexOfJtv);
        final long _tmpDisable;
        _tmpDisable = _cursor.getLong(_cursorIndexOfDisable);
        final boolean _tmpTenThousand;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTenThousand);
        _tmpTenThousand = _tmp_2 != 0;
        final int _tmpNameColor;
        _tmpNameColor = _cursor.getInt(_cursorIndexOfNameColor);
        final int _tmpColorModify;
        _tmpColorModify = _cursor.getInt(_cursorIndexOfColorModify);
        final long _tmpOfficial;
        _tmpOfficial = _cursor.getLong(_cursorIndexOfOfficial);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final long _tmpReport;
        _tmpReport = _cursor.getLong(_cursorIndexOfReport);
        final long _tmpRiskLastTime;
        _tmpRiskLastTime = _cursor.getLong(_cursorIndexOfRiskLastTime);
        final long _tmpSilent;
        _tmpSilent = _cursor.getLong(_cursorIndexOfSilent);
        final long _tmpLevel;
        _tmpLevel = _cursor.getLong(_cursorIndexOfLevel);
        _item = new GroupInfoTable(_tmpId,_tmpGid,_tmpXid,_tmpGroupName,_tmpNamePinyin,_tmpGroupAvatar,_tmpCreateTime,_tmpOwner,_tmpGroupCreator,_tmpTop,_tmpMute,_tmpBackground,_tmpMyNickname,_tmpJoinTime,_tmpStatus,_tmpCap,_tmpJoinType,_tmpGroupType,_tmpMiniGroup,_tmpMtm,_tmpGrade,_tmpSeti,_tmpAnonymous,_tmpLabels,_tmpIntro,_tmpLatitude,_tmpLongitude,_tmpLoctitle,_tmpLocaddress,_tmpPrettyExpireTm,_tmpJtv,_tmpDisable,_tmpTenThousand,_tmpNameColor,_tmpColorModify,_tmpOfficial,_tmpCount,_tmpReport,_tmpRiskLastTime,_tmpSilent,_tmpLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up a group by gid on the calling thread and returns it, or null when no row has that
  // gid. If several rows share the gid, only the first the cursor yields is returned, and which
  // one is not fixed since there is no ORDER BY.
  @Override
  public GroupInfoTable getGroupInfo(final long gid) {
    // SELECT * leaves column order to the table, so this method finds columns by name below
    // instead of by position.
    final String _sql = "SELECT * FROM group_info WHERE gid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The gid fills the single placeholder; the 1 passed to acquire above must stay equal to the
    // placeholder count.
    _statement.bindLong(_argIndex, gid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a named column is missing, so a renamed column fails
      // loudly here instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfXid = CursorUtil.getColumnIndexOrThrow(_cursor, "xid");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNamePinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfGroupAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfGroupCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "mute");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfMyNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "myNickname");
      final int _cursorIndexOfJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "joinTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCap = CursorUtil.getColumnIndexOrThrow(_cursor, "cap");
      final int _cursorIndexOfJoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "jt");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "gt");
      final int _cursorIndexOfMiniGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "mini");
      final int _cursorIndexOfMtm = CursorUtil.getColumnIndexOrThrow(_cursor, "mtm");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfSeti = CursorUtil.getColumnIndexOrThrow(_cursor, "seti");
      final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymous");
      final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLoctitle = CursorUtil.getColumnIndexOrThrow(_cursor, "loctitle");
      final int _cursorIndexOfLocaddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locaddress");
      final int _cursorIndexOfPrettyExpireTm = CursorUtil.getColumnIndexOrThrow(_cursor, "preExTm");
      final int _cursorIndexOfJtv = CursorUtil.getColumnIndexOrThrow(_cursor, "jtv");
      final int _cursorIndexOfDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "da");
      final int _cursorIndexOfTenThousand = CursorUtil.getColumnIndexOrThrow(_cursor, "thousand");
      final int _cursorIndexOfNameColor = CursorUtil.getColumnIndexOrThrow(_cursor, "nameColor");
      final int _cursorIndexOfColorModify = CursorUtil.getColumnIndexOrThrow(_cursor, "colorModify");
      final int _cursorIndexOfOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "ofc");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfReport = CursorUtil.getColumnIndexOrThrow(_cursor, "report");
      final int _cursorIndexOfRiskLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rt");
      final int _cursorIndexOfSilent = CursorUtil.getColumnIndexOrThrow(_cursor, "silent");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final GroupInfoTable _result;
      // moveToFirst is false for an empty result, which sends the method to the null branch.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpGid;
        _tmpGid = _cursor.getLong(_cursorIndexOfGid);
        final String _tmpXid;
        if (_cursor.isNull(_cursorIndexOfXid)) {
          _tmpXid = null;
        } else {
          _tmpXid = _cursor.getString(_cursorIndexOfXid);
        }
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final String _tmpNamePinyin;
        if (_cursor.isNull(_cursorIndexOfNamePinyin)) {
          _tmpNamePinyin = null;
        } else {
          _tmpNamePinyin = _cursor.getString(_cursorIndexOfNamePinyin);
        }
        final String _tmpGroupAvatar;
        if (_cursor.isNull(_cursorIndexOfGroupAvatar)) {
          _tmpGroupAvatar = null;
        } else {
          _tmpGroupAvatar = _cursor.getString(_cursorIndexOfGroupAvatar);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpOwner;
        _tmpOwner = _cursor.getLong(_cursorIndexOfOwner);
        final long _tmpGroupCreator;
        _tmpGroupCreator = _cursor.getLong(_cursorIndexOfGroupCreator);
        final boolean _tmpTop;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTop);
        _tmpTop = _tmp != 0;
        final int _tmpMute;
        _tmpMute = _cursor.getInt(_cursorIndexOfMute);
        final String _tmpBackground;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmpBackground = null;
        } else {
          _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        }
        final String _tmpMyNickname;
        if (_cursor.isNull(_cursorIndexOfMyNickname)) {
          _tmpMyNickname = null;
        } else {
          _tmpMyNickname = _cursor.getString(_cursorIndexOfMyNickname);
        }
        final long _tmpJoinTime;
        _tmpJoinTime = _cursor.getLong(_cursorIndexOfJoinTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpCap;
        _tmpCap = _cursor.getInt(_cursorIndexOfCap);
        final int _tmpJoinType;
        _tmpJoinType = _cursor.getInt(_cursorIndexOfJoinType);
        final int _tmpGroupType;
        _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        final boolean _tmpMiniGroup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMiniGroup);
        _tmpMiniGroup = _tmp_1 != 0;
        final long _tmpMtm;
        _tmpMtm = _cursor.getLong(_cursorIndexOfMtm);
        final int _tmpGrade;
        _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
        final long _tmpSeti;
        _tmpSeti = _cursor.getLong(_cursorIndexOfSeti);
        final long _tmpAnonymous;
        _tmpAnonymous = _cursor.getLong(_cursorIndexOfAnonymous);
        final String _tmpLabels;
        if (_cursor.isNull(_cursorIndexOfLabels)) {
          _tmpLabels = null;
        } else {
          _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
        }
        final String _tmpIntro;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmpIntro = null;
        } else {
          _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        }
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpLoctitle;
        if (_cursor.isNull(_cursorIndexOfLoctitle)) {
          _tmpLoctitle = null;
        } else {
          _tmpLoctitle = _cursor.getString(_cursorIndexOfLoctitle);
        }
        final String _tmpLocaddress;
        if (_cursor.isNull(_cursorIndexOfLocaddress)) {
          _tmpLocaddress = null;
        } else {
          _tmpLocaddress = _cursor.getString(_cursorIndexOfLocaddress);
        }
        final long _tmpPrettyExpireTm;
        _tmpPrettyExpireTm = _cursor.getLong(_cursorIndexOfPrettyExpireTm);
        final long _tmpJtv;
        _tmpJtv = _cursor.getLong(_cursorIndexOfJtv);
        final long _tmpDisable;
        _tmpDisable = _cursor.getLong(_cursorIndexOfDisable);
        final boolean _tmpTenThousand;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTenThousand);
        _tmpTenThousand = _tmp_2 != 0;
        final int _tmpNameColor;
        _tmpNameColor = _cursor.getInt(_cursorIndexOfNameColor);
        final int _tmpColorModify;
        _tmpColorModify = _cursor.getInt(_cursorIndexOfColorModify);
        final long _tmpOfficial;
        _tmpOfficial = _cursor.getLong(_cursorIndexOfOfficial);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final long _tmpReport;
        _tmpReport = _cursor.getLong(_cursorIndexOfReport);
        final long _tmpRiskLastTime;
        _tmpRiskLastTime = _cursor.getLong(_cursorIndexOfRiskLastTime);
        final long _tmpSilent;
        _tmpSilent = _cursor.getLong(_cursorIndexOfSilent);
        final long _tmpLevel;
        _tmpLevel = _cursor.getLong(_cursorIndexOfLevel);
        _result = new GroupInfoTable(_tmpId,_tmpGid,_tmpXid,_tmpGroupName,_tmpNamePinyin,_tmpGroupAvatar,_tmpCreateTime,_tmpOwner,_tmpGroupCreator,_tmpTop,_tmpMute,_tmpBackground,_tmpMyNickname,_tmpJoinTime,_tmpStatus,_tmpCap,_tmpJoinType,_tmpGroupType,_tmpMiniGroup,_tmpMtm,_tmpGrade,_tmpSeti,_tmpAnonymous,_tmpLabels,_tmpIntro,_tmpLatitude,_tmpLongitude,_tmpLoctitle,_tmpLocaddress,_tmpPrettyExpireTm,_tmpJtv,_tmpDisable,_tmpTenThousand,_tmpNameColor,_tmpColorModify,_tmpOfficial,_tmpCount,_tmpReport,_tmpRiskLastTime,_tmpSilent,_tmpLevel);
      } else {
        // A null result is the only signal that the gid is unknown; callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose name or pinyin contains keyword anywhere, on the calling thread. For
  // example keyword "ab" matches names "abc" and "Cab" alike, since SQLite LIKE ignores ASCII case
  // by default; an empty keyword becomes '%%' and matches every row with a non-null name or
  // pinyin.
  @Override
  public List<GroupInfoTable> findGroupsByKeyword(final String keyword) {
    // The keyword is wrapped in % on the SQL side, so callers pass the bare text; a % or _ typed
    // in the keyword also acts as a LIKE wildcard because it is not escaped.
    final String _sql = "SELECT * FROM group_info WHERE (name LIKE '%' || ? || '%') or (pinyin LIKE '%' || ? || '%') ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null keyword is bound as NULL, making '%' || NULL || '%' NULL; LIKE against NULL is never
    // true, so a null keyword returns an empty list.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // The same keyword is bound again for the pinyin placeholder; the query needs one binding per
    // question mark.
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfXid = CursorUtil.getColumnIndexOrThrow(_cursor, "xid");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNamePinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfGroupAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfGroupCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "mute");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfMyNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "myNickname");
      final int _cursorIndexOfJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "joinTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCap = CursorUtil.getColumnIndexOrThrow(_cursor, "cap");
      final int _cursorIndexOfJoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "jt");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "gt");
      final int _cursorIndexOfMiniGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "mini");
      final int _cursorIndexOfMtm = CursorUtil.getColumnIndexOrThrow(_cursor, "mtm");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfSeti = CursorUtil.getColumnIndexOrThrow(_cursor, "seti");
      final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymous");
      final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLoctitle = CursorUtil.getColumnIndexOrThrow(_cursor, "loctitle");
      final int _cursorIndexOfLocaddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locaddress");
      final int _cursorIndexOfPrettyExpireTm = CursorUtil.getColumnIndexOrThrow(_cursor, "preExTm");
      final int _cursorIndexOfJtv = CursorUtil.getColumnIndexOrThrow(_cursor, "jtv");
      final int _cursorIndexOfDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "da");
      final int _cursorIndexOfTenThousand = CursorUtil.getColumnIndexOrThrow(_cursor, "thousand");
      final int _cursorIndexOfNameColor = CursorUtil.getColumnIndexOrThrow(_cursor, "nameColor");
      final int _cursorIndexOfColorModify = CursorUtil.getColumnIndexOrThrow(_cursor, "colorModify");
      final int _cursorIndexOfOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "ofc");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfReport = CursorUtil.getColumnIndexOrThrow(_cursor, "report");
      final int _cursorIndexOfRiskLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rt");
      final int _cursorIndexOfSilent = CursorUtil.getColumnIndexOrThrow(_cursor, "silent");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final List<GroupInfoTable> _result = new ArrayList<GroupInfoTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupInfoTable _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpGid;
        _tmpGid = _cursor.getLong(_cursorIndexOfGid);
        final String _tmpXid;
        if (_cursor.isNull(_cursorIndexOfXid)) {
          _tmpXid = null;
        } else {
          _tmpXid = _cursor.getString(_cursorIndexOfXid);
        }
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final String _tmpNamePinyin;
        if (_cursor.isNull(_cursorIndexOfNamePinyin)) {
          _tmpNamePinyin = null;
        } else {
          _tmpNamePinyin = _cursor.getString(_cursorIndexOfNamePinyin);
        }
        final String _tmpGroupAvatar;
        if (_cursor.isNull(_cursorIndexOfGroupAvatar)) {
          _tmpGroupAvatar = null;
        } else {
          _tmpGroupAvatar = _cursor.getString(_cursorIndexOfGroupAvatar);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpOwner;
        _tmpOwner = _cursor.getLong(_cursorIndexOfOwner);
        final long _tmpGroupCreator;
        _tmpGroupCreator = _cursor.getLong(_cursorIndexOfGroupCreator);
        final boolean _tmpTop;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTop);
        _tmpTop = _tmp != 0;
        final int _tmpMute;
        _tmpMute = _cursor.getInt(_cursorIndexOfMute);
        final String _tmpBackground;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmpBackground = null;
        } else {
          _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        }
        final String _tmpMyNickname;
        if (_cursor.isNull(_cursorIndexOfMyNickname)) {
          _tmpMyNickname = null;
        } else {
          _tmpMyNickname = _cursor.getString(_cursorIndexOfMyNickname);
        }
        final long _tmpJoinTime;
        _tmpJoinTime = _cursor.getLong(_cursorIndexOfJoinTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpCap;
        _tmpCap = _cursor.getInt(_cursorIndexOfCap);
        final int _tmpJoinType;
        _tmpJoinType = _cursor.getInt(_cursorIndexOfJoinType);
        final int _tmpGroupType;
        _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        final boolean _tmpMiniGroup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMiniGroup);
        _tmpMiniGroup = _tmp_1 != 0;
        final long _tmpMtm;
        _tmpMtm = _cursor.getLong(_cursorIndexOfMtm);
        final int _tmpGrade;
        _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
        final long _tmpSeti;
        _tmpSeti = _cursor.getLong(_cursorIndexOfSeti);
        final long _tmpAnonymous;
        _tmpAnonymous = _cursor.getLong(_cursorIndexOfAnonymous);
        final String _tmpLabels;
        if (_cursor.isNull(_cursorIndexOfLabels)) {
          _tmpLabels = null;
        } else {
          _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
        }
        final String _tmpIntro;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmpIntro = null;
        } else {
          _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        }
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpLoctitle;
        if (_cursor.isNull(_cursorIndexOfLoctitle)) {
          _tmpLoctitle = null;
        } else {
          _tmpLoctitle = _cursor.getString(_cursorIndexOfLoctitle);
        }
        final String _tmpLocaddress;
        if (_cursor.isNull(_cursorIndexOfLocaddress)) {
          _tmpLocaddress = null;
        } else {
          _tmpLocaddress = _cursor.getString(_cursorIndexOfLocaddress);
        }
        final long _tmpPrettyExpireTm;
        _tmpPrettyExpireTm = _cursor.getLong(_cursorIndexOfPrettyExpireTm);
        final long _tmpJtv;
        _tmpJtv = _cursor.getLong(_cursorIndexOfJtv);
        final long _tmpDisable;
        _tmpDisable = _cursor.getLong(_cursorIndexOfDisable);
        final boolean _tmpTenThousand;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTenThousand);
        _tmpTenThousand = _tmp_2 != 0;
        final int _tmpNameColor;
        _tmpNameColor = _cursor.getInt(_cursorIndexOfNameColor);
        final int _tmpColorModify;
        _tmpColorModify = _cursor.getInt(_cursorIndexOfColorModify);
        final long _tmpOfficial;
        _tmpOfficial = _cursor.getLong(_cursorIndexOfOfficial);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final long _tmpReport;
        _tmpReport = _cursor.getLong(_cursorIndexOfReport);
        final long _tmpRiskLastTime;
        _tmpRiskLastTime = _cursor.getLong(_cursorIndexOfRiskLastTime);
        final long _tmpSilent;
        _tmpSilent = _cursor.getLong(_cursorIndexOfSilent);
        final long _tmpLevel;
        _tmpLevel = _cursor.getLong(_cursorIndexOfLevel);
        _item = new GroupInfoTable(_tmpId,_tmpGid,_tmpXid,_tmpGroupName,_tmpNamePinyin,_tmpGroupAvatar,_tmpCreateTime,_tmpOwner,_tmpGroupCreator,_tmpTop,_tmpMute,_tmpBackground,_tmpMyNickname,_tmpJoinTime,_tmpStatus,_tmpCap,_tmpJoinType,_tmpGroupType,_tmpMiniGroup,_tmpMtm,_tmpGrade,_tmpSeti,_tmpAnonymous,_tmpLabels,_tmpIntro,_tmpLatitude,_tmpLongitude,_tmpLoctitle,_tmpLocaddress,_tmpPrettyExpireTm,_tmpJtv,_tmpDisable,_tmpTenThousand,_tmpNameColor,_tmpColorModify,_tmpOfficial,_tmpCount,_tmpReport,_tmpRiskLastTime,_tmpSilent,_tmpLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same substring match on name or pinyin as findGroupsByKeyword, capped at limit rows. For
  // example 12 matching rows with limit 5 give 5 rows, which 5 is not fixed since there is no
  // ORDER BY; limit 0 gives an empty list.
  @Override
  public List<GroupInfoTable> findGroupsByKeywordLimit(final String keyword, final int limit) {
    // The limit is a bound placeholder rather than text pasted into the SQL, so the compiled query
    // is the same for every limit.
    final String _sql = "SELECT * FROM group_info WHERE (name LIKE '%' || ? || '%') or (pinyin LIKE '%' || ? || '%') LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // The limit goes into placeholder 3; SQLite treats a negative LIMIT as no cap, so -1 returns
    // every match.
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfXid = CursorUtil.getColumnIndexOrThrow(_cursor, "xid");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNamePinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
      final int _cursorIndexOfGroupAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfGroupCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "mute");
      final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
      final int _cursorIndexOfMyNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "myNickname");
      final int _cursorIndexOfJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "joinTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCap = CursorUtil.getColumnIndexOrThrow(_cursor, "cap");
      final int _cursorIndexOfJoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "jt");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "gt");
      final int _cursorIndexOfMiniGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "mini");
      final int _cursorIndexOfMtm = CursorUtil.getColumnIndexOrThrow(_cursor, "mtm");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfSeti = CursorUtil.getColumnIndexOrThrow(_cursor, "seti");
      final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymous");
      final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
      final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfLoctitle = CursorUtil.getColumnIndexOrThrow(_cursor, "loctitle");
      final int _cursorIndexOfLocaddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locaddress");
      final int _cursorIndexOfPrettyExpireTm = CursorUtil.getColumnIndexOrThrow(_cursor, "preExTm");
      final int _cursorIndexOfJtv = CursorUtil.getColumnIndexOrThrow(_cursor, "jtv");
      final int _cursorIndexOfDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "da");
      final int _cursorIndexOfTenThousand = CursorUtil.getColumnIndexOrThrow(_cursor, "thousand");
      final int _cursorIndexOfNameColor = CursorUtil.getColumnIndexOrThrow(_cursor, "nameColor");
      final int _cursorIndexOfColorModify = CursorUtil.getColumnIndexOrThrow(_cursor, "colorModify");
      final int _cursorIndexOfOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "ofc");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfReport = CursorUtil.getColumnIndexOrThrow(_cursor, "report");
      final int _cursorIndexOfRiskLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rt");
      final int _cursorIndexOfSilent = CursorUtil.getColumnIndexOrThrow(_cursor, "silent");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final List<GroupInfoTable> _result = new ArrayList<GroupInfoTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupInfoTable _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpGid;
        _tmpGid = _cursor.getLong(_cursorIndexOfGid);
        final String _tmpXid;
        if (_cursor.isNull(_cursorIndexOfXid)) {
          _tmpXid = null;
        } else {
          _tmpXid = _cursor.getString(_cursorIndexOfXid);
        }
        final String _tmpGroupName;
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _tmpGroupName = null;
        } else {
          _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        final String _tmpNamePinyin;
        if (_cursor.isNull(_cursorIndexOfNamePinyin)) {
          _tmpNamePinyin = null;
        } else {
          _tmpNamePinyin = _cursor.getString(_cursorIndexOfNamePinyin);
        }
        final String _tmpGroupAvatar;
        if (_cursor.isNull(_cursorIndexOfGroupAvatar)) {
          _tmpGroupAvatar = null;
        } else {
          _tmpGroupAvatar = _cursor.getString(_cursorIndexOfGroupAvatar);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final long _tmpOwner;
        _tmpOwner = _cursor.getLong(_cursorIndexOfOwner);
        final long _tmpGroupCreator;
        _tmpGroupCreator = _cursor.getLong(_cursorIndexOfGroupCreator);
        final boolean _tmpTop;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTop);
        _tmpTop = _tmp != 0;
        final int _tmpMute;
        _tmpMute = _cursor.getInt(_cursorIndexOfMute);
        final String _tmpBackground;
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmpBackground = null;
        } else {
          _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
        }
        final String _tmpMyNickname;
        if (_cursor.isNull(_cursorIndexOfMyNickname)) {
          _tmpMyNickname = null;
        } else {
          _tmpMyNickname = _cursor.getString(_cursorIndexOfMyNickname);
        }
        final long _tmpJoinTime;
        _tmpJoinTime = _cursor.getLong(_cursorIndexOfJoinTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpCap;
        _tmpCap = _cursor.getInt(_cursorIndexOfCap);
        final int _tmpJoinType;
        _tmpJoinType = _cursor.getInt(_cursorIndexOfJoinType);
        final int _tmpGroupType;
        _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        final boolean _tmpMiniGroup;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMiniGroup);
        _tmpMiniGroup = _tmp_1 != 0;
        final long _tmpMtm;
        _tmpMtm = _cursor.getLong(_cursorIndexOfMtm);
        final int _tmpGrade;
        _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
        final long _tmpSeti;
        _tmpSeti = _cursor.getLong(_cursorIndexOfSeti);
        final long _tmpAnonymous;
        _tmpAnonymous = _cursor.getLong(_cursorIndexOfAnonymous);
        final String _tmpLabels;
        if (_cursor.isNull(_cursorIndexOfLabels)) {
          _tmpLabels = null;
        } else {
          _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
        }
        final String _tmpIntro;
        if (_cursor.isNull(_cursorIndexOfIntro)) {
          _tmpIntro = null;
        } else {
          _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        }
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpLoctitle;
        if (_cursor.isNull(_cursorIndexOfLoctitle)) {
          _tmpLoctitle = null;
        } else {
          _tmpLoctitle = _cursor.getString(_cursorIndexOfLoctitle);
        }
        final String _tmpLocaddress;
        if (_cursor.isNull(_cursorIndexOfLocaddress)) {
          _tmpLocaddress = null;
        } else {
          _tmpLocaddress = _cursor.getString(_cursorIndexOfLocaddress);
        }
        final long _tmpPrettyExpireTm;
        _tmpPrettyExpireTm = _cursor.getLong(_cursorIndexOfPrettyExpireTm);
        final long _tmpJtv;
        _tmpJtv = _cursor.getLong(_cursorIndexOfJtv);
        final long _tmpDisable;
        _tmpDisable = _cursor.getLong(_cursorIndexOfDisable);
        final boolean _tmpTenThousand;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTenThousand);
        _tmpTenThousand = _tmp_2 != 0;
        final int _tmpNameColor;
        _tmpNameColor = _cursor.getInt(_cursorIndexOfNameColor);
        final int _tmpColorModify;
        _tmpColorModify = _cursor.getInt(_cursorIndexOfColorModify);
        final long _tmpOfficial;
        _tmpOfficial = _cursor.getLong(_cursorIndexOfOfficial);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final long _tmpReport;
        _tmpReport = _cursor.getLong(_cursorIndexOfReport);
        final long _tmpRiskLastTime;
        _tmpRiskLastTime = _cursor.getLong(_cursorIndexOfRiskLastTime);
        final long _tmpSilent;
        _tmpSilent = _cursor.getLong(_cursorIndexOfSilent);
        final long _tmpLevel;
        _tmpLevel = _cursor.getLong(_cursorIndexOfLevel);
        _item = new GroupInfoTable(_tmpId,_tmpGid,_tmpXid,_tmpGroupName,_tmpNamePinyin,_tmpGroupAvatar,_tmpCreateTime,_tmpOwner,_tmpGroupCreator,_tmpTop,_tmpMute,_tmpBackground,_tmpMyNickname,_tmpJoinTime,_tmpStatus,_tmpCap,_tmpJoinType,_tmpGroupType,_tmpMiniGroup,_tmpMtm,_tmpGrade,_tmpSeti,_tmpAnonymous,_tmpLabels,_tmpIntro,_tmpLatitude,_tmpLongitude,_tmpLoctitle,_tmpLocaddress,_tmpPrettyExpireTm,_tmpJtv,_tmpDisable,_tmpTenThousand,_tmpNameColor,_tmpColorModify,_tmpOfficial,_tmpCount,_tmpReport,_tmpRiskLastTime,_tmpSilent,_tmpLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspend form of getMutedGroupsBlocking: the same mute >= 1 query, run through
  // CoroutinesRoom.execute so the caller's thread is not blocked; the list is delivered through
  // the continuation.
  @Override
  public Object getMutedGroups(final Continuation<? super List<GroupInfoTable>> $completion) {
    final String _sql = "SELECT `group_info`.`id` AS `id`, `group_info`.`gid` AS `gid`, `group_info`.`xid` AS `xid`, `group_info`.`name` AS `name`, `group_info`.`pinyin` AS `pinyin`, `group_info`.`avatar` AS `avatar`, `group_info`.`time` AS `time`, `group_info`.`owner` AS `owner`, `group_info`.`creator` AS `creator`, `group_info`.`top` AS `top`, `group_info`.`mute` AS `mute`, `group_info`.`background` AS `background`, `group_info`.`myNickname` AS `myNickname`, `group_info`.`joinTime` AS `joinTime`, `group_info`.`status` AS `status`, `group_info`.`cap` AS `cap`, `group_info`.`jt` AS `jt`, `group_info`.`gt` AS `gt`, `group_info`.`mini` AS `mini`, `group_info`.`mtm` AS `mtm`, `group_info`.`grade` AS `grade`, `group_info`.`seti` AS `seti`, `group_info`.`anonymous` AS `anonymous`, `group_info`.`labels` AS `labels`, `group_info`.`intro` AS `intro`, `group_info`.`latitude` AS `latitude`, `group_info`.`longitude` AS `longitude`, `group_info`.`loctitle` AS `loctitle`, `group_info`.`locaddress` AS `locaddress`, `group_info`.`preExTm` AS `preExTm`, `group_info`.`jtv` AS `jtv`, `group_info`.`da` AS `da`, `group_info`.`thousand` AS `thousand`, `group_info`.`nameColor` AS `nameColor`, `group_info`.`colorModify` AS `colorModify`, `group_info`.`ofc` AS `ofc`, `group_info`.`count` AS `count`, `group_info`.`report` AS `report`, `group_info`.`rt` AS `rt`, `group_info`.`silent` AS `silent`, `group_info`.`level` AS `level` FROM group_info  WHERE mute >= 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute, which cancels it if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the Callable runs outside a transaction; the query object built above is
    // captured by it and used on whatever thread execute picks.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GroupInfoTable>>() {
      @Override
      public List<GroupInfoTable> call() throws Exception {
        // Unlike the blocking reads, no assertNotSuspendingTransaction call is made here, because
        // this path is itself the suspending one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are read by their position in the SELECT list.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfGid = 1;
          final int _cursorIndexOfXid = 2;
          final int _cursorIndexOfGroupName = 3;
          final int _cursorIndexOfNamePinyin = 4;
          final int _cursorIndexOfGroupAvatar = 5;
          final int _cursorIndexOfCreateTime = 6;
          final int _cursorIndexOfOwner = 7;
          final int _cursorIndexOfGroupCreator = 8;
          final int _cursorIndexOfTop = 9;
          final int _cursorIndexOfMute = 10;
          final int _cursorIndexOfBackground = 11;
          final int _cursorIndexOfMyNickname = 12;
          final int _cursorIndexOfJoinTime = 13;
          final int _cursorIndexOfStatus = 14;
          final int _cursorIndexOfCap = 15;
          final int _cursorIndexOfJoinType = 16;
          final int _cursorIndexOfGroupType = 17;
          final int _cursorIndexOfMiniGroup = 18;
          final int _cursorIndexOfMtm = 19;
          final int _cursorIndexOfGrade = 20;
          final int _cursorIndexOfSeti = 21;
          final int _cursorIndexOfAnonymous = 22;
          final int _cursorIndexOfLabels = 23;
          final int _cursorIndexOfIntro = 24;
          final int _cursorIndexOfLatitude = 25;
          final int _cursorIndexOfLongitude = 26;
          final int _cursorIndexOfLoctitle = 27;
          final int _cursorIndexOfLocaddress = 28;
          final int _cursorIndexOfPrettyExpireTm = 29;
          final int _cursorIndexOfJtv = 30;
          final int _cursorIndexOfDisable = 31;
          final int _cursorIndexOfTenThousand = 32;
          final int _cursorIndexOfNameColor = 33;
          final int _cursorIndexOfColorModify = 34;
          final int _cursorIndexOfOfficial = 35;
          final int _cursorIndexOfCount = 36;
          final int _cursorIndexOfReport = 37;
          final int _cursorIndexOfRiskLastTime = 38;
          final int _cursorIndexOfSilent = 39;
          final int _cursorIndexOfLevel = 40;
          final List<GroupInfoTable> _result = new ArrayList<GroupInfoTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupInfoTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
            final String _tmpXid;
            if (_cursor.isNull(_cursorIndexOfXid)) {
              _tmpXid = null;
            } else {
              _tmpXid = _cursor.getString(_cursorIndexOfXid);
            }
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpNamePinyin;
            if (_cursor.isNull(_cursorIndexOfNamePinyin)) {
              _tmpNamePinyin = null;
            } else {
              _tmpNamePinyin = _cursor.getString(_cursorIndexOfNamePinyin);
            }
            final String _tmpGroupAvatar;
            if (_cursor.isNull(_cursorIndexOfGroupAvatar)) {
              _tmpGroupAvatar = null;
            } else {
              _tmpGroupAvatar = _cursor.getString(_cursorIndexOfGroupAvatar);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpOwner;
            _tmpOwner = _cursor.getLong(_cursorIndexOfOwner);
            final long _tmpGroupCreator;
            _tmpGroupCreator = _cursor.getLong(_cursorIndexOfGroupCreator);
            final boolean _tmpTop;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTop);
            _tmpTop = _tmp != 0;
            final int _tmpMute;
            _tmpMute = _cursor.getInt(_cursorIndexOfMute);
            final String _tmpBackground;
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            final String _tmpMyNickname;
            if (_cursor.isNull(_cursorIndexOfMyNickname)) {
              _tmpMyNickname = null;
            } else {
              _tmpMyNickname = _cursor.getString(_cursorIndexOfMyNickname);
            }
            final long _tmpJoinTime;
            _tmpJoinTime = _cursor.getLong(_cursorIndexOfJoinTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpCap;
            _tmpCap = _cursor.getInt(_cursorIndexOfCap);
            final int _tmpJoinType;
            _tmpJoinType = _cursor.getInt(_cursorIndexOfJoinType);
            final int _tmpGroupType;
            _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
            final boolean _tmpMiniGroup;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMiniGroup);
            _tmpMiniGroup = _tmp_1 != 0;
            final long _tmpMtm;
            _tmpMtm = _cursor.getLong(_cursorIndexOfMtm);
            final int _tmpGrade;
            _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
            final long _tmpSeti;
            _tmpSeti = _cursor.getLong(_cursorIndexOfSeti);
            final long _tmpAnonymous;
            _tmpAnonymous = _cursor.getLong(_cursorIndexOfAnonymous);
            final String _tmpLabels;
            if (_cursor.isNull(_cursorIndexOfLabels)) {
              _tmpLabels = null;
            } else {
              _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
            }
            final String _tmpIntro;
            if (_cursor.isNull(_cursorIndexOfIntro)) {
              _tmpIntro = null;
            } else {
              _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpLoctitle;
            if (_cursor.isNull(_cursorIndexOfLoctitle)) {
              _tmpLoctitle = null;
            } else {
              _tmpLoctitle = _cursor.getString(_cursorIndexOfLoctitle);
            }
            final String _tmpLocaddress;
            if (_cursor.isNull(_cursorIndexOfLocaddress)) {
              _tmpLocaddress = null;
            } else {
              _tmpLocaddress = _cursor.getString(_cursorIndexOfLocaddress);
            }
            final long _tmpPrettyExpireTm;
            _tmpPrettyExpireTm = _cursor.getLong(_cursorIndexOfPrettyExpireTm);
            final long _tmpJtv;
            _tmpJtv = _cursor.getLong(_cursorIndexOfJtv);
            final long _tmpDisable;
            _tmpDisable = _cursor.getLong(_cursorIndexOfDisable);
            final boolean _tmpTenThousand;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTenThousand);
            _tmpTenThousand = _tmp_2 != 0;
            final int _tmpNameColor;
            _tmpNameColor = _cursor.getInt(_cursorIndexOfNameColor);
            final int _tmpColorModify;
            _tmpColorModify = _cursor.getInt(_cursorIndexOfColorModify);
            final long _tmpOfficial;
            _tmpOfficial = _cursor.getLong(_cursorIndexOfOfficial);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final long _tmpReport;
            _tmpReport = _cursor.getLong(_cursorIndexOfReport);
            final long _tmpRiskLastTime;
            _tmpRiskLastTime = _cursor.getLong(_cursorIndexOfRiskLastTime);
            final long _tmpSilent;
            _tmpSilent = _cursor.getLong(_cursorIndexOfSilent);
            final long _tmpLevel;
            _tmpLevel = _cursor.getLong(_cursorIndexOfLevel);
            _item = new GroupInfoTable(_tmpId,_tmpGid,_tmpXid,_tmpGroupName,_tmpNamePinyin,_tmpGroupAvatar,_tmpCreateTime,_tmpOwner,_tmpGroupCreator,_tmpTop,_tmpMute,_tmpBackground,_tmpMyNickname,_tmpJoinTime,_tmpStatus,_tmpCap,_tmpJoinType,_tmpGroupType,_tmpMiniGroup,_tmpMtm,_tmpGrade,_tmpSeti,_tmpAnonymous,_tmpLabels,_tmpIntro,_tmpLatitude,_tmpLongitude,_tmpLoctitle,_tmpLocaddress,_tmpPrettyExpireTm,_tmpJtv,_tmpDisable,_tmpTenThousand,_tmpNameColor,_tmpColorModify,_tmpOfficial,_tmpCount,_tmpReport,_tmpRiskLastTime,_tmpSilent,_tmpLevel);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released inside the Callable, after the rows are read, not when
          // getMutedGroups returns; releasing it any earlier would hand a live query back to the
          // pool.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns, through the continuation, every row with mini set to 1 whose status is anything other
  // than 8; rows with mini 0 or status 8 are left out, and an empty match gives an empty list.
  @Override
  public Object getMiniGroups(final Continuation<? super List<GroupInfoTable>> $completion) {
    // mini=1 only matches rows written with the 1 encoding used by the insert adapter and
    // updateMini; status!=8 also drops rows whose status is NULL, since a comparison with NULL is
    // never true.
    final String _sql = "SELECT `group_info`.`id` AS `id`, `group_info`.`gid` AS `gid`, `group_info`.`xid` AS `xid`, `group_info`.`name` AS `name`, `group_info`.`pinyin` AS `pinyin`, `group_info`.`avatar` AS `avatar`, `group_info`.`time` AS `time`, `group_info`.`owner` AS `owner`, `group_info`.`creator` AS `creator`, `group_info`.`top` AS `top`, `group_info`.`mute` AS `mute`, `group_info`.`background` AS `background`, `group_info`.`myNickname` AS `myNickname`, `group_info`.`joinTime` AS `joinTime`, `group_info`.`status` AS `status`, `group_info`.`cap` AS `cap`, `group_info`.`jt` AS `jt`, `group_info`.`gt` AS `gt`, `group_info`.`mini` AS `mini`, `group_info`.`mtm` AS `mtm`, `group_info`.`grade` AS `grade`, `group_info`.`seti` AS `seti`, `group_info`.`anonymous` AS `anonymous`, `group_info`.`labels` AS `labels`, `group_info`.`intro` AS `intro`, `group_info`.`latitude` AS `latitude`, `group_info`.`longitude` AS `longitude`, `group_info`.`loctitle` AS `loctitle`, `group_info`.`locaddress` AS `locaddress`, `group_info`.`preExTm` AS `preExTm`, `group_info`.`jtv` AS `jtv`, `group_info`.`da` AS `da`, `group_info`.`thousand` AS `thousand`, `group_info`.`nameColor` AS `nameColor`, `group_info`.`colorModify` AS `colorModify`, `group_info`.`ofc` AS `ofc`, `group_info`.`count` AS `count`, `group_info`.`report` AS `report`, `group_info`.`rt` AS `rt`, `group_info`.`silent` AS `silent`, `group_info`.`level` AS `level` FROM group_info WHERE mini=1 AND status!=8";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GroupInfoTable>>() {
      @Override
      public List<GroupInfoTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are read by their position in the SELECT list.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfGid = 1;
          final int _cursorIndexOfXid = 2;
          final int _cursorIndexOfGroupName = 3;
          final int _cursorIndexOfNamePinyin = 4;
          final int _cursorIndexOfGroupAvatar = 5;
          final int _cursorIndexOfCreateTime = 6;
          final int _cursorIndexOfOwner = 7;
          final int _cursorIndexOfGroupCreator = 8;
          final int _cursorIndexOfTop = 9;
          final int _cursorIndexOfMute = 10;
          final int _cursorIndexOfBackground = 11;
          final int _cursorIndexOfMyNickname = 12;
          final int _cursorIndexOfJoinTime = 13;
          final int _cursorIndexOfStatus = 14;
          final int _cursorIndexOfCap = 15;
          final int _cursorIndexOfJoinType = 16;
          final int _cursorIndexOfGroupType = 17;
          final int _cursorIndexOfMiniGroup = 18;
          final int _cursorIndexOfMtm = 19;
          final int _cursorIndexOfGrade = 20;
          final int _cursorIndexOfSeti = 21;
          final int _cursorIndexOfAnonymous = 22;
          final int _cursorIndexOfLabels = 23;
          final int _cursorIndexOfIntro = 24;
          final int _cursorIndexOfLatitude = 25;
          final int _cursorIndexOfLongitude = 26;
          final int _cursorIndexOfLoctitle = 27;
          final int _cursorIndexOfLocaddress = 28;
          final int _cursorIndexOfPrettyExpireTm = 29;
          final int _cursorIndexOfJtv = 30;
          final int _cursorIndexOfDisable = 31;
          final int _cursorIndexOfTenThousand = 32;
          final int _cursorIndexOfNameColor = 33;
          final int _cursorIndexOfColorModify = 34;
          final int _cursorIndexOfOfficial = 35;
          final int _cursorIndexOfCount = 36;
          final int _cursorIndexOfReport = 37;
          final int _cursorIndexOfRiskLastTime = 38;
          final int _cursorIndexOfSilent = 39;
          final int _cursorIndexOfLevel = 40;
          final List<GroupInfoTable> _result = new ArrayList<GroupInfoTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupInfoTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
            final String _tmpXid;
            if (_cursor.isNull(_cursorIndexOfXid)) {
              _tmpXid = null;
            } else {
              _tmpXid = _cursor.getString(_cursorIndexOfXid);
            }
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpNamePinyin;
            if (_cursor.isNull(_cursorIndexOfNamePinyin)) {
              _tmpNamePinyin = null;
            } else {
              _tmpNamePinyin = _cursor.getString(_cursorIndexOfNamePinyin);
            }
            final String _tmpGroupAvatar;
            if (_cursor.isNull(_cursorIndexOfGroupAvatar)) {
              _tmpGroupAvatar = null;
            } else {
              _tmpGroupAvatar = _cursor.getString(_cursorIndexOfGroupAvatar);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpOwner;
            _tmpOwner = _cursor.getLong(_cursorIndexOfOwner);
            final long _tmpGroupCreator;
            _tmpGroupCreator = _cursor.getLong(_cursorIndexOfGroupCreator);
            final boolean _tmpTop;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTop);
            _tmpTop = _tmp != 0;
            final int _tmpMute;
            _tmpMute = _cursor.getInt(_cursorIndexOfMute);
            final String _tmpBackground;
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            final String _tmpMyNickname;
            if (_cursor.isNull(_cursorIndexOfMyNickname)) {
              _tmpMyNickname = null;
            } else {
              _tmpMyNickname = _cursor.getString(_cursorIndexOfMyNickname);
            }
            final long _tmpJoinTime;
            _tmpJoinTime = _cursor.getLong(_cursorIndexOfJoinTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpCap;
            _tmpCap = _cursor.getInt(_cursorIndexOfCap);
            final int _tmpJoinType;
            _tmpJoinType = _cursor.getInt(_cursorIndexOfJoinType);
            final int _tmpGroupType;
            _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
            final boolean _tmpMiniGroup;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMiniGroup);
            _tmpMiniGroup = _tmp_1 != 0;
            final long _tmpMtm;
            _tmpMtm = _cursor.getLong(_cursorIndexOfMtm);
            final int _tmpGrade;
            _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
            final long _tmpSeti;
            _tmpSeti = _cursor.getLong(_cursorIndexOfSeti);
            final long _tmpAnonymous;
            _tmpAnonymous = _cursor.getLong(_cursorIndexOfAnonymous);
            final String _tmpLabels;
            if (_cursor.isNull(_cursorIndexOfLabels)) {
              _tmpLabels = null;
            } else {
              _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
            }
            final String _tmpIntro;
            if (_cursor.isNull(_cursorIndexOfIntro)) {
              _tmpIntro = null;
            } else {
              _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpLoctitle;
            if (_cursor.isNull(_cursorIndexOfLoctitle)) {
              _tmpLoctitle = null;
            } else {
              _tmpLoctitle = _cursor.getString(_cursorIndexOfLoctitle);
            }
            final String _tmpLocaddress;
            if (_cursor.isNull(_cursorIndexOfLocaddress)) {
              _tmpLocaddress = null;
            } else {
              _tmpLocaddress = _cursor.getString(_cursorIndexOfLocaddress);
            }
            final long _tmpPrettyExpireTm;
            _tmpPrettyExpireTm = _cursor.getLong(_cursorIndexOfPrettyExpireTm);
            final long _tmpJtv;
            _tmpJtv = _cursor.getLong(_cursorIndexOfJtv);
            final long _tmpDisable;
            _tmpDisable = _cursor.getLong(_cursorIndexOfDisable);
            final boolean _tmpTenThousand;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTenThousand);
            _tmpTenThousand = _tmp_2 != 0;
            final int _tmpNameColor;
            _tmpNameColor = _cursor.getInt(_cursorIndexOfNameColor);
            final int _tmpColorModify;
            _tmpColorModify = _cursor.getInt(_cursorIndexOfColorModify);
            final long _tmpOfficial;
            _tmpOfficial = _cursor.getLong(_cursorIndexOfOfficial);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final long _tmpReport;
            _tmpReport = _cursor.getLong(_cursorIndexOfReport);
            final long _tmpRiskLastTime;
            _tmpRiskLastTime = _cursor.getLong(_cursorIndexOfRiskLastTime);
            final long _tmpSilent;
            _tmpSilent = _cursor.getLong(_cursorIndexOfSilent);
            final long _tmpLevel;
            _tmpLevel = _cursor.getLong(_cursorIndexOfLevel);
            _item = new GroupInfoTable(_tmpId,_tmpGid,_tmpXid,_tmpGroupName,_tmpNamePinyin,_tmpGroupAvatar,_tmpCreateTime,_tmpOwner,_tmpGroupCreator,_tmpTop,_tmpMute,_tmpBackground,_tmpMyNickname,_tmpJoinTime,_tmpStatus,_tmpCap,_tmpJoinType,_tmpGroupType,_tmpMiniGroup,_tmpMtm,_tmpGrade,_tmpSeti,_tmpAnonymous,_tmpLabels,_tmpIntro,_tmpLatitude,_tmpLongitude,_tmpLoctitle,_tmpLocaddress,_tmpPrettyExpireTm,_tmpJtv,_tmpDisable,_tmpTenThousand,_tmpNameColor,_tmpColorModify,_tmpOfficial,_tmpCount,_tmpReport,_tmpRiskLastTime,_tmpSilent,_tmpLevel);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspend form of getGroupInfo: looks up a row by gid and resumes the caller with it, or with
  // null when no row has that gid.
  @Override
  public Object loadGroupInfo(final long gid, final Continuation<? super GroupInfoTable> $completion) {
    final String _sql = "SELECT * FROM group_info WHERE gid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, gid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The gid is bound before execute is called, so the Callable only runs the query and maps the
    // first row.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GroupInfoTable>() {
      @Override
      public GroupInfoTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
          final int _cursorIndexOfXid = CursorUtil.getColumnIndexOrThrow(_cursor, "xid");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNamePinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfGroupAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfGroupCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
          final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
          final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "mute");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfMyNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "myNickname");
          final int _cursorIndexOfJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "joinTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCap = CursorUtil.getColumnIndexOrThrow(_cursor, "cap");
          final int _cursorIndexOfJoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "jt");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "gt");
          final int _cursorIndexOfMiniGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "mini");
          final int _cursorIndexOfMtm = CursorUtil.getColumnIndexOrThrow(_cursor, "mtm");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfSeti = CursorUtil.getColumnIndexOrThrow(_cursor, "seti");
          final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymous");
          final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLoctitle = CursorUtil.getColumnIndexOrThrow(_cursor, "loctitle");
          final int _cursorIndexOfLocaddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locaddress");
          final int _cursorIndexOfPrettyExpireTm = CursorUtil.getColumnIndexOrThrow(_cursor, "preExTm");
          final int _cursorIndexOfJtv = CursorUtil.getColumnIndexOrThrow(_cursor, "jtv");
          final int _cursorIndexOfDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "da");
          final int _cursorIndexOfTenThousand = CursorUtil.getColumnIndexOrThrow(_cursor, "thousand");
          final int _cursorIndexOfNameColor = CursorUtil.getColumnIndexOrThrow(_cursor, "nameColor");
          final int _cursorIndexOfColorModify = CursorUtil.getColumnIndexOrThrow(_cursor, "colorModify");
          final int _cursorIndexOfOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "ofc");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfReport = CursorUtil.getColumnIndexOrThrow(_cursor, "report");
          final int _cursorIndexOfRiskLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rt");
          final int _cursorIndexOfSilent = CursorUtil.getColumnIndexOrThrow(_cursor, "silent");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final GroupInfoTable _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
            final String _tmpXid;
            if (_cursor.isNull(_cursorIndexOfXid)) {
              _tmpXid = null;
            } else {
              _tmpXid = _cursor.getString(_cursorIndexOfXid);
            }
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpNamePinyin;
            if (_cursor.isNull(_cursorIndexOfNamePinyin)) {
              _tmpNamePinyin = null;
            } else {
              _tmpNamePinyin = _cursor.getString(_cursorIndexOfNamePinyin);
            }
            final String _tmpGroupAvatar;
            if (_cursor.isNull(_cursorIndexOfGroupAvatar)) {
              _tmpGroupAvatar = null;
            } else {
              _tmpGroupAvatar = _cursor.getString(_cursorIndexOfGroupAvatar);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpOwner;
            _tmpOwner = _cursor.getLong(_cursorIndexOfOwner);
            final long _tmpGroupCreator;
            _tmpGroupCreator = _cursor.getLong(_cursorIndexOfGroupCreator);
            final boolean _tmpTop;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTop);
            _tmpTop = _tmp != 0;
            final int _tmpMute;
            _tmpMute = _cursor.getInt(_cursorIndexOfMute);
            final String _tmpBackground;
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            final String _tmpMyNickname;
            if (_cursor.isNull(_cursorIndexOfMyNickname)) {
              _tmpMyNickname = null;
            } else {
              _tmpMyNickname = _cursor.getString(_cursorIndexOfMyNickname);
            }
            final long _tmpJoinTime;
            _tmpJoinTime = _cursor.getLong(_cursorIndexOfJoinTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpCap;
            _tmpCap = _cursor.getInt(_cursorIndexOfCap);
            final int _tmpJoinType;
            _tmpJoinType = _cursor.getInt(_cursorIndexOfJoinType);
            final int _tmpGroupType;
            _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
            final boolean _tmpMiniGroup;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMiniGroup);
            _tmpMiniGroup = _tmp_1 != 0;
            final long _tmpMtm;
            _tmpMtm = _cursor.getLong(_cursorIndexOfMtm);
            final int _tmpGrade;
            _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
            final long _tmpSeti;
            _tmpSeti = _cursor.getLong(_cursorIndexOfSeti);
            final long _tmpAnonymous;
            _tmpAnonymous = _cursor.getLong(_cursorIndexOfAnonymous);
            final String _tmpLabels;
            if (_cursor.isNull(_cursorIndexOfLabels)) {
              _tmpLabels = null;
            } else {
              _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
            }
            final String _tmpIntro;
            if (_cursor.isNull(_cursorIndexOfIntro)) {
              _tmpIntro = null;
            } else {
              _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpLoctitle;
            if (_cursor.isNull(_cursorIndexOfLoctitle)) {
              _tmpLoctitle = null;
            } else {
              _tmpLoctitle = _cursor.getString(_cursorIndexOfLoctitle);
            }
            final String _tmpLocaddress;
            if (_cursor.isNull(_cursorIndexOfLocaddress)) {
              _tmpLocaddress = null;
            } else {
              _tmpLocaddress = _cursor.getString(_cursorIndexOfLocaddress);
            }
            final long _tmpPrettyExpireTm;
            _tmpPrettyExpireTm = _cursor.getLong(_cursorIndexOfPrettyExpireTm);
            final long _tmpJtv;
            _tmpJtv = _cursor.getLong(_cursorIndexOfJtv);
            final long _tmpDisable;
            _tmpDisable = _cursor.getLong(_cursorIndexOfDisable);
            final boolean _tmpTenThousand;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTenThousand);
            _tmpTenThousand = _tmp_2 != 0;
            final int _tmpNameColor;
            _tmpNameColor = _cursor.getInt(_cursorIndexOfNameColor);
            final int _tmpColorModify;
            _tmpColorModify = _cursor.getInt(_cursorIndexOfColorModify);
            final long _tmpOfficial;
            _tmpOfficial = _cursor.getLong(_cursorIndexOfOfficial);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final long _tmpReport;
            _tmpReport = _cursor.getLong(_cursorIndexOfReport);
            final long _tmpRiskLastTime;
            _tmpRiskLastTime = _cursor.getLong(_cursorIndexOfRiskLastTime);
            final long _tmpSilent;
            _tmpSilent = _cursor.getLong(_cursorIndexOfSilent);
            final long _tmpLevel;
            _tmpLevel = _cursor.getLong(_cursorIndexOfLevel);
            _result = new GroupInfoTable(_tmpId,_tmpGid,_tmpXid,_tmpGroupName,_tmpNamePinyin,_tmpGroupAvatar,_tmpCreateTime,_tmpOwner,_tmpGroupCreator,_tmpTop,_tmpMute,_tmpBackground,_tmpMyNickname,_tmpJoinTime,_tmpStatus,_tmpCap,_tmpJoinType,_tmpGroupType,_tmpMiniGroup,_tmpMtm,_tmpGrade,_tmpSeti,_tmpAnonymous,_tmpLabels,_tmpIntro,_tmpLatitude,_tmpLongitude,_tmpLoctitle,_tmpLocaddress,_tmpPrettyExpireTm,_tmpJtv,_tmpDisable,_tmpTenThousand,_tmpNameColor,_tmpColorModify,_tmpOfficial,_tmpCount,_tmpReport,_tmpRiskLastTime,_tmpSilent,_tmpLevel);
          } else {
            // As in getGroupInfo, null here means no row carries the gid, not an error.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspend substring search over name, pinyin and xid together; a row is returned when any of the
  // three contains keyword. A null keyword matches nothing, and an empty keyword matches every row
  // with at least one of those columns non-null.
  @Override
  public Object searchGroups(final String keyword,
      final Continuation<? super List<GroupInfoTable>> $completion) {
    // Three placeholders, each needing the same keyword; acquire is told 3 so the query object has
    // room for all of them.
    final String _sql = "SELECT * FROM group_info WHERE (name LIKE '%' || ? || '%') or (pinyin LIKE '%' || ? || '%')  or (xid LIKE '%' || ? || '%') ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Third binding, for the xid condition; missing it would leave that placeholder unset and that
    // condition matching nothing.
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GroupInfoTable>>() {
      @Override
      public List<GroupInfoTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
          final int _cursorIndexOfXid = CursorUtil.getColumnIndexOrThrow(_cursor, "xid");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNamePinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
          final int _cursorIndexOfGroupAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfGroupCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
          final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
          final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "mute");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfMyNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "myNickname");
          final int _cursorIndexOfJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "joinTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCap = CursorUtil.getColumnIndexOrThrow(_cursor, "cap");
          final int _cursorIndexOfJoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "jt");
          final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "gt");
          final int _cursorIndexOfMiniGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "mini");
          final int _cursorIndexOfMtm = CursorUtil.getColumnIndexOrThrow(_cursor, "mtm");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfSeti = CursorUtil.getColumnIndexOrThrow(_cursor, "seti");
          final int _cursorIndexOfAnonymous = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymous");
          final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
          final int _cursorIndexOfIntro = CursorUtil.getColumnIndexOrThrow(_cursor, "intro");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLoctitle = CursorUtil.getColumnIndexOrThrow(_cursor, "loctitle");
          final int _cursorIndexOfLocaddress = CursorUtil.getColumnIndexOrThrow(_cursor, "locaddress");
          final int _cursorIndexOfPrettyExpireTm = CursorUtil.getColumnIndexOrThrow(_cursor, "preExTm");
          final int _cursorIndexOfJtv = CursorUtil.getColumnIndexOrThrow(_cursor, "jtv");
          final int _cursorIndexOfDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "da");
          final int _cursorIndexOfTenThousand = CursorUtil.getColumnIndexOrThrow(_cursor, "thousand");
          final int _cursorIndexOfNameColor = CursorUtil.getColumnIndexOrThrow(_cursor, "nameColor");
          final int _cursorIndexOfColorModify = CursorUtil.getColumnIndexOrThrow(_cursor, "colorModify");
          final int _cursorIndexOfOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, "ofc");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfReport = CursorUtil.getColumnIndexOrThrow(_cursor, "report");
          final int _cursorIndexOfRiskLastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rt");
          final int _cursorIndexOfSilent = CursorUtil.getColumnIndexOrThrow(_cursor, "silent");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final List<GroupInfoTable> _result = new ArrayList<GroupInfoTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GroupInfoTable _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpGid;
            _tmpGid = _cursor.getLong(_cursorIndexOfGid);
            final String _tmpXid;
            if (_cursor.isNull(_cursorIndexOfXid)) {
              _tmpXid = null;
            } else {
              _tmpXid = _cursor.getString(_cursorIndexOfXid);
            }
            final String _tmpGroupName;
            if (_cursor.isNull(_cursorIndexOfGroupName)) {
              _tmpGroupName = null;
            } else {
              _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            }
            final String _tmpNamePinyin;
            if (_cursor.isNull(_cursorIndexOfNamePinyin)) {
              _tmpNamePinyin = null;
            } else {
              _tmpNamePinyin = _cursor.getString(_cursorIndexOfNamePinyin);
            }
            final String _tmpGroupAvatar;
            if (_cursor.isNull(_cursorIndexOfGroupAvatar)) {
              _tmpGroupAvatar = null;
            } else {
              _tmpGroupAvatar = _cursor.getString(_cursorIndexOfGroupAvatar);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpOwner;
            _tmpOwner = _cursor.getLong(_cursorIndexOfOwner);
            final long _tmpGroupCreator;
            _tmpGroupCreator = _cursor.getLong(_cursorIndexOfGroupCreator);
            final boolean _tmpTop;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTop);
            _tmpTop = _tmp != 0;
            final int _tmpMute;
            _tmpMute = _cursor.getInt(_cursorIndexOfMute);
            final String _tmpBackground;
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            final String _tmpMyNickname;
            if (_cursor.isNull(_cursorIndexOfMyNickname)) {
              _tmpMyNickname = null;
            } else {
              _tmpMyNickname = _cursor.getString(_cursorIndexOfMyNickname);
            }
            final long _tmpJoinTime;
            _tmpJoinTime = _cursor.getLong(_cursorIndexOfJoinTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpCap;
            _tmpCap = _cursor.getInt(_cursorIndexOfCap);
            final int _tmpJoinType;
            _tmpJoinType = _cursor.getInt(_cursorIndexOfJoinType);
            final int _tmpGroupType;
            _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
            final boolean _tmpMiniGroup;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfMiniGroup);
            _tmpMiniGroup = _tmp_1 != 0;
            final long _tmpMtm;
            _tmpMtm = _cursor.getLong(_cursorIndexOfMtm);
            final int _tmpGrade;
            _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
            final long _tmpSeti;
            _tmpSeti = _cursor.getLong(_cursorIndexOfSeti);
            final long _tmpAnonymous;
            _tmpAnonymous = _cursor.getLong(_cursorIndexOfAnonymous);
            final String _tmpLabels;
            if (_cursor.isNull(_cursorIndexOfLabels)) {
              _tmpLabels = null;
            } else {
              _tmpLabels = _cursor.getString(_cursorIndexOfLabels);
            }
            final String _tmpIntro;
            if (_cursor.isNull(_cursorIndexOfIntro)) {
              _tmpIntro = null;
            } else {
              _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpLoctitle;
            if (_cursor.isNull(_cursorIndexOfLoctitle)) {
              _tmpLoctitle = null;
            } else {
              _tmpLoctitle = _cursor.getString(_cursorIndexOfLoctitle);
            }
            final String _tmpLocaddress;
            if (_cursor.isNull(_cursorIndexOfLocaddress)) {
              _tmpLocaddress = null;
            } else {
              _tmpLocaddress = _cursor.getString(_cursorIndexOfLocaddress);
            }
            final long _tmpPrettyExpireTm;
            _tmpPrettyExpireTm = _cursor.getLong(_cursorIndexOfPrettyExpireTm);
            final long _tmpJtv;
            _tmpJtv = _cursor.getLong(_cursorIndexOfJtv);
            final long _tmpDisable;
            _tmpDisable = _cursor.getLong(_cursorIndexOfDisable);
            final boolean _tmpTenThousand;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTenThousand);
            _tmpTenThousand = _tmp_2 != 0;
            final int _tmpNameColor;
            _tmpNameColor = _cursor.getInt(_cursorIndexOfNameColor);
            final int _tmpColorModify;
            _tmpColorModify = _cursor.getInt(_cursorIndexOfColorModify);
            final long _tmpOfficial;
            _tmpOfficial = _cursor.getLong(_cursorIndexOfOfficial);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final long _tmpReport;
            _tmpReport = _cursor.getLong(_cursorIndexOfReport);
            final long _tmpRiskLastTime;
            _tmpRiskLastTime = _cursor.getLong(_cursorIndexOfRiskLastTime);
            final long _tmpSilent;
            _tmpSilent = _cursor.getLong(_cursorIndexOfSilent);
            final long _tmpLevel;
            _tmpLevel = _cursor.getLong(_cursorIndexOfLevel);
            _item = new GroupInfoTable(_tmpId,_tmpGid,_tmpXid,_tmpGroupName,_tmpNamePinyin,_tmpGroupAvatar,_tmpCreateTime,_tmpOwner,_tmpGroupCreator,_tmpTop,_tmpMute,_tmpBackground,_tmpMyNickname,_tmpJoinTime,_tmpStatus,_tmpCap,_tmpJoinType,_tmpGroupType,_tmpMiniGroup,_tmpMtm,_tmpGrade,_tmpSeti,_tmpAnonymous,_tmpLabels,_tmpIntro,_tmpLatitude,_tmpLongitude,_tmpLoctitle,_tmpLocaddress,_tmpPrettyExpireTm,_tmpJtv,_tmpDisable,_tmpTenThousand,_tmpNameColor,_tmpColorModify,_tmpOfficial,_tmpCount,_tmpReport,_tmpRiskLastTime,_tmpSilent,_tmpLevel);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one row off the caller's thread; the continuation resumes with Unit once
  // the transaction has ended.
  @Override
  public Object insertSuspend(final GroupInfoTable group, final Continuation<? super Unit> $completion) {
    // true routes the Callable to Room's transaction executor, which runs one write at a time, so
    // this insert does not interleave with other suspending writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction inside the Callable makes a failure in the adapter roll the
        // insert back before the exception reaches the coroutine.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGroupInfoTable.insert(group);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces every object in groups inside a single transaction; if one insert throws,
  // none of them are kept. An empty collection writes nothing and still resumes with Unit.
  @Override
  public Object insertAllSuspend(final Collection<? extends GroupInfoTable> groups,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The collection form of insert reuses one compiled statement, binding and running it
          // once per element in iteration order; with duplicate ids in the collection, the later
          // element replaces the earlier.
          __insertionAdapterOfGroupInfoTable.insert(groups);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend form of updateBlocking: rewrites the whole row found by the object's id inside a
  // transaction; a missing row changes nothing and raises no error.
  @Override
  public Object updateSuspend(final GroupInfoTable group, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The count of changed rows from handle is dropped here too, so callers cannot tell an
          // update from a miss.
          __updateAdapterOfGroupInfoTable.handle(group);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Resets mute to 0 on every row off the caller's thread; afterwards both muted-group queries
  // return empty lists until a row is muted again.
  @Override
  public Object clearMute(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released after it ends, in
        // the same finally, so it is returned even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearMute.acquire();
        __db.beginTransaction();
        try {
          // No bindings are needed, since the statement has no placeholders.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release follows endTransaction so the statement is not handed to another caller while
          // this transaction can still roll back.
          __preparedStmtOfClearMute.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every row whose gid equals groupId, which is not necessarily the id primary key; a
  // groupId that matches nothing deletes nothing.
  @Override
  public Object deleteGroup(final long groupId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGid.acquire();
        int _argIndex = 1;
        // groupId is bound before the transaction opens; the delete itself runs inside it.
        _stmt.bindLong(_argIndex, groupId);
        __db.beginTransaction();
        try {
          // The number of deleted rows is returned by executeUpdateDelete but dropped, so the
          // caller cannot see whether anything was removed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByGid.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets owner to newOwnerId on every row whose gid is groupId, off the caller's thread; rows with
  // other gids are untouched.
  @Override
  public Object updateOwner(final long groupId, final long newOwnerId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOwner.acquire();
        int _argIndex = 1;
        // newOwnerId fills placeholder 1, the SET value, and groupId placeholder 2, the WHERE
        // value; the order must match the SQL in the constructor.
        _stmt.bindLong(_argIndex, newOwnerId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, groupId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateOwner.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets seti on every row whose gid is groupId, off the caller's thread.
  @Override
  public Object updateSeti(final long groupId, final int seti,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSeti.acquire();
        int _argIndex = 1;
        // The int seti is widened to long by bindLong, so any int value is stored exactly.
        _stmt.bindLong(_argIndex, seti);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, groupId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSeti.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets level on every row whose gid is groupId, off the caller's thread, with level first and
  // groupId second in the bindings.
  @Override
  public Object updateLevel(final long groupId, final long level,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLevel.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, level);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, groupId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateLevel.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets mute on every row whose gid is groupId; any value of 1 or more makes that row show up in
  // the muted-group queries, and 0 takes it out again.
  @Override
  public Object updateMute(final long groupId, final int mute,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMute.acquire();
        int _argIndex = 1;
        // The int mute is widened to long by bindLong, matching how the insert adapter stores
        // isMute.
        _stmt.bindLong(_argIndex, mute);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, groupId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateMute.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets rt on every row whose gid is groupId, the same column the insert and update adapters fill
  // from getRiskLastTime.
  @Override
  public Object updateRiskTime(final long groupId, final long rt,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRt.acquire();
        int _argIndex = 1;
        // rt fills placeholder 1 and groupId placeholder 2, the same SET-then-WHERE order as the
        // other single-column updates.
        _stmt.bindLong(_argIndex, rt);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, groupId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateRt.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column here is bound and read as a primitive, a boolean
  // encoded as 1 or 0, or a String, so no type converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
