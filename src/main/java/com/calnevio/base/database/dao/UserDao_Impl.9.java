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
 * Room implementation of UserDao over the user_info table. Each read acquires a pooled
 * RoomSQLiteQuery and releases it in a finally block once the cursor is closed, so the statement
 * goes back to the pool on both normal and exceptional exit.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;
  private final SharedSQLiteStatement __preparedStatement;
  private final SharedSQLiteStatement __secondPreparedStatement;

  // Suspending query for every row whose friend column equals 1. Rows holding any other non-zero
  // value are excluded by the filter, even though reading them would still give friend == true. An
  // empty table gives an empty list, never null.
  @Override
  public Object getFriends(Continuation<? super List<UserTable>> $completion) {
    // The column list is explicit and its order is load-bearing. The cursor below is read by fixed
    // position, so the uid column is at index 0 and the info column is at index 49. Inserting,
    // removing or reordering a column here without renumbering every read shifts values into the
    // wrong fields.
    final String _sql = "SELECT `user_info`.`uid` AS `uid`, `user_info`.`online_flag` AS `online_flag`, `user_info`.`abi` AS `abi`, `user_info`.`bai` AS `bai`, `user_info`.`ti` AS `ti`, `user_info`.`to` AS `to`, `user_info`.`da` AS `da`, `user_info`.`abs` AS `abs`, `user_info`.`bas` AS `bas`, `user_info`.`bat_id` AS `bat_id`, `user_info`.`nick` AS `nick`, `user_info`.`npy` AS `npy`, `user_info`.`alias` AS `alias`, `user_info`.`apy` AS `apy`, `user_info`.`gender` AS `gender`, `user_info`.`avatar` AS `avatar`, `user_info`.`top` AS `top`, `user_info`.`mute` AS `mute`, `user_info`.`burn` AS `burn`, `user_info`.`friend` AS `friend`, `user_info`.`black` AS `black`, `user_info`.`secret` AS `secret`, `user_info`.`switches` AS `switches`, `user_info`.`phone` AS `phone`, `user_info`.`email` AS `email`, `user_info`.`ctm` AS `ctm`, `user_info`.`mtm` AS `mtm`, `user_info`.`friendTime` AS `friendTime`, `user_info`.`status` AS `status`, `user_info`.`category` AS `category`, `user_info`.`signature` AS `signature`, `user_info`.`background` AS `background`, `user_info`.`birthday` AS `birthday`, `user_info`.`pretty_etm` AS `pretty_etm`, `user_info`.`vip` AS `vip`, `user_info`.`grade` AS `grade`, `user_info`.`tags` AS `tags`, `user_info`.`riskGrade` AS `riskGrade`, `user_info`.`region` AS `region`, `user_info`.`sets` AS `sets`, `user_info`.`sm` AS `sm`, `user_info`.`labels` AS `labels`, `user_info`.`device` AS `device`, `user_info`.`lut` AS `lut`, `user_info`.`ofc` AS `ofc`, `user_info`.`frInFlag` AS `frInFlag`, `user_info`.`cirDyBg` AS `cirDyBg`, `user_info`.`links` AS `links`, `user_info`.`rstm` AS `rstm`, `user_info`.`info` AS `info` FROM user_info WHERE friend = 1";
    // Zero bind arguments, since the filter value is a literal in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is tied to the calling coroutine so that cancelling the coroutine can interrupt
    // the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs the callable outside a transaction. It executes off the caller's
    // thread and resumes $completion with the list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserTable>>() {
      @Override
      public List<UserTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(UserDao_Impl.accessDatabase(UserDao_Impl.this), _statement, false, null);
        try {
          // Pre-sized to the row count. The loop then walks every row exactly once from before the
          // first row.
          final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserTable _item;
            final long _tmpUid;
            // Primitive columns are read with no isNull check, so they always yield a value. Only
            // String and byte[] columns below can come back as null.
            _tmpUid = _cursor.getLong(0);
            final int _tmpOnlineFlag;
            _tmpOnlineFlag = _cursor.getInt(1);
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
            // Nullable text column: an SQL NULL maps to a Java null rather than an empty string.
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
            final boolean _tmpTop;
            // Booleans are stored as integers. Any non-zero value reads as true, so 2 and -1 both
            // give true.
            _tmpTop = _cursor.getInt(16) != 0;
            final int _tmpMute;
            _tmpMute = _cursor.getInt(17);
            final int _tmpBurn;
            _tmpBurn = _cursor.getInt(18);
            final boolean _tmpFriend;
            _tmpFriend = _cursor.getInt(19) != 0;
            final boolean _tmpBlack;
            _tmpBlack = _cursor.getInt(20) != 0;
            final boolean _tmpSecret;
            _tmpSecret = _cursor.getInt(21) != 0;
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
            // Blob columns are handed over as raw bytes. This method does not interpret their
            // content.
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
            final String _tmpDevice;
            if (_cursor.isNull(42)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(42);
            }
            final DeviceInfo _tmpConvertedDevice;
            // The device column is text, turned into a DeviceInfo by the converter. When the
            // column is NULL the converter receives null, and what it returns then depends on the
            // converter.
            _tmpConvertedDevice = UserDao_Impl.accessDeviceConverter(UserDao_Impl.this).fromData(_tmpDevice);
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
            // Argument order must match the UserTable constructor parameter by parameter. Several
            // neighbours share a type (long, int, String, byte[]), so a swap still compiles and
            // silently exchanges values.
            _item = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpAbi,_tmpBai,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBas,_tmpBatId,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpPrettyEtm,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskGrade,_tmpRegion,_tmpSets,_tmpSm,_tmpLabels,_tmpConvertedDevice,_tmpLut,_tmpOfc,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Close the cursor before releasing the statement. After release the pooled query may be
          // reused by another caller.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending lookup of a single user by uid. It resolves to null when no row matches; if several
  // rows match, only the first is mapped.
  @Override
  public Object getUserByUid(final long uid, Continuation<? super UserTable> $completion) {
    // SELECT * does not fix the column order, so the columns are located by name below instead of
    // by position.
    final String _sql = "SELECT * FROM user_info WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind indices are 1-based: the first ? is index 1.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserTable>() {
      @Override
      public UserTable call() throws Exception {
        // The cursor is opened inside the callable, so it lives entirely on the worker thread that
        // runs the query.
        final Cursor _cursor = DBUtil.query(UserDao_Impl.accessDatabase(UserDao_Impl.this), _statement, false, null);
        try {
          // Every index lookup throws if the named column is missing from the result. A renamed or
          // dropped column therefore fails loudly here instead of reading the wrong data.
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
          // At most one row is read. A missing row leaves _result null rather than throwing.
          if (_cursor.moveToFirst()) {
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
            // The int is read first and converted to a boolean: 0 is false and every other value
            // is true.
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
            final DeviceInfo _tmpConvertedDevice;
            // Same conversion as in getFriends; a NULL device column passes null to the converter.
            _tmpConvertedDevice = UserDao_Impl.accessDeviceConverter(UserDao_Impl.this).fromData(_tmpDevice);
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
            // Same positional constructor contract as in getFriends: the order must track the
            // UserTable parameters exactly.
            _result = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpAbi,_tmpBai,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBas,_tmpBatId,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpPrettyEtm,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskGrade,_tmpRegion,_tmpSets,_tmpSm,_tmpLabels,_tmpConvertedDevice,_tmpLut,_tmpOfc,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking read of the pretty_etm value for one uid, run on the calling thread. It returns null
  // both when no row has that uid and when the row's pretty_etm is NULL, so a caller cannot tell
  // the two cases apart from the result.
  @Override
  public Long getPrettyEtm(final long uid) {
    final String _sql = "SELECT pretty_etm FROM user_info WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // Throws if the calling thread is inside a suspending transaction, where a blocking query like
    // this one must not run.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so this query runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        // The boxed Long keeps an SQL NULL as null; a primitive read would not show that the
        // column was NULL.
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
      // Same cleanup order as the suspending queries: close the cursor, then return the statement
      // to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
