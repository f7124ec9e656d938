/*
 * Callback invoked with the NotificationUser that was clicked.
 */
package com.calnevio.base.bean.serialize;

import org.jetbrains.annotations.NotNull;

public interface NotificationUserClickListener {
    void onUserClicked(@NotNull NotificationUser user);
}
