/*
 * Runs at most one version check at a time and publishes its outcome as a "version_check" event on
 * BusProxy carrying the force-update flag and whether the check was initiative. Once a check has
 * finished, later non-initiative calls replay the stored flag instead of asking again;
 * resetChecked reopens that path.
 */
package com.calnevio.base.proxy

import com.calnevio.base.bean.VersionCheckResultEntity
import com.calnevio.base.model.VersionCheckModule
import com.dorlarix.basic.proxy.BusProxy

object VersionCheckProxy {

    /** The object itself, for callers that write VersionCheckProxy.instance. */
    @JvmField
    val instance: VersionCheckProxy = this
    private val checkModule: VersionCheckModule by lazy { VersionCheckModule() }
    private var checkState = false
    private var isChecked = false
    private var isForceUpdate = false
    fun getIsForceUpdate() = isForceUpdate

    /** [versionCheck] under the name the screens use. */
    fun checkVersion(isInitiative: Boolean = false) = versionCheck(isInitiative)

    /**
     * 获取版本更新类型
     */
    fun versionCheck(isInitiative: Boolean = false) {
        // Initiative calls skip this replay and always reach the module unless a check is in
        // flight.
        if (isChecked && !isInitiative) {
            BusProxy.post(
                "version_check",
                VersionCheckResultEntity(getIsForceUpdate(), isInitiative)
            )
            return
        }
        // A call made while a check runs is dropped and posts nothing.
        if (checkState) {
            return
        }
        checkState = true
        // Of the four callbacks, the first marks the check done without posting, the next two post
        // a non-forced or forced result, and the last only clears the in-flight flag so a later
        // call retries.
        checkModule.versionCheck({
            this.isChecked = true
            this.checkState = false
        }, {
            this.isChecked = true
            this.checkState = false
            isForceUpdate = false
            BusProxy.post(
                "version_check",
                VersionCheckResultEntity(getIsForceUpdate(), isInitiative)
            )
        }, {
            this.isChecked = true
            this.checkState = false
            isForceUpdate = true
            BusProxy.post(
                "version_check",
                VersionCheckResultEntity(getIsForceUpdate(), isInitiative)
            )
        }, {
            this.checkState = false
        }, isInitiative)
    }

    /**
     * 重置已检查标记，下次检查会重新请求服务器
     */
    fun resetChecked() {
        // isForceUpdate keeps its last value until the next check sets it.
        isChecked = false
    }
}
