/*
 * Declares the group variant of PrettyNumConfigBean, adding nothing to the inherited
 * configuration.
 */
package com.calnevio.base.bean.serialize

import com.dorlarix.basic.bean.serialize.PrettyNumConfigBean

class GroupPrettyConfigBean : PrettyNumConfigBean()
