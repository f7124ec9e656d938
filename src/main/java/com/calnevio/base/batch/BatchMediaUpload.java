/*
 * Declares no members, so it serves only as a marker type.
 */
package com.calnevio.base.batch;

public interface BatchMediaUpload {
}
