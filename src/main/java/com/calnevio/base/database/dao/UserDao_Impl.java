/*
 * Maps rows of the user_info table to UserTable objects and back through Room, and offers blocking
 * reads, suspend reads, single-column lookups and write operations. The constructor builds one
 * insertion adapter, one deletion adapter, one update adapter and eleven shared statements, all
 * bound to the same database; the three entity adapters are also passed to the inherited init.
 * Every full-row read follows the same path. A pooled query is acquired and bound, and a cursor is
 * walked. Each of the 50 columns is converted, with the device column passing through the shared
 * DeviceConverter, and a UserTable is built; the cursor is closed and the query released in a
 * finally block. Every write runs inside an explicit transaction that commits only when its
 * statement completes. Shared statements go back to their pool afterwards, and suspend variants
 * hand the same work to CoroutinesRoom.execute, which runs it on a Room executor and resumes the
 * caller with the result.
 */
package com.calnevio.base.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calnevio.base.database.DeviceConverter;
import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.dorlarix.basic.bean.serialize.DeviceInfo;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import com.calnevio.base.database.entity.UserTable;

/**
 * Every field is final and assigned once in the constructor, so one instance serves every caller
 * for the life of the database. Every full-row reader passes exactly 50 values to the positional
 * UserTable constructor, in the column order of the insert statement, and both binders use that
 * same order for their placeholders. A column added to user_info must therefore be added to the
 * insert and update SQL, to both binders, to every explicit select list and to every constructor
 * call together.
 */
public final class UserDao_Impl extends BaseDao_Impl<UserTable> implements UserDao {
  /**
   * The database that every query, transaction and shared statement in this class runs against.
   * Blocking methods use it directly on the calling thread. Suspend methods pass it to
   * CoroutinesRoom.execute, which picks the executor, and then use it again inside the callable
   * for the query or the transaction.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance serves every method. The insert and update binders call toData to turn
   * a DeviceInfo into the text stored in the device column. Every full-row reader passes the
   * column text, or null for a NULL column, straight to fromData to rebuild the DeviceInfo. What a
   * NULL device becomes after a read is therefore decided by fromData alone, and changing the
   * converter's text format changes both what is written and what must be parsed back.
   */
  private final DeviceConverter deviceConverter = new DeviceConverter();

  /**
   * Writes a whole UserTable with INSERT OR REPLACE, so inserting a row that collides with an
   * existing key replaces the old row rather than failing. insertBlocking, insertSuspend and
   * insertAllSuspend use it, each inside its own transaction, and the constructor also passes it
   * to init.
   */
  private final EntityInsertionAdapter<UserTable> __insertionAdapterOfUserTable;

  /**
   * Removes one row matched only by uid; no other field of the passed UserTable takes part in the
   * match. Its use in this class is being handed to init by the constructor.
   */
  private final EntityDeletionOrUpdateAdapter<UserTable> __deletionAdapterOfUserTable;

  /**
   * Overwrites every column of the row whose uid matches the entity's uid. It uses UPDATE OR
   * ABORT, so a constraint violation stops the statement with an exception instead of replacing or
   * skipping rows. updateBlocking, updateSuspend and updateAllSuspend use it, and init receives it
   * too.
   */
  private final EntityDeletionOrUpdateAdapter<UserTable> __updateAdapterOfUserTable;

