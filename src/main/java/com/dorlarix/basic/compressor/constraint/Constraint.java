/*
 * Tests whether a file is accepted and gives its destination file.
 */
package com.dorlarix.basic.compressor.constraint;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface Constraint {

  boolean accept(@NotNull File file);

  @NotNull File resolveDestination(@NotNull File file);

}
