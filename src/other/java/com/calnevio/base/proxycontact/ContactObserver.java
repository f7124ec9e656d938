/*
 * Observer of contact list events: the full list on load, single additions and removals, count
 * changes from old to new, bulk deletions by id, and plain refresh, update and reset signals.
 */
package com.calnevio.base.proxycontact;

import com.calnevio.base.database.entity.UserTable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 用于监听好友操作
 */
public interface ContactObserver {

    void onContactsLoaded(@NotNull List<UserTable> contacts );

    void onContactsRefreshed();

    /**
     * The contact may be null here, in onContactRemoved as well; the id list given to
     * onContactsDeleted may also be null.
     */
    void onContactAdded(@Nullable UserTable contact);

    void onContactRemoved(@Nullable UserTable contact);

    void onContactsUpdated();

    void onContactCountChanged(int oldCount, int newCount);

    void onContactsDeleted(@Nullable List<Long> disposedFriends);

    void onContactsReset();

     /**
      * Empty bodies for six of the eight callbacks to delegate to; onContactsLoaded and
      * onContactsReset have no default and must be written by every implementer.
      */
     public static final class DefaultImpls {
        public static void onContactAdded(@NotNull ContactObserver $this, @Nullable UserTable contact) {
        }
        public static void onContactRemoved(@NotNull ContactObserver $this, @Nullable UserTable contact) {
        }
        public static void onContactsRefreshed(@NotNull ContactObserver $this) {
        }
        public static void onContactsUpdated(@NotNull ContactObserver $this) {
        }
        public static void onContactCountChanged(@NotNull ContactObserver $this, int oldCount, int newCount) {
        }

        public static void onContactsDeleted(@NotNull ContactObserver $this, @Nullable List<Long> disposedFriends) {
        }
    }
}
