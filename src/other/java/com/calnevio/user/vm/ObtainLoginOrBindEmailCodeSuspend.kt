/*
 * Requests an email code through obtainEmailCode when enterType is 301 and through
 * obtainEmailCodeByLPY otherwise. It then posts the response code with a message to
 * emailCodeResult.
 */
package com.calnevio.user.vm

/**
 * 获取安全邮箱验证码(既是登录中的操作也是设置中的操作)
 *
 * @param enterType 进入该页面的方式
 * @param emailAddress 安全邮箱地址或待绑定的安全邮箱地址
 * @receiver 手机/邮箱解绑与重绑视图模型
 */
internal suspend fun PhoneEmailViewModule.obtainLoginOrBindEmailCodeSuspend(
    enterType: Int,
    emailAddress: String
) =
    (
        if (enterType != 301)
            phoneEmailRepositoryOf().obtainEmailCodeByLPY(emailAddress)
        else
            phoneEmailRepositoryOf().obtainEmailCode(emailAddress)
        ).let {
        // A null error yields the message "null", for example (500, "null").
        if (it.code == 200)
            emailCodeResult.postValue(Pair(it.code, ""))
        else
            emailCodeResult.postValue(Pair(it.code, "${it.error}"))
    }
