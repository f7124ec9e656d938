/*
 * Registers SplashActivity as the AppManager entry activity, in the main process only, before the
 * base application's own startup runs.
 */
package com.dorlarix.fennenex;

import com.calnevio.base.BatApplication2;
import com.dorlarix.basic.AppManager;
import com.dorlarix.fennenex.act.SplashActivity;

public final class App extends BatApplication2 {

    @Override
    public void onCreate() {
        if (isMainProcess()) {
            AppManager.INSTANCE.setEntryActivity(SplashActivity.class);
        }
        super.onCreate();
    }
}
