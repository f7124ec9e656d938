package com.calnevio.socket.direct;

public final class BuildConfig {
}
