package com.calnevio.image.edit;

public final class BuildConfig {
}
