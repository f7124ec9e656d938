package com.calnevio.fetcher.datebase

import com.calnevio.fetcher.Download

/**
 * The record a fetcher keeps for each download it holds.
 */
class DownloadInfo : Download()
