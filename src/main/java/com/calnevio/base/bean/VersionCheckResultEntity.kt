/*
 * Pairs an update-needed flag with a flag for a user-started check.
 */
package com.calnevio.base.bean

data class VersionCheckResultEntity(
    val isNeedUpdate:Boolean,
    val isInitiative: Boolean // 主动更新 检查更新点击更新
)
