package com.calnevio.base.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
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
 * Room-backed implementation of UserDao over the user_info table. Each query acquires a pooled
 * RoomSQLiteQuery and must release it exactly once after its cursor is closed.
 */
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;
  private final SharedSQLiteStatement writeStatement;
  private final SharedSQLiteStatement otherWriteStatement;

  @Override
  public Long getOfc(final long uid) {
    final String _sql = "SELECT ofc FROM user_info WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // This is a blocking read. Room's check throws if it runs inside a suspending transaction,
    // where it could deadlock on the transaction's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getFriends(final Continuation<? super List<UserTable>> $completion) {
    // The reads below use fixed positions 0 to 49, so they depend on this exact column order.
    // Adding, removing or reordering a column here shifts every index after it.
    final String _sql = "SELECT `user_info`.`uid` AS `uid`, `user_info`.`online_flag` AS `online_flag`, `user_info`.`abi` AS `abi`, `user_info`.`bai` AS `bai`, `user_info`.`ti` AS `ti`, `user_info`.`to` AS `to`, `user_info`.`da` AS `da`, `user_info`.`abs` AS `abs`, `user_info`.`bas` AS `bas`, `user_info`.`bat_id` AS `bat_id`, `user_info`.`nick` AS `nick`, `user_info`.`npy` AS `npy`, `user_info`.`alias` AS `alias`, `user_info`.`apy` AS `apy`, `user_info`.`gender` AS `gender`, `user_info`.`avatar` AS `avatar`, `user_info`.`top` AS `top`, `user_info`.`mute` AS `mute`, `user_info`.`burn` AS `burn`, `user_info`.`friend` AS `friend`, `user_info`.`black` AS `black`, `user_info`.`secret` AS `secret`, `user_info`.`switches` AS `switches`, `user_info`.`phone` AS `phone`, `user_info`.`email` AS `email`, `user_info`.`ctm` AS `ctm`, `user_info`.`mtm` AS `mtm`, `user_info`.`friendTime` AS `friendTime`, `user_info`.`status` AS `status`, `user_info`.`category` AS `category`, `user_info`.`signature` AS `signature`, `user_info`.`background` AS `background`, `user_info`.`birthday` AS `birthday`, `user_info`.`pretty_etm` AS `pretty_etm`, `user_info`.`vip` AS `vip`, `user_info`.`grade` AS `grade`, `user_info`.`tags` AS `tags`, `user_info`.`riskGrade` AS `riskGrade`, `user_info`.`region` AS `region`, `user_info`.`sets` AS `sets`, `user_info`.`sm` AS `sm`, `user_info`.`labels` AS `labels`, `user_info`.`device` AS `device`, `user_info`.`lut` AS `lut`, `user_info`.`ofc` AS `ofc`, `user_info`.`frInFlag` AS `frInFlag`, `user_info`.`cirDyBg` AS `cirDyBg`, `user_info`.`links` AS `links`, `user_info`.`rstm` AS `rstm`, `user_info`.`info` AS `info` FROM user_info WHERE friend = 1 AND (bai != 1)";
    // The query has no parameters, so the argument count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets coroutine cancellation abort the running SQLite query instead of waiting for
    // it to finish.
    final CancellationSignal __cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction, so the rows reflect whatever is
    // committed when the cursor steps.
    return CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<List<UserTable>>() {
      @Override
      public List<UserTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(UserDao_Impl.getDatabase(UserDao_Impl.this), _statement, false, null);
        try {
          // The list is presized to the row count, so the loop does not grow it.
          final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserTable _item;
            final long _tmpUid;
            // Primitive columns are read without a null check. Only the String and blob columns,
            // and the device column, keep NULL as null.
            _tmpUid = _cursor.getLong(0);
            final int _tmpIsOnline;
            _tmpIsOnline = _cursor.getInt(1);
            final int _tmpAbi;
            _tmpAbi = _cursor.getInt(2);
            final int _tmpBai;
            _tmpBai = _cursor.getInt(3);
            final long _tmpTi;
            _tmpTi = _cursor.getLong(4);
            final long _tmpTo;
            _tmpTo = _cursor.getLong(5);
            final long _tmpDa;
            _tmpDa = _cursor.getLong(6);
            final String _tmpAbs;
            if (_cursor.isNull(7)) {
              _tmpAbs = null;
            } else {
              _tmpAbs = _cursor.getString(7);
            }
            final String _tmpBas;
            if (_cursor.isNull(8)) {
              _tmpBas = null;
            } else {
              _tmpBas = _cursor.getString(8);
            }
            final String _tmpBatId;
            if (_cursor.isNull(9)) {
              _tmpBatId = null;
            } else {
              _tmpBatId = _cursor.getString(9);
            }
            final String _tmpNick;
            if (_cursor.isNull(10)) {
              _tmpNick = null;
            } else {
              _tmpNick = _cursor.getString(10);
            }
            final String _tmpNpy;
            if (_cursor.isNull(11)) {
              _tmpNpy = null;
            } else {
              _tmpNpy = _cursor.getString(11);
            }
            final String _tmpAlias;
            if (_cursor.isNull(12)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(12);
            }
            final String _tmpApy;
            if (_cursor.isNull(13)) {
              _tmpApy = null;
            } else {
              _tmpApy = _cursor.getString(13);
            }
            final int _tmpGender;
            _tmpGender = _cursor.getInt(14);
            final String _tmpAvatar;
            if (_cursor.isNull(15)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(15);
            }
            final boolean _tmpIsPinned;
            final int _tmp;
            _tmp = _cursor.getInt(16);
            // Any nonzero value maps to true, for example 2 reads as true, so this differs from
            // the `friend = 1` filter in the query.
            _tmpIsPinned = _tmp != 0;
            final int _tmpMute;
            _tmpMute = _cursor.getInt(17);
            final int _tmpTtl;
            _tmpTtl = _cursor.getInt(18);
            final boolean _tmpIsFriend;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(19);
            _tmpIsFriend = _tmp_1 != 0;
            final boolean _tmpIsBlocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(20);
            _tmpIsBlocked = _tmp_2 != 0;
            final boolean _tmpSecret;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(21);
            _tmpSecret = _tmp_3 != 0;
            final long _tmpSwitches;
            _tmpSwitches = _cursor.getLong(22);
            final String _tmpPhone;
            if (_cursor.isNull(23)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(23);
            }
            final String _tmpEmail;
            if (_cursor.isNull(24)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(24);
            }
            final long _tmpCtm;
            _tmpCtm = _cursor.getLong(25);
            final long _tmpMtm;
            _tmpMtm = _cursor.getLong(26);
            final long _tmpFriendTime;
            _tmpFriendTime = _cursor.getLong(27);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(28);
            final int _tmpCategory;
            _tmpCategory = _cursor.getInt(29);
            final String _tmpSignature;
            if (_cursor.isNull(30)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getString(30);
            }
            final String _tmpBackground;
            if (_cursor.isNull(31)) {
              _tmpBackground = null;
            } else {
              _tmpBackground = _cursor.getString(31);
            }
            final long _tmpBirthday;
            _tmpBirthday = _cursor.getLong(32);
            final long _tmpPrettyEtm;
            _tmpPrettyEtm = _cursor.getLong(33);
            final long _tmpVip;
            _tmpVip = _cursor.getLong(34);
            final int _tmpGrade;
            _tmpGrade = _cursor.getInt(35);
            final String _tmpTags;
            if (_cursor.isNull(36)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(36);
            }
            final int _tmpRiskGrade;
            _tmpRiskGrade = _cursor.getInt(37);
            final String _tmpRegion;
            if (_cursor.isNull(38)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(38);
            }
            final byte[] _tmpSets;
            if (_cursor.isNull(39)) {
              _tmpSets = null;
            } else {
              _tmpSets = _cursor.getBlob(39);
            }
            final byte[] _tmpSm;
            if (_cursor.isNull(40)) {
              _tmpSm = null;
            } else {
              _tmpSm = _cursor.getBlob(40);
            }
            final byte[] _tmpLabels;
            if (_cursor.isNull(41)) {
              _tmpLabels = null;
            } else {
              _tmpLabels = _cursor.getBlob(41);
            }
            final DeviceInfo _tmpDevice;
            final String _tmp_4;
            if (_cursor.isNull(42)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(42);
            }
            // The raw device string, which may be null, goes straight to the converter, so
            // fromData must accept null.
            _tmpDevice = UserDao_Impl.getConverter(UserDao_Impl.this).fromData(_tmp_4);
            final long _tmpLut;
            _tmpLut = _cursor.getLong(43);
            final long _tmpOfc;
            _tmpOfc = _cursor.getLong(44);
            final long _tmpFrInFlag;
            _tmpFrInFlag = _cursor.getLong(45);
            final String _tmpCirDyBg;
            if (_cursor.isNull(46)) {
              _tmpCirDyBg = null;
            } else {
              _tmpCirDyBg = _cursor.getString(46);
            }
            final byte[] _tmpLinks;
            if (_cursor.isNull(47)) {
              _tmpLinks = null;
            } else {
              _tmpLinks = _cursor.getBlob(47);
            }
            final long _tmpRstm;
            _tmpRstm = _cursor.getLong(48);
            final byte[] _tmpInfo;
            if (_cursor.isNull(49)) {
              _tmpInfo = null;
            } else {
              _tmpInfo = _cursor.getBlob(49);
            }
            _item = new UserTable(_tmpUid,_tmpIsOnline,_tmpAbi,_tmpBai,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBas,_tmpBatId,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpIsPinned,_tmpMute,_tmpTtl,_tmpIsFriend,_tmpIsBlocked,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpPrettyEtm,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskGrade,_tmpRegion,_tmpSets,_tmpSm,_tmpLabels,_tmpDevice,_tmpLut,_tmpOfc,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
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

  @Override
  public Object searchFriends2(final String keyword,
      final Continuation<? super List<UserTable>> $completion) {
    // Every `?` here is its own positional parameter, so the same keyword is bound five times
    // below, and the count of 5 passed to acquire must match the number of placeholders. If the
    // keyword is null, each concatenation yields NULL and every LIKE is NULL, so the query returns
    // an empty list rather than every friend.
    final String _sql = "SELECT * FROM user_info WHERE (friend = 1) AND ((nick LIKE '%' || ? || '%') or (npy LIKE '%' || ? || '%') or (alias LIKE '%' || ? || '%') or (apy LIKE '%' || ? || '%') or (bat_id LIKE '%' || ? || '%'))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // The five bindings are identical, and each index must be set before the query runs. A missing
    // binding would leave that placeholder NULL, so that column could never match.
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
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 4;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 5;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Cancelling the calling coroutine aborts the query through this signal.
    final CancellationSignal __cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<List<UserTable>>() {
      @Override
      public List<UserTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(UserDao_Impl.getDatabase(UserDao_Impl.this), _statement, false, null);
        try {
          // SELECT * is resolved by column name once before the loop, so the table's physical
          // column order does not matter here. A renamed or dropped column throws on the first
          // call instead of reading the wrong field.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online_flag");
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
          final int _cursorIndexOfIsPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
          final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "mute");
          final int _cursorIndexOfTtl = CursorUtil.getColumnIndexOrThrow(_cursor, "burn");
          final int _cursorIndexOfIsFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "friend");
          final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "black");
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
          // Presized to the number of matching rows, and empty when nothing matches.
          final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserTable _item;
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final int _tmpIsOnline;
            _tmpIsOnline = _cursor.getInt(_cursorIndexOfIsOnline);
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
            final boolean _tmpIsPinned;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPinned);
            _tmpIsPinned = _tmp != 0;
            final int _tmpMute;
            _tmpMute = _cursor.getInt(_cursorIndexOfMute);
            final int _tmpTtl;
            _tmpTtl = _cursor.getInt(_cursorIndexOfTtl);
            final boolean _tmpIsFriend;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFriend);
            _tmpIsFriend = _tmp_1 != 0;
            final boolean _tmpIsBlocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlocked);
            _tmpIsBlocked = _tmp_2 != 0;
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
            // The converter is used the same way as in getFriends, so both queries build the same
            // DeviceInfo for the same stored string.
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
            // The arguments follow UserTable's constructor order, not the table's column order.
            // Adding a field needs a matching read above and an argument in the same position
            // here, and in getFriends too.
            _item = new UserTable(_tmpUid,_tmpIsOnline,_tmpAbi,_tmpBai,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBas,_tmpBatId,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpIsPinned,_tmpMute,_tmpTtl,_tmpIsFriend,_tmpIsBlocked,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpPrettyEtm,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskGrade,_tmpRegion,_tmpSets,_tmpSm,_tmpLabels,_tmpDevice,_tmpLut,_tmpOfc,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement is released here on both normal return and exception, so the caller of
          // searchFriends2 never releases it.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
