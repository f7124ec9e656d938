package com.calnevio.base.bean.serialize

import com.calnevio.base.model.bean.serialize.PrettyNumConfigBean

/**
 * Adds no members; it is a separate type for group use.
 */
class GroupPrettyConfigBean : PrettyNumConfigBean()
