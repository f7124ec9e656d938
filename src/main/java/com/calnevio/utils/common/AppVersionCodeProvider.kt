/*
 * Reads this app's version code through the PackageManager, returning -1 when the package name is
 * empty or no manager exists.
 */
package com.calnevio.utils.common

object AppVersionCodeProvider : () -> Int {

    override fun invoke(): Int {
        val pkgName = AppUtils.getPackageName2()
        if (pkgName.isEmpty()) return -1
        val pm = AppUtils.getContext().packageManager ?: return -1
        val packageInfo = pm.getPackageInfo(pkgName, 0)
        return packageInfo.versionCode
    }
}
