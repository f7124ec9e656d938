package com.fennenex.lib_ganghood.conversation.message

object NMsgTypes {
    /**
     * FIGHT and MAP are offsets 1 and 3 from CODE_BASE.
     */
    public const val CODE_BASE = 60000
    public const val MAP = 60003
    public const val FIGHT = 60001

    public const val SYSTEM = 36

    public const val TEXT = 1
    public const val VOICE = 2

}
