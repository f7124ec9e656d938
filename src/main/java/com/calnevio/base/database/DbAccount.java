/*
 * Separate single-table Room database holding AccountManageTable rows through accountManageDao; at
 * version 1 with schema export off, it has no migrations or exported schema files to keep in step.
 */
package com.calnevio.base.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.calnevio.base.database.dao.AccountManageDao;
import com.calnevio.base.database.entity.AccountManageTable;

import org.jetbrains.annotations.NotNull;

@Database(
        entities = {
                AccountManageTable.class
        },
        version = 1,
        exportSchema = false
)
public abstract class DbAccount extends RoomDatabase {
    
    @NotNull
    public abstract AccountManageDao accountManageDao();
    
}
