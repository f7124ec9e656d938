package com.calnevio.base.http.repository

import android.util.Base64
import com.calnevio.base.http.LocalServer
import com.dorlarix.im.PbHttp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileRepositoryTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun uploadPostsTheFileWithItsMetaToTheStore() = runBlocking {
        val file = folder.newFile("a.jpg").apply { writeBytes("picture".toByteArray()) }
        val stored = PbHttp.UploadFileMeta.newBuilder().setId("f1").setMd5("m")
        LocalServer.answer("/user/store/upload", PbHttp.UploadFileQueryResponse.newBuilder().setBucket("b").addMetas(stored).build())
        val result = FileRepository().uploadFile(file, "jpg", PbHttp.FileUsages.FU_Avatar)!!

        val request = LocalServer.takeRequest("/user/store/upload")
        // The full upload address travels in needModifyUrl only as far as the call factory.
        assertNull(request.getHeader("needModifyUrl"))
        val metas = PbHttp.UploadFileMetas.parseFrom(
            Base64.decode(request.getHeader("Files-Meta"), Base64.URL_SAFE or Base64.NO_WRAP))
        assertEquals(PbHttp.FileUsages.FU_Avatar, metas.usage)
        assertEquals(7L, metas.getMetas(0).total)
        assertTrue(request.body.readUtf8().contains("picture"))
        assertEquals("oss://b/f1", result.body!!.realPath)
    }

    @Test
    fun aFileOfExactlyTwoChunksGoesUpInTwoChunks() = runBlocking {
        val chunk = 9437184L
        val addr = "127.0.0.1:${LocalServer.server.port}"
        LocalServer.answer("/user/store/upload", PbHttp.UploadFileQueryResponse.newBuilder().setBucket("b").addAddrs(addr)
            .addMetas(PbHttp.UploadFileMeta.newBuilder().setId("f1").setAppendid("a1")).build())
        LocalServer.answer("/user/store/upload", PbHttp.UploadFileQueryResponse.newBuilder().setBucket("b").addAddrs(addr)
            .addMetas(PbHttp.UploadFileMeta.newBuilder().setId("f2").setAppendid("a1")).build())
        val result = FileRepository().uploadBytes(ByteArray((2 * chunk).toInt()), "bin", PbHttp.FileUsages.FU_Avatar)!!

        LocalServer.takeRequest("/user/store/upload")
        val metas = PbHttp.UploadFileMetas.parseFrom(Base64.decode(
            LocalServer.takeRequest("/user/store/upload").getHeader("Files-Meta"), Base64.URL_SAFE or Base64.NO_WRAP))
        assertEquals(chunk, metas.getMetas(0).pos)
        assertEquals(chunk, metas.getMetas(0).size)
        // The second chunk ends the file, so its answer is the one the caller gets.
        assertEquals("oss://b/f2", result.body!!.realPath)
    }
}
