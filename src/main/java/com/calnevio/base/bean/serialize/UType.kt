package com.calnevio.base.bean.serialize

/**
 * 用户操作落地页面类型
 */
object UType {
    /**
     * Values are plain ints and not contiguous: 11 and 13 are unassigned, and CGP_UID (2) is
     * declared further down.
     */
    const val NONE = 0

    /**
     * Chats
     */
    const val CGP = 1

    /**
     * @ me
     */
    const val M_AT = 3
    /**
     * create and add me 私聊面板
     */
    const val GPM_ADD = 4
    /**
     * create , add and tips 私聊面板
     */
    const val GPM_DEL = 5

    /**
     * add tips remove select
     */
    const val GPMM_ADD = 6

    const val SCT = 7

    const val CLK = 8

    const val CLB = 9

    /**
     * @ you
     */
    const val U_AT = 10
    /**
     * 群聊补签
     */
    const val ELB = 12

    /**
     * 根据input check newUid和oldUid
     */
    const val CGP_UID = 2

    /**
     * search
     */
    const val GPM_SEARCH = 14

    /**
     * 帮助 box
     */
    const val GPB_BOX = 15

    /**
     * 帮助 delete
     */
    const val GPB_DEL = 16

    /**
     * 订阅 box
     */
    const val GPS_BOX = 17

    /**
     * 订阅 delete
     */
    const val GPS_DEL = 18

    /**
     * first
     */
    const val GAC_WEEK_1 = 19

    /**
     * second
     */
    const val GAC_WEEK_2 = 20

    /**
     * mouth
     */
    const val GAC_MOUTH_1 = 21

    /**
     * contact t
     */
    const val GPT = 22

    /**
     * message
     */
    const val GPM = 23

    /**
     * Main contact
     */
    const val CONTACT_MAIN = 24

    const val SECRET_MAIN = 25

    const val SECRET_ADD = 26

    const val SHARE_CIRCLE = 27

    const val RP = 28


    /**
     * True only for GPM_ADD, SECRET_MAIN and SECRET_ADD; any other int, known or not, gives false.
     */
    fun isNoneNetMore(type: Int): Boolean {
        return type == UType.GPM_ADD || type == UType.SECRET_MAIN || type == UType.SECRET_ADD
    }
}
