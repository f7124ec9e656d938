/*
 * Declares an empty final class with no members to call.
 */
package com.calnevio.conversation.search;

public final class SearchKt {
}
