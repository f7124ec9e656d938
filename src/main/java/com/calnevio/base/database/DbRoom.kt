package com.calnevio.base.database

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.imp.TopGetter
import com.calnevio.base.message.SecretFriends
import com.calnevio.base.message.remind.RemindScheduler
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.expand.longToBytes
import com.calnevio.utils.thread.ThreadUtils
import com.blankj.utilcode.util.EncryptUtils
import com.tencent.wcdb.database.SQLiteCipherSpec
import com.tencent.wcdb.room.db.WCDBOpenHelperFactory
import com.dorlarix.basic.constans.BasicConstants
import com.dorlarix.basic.ext.tryLogOrNull
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import kotlinx.coroutines.runBlocking

/**
 * Keeps one per-user encrypted database open at a time, plus a separate account database; each has
 * its own lock.
 */
object DbRoom {

    /** This object, for callers that write `DbRoom.instance`. */
    val instance: DbRoom get() = this

    /**
     * Id the open database was built for, or 0 when none is open. getDatabase compares against it
     * to decide whether to reopen.
     */
    private var lastOpenedId: Long = 0 // db was opened with
    /**
     * Must be set through setAppContext before any database is built, or reading it throws.
     */
    private lateinit var appContext: Application
    private val lock = Any()
    private val accountLock = Any()

    @Volatile
    private var database: AppDatabase? = null

    @Volatile
    private var accountDatabase: DbAccount? = null

    /**
     * Room chains these by start and end version, so jumps such as 47 to 49 sit beside the single
     * steps. A stored version with no path to the current one fails to open: the steps from 24 to
     * 43 lost their statements and are out of the build, so a database stored at 24 to 43 does.
     */
    private val migrations = arrayOf(
        MigrationFrom1To2(),
        MigrationFrom2To3(),
        MigrationFrom3To4(),
        MigrationFrom4To5(),
        MigrationFrom5To6(),
        MigrationFrom6To7(),
        MigrationFrom7To8(),
        MigrationFrom8To9(),
        MigrationFrom9To10(),
        MigrationFrom10To11(),
        MigrationFrom11To12(),
        MigrationFrom12To13(),
        MigrationFrom13To14(),
        MigrationFrom14To15(),
        MigrationFrom15To16(),
        MigrationFrom16To17(),
        MigrationFrom17To18(),
        MigrationFrom18To19(),
        MigrationFrom19To20(),
        MigrationFrom20To21(),
        MigrationFrom21To22(),
        MigrationFrom22To23(),
        MigrationFrom23To24(),
        MigrationFrom44To45(),
        MigrationFrom45To46(),
        MigrationFrom46To47(),
        MigrationFrom47To49(),
        MigrationFrom49To50(),
        MigrationFrom50To51(),
        MigrationFrom51To52(),
        MigrationFrom52To53(),
        MigrationFrom53To54(),
        MigrationFrom54To55(),
        MigrationFrom55To58(),
        MigrationFrom58To59(),
        MigrationFrom59To60(),
        MigrationFrom60To63(),
        MigrationFrom63To65(),
        MigrationFrom65To66(),
    )

    /**
     * onOpen runs on the opening thread. Cache loading is posted to the UI thread and from there
     * handed to background executors.
     */
    private val sqlCallback = object : RoomDatabase.Callback() {
        override fun onOpen(db: SupportSQLiteDatabase) {
            super.onOpen(db)
            LogUtil.logWtf("==> Database has been opened.")
            ThreadUtils.postToUiThread(this::onOpenedTask)
        }

        private fun onOpenedTask() {
            initOnDatabaseOpened()
        }
    }

    /**
     * The account database has no migrations, so raising its version needs entries here.
     */
    private val emptyMigrations: Array<Migration> = arrayOf()

    /**
     * Each loader is wrapped on its own, so the later ones still run if tryLogOrNull catches a
     * failure in an earlier one.
     */
    private fun initCaches() {
        tryLogOrNull { SecretFriends.clear3() }
        tryLogOrNull { TopGetter.loadTopAsync() }
        tryLogOrNull { DbRoom.initOnDatabaseOpened3() }
        tryLogOrNull { ConversationHelper.loadAllIgnoreUser() }
        tryLogOrNull { UserCache.preloadMemory() }
        tryLogOrNull { GroupCache.preloadAll() }
    }

    /**
     * Refills SecretFriends, which initCaches has just cleared, from the opened user table.
     */
    private fun initOnDatabaseOpened3() {
        val uids = runBlocking { Dao.getUserDao()?.getSecretFriendIds() } ?: return
        SecretFriends.addUids(*uids.toLongArray())
    }

    private fun scheduleReminders() {
        RemindScheduler.reloadAllRemindFromCache()
    }

    private fun closeDatabaseFromUi() {
        closeDatabase()
    }

    /**
     * The uid comes from SpUserHelper, then ApiDelegate, then BasicConstants, and the first
     * positive value wins. If none is positive, the open database is closed and null is returned.
     */
    fun getCurrentDatabase(): AppDatabase? {
        val sid = SpUserHelper.getUid()
        var uid = if (sid > 0) sid else ApiDelegate.getUid()
        if (uid <= 0L) uid = BasicConstants.userId
        if (uid <= 0L) {
            // 如果会话不存在，则关闭数据库
            closeDatabaseOnUiThread()
            return null
        }

        return getDatabase(uid)
    }

