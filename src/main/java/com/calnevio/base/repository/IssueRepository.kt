/*
 * Serves the daily-question flow: one call fetches the configuration with an empty query, and the
 * other submits one answer with an optional captcha sign, both through requestApi.
 */
package com.calnevio.base.repository

import com.calnevio.base.http.IssueRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbIssue
import com.dorlarix.im.PbSign

class IssueRepository : BaseRepository() {


    /*
       * 每日答题获取配置
        */
    suspend fun chatNumList(): ApiResponse<PbIssue.IssueGetQueryResponse>? {
        val query = PbIssue.IssueGetQuery.newBuilder()
            .build()
        return requestApi {
            IssueRetrofitClient.instance.getService().getIssueChatNumList(query.toRequestBody())
        }
    }


    /*
    * 答题提交
     */
    suspend fun issueSubmit(
        answer: Int,
        chatNum: String,
        sign: PbSign.Sign?
    ): ApiResponse<PbIssue.IssueSubmitSignQueryResponse>? {
        LogUtils.d("你的答案->${answer}--${chatNum}")
        // The single answer goes in as a one-element string list, and chatNum fills the sign
        // field.
        val query = PbIssue.IssueSubmitSignQuery.newBuilder()
            .addAllOptions(listOf(answer.toString()))
            .setSign(chatNum)
        // With a null sign, signCaptcha stays unset; otherwise the whole Sign message is stored in
        // it as bytes.
        sign?.apply {
            query.signCaptcha = sign.toByteString()
        }

        return requestApi {
            IssueRetrofitClient.instance.getService().submitIssueSign(query.build().toRequestBody())
        }
    }

}
