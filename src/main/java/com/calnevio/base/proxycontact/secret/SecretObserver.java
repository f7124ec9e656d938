/*
 * Callback for secret updates, either for one user or for a batch of users.
 */
package com.calnevio.base.proxycontact.secret;

import com.calnevio.base.database.entity.UserTable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SecretObserver {

    void onUserSecretUpdated(@NotNull UserTable user);

    void onUsersSecretUpdated(@NotNull List<UserTable> userList);
}
