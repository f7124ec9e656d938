/*
 * Holds one Boolean, closeSocket, fixed at construction and never changed afterwards.
 */
package com.fennenex.lib_ganghood.event

class UpdateExistGoodHood(val closeSocket: Boolean)
