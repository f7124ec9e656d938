/*
 * An empty listener interface that declares no callback methods at all.
 */
package com.calnevio.base.paging;

public interface OnItemLongClickListener {
}
