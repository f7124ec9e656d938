/*
 * Empty final holder class for screenshot constants; it declares no members.
 */
package com.dorlarix.basic.screenshot;

public final class ScreenshotConstants {
}
