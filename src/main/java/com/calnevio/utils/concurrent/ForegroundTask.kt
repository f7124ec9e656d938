/*
 * Declares an empty generic interface with one type parameter and no members.
 */
package com.calnevio.utils.concurrent

interface ForegroundTask<E> {
}
