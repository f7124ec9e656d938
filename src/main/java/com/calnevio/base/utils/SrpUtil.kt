package com.calnevio.base.utils

import com.dorlarix.basic.utils.ShaEncryUtils
import android.text.TextUtils
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.srp.sdk.SRPClient
import com.calnevio.srp.sdk.SRPGroup
import com.calnevio.srp.sdk.toTrimmedUnsignedBytes
import com.dorlarix.im.PbUser

/**
 * SRP 认证流程辅助工具类。
 *
 * 封装了 SRP 客户端的创建、凭证生成、证明计算等操作。
 */
object SrpUtil {

    /**
     * 创建默认的 SRP 客户端实例。
     *
     * @param group SRP 群组参数，默认使用 [createDefaultGroup] 创建。
     * @return 初始化后的 [SRPClient]。
     */
    fun newClient(group: SRPGroup = createDefaultGroup()): SRPClient {
        return SRPClient(group)
    }

    /**
     * 创建默认的 SRP 群组参数。
     *
     * @return 配置了 prime4、G_COMMON 和 SHA-256 哈希的 [SRPGroup]。
     */
    private fun createDefaultGroup(): SRPGroup {
        return SRPGroup(SRPGroup.prime4, SRPGroup.G_COMMON, "SHA-256")
    }

    /**
     * 获取客户端公钥字节。
     *
     * @param handshake 客户端握手数据。
     * @return 公钥字节。
     */
    fun handshakeToBytes(handshake: SRPClient.ClientHandshake): ByteArray {
        return handshake.publicKey.toTrimmedUnsignedBytes()
    }

    /**
     * 生成 SRP 所需的客户端凭证。
     *
     * 使用用户 ID（用户名）和密码生成 SRP 验证器及盐值，
     * 返回值包含 (client_i, client_s, verifier)。
     *
     * @param ci 用户 ID（SRP 中的用户名），为空时从 SP 获取或生成新的 UUID。
     * @param plainPwd 用户明文密码。
     * @return Triple<客户端ID, 盐值字节, 验证器字节>。
     */
    fun generateCredentials(ci: String, plainPwd: String): Triple<String, ByteArray, ByteArray> {
        var clientId = ci
        // A blank ci falls back to the stored id. If that is also empty, a new compact UUID is
        // generated and saved, so later calls reuse the same SRP username.
        if (ci.isNullOrBlank()) {
            clientId = SpUserHelper.singleLi
        }
        if (TextUtils.isEmpty(clientId)) {
            clientId = UUIDGenerator.generateCompactUuid()
            SpUserHelper.setSingleLi(clientId)
        }
        // The SRP password is the SHA-1 hash string of plainPwd, not the plain text. computeProof
        // hashes the same way, and both must agree or the session key will not match the verifier.
        val client = createDefaultGroup().createClient(clientId, ShaEncryUtils.shaEncry(plainPwd, "SHA-1"))
        // Salt and verifier are returned as trimmed unsigned byte arrays, the same encoding
        // handshakeToBytes uses for the public key.
        return Triple(clientId, client.salt.toTrimmedUnsignedBytes(), client.verifier.toTrimmedUnsignedBytes())
    }

    /**
     * 从服务端认证结果中计算会话证明。
     *
     * @param plainPwd 用户明文密码。
     * @param srpClient SRP 客户端实例。
     * @param handshake 客户端握手数据。
     * @param r 服务端返回的第一轮认证结果。
     * @return 计算得到的会话密钥字节（用于 SRP 证明）。
     */
    fun computeProofFromResult(
        plainPwd: String,
        srpClient: SRPClient,
        handshake: SRPClient.ClientHandshake,
        r: PbUser.UserSrp1Result
    ): ByteArray {
        // Identity and salt come from the server result r, not from local storage.
        return computeProof(
            plainPwd, srpClient, handshake,
            r.ci, r.cs.toByteArray(), r.sb.toByteArray()
        )
    }

    /**
     * 计算 SRP 会话密钥。
     *
     * 使用客户端 ID、盐值、服务端公钥，通过 SRP 算法计算共享会话密钥。
     *
     * @param plainPwd 用户明文密码。
     * @param srpClient SRP 客户端实例。
     * @param handshake 客户端握手数据。
     * @param client_i 客户端用户 ID。
     * @param client_s 客户端盐值字节。
     * @param service_B 服务端公钥字节。
     * @return 计算得到的会话密钥字节。
     */
    fun computeProof(
        plainPwd: String,
        srpClient: SRPClient,
        handshake: SRPClient.ClientHandshake,
        client_i: String,
        client_s: ByteArray,
        service_B: ByteArray
    ): ByteArray {
        // The hash string is passed as UTF-8 bytes here, while generateCredentials passes the
        // String itself. Both must carry the same SHA-1 text.
        return srpClient.computeSessionKey(
            handshake,
            client_i,
            client_s,
            service_B,
            ShaEncryUtils.shaEncry(plainPwd, "SHA-1").toByteArray(Charsets.UTF_8)
        )
    }
}
