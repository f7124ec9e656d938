package com.dorlarix.basic.bean.serialize

/**
 * The users chosen for a bulk message, handed to the create screen as one object.
 */
data class UserModelList(val list: List<UserModel>)
