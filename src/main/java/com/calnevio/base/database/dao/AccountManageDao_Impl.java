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

import com.calnevio.base.database.entity.AccountManageTable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of AccountManageDao over the account_manage table. Inserts use INSERT OR REPLACE. Rows are
 * read by column name, so the column order of a SELECT does not matter. Every write runs in its
 * own transaction.
 */
public final class AccountManageDao_Impl extends BaseDao_Impl<AccountManageTable> implements AccountManageDao {
  private static final String[] __columns = {"uid", "lastLoginTm", "token", "hasUnlockPwd", "phone", "email", "batId", "loginType", "avatar", "nickName"};

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AccountManageTable> __insertionAdapterOfAccountManageTable;

  private final EntityDeletionOrUpdateAdapter<AccountManageTable> __deletionAdapterOfAccountManageTable;

  private final EntityDeletionOrUpdateAdapter<AccountManageTable> __updateAdapterOfAccountManageTable;

  public AccountManageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountManageTable = new EntityInsertionAdapter<AccountManageTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `account_manage` (`uid`,`lastLoginTm`,`token`,`hasUnlockPwd`,`phone`,`email`,`batId`,`loginType`,`avatar`,`nickName`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountManageTable value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getLastLoginTm());
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        stmt.bindLong(4, value.getHasUnlockPwd() ? 1 : 0);
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getBatId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBatId());
        }
        stmt.bindLong(8, value.getLoginType());
        if (value.getAvatar() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAvatar());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNickName());
        }
      }
    };
    this.__deletionAdapterOfAccountManageTable = new EntityDeletionOrUpdateAdapter<AccountManageTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `account_manage` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountManageTable value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfAccountManageTable = new EntityDeletionOrUpdateAdapter<AccountManageTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `account_manage` SET `uid` = ?,`lastLoginTm` = ?,`token` = ?,`hasUnlockPwd` = ?,`phone` = ?,`email` = ?,`batId` = ?,`loginType` = ?,`avatar` = ?,`nickName` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountManageTable value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getLastLoginTm());
        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }
        stmt.bindLong(4, value.getHasUnlockPwd() ? 1 : 0);
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getBatId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBatId());
        }
        stmt.bindLong(8, value.getLoginType());
        if (value.getAvatar() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAvatar());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNickName());
        }
        stmt.bindLong(11, value.getUid());
      }
    };
    init(__db, __insertionAdapterOfAccountManageTable, __deletionAdapterOfAccountManageTable, __updateAdapterOfAccountManageTable);
  }

  @Override
  public Object getAccountByUid(final long uid, final Continuation<? super AccountManageTable> $completion) {
    return readSuspend(() -> single(" SELECT * FROM account_manage WHERE uid = ?", uid), $completion);
  }

  @Override
  public Object getAccountsLoggedInBefore(final long tmBefore, final Continuation<? super List<AccountManageTable>> $completion) {
    return readSuspend(() -> list("SELECT * FROM account_manage WHERE lastLoginTm < ?", tmBefore), $completion);
  }

  @Override
  public Object loadRecentAccounts(final int limit, final Continuation<? super List<AccountManageTable>> $completion) {
    return readSuspend(() -> list("SELECT * FROM account_manage ORDER BY lastLoginTm DESC LIMIT ?", limit), $completion);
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

  private List<AccountManageTable> list(String sql, Object... args) {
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
      final List<AccountManageTable> _result = new ArrayList<AccountManageTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new AccountManageTable(
        _cursor.getLong(_idx[0]),
        _cursor.getLong(_idx[1]),
        _cursor.isNull(_idx[2]) ? null : _cursor.getString(_idx[2]),
        _cursor.getInt(_idx[3]) != 0,
        _cursor.isNull(_idx[4]) ? null : _cursor.getString(_idx[4]),
        _cursor.isNull(_idx[5]) ? null : _cursor.getString(_idx[5]),
        _cursor.isNull(_idx[6]) ? null : _cursor.getString(_idx[6]),
        _cursor.getInt(_idx[7]),
        _cursor.isNull(_idx[8]) ? null : _cursor.getString(_idx[8]),
        _cursor.isNull(_idx[9]) ? null : _cursor.getString(_idx[9])));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private AccountManageTable single(String sql, Object... args) {
    final List<AccountManageTable> _result = list(sql, args);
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
