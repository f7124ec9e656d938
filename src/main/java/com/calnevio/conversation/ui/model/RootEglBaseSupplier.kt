/*
 * Each invocation calls EglBase.create, so every call yields a new WebRTC EglBase.
 */
package com.calnevio.conversation.ui.model

import org.webrtc.EglBase

private val rootEglBaseSupplier: () -> EglBase = EglBase::create
