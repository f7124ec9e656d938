/*
 * Kinds of group-info change; ordinals follow declaration order, so inserting a constant mid-list
 * shifts every later ordinal.
 */
package com.calnevio.base.bean.serialize;

public enum GroupInfoEventType {
    NONE,
    AVATOR,
    LABLES,
    ADDRESS,
    INTRO,
    NAME,
    JTSTYLE,
    ANONYMOUS,
    ROOT,
    GPMM_ADD,
    GPMM_DEL,
    GPM_ADD,
    GPM_DEL,
    GPM_ALIAS,
    GP_UP,
    NAME_COLOR,
    SILENT,
    /** The group's no-name-card permission (PbTypes.Permissions.Permission_NoNameCard). */
    SETI,
}
