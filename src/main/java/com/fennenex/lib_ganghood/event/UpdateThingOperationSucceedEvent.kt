/*
 * Declares an empty class; its instances hold no fields.
 */
package com.fennenex.lib_ganghood.event

class UpdateThingOperationSucceedEvent
