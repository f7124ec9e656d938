package com.calnevio.base.message

// Companion members of EventProcessor from another version (piece EventProcessor.13.kt). Nothing
// calls them, and they need takeIfEffective, MsgContentExceptionSpecial, processMessage(ct) and
// handleMessageContentBody, which no file declares.
        private val processor by lazy {
            EventProcessor()
        }

        suspend fun processMessageContent(message: PbMsg.MsgMessageContent, iProxy: IConversationProxy<ConversationUiListener>) {
            message.takeIfEffective { ct ->
                val mode = processor.processMessage(ct)
                processor.handleMessageContentBody(ct, ct.body.toByteArray(), mode, iProxy)
            }
        }

        suspend fun processMessageContent4Invite(message: PbMsg.MsgMessageContent, iProxy: IConversationProxy<ConversationUiListener>) {
            message.takeIfEffective { ct ->
                val mode = MsgContentExceptionSpecial.exceptionMode(ct)
                processor.handleMessageContentBody(ct, ct.body.toByteArray(), mode, iProxy)
            }
        }
