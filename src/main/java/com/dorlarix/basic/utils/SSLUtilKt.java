/*
 * Empty final class with no members.
 */
package com.dorlarix.basic.utils;

public final class SSLUtilKt {
}
