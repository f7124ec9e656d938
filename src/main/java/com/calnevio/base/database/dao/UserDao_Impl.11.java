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

import com.calnevio.base.database.DeviceConverter;
import com.calnevio.base.database.entity.UserTable;
import com.dorlarix.basic.bean.serialize.DeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

// Read queries that list friends, search friends and fetch the ids of muted users.
@SuppressWarnings(
        value = {"unchecked",
                "deprecation"})
public final class UserDao_Impl implements UserDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<UserTable> __insertionAdapterOfUserTable;
    private final DeviceConverter __converter = new DeviceConverter();
    private final EntityDeletionOrUpdateAdapter<UserTable> __deleteionAdapterOfUserTable;
    private final SharedSQLiteStatement __preparedStmtOfClearTable;
    private final SharedSQLiteStatement __preparedStmtOfUpdateVipByUid;

    // Blocking read of every row whose friend column is exactly 1, in no defined order.
    @Override
    public List<UserTable> listFriends() {
        final String _sql = "SELECT `user_info`.`uid` AS `uid`, `user_info`.`online_flag` AS `online_flag`, `user_info`.`abi` AS `abi`, `user_info`.`bai` AS `bai`, `user_info`.`ti` AS `ti`, `user_info`.`to` AS `to`, `user_info`.`da` AS `da`, `user_info`.`abs` AS `abs`, `user_info`.`bas` AS `bas`, `user_info`.`bat_id` AS `bat_id`, `user_info`.`nick` AS `nick`, `user_info`.`npy` AS `npy`, `user_info`.`alias` AS `alias`, `user_info`.`apy` AS `apy`, `user_info`.`gender` AS `gender`, `user_info`.`avatar` AS `avatar`, `user_info`.`top` AS `top`, `user_info`.`mute` AS `mute`, `user_info`.`burn` AS `burn`, `user_info`.`friend` AS `friend`, `user_info`.`black` AS `black`, `user_info`.`secret` AS `secret`, `user_info`.`switches` AS `switches`, `user_info`.`phone` AS `phone`, `user_info`.`email` AS `email`, `user_info`.`ctm` AS `ctm`, `user_info`.`mtm` AS `mtm`, `user_info`.`friendTime` AS `friendTime`, `user_info`.`status` AS `status`, `user_info`.`category` AS `category`, `user_info`.`signature` AS `signature`, `user_info`.`background` AS `background`, `user_info`.`birthday` AS `birthday`, `user_info`.`pretty_etm` AS `pretty_etm`, `user_info`.`vip` AS `vip`, `user_info`.`grade` AS `grade`, `user_info`.`tags` AS `tags`, `user_info`.`riskGrade` AS `riskGrade`, `user_info`.`region` AS `region`, `user_info`.`sets` AS `sets`, `user_info`.`sm` AS `sm`, `user_info`.`labels` AS `labels`, `user_info`.`device` AS `device`, `user_info`.`lut` AS `lut`, `user_info`.`ofc` AS `ofc`, `user_info`.`frInFlag` AS `frInFlag`, `user_info`.`cirDyBg` AS `cirDyBg`, `user_info`.`links` AS `links`, `user_info`.`rstm` AS `rstm`, `user_info`.`info` AS `info` FROM user_info WHERE friend = 1";
        // The query text is fixed, so it takes no bind arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Blocking reads are refused from inside a suspending transaction. Room throws here rather
        // than run this query outside that transaction's connection.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are read by their position in the select list above.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfOnlineFlag = 1;
            // Position, not the variable name, decides the column. Index 2 is `abi` although it
            // feeds _tmpTerminalCode, 5 is `to` and 6 is `da`. Inserting, removing or reordering
            // an entry in the SELECT list without shifting every index below it reads the wrong
            // column, and no error is raised.
            final int _cursorIndexOfTerminalCode = 2;
            final int _cursorIndexOfAis = 3;
            final int _cursorIndexOfTi = 4;
            final int _cursorIndexOfT0 = 5;
            final int _cursorIndexOfI0 = 6;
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
            final int _cursorIndexOfClientTm = 25;
            final int _cursorIndexOfEditTm = 26;
            final int _cursorIndexOfFriendTm = 27;
            final int _cursorIndexOfWearStatus = 28;
            final int _cursorIndexOfGcat = 29;
            final int _cursorIndexOfGdesc = 30;
            final int _cursorIndexOfGback = 31;
            final int _cursorIndexOfBday = 32;
            final int _cursorIndexOfEtmForPretty = 33;
            final int _cursorIndexOfIsVip = 34;
            final int _cursorIndexOfUserLevel = 35;
            final int _cursorIndexOfTags = 36;
            final int _cursorIndexOfRiskGrade = 37;
            final int _cursorIndexOfRegion = 38;
            final int _cursorIndexOfSets = 39;
            final int _cursorIndexOfSpecialMark = 40;
            final int _cursorIndexOfLabels = 41;
            final int _cursorIndexOfDevices = 42;
            final int _cursorIndexOfLut = 43;
            final int _cursorIndexOfOfc = 44;
            final int _cursorIndexOfFriendLastInFlagTime = 45;
            final int _cursorIndexOfPayLoad = 46;
            final int _cursorIndexOfTLink = 47;
            final int _cursorIndexOfRstm = 48;
            final int _cursorIndexOfVBack = 49;
            // The list is presized from the row count. When no row matches, the method returns an
            // empty list, never null.
            final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UserTable _item;
                // Primitive fields are read straight with getInt or getLong. If such a column
                // holds NULL, Android's SQLite cursor returns 0 instead of failing. Text and blob
                // columns are checked with isNull first, so a NULL there stays null.
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                final int _tmpOnlineFlag;
                _tmpOnlineFlag = _cursor.getInt(_cursorIndexOfOnlineFlag);
                final int _tmpTerminalCode;
                _tmpTerminalCode = _cursor.getInt(_cursorIndexOfTerminalCode);
                final int _tmpAis;
                _tmpAis = _cursor.getInt(_cursorIndexOfAis);
                final long _tmpTi;
                _tmpTi = _cursor.getLong(_cursorIndexOfTi);
                final long _tmpT0;
                _tmpT0 = _cursor.getLong(_cursorIndexOfT0);
                final long _tmpI0;
                _tmpI0 = _cursor.getLong(_cursorIndexOfI0);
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
                // Any non-zero value in top reads as true, so 2 and -1 both become true. friend,
                // black and secret follow the same rule. listFriends still returns only rows where
                // friend is exactly 1.
                final boolean _tmpTop;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfTop);
                _tmpTop = _tmp != 0;
                // mute and burn stay plain ints rather than booleans, so every stored value
                // survives. getMutedUserIds matches mute = 1 only, so a row with mute = 2 is not
                // reported as muted.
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
                final long _tmpClientTm;
                _tmpClientTm = _cursor.getLong(_cursorIndexOfClientTm);
                final long _tmpEditTm;
                _tmpEditTm = _cursor.getLong(_cursorIndexOfEditTm);
                final long _tmpFriendTm;
                _tmpFriendTm = _cursor.getLong(_cursorIndexOfFriendTm);
                final int _tmpWearStatus;
                _tmpWearStatus = _cursor.getInt(_cursorIndexOfWearStatus);
                final int _tmpGcat;
                _tmpGcat = _cursor.getInt(_cursorIndexOfGcat);
                final String _tmpGdesc;
                if (_cursor.isNull(_cursorIndexOfGdesc)) {
                    _tmpGdesc = null;
                } else {
                    _tmpGdesc = _cursor.getString(_cursorIndexOfGdesc);
                }
                final String _tmpGback;
                if (_cursor.isNull(_cursorIndexOfGback)) {
                    _tmpGback = null;
                } else {
                    _tmpGback = _cursor.getString(_cursorIndexOfGback);
                }
                final long _tmpBday;
                _tmpBday = _cursor.getLong(_cursorIndexOfBday);
                final long _tmpEtmForPretty;
                _tmpEtmForPretty = _cursor.getLong(_cursorIndexOfEtmForPretty);
                // vip is read as a long, not a boolean, so its full stored value is kept.
                final long _tmpIsVip;
                _tmpIsVip = _cursor.getLong(_cursorIndexOfIsVip);
                final int _tmpUserLevel;
                _tmpUserLevel = _cursor.getInt(_cursorIndexOfUserLevel);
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
                // sets, sm, labels, links and info are read as raw bytes, with no conversion at
                // this point.
                final byte[] _tmpSets;
                if (_cursor.isNull(_cursorIndexOfSets)) {
                    _tmpSets = null;
                } else {
                    _tmpSets = _cursor.getBlob(_cursorIndexOfSets);
                }
                final byte[] _tmpSpecialMark;
                if (_cursor.isNull(_cursorIndexOfSpecialMark)) {
                    _tmpSpecialMark = null;
                } else {
                    _tmpSpecialMark = _cursor.getBlob(_cursorIndexOfSpecialMark);
                }
                final byte[] _tmpLabels;
                if (_cursor.isNull(_cursorIndexOfLabels)) {
                    _tmpLabels = null;
                } else {
                    _tmpLabels = _cursor.getBlob(_cursorIndexOfLabels);
                }
                final DeviceInfo _tmpDevices;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfDevices)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfDevices);
                }
                // The converter is called even when the device column is NULL, and then receives
                // null. Whatever DeviceInfo comes back in that case is up to DeviceConverter.
                _tmpDevices = __converter.fromData(_tmp_4);
                final long _tmpLut;
                _tmpLut = _cursor.getLong(_cursorIndexOfLut);
                final long _tmpOfc;
                _tmpOfc = _cursor.getLong(_cursorIndexOfOfc);
                final long _tmpFriendLastInFlagTime;
                _tmpFriendLastInFlagTime = _cursor.getLong(_cursorIndexOfFriendLastInFlagTime);
                final String _tmpPayLoad;
                if (_cursor.isNull(_cursorIndexOfPayLoad)) {
                    _tmpPayLoad = null;
                } else {
                    _tmpPayLoad = _cursor.getString(_cursorIndexOfPayLoad);
                }
                final byte[] _tmpTLink;
                if (_cursor.isNull(_cursorIndexOfTLink)) {
                    _tmpTLink = null;
                } else {
                    _tmpTLink = _cursor.getBlob(_cursorIndexOfTLink);
                }
                final long _tmpRstm;
                _tmpRstm = _cursor.getLong(_cursorIndexOfRstm);
                final byte[] _tmpVBack;
                if (_cursor.isNull(_cursorIndexOfVBack)) {
                    _tmpVBack = null;
                } else {
                    _tmpVBack = _cursor.getBlob(_cursorIndexOfVBack);
                }
                // Arguments reach the UserTable constructor by position, so their order must match
                // its parameter order. Swapping two arguments of the same type, such as two longs,
                // still compiles and stores the values in the wrong fields.
                _item = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpTerminalCode,_tmpAis,_tmpTi,_tmpT0,_tmpI0,_tmpAbs,_tmpBas,_tmpBatId,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpClientTm,_tmpEditTm,_tmpFriendTm,_tmpWearStatus,_tmpGcat,_tmpGdesc,_tmpGback,_tmpBday,_tmpEtmForPretty,_tmpIsVip,_tmpUserLevel,_tmpTags,_tmpRiskGrade,_tmpRegion,_tmpSets,_tmpSpecialMark,_tmpLabels,_tmpDevices,_tmpLut,_tmpOfc,_tmpFriendLastInFlagTime,_tmpPayLoad,_tmpTLink,_tmpRstm,_tmpVBack);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor closes first, then the statement goes back to Room's shared query pool.
            // After release the same object may be handed to another query, so nothing may touch
            // _statement afterwards. Both steps run on every path, including when a read or the
            // constructor throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Suspending read of the uid of every row whose mute is exactly 1. Under Kotlin's convention
    // for suspend functions, the Object return carries either the list or the coroutine-suspended
    // marker.
    @Override
    public Object getMutedUserIds(Continuation<? super List<Long>> $completion) {
        final String _sql = "SELECT uid FROM user_info  WHERE mute = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means the query runs outside a transaction. The cancellation signal lets a
        // cancelled coroutine abort the SQLite query while it runs. The cursor and statement are
        // closed and released inside call(), on whichever thread runs the query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Long _item;
                        // A NULL uid becomes a null element in the list, so callers that unbox the
                        // values must allow for it.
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
        }, $completion);
    }

    // Blocking search over friend = 1 rows whose bai is not 1. searchText may appear anywhere in
    // nick, npy, alias, apy or bat_id. At most limit rows come back, in no defined order. Rows
    // whose bai is NULL are dropped too, because NULL != 1 is not true. Rows holding a friend
    // value other than exactly 1 are also dropped.
    @Override
    public List<UserTable> searchFriendsExcludingBaiLimited(final String searchText,
                                                            final int limit) {
        // Because of SELECT *, column positions depend on the table definition. Each index below
        // is therefore looked up by name, not fixed as in listFriends.
        final String _sql = "SELECT * FROM user_info WHERE (friend = 1) AND (bai != 1) AND ((nick LIKE '%' || ? || '%') or (npy LIKE '%' || ? || '%') or (alias LIKE '%' || ? || '%') or (apy LIKE '%' || ? || '%') or (bat_id LIKE '%' || ? || '%')) LIMIT ?";
        // There are six parameters. The same searchText fills the five LIKE placeholders, numbered
        // 1 to 5, and limit fills the sixth. Adding a placeholder to the query means renumbering
        // the limit binding.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        // With a null searchText, '%' || NULL || '%' yields NULL, so every LIKE is NULL, no row
        // matches and the result is empty. An empty string gives '%%', which matches any non-NULL
        // nick, npy, alias, apy or bat_id. A '%' or '_' inside searchText acts as a wildcard. For
        // example, "li" becomes '%li%' and matches a nick of "Julia". SQLite's LIKE ignores case
        // only for ASCII letters.
        if (searchText == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, searchText);
        }
        if (searchText == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, searchText);
        }
        if (searchText == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, searchText);
        }
        if (searchText == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, searchText);
        }
        if (searchText == null) {
            _statement.bindNull(5);
        } else {
            _statement.bindString(5, searchText);
        }
        // SQLite treats a negative LIMIT as no limit and LIMIT 0 as no rows. So limit = -1 returns
        // every match and 0 returns an empty list.
        _statement.bindLong(6, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // This throws if the cursor has no column of that name. A column renamed in the table
            // without updating these strings fails at the first search instead of reading wrong
            // data.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfOnlineFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "online_flag");
            // The variable names differ from the column names, and the string is what selects the
            // column. abi feeds _tmpTerminalCode, bai feeds _tmpAis, status feeds _tmpWearStatus,
            // cirDyBg feeds _tmpPayLoad and info feeds _tmpVBack.
            final int _cursorIndexOfTerminalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "abi");
            final int _cursorIndexOfAis = CursorUtil.getColumnIndexOrThrow(_cursor, "bai");
            final int _cursorIndexOfTi = CursorUtil.getColumnIndexOrThrow(_cursor, "ti");
            final int _cursorIndexOfT0 = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
            final int _cursorIndexOfI0 = CursorUtil.getColumnIndexOrThrow(_cursor, "da");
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
            final int _cursorIndexOfClientTm = CursorUtil.getColumnIndexOrThrow(_cursor, "ctm");
            final int _cursorIndexOfEditTm = CursorUtil.getColumnIndexOrThrow(_cursor, "mtm");
            final int _cursorIndexOfFriendTm = CursorUtil.getColumnIndexOrThrow(_cursor, "friendTime");
            final int _cursorIndexOfWearStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfGcat = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfGdesc = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
            final int _cursorIndexOfGback = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
            final int _cursorIndexOfBday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            final int _cursorIndexOfEtmForPretty = CursorUtil.getColumnIndexOrThrow(_cursor, "pretty_etm");
            final int _cursorIndexOfIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
            final int _cursorIndexOfUserLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfRiskGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "riskGrade");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfSets = CursorUtil.getColumnIndexOrThrow(_cursor, "sets");
            final int _cursorIndexOfSpecialMark = CursorUtil.getColumnIndexOrThrow(_cursor, "sm");
            final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
            final int _cursorIndexOfDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
            final int _cursorIndexOfLut = CursorUtil.getColumnIndexOrThrow(_cursor, "lut");
            final int _cursorIndexOfOfc = CursorUtil.getColumnIndexOrThrow(_cursor, "ofc");
            final int _cursorIndexOfFriendLastInFlagTime = CursorUtil.getColumnIndexOrThrow(_cursor, "frInFlag");
            final int _cursorIndexOfPayLoad = CursorUtil.getColumnIndexOrThrow(_cursor, "cirDyBg");
            final int _cursorIndexOfTLink = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
            final int _cursorIndexOfRstm = CursorUtil.getColumnIndexOrThrow(_cursor, "rstm");
            final int _cursorIndexOfVBack = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
            final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UserTable _item_1;
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                final int _tmpOnlineFlag;
                _tmpOnlineFlag = _cursor.getInt(_cursorIndexOfOnlineFlag);
                final int _tmpTerminalCode;
                _tmpTerminalCode = _cursor.getInt(_cursorIndexOfTerminalCode);
                final int _tmpAis;
                _tmpAis = _cursor.getInt(_cursorIndexOfAis);
                final long _tmpTi;
                _tmpTi = _cursor.getLong(_cursorIndexOfTi);
                final long _tmpT0;
                _tmpT0 = _cursor.getLong(_cursorIndexOfT0);
                final long _tmpI0;
                _tmpI0 = _cursor.getLong(_cursorIndexOfI0);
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
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfTop);
                _tmpTop = _tmp_4 != 0;
                final int _tmpMute;
                _tmpMute = _cursor.getInt(_cursorIndexOfMute);
                final int _tmpBurn;
                _tmpBurn = _cursor.getInt(_cursorIndexOfBurn);
                final boolean _tmpFriend;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfFriend);
                _tmpFriend = _tmp_5 != 0;
                final boolean _tmpBlack;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfBlack);
                _tmpBlack = _tmp_6 != 0;
                final boolean _tmpSecret;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfSecret);
                _tmpSecret = _tmp_7 != 0;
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
                final long _tmpClientTm;
                _tmpClientTm = _cursor.getLong(_cursorIndexOfClientTm);
                final long _tmpEditTm;
                _tmpEditTm = _cursor.getLong(_cursorIndexOfEditTm);
                final long _tmpFriendTm;
                _tmpFriendTm = _cursor.getLong(_cursorIndexOfFriendTm);
                final int _tmpWearStatus;
                _tmpWearStatus = _cursor.getInt(_cursorIndexOfWearStatus);
                final int _tmpGcat;
                _tmpGcat = _cursor.getInt(_cursorIndexOfGcat);
                final String _tmpGdesc;
                if (_cursor.isNull(_cursorIndexOfGdesc)) {
                    _tmpGdesc = null;
                } else {
                    _tmpGdesc = _cursor.getString(_cursorIndexOfGdesc);
                }
                final String _tmpGback;
                if (_cursor.isNull(_cursorIndexOfGback)) {
                    _tmpGback = null;
                } else {
                    _tmpGback = _cursor.getString(_cursorIndexOfGback);
                }
                final long _tmpBday;
                _tmpBday = _cursor.getLong(_cursorIndexOfBday);
                final long _tmpEtmForPretty;
                _tmpEtmForPretty = _cursor.getLong(_cursorIndexOfEtmForPretty);
                final long _tmpIsVip;
                _tmpIsVip = _cursor.getLong(_cursorIndexOfIsVip);
                final int _tmpUserLevel;
                _tmpUserLevel = _cursor.getInt(_cursorIndexOfUserLevel);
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
                final byte[] _tmpSpecialMark;
                if (_cursor.isNull(_cursorIndexOfSpecialMark)) {
                    _tmpSpecialMark = null;
                } else {
                    _tmpSpecialMark = _cursor.getBlob(_cursorIndexOfSpecialMark);
                }
                final byte[] _tmpLabels;
                if (_cursor.isNull(_cursorIndexOfLabels)) {
                    _tmpLabels = null;
                } else {
                    _tmpLabels = _cursor.getBlob(_cursorIndexOfLabels);
                }
                final DeviceInfo _tmpDevices;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfDevices)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfDevices);
                }
                _tmpDevices = __converter.fromData(_tmp_8);
                final long _tmpLut;
                _tmpLut = _cursor.getLong(_cursorIndexOfLut);
                final long _tmpOfc;
                _tmpOfc = _cursor.getLong(_cursorIndexOfOfc);
                final long _tmpFriendLastInFlagTime;
                _tmpFriendLastInFlagTime = _cursor.getLong(_cursorIndexOfFriendLastInFlagTime);
                final String _tmpPayLoad;
                if (_cursor.isNull(_cursorIndexOfPayLoad)) {
                    _tmpPayLoad = null;
                } else {
                    _tmpPayLoad = _cursor.getString(_cursorIndexOfPayLoad);
                }
                final byte[] _tmpTLink;
                if (_cursor.isNull(_cursorIndexOfTLink)) {
                    _tmpTLink = null;
                } else {
                    _tmpTLink = _cursor.getBlob(_cursorIndexOfTLink);
                }
                final long _tmpRstm;
                _tmpRstm = _cursor.getLong(_cursorIndexOfRstm);
                final byte[] _tmpVBack;
                if (_cursor.isNull(_cursorIndexOfVBack)) {
                    _tmpVBack = null;
                } else {
                    _tmpVBack = _cursor.getBlob(_cursorIndexOfVBack);
                }
                _item_1 = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpTerminalCode,_tmpAis,_tmpTi,_tmpT0,_tmpI0,_tmpAbs,_tmpBas,_tmpBatId,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpClientTm,_tmpEditTm,_tmpFriendTm,_tmpWearStatus,_tmpGcat,_tmpGdesc,_tmpGback,_tmpBday,_tmpEtmForPretty,_tmpIsVip,_tmpUserLevel,_tmpTags,_tmpRiskGrade,_tmpRegion,_tmpSets,_tmpSpecialMark,_tmpLabels,_tmpDevices,_tmpLut,_tmpOfc,_tmpFriendLastInFlagTime,_tmpPayLoad,_tmpTLink,_tmpRstm,_tmpVBack);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // These package-level accessors give other classes in this package the private database,
    // adapters, converter and clear-table statement of a given instance.
    static RoomDatabase accessDb(UserDao_Impl impl) {
        return impl.__db;
    }

    static EntityDeletionOrUpdateAdapter accessDeletionAdapter(UserDao_Impl impl) {
        return impl.__deleteionAdapterOfUserTable;
    }

    static DeviceConverter accessConverter(UserDao_Impl impl) {
        return impl.__converter;
    }

    static EntityInsertionAdapter accessInsertionAdapter(UserDao_Impl impl) {
        return impl.__insertionAdapterOfUserTable;
    }

    static SharedSQLiteStatement accessClearTableStatement(UserDao_Impl impl) {
        return impl.__preparedStmtOfClearTable;
    }
}
