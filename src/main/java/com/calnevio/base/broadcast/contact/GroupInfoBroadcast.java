/*
 * Callback receiving changed GroupInfoTable rows as a varargs array, which may be empty.
 */
package com.calnevio.base.broadcast.contact;

import com.calnevio.base.database.entity.GroupInfoTable;

import org.jetbrains.annotations.NotNull;

/**
 * 群信息
 */
public interface GroupInfoBroadcast {
    void onGroupInfoChanged(@NotNull GroupInfoTable... groupInfoTables);
}
