/*
 * Five bare constants; NONE has ordinal 0 and SVIP_PAST ordinal 4.
 */
package com.dorlarix.basic.bean;

public enum VipStatus {
    NONE,
    VIP,
    SVIP,
    VIP_PAST,
    SVIP_PAST,
}
