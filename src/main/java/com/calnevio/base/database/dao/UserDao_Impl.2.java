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
 * Room DAO for the user_info table. Each query runs through CoroutinesRoom, so callers suspend
 * until the result list is ready.
 */
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase database;

  private final SharedSQLiteStatement updateStatement;

  /**
   * Returns every user_info row whose abi equals the argument. When nothing matches, the list is
   * empty rather than null.
   */
  @Override
  public Object getUsersByAbi(final int abi, Continuation<? super List<UserTable>> $completion) {
    final String _sql = "SELECT * FROM user_info WHERE abi = ?";
    // The statement comes from a shared pool and is sized for exactly one bound argument. It goes
    // back to the pool in the finally block once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions start at 1, not 0.
    int _argIndex = 1;
    // The int is widened to long for binding. SQLite stores integers as 64-bit, so any int value
    // compares correctly.
    _statement.bindLong(_argIndex, abi);
    // This signal is handed to CoroutinesRoom.execute. Cancelling the calling coroutine can then
    // abort the pending query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the callable outside a transaction. The callable runs off the caller's
    // thread, and its return value resumes $completion.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<UserTable>>() {
      @Override
      public List<UserTable> call() throws Exception {
        // With maybeCopy set to false, the rows are read straight from the live cursor rather than
        // a copied one.
        final Cursor _cursor = DBUtil.query(UserDao_Impl.accessDatabase(UserDao_Impl.this), _statement, false, null);
        try {
          // Columns are found by name once, before the row loop, so the column order of SELECT *
          // does not matter. Any missing column throws IllegalArgumentException here and fails the
          // whole query, so no partial list is returned.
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
          // The list is sized to the row count up front, which avoids regrowth on large results.
          final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserTable _item;
            final long _tmpUid;
            // Primitive columns are read without an isNull check, so they rely on the stored value
            // being present.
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
            // Text columns are null-checked first, so a stored NULL reaches UserTable as null.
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
            // The boolean is stored as an integer, and any nonzero value reads as true. For
            // example, 2 yields true and only 0 yields false.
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
            final int _tmpRiskGrade;
            _tmpRiskGrade = _cursor.getInt(_cursorIndexOfRiskGrade);
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            // Blob columns are handed over as raw byte arrays with no decoding here. NULL stays
            // null.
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
            // device is stored as text and turned into a DeviceInfo by the converter. A NULL
            // column is passed to fromData as null.
            final DeviceInfo _tmpDevice;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDevice);
            }
            // The converter is reached through an accessor on the outer instance, since this code
            // runs inside the anonymous Callable.
            _tmpDevice = UserDao_Impl.accessDeviceConverter(UserDao_Impl.this).fromData(_tmp_4);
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
            // Arguments are positional and must follow the UserTable constructor order exactly.
            // Adding a column means adding its index lookup, its read and its argument at the
            // matching position. Two adjacent values of the same type in swapped order would still
            // compile but store values in the wrong fields.
            _item = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpAbi,_tmpBai,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBas,_tmpBatId,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpPrettyEtm,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskGrade,_tmpRegion,_tmpSets,_tmpSm,_tmpLabels,_tmpDevice,_tmpLut,_tmpOfc,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, and both happen even when a
          // column lookup or the converter throws. After release, the statement must not be
          // touched again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

}
