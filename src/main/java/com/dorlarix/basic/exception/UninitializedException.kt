/*
 * Unchecked exception with the fixed message "Uninitialized!" and no other state.
 */
package com.dorlarix.basic.exception

class UninitializedException : RuntimeException("Uninitialized!")
