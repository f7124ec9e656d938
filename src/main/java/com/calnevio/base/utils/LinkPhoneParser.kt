/*
 * Parses a protobuf LinkInfo from bytes and returns its contacts' phone numbers in their original
 * order, with empty numbers dropped. Any exception from parseFrom reaches the caller.
 */
package com.calnevio.base.utils

import com.dorlarix.im.PbFriend

internal class LinkPhoneParser(private val link: ByteArray) : () -> List<String>? {
    override fun invoke(): List<String>? {
        val linkInfo = PbFriend.LinkInfo.parseFrom(link)
        val phoneList = mutableListOf<String>()
        linkInfo.contactsList.forEach { contactPhone ->
            phoneList.add(contactPhone.phone)
        }
        val result = mutableListOf<String>()
        phoneList.forEach {
            if (it.isNotEmpty()) {
                result.add(it)
            }
        }
        return result
    }
}
