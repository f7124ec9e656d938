/*
 * Sends group-vote requests to the server: creating, reading, casting, closing and listing the
 * detail of a vote. Every method fills a protobuf query builder from its arguments, then, inside
 * the block given to the inherited requestApi, builds the message, turns it into a request body
 * with toRequestBody and passes it to the matching call on the shared BatRetrofitClient service.
 * The methods keep no state of their own and need no call order; each returns the ApiResponse that
 * requestApi gives back for its call.
 */
package com.calnevio.conversation.repositories

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.google.protobuf.ByteString
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbAppeal.GroupVoteCreateQuery
import com.dorlarix.im.PbAppeal.GroupVoteCreateQueryResponse
import com.dorlarix.im.PbAppeal.GroupVoteFinishedQuery
import com.dorlarix.im.PbAppeal.GroupVoteFinishedQueryResponse
import com.dorlarix.im.PbAppeal.GroupVoteInfoQuery
import com.dorlarix.im.PbAppeal.GroupVoteInfoQueryResonse
import com.dorlarix.im.PbAppeal.GroupVoteQuery
import com.dorlarix.im.PbAppeal.GroupVoteQueryResponse
import com.dorlarix.im.PbAppeal.VoteDetailQuery
import com.dorlarix.im.PbAppeal.VoteDetailQueryResponse
import com.dorlarix.im.PbRepost

class VoteRepository : BaseRepository() {

    suspend fun createVote(
        id: Long,
        topic: String,
        items: List<PbRepost.GroupVoteItem>,
        options: Int,
        etm: Long,
        switch: Long
    ): ApiResponse<GroupVoteCreateQueryResponse> {
        // The group id goes in gid and the topic in the vote field; items are added in list order,
        // and options, etm and switch are passed through unchanged.
        val createBuilder = GroupVoteCreateQuery
            .newBuilder().setGid(id).setVote(topic).addAllItems(items).setOptions(options).setEtm(etm).setSwitch(
                switch)
        return requestApi {
            // The message is built here, inside the requestApi block, from the builder filled
            // above.
            BatRetrofitClient.instance.service.createVote(createBuilder.build().toRequestBody())
        }
    }

    suspend fun obtainVoteDetail(vid: ByteArray, gid: Long): ApiResponse<GroupVoteInfoQueryResonse> {
        // ByteString.copyFrom copies vid, so later changes to the caller's array do not alter the
        // query.
        val queryBuilder = GroupVoteInfoQuery
            .newBuilder()
            .setVid(
                ByteString.copyFrom(vid)
            )
            .setGid(gid)
        return requestApi {
            BatRetrofitClient.instance.service.getVoteInfo(queryBuilder.build().toRequestBody())
        }
    }

    suspend fun vote(vid: ByteArray, gid: Long, indexes: MutableList<Int>): ApiResponse<GroupVoteQueryResponse> {
        // addAllIndexes keeps the list order; an empty list sends no indexes at all.
        val vouteBuilder = GroupVoteQuery
            .newBuilder()
            .setVid(
                ByteString.copyFrom(vid)
            )
            .setGid(gid)
            .addAllIndexes(indexes)
        return requestApi {
            BatRetrofitClient.instance.service.voteVote(vouteBuilder.build().toRequestBody())
        }
    }


    /**
     *@param  gid 圈id
     * @param vid 投票Id
     */
    suspend fun closeVote(gid: Long, vid: ByteString): ApiResponse<GroupVoteFinishedQueryResponse> {
        // Unlike obtainVoteDetail and vote, vid arrives as a ByteString and is set without
        // copying.
        val queryBuilder = GroupVoteFinishedQuery
            .newBuilder().setGid(gid).setVid(vid)
        return requestApi {
            BatRetrofitClient.instance.service.finishVote(queryBuilder.build().toRequestBody())
        }
    }

    /**
     * @param gid group id
     */
    suspend fun voteCheckUserList(gid: Long, vid: ByteString): ApiResponse<VoteDetailQueryResponse> {
        // It takes the same gid and vid pair as closeVote but sends it to getVoteDetail.
        val queryBuilder = VoteDetailQuery
            .newBuilder().setGid(gid).setVid(vid)
        return requestApi {
            BatRetrofitClient.instance.service.getVoteDetail(queryBuilder.build().toRequestBody())
        }

    }

}
