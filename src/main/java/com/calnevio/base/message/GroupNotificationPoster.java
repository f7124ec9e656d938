/*
 * Relays one database-changed signal. setListener stores a single static listener, and
 * notifyListener on the shared instance calls it. Setting a new listener replaces the old one, and
 * passing null clears it.
 */
package com.calnevio.base.message;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GroupNotificationPoster {

    public interface OnDatabaseChangedListener {
        void onDatabaseChanged();
    }

    @NotNull
    public final static GroupNotificationPoster instance = new GroupNotificationPoster();
    private GroupNotificationPoster(){

    }
    public void notifyListener(){
        // With no listener registered, the notification is dropped, not queued.
        if(listener!=null){
            listener.onDatabaseChanged();
        }
    }
    public static void setListener(@Nullable OnDatabaseChangedListener typeAgainListener) {
        listener =  typeAgainListener;
    }



    @Nullable
    private static OnDatabaseChangedListener listener = null;

}
