/*
 * Adapts a load-result callback into a name result: on success it marks the name lists loaded and
 * reports a generated name and hash.
 */
package com.dorlarix.basic.utils

/**
 * 匿名昵称回调
 *
 */
internal class AnonymousNameCallback(
    private val uid: Long,
    private val anonymous: Long,
    private val feedback: (String, Long) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(load: Boolean) {
        if (load) {
            AnonymousUtils.isLoaded = true
            val (name, alias) = AnonymousUtils.generateName(uid, anonymous)
            feedback(name, alias)
        } else {
            // On failure it reports an empty name with a zero hash.
            feedback("", 0L)
        }
    }
}
