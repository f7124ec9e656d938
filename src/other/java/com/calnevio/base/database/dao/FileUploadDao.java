/*
 * Declares Room queries on upload_file keyed by md5: a suspending find and delete that complete
 * through a Continuation, and blocking twins marked for worker threads. Room generates the
 * implementation, and the find variants return null when no row has that md5.
 */
package com.calnevio.base.database.dao;

import androidx.annotation.WorkerThread;
import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.UploadFileTable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @name FileUploadDao
 * @function 文件上传数据访问对象
 */
@Dao
public abstract interface FileUploadDao
  extends BaseDao<UploadFileTable>
{
  @Query("SELECT * FROM upload_file WHERE md5 = :md5")
  @Nullable
  public abstract Object findByMd5(@NotNull String md5, @NotNull Continuation<? super UploadFileTable> continuation);
  
  @Query("DELETE FROM upload_file WHERE md5 = :md5")
  @Nullable
  public abstract Object deleteByMd5(@NotNull String md5, @NotNull Continuation<? super Unit> continuation);
  
  /**
   * Blocking, so it must not run on the main thread, where Room rejects queries by default.
   */
  @WorkerThread
  @Query("SELECT * FROM upload_file WHERE md5 = :md5")
  @Nullable
  public abstract UploadFileTable findByMd5Blocking(@NotNull String md5);
  
  @WorkerThread
  @Query("DELETE FROM upload_file WHERE md5 = :md5")
  public abstract void deleteByMd5Blocking(@NotNull String md5);

  /**
   * Holds a single instance behind a private constructor and has no members.
   */
  final class Companion {
    static final Companion INSTANCE = new Companion();

    private Companion() {}
  }
}
