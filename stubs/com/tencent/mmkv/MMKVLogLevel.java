// Stand-in for MMKV's log level enum (com.tencent:mmkv, native code that cannot run on the JVM).
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
