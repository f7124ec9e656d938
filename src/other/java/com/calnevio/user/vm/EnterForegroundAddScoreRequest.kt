/*
 * Asks the repository to add the foreground score and records the current time only when the
 * result reports success.
 */
package com.calnevio.user.vm

suspend fun GradeVM.enterForegroundAddScoreRequest() {
    val res = repositoryOf.addForegroundScore()
    // Cleared before the result check, so the pending task is reset whether or not the call
    // succeeded.
    setPendingForegroundTask(null)
    if (res.successExt()) {
        setLastAddScoreTime(System.currentTimeMillis())
    }
}
