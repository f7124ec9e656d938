/*
 * Six bare constants; NONE comes first, so its ordinal is 0.
 */
package com.dorlarix.basic.bean;

public enum VipHonorStatus {
    NONE, G_VIP, P_VIP, D_VIP, GD_VIP, BD_VIP
}
