/*
 * Lifecycle observer whose single method runs on each ON_RESUME of the owner it is added to; the
 * method body is empty.
 */
package com.calnevio.base.observer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class UserLifecycleObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onForegroundResume() {

    }
}
