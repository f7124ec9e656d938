/*
 * Wraps the SRP library for the client side. At registration it turns an identity and password
 * into a salt and verifier. At login it turns the server's reply and the client handshake into a
 * session key. Both paths SHA-1 hash the password through ShaEncryUtils first, so the hashing must
 * stay the same in both.
 */
package com.dorlarix.basic.utils

import com.dorlarix.im.PbUser

import unnamed.SRP

object SrpUtil {


    /**
     * 创建随机因子s
     */
    @Suppress("SpellCheckingInspection")
    fun createSaltAndVerifier(ci: String, plainPwd: String): Triple<String, ByteArray, ByteArray> {
        // An empty ci is replaced by a random 32-character hex id. It comes back as the first
        // element of the Triple so the caller can keep it.
        val clientId: String = if (ci.isEmpty()) {
            UUIDGenerator.generateUuid()
        } else {
            ci
        };
        val srpGroup: SRP = defaultGroup();//公用参数
        val hashPwd = ShaEncryUtils.shaEncry(plainPwd, "SHA-1");
        val saltValue: SRP.SaltValue = srpGroup.createSaltValue(clientId, hashPwd);
        return Triple(first = clientId, second = saltValue.salt, third = saltValue.verifier);
    }


    fun computeSessionKeyFromResult(plainPwd: String,
                                    srpClient: SRP.Client,
                                    handshake: SRP.ClientHandshake,
                                    r: PbUser.UserSrp1Result): ByteArray {
        // The result fields map as follows: ci is the identity, cs is the salt and sb is the
        // server public value B.
        val ci = r.ci;
        val cs = r.cs.toByteArray()
        val sb = r.sb.toByteArray()
        return computeSessionKey(plainPwd, srpClient, handshake, ci, cs, sb);
    }


    @Suppress("LocalVariableName")
    fun computeSessionKey(plainPwd: String,
                          srpClient: SRP.Client,
                          handshake: SRP.ClientHandshake,
                          client_i: String,
                          client_s: ByteArray,
                          service_B: ByteArray): ByteArray {
        val hashPwd = ShaEncryUtils.shaEncry(plainPwd, "SHA-1");
        // The hashed password is used here as the string's bytes, while registration passes the
        // same hash string directly to createSaltValue.
        val pass = hashPwd.toByteArray();
        val clientSession = srpClient.computeSessionKey(handshake, client_i,
                client_s, service_B, pass);
        return clientSession;
    }


    /**
     * 生成公用参数
     */

    private fun defaultGroup(): SRP {
        // Every call returns a group on the default modulus, which createClient also uses by
        // default.
        return SRP.createDefault();
    }

    /**
     * SRP 客户端算法 & 上下文
     */
    fun createClient(group: SRP = defaultGroup()): SRP.Client {
        // When no group is passed, each call builds a new default group through SRP.createDefault.
        return group.createClient();
    }


    fun toBytes(handshake: SRP.ClientHandshake): ByteArray {
        return handshake.clientPublicBytes
    }
}
