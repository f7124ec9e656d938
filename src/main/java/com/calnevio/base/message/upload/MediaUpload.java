/*
 * An empty interface that declares no methods for implementers.
 */
package com.calnevio.base.message.upload;

public interface MediaUpload {
}
