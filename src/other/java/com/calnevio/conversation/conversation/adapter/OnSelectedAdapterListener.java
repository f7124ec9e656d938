/*
 * Marker interface with no methods; it declares no callbacks of its own.
 */
package com.calnevio.conversation.conversation.adapter;

public interface OnSelectedAdapterListener {
}
