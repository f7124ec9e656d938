package com.calnevio.fetcher.enums

enum class Priority {
    NORMAL
}
