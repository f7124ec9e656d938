/*
 * Unchecked exception that only passes its required message to RuntimeException.
 */
package com.calnevio.base.exception

class ErrorAnnotationException(message: String) : RuntimeException(message)
