/*
 * Runtime exception that takes a required message and no default.
 */
package com.dorlarix.basic.exception

class ErrorAnnotationException(message : String) : RuntimeException(message)
