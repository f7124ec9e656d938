/*
 * Controls screenshot detection: start and stop listening, with detections going to the callback
 * given to setCallback.
 */
package com.dorlarix.basic.screenshot;

import org.jetbrains.annotations.NotNull;

public interface IListenerManager {

    void startListening();

    void setCallback(@NotNull IListenerManagerCallback callback);

    void stopListening();
}
