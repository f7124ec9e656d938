/*
 * On a failed foreground score request, clears the pending foreground task.
 */
package com.calnevio.user.vm

fun GradeVM.enterForegroundAddScoreFailure(e: Throwable) {
    setPendingForegroundTask(null)
}
