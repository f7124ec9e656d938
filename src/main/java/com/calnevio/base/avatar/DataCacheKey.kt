/*
 * Glide Key made of a source key and a signature. Both feed the disk-cache digest, and both take
 * part in equals and hashCode, so equal source keys with different signatures count as different
 * keys.
 */
package com.calnevio.base.avatar

import com.bumptech.glide.load.Key
import java.security.MessageDigest

class DataCacheKey(
    private val sourceKey: Key,
    private val signature: Key
) : Key {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The order matters: the source key is digested first, then the signature.
        sourceKey.updateDiskCacheKey(messageDigest)
        signature.updateDiskCacheKey(messageDigest)
    }

    override fun equals(obj: Any?): Boolean {
        return obj is DataCacheKey && sourceKey == obj.sourceKey
                && signature == obj.signature
    }

    override fun hashCode(): Int {
        return sourceKey.hashCode() * 31 + signature.hashCode()
    }

    override fun toString(): String {
        return "DataCacheKey{" +
                "sourceKey=" + sourceKey +
                ", signature=" + signature +
                '}'
    }
}
