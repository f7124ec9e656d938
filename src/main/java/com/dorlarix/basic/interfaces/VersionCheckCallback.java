/*
 * Declares no methods; its nested DefaultImpls class is also empty.
 */
package com.dorlarix.basic.interfaces;

public interface VersionCheckCallback {

    public static final class DefaultImpls {
    }
}
