/*
 * Pairs a session record with its address and device, which stay private.
 */
package com.calnevio.base.secret.store

import org.whispersystems.libsignal.state.SessionRecord

data class SessionRow(
    private var address: Long,
    private var device: Int,
    val record: SessionRecord
)
