// Stand-in for vivo's VivoPushException (vivo push SDK, not served).
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
