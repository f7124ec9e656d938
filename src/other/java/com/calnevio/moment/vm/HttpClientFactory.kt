/*
 * Each invocation constructs a new HttpClient; instances are never shared.
 */
package com.calnevio.moment.vm

import com.calnevio.base.http.client.HttpClient

object HttpClientFactory : () -> HttpClient {
    override fun invoke() = HttpClient()
}
