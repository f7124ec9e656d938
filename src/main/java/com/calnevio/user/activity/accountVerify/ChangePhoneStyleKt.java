/*
 * Empty final class with no members.
 */
package com.calnevio.user.activity.accountVerify;

public final class ChangePhoneStyleKt {
}
