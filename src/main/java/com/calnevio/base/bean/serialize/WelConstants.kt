/*
 * Groups string keys for ad types; each is a compile-time literal, so callers inline its value.
 */
package com.calnevio.base.bean.serialize

object WelConstants {
    const val AD_TYPE_PRETTY = "ext_pretty"
    const val AD_TYPE_VIP = "ext_vip"
    const val AD_TYPE_EXP = "get_exp"
    const val AD_TYPE_SING_IN = "sign_in"
    const val AD_TYPE_SING_IN_SUPPLEMENT = "sign_in_supplement"
    const val AD_TYPE_NEW_PERSON = "new_person"
}
