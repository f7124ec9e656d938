package com.calnevio.fingerprint;

public final class BuildConfig {
}
