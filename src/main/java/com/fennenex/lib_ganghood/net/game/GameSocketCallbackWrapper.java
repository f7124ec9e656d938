package com.fennenex.lib_ganghood.net.game;

import java.util.concurrent.ScheduledFuture;

/**
 * A pending reply: the command it waits for, its callback and the timer that drops it.
 */
class GameSocketCallbackWrapper {

    private final String cmd;
    private final MsgResCallBack callback;
    private final ScheduledFuture<?> timeoutFuture;

    GameSocketCallbackWrapper(String cmd, MsgResCallBack callback, ScheduledFuture<?> timeoutFuture) {
        this.cmd = cmd;
        this.callback = callback;
        this.timeoutFuture = timeoutFuture;
    }

    MsgResCallBack getCallback() {
        return callback;
    }

    ScheduledFuture<?> getTimeoutFuture() {
        return timeoutFuture;
    }
}
