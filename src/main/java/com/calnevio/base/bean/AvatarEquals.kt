package com.calnevio.base.bean

class AvatarEquals {
    /**
     * Returns true when the same avatar key was seen last time; otherwise stores the new key and returns false.
     */
    fun checkAndStore(
        id: Long,
        nickname: String,
        url: String,
        position: Int
    ): Boolean {
        // Fields are joined with '-', so a key always holds three dashes and is never empty.
        val tempKey: String = "$id-$nickname-$url-$position"
        // The first call always stores the key and returns false, because lastKey starts empty.
        if (lastKey.isNullOrEmpty() || lastKey != tempKey) {
            lastKey = tempKey
            return false
        }
        return true
    }

    var lastKey: String = ""
        private set
}
