/*
 * Interface without methods; implementing it requires nothing.
 */
package com.dorlarix.basic.interfaces;

public interface FileDownloadListener {
}
