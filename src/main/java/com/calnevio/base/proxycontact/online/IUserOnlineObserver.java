/*
 * Callback that receives a list of users reported as online.
 */
package com.calnevio.base.proxycontact.online;

import com.calnevio.base.database.entity.UserTable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface IUserOnlineObserver {
    void onUsersOnline(@NotNull List<UserTable> list);
}
