/*
 * Names how the server's version compares with the local one.
 */
package com.calnevio.base.bean

enum class VersionEnum{
    /**
     * 服务端版本大于本地
     */
    BIG,

    /**
     * 服务端版本小于本地
     */
    SMALL,

    /**
     * 服务端版本等于本地
     */
    EQUALITY
}
