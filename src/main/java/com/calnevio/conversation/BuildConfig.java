package com.calnevio.conversation;

public final class BuildConfig {
}