  /**
   * Shared statement that deletes only rows with friend = 1, leaving every other row in place;
   * deleteFriends runs it. Like every SharedSQLiteStatement here, its SQL is compiled on first
   * acquire and then reused while no other caller holds it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Sets alias and apy together for one uid. The placeholders come in the order alias, apy, uid,
   * so a caller binding it supplies those three values at indexes 1, 2 and 3.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAlias;

  /**
   * Sets mute for a single uid; setMute binds the new value first and the uid second.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMute;

  /**
   * Has no placeholders and no WHERE clause, so each run sets mute to 0 on every row of the table,
   * friends and non-friends alike; clearMutes runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMute_1;

  /**
   * Sets burn for one uid; setBurn binds the value at index 1 and the uid at index 2.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateBurn;

  /**
   * Sets the top column for one uid. Readers turn any nonzero top into true, so binding 1 or 0
   * round-trips exactly through the boolean the readers build.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateTop;

  /**
   * Writes the ti column for one uid, the same column the insert binder fills from
   * getLoginInTime(). setTime runs it with the timestamp at index 1 and the uid at index 2.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLoginInTime;

  /**
   * Sets grade and region in one statement for one uid. Inside setGradeAndRegion's transaction,
   * both columns change together or, if the statement fails, neither does.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateGradeRegion;

  /**
   * Sets category for one uid, with the new value at index 1 and the uid at index 2.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCategory;

  /**
   * Sets status for one uid; updateUserStatus runs it. listActiveFriendsExcludingBai keeps only
   * rows with status = 0, so any nonzero status written here removes that friend from its result
   * until status is set back to 0.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserStatus;

  /**
   * Deletes every row of user_info regardless of the friend or any other flag; clearAllSuspend
   * runs it. The friend-only delete is the separate statement in __preparedStmtOfDeleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;

  /**
   * Builds every adapter and shared statement up front. Constructing them compiles no SQL, because
   * each statement is compiled lazily on first acquire. The constructor therefore only stores
   * objects and touches the database through the reference it keeps.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous subclass: createQuery supplies the SQL and bind copies one UserTable into the
    // statement. The adapter reuses its compiled statement across calls and SQLite keeps bindings
    // between executions, so bind must set all 50 placeholders every time. Each index below
    // receives either a value or an explicit NULL, so nothing carries over from the previous
    // entity.
    this.__insertionAdapterOfUserTable = new EntityInsertionAdapter<UserTable>(__db) {
      @Override
      public String createQuery() {
        // Lists the 50 columns in the order the binder uses: uid at 1, device at 43, info at 50.
        // The column count, the placeholder count and the highest bind index must stay equal,
        // since binding an index past the last placeholder fails. OR REPLACE deletes a row that
        // conflicts on a unique or primary key before the new row goes in, so nothing of the old
        // row survives the insert.
        return "INSERT OR REPLACE INTO `user_info` (`uid`,`online_flag`,`abi`,`bai`,`ti`,`to`,`da`,`abs`,`bas`,`bat_id`,`nick`,`npy`,`alias`,`apy`,`gender`,`avatar`,`top`,`mute`,`burn`,`friend`,`black`,`secret`,`switches`,`phone`,`email`,`ctm`,`mtm`,`friendTime`,`status`,`category`,`signature`,`background`,`birthday`,`pretty_etm`,`vip`,`grade`,`tags`,`riskGrade`,`region`,`sets`,`sm`,`labels`,`device`,`lut`,`ofc`,`frInFlag`,`cirDyBg`,`links`,`rstm`,`info`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTable value) {
        // Indexes are 1-based and follow the column list exactly. Primitive getters such as
        // getUid, getOnlineFlag, getAbi and getBai cannot return null, so they are bound directly
        // with bindLong, with int values widening to long unchanged.
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getOnlineFlag());
        stmt.bindLong(3, value.getAbi());
        stmt.bindLong(4, value.getBai());
        // Columns ti, to and da take getLoginInTime(), getLoginOutTime() and getDisable() at
        // indexes 5, 6 and 7. Their SQL names differ from the getter names, so the mapping exists
        // only in this index order, and swapping two of these lines would store each value in the
        // other column without any error.
        stmt.bindLong(5, value.getLoginInTime());
        stmt.bindLong(6, value.getLoginOutTime());
        stmt.bindLong(7, value.getDisable());
        // Nullable strings need the explicit check because the framework statement's bindString
        // throws on a null argument. A null getter result therefore becomes SQL NULL through
        // bindNull instead. The same two-branch pattern repeats for every String column, and for
        // the byte[] columns with bindBlob, which also rejects null.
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
        // nick and npy are stored as separate columns, fed by getNickname() and
        // getNicknamePinyin(). The keyword searches further down test both, so a row is found
        // through either value.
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
        // alias and apy pair up the same way, fed by getAlias() and getAliasPinyin(). The shared
        // statement in __preparedStmtOfUpdateAlias writes both at once for a single uid.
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
        // gender is a primitive and is always bound as a number, 0 included, so this binder never
        // writes NULL into that column.
        stmt.bindLong(15, value.getGender());
        if (value.getAvatar() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAvatar());
        }
        // SQLite has no boolean type, so getTop() is stored as 1 for true and 0 for false. Readers
        // turn any nonzero value back into true, which makes the round trip of a boolean through
        // this column exact.
        final int _tmp;
        _tmp = value.getTop() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        // mute and burn are ints bound as they are, not forced to 0 or 1. getMutedUserIds tests
        // mute = 1 exactly, so a stored mute of 2 is kept here but not listed there.
        stmt.bindLong(18, value.getMute());
        stmt.bindLong(19, value.getBurn());
        // friend, black and secret get the same 1-or-0 encoding as top. The friend queries compare
        // friend = 1, secret = 1 and secret = 0, and values written through this binder always
        // satisfy one side of each test.
        final int _tmp_1;
        _tmp_1 = value.isFriend() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isBlack() ? 1 : 0;
        stmt.bindLong(21, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSecret() ? 1 : 0;
        stmt.bindLong(22, _tmp_3);
        // switches is a long, read back later with getLong, so all 64 bits of the value survive
        // the round trip.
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
        // ctm, mtm and friendTime take getCreateTime(), getModifyTime() and getFriendTime() as
        // longs at 26 to 28. status and category follow as ints at 29 and 30.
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
        // birthday, pretty_etm, vip and grade at 33 to 36 are primitives. getPrettyExpireTm()
        // feeds pretty_etm, which getPrettyEtm later reads back on its own for one uid.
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
        // sets, sm and labels hold raw byte arrays bound with bindBlob. Their content is stored
        // byte for byte with no text encoding, and readers return it with getBlob. getVipBySets
        // reads sets by itself for one uid.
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
        // The device value is the only field converted before binding: toData produces a String,
        // and a null result from it is stored as NULL. The text written here is what fromData must
        // parse back on every read.
        final String _tmp_4 = deviceConverter.toData(value.getLastDevice());
        if (_tmp_4 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, _tmp_4);
        }
        // lut, ofc and frInFlag come from getLastUpdateTime(), getOfficial() and
        // getFriendInfoFlags() at 44 to 46. getOfc reads the ofc value alone by uid.
        stmt.bindLong(44, value.getLastUpdateTime());
        stmt.bindLong(45, value.getOfficial());
        stmt.bindLong(46, value.getFriendInfoFlags());
        // cirDyBg is a nullable String from getCircleDynamicBg(), while links at 48 is a blob
        // handled like sets.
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
        // rstm at 49 is a primitive long. info at 50 is the last blob and the last placeholder, so
        // its index must equal the column count.
        stmt.bindLong(49, value.getRiskShowTm());
        if (value.getInfo() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindBlob(50, value.getInfo());
        }
      }
    };
    // Deletion adapter whose single placeholder takes the entity's uid. Two UserTable objects with
    // the same uid delete the same row, whatever their other fields hold.
    this.__deletionAdapterOfUserTable = new EntityDeletionOrUpdateAdapter<UserTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_info` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTable value) {
        // Binding index 1 is enough because the WHERE clause holds the statement's only
        // placeholder.
        stmt.bindLong(1, value.getUid());
      }
    };
    // Update adapter that keeps the insert's column order and repeats the uid at the end for the
    // WHERE clause, 51 placeholders in all.
    this.__updateAdapterOfUserTable = new EntityDeletionOrUpdateAdapter<UserTable>(__db) {
      @Override
      public String createQuery() {
        // SET lists all 50 columns, uid included, and WHERE uid = ? selects the row, so each call
        // rewrites the whole row with the entity's values. A UserTable whose uid is not stored
        // matches no row and changes nothing, without an error. OR ABORT cancels this statement on
        // a constraint violation and throws. The calling transaction then rolls back, since
        // setTransactionSuccessful is never reached.
        return "UPDATE OR ABORT `user_info` SET `uid` = ?,`online_flag` = ?,`abi` = ?,`bai` = ?,`ti` = ?,`to` = ?,`da` = ?,`abs` = ?,`bas` = ?,`bat_id` = ?,`nick` = ?,`npy` = ?,`alias` = ?,`apy` = ?,`gender` = ?,`avatar` = ?,`top` = ?,`mute` = ?,`burn` = ?,`friend` = ?,`black` = ?,`secret` = ?,`switches` = ?,`phone` = ?,`email` = ?,`ctm` = ?,`mtm` = ?,`friendTime` = ?,`status` = ?,`category` = ?,`signature` = ?,`background` = ?,`birthday` = ?,`pretty_etm` = ?,`vip` = ?,`grade` = ?,`tags` = ?,`riskGrade` = ?,`region` = ?,`sets` = ?,`sm` = ?,`labels` = ?,`device` = ?,`lut` = ?,`ofc` = ?,`frInFlag` = ?,`cirDyBg` = ?,`links` = ?,`rstm` = ?,`info` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTable value) {
        // Indexes 1 to 50 are bound exactly as in the insertion binder. Both copies must change
        // together whenever a column is added, removed or reordered, or updates will write values
        // into the wrong columns.
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getOnlineFlag());
        stmt.bindLong(3, value.getAbi());
        stmt.bindLong(4, value.getBai());
        stmt.bindLong(5, value.getLoginInTime());
        stmt.bindLong(6, value.getLoginOutTime());
        stmt.bindLong(7, value.getDisable());
        // The null checks mirror the insertion binder. A field that is null on the entity becomes
        // NULL in the row, so an update clears any text or blob the caller left null rather than
        // keeping the old value.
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
        // top is encoded as 1 or 0 here too, so an update writes the same integer form an insert
        // would.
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
        // Device text goes through the same toData call as on insert, so the stored form is
        // identical whichever adapter wrote the row.
        final String _tmp_4 = deviceConverter.toData(value.getLastDevice());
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
        // The 51st placeholder is the WHERE uid. Index 1 also receives getUid(), so the SET of uid
        // writes the value it already matched, and this update never moves a row to a different
        // uid.
        stmt.bindLong(51, value.getUid());
      }
    };
    // Each SharedSQLiteStatement below overrides only createQuery. Callers acquire it, bind any
    // placeholders, run executeUpdateDelete and release it in a finally block, so the compiled
    // statement can be reused.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose friend flag equals 1 are deleted. The binder stores a true isFriend() as
        // exactly 1, so every friend written through this class qualifies.
        final String _query = "DELETE FROM user_info WHERE friend = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAlias = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_info SET alias = ?, apy = ?  WHERE uid = ?";
        return _query;
      }
    };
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
    this.__preparedStmtOfUpdateUserStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_info SET status = ? WHERE uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_info";
        return _query;
      }
    };
    // This call must come after every adapter field is assigned. Java does not allow a blank final
    // field to be read before its assignment in the constructor, and the three adapters passed
    // here are exactly those fields. The shared statements are not passed and are used only by
    // this class's own methods.
    init(__db, __insertionAdapterOfUserTable, __deletionAdapterOfUserTable, __updateAdapterOfUserTable);
  }




  /**
   * Suspend query for every row whose abi equals the given int exactly. There is no ORDER BY, so
   * rows come in whatever order SQLite yields them. An abi that matches nothing produces an empty
   * list, never null.
   */
  @Override
  public Object getByAbi(final int abi, Continuation<? super List<UserTable>> $completion) {
    final String _sql = "SELECT * FROM user_info WHERE abi = ?";
    // Takes a pooled query object sized for one argument. It is released in the callable's finally
    // block after the cursor is closed, so it stays in use until every row has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, abi);
    // A fresh CancellationSignal is made for each call and handed to execute together with the
    // callable. Each call therefore has its own signal, and concurrent callers are independent.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument requests no transaction executor: this is a read, so Room runs the
    // callable on its query executor. The caller resumes with the returned list, or with the
    // exception the callable throws.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserTable>>() {
      @Override
      public List<UserTable> call() throws Exception {
        // maybeCopy is false, so the live cursor is used directly instead of being copied into
        // memory first. Every row is consumed inside the try block before the cursor is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * fixes no column order, so each index is looked up by name once before the
          // loop and reused for every row. A missing column makes getColumnIndexOrThrow throw
          // IllegalArgumentException, which reaches the caller after the finally block has closed
          // the cursor and released the query.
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
          // The list is sized from the row count so it does not grow while filling. A query that
          // matches nothing yields an empty list rather than null.
          final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row one and
          // the loop stops after the last. Each pass builds exactly one UserTable.
          while (_cursor.moveToNext()) {
            final UserTable _item;
            final long _tmpUid;
            // uid and the other primitive columns are read without a null check, because the
            // UserTable constructor takes primitives for them. The code therefore expects a stored
            // value in each of these columns on every row.
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final int _tmpOnlineFlag;
            _tmpOnlineFlag = _cursor.getInt(_cursorIndexOfOnlineFlag);
            final int _tmpAbi;
            _tmpAbi = _cursor.getInt(_cursorIndexOfAbi);
            final int _tmpBai;
            _tmpBai = _cursor.getInt(_cursorIndexOfBai);
            final long _tmpTi;
            // ti, to and da are read with getLong, matching the longs the binder wrote from
            // getLoginInTime(), getLoginOutTime() and getDisable().
            _tmpTi = _cursor.getLong(_cursorIndexOfTi);
            final long _tmpTo;
            _tmpTo = _cursor.getLong(_cursorIndexOfTo);
            final long _tmpDa;
            _tmpDa = _cursor.getLong(_cursorIndexOfDa);
            final String _tmpAbs;
            // Nullable text columns are tested with isNull first, so SQL NULL becomes a Java null.
            // The same two-branch pattern repeats for every String and byte[] column below.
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
            // top comes back as an int and becomes true for any nonzero value: 1 gives true, 0
            // gives false, and a stored 5 would also give true.
            final boolean _tmpTop;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTop);
            _tmpTop = _tmp != 0;
            // mute and burn stay ints and are passed through unchanged, so any value a caller
            // stored with setMute or setBurn reaches the UserTable as is.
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
            // vip is read with getLong while grade is read with getInt, following the
            // constructor's parameter types for those positions.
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
            // Blob columns come back as the stored bytes. A NULL column stays null instead of
            // becoming an empty array, so callers can tell an absent value from a present one.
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
            // device is read as text and always passed through fromData, null included, to get the
            // DeviceInfo the constructor takes. It is the only column whose stored type differs
            // from its constructor argument type.
            final DeviceInfo _tmpDevice;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDevice);
            }
            _tmpDevice = deviceConverter.fromData(_tmp_4);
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
            // Fifty arguments in insert column order, ending with rstm and info. The constructor
            // is positional, so a value placed one slot off lands in the neighbouring field. That
            // happens without a compile error when the two types match, as with the three long
            // columns ti, to and da.
            _item = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpAbi,_tmpBai,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBas,_tmpBatId,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpPrettyEtm,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskGrade,_tmpRegion,_tmpSets,_tmpSm,_tmpLabels,_tmpDevice,_tmpLut,_tmpOfc,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released, and both steps run even when row
          // conversion throws. No cursor is left open, and the pooled query always goes back.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }



