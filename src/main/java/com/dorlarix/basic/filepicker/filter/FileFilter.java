/*
 * Contract for deciding whether a file is accepted; implementations are serializable.
 */
package com.dorlarix.basic.filepicker.filter;

import java.io.File;
import java.io.Serializable;

public interface FileFilter extends Serializable {
  boolean accept(File file);
}
