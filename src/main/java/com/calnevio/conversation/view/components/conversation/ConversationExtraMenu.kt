/*
 * Declares two private integer constants, usable only within this file.
 */
package com.calnevio.conversation.view.components.conversation

private const val gridColumnCount = 4

private const val overScrollNeverMode = 2
