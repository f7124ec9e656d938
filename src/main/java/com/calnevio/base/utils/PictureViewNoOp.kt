/*
 * Shared empty action, and every read returns a lambda that does nothing.
 */
package com.calnevio.base.utils

private inline val pictureViewNoOp: () -> Unit get() = {}
