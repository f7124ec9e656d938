/*
 * Callback receiving changed NewsInfoTable rows as a varargs array, which may be empty.
 */
package com.calnevio.base.broadcast.contact;

import com.calnevio.base.database.entity.NewsInfoTable;

import org.jetbrains.annotations.NotNull;

/**
 * 聊天室信息
 */
public interface NewsInfoBroadcast {
    void onNewsInfoChanged(@NotNull NewsInfoTable... newsInfoTables);
}
