package com.dalsanor.webrtclib;

public final class BuildConfig {
}
