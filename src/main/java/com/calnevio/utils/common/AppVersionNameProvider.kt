/*
 * Reads this app's version name through the PackageManager, returning an empty string when the
 * package name, the manager or the name is missing.
 */
package com.calnevio.utils.common

object AppVersionNameProvider : () -> String {

    override fun invoke(): String {
        val pkgName = AppUtils.getPackageName2()
        if (pkgName.isEmpty()) return ""
        val pm = AppUtils.getContext().packageManager ?: return ""
        val packageInfo = pm.getPackageInfo(pkgName, 0)
        return packageInfo.versionName.orEmpty()
    }
}
