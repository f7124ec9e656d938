/*
 * Returns a new, empty mutable list of Long-to-String pairs on each call.
 */
package com.calnevio.conversation.ui.report.model

import kotlin.Pair

internal object ReportReasonListInitializer : () -> MutableList<Pair<Long, String>> {
    override fun invoke(): MutableList<Pair<Long, String>> = mutableListOf<Pair<Long, String>>()
}
