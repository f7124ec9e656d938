/*
 * Stores and loads per-user libsignal identity key pairs in an app-private SharedPreferences file,
 * with the uid appended to a fixed entry name. generateIdentity makes a Curve key pair and saves
 * both halves as Base64 of their serialized bytes. The getters check hasIdentity first, then
 * decode those strings back into key objects. getOrCreateKeyPair combines generating and loading,
 * so callers need no prior check. A missing identity or failed save is raised as AssertionError.
 */
package com.calnevio.base.secret.store

import android.content.Context
import com.calnevio.base.secret.Base64
import org.whispersystems.libsignal.IdentityKey
import org.whispersystems.libsignal.IdentityKeyPair
import org.whispersystems.libsignal.InvalidKeyException
import org.whispersystems.libsignal.ecc.Curve
import java.io.IOException

object IdentityKeyUtil {
    private const val PREFERENCES_NAME = "SecureSMS-Preferences"
    private const val PUBLIC_KEY_PREF = "pref_identity_public_v3"
    private const val PRIVATE_KEY_PREF = "pref_identity_private_v3"

    private fun removePreference(context: Context, key: String) {
        // apply writes asynchronously, unlike setPreference, which waits on commit.
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().remove(key).apply()
    }

    private fun getPreference(context: Context, key: String): String? {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getString(key, null)
    }

    private fun setPreference(context: Context, key: String, value: String) {
        // commit blocks and returns whether the write succeeded, so a failed save stops the caller
        // instead of passing silently.
        if (!context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, value).commit()
        ) {
            throw AssertionError("failed to save identity key/value to shared preferences")
        }
    }

    fun generateIdentity(context: Context, uid: Long) {
        val identityKeyPair = Curve.generateKeyPair()
        val publicKey = IdentityKey(identityKeyPair.publicKey)
        val privateKey = identityKeyPair.privateKey
        setPreference(
            context,
            PUBLIC_KEY_PREF + uid,
            Base64.encodeBytes(publicKey.serialize())
        )
        // Written after the public key; if this save fails, the public entry stays alone,
        // hasIdentity stays false, and getOrCreateKeyPair later generates a fresh pair over it.
        setPreference(
            context,
            PRIVATE_KEY_PREF + uid,
            Base64.encodeBytes(privateKey.serialize())
        )
    }

    fun getIdentityKey(context: Context, uid: Long): IdentityKey {
        if (!hasIdentity(context, uid)) {
            throw AssertionError("There isn't one!")
        }
        return try {
            // The non-null assertion holds because hasIdentity just confirmed the entry exists.
            val publicKey = Base64.decode(getPreference(context, PUBLIC_KEY_PREF + uid)!!)
            IdentityKey(publicKey, 0)
        } catch (e: IOException) {
            throw AssertionError(e)
        } catch (e: InvalidKeyException) {
            throw AssertionError(e)
        }
    }

    @Throws(Exception::class)
    fun getIdentityKeyPair(context: Context, uid: Long): IdentityKeyPair {
        if (!hasIdentity(context, uid)) {
            throw AssertionError("There isn't one!")
        }
        return try {
            // Reuses getIdentityKey, so the public half is decoded with the same offset-0 rule.
            val publicKey = getIdentityKey(context, uid)
            val privateKey = Base64.decode(getPreference(context, PRIVATE_KEY_PREF + uid)!!)
            IdentityKeyPair(publicKey, Curve.decodePrivatePoint(privateKey))
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    /** This user's identity key pair, generated first when none is stored. */
    fun getOrCreateKeyPair(context: Context, uid: Long): IdentityKeyPair {
        if (!hasIdentity(context, uid)) generateIdentity(context, uid)
        return getIdentityKeyPair(context, uid)
    }

    fun hasIdentity(context: Context, uid: Long): Boolean {
        val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        // Both halves must be present, so a half-written identity counts as none. For uid 7 the
        // entries are "pref_identity_public_v37" and "pref_identity_private_v37".
        return preferences.contains(PUBLIC_KEY_PREF + uid) && preferences.contains(PRIVATE_KEY_PREF + uid)
    }
}
