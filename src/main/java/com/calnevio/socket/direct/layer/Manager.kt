/*
 * Defines Manager, an Android SparseArray of int keys to values, adding no behavior of its own.
 */
package com.calnevio.socket.direct.layer

import android.util.SparseArray

/**
 * Starts with room for one entry; SparseArray grows its storage as keys are added.
 */
internal class Manager<E> : SparseArray<E>(1)
