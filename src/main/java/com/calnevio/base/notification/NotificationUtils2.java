/*
 * An empty final class with no members beyond its default constructor.
 */
package com.calnevio.base.notification;

public final class NotificationUtils2 {
}
