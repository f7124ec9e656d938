/*
 * Contract for starting a pull and asking whether messages remain pending.
 */
package com.calnevio.base.ifeatures;

public interface IOfflineMessagePuller {
    void startPull();
    boolean hasPendingMessages();
}
