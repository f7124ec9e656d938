package com.calnevio.base.message.upload.compressor;

/**
 * Declares no methods, so implementing it requires no behaviour.
 */
public interface MediaCompressor {
}
