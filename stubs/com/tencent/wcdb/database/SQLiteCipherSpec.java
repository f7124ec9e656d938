// Stand-in for WCDB's SQLiteCipherSpec (com.tencent.wcdb:wcdb-android): WCDB is native SQLCipher
// code that cannot run on the JVM. The stand-in factory opens databases with Android's own SQLite,
// which has no cipher, so the spec's values are accepted and not used.
package com.tencent.wcdb.database;

public class SQLiteCipherSpec {
    public SQLiteCipherSpec setPageSize(int value) {
        return this;
    }

    public SQLiteCipherSpec setKDFIteration(int iter) {
        return this;
    }
}
