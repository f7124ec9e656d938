/*
 * Generic Room DAO base; its blocking update rewrites an entity's stored row.
 */
package com.calnevio.data.hawkeye.db.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Update;

@Dao
public interface BaseDao<T> {

    @WorkerThread
    @Update
    void update(T t);
}
