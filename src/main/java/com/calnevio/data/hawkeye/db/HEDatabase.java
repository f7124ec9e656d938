package com.calnevio.data.hawkeye.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.calnevio.data.hawkeye.db.converter.JsonMapConverter;
import com.calnevio.data.hawkeye.db.dao.LogDao;
import com.calnevio.data.hawkeye.db.table.LogTable;

/**
 * The log database of one device, opened through LogDb; version 3 is the schema that
 * LogDb's migrations lead to.
 */
@Database(entities = {LogTable.class}, version = 3, exportSchema = false)
@TypeConverters(JsonMapConverter.class)
public abstract class HEDatabase extends RoomDatabase {

    public abstract LogDao getLogDao();
}
