/*
 * Strategy that performs the actual image load for one LoaderBuild.
 */
package com.calnevio.base.imgloader

interface ILoader {
    fun load(build: LoaderBuild)
}
