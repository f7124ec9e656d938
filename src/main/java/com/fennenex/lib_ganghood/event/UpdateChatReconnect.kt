/*
 * Declares a class with no properties; its instances hold no data.
 */
package com.fennenex.lib_ganghood.event

class UpdateChatReconnect
