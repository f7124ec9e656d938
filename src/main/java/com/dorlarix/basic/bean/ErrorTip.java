/*
 * Seven constants with no fields or methods; declaration order fixes their ordinals.
 */
package com.dorlarix.basic.bean;

public enum ErrorTip {
    BULK_USER_MAX, BULK_NUM, APPLY_GROUP, APPLY_GROUP_FULL,
    GROUP_PULL_USER, LIMIT_USER_MYSELF, LIMIT_USER_OTHER,
}
