package com.calnevio.file.filehandler;

public final class BuildConfig {
}
