package com.fennenex.lib_ganghood.model

/**
 * 帐套的信息Examp 其中有 isnew
 */
data class AccountModel(
    val account : Account,
    val server : Server,
    val token : String,
    val isnew : Boolean,
    val vc : AccountVerCode
)
