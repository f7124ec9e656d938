/*
 * Runs the stored query on the owner's database and returns column 0 of the first row as an
 * Integer. It returns null when there is no row or that value is NULL. The query is released in
 * finally, so each instance runs it once.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class GroupCircleInfoDao_Impl$14 implements Callable<Integer> {
  RoomSQLiteQuery query;

  GroupCircleInfoDao_Impl owner;

  @Override
  public Integer call() throws Exception {
    RoomDatabase database = GroupCircleInfoDao_Impl.getDatabase(owner);
    RoomSQLiteQuery statement = this.query;
    Integer result = null;
    Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : result;
    } finally {
      cursor.close();
      this.query.release();
    }
  }
}
