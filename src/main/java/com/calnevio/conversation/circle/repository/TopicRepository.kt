/*
 * Wraps the circle topic endpoints: each suspend method builds a protobuf query from its
 * arguments, serializes it with toRequestBody, and passes the call to apiMain() inside requestApi,
 * returning whatever requestApi yields. The class keeps no state of its own, so the methods can be
 * called in any order.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle
import com.dorlarix.im.PbSign

/**
 **@Classname TopicRepository
 **@Description 标签相关
 */

class TopicRepository : BaseRepository() {

    /**
     * The topic list query sets no fields, so an empty built message is sent.
     */
    suspend fun obtainTopicTags() = let {
        val request = PbGroupCircle.TopicListQuery.newBuilder().build()
        requestApi { CircleRetrofitClient.apiMain().listTopics(request.toRequestBody()) }
    }

    /**
     * @param tid TopicID
     */
    suspend fun obtainHotList(tid: Long, start: Long, limit: Long) = let {
        // Paging values start and limit are forwarded as given, with no range checks here.
        val request = PbGroupCircle.TopicHotListQuery.newBuilder().setTid(tid).setLimit(limit).setStart(start).build()
        requestApi {
            CircleRetrofitClient.apiMain().listHotTopics(
                request.toRequestBody()
            )
        }
    }

    /**
     * @param tid TopicID
     */

    suspend fun obtainNewList(tid: Long, start: Long, limit: Long) = let {
        // Same paging fields as obtainHotList, but sent to the latest-list endpoint instead.
        val request = PbGroupCircle.TopicLatestListQuery.newBuilder().setTid(tid).setLimit(limit).setStart(start).build()
        requestApi {
            CircleRetrofitClient.apiMain().listLatestTopics(
                request.toRequestBody()
            )
        }
    }

    /**
     * @param tid TopicID
     */

    suspend fun topicRelativeRecommend(tid: Long) = let {
        val request = PbGroupCircle.TopicRecommendListQuery.newBuilder().setTid(tid).build()
        requestApi {
            CircleRetrofitClient.apiMain().listTopicRecommend(
                request.toRequestBody()
            )
        }
    }

    /**
     * @param tid TopicID
     * @param latitude 纬度
     *@param longitude 经度
     */
    suspend fun createTopic(
        tid: Long,
        content: String,
        text: String,
        latitude: Double,
        longitude: Double,
        genre: PbGroupCircle.CircleGenre,
        allowForward: Boolean,
        allowReply: Boolean,
        sign: PbSign.Sign?
    ) = let {
        // bit 0: allow forward, bit 1: allow reply
        var seti = 0L

        // Flags are OR-ed into seti: both true gives 3, only allowReply gives 2, neither gives 0.
        seti = if (allowForward) seti or 1L else seti
        seti = if (allowReply) seti or 2L else seti

        val topicCreate = PbGroupCircle.TopicCreateQuery.newBuilder().setTid(tid).setContent(content).setText(text).setLatitude(latitude)
            .setLongitude(longitude).setGenre(genre).setSeti(seti)
        // A null sign skips setSign, leaving that field unset in the query.
        sign?.also { topicCreate.setSign(it) }
        // The builder is only built here, after the optional sign has been applied.
        requestApi { CircleRetrofitClient.apiMain().createTopic(topicCreate.build().toRequestBody()) }
    }
}