  /**
   * Suspend search limited to rows with friend = 1 and secret = 1. It matches the keyword as a
   * substring of nick, npy, alias, apy or bat_id, and a row qualifies when any one of the five
   * matches.
   */
  @Override
  public Object searchFriendsSecret(final String k, Continuation<? super List<UserTable>> $completion) {
    // Each '%' || ? || '%' wraps the keyword in wildcards, so k = "an" becomes '%an%' and matches
    // both "Anna" and "Dan", since SQLite's LIKE ignores case for ASCII letters. An empty k
    // becomes '%%' and matches every non-NULL value. There is no ESCAPE clause, so % and _ inside
    // k keep their wildcard meaning and "a_c" also matches "abc".
    final String _sql = "SELECT * FROM user_info WHERE (friend = 1 AND secret = 1) AND ((nick LIKE '%' || ? || '%') or (npy LIKE '%' || ? || '%') or (alias LIKE '%' || ? || '%') or (apy LIKE '%' || ? || '%') or (bat_id LIKE '%' || ? || '%'))";
    // Five placeholders, one per LIKE test, so the pooled query is acquired with room for five
    // arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null k is bound as NULL, and '%' || NULL || '%' is NULL. LIKE against NULL is never true,
    // so a null keyword returns an empty list rather than every secret friend.
    if (k == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, k);
    }
    // The same k is bound again at each index because positional ? marks are independent. All five
    // must be bound, since the query was acquired for five arguments.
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
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserTable>>() {
      @Override
      public List<UserTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfOnlineFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "online_flag");
          // These locals carry names unlike getByAbi's, but the column strings passed decide what
          // is read. This reads abi and bai into the third and fourth constructor arguments, just
          // as the other readers do.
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
            _tmpDevice = deviceConverter.fromData(_tmp_4);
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
            // The argument order is the same as in every other reader. The differently named
            // locals still sit in the abi, bai, bas, pretty_etm, sm, lut and ofc positions.
            _item = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpAbiVersion,_tmpCloakMode,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBasicInfo,_tmpBatId,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpPrettyTime,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskGrade,_tmpRegion,_tmpSets,_tmpSM,_tmpLabels,_tmpDevice,_tmpLutTime,_tmpOnlineTime,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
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



