/*
 * Accepts every file or directory that the file system does not report as hidden.
 */
package com.dorlarix.basic.filepicker.filter;

import java.io.File;

public class HiddenFilter implements FileFilter {

  public HiddenFilter() {
  }

  @Override
  public boolean accept(File file) {
    return !file.isHidden();
  }
}
