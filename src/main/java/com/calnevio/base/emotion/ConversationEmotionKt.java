/*
 * Empty final class with no members, declaring nothing callable.
 */
package com.calnevio.base.emotion;

public final class ConversationEmotionKt {
}
