/*
 * Holds a recipient's identity key with its verification state and flags; the private recipientId
 * still takes part in equals and hashCode.
 */
package com.calnevio.base.secret.store

import org.whispersystems.libsignal.IdentityKey

data class IdentityRecord(
        private val recipientId: Long,
        val identityKey: IdentityKey,
        val verifiedStatus: VerifiedStatus,
        val isFirstUse: Boolean,
        val timestamp: Long,
        val isApprovedNonBlocking: Boolean
)
