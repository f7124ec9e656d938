/*
 * Declares an asynchronous key-value cache in coroutine style: each method takes a Continuation
 * last and returns Object, which under Kotlin's convention is either the finished value or the
 * suspension marker, with the value then delivered through $completion. get and fromNetwork
 * resolve one key, while gets resolves a list of keys into a map. DefaultImpls lets callers pass
 * only some arguments, with a bit mask choosing which parameters fall back to fixed defaults.
 */
package com.calnevio.base.cache;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * get  => 先读取缓存，results 为空的时候从网络加载，result有数据才缓存
 * fromNetwork => 只读网络，并且存入缓存
 */
public interface TripleCache<K, V> {
    
    @Nullable
    Object get(
            K key,
            boolean isCache,
            long delay,
            int cacheTime,
            @NotNull Continuation<? super V> $completion
    );
    
    @Nullable
    Object fromNetwork(K key, boolean isCache, @NotNull Continuation<? super V> $completion);
    
    @Nullable
    Object gets(
            @NotNull List<? extends K> key,
            boolean isNeedResetParams,
            boolean isReturnDefault,
            boolean isNeedRemove,
            @NotNull Continuation<? super Map<K, ? extends V>> $completion
    );

    final class DefaultImpls {
        // 默认参数：isCache = false
        public static Object fromNetwork$default(TripleCache cache, Object key, boolean isCache,
                Continuation continuation, int mask, Object handler) {
            // A non-null handler marks a super call with default arguments, which is refused
            // outright.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fromNetwork");
            }
            // Only bit value 2 counts here; when it is set, isCache becomes false whatever was
            // passed.
            return cache.fromNetwork(key, (mask & 2) != 0 ? false : isCache, continuation);
        }

        // 默认参数：isCache = true, delay = -1, cacheTime = 86400000
        public static Object get$default(TripleCache cache, Object key, boolean isCache, long delay, int cacheTime,
                Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: get");
            }
            // Bit 2 selects isCache's default, bit 4 delay's and bit 8 cacheTime's; for example,
            // mask 6 yields get(key, true, -1, cacheTime), while mask 0 passes every argument
            // through unchanged.
            return cache.get(key, (mask & 2) != 0 ? true : isCache, (mask & 4) != 0 ? -1L : delay,
                    (mask & 8) != 0 ? 86400000 : cacheTime, continuation);
        }

        // 默认参数：isNeedResetParams = true, isReturnDefault = false, isNeedRemove = true
        public static Object gets$default(TripleCache cache, List key, boolean isNeedResetParams,
                boolean isReturnDefault, boolean isNeedRemove, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: gets");
            }
            // The same scheme applies to gets: mask 10 sets isNeedResetParams and isNeedRemove to
            // true but keeps the caller's isReturnDefault.
            return cache.gets(key, (mask & 2) != 0 ? true : isNeedResetParams,
                    (mask & 4) != 0 ? false : isReturnDefault, (mask & 8) != 0 ? true : isNeedRemove, continuation);
        }
    }
}
