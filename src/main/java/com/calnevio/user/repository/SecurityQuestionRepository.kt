/*
 * Builds protobuf query messages for password-restore and security-question calls, turns each into
 * a request body and sends it through requestApi, which returns the typed ApiResponse. Password
 * restores go to BatRetrofitClient, while question lookup, setup and verification go to
 * MomentRetrofitClient. The class keeps no state of its own, so its methods can be called in any
 * order. Each restore and the signed verify take a PbSign.Sign supplied by the caller.
 */
package com.calnevio.user.repository

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.google.protobuf.ByteString
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbUser

class SecurityQuestionRepository : BaseRepository() {


    suspend fun modifyPwdByQuestion(
        sign: PbSign.Sign, userPwd: Triple<String, ByteArray, ByteArray>,
        switches: PbUser.UserPasswordSwitches, uid: Long
    ): ApiResponse<PbUser.UserPasswordsRestoreQueryResponse> {
        val srpInfo = PbUser.SrpInfo.newBuilder().setI(userPwd.first)
            .setS(ByteString.copyFrom(userPwd.second))
            .setV(ByteString.copyFrom(userPwd.third)).build()
        // Sign, SRP data and password switches all go into one restore query, but the uid is not
        // part of the body; it travels as a separate argument to restorePasswords.
        val passwordsQuery =
            PbUser.UserPasswordsRestoreQuery.newBuilder().setSign(sign).setSrp(srpInfo)
                .setSwitch(switches).build()
        return requestApi {
            BatRetrofitClient.service.restorePasswords(uid, passwordsQuery.toRequestBody())
        }
    }

    suspend fun modifyUnlockDestroyPwdByQuestion(
        sign: PbSign.Sign, userPwd: Triple<String, ByteArray, ByteArray>,
        switches: PbUser.UserPasswordSwitches
    ): ApiResponse<PbUser.UserPasswordsRestoreQueryResponse> {
        // This builds the same query as modifyPwdByQuestion; only the endpoint differs, and this
        // call sends no uid.
        val srpInfo = PbUser.SrpInfo.newBuilder().setI(userPwd.first)
            .setS(ByteString.copyFrom(userPwd.second))
            .setV(ByteString.copyFrom(userPwd.third)).build()
        val passwordsQuery =
            PbUser.UserPasswordsRestoreQuery.newBuilder().setSign(sign).setSrp(srpInfo)
                .setSwitch(switches).build()
        return requestApi {
            BatRetrofitClient.service.restorePasswordsAccount(passwordsQuery.toRequestBody())
        }
    }

    suspend fun obtainQuestions(
        isSelf: Boolean, uid: Long
    ): ApiResponse<PbBottle.MomentSecurityQuestionQueryResponse> {
        // isSelf is the only field set on this query.
        val pbObj = PbBottle.MomentSecurityQuestionQuery.newBuilder().setIsSelf(isSelf).build()
        return requestApi {
            // The body comes first and the uid second here, the reverse of the argument order in
            // the verify calls below.
            MomentRetrofitClient.service.getSecurityQuestion(pbObj.toRequestBody(), uid)

        }
    }

    suspend fun setUserQuestions(
        questions: List<PbBottle.MomentSetSecurityQuestionAnswerEntry>,
        sign: PbSign.Sign? = null, type: PbBottle.SecurityType
    ): ApiResponse<PbBottle.MomentSetSecurityQuestionQueryResponse> {
        // The builder stays unbuilt until the request is made, so the optional signature can still
        // be added to it.
        val pbObj = PbBottle.MomentSetSecurityQuestionQuery.newBuilder()
            .addAllData(questions)
            .setType(type)
        // The signature is only attached when one is supplied
        if (sign != null) {
            pbObj.setSignatureSign(sign)
        }
        return requestApi {
            MomentRetrofitClient.service.setSecurityQuestion(pbObj.build().toRequestBody())
        }
    }

    suspend fun verifySecuQues(
        questions: List<PbBottle.MomentSetSecurityQuestionAnswerEntry>, uid: Long
    ): ApiResponse<PbBottle.MomentVerifySecurityQuestionQueryResponse> {
        // Checks the answers for the given uid with no signature attached, using the plain verify
        // endpoint.
        val pbObj = PbBottle.MomentVerifySecurityQuestionQuery.newBuilder()
            .addAllData(questions).build()
        return requestApi {
            MomentRetrofitClient.service.verifySecurityQuestion(
                uid, pbObj.toRequestBody()
            )
        }
    }

    suspend fun verifySecuQuesNoLogin(
        questions: List<PbBottle.MomentSetSecurityQuestionAnswerEntry>, sign: PbSign.Sign, uid: Long
    ): ApiResponse<PbBottle.MomentVerifySecurityQuestionQueryResponse> {
        // This is the same query as in verifySecuQues plus the required signature, and it goes to
        // the captcha endpoint instead.
        val pbObj = PbBottle.MomentVerifySecurityQuestionQuery.newBuilder()
            .addAllData(questions).setSignatureSign(sign).build()
        return requestApi {
            MomentRetrofitClient.service.verifySecurityQuestionCaptcha(
                uid, pbObj.toRequestBody()
            )
        }
    }
}
