/*
 * An empty final class that holds no members or state.
 */
package com.calnevio.base.paging;

public final class PagingListTypeKt {
}
