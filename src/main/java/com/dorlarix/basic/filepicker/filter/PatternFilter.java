/*
 * Accepts a file when its whole name matches a regular expression; directories skip the test and
 * are accepted unless directory filtering is turned on.
 */
package com.dorlarix.basic.filepicker.filter;

import java.io.File;
import java.util.regex.Pattern;

public class PatternFilter implements FileFilter {

  /**
   * Matches names ending in one of the listed lowercase extensions; matching is case-sensitive
   * unless the pattern is compiled with a flag.
   */
  public static final String SIMPLE_PATTERN = ".*\\.(jpg|jpeg|png|gif|webp|mp4|avi|3gp|wav|aac|mp3|amr|wma|apk|ipa|exe|zip|rar|7z|txt|doc|docx|dot|dotx|xls|xlsx|xlt|xltx|ppt|pptx|pdf|md|xml|html)$";
  private final Pattern pattern;
  private final boolean directoriesFilter;

  public PatternFilter(final Pattern pattern, final boolean directoriesFilter) {
    this.pattern = pattern;
    this.directoriesFilter = directoriesFilter;
  }

  @Override
  public boolean accept(final File file) {
    if (file.isDirectory() && !directoriesFilter) {
      return true;
    }

    return pattern.matcher(file.getName()).matches();
  }
}
