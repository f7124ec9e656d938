package com.calnevio.base.repository

import com.calnevio.base.http.LocalServer
import com.dorlarix.im.PbGame
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BatGameListRepositoryTest {
    @Test
    fun gameListPagesOnTheGameServer() = runBlocking {
        LocalServer.answer("/game/center/list", PbGame.GameCenterListQueryResponse.newBuilder()
            .addData(PbGame.GameCenter.newBuilder().setUrl("http://127.0.0.1/g1")).build())
        val games = BatGameListRepository().obtainGameList(10, 20)
        val request = LocalServer.takeRequest("/game/center/list")
        val query = PbGame.GameCenterListQuery.parseFrom(request.body.readByteArray())
        assertEquals(10L, query.limit)
        assertEquals(20L, query.skip)
        assertEquals("http://127.0.0.1/g1", games.body!!.dataList.single().url)
    }
}
