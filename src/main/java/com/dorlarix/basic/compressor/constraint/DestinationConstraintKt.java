/*
 * Declares an empty final class with no fields or methods.
 */
package com.dorlarix.basic.compressor.constraint;

public final class DestinationConstraintKt {
}
