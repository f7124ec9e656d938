/*
 * Contract for user-information lookups. It offers a suspending single-user query, which Java sees
 * as a method that takes a Continuation and returns Object, and a batch query over a collection of
 * ids with refresh and error-message flags. DefaultImpls holds the static bridges used when Kotlin
 * callers omit arguments.
 */
package com.calnevio.base.ifeatures;

import com.calnevio.base.database.entity.UserTable;

import java.util.Collection;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 联系人信息等用户信息管理器
 */
public interface IContactQuerier {
    @Nullable
    Object queryUserInfoUseCoroutine(long id, boolean refresh, @NotNull Continuation<? super UserTable> cont);
    void queryUserInfo(@NotNull Collection<Long> uidList, boolean refresh, boolean showErrorMsg);

    // Default-argument bridges: each set bit of mask selects the default for that argument.
    final class DefaultImpls {
        public static void queryUserInfo$default(IContactQuerier querier, Collection uidList, boolean refresh,
                boolean showErrorMsg, int mask, Object handler) {
            // A non-null handler marks a super call with defaults, which these bridges reject.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryUserInfo");
            }
            // Bit 2 is refresh, defaulting to false, and bit 4 is showErrorMsg, defaulting to
            // true. For example, mask 6 calls queryUserInfo(uidList, false, true).
            querier.queryUserInfo(uidList, (mask & 2) != 0 ? false : refresh, (mask & 4) != 0 ? true : showErrorMsg);
        }

        public static Object queryUserInfoUseCoroutine$default(IContactQuerier querier, long id, boolean refresh,
                Continuation cont, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryUserInfoUseCoroutine");
            }
            // Only refresh has a default here, false via bit 2. With mask 0, every argument passes
            // through unchanged.
            return querier.queryUserInfoUseCoroutine(id, (mask & 2) != 0 ? false : refresh, cont);
        }
    }
}
