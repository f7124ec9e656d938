package com.calnevio.fetcher.enums

enum class NetworkType {
    ALL
}
