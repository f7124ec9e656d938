/*
 * Hostname verifier that rejects a null hostname or session and otherwise defers to
 * HttpsURLConnection's default verifier. That default is captured once when the class loads, so
 * later changes to it are not seen.
 */
package com.calnevio.base.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.jetbrains.annotations.Nullable;

public final class TrustHostnameVerifier implements HostnameVerifier {
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(@Nullable String hostname, @Nullable SSLSession session) {
        if (hostname == null || session == null) {
            return false;
        }
        return PLATFORM_VERIFIER.verify(hostname, session);
    }
}
