/*
 * Adds nothing to PrettyNumConfigBean and exists only as a distinct type.
 */
package com.calnevio.base.bean.serialize;

import com.dorlarix.basic.bean.serialize.PrettyNumConfigBean;

public final class GroupPrettyConfigBean extends PrettyNumConfigBean {
}
