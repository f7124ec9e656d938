/*
 * Declares an empty final class with no members or behaviour.
 */
package com.dorlarix.basic.view;

public final class MultiStateViewKt {}
