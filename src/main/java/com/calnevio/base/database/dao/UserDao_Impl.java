package com.calnevio.base.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.database.DeviceConverter;
import com.calnevio.base.database.entity.UserTable;

/**
 * Reads and writes user_info rows for UserTable through Room. Each statement below is built once
 * per DAO instance and reused for every call.
 */
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  /**
   * One converter serves both the insert and update adapters, so a device is encoded the same way
   * on both paths.
   */
  private final DeviceConverter deviceConverter = new DeviceConverter();

  private final EntityInsertionAdapter<UserTable> __insertionAdapterOfUserTable;

  private final EntityDeletionOrUpdateAdapter<UserTable> __deletionAdapterOfUserTable;

  private final EntityDeletionOrUpdateAdapter<UserTable> __updateAdapterOfUserTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAlias;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMute;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMute_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBurn;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTop;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLoginInTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateGradeRegion;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCategory;

  /**
   * The constructor only prepares statements. Nothing touches the database until one of them is
   * executed.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserTable = new EntityInsertionAdapter<UserTable>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes on a table constraint is deleted and this one
        // written in its place. Every one of the 50 columns is rewritten, so a null field in the
        // entity clears what was stored. The column order here must match bind indices 1 to 50
        // below.
        return "INSERT OR REPLACE INTO `user_info` (`uid`,`online_flag`,`abi`,`bai`,`ti`,`to`,`da`,`abs`,`bas`,`bat_id`,`nick`,`npy`,`alias`,`apy`,`gender`,`avatar`,`top`,`mute`,`burn`,`friend`,`black`,`secret`,`switches`,`phone`,`email`,`ctm`,`mtm`,`friendTime`,`status`,`category`,`signature`,`background`,`birthday`,`pretty_etm`,`vip`,`grade`,`tags`,`riskGrade`,`region`,`sets`,`sm`,`labels`,`device`,`lut`,`ofc`,`frInFlag`,`cirDyBg`,`links`,`rstm`,`info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTable value) {
        // Bind indices start at 1 and follow the column list of the query. Moving a column means
        // renumbering every later bind.
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getOnlineFlag());
        stmt.bindLong(3, value.getAbi());
        stmt.bindLong(4, value.getBai());
        // Column `ti` receives getLoginInTime(), `to` receives getLoginOutTime() and `da` receives
        // getDisable(). __preparedStmtOfUpdateLoginInTime writes `ti` for the same reason, so this
        // mapping must stay in step with it.
        stmt.bindLong(5, value.getLoginInTime());
        stmt.bindLong(6, value.getLoginOutTime());
        stmt.bindLong(7, value.getDisable());
        // Nullable strings bind NULL explicitly. Skipping the bind would leave whatever value the
        // reused statement held from its previous entity.
        if (value.getAbs() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAbs());
        }
        if (value.getBas() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBas());
        }
        if (value.getBatId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBatId());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNickname());
        }
        if (value.getNicknamePinyin() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNicknamePinyin());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAlias());
        }
        if (value.getAliasPinyin() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAliasPinyin());
        }
        stmt.bindLong(15, value.getGender());
        if (value.getAvatar() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAvatar());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, so queries must compare against those values. A true top
        // binds 1.
        _tmp = value.getTop() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        stmt.bindLong(18, value.getMute());
        stmt.bindLong(19, value.getBurn());
        final int _tmp_1;
        _tmp_1 = value.isFriend() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isBlack() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSecret() ? 1 : 0;
        stmt.bindLong(22, _tmp_3);
        stmt.bindLong(23, value.getSwitches());
        if (value.getPhone() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getEmail());
        }
        stmt.bindLong(26, value.getCreateTime());
        stmt.bindLong(27, value.getModifyTime());
        stmt.bindLong(28, value.getFriendTime());
        stmt.bindLong(29, value.getStatus());
        stmt.bindLong(30, value.getCategory());
        if (value.getSignature() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSignature());
        }
        if (value.getBackground() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getBackground());
        }
        stmt.bindLong(33, value.getBirthday());
        stmt.bindLong(34, value.getPrettyExpireTm());
        stmt.bindLong(35, value.getVip());
        stmt.bindLong(36, value.getGrade());
        if (value.getTags() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getTags());
        }
        stmt.bindLong(38, value.getRiskGrade());
        if (value.getRegion() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getRegion());
        }
        // sets, sm, labels, links and info are byte arrays stored as BLOB columns, with null kept
        // as SQL NULL.
        if (value.getSets() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindBlob(40, value.getSets());
        }
        if (value.getSm() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindBlob(41, value.getSm());
        }
        if (value.getLabels() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindBlob(42, value.getLabels());
        }
        // The converter's output, not the device field, decides the null case. Whatever toData
        // returns as null is bound as SQL NULL.
        final String _tmp_4 = UserDao_Impl.getDeviceConverter(UserDao_Impl.this).toData(value.getLastDevice());
        if (_tmp_4 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, _tmp_4);
        }
        stmt.bindLong(44, value.getLastUpdateTime());
        stmt.bindLong(45, value.getOfficial());
        stmt.bindLong(46, value.getFriendInfoFlags());
        if (value.getCircleDynamicBg() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getCircleDynamicBg());
        }
        if (value.getLinks() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindBlob(48, value.getLinks());
        }
        stmt.bindLong(49, value.getRiskShowTm());
        if (value.getInfo() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindBlob(50, value.getInfo());
        }
      }
    };
    // The delete matches on uid alone. The other fields of the passed entity are ignored, and an
    // unknown uid deletes nothing.
    this.__deletionAdapterOfUserTable = new EntityDeletionOrUpdateAdapter<UserTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_info` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTable value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfUserTable = new EntityDeletionOrUpdateAdapter<UserTable>(__db) {
      @Override
      public String createQuery() {
        // Same 50 columns as the insert plus a 51st placeholder for the WHERE clause. Any null or
        // default field in the entity overwrites the stored value. OR ABORT makes a constraint
        // clash fail this statement and undo its changes instead of replacing the row.
        return "UPDATE OR ABORT `user_info` SET `uid` = ?,`online_flag` = ?,`abi` = ?,`bai` = ?,`ti` = ?,`to` = ?,`da` = ?,`abs` = ?,`bas` = ?,`bat_id` = ?,`nick` = ?,`npy` = ?,`alias` = ?,`apy` = ?,`gender` = ?,`avatar` = ?,`top` = ?,`mute` = ?,`burn` = ?,`friend` = ?,`black` = ?,`secret` = ?,`switches` = ?,`phone` = ?,`email` = ?,`ctm` = ?,`mtm` = ?,`friendTime` = ?,`status` = ?,`category` = ?,`signature` = ?,`background` = ?,`birthday` = ?,`pretty_etm` = ?,`vip` = ?,`grade` = ?,`tags` = ?,`riskGrade` = ?,`region` = ?,`sets` = ?,`sm` = ?,`labels` = ?,`device` = ?,`lut` = ?,`ofc` = ?,`frInFlag` = ?,`cirDyBg` = ?,`links` = ?,`rstm` = ?,`info` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTable value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getOnlineFlag());
        stmt.bindLong(3, value.getAbi());
        stmt.bindLong(4, value.getBai());
        stmt.bindLong(5, value.getLoginInTime());
        stmt.bindLong(6, value.getLoginOutTime());
        stmt.bindLong(7, value.getDisable());
        if (value.getAbs() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAbs());
        }
        if (value.getBas() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBas());
        }
        if (value.getBatId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBatId());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNickname());
        }
        if (value.getNicknamePinyin() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNicknamePinyin());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAlias());
        }
        if (value.getAliasPinyin() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAliasPinyin());
        }
        stmt.bindLong(15, value.getGender());
        if (value.getAvatar() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAvatar());
        }
        final int _tmp;
        _tmp = value.getTop() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        stmt.bindLong(18, value.getMute());
        stmt.bindLong(19, value.getBurn());
        final int _tmp_1;
        _tmp_1 = value.isFriend() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isBlack() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSecret() ? 1 : 0;
        stmt.bindLong(22, _tmp_3);
        stmt.bindLong(23, value.getSwitches());
        if (value.getPhone() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getEmail());
        }
        stmt.bindLong(26, value.getCreateTime());
        stmt.bindLong(27, value.getModifyTime());
        stmt.bindLong(28, value.getFriendTime());
        stmt.bindLong(29, value.getStatus());
        stmt.bindLong(30, value.getCategory());
        if (value.getSignature() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getSignature());
        }
        if (value.getBackground() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getBackground());
        }
        stmt.bindLong(33, value.getBirthday());
        stmt.bindLong(34, value.getPrettyExpireTm());
        stmt.bindLong(35, value.getVip());
        stmt.bindLong(36, value.getGrade());
        if (value.getTags() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getTags());
        }
        stmt.bindLong(38, value.getRiskGrade());
        if (value.getRegion() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getRegion());
        }
        if (value.getSets() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindBlob(40, value.getSets());
        }
        if (value.getSm() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindBlob(41, value.getSm());
        }
        if (value.getLabels() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindBlob(42, value.getLabels());
        }
        // Same conversion as the insert, so a device written by either path reads back the same
        // way.
        final String _tmp_4 = UserDao_Impl.getDeviceConverter(UserDao_Impl.this).toData(value.getLastDevice());
        if (_tmp_4 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, _tmp_4);
        }
        stmt.bindLong(44, value.getLastUpdateTime());
        stmt.bindLong(45, value.getOfficial());
        stmt.bindLong(46, value.getFriendInfoFlags());
        if (value.getCircleDynamicBg() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getCircleDynamicBg());
        }
        if (value.getLinks() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindBlob(48, value.getLinks());
        }
        stmt.bindLong(49, value.getRiskShowTm());
        if (value.getInfo() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindBlob(50, value.getInfo());
        }
        // The WHERE key takes the same getUid() value as index 1, so this update never changes a
        // row's uid. An entity whose uid is not stored updates nothing.
        stmt.bindLong(51, value.getUid());
      }
    };
    // Each SharedSQLiteStatement hands out one compiled statement at a time and is reused across
    // calls to avoid recompiling the SQL.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows with friend = 1 are removed; rows stored with friend = 0 survive this
        // statement. The test relies on booleans being written as 1 or 0.
        final String _query = "DELETE FROM user_info WHERE friend = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAlias = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // alias and apy are set in one statement, so the two columns cannot drift apart between
        // separate writes.
        final String _query = "UPDATE user_info SET alias = ?, apy = ?  WHERE uid = ?";
        return _query;
      }
    };
    // Sets mute for a single uid. __preparedStmtOfUpdateMute_1 clears it for every row instead.
    this.__preparedStmtOfUpdateMute = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_info SET mute = ?  WHERE uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMute_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this resets mute on every row in user_info.
        final String _query = "UPDATE user_info SET mute = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBurn = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_info SET burn = ? WHERE uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_info SET top = ? WHERE uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLoginInTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_info SET ti = ? WHERE uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateGradeRegion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // grade and region change together, keyed by uid. A uid with no row leaves the table
        // untouched.
        final String _query = "UPDATE user_info SET grade = ?, region = ? WHERE uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_info SET category = ? WHERE uid = ?";
        return _query;
      }
    };
  }

}