  /**
   * Suspend list of friend rows whose secret flag is 0, so within friends it returns what
   * listSecretFriends does not. A stored secret of 2 would appear in neither list, since one tests
   * = 0 and the other = 1.
   */
  @Override
  public Object listFriendsNotSecret(Continuation<? super List<UserTable>> $completion) {
    // The columns are spelled out with aliases in insert order, and the WHERE clause keeps friend
    // = 1 AND secret = 0. The reads below use position numbers, with no name lookup.
    final String _sql = "SELECT `user_info`.`uid` AS `uid`, `user_info`.`online_flag` AS `online_flag`, `user_info`.`abi` AS `abi`, `user_info`.`bai` AS `bai`, `user_info`.`ti` AS `ti`, `user_info`.`to` AS `to`, `user_info`.`da` AS `da`, `user_info`.`abs` AS `abs`, `user_info`.`bas` AS `bas`, `user_info`.`bat_id` AS `bat_id`, `user_info`.`nick` AS `nick`, `user_info`.`npy` AS `npy`, `user_info`.`alias` AS `alias`, `user_info`.`apy` AS `apy`, `user_info`.`gender` AS `gender`, `user_info`.`avatar` AS `avatar`, `user_info`.`top` AS `top`, `user_info`.`mute` AS `mute`, `user_info`.`burn` AS `burn`, `user_info`.`friend` AS `friend`, `user_info`.`black` AS `black`, `user_info`.`secret` AS `secret`, `user_info`.`switches` AS `switches`, `user_info`.`phone` AS `phone`, `user_info`.`email` AS `email`, `user_info`.`ctm` AS `ctm`, `user_info`.`mtm` AS `mtm`, `user_info`.`friendTime` AS `friendTime`, `user_info`.`status` AS `status`, `user_info`.`category` AS `category`, `user_info`.`signature` AS `signature`, `user_info`.`background` AS `background`, `user_info`.`birthday` AS `birthday`, `user_info`.`pretty_etm` AS `pretty_etm`, `user_info`.`vip` AS `vip`, `user_info`.`grade` AS `grade`, `user_info`.`tags` AS `tags`, `user_info`.`riskGrade` AS `riskGrade`, `user_info`.`region` AS `region`, `user_info`.`sets` AS `sets`, `user_info`.`sm` AS `sm`, `user_info`.`labels` AS `labels`, `user_info`.`device` AS `device`, `user_info`.`lut` AS `lut`, `user_info`.`ofc` AS `ofc`, `user_info`.`frInFlag` AS `frInFlag`, `user_info`.`cirDyBg` AS `cirDyBg`, `user_info`.`links` AS `links`, `user_info`.`rstm` AS `rstm`, `user_info`.`info` AS `info` FROM user_info WHERE friend = 1 AND secret = 0";
    // Zero arguments: the query has no placeholders, so nothing is bound before execute.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserTable>>() {
      @Override
      public List<UserTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserTable _item;
            final long _tmpUid;
            // Reads by raw position: 0 is uid, 1 online_flag, 42 device and 49 info, matching the
            // select list above item for item.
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
            // The device text at position 42 goes through fromData exactly as in the name-based
            // readers.
            _tmpDevice = deviceConverter.fromData(_tmp_4);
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
            _item = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpAbiVersion,_tmpCloakMode,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBasicInfo,_tmpBatId,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpPrettyTime,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskGrade,_tmpRegion,_tmpSets,_tmpSM,_tmpLabels,_tmpDevice,_tmpLutTime,_tmpOnlineTime,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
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



  /**
   * Blocking lookup of the ofc value for one uid. The value comes back boxed, so absence can be
   * expressed as null.
   */
  @Override
  public Long getOfc(final long uid) {
    final String _sql = "SELECT ofc FROM user_info WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // Only the first row is consulted. null comes back both when no row has this uid and when
      // the row's ofc is NULL, so the return value cannot tell those two cases apart. A stored 0
      // returns 0, not null.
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



  /**
   * Suspend list of friend rows whose bai is anything but 1. NULL != 1 is not true in SQL, so a
   * row with bai NULL is left out as well as rows with bai = 1.
   */
  @Override
  public Object listFriendsExcludingBai(final Continuation<? super List<UserTable>> $completion) {
    // The same fixed 50-column list as listFriendsNotSecret; only the WHERE clause differs. The
    // secret flag is not tested, so secret friends are included here.
    final String _sql = "SELECT `user_info`.`uid` AS `uid`, `user_info`.`online_flag` AS `online_flag`, `user_info`.`abi` AS `abi`, `user_info`.`bai` AS `bai`, `user_info`.`ti` AS `ti`, `user_info`.`to` AS `to`, `user_info`.`da` AS `da`, `user_info`.`abs` AS `abs`, `user_info`.`bas` AS `bas`, `user_info`.`bat_id` AS `bat_id`, `user_info`.`nick` AS `nick`, `user_info`.`npy` AS `npy`, `user_info`.`alias` AS `alias`, `user_info`.`apy` AS `apy`, `user_info`.`gender` AS `gender`, `user_info`.`avatar` AS `avatar`, `user_info`.`top` AS `top`, `user_info`.`mute` AS `mute`, `user_info`.`burn` AS `burn`, `user_info`.`friend` AS `friend`, `user_info`.`black` AS `black`, `user_info`.`secret` AS `secret`, `user_info`.`switches` AS `switches`, `user_info`.`phone` AS `phone`, `user_info`.`email` AS `email`, `user_info`.`ctm` AS `ctm`, `user_info`.`mtm` AS `mtm`, `user_info`.`friendTime` AS `friendTime`, `user_info`.`status` AS `status`, `user_info`.`category` AS `category`, `user_info`.`signature` AS `signature`, `user_info`.`background` AS `background`, `user_info`.`birthday` AS `birthday`, `user_info`.`pretty_etm` AS `pretty_etm`, `user_info`.`vip` AS `vip`, `user_info`.`grade` AS `grade`, `user_info`.`tags` AS `tags`, `user_info`.`riskGrade` AS `riskGrade`, `user_info`.`region` AS `region`, `user_info`.`sets` AS `sets`, `user_info`.`sm` AS `sm`, `user_info`.`labels` AS `labels`, `user_info`.`device` AS `device`, `user_info`.`lut` AS `lut`, `user_info`.`ofc` AS `ofc`, `user_info`.`frInFlag` AS `frInFlag`, `user_info`.`cirDyBg` AS `cirDyBg`, `user_info`.`links` AS `links`, `user_info`.`rstm` AS `rstm`, `user_info`.`info` AS `info` FROM user_info WHERE friend = 1 AND (bai != 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Named with a double underscore here, this signal plays the same part as in the other suspend
    // readers.
    final CancellationSignal __cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<List<UserTable>>() {
      @Override
      public List<UserTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserTable _item;
            final long _tmpUid;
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
            // _tmpIsPinned, _tmpTtl, _tmpIsFriend and _tmpIsBlocked read positions 16, 18, 19 and
            // 20, which hold top, burn, friend and black. They fill the same constructor slots as
            // _tmpTop, _tmpBurn, _tmpFriend and _tmpBlack elsewhere.
            final boolean _tmpIsPinned;
            final int _tmp;
            _tmp = _cursor.getInt(16);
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
            _tmpDevice = deviceConverter.fromData(_tmp_4);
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
            // The argument order is the usual column order. _tmpIsOnline fills the online_flag
            // slot and _tmpTtl the burn slot.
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



  /**
   * Suspend substring search over all friend rows, secret or not. searchFriendsSecret adds secret
   * = 1, and searchFriendsExcludingBai adds bai != 1 and runs blocking instead.
   */
  @Override
  public Object searchFriends(final String keyword,
      final Continuation<? super List<UserTable>> $completion) {
    final String _sql = "SELECT * FROM user_info WHERE (friend = 1) AND ((nick LIKE '%' || ? || '%') or (npy LIKE '%' || ? || '%') or (alias LIKE '%' || ? || '%') or (apy LIKE '%' || ? || '%') or (bat_id LIKE '%' || ? || '%'))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null keyword is handled as in searchFriendsSecret: NULL in every pattern, so no row
    // matches and the result is an empty list.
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
    final CancellationSignal __cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<List<UserTable>>() {
      @Override
      public List<UserTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Name lookups are needed because SELECT * fixes no order. _cursorIndexOfIsPinned,
          // _cursorIndexOfTtl, _cursorIndexOfIsFriend and _cursorIndexOfIsBlocked resolve top,
          // burn, friend and black.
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
            _tmpDevice = deviceConverter.fromData(_tmp_4);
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



  /**
   * Blocking write of the burn value for one uid, run in its own transaction on the calling
   * thread.
   */
  @Override
  public void setBurn(final long userId, final int burn) {
    // The check runs before acquire, so a rejected call throws without ever taking the shared
    // statement and needs no release.
    __db.assertNotSuspendingTransaction();
    // acquire returns the cached compiled statement when it is free and compiles a new one when
    // another caller holds it. Concurrent setBurn calls therefore never share bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBurn.acquire();
    int _argIndex = 1;
    // burn goes to index 1 and userId to index 2, the order of the ? marks in SET burn = ? WHERE
    // uid = ?. Swapped, the call would write the user id into burn for whichever row's uid equals
    // the burn value.
    _stmt.bindLong(_argIndex, burn);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    // The transaction starts only after binding. Binding touches no table, so nothing needs
    // rolling back if it fails.
    __db.beginTransaction();
    try {
      // The affected-row count is discarded. A uid with no row updates nothing and raises no
      // error, so the caller gets no sign that the user was absent.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran. An exception from
      // executeUpdateDelete skips that call, so the change is rolled back. The release that
      // follows returns the statement for reuse on every path.
      __db.endTransaction();
      __preparedStmtOfUpdateBurn.release(_stmt);
    }
  }



  /**
   * Blocking insert-or-replace of one UserTable inside a transaction.
   */
  @Override
  public void insertBlocking(final UserTable user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the INSERT OR REPLACE adapter. Calling this for a row already stored overwrites every
      // column of that row with this object's values.
      __insertionAdapterOfUserTable.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      // Rolls back if insert throws, since setTransactionSuccessful was skipped. No release is
      // needed here because the adapter acquires and releases its own statement inside insert.
      __db.endTransaction();
    }
  }



  /**
   * Blocking write of ti for one uid, the column the insert binder fills from getLoginInTime().
   */
  @Override
  public void setTime(final long userId, final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLoginInTime.acquire();
    int _argIndex = 1;
    // timestamp goes to index 1 and userId to index 2. The value is stored as given, with no
    // conversion.
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLoginInTime.release(_stmt);
    }
  }



  /**
   * Blocking full-row update matched by uid, inside its own transaction.
   */
  @Override
  public void updateBlocking(final UserTable user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here. For a uid not in the
      // table that number is 0, and the call still succeeds without inserting anything;
      // insertBlocking is the call that creates rows.
      __updateAdapterOfUserTable.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }



  /**
   * Blocking query for the uids of all rows whose mute is exactly 1.
   */
  @Override
  public List<Long> getMutedUserIds() {
    // The test is equality, so mute values other than 1 are not listed, while clearMutes resets
    // every row to 0. The doubled space before WHERE is plain whitespace.
    final String _sql = "SELECT uid FROM user_info  WHERE mute = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized list of boxed Longs; a table with no muted rows gives an empty list.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // uid is checked for NULL, and a null element is added if so. The list contains nulls only
        // if the table holds a NULL uid.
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



  /**
   * Suspend search over rows with abi = 1, matching the keyword against six columns, uid among
   * them; the friend flag plays no part.
   */
  @Override
  public Object searchAbiUsers(final String kw,
      final Continuation<? super List<UserTable>> $completion) {
    // uid is numeric, but LIKE compares its text form, so kw = "234" matches uid 12345 as well as
    // any nick containing 234. The backslash-escaped apostrophes are Java escapes and produce the
    // same SQL quotes as in the other searches.
    final String _sql = "SELECT * FROM user_info WHERE (abi =1) AND ((nick LIKE \'%\' || ? || \'%\') or (bat_id LIKE \'%\' || ? || \'%\') or (uid LIKE \'%\' || ? || \'%\') or (npy LIKE \'%\' || ? || \'%\') or (alias LIKE \'%\' || ? || \'%\') or (apy LIKE \'%\' || ? || \'%\'))";
    // Six placeholders in the order nick, bat_id, uid, npy, alias, apy. All six receive the same
    // kw, so their order only matters for the count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (kw == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kw);
    }
    _argIndex = 2;
    if (kw == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kw);
    }
    _argIndex = 3;
    if (kw == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kw);
    }
    _argIndex = 4;
    if (kw == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kw);
    }
    _argIndex = 5;
    if (kw == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kw);
    }
    // kw goes into the sixth slot, for apy, as well. Every one of the six must be bound, since the
    // query was acquired for six arguments.
    _argIndex = 6;
    if (kw == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kw);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserTable>>() {
      @Override
      public List<UserTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online_flag");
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
          final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserTable _item;
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final int _tmpOnlineFlag;
            _tmpOnlineFlag = _cursor.getInt(_cursorIndexOfOnline);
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
            _tmpDevice = deviceConverter.fromData(_tmp_4);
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
            _item = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpAbi,_tmpBai,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBas,_tmpBatId,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpPrettyEtm,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskGrade,_tmpRegion,_tmpSets,_tmpSm,_tmpLabels,_tmpDevice,_tmpLut,_tmpOfc,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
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



    /**
     * Suspend list of friend rows whose abs equals id exactly. abs is a nullable text column,
     * compared whole rather than as a substring.
     */
    @Override
    public Object getFriendsByAbs(final String id,
            final Continuation<? super List<UserTable>> continuation) {
        final String _sql = "SELECT * FROM user_info WHERE abs = ? AND friend =1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as NULL, and abs = NULL is never true. A null id therefore returns an
        // empty list, even though some rows may have a NULL abs.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The continuation parameter has a different name here but is passed the same way, as the
        // last argument to execute.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserTable>>() {
            @Override
            public List<UserTable> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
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
                    final int _cursorIndexOfNickPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "npy");
                    final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
                    final int _cursorIndexOfAliasPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "apy");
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
                    // _cursorIndexOfRetainTime resolves pretty_etm and _cursorIndexOfSecretMeta
                    // resolves sm. Their values land in the constructor's 34th and 41st positions,
                    // as in every other reader.
                    final int _cursorIndexOfRetainTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pretty_etm");
                    final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
                    final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfRiskGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "riskGrade");
                    final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
                    final int _cursorIndexOfSets = CursorUtil.getColumnIndexOrThrow(_cursor, "sets");
                    final int _cursorIndexOfSecretMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "sm");
                    final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
                    final int _cursorIndexOfDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "device");
                    final int _cursorIndexOfLut = CursorUtil.getColumnIndexOrThrow(_cursor, "lut");
                    final int _cursorIndexOfOfc = CursorUtil.getColumnIndexOrThrow(_cursor, "ofc");
                    final int _cursorIndexOfFrInFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "frInFlag");
                    final int _cursorIndexOfCirDyBg = CursorUtil.getColumnIndexOrThrow(_cursor, "cirDyBg");
                    final int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
                    final int _cursorIndexOfRstm = CursorUtil.getColumnIndexOrThrow(_cursor, "rstm");
                    final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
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
                        final String _tmpNickPinyin;
                        if (_cursor.isNull(_cursorIndexOfNickPinyin)) {
                            _tmpNickPinyin = null;
                        } else {
                            _tmpNickPinyin = _cursor.getString(_cursorIndexOfNickPinyin);
                        }
                        final String _tmpAlias;
                        if (_cursor.isNull(_cursorIndexOfAlias)) {
                            _tmpAlias = null;
                        } else {
                            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                        }
                        final String _tmpAliasPinyin;
                        if (_cursor.isNull(_cursorIndexOfAliasPinyin)) {
                            _tmpAliasPinyin = null;
                        } else {
                            _tmpAliasPinyin = _cursor.getString(_cursorIndexOfAliasPinyin);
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
                        final long _tmpRetainTime;
                        _tmpRetainTime = _cursor.getLong(_cursorIndexOfRetainTime);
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
                        final byte[] _tmpSecretMeta;
                        if (_cursor.isNull(_cursorIndexOfSecretMeta)) {
                            _tmpSecretMeta = null;
                        } else {
                            _tmpSecretMeta = _cursor.getBlob(_cursorIndexOfSecretMeta);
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
                        _tmpDevice = deviceConverter.fromData(_tmp_4);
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
                        _item = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpAbi,_tmpBai,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBas,_tmpBatId,_tmpNick,_tmpNickPinyin,_tmpAlias,_tmpAliasPinyin,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpRetainTime,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskGrade,_tmpRegion,_tmpSets,_tmpSecretMeta,_tmpLabels,_tmpDevice,_tmpLut,_tmpOfc,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }



    /**
     * Suspend check of one uid's friend flag. It returns a nullable Boolean with three possible
     * outcomes.
     */
    @Override
    public Object isFriend(final long userId, final Continuation<? super Boolean> continuation) {
        final String _sql = "SELECT friend FROM user_info WHERE uid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Boolean _result;
                    // No row gives null and a NULL friend column gives null; otherwise any nonzero
                    // integer gives true, so friend = 1 yields true and 0 yields false. Callers
                    // must treat null as unknown rather than as false.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        if (_tmp == null) {
                            _result = null;
                        } else {
                            _result = _tmp != 0;
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }



    /**
     * Suspend list of uids for rows where friend = 1 and secret = 1, the same rows
     * listSecretFriends returns in full.
     */
    @Override
    public Object getSecretFriendIds(
            final Continuation<? super List<Long>> continuation) {
        final String _sql = "SELECT uid FROM user_info WHERE friend = 1 AND secret = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Long _item;
                        // Each uid is boxed into a Long. The isNull branch would add a null entry
                        // only for a row stored with a NULL uid.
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
        }, continuation);
    }




    /**
     * Blocking read of the sets blob from one row. The long argument is bound as the uid, so it
     * selects which user's row is read.
     */
    @Override
    public byte[] getVipBySets(long sets) {
        final String _sql = "SELECT sets FROM user_info WHERE uid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, sets);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try  {
            // result starts null and is set only when a first row exists and its sets column is
            // not NULL. A missing user and a NULL column both return null.
            byte[] result = null;
            if(_cursor.moveToFirst()) {
                if ((!_cursor.isNull(0))) {
                    result = _cursor.getBlob(0);
                }
            }

            return result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }



  /**
   * Suspend fetch of every row whose uid is in the given list. The IN list is built for the exact
   * size of uids, so the SQL text differs whenever the size changes.
   */
  @Override
  public Object getUsersByIds(final List<Long> uids,
      final Continuation<? super List<UserTable>> continuation) {
    // The statement text cannot be a constant because the number of ? marks depends on the list.
    // StringUtil builds it in a fresh StringBuilder.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM user_info WHERE uid IN (");
    // uids.size() is read once. A null list throws NullPointerException here, before any query is
    // acquired.
    final int _inputSize = uids.size();
    // appendPlaceholders writes one ? per element, separated by commas, so three ids give SELECT *
    // FROM user_info WHERE uid IN (?,?,?). With an empty list the clause becomes IN (), which
    // SQLite accepts and which matches no row, so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The argument count equals the list size; the 0 counts the fixed placeholders, and this query
    // has none.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
    int _argIndex = 1;
    // Binds in list order starting at index 1. A null element becomes NULL, which equals no uid
    // and so matches nothing. A duplicate id is bound twice, but each matching row is returned
    // once, since IN only tests membership.
    for (Long _item : uids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserTable>>() {
      @Override
      public List<UserTable> call() throws Exception {
        // The cursor reads _stmt, the dynamic query built above, and the same object is released
        // in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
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
          // Rows come back in whatever order SQLite scans them, not in the order of uids, and ids
          // with no row are simply absent. Callers matching results to inputs must do so by uid.
          final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserTable _item_1;
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final int _tmpOnline_flag;
            _tmpOnline_flag = _cursor.getInt(_cursorIndexOfOnlineFlag);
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
            // Here the device text is held in _tmpDevice and the converted value in _tmpDeviceTmp.
            // The conversion itself is the same fromData call the other readers make.
            final String _tmpDevice;
            if (_cursor.isNull(_cursorIndexOfDevice)) {
              _tmpDevice = null;
            } else {
              _tmpDevice = _cursor.getString(_cursorIndexOfDevice);
            }
            final DeviceInfo _tmpDeviceTmp;
            _tmpDeviceTmp = deviceConverter.fromData(_tmpDevice);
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
            _item_1 = new UserTable(_tmpUid,_tmpOnline_flag,_tmpAbi,_tmpBai,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBas,_tmpBatId,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpPrettyEtm,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskGrade,_tmpRegion,_tmpSets,_tmpSm,_tmpLabels,_tmpDeviceTmp,_tmpLut,_tmpOfc,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, continuation);
  }



  /**
   * Suspend count of rows with friend = 1.
   */
  @Override
  public Object countFriends(final Continuation<? super Integer> continuation) {
    // COUNT(*) without GROUP BY always yields exactly one row with a non-NULL value, so
    // moveToFirst succeeds. An empty table gives 0, not null.
    final String _sql = "SELECT COUNT(*) FROM user_info WHERE friend = 1";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _stmt.release();
        }
      }
    }, continuation);
  }



  /**
   * Blocking read of the vip value for one uid, boxed so a missing row can be reported as null.
   */
  @Override
  public Long getVip(final long uid) {
    final String _sql = "SELECT vip FROM user_info WHERE uid = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    // Binds the uid straight into index 1 without the _argIndex local used elsewhere; the effect
    // is the same.
    _stmt.bindLong(1, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final Long _result;
      // Same outcomes as getOfc: a missing row and a NULL column both give null, and any stored
      // number, 0 included, is returned as is.
      if(_cursor.moveToFirst()) {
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
      _stmt.release();
    }
  }



  /**
   * Blocking fetch of one full row by uid, or null when there is none.
   */
  @Override
  public UserTable getUserById(final long uid) {
    final String _sql = "SELECT * FROM user_info WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name even though only one row is read, because SELECT * fixes no
      // order.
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
      // moveToFirst reads only the first matching row, so any further rows with the same uid are
      // ignored. An empty result leaves _result null.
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
        final DeviceInfo _tmpDeviceInfo;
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
        _result = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpAbi,_tmpBai,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBas,_tmpBat_id,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpPrettyEtm,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskGrade,_tmpRegion,_tmpSets,_tmpSm,_tmpLabels,_tmpDeviceInfo,_tmpLut,_tmpOfc,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }



  /**
   * Suspend list of full rows with friend = 1 and secret = 1; getSecretFriendIds returns just
   * their uids.
   */
  @Override
  public Object listSecretFriends(final Continuation<? super List<UserTable>> $completion) {
    final String _sql = "SELECT `user_info`.`uid` AS `uid`, `user_info`.`online_flag` AS `online_flag`, `user_info`.`abi` AS `abi`, `user_info`.`bai` AS `bai`, `user_info`.`ti` AS `ti`, `user_info`.`to` AS `to`, `user_info`.`da` AS `da`, `user_info`.`abs` AS `abs`, `user_info`.`bas` AS `bas`, `user_info`.`bat_id` AS `bat_id`, `user_info`.`nick` AS `nick`, `user_info`.`npy` AS `npy`, `user_info`.`alias` AS `alias`, `user_info`.`apy` AS `apy`, `user_info`.`gender` AS `gender`, `user_info`.`avatar` AS `avatar`, `user_info`.`top` AS `top`, `user_info`.`mute` AS `mute`, `user_info`.`burn` AS `burn`, `user_info`.`friend` AS `friend`, `user_info`.`black` AS `black`, `user_info`.`secret` AS `secret`, `user_info`.`switches` AS `switches`, `user_info`.`phone` AS `phone`, `user_info`.`email` AS `email`, `user_info`.`ctm` AS `ctm`, `user_info`.`mtm` AS `mtm`, `user_info`.`friendTime` AS `friendTime`, `user_info`.`status` AS `status`, `user_info`.`category` AS `category`, `user_info`.`signature` AS `signature`, `user_info`.`background` AS `background`, `user_info`.`birthday` AS `birthday`, `user_info`.`pretty_etm` AS `pretty_etm`, `user_info`.`vip` AS `vip`, `user_info`.`grade` AS `grade`, `user_info`.`tags` AS `tags`, `user_info`.`riskGrade` AS `riskGrade`, `user_info`.`region` AS `region`, `user_info`.`sets` AS `sets`, `user_info`.`sm` AS `sm`, `user_info`.`labels` AS `labels`, `user_info`.`device` AS `device`, `user_info`.`lut` AS `lut`, `user_info`.`ofc` AS `ofc`, `user_info`.`frInFlag` AS `frInFlag`, `user_info`.`cirDyBg` AS `cirDyBg`, `user_info`.`links` AS `links`, `user_info`.`rstm` AS `rstm`, `user_info`.`info` AS `info` FROM user_info WHERE friend = 1 AND secret = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This signal is tied to the calling coroutine so that cancelling the coroutine can cancel the
    // __db work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserTable>>() {
      @Override
      public List<UserTable> call() throws Exception {
        // The __db and converter are reached through static accessors on the outer class
        // rather than directly from this anonymous callable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The positions are copied into named locals so the reads below match the name-based
          // readers line for line. They are constants from the select list: 0 for uid through 49
          // for info.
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
            final DeviceInfo _tmpDeviceInfo;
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
            _item = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpAbi,_tmpBai,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBas,_tmpBat_id,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpPrettyEtm,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskGrade,_tmpRegion,_tmpSets,_tmpSm,_tmpLabels,_tmpDeviceInfo,_tmpLut,_tmpOfc,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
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

  /**
   * Suspend read of every row in user_info, friends and non-friends alike, with no filter and no
   * ordering. The whole table ends up in one list.
   */
  @Override
  public Object getAllSuspend(final Continuation<? super List<UserTable>> $completion) {
    // Columns are listed one by one with aliases so their positions are fixed at 0 to 49, in this
    // order. Reordering, adding or removing a column here means updating the index constants below
    // and the constructor call to match.
    final String _sql = "SELECT `user_info`.`uid` AS `uid`, `user_info`.`online_flag` AS `online_flag`, `user_info`.`abi` AS `abi`, `user_info`.`bai` AS `bai`, `user_info`.`ti` AS `ti`, `user_info`.`to` AS `to`, `user_info`.`da` AS `da`, `user_info`.`abs` AS `abs`, `user_info`.`bas` AS `bas`, `user_info`.`bat_id` AS `bat_id`, `user_info`.`nick` AS `nick`, `user_info`.`npy` AS `npy`, `user_info`.`alias` AS `alias`, `user_info`.`apy` AS `apy`, `user_info`.`gender` AS `gender`, `user_info`.`avatar` AS `avatar`, `user_info`.`top` AS `top`, `user_info`.`mute` AS `mute`, `user_info`.`burn` AS `burn`, `user_info`.`friend` AS `friend`, `user_info`.`black` AS `black`, `user_info`.`secret` AS `secret`, `user_info`.`switches` AS `switches`, `user_info`.`phone` AS `phone`, `user_info`.`email` AS `email`, `user_info`.`ctm` AS `ctm`, `user_info`.`mtm` AS `mtm`, `user_info`.`friendTime` AS `friendTime`, `user_info`.`status` AS `status`, `user_info`.`category` AS `category`, `user_info`.`signature` AS `signature`, `user_info`.`background` AS `background`, `user_info`.`birthday` AS `birthday`, `user_info`.`pretty_etm` AS `pretty_etm`, `user_info`.`vip` AS `vip`, `user_info`.`grade` AS `grade`, `user_info`.`tags` AS `tags`, `user_info`.`riskGrade` AS `riskGrade`, `user_info`.`region` AS `region`, `user_info`.`sets` AS `sets`, `user_info`.`sm` AS `sm`, `user_info`.`labels` AS `labels`, `user_info`.`device` AS `device`, `user_info`.`lut` AS `lut`, `user_info`.`ofc` AS `ofc`, `user_info`.`frInFlag` AS `frInFlag`, `user_info`.`cirDyBg` AS `cirDyBg`, `user_info`.`links` AS `links`, `user_info`.`rstm` AS `rstm`, `user_info`.`info` AS `info` FROM user_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This signal is tied to the calling coroutine so that cancelling the coroutine can cancel the
    // __db work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserTable>>() {
      @Override
      public List<UserTable> call() throws Exception {
        // The __db and converter are reached through static accessors on the outer class
        // rather than directly from this anonymous callable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // Presized from the full table's row count; an empty table returns an empty list.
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
            final DeviceInfo _tmpDeviceInfo;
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
            _item = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpAbi,_tmpBai,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBas,_tmpBat_id,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpPrettyEtm,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskGrade,_tmpRegion,_tmpSets,_tmpSm,_tmpLabels,_tmpDeviceInfo,_tmpLut,_tmpOfc,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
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



  /**
   * Suspend list of all friend rows, whatever their secret or bai values. getFriends is its
   * blocking counterpart with the same WHERE friend = 1.
   */
  @Override
  public Object getFriendsAsync(Continuation<? super List<UserTable>> $completion) {
    // The same aliased 50-column select list as the other fixed-position readers, filtered only by
    // friend = 1.
    final String _sql = "SELECT `user_info`.`uid` AS `uid`, `user_info`.`online_flag` AS `online_flag`, `user_info`.`abi` AS `abi`, `user_info`.`bai` AS `bai`, `user_info`.`ti` AS `ti`, `user_info`.`to` AS `to`, `user_info`.`da` AS `da`, `user_info`.`abs` AS `abs`, `user_info`.`bas` AS `bas`, `user_info`.`bat_id` AS `bat_id`, `user_info`.`nick` AS `nick`, `user_info`.`npy` AS `npy`, `user_info`.`alias` AS `alias`, `user_info`.`apy` AS `apy`, `user_info`.`gender` AS `gender`, `user_info`.`avatar` AS `avatar`, `user_info`.`top` AS `top`, `user_info`.`mute` AS `mute`, `user_info`.`burn` AS `burn`, `user_info`.`friend` AS `friend`, `user_info`.`black` AS `black`, `user_info`.`secret` AS `secret`, `user_info`.`switches` AS `switches`, `user_info`.`phone` AS `phone`, `user_info`.`email` AS `email`, `user_info`.`ctm` AS `ctm`, `user_info`.`mtm` AS `mtm`, `user_info`.`friendTime` AS `friendTime`, `user_info`.`status` AS `status`, `user_info`.`category` AS `category`, `user_info`.`signature` AS `signature`, `user_info`.`background` AS `background`, `user_info`.`birthday` AS `birthday`, `user_info`.`pretty_etm` AS `pretty_etm`, `user_info`.`vip` AS `vip`, `user_info`.`grade` AS `grade`, `user_info`.`tags` AS `tags`, `user_info`.`riskGrade` AS `riskGrade`, `user_info`.`region` AS `region`, `user_info`.`sets` AS `sets`, `user_info`.`sm` AS `sm`, `user_info`.`labels` AS `labels`, `user_info`.`device` AS `device`, `user_info`.`lut` AS `lut`, `user_info`.`ofc` AS `ofc`, `user_info`.`frInFlag` AS `frInFlag`, `user_info`.`cirDyBg` AS `cirDyBg`, `user_info`.`links` AS `links`, `user_info`.`rstm` AS `rstm`, `user_info`.`info` AS `info` FROM user_info WHERE friend = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserTable>>() {
      @Override
      public List<UserTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserTable _item;
            final long _tmpUid;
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
            // Here the int-to-boolean test is written inline instead of through a temporary. The
            // rule is unchanged: nonzero means true.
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
            // The device text from position 42 becomes _tmpConvertedDevice through fromData, then
            // fills the 43rd constructor slot.
            _tmpConvertedDevice = deviceConverter.fromData(_tmpDevice);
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
            _item = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpAbi,_tmpBai,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBas,_tmpBatId,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpPrettyEtm,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskGrade,_tmpRegion,_tmpSets,_tmpSm,_tmpLabels,_tmpConvertedDevice,_tmpLut,_tmpOfc,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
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



  /**
   * Suspend counterpart of getUserById, with the same query and the same null result when the uid
   * is absent.
   */
  @Override
  public Object getUserByIdAsync(final long uid, Continuation<? super UserTable> $completion) {
    final String _sql = "SELECT * FROM user_info WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserTable>() {
      @Override
      public UserTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // Only the first row becomes a UserTable; with no row the continuation resumes with
          // null.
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
            _tmpConvertedDevice = deviceConverter.fromData(_tmpDevice);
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



  /**
   * Blocking read of pretty_etm for one uid, the column the insert binder fills from
   * getPrettyExpireTm().
   */
  @Override
  public Long getPrettyEtm(final long uid) {
    final String _sql = "SELECT pretty_etm FROM user_info WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // Returns null for a missing row or a NULL column. Otherwise it returns the stored long,
      // which may be 0.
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



  /**
   * Suspend list of friend rows whose bai is other than 1 and whose status is exactly 0.
   * updateUserStatus is the write that moves a row into or out of this result.
   */
  @Override
  public Object listActiveFriendsExcludingBai(
      Continuation<? super List<UserTable>> continuation) {
    // Adds status = 0 to the WHERE clause of listFriendsExcludingBai; the select list and
    // positions are unchanged.
    final String _sql = "SELECT `user_info`.`uid` AS `uid`, `user_info`.`online_flag` AS `online_flag`, `user_info`.`abi` AS `abi`, `user_info`.`bai` AS `bai`, `user_info`.`ti` AS `ti`, `user_info`.`to` AS `to`, `user_info`.`da` AS `da`, `user_info`.`abs` AS `abs`, `user_info`.`bas` AS `bas`, `user_info`.`bat_id` AS `bat_id`, `user_info`.`nick` AS `nick`, `user_info`.`npy` AS `npy`, `user_info`.`alias` AS `alias`, `user_info`.`apy` AS `apy`, `user_info`.`gender` AS `gender`, `user_info`.`avatar` AS `avatar`, `user_info`.`top` AS `top`, `user_info`.`mute` AS `mute`, `user_info`.`burn` AS `burn`, `user_info`.`friend` AS `friend`, `user_info`.`black` AS `black`, `user_info`.`secret` AS `secret`, `user_info`.`switches` AS `switches`, `user_info`.`phone` AS `phone`, `user_info`.`email` AS `email`, `user_info`.`ctm` AS `ctm`, `user_info`.`mtm` AS `mtm`, `user_info`.`friendTime` AS `friendTime`, `user_info`.`status` AS `status`, `user_info`.`category` AS `category`, `user_info`.`signature` AS `signature`, `user_info`.`background` AS `background`, `user_info`.`birthday` AS `birthday`, `user_info`.`pretty_etm` AS `pretty_etm`, `user_info`.`vip` AS `vip`, `user_info`.`grade` AS `grade`, `user_info`.`tags` AS `tags`, `user_info`.`riskGrade` AS `riskGrade`, `user_info`.`region` AS `region`, `user_info`.`sets` AS `sets`, `user_info`.`sm` AS `sm`, `user_info`.`labels` AS `labels`, `user_info`.`device` AS `device`, `user_info`.`lut` AS `lut`, `user_info`.`ofc` AS `ofc`, `user_info`.`frInFlag` AS `frInFlag`, `user_info`.`cirDyBg` AS `cirDyBg`, `user_info`.`links` AS `links`, `user_info`.`rstm` AS `rstm`, `user_info`.`info` AS `info` FROM user_info WHERE friend = 1 AND (bai != 1) AND status = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserTable>>() {
      @Override
      public List<UserTable> call() throws Exception {
        // The __db is reached through an accessor because this code runs inside an anonymous
        // inner class. The cursor is closed in the finally block below, on every path.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          // _cursorIndexOfRiskgrade differs in spelling from other readers but holds position 37,
          // riskGrade, and fills the same constructor slot.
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
            _tmpDevice = deviceConverter.fromData(_tmp_4);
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
            _item = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpAbi,_tmpBai,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBas,_tmpBatId,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpPrettyEtm,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskgrade,_tmpRegion,_tmpSets,_tmpSm,_tmpLabels,_tmpDevice,_tmpLut,_tmpOfc,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }



  /**
   * Blocking substring search over friend rows whose bai is not 1, matching five text columns.
   * searchFriendsExcludingBaiLimited is the same search with a row cap.
   */
  @Override
  public List<UserTable> searchFriendsExcludingBai(String keyword) {
    // Split across four string literals that concatenate into one statement: (friend = 1) AND (bai
    // != 1) AND five LIKE tests joined by or. Each break falls between tokens or inside
    // whitespace, so the joined SQL reads as a single valid statement.
    final String _sql = "SELECT * FROM user_info WHERE (friend = 1) AND (" +
            "bai != 1) AND ((nick LIKE '%' || ? || '%') or (npy LIKE '%' || ? || '%') or" +
            " (alias LIKE '%' || ? || '%') or (apy LIKE '%' || ? || '%') or (bat_id LIKE '%' || ?" +
            " || '%'))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // As in the suspend searches, a null keyword makes every pattern NULL, and the list comes back
    // empty.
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
    // Room also refuses it on the main thread unless the __db allows main-thread queries.
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread, and the list is complete when this method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
        _tmpDevice = deviceConverter.fromData(_tmp_4);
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
        _item = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpAbi,_tmpBai,_tmpTi,_tmpTo,_tmpDa,_tmpAbs,_tmpBas,_tmpBatId,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpCtm,_tmpMtm,_tmpFriendTime,_tmpStatus,_tmpCategory,_tmpSignature,_tmpBackground,_tmpBirthday,_tmpPrettyEtm,_tmpVip,_tmpGrade,_tmpTags,_tmpRiskgrade,_tmpRegion,_tmpSets,_tmpSm,_tmpLabels,_tmpDevice,_tmpLut,_tmpOfc,_tmpFrInFlag,_tmpCirDyBg,_tmpLinks,_tmpRstm,_tmpInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }



    /**
     * Blocking list of every friend row, the synchronous form of getFriendsAsync.
     */
    @Override
    public List<UserTable> getFriends() {
        final String _sql = "SELECT `user_info`.`uid` AS `uid`, `user_info`.`online_flag` AS `online_flag`, `user_info`.`abi` AS `abi`, `user_info`.`bai` AS `bai`, `user_info`.`ti` AS `ti`, `user_info`.`to` AS `to`, `user_info`.`da` AS `da`, `user_info`.`abs` AS `abs`, `user_info`.`bas` AS `bas`, `user_info`.`bat_id` AS `bat_id`, `user_info`.`nick` AS `nick`, `user_info`.`npy` AS `npy`, `user_info`.`alias` AS `alias`, `user_info`.`apy` AS `apy`, `user_info`.`gender` AS `gender`, `user_info`.`avatar` AS `avatar`, `user_info`.`top` AS `top`, `user_info`.`mute` AS `mute`, `user_info`.`burn` AS `burn`, `user_info`.`friend` AS `friend`, `user_info`.`black` AS `black`, `user_info`.`secret` AS `secret`, `user_info`.`switches` AS `switches`, `user_info`.`phone` AS `phone`, `user_info`.`email` AS `email`, `user_info`.`ctm` AS `ctm`, `user_info`.`mtm` AS `mtm`, `user_info`.`friendTime` AS `friendTime`, `user_info`.`status` AS `status`, `user_info`.`category` AS `category`, `user_info`.`signature` AS `signature`, `user_info`.`background` AS `background`, `user_info`.`birthday` AS `birthday`, `user_info`.`pretty_etm` AS `pretty_etm`, `user_info`.`vip` AS `vip`, `user_info`.`grade` AS `grade`, `user_info`.`tags` AS `tags`, `user_info`.`riskGrade` AS `riskGrade`, `user_info`.`region` AS `region`, `user_info`.`sets` AS `sets`, `user_info`.`sm` AS `sm`, `user_info`.`labels` AS `labels`, `user_info`.`device` AS `device`, `user_info`.`lut` AS `lut`, `user_info`.`ofc` AS `ofc`, `user_info`.`frInFlag` AS `frInFlag`, `user_info`.`cirDyBg` AS `cirDyBg`, `user_info`.`links` AS `links`, `user_info`.`rstm` AS `rstm`, `user_info`.`info` AS `info` FROM user_info WHERE friend = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are read by their position in the select list above.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfOnlineFlag = 1;
            // Some locals carry names unlike the column names, for example
            // _cursorIndexOfTerminalCode at position 2 and _cursorIndexOfPayLoad at 46. Only the
            // numbers matter; they follow the select list exactly, where 2 is abi and 46 is
            // cirDyBg.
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
            final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UserTable _item;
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
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfDevices)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfDevices);
                }
                _tmpDevices = deviceConverter.fromData(_tmp_4);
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
                // Positional constructor call in the usual column order. _tmpTerminalCode and
                // _tmpAis fill the abi and bai slots, and _tmpVBack fills the info slot.
                _item = new UserTable(_tmpUid,_tmpOnlineFlag,_tmpTerminalCode,_tmpAis,_tmpTi,_tmpT0,_tmpI0,_tmpAbs,_tmpBas,_tmpBatId,_tmpNick,_tmpNpy,_tmpAlias,_tmpApy,_tmpGender,_tmpAvatar,_tmpTop,_tmpMute,_tmpBurn,_tmpFriend,_tmpBlack,_tmpSecret,_tmpSwitches,_tmpPhone,_tmpEmail,_tmpClientTm,_tmpEditTm,_tmpFriendTm,_tmpWearStatus,_tmpGcat,_tmpGdesc,_tmpGback,_tmpBday,_tmpEtmForPretty,_tmpIsVip,_tmpUserLevel,_tmpTags,_tmpRiskGrade,_tmpRegion,_tmpSets,_tmpSpecialMark,_tmpLabels,_tmpDevices,_tmpLut,_tmpOfc,_tmpFriendLastInFlagTime,_tmpPayLoad,_tmpTLink,_tmpRstm,_tmpVBack);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }



    /**
     * Suspend form of getMutedUserIds with the identical query; both return uids for mute = 1
     * only.
     */
    @Override
    public Object getMutedUserIdsAsync(Continuation<? super List<Long>> $completion) {
        final String _sql = "SELECT uid FROM user_info  WHERE mute = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Long _item;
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



    /**
     * Blocking search identical to searchFriendsExcludingBai but capped at limit rows.
     */
    @Override
    public List<UserTable> searchFriendsExcludingBaiLimited(final String searchText,
                                                            final int limit) {
        // There is no ORDER BY, so when more rows match than limit allows, the query does not
        // define which ones are returned.
        final String _sql = "SELECT * FROM user_info WHERE (friend = 1) AND (bai != 1) AND ((nick LIKE '%' || ? || '%') or (npy LIKE '%' || ? || '%') or (alias LIKE '%' || ? || '%') or (apy LIKE '%' || ? || '%') or (bat_id LIKE '%' || ? || '%')) LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        // Literal indexes take the place of the _argIndex counter. Indexes 1 to 5 are the five
        // LIKE patterns, all taking searchText.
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
        // limit fills the sixth placeholder, the one after LIMIT. SQLite treats a negative limit
        // as no limit at all and 0 as no rows, so limit = -1 returns every match and limit = 0
        // returns an empty list.
        _statement.bindLong(6, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Name lookups with renamed locals: _cursorIndexOfAis resolves bai and
            // _cursorIndexOfVBack resolves info.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfOnlineFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "online_flag");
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
                // The temporaries here are numbered _tmp_4 to _tmp_8, a naming difference only.
                // top, friend, black and secret still become true for any nonzero value.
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
                _tmpDevices = deviceConverter.fromData(_tmp_8);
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



  /**
   * Suspend write of status for one uid.
   */
  public Object updateUserStatus(final long userId, final int status,
      Continuation<? super Unit> continuation) {
    // true asks Room for its transaction executor. The transaction itself is still opened
    // explicitly inside the callable, and the shared statement is acquired there as well.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserStatus.acquire();
        int _argIndex = 1;
        // status goes to index 1 and userId to index 2, the order of SET status = ? WHERE uid = ?.
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Returning Unit from inside try still runs the finally block. It ends the transaction,
          // committing it, and releases the statement before execute resumes the caller.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateUserStatus.release(_stmt);
        }
      }
    }, continuation);
  }



  /**
   * Suspend insert-or-replace of one UserTable, the coroutine counterpart of insertBlocking.
   */
  @Override
  public Object insertSuspend(final UserTable user, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A row with the same key is replaced whole. If insert throws, the transaction is rolled
          // back and the exception reaches the caller through execute.
          __insertionAdapterOfUserTable.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }



  /**
   * Suspend full-row update by uid, the coroutine counterpart of updateBlocking.
   */
  @Override
  public Object updateSuspend(final UserTable user, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A uid not in the table changes nothing and the call still completes normally.
          __updateAdapterOfUserTable.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }



  /**
   * Suspend write of grade and region together for one uid.
   */
  @Override
  public Object setGradeAndRegion(final long userId, final long gradeId, final String regionName,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGradeRegion.acquire();
        int _argIndex = 1;
        // gradeId goes to index 1, regionName to 2 and userId to 3, matching SET grade = ?, region
        // = ? WHERE uid = ?.
        _stmt.bindLong(_argIndex, gradeId);
        _argIndex = 2;
        // A null regionName stores NULL in region, which readers return as a null String.
        if (regionName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, regionName);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateGradeRegion.release(_stmt);
        }
      }
    }, continuation);
  }



  /**
   * Suspend delete of every row in user_info, friends and non-friends.
   */
  @Override
  public Object clearAllSuspend(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsers.acquire();
        __db.beginTransaction();
        try {
          // One DELETE without WHERE inside one transaction, so either all rows go or, on failure,
          // none do.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllUsers.release(_stmt);
        }
      }
    }, continuation);
  }



  /**
   * Suspend delete of friend rows only, through __preparedStmtOfDeleteAll. Rows whose friend flag
   * is anything other than 1 remain.
   */
  @Override
  public Object deleteFriends(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt =
            __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The number of rows removed is discarded; a table with no friends completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }



  /**
   * Suspend insert-or-replace of a whole collection in one transaction.
   */
  @Override
  public Object insertAllSuspend(final Collection<? extends UserTable> users,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds and executes its one compiled statement once per element. If any
          // element fails, setTransactionSuccessful is skipped and every insert of this call is
          // rolled back. An empty collection commits an empty transaction. Two elements with the
          // same key leave the later one stored, since each insert replaces the last.
          __insertionAdapterOfUserTable.insert(users);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }



  /**
   * Suspend update of a collection of rows by uid, in one transaction.
   */
  @Override
  public Object updateAllSuspend(final Collection<? extends UserTable> users,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update once per element and sums the counts, which are dropped
          // here. Elements whose uid is absent match no row and change nothing, and a failure in
          // any element rolls back all of them.
          __updateAdapterOfUserTable.handleMultiple(users);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspend write of mute for one uid.
   */
  @Override
  public Object setMute(final long uid, final int on, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMute.acquire();
        int _argIndex = 1;
        // on is stored as given. Only a value of 1 makes the uid appear in getMutedUserIds and
        // getMutedUserIdsAsync, so on = 2 is stored but not listed.
        _stmt.bindLong(_argIndex, on);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateMute.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Suspend reset of mute to 0 on every row.
   */
  @Override
  public Object clearMutes(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMute_1.acquire();
        __db.beginTransaction();
        try {
          // After this commits, getMutedUserIds returns an empty list until setMute stores 1 again
          // for some uid.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateMute_1.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns the converter classes Room must be given from outside. The list is empty because this
   * class creates its DeviceConverter itself with new.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
