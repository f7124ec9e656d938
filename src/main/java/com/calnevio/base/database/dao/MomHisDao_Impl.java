/*
 * Implements MomHisDao over a RoomDatabase for the mom_search_his_table_name table, whose rows
 * hold a his_name string and a ctm long. The constructor builds insert, delete and update adapters
 * plus two shared delete statements, and hands the adapters to the inherited init. Suspending
 * calls wrap their work in small Callable classes, which reach this object's private fields only
 * through the package-private static getters, and then run them through CoroutinesRoom.execute.
 */
package com.calnevio.base.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.database.entity.MomSearchHisTable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MomHisDao_Impl extends BaseDao_Impl<MomSearchHisTable> implements MomHisDao {
  /**
   * Every adapter, statement and callable runs against this same database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MomSearchHisTable> __insertionAdapterOfMomSearchHisTable;

  private final EntityDeletionOrUpdateAdapter<MomSearchHisTable> __deletionAdapterOfMomSearchHisTable;

  private final EntityDeletionOrUpdateAdapter<MomSearchHisTable> __updateAdapterOfMomSearchHisTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByName;

  public MomHisDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMomSearchHisTable = new EntityInsertionAdapter<MomSearchHisTable>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict the existing row is replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `mom_search_his_table_name` (`his_name`,`ctm`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MomSearchHisTable value) {
        // Parameter 1 is his_name, bound as NULL when absent, and parameter 2 is ctm.
        if (value.getHisName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHisName());
        }
        stmt.bindLong(2, value.getCtm());
      }
    };
    this.__deletionAdapterOfMomSearchHisTable = new EntityDeletionOrUpdateAdapter<MomSearchHisTable>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on his_name alone.
        return "DELETE FROM `mom_search_his_table_name` WHERE `his_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MomSearchHisTable value) {
        if (value.getHisName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHisName());
        }
      }
    };
    this.__updateAdapterOfMomSearchHisTable = new EntityDeletionOrUpdateAdapter<MomSearchHisTable>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a conflict aborts the statement with an exception.
        return "UPDATE OR ABORT `mom_search_his_table_name` SET `his_name` = ?,`ctm` = ? WHERE `his_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MomSearchHisTable value) {
        if (value.getHisName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHisName());
        }
        stmt.bindLong(2, value.getCtm());
        // his_name is bound both as the new value and as the WHERE key, so only ctm can change:
        // ("abc", 7) sets ctm to 7 on the row named abc.
        if (value.getHisName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHisName());
        }
      }
    };
    // Shared statements are compiled once, and the callables reuse them through acquire and
    // release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mom_search_his_table_name";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mom_search_his_table_name WHERE his_name = ?";
        return _query;
      }
    };
    // Passes the database and the three adapters to the inherited init.
    init(__db, __insertionAdapterOfMomSearchHisTable, __deletionAdapterOfMomSearchHisTable, __updateAdapterOfMomSearchHisTable);
  }

  @Override
  public Object queryAll(Continuation<? super List<MomSearchHisTable>> continuation) {
    // The callable receives this DAO and a pooled query with no bind arguments, and it releases
    // the query after reading.
    final MomHisDao_Impl$15 _callable = new MomHisDao_Impl$15();
    _callable.dao = this;
    _callable.query = RoomSQLiteQuery.acquire("SELECT * FROM mom_search_his_table_name ORDER BY ctm DESC", 0);
    // Runs outside a transaction with a cancellation signal, so cancelling the coroutine can stop
    // the query, and the newest ctm comes first.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), _callable, continuation);
  }

  @Override
  public Object deleteByName(String name, Continuation<? super Unit> continuation) {
    final MomHisDao_Impl$13 _callable = new MomHisDao_Impl$13();
    _callable.dao = this;
    _callable.hisName = name;
    // The true flag asks CoroutinesRoom to run the callable in a transaction, which nests the one
    // the callable opens.
    return CoroutinesRoom.execute(__db, true, _callable, continuation);
  }

  /**
   * These package-private accessors let the separate callable classes reach private fields, and
   * each getter returns its field unchanged.
   */
  static RoomDatabase getDb(MomHisDao_Impl impl) {
    return impl.__db;
  }

  static EntityDeletionOrUpdateAdapter getDeletionAdapter(MomHisDao_Impl impl) {
    return impl.__deletionAdapterOfMomSearchHisTable;
  }

  static EntityInsertionAdapter getInsertionAdapter(MomHisDao_Impl impl) {
    return impl.__insertionAdapterOfMomSearchHisTable;
  }

  static SharedSQLiteStatement getDeleteAllStatement(MomHisDao_Impl impl) {
    return impl.__preparedStmtOfDeleteAll;
  }

  static SharedSQLiteStatement getDeleteByNameStatement(MomHisDao_Impl impl) {
    return impl.__preparedStmtOfDeleteByName;
  }

  static EntityDeletionOrUpdateAdapter getUpdateAdapter(MomHisDao_Impl impl) {
    return impl.__updateAdapterOfMomSearchHisTable;
  }

  /**
   * Empty because every column maps directly to a String or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
