/*
 * Builds push settings that can be chained: it holds an on/off flag for each vendor and the
 * credentials each vendor needs, and every setter returns the same instance. Code outside can read
 * the properties, but only these methods change them. enableRoms and the per-vendor methods write
 * the same flags, so the call that runs last decides whether a vendor is on. Nothing here checks
 * that an enabled vendor has non-empty credentials.
 */
package com.calnevio.push

class PushConfig {

    var xiaomiRom = false
        private set
    var xiaomiAppId = ""
        private set
    var xiaomiAppKey = ""
        private set
    var isHuaweiRom = false
        private set
    var isOppoRom = false
        private set
    var isVivoRom = false
        private set
    var isMeizuRom = false
        private set
    var appId = ""
        private set
    var oppoAppId = ""
        private set
    var oppoAppKey = ""
        private set
    var meizuAppKey = ""
        private set
    var meizuAppSecret = ""
        private set

    // Each flag value turns on push for one vendor
    fun enableRoms(vararg roms: Int): PushConfig {
        // Values not matched below are ignored without error. Repeated values just set the same
        // flag again, and this method can only turn flags on, never off.
        for (rom in roms) {
            when (rom) {
                4 -> isHuaweiRom = true
                64 -> xiaomiRom = true
                16 -> isOppoRom = true
                256 -> isVivoRom = true
                1024 -> isMeizuRom = true
            }
        }
        return this
    }

    fun setAppId(appId: String): PushConfig {
        this.appId = appId
        return this
    }

    /**
     * Replaces both credentials and the flag together, so xiaomi(id, key, false) switches Xiaomi
     * off even after enableRoms(64) turned it on.
     */
    fun xiaomi(appId: String, appKey: String, enable: Boolean = true): PushConfig {
        xiaomiAppId = appId
        xiaomiAppKey = appKey
        xiaomiRom = enable
        return this
    }

    fun meizu(appKey: String, appSecret: String, enable: Boolean = true): PushConfig {
        meizuAppKey = appKey
        meizuAppSecret = appSecret
        isMeizuRom = enable
        return this
    }

    /**
     * Works like xiaomi and meizu: the credentials are overwritten on every call, and the flag
     * follows the enable argument.
     */
    fun oppo(appId: String, appKey: String, enable: Boolean = true): PushConfig {
        oppoAppId = appId
        oppoAppKey = appKey
        isOppoRom = enable
        return this
    }

    companion object
}
