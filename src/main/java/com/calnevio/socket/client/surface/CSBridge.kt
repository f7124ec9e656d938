/*
 * Declares an empty interface with no members to implement.
 */
package com.calnevio.socket.client.surface

interface CSBridge
