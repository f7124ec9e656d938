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
 * Maps rows of the user_info table to UserTable objects, with a blocking lookup by uid and a
 * suspending query for rows where both friend and secret are set.
 */
public final class UserDao_Impl implements UserDao {
  /**
   * One converter per DAO instance, shared by both queries. It turns the device column's text into
   * a DeviceInfo. A NULL device column is passed to it as null.
   */
  private final DeviceConverter deviceConverter = new DeviceConverter();

  private final RoomDatabase __db;

  private final SharedSQLiteStatement __updateAdapterOfUserTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserById;

  @Override
  public UserTable getUserById(final long uid) {
    final String _sql = "SELECT * FROM user_info WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // Room rejects this blocking call while a suspending transaction is active, so run it outside
    // withTransaction blocks.
    __db.assertNotSuspendingTransaction();
    // Passing false reads the cursor directly rather than copying it first. The null cancellation
    // signal means this lookup cannot be aborted once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name because SELECT * gives no fixed order. If the table lacks any of
      // these columns, this throws before any row is read, which is how schema drift shows up
      // here.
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
      final UserTable _result;
      // Only the first row is mapped; any further rows are ignored. An empty result gives null, so
      // callers must handle a missing user.
      if (_cursor.moveToFirst()) {
        final long _tmpUid;
        // Primitive columns have no null check: a NULL in uid or any other int or long column
        // reads as 0, not as an error.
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
        // Text columns are checked with isNull first, so a NULL stays null in the entity instead
        // of being read as some other value.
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
        final String _tmpBat_id;
        if (_cursor.isNull(_cursorIndexOfBatId)) {
          _tmpBat_id = null;
        } else {
          _tmpBat_id = _cursor.getString(_cursorIndexOfBatId);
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
        // Boolean columns are stored as integers, and any nonzero value counts as true. For
        // example, 1 and 2 both give true, and only 0 gives false.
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
        final int _tmpRiskGrade;
        _tmpRiskGrade = _cursor.getInt(_cursorIndexOfRiskGrade);
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        // Blob columns come back as byte arrays, and NULL stays null. The bytes go into the entity
        // unparsed.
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
        final String _tmpDevice;
        if (_cursor.isNull(_cursorIndexOfDevice)) {
          _tmpDevice = null;
        } else {
          _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
        }
        final DeviceInfo _tmpDeviceInfo;
        // The device value is converted only after its raw text is read. Whatever fromData
        // returns, including for null input, is stored as is.
        _tmpDeviceInfo = deviceConverter.fromData(_tmpDevice);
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
        // Arguments must follow the UserTable constructor's parameter order exactly, 50 values
        // from uid to info. Several share a type (many longs, ints and Strings), so a swap still
        // compiles but silently misplaces data.
        _result = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpAbi,_tmpBai,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBas,_tmpBat_id,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpPrettyEtm,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskGrade,_tmpRegion,_tmpSets,_tmpSm,_tmpLabels,_tmpDeviceInfo,_tmpLut,_tmpOfc,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and statement are freed in finally, so an exception during column lookup or mapping
      // still closes the cursor and returns the statement to Room's pool.
      _cursor.close();
      // After release the statement belongs to the pool again and must not be bound or queried
      // through this reference.
      _statement.release();
    }
  }

  /**
   * Suspending query. It returns either the finished list or the coroutine suspension marker,
   * which is why the declared type is Object.
   */
  @Override
  public Object getSecretFriends(final Continuation<? super List<UserTable>> $completion) {
    // Columns are listed one by one with aliases so their positions are fixed at 0 to 49, in this
    // order. Reordering, adding or removing a column here means updating the index constants below
    // and the constructor call to match. The filter compares with 1 exactly, so a row whose secret
    // is stored as 2 is left out even though it would map to true.
    final String _sql = "SELECT `user_info`.`uid` AS `uid`, `user_info`.`online_flag` AS `online_flag`, `user_info`.`abi` AS `abi`, `user_info`.`bai` AS `bai`, `user_info`.`ti` AS `ti`, `user_info`.`to` AS `to`, `user_info`.`da` AS `da`, `user_info`.`abs` AS `abs`, `user_info`.`bas` AS `bas`, `user_info`.`bat_id` AS `bat_id`, `user_info`.`nick` AS `nick`, `user_info`.`npy` AS `npy`, `user_info`.`alias` AS `alias`, `user_info`.`apy` AS `apy`, `user_info`.`gender` AS `gender`, `user_info`.`avatar` AS `avatar`, `user_info`.`top` AS `top`, `user_info`.`mute` AS `mute`, `user_info`.`burn` AS `burn`, `user_info`.`friend` AS `friend`, `user_info`.`black` AS `black`, `user_info`.`secret` AS `secret`, `user_info`.`switches` AS `switches`, `user_info`.`phone` AS `phone`, `user_info`.`email` AS `email`, `user_info`.`ctm` AS `ctm`, `user_info`.`mtm` AS `mtm`, `user_info`.`friendTime` AS `friendTime`, `user_info`.`status` AS `status`, `user_info`.`category` AS `category`, `user_info`.`signature` AS `signature`, `user_info`.`background` AS `background`, `user_info`.`birthday` AS `birthday`, `user_info`.`pretty_etm` AS `pretty_etm`, `user_info`.`vip` AS `vip`, `user_info`.`grade` AS `grade`, `user_info`.`tags` AS `tags`, `user_info`.`riskGrade` AS `riskGrade`, `user_info`.`region` AS `region`, `user_info`.`sets` AS `sets`, `user_info`.`sm` AS `sm`, `user_info`.`labels` AS `labels`, `user_info`.`device` AS `device`, `user_info`.`lut` AS `lut`, `user_info`.`ofc` AS `ofc`, `user_info`.`frInFlag` AS `frInFlag`, `user_info`.`cirDyBg` AS `cirDyBg`, `user_info`.`links` AS `links`, `user_info`.`rstm` AS `rstm`, `user_info`.`info` AS `info` FROM user_info WHERE friend = 1 AND secret = 1";
    // This query binds no arguments, hence a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This signal is tied to the calling coroutine so that cancelling the coroutine can cancel the
    // database work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the work is not wrapped in a transaction. The callable runs away from the
    // caller's thread, and the result or exception is delivered through $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserTable>>() {
      @Override
      public List<UserTable> call() throws Exception {
        // The database and converter are reached through static accessors on the outer class
        // rather than directly from this anonymous callable.
        final Cursor _cursor = DBUtil.query(UserDao_Impl.getDatabase(UserDao_Impl.this), _statement, false, null);
        try {
          // Fixed positions match the explicit SELECT list above: uid is 0, online_flag is 1, and
          // so on through info at 49. A name lookup is not needed because the aliases pin the
          // order.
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
          final int _cursorIndexOfRiskGrade = 37;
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
          // The list is presized to the row count. No matching rows gives an empty list, never
          // null.
          final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row, including the
          // first.
          while(_cursor.moveToNext()) {
            final UserTable _item;
            final long _tmpUid;
            // As in getUserById, NULL in a numeric column reads as 0 here, because these reads
            // have no isNull check.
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
            final String _tmpBat_id;
            if (_cursor.isNull(_cursorIndexOfBatId)) {
              _tmpBat_id = null;
            } else {
              _tmpBat_id = _cursor.getString(_cursorIndexOfBatId);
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
            // A nonzero top value maps to true. For example, 0 gives false and 1 gives true.
            _tmpTop = _tmp != 0;
            final int _tmpMute;
            _tmpMute = _cursor.getInt(_cursorIndexOfMute);
            final int _tmpBurn;
            _tmpBurn = _cursor.getInt(_cursorIndexOfBurn);
            final boolean _tmpFriend;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFriend);
            // Likewise, the WHERE clause admits only friend equal to 1, so this flag is always
            // true here.
            _tmpFriend = _tmp_1 != 0;
            final boolean _tmpBlack;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBlack);
            _tmpBlack = _tmp_2 != 0;
            final boolean _tmpSecret;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSecret);
            // Rows reach here only when secret equals 1, so this flag is always true in this
            // method's results.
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
            final String _tmpDevice;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
            }
            final DeviceInfo _tmpDeviceInfo;
            // Uses the same converter instance as the blocking query, so both paths decode device
            // text the same way.
            _tmpDeviceInfo = UserDao_Impl.getDeviceConverter(UserDao_Impl.this).fromData(_tmpDevice);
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
            // Each row becomes a new UserTable. The argument order is the same as in getUserById,
            // and a change to one call must be made to the other.
            _item = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpAbi,_tmpBai,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBas,_tmpBat_id,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpPrettyEtm,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskGrade,_tmpRegion,_tmpSets,_tmpSm,_tmpLabels,_tmpDeviceInfo,_tmpLut,_tmpOfc,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping throws partway through the rows,
          // in which case no partial list is returned.
          _cursor.close();
          // The statement goes back to the pool only after the callable has run, so it must not be
          // reused once this method has handed it to CoroutinesRoom.execute.
          _statement.release();
        }
      }
    }, $completion);
  }

}
