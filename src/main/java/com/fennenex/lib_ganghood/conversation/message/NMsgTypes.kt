package com.fennenex.lib_ganghood.conversation.message

object NMsgTypes {
    /**
     * CODE_NEXT and CODE_THIRD are offsets 1 and 3 from CODE_BASE.
     */
    public const val CODE_BASE = 60000
    public const val CODE_THIRD = 60003
    public const val CODE_NEXT = 60001

    public const val LIMIT_36 = 36

    public const val FLAG_ONE = 1
    public const val FLAG_TWO = 2

}
