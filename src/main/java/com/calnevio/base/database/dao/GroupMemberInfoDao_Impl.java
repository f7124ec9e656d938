package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.database.entity.GroupMemberTable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of GroupMemberInfoDao over the group_member_info table. Inserts use INSERT OR REPLACE. Rows are
 * read by column name, so the column order of a SELECT does not matter. Every write runs in its
 * own transaction.
 */
public final class GroupMemberInfoDao_Impl extends BaseDao_Impl<GroupMemberTable> implements GroupMemberInfoDao {
  private static final String[] __columns = {"rowId", "gid", "bid", "signature", "birthday", "gender", "mid", "ctm", "mtm", "admin", "status", "score", "juid", "name", "alias", "original_name", "avatar", "ban_tm_end"};

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GroupMemberTable> __insertionAdapterOfGroupMemberTable;

  private final EntityDeletionOrUpdateAdapter<GroupMemberTable> __deletionAdapterOfGroupMemberTable;

  private final EntityDeletionOrUpdateAdapter<GroupMemberTable> __updateAdapterOfGroupMemberTable;

  public GroupMemberInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupMemberTable = new EntityInsertionAdapter<GroupMemberTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `group_member_info` (`rowId`,`gid`,`bid`,`signature`,`birthday`,`gender`,`mid`,`ctm`,`mtm`,`admin`,`status`,`score`,`juid`,`name`,`alias`,`original_name`,`avatar`,`ban_tm_end`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupMemberTable value) {
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getGroupId());
        if (value.getBatId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBatId());
        }
        if (value.getSignature() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSignature());
        }
        stmt.bindLong(5, value.getBirthday());
        stmt.bindLong(6, value.getGender());
        stmt.bindLong(7, value.getMemberId());
        stmt.bindLong(8, value.getCreateTime());
        stmt.bindLong(9, value.getModifyTime());
        stmt.bindLong(10, value.getAdmin());
        stmt.bindLong(11, value.getStatus());
        stmt.bindLong(12, value.getScore());
        stmt.bindLong(13, value.getJuid());
        if (value.getShowName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getShowName());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAlias());
        }
        if (value.getOriginalName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOriginalName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAvatar());
        }
        stmt.bindLong(18, value.getBanEndTime());
      }
    };
    this.__deletionAdapterOfGroupMemberTable = new EntityDeletionOrUpdateAdapter<GroupMemberTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `group_member_info` WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupMemberTable value) {
        stmt.bindLong(1, value.getRowId());
      }
    };
    this.__updateAdapterOfGroupMemberTable = new EntityDeletionOrUpdateAdapter<GroupMemberTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `group_member_info` SET `rowId` = ?,`gid` = ?,`bid` = ?,`signature` = ?,`birthday` = ?,`gender` = ?,`mid` = ?,`ctm` = ?,`mtm` = ?,`admin` = ?,`status` = ?,`score` = ?,`juid` = ?,`name` = ?,`alias` = ?,`original_name` = ?,`avatar` = ?,`ban_tm_end` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupMemberTable value) {
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getGroupId());
        if (value.getBatId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBatId());
        }
        if (value.getSignature() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSignature());
        }
        stmt.bindLong(5, value.getBirthday());
        stmt.bindLong(6, value.getGender());
        stmt.bindLong(7, value.getMemberId());
        stmt.bindLong(8, value.getCreateTime());
        stmt.bindLong(9, value.getModifyTime());
        stmt.bindLong(10, value.getAdmin());
        stmt.bindLong(11, value.getStatus());
        stmt.bindLong(12, value.getScore());
        stmt.bindLong(13, value.getJuid());
        if (value.getShowName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getShowName());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAlias());
        }
        if (value.getOriginalName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOriginalName());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAvatar());
        }
        stmt.bindLong(18, value.getBanEndTime());
        stmt.bindLong(19, value.getRowId());
      }
    };
    init(__db, __insertionAdapterOfGroupMemberTable, __deletionAdapterOfGroupMemberTable, __updateAdapterOfGroupMemberTable);
  }

  @Override
  public Object queryMember(final long groupId, final long memberId, final Continuation<? super GroupMemberTable> $completion) {
    return readSuspend(() -> single("SELECT * FROM group_member_info WHERE gid = ? AND mid = ?", groupId, memberId), $completion);
  }

  @Override
  public GroupMemberTable queryMemberBlocking(final long groupId, final long memberId) {
    return single("SELECT * FROM group_member_info WHERE gid = ? AND mid = ?", groupId, memberId);
  }

  @Override
  public Object queryOwner(final long groupId, final Continuation<? super GroupMemberTable> $completion) {
    return readSuspend(() -> single("SELECT * FROM group_member_info WHERE gid = ? AND admin = 15", groupId), $completion);
  }

  @Override
  public GroupMemberTable queryOwnerBlocking(final long groupId) {
    return single("SELECT * FROM group_member_info WHERE gid = ? AND admin = 15", groupId);
  }

  @Override
  public Object queryAdminLevel(final long groupId, final long memberId, final Continuation<? super Integer> $completion) {
    return readSuspend(() -> count("SELECT admin FROM group_member_info WHERE gid = ? AND mid = ?", groupId, memberId), $completion);
  }

  @Override
  public Object queryGroupMemberList(final long groupId, final int limiter, final Continuation<? super List<GroupMemberTable>> $completion) {
    return readSuspend(() -> list("SELECT * FROM group_member_info WHERE gid = ? ORDER BY ctm ASC LIMIT ?", groupId, limiter), $completion);
  }

  @Override
  public Object searchMembers(final long groupId, final String keyword, final Continuation<? super List<GroupMemberTable>> $completion) {
    return readSuspend(() -> list("SELECT * FROM group_member_info WHERE gid = ? AND ((name LIKE '%' || ? || '%') or (alias LIKE '%' || ? || '%') or (original_name LIKE '%' || ? || '%') or (bid LIKE '%' || ? || '%'))", groupId, keyword, keyword, keyword, keyword), $completion);
  }

  @Override
  public Object deleteMember(final long groupId, final long memberId, final Continuation<? super Unit> $completion) {
    return writeSuspend($completion, "DELETE FROM group_member_info WHERE gid = ? AND mid = ?", groupId, memberId);
  }

  @Override
  public void deleteGroupMembersBlocking(final long groupId) {
    writeBlocking("DELETE FROM group_member_info WHERE gid = ?", groupId);
  }

  @Override
  public Object deleteByGroupId(final long groupId, final Continuation<? super Unit> $completion) {
    return writeSuspend($completion, "DELETE FROM group_member_info WHERE gid = ?", groupId);
  }

  @Override
  public Object queryMembersOrderByAdmin(final long gid, final Continuation<? super List<GroupMemberTable>> $completion) {
    return readSuspend(() -> list("SELECT * FROM group_member_info WHERE gid = ? ORDER BY admin DESC", gid), $completion);
  }

  @Override
  public Object queryAdminCount(final long gid, final int min, final int max, final Continuation<? super Integer> $completion) {
    return readSuspend(() -> count("SELECT COUNT(mid) FROM group_member_info WHERE gid = ? AND admin > ? AND admin<?", gid, min, max), $completion);
  }

  @Override
  public Object queryMemberCount(final long gid, final Continuation<? super Integer> $completion) {
    return readSuspend(() -> count("SELECT COUNT(mid) FROM group_member_info WHERE gid = ?", gid), $completion);
  }

  @Override
  public Object queryAllAdmin(final long gid, final int min, final int max, final Continuation<? super List<GroupMemberTable>> $completion) {
    return readSuspend(() -> list("SELECT * FROM group_member_info WHERE gid = ? AND admin > ? AND admin<?", gid, min, max), $completion);
  }

  @Override
  public Object updateAdmin(final long gid, final long uid, final int admin, final Continuation<? super Unit> $completion) {
    return writeSuspend($completion, "UPDATE group_member_info SET admin = ? WHERE gid= ? AND mid = ?", admin, gid, uid);
  }

  @Override
  public Object updateBanTimeEnd(final long gid, final long uid, final long silent, final Continuation<? super Unit> $completion) {
    return writeSuspend($completion, "UPDATE group_member_info SET ban_tm_end = ? WHERE gid= ? AND mid = ?", silent, gid, uid);
  }

  private static void bind(SupportSQLiteProgram program, int index, Object value) {
    if (value == null) {
      program.bindNull(index);
    } else if (value instanceof String) {
      program.bindString(index, (String) value);
    } else if (value instanceof byte[]) {
      program.bindBlob(index, (byte[]) value);
    } else {
      program.bindLong(index, ((Number) value).longValue());
    }
  }

  private List<GroupMemberTable> list(String sql, Object... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      bind(_statement, i + 1, args[i]);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int[] _idx = new int[__columns.length];
      for (int i = 0; i < _idx.length; i++) {
        _idx[i] = CursorUtil.getColumnIndexOrThrow(_cursor, __columns[i]);
      }
      final List<GroupMemberTable> _result = new ArrayList<GroupMemberTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new GroupMemberTable(
        _cursor.getLong(_idx[0]),
        _cursor.getLong(_idx[1]),
        _cursor.isNull(_idx[2]) ? null : _cursor.getString(_idx[2]),
        _cursor.isNull(_idx[3]) ? null : _cursor.getString(_idx[3]),
        _cursor.getLong(_idx[4]),
        _cursor.getInt(_idx[5]),
        _cursor.getLong(_idx[6]),
        _cursor.getLong(_idx[7]),
        _cursor.getLong(_idx[8]),
        _cursor.getInt(_idx[9]),
        _cursor.getLong(_idx[10]),
        _cursor.getLong(_idx[11]),
        _cursor.getLong(_idx[12]),
        _cursor.isNull(_idx[13]) ? null : _cursor.getString(_idx[13]),
        _cursor.isNull(_idx[14]) ? null : _cursor.getString(_idx[14]),
        _cursor.isNull(_idx[15]) ? null : _cursor.getString(_idx[15]),
        _cursor.isNull(_idx[16]) ? null : _cursor.getString(_idx[16]),
        _cursor.getLong(_idx[17])));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private GroupMemberTable single(String sql, Object... args) {
    final List<GroupMemberTable> _result = list(sql, args);
    return _result.isEmpty() ? null : _result.get(0);
  }

  private int count(String sql, Object... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      bind(_statement, i + 1, args[i]);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** Runs an UPDATE or DELETE in its own transaction and returns the number of rows changed. */
  private int write(String sql, Object... args) {
    final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    for (int i = 0; i < args.length; i++) {
      bind(_stmt, i + 1, args[i]);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  private int writeBlocking(String sql, Object... args) {
    __db.assertNotSuspendingTransaction();
    return write(sql, args);
  }

  private Object writeSuspend(Continuation<? super Unit> $completion, String sql, Object... args) {
    return CoroutinesRoom.execute(__db, true, () -> {
      write(sql, args);
      return Unit.INSTANCE;
    }, $completion);
  }

  private <R> Object readSuspend(Callable<R> callable, Continuation<? super R> $completion) {
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), callable, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
