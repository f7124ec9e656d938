/*
 * Contract for a screenshot source that reports through a settable callback.
 */
package com.calnevio.base.screenshot;

public interface IListenerManager {

    void start();

    void stop();

    void setCallback(IListenerManagerCallback callback);

}
