// Stand-in for WCDB's Room open-helper factory (com.tencent.wcdb:room): WCDB is native SQLCipher
// code that cannot run on the JVM. This factory hands on to Android's own SQLite through
// androidx.sqlite's framework factory; the passphrase and cipher spec are accepted and not
// applied, so the database file is not encrypted. WCDB also brings the "mmicu" full-text
// tokenizer, which Android's SQLite lacks: tables declared with it are created with SQLite's own
// Unicode word tokenizer, unicode61, and the schema is read back under the declared name.
package com.tencent.wcdb.room.db;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteException;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.tencent.wcdb.database.SQLiteCipherSpec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public class WCDBOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private static final String WCDB_TOKENIZER = "tokenize=mmicu";
    private static final String SQLITE_TOKENIZER = "tokenize=unicode61";

    private final FrameworkSQLiteOpenHelperFactory framework = new FrameworkSQLiteOpenHelperFactory();

    public WCDBOpenHelperFactory passphrase(byte[] passphrase) {
        return this;
    }

    public WCDBOpenHelperFactory cipherSpec(SQLiteCipherSpec cipherSpec) {
        return this;
    }

    public WCDBOpenHelperFactory asyncCheckpointEnabled(boolean enabled) {
        return this;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        final SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        return framework.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .noBackupDirectory(configuration.useNoBackupDirectory)
                .callback(new SupportSQLiteOpenHelper.Callback(callback.version) {
                    @Override
                    public void onConfigure(SupportSQLiteDatabase db) {
                        callback.onConfigure(tokenizing(db));
                    }

                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        callback.onCreate(tokenizing(db));
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                        callback.onUpgrade(tokenizing(db), oldVersion, newVersion);
                    }

                    @Override
                    public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                        callback.onDowngrade(tokenizing(db), oldVersion, newVersion);
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        callback.onOpen(tokenizing(db));
                    }
                })
                .build());
    }

    /**
     * The database as the schema callbacks see it: SQL they run names unicode61 for mmicu, and
     * text they read back names mmicu again.
     */
    private static SupportSQLiteDatabase tokenizing(final SupportSQLiteDatabase db) {
        return (SupportSQLiteDatabase) Proxy.newProxyInstance(
                SupportSQLiteDatabase.class.getClassLoader(),
                new Class<?>[] {SupportSQLiteDatabase.class},
                (proxy, method, args) -> {
                    if (args != null && args.length > 0 && args[0] instanceof String
                            && (method.getName().equals("execSQL") || method.getName().equals("query"))) {
                        args[0] = ((String) args[0]).replace(WCDB_TOKENIZER, SQLITE_TOKENIZER);
                    }
                    final Object result;
                    try {
                        result = method.invoke(db, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if (result instanceof Cursor) {
                        return new CursorWrapper((Cursor) result) {
                            @Override
                            public String getString(int columnIndex) {
                                final String value = super.getString(columnIndex);
                                return value == null ? null : value.replace(SQLITE_TOKENIZER, WCDB_TOKENIZER);
                            }
                        };
                    }
                    return result;
                });
    }
}
