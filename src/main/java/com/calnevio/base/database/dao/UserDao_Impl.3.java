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

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;
  private final SharedSQLiteStatement firstSharedStatement;
  private final SharedSQLiteStatement secondSharedStatement;

  @Override
  public Object searchFriends(final String k, Continuation<? super List<UserTable>> $completion) {
    // k sits between '%' wildcards without escaping, so a '%' or '_' in k also acts as a wildcard.
    // SQLite LIKE matches ASCII letters case-insensitively by default. Only rows with both friend
    // = 1 and secret = 1 are searched.
    final String _sql = "SELECT * FROM user_info WHERE (friend = 1 AND secret = 1) AND ((nick LIKE '%' || ? || '%') or (npy LIKE '%' || ? || '%') or (alias LIKE '%' || ? || '%') or (apy LIKE '%' || ? || '%') or (bat_id LIKE '%' || ? || '%'))";
    // The count 5 must equal the number of ? placeholders in _sql. The same k is bound to each
    // one, so a single search term is matched against nick, npy, alias, apy and bat_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null k is bound as SQL NULL. In SQLite, '%' || NULL || '%' is NULL, so every LIKE yields
    // NULL and the query returns an empty list rather than all friends.
    if (k == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, k);
    }
    _argIndex = 2;
    if (k == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, k);
    }
    _argIndex = 3;
    if (k == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, k);
    }
    _argIndex = 4;
    if (k == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, k);
    }
    _argIndex = 5;
    if (k == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, k);
    }
    // The signal is handed to CoroutinesRoom.execute, which cancels it when the calling coroutine
    // is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read. The callable runs on Room's query
    // thread, not the caller's.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserTable>>() {
      @Override
      public List<UserTable> call() throws Exception {
        // The false argument means the cursor is read directly rather than copied first.
        final Cursor _cursor = DBUtil.query(UserDao_Impl.getDatabase(UserDao_Impl.this), _statement, false, null);
        try {
          // SELECT * gives no fixed column order, so each index is looked up by name. A renamed or
          // dropped column throws here before any row is read. The names are table column names,
          // not field names: "bai" feeds _tmpCloakMode and "pretty_etm" feeds _tmpPrettyTime.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfOnlineFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "online_flag");
          final int _cursorIndexOfAbiVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "abi");
          final int _cursorIndexOfCloakMode = CursorUtil.getColumnIndexOrThrow(_cursor, "bai");
          final int _cursorIndexOfTi = CursorUtil.getColumnIndexOrThrow(_cursor, "ti");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfDa = CursorUtil.getColumnIndexOrThrow(_cursor, "da");
          final int _cursorIndexOfAbs = CursorUtil.getColumnIndexOrThrow(_cursor, "abs");
          final int _cursorIndexOfBasicInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "bas");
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
          final int _cursorIndexOfPrettyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pretty_etm");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfRiskGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "riskGrade");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfSets = CursorUtil.getColumnIndexOrThrow(_cursor, "sets");
          final int _cursorIndexOfSM = CursorUtil.getColumnIndexOrThrow(_cursor, "sm");
          final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
          final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
          final int _cursorIndexOfLutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lut");
          final int _cursorIndexOfOnlineTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ofc");
          final int _cursorIndexOfFrInFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "frInFlag");
          final int _cursorIndexOfCirDyBg = CursorUtil.getColumnIndexOrThrow(_cursor, "cirDyBg");
          final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
          final int _cursorIndexOfRstm = CursorUtil.getColumnIndexOrThrow(_cursor, "rstm");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          // The list is sized from getCount so it does not grow while rows are added. An empty
          // cursor yields an empty list, never null.
          final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserTable _item;
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final int _tmpOnlineFlag;
            _tmpOnlineFlag = _cursor.getInt(_cursorIndexOfOnlineFlag);
            final int _tmpAbiVersion;
            _tmpAbiVersion = _cursor.getInt(_cursorIndexOfAbiVersion);
            final int _tmpCloakMode;
            _tmpCloakMode = _cursor.getInt(_cursorIndexOfCloakMode);
            final long _tmpTi;
            _tmpTi = _cursor.getLong(_cursorIndexOfTi);
            final long _tmpTo;
            _tmpTo = _cursor.getLong(_cursorIndexOfTo);
            final long _tmpDa;
            _tmpDa = _cursor.getLong(_cursorIndexOfDa);
            final String _tmpAbs;
            // Text and blob columns are checked with isNull so that a SQL NULL stays null in
            // UserTable. The primitive columns above and below are read directly, so a NULL there
            // arrives as 0.
            if (_cursor.isNull(_cursorIndexOfAbs)) {
              _tmpAbs = null;
            } else {
              _tmpAbs = _cursor.getString(_cursorIndexOfAbs);
            }
            final String _tmpBasicInfo;
            if (_cursor.isNull(_cursorIndexOfBasicInfo)) {
              _tmpBasicInfo = null;
            } else {
              _tmpBasicInfo = _cursor.getString(_cursorIndexOfBasicInfo);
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
            // Booleans are stored as integers. Any non-zero value reads as true, and 0 or NULL
            // reads as false. The same holds for friend, black and secret below.
            final boolean _tmpTop;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTop);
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
            final long _tmpPrettyTime;
            _tmpPrettyTime = _cursor.getLong(_cursorIndexOfPrettyTime);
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
            final byte[] _tmpSM;
            if (_cursor.isNull(_cursorIndexOfSM)) {
              _tmpSM = null;
            } else {
              _tmpSM = _cursor.getBlob(_cursorIndexOfSM);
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
            // The raw device text is handed to the converter, which decides what DeviceInfo it
            // becomes. The text is null when the column is NULL.
            _tmpDevice = UserDao_Impl.getDeviceConverter(UserDao_Impl.this).fromData(_tmp_4);
            final long _tmpLutTime;
            _tmpLutTime = _cursor.getLong(_cursorIndexOfLutTime);
            final long _tmpOnlineTime;
            _tmpOnlineTime = _cursor.getLong(_cursorIndexOfOnlineTime);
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
            // The arguments are positional, so their order must match the UserTable constructor
            // exactly. Many adjacent parameters share a type (long, int, String, byte[]), so a
            // swap would still compile and would store values in the wrong fields.
            _item = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpAbiVersion,_tmpCloakMode,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBasicInfo,_tmpBatId,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpPrettyTime,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskGrade,_tmpRegion,_tmpSets,_tmpSM,_tmpLabels,_tmpDevice,_tmpLutTime,_tmpOnlineTime,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // This runs even when a read or the device converter throws. Releasing hands the
          // statement back to Room's shared query pool, so it must happen inside the callable,
          // after the query has actually run, and _statement must not be touched afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getNonSecretFriends(Continuation<? super List<UserTable>> $completion) {
    // Every column is selected explicitly with an alias in a fixed order, which lets the loop
    // below read by position 0 to 49. Adding, removing or reordering a column here must be matched
    // by every index below and by the UserTable constructor call.
    final String _sql = "SELECT `user_info`.`uid` AS `uid`, `user_info`.`online_flag` AS `online_flag`, `user_info`.`abi` AS `abi`, `user_info`.`bai` AS `bai`, `user_info`.`ti` AS `ti`, `user_info`.`to` AS `to`, `user_info`.`da` AS `da`, `user_info`.`abs` AS `abs`, `user_info`.`bas` AS `bas`, `user_info`.`bat_id` AS `bat_id`, `user_info`.`nick` AS `nick`, `user_info`.`npy` AS `npy`, `user_info`.`alias` AS `alias`, `user_info`.`apy` AS `apy`, `user_info`.`gender` AS `gender`, `user_info`.`avatar` AS `avatar`, `user_info`.`top` AS `top`, `user_info`.`mute` AS `mute`, `user_info`.`burn` AS `burn`, `user_info`.`friend` AS `friend`, `user_info`.`black` AS `black`, `user_info`.`secret` AS `secret`, `user_info`.`switches` AS `switches`, `user_info`.`phone` AS `phone`, `user_info`.`email` AS `email`, `user_info`.`ctm` AS `ctm`, `user_info`.`mtm` AS `mtm`, `user_info`.`friendTime` AS `friendTime`, `user_info`.`status` AS `status`, `user_info`.`category` AS `category`, `user_info`.`signature` AS `signature`, `user_info`.`background` AS `background`, `user_info`.`birthday` AS `birthday`, `user_info`.`pretty_etm` AS `pretty_etm`, `user_info`.`vip` AS `vip`, `user_info`.`grade` AS `grade`, `user_info`.`tags` AS `tags`, `user_info`.`riskGrade` AS `riskGrade`, `user_info`.`region` AS `region`, `user_info`.`sets` AS `sets`, `user_info`.`sm` AS `sm`, `user_info`.`labels` AS `labels`, `user_info`.`device` AS `device`, `user_info`.`lut` AS `lut`, `user_info`.`ofc` AS `ofc`, `user_info`.`frInFlag` AS `frInFlag`, `user_info`.`cirDyBg` AS `cirDyBg`, `user_info`.`links` AS `links`, `user_info`.`rstm` AS `rstm`, `user_info`.`info` AS `info` FROM user_info WHERE friend = 1 AND secret = 0";
    // There are no arguments, so the binding count is 0. The filter is fixed in the SQL and
    // returns only friends with secret = 0, the complement of searchFriends' secret = 1 among
    // friends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserTable>>() {
      @Override
      public List<UserTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(UserDao_Impl.getDatabase(UserDao_Impl.this), _statement, false, null);
        try {
          // A cursor with no matching friends yields an empty list, not null.
          final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserTable _item;
            final long _tmpUid;
            // Index 0 is uid, the first aliased column in _sql. Each index below follows the order
            // of the select list.
            _tmpUid = _cursor.getLong(0);
            final int _tmpOnlineFlag;
            _tmpOnlineFlag = _cursor.getInt(1);
            final int _tmpAbiVersion;
            _tmpAbiVersion = _cursor.getInt(2);
            final int _tmpCloakMode;
            _tmpCloakMode = _cursor.getInt(3);
            final long _tmpTi;
            _tmpTi = _cursor.getLong(4);
            final long _tmpTo;
            _tmpTo = _cursor.getLong(5);
            final long _tmpDa;
            _tmpDa = _cursor.getLong(6);
            final String _tmpAbs;
            // This is a NULL-preserving read, as in the named-column version in searchFriends.
            if (_cursor.isNull(7)) {
              _tmpAbs = null;
            } else {
              _tmpAbs = _cursor.getString(7);
            }
            final String _tmpBasicInfo;
            if (_cursor.isNull(8)) {
              _tmpBasicInfo = null;
            } else {
              _tmpBasicInfo = _cursor.getString(8);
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
            // Index 16 is top, and any non-zero value reads as true.
            final boolean _tmpTop;
            final int _tmp;
            _tmp = _cursor.getInt(16);
            _tmpTop = _tmp != 0;
            final int _tmpMute;
            _tmpMute = _cursor.getInt(17);
            final int _tmpBurn;
            _tmpBurn = _cursor.getInt(18);
            final boolean _tmpFriend;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(19);
            _tmpFriend = _tmp_1 != 0;
            final boolean _tmpBlack;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(20);
            _tmpBlack = _tmp_2 != 0;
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
            final long _tmpPrettyTime;
            _tmpPrettyTime = _cursor.getLong(33);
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
            final byte[] _tmpSM;
            if (_cursor.isNull(40)) {
              _tmpSM = null;
            } else {
              _tmpSM = _cursor.getBlob(40);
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
            // The converter receives null when column 42 (device) is NULL.
            _tmpDevice = UserDao_Impl.getDeviceConverter(UserDao_Impl.this).fromData(_tmp_4);
            final long _tmpLutTime;
            _tmpLutTime = _cursor.getLong(43);
            final long _tmpOnlineTime;
            _tmpOnlineTime = _cursor.getLong(44);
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
            // This call is positional like the one in searchFriends. Keep both argument lists and
            // the column order in the SQL above in step.
            _item = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpAbiVersion,_tmpCloakMode,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBasicInfo,_tmpBatId,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpPrettyTime,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskGrade,_tmpRegion,_tmpSets,_tmpSM,_tmpLabels,_tmpDevice,_tmpLutTime,_tmpOnlineTime,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Same ordering as in searchFriends: the cursor is closed first, then the pooled
          // statement is released, on every exit path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
