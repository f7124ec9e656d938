/*
 * Parses serialized link info and returns its contacts' phone numbers, dropping empty ones.
 */
package com.calnevio.base.utils

import com.dorlarix.im.PbFriend

internal class SplitLinksAction(private val link: ByteArray) : () -> List<String>? {

    override fun invoke(): List<String>? {
        return PbFriend.LinkInfo.parseFrom(link).contactsList.map { it.phone }.filter { it.length > 0 }
    }
}
