/*
 * Installs a prebuilt SQLite word database by copying a given file into the app's database path,
 * then reads word and level rows from it. installDatabase goes through prepareDatabase, which
 * copies with copyDatabaseFile (a stream or channel copy into a cache temp file, then a rename)
 * and, if a file was already there, deletes and recopies it and then stamps localVersion with
 * updateVersion. A helper opened with the same name reads that same path. queryWords turns rows of
 * the words table into WordsEntity values. onCreate only adds a table named after the database
 * when SQLite reports a new database.
 */
package com.calnevio.base.utils.wordsfilter

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import androidx.annotation.WorkerThread
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.ext.tryOrNull
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.Channels
import java.nio.channels.FileChannel
import java.nio.channels.ReadableByteChannel

internal class ComposeWordsDatabaseHelper(
    context: Context,
    private val dbName: String,
    version: Int
) : SQLiteOpenHelper(context, dbName, null, version) {
    override fun onCreate(db: SQLiteDatabase?) {
        db ?: return
        //创建一张表
        createTable(db)
    }

    /**
     * Does nothing when the version changes, so an existing file and its table are left as they
     * are.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {

    }

    //建表(如果表不存在)
    private fun createTable(db: SQLiteDatabase) {
        //创建表格
        val sql =
            "CREATE TABLE IF NOT EXISTS `$dbName` (`id` INTEGER NOT NULL DEFAULT 0, `word` TEXT NOT NULL DEFAULT '', `level` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))"
        // A failed CREATE is logged and not rethrown, so the helper still opens without the table.
        try {
            db.execSQL(sql)
        } catch (e: Exception) {
            LogUtil.e(e)
        }
    }


    @WorkerThread
    fun queryWords(): List<WordsEntity> {
        // If the database cannot be opened, the caller gets an empty list instead of an exception.
        val db = tryOrNull { readableDatabase } ?: return emptyList()
        val list = mutableListOf<WordsEntity>()
        var cursor: Cursor? = null
        try {
            // Reads the table literally named words, whatever dbName is.
            cursor = db.rawQuery("SELECT * FROM words", null) ?: return emptyList()
            while (cursor.moveToNext()) {
                try {
                    val wordIndex = cursor.getColumnIndex("word")
                    // Rows without a word column, or with a null or empty word, are skipped. A
                    // missing level column yields level 0.
                    if (wordIndex < 0) continue
                    val word = cursor.getString(wordIndex) ?: ""
                    if (word.isEmpty()) continue
                    val levelIndex = cursor.getColumnIndex("level")
                    val level = if (levelIndex >= 0) cursor.getLong(levelIndex) else 0L
                    list.add(WordsEntity(word, level))
                } catch (e: Exception) {
                    LogUtil.e(e)
                }
            }
        } catch (e: Exception) {
            LogUtil.e(e)
            return emptyList()
        } finally {
            tryLogOnly { cursor?.close() }
        }
        return list
    }

    companion object {
        /**
         * @param readableByteChannel 原始数据库的channel
         * @param outChannel 即将生成的数据库channel
         */
        @SuppressLint("LambdaLast")
        @Throws(IOException::class)
        private fun transferChannel(
            readableByteChannel: ReadableByteChannel,
            outChannel: FileChannel
        ) {
            try {
                // On API 23 and lower, the copy uses a 4096-byte stream loop that stops once read
                // returns -1. Newer versions use a single transferFrom starting at position 0,
                // with Long.MAX_VALUE as the byte limit.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                    val inputStream = Channels.newInputStream(readableByteChannel)
                    val outputStream = Channels.newOutputStream(outChannel)
                    val buffer = ByteArray(4096)
                    var bytesRead: Int
                    while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                } else {
                    outChannel.transferFrom(readableByteChannel, 0, Long.MAX_VALUE)
                }
                // Flushes the copied content to storage, without metadata, before the channels are
                // closed.
                outChannel.force(false)
            } finally {
                // Both channels are closed even when the copy throws, so the caller never has to
                // close the input channel.
                readableByteChannel.close()
                outChannel.close()
            }
        }


        /**
         * @param context Context
         * @param databaseFile 即将生成的数据库文件
         * @param copyFromFile 需要拷贝的数据库文件
         * 将数据库拷贝到即将生成的数据库文件中
         */
        @Throws(IOException::class)
        private fun copyDatabaseFile(context: Context, databaseFile: File, copyFromFile: File) {
            //读取原始数据库
            val inChannel =
                FileInputStream(copyFromFile).channel
            //建立输出流
            val intermediate = File.createTempFile("room-copy-helper", ".tmp", context.cacheDir)
            // The copy goes to a temp file first, and the rename below is the only step that puts
            // a file at the target path. A failed copy therefore leaves no partial database there.
            intermediate.deleteOnExit()
            val fos = FileOutputStream(intermediate)
            val output = fos.channel
            transferChannel(inChannel, output)

            //创建即将生成的数据库的根目录
            val parent = databaseFile.parentFile
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw IOException("Failed to create directories for " + databaseFile.absolutePath)
            }

            //数据库拷贝
            if (!intermediate.renameTo(databaseFile)) {
                throw IOException(
                    "Failed to move intermediate file (" + intermediate.absolutePath + ") to"
                            + " destination (" + databaseFile.absolutePath + ")."
                )
            }
        }

        /**
         * Opens the file read-write and sets its SQLite user version inside a transaction. A
         * missing or non-regular file, or a version that already matches, returns without writing.
         * Errors are logged, not thrown.
         */
        private fun updateVersion(version: Int, databaseFile: File) {
            if (!databaseFile.exists() || !databaseFile.isFile) {
                return
            }
            var db: SQLiteDatabase? = null
            try {
                db = SQLiteDatabase.openDatabase(databaseFile.absolutePath, null, SQLiteDatabase.OPEN_READWRITE)
                    ?: return
                if (db.version == version) return
                db.beginTransaction()
                try {
                    db.version = version
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } catch (e: Exception) {
                LogUtil.e(e)
            } finally {
                if (db != null) {
                    tryLogOnly { db?.close() }
                }
            }
        }

        /**
         * @param context Context
         * @param databaseName 原始数据库的名字
         * @param copyFromFile 需要拷贝的数据库文件
         * @param localVersion 数据库版本
         * 数据库准备工作（copy等）
         *
         * 如果本地没有生成数据库文件，则将拷贝数据库文件到本地
         * 如果本地存在数据库，将原来的数据库删除，并且拷贝数据库文件到本地
         */
        private fun prepareDatabase(
            context: Context,
            databaseName: String,
            copyFromFile: File,
            localVersion: Int
        ) {
            // getDatabasePath is the same location SQLiteOpenHelper opens for this name, so
            // queryWords reads whatever is copied here.
            val dbPath: File = context.getDatabasePath(databaseName)
            //第一次安装
            if (!dbPath.exists()) {
                // On a first install, the copy is done without updateVersion, so the file keeps
                // the version stored inside copyFromFile.
                try {
                    copyDatabaseFile(context, dbPath, copyFromFile)
                } catch (e: IOException) {
                    throw RuntimeException("Unable to copy database file.", e)
                }
            } else {
                //删除旧版本的数据库
                if (context.deleteDatabase(databaseName)) {
                    //拷贝数据库文件到本地
                    try {
                        copyDatabaseFile(context, dbPath, copyFromFile)
                    } catch (e: IOException) {
                        //拷贝抛出异常
                        throw RuntimeException("Unable to copy database file.", e)
                    }
                }
                //强制修改数据库的版本号
                updateVersion(localVersion, dbPath)
            }
        }


        /**
         * @param context Context
         * @param dbName 原始数据库的名字
         * @param copyFromFile 需要拷贝的本地数据库文件
         * @param localVersion 数据库版本
         */
        fun installDatabase(context: Context, dbName: String, copyFromFile: File, localVersion: Int) {
            // 数据库准备
            prepareDatabase(context, dbName, copyFromFile, localVersion)
        }

        /**
         * Defaults give an empty word with level 0. queryWords never adds an entity with an empty
         * word.
         */
        data class WordsEntity(val word: String = "", val level: Long = 0L)
    }

}
