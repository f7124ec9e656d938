/*
 * Declares a class with no constructor arguments and no stored state.
 */
package com.fennenex.lib_ganghood.event

class UpdateTaskStartEventMsgSucceedEvent