    /**
     * A non-positive id returns null and leaves the open database alone. A different id closes the
     * current database and builds a new one. The same id returns the cached instance.
     */
    fun getDatabase(databaseId: Long): AppDatabase? {
        if (databaseId <= 0L) return null

        val db: AppDatabase? = synchronized(lock) { if (database == null) {
            synchronized(lock) {
                if (database == null) {
                    database = buildDatabase(databaseId)
                }
            }
            lastOpenedId = databaseId
            database
        } else {
            if (lastOpenedId != databaseId) {
                // The old file is closed before the next one is built, so only one user's database
                // is held.
                closeDatabase()
                synchronized(lock) { database = buildDatabase(databaseId) }
                lastOpenedId = databaseId
                database
            } else {
                database
            }
        } }
        return db
    }

    /**
     * Double-checked under accountLock. The field is volatile, so other threads see the built
     * instance. Nothing here closes it.
     */
    fun getAccountDatabase(): DbAccount {
        if (accountDatabase == null) {
            synchronized(accountLock) {
                if (accountDatabase == null) {
                    accountDatabase = buildAccountDatabase()
                }
            }
        }
        // The field is a mutable var, so it cannot be smart-cast and needs this check.
        return checkNotNull(accountDatabase)
    }

    private fun closeDatabase() {
        synchronized(lock) {
            database?.close()
            database = null
            // With the id reset, the next getDatabase takes the first-open path.
            lastOpenedId = 0L
        }
    }

    private fun initOnDatabaseOpened() {
        // The two tasks run in parallel with no order between caches and reminders.
        AsyncTaskExecutors.getUnboundedExecutor().execute { initCaches() }
        AsyncTaskExecutors.getUnboundedExecutor().execute { scheduleReminders() }
    }

    private fun buildDatabase(databaseId: Long): AppDatabase {
        val name = getDatabaseName(databaseId)
        // The passphrase is derived only from the id, so the same id always yields the same key
        // and reopens its file. Changing the hash or these arguments leaves existing files
        // unreadable.
        val pubKeyHash = IdUtils.hash32(databaseId.longToBytes()).toString()

        // 数据库使用 wcdb 的 openHelper 和 加密器。
        val passphrase = EncryptUtils.encryptMD5ToString(pubKeyHash, databaseId.toString())
        // Page size and KDF iterations must match the values the file was created with, or it
        // cannot be decrypted.
        val cipherSpec = SQLiteCipherSpec()
            .setPageSize(4096)
            .setKDFIteration(64000)
        val openHelperFactory = WCDBOpenHelperFactory()
            .passphrase(passphrase.toByteArray())
            .cipherSpec(cipherSpec) // override cipher spec
            .asyncCheckpointEnabled(true)

        return Room.databaseBuilder(appContext.applicationContext, AppDatabase::class.java, name)
            .addMigrations(*migrations)
            .openHelperFactory(openHelperFactory)
            .addCallback(sqlCallback)
            .build()
            // Opened here, under the lock the callers hold, so closeDatabase (which takes that lock)
            // never meets an open half done on another thread: Room's close holds its close lock
            // while it waits for the open helper, and the open waits for that lock in its
            // invalidation setup, so neither went on (seen at a logout before an account switch).
            .also { it.openHelper.writableDatabase }
    }

    private fun buildAccountDatabase(): DbAccount {
        // The name is fixed, so one account file is shared regardless of user.
        val name = "FenneNexAccMaSql.db"
        val pubKeyHash = IdUtils.hash32("fenneNexAccMa".toByteArray()).toString()

        // 数据库使用 wcdb 的 openHelper 和 加密器。
        val passphrase = EncryptUtils.encryptMD5ToString(pubKeyHash, "en_fenneNexAccMa")
        val cipherSpec = SQLiteCipherSpec()
            .setPageSize(4096)
            .setKDFIteration(64000)
        val openHelperFactory = WCDBOpenHelperFactory()
            .passphrase(passphrase.toByteArray())
            .cipherSpec(cipherSpec) // override cipher spec
            .asyncCheckpointEnabled(true)

        // No callback is added, so opening this database does not start cache loading.
        return Room.databaseBuilder(appContext.applicationContext, DbAccount::class.java, name)
            .addMigrations(*emptyMigrations)
            .openHelperFactory(openHelperFactory)
            .build()
    }

    /**
     * Closing is posted to the UI thread, so the caller does not wait for it.
     */
    fun closeDatabaseOnUiThread() {
        UiUtil.postToUiThread(::closeDatabaseFromUi)
    }

    /**
     * For example, uid 42 gives "FenneNexSql42.db".
     */
    fun getDatabaseName(uid: Long): String {
        return "FenneNexSql${uid}.db"
    }

    /** The same name as getDatabaseName. */
    fun getDbName(uid: Long): String = getDatabaseName(uid)

    fun setAppContext(context: Application) {
        this.appContext = context
    }
}
