/*
 * An empty callback interface that declares no methods for implementers.
 */
package com.calnevio.base.message;

public interface OnLargeGroupFirstCallback {
}
