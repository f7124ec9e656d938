/*
 * Room DAO for secret_table_name that adds a password-keyed delete and lookup plus a full-table
 * read to what BaseDao provides. Each query is declared in the compiled form of a Kotlin suspend
 * function, with a trailing Continuation parameter and an Object return.
 */
package com.calnevio.base.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.calnevio.base.database.entity.ChatSecretListTable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface SecretDao extends BaseDao<ChatSecretListTable> {
    /**
     * Removes every row whose password equals ps, not just the first.
     */
    @Query("DELETE FROM secret_table_name WHERE password = :ps")
    @Nullable
    Object deleteByPassword(@NotNull String ps, @NotNull Continuation<? super Unit> $completion);


    @Query("SELECT * FROM secret_table_name WHERE password = :ps")
    @Nullable
    Object getByPassword(@NotNull String ps, @NotNull Continuation<? super ChatSecretListTable> $completion);

    @Query("SELECT * FROM secret_table_name")
    @Nullable
    Object getAllSecrets(@NotNull Continuation<? super List<ChatSecretListTable>> $completion);

    /**
     * Has only a private constructor and one INSTANCE, so no other instance can be created.
     */
    final class Companion {
        static final SecretDao.Companion INSTANCE = new SecretDao.Companion();

        private Companion() {
        }
    }
}
