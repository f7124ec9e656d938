/*
 * Executes the held query against the DAO's database and builds one UserTable per row, taking
 * every value from a fixed column position between 0 and 49 rather than by name. This makes the
 * result depend on the query's projection: it must list the entity's fifty columns in exactly the
 * order read here, or values land in the wrong fields. The text at position 42 is the only value
 * that is not used as read; it passes through the DAO's converter to produce a DeviceInfo. Cleanup
 * sits in a finally block, so the cursor is closed and the query released on success and on
 * failure alike.
 */
package com.calnevio.base.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.calnevio.base.database.entity.UserTable;
import com.dorlarix.basic.bean.serialize.DeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class UserDao_Impl$32 implements Callable<List<UserTable>> {
    /**
     * The query this callable runs; it is released at the end of call, so it has been spent after
     * a single run.
     */
    RoomSQLiteQuery query;
    /**
     * Reached only through UserDao_Impl's static accessors, for the database and for the
     * DeviceInfo converter.
     */
    UserDao_Impl dao;

    public UserDao_Impl$32(UserDao_Impl userDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        query = roomSQLiteQuery;
        dao = userDao_Impl;
    }

    @Override
    public List<UserTable> call() throws Exception {
        // No cancellation signal is supplied, as the null final argument shows.
        Cursor _cursor = DBUtil.query(UserDao_Impl.getDatabase(dao), query, false, null);

        List<UserTable> _xiList;
        try {

            // The list is sized to the row count up front; with zero rows the loop body never runs
            // and the caller gets an empty list rather than null.
            _xiList = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpUid;
                // Numeric columns, starting with uid at position 0, are read without an isNull
                // check and go directly into primitive locals.
                _tmpUid = _cursor.getLong(0);
                int _tmpOnlineFlag;
                _tmpOnlineFlag = _cursor.getInt(1);
                int _tmpAbi;
                _tmpAbi = _cursor.getInt(2);
                int _tmpBai;
                _tmpBai = _cursor.getInt(3);
                long _tmpTi;
                _tmpTi = _cursor.getLong(4);
                long _tmpTo;
                _tmpTo = _cursor.getLong(5);
                long _tmpDa;
                _tmpDa = _cursor.getLong(6);
                String _tmpAbs;
                // Nullable text: isNull is checked first so that a SQL NULL becomes null in the
                // entity.
                if (_cursor.isNull(7)) {
                    _tmpAbs = null;
                } else {
                    _tmpAbs = _cursor.getString(7);
                }
                String _tmpBas;
                if (_cursor.isNull(8)) {
                    _tmpBas = null;
                } else {
                    _tmpBas = _cursor.getString(8);
                }
                String _tmpBatId;
                if (_cursor.isNull(9)) {
                    _tmpBatId = null;
                } else {
                    _tmpBatId = _cursor.getString(9);
                }
                String _tmpNick;
                if (_cursor.isNull(10)) {
                    _tmpNick = null;
                } else {
                    _tmpNick = _cursor.getString(10);
                }
                String _tmpNpy;
                if (_cursor.isNull(11)) {
                    _tmpNpy = null;
                } else {
                    _tmpNpy = _cursor.getString(11);
                }
                String _tmpAlias;
                if (_cursor.isNull(12)) {
                    _tmpAlias = null;
                } else {
                    _tmpAlias = _cursor.getString(12);
                }
                String _tmpApy;
                if (_cursor.isNull(13)) {
                    _tmpApy = null;
                } else {
                    _tmpApy = _cursor.getString(13);
                }
                int _tmpSex;
                _tmpSex = _cursor.getInt(14);
                String _tmpPic;
                if (_cursor.isNull(15)) {
                    _tmpPic = null;
                } else {
                    _tmpPic = _cursor.getString(15);
                }
                boolean _tmpTop;
                // Zero maps to false and any other stored integer, for example 1 or 3, maps to
                // true; positions 19 to 21 follow the same rule, while mute and burn stay ints.
                _tmpTop = _cursor.getInt(16) != 0;
                int _tmpMute;
                _tmpMute = _cursor.getInt(17);
                int _tmpBurn;
                _tmpBurn = _cursor.getInt(18);
                boolean _tmpFriend;
                _tmpFriend = _cursor.getInt(19) != 0;
                boolean _tmpBlack;
                _tmpBlack = _cursor.getInt(20) != 0;
                boolean _tmpSecret;
                _tmpSecret = _cursor.getInt(21) != 0;
                long _tmpSwitches;
                // Kept as a long, so the full 64-bit stored value is passed on unchanged.
                _tmpSwitches = _cursor.getLong(22);
                String _tmpPhone;
                if (_cursor.isNull(23)) {
                    _tmpPhone = null;
                } else {
                    _tmpPhone = _cursor.getString(23);
                }
                String _tmpEmail;
                if (_cursor.isNull(24)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(24);
                }
                long _tmpCtm;
                _tmpCtm = _cursor.getLong(25);
                long _tmpMtm;
                _tmpMtm = _cursor.getLong(26);
                long _tmpFriendTime;
                _tmpFriendTime = _cursor.getLong(27);
                int _tmpStatus;
                _tmpStatus = _cursor.getInt(28);
                int _tmpCategory;
                _tmpCategory = _cursor.getInt(29);
                String _tmpSignature;
                if (_cursor.isNull(30)) {
                    _tmpSignature = null;
                } else {
                    _tmpSignature = _cursor.getString(30);
                }
                String _tmpBackground;
                if (_cursor.isNull(31)) {
                    _tmpBackground = null;
                } else {
                    _tmpBackground = _cursor.getString(31);
                }
                long _tmpBirthday;
                _tmpBirthday = _cursor.getLong(32);
                long _tmpEtm;
                _tmpEtm = _cursor.getLong(33);
                long _tmpVip;
                _tmpVip = _cursor.getLong(34);
                int _tmpGrade;
                _tmpGrade = _cursor.getInt(35);
                String _tmpTags;
                if (_cursor.isNull(36)) {
                    _tmpTags = null;
                } else {
                    _tmpTags = _cursor.getString(36);
                }
                int _tmpRiskGrade;
                _tmpRiskGrade = _cursor.getInt(37);
                String _tmpRegion;
                if (_cursor.isNull(38)) {
                    _tmpRegion = null;
                } else {
                    _tmpRegion = _cursor.getString(38);
                }
                byte[] _tmpSets;
                // Blob columns at 39, 40, 41, 47 and 49 stay as byte arrays and are not decoded
                // here.
                if (_cursor.isNull(39)) {
                    _tmpSets = null;
                } else {
                    _tmpSets = _cursor.getBlob(39);
                }
                byte[] _tmpStatusMeta;
                if (_cursor.isNull(40)) {
                    _tmpStatusMeta = null;
                } else {
                    _tmpStatusMeta = _cursor.getBlob(40);
                }
                byte[] _tmpLabels;
                if (_cursor.isNull(41)) {
                    _tmpLabels = null;
                } else {
                    _tmpLabels = _cursor.getBlob(41);
                }
                // Placeholder only; the converter's return value replaces it two lines below.
                DeviceInfo _tmpDevice = null;
                String _tmp;
                if (_cursor.isNull(42)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(42);
                }
                // Called for every row, including rows where position 42 is NULL, in which case
                // the converter gets null and decides the resulting DeviceInfo.
                _tmpDevice = UserDao_Impl.getConverter(dao).fromData(_tmp);
                long _tmpLut;
                _tmpLut = _cursor.getLong(43);
                long _tmpOfc;
                _tmpOfc = _cursor.getLong(44);
                long _tmpFrInFlag;
                _tmpFrInFlag = _cursor.getLong(45);
                String _tmpCirDyBg;
                if (_cursor.isNull(46)) {
                    _tmpCirDyBg = null;
                } else {
                    _tmpCirDyBg = _cursor.getString(46);
                }
                byte[] _tmpLinks;
                if (_cursor.isNull(47)) {
                    _tmpLinks = null;
                } else {
                    _tmpLinks = _cursor.getBlob(47);
                }
                long _tmpRstm;
                _tmpRstm = _cursor.getLong(48);
                byte[] _tmpInfo;
                if (_cursor.isNull(49)) {
                    _tmpInfo = null;
                } else {
                    _tmpInfo = _cursor.getBlob(49);
                }
                // The fifty constructor arguments mirror the read order above, uid first and info
                // last; a schema change must touch the position, the read and this argument list
                // together.
                final UserTable _item = new UserTable(_tmpUid, _tmpOnlineFlag, _tmpAbi, _tmpBai, _tmpTi, _tmpTo, _tmpDa, _tmpAbs, _tmpBas, _tmpBatId, _tmpNick, _tmpNpy, _tmpAlias, _tmpApy, _tmpSex, _tmpPic, _tmpTop, _tmpMute, _tmpBurn, _tmpFriend, _tmpBlack, _tmpSecret, _tmpSwitches, _tmpPhone, _tmpEmail, _tmpCtm, _tmpMtm, _tmpFriendTime, _tmpStatus, _tmpCategory, _tmpSignature, _tmpBackground, _tmpBirthday, _tmpEtm, _tmpVip, _tmpGrade, _tmpTags, _tmpRiskGrade, _tmpRegion, _tmpSets, _tmpStatusMeta, _tmpLabels, _tmpDevice, _tmpLut, _tmpOfc, _tmpFrInFlag, _tmpCirDyBg, _tmpLinks, _tmpRstm, _tmpInfo);
                _xiList.add(_item);
            }
        } finally {
            // The cursor is closed before the query is released, and both happen even if mapping
            // throws, in which case the exception propagates and no list comes back.
            _cursor.close();
            query.release();
        }
        // Only a fully mapped list reaches this return.
        return _xiList;
    }
}
