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

import com.calnevio.base.database.DeviceConverter;
import com.calnevio.base.database.entity.UserTable;
import com.dorlarix.basic.bean.serialize.DeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Room-backed access to the user_info table. Every blocking method runs on the caller's thread
 * inside its own short transaction. searchUsers suspends and does its work through CoroutinesRoom.
 */
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserTable> __insertionAdapterOfUserTable;

  private final DeviceConverter __deviceConverter = new DeviceConverter();

  private final EntityDeletionOrUpdateAdapter<UserTable> __deletionOrUpdateAdapterOfUserTable;

  private final SharedSQLiteStatement __preparedStmt;

  private final SharedSQLiteStatement __preparedStmtOfSetTime;

  private final SharedSQLiteStatement __preparedStmtOfSetBurn;

  @Override
  public void setBurn(final long userId, final int burn) {
    // Throws if the caller inherited a suspending transaction's coroutine context but is running
    // outside that transaction's thread.
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared and must be handed back through release, or later callers
    // cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetBurn.acquire();
    // Placeholder 1 takes burn and placeholder 2 takes the user id, so the statement text must
    // list them in that order.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, burn);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    // The update commits only if setTransactionSuccessful is reached. An exception skips it and
    // endTransaction rolls back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is closed before the statement is released. Both happen in finally, so a
      // failed update still returns the statement.
      __db.endTransaction();
      __preparedStmtOfSetBurn.release(_stmt);
    }
  }

  @Override
  public void insertUser(final UserTable user) {
    // Same caller-thread check as setBurn.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Conflict handling on a duplicate key comes from the insertion adapter, not from this
      // method.
      __insertionAdapterOfUserTable.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setTime(final long userId, final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetTime.acquire();
    // Placeholder 1 takes timestamp and placeholder 2 takes the user id, matching the shared
    // statement's order.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetTime.release(_stmt);
    }
  }

  @Override
  public void update(final UserTable user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded. A user with no matching row changes nothing and
      // raises no error.
      __deletionOrUpdateAdapterOfUserTable.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> getMutedUserIds() {
    // Only mute exactly equal to 1 counts. mute is kept as an int, so other nonzero values are
    // excluded.
    final String _sql = "SELECT uid FROM user_info  WHERE mute = 1";
    // The second argument is the placeholder count, zero here. The query object is pooled and must
    // not be used after release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns an empty list, never null, when no user is muted.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL uid becomes a null element rather than being skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, so the query is not recycled
      // while still in use.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object searchUsers(final String kw,
      final Continuation<? super List<UserTable>> $completion) {
    // abi = 1 applies to every alternative because of the outer parentheses. uid is an integer and
    // is compared as text, so a keyword of digits matches any uid containing them. LIKE is
    // case-insensitive only for ASCII letters, and a % or _ inside kw acts as a wildcard because
    // nothing escapes it.
    final String _sql = "SELECT * FROM user_info WHERE (abi =1) AND ((nick LIKE \'%\' || ? || \'%\') or (bat_id LIKE \'%\' || ? || \'%\') or (uid LIKE \'%\' || ? || \'%\') or (npy LIKE \'%\' || ? || \'%\') or (alias LIKE \'%\' || ? || \'%\') or (apy LIKE \'%\' || ? || \'%\'))";
    // The count 6 must equal the number of ? in the SQL above. Each placeholder receives the same
    // keyword.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // With a null kw every pattern becomes '%' || NULL || '%', which is NULL. No row then
    // satisfies LIKE, and the result is an empty list.
    if (kw == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kw);
    }
    _argIndex = 2;
    if (kw == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kw);
    }
    _argIndex = 3;
    if (kw == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kw);
    }
    _argIndex = 4;
    if (kw == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kw);
    }
    _argIndex = 5;
    if (kw == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kw);
    }
    _argIndex = 6;
    if (kw == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kw);
    }
    // Cancelling the calling coroutine signals the running query to stop.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means no wrapping transaction. The callable runs off the caller's thread
    // and resumes $completion with the list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserTable>>() {
      @Override
      public List<UserTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(UserDao_Impl.getDatabase(UserDao_Impl.this), _statement, false, null);
        try {
          // Indices are looked up once by name, so column order in user_info does not matter. A
          // missing column throws before any row is read.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online_flag");
          final int _cursorIndexOfAbi = CursorUtil.getColumnIndexOrThrow(_cursor, "abi");
          final int _cursorIndexOfBai = CursorUtil.getColumnIndexOrThrow(_cursor, "bai");
          final int _cursorIndexOfTi = CursorUtil.getColumnIndexOrThrow(_cursor, "ti");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfDa = CursorUtil.getColumnIndexOrThrow(_cursor, "da");
          final int _cursorIndexOfAbs = CursorUtil.getColumnIndexOrThrow(_cursor, "abs");
          final int _cursorIndexOfBas = CursorUtil.getColumnIndexOrThrow(_cursor, "bas");
          final int _cursorIndexOfBatId = CursorUtil.getColumnIndexOrThrow(_cursor, "bat_id");
          final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
          final int _cursorIndexOfNpy = CursorUtil.getColumnIndexOrThrow(_cursor, "npy");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfApy = CursorUtil.getColumnIndexOrThrow(_cursor, "apy");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
          final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "mute");
          final int _cursorIndexOfBurn = CursorUtil.getColumnIndexOrThrow(_cursor, "burn");
          final int _cursorIndexOfFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "friend");
          final int _cursorIndexOfBlack = CursorUtil.getColumnIndexOrThrow(_cursor, "black");
          final int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "secret");
          final int _cursorIndexOfSwitches = CursorUtil.getColumnIndexOrThrow(_cursor, "switches");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCtm = CursorUtil.getColumnIndexOrThrow(_cursor, "ctm");
          final int _cursorIndexOfMtm = CursorUtil.getColumnIndexOrThrow(_cursor, "mtm");
          final int _cursorIndexOfFriendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "friendTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
          final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfPrettyEtm = CursorUtil.getColumnIndexOrThrow(_cursor, "pretty_etm");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfRiskGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "riskGrade");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfSets = CursorUtil.getColumnIndexOrThrow(_cursor, "sets");
          final int _cursorIndexOfSm = CursorUtil.getColumnIndexOrThrow(_cursor, "sm");
          final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfLut = CursorUtil.getColumnIndexOrThrow(_cursor, "lut");
          final int _cursorIndexOfOfc = CursorUtil.getColumnIndexOrThrow(_cursor, "ofc");
          final int _cursorIndexOfFrInFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "frInFlag");
          final int _cursorIndexOfCirDyBg = CursorUtil.getColumnIndexOrThrow(_cursor, "cirDyBg");
          final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
          final int _cursorIndexOfRstm = CursorUtil.getColumnIndexOrThrow(_cursor, "rstm");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          // Returns an empty list when nothing matches.
          final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserTable _item;
            final long _tmpUid;
            // Primitive columns are not null-checked, so a NULL stored there reads as 0.
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final int _tmpOnlineFlag;
            _tmpOnlineFlag = _cursor.getInt(_cursorIndexOfOnline);
            final int _tmpAbi;
            _tmpAbi = _cursor.getInt(_cursorIndexOfAbi);
            final int _tmpBai;
            _tmpBai = _cursor.getInt(_cursorIndexOfBai);
            final long _tmpTi;
            _tmpTi = _cursor.getLong(_cursorIndexOfTi);
            final long _tmpTo;
            _tmpTo = _cursor.getLong(_cursorIndexOfTo);
            final long _tmpDa;
            _tmpDa = _cursor.getLong(_cursorIndexOfDa);
            final String _tmpAbs;
            if (_cursor.isNull(_cursorIndexOfAbs)) {
              _tmpAbs = null;
            } else {
              _tmpAbs = _cursor.getString(_cursorIndexOfAbs);
            }
            final String _tmpBas;
            if (_cursor.isNull(_cursorIndexOfBas)) {
              _tmpBas = null;
            } else {
              _tmpBas = _cursor.getString(_cursorIndexOfBas);
            }
            final String _tmpBatId;
            if (_cursor.isNull(_cursorIndexOfBatId)) {
              _tmpBatId = null;
            } else {
              _tmpBatId = _cursor.getString(_cursorIndexOfBatId);
            }
            final String _tmpNick;
            if (_cursor.isNull(_cursorIndexOfNick)) {
              _tmpNick = null;
            } else {
              _tmpNick = _cursor.getString(_cursorIndexOfNick);
            }
            final String _tmpNpy;
            if (_cursor.isNull(_cursorIndexOfNpy)) {
              _tmpNpy = null;
            } else {
              _tmpNpy = _cursor.getString(_cursorIndexOfNpy);
            }
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            final String _tmpApy;
            if (_cursor.isNull(_cursorIndexOfApy)) {
              _tmpApy = null;
            } else {
              _tmpApy = _cursor.getString(_cursorIndexOfApy);
            }
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final boolean _tmpTop;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTop);
            // Any nonzero stored value maps to true. top, friend, black and secret are all read
            // this way.
            _tmpTop = _tmp != 0;
            final int _tmpMute;
            // mute and burn stay ints, unlike the boolean flags, so values other than 0 and 1 come
            // through unchanged.
            _tmpMute = _cursor.getInt(_cursorIndexOfMute);
            final int _tmpBurn;
            _tmpBurn = _cursor.getInt(_cursorIndexOfBurn);
            final boolean _tmpFriend;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFriend);
            _tmpFriend = _tmp_1 != 0;
            final boolean _tmpBlack;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBlack);
            _tmpBlack = _tmp_2 != 0;
            final boolean _tmpSecret;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSecret);
            _tmpSecret = _tmp_3 != 0;
            final long _tmpSwitches;
            _tmpSwitches = _cursor.getLong(_cursorIndexOfSwitches);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final long _tmpCtm;
            _tmpCtm = _cursor.getLong(_cursorIndexOfCtm);
            final long _tmpMtm;
            _tmpMtm = _cursor.getLong(_cursorIndexOfMtm);
            final long _tmpFriendTime;
            _tmpFriendTime = _cursor.getLong(_cursorIndexOfFriendTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpCategory;
            _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
            final String _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
            }
            final String _tmpBackground;
            if (_cursor.isNull(_cursorIndexOfBackground)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
            }
            final long _tmpBirthday;
            _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
            final long _tmpPrettyEtm;
            _tmpPrettyEtm = _cursor.getLong(_cursorIndexOfPrettyEtm);
            final long _tmpVip;
            _tmpVip = _cursor.getLong(_cursorIndexOfVip);
            final int _tmpGrade;
            _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final int _tmpRiskGrade;
            _tmpRiskGrade = _cursor.getInt(_cursorIndexOfRiskGrade);
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final byte[] _tmpSets;
            if (_cursor.isNull(_cursorIndexOfSets)) {
              _tmpSets = null;
            } else {
              // Blob columns (sets, sm, labels, links, info) come back as byte arrays. A NULL
              // column gives null rather than an empty array.
              _tmpSets = _cursor.getBlob(_cursorIndexOfSets);
            }
            final byte[] _tmpSm;
            if (_cursor.isNull(_cursorIndexOfSm)) {
              _tmpSm = null;
            } else {
              _tmpSm = _cursor.getBlob(_cursorIndexOfSm);
            }
            final byte[] _tmpLabels;
            if (_cursor.isNull(_cursorIndexOfLabels)) {
              _tmpLabels = null;
            } else {
              _tmpLabels = _cursor.getBlob(_cursorIndexOfLabels);
            }
            final DeviceInfo _tmpDevice;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDevice);
            }
            // The converter is called even when the column is NULL and then receives null.
            // Whatever it returns for that case goes into UserTable.
            _tmpDevice = UserDao_Impl.getConverter(UserDao_Impl.this).fromData(_tmp_4);
            final long _tmpLut;
            _tmpLut = _cursor.getLong(_cursorIndexOfLut);
            final long _tmpOfc;
            _tmpOfc = _cursor.getLong(_cursorIndexOfOfc);
            final long _tmpFrInFlag;
            _tmpFrInFlag = _cursor.getLong(_cursorIndexOfFrInFlag);
            final String _tmpCirDyBg;
            if (_cursor.isNull(_cursorIndexOfCirDyBg)) {
              _tmpCirDyBg = null;
            } else {
              _tmpCirDyBg = _cursor.getString(_cursorIndexOfCirDyBg);
            }
            final byte[] _tmpLinks;
            if (_cursor.isNull(_cursorIndexOfLinks)) {
              _tmpLinks = null;
            } else {
              _tmpLinks = _cursor.getBlob(_cursorIndexOfLinks);
            }
            final long _tmpRstm;
            _tmpRstm = _cursor.getLong(_cursorIndexOfRstm);
            final byte[] _tmpInfo;
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmpInfo = null;
            } else {
              _tmpInfo = _cursor.getBlob(_cursorIndexOfInfo);
            }
            // Arguments are positional and must follow UserTable's constructor parameter order
            // exactly. Two adjacent values of the same type, such as ctm and mtm, would swap
            // silently if reordered.
            _item = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpAbi,_tmpBai,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBas,_tmpBatId,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpPrettyEtm,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskGrade,_tmpRegion,_tmpSets,_tmpSm,_tmpLabels,_tmpDevice,_tmpLut,_tmpOfc,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object is released here, not after execute returns, because the callable
          // runs later and still needs it.
          _statement.release();
        }
      }
    }, $completion);
  }
}
