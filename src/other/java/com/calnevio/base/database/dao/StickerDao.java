/*
 * Declares two worker-thread lookups by type on sticker_table, on top of the methods inherited
 * from BaseDao: one returns the stored pack as a StickerPackage, and the other returns the mtm
 * column as a nullable Long.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.StickerPackage;
import com.calnevio.base.database.entity.StickerTable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface StickerDao extends BaseDao<StickerTable> {

  /**
   * 按类型获取表情包
   *
   * @param type 表情类型
   * @return 表情包
   */
  @WorkerThread
  @Query("SELECT pack FROM sticker_table WHERE type = :type")
  @Nullable
  StickerPackage getPackByType(@NotNull String type);

  /**
   * 获取表情包修改时间
   *
   * @param type 表情类型
   * @return 修改时间
   */
  @WorkerThread
  @Query("SELECT mtm FROM sticker_table WHERE type = :type")
  @Nullable
  Long getMtmByType(@NotNull String type);

  /**
   * Holds one shared INSTANCE; the private constructor stops other code from creating more.
   */
  @SuppressWarnings("unused")
  final class Companion {
    static final Companion INSTANCE = new Companion();

    private Companion() {

    }
  }
}
