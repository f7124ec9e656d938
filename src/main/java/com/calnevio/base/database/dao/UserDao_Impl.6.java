package com.calnevio.base.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.calnevio.base.database.entity.UserTable;
import com.dorlarix.basic.bean.serialize.DeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * 用户表（user_info）的Room DAO实现类
 */
public final class UserDao_Impl implements UserDao {
    /**
     * All queries run against this database. The statements and adapter below are bound to it.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<UserTable> __insertionAdapterOfUserTable;
    private final SharedSQLiteStatement __preparedStatement;
    private final SharedSQLiteStatement __otherPreparedStatement;

    /**
     * Suspending read that returns every friend row whose abs equals id. Each row is mapped in
     * full, including blob and converted columns.
     */
    @Override
    public Object getFriendsByAbs(final String id,
            final Continuation<? super List<UserTable>> continuation) {
        // A null id binds SQL NULL, and "abs = NULL" never matches, so a null id always yields an
        // empty list rather than every row with a null abs. Only rows whose friend column holds
        // exactly 1 qualify.
        final String _sql = "SELECT * FROM user_info WHERE abs = ? AND friend =1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        // The signal ties the query to the calling coroutine, so cancelling the coroutine can
        // abort a running read.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag runs the query outside a transaction, and the result is delivered through
        // the continuation.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserTable>>() {
            @Override
            public List<UserTable> call() throws Exception {
                final Cursor _cursor = DBUtil.query(UserDao_Impl.databaseOf(UserDao_Impl.this), _statement, false, null);
                try {
                    // Indexes are resolved once, before the loop. getColumnIndexOrThrow fails the
                    // whole query if the table lacks any of these columns, so a schema change
                    // without a matching migration breaks every read.
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfOnlineFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "online_flag");
                    final int _cursorIndexOfAbi = CursorUtil.getColumnIndexOrThrow(_cursor, "abi");
                    final int _cursorIndexOfBai = CursorUtil.getColumnIndexOrThrow(_cursor, "bai");
                    final int _cursorIndexOfTi = CursorUtil.getColumnIndexOrThrow(_cursor, "ti");
                    final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
                    final int _cursorIndexOfDa = CursorUtil.getColumnIndexOrThrow(_cursor, "da");
                    final int _cursorIndexOfAbs = CursorUtil.getColumnIndexOrThrow(_cursor, "abs");
                    final int _cursorIndexOfBas = CursorUtil.getColumnIndexOrThrow(_cursor, "bas");
                    final int _cursorIndexOfBatId = CursorUtil.getColumnIndexOrThrow(_cursor, "bat_id");
                    final int _cursorIndexOfNick = CursorUtil.getColumnIndexOrThrow(_cursor, "nick");
                    // Column names do not always match field names: npy feeds the nick pinyin, apy
                    // the alias pinyin, pretty_etm the retain time and sm the secret meta.
                    // Renaming a column or a field means updating these strings, or the lookup
                    // throws at query time.
                    final int _cursorIndexOfNickPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "npy");
                    final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
                    final int _cursorIndexOfAliasPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "apy");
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
                    final int _cursorIndexOfRetainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pretty_etm");
                    final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
                    final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfRiskGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "riskGrade");
                    final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
                    final int _cursorIndexOfSets = CursorUtil.getColumnIndexOrThrow(_cursor, "sets");
                    final int _cursorIndexOfSecretMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "sm");
                    final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
                    final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
                    final int _cursorIndexOfLut = CursorUtil.getColumnIndexOrThrow(_cursor, "lut");
                    final int _cursorIndexOfOfc = CursorUtil.getColumnIndexOrThrow(_cursor, "ofc");
                    final int _cursorIndexOfFrInFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "frInFlag");
                    final int _cursorIndexOfCirDyBg = CursorUtil.getColumnIndexOrThrow(_cursor, "cirDyBg");
                    final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
                    final int _cursorIndexOfRstm = CursorUtil.getColumnIndexOrThrow(_cursor, "rstm");
                    final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
                    // The list is sized from the row count. No matching rows gives an empty list,
                    // never null.
                    final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final UserTable _item;
                        final long _tmpUid;
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        final int _tmpOnlineFlag;
                        // Primitive columns are read without a NULL check, so a NULL stored in any
                        // int or long column arrives as 0.
                        _tmpOnlineFlag = _cursor.getInt(_cursorIndexOfOnlineFlag);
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
                        // Text and blob columns check for NULL first, so a missing value stays
                        // null instead of becoming an empty value.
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
                        final String _tmpNickPinyin;
                        if (_cursor.isNull(_cursorIndexOfNickPinyin)) {
                            _tmpNickPinyin = null;
                        } else {
                            _tmpNickPinyin = _cursor.getString(_cursorIndexOfNickPinyin);
                        }
                        final String _tmpAlias;
                        if (_cursor.isNull(_cursorIndexOfAlias)) {
                            _tmpAlias = null;
                        } else {
                            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                        }
                        final String _tmpAliasPinyin;
                        if (_cursor.isNull(_cursorIndexOfAliasPinyin)) {
                            _tmpAliasPinyin = null;
                        } else {
                            _tmpAliasPinyin = _cursor.getString(_cursorIndexOfAliasPinyin);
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
                        // Booleans are stored as integers and any non-zero value reads as true.
                        // For example, 1 and 5 both give true and 0 gives false. The same rule
                        // applies to friend, black and secret below.
                        _tmpTop = _tmp != 0;
                        final int _tmpMute;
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
                        final long _tmpRetainTime;
                        _tmpRetainTime = _cursor.getLong(_cursorIndexOfRetainTime);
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
                            _tmpSets = _cursor.getBlob(_cursorIndexOfSets);
                        }
                        final byte[] _tmpSecretMeta;
                        if (_cursor.isNull(_cursorIndexOfSecretMeta)) {
                            _tmpSecretMeta = null;
                        } else {
                            _tmpSecretMeta = _cursor.getBlob(_cursorIndexOfSecretMeta);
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
                        // The raw string goes to the converter even when the column is NULL, so
                        // fromData must accept null.
                        _tmpDevice = UserDao_Impl.deviceConverterOf(UserDao_Impl.this).fromData(_tmp_4);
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
                        // UserTable is built positionally, so this argument order must match its
                        // constructor parameter for parameter. A column added to the table has to
                        // be added here, in the index lookups and in the read loop together.
                        _item = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpAbi,_tmpBai,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBas,_tmpBatId,_tmpNick,_tmpNickPinyin,_tmpAlias,_tmpAliasPinyin,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpRetainTime,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskGrade,_tmpRegion,_tmpSets,_tmpSecretMeta,_tmpLabels,_tmpDevice,_tmpLut,_tmpOfc,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the pooled statement is released. After release,
                    // the statement belongs to the pool and must not be touched again.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending lookup of one user's friend flag by uid.
     */
    @Override
    public Object isFriend(final long userId, final Continuation<? super Boolean> continuation) {
        final String _sql = "SELECT friend FROM user_info WHERE uid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // uid is bound as a long, so no null case arises for the argument.
        _statement.bindLong(_argIndex, userId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(UserDao_Impl.databaseOf(UserDao_Impl.this), _statement, false, null);
                try {
                    final Boolean _result;
                    // Only the first row is read. A uid with no row goes straight to the null
                    // result.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        if (_tmp == null) {
                            _result = null;
                        } else {
                            // Any non-zero value counts as a friend, so 2 reads as true just like
                            // 1.
                            _result = _tmp != 0;
                        }
                    } else {
                        // A missing user and a NULL friend column both give null. Callers cannot
                        // tell the two apart and must handle null as well as true and false.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Suspending read of the uids of all rows flagged both friend and secret. Both flags must
     * equal exactly 1.
     */
    @Override
    public Object getSecretFriendIds(
            final Continuation<? super List<Long>> continuation) {
        final String _sql = "SELECT uid FROM user_info WHERE friend = 1 AND secret = 1";
        // The query has no placeholders, so the statement is acquired with zero arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                final Cursor _cursor = DBUtil.query(UserDao_Impl.databaseOf(UserDao_Impl.this), _statement, false, null);
                try {
                    final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Long _item;
                        // A NULL uid is added as a null entry rather than skipped, so the list may
                        // hold nulls.
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getLong(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }


    /**
     * Blocking read that runs on the caller's thread, unlike the suspending queries above.
     */
    @Override
    public byte[] getVipBySets(long sets) {
        final String _sql = "SELECT vip FROM user_info WHERE sets = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, sets);
        // Stops this blocking read from running while a suspending transaction is active.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try  {
            byte[] result = null;
            // Only the first matching row is used. No row, or a NULL in the column, returns null.
            if(_cursor.moveToFirst()) {
                if ((!_cursor.isNull(0))) {
                    result = _cursor.getBlob(0);
                }
            }

            return result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
