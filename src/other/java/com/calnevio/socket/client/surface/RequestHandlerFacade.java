/*
 * Gives Java callers static methods that each forward to one IRequestHandler.Companion method held
 * in sHandler, with no logic of their own. The target is the call written in each body: for
 * example, clearAll calls installTimeoutListener, pause calls resetRequestId and resume calls
 * timeoutAllRequests.
 */
package com.calnevio.socket.client.surface;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class RequestHandlerFacade {

  private static IRequestHandler.Companion sHandler = IRequestHandler.Companion;

  @JvmStatic
  public static void clearAll() {
    sHandler.installTimeoutListener();
  }

  @JvmStatic
  public static void cancelByIds(@NotNull int... fidList) {
    sHandler.registerFids(fidList);
  }

  @JvmStatic
  public static void setSendStatusListener(int requestId, @NotNull RequestSendStatusListener listener) {
    sHandler.registerWriteListener(requestId, listener);
  }

  @JvmStatic
  public static void pause() {
    sHandler.resetRequestId();
  }

  @JvmStatic
  public static void resume() {
    sHandler.timeoutAllRequests();
  }

  @JvmStatic
  public static void removeRequest(int requestId) {
    sHandler.unregisterWriteListener(requestId);
  }
}
