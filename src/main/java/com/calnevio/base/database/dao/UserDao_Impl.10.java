package com.calnevio.base.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calnevio.base.database.DeviceConverter;
import com.calnevio.base.database.entity.UserTable;
import com.dorlarix.basic.bean.serialize.DeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Maps rows of user_info to UserTable. getFriends2 suspends and reports its result through the
 * continuation. searchFriendsExcludingBai blocks the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // One converter instance serves both queries. It turns the device text column into a DeviceInfo.
  private final DeviceConverter __deviceConverter = new DeviceConverter();
  private final RoomDatabase __db;
  private final SharedSQLiteStatement __preparedStatement;
  private final SharedSQLiteStatement __otherPreparedStatement;

  // Returns friend rows (friend = 1) whose bai is not 1 and whose status is 0. A row with NULL in
  // bai or status never matches, because a comparison with NULL is not true in SQL.
  @Override
  public Object getFriends2(
      Continuation<? super List<UserTable>> continuation) {
    // Every column is aliased in a fixed order. The hard-coded cursor indices below depend on that
    // order: moving, adding or dropping a column here means renumbering them and the reads that
    // follow.
    final String _sql = "SELECT `user_info`.`uid` AS `uid`, `user_info`.`online_flag` AS `online_flag`, `user_info`.`abi` AS `abi`, `user_info`.`bai` AS `bai`, `user_info`.`ti` AS `ti`, `user_info`.`to` AS `to`, `user_info`.`da` AS `da`, `user_info`.`abs` AS `abs`, `user_info`.`bas` AS `bas`, `user_info`.`bat_id` AS `bat_id`, `user_info`.`nick` AS `nick`, `user_info`.`npy` AS `npy`, `user_info`.`alias` AS `alias`, `user_info`.`apy` AS `apy`, `user_info`.`gender` AS `gender`, `user_info`.`avatar` AS `avatar`, `user_info`.`top` AS `top`, `user_info`.`mute` AS `mute`, `user_info`.`burn` AS `burn`, `user_info`.`friend` AS `friend`, `user_info`.`black` AS `black`, `user_info`.`secret` AS `secret`, `user_info`.`switches` AS `switches`, `user_info`.`phone` AS `phone`, `user_info`.`email` AS `email`, `user_info`.`ctm` AS `ctm`, `user_info`.`mtm` AS `mtm`, `user_info`.`friendTime` AS `friendTime`, `user_info`.`status` AS `status`, `user_info`.`category` AS `category`, `user_info`.`signature` AS `signature`, `user_info`.`background` AS `background`, `user_info`.`birthday` AS `birthday`, `user_info`.`pretty_etm` AS `pretty_etm`, `user_info`.`vip` AS `vip`, `user_info`.`grade` AS `grade`, `user_info`.`tags` AS `tags`, `user_info`.`riskGrade` AS `riskGrade`, `user_info`.`region` AS `region`, `user_info`.`sets` AS `sets`, `user_info`.`sm` AS `sm`, `user_info`.`labels` AS `labels`, `user_info`.`device` AS `device`, `user_info`.`lut` AS `lut`, `user_info`.`ofc` AS `ofc`, `user_info`.`frInFlag` AS `frInFlag`, `user_info`.`cirDyBg` AS `cirDyBg`, `user_info`.`links` AS `links`, `user_info`.`rstm` AS `rstm`, `user_info`.`info` AS `info` FROM user_info WHERE friend = 1 AND (bai != 1) AND status = 0";
    // The query has no placeholders, so the bind count is 0. A ? added to the SQL needs this count
    // raised and a matching bind call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancellation of the calling coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the query is not wrapped in a transaction. The callable runs off the caller's
    // thread, and its return value or exception resumes the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserTable>>() {
      @Override
      public List<UserTable> call() throws Exception {
        // The database is reached through an accessor because this code runs inside an anonymous
        // inner class. The cursor is closed in the finally block below, on every path.
        final Cursor _cursor = DBUtil.query(UserDao_Impl.getDatabase(UserDao_Impl.this), _statement, false, null);
        try {
          // Columns are selected explicitly, so their positions are fixed.
          final int _cursorIndexOfUid = 0;
          final int _cursorIndexOfOnlineFlag = 1;
          final int _cursorIndexOfAbi = 2;
          final int _cursorIndexOfBai = 3;
          final int _cursorIndexOfTi = 4;
          final int _cursorIndexOfTo = 5;
          final int _cursorIndexOfDa = 6;
          final int _cursorIndexOfAbs = 7;
          final int _cursorIndexOfBas = 8;
          final int _cursorIndexOfBatId = 9;
          final int _cursorIndexOfNick = 10;
          final int _cursorIndexOfNpy = 11;
          final int _cursorIndexOfAlias = 12;
          final int _cursorIndexOfApy = 13;
          final int _cursorIndexOfGender = 14;
          final int _cursorIndexOfAvatar = 15;
          final int _cursorIndexOfTop = 16;
          final int _cursorIndexOfMute = 17;
          final int _cursorIndexOfBurn = 18;
          final int _cursorIndexOfFriend = 19;
          final int _cursorIndexOfBlack = 20;
          final int _cursorIndexOfSecret = 21;
          final int _cursorIndexOfSwitches = 22;
          final int _cursorIndexOfPhone = 23;
          final int _cursorIndexOfEmail = 24;
          final int _cursorIndexOfCtm = 25;
          final int _cursorIndexOfMtm = 26;
          final int _cursorIndexOfFriendTime = 27;
          final int _cursorIndexOfStatus = 28;
          final int _cursorIndexOfCategory = 29;
          final int _cursorIndexOfSignature = 30;
          final int _cursorIndexOfBackground = 31;
          final int _cursorIndexOfBirthday = 32;
          final int _cursorIndexOfPrettyEtm = 33;
          final int _cursorIndexOfVip = 34;
          final int _cursorIndexOfGrade = 35;
          final int _cursorIndexOfTags = 36;
          final int _cursorIndexOfRiskgrade = 37;
          final int _cursorIndexOfRegion = 38;
          final int _cursorIndexOfSets = 39;
          final int _cursorIndexOfSm = 40;
          final int _cursorIndexOfLabels = 41;
          final int _cursorIndexOfDevice = 42;
          final int _cursorIndexOfLut = 43;
          final int _cursorIndexOfOfc = 44;
          final int _cursorIndexOfFrInFlag = 45;
          final int _cursorIndexOfCirDyBg = 46;
          final int _cursorIndexOfLinks = 47;
          final int _cursorIndexOfRstm = 48;
          final int _cursorIndexOfInfo = 49;
          // Sized to the row count up front. With no matching rows the loop never runs and an
          // empty list, not null, is returned.
          final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row 0.
          while(_cursor.moveToNext()) {
            final UserTable _item;
            // Columns mapped to primitives are read without a null check, so a primitive field of
            // UserTable never receives null from here.
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final int _tmpOnlineFlag;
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
            // Text columns check for NULL first, so a stored NULL reaches UserTable as null rather
            // than as text.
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
            // Booleans are stored as integers. Any nonzero value counts as true, so a stored 2
            // gives true and only 0 gives false.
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
            final int _tmpRiskgrade;
            _tmpRiskgrade = _cursor.getInt(_cursorIndexOfRiskgrade);
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            // Blob columns are passed on as raw bytes. NULL stays null, and an empty blob stays a
            // non-null array.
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
            // device is stored as text and converted after the read. When the column is NULL,
            // fromData is called with null, so it has to accept null.
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDevice);
            }
            final DeviceInfo _tmpDevice;
            _tmpDevice = UserDao_Impl.getDeviceConverter(UserDao_Impl.this).fromData(_tmp_4);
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
            // Arguments are positional and must follow the UserTable constructor's parameter order
            // exactly. Adjacent values of the same type, such as the run of longs, would compile
            // even if swapped.
            _item = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpAbi,_tmpBai,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBas,_tmpBatId,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpPrettyEtm,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskgrade,_tmpRegion,_tmpSets,_tmpSm,_tmpLabels,_tmpDevice,_tmpLut,_tmpOfc,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs whether mapping succeeds or throws. The cursor is closed and the statement goes
          // back to the shared pool, so neither may be used after this point.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns friend rows whose bai is not 1 and where keyword occurs inside nick, npy, alias, apy
  // or bat_id. Unlike getFriends2, status is not filtered.
  @Override
  public List<UserTable> searchFriendsExcludingBai(String keyword) {
    // Each ? is wrapped as '%' || ? || '%', so "ab" becomes the pattern "%ab%" and matches any
    // value containing ab. There is no ESCAPE clause, so a % or _ inside keyword still acts as a
    // wildcard. SQLite's default LIKE ignores case for ASCII letters only. An empty keyword gives
    // "%%", which matches every non-null value in those columns. A NULL in one searched column
    // only drops that column from the OR, not the row.
    final String _sql = "SELECT * FROM user_info WHERE (friend = 1) AND (" +
            "bai != 1) AND ((nick LIKE '%' || ? || '%') or (npy LIKE '%' || ? || '%') or" +
            " (alias LIKE '%' || ? || '%') or (apy LIKE '%' || ? || '%') or (bat_id LIKE '%' || ?" +
            " || '%'))";
    // 5 is the number of ? in the SQL. The two must stay equal, or binding fails or leaves a
    // placeholder unbound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // Bind positions start at 1, not 0. All five positions receive the same keyword.
    int _argIndex = 1;
    // A null keyword is bound as NULL. '%' || NULL || '%' is NULL and LIKE NULL is never true, so
    // a null keyword returns an empty list.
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
    // This call blocks, so it is rejected when made from inside a coroutine-based transaction.
    // Room also refuses it on the main thread unless the database allows main-thread queries.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so this query runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * gives no guaranteed column order, so each index is looked up by name. A column
      // missing from the result throws IllegalArgumentException before any row is read.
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
      final int _cursorIndexOfRiskgrade = CursorUtil.getColumnIndexOrThrow(_cursor, "riskGrade");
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
      // Sized to the row count. A query with no matches returns an empty list.
      final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserTable _item;
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final int _tmpOnlineFlag;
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
        final int _tmpRiskgrade;
        _tmpRiskgrade = _cursor.getInt(_cursorIndexOfRiskgrade);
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
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfDevice);
        }
        final DeviceInfo _tmpDevice;
        // Same conversion as in getFriends2. A NULL device column reaches fromData as null.
        _tmpDevice = __deviceConverter.fromData(_tmp_4);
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
        // Same positional contract as in getFriends2: the order must match the UserTable
        // constructor.
        _item = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpAbi,_tmpBai,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBas,_tmpBatId,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpPrettyEtm,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskgrade,_tmpRegion,_tmpSets,_tmpSm,_tmpLabels,_tmpDevice,_tmpLut,_tmpOfc,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exceptions alike. The cursor is closed and the pooled statement
      // released, so neither is reused afterwards.
      _cursor.close();
      _statement.release();
    }
  }
}
