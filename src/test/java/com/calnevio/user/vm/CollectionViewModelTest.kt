package com.calnevio.user.vm

import android.os.Looper
import com.calnevio.base.BatApplication2
import com.calnevio.base.agreeToTheNotice
import com.calnevio.base.http.LocalServer
import com.calnevio.socket.client.surface.ApiDelegate
import com.dorlarix.im.PbCollect
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Favourites: a refresh asks for the page and for the pinned favourites, and shows the pinned ones first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BatApplication2::class)
class CollectionViewModelTest {
    @Test
    fun refreshShowsPinnedFavouritesBeforeThePage() {
        agreeToTheNotice()
        ApiDelegate.setUid(42L)
        LocalServer.answer("/user/collect/list", PbCollect.CollectListQueryResponse.newBuilder()
            .addData(PbCollect.BatCollect.newBuilder().setMid(1).setSuid(9)).build())
        LocalServer.answer("/user/collect/list", PbCollect.CollectListQueryResponse.newBuilder()
            .addData(PbCollect.BatCollect.newBuilder().setMid(2).setSuid(9).setTop(1)).build())
        val vm = CollectionViewModel()
        vm.obtainCollectionList()

        val tops = (1..2).map {
            PbCollect.CollectListQuery.parseFrom(LocalServer.takeRequest("/user/collect/list").body.readByteArray()).top
        }
        assertEquals(listOf(PbCollect.MsgTopFlag.CMTF_None, PbCollect.MsgTopFlag.CMTF_Top), tops)
        val end = System.currentTimeMillis() + 10_000
        while (vm.collectionLiveData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val (isRefresh, list) = vm.collectionLiveData.value!!
        assertEquals(listOf(true, listOf(2L, 1L)), listOf(isRefresh, list!!.map { it.collect.mid }))
    }
}
