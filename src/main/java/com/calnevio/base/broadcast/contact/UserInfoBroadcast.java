/*
 * Callback receiving changed UserTable rows as a varargs array, which may be empty.
 */
package com.calnevio.base.broadcast.contact;

import com.calnevio.base.database.entity.UserTable;

import org.jetbrains.annotations.NotNull;

/**
 * 好友信息
 */
public interface UserInfoBroadcast {
    void onUserInfoChanged(@NotNull UserTable... userTables);
}
