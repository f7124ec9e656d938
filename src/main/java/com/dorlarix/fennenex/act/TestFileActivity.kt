/*
 * Test screen whose start button loads a resolved remote image into an image view, with a
 * placeholder shown until it arrives. Clicks are debounced using the last click time stored on the
 * button itself. A private SRP routine runs a full client–server exchange in one process from a
 * fixed identity and password. It reports by toast whether both sides derived the same session
 * key.
 */
package com.dorlarix.fennenex.act

import android.view.View
import android.widget.Button
import android.widget.Checkable
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.utils.FileApiUtil
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.file.filehandler.BatImageLoader
import com.calnevio.srp.sdk.SRPClient
import com.calnevio.srp.sdk.SRPGroup
import com.calnevio.srp.sdk.SRPServer
import com.calnevio.srp.sdk.toUnsignedBytes
import com.calnevio.srp.sdk.toUnsignedString
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.request.RequestOptions
import com.dorlarix.fennenex.R

class TestFileActivity : BaseMvvmActivity<ViewBinding>() {
    // The views of the layout (formerly kotlinx synthetics).
    private val btnStart: Button get() = findViewById(R.id.btnStart)
    /**
     * Each read calls findViewById again, so the view is looked up on every access.
     */
    private val image: ImageView get() = findViewById(R.id.image)

    val sourcePath = "/storage/emulated/0/DCIM/Camera/MYXJ_20210223095651494_fast.jpg"
    val cachePath =
        "/data/user/0/com.dorlarix.fennenex/files/picture/12A24AA9B923BBD0EABB37D3B42AF9ED.jpg"

    private fun loadImageIntoView() {
        // The storage path is first turned into a model the image loader can fetch, and that model
        // is passed to fromPath.
        val thumbModel = FileApiUtil.instance.resolvePath("oss://bucket.example/0E5A0511E5246C73BCDCF217F63B2A69_58056.bgf")
        BatImageLoader.createBuilder(this)
            .fromPath(thumbModel)
            .withOptions(RequestOptions().placeholder(R.mipmap.img_def_avats))
            .into(image)
    }

    private fun runSrpSelfTest() {
        val group = SRPGroup(SRPGroup.prime4, SRPGroup.G_COMMON, "SHA-256")

        val identity = "testuser"
        val password = "Password123!"
        // Salt and verifier are derived from identity and password; the server side below is given
        // only the verifier.
        val client = group.createClient(identity, password)
        println("s:${client.salt}")
        println("v:${client.verifier}")
        val srpClient = SRPClient(group)
        val server = SRPServer(group)
        val clientHandshake = srpClient.generateHandshake()
        println("A:${clientHandshake.publicKey.toUnsignedBytes().toUnsignedString()}")
        // The server answers the client public value A using the stored verifier, producing its
        // own public value and session key.
        val serverHandshake = server.computeHandshake(clientHandshake.publicKey, client.verifier)
        // The client needs the salt and the server public value as unsigned bytes, together with
        // the raw password bytes, to derive the same key.
        val clientKey = srpClient.computeSessionKey(
            clientHandshake,
            identity,
            client.salt.toUnsignedBytes(),
            serverHandshake.serverPublic.toUnsignedBytes(),
            password.toByteArray()
        )
        println("Client K:${clientKey.toUnsignedString()}")
        val proof = srpClient.computeClientProof(clientHandshake.publicKey, serverHandshake.serverPublic, serverHandshake.sharedSecret)
        server.computeProof(clientHandshake.publicKey, proof, serverHandshake.sessionKey)
        // Success means the client key bytes equal the server session key converted to unsigned
        // bytes.
        val success = clientKey.contentEquals(serverHandshake.sessionKey.toUnsignedBytes())
        if (success) {
            showToastMessage("SRP 验证成功", 0)
        } else {
            showToastMessage("SRP 验证失败", 0)
        }
    }

    /**
     * The layout is inflated with no parent view.
     */
    override fun createBinding() = ViewBinding { layoutInflater.inflate(R.layout.activity_test_file_layout, null) }

    override fun initView() {
        btnStart.forbidAccessibility()
        btnStart.setOnClickListener (object : View.OnClickListener{
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                // 防止重复点击
                if (currentTime - btnStart.getLastClickTime() > 800L || btnStart is Checkable) {
                    btnStart.setLastClickTime(currentTime)
                    loadImageIntoView()
                }
            }
        })

        AppUtils.isAppDebug()
    }

}
