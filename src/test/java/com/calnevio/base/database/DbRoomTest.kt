package com.calnevio.base.database

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import com.calnevio.base.database.entity.AccountManageTable
import com.calnevio.base.database.entity.ConversationSingleTable
import com.calnevio.base.database.entity.UserTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The user's message database and the account database, opened by DbRoom through the WCDB
 * stand-in on Robolectric's SQLite.
 */
@RunWith(RobolectricTestRunner::class)
class DbRoomTest {

    @Before
    fun setUp() {
        DbRoom.setAppContext(ApplicationProvider.getApplicationContext())
    }

    private fun message(text: String) = ConversationSingleTable(
        key = 1001L, mid = byteArrayOf(1, 2, 3), owner = 7L, fromUid = 7L, toUid = 42L,
        mt = 1, type = 1, textContent = text
    )

    /**
     * A single-chat message saved in user 42's database comes back by its hash and in the
     * owner's recent page; saving the same hash again keeps the stored row (INSERT OR IGNORE).
     * The database comes open (under DbRoom's lock), so a logout's close never meets an open half
     * done on another thread (the two waited for each other).
     */
    @Test
    fun messageSavedAndReadBack() = runBlocking {
        assertTrue(DbRoom.getDatabase(42L)!!.isOpen)
        val dao = DbRoom.getDatabase(42L)!!.conversationSingleDao()
        dao.insertSuspend(message("hello"))
        dao.insertSuspend(message("again"))

        val stored = dao.getUnburnedByHash(1001L)
        assertEquals("hello", stored?.textContent)
        assertEquals(listOf(1001L), dao.queryRecentMessages(7L, 10).map { it.key })
        assertNull(DbRoom.getDatabase(0L))
    }

    /**
     * A stored user's vip sets are read back by its uid, as a group member without group info
     * shows them.
     */
    @Test
    fun vipSetsReadByUid() = runBlocking {
        val dao = DbRoom.getDatabase(42L)!!.userDao()
        dao.insertSuspend(UserTable(uid = 7L, vip = 3L, sets = byteArrayOf(5, 6)))

        assertArrayEquals(byteArrayOf(5, 6), withContext(Dispatchers.IO) { dao.getVipBySets(7L) })
    }

    /**
     * Accounts come back newest login first; only those that logged in strictly before a time
     * count as stale, and an unknown uid reads as null.
     */
    @Test
    fun accountsListedByLastLogin() = runBlocking {
        val dao = Dao.getAccountManageDao()
        dao.insertSuspend(AccountManageTable(uid = 1L, lastLoginTm = 100L, token = "a"))
        dao.insertSuspend(AccountManageTable(uid = 2L, lastLoginTm = 200L, token = "b"))

        assertEquals(listOf(2L, 1L), dao.loadRecentAccounts(5).map { it.uid })
        assertEquals(listOf(1L), dao.getAccountsLoggedInBefore(200L).map { it.uid })
        assertNull(dao.getAccountByUid(3L))
    }

    /**
     * A database at version 49 upgraded step by step to 54: 49→50 adds user_info's links column,
     * so 53→54's add of it again leaves the upgrade going (it threw, and the database never opened).
     */
    @Test
    fun upgradeFrom49Through54KeepsTheLinksColumn() {
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
                .name(null)
                .callback(object : SupportSQLiteOpenHelper.Callback(49) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        db.execSQL("CREATE TABLE `user_info` (`uid` INTEGER PRIMARY KEY NOT NULL)")
                    }

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build()
        )
        val db = helper.writableDatabase
        listOf(MigrationFrom49To50(), MigrationFrom50To51(), MigrationFrom51To52(), MigrationFrom52To53(),
            MigrationFrom53To54()).forEach { it.migrate(db) }

        val columns = db.query("PRAGMA table_info(`user_info`)").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("name")) else null }.toList()
        }
        assertEquals(1, columns.count { it == "links" })
        helper.close()
    }
}
