/*
 * Runs the held query on the DAO's database and builds one UserTable per row, locating each of the
 * fifty entity columns by name before any row is read. Because positions come from the cursor's
 * own header, the query may return these columns in any order and may carry extra ones, but every
 * listed name must be present or the lookup throws before the first row. Each row is then mapped
 * field by field: primitives are read directly, text and blob columns are null-checked, integer
 * flags become booleans, and the device text goes through the DAO's converter. A finally block
 * closes the cursor and releases the query on every exit.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calnevio.base.database.entity.UserTable;
import com.dorlarix.basic.bean.serialize.DeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class UserDao_Impl$36 implements Callable<List<UserTable>> {
    /**
     * Query for this read; call releases it in its finally block, so it is spent after one run.
     */
    RoomSQLiteQuery query;
    /**
     * Gives access to the database and to the converter that builds DeviceInfo values.
     */
    UserDao_Impl dao;

    public UserDao_Impl$36(UserDao_Impl userDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        query = roomSQLiteQuery;
        dao = userDao_Impl;
    }

    @Override
    public List<UserTable> call() throws Exception {
        // Passing null as the last argument runs the read with no cancellation signal.
        Cursor _cursor = DBUtil.query(UserDao_Impl.getDatabase(dao), query, false, null);

        List<UserTable> _xiList;
        try {
            // All fifty indexes are resolved once, before the loop, and reused for every row;
            // because the lookups sit inside the try, a missing column still leads to the cursor
            // being closed and the query released.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfOnlineFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "online_flag");
            // The order of these lookups has no effect on the result, since the name string alone
            // ties each index to its column.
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
            // From here on, some stored names differ from the local variables: Sex is read from
            // gender and Pic from avatar. Renaming a variable changes nothing, while changing a
            // string here breaks the lookup.
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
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
            // The names friendTime, riskGrade, frInFlag and cirDyBg must appear in the result
            // under these exact strings for the lookup to succeed.
            final int _cursorIndexOfFriendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "friendTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
            final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, "background");
            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
            // Etm is read from the column pretty_etm, not from one named etm.
            final int _cursorIndexOfEtm = CursorUtil.getColumnIndexOrThrow(_cursor, "pretty_etm");
            final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
            final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfRiskGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "riskGrade");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfSets = CursorUtil.getColumnIndexOrThrow(_cursor, "sets");
            // StatusMeta lives in a column named sm.
            final int _cursorIndexOfStatusMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "sm");
            final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
            // The DeviceInfo field takes its text from the column named device.
            final int _cursorIndexOfDeviceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
            final int _cursorIndexOfLut = CursorUtil.getColumnIndexOrThrow(_cursor, "lut");
            final int _cursorIndexOfOfc = CursorUtil.getColumnIndexOrThrow(_cursor, "ofc");
            final int _cursorIndexOfFrInFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "frInFlag");
            final int _cursorIndexOfCirDyBg = CursorUtil.getColumnIndexOrThrow(_cursor, "cirDyBg");
            final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
            final int _cursorIndexOfRstm = CursorUtil.getColumnIndexOrThrow(_cursor, "rstm");
            final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");

            // Sized from the row count; an empty result leaves an empty list rather than null.
            _xiList = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpUid;
                // Every read goes through an index found above, so a column's position in the
                // result no longer matters.
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                int _tmpOnlineFlag;
                _tmpOnlineFlag = _cursor.getInt(_cursorIndexOfOnlineFlag);
                int _tmpAbi;
                _tmpAbi = _cursor.getInt(_cursorIndexOfAbi);
                int _tmpBai;
                _tmpBai = _cursor.getInt(_cursorIndexOfBai);
                long _tmpTi;
                _tmpTi = _cursor.getLong(_cursorIndexOfTi);
                long _tmpTo;
                _tmpTo = _cursor.getLong(_cursorIndexOfTo);
                long _tmpDa;
                _tmpDa = _cursor.getLong(_cursorIndexOfDa);
                String _tmpAbs;
                // Text columns are checked with isNull first and become null when the column is
                // NULL; the numeric columns above and below get no such check.
                if (_cursor.isNull(_cursorIndexOfAbs)) {
                    _tmpAbs = null;
                } else {
                    _tmpAbs = _cursor.getString(_cursorIndexOfAbs);
                }
                String _tmpBas;
                if (_cursor.isNull(_cursorIndexOfBas)) {
                    _tmpBas = null;
                } else {
                    _tmpBas = _cursor.getString(_cursorIndexOfBas);
                }
                String _tmpBatId;
                if (_cursor.isNull(_cursorIndexOfBatId)) {
                    _tmpBatId = null;
                } else {
                    _tmpBatId = _cursor.getString(_cursorIndexOfBatId);
                }
                String _tmpNick;
                if (_cursor.isNull(_cursorIndexOfNick)) {
                    _tmpNick = null;
                } else {
                    _tmpNick = _cursor.getString(_cursorIndexOfNick);
                }
                String _tmpNpy;
                if (_cursor.isNull(_cursorIndexOfNpy)) {
                    _tmpNpy = null;
                } else {
                    _tmpNpy = _cursor.getString(_cursorIndexOfNpy);
                }
                String _tmpAlias;
                if (_cursor.isNull(_cursorIndexOfAlias)) {
                    _tmpAlias = null;
                } else {
                    _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                }
                String _tmpApy;
                if (_cursor.isNull(_cursorIndexOfApy)) {
                    _tmpApy = null;
                } else {
                    _tmpApy = _cursor.getString(_cursorIndexOfApy);
                }
                int _tmpSex;
                // gender is read as a plain int, so a NULL there cannot become a Java null the way
                // the text columns can.
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                String _tmpPic;
                if (_cursor.isNull(_cursorIndexOfPic)) {
                    _tmpPic = null;
                } else {
                    _tmpPic = _cursor.getString(_cursorIndexOfPic);
                }
                boolean _tmpTop;
                // Integer flags become booleans by testing against zero, so a stored 0 gives false
                // while 1 or 5 give true; top, friend, black and secret all follow this rule,
                // while mute and burn stay ints.
                _tmpTop = _cursor.getInt(_cursorIndexOfTop) != 0;
                int _tmpMute;
                _tmpMute = _cursor.getInt(_cursorIndexOfMute);
                int _tmpBurn;
                _tmpBurn = _cursor.getInt(_cursorIndexOfBurn);
                boolean _tmpFriend;
                _tmpFriend = _cursor.getInt(_cursorIndexOfFriend) != 0;
                boolean _tmpBlack;
                _tmpBlack = _cursor.getInt(_cursorIndexOfBlack) != 0;
                boolean _tmpSecret;
                _tmpSecret = _cursor.getInt(_cursorIndexOfSecret) != 0;
                long _tmpSwitches;
                // Read as a long, so the full 64-bit stored value reaches the entity unchanged.
                _tmpSwitches = _cursor.getLong(_cursorIndexOfSwitches);
                String _tmpPhone;
                if (_cursor.isNull(_cursorIndexOfPhone)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                }
                String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                long _tmpCtm;
                _tmpCtm = _cursor.getLong(_cursorIndexOfCtm);
                long _tmpMtm;
                _tmpMtm = _cursor.getLong(_cursorIndexOfMtm);
                long _tmpFriendTime;
                _tmpFriendTime = _cursor.getLong(_cursorIndexOfFriendTime);
                int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                int _tmpCategory;
                _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                String _tmpSignature;
                if (_cursor.isNull(_cursorIndexOfSignature)) {
                    _tmpSignature = null;
                } else {
                    _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
                }
                String _tmpBackground;
                if (_cursor.isNull(_cursorIndexOfBackground)) {
                    _tmpBackground = null;
                } else {
                    _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
                }
                long _tmpBirthday;
                _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
                long _tmpEtm;
                _tmpEtm = _cursor.getLong(_cursorIndexOfEtm);
                long _tmpVip;
                // vip is read as a long while grade and riskGrade are ints, matching the types the
                // UserTable constructor takes at those positions.
                _tmpVip = _cursor.getLong(_cursorIndexOfVip);
                int _tmpGrade;
                _tmpGrade = _cursor.getInt(_cursorIndexOfGrade);
                String _tmpTags;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmpTags = null;
                } else {
                    _tmpTags = _cursor.getString(_cursorIndexOfTags);
                }
                int _tmpRiskGrade;
                _tmpRiskGrade = _cursor.getInt(_cursorIndexOfRiskGrade);
                String _tmpRegion;
                if (_cursor.isNull(_cursorIndexOfRegion)) {
                    _tmpRegion = null;
                } else {
                    _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                }
                byte[] _tmpSets;
                // sets, sm, labels, links and info are read as raw byte arrays and are not decoded
                // here.
                if (_cursor.isNull(_cursorIndexOfSets)) {
                    _tmpSets = null;
                } else {
                    _tmpSets = _cursor.getBlob(_cursorIndexOfSets);
                }
                byte[] _tmpStatusMeta;
                if (_cursor.isNull(_cursorIndexOfStatusMeta)) {
                    _tmpStatusMeta = null;
                } else {
                    _tmpStatusMeta = _cursor.getBlob(_cursorIndexOfStatusMeta);
                }
                byte[] _tmpLabels;
                if (_cursor.isNull(_cursorIndexOfLabels)) {
                    _tmpLabels = null;
                } else {
                    _tmpLabels = _cursor.getBlob(_cursorIndexOfLabels);
                }
                // Initialised to null, then replaced by whatever the converter returns for this
                // row's device text.
                DeviceInfo _tmpDevice = null;
                String _tmp;
                if (_cursor.isNull(_cursorIndexOfDeviceInfo)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfDeviceInfo);
                }
                // The converter is called even when device is NULL and receives null, so it
                // decides how a missing device value is represented.
                _tmpDevice = UserDao_Impl.getConverter(dao).fromData(_tmp);
                long _tmpLut;
                _tmpLut = _cursor.getLong(_cursorIndexOfLut);
                long _tmpOfc;
                _tmpOfc = _cursor.getLong(_cursorIndexOfOfc);
                long _tmpFrInFlag;
                _tmpFrInFlag = _cursor.getLong(_cursorIndexOfFrInFlag);
                String _tmpCirDyBg;
                if (_cursor.isNull(_cursorIndexOfCirDyBg)) {
                    _tmpCirDyBg = null;
                } else {
                    _tmpCirDyBg = _cursor.getString(_cursorIndexOfCirDyBg);
                }
                byte[] _tmpLinks;
                if (_cursor.isNull(_cursorIndexOfLinks)) {
                    _tmpLinks = null;
                } else {
                    _tmpLinks = _cursor.getBlob(_cursorIndexOfLinks);
                }
                long _tmpRstm;
                _tmpRstm = _cursor.getLong(_cursorIndexOfRstm);
                byte[] _tmpInfo;
                if (_cursor.isNull(_cursorIndexOfInfo)) {
                    _tmpInfo = null;
                } else {
                    _tmpInfo = _cursor.getBlob(_cursorIndexOfInfo);
                }
                // Constructor arguments run in the same order as the lookups at the top, fifty
                // values from uid to info; adding a column means adding a lookup, a read and an
                // argument here.
                final UserTable _item = new UserTable(_tmpUid, _tmpOnlineFlag, _tmpAbi, _tmpBai, _tmpTi, _tmpTo, _tmpDa, _tmpAbs, _tmpBas, _tmpBatId, _tmpNick, _tmpNpy, _tmpAlias, _tmpApy, _tmpSex, _tmpPic, _tmpTop, _tmpMute, _tmpBurn, _tmpFriend, _tmpBlack, _tmpSecret, _tmpSwitches, _tmpPhone, _tmpEmail, _tmpCtm, _tmpMtm, _tmpFriendTime, _tmpStatus, _tmpCategory, _tmpSignature, _tmpBackground, _tmpBirthday, _tmpEtm, _tmpVip, _tmpGrade, _tmpTags, _tmpRiskGrade, _tmpRegion, _tmpSets, _tmpStatusMeta, _tmpLabels, _tmpDevice, _tmpLut, _tmpOfc, _tmpFrInFlag, _tmpCirDyBg, _tmpLinks, _tmpRstm, _tmpInfo);
                _xiList.add(_item);
            }
        } finally {
            // Runs whether the loop finishes or throws: the cursor is closed first, then the query
            // is released, and on an exception no list is returned.
            _cursor.close();
            query.release();
        }
        // Reached only after a full pass over the cursor, so a partial list is never returned.
        return _xiList;
    }
}
