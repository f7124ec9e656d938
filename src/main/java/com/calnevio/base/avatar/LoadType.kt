package com.calnevio.base.avatar

/**
 * Where the Builder takes the avatars of a conversation from.
 */
enum class LoadType {
    /** The given member uids. */
    UID,

    /** A composed image at a local path. */
    PATH,

    /** The group's members, queried from the local database. */
    QUERY,

    /** Whatever the conversation has: its own avatar, else its members. */
    AUTO
}
