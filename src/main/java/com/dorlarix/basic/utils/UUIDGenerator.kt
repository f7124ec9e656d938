/*
 * Returns a random UUID as 32 hex characters with no hyphens.
 */
package com.dorlarix.basic.utils

import java.util.UUID

object UUIDGenerator {

    fun generateUuid(): String {
        val randomUUID = UUID.randomUUID().toString()
        return randomUUID.replace("-", "")
    }
}
